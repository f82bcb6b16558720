// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its logger, whose b(tag,
// message) writes a message at debug level when the level set in Logger allows it.
package com.cashfree.pg.base.logger;

import android.util.Log;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a c() {
        return INSTANCE;
    }

    public void b(String tag, String message) {
        if (Logger.getInstance().logLevel <= Log.DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
