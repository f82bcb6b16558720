package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;

/**
 * App code, not part of Firebase Messaging: listeners that need no object to work on. kind picks
 * what a call does.
 */
public final class p implements OnSuccessListener, OnFailureListener, ActionCallback {
    public final int kind;

    public p(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5: the button of a dialog that only tells something; the dialog closes itself.
     */
    @Override
    public final void onConfirm() {
    }

    /**
     * Kind 7: the SMS retriever has started listening for the OTP message.
     */
    @Override
    public final void onSuccess(Object result) {
        Log.d("SmsRetriever", "SMS retriever started");
    }

    /**
     * Kind 8: the SMS retriever could not start, so the OTP has to be typed in.
     */
    @Override
    public final void onFailure(Exception e) {
        Log.e("SmsRetriever", "SMS retriever failed to start", e);
    }
}
