/*
 * Handles the saved-card delete dialog's buttons, chosen by the action code given at construction.
 * Codes 0 and 1 only dismiss the dialog. Any other code sends a delete request for the dialog's
 * card to the gateway service, and the result is reported to a DeleteSavedCardCallback. That path
 * assumes the dialog's listener is the checkout activity and that PaymentHolder holds a payment.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.api.ApiConfig;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.DeleteSavedCardCallback;
import com.cashfree.pg.ui.hidden.persistence.PaymentHolder;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

public final class SavedCardDeleteClickListener implements View.OnClickListener {

    public final SavedCardDeleteDialog dialog;

    public SavedCardDeleteClickListener(SavedCardDeleteDialog dialog, int action) {
        this.dialog = dialog;

        this.action = action;
    }

    public final int action;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                SavedCardDeleteDialog dialog = this.dialog;
                // The cast throws ClassCastException if the listener is any other
                // SavedCardsListener.
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) dialog.listener;
                // getClass() only forces a NullPointerException here when activity is null; its
                // result is unused.
                activity.getClass();
                String instrumentID = dialog.savedCard.getInstrumentID();
                CheckoutViewModel viewModel = activity.viewModel;
                DeleteSavedCardCallback callback = new DeleteSavedCardCallback(activity, instrumentID);
                ApiConfig config1 = viewModel.apiConfig;
                // Same early null check, this time on the view model's config.
                config1.getClass();
                CFPayment payment = PaymentHolder.INSTANCE.getPayment();
                ApiConfig config = new ApiConfig(config1, callback, 23, false);
                CFCorePaymentGatewayService service = CFCorePaymentGatewayService.getInstance();
                // The session comes from the stored payment, so a null payment from PaymentHolder
                // throws here. This branch does not dismiss the dialog.
                service.deleteSavedCard(payment.getCfSession(), instrumentID, config);
                break;
        }
    }
}
