/*
 * Builds tracking LiveData objects that share this container's tracker and receive the container
 * itself. It also keeps the set of instances reported through onActive and onInactive.
 */
package com.bellenor.model.track

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Callable

/**
 * Creates tracked LiveData objects and keeps the set of the active ones.
 */
class InvalidationLiveDataContainer(
    private val tracker: InvalidationTracker
) {

    /**
     * Membership uses reference identity, so two distinct instances that are equal() count
     * separately. Adding an instance that is already present keeps one entry, and removing an
     * absent one has no effect.
     */
    private val liveDataSet = Collections.newSetFromMap<LiveData<*>>(IdentityHashMap())

    fun <T> create(
        scope: CoroutineScope? = null,
        paths: Array<String>,
        computeFunction: Callable<T>,
        interceptor: DataInterceptor<T>?
    ): LiveData<T> {
        return TrackingLiveData(scope, paths, tracker, this, computeFunction, interceptor)
    }

    fun <T> create(
        scope: CoroutineScope? = null,
        paths: Array<String>,
        networkFetcher: NetworkFetcher<T>,
        computeFunction: Callable<T>?
    ): ResourceLiveData<T> {
        return TrackingResourceLiveData(scope, paths, tracker, this, computeFunction, networkFetcher)
    }

    /**
     * Register [LiveData] as [LiveData.isActive()].
     */
    fun onActive(liveData: LiveData<*>) {
        liveDataSet.add(liveData)
    }

    /**
     * Register [LiveData] as not [LiveData.isActive()].
     */
    fun onInactive(liveData: LiveData<*>) {
        liveDataSet.remove(liveData)
    }
}
