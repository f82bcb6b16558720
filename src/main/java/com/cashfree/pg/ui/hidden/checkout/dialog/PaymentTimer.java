/*
 * Countdown shown on the QR dialog: each tick writes the remaining time as mm:ss, and on finish it
 * shows 00:00, reports failure through the dialog's listener and dismisses the dialog.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.CountDownTimer;

import java.util.Locale;

public final class PaymentTimer extends CountDownTimer {


    public final QrPaymentDialog owner;

    public PaymentTimer(QrPaymentDialog owner, long pollingTime, long interval) {

        super(pollingTime, interval);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {

        QrPaymentDialog owner = this.owner;
        owner.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        this.owner.listener.onPVFailed();
        this.owner.dismiss();

    }

    @Override
    public final void onTick(long millisUntilFinished) {

        // Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as "02:05".
        int minutes = (int) (millisUntilFinished / 60000L);
        int seconds = (int) (millisUntilFinished / 1000L % 60L);
        owner.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
    }
}
