// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the callback that ties a
// checkout dialog to the checkout screen; the int says which dialog it serves.
package com.cashfree.pg.ui.hidden.checkout;

public class CheckoutActivityCallback {
    public final CashfreeNativeCheckoutActivity activity;
    public final int type;

    public CheckoutActivityCallback(CashfreeNativeCheckoutActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
