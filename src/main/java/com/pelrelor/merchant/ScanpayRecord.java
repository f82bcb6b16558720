package com.pelrelor.merchant;

/**
 * One row of the scan-and-pay (UPI) transaction report (PEAPO_UPITranReport), filled from the
 * row's JSON keys and shown by ScanpayReportAdapter.
 */
public class ScanpayRecord {
    /** TID */
    public String transactionId;
    /** TD */
    public String transactionDate;
    /** CN */
    public String customerName;
    /** CM */
    public String customerMobile;
    /** RN */
    public String retailerName;
    /** RM */
    public String retailerMobile;
    /** BN */
    public String bankName;
    /** AC */
    public String accountNumber;
    /** AMT */
    public String amount;
    /** UTR */
    public String utr;
    /** FEE */
    public String fee;
    /** CH */
    public String charge;
    /** ST */
    public String status;
    /** STC */
    public String statusCode;
}
