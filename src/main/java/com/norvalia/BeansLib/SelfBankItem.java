package com.norvalia.BeansLib;

/**
 * One of the member's own bank accounts, as returned by the self-bank list.
 */
public class SelfBankItem {
    public Long bankId;
    public String bankCode;
    public String bankName;
    public String accountName;
    public String accountNumber;
    public String accountType;
    public String branchName;
    public String ifscCode;
    public String autoNumber;
    public int defaultFlag;
    public long iin;
}
