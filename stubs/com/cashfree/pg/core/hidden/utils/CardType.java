// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the card networks; no card artwork is bundled, so none has a front image.
package com.cashfree.pg.core.hidden.utils;

public enum CardType {
    VISA, MASTERCARD, MAESTRO, AMEX, DINERS, DISCOVER, JCB, RUPAY, UNKNOWN;

    /** The drawable of the card's front, or null where there is none. */
    public Integer getFrontResource() {
        return null;
    }
}
