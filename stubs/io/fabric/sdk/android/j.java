// Stand-in for a Fabric kit that keeps settings (io.fabric.sdk.android, not served here): its context names
// the folder of the cached settings.
package io.fabric.sdk.android;

public abstract class j extends g {
}
