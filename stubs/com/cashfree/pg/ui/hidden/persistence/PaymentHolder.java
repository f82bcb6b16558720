// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the payment the checkout screens work on.
package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class PaymentHolder {
    public static final PaymentHolder INSTANCE = new PaymentHolder();
    private CFDropCheckoutPayment payment;

    private PaymentHolder() {
    }

    public CFDropCheckoutPayment getPayment() {
        return payment;
    }

    public void setPayment(CFDropCheckoutPayment payment) {
        this.payment = payment;
    }
}
