/*
 * Handles taps in the DTH recharge pay flow. Mode 0 re-enables the pay button and reads the mobile
 * number and amount from the DTH screen. It passes them to showPaymentOptions or to sendPayment,
 * then schedules a delayed task. Any other mode only re-enables the pay button.
 */
package com.pelrelor.merchant;

import android.os.Handler;
import android.view.View;

public final class DthRechargeClickListener implements View.OnClickListener {
    public final int mode;
    public final DthClickListener owner;

    /**
     * The mode fixed here picks the branch onClick takes: 0 runs the payment, and any other value
     * falls to the default case.
     */
    public DthRechargeClickListener(DthClickListener dthClickListener, int i) {
        this.mode = i;
        this.owner = dthClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        DthClickListener dthClickListener = this.owner;
        switch (i) {
            case 0:
                dthClickListener.target.payButton.setClickable(true);
                // Payment options are offered only when l.M is greater than l.N and d.x_2 is
                // exactly "1". Every other case, including l.M equal to l.N, goes straight to
                // sendPayment.
                if (okhttp3.internal.platform.l.M > okhttp3.internal.platform.l.N) {
                    if (okhttp3.internal.platform.d.x_2.equals("1")) {
                        DTH dth = dthClickListener.target;
                        // Double.parseDouble throws NumberFormatException if the amount text is
                        // empty or not numeric, and then no payment call is made and the delayed
                        // task is not posted.
                        dth.showPaymentOptions(dth, dth.mobileField.getText().toString(), Double.parseDouble(dthClickListener.target.amountField.getText().toString()), dthClickListener.target.amountValue, "DTHRecharge", BaseActivity.mainTitle);
                    } else {
                        DTH dth2 = dthClickListener.target;
                        dth2.sendPayment(dth2, dth2.mobileField.getText().toString(), Double.parseDouble(dthClickListener.target.amountField.getText().toString()), dthClickListener.target.amountValue, "DTHRecharge", BaseActivity.mainTitle);
                    }
                } else {
                    DTH dth3 = dthClickListener.target;
                    dth3.sendPayment(dth3, dth3.mobileField.getText().toString(), Double.parseDouble(dthClickListener.target.amountField.getText().toString()), dthClickListener.target.amountValue, "DTHRecharge", BaseActivity.mainTitle);
                }
                // Handler() binds to the looper of the calling thread, here the UI thread, and
                // runs the m(2) task 15000 ms (15 seconds) after the payment call returns.
                new Handler().postDelayed(new androidx.emoji2.text.m(2), 15000L);
                return;
            default:
                dthClickListener.target.payButton.setClickable(true);
                return;
        }
    }
}
