package com.cashfree.pg.image_caching;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.DrawableIds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norvalia.AdapterLib.MultiLayoutAdapter;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.SoapBodyRequest;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.KeyValueItem;
import com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback;
import com.pelrelor.merchant.MultiResponseHandler;
import com.pelrelor.merchant.Upidetails;
import com.pelrelor.merchant.UpidetailsClickListener;

import java.util.ArrayList;

import okhttp3.internal.platform.d;

import org.json.JSONArray;
import org.json.JSONObject;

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
 * Built with a kind, it is a small callback: kind 23 ends the fetch of a new FCM token; kind 24 is the yes
 * button of the UPI details screen's confirm dialog (the click listener, the amount and the UPI ID);
 * kind 12 reads the reply of a service logo (the screen, the logo's name and the service id); kind 13
 * reads the reply of UB_GetMasterList (the bill screen, the spinner's adapter and the field's label).
 */
public final class b implements Response.ErrorListener, Response.Listener<String>, StringRequestListener, OnCompleteListener<String>, DialogClickCallback {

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
     * requests, so REQTYPE is the method's name and the values follow in their order as P1, P2, ...,
     * escaped as XML text.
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
            request.append("<P").append(i + 1).append(">").append(android.text.TextUtils.htmlEncode(value.trim())).append("</P").append(i + 1).append(">");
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
     * member on the server (MapDeviceID), as after login; the broadcast's success_dialog and
     * progressNeed extras ask for the confirmation dialog and the progress.
     */
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        String token = task.getResult();
        Context context = (Context) c_3;
        android.content.Intent intent = (android.content.Intent) d_3;
        d.N = token;
        SessionManage session = new SessionManage(context);
        session.saveTokenKey(token);
        new BasePage().fetchSessionData(context, session, intent.getBooleanExtra("success_dialog", false), intent.getBooleanExtra("progressNeed", false));
    }

    /**
     * Kind 24: the confirmed UPI payment is sent (PEAPO_UPITransaction, as the QR scan screen sends it) and its
     * reply goes to the screen's MultiResponseHandler.
     */
    @Override
    public void onConfirm() {
        Upidetails upidetails = ((UpidetailsClickListener) b_3).upiDetails;
        String request = "<MRREQ><REQTYPE>PEAPOUTR</REQTYPE><MOBILENO>" + d.e_2 + "</MOBILENO><SMSPWD>" + d.h + "</SMSPWD>"
                + "<AMT>" + android.text.TextUtils.htmlEncode((String) c_3) + "</AMT><UPIID>" + android.text.TextUtils.htmlEncode((String) d_3) + "</UPIID>"
                + "<LG>" + d.W + "</LG><LT>" + d.V + "</LT><GAC>" + d.X_2 + "</GAC></MRREQ>";
        String envelope = BasePage.buildSoapEnvelope(request, "PEAPO_UPITransaction");
        BasePage.showProgress(upidetails);
        AndroidNetworking.post(kotlin.jvm.a.c_3.concat("OtherService.asmx")).setContentType("application/soap+xml").addByteBody(envelope.getBytes())
                .setTag("PEAPO_UPITransaction").setPriority(Priority.HIGH).build().getAsString(new MultiResponseHandler(upidetails, 10));
    }

    /**
     * The reply of a request sent with a kind: kind 12 (GetServiceLogo) and kind 13
     * (UB_GetMasterList). The JSON is cut out of the SOAP body as the other replies are.
     */
    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 12:
                // On STCODE 0, STMSG holds the logo in base64. It is saved as <name>.jpg, the file
                // the adapters look for: the logo's name, or the service id when the name is "0".
                try {
                    JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    if (reply.getString("STCODE").equals("0")) {
                        String name = "0".equals(c_3) ? (String) d_3 : (String) c_3;
                        ((BasePage) b_3).saveBase64Image(reply.getString("STMSG"), name + ".jpg", ".jpg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
                return;
            default:
                // Kind 13. On STCODE 0, STMSG lists the choices (an array, or an object for one),
                // DF the text shown and VF the value sent, as in the NP bill screen's master list.
                // A "Select <label>" entry with an empty value goes first, so position 0 is
                // "nothing chosen"; the adapter's list is the list the form reads the values from.
                MultiLayoutAdapter adapter = (MultiLayoutAdapter) c_3;
                try {
                    JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    if (reply.getString("STCODE").equals("0")) {
                        ArrayList list = adapter.items;
                        KeyValueItem first = new KeyValueItem();
                        first.key = "Select " + d_3;
                        first.value = "";
                        list.add(first);
                        Object rows = reply.get("STMSG");
                        JSONArray array = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject row = array.getJSONObject(i);
                            KeyValueItem item = new KeyValueItem();
                            item.key = row.getString("DF");
                            item.value = row.getString("VF");
                            list.add(item);
                        }
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        BasePage.showToastDialog(DrawableIds.error, (Context) b_3, reply.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
        }
    }

    /** Kind 13: the master list request failed; the spinner stays empty and the error is shown. */
    @Override
    public void onError(ANError error) {
        Context context = (Context) b_3;
        BasePage.showToastDialog(DrawableIds.error, context, context.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
    }
}
