// Stand-in for Fabric's common helpers (io.fabric.sdk.android.services.common, not served here): the app's
// build id and a hash of it, reading a stream and closing quietly.
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class i {
    private i() {
    }

    /** The SHA-1 of the text, as lower-case hex. */
    public static String e(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Names the installed build: the package and the time it was installed or last updated. */
    public static String x(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageName + ":" + info.lastUpdateTime;
        } catch (Exception e) {
            return packageName;
        }
    }

    /** Closes the stream if there is one; a failure is only logged with the message. */
    public static void c(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("Fabric", message, e);
            }
        }
    }

    /** Reads the stream to its end as UTF-8 text. */
    public static String A(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = stream.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
