package com.example.commonutils;

import android.app.Dialog;
import android.view.View;

import com.nornenix.NPEditeProfile;

/**
 * Dismisses a dialog when the OnClickListener fires; mode 3 and above hand the click to the PayU dialog helper.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * Modes 0, 1 and 2 only dismiss. Every other value goes to the helper, including negative
     * values, not just 3 and above.
     */
    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                {
                    // The read value is never used. Mode 2 behaves like modes 0 and 1.
                    int state = NPEditeProfile.DEFAULT_FLAG;
                    dialog.dismiss();
                    return;
                }
            default:
                // Here the dialog is not dismissed directly. The dialog and the clicked view are
                // passed as they are.
                // PayU checkout UI library code (its custom views' dialog click); nothing in the app
                // constructs this listener with a mode other than 1 or 2.
                // com.payu.ui.view.customViews.c.a(dialog, v);
                // return;
                throw new UnsupportedOperationException("PayU custom view dialog click: not in the served PayU checkout UI");
        }
    }
}
