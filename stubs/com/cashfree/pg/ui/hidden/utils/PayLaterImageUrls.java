// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the URLs of the pay-later logos (on a host of .example, none is fetched here).
package com.cashfree.pg.ui.hidden.utils;

import java.util.Locale;

public final class PayLaterImageUrls {
    private static final String BASE = "https://sdk-images.example/pay-later/";

    private PayLaterImageUrls() {
    }

    public static String getUrlFromKey(String key) {
        return getUrlFromKey(key, "");
    }

    public static String getUrlFromKey(String key, String size) {
        return BASE + size + (key == null ? "" : key.toLowerCase(Locale.ROOT)) + ".png";
    }
}
