// Stand-in for Fabric's thread pool (io.fabric.sdk.android.services.concurrency, not served here): a thread
// pool sized from the device's processors (a core threads, at most b).
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class r extends ThreadPoolExecutor {
    private static final int PROCESSORS = Runtime.getRuntime().availableProcessors();
    public static final int a = PROCESSORS + 1;
    public static final int b = PROCESSORS * 2 + 1;

    public r(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit, BlockingQueue queue,
            ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, threadFactory);
    }
}
