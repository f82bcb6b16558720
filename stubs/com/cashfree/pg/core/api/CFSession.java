// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the payment session of an order.
package com.cashfree.pg.core.api;

public class CFSession {
    private final String paymentSessionID;
    private final String orderId;

    public CFSession(String paymentSessionID, String orderId) {
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public String getOrderId() {
        return orderId;
    }
}
