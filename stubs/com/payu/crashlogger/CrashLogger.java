// Stand-in for PayU's crash logger (in.payu:payu-crash-logger; the served 1.0.4 lacks this class):
// the uncaught-exception handler that logs a crash and hands it on to the handler set before it.
package com.payu.crashlogger;

import android.content.Context;
import android.util.Log;

public class CrashLogger implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final int source;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashLogger(Context context, int source) {
        this.context = context;
        this.source = source;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String packageName = context != null ? context.getPackageName() : null;
        Logger.log("crash in " + packageName + " (source " + source + ") on thread "
                + (thread != null ? thread.getName() : null) + ": " + Log.getStackTraceString(throwable));
        if (previousHandler != null && previousHandler != this) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
