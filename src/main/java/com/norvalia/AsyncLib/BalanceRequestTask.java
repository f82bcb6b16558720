/*
 * Builds the XML request for one of several wallet, transfer and recharge operations and wraps it
 * in a SOAP envelope. It posts the envelope through the app's shared Volley queue to service.asmx.
 * The constructor stores the inputs, many of them in static fields, and executeOperation must
 * follow it to set operationName, optionally show progress and send. sendBalanceRequest reads
 * those statics, so it uses whatever the most recently constructed task stored. The reply and the
 * failure go to com.airbnb.lottie.network.c and com.airbnb.lottie.network.e, which each receive
 * this task.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

public final class BalanceRequestTask {

    public final Context context;
    public BasePage basePage;
    public JSONObject responseJson;
    public final StringCallback listener;

    /**
     * Static, so shared by every instance: constructing another task replaces these values for any
     * task that has not sent yet.
     */
    public static String operationName, memberCode, requestXml, responseXml, emptyText = "";

    public final int walletType;
    public static String balanceTag;
    public static String discountTag;
    public static String extraValue;
    public static String opCode;
    public static String showProgressFlag;
    public static String reasonTag;
    public static String serviceTag;

    public static String emptyRemark = "";

    // the figures of the last balance response
    public static String balance, dmrBalance, outstanding;

    public final double amount;

    /**
     * isShowProgress must be non-null, because executeOperation compares it outside any try. Only
     * the exact, case-sensitive text "TRUE" shows the progress dialog. The balance and discount
     * tag names are fixed here, whatever the operation.
     */
    public BalanceRequestTask(Context context, StringCallback listener, String memberCode, double amount, int walletType, String extraValue, String opCode, String isShowProgress) {

        this.context = context;
        BalanceRequestTask.memberCode = memberCode;
        this.amount = amount;
        this.walletType = walletType;
        BalanceRequestTask.extraValue = extraValue;
        BalanceRequestTask.opCode = opCode;
        BalanceRequestTask.balanceTag = "BALANCE";
        BalanceRequestTask.discountTag = "DISCOUNT";
        this.listener = listener;
        BalanceRequestTask.showProgressFlag = isShowProgress;

    }


    /**
     * operation is both the SOAP method name and the switch key that picks the request body. An
     * exception while building or queueing is only printed, so the listener hears nothing in that
     * case.
     */
    public final void executeOperation(String operation) {
        operationName = operation;
        basePage = new BasePage();
        if (showProgressFlag.equals("TRUE")) {
            BasePage.showProgress(context);
        }

        try {
            sendBalanceRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendBalanceRequest() {

        // A name matching no case leaves requestXml as the previous task left it, or null if
        // nothing was built yet, and that value is still enveloped and sent.
        switch (operationName) {
            case "GetBalance":
                requestXml = kotlin.jvm.a.p("BAL");

                break;
            case "RedeemDiscount": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>RED</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                requestXml = builder
                        .append(okhttp3.internal.platform.d.h.trim())
                        .append("</SMSPWD><AMT>").append(amount)
                        .append("</AMT></MRREQ>").toString();

                break;
            }
            case "TopupTransfer": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>TOPUP</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                android.support.v4.media.session.a.b(builder, "</SMSPWD><MEMBERCODE>");
                // memberCode and extraValue are trimmed, so both must be non-null here. opCode
                // goes into REMARK untrimmed, and walletType goes in as a plain integer.
                requestXml = builder
                        .append(memberCode.trim())
                        .append("</MEMBERCODE><AMOUNT>").append(amount)
                        .append("</AMOUNT><WT>").append(walletType)
                        .append("</WT><GV>").append(extraValue.trim())
                        .append("</GV><REMARK>").append(opCode)
                        .append("</REMARK></MRREQ>").toString();


                break;
            }
            case "MemberDebit": {
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DEB</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                android.support.v4.media.session.a.b(builder, "</SMSPWD><MEMBERCODE>");
                // For a debit, extraValue becomes REASON rather than GV, and WT comes after it.
                requestXml = builder
                        .append(memberCode.trim())
                        .append("</MEMBERCODE><AMOUNT>").append(amount)
                        .append("</AMOUNT><REASON>").append(extraValue.trim())
                        .append("</REASON><WT>").append(walletType)
                        .append("</WT></MRREQ>").toString();


                break;
            }
            case "MobileRecharge":
                // Here the memberCode field fills CMOBNO, and extraValue goes untrimmed into STV.
                requestXml = com.google.firebase.b.a(androidx.browser.trusted.a.v(
                        "<MRREQ><REQTYPE>MRCH</REQTYPE><MOBILENO>", "</MOBILENO><SMSPWD>",
                        "</SMSPWD><OPCODE>", opCode, "</OPCODE><CMOBNO>")
                        .append(memberCode.trim())
                        .append("</CMOBNO><AMT>").append(amount)
                        .append("</AMT><STV>"), extraValue, "</STV></MRREQ>");

                break;
            case "DTHRecharge":
                // Same layout as mobile recharge, except memberCode fills CID.
                requestXml = com.google.firebase.b.a(androidx.browser.trusted.a.v(
                        "<MRREQ><REQTYPE>DRCH</REQTYPE><MOBILENO>", "</MOBILENO><SMSPWD>",
                        "</SMSPWD><OPCODE>", opCode, "</OPCODE><CID>")
                        .append(memberCode.trim())
                        .append("</CID><AMT>").append(amount)
                        .append("</AMT><STV>"), extraValue, "</STV></MRREQ>");

                break;
            case "PostPaidBillPay":
                // STV is fixed at 0 for this operation, so extraValue is not sent.
                requestXml = androidx.browser.trusted.a.v(
                        "<MRREQ><REQTYPE>PPB</REQTYPE><MOBILENO>", "</MOBILENO><SMSPWD>",
                        "</SMSPWD><OPCODE>", opCode, "</OPCODE><CMOBNO>")
                        .append(memberCode.trim())
                        .append("</CMOBNO><AMT>").append(amount)
                        .append("</AMT><STV>0</STV></MRREQ>").toString();
                break;
        }

        // Despite its name, responseXml holds the outgoing SOAP envelope built from requestXml.
        responseXml = BasePage.buildSoapEnvelope(requestXml, operationName);


        try {

            String strURL = kotlin.jvm.a.c_3
                    .concat("service.asmx");

            SoapBodyRequest BalanceRequest = new SoapBodyRequest(1, strURL,
                    new com.airbnb.lottie.network.c(this, 19),
                    new com.airbnb.lottie.network.e(this, 20), 20);

            // The timeout is 60000 ms. Only GetBalance is retried, with Volley's default retry
            // count; every other operation gets 0 retries, so a transfer, debit or recharge is not
            // resent after a timeout.
            BalanceRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, "GetBalance".equals(operationName) ? com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES : 0, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(BalanceRequest, "Balance_Req");

        } catch (Exception e) {
            e.printStackTrace();
            // The failure is printed and logged to Crashlytics only; no progress dismissal or
            // callback happens here.
            Crashlytics.logException(e);
        }
    }
}
