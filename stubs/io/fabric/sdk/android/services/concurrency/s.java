// Stand-in for a Fabric task (io.fabric.sdk.android.services.concurrency, not served here): whether it has
// finished, and the error it ended with.
package io.fabric.sdk.android.services.concurrency;

public interface s {
    boolean isFinished();

    void setFinished(boolean finished);

    void setError(Throwable throwable);
}
