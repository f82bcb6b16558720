package com.pelrelor.merchant;

/**
 * One row of the common transaction report (CommonTrnReport) that AepsReport asks for; the reply
 * handler fills it from the row's JSON keys and AepsReportList shows the rows.
 */
public class AepsTransaction {
    /** TRNNO */
    public String transactionNo;
    /** TRNDATE */
    public String transactionDate;
    /** CMN */
    public String customerNumber;
    /** RRN */
    public String referenceNumber;
    /** BKNM */
    public String bankName;
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    /** AMT */
    public String amount;
    /** DP */
    public String depositAmount;
    /** DR */
    public String withdrawalAmount;
    public String charge;
    /** REF */
    public String referenceId;
    /** STATUSTEXT */
    public String statusText;
    // Read by the report list and the receipt; the reply handler does not fill them yet.
    public String aadhaarNo;
    public String cardHolderName;
    public String accountBalance;
    public String transactionType;
    // Shown by the report row as "n%" and "Rs : n"; the reply handler does not fill them yet.
    public String discountPercent;
    public String discountAmount;
}
