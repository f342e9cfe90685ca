/*
 * Specializes CoroutineSyncExecutor to the single key Unit, so overlapping execute calls share one
 * in-flight Deferred kept in one field.
 */
package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.Deferred
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Synchronized coroutine executor that is intended for single execution. */
class SingleCoroutineSyncExecutor<R>(context: CoroutineContext = EmptyCoroutineContext) :
    CoroutineSyncExecutor<Unit, R>(context) {
    /**
     * Null when no run is in flight; the base class sets and clears it under its locks.
     */
    private var deferred: Deferred<R>? = null

    suspend fun execute(block: suspend () -> R): R {
        return super.execute(Unit, block)
    }

    override fun putDeferred(key: Unit, deferred: Deferred<R>) {
        this.deferred = deferred
    }

    override fun removeDeferred(key: Unit) {
        deferred = null
    }

    override fun getDeferred(key: Unit): Deferred<R>? {
        return deferred
    }
}
