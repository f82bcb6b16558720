package com.nornenix.BeansLib;

/**
 * One row of the credit card bill payment report.
 */
public final class CreditCardReportBean {
    public String transactionId;
    public String transactionDate;
    public String customerMobile;
    public String cardNumber;
    public String cardType;
    public String amount;
    public String bankReference;
    public String bankName;
    public String status;
    public String statusMessage;
}
