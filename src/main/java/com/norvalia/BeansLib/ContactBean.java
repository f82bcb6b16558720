/*
 * Holds one entry's particulars, transaction date, credit, debit and balance, all strings.
 */
package com.norvalia.BeansLib;

public final class ContactBean {
    public String particulars;
    public String trnDate;
    public String credit;
    public String debit;
    public String balance;
}
