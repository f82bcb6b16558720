// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its payment service. No gateway is reachable here: every payment ends cancelled (unpaid) and is reported so to the registered callback; only a test's own call to setTestOutcome makes the next payment report verified.
package com.cashfree.pg.core.api;

import android.content.Context;

import com.cashfree.pg.api.ApiConfig;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.ThreadUtil;

public final class CFCorePaymentGatewayService {
    private static final CFCorePaymentGatewayService INSTANCE = new CFCorePaymentGatewayService();
    private CFCheckoutResponseCallback checkoutCallback;
    private Boolean testOutcomePaid;

    private CFCorePaymentGatewayService() {
    }

    public static CFCorePaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        if (callback == null) {
            throw new CFException("callback is null");
        }
        this.checkoutCallback = callback;
    }

    public CFCheckoutResponseCallback getCheckoutCallback() {
        return checkoutCallback;
    }

    /** For tests only: the next payment ends verified (true) or cancelled (false). */
    public void setTestOutcome(boolean paid) {
        this.testOutcomePaid = paid;
    }

    public void doPayment(Context context, CFPayment payment) throws CFException {
        if (payment == null || payment.getCfSession() == null) {
            throw new CFException("payment has no session");
        }
        reportResult(payment);
    }

    /** Reports the end of the payment to the merchant's callback: cancelled unless a test set it paid. */
    public void reportResult(CFPayment payment) {
        String orderId = payment.getCfSession() == null ? null : payment.getCfSession().getOrderId();
        boolean paid = Boolean.TRUE.equals(testOutcomePaid);
        testOutcomePaid = null;
        CFCheckoutResponseCallback callback = checkoutCallback;
        if (callback == null) {
            return;
        }
        ThreadUtil.runOnUIThread(() -> {
            if (paid) {
                callback.onPaymentVerify(orderId);
            } else {
                callback.onPaymentFailure(new CFErrorResponse("FAILED", "payment cancelled", "payment_cancelled", "request_failed"), orderId);
            }
        });
    }

    /** The saved cards are kept by the gateway; with none here there is nothing to delete. */
    public void deleteSavedCard(CFSession session, String instrumentId, ApiConfig config) {
    }
}
