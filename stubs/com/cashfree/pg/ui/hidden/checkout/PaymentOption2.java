// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a quick-checkout option: a way of paying the customer used before.
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.state.PaymentMode;

public class PaymentOption2 {
    public final PaymentMode paymentMode;
    public final String name;
    public final String id;
    public final int code;
    public final String phoneNo;
    public final String iconUrl;
    public final String base64Icon;

    public PaymentOption2(PaymentMode paymentMode, String name, String id, int code, String phoneNo, String iconUrl, String base64Icon) {
        this.paymentMode = paymentMode;
        this.name = name;
        this.id = id;
        this.code = code;
        this.phoneNo = phoneNo;
        this.iconUrl = iconUrl;
        this.base64Icon = base64Icon;
    }
}
