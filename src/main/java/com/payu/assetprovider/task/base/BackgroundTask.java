/*
 * Runs one unit of work on a private single-thread executor and reports back on the main thread.
 * execute stores the parameters in the worker and submits the wrapping FutureTask. The worker
 * passes them to ImageFetchTask.doInBackground and then posts the result through mainHandler,
 * where finish sets the status to FINISHED. The FutureTask's done hook posts only if the worker
 * never started, so a run posts once. Status moves from PENDING to RUNNING to FINISHED, and
 * execute accepts only PENDING, so an instance runs once.
 */
package com.payu.assetprovider.task.base;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.ImageFetchTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Params, Progress, Result> {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because it is written on the executor and main threads and read by execute on the
     * caller's thread.
     */
    public volatile Status status = Status.PENDING;
    public final AtomicBoolean failed = new AtomicBoolean();
    /**
     * Set at the top of call; done() checks it so that a task cancelled before call ran still
     * posts exactly once.
     */
    public final AtomicBoolean started = new AtomicBoolean();

    public BackgroundTask() {
        this(null);
    }

    public BackgroundTask(Looper looper) {
        worker = new Worker<Params, Result>() {

            @Override
            public Result call() throws Exception {
                started.set(true);

                Result result = null;
                if (Thread.currentThread().isAlive()) {
                    try {
                        status = Status.RUNNING;
                        // The work itself is done by ImageFetchTask with the String parameters
                        ImageDetails details = ((ImageFetchTask) BackgroundTask.this).doInBackground((String[]) params);
                        result = (Result) details;
                        // Flushes Binder commands queued by this thread to the kernel driver
                        // before the result is posted.
                        Binder.flushPendingCommands();
                    } catch (Throwable throwable) {
                        failed.set(true);
                        throw throwable;
                    } finally {
                        // In finally, so a failed run still posts, with a null result, and the
                        // status still reaches FINISHED.
                        postResult(result);
                    }
                }
                return result;
            }
        };

        future = new FutureTask<Result>(worker) {
            @Override
            public void done() {
                try {
                    // The future is already complete here, so get returns at once; a throw from
                    // the worker arrives as ExecutionException.
                    Result result = get();
                    if (!started.get()) {
                        postResult(result);
                    }
                } catch (InterruptedException e) {

                } catch (ExecutionException e) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                } catch (CancellationException e) {
                    // Cancelled before call ran: posting null still moves the status to FINISHED.
                    if (!started.get()) {
                        postResult(null);
                    }
                }
            }
        };
    }

    public final void postResult(final Result result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finish(BackgroundTask.this, result);
            }
        });
    }

    public static void finish(BackgroundTask task, Object result) {
        task.markFinished(result);
    }

    private void markFinished(Object result) {
        status = Status.FINISHED;
    }

    public final Worker<Params, Result> worker;
    public final FutureTask<Result> future;

    public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        // PENDING passes this check, while RUNNING and FINISHED throw; status is never set back to
        // PENDING here, so a second execute fails.
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }
        status = Status.RUNNING;
        // Written before submission; the executor's happens-before guarantee makes it visible to
        // call on the worker thread.
        worker.params = params;
        executor.execute(future);
        return this;
    }

    public abstract static class Worker<Params, Result> implements Callable<Result> {
        public Params[] params;
    }

    public enum Status {

        PENDING,

        RUNNING,

        FINISHED,
    }
}
