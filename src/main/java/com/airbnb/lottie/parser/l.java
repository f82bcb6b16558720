package com.airbnb.lottie.parser;

import android.util.Log;

/**
 * App code, not part of Lottie: the logger of the Fabric start-up code, writing to the Android log.
 */
public final class l {

    public l() {
    }

    /** Debug message. */
    public final void b(String tag, String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, throwable);
        }
    }

    /** Error message. */
    public final void c(String tag, String text, Throwable throwable) {
        Log.e(tag, text, throwable);
    }

    /** Warning message. */
    public final void f(String tag, String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }
}
