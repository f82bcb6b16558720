/*
 * Handles dialog clicks, with the action code chosen at construction deciding the result. Codes 0
 * to 2 store the clicked item as the static selectedWallet of BaseActivity. Codes 3 to 7 dismiss
 * the dialog, and 8 or any other code cancels it.
 */
package com.pelrelor.merchant;

import android.content.DialogInterface;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogChoiceClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // which is the zero-based item index, so the first item gives wallet 1 and the
                // second gives wallet 2.
                BaseActivity.selectedWallet = which + 1;
                break;
            case 1:
                BaseActivity.selectedWallet = which + 1;
                break;
            case 2:
                BaseActivity.selectedWallet = which + 1;
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
