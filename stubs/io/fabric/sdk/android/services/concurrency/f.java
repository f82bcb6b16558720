// Stand-in for the state of a Fabric task (io.fabric.sdk.android.services.concurrency, not served here).
package io.fabric.sdk.android.services.concurrency;

public enum f {
    PENDING,
    RUNNING,
    FINISHED
}
