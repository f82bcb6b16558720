package com.nornenix.BeansLib;

/**
 * One row of the UPI (Paytm) transaction report.
 */
public final class PaytmUPIReportBean {
    public String transactionId;
    public String transactionDate;
    public String customerName;
    public String customerMobileNo;
    public String customerEmail;
    public String discount;
    public String status;
}
