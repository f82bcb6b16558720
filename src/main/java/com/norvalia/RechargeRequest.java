package com.norvalia;

import com.nornenix.AgentBankListCallback;
import com.nornenix.ApiResponseHandler;
import com.nornenix.ResponseDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * All constructors send POST (method 1); requestType decides whether the body is form parameters
 * or raw SOAP.
 */
public final class RechargeRequest extends com.android.volley.toolbox.g {
    public final int requestType;
    public final String requestBody;

    public RechargeRequest(com.android.volley.q errorListener, com.android.volley.p responseListener, String reportType, int requestType, boolean otherService) {
        super(1, responseListener, errorListener, "https://www.rechargeapi.example/mRechargeWSA/OtherService.asmx");
        this.requestType = requestType;
        this.requestBody = reportType;
    }

    /**
     * Type 7 wraps the OTP in an MRREQ VOTP envelope built in getParams.
     */
    public RechargeRequest(ApiResponseHandler errorListener, AgentBankListCallback responseListener, String otp) {
        super(1, responseListener, errorListener, "https://www.rechargeapi.example/mRechargeWSA/service.asmx/ValidateOTP");
        this.requestType = 7;
        this.requestBody = otp;
    }

    @Override
    public Map<String, String> getParams() throws com.android.volley.a {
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
                // The OTP goes last, just before the closing OTP and MRREQ tags.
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
    public  byte[] getBody() {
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
                return requestBody.getBytes();
            default:
                return super.getBody();
        }
    }

    /**
     * Logout request; sent as type 3 form data.
     */
    public RechargeRequest(ResponseDispatcher dispatcher, androidx.core.hardware.fingerprint.b listener, String logoutRequest) {
        super(1, listener, dispatcher, "https://www.rechargeapi.example/mRechargeWSA/service.asmx/DoLogout");
        this.requestType = 3;
        this.requestBody = logoutRequest;
    }

    public RechargeRequest(int requestType, com.android.volley.p responseListener, com.android.volley.q errorListener, String resendPinRequest) {
        super(1, responseListener, errorListener, "https://www.rechargeapi.example/mRechargeWSA/service.asmx");
        this.requestType = requestType;
        this.requestBody = resendPinRequest;
    }

    /**
     * Note the argument order: the first parameter becomes the error listener and the second the
     * response listener.
     */
    public RechargeRequest(AgentBankListCallback callback, ResponseDispatcher errorListener, String balanceRequest) {
        super(1, errorListener, callback, "https://www.rechargeapi.example/mRechargeWSA/service.asmx/ForgotPassword");
        requestType = 6;
        requestBody = balanceRequest;
    }

    public RechargeRequest(String url, com.android.volley.q errorListener, com.android.volley.p responseListener, String body, int type) {
        super(1, responseListener, errorListener, url);
        requestType = type;
        requestBody = body;
    }
}
