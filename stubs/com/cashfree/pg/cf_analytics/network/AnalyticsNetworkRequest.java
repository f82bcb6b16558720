// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a request of its analytics and image service.
package com.cashfree.pg.cf_analytics.network;

import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest2;
import com.cashfree.pg.network.RequestOptions;

import java.util.concurrent.ExecutorService;

public class AnalyticsNetworkRequest extends NetworkRequest2 {
    public final int requestType;

    public AnalyticsNetworkRequest(String url, ContentType contentType, RequestOptions options, ExecutorService executor, int requestType) {
        super(url, contentType, options, executor);
        this.requestType = requestType;
    }
}
