/*
 * Runs a kit's initialization as a prioritized task whose dependencies and finished and error
 * state live in the q instance h. Dependencies can be added through c only while the task state is
 * PENDING. When the task completes, b passes the result to the kit and then calls the callback's
 * d. When it is cancelled, a notifies the kit and sends an InitializationException to the
 * callback's c. d creates named timers for the kit's steps.
 */
package io.fabric.sdk.android;

import android.os.SystemClock;

import io.fabric.sdk.android.services.common.y;
import io.fabric.sdk.android.services.concurrency.k;
import io.fabric.sdk.android.services.concurrency.p;
import io.fabric.sdk.android.services.concurrency.q;
import io.fabric.sdk.android.services.concurrency.s;

import java.util.Collection;

public final class f extends io.fabric.sdk.android.services.concurrency.g
        implements io.fabric.sdk.android.services.concurrency.h, p, s {
    public final g i;
    public final q h = new q();

    public f(g kit) {
        this.i = kit;
    }

    public final void c(s dependency) {
        // The check reads the superclass task state, so it rejects dependencies once the task has
        // left PENDING.
        if (this.c != io.fabric.sdk.android.services.concurrency.f.PENDING) {
            throw new IllegalStateException("Must not add Dependency after task is running");
        } else {
            this.h.addDependency((Object) dependency);
        }
    }

    @Override
    public final void addDependency(Object dependency) {
        throw new NullPointerException();
    }

    @Override
    public final boolean areDependenciesMet() {
        return this.h.areDependenciesMet();
    }

    @Override
    public final Collection getDependencies() {
        return this.h.getDependencies();
    }

    @Override
    public final k getPriority() {
        // Fixed, so every such task sorts as HIGH regardless of the kit.
        return k.HIGH;
    }

    @Override
    public final boolean isFinished() {
        return this.h.isFinished();
    }

    @Override
    public final void setError(Throwable throwable) {
        this.h.setError(throwable);
    }

    // The task is always marked finished, whatever is passed.
    @Override
    public final void setFinished(boolean finished) {
        this.h.setFinished(true);
    }

    @Override
    public final int compareTo(Object other) {
        return k.compareTo(this, other);
    }

    // Creates a timer named after the kit and the given step, recording its start time unless it is disabled.
    public final y d(String suffix) {
        y timing = new y(this.i.getIdentifier() + "." + suffix);
        // The check and the two writes stay together under the timer's lock.
        synchronized (timing) {
            if (!timing.b) {
                timing.c = SystemClock.elapsedRealtime();
                timing.d = 0L;
            }
        }
        return timing;
    }

    @Override
    public final void b(Object result) {
        // The kit's own handler runs before the callback is told of success.
        this.i.onPostExecute(result);
        this.i.initializationCallback.d();
    }

    @Override
    public final void a(Object result) {
        this.i.onCancelled(result);
        // For a kit whose identifier is "core", the message reads "core Initialization was
        // cancelled".
        String errMessage = this.i.getIdentifier() + " Initialization was cancelled";
        InitializationException exception = new InitializationException(errMessage);
        this.i.initializationCallback.c(exception);
    }
}
