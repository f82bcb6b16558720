package com.google.firebase.messaging;

import com.android.volley.Response;
import com.norvalia.ResponseHandler;

import org.json.JSONObject;

/**
 * App code, not part of Firebase Messaging: the state of one server request and, for the login
 * request, its reply listener. The static fields keep the last request's texts for the response
 * handlers.
 */
public final class v implements Response.Listener {
    /** Reply text of the last chat request. */
    public static String l_2;
    /** STCODE of the last chat reply. */
    public static String m;
    /** MRREQ body of the last request. */
    public static String n;
    /** Reply text of the last notification-list request. */
    public static String i_3;
    /** STCODE of the last notification-list reply. */
    public static String j_2;
    /** The notification texts of the last notification-list reply, in order. */
    public static java.util.ArrayList<String> k_2 = new java.util.ArrayList<>();
    /** Message text of the last chat request. */
    public static String o;
    /** SOAP envelope of the last request. */
    public static String p_2;
    /** SOAP method name of the last request. */
    public static String q_2;
    /** The request body that SoapBodyRequest type 0 sends. */
    public static String h_3;

    // 1 login, 3 image download, 7 notification list, 9 chat message
    public final int kind;
    // the screen or service the request belongs to
    public Object b_3;
    public Object c;
    // the callback that gets the STCODE
    public Object d_3;
    public Object e_2;
    public final String userId;
    public final String password;
    public String url;

    /**
     * A chat message to send: the reply goes to callback and is stored through e_2.
     */
    public v(Object screen, Object callback, String message) {
        this.kind = 9;
        this.b_3 = screen;
        this.d_3 = callback;
        this.userId = null;
        this.password = null;
        o = message;
    }

    /**
     * The login request of userId: the reply's STCODE goes to callback.
     */
    public v(Object loginService, String userId, String password, Object callback) {
        this.kind = 1;
        this.b_3 = loginService;
        this.d_3 = callback;
        this.userId = userId;
        this.password = password;
    }

    /**
     * The download of an image for the checkout: dispatcher and config in b_3 and c, the view the
     * bytes go to in e_2.
     */
    public v(Object dispatcher, Object apiConfig, String imageUrl, Object imageView) {
        this.kind = 3;
        this.b_3 = dispatcher;
        this.c = apiConfig;
        this.e_2 = imageView;
        this.userId = null;
        this.password = null;
        this.url = imageUrl;
    }

    /**
     * Kind 13: the callback of an EMI bank's plan list in the checkout: the checkout screen in b_3, the bank's
     * option in c, its plans in d_3 and the plan list's adapter in e_2.
     */
    public v(Object checkoutActivity, Object item, Object details, Object adapter, int kind) {
        this.kind = kind;
        this.b_3 = checkoutActivity;
        this.c = item;
        this.d_3 = details;
        this.e_2 = adapter;
        this.userId = null;
        this.password = null;
    }

    public v(int kind, boolean unused) {
        this.kind = kind;
        this.userId = null;
        this.password = null;
    }

    /**
     * Kind 7: asks for the notification list for the screen in b_3.
     */
    public final void p() {
        // GNL: the member's notifications; the reply goes to the notification handler of
        // com.airbnb.lottie.network.c (8), a failure to com.airbnb.lottie.network.e (9); its rows go to a new list
        k_2 = new java.util.ArrayList<>();
        n = kotlin.jvm.a.z("GNL");
        q_2 = "GetNotificationList";
        p_2 = com.norvalia.BasePage.buildSoapEnvelope(n, q_2);
        com.norvalia.AsyncLib.SoapBodyRequest request = new com.norvalia.AsyncLib.SoapBodyRequest(1,
                kotlin.jvm.a.c_3.concat("service.asmx"), new com.airbnb.lottie.network.c(this, 8),
                new com.airbnb.lottie.network.e(this, 9), 4);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000,
                com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        com.norvalia.AppController.getInstance().addToRequestQueue(request, "OTP_Req");
    }

