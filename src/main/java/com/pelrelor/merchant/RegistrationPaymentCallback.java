/*
 * Receives the outcome of the member registration started by RegistrationClickListener and updates
 * the Registration screen reached through that listener. It first turns the submit button back on,
 * then reads the result from okhttp3.internal.platform.d rather than from the response string.
 * When o_2 is "0" it shows f_2 in an alert and dispatches a follow-up request; otherwise it shows
 * f_2 as an error.
 */
package com.pelrelor.merchant;

import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

public final class RegistrationPaymentCallback implements StringCallback {
    public final RegistrationClickListener owner;

    public RegistrationPaymentCallback(RegistrationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run(String response) {
        Registration registration = owner.registration;

        registration.submitButton.setEnabled(true);
        // Only the exact text "0" takes this path, and any other value is shown as an error.
        if (okhttp3.internal.platform.d.o_2.equals("0")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(registration, StyleIds.MyAlertDialogTheme);
            alertDialog.setTitle(StringResourceIds.app_name);
            alertDialog.setMessage(okhttp3.internal.platform.d.f_2);
            alertDialog.setPositiveButton("OK", new androidx.biometric.v(this, 21));
            alertDialog.show();
            // On the registration's own reply, the member list is fetched again.
            try {
                // The alert is already showing when this runs. When offline, a connection message
                // appears and no request is sent.
                if (BasePage.isNetworkConnected(registration)) {
                    RequestTask objAPI = new RequestTask(registration, new ChoiceListener(1));
                    objAPI.dispatchRequest();
                } else {
                    String stringMessage = registration.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showToastDialog(DrawableIds.error, registration, stringMessage);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        } else {

            BasePage.showToastDialog(DrawableIds.error, registration, okhttp3.internal.platform.d.f_2);

        }
    }
}
