/*
 * Recomputes a LiveData's value on the IO dispatcher when tracked paths are invalidated, and hands
 * each result to postValue. Signals from the tracker observer or invalidate() go into a conflated
 * channel. A main-thread job started by onActive drains that channel into onInvalidate, which sets
 * the invalid flag and launches refresh while observers are active. The shared invalid and
 * computing flags let only one refresh compute at a time and make changes during a computation
 * trigger another pass.
 */
package com.bellenor.model.track

import android.util.Log
import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class LiveDataTrackingHelper<T>(
    scope: CoroutineScope?,
    paths: Array<String>,
    private val liveData: LiveData<*>,
    private val tracker: InvalidationTracker,
    private val container: InvalidationLiveDataContainer,
    private val computeFunction: Callable<T>?,
    private val interceptor: DataInterceptor<T>? = null,
    private val postValue: (value: T) -> Unit
) {
    private var observeJob: Job? = null

    val scope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Conflated, so a burst of signals keeps only the latest flag; the Boolean says whether the
     * interceptor may veto the result.
     */
    internal val channel = Channel<Boolean>(Channel.CONFLATED)

    private val observer: InvalidationTracker.Observer = object : InvalidationTracker.Observer(paths) {
        override fun onInvalidated(tables: Set<String>) {
            if (tracking) {
                // With no interceptor, or a busy one, the flag is false and the next result is
                // posted without asking the interceptor.
                channel.trySend(interceptor?.isBusy()?.not() ?: false)
            }
        }
    }

    @Volatile
    private var tracking = true

    /**
     * Starts true so the first refresh computes before any invalidation arrives.
     */
    private val invalid = AtomicBoolean(true)

    private val computing = AtomicBoolean(false)

    private val registeredObserver = AtomicBoolean(false)

    private fun onInvalidate(canIntercept: Boolean) {
        val isActive = liveData.hasActiveObservers()
        // Only a false-to-true change launches a refresh; if the flag is already set, no new
        // refresh is started here.
        if (invalid.compareAndSet(false, true)) {
            if (isActive) {
                refresh(canIntercept)
            }
        }
    }

    private fun refresh(canIntercept: Boolean) {
        scope.launch(Dispatchers.IO) {
            // The weak observer is added on the first refresh only.
            if (registeredObserver.compareAndSet(false, true)) {
                tracker.addWeakObserver(observer)
            }
            var retry: Boolean
            do {
                retry = false
                if (computing.compareAndSet(false, true)) {
                    var computed: T? = null
                    var hasComputed = false
                    var intercepted = false
                    try {
                        // Loops until no invalidation arrived during the last call; only the final
                        // value counts, and intercepted reflects only that call.
                        while (invalid.compareAndSet(true, false)) {
                            hasComputed = true
                            try {
                                computed = computeFunction?.call()
                                intercepted = canIntercept && interceptor?.intercept(computed) == true
                            } catch (throwable: Throwable) {
                                // Suppress exception, and don't crash the app.
                                Log.e("TrackingLiveData", "Exception while computing live data.", throwable)
                                // A failed computation is not posted
                                intercepted = true
                            }
                        }
                        if (hasComputed && !intercepted) {
                            @Suppress("UNCHECKED_CAST")
                            postValue(computed as T)
                        }
                    } finally {
                        computing.set(false)
                    }

                    // Checked after computing is cleared, so a change that arrived during the
                    // computation starts another pass.
                    if (hasComputed && invalid.get()) {
                        // if it's invalid, it means something changed while we were computing the data.
                        // try re-running it to get the fresh version
                        retry = true
                    }
                }
            } while (retry)
        }
    }

    fun invalidate() {
        channel.trySend(true)
    }

    /**
     * Refreshes at once with interception allowed, then replaces any earlier collector job.
     */
    fun onActive() {
        container.onActive(liveData)
        refresh(true)
        observeJob?.cancel()
        observeJob = scope.launch(Dispatchers.Main) {
            for (canIntercept in channel) {
                onInvalidate(canIntercept)
            }
        }
    }

    fun onInactive() {
        container.onInactive(liveData)
        observeJob?.cancel()
        observeJob = null
    }

    /**
     * Gates only tracker notifications; invalidate() still sends.
     */
    fun pause() {
        tracking = false
    }

    fun resume() {
        tracking = true
    }
}
