/*
 * Handles clicks for two different screens, chosen by the action number given at construction.
 * Action 0 resets the send form and closes its dialog; any other action turns one transaction
 * record into a receipt. The six Object fields are cast to different types depending on the
 * action, so the caller must pass the objects that action expects, or the casts throw
 * ClassCastException. For receipts, the adapter's payload selects the output: "25" and "52" build
 * a query string for a hosted receipt page opened through the adapter, and "43" builds a full HTML
 * page and loads it into a new WebView created on the adapter's AepsReportList host.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.customView.SmartInputField;
import com.nornenix.SwitchableWebViewClient;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter;
import com.pelrelor.merchant.AepsReportList;
import com.pelrelor.merchant.AepsTransaction;
import com.pelrelor.merchant.TransactionViewHolder;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * All state is fixed at construction and never changed by a click, so repeated clicks reuse the
 * same objects.
 */
public final class ReceiptClickListener implements View.OnClickListener {
    /**
     * Value 0 selects the form reset; every other value takes the receipt path.
     */
    public final int action;
    public final Object owner;
    /**
     * In action 0 these hold two SmartInputField views, two TextView views and a RadioButton. In
     * the receipt path, inputView is a TransactionViewHolder and reportItem an AepsTransaction,
     * while detailText, statusText and memberText are only appended as text through
     * String.valueOf.
     */
    public final Object inputView;
    public final Object reportItem;
    public final Object detailText;
    public final Object statusText;
    public final Object memberText;

    public ReceiptClickListener(Object this$0, Object input, Object reportItem, Object detail, Object status, Object member, int type) {
        this.action = type;
        this.owner = this$0;
        this.inputView = input;
        this.reportItem = reportItem;
        this.detailText = detail;
        this.statusText = status;
        this.memberText = member;
    }

