/*
 * Builds XML requests, wraps them in a SOAP envelope and posts them through the Volley queue held
 * by AppController. The mode fixed at construction picks the request: 0 sends DAGBCL, 1 sends
 * DAGOL with the BTID and CTID values, and any other mode, which the activity constructor sets to
 * 2, sends GPM for payment modes. start must run first: it resets the matching static lists, shows
 * progress and stores the envelope in a field that the queued SoapRequest reads when its body is
 * sent. Modes 0 and 1 then go through sendRequest, while the payment mode request is queued
 * directly from start.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListSelectionCallback;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.DTHActivation_connection;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ServiceTask {

    /**
     * Static, so shared by every task; start replaces the lists for its mode with new empty ones
     * on each call.
     */
    public static ArrayList boxTypeList;
    public static ArrayList paymentModes;
    public static ArrayList offerList;
    public static ArrayList languageList;
    public static ArrayList connectionTypeList;

    public final int mode;
    public String sessionId;
    public String tag;
    public BasePage basePage;
    public String requestName;
    /**
     * Holds the finished envelope in modes 0 and 1, which SoapRequest types 0 and 1 send; in
     * payment mode it holds the request XML without its envelope.
     */
    public String resultXml;
    public JSONObject jsonRequest;
    public JSONObject jsonResponse;
    public Object paymentHelper;
    public Object listener;
    public Object extra;
    /**
     * In mode 1 a String written into the BTID element; in payment mode start overwrites it with
     * the envelope that SoapRequest type 3 sends.
     */
    public Object btId;
    public Object ctId;
    public Object context;
    // the DTH list values and the payment mode row read by the response handler
    public Object payload;
    public Object secondary;
    public String itemId;
    public String text;

    public ServiceTask(int mode) {
        this.mode = mode;
    }

    /**
     * Always payment mode, with the activity kept as context for the progress display and the
     * database helper.
     */
    public ServiceTask(BaseActivity context, ListSelectionCallback listener) {
        this.mode = 2;
        ctId = "";
        this.context = context;
        this.listener = listener;
    }

    public void sendRequest() {
        // Mode 0 sends type 0 and every other mode type 1; both read resultXml, so start must have
        // built it first.
        switch (mode) {
            case 0:
                try {
                    SoapRequest soapRequest = new SoapRequest(this,
                            kotlin.jvm.a.c_3.concat("service.asmx"),
                            new com.airbnb.lottie.network.c(this, 7),
                            new com.airbnb.lottie.network.e(this, 8), 0);
                    // A 60 s timeout with Volley's default single retry and backoff multiplier of
                    // 1, so a stalled request waits 60 s and is then retried once with a 120 s
                    // timeout.
                    int socketTimeout = 60000;
                    com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    soapRequest.setRetryPolicy(policy);
                    AppController.getInstance().addToRequestQueue(soapRequest, "DTHActivation_Req");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
                break;
            default:
                try {
                    SoapRequest soapRequest = new SoapRequest(this,
                            kotlin.jvm.a.c_3.concat("service.asmx"),
                            new com.google.firebase.platforminfo.c(this, 6),
                            new jmjou.e(this, 8), 1);
                    int socketTimeout = 60000;
                    com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    soapRequest.setRetryPolicy(policy);
                    AppController.getInstance().addToRequestQueue(soapRequest, "DTHOffer_Req");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
                break;
        }
    }

    public final void start() {
        switch (mode) {
            case 0:
                requestName = "DA_GetBCLList";
                basePage = new BasePage();
                boxTypeList = new ArrayList();
                connectionTypeList = new ArrayList();
                languageList = new ArrayList();
                // In this mode the listener must be a Context, and in mode 1 a
                // DTHActivation_connection; the cast throws otherwise.
                BasePage.showProgress((Context) listener);
                StringBuilder boxTypeListBuilder = new StringBuilder();
                boxTypeListBuilder.append("<MRREQ><REQTYPE>DAGBCL</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(boxTypeListBuilder, "</MOBILENO><SMSPWD>");
                androidx.browser.trusted.a.A(boxTypeListBuilder, okhttp3.internal.platform.d.h, "</SMSPWD><SID>");
                resultXml = BasePage.buildSoapEnvelope(androidx.browser.trusted.a.p(boxTypeListBuilder, sessionId, "</SID></MRREQ>"), requestName);
                try {
                    sendRequest();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 1:
                requestName = "DA_GetOfferList";
                basePage = new BasePage();
                offerList = new ArrayList();
                BasePage.showProgress((DTHActivation_connection) listener);
                StringBuilder offerListBuilder = new StringBuilder();
                offerListBuilder.append("<MRREQ><REQTYPE>DAGOL</REQTYPE><MOBILENO>");
                okhttp3.internal.platform.l.c(offerListBuilder, "</MOBILENO><SMSPWD>");
                androidx.browser.trusted.a.A(offerListBuilder, okhttp3.internal.platform.d.h, "</SMSPWD><SID>");
                // sessionId, btId and ctId must be set before start; a null sessionId is appended
                // here as the text null, and a btId that is not a String fails its cast outside
                // any try block.
                offerListBuilder.append(sessionId);
                offerListBuilder.append("</SID><BTID>");
                _COROUTINE.CommonUtils.appendPair(offerListBuilder, (String) btId, "</BTID><CTID>");
                resultXml = BasePage.buildSoapEnvelope(com.google.firebase.b.a(offerListBuilder, (String) ctId, "</CTID></MRREQ>"), requestName);
                try {
                    sendRequest();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                requestName = "GetPaymentMode";
                basePage = new BasePage();
                paymentHelper = new DatabaseHelper((BaseActivity) context);
                paymentModes = new ArrayList();
                BasePage.showProgress((BaseActivity) context);
                // requestName was assigned just above, so this case always runs and resultXml is
                // always set.
                switch (requestName) {
                    case "GetPaymentMode":
                        StringBuilder paymentModeBuilder = new StringBuilder();
                        paymentModeBuilder.append("<MRREQ><REQTYPE>");
                        String requestType = "GPM";
                        _COROUTINE.CommonUtils.appendPair(paymentModeBuilder, requestType, "</REQTYPE><MOBILENO>");
                        okhttp3.internal.platform.l.c(paymentModeBuilder, "</MOBILENO><SMSPWD>");
                        // Only in this mode is the SMSPWD value trimmed, and this XML carries no
                        // SID element.
                        resultXml = paymentModeBuilder.append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD></MRREQ>").toString();
                        break;
                }

                // The envelope goes into btId, not resultXml, because the type 3 request built
                // next reads btId through the default branch of SoapRequest.getBody.
                btId = BasePage.buildSoapEnvelope(resultXml, requestName);
                try {
                    // Queued here rather than through sendRequest, whose default branch would send
                    // resultXml, the XML without its envelope.
                    SoapRequest soapRequest = new SoapRequest(this,
                            kotlin.jvm.a.c_3.concat("service.asmx"),
                            new com.airbnb.lottie.network.c(this, 15),
                            new com.airbnb.lottie.network.e(this, 16), 3);
                    int socketTimeout = 60000;
                    com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    soapRequest.setRetryPolicy(policy);
                    AppController.getInstance().addToRequestQueue(soapRequest, "PMode_Req");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
                break;
        }
    }
}
