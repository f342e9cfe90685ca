/*
 * Runs this session work as a workflow task. execute() hands it to the controller's work executor
 * and keeps the returned cancel handle, which cancel() or either completion callback clears. The
 * listener receives null on success or the error on failure. Retry delays start at the minimum
 * backoff and double on each call until they reach the maximum, and reset() always reports false.
 */
package com.bellenor.controller.business

import com.bellenor.controller.CancelHandle
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.CompletionListener
import com.bellenor.controller.engine.CoroutineWorkExecutor
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.Workflow

abstract class CoroutineTask(controller: SessionController) : CoroutineSessionWork<Unit>(controller),
    Workflow.Task {
    private val workExecutor: CoroutineWorkExecutor
        get() = controller.workExecutor

    @Volatile
    private var job: CancelHandle? = null

    override fun cancel() {
        this.job?.cancel()
        this.job = null
    }

    override fun execute(listener: CompletionListener) {
        job = workExecutor.execute(this, object : CompletionCallback<Unit> {
            override fun onFailure(error: BellenorError) {
                this@CoroutineTask.job = null
                listener.onCompleted(error)
            }

            override fun onSuccess(result: Unit) {
                this@CoroutineTask.job = null
                listener.onCompleted(null)
            }
        }, true)
    }

    protected open val minRetryBackoffMillis: Long
        get() = 2000L

    protected open val maxRetryBackoffMillis: Long
        get() = 60 * 60 * 1000L

    /**
     * With the defaults, 0 gives 2000, then 4000, 8000 and so on. 2048000 doubles past 3600000 and
     * is clamped to it, and any input at or above the cap is returned unchanged.
     */
    override fun getNextRetryBackoffMillis(prevBackoffMillis: Long): Long {
        if (prevBackoffMillis < 1L) {
            return minRetryBackoffMillis
        }
        val retryBackoffMillis: Long = maxRetryBackoffMillis
        var curBackoffMillis: Long = prevBackoffMillis
        if (curBackoffMillis < retryBackoffMillis) {
            curBackoffMillis *= 2
            if (curBackoffMillis > retryBackoffMillis) {
                curBackoffMillis = retryBackoffMillis
            }
        }
        return curBackoffMillis
    }

    override fun reset(): Boolean {
        return false
    }
}
