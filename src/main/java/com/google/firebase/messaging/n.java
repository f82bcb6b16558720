package com.google.firebase.messaging;

import com.nornenix.awesomedialoglibrary.interfaces.ActionCallback;

/**
 * App code, not part of Firebase Messaging: the confirm buttons of the NP module's dialogs. kind
 * picks what a click does and target is the screen the dialog was shown on.
 */
public final class n implements ActionCallback {
    public final int kind;
    public final Object target;

    public n(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            // Kind 5 (AEPS transaction) and kind 6 (IP credit card bill) confirm what the screen
            // shows; the screen sends its request from its own confirm button.
            default:
                return;
        }
    }
}
