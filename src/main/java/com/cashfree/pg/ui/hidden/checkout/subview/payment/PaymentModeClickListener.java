/*
 * Handles clicks for the net banking section, choosing its action by the type given at
 * construction. Type 0 starts a net banking payment for the bank tagged on the clicked view. Type
 * 1 opens a dialog listing the host's bank options in sorted order. Any other type toggles the
 * section between expanded and collapsed. Every branch works through the shared host and its
 * activity: the payment controller, the single activeDialog slot and the expand and collapse
 * callbacks.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Dialog;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.BankSelectionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaymentModeClickListener implements View.OnClickListener {

    public final int type;
    public final PaymentModeHolder host;

    public PaymentModeClickListener(PaymentModeHolder netBankingPaymentHolder, int type) {
        this.type = type;
        this.host = netBankingPaymentHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                 // The clicked view must carry a PaymentTag: any other tag type throws
                 // ClassCastException, and a null tag throws NullPointerException at tag.code.
                 PaymentTag tag = (PaymentTag) v.getTag();
                 PaymentInitiationData paymentMode= new PaymentInitiationData(PaymentMode.NET_BANKING);
                 paymentMode.setCode(tag.code);
                 paymentMode.setImageURL(tag.imageUrl);
                 paymentMode.setName(tag.name);
                 // The state of the host's save checkbox is sent with the payment request.
                 paymentMode.setSaveMethod(host.saveChecked);
                 host.activity.paymentController.initiatePayment(paymentMode);
                break;
            case 1:
                List options = host.options;

                // Sorting a copy leaves host.options in its original order.
                ArrayList bankOptions = new ArrayList<>(options);
                Collections.sort(bankOptions, new androidx.core.provider.b(1));
                Dialog dialog = host.activity.activeDialog;

                // activeDialog holds one dialog at a time, so a dialog that is showing is
                // dismissed before it is replaced.
                if (dialog != null && dialog.isShowing()) {
                    host.activity.activeDialog.dismiss();
                }
                // payListenerOrOrderDetails is cast to OrderDetails, so it must hold one whenever
                // this listener has type 1.
                host.activity.activeDialog = new BankSelectionDialog(host.activity, bankOptions, (OrderDetails) host.payListenerOrOrderDetails, host.activity.cfTheme, host.activity);

                CashfreeNativeCheckoutActivity activity = host.activity;
                // Showing a dialog on a finishing or destroyed activity can throw a window error,
                // so in that case the dialog is created but not shown.
                if (!activity.isFinishing() && !activity.isDestroyed())
                    host.activity.activeDialog.show();
                break;
            default:
                // Runs on every toggle, before the expanded flag is read.
                host.clearOtherStrokes(-1);
                // Example: when expanded is false, a click shows the body, sets expanded to true
                // and reports NET_BANKING as expanded; the next click hides the body and reports a
                // collapse.
                if (host.expanded) {
                    host.bodyLayout.setVisibility(View.GONE);
                    host.expanded = false;
                    host.arrowIcon.animateUpToDown();
                    host.activity.onPaymentModeCollapsed();
                } else {
                    host.bodyLayout.setVisibility(View.VISIBLE);
                    host.expanded = true;
                    host.arrowIcon.animateDownToUp();
                    host.activity.onPaymentModeExpanded(PaymentMode.NET_BANKING);
                }
                break;
        }
    }
}
