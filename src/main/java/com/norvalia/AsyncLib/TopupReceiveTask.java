/*
 * Requests the top-ups received between two dates from service.asmx, filtered by status and
 * payment mode. The constructor stores the dates and column tag names in static fields and the two
 * filters in final instance fields. fetchTopupReceiveList then builds the TRL request, keeps its
 * SOAP envelope in topupResponseXml and queues a POST. The reply goes to
 * com.google.firebase.platforminfo.c and the failure to jmjou.e, each given this task.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ServiceResponse;
import com.norvalia.BeansLib.TransactionReport;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.ResponseHandler2;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TopupReceiveTask {

    public final Context context;
    public BasePage basePage;
    public JSONObject requestJson, responseJson;
    public final ResponseHandler2 listener;
    public Object tag;


    public static ArrayList topupList;
    public ArrayList topupRecords;
    public static String requestMethod;

    public ServiceResponse topupBean;
    public TransactionReport receiveBean;
    // Parameter
    public static String fromDate, toDate, topupResponseXml;
    public static String topupIdTag, topupDateTag, topupModeTag, topupAmountTag, balanceTag, topupByTag, remarkTag, statusTag, receivedByTag, topupTypeTag;
    public static String orderDateTag, orderAmountTag, paymentModeTag;
    public static String emptyText = "";
    // the total of the last reply and the values of its last entry read
    public static String topupTag, orderDate, orderAmount, paymentMode, topupDate, topupAmount, topupBy;

    public final int status, payMode;

    /**
     * topupStatus becomes ST and paymentMode becomes PAYMODE; both are sent as integers.
     */
    public TopupReceiveTask(Context context, ResponseHandler2 listener, String fromDate, String toDate, int topupStatus, int paymentMode) {
        this.context = context;
        TopupReceiveTask.fromDate = fromDate;
        TopupReceiveTask.toDate = toDate;
        TopupReceiveTask.orderDateTag = "ORDERDATE";
        TopupReceiveTask.orderAmountTag = "ORDERAMT";
        TopupReceiveTask.paymentModeTag = "PAYMENTMODE";
        TopupReceiveTask.topupDateTag = "TOPUPDATE";
        TopupReceiveTask.topupAmountTag = "TOPUPAMT";
        TopupReceiveTask.topupByTag = "TOPUPBY";
        this.listener = listener;
        status = topupStatus;
        payMode = paymentMode;
    }

    public final void fetchTopupReceiveList() {
        TopupReceiveTask.requestMethod = "GetTopupReceiveList";
        basePage = new BasePage();
        // The static list is replaced on every fetch, so it holds only the latest reply's entries.
        topupList = new ArrayList();
        topupList.clear();
        BasePage.showProgress(context);

        // MEMBERCODE is sent empty; only the caller's credentials, the dates and the two filters
        // narrow the list.
        StringBuilder builder = androidx.browser.trusted.a.v("<MRREQ><REQTYPE>TRL</REQTYPE><MOBILENO>",
                "</MOBILENO><SMSPWD>", "</SMSPWD><MEMBERCODE></MEMBERCODE><FDT>", TopupReceiveTask.fromDate,
                "</FDT><TDT>");
        androidx.browser.trusted.a.A(builder, TopupReceiveTask.toDate, "</TDT><ST>");

        // status and payMode appear as decimal text, so status 1 with mode 2 yields
        // <ST>1</ST><PAYMODE>2</PAYMODE>.
        topupResponseXml = BasePage.buildSoapEnvelope(androidx.browser.trusted.a.o(
                builder.append(status).append("</ST><PAYMODE>"), payMode, "</PAYMODE></MRREQ>"), requestMethod);
        try {

            String strURL = kotlin.jvm.a.c_3.concat("service.asmx");

            SoapBodyRequest TOPReceiveRequest = new SoapBodyRequest(1, strURL,
                    new com.google.firebase.platforminfo.c(this, 15),
                    new jmjou.e(this, 17), 15);

            // 60 s timeout with Volley's default retries; the request is queued under tag
            // "TRecv_Req".
            TOPReceiveRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(TOPReceiveRequest, "TRecv_Req");

        } catch (Exception e) {

            // The failure is printed and logged to Crashlytics; the progress shown above is not
            // dismissed here.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
