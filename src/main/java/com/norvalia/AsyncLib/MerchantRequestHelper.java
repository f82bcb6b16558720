/*
 * Builds SOAP requests to the merchant web service and queues them on the app-wide Volley queue
 * through AppController. requestTopupList sends a GTRL request for the topup request list, and
 * requestDeviceMapping sends an MDI request with a DEVID element. Each method can show a progress
 * dialog through BasePage, wraps an MRREQ XML body in a SOAP envelope named after the service
 * method, and sets a 60-second retry policy before queueing. The key names and the topup request
 * state live in static fields, so all instances share them.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.ListUpdateCallback;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public final class MerchantRequestHelper {

    /**
     * Holds the SOAP envelope of the latest topup request list call; because it is static, a later
     * call from any instance replaces it.
     */
    public static String requestXml;
    public static String firmNameKey;
    public static String orderIdKey;
    public static String orderAmountKey;
    public static String memberCodeKey;
    public static String topupAmountKey;
    public static String bankNameKey;
    public static String paymentModeKey;
    public static String discountPercentKey;
    public static String discountAmountKey;
    public static String orderDateKey;

    public static String walletTypeKey;
    public static String walletTypeNameKey;

    public static String topupRequestMethod;
    /**
     * Set to a new empty list at the start of each requestTopupList call, so rows from an earlier
     * call are dropped for every instance.
     */
    public static ArrayList topupList;

    public static String requestTypeKey;
    public static String groupIdKey;
    public static String groupNameKey;
    public static String defaultText = "";
    public Object context;
    public Object basePage;
    public Object listener;

    public static String emptyValue;
    public static String statusKey;
    public static String responseKey;

    public static String deviceIdKey;

    public static String fromDateKey;
    public static String toDateKey;

    public static String topupDateKey;
    public Object deviceMapResponse;
    public Object methodName;
    public Object retryPending;
    public Object activeFlag;
    public Object pendingParams;
    public Object pendingBody;
    public Object message;
    public static String bankCodeKey;
    // the values of the last topup request row read
    public static String groupTitle, requestId, memberCode, walletName, amount, bankName, requestDate, paymentMode, referenceNo, remarks, walletType;
    public Object responseJson, mrResp, payload, pendingData, group, item;

    /**
     * Stores the context and callback and sets the shared static key names; because the keys are
     * static, constructing any instance rewrites them for all, always with the same strings.
     */
    public MerchantRequestHelper(Context context, ListUpdateCallback listener)
    {
        this.context = context;
        this.listener = listener;
        firmNameKey="FIRMNAME";
        orderIdKey="ORDERID";
        orderAmountKey="ORDERAMT";
        memberCodeKey="MEMBERCODE";
        topupAmountKey="TOPUPAMT";
        bankNameKey="BANKNAME";
        paymentModeKey="PAYMENTMODE";
        discountPercentKey="DISCPER";
        discountAmountKey="DISCRS";
        orderDateKey="ORDERDATE";
        walletTypeKey="WT";
        walletTypeNameKey="WTN";
    }

    public void requestTopupList()
    {
        // Set before the envelope is built because buildSoapEnvelope receives it as the SOAP
        // method name.
        topupRequestMethod = "GetTopupRequestList";
        basePage = new BasePage();
        BasePage.showProgress((Context) context);
        topupList = new ArrayList();
        // The MRREQ body starts with REQTYPE GTRL and ends with the SMSPWD and MRREQ end tags; the
        // value appended inside SMSPWD is trimmed first.
        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GTRL</REQTYPE><MOBILENO>");
        okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
        requestXml = BasePage.buildSoapEnvelope(
                builder.append(okhttp3.internal.platform.d.h.trim()).append("</SMSPWD></MRREQ>").toString(),
                topupRequestMethod);
        try{
            // service.asmx is joined to the base string with no separator, so the base must
            // already end where the file name can follow directly.
            String serviceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
            SoapBodyRequest strReq = new SoapBodyRequest(
                    1,
                    serviceUrl,
                    new com.airbnb.lottie.network.c(this, 17),
                    new com.airbnb.lottie.network.e(this, 18),
                    16
            );
            // 60000 ms initial timeout with Volley's default retry count (1) and backoff
            // multiplier (1), so a retry after a timeout waits up to 60000 + 60000 × 1 = 120000
            // ms.
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            strReq.setRetryPolicy(policy);
            // Queued under the tag TopupRequest_Req; the result arrives asynchronously through the
            // callbacks given to the request, not as a return value.
            AppController.getInstance().addToRequestQueue(strReq, "TopupRequest_Req");
        }
        catch (Exception exception)
        {
            // Failures while building or queueing are printed and reported to Crashlytics but not
            // rethrown, so the caller is not told.
            exception.printStackTrace();
            Crashlytics.logException(exception);
        }
    }

    public void requestDeviceMapping(boolean showDialog)
    {
        methodName = "MapDeviceID";
        basePage = new BasePage();
        if(showDialog) {
            BasePage.showProgress((Context) context);
        }
        // MDI body: request type, the SMSPWD value, then the DEVID element, closed by the DEVID
        // and MRREQ end tags.
        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MDI</REQTYPE><MOBILENO>");
        okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
        androidx.browser.trusted.a.A(builder, okhttp3.internal.platform.d.h, "</SMSPWD><DEVID>");

        // Unlike requestTopupList, the envelope goes to an instance field, and the method name
        // MapDeviceID comes from methodName.
        deviceMapResponse = BasePage.buildSoapEnvelope(
                androidx.browser.trusted.a.p(builder, (String) this.listener, "</DEVID></MRREQ>"),
                (String) methodName);
        try{
            String serviceUrl = kotlin.jvm.a.c_3.concat("service.asmx");
            // SoapRequest takes this helper itself as its first argument, where the topup list
            // call uses SoapBodyRequest with a leading 1.
            SoapRequest strReq = new SoapRequest(
                    this,
                    serviceUrl,
                    new com.airbnb.lottie.network.c(this, 9),
                    new com.airbnb.lottie.network.e(this, 10),
                    2
            );
            com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            strReq.setRetryPolicy(policy);
            // Tagged Token_Req and given the same 60-second retry policy as the topup list call.
            AppController.getInstance().addToRequestQueue(strReq, "Token_Req");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            Crashlytics.logException(exception);
        }
    }

    /**
     * Leaves context, listener and the static key names untouched, so the keys stay null unless
     * the two-argument constructor has run.
     */
    public MerchantRequestHelper() {}
}
