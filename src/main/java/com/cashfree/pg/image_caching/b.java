package com.cashfree.pg.image_caching;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.MerchantRequestHelper;
import com.norvalia.AsyncLib.SoapBodyRequest;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;

import okhttp3.internal.platform.d;

/**
 * App code that the obfuscator merged into a class of the Cashfree SDK's image-caching package (it
 * is not part of Cashfree).
 * <p>
 * Its main role is the request of the account screens (password, SMS PIN, mobile number, profile,
 * registration, complaint, voucher, DTH activation, ...): it is built with the screen, the
 * StringCallback that gets the reply's STCODE, and the request's values in order, and m(method)
 * sends it. The reply is read by com.google.firebase.platforminfo.c (kind 8), which keeps the raw
 * reply in f_2 and the STCODE in g_2, sets d.o_2 and d.f_2, and calls back.
 * <p>
 * Built with a kind, it is a small callback: kind 23 ends the fetch of a new FCM token.
 */
public final class b implements Response.ErrorListener, OnCompleteListener<String> {

    /** The raw text of the last reply of a request. */
    public static String f_2;
    /** The STCODE of the last reply of a request. */
    public static String g_2;
    /** The SOAP envelope of the request being sent (the body SoapBodyRequest type 2 sends). */
    public static String q_2;
    /** The shared instance of the SDK's image cache (b_3 its store). */
    public static b e;

    public final int kind;
    /** The screen (a Context) of a request; for kind 23 the receiver. */
    public final Object b_3;
    /** For kind 23 the receiver's Context. */
    public final Object c_3;
    /** The StringCallback of a request; for kind 23 the broadcast intent. */
    public final Object d_3;
    /** The values of a request, in the order the screen gives them. */
    public final Object[] values;

    /** A request of an account screen: its screen, its StringCallback and its values. */
    public b(Object screen, Object callback, Object... values) {
        this.kind = -1;
        this.b_3 = screen;
        this.c_3 = null;
        this.d_3 = callback;
        this.values = values;
    }

    /** A callback of the given kind on three objects. */
    public b(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.b_3 = first;
        this.c_3 = second;
        this.d_3 = third;
        this.values = new Object[0];
    }

    /**
     * Sends the request as the SOAP method of that name to service.asmx. The body is the usual
     * MRREQ with the member's MOBILENO and SMSPWD; the code gives the field names of none of these
     * requests, so REQTYPE is the method's name and the values follow in their order as P1, P2, ...
     */
    public void m(String method) {
        Context context = (Context) b_3;
        BasePage.showProgress(context);
        StringBuilder request = new StringBuilder("<MRREQ><REQTYPE>");
        request.append(method).append("</REQTYPE><MOBILENO>");
        okhttp3.internal.platform.l.c(request, "</MOBILENO><SMSPWD>");
        android.support.v4.media.session.a.b(request, "</SMSPWD>");
        for (int i = 0; i < values.length; i++) {
            String value = values[i] == null ? "" : String.valueOf(values[i]);
            request.append("<P").append(i + 1).append(">").append(value.trim()).append("</P").append(i + 1).append(">");
        }
        request.append("</MRREQ>");
        q_2 = BasePage.buildSoapEnvelope(request.toString(), method);
        try {
            String url = kotlin.jvm.a.c_3.concat("service.asmx");
            SoapBodyRequest sr = new SoapBodyRequest(1, url, new com.google.firebase.platforminfo.c(this, 8), this, 2);
            sr.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(sr, "TaskCmn_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /** A request that failed: the progress closes and the error is shown, with the code 821. */
    @Override
    public void onErrorResponse(VolleyError error) {
        Context context = (Context) b_3;
        BasePage.dismissProgress();
        BasePage.showToastDialog(DrawableIds.error, context, BasePage.getErrorMessage(context, "821", error));
    }

    /**
     * Kind 23: the new FCM token is kept as the device token and in the session, and mapped to the
     * member on the server (MapDeviceID).
     */
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        String token = task.getResult();
        Context context = (Context) c_3;
        d.N = token;
        new SessionManage(context).saveTokenKey(token);
        MerchantRequestHelper requestHelper = new MerchantRequestHelper();
        requestHelper.message = "";
        requestHelper.context = context;
        requestHelper.listener = token;
        requestHelper.requestDeviceMapping(false);
    }
}
