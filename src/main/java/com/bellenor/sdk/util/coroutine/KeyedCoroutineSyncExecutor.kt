package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.Deferred
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Synchronized coroutine executor that allows for keyed item execution. */
class KeyedCoroutineSyncExecutor<K : Any, R>(context: CoroutineContext = EmptyCoroutineContext) :
    CoroutineSyncExecutor<K, R>(context) {
    /**
     * A plain HashMap; the base class only touches it inside synchronized(lock).
     */
    private val deferredMap = HashMap<K, Deferred<R>>()

    /**
     * Suspend and execute the given callback. Multiple calls with the same key are only executed once and is considered
     * synchronous.
     */
    override suspend fun execute(key: K, block: suspend () -> R): R {
        // The mutex is held only while checking or clearing entries, so blocks for different keys
        // run at the same time.
        return super.execute(key, block)
    }

    override fun getDeferred(key: K): Deferred<R>? {
        return deferredMap[key]
    }

    override fun putDeferred(key: K, deferred: Deferred<R>) {
        deferredMap[key] = deferred
    }

    override fun removeDeferred(key: K) {
        deferredMap.remove(key)
    }
}
