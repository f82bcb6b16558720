package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

/**
 * One row of the money transfer report (DMRCMNReportList); the alt fields hold the second
 * transaction id, status and message a row may carry, and the receipt uses them when set.
 */
public final class ReportItem {
    public String trnId = "", trnDate = "", customerName = "", customerDetail = "", amount = "", recipientName = "",
            recipientDetail = "", bankName = "", accountNo = "", ifsc = "", transferMode = "", status = "", fee = "",
            remark = "", altTransactionId = "", altStatus = "", altMessage = "";
}
