/*
 * Lets the keyboard's done action on the UPI id field stand in for tapping pay. The typed text is
 * validated here, with the same checks UpiClickListener applies to a collect id. Valid text is
 * passed to the host's shared item listener as a click on the pay button, and invalid text shows
 * the same error on the host's VPA layout.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

public final class VpaEditorActionListener implements TextView.OnEditorActionListener {
    public final UpiPaymentModeView host;

    public VpaEditorActionListener(UpiPaymentModeView upiPaymentModeView) {
        this.host = upiPaymentModeView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        UpiPaymentModeView upiPaymentModeView = this.host;
        // 6 is the IME "done" action
        if (i == 6) {
            String obj = upiPaymentModeView.vpaInput.getText().toString();
            if (!kotlin.jvm.a.G(obj) && ValidationUtil.isUpiVpaValid(obj)) {
                // The click is made with payButton as the view, so the listener reads the payment
                // data from the button's tag, not from the text checked here.
                upiPaymentModeView.itemClickListener.onClick(upiPaymentModeView.payButton);
            } else {
                TextInputLayout textInputLayout = upiPaymentModeView.vpaInputLayout;
                textInputLayout.setError("Please enter a valid upi id.");
                textInputLayout.setErrorEnabled(true);
            }
            // Returning true consumes the done action whether or not the id was valid. Other
            // actions return false and fall through to default handling.
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
