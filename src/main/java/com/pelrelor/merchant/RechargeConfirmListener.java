/*
 * Handles the two buttons of the recharge confirmation built by PrepaidClickHandler, and each
 * action first makes the fetch button clickable again. Action 0 parses the amount text as a
 * double, then hands mobile, amount, operatorCode, the MobileRecharge label and
 * BaseActivity.mainTitle to the Prepaid screen. Any other action only re-enables the button.
 */
package com.pelrelor.merchant;

import android.view.View;

public final class RechargeConfirmListener implements View.OnClickListener {
    public final int action;
    public final PrepaidClickHandler parent;

    public RechargeConfirmListener(PrepaidClickHandler parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                PrepaidClickHandler prepaidClickHandler = this.parent;
                prepaidClickHandler.prepaidScreen.fetchButton.setClickable(true);
                // showPaymentOptions is used only when l.M exceeds l.N and d.x_2 is "1"; every
                // other case goes to sendPayment with the same arguments. For example, l.M = 5,
                // l.N = 3 and d.x_2 = "0" still ends in sendPayment.
                if (okhttp3.internal.platform.l.M > okhttp3.internal.platform.l.N) {
                    if (okhttp3.internal.platform.d.x_2.equals("1")) {
                        prepaidClickHandler.prepaidScreen.showPaymentOptions(prepaidClickHandler.prepaidScreen, prepaidClickHandler.prepaidScreen.mobileField.getText().toString(), Double.parseDouble(prepaidClickHandler.prepaidScreen.amountField.getText().toString()), prepaidClickHandler.prepaidScreen.operatorCode, "MobileRecharge", BaseActivity.mainTitle);
                        return;
                    } else {
                        prepaidClickHandler.prepaidScreen.sendPayment(prepaidClickHandler.prepaidScreen, prepaidClickHandler.prepaidScreen.mobileField.getText().toString(), Double.parseDouble(prepaidClickHandler.prepaidScreen.amountField.getText().toString()), prepaidClickHandler.prepaidScreen.operatorCode, "MobileRecharge", BaseActivity.mainTitle);
                        return;
                    }
                }
                prepaidClickHandler.prepaidScreen.sendPayment(prepaidClickHandler.prepaidScreen, prepaidClickHandler.prepaidScreen.mobileField.getText().toString(), Double.parseDouble(prepaidClickHandler.prepaidScreen.amountField.getText().toString()), prepaidClickHandler.prepaidScreen.operatorCode, "MobileRecharge", BaseActivity.mainTitle);
                return;
            default:
                this.parent.prepaidScreen.fetchButton.setClickable(true);
                return;
        }
    }
}
