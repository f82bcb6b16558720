/*
 * Click handler for the quick checkout sheet, chosen by an action code: 0 only dismisses the
 * sheet, and any other value reads the payment data stored as the pay button's tag, sends it to
 * the view model method for its payment mode, then dismisses.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final QuickCheckoutDialog sheet;

    public ButtonClickListener(QuickCheckoutDialog sheet, int action) {

        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                sheet.dismiss();
                break;
            default:
                // The tag is set when a payment-mode row is picked; with no tag the cast yields
                // null and getPaymentMode throws.
                PaymentInitiationData paymentData = (PaymentInitiationData) sheet.payButton.getTag();
                CheckoutViewModel viewModel = ((CashfreeNativeCheckoutActivity) sheet.listener).viewModel;
                switch (paymentData.getPaymentMode()) {
                    case UPI_COLLECT:
                    case UPI_INTENT:
                        viewModel.payWithUpi(paymentData);
                        break;
                    case NET_BANKING:
                        viewModel.payWithNetBanking(paymentData);
                        break;
                    case WALLET:
                        viewModel.payWithWallet(paymentData);
                        break;
                    case PAY_LATER:
                        viewModel.payWithPayLater(paymentData);
                        break;
                    // Other modes make no payment call but still close the sheet.
                    default:
                        break;
                }
                sheet.dismiss();
        }
    }
}
