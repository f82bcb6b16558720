/*
 * Touch handlers for three screens, chosen by action. On LoginActivity they either toggle the
 * password field's visibility from its trailing icon or start the phone number hint flow. On
 * CheckOperator they open the contact picker from the mobile field's trailing icon. Returning true
 * consumes the touch; returning false lets the view handle it normally, for example placing the
 * cursor.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;

public final class DrawableTouchListener implements View.OnTouchListener {
    public final int action;
    public final AppCompatActivity activity;

    public DrawableTouchListener(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (action) {
            case 0:
                // touching the right drawable shows the password while pressed
                if (motionEvent.getAction() == 1) {
                    LoginActivity loginActivity = (LoginActivity) this.activity;
                    // A touch counts as on the right compound drawable (index 2) when rawX is at
                    // least the field's right edge minus the icon width; a right edge of 1000 and
                    // a 60 px icon accept x from 940. On ACTION_UP (1) the type goes back to 129,
                    // a masked text password.
                    if (motionEvent.getRawX() >= loginActivity.passwordField.getRight() - loginActivity.passwordField.getCompoundDrawables()[2].getBounds().width()) {
                        loginActivity.passwordField.setInputType(129);
                        return true;
                    }
                }
                if (motionEvent.getAction() == 0) {
                    LoginActivity loginActivity2 = (LoginActivity) this.activity;
                    if (motionEvent.getRawX() >= loginActivity2.passwordField.getRight() - loginActivity2.passwordField.getCompoundDrawables()[2].getBounds().width()) {
                        // On ACTION_DOWN (0), input type 1 is plain text, so the password is
                        // readable only while the finger stays down.
                        loginActivity2.passwordField.setInputType(1);
                        return true;
                    }
                }
                break;
            case 1:
                if (motionEvent.getAction() == 1) {
                    Cursor cursor = LoginActivity.userInfoCursor;
                    LoginActivity loginActivity3 = (LoginActivity) this.activity;
                    GetPhoneNumberHintIntentRequest phoneNumberHintRequest = GetPhoneNumberHintIntentRequest.builder().build();
                    // The hint request's PendingIntent goes to PhoneHintCallback, which launches
                    // it; the chosen number arrives through that class's onActivityResult.
                    Identity.getSignInClient(loginActivity3).getPhoneNumberHintIntent(phoneNumberHintRequest).addOnSuccessListener(new PhoneHintCallback(loginActivity3)).addOnFailureListener(new com.google.firebase.messaging.p(6));
                }
                // true is returned for every event, including ACTION_DOWN, so the field never
                // handles these touches itself and the hint opens only on release.
                return true;
            default:
                if (motionEvent.getAction() == 1) {
                    CheckOperator checkOperator = (CheckOperator) this.activity;
                    if (motionEvent.getRawX() >= checkOperator.mobileInput.getRight() - checkOperator.mobileInput.getCompoundDrawables()[2].getBounds().width()) {
                        // The pick intent is limited to phone entries, and request code 3 lets
                        // CheckOperator recognise the returned result.
                        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                        intent.setType("vnd.android.cursor.dir/phone_v2");
                        checkOperator.startActivityForResult(intent, 3);
                        return true;
                    }
                }
                break;
        }
        return false;
    }
}
