/*
 * Reacts to a biometric prompt on LoginActivity. An error or a failed attempt shows a short toast
 * and clears enrollmentPrompted. Success sets enrollmentPrompted, copies the username and password
 * fields into the activity and starts doLogin. The skipFieldCheck flag, fixed at construction,
 * decides whether empty fields can block that login.
 */
package com.pelrelor.merchant;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;

public final class BiometricLoginCallback extends BiometricPrompt.AuthenticationCallback {

    public final LoginActivity activity;
    public final boolean skipFieldCheck;
    
    public BiometricLoginCallback(LoginActivity activity, boolean skipFieldCheck){
        this.activity = activity;
        this.skipFieldCheck = skipFieldCheck;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence erText) {
        Toast.makeText(activity, "Authentication failed, " + erText, Toast.LENGTH_SHORT).show();
        activity.enrollmentPrompted = false;
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(activity,
                "Authentication failed, please try again", Toast.LENGTH_SHORT).show();
        activity.enrollmentPrompted = false;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        activity.enrollmentPrompted = true;
        // Both fields are read again on success, so doLogin works from the text as it is at that
        // moment.
        activity.userId = activity.usernameField.getText().toString();
        activity.password = activity.passwordField.getText().toString();

        // When skipFieldCheck is true, login proceeds even if either field is empty. Otherwise an
        // empty userId or password shows an error dialog and no login starts.
        if(skipFieldCheck) {
            activity.doLogin();
            return;
        }

        if (activity.userId.isEmpty() || activity.password.isEmpty()) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Invalid Login OR Password");
        } else {
            activity.doLogin();
        }
    }
}
