/*
 * Lets a plain LiveData follow the given paths through an InvalidationTracker by handing manual
 * invalidation and active/inactive lifecycle changes to a LiveDataTrackingHelper, which publishes
 * each computed value back through postValue.
 */
package com.bellenor.model.track

import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope

/** LiveData that is tracked through an [InvalidationTracker]. */
class TrackingLiveData<T>(
    scope: CoroutineScope?,
    paths: Array<String>,
    tracker: InvalidationTracker,
    container: InvalidationLiveDataContainer,
    computeFunction: Callable<T>?,
    interceptor: DataInterceptor<T>? = null
) : LiveData<T>() {

    /**
     * The trailing lambda is the helper's publish callback, and LiveData.postValue lets the helper
     * deliver values from any thread.
     */
    private val helper: LiveDataTrackingHelper<T> = LiveDataTrackingHelper(
        scope,
        paths,
        this,
        tracker,
        container,
        computeFunction,
        interceptor,
        { postValue(it) }
    )

    fun invalidate() {
        helper.invalidate()
    }

    override fun onActive() {
        super.onActive()
        helper.onActive()
    }

    override fun onInactive() {
        super.onInactive()
        helper.onInactive()
    }
}
