package com.norvalia.BeansLib;

/**
 * A bank of the bank list (GBL): its id and name.
 */
public class BankDetail {
    public long bankId;
    public String bankName;
}
