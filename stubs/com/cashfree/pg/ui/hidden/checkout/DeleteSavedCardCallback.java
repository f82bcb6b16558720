// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the callback of a saved card's deletion.
package com.cashfree.pg.ui.hidden.checkout;

public class DeleteSavedCardCallback {
    public final CashfreeNativeCheckoutActivity activity;
    public final String instrumentId;

    public DeleteSavedCardCallback(CashfreeNativeCheckoutActivity activity, String instrumentId) {
        this.activity = activity;
        this.instrumentId = instrumentId;
    }
}
