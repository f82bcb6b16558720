package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

/**
 * One transfer shown as a card on the refund screen.
 */
public final class TransactionItem {
    public String transactionId, transactionDate, customerName, recipientName, amount, bankName, accountNumber,
            transferMode, status, fee, remark;
}
