// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the payment verification sheet; only its listener is used.
package com.cashfree.pg.core.api.ui.dialog;

public class PVBottomSheetDialog {
    public interface PaymentVerificationListener {
        void onPVVerified(String orderId);

        void onPVFailed();

        void onPVCancelled();
    }
}
