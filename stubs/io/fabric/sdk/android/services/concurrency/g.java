// Stand-in for Fabric's task base (io.fabric.sdk.android.services.concurrency, not served here): c is the
// task's state; b is called with the result when it has run, a when it was cancelled.
package io.fabric.sdk.android.services.concurrency;

public abstract class g {
    public volatile f c = f.PENDING;

    public abstract void b(Object result);

    public abstract void a(Object result);
}
