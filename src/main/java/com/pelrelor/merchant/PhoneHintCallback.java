/*
 * Runs the phone number hint flow for LoginActivity in two steps. onSuccess receives the hint
 * PendingIntent and launches it through the activity's activityLauncher. onActivityResult reads
 * the chosen number from the returned intent, keeps only its digits and puts it in the username
 * field. Failures in either step are logged and otherwise ignored.
 */
package com.pelrelor.merchant;

import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class PhoneHintCallback implements ActivityResultCallback<ActivityResult>, OnSuccessListener<PendingIntent> {
    public final LoginActivity activity;

    public PhoneHintCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Cursor cursor = LoginActivity.userInfoCursor;
        LoginActivity loginActivity = this.activity;
        // -1 is Activity.RESULT_OK. A cancelled picker, or a result without data, leaves the
        // username field untouched.
        if (result.getResultCode() != -1) {
            return;
        }
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        try {
            String phoneNumberFromIntent = Identity.getSignInClient(loginActivity).getPhoneNumberFromIntent(intent);
            if (phoneNumberFromIntent != null) {
                // keep digits only, then the last 10 of them
                phoneNumberFromIntent = phoneNumberFromIntent.replaceAll("\\D", "");
                // For example, "+1 (555) 010-2233" becomes "15550102233", which has eleven digits,
                // and then "5550102233". A number of ten digits or fewer is kept whole.
                if (phoneNumberFromIntent.length() > 10) {
                    phoneNumberFromIntent = phoneNumberFromIntent.substring(phoneNumberFromIntent.length() - 10);
                }
            } else {
                // A null number clears the username field instead of leaving its old text.
                phoneNumberFromIntent = "";
            }
            loginActivity.usernameField.setText("" + phoneNumberFromIntent);
        } catch (Exception e) {
            Log.e("PhoneHint", "Failed to get number", e);
        }
    }

    @Override
    public final void onSuccess(PendingIntent pendingIntent) {
        Cursor cursor = LoginActivity.userInfoCursor;
        LoginActivity loginActivity = this.activity;
        try {
            // The IntentSender from the PendingIntent is wrapped in an IntentSenderRequest, the
            // input type activityLauncher accepts.
            loginActivity.activityLauncher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
        } catch (Exception e) {
            Log.e("PhoneHint", "Launching intent failed", e);
        }
    }
}
