// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a request of the SDK. No Cashfree host is reachable here, so execute sends nothing and no answer comes.
package com.cashfree.pg.network;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class NetworkRequest2 {
    public final String url;
    public final ContentType contentType;
    public final RequestOptions options;
    public final ExecutorService executor;
    public Object responseListener;
    public Object networkChecks;

    protected NetworkRequest2(String url, ContentType contentType, RequestOptions options, ExecutorService executor) {
        this.url = url;
        this.contentType = contentType;
        this.options = options;
        this.executor = executor;
    }

    public void setResponseListener(Object responseListener) {
        this.responseListener = responseListener;
    }

    public void setNetworkChecks(Object networkChecks) {
        this.networkChecks = networkChecks;
    }

    public void execute(String url, Map<String, String> headers) {
    }
}
