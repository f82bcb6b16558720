// Stand-in for Fabric's feature switches (io.fabric.sdk.android.services.settings, not served here).
package io.fabric.sdk.android.services.settings;

public class f {
    public final boolean promptEnabled;
    public final boolean collectReports;
    public final boolean collectAnalytics;
    public final boolean firebaseCrashlyticsEnabled;

    public f(boolean promptEnabled, boolean collectReports, boolean collectAnalytics,
            boolean firebaseCrashlyticsEnabled) {
        this.promptEnabled = promptEnabled;
        this.collectReports = collectReports;
        this.collectAnalytics = collectAnalytics;
        this.firebaseCrashlyticsEnabled = firebaseCrashlyticsEnabled;
    }
}
