/*
 * Base class for one persisted value identified by path: subclasses supply the path, last save
 * time, loading and clearing, and the methods here wrap loadValue or a caller's Callable into a
 * LiveData, ResourceLiveData or Flow registered with StorageInvalidationTracker under that path.
 * notifyChanged signals the same tracker with the same path.
 */
package com.bellenor.model.persist

import androidx.lifecycle.LiveData
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

abstract class Storage<V> {

    abstract val path: String

    abstract val lastSaveTimestamp: Long

    abstract fun loadValue(): V?

    abstract fun clear(): Boolean

    fun createLiveData(scope: CoroutineScope?): LiveData<V?> {
        return StorageInvalidationTracker.createLiveData(scope, path) { loadValue() }
    }

    fun createLiveData(scope: CoroutineScope?, networkFetcher: NetworkFetcher<V>): ResourceLiveData<V> {
        return StorageInvalidationTracker.createResourceLiveData(scope, path, networkFetcher) { loadValue() as V }
    }

    fun createFlow(): Flow<V?> {
        return StorageInvalidationTracker.createFlow(path, Dispatchers.IO) { loadValue() }
    }

    fun <R: Any> createCustomLiveData(
        scope: CoroutineScope?,
        computeFunction: Callable<R>
    ): LiveData<R> {
        return StorageInvalidationTracker.createLiveData(scope, arrayOf(path), computeFunction)
    }

    fun <R: Any> createCustomFlow(
        context: CoroutineDispatcher = Dispatchers.IO,
        callable: Callable<R>
    ) : Flow<R> {
        return StorageInvalidationTracker.createFlow(arrayOf(path), context, callable)
    }

    /**
     * StorageInvalidationTracker treats two paths as matching when either starts with the other,
     * so "a/b" also matches "a" and "a/b/c".
     */
    fun notifyChanged() {
        return StorageInvalidationTracker.notifyObserver(path)
    }
}
