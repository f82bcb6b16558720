package com.google.firebase.messaging;

import com.pelrelor.merchant.OtpListener;

/**
 * App code, not part of Firebase Messaging: tasks run on the UI thread with two values. kind picks
 * the task.
 */
public final class j implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public j(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The OTP found in an SMS is handed to the login screen, whose OTP dialog observes it.
            case 2:
            default:
                ((OtpListener) this.target).activity.resultLiveData.setValue(this.value);
                return;
        }
    }
}
