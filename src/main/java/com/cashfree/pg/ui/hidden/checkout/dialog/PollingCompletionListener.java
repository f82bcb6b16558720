/*
 * Polling callback for the QR dialog's payment check: on completion it hands a runnable built from
 * itself and the payment to runOnUIThread, while fail and pending results trigger nothing, leaving
 * the dialog's countdown as the other way the wait ends.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class PollingCompletionListener implements PaymentVerificationDAO.PollingListener {
    public final QrPaymentDialog dialog;
    public final CFDropCheckoutPayment payment;

    public PollingCompletionListener(QrPaymentDialog dialog, CFDropCheckoutPayment payment) {
        this.dialog = dialog;
        this.payment = payment;
    }

    @Override
    public final void onComplete() {

        ThreadUtil.runOnUIThread(new androidx.activity.r(20, this, payment));
    }

    @Override
    public final void onFail() {

    }

    @Override
    public final void onPending() {

    }
}
