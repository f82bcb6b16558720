package com.nornenix.BeansLib;

/**
 * One row of the wallet payout report or of the fund settlement report; each report fills the fields it receives.
 */
public final class WalletReportBean {
    public String transactionId;
    public String transactionDate;
    public String customerMobileNo;
    public String amount;
    public String bankReferenceNo;
    public String status;
    public String statusMessage;
    public String transferMode;
    public String ifsc;
    public String charge;
}
