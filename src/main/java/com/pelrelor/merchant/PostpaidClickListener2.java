/*
 * Handles a click for a PostpaidClickListener controller, choosing the branch by the action number
 * fixed at construction. Both payment calls read the mobile and amount fields of
 * controller.postpaid and pass the tag "PostPaidBillPay" with BaseActivity.mainTitle.
 */
package com.pelrelor.merchant;

import android.view.View;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

// Action 0 submits the postpaid bill payment, any other action re-enables the submit button
public final class PostpaidClickListener2 implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, so a given instance always runs the same
     * branch.
     */
    public final int actionId;
    public final PostpaidClickListener target;

    public PostpaidClickListener2(PostpaidClickListener target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PostpaidClickListener controller = this.target;
        switch (this.actionId) {
            case 0:

                // showPaymentOptions runs only when l.M is greater than l.N and d.x_2 equals "1";
                // every other case calls sendPayment with the same arguments. The amount field
                // must hold a number, because Double.parseDouble throws on empty or non-numeric
                // text.
                if (l.M > l.N) {
                    if (d.x_2.equals("1"))
                        controller.postpaid.showPaymentOptions(controller.postpaid, controller.postpaid.mobileField.getText().toString(), Double.parseDouble(controller.postpaid.amountField.getText().toString()), "", "PostPaidBillPay", BaseActivity.mainTitle);
                    else
                        controller.postpaid.sendPayment(controller.postpaid, controller.postpaid.mobileField.getText().toString(), Double.parseDouble(controller.postpaid.amountField.getText().toString()), "", "PostPaidBillPay", BaseActivity.mainTitle);
                } else {

                    controller.postpaid.sendPayment(controller.postpaid, controller.postpaid.mobileField.getText().toString(), Double.parseDouble(controller.postpaid.amountField.getText().toString()), "", "PostPaidBillPay", BaseActivity.mainTitle);

                }
                return;
            default:
                controller.postpaid.submitButton.setClickable(true);
                return;
        }
    }
}
