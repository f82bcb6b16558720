/*
 * Names three NFC states: unavailable, enabled and disabled.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public enum NfcState {

    NFC_UNAVAILABLE,
    NFC_ENABLED,
    NFC_DISABLED
}
