/*
 * Broadcast receiver that, on every broadcast, asks Firebase Messaging for the current
 * registration token. When the token task finishes, it hands the receiver, context and intent to a
 * completion listener.
 */
package com.pelrelor.merchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshReceiver extends BroadcastReceiver {
    public final BaseActivity activity;

    public TokenRefreshReceiver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getToken returns a Task, so onReceive returns at once and the listener runs once the
        // task completes.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.cashfree.pg.image_caching.b(this, context, intent, 23));
    }
}
