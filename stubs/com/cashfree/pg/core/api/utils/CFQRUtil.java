// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its QR helper: decodes a QR picture sent as Base64.
package com.cashfree.pg.core.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public final class CFQRUtil {
    private CFQRUtil() {
    }

    public static Bitmap getBitmapFromBase64Icon(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
