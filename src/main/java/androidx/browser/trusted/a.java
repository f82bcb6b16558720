package androidx.browser.trusted;

import android.content.res.Resources;

import okhttp3.internal.platform.d;

/**
 * App code that the obfuscator merged into a class of the browser library's package (it is not
 * part of androidx.browser): small string-building helpers shared by the request builders and the
 * messages. Each one is plain concatenation with a StringBuilder.
 */
public final class a {

    private a() {
    }

    /** Appends value, then text. */
    public static void A(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
    }

    /** first + second. */
    public static String B(String first, String second) {
        return first + second;
    }

    /** text followed by the number. */
    public static String d(int number, String text) {
        return text + number;
    }

    /** Appends the string of the resource id to builder and returns the whole text. */
    public static String f(Resources resources, int id, StringBuilder builder) {
        builder.append(resources.getString(id));
        return builder.toString();
    }

    /** text followed by value. */
    public static String k(String text, Object value) {
        return text + value;
    }

    /** first + second. */
    public static String l(String first, String second) {
        return first + second;
    }

    /** first + second + third. */
    public static String m(String first, Object second, String third) {
        return first + second + third;
    }

    /** Appends the four parts to builder and returns the whole text. */
    public static String n(Object first, String second, Object third, String fourth, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /** Appends value, then text, and returns the whole text. */
    public static String o(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /** Appends value, then text, and returns the whole text. */
    public static String p(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /** A new builder holding text. */
    public static StringBuilder s(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** A new builder holding first and second. */
    public static StringBuilder t(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /**
     * A new request builder: first, the member's mobile number (trimmed), second, the member's
     * SMS PIN (trimmed), third, value and last.
     */
    public static StringBuilder v(String first, String second, String third, Object value, String last) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(d.e_2.trim());
        builder.append(second);
        builder.append(d.h.trim());
        builder.append(third);
        builder.append(value);
        builder.append(last);
        return builder;
    }

    /** Appends the path of file, then text. */
    public static void x(Object file, StringBuilder builder, String text) {
        builder.append(file);
        builder.append(text);
    }

    /** Appends the four parts to builder. */
    public static void z(Object first, String second, Object third, String fourth, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
