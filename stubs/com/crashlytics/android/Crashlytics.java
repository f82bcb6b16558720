// Stand-in for Fabric's Crashlytics kit (com.crashlytics.sdk.android:crashlytics), which no registry here
// serves. It sends nothing anywhere: what it is given is written to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics extends io.fabric.sdk.android.g {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logged exception", throwable);
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }
}
