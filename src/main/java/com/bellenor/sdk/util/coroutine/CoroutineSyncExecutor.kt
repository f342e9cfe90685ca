package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Helper class that ensures multiple
 * [execute] calls with the same key are only executed once and is considered synchronous.
 */
abstract class CoroutineSyncExecutor<K : Any, R>(private val context: CoroutineContext = EmptyCoroutineContext) {
    /**
     * Makes the look-up-then-create step atomic, so two callers with the same key never both start
     * the block.
     */
    private val mutex = Mutex()

    /**
     * Guards every call into the subclass storage, which need not be thread-safe itself.
     */
    private val lock = Any()

    /**
     * Get the [Deferred] associated with the given key.
     */
    abstract fun getDeferred(key: K): Deferred<R>?

    /**
     * Add the [Deferred] associated with the given key.
     */
    abstract fun putDeferred(key: K, deferred: Deferred<R>)

    /**
     * Remove the [Deferred] associated with the given key.
     */
    abstract fun removeDeferred(key: K)

    private fun createDeferred(
        scope: CoroutineScope,
        block: suspend () -> R,
    ): Deferred<R> =
        scope.async(context) {
            block()
        }

    /**
     * Suspend and execute the given callback. Multiple calls with the same key are only executed once and is considered
     * synchronous.
     */
    open suspend fun execute(key: K, block: suspend () -> R): R = coroutineScope {
        // created is true only for the call that started the block; joined callers share its
        // result or exception.
        val (deferred, created) =
            mutex.withLock {
                val deferred =
                    synchronized(lock) {
                        this@CoroutineSyncExecutor.getDeferred(key)
                    }
                if (deferred != null) {
                    deferred to false
                } else {
                    val created = createDeferred(this, block)
                    synchronized(lock) {
                        this@CoroutineSyncExecutor.putDeferred(key, created)
                    }
                    created to true
                }
            }
        // Removal happens in finally, so once the run ends, the next call starts the block again
        // rather than reusing the old result.
        try {
            deferred.await()
        } finally {
            // Only the call that created the deferred clears it again
            if (created) {
                // Takes the mutex so clearing cannot interleave with another caller's
                // look-up-then-create step.
                withContext(NonCancellable) {
                    mutex.withLock {
                        synchronized(lock) {
                            this@CoroutineSyncExecutor.removeDeferred(key)
                        }
                    }
                }
            }
        }
    }
}
