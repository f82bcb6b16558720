// Stand-in for a Fabric task that has a priority (io.fabric.sdk.android.services.concurrency, not served here).
package io.fabric.sdk.android.services.concurrency;

public interface p extends Comparable {
    k getPriority();
}
