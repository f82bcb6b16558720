package com.cashfree.pg.ui.hidden.checkout;

/**
 * App code of the checkout screen: work posted to its UI thread (kind 0: the loader is hidden
 * before a result dialog or message is shown).
 */
public final class c implements Runnable {
    public final int kind;
    public final CashfreeNativeCheckoutActivity activity;

    public c(CashfreeNativeCheckoutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideLoader();
    }
}
