// Stand-in for how Fabric's settings use their cache (io.fabric.sdk.android.services.settings, not served
// here).
package io.fabric.sdk.android.services.settings;

public enum j {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
