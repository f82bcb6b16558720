package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;

// import com.payu.custombrowser.Bank;

/**
 * Dismiss callback shared by several dialogs; type selects how target is cast, so a mismatched
 * type and target fails with a ClassCastException.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0:
                QrPaymentDialog payDialog = (QrPaymentDialog) target;

                // Both timers are cancelled on dismiss so neither polling nor the countdown keeps
                // running after the dialog is gone.
                if (payDialog.reconTimer != null) {
                    payDialog.reconTimer.cancel();
                }

                if (payDialog.pollTimer != null) {
                    payDialog.pollTimer.cancel();
                }
                break;

            default:
                // PayU custom-browser Bank code merged here by the obfuscator; nothing in the app
                // constructs this listener with a type other than 0.
                // Bank.p0((Bank) target, dialog);
                break;

        }
    }
}
