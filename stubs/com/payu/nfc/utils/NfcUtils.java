// Stand-in for PayU's NFC card reader library (com.payu.nfc, not served here): its NFC helpers; the
// app's code only names the class (for its logger).
package com.payu.nfc.utils;

public final class NfcUtils {
    private NfcUtils() {
    }
}
