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
    /** AMT */
    public String amount;
    public String charge;
    /** REF */
    public String referenceId;
    /** STATUSTEXT */
    public String statusText;
    // Read by the report list and the receipt: UDF1 the Aadhaar ("UID:...") or card number, UDF2 the
    // card holder, UDF3 the account balance ("ACC Bal:..."), UDF4 the transaction type.
    public String aadhaarNo;
    public String cardHolderName;
    public String accountBalance;
    public String transactionType;
    // DP and DR, shown by the report row as "n%" and "Rs : n".
    public String discountPercent;
    public String discountAmount;
}
