// Stand-in for Fabric's task state holder (io.fabric.sdk.android.services.concurrency, not served here): the
// tasks depended on, the finished flag and the error.
package io.fabric.sdk.android.services.concurrency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class q implements h, s {
    private final List<s> dependencies = new ArrayList<>();
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicReference<Throwable> error = new AtomicReference<>(null);

    @Override
    public synchronized void addDependency(Object dependency) {
        dependencies.add((s) dependency);
    }

    @Override
    public synchronized Collection getDependencies() {
        return Collections.unmodifiableCollection(new ArrayList<>(dependencies));
    }

    @Override
    public synchronized boolean areDependenciesMet() {
        for (s dependency : dependencies) {
            if (!dependency.isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isFinished() {
        return finished.get();
    }

    @Override
    public void setFinished(boolean value) {
        finished.set(value);
    }

    @Override
    public void setError(Throwable throwable) {
        error.set(throwable);
    }
}
