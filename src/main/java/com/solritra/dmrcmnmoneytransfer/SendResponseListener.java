/*
 * Receives the string reply to the Aadhaar OTP SOAP call posted from
 * AadhaarPanVerifyClickListener. Both callbacks dismiss the progress shown before sending. A
 * failure or an unreadable reply shows an error dialog on the page, while status 0 runs loader.g()
 * and opens the OTP dialog for the stored verifyType.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.util.Log;

import com.airbnb.lottie.network.c;
import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONObject;

public final class SendResponseListener implements StringRequestListener {

    public final com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend sendPage;
    public final c loader;
    public final com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend.VerificationType verifyType;

    public SendResponseListener(
            DMRCMNBMTSend sendPage,
            c loader,
            DMRCMNBMTSend.VerificationType verifyType) {
        this.sendPage = sendPage;
        this.loader = loader;
        this.verifyType = verifyType;
    }

    @Override
    public final void onError(ANError error) {
        int code = error.getErrorCode();
        // Non-zero codes also log the code and body; code 0 logs only the error detail.
        if (code != 0) {
            LogHelper.logErrorCode("onError errorCode : ", error, sendPage.logTag);
            LogHelper.logErrorBodyTo("onError errorBody : ", error, sendPage.logTag);
            LogHelper.logErrorTo("onError errorDetail : ", error, sendPage.logTag);
        } else {
            LogHelper.logErrorTo("onError errorDetail : ", error, sendPage.logTag);
        }
        BasePage.dismissProgress();
        com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage page = sendPage.basePageHelper;
        DMRCMNBasePage.showErrorDialog(sendPage, sendPage.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
    }

    @Override
    public final void onResponse(String response) {
        Log.d(sendPage.logTag, response);
        // An empty reply only dismisses progress and returns, with no dialog.
        boolean hasResponse = !response.isEmpty();
        BasePage.dismissProgress();
        if (!hasResponse) return;
        // The slice below runs from the first "{" to the last "}". With no "{", indexOf gives -1
        // and substring throws, so the catch shows the generic error.
        try {
            // The JSON payload is embedded inside the SOAP response text.
            String xmlPart = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject jsonObject = new JSONObject(xmlPart).getJSONObject("MRRESP");
            int statusCode = jsonObject.getInt("STCODE");
            // STCODE 0 is success; any other code shows the server's STMSG text instead.
            if (statusCode == 0) {
                loader.g();
                sendPage.showAadhaarOtpDialog(verifyType);
                return;
            }
            DMRCMNBasePage page = sendPage.basePageHelper;
            DMRCMNBasePage.showErrorDialog(sendPage, jsonObject.getString("STMSG"));
        } catch (Exception ex) {
            ex.printStackTrace();
            DMRCMNBasePage page = sendPage.basePageHelper;
            DMRCMNBasePage.showErrorDialog(sendPage, sendPage.getResources().getString(com.example.commonutils.StringResourceIds.common_error));
            BasePage.dismissProgress();
        }
    }
}
