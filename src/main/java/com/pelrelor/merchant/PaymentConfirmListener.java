/*
 * Carries one payment's details for a dialog option click on a BaseActivity screen. Option 0
 * passes them unchanged to activity.sendPayment. Option 1 only shows a toast when there is no
 * network connection. For every option, including unmatched ones, the static
 * BaseActivity.paymentDialog is dismissed afterwards.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;

public final class PaymentConfirmListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    public final Context context;
    public final String transactionId;
    public final double amount;
    public final String mobile;
    public final String pin;
    public final String operator;

    public PaymentConfirmListener(BaseActivity activity, Context context, String transactionId, double amount,
                           String mobile, String pin, String operator) {
        this.activity = activity;
        this.context = context;
        this.transactionId = transactionId;
        this.amount = amount;
        this.mobile = mobile;
        this.pin = pin;
        this.operator = operator;
    }

    @Override
    public void onClick(DialogInterface dialog, int optionId) {
        switch (optionId) {
            case 0:
                // First option: send the payment
                activity.sendPayment(context, transactionId, amount, mobile, pin, operator);
                break;
            case 1:
                // Second option: only warn when there is no connection
                try {
                    if (!BasePage.isNetworkConnected(context)) {
                        String message = activity.getResources().getString(StringResourceIds.checkinternet);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure in the connection check or the string lookup is logged to
                    // Crashlytics, and the dialog is still dismissed.
                    Crashlytics.logException(e);
                }
                break;
        }
        // Dismissal goes through the static field rather than the dialog argument, so
        // paymentDialog must refer to the shown dialog and must not be null.
        BaseActivity.paymentDialog.dismiss();
    }
}
