// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the tag of a UPI tile: the mode and the app it pays with.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

public class UpiAppPaymentData {
    public final PaymentMode paymentMode;
    public final String id;
    public final String imageRawData;
    public final String name;

    public UpiAppPaymentData(PaymentMode paymentMode, String id, String imageRawData, String name) {
        this.paymentMode = paymentMode;
        this.id = id;
        this.imageRawData = imageRawData;
        this.name = name;
    }
}
