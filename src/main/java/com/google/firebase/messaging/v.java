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
    /** Message text of the last chat request. */
    public static String o;
    /** SOAP envelope of the last request. */
    public static String p_2;
    /** SOAP method name of the last request. */
    public static String q_2;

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

    public v(int kind, boolean unused) {
        this.kind = kind;
        this.userId = null;
        this.password = null;
    }

    /**
     * Kind 7: asks for the notification list for the screen in b_3.
     */
    public final void p() {
        // The request type of the notification list is not known in this build.
        throw new UnsupportedOperationException("notification list request");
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ResponseHandler) this.d_3).run(status);
    }
}
