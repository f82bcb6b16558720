/*
 * Click wrapper that closes an AlertDialog and then passes the same click on to another listener.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int variant;
    public final AlertDialog dialog;
    public final View.OnClickListener listener;

    public DialogDismissClickListener(AlertDialog dialog, View.OnClickListener listener, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        // Every variant value, 0 or otherwise, dismisses first and then forwards the clicked view,
        // so the wrapped listener runs with the dialog already closed.
        switch (variant) {
            case 0:
                dialog.dismiss();
                listener.onClick(it);
                break;
            default:
                dialog.dismiss();
                listener.onClick(it);
                break;
        }
    }
}
