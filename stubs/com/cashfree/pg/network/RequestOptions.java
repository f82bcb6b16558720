// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the retry settings of a request.
package com.cashfree.pg.network;

public class RequestOptions {
    public final int retries;
    public final boolean retryOnTimeout;

    public RequestOptions(int retries, boolean retryOnTimeout) {
        this.retries = retries;
        this.retryOnTimeout = retryOnTimeout;
    }
}
