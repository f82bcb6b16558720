// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the state behind the checkout screen. A payment started here ends cancelled (unpaid) unless a test set the outcome on CFCorePaymentGatewayService.
package com.cashfree.pg.ui.hidden.viewModel;

import com.cashfree.pg.api.ApiConfig;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.persistence.PaymentHolder;

import java.util.concurrent.Executors;

public class CheckoutViewModel {
    public final ApiConfig apiConfig;
    public final CFSession paymentSession;
    public final PaymentHandler paymentHandler = new PaymentHandler();

    public CheckoutViewModel(CFSession cfSession) {
        this.paymentSession = cfSession;
        this.apiConfig = new ApiConfig(Executors.newSingleThreadExecutor(), null);
    }

    public void initiatePayment(PaymentInitiationData data) {
        paymentHandler.initiatePayment(data);
    }

    public void payWithUpi(PaymentInitiationData data) {
        paymentHandler.initiatePayment(data);
    }

    public void payWithNetBanking(PaymentInitiationData data) {
        paymentHandler.initiatePayment(data);
    }

    public void payWithWallet(PaymentInitiationData data) {
        paymentHandler.initiatePayment(data);
    }

    public void payWithPayLater(PaymentInitiationData data) {
        paymentHandler.initiatePayment(data);
    }

    /** Starts payments; the gateway service reports how each ends. */
    public final class PaymentHandler {
        public void doPayment(CFPayment payment, PaymentInitiationData data) {
            CFCorePaymentGatewayService.getInstance().reportResult(payment);
        }

        public void initiatePayment(PaymentInitiationData data) {
            CFDropCheckoutPayment payment = PaymentHolder.INSTANCE.getPayment();
            doPayment(payment != null ? payment : new CFDropCheckoutPayment(paymentSession), data);
        }

        public void initiatePayment(PaymentMode paymentMode) {
            initiatePayment(new PaymentInitiationData(paymentMode));
        }

        public void initiateUpiPayment(PaymentInitiationData data) {
            initiatePayment(data);
        }

        public void initiateWalletPayment(PaymentInitiationData data) {
            initiatePayment(data);
        }
    }
}
