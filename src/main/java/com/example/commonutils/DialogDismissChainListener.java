/*
 * Click listener that dismisses the stored dialog and then passes the same view to the inner
 * listener, so that listener always runs after dismissal; mode 0 and every unlisted mode behave
 * identically.
 */
package com.example.commonutils;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog then delegates to an inner click listener.
 */
public final class DialogDismissChainListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final View.OnClickListener inner;

    public DialogDismissChainListener(Dialog dialog, View.OnClickListener inner, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.inner = inner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                {
                    dialog.dismiss();
                    View.OnClickListener inner = this.inner;
                    if (inner != null) {
                        inner.onClick(v);
                    }
                    return;
                }
            // Mode 1 calls inner without a null check, so it needs a non-null inner; a null one
            // throws NullPointerException after the dialog is already dismissed.
            case 1:
                dialog.dismiss();
                this.inner.onClick(v);
                return;
            default:
                {
                    dialog.dismiss();
                    View.OnClickListener inner = this.inner;
                    if (inner != null) {
                        inner.onClick(v);
                    }
                    return;
                }
        }
    }
}
