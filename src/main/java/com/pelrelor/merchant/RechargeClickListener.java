/*
 * Handles clicks on ROfferRecharge's buttons, with the action value picking the behaviour. Action
 * 0 goes back and action 1 calls fetchLastRecharge, each only when okhttp3.internal.platform.l.l()
 * returns true. Any other action checks the recharge form in order: mobile number present, exactly
 * 10 characters, amount present, parsed amount above zero, then the SMS PIN when d.S is set. Once
 * every check passes, the recharge button is disabled and a confirmation dialog is shown. The
 * dialog's buttons hand over to RechargeConfirmListener2, which either starts the payment or
 * re-enables the button.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.DrawableIds;

public final class RechargeClickListener implements View.OnClickListener {
    public final int action;
    public final ROfferRecharge recharge;

    public RechargeClickListener(ROfferRecharge recharge, int action) {
        this.action = action;
        this.recharge = recharge;
    }

    @Override
    public final void onClick(View view) {
        ROfferRecharge rofferRecharge = recharge;
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    rofferRecharge.onBackPressed();
                    return;
                }
                return;
            case 1:
                if (okhttp3.internal.platform.l.l()) {
                    rofferRecharge.fetchLastRecharge();
                    return;
                }
                return;
            default:
                String tranDate;
                // The amount is parsed before any checks, so non-numeric text sets it to 0;
                // retryCount holds that amount for the range check below, which rejects it.
                if (LogHelper.textViewLength(rofferRecharge.amountText) != 0) {
                    try {
                        rofferRecharge.retryCount = Integer.parseInt(rofferRecharge.amountText.getText().toString());
                    } catch (NumberFormatException e) {
                        rofferRecharge.retryCount = 0;
                    }
                }
                // An empty number gets a toast and the field gets focus.
                if (LogHelper.editTextLength(rofferRecharge.mobileInput) == 0) {
                    String errorMessage = rofferRecharge.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showToastDialog(DrawableIds.error, rofferRecharge, errorMessage);
                    rofferRecharge.mobileInput.requestFocus(0);
                    return;
                }
                // Any text of exactly 10 characters passes here.
                if (LogHelper.editTextLength(rofferRecharge.mobileInput) != 10) {
                    String errorMessage2 = rofferRecharge.getResources().getString(StringResourceIds.plsenterdigitmobno);
                    BasePage.showToastDialog(DrawableIds.error, rofferRecharge, errorMessage2);
                    return;
                }
                if (LogHelper.textViewLength(rofferRecharge.amountText) == 0) {
                    String errorMessage3 = rofferRecharge.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showToastDialog(DrawableIds.error, rofferRecharge, errorMessage3);
                    return;
                }
                // "abc" parses to 0 and "-50" to -50, so both are rejected here, while "100"
                // passes.
                if (rofferRecharge.retryCount <= 0) {
                    String errorMessage4 = rofferRecharge.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showToastDialog(DrawableIds.error, rofferRecharge, errorMessage4);
                    return;
                }
                // The PIN is checked only when the d.S flag is set, and the failure text is read
                // from BasePage.errorMessage.
                if (okhttp3.internal.platform.d.S && !BasePage.validateSmsPin(rofferRecharge, rofferRecharge.pinInput.getText().toString())) {
                    String errorMessage5 = BasePage.errorMessage;
                    BasePage.showToastDialog(DrawableIds.error, rofferRecharge, errorMessage5);
                    rofferRecharge.pinInput.requestFocus();
                    return;
                }
                // The button stays disabled until the dialog's CANCEL, or the NullPointerException
                // path below, makes it clickable again.
                rofferRecharge.rechargeButton.setClickable(false);
                Boolean bool = BaseActivity.isActive;
                String valueOf;
                // pendingValue is "0" for top-up and "1" for scheme, and it is always top-up when
                // the radios are hidden.
                if (rofferRecharge.radioHidden) {
                    rofferRecharge.pendingValue = "0";
                    valueOf = String.valueOf(rofferRecharge.getResources().getString(StringResourceIds.lbl_topup));
                } else {
                    // With neither radio checked, the type shows as null and pendingValue keeps
                    // whatever it held before; with both checked, option 1 wins because it is
                    // tested last.
                    if (rofferRecharge.radioOption0.isChecked()) {
                        rofferRecharge.pendingValue = "0";
                        valueOf = rofferRecharge.getResources().getString(StringResourceIds.lbl_topup);
                    } else {
                        valueOf = null;
                    }
                    if (rofferRecharge.radioOption1.isChecked()) {
                        valueOf = rofferRecharge.getResources().getString(StringResourceIds.lbl_scheme);
                        rofferRecharge.pendingValue = "1";
                    }
                }
                try {
                    // The summary text is kept in lastText and becomes the dialog's message.
                    tranDate = "Operator : " + rofferRecharge.serviceName + "\nType : " + valueOf + "\nMobile No : " + rofferRecharge.mobileInput.getText().toString() + "\nAmount : " + rofferRecharge.amountText.getText().toString();
                    rofferRecharge.lastText = tranDate;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    tranDate = rofferRecharge.getResources().getString(StringResourceIds.error_occured);
                    BasePage.showToastDialog(DrawableIds.error, rofferRecharge, tranDate);
                    rofferRecharge.rechargeButton.setClickable(true);
                    return;
                }
                rofferRecharge.alertBuilder.setTitle(StringResourceIds.app_name);
                rofferRecharge.alertBuilder.setIcon(DrawableIds.icon);
                rofferRecharge.alertBuilder.setMessage(rofferRecharge.lastText);
                // Code 0 marks the CONFIRM handler and code 1 the CANCEL handler, both tied to
                // this listener so they can reach the activity.
                rofferRecharge.alertBuilder.setPositiveButton("CONFIRM", new RechargeConfirmListener2(this, 0));
                rofferRecharge.alertBuilder.setNegativeButton("CANCEL", new RechargeConfirmListener2(this, 1));
                // The dialog cannot be cancelled, so the user must press one of the two buttons.
                rofferRecharge.alertBuilder.setCancelable(false);
                rofferRecharge.alertBuilder.show();
        }
    }
}
