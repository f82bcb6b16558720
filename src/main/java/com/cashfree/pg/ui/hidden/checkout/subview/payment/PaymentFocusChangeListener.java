/*
 * Reacts to focus changes on card form fields, chosen by the action code. When a field gains
 * focus, it asks the holder to show errors with code 2, 3 or 4 for actions 0, 1 and any other
 * value. Losing focus does nothing beyond a null check on the holder.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class PaymentFocusChangeListener implements View.OnFocusChangeListener {

    public final CardPaymentHolder holder;

    public PaymentFocusChangeListener(CardPaymentHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    public final int action;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        CardPaymentHolder holder;
        switch (action) {
            case 0:
                holder = this.holder;
                // CardPaymentHolder.showErrors decides what the codes 2, 3 and 4 mean.
                if (hasFocus) {
                    holder.showErrors(2);
                    return;
                } else {
                    // getClass() only throws NullPointerException if the holder is null; no other
                    // work happens when focus is lost.
                    holder.getClass();
                    return;
                }
            case 1:
                holder = this.holder;
                if (hasFocus) {
                    holder.showErrors(3);
                    return;
                } else {
                    holder.getClass();
                    return;
                }
            default:
                holder = this.holder;
                if (hasFocus) {
                    holder.showErrors(4);
                    return;
                } else {
                    holder.getClass();
                    return;
                }
        }
    }
}
