// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the click on the UPI
// section's header row, which opens the section or, when open, closes it. (The section's arrow is a
// view helper of the app's Kotlin code; this stand-in leaves it to A(), which turns it on opening.)
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final UpiPaymentModeView view;
    public final CashfreeNativeCheckoutActivity activity;

    public ActionClickListener(int type, UpiPaymentModeView view, CashfreeNativeCheckoutActivity activity) {
        this.type = type;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (view.y()) {
            view.intentSelected = false;
            view.upiBody.setVisibility(View.GONE);
            activity.onPaymentModeCollapsed();
        } else {
            view.A();
        }
    }
}
