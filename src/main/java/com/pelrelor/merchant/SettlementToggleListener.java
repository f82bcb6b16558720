/*
 * Switches a settlement screen between two payout choices when one of its controls is touched.
 * Mode 0 hides the bank spinner, the account field and the payment-mode spinner (8 is View.GONE),
 * resets both spinners to their first entry and checks the wallet radio. Any other mode shows
 * those controls again (0 is View.VISIBLE) and checks the bank radio.
 */
package com.pelrelor.merchant;

import android.view.MotionEvent;
import android.view.View;

public final class SettlementToggleListener implements View.OnTouchListener {
    public final int mode;
    public final PGSettlement settlement;

    public SettlementToggleListener(PGSettlement settlement, int mode) {
        super();
        this.mode = mode;
        this.settlement = settlement;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PGSettlement target = this.settlement;
        switch(this.mode) {
            case 0: {
                target.bankSpinner.setVisibility(8);
                target.bankSpinner.setSelection(0);
                target.selectedWalletIndex = 0;
                target.accountNumberField.setVisibility(8);
                target.paymentModeSpinner.setVisibility(8);
                target.paymentModeSpinner.setSelection(0);
                // Wallet mode stores 5 here while the wallet index goes to 0; the other mode
                // leaves both indexes untouched.
                target.selectedBankIndex = 5;
                target.walletRadio.setChecked(true);
                target.walletRadio.setSelected(true);
                target.bankRadio.setSelected(false);
                target.bankRadio.setChecked(false);
                // Returning false leaves the touch unconsumed, so the touched view still gets its
                // normal click handling.
                return false;
            }
            default: {
                target.bankSpinner.setVisibility(0);
                target.accountNumberField.setVisibility(0);
                target.paymentModeSpinner.setVisibility(0);
                target.bankRadio.setChecked(true);
                target.bankRadio.setSelected(true);
                target.walletRadio.setSelected(false);
                target.walletRadio.setChecked(false);
                return false;
            }
        }
    }
}
