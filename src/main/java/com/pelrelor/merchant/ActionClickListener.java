package com.pelrelor.merchant;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

/**
 * Clicks of NewCashFreePG: action 0 is the back icon, any other value is the pay button. Pay
 * checks the customer mobile, the amount and the payment mode in that order, as the other
 * Cashfree screen does, then sends the transaction request (chargeMode 3); its reply asks for
 * confirmation before the checkout opens.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final NewCashFreePG activity;
    public final int action;

    public ActionClickListener(NewCashFreePG activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (!okhttp3.internal.platform.l.l()) {
            return;
        }
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                if (activity.customerMobileInput.getText().toString().isEmpty()) {
                    activity.customerMobileInput.requestFocus();
                    BasePage.showToastDialog(DrawableIds.error, activity, activity.getResources().getString(StringResourceIds.plsentermobileno));
                } else if (activity.amountInput.getText().toString().isEmpty()) {
                    activity.amountInput.requestFocus();
                    BasePage.showToastDialog(DrawableIds.error, activity, activity.getResources().getString(StringResourceIds.plsenteramnt));
                } else if (activity.paymentModeSpinner.getSelectedItemPosition() == 0) {
                    activity.paymentModeSpinner.requestFocus();
                    BasePage.showToastDialog(DrawableIds.error, activity, "Please select payment mode");
                } else {
                    activity.chargeMode = 3;
                    activity.submitTransaction();
                }
                break;
        }
    }
}
