package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.CompoundButton;

// import com.google.android.material.chip.Chip;
// import com.payu.ui.view.activities.CheckoutActivity;

/**
 * One checked-change listener for several hosts; type decides which class host is cast to, so a
 * mismatched pair throws ClassCastException.
 */
public final class PaymentModeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Object host;
    public final int type;

    public PaymentModeCheckListener(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            // Types 0, 1 and 3 do the same thing: store the checkbox state for the net-banking
            // holder.
            case 0:
                ((PaymentModeHolder) host).saveChecked = isChecked;
                break;
            case 1:
                ((PaymentModeHolder) host).saveChecked = isChecked;
                break;
            case 2:
                ((UpiPaymentModeView) host).saveMethod = isChecked;
                break;
            case 3:
                ((PaymentModeHolder) host).saveChecked = isChecked;
                break;
            case 4:
                // Types 4 and above forward to the host's own static handler with the button and
                // its new state.
                // Material Chip internals merged here by the obfuscator; nothing in the app
                // constructs this listener with type 4.
                // Chip.a((Chip) host, buttonView, isChecked);
                break;
            case 5:
                // PayU UI 2.x CheckoutActivity code merged here by the obfuscator; nothing in the
                // app constructs this listener with type 5.
                // CheckoutActivity.a((CheckoutActivity) host, buttonView, isChecked);
                break;
            default:
                // PayU UI 2.x custom-view code merged here by the obfuscator; nothing in the app
                // constructs this listener with type 6 or above.
                // com.payu.ui.view.customViews.a.a_2.a((com.payu.ui.view.customViews.a.a_2) host, buttonView, isChecked);
                break;
        }
    }
}
