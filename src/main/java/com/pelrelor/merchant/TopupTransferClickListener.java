/*
 * Handles clicks on the top-up transfer screen by action index: 0 goes back when a check passes,
 * and any other value validates the transfer and asks for confirmation. Validation reads the
 * amount, firm search, SMS PIN and voucher fields of TopupTransfer and writes the parsed amount,
 * voucher flag and remarks back into its fields. When all checks pass, the screen's dialog gets a
 * summary and TransferConfirmListener actions 0 and 1 for confirm and cancel, which read those
 * same fields.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class TopupTransferClickListener implements View.OnClickListener {
    public final int action;
    public final TopupTransfer screen;

    public TopupTransferClickListener(TopupTransfer f, int i) {
        this.action = i;
        this.screen = f;
    }

    @Override
    public final void onClick(View view) {
        TopupTransfer activity = this.screen;
        switch (this.action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                // The amount is parsed before validation; text such as "." or "1.2.3" shows the
                // invalid-amount message.
                if (!activity.amountField.getText().toString().isEmpty()) {
                    try {
                        activity.currentBalance = Double.parseDouble(activity.amountField.getText().toString());
                    } catch (NumberFormatException e) {
                        String string = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                        BasePage.showToastDialog(DrawableIds.error, activity, string);
                        activity.amountField.requestFocus();
                        return;
                    }
                }
                // The firm check comes before the amount checks, so with both empty the firm
                // message appears.
                if (activity.searchField.getText().toString().isEmpty()) {
                    String string = activity.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showToastDialog(DrawableIds.error, activity, string);
                    activity.searchField.requestFocus();
                    return;
                }
                // An empty amount returns here, before a stale currentBalance from an earlier
                // click could be checked.
                if (activity.amountField.getText().toString().isEmpty()) {
                    String string = activity.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(DrawableIds.error, activity, string);
                    activity.amountField.requestFocus();
                    return;
                }
                if (activity.currentBalance <= 0.0) {
                    String string = activity.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(DrawableIds.error, activity, string);
                    activity.amountField.requestFocus();
                    return;
                }
                // searchText, not the field's text, is what the summary and the transfer use.
                if (activity.searchText == null || activity.searchText.isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, activity, "Firm Name Not Valid");
                    activity.searchField.requestFocus();
                    return;
                }
                // The PIN is checked only when the static flag is true; on failure
                // BasePage.errorMessage is shown and the PIN field is focused.
                if (!okhttp3.internal.platform.d.S || BasePage.validateSmsPin(activity, activity.smsPinField.getText().toString())) {
                    // The voucher checkbox becomes "1" or "0" in remarksText, and the remarks
                    // field text goes to selectedCode. Both are written before the wallet check,
                    // so they change even when the transfer stops there.
                    if (activity.voucherCheckBox.isChecked()) {
                        activity.remarksText = "1";
                    } else {
                        activity.remarksText = "0";
                    }
                    activity.selectedCode = activity.remarksField.getText().toString();
                    // detailsLoaded is set once the chosen wallet's details arrive; when it is
                    // false the transfer stops with the select wallet message.
                    if (!activity.detailsLoaded) {
                        String string = activity.getResources().getString(StringResourceIds.selectWallet);
                        BasePage.showToastDialog(DrawableIds.error, activity, string);
                        return;
                    } else {
                        // For search text "M100" and amount 250, the summary contains "MCode :
                        // M100" and "Amount : 250.0", followed by the wallet name with the balance
                        // label's text.
                        String finalStr = "Are you sure you want to transfer money? \nMCode : " + activity.searchText + "\nFirm : " + activity.selectedName + "\nAmount : " + activity.currentBalance + "\n" + activity.walletName + " : " + activity.balanceLabel.getText();
                        activity.successDialog.setTitle(StringResourceIds.app_name);
                        activity.successDialog.setIcon(DrawableIds.confirmation);
                        activity.successDialog.setMessage(finalStr);
                        activity.successDialog.setPositiveButton("CONFIRM", new TransferConfirmListener(this, 0));
                        activity.successDialog.setNegativeButton("CANCEL", new TransferConfirmListener(this, 1));
                        // The dialog is not cancelable, so back presses and outside touches do not
                        // close it.
                        activity.successDialog.setCancelable(false);
                        activity.successDialog.show();
                    }
                } else {
                    String string = BasePage.errorMessage;
                    BasePage.showToastDialog(DrawableIds.error, activity, string);
                    activity.smsPinField.requestFocus();
                    return;
                }
        }
    }
}
