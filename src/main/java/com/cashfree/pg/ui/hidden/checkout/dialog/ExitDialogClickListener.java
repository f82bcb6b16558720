/*
 * Handles clicks on the exit dialog's buttons: action 0 dismisses the dialog, and any other action
 * runs the dialog's callback first and then dismisses.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ExitDialog dialog;

    public ExitDialogClickListener(ExitDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            // Any action except 0 counts as confirming.
            default:
                ExitDialog exitDialog = dialog;
                exitDialog.callback.a();
                dialog.dismiss();
                break;
        }
    }

}
