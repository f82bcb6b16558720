// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the checkout screen that holds the payment sections and dialogs.
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiBottomSheetFragment;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentHolder;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeHolder;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsListener;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsView;
import com.cashfree.pg.ui.hidden.persistence.PaymentHolder;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

public class CashfreeNativeCheckoutActivity extends AppCompatActivity implements SavedCardsListener {
    public CheckoutViewModel viewModel;
    public CheckoutViewModel.PaymentHandler paymentHandler;
    public CheckoutViewModel.PaymentHandler paymentController;
    public CFTheme cfTheme = new CFTheme();
    public Dialog activeDialog;
    public EmiBottomSheetFragment y0;
    public PaymentMode selectedPaymentMode;
    /** The payment under way, as it was started. */
    public PaymentInitiationData paymentInitiationData;
    /** The container the saved cards are shown in, and their view once shown. */
    public ViewGroup savedCardsContainer;
    public SavedCardsView savedCardsView;
    public UpiPaymentModeView upiPaymentModeView;
    public CardPaymentHolder cardPaymentHolder;
    /** The pay-later or wallet section whose phone number the payment used. */
    public PaymentModeHolder phonePaymentHolder;
    /** The dialog that shows while a saved card is being deleted. */
    public Dialog deleteCardDialog;

    public void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        this.paymentHandler = viewModel.paymentHandler;
        this.paymentController = viewModel.paymentHandler;
    }

    /** Shows that a payment is under way: the screen takes no more input until it ends. */
    public void showLoader() {
        getWindow().getDecorView().setEnabled(false);
    }

    /** The payment has ended: the screen takes input again. */
    public void hideLoader() {
        getWindow().getDecorView().setEnabled(true);
    }

    /** Ends the checkout with the failure, told to the merchant's callback, and closes the screen. */
    public void onPaymentFailure(CFErrorResponse errorResponse) {
        CFCheckoutResponseCallback callback = CFCorePaymentGatewayService.getInstance().getCheckoutCallback();
        if (callback != null) {
            String orderId = PaymentHolder.INSTANCE.getPayment() == null || PaymentHolder.INSTANCE.getPayment().getCfSession() == null
                    ? null : PaymentHolder.INSTANCE.getPayment().getCfSession().getOrderId();
            callback.onPaymentFailure(errorResponse, orderId);
        }
        finish();
    }

    /** Closes the dialog that is open, if any, before another is shown. */
    public void dismissActiveDialog() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
    }

    public void onPaymentModeExpanded(PaymentMode paymentMode) {
        this.selectedPaymentMode = paymentMode;
    }

    public void onPaymentModeCollapsed() {
        this.selectedPaymentMode = null;
    }

    public void selectPaymentMode(PaymentMode paymentMode) {
        onPaymentModeExpanded(paymentMode);
    }

    public void deselectPaymentMode() {
        onPaymentModeCollapsed();
    }
}
