// Stand-in for PayU Checkout Pro (in.payu:payu-checkout-pro; the served version lacks this class,
// com.payu.checkoutpro.utils.i): the closed loop wallet helper. A click on its button ends the
// payment unpaid: the merchant's listener hears it was cancelled.
package com.payu.checkoutpro.utils;

import android.view.View;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

public class i {
    /** True once the helper's payment has ended. */
    public boolean finished;

    /** A click on the helper's button: the payment ends cancelled. */
    public static void a(PayUCheckoutProConfig config, i helper, BaseTransactionListener listener, View view) {
        if (helper.finished) {
            return;
        }
        helper.finished = true;
        if (listener != null) {
            listener.onPaymentCancel();
        }
    }
}
