// Stand-in for Fabric's timing metric (io.fabric.sdk.android.services.common, not served here): a named
// timer; b disables it, c is its start (elapsed realtime, ms), d its duration.
package io.fabric.sdk.android.services.common;

public final class y {
    public final String a;
    public boolean b;
    public long c;
    public long d;

    public y(String name) {
        this.a = name;
    }
}
