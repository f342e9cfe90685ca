/*
 * Adapts a Job (yielding Unit) or a Deferred (yielding its value) to the shared Awaitable
 * interface.
 */
package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal fun Job.toAwaitable(): Awaitable<Unit> {
    return JobAwaitable(this)
}

internal fun <T> Deferred<T>.toAwaitable(): Awaitable<T> {
    return DeferredAwaitable(this)
}
