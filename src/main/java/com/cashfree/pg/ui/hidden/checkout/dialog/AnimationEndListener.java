/*
 * Animator listener that, once an animation ends, schedules a runnable built from itself and the
 * held payment on the QR dialog's success view.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final QrPaymentDialog dialog;
    public final CFDropCheckoutPayment payment;

    public AnimationEndListener(QrPaymentDialog dialog, CFDropCheckoutPayment payment) {
        this.dialog = dialog;
        this.payment = payment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Posting through the view delays the runnable by 1000 ms on that view's message queue.
        dialog.successView.postDelayed(new androidx.activity.r(19, this, payment), 1000L);
    }
}
