/*
 * Requests topup and group lists from the merchant SOAP service through the shared Volley queue.
 * The five-argument constructor prepares a date-range topup list query for fetchTopupList, and the
 * Registration constructor sets the group key names for fetchGroupList. fetchTopupList reads the
 * member code and dates stored by the constructor, builds a GTL MRREQ body, wraps it in a
 * GetTopupList SOAP envelope and queues it; fetchGroupList queues its request without a progress
 * dialog. The member code, dates and key names are static, so the most recently constructed
 * instance sets them for all.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.MultiResponseHandler;
import com.pelrelor.merchant.Registration;
import com.pelrelor.merchant.TagCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TopupListHelper {
    public final Context context;
    public static String firmNameKey;
    public static String memberCodeKey;
    public static String orderDateKey;
    public static String orderAmountKey;
    public static String paymentModeKey;
    public static String topupDateKey;
    public static String topupAmountKey;
    public static String defaultText = "";
    public final Object listener;
    public static String groupIdKey;
    public static String groupNameKey;
    public ArrayList groups = null;
    /**
     * Static but assigned through this in the constructor, so it holds the member code of the most
     * recently constructed instance.
     */
    public static String memberCodeValue = "";
    public static String fromDateKey;
    public static String toDateKey;
    public static String statusKey;
    /**
     * fromDate and toDate are static like memberCodeValue, so a second helper built before
     * fetchTopupList runs replaces the first one's date range.
     */
    public static String fromDate;
    public static String toDate;
    public static String requestTypeKey;
    public static String bankNameKey;
    public static String bankCodeKey;
    public static String orderIdKey;
    public static String walletTypeKey;
    public static String walletTypeNameKey;
    public JSONObject responseJson;
    public JSONObject groupResponseJson;
    public Object pendingResult;
    public static String topupListResponse;
    public BasePage basePage;
    public static String topupListMethod;
    public static String deviceIdKey;
    public Object requestHolder;
    public static String emptyValue = "";
    // the rows of the last topup list read, shown by TopupListReport
    public static ArrayList topupList;
    // the values of the last topup or group row read
    public static String firmName, requestDate, approveDate, approvedAmount, walletName, walletType, totalAmount, groupId;

    /**
     * Sets only the topup key names; groupIdKey and groupNameKey stay as any earlier
     * Registration-built instance left them.
     */
    public TopupListHelper(Context context, TagCallback listener, String str, String fromDate, String toDate) {

        this.context = context;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.memberCodeValue = str;

        firmNameKey="FIRMNAME";
        memberCodeKey="MEMBERCODE";
        orderDateKey="ORDERDATE";
        orderAmountKey="ORDERAMT";
        paymentModeKey="PAYMENTMODE";
        topupDateKey="TOPUPDATE";
        topupAmountKey="TOPUPAMT";
        this.listener=listener;
    }

    /**
     * Used for the group list; sets only the group key names and leaves the static member code and
     * dates unchanged.
     */
    public TopupListHelper(Registration context, MultiResponseHandler listener)
    {
        this.context =  context;
        this.listener = listener;

        groupIdKey="GROUPID";
        groupNameKey="GROUPNAME";
    }

    public void fetchTopupList()
    {
        // Set before buildSoapEnvelope, which receives it as the SOAP method name.
        topupListMethod = "GetTopupList";
        basePage = new BasePage();
        ArrayList rows = new ArrayList();
        rows.clear();

        BasePage.showProgress(context);

        // Copied to locals at call time, so the values used are those of the last constructor
        // call, not necessarily this instance's.
        String memberCode = memberCodeValue;
        String fromDate = this.fromDate;
        String toDate = this.toDate;

        // Body pieces in order: the GTL request type, the SMSPWD section, the member code in
        // MEMBERCODE, fromDate in FDT and toDate in TDT.
        StringBuilder builder = androidx.browser.trusted.a.v("<MRREQ><REQTYPE>GTL</REQTYPE><MOBILENO>",
                "</MOBILENO><SMSPWD>", "</SMSPWD><MEMBERCODE>", memberCode, "</MEMBERCODE><FDT>");
        _COROUTINE.CommonUtils.appendPair(builder, fromDate, "</FDT><TDT>");
        // The envelope is kept in the static topupListResponse field rather than passed to the
        // request constructor.
        topupListResponse = BasePage.buildSoapEnvelope(
                com.google.firebase.b.a(builder, toDate, "</TDT></MRREQ>"),
                topupListMethod);
        try{
            // The endpoint string joins service.asmx directly to the base string with no
            // separator.
            String serviceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
            SoapBodyRequest strReq = new SoapBodyRequest(
                    1,
                    serviceUrl,
                    new com.airbnb.lottie.network.c(this, 16),
                    new com.airbnb.lottie.network.e(this, 17),
                    14
            );
            // 60000 ms first timeout with Volley's default single retry and backoff multiplier 1,
            // so the retry waits up to 120000 ms.
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            strReq.setRetryPolicy(policy);
            // Results come back asynchronously through the callbacks handed to the request; this
            // method returns before any response arrives.
            AppController.getInstance().addToRequestQueue(strReq, "TopupList_Req");
        }
        catch (Exception exception)
        {
            // Errors are printed and sent to Crashlytics without rethrowing, so the caller is not
            // told of a failure.
            exception.printStackTrace();
            Crashlytics.logException(exception);
        }
    }

    /**
     * Unlike fetchTopupList, this method shows no progress dialog and builds no envelope before
     * queueing under GroupList_Req.
     */
    public void fetchGroupList()
    {

        try{
            String serviceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
            SoapBodyRequest strReq = new SoapBodyRequest(
                    1,
                    serviceUrl,
                    new com.airbnb.lottie.network.c(this, 11),
                    new com.airbnb.lottie.network.e(this, 12),
                    5
            );
            // Same 60-second retry policy as fetchTopupList, so a retry after a timeout also waits
            // up to 120000 ms.
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            strReq.setRetryPolicy(policy);
            AppController.getInstance().addToRequestQueue(strReq, "GroupList_Req");
        }
        catch (Exception exception)
        {
            // Failures are logged to Crashlytics only; neither the caller nor the listener gets a
            // call from here.
            exception.printStackTrace();
            Crashlytics.logException(exception);
        }
    }
}
