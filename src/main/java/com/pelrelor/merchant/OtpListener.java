/*
 * Takes SMS text from MySMSBroadcastReceiver for LoginActivity, pulls out the first run of six
 * digits and passes it to the UI thread. Messages without such a run, and read timeouts, are only
 * logged.
 */
package com.pelrelor.merchant;

import android.util.Log;

import com.pelrelor.merchant.receiver.MySMSBroadcastReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpListener implements MySMSBroadcastReceiver.OTPReceiveListener {
    public final LoginActivity activity;

    public OtpListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onOTPReceived(String str) {
        // The empty alternative in (|^) lets a match start anywhere. So "Code 1234567" yields
        // "123456", the first six digits of the longer run.
        Matcher matcher = Pattern.compile("(|^)\\d{6}").matcher(str);
        if (matcher.find()) {
            String group = matcher.group(0);
            this.activity.runOnUiThread(new com.google.firebase.messaging.j(2, this, group));
        } else {
            Log.e("OTP", "OTP not found in message: " + str);
        }
    }

    @Override
    public final void onOTPTimeOut() {
        Log.e("OTP", "OTP Read Timeout");
    }
}
