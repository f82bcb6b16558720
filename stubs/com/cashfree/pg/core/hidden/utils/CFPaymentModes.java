// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the payment modes an order allows.
package com.cashfree.pg.core.hidden.utils;

public enum CFPaymentModes {
    CARD, UPI, NB, WALLET, PAY_LATER, EMI
}
