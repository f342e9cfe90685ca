/*
 * Adapts a ThreadDispatcher to coroutines. Dispatched blocks are posted to it, and delays and
 * timeouts become delayed posts that are removed again on cancellation or disposal.
 */
package com.bellenor.controller.engine

import kotlin.ExperimentalStdlibApi
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

class WorkDispatcher(private val threadDispatcher: ThreadDispatcher) : CoroutineDispatcher(), Delay {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        threadDispatcher.post(block)
    }

    @InternalCoroutinesApi
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // The wrapper gives this timeout its own Runnable, which is the one the returned handle
        // passes to removeCallbacks.
        val runnable = Runnable { block.run() }
        threadDispatcher.postDelayed(timeMillis, runnable)
        return DisposableHandle { threadDispatcher.removeCallbacks(runnable) }
    }

    @InternalCoroutinesApi
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // resumeUndispatched resumes the coroutine directly inside the delayed post, without a
        // second trip through dispatch.
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        threadDispatcher.postDelayed(timeMillis, block)
        // Cancelling the delayed coroutine removes its pending post.
        continuation.invokeOnCancellation { threadDispatcher.removeCallbacks(block) }
    }

    /**
     * Polymorphic key under CoroutineDispatcher.Key. context[WorkDispatcher] returns the context's
     * dispatcher only when it is a WorkDispatcher, otherwise null.
     */
    @ExperimentalStdlibApi
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, WorkDispatcher>(
        CoroutineDispatcher.Key, { it as? WorkDispatcher })
}
