package com.norvalia.BeansLib;

public final class BankBean {
    public String bankName;
    public String bankId;
    public String ifscCode;
    public String status;
}
