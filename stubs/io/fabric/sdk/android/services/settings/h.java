// Stand-in for Fabric's session settings (io.fabric.sdk.android.services.settings, not served here).
package io.fabric.sdk.android.services.settings;

public class h {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public h(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
