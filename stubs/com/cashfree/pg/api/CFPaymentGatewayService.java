// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the drop-in checkout's payment service. It hands
// on to the core service's stand-in, so every payment ends cancelled (unpaid) unless a test's own call set it paid.
package com.cashfree.pg.api;

import android.content.Context;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        CFCorePaymentGatewayService.getInstance().setCheckoutCallback(callback);
    }

    public void doPayment(Context context, CFDropCheckoutPayment payment) {
        CFCorePaymentGatewayService.getInstance().reportResult(payment);
    }
}
