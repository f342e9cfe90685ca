/*
 * Adapts a Job to Awaitable<Unit>, forwarding cancel and each state flag to the Job.
 */
package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.Job

/**
 * [Awaitable] implementation based on [Job].
 */
internal class JobAwaitable(private val job: Job) : Awaitable<Unit> {
    /**
     * Unlike Deferred.await, join waits for completion without rethrowing the Job's own failure.
     */
    override suspend fun await() {
        job.join()
    }

    override fun cancel() {
        job.cancel()
    }

    override val isActive: Boolean get() {
        return job.isActive
    }

    override val isCancelled: Boolean get() {
        return job.isCancelled
    }

    override val isCompleted: Boolean get() {
        return job.isCompleted
    }
}
