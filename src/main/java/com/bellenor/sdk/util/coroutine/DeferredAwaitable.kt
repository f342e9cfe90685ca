/*
 * Adapts a Deferred to the Awaitable interface by forwarding await, cancel and each state flag
 * straight to the wrapped Deferred.
 */
package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.Deferred

/**
 * [Awaitable] implementation based on [Deferred].
 */
internal class DeferredAwaitable<T>(private val deferred: Deferred<T>) : Awaitable<T> {
    /**
     * Suspends until the Deferred finishes; a failure or cancellation is rethrown here.
     */
    override suspend fun await(): T {
        return deferred.await()
    }

    override fun cancel() {
        deferred.cancel()
    }

    override val isActive: Boolean get() {
        return deferred.isActive
    }

    override val isCancelled: Boolean get() {
        return deferred.isCancelled
    }

    override val isCompleted: Boolean get() {
        return deferred.isCompleted
    }
}
