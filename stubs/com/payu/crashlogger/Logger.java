// Stand-in for PayU's crash logger (in.payu:payu-crash-logger; the served 1.0.4 lacks this class):
// its debug log.
package com.payu.crashlogger;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("PayUCrashLogger", String.valueOf(message));
    }
}
