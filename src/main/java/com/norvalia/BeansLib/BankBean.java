package com.norvalia.BeansLib;

public final class BankBean {
    public String bankName;
    public String bankId;
    public String ifscCode;
    public String status;
    // the report row fields read by ReportListAdapter
    public String ftrno;
    public String fship;
    public String fcharge;
    public String fstatus;
}
