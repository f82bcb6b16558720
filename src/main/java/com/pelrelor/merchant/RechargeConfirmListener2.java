/*
 * Handles the two buttons of the confirmation dialog built by RechargeClickListener. For CONFIRM
 * (which 0) it disables and dismisses the dialog, then starts payment with the mobile number, the
 * amount as a double, pendingValue, "MobileRecharge" and BaseActivity.mainTitle. For CANCEL it
 * makes the recharge button clickable again and dismisses the dialog.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class RechargeConfirmListener2 implements DialogInterface.OnClickListener {
    public final int which;
    public final RechargeClickListener parent;

    public RechargeConfirmListener2(RechargeClickListener parent, int which) {
        this.which = which;
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0:
                ((AlertDialog) dialog).getButton(-1).setClickable(false);
                dialog.dismiss();
                // showPaymentOptions runs only when l.M is greater than l.N and d.x_2 equals "1";
                // every other case calls sendPayment with the same arguments.
                if (okhttp3.internal.platform.l.M > okhttp3.internal.platform.l.N) {
                    if (okhttp3.internal.platform.d.x_2.equals("1")) {
                        // The amount text already passed the integer check in
                        // RechargeClickListener, so "100" parses here as 100.0.
                        parent.recharge.showPaymentOptions(parent.recharge, parent.recharge.mobileInput.getText().toString(), Double.parseDouble(parent.recharge.amountText.getText().toString()), parent.recharge.pendingValue, "MobileRecharge", BaseActivity.mainTitle);
                        return;
                    } else {
                        parent.recharge.sendPayment(parent.recharge, parent.recharge.mobileInput.getText().toString(), Double.parseDouble(parent.recharge.amountText.getText().toString()), parent.recharge.pendingValue, "MobileRecharge", BaseActivity.mainTitle);
                        return;
                    }
                } else {
                    parent.recharge.sendPayment(parent.recharge, parent.recharge.mobileInput.getText().toString(), Double.parseDouble(parent.recharge.amountText.getText().toString()), parent.recharge.pendingValue, "MobileRecharge", BaseActivity.mainTitle);
                    return;
                }
            default:
                parent.recharge.rechargeButton.setClickable(true);
                dialog.dismiss();
        }
    }
}
