/*
 * Makes concurrent suspend calls that share a string key share one run of a block and its result;
 * a synchronized map holds runs in progress until the caller that started each one removes it.
 */
package com.bellenor.sdk.util.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CoroutineLock<T> {
    /**
     * Runs in progress, by key; every access holds lock because HashMap is not thread-safe.
     */
    private val deferredMap: HashMap<String, Deferred<T?>> = HashMap()

    private val lock: Any = Any()

    private fun createDeferred(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend () -> T?
    ): Deferred<T?> {
        return scope.async(context) {
            try {
                // Failures are printed and become null, so waiters get null instead of the block's
                // exception.
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Runs [block] once per [key]; callers arriving while it is running await the same result.
     * The caller that started the block removes the entry when it finishes.
     */
    suspend fun lock(
        context: CoroutineContext = EmptyCoroutineContext,
        key: String, block: suspend () -> T?
    ): T? = coroutineScope {
        var isCreator = false
        try {
            val deferred: Deferred<T?> = synchronized(lock) {
                deferredMap.getOrPut(key) {
                    isCreator = true
                    // The run is a child of the creator's scope, so cancelling the creator cancels
                    // the run for every waiter.
                    createDeferred(this, context, block)
                }
            }

            deferred.await()
        } finally {
            // Example: A starts key "x" and B joins; A's finally removes "x", so a later call runs
            // the block again.
            if (isCreator) {
                synchronized(lock) {
                    deferredMap.remove(key)
                }
            }
        }
    }
}
