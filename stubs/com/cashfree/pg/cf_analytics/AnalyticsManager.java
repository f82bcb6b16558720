// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its analytics manager; crash reports are kept in memory, none is sent.
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.cf_analytics.crash.CrashReport;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsManager {
    public static final AnalyticsManager instance = new AnalyticsManager();
    private final List<CrashReport> crashReports = new ArrayList<>();

    private AnalyticsManager() {
    }

    public synchronized void reportCrash(CrashReport crashReport, Runnable onDone) {
        crashReports.add(crashReport);
        if (onDone != null) {
            onDone.run();
        }
    }

    public synchronized List<CrashReport> getCrashReports() {
        return new ArrayList<>(crashReports);
    }
}
