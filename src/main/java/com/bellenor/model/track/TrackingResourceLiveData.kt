package com.bellenor.model.track

import com.bellenor.controller.engine.BellenorException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * LiveData that can be refresh from network.
 *
 * Data status will indicate whether the data is from network refresh, or simply loaded from local storage.
 */
class TrackingResourceLiveData<T>(
    scope: CoroutineScope?,
    paths: Array<String>,
    tracker: InvalidationTracker,
    container: InvalidationLiveDataContainer,
    private val computeFunction: Callable<T>?,
    private val networkFetcher: NetworkFetcher<T>
) : ResourceLiveData<T>() {

    private val helper: LiveDataTrackingHelper<T> = LiveDataTrackingHelper(
        scope, paths, this, tracker, container, computeFunction,
        InterceptorImpl()
    ) { postData(it) }

    // Gates to ensure we don't indefinitely fetch, or fetching concurrently
    private val networkFetched = AtomicBoolean(false)
    private val fetching = AtomicBoolean(false)

    // Invalidation flag serves two purposes:
    // - first, a guarantee that another round of fetch is dispatched.
    // - second, to coalesce invalidations so that multiple calls to [invalidate] is about the same and can be coalesced.
    private val invalid = AtomicBoolean(false)

    // Set to true after we've delayed fetching due to no active observer.
    // When we later have active observer, this trigger fetch.
    private val pending = AtomicBoolean(false)

    /**
     * Starts fetching from network _if needed_.
     *
     * @return true if the fetch is dispatched, or already underway with need for re-run. In later case, invalidation is
     * coalesced.
     */
    private fun fetchFromNetwork(): Boolean {
        // A set flag means a queued or running loop will still consume it, so this call adds
        // nothing and returns false.
        if (!invalid.compareAndSet(false, true)) {
            // Already invalid, about to fetch ... thus invalidation will be coalesced.
            return false
        }

        helper.scope.launch(Dispatchers.IO) {
            // After fetching is released, an invalidation may have been rejected by the check
            // below in another coroutine. The outer loop re-checks invalid so that request is not
            // lost.
            do {
                // Another coroutine holds the fetch. Its inner loop will see invalid set and fetch
                // again.
                if (!fetching.compareAndSet(false, true)) {
                    // Already fetching, don't fetch _concurrently_.
                    // The running fetch loops again while [invalid] is set.
                    return@launch
                }

                try {
                    // Clearing the flag before each round means invalidations arriving during a
                    // fetch cause exactly one more round.
                    while (invalid.compareAndSet(true, false)) {
                        postState(Resource.Status.LOADING)
                        try {
                            val data = networkFetcher.fetchFromNetwork {
                                // The helper is paused while fetching, so local recomputation does
                                // not post mid-fetch. The finally below resumes it after every
                                // round, even on failure.
                                if (fetching.get()) {
                                    // If we're still in fetching, we pause helper; it is resumed after this round.
                                    helper.pause()
                                }
                            }

                            // When specified, override with computeFunction.
                            val override = computeFunction?.call()

                            // The computeFunction result wins over the fetched data. If both are
                            // null, the previous data stays with SUCCESS.
                            val newData = override ?: data
                            if (newData != null) {
                                postValue(newData, Resource.Status.SUCCESS)
                            }
                            else {
                                // If there is no data (at [computeFunction] time), indicate success anyways.
                                postState(Resource.Status.SUCCESS)
                            }
                        }
                        catch (e: Throwable) {
                            // A 304 keeps the existing data and reports success.
                            if (e is BellenorException && e.bellenorError.code == 304) {
                                // Data is not modified, nothing to update.
                                postState(Resource.Status.SUCCESS)
                            }
                            else {
                                postState(Resource.Status.ERROR, e)
                            }
                        }
                        finally {
                            helper.resume()
                        }
                    }
                }
                finally {
                    // Cleared in finally so a failure never leaves fetching set. That would block
                    // every later fetch and make intercept always decline.
                    fetching.set(false)
                }

                // When we finished, if we're invalid again, we fetch again.
            } while (invalid.get())
        }

        return true
    }

    override fun invalidate(network: Boolean) {
        if (network) {
            if (hasActiveObservers()) {
                // If we have active observers, we fetch immediately, so no need for them to be _pending_.
                fetchFromNetwork()
            }
            else {
                // We go through invalidation so that after we establish observers, it can trigger us again.
                pending.set(true)
                helper.invalidate()
            }
        }
        else {
            helper.invalidate()
        }
    }

    override fun onActive() {
        super.onActive()
        helper.onActive()
    }

    override fun onInactive() {
        super.onInactive()
        helper.onInactive()
    }

    inner class InterceptorImpl : DataInterceptor<T> {
        /**
         * Decides whether the data from the helper should trigger a network fetch.
         */
        override suspend fun intercept(value: T?): Boolean {
            if (fetching.get()) {
                // Already fetching from network.
                return false
            }

            // Fetch on first data of this LiveData, or when a network invalidation is pending.
            val compareAndSet = networkFetched.compareAndSet(false, true)
            // Both flags are swapped before the check, so a first-data fetch also consumes a
            // pending network invalidation.
            val compareAndSetPending = pending.compareAndSet(true, false)
            if (compareAndSet || compareAndSetPending) {
                if (networkFetcher.isNetworkFetchRequired(value)) {
                    // Stores the local value in the shadow first, so the LOADING state carries it.
                    pendData(value)
                    return fetchFromNetwork()
                }
            }
            return false
        }

        /** Returns true while fetching from network. */
        override fun isBusy(): Boolean = fetching.get()
    }
}