    /**
     * Converts with String.valueOf before escaping, so a null field shows as the text null. A
     * value such as A&B becomes A&amp;B, so record values cannot break the receipt markup.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.action) {
            // Blanks both input fields and both text views, checks the radio button, and then
            // dismisses sendDialog; the owner must be a DMRCMNBMTSend for that last step.
            case 0:
            ((SmartInputField) this.inputView).setText("");
            ((SmartInputField) this.reportItem).setText("");
            ((TextView) this.detailText).setText("");
            ((TextView) this.statusText).setText("");
            ((RadioButton) this.memberText).setChecked(true);
            ((DMRCMNBMTSend) this.owner).sendDialog.dismiss();
                return;
            default:
             // Nothing on the receipt path runs unless okhttp3.internal.platform.l.l() returns
             // true; otherwise the click does nothing.
             if (okhttp3.internal.platform.l.l()) {
                 ((TransactionViewHolder) this.inputView).accountBalance.getText().toString();
                 // The payload string picks the receipt format. The three checks are separate ifs,
                 // but a payload can equal only one of "25", "52" and "43", so at most one of them
                 // runs per click.
                 MultiViewAdapter adapter = (MultiViewAdapter) this.owner;
                 if (adapter.payload.equals("25")) {
                     // Each value is appended as-is through append(Object). Accountbal and AccBal
                     // both carry detailText, and BankNM and BankName both carry the record's
                     // bankName.
                     StringBuilder builder = new StringBuilder("AadhaarpayRec.html?SerPro=Aeps&TrnID=");
                     builder.append(((AepsTransaction) this.reportItem).transactionNo);
                     builder.append("&CustID=");
                     builder.append(((AepsTransaction) this.reportItem).customerNumber);
                     builder.append("&BankNM=");
                     builder.append(((AepsTransaction) this.reportItem).bankName);
                     builder.append("&BankRefNo=");
                     builder.append(((AepsTransaction) this.reportItem).referenceNumber);
                     builder.append("&AadhaarNo=");
                     builder.append(adapter.selectedId);
                     builder.append(" &Accountbal=");
                     builder.append(this.detailText);
                     builder.append("&Amount=");
                     builder.append(((AepsTransaction) this.reportItem).amount);
                     builder.append("&TransDate=");
                     builder.append(((AepsTransaction) this.reportItem).transactionDate);
                     builder.append("&Status=");
                     builder.append(((AepsTransaction) this.reportItem).statusText);
                     builder.append("&CCare=");
                     builder.append(okhttp3.internal.platform.d.e_2);
                     builder.append("&FirmName=");
                     builder.append(okhttp3.internal.platform.d.g_2);
                     builder.append("&AccBal=");
                     builder.append(this.detailText);
                     builder.append("&BankName=");
                     builder.append(((AepsTransaction) this.reportItem).bankName);
                     builder.append("&AmtToWord=");
                     builder.append(this.statusText);
                     builder.append("&TrnRefID=");
                     builder.append(((AepsTransaction) this.reportItem).referenceId);
                     builder.append("&MemberName=");
                     builder.append(this.memberText);
                     builder.append("&FirmAddress=");
                     builder.append(okhttp3.internal.platform.d.B);
                     // The finished relative URL is kept in the static MultiViewAdapter.emptyText,
                     // so it stays readable after this click returns. It is then requested under
                     // the merchant-portal web path.
                     MultiViewAdapter.emptyText = builder.toString();
                     adapter.loadWebPage("https://merchant-portal.example/web/" + MultiViewAdapter.emptyText);
                 }

                 if (adapter.payload.equals("52")) {
                     // The field sequence is the same as the payload "25" query and differs only
                     // in SerPro, so both hosted receipts receive the same parameters.
                     StringBuilder builder = new StringBuilder("AadhaarpayRec.html?SerPro=Aadhar Pay&TrnID=");
                     builder.append(((AepsTransaction) this.reportItem).transactionNo);
                     builder.append("&CustID=");
                     builder.append(((AepsTransaction) this.reportItem).customerNumber);
                     builder.append("&BankNM=");
                     builder.append(((AepsTransaction) this.reportItem).bankName);
                     builder.append("&BankRefNo=");
                     builder.append(((AepsTransaction) this.reportItem).referenceNumber);
                     builder.append("&AadhaarNo=");
                     builder.append(adapter.selectedId);
                     builder.append(" &Accountbal=");
                     builder.append(this.detailText);
                     builder.append("&Amount=");
                     builder.append(((AepsTransaction) this.reportItem).amount);
                     builder.append("&TransDate=");
                     builder.append(((AepsTransaction) this.reportItem).transactionDate);
                     builder.append("&Status=");
                     builder.append(((AepsTransaction) this.reportItem).statusText);
                     builder.append("&CCare=");
                     builder.append(okhttp3.internal.platform.d.e_2);
                     builder.append("&FirmName=");
                     builder.append(okhttp3.internal.platform.d.g_2);
                     builder.append("&AccBal=");
                     builder.append(this.detailText);
                     builder.append("&BankName=");
                     builder.append(((AepsTransaction) this.reportItem).bankName);
                     builder.append("&AmtToWord=");
                     builder.append(this.statusText);
                     builder.append("&TrnRefID=");
                     builder.append(((AepsTransaction) this.reportItem).referenceId);
                     builder.append("&MemberName=");
                     builder.append(this.memberText);
                     builder.append("&FirmAddress=");
                     builder.append(okhttp3.internal.platform.d.B);
                     MultiViewAdapter.emptyText = builder.toString();
                     adapter.loadWebPage("https://merchant-portal.example/web/" + MultiViewAdapter.emptyText);
                 }

                 // Builds the whole receipt page in memory in stages. The first stage ends after
                 // the bank reference row, later stages add more rows, and the footer closes the
                 // tables and the document.
                 if (adapter.payload.equals("43") && !adapter.payload.equals("25")) {
                     StringBuilder builder = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n    <title>Payment Receipt</title>\n    <style>\n        body {\n            font-family: Arial, sans-serif;\n            text-align: center;\n        }\n        .receipt-container {\n            width: 300px;\n            margin: auto;\n            border: 1px solid black;\n            padding: 10px;\n            border-radius: 10px;\n        }\n        .receipt-header img {\n            width: 100px;\n            height: 34px;\n        }\n        table {\n            width: 100%;\n            border-collapse: collapse;\n            margin-top: 10px;\n        }\n        td {\n            padding: 5px;\n            font-size: 12px;\n        }\n        tr {\n            border-bottom: 1px solid black;\n        }\n        .note {\n            font-size: 10px;\n            margin-top: 10px;\n        }\n    </style>\n</head>\n<body>\n    <div class=\"receipt-container\">\n        <div class=\"receipt-header\">\n            <img src=\"file:///android_asset/images/icon.png\" alt=\"Northwind\">\n            <h3>PAYMENT RECEIPT</h3>\n            <p>Customer Care: <span id=\"txtCCare\">undefined</span></p>\n        </div>\n        <table>\n            <tr style=\"border: none;padding:0px;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\"> Txn No.</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"TrnID\" colspan=\"2\" style=\"font-size: 12px;\">");
                     // Every record value is placed between fixed markup fragments through
                     // htmlText, so table cells receive only escaped text.
                     builder.append(htmlText(((AepsTransaction) this.reportItem).transactionNo));
                     builder.append("</td>\n                        </tr>\n                        <tr style=\"border: 0px;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"txtTxDate\" colspan=\"2\" style=\"font-size: 12px;\">");
                     builder.append(htmlText(((AepsTransaction) this.reportItem).transactionDate));
                     builder.append("</td>\n                        </tr>\n                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"CustomerID\" style=\"font-size: 12px;\">");
                     builder.append(htmlText(((AepsTransaction) this.reportItem).customerNumber));
                     builder.append("</td>\n                        </tr>\n                        <tr style=\"border: none;\" id=\"divBankName\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Bank Name</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"BankNM\" style=\"font-size: 12px;\">");
                     builder.append(htmlText(((AepsTransaction) this.reportItem).bankName));
                     builder.append("</td>\n                        </tr>\n                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Bank Ref No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"BankReferenceNo\" style=\"font-size: 12px;\">");
                     builder.append(htmlText(((AepsTransaction) this.reportItem).referenceNumber));
                     // This fragment closes only the reference number row. The rows appended
                     // after it stay inside the table, and the footer closes the document.
                     builder.append("</td></tr>\n");
                     String receiptBody = builder.toString();
                     // Adds a row labelled Credit Card No, filled from the record's aadhaarNo
                     // field.
                     if (adapter.payload.equals("43") && !adapter.payload.equals("25")) {
                         StringBuilder cardRow = new StringBuilder();
                         cardRow.append(receiptBody);
                         cardRow.append("                <tr style=\"border: none;\" id=\"divAdharNo\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Credit Card No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"AadhaarNo\" style=\"font-size: 12px;\">");
                         cardRow.append(htmlText(((AepsTransaction) this.reportItem).aadhaarNo));
                         cardRow.append("</td>\n                        </tr>\n");
                         receiptBody = cardRow.toString();
                     }
                     if (adapter.payload.equals("25") && !adapter.payload.equals("43")) {
                         StringBuilder aadhaarRows = new StringBuilder();
                         aadhaarRows.append(receiptBody);
                         aadhaarRows.append("                        <tr style=\"border: none;\" id=\"divAdharNo\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Aadhaar No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"AadhaarNo\" style=\"font-size: 12px;\">");
                         aadhaarRows.append(htmlText(((AepsTransaction) this.reportItem).aadhaarNo));
                         aadhaarRows.append("</td>\n                        </tr>\n                        <tr style=\"border: none;\" id=\"divAccBal\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Account Bal</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"Accountbal\" style=\"font-size: 12px;\"></td>\n                        </tr>\n");
                         receiptBody = aadhaarRows.toString();
                     }
                     // The Amount and Status rows are always added. The Transaction Type row sits
                     // inside an HTML comment, so its escaped value is written into the page but
                     // not displayed.
                     StringBuilder detailRows = new StringBuilder();
                     detailRows.append(receiptBody);
                     detailRows.append("                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"Amount\" style=\"font-size: 12px;\">");
                     detailRows.append(htmlText(((AepsTransaction) this.reportItem).amount));
                     detailRows.append("</td>\n                        </tr>\n                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"txtStatus\" style=\"font-size: 12px;\">");
                     detailRows.append(htmlText(((AepsTransaction) this.reportItem).statusText));
                     detailRows.append("</td>\n                        </tr>\n                        <!--<tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Transaction Type</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"txtType\" style=\"font-size: 12px;\">");
                     detailRows.append(htmlText(((AepsTransaction) this.reportItem).transactionType));
                     detailRows.append("</td>\n                        </tr>-->\n");
                     receiptBody = detailRows.toString();
                     StringBuilder footer = new StringBuilder();
                     footer.append(receiptBody);
                     // Closes the rows and tables opened earlier and appends the fixed note and
                     // closing tags, which completes the string loaded below.
                     footer.append("                    </table>\n                </td>\n            </tr>\n            <tr>\n                <td style=\"text-align: right; font-size:10px;\" id=\"txtFooter\">\n                    <font name=\"Times new Roman\">\n                        <p class=\"newStyle1\"></p>\n                    </font>\n                </td>\n            </tr>\n        </table>\n        <p class=\"note\">Note: Payment may take 24 hours to reflect in your statement.<br>Thanks for your business!</p>\n    </div>\n</body>\n</html>\n");
                     String receiptHtml = footer.toString();

                     // The adapter's host must be an AepsReportList. It supplies the context for
                     // the progress indicator and the new WebView, and the SwitchableWebViewClient
                     // is given both the adapter and the host.
                     AepsReportList host = (AepsReportList) adapter.host;
                     BasePage.showProgress(host);
                     WebView webView = new WebView(host);
                     webView.setWebViewClient(new SwitchableWebViewClient(adapter, host));

                     // Set timezone and date info
                     Calendar calendar = Calendar.getInstance();
                     calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                     calendar.get(1);
                     calendar.get(2);
                     calendar.get(5);
                     calendar.get(11);
                     calendar.get(12);
                     calendar.getActualMinimum(13);

                     // Loads the built page straight from the string, with a null base URL and a
                     // null history URL, instead of requesting it from a server.
                     webView.loadDataWithBaseURL(null, receiptHtml, "text/HTML", "UTF-8", null);
                 }
             }
                return;
        }

    }
}
