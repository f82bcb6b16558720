/*
 * Holds account identity, bank, balance, status and mobile number, all as strings.
 */
package com.norvalia.BeansLib;

public final class AccountBean {
    public String accountId;
    public String accountName;
    public String bankName;
    public String balance;
    public String status;
    public String mobileNumber;
}
