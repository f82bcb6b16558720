// Stand-in for a Fabric task that waits on others (io.fabric.sdk.android.services.concurrency, not served
// here): the tasks it depends on and whether they have all finished.
package io.fabric.sdk.android.services.concurrency;

import java.util.Collection;

public interface h {
    void addDependency(Object dependency);

    Collection getDependencies();

    boolean areDependenciesMet();
}
