// Stand-in for Fabric's retry backoff (io.fabric.sdk.android.services.concurrency.internal, not served
// here): how long to wait before the given retry.
package io.fabric.sdk.android.services.concurrency.internal;

public interface a {
    long getDelayMillis(int retries);
}
