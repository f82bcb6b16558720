package com.solritra.dmrcmnmoneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;

import org.json.JSONObject;

// Handles the reply to DMRCMNAddRecipient.generateOtp (DMRCMN_GenerateOTP). On success the OTP
// reference is kept for verifyBeneficiary; a first request opens the verify dialog, a resend only
// shows the server's message.
public final class GenerateOtpListener implements StringRequestListener {
    public final DMRCMNAddRecipient recipient;
    public final boolean isResend;

    public GenerateOtpListener(DMRCMNAddRecipient recipient, boolean isResend) {
        this.recipient = recipient;
        this.isResend = isResend;
    }

    @Override
    public void onResponse(String response) {
        Log.d(recipient.screenTag, response);
        BasePage.dismissProgress();
        try {
            JSONObject mainObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
            JSONObject mrResp = mainObject.getJSONObject("MRRESP");
            if (mrResp.getInt("STCODE") == 0) {
                recipient.otpReference = mrResp.getString("OTPREF");
                if (isResend) {
                    DMRCMNBasePage.showMessage(recipient, mrResp.getString("STMSG"));
                } else {
                    recipient.showVerifyDialog();
                }
            } else {
                DMRCMNBasePage.showErrorDialog(recipient, mrResp.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public void onError(ANError anError) {
        if (anError.getErrorCode() != 0) {
            LogHelper.logErrorCode("onError errorCode : ", anError, recipient.screenTag);
            LogHelper.logErrorBodyTo("onError errorBody : ", anError, recipient.screenTag);
            LogHelper.logErrorTo("onError errorDetail : ", anError, recipient.screenTag);
        } else {
            LogHelper.logErrorTo("onError errorDetail : ", anError, recipient.screenTag);
        }
        BasePage.dismissProgress();
        DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(StringResourceIds.common_error));
    }
}
