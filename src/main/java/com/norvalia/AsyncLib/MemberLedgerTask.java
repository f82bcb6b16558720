/*
 * Requests either a member's outstanding summary or a ledger over a date range from service.asmx.
 * The two constructors match the two calls: the ListLoadCallback one sets the outstanding tags and
 * memberCodeFilter for fetchMemberOutstanding. The BaseActivity one sets the dates, member id and
 * ledger column tags for fetchMemberLedger. All these settings are static, so each call uses
 * whatever the last constructor stored. Replies go to com.airbnb.lottie.network.c and failures to
 * com.airbnb.lottie.network.e, which receive this task; each fetch first replaces its result list
 * with a new one.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.ActionCallback;
import com.norvalia.InterfaceLib.ListLoadCallback;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MemberLedgerTask {

    public final Context context;
    public BasePage basePage;
    public JSONObject requestJson, responseJson;
    /**
     * Typed Object because it holds either a ListLoadCallback or an ActionCallback, depending on
     * the constructor used.
     */
    public final Object listener;
    public Object tag;

    public static ArrayList ledgerList;
    public static String requestMethod;

    public static String ledgerRequestXml;
    public static String ledgerResponseXml;
    // Parameter Name
    public static String ledgerType, fromDate, toDate, memberCodeFilter, memberCodeValue, ledgerRemark, outstandingResponseXml;
    public static String memberIdTag, memberCodeTag, firmNameTag, mobileNoValue, memberAddress, memberEmail, memberStatus;
    public static String trnDateTag, particularsTag, cramtTag, dramtTag, balanceTag, refillTag, receivedTag, debitTag, outstandingTag, openingBalance, ledgerOperation, reportCode, reportType;
    public static String ledgerNote, ledgerFilter;
    public static String emptyRequest = "";
    public static String emptyFilter = "";
    public static ArrayList memberLedgerList;
    // the values of the last ledger or outstanding row read
    public static String ledgerDate, particulars, credit, debit, memberId, firmName, refill, received, outstanding;

    public final int walletType;

    /**
     * This constructor sets no dates and no ledger column tags, so it pairs with
     * fetchMemberOutstanding.
     */
    public MemberLedgerTask(Context context, ListLoadCallback listener, String memberCodeFilter, int walletType) {
        this.context = context;
        MemberLedgerTask.memberIdTag = "MEMBERID";
        MemberLedgerTask.memberCodeTag = "MEMBERCODE";
        MemberLedgerTask.firmNameTag = "FIRMNAME";
        MemberLedgerTask.refillTag = "REFILL";
        MemberLedgerTask.receivedTag = "RECEIVED";
        MemberLedgerTask.debitTag = "DEBIT";
        MemberLedgerTask.outstandingTag = "OUTSTANDING";
        this.listener = listener;
        MemberLedgerTask.memberCodeFilter = memberCodeFilter;
        this.walletType = walletType;

    }

    /**
     * walletType and listener are per instance; the dates, member id and column tags are static.
     */
    public MemberLedgerTask(BaseActivity context, String fromDate, String toDate, ActionCallback listener, String memberId, int walletType) {
        this.context = context;
        MemberLedgerTask.fromDate = fromDate;
        MemberLedgerTask.toDate = toDate;
        MemberLedgerTask.memberCodeValue = memberId;
        MemberLedgerTask.trnDateTag = "TRNDATE";
        MemberLedgerTask.particularsTag = "PARTICULARS";
        MemberLedgerTask.cramtTag = "CRAMT";
        MemberLedgerTask.dramtTag = "DRAMT";
        MemberLedgerTask.balanceTag = "BALANCE";
        this.walletType = walletType;
        this.listener = listener;

    }

    public void fetchMemberOutstanding() {
        requestMethod = "GetMemberOutstanding";
        basePage = new BasePage();
        // A fresh list replaces any earlier one, so rows from a previous call are dropped.
        memberLedgerList = new ArrayList();
        memberLedgerList.clear();
        BasePage.showProgress(context);

        String inlineXml;
        final String memberCode = memberCodeFilter;
        // With no filter, MO carries only the credentials. With a member code, MCODE and the
        // integer walletType in WT are added.
        if (memberCode == null) {
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>");
            okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
            inlineXml = builder.append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD></MRREQ>").toString();
        } else {
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>");
            okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
            inlineXml = androidx.browser.trusted.a.o(builder.append(okhttp3.internal.platform.d.h.trim())
                    .append("</SMSPWD><MCODE>").append(memberCode).append("</MCODE><WT>"), walletType, "</WT></MRREQ>");
        }

        // Despite its name, outstandingResponseXml holds the outgoing envelope.
        outstandingResponseXml = BasePage.buildSoapEnvelope(inlineXml, requestMethod);
        try {

            String apiPath = kotlin.jvm.a.c_3.concat("service.asmx");

            SoapBodyRequest MORequest = new SoapBodyRequest(1,
                    apiPath,
                    new com.airbnb.lottie.network.c(this, 13),
                    new com.airbnb.lottie.network.e(this, 14), 9);

            // 60 s timeout with Volley's default retries; the request is queued under tag
            // "MO_Req".
            MORequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(MORequest, "MO_Req");
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is printed and logged to Crashlytics only; the progress shown above is
            // not dismissed here.
            Crashlytics.logException(e);
        }
    }

    public void fetchMemberLedger(String Operation) {
        ledgerOperation = Operation;
        basePage = new BasePage();
        ledgerList = new ArrayList();
        ledgerList.clear();
        // The cast requires context to be a BaseActivity. A task built with the first constructor
        // and a non-activity Context throws ClassCastException here.
        BasePage.showProgress((BaseActivity) context);
        // Any other operation name leaves ledgerRequestXml as the previous call left it, and that
        // value is still enveloped and sent.
        switch (ledgerOperation) {
            case "GetMemberLedger":
                // kotlin.jvm.a.D receives walletType, both dates and the member code.
                ledgerRequestXml = kotlin.jvm.a.D(walletType, fromDate, toDate, memberCodeValue);
                break;
            case "GetMemberDiscLedger":
                // The discount ledger sends an empty MEMBERCODE and uses neither memberCodeValue
                // nor walletType, only the date range.
                ledgerRequestXml = com.google.firebase.b.a(androidx.browser.trusted.a.v(
                        "<MRREQ><REQTYPE>DLEDGER</REQTYPE><MOBILENO>", "</MOBILENO><SMSPWD>",
                        "</SMSPWD><MEMBERCODE></MEMBERCODE><FDT>", fromDate, "</FDT><TDT>"), toDate,
                        "</TDT></MRREQ>");
                break;
        }
        ledgerResponseXml = BasePage.buildSoapEnvelope(ledgerRequestXml, ledgerOperation);
        try {

            String strURL = kotlin.jvm.a.c_3
                    .concat("service.asmx");

            SoapBodyRequest LedgerRequest = new SoapBodyRequest(1, strURL,
                    new com.airbnb.lottie.network.c(this, 12),
                    new com.airbnb.lottie.network.e(this, 13), 7);

            LedgerRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(LedgerRequest, "ledger_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }
}
