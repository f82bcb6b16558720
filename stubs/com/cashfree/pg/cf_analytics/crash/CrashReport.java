// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a crash report.
package com.cashfree.pg.cf_analytics.crash;

public class CrashReport {
    public final String appKey;
    public final String errors;
    public final String severity;
    public final String context;
    public final long timestamp;

    public CrashReport(String appKey, String errors, String severity, String context, long timestamp) {
        this.appKey = appKey;
        this.errors = errors;
        this.severity = severity;
        this.context = context;
        this.timestamp = timestamp;
    }
}
