package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.Deferred

/**
 * [Awaitable] implementation based on [Deferred].
 */
internal class DeferredAwaitable<T>(private val deferred: Deferred<T>) : Awaitable<T> {
    override suspend fun await(): T {
        return deferred.await()
    }

    /**
     * Cancels the underlying deferred, so every other awaiter of that deferred also sees
     * cancellation.
     */
    override fun cancel() {
        deferred.cancel()
    }

    override fun isActive(): Boolean {
        return deferred.isActive
    }

    override fun isCancelled(): Boolean {
        return deferred.isCancelled
    }

    override fun isCompleted(): Boolean {
        return deferred.isCompleted
    }
}
