package com.bellenor.sdk.util.coroutine

/**
 * Basic utility interface for handling [Job]s and [Deferred]s in a generic way.
 */
interface Awaitable<out T> {

    /**
     * Suspends until the work finishes; for a wrapped Job the value is Unit.
     */
    suspend fun await(): T

    fun cancel()

    val isActive: Boolean

    val isCancelled: Boolean

    val isCompleted: Boolean
}
