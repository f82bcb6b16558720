// Stand-in for Fabric's settings request (io.fabric.sdk.android.services.settings, not served here): what is
// asked of the settings service, for the app named by its identifier.
package io.fabric.sdk.android.services.settings;

public class b {
    public final String appIdentifier;

    public b(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }
}
