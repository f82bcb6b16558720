/*
 * Runs doInBackground2 on a single-thread executor inside a FutureTask and posts its result to a
 * Handler. handleResult then marks the task FINISHED and reports a File or a failure to the
 * SmartcardListDownloader callback. execute() must store params before submitting, because call()
 * reads them. The started flag lets call() post the result itself, so done() posts only when the
 * body never ran.
 */
package com.payu.nfc.tasks.base

import android.os.Binder
import android.os.Handler
import android.os.Looper
import com.payu.nfc.tasks.SmartcardListDownloader
import com.payu.nfc.utils.NfcUtils
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.LoggerFactory

abstract class BackgroundTask<Params, Progress, Result> @JvmOverloads constructor(looper: Looper? = null) {

    @Volatile
    var status: Status = Status.PENDING

    protected val cancelled = AtomicBoolean()
    private val started = AtomicBoolean()

    private val worker: TaskCallable<Params, Result>
    private val future: FutureTask<Result>

    private var executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Both branches give a Handler on the given looper, or on the main looper when none is passed.
     */
    private var handler: Handler = if (looper != null && looper != Looper.getMainLooper()) {
        Handler(looper!!)
    } else {
        Handler(Looper.getMainLooper())
    }

    init {
        worker = object : TaskCallable<Params, Result>() {
            @Throws(Exception::class)
            override fun call(): Result? {
                // Set before the body runs, so done() knows that call() handles posting the
                // result.
                started.set(true)
                if (Thread.currentThread().isAlive) {
                    var result: Result? = null
                    try {
                        // execute() sets params before it submits the future.
                        result = doInBackground2(*params!!)
                        Binder.flushPendingCommands()
                    } catch (tr: Throwable) {
                        // Rethrown so FutureTask stores the failure. The finally block still posts
                        // null, which reaches the callback as onFailure, and done() then rethrows
                        // the failure as a RuntimeException.
                        cancelled.set(true)
                        throw tr;
                    } finally {
                        postResult(result)
                    }
                    return result
                }
                return null
            }
        }

        future = object : FutureTask<Result>(worker) {
            override fun done() {
                try {
                    val result = get()
                    if (started.get()) return else postResult(result)
                } catch (log: InterruptedException) {
                    logger.error("Exception caught : ${log.message}")
                } catch (tr: ExecutionException) {
                    throw RuntimeException("An error occurred while executing doInBackground()", tr.cause)
                } catch (log: CancellationException) {
                    // If the task was cancelled before call() ran, null is posted so the callback
                    // still gets onFailure.
                    if (!started.get()) postResult(null)
                }
            }
        }
    }

    abstract fun doInBackground2(vararg params: Params): Result

    /**
     * A FutureTask runs at most once, so a second execute() submits a future that does nothing.
     */
    fun execute(vararg params: Params): BackgroundTask<Params, Progress, Result> {
        status = Status.RUNNING
        worker.params = params
        executor.execute(future)
        return this
    }

    private fun postResult(result: Result?) {
        handler.post { handleResult(this@BackgroundTask, result) }
    }

    companion object {
        /** Marks the task finished and hands the downloaded file, or a failure, to the downloader's callback. */
        private fun handleResult(task: BackgroundTask<*, *, *>, any: Any?) {
            // Both casts throw ClassCastException on the handler thread unless the task is a
            // SmartcardListDownloader and the result is a File or null.
            task as SmartcardListDownloader
            any as File?
            task.status = Status.FINISHED
            if (any != null && task.callback != null) {
                task.callback?.onSuccess(any)
                return
            }
            // With no callback set, the result is dropped; otherwise a null file gives onFailure.
            task.callback ?: return
            task.callback?.onFailure("File download failed...")
        }
    }

    private abstract class TaskCallable<Params, Result> : Callable<Result> {
        var params: Array<out Params>? = null
    }

    enum class Status { PENDING, RUNNING, FINISHED }

    protected open val logger = LoggerFactory.getLogger(NfcUtils::class.java.name)
}
