/*
 * Click listener that dismisses its AlertDialog when the view is tapped. The stored action code
 * never changes the outcome, because every case, including values outside 0 to 3, calls dismiss
 * and returns.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog alertDialog, int i) {
        this.action = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
