/*
 * Maps each NfcState ordinal to a switch case number. NFC_DISABLED maps to 1 and NFC_UNAVAILABLE
 * to 2, while NFC_ENABLED stays 0 and so reaches the default case.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public abstract class NfcStateSwitchMap {
    public static final int[] $SwitchMap$com$cashfree$pg$ui$hidden$checkout$subview$payment$NfcState = new int[NfcState.values().length];

    static {
        // NoSuchFieldError is ignored so that a constant missing from the loaded enum leaves its
        // slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$cashfree$pg$ui$hidden$checkout$subview$payment$NfcState[NfcState.NFC_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$ui$hidden$checkout$subview$payment$NfcState[NfcState.NFC_UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
