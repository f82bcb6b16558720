package com.google.firebase;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Pair;

/**
 * App code that the obfuscator merged into a class of Firebase's package (it is not Firebase):
 * small helpers of the request builders and the error paths.
 */
public final class b {

    private b() {
    }

    /** Appends value, then text, and returns the whole text. */
    public static String a(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /** Appends the four parts to builder. */
    public static void c(String first, Object second, String third, Object fourth, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /** Prints the stack trace of printed and reports logged to Crashlytics. */
    public static void d(Throwable printed, Throwable logged) {
        printed.printStackTrace();
        Crashlytics.logException(logged);
    }

    /** A bundle of the pairs (name to value), as bundleOf. */
    public static Bundle i(Pair... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    /** Reads the whole stream into bytes. */
    public static byte[] J(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }
}
