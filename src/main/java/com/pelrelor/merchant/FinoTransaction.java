package com.pelrelor.merchant;

/**
 * One row of the micro-ATM (Fino) transaction report; the reply handler fills it from the row's
 * JSON keys, FinoMATM_Rptinput lists the rows and the print button asks for the row's receipt.
 */
public class FinoTransaction {
    /** TRNNO */
    public String transactionNo;
    /** TRNDATE */
    public String transactionDate;
    /** MODE */
    public String mode;
    /** CMN */
    public String customerNumber;
    /** RRN */
    public String referenceNumber;
    /** TID, sent as TID when the receipt is asked for */
    public String terminalId;
    /** CHD */
    public String chargeDetails;
    /** FCN */
    public String cardNumber;
    /** ABBAL */
    public String availableBalance;
    /** AMT */
    public String amount;
    /** STATUSTEXT */
    public String statusText;
    /** DP */
    public String depositAmount;
    /** DR */
    public String withdrawalAmount;
}
