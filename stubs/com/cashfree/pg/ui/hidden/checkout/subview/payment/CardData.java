// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the card details typed into
// the card form, once they pass its checks.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public class CardData {
    public String holderName;
    public String cardNumber;
    public String expiryMonth;
    public String expiryYear;
    public String cvv;

    /** The int is the form's stage; every CardData starts empty whatever it is. */
    public CardData(int stage) {
    }
}
