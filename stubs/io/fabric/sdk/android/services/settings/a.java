// Stand-in for Fabric's analytics settings (io.fabric.sdk.android.services.settings, not served here).
package io.fabric.sdk.android.services.settings;

public class a {
    public final String url;
    public final int flushIntervalSecs;
    public final int maxBytePerFile;
    public final int maxPendingSendFileCount;
    public final boolean forwardToGoogleAnalytics;
    public final boolean includePurchaseEventsInForwardedEvents;
    public final boolean trackCustomEvents;
    public final boolean trackPredefinedEvents;
    public final int samplingRate;
    public final boolean flushOnBackground;

    public a(String url, int flushIntervalSecs, int maxBytePerFile, int maxPendingSendFileCount,
            boolean forwardToGoogleAnalytics, boolean includePurchaseEventsInForwardedEvents, boolean trackCustomEvents,
            boolean trackPredefinedEvents, int samplingRate, boolean flushOnBackground) {
        this.url = url;
        this.flushIntervalSecs = flushIntervalSecs;
        this.maxBytePerFile = maxBytePerFile;
        this.maxPendingSendFileCount = maxPendingSendFileCount;
        this.forwardToGoogleAnalytics = forwardToGoogleAnalytics;
        this.includePurchaseEventsInForwardedEvents = includePurchaseEventsInForwardedEvents;
        this.trackCustomEvents = trackCustomEvents;
        this.trackPredefinedEvents = trackPredefinedEvents;
        this.samplingRate = samplingRate;
        this.flushOnBackground = flushOnBackground;
    }
}
