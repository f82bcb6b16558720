/*
 * Handles the buttons of the transfer confirmation dialog built by TopupTransferClickListener:
 * action 0 sends the transfer, and any other value cancels it. Confirm passes the screen's search
 * text, amount, static selected wallet, voucher flag, remarks and "TRUE" to a BalanceRequestTask
 * run as "TopupTransfer". Results go to a ResponseHandler built with this listener and 11.
 */
package com.pelrelor.merchant;

import android.content.DialogInterface;

import com.norvalia.AsyncLib.BalanceRequestTask;
import com.norvalia.BasePage;
import com.norvalia.ResponseHandler;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

public final class TransferConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TopupTransferClickListener owner;

    public TransferConfirmListener(TopupTransferClickListener f, int i) {
        this.action = i;
        this.owner = f;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TopupTransfer activity = this.owner.screen;
        switch (this.action) {
            case 0:
                try {
                    if (BasePage.isNetworkConnected(activity)) {
                        BalanceRequestTask task = new BalanceRequestTask(activity, new ResponseHandler(this, 11), activity.searchText, activity.currentBalance, BaseActivity.selectedWallet, activity.remarksText, activity.selectedCode, "TRUE");
                        task.executeOperation("TopupTransfer");
                    } else {
                        String message = activity.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showToastDialog(DrawableIds.error, activity, message);
                    }
                    break;
                } catch (Exception ex) {
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(activity));
                    ex.printStackTrace();
                }
                break;
            default:
                this.owner.screen.searchField.requestFocus();
                // Cancelling resets the shared wallet choice to 1 before closing the dialog.
                BaseActivity.selectedWallet = 1;
                dialogInterface.dismiss();
        }

    }
}
