// Stand-in for Fabric's app settings (io.fabric.sdk.android.services.settings, not served here).
package io.fabric.sdk.android.services.settings;

public class c {
    public final String status;
    public final String url;
    public final String reportsUrl;
    public final String ndkReportsUrl;
    public final boolean updateRequired;

    public c(String status, String url, String reportsUrl, String ndkReportsUrl, boolean updateRequired) {
        this.status = status;
        this.url = url;
        this.reportsUrl = reportsUrl;
        this.ndkReportsUrl = ndkReportsUrl;
        this.updateRequired = updateRequired;
    }
}
