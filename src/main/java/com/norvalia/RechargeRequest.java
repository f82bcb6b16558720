/*
 * Volley POST request (method 1) for the recharge service, in which requestType picks how the body
 * is built. Types 2, 3, 5, 6 and 7 send one form field, sRequest. Types 0, 1, 4 and 8 to 13 send
 * requestBody raw as application/soap+xml. Any other type falls back to StringRequest's defaults.
 * The constructors fix the endpoint, and some also fix the type: ValidateOTP uses 7, DoLogout 3
 * and ForgotPassword 6.
 */
package com.norvalia;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.nornenix.AgentBankListCallback;
import com.nornenix.ApiResponseHandler;
import com.nornenix.ResponseDispatcher;

import java.util.HashMap;
import java.util.Map;

public final class RechargeRequest extends StringRequest {
    public final int requestType;
    public final String requestBody;

    public RechargeRequest(Response.Listener<String> responseListener, Response.ErrorListener errorListener, String reportType, int requestType, boolean otherService) {
        super(1, "https://www.rechargeapi.example/mRechargeWSA/OtherService.asmx", responseListener, errorListener);
        this.requestType = requestType;
        this.requestBody = reportType;
    }

    /**
     * The otp argument becomes requestBody and is placed inside the VOTP XML built in getParams.
     */
    public RechargeRequest(ApiResponseHandler responseListener, AgentBankListCallback errorListener, String otp) {
        super(1, "https://www.rechargeapi.example/mRechargeWSA/service.asmx/ValidateOTP", responseListener, errorListener);
        this.requestType = 7;
        this.requestBody = otp;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> params;
        switch (requestType) {
            case 2:
                params = new HashMap<>();
                params.put("sRequest", requestBody);
                return params;
            case 7:
                params = new HashMap<>();
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>VOTP</REQTYPE><MOBILENO>");
                // the helpers append the stored values ahead of each closing tag
                okhttp3.internal.platform.l.c(builder, "</MOBILENO><SMSPWD>");
                android.support.v4.media.session.a.b(builder, "</SMSPWD><OTP>");
                // The final call receives the builder, the OTP from the constructor and the
                // closing tags, and its result is the whole sRequest value.
                params.put("sRequest", com.google.firebase.b.a(builder, requestBody, "</OTP></MRREQ>"));
                return params;
            case 5:
                params = new HashMap<>();
                params.put("sRequest", requestBody);
                return params;
            case 3:
                params = new HashMap<>();
                params.put("sRequest", requestBody);
                return params;
            case 6:
                params = new HashMap<>();
                params.put("sRequest", requestBody);
                return params;
            default:
                // For a type in neither set, such as 14, the default StringRequest params are
                // null, so Volley's default getBody sends no body.
                return super.getParams();
        }
    }

    @Override
    public String getBodyContentType() {
        switch (requestType) {
            case 0:
            case 1:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return "application/soap+xml";
            default:
                return super.getBodyContentType();
        }
    }

    @Override
    public  byte[] getBody() throws AuthFailureError {
        switch (requestType) {
            case 0:
            case 1:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                // requestBody must be non-null for these types, or this line throws
                // NullPointerException.
                return requestBody.getBytes();
            default:
                return super.getBody();
        }
    }

    public RechargeRequest(ResponseDispatcher dispatcher, androidx.core.hardware.fingerprint.b errorListener, String logoutRequest) {
        super(1, "https://www.rechargeapi.example/mRechargeWSA/service.asmx/DoLogout", dispatcher, errorListener);
        this.requestType = 3;
        this.requestBody = logoutRequest;
    }

    /**
     * Posts to the service root with the caller's type. For example, type 9 sends requestBody raw
     * as SOAP XML.
     */
    public RechargeRequest(int requestType, Response.ErrorListener errorListener, Response.Listener<String> responseListener, String resendPinRequest) {
        super(1, "https://www.rechargeapi.example/mRechargeWSA/service.asmx", responseListener, errorListener);
        this.requestType = requestType;
        this.requestBody = resendPinRequest;
    }

    public RechargeRequest(AgentBankListCallback callback, ResponseDispatcher errorListener, String balanceRequest) {
        super(1, "https://www.rechargeapi.example/mRechargeWSA/service.asmx/ForgotPassword", callback, errorListener);
        requestType = 6;
        requestBody = balanceRequest;
    }

    /**
     * Takes any URL, so the same body rules apply to endpoints outside this class.
     */
    public RechargeRequest(String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String body, int type) {
        super(1, url, responseListener, errorListener);
        requestType = type;
        requestBody = body;
    }
}
