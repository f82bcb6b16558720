/*
 * Watches one of two card form fields, chosen by the action code: 0 for the CVV field and any
 * other value for the holder name field. Each edit clears that field's error. Once the text has
 * changed, the holder's button state is recalculated through CardPaymentHolder.updateButtonState.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;

public final class PaymentFieldTextWatcher implements TextWatcher {

    public final CardPaymentHolder holder;

    public PaymentFieldTextWatcher(CardPaymentHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    public final int action;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (action) {
            case 0:
            default:
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (action) {
            case 0:
                // Clearing the error on every keystroke hides it as soon as the user starts
                // correcting the field.
                holder.cardCvvWrapper.setErrorEnabled(false);
                break;
            default:
                holder.cardHolderWrapper.setErrorEnabled(false);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (action) {
            case 0:
                CardPaymentHolder.updateButtonState(holder);
                break;
            default:
                CardPaymentHolder.updateButtonState(holder);
                break;
        }
    }
}
