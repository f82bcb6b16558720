// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the URLs of the wallet logos (on a host of .example, none is fetched here).
package com.cashfree.pg.ui.hidden.utils;

import java.util.Locale;

public final class PaymentImageUrls {
    private static final String BASE = "https://sdk-images.example/wallet/";

    private PaymentImageUrls() {
    }

    public static String getUrlFromKey(String key) {
        return getUrlFromKey(key, "");
    }

    public static String getUrlFromKey(String key, String size) {
        return BASE + size + (key == null ? "" : key.toLowerCase(Locale.ROOT)) + ".png";
    }
}
