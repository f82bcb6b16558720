// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its logger settings.
package com.cashfree.pg.base.logger;

public final class Logger {
    private static final Logger INSTANCE = new Logger();
    /** 2 verbose, 3 debug, 4 info, 5 warn, 6 error, as android.util.Log counts them. */
    public int logLevel = 4;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }
}
