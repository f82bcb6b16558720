// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a request of its analytics
// service; the quick checkout takes its option list from the payload.
package com.cashfree.pg.cf_analytics.network.request;

public class AnalyticsRequest {
    public final Object payload;

    public AnalyticsRequest(Object payload) {
        this.payload = payload;
    }
}
