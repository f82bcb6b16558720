package com.nornenix.BeansLib;

/**
 * One row of the AEPS or Aadhaar Pay transaction report.
 */
public final class AadharPayReportItem {
    public String transactionId;
    public String transactionDate;
    public String transactionType;
    public String aadhaarNo;
    public String customerMobile;
    public String bankName;
    public String amount;
    public String bankRefNo;
    public String statusDescription;
    public String firmName;
    public String charge;
    public String availableBalance;
}
