// Stand-in for Fabric's task queue (io.fabric.sdk.android.services.concurrency, not served here): a priority
// queue, the more urgent tasks (p) first; other tasks count as NORMAL.
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.PriorityBlockingQueue;

public class i extends PriorityBlockingQueue<Runnable> {
    public i() {
        super(11, (first, second) -> rank(second) - rank(first));
    }

    private static int rank(Runnable task) {
        return (task instanceof p ? ((p) task).getPriority() : k.NORMAL).ordinal();
    }
}
