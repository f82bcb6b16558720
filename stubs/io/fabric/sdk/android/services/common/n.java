// Stand-in for Fabric's data collection switch (io.fabric.sdk.android.services.common, not served here):
// whether the app allows crash data to be collected, from the manifest's meta-data
// firebase_crashlytics_collection_enabled (allowed when absent).
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class n {
    private final boolean enabled;

    private n(boolean enabled) {
        this.enabled = enabled;
    }

    public static n a(Context context) {
        boolean enabled = true;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                enabled = metaData.getBoolean("firebase_crashlytics_collection_enabled");
            }
        } catch (Exception e) {
            // the package can't be read: the default stays
        }
        return new n(enabled);
    }

    /** Whether data collection is allowed. */
    public boolean b() {
        return enabled;
    }
}