    /**
     * Kind 1: the login reply. STMSG and STCODE go to the shared status fields, then the callback
     * gets STCODE.
     */
    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        String status = "";
        try {
            // Only the text from the first "{" to the last "}" is parsed, as for the other replies.
            JSONObject mrResponse = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            status = mrResponse.getString("STCODE");
            okhttp3.internal.platform.d.o_2 = status;
            okhttp3.internal.platform.d.f_2 = mrResponse.getString("STMSG");
            if (status.equals("0")) {
                readMember(mrResponse);
                // The whole reply is kept for the screens that read it later (bank details).
                new com.norvalia.HelperLib.SessionManage((android.content.Context) ((ResponseHandler) this.d_3).target).saveCurrentLog(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ResponseHandler) this.d_3).run(status);
    }

    /**
     * Kind 1: a successful login reply carries the member's data, which every later request and
     * screen reads from the shared fields.
     */
    private void readMember(JSONObject member) {
        okhttp3.internal.platform.d.u = userId;
        okhttp3.internal.platform.d.w_2 = password;
        okhttp3.internal.platform.d.e_2 = member.optString("MOBNO");
        okhttp3.internal.platform.d.h = member.optString("SMSPWD");
        okhttp3.internal.platform.d.z = member.optString("LLID");
        okhttp3.internal.platform.d.t = member.optString("MID");
        okhttp3.internal.platform.d.k_2 = member.optString("MCODE");
        okhttp3.internal.platform.d.g_2 = member.optString("FRNM");
        okhttp3.internal.platform.d.l = member.optString("FNAME");
        okhttp3.internal.platform.d.m_2 = member.optString("LNAME");
        okhttp3.internal.platform.d.n_2 = member.optString("DOB");
        okhttp3.internal.platform.d.j_2 = member.optString("EMAIL");
        okhttp3.internal.platform.d.B = member.optString("ADD");
        okhttp3.internal.platform.d.C = member.optString("CITY");
        okhttp3.internal.platform.d.b0 = member.optString("PINCD");
        okhttp3.internal.platform.d.a0 = member.optInt("STID");
        okhttp3.internal.platform.d.U = member.optString("AADHANO");
        okhttp3.internal.platform.d.Y_2 = member.optString("PANNO");
        okhttp3.internal.platform.d.E = member.optString("PARENT");
        okhttp3.internal.platform.d.i_3 = member.optString("BAL");
        okhttp3.internal.platform.d.A = member.optString("DISC");
        okhttp3.internal.platform.d.M = member.optString("OS");
        okhttp3.internal.platform.d.p = member.optString("MTYPE");
        okhttp3.internal.platform.d.v = member.optString("MLIMIT");
        okhttp3.internal.platform.d.O = member.optInt("WALLETS");
        okhttp3.internal.platform.d.Q = member.optInt("OTP");
        okhttp3.internal.platform.d.R = member.optInt("PLEVEL");
        okhttp3.internal.platform.d.x_2 = member.optString("PAYOPT");
        okhttp3.internal.platform.d.P = member.optString("MRIGHTS").isEmpty() ? new String[0] : member.optString("MRIGHTS").split(",");
        okhttp3.internal.platform.d.q = member.optString("MINVER", "0");
        okhttp3.internal.platform.d.r_2 = member.optString("CURVER", "0");
        okhttp3.internal.platform.d.L = member.optString("CCNO");
        okhttp3.internal.platform.d.F = member.optString("SUPEMAIL");
        okhttp3.internal.platform.d.I = member.optString("CMPADD1");
        okhttp3.internal.platform.d.J = member.optString("CMPADD2");
        okhttp3.internal.platform.d.K = member.optString("CMPADD3");
        okhttp3.internal.platform.d.G_2 = member.optString("CMPNM");
    }
}
