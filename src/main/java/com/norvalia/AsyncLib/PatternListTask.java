/*
 * Fetches the pattern list for a distributor id from service.asmx. fetchPatternList resets the
 * list and database helper, then builds the GPL request into the static patternRequestXml. It then
 * calls sendPatternRequest, which queues the POST. The reply goes to
 * com.google.firebase.platforminfo.c and the failure to jmjou.e, each given this task, so
 * fetchPatternList must run before sendPatternRequest for that state to be ready.
 */
package com.norvalia.AsyncLib;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListChangeCallback;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PatternListTask {

    public final BaseActivity activity;
    public BasePage basePage;
    public JSONObject requestJson, responseJson;
    public final ListChangeCallback listener;
    public Object tag;

    public ArrayList patternList;
    public static String requestMethod;
    public DatabaseHelper dialogHelper;
    public int distributorId;
    public static String patternRequestXml;
    // parameter Name
    public static String patternStatus, patternIdTag, patternNameTag, emptyText = "";

    /**
     * The list starts null and the distributor id starts at 0 until fetchPatternList sets them.
     */
    public PatternListTask(BaseActivity activity, ListChangeCallback listener) {
        patternList = null;
        distributorId = 0;
        this.activity = activity;
        this.listener = listener;
        PatternListTask.patternIdTag = "PATTERNID";
        PatternListTask.patternNameTag = "PATTERNNAME";

    }


    public final void fetchPatternList(int intDistributorId) {
        PatternListTask.requestMethod = "GetPatternList";
        // A new DatabaseHelper and BasePage are created on every fetch.
        dialogHelper = new DatabaseHelper(activity);
        basePage = new BasePage();
        distributorId = intDistributorId;
        patternList = new ArrayList();
        patternList.clear();
        int sdp = distributorId;

        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GPL</REQTYPE><MOBILENO>");
        okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
        // SDDP carries the integer id as decimal text, so id 0 sends <SDDP>0</SDDP>.
        PatternListTask.patternRequestXml = BasePage.buildSoapEnvelope(builder
                .append(okhttp3.internal.platform.d.h.trim())
                .append("</SMSPWD><SDDP>").append(sdp)
                .append("</SDDP></MRREQ>").toString(), requestMethod);
        try {

            // An exception is only printed; the listener is not told.
            sendPatternRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendPatternRequest() {
        try {

            String strURL = kotlin.jvm.a.c_3.concat("service.asmx");

            SoapBodyRequest PTRequest = new SoapBodyRequest(1, strURL,
                    new com.google.firebase.platforminfo.c(this, 13),
                    new jmjou.e(this, 15), 12);

            // 60 s timeout with Volley's default retry count and backoff multiplier.
            PTRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(PTRequest, "Pattern_Req");
        } catch (Exception e) {
            e.printStackTrace();
            // Logged to Crashlytics; unlike the other requests here, no progress dialog was shown
            // for this fetch.
            Crashlytics.logException(e);
        }


    }
}
