package com.pelrelor.merchant;

import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class PhoneHintCallback implements androidx.activity.result.b, OnSuccessListener {
    public final LoginActivity activity;

    public PhoneHintCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void a(Object obj) {
        androidx.activity.result.a result = (androidx.activity.result.a) obj;
        Cursor cursor = LoginActivity.userInfoCursor;
        LoginActivity loginActivity = this.activity;
        if (result.a != -1) {
            return;
        }
        Intent intent = result.b;
        if (intent == null) {
            return;
        }
        try {
            String phoneNumberFromIntent = Identity.getSignInClient(loginActivity).getPhoneNumberFromIntent(intent);
            if (phoneNumberFromIntent != null) {
                // keep digits only, then the last 10 of them
                phoneNumberFromIntent = phoneNumberFromIntent.replaceAll("\\D", "");
                if (phoneNumberFromIntent.length() > 10) {
                    phoneNumberFromIntent = phoneNumberFromIntent.substring(phoneNumberFromIntent.length() - 10);
                }
            } else {
                phoneNumberFromIntent = "";
            }
            loginActivity.usernameField.setText("" + phoneNumberFromIntent);
        } catch (Exception e) {
            Log.e("PhoneHint", "Failed to get number", e);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        PendingIntent pendingIntent = (PendingIntent) obj;
        Cursor cursor = LoginActivity.userInfoCursor;
        LoginActivity loginActivity = this.activity;
        try {
            loginActivity.activityLauncher.a(new androidx.activity.result.k(pendingIntent.getIntentSender(), null, 0, 0));
        } catch (Exception e) {
            Log.e("PhoneHint", "Launching intent failed", e);
        }
    }
}
