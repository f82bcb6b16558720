/*
 * Handles clicks on the member debit screen, choosing the branch by the action code given at
 * construction. Code 0 may close the screen, gated by a static check. Any other code validates
 * firm, amount, reason, the pending code and an optional SMS pin on the owning memberdebit, in a
 * fixed order. Only when all pass and pendingFlag is set does a confirmation dialog open, whose
 * CONFIRM handler receives the reason text. Each failed check shows one error dialog, moves focus
 * to the field concerned and stops.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 may close the screen, any other value runs the debit
     * checks.
     */
    public final int action;
    public final memberdebit owner;

    public ClickHandler(memberdebit owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The screen finishes only when this static check returns true; otherwise the
                // click does nothing.
                if (okhttp3.internal.platform.l.l()) {
                    this.owner.finish();
                }

                return;
            default:
                memberdebit debitActivity = this.owner;
                // The amount is parsed only when the field is non-empty. A non-numeric value
                // is treated as zero so the amount check below rejects it.
                if (LogHelper.editTextLength(debitActivity.amountInput) != 0) {
                    String amountText = debitActivity.amountInput.getText().toString();
                    try {
                        debitActivity.pendingAmount = Double.parseDouble(amountText);
                    } catch (NumberFormatException e) {
                        debitActivity.pendingAmount = 0.0;
                    }
                }

                // Checks run in this order and the first failure returns, so the user sees one
                // error at a time; the firm field is checked before the amount, even though the
                // amount was parsed above.
                if (debitActivity.mobileInput.getText().toString().length() == 0) {
                    String errorMsg = debitActivity.getResources().getString(StringResourceIds.plsenterfirm);
                    BasePage.showToastDialog(DrawableIds.error, debitActivity, errorMsg);
                    debitActivity.mobileInput.requestFocus();
                    return;
                }

                if (LogHelper.editTextLength(debitActivity.amountInput) == 0) {
                    String errorMsg = debitActivity.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(DrawableIds.error, debitActivity, errorMsg);
                    debitActivity.amountInput.requestFocus();
                    return;
                }

                if (LogHelper.editTextLength(debitActivity.reasonInput) == 0) {
                    String errorMsg = debitActivity.getResources().getString(StringResourceIds.plsenterreason);
                    BasePage.showToastDialog(DrawableIds.error, debitActivity, errorMsg);
                    debitActivity.reasonInput.requestFocus();
                    return;
                }

                // Stops a zero, negative or unparseable amount: '0', '-5' and 'abc' all end here,
                // while '12.5' passes.
                if (debitActivity.pendingAmount <= 0.0) {
                    String errorMsg = debitActivity.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(DrawableIds.error, debitActivity, errorMsg);
                    debitActivity.amountInput.requestFocus();
                    return;
                }

                // pendingValue, shown as MCode in the dialog, must already be set on the owner,
                // since this class never assigns it.
                if (debitActivity.pendingValue == null || debitActivity.pendingValue.isEmpty()) {
                    BasePage.showToastDialog(DrawableIds.error, debitActivity, "Firm name is not Valid");
                    debitActivity.mobileInput.requestFocus();
                } else {
                    // When the static flag here is set, the SMS pin text must pass
                    // BasePage.validateSmsPin, and the failure text comes from
                    // BasePage.errorMessage.
                    if (okhttp3.internal.platform.d.S && !BasePage.validateSmsPin(debitActivity, debitActivity.smsPinInput.getText().toString())) {
                        String errorMsg = BasePage.errorMessage;
                        BasePage.showToastDialog(DrawableIds.error, debitActivity, errorMsg);
                        debitActivity.smsPinInput.requestFocus();
                        return;
                    }

                    // The variable named amount holds the reason text, which is passed with this
                    // listener to the CONFIRM handler.
                    String amount = debitActivity.reasonInput.getText().toString();
                    // Without pendingFlag set, the selectWallet message is shown instead of the
                    // confirmation.
                    if (debitActivity.pendingFlag) {
                        // The message lists the pending code, firm text, parsed amount and the
                        // balance label with its shown value; the amount is a double, so an entry
                        // of 50 shows as 50.0.
                        String message = "Are you sure you want transfer money? \nMCode : " + debitActivity.pendingValue
                                + "\nFirm : " + debitActivity.mobileInput.getText()
                                + "\nAmount : " + debitActivity.pendingAmount
                                + "\n" + debitActivity.balanceLabel + " : " + debitActivity.balanceView.getText();
                        debitActivity.alertDialogBuilder.setTitle(StringResourceIds.app_name);
                        debitActivity.alertDialogBuilder.setIcon(DrawableIds.confirmation);
                        debitActivity.alertDialogBuilder.setMessage(message);
                        debitActivity.alertDialogBuilder.setPositiveButton(
                                "CONFIRM",
                                new DialogButtonClickListener(2, this, amount)
                        );
                        debitActivity.alertDialogBuilder.setNegativeButton(
                                "CANCEL",
                                new androidx.biometric.v(this, 29)
                        );
                        debitActivity.alertDialogBuilder.show();
                    } else {
                        String errorMsg = debitActivity.getResources().getString(StringResourceIds.selectWallet);
                        BasePage.showToastDialog(DrawableIds.error, debitActivity, errorMsg);
                    }
                }

        }
    }
}
