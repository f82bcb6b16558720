// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the tag of a net banking bank
// card, the bank it pays with.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public class PaymentTag {
    public final int code;
    public final String imageUrl;
    public final String name;

    public PaymentTag(int code, String imageUrl, String name) {
        this.code = code;
        this.imageUrl = imageUrl;
        this.name = name;
    }
}
