// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the order a checkout pays.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class OrderDetails {
    private final String orderId;
    private final double orderAmount;
    private final String orderCurrency;

    public OrderDetails(String orderId, double orderAmount, String orderCurrency) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.orderCurrency = orderCurrency;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}
