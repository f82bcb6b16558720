/*
 * Handles clicks for PayUPGActivity. Action 0 goes back, and any other action checks the amount
 * field and asks the user to confirm a Wallet Topup for that amount. Both paths do nothing unless
 * okhttp3.internal.platform.l.l() returns true.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;

public final class PayUpgClickListener implements View.OnClickListener {

    public final PayUPGActivity activity;
    public final int action;

    public PayUpgClickListener(final PayUPGActivity activity , final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (okhttp3.internal.platform.l.l()) {
                    activity.onBackPressed();
                }
                break;
            default:
                if (okhttp3.internal.platform.l.l()) {
                    String msg;
                    // An empty field shows the enter-amount error; any other text is parsed below.
                    if (LogHelper.editTextLength(activity.amountField) == 0) {
                        msg = activity.getResources().getString(com.example.commonutils.R.string.plsenteramnt);
                        BasePage.showToastDialog(com.example.commonutils.R.drawable.error, activity, msg);
                    } else {
                        double enteramount = 0;

                        if (LogHelper.editTextLength(activity.amountField) != 0)
                            try {
                                // Only whole numbers parse, so "10.5" or "abc" throws and leaves
                                // 0. "0" also gives 0, and all three cases show the correct-amount
                                // error below.
                                enteramount = Integer.parseInt(activity.amountField.getText().toString());
                            } catch (NumberFormatException e) {
                                enteramount = 0;
                            }

                        if (enteramount > 0) {

                            String serviceType = "Wallet Topup";
                            String MobileNo = okhttp3.internal.platform.d.e_2;
                            String Amount = activity.amountField.getText().toString();

                            String msgStr = "Are you sure you want to Add Money? \n" + "Service Name : " + serviceType + "\n" + "Mobile No : " + MobileNo + "\n" + "Amount : " + Amount;
                            // alertBuilder belongs to the activity and is reused on every click,
                            // so each click sets its title, icon, message, buttons and cancelable
                            // flag again before show(). Because it is not cancelable, the user
                            // must pick CONFIRM or CANCEL.
                            activity.alertBuilder.setTitle(com.example.commonutils.R.string.app_name);
                            activity.alertBuilder.setIcon(com.example.commonutils.R.drawable.confirmation);
                            activity.alertBuilder.setMessage(msgStr);
                            activity.alertBuilder.setPositiveButton("CONFIRM", new androidx.biometric.v(this , 20));
                            activity.alertBuilder.setNegativeButton("CANCEL", new DialogChoiceClickListener(6));
                            activity.alertBuilder.setCancelable(false);
                            activity.alertBuilder.show();
                        } else {
                            msg = activity.getResources().getString(com.example.commonutils.R.string.plsentercrectamnt);
                            BasePage.showToastDialog(com.example.commonutils.R.drawable.error, activity, msg);
                        }
                    }
                }
        }
    }
}
