/*
 * Both kind values run identical code. The new checked state is ignored, so checking and
 * unchecking a button both trigger the reset.
 */
package com.pelrelor.merchant;

import android.widget.CompoundButton;

/**
 * Resets the payment option spinner to its first entry when a compound button
 * changes, unless the second entry is selected.
 */
public final class SpinnerResetListener
        implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final TopupRequest request;

    public SpinnerResetListener(TopupRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean z) {
        switch (kind) {
            case 0:
                // Position 1 is left alone. Any other position, including 0 itself, is set to 0,
                // so 2 becomes 0.
                if (request.paymentOptionSpinner.getSelectedItemPosition() != 1) {
                    request.paymentOptionSpinner.setSelection(0);
                    return;
                }
                return;

            default:
                if (request.paymentOptionSpinner.getSelectedItemPosition() != 1) {
                    request.paymentOptionSpinner.setSelection(0);
                    return;
                }
                return;
        }
    }
}
