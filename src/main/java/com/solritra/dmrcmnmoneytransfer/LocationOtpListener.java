/*
 * Serves DMRCMNBMTSend in two roles. As the location callback it stores a fix as strings in static
 * fields of d and then calls d() on the screen's locationHelper. As a request listener it handles
 * the customer OTP reply: STCODE 0 enables the send button, and any reply that parses fills the
 * OTP field and toasts STMSG.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;

import okhttp3.internal.platform.d;

import org.json.JSONObject;

// Used both as the location callback and as the StringRequestListener for the customer OTP request.
public final class LocationOtpListener implements StringRequestListener, com.dmgdesignuk.locationutils.easylocationutility.c {
    public final DMRCMNBMTSend screen;

    public LocationOtpListener(DMRCMNBMTSend screen) {
        this.screen = screen;
    }

    @Override
    public void a(Location location) {
        // The latitude, longitude and accuracy strings written here are later read into the LT, LG
        // and GAC tags of the request that ResendOtpListener builds.
        d.V   = String.valueOf(location.getLatitude());
        d.W  = String.valueOf(location.getLongitude());
        d.X_2 = String.valueOf(location.getAccuracy());
        screen.locationHelper.d();
    }

    @Override
    public void onError(ANError anError) {
        // A non-zero code means the server answered, so its code and body are logged too;
        // afterwards the common error dialog is shown.
        if (anError.getErrorCode() != 0) {
            LogHelper.logErrorCode("onError errorCode : ", anError, screen.logTag);
            LogHelper.logErrorBodyTo("onError errorBody : ", anError, screen.logTag);
            LogHelper.logErrorTo("onError errorDetail : ", anError, screen.logTag);
        } else {
            LogHelper.logErrorTo("onError errorDetail : ", anError, screen.logTag);
        }
        BasePage.dismissProgress();
        DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(StringResourceIds.common_error));
    }

    @Override
    public void onResponse(String response) {
        Log.d(screen.logTag, response);
        if (response.isEmpty()) {
            return;
        }
        try {
            // Unlike IndexedResponseListener, progress is dismissed before any parsing, once the
            // reply is known to be non-empty.
            BasePage.dismissProgress();
            String xmlBody = response.substring(response.indexOf("{"),response.lastIndexOf("}") + 1);
            JSONObject xmlJSONObj = new JSONObject(xmlBody);
            Log.d(screen.logTag, xmlJSONObj + "");
            JSONObject mrResp = xmlJSONObj.getJSONObject("MRRESP");

            // A non-zero STCODE leaves the send button as it was, but the OTP and toast steps
            // below still run.
            if (mrResp.getInt("STCODE") == 0) {
                screen.sendButton.setEnabled(true);
            }
            // Defaulting to an empty string means a reply without OTP clears whatever was typed
            // into the field.
            String otpValue="";
            if (mrResp.has("OTP")) {
                otpValue = mrResp.getString("OTP");
            }
            screen.senderOtpInput.setText(otpValue);
            Toast.makeText(screen, mrResp.getString("STMSG"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(StringResourceIds.common_error));
        }
    }
}
