package com.cashfree.pg.ui.hidden.seamless;

/**
 * App code of the seamless UPI screen: work posted to its UI thread. Kind 0 shows the loader while
 * the UPI app handles the payment; kind 1 hides it when the payment failed.
 */
public final class b implements Runnable {
    public final int kind;
    public final CFDropSeamlessActivity activity;

    public b(CFDropSeamlessActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.activity.showLoader();
        } else {
            this.activity.hideLoader();
        }
    }
}
