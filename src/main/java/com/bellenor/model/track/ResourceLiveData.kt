package com.bellenor.model.track

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData derived version of [Resource].
 *
 * This is just the abstract base class. You will use subclass that has the dependency (refreshing from network), such as
 * [TrackingResourceLiveData].
 */
abstract class ResourceLiveData<T> : LiveData<Resource<T?>>() {

    /** Appended to observe to offer LiveData<T> style; initial loading states are skipped. */
    fun observeData(owner: LifecycleOwner, observer: Observer<T?>) = observe(owner) { resource ->
            if (!resource.isInitialLoading()) {
                observer.onChanged(resource.data)
            }
        }

    /** Marks invalidation, `network` for invalidation from network change. */
    abstract fun invalidate(network: Boolean)

    // ------ State tracking of Resource LiveData ------

    // The shadow state that holds Resource<T?>.
    private var shadow: Resource<T?>? = null
    private val lock = Any()

    /**
     * Records the value in the shadow without publishing it, keeping the last status and error.
     * Status defaults to SUCCESS before any state has been recorded.
     */
    fun pendData(value: T?): Resource<T?> = synchronized(lock) {
        val status = shadow?.status ?: Resource.Status.SUCCESS
        val error = shadow?.error
        shadow = Resource(status, value, error)
        shadow!!
    }

    /**
     * Keeps the last data but replaces the error, so calling without an error clears any earlier
     * one.
     */
    fun pendState(status: Resource.Status, error: Throwable? = null): Resource<T?> = synchronized(lock) {
        shadow = Resource(status, shadow?.data, error)
        shadow!!
    }

    fun postData(data: T?) = super.postValue(pendData(data))

    fun postState(status: Resource.Status, error: Throwable? = null) = super.postValue(pendState(status, error))

    fun postValue(data: T?, status: Resource.Status, error: Throwable? = null) {
        val value = Resource<T?>(status, data, error)
        // The shadow is updated under the lock before posting, so a following pendData or
        // pendState builds on this value even before the post is delivered.
        synchronized(lock) { shadow = value }
        super.postValue(value)
    }
}
