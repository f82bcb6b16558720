// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the seamless UPI checkout screen. With no gateway here, it ends every payment as failed or cancelled (unpaid), told to the merchant's callback.
package com.cashfree.pg.ui.hidden.seamless;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

import java.util.ArrayList;
import java.util.List;

public class CFDropSeamlessActivity extends AppCompatActivity {
    /** The request code of the UPI app it opens. */
    public static int w0 = 1001;
    public ArrayList<CFUPIApp> m0;
    public OrderDetails r0;
    public ConfigResponse.MerchantInfo s0;
    public List<String> u0;
    public List<String> v0;

    /** Shows that a payment is under way: the screen takes no more input until it ends. */
    public void showLoader() {
        getWindow().getDecorView().setEnabled(false);
    }

    public void hideLoader() {
        getWindow().getDecorView().setEnabled(true);
    }

    /** Goes on once the UPI apps are known; no app can complete a payment here, so it ends cancelled. */
    public void n() {
        m(new CFErrorResponse("CANCELLED", "payment cancelled", "payment_cancelled", "request_failed"));
    }

    /** Ends the checkout with the failure, told to the merchant's callback, and closes the screen. */
    public void m(CFErrorResponse errorResponse) {
        CFCheckoutResponseCallback callback = CFCorePaymentGatewayService.getInstance().getCheckoutCallback();
        if (callback != null) {
            callback.onPaymentFailure(errorResponse, r0 == null ? null : r0.getOrderId());
        }
        finish();
    }
}
