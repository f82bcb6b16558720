/*
 * A single dialog click listener whose action code decides what a click does. Codes 0 to 3 dismiss
 * or cancel the dialog. Codes 4 to 9 record a wallet choice in the shared static
 * BaseActivity.selectedWallet, closing the dialog only for the odd codes. Any other code,
 * including negatives, passes the click on to WebviewFragment.onDoNotCancel.
 */
package com.nornenix;

import android.content.DialogInterface;
import android.widget.TextView;

import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.MemberLedger;
import com.pelrelor.merchant.MyLedger;

import in.torvenor.sdk.gateway.ui.WebviewFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // the static field reads below only touch the owning classes; their values are not used
        switch (action) {
            case 0: {
                int unused = MainActivity.SECRET_CODE;
                dialog.dismiss();
                return;
            }
            case 1: {
                int unused = MainActivity.SECRET_CODE;
                dialog.dismiss();
                return;
            }
            case 2: {
                int unused = NPIPCreditCardActivity.cardRequestCode;
                dialog.cancel();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                // which is the 0-based position of the tapped list item, so adding 1 numbers
                // wallets from 1: the second item (which 1) stores 2; the dialog is left open.
                BaseActivity.selectedWallet = which + 1;
                return;
            }
            case 5: {
                // Whatever was picked before, the choice goes back to wallet 1 before the dialog
                // closes.
                BaseActivity.selectedWallet = 1;
                dialog.dismiss();
                return;
            }
            case 6: {
                TextView unusedView = MemberLedger.fromDateView;
                BaseActivity.selectedWallet = which + 1;
                return;
            }
            case 7: {
                TextView unusedView = MemberLedger.fromDateView;
                BaseActivity.selectedWallet = 1;
                dialog.dismiss();
                return;
            }
            case 8: {
                TextView unusedView = MyLedger.fromDateView;
                BaseActivity.selectedWallet = which + 1;
                return;
            }
            case 9: {
                TextView unusedView = MyLedger.fromDateView;
                BaseActivity.selectedWallet = 1;
                dialog.dismiss();
                return;
            }
            default: {
                // Receives the dialog and the button index unchanged, so that method decides what
                // to do with both.
                WebviewFragment.onDoNotCancel(dialog, which);
                return;
            }
        }
    }
}
