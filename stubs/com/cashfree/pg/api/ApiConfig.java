// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the settings a request of the SDK runs with.
package com.cashfree.pg.api;

import java.util.concurrent.Executor;

public class ApiConfig {
    public final Executor executor;
    public final Object networkChecks;
    public final ApiConfig base;
    public final Object callback;
    public final int requestType;
    public final boolean flag;

    public ApiConfig(Executor executor, Object networkChecks) {
        this.executor = executor;
        this.networkChecks = networkChecks;
        this.base = null;
        this.callback = null;
        this.requestType = 0;
        this.flag = false;
    }

    /** A config for one request: the executor and checks of the base, with the callback the result goes to. */
    public ApiConfig(ApiConfig base, Object callback, int requestType, boolean flag) {
        this.executor = base.executor;
        this.networkChecks = base.networkChecks;
        this.base = base;
        this.callback = callback;
        this.requestType = requestType;
        this.flag = flag;
    }
}
