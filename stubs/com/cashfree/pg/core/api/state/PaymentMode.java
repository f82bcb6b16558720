// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the payment modes of a checkout.
package com.cashfree.pg.core.api.state;

public enum PaymentMode {
    CARD, EMI_CARD, UPI_COLLECT, UPI_INTENT, NET_BANKING, WALLET, PAY_LATER, QR_CODE
}
