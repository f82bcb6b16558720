// Stand-in for a Fabric kit (io.fabric.sdk.android, not served here): a part of Fabric that Fabric.with
// (c.e) sets up with its own context. Here a kit reports nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.io.File;

public abstract class g {
    /** Told when the kit's initialisation ends; set by c when the kit is added. */
    public e initializationCallback = e.X3;
    Context context;
    c fabric;

    public Context getContext() {
        return context;
    }

    /** The kit's name, such as "com.crashlytics.sdk.android:crashlytics". */
    public abstract String getIdentifier();

    /** The folder, under the app's own, that holds the kit's files. */
    public String getPath() {
        return ".Fabric" + File.separator + getIdentifier();
    }

    /** Called after the kit's initialisation has run. */
    public void onPostExecute(Object result) {
    }

    /** Called when the kit's initialisation was cancelled. */
    public void onCancelled(Object result) {
    }
}
