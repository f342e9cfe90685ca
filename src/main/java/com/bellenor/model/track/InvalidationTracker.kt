/*
 * Keeps a registry of observers and passes path invalidations on to them. Each observer is wrapped
 * with its resolved paths and the tracker's path matcher. notifyObservers walks every wrapper
 * under the map's lock, and each wrapper calls onInvalidated only with the non-empty set of its
 * own paths that the matcher reports as hit. Subclasses supply path resolution, the existence
 * check and the matcher. The flow builders register a private observer only while the flow is
 * collected, while the LiveData builders validate paths first and hand off to a shared container.
 */
package com.bellenor.model.track

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.bellenor.utils.SafeIterableMap
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.Callable

abstract class InvalidationTracker {

    /**
     * Every access here synchronizes on this map. Keys are the objects given to addObserver, so
     * for a weak registration the key is the WeakObserver wrapper and not its delegate.
     */
    private val observerMap = SafeIterableMap<Observer, ObserverWrapper>()
    private val invalidationLiveDataContainer: InvalidationLiveDataContainer = InvalidationLiveDataContainer(this)

    abstract fun resolvePaths(paths: Array<out String>): Array<String>

    /**
     *  检查路径是否存在
     */
    abstract fun containsPath(path: String): Boolean

    abstract val pathMatcher: PathMatcher

    /**
     * Paths are resolved first and then checked, so the exception names the resolved form. The
     * first unknown path aborts before anything is created.
     */
    private fun validateAndResolvePaths(paths: Array<out String>): Array<String> {
        val realPaths = resolvePaths(paths)
        for (p in realPaths) {
            if (!containsPath(p)) {
                throw IllegalArgumentException("There is no path: $p")
            }
        }
        return realPaths
    }

    @WorkerThread
    fun addObserver(observer: Observer) {
        // Paths are resolved here but not checked with containsPath, unlike in the LiveData
        // builders, and resolution runs outside the lock.
        val resolvedPaths = resolvePaths(observer.paths)
        val wrapper = ObserverWrapper(observer, resolvedPaths, pathMatcher)
        synchronized(observerMap) {
            val existing = observerMap.putIfAbsent(observer, wrapper)
        }
    }

    fun addWeakObserver(observer: Observer) {
        addObserver(WeakObserver(this, observer))
    }

    @WorkerThread
    fun removeObserver(observer: Observer) {
        synchronized(observerMap) {
            val wrapper = observerMap.remove(observer)
        }
    }

    fun <R> createFlow(
        path: String,
        context: CoroutineDispatcher = Dispatchers.IO,
        callable: Callable<R>
    ): Flow<R> {
        return createFlow(arrayOf(path), context, callable)
    }

    fun <R> createFlow(
        paths: Array<out String>,
        context: CoroutineDispatcher = Dispatchers.IO,
        callable: Callable<R>
    ): Flow<R> {
        return flow {
            // The channel is conflated, so invalidations that arrive while callable is running
            // collapse into one pending recompute instead of queueing one per event.
            val invalidate = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(paths) {
                override fun onInvalidated(paths: Set<String>) {
                    invalidate.trySend(Unit)
                }
            }
            // Queue an initial signal so the first value is emitted right away
            invalidate.trySend(Unit)
            addObserver(observer)
            try {
                // The loop runs until the collector cancels. The finally block then unregisters
                // the observer, so the tracker holds it only while the flow is being collected.
                for (value: Unit in invalidate) {
                    val newData = withContext(context) { callable.call() }
                    emit(newData)
                }
            } finally {
                removeObserver(observer)
            }
        }
    }

    fun <T> createLiveData(
        scope: CoroutineScope?,
        path: String,
        computeFunction: Callable<T>
    ): LiveData<T> {
        return createLiveData(scope, arrayOf(path), computeFunction, null)
    }

    fun <T> createLiveData(
        scope: CoroutineScope?,
        path: String,
        computeFunction: Callable<T>,
        interceptor: DataInterceptor<T>?
    ): LiveData<T> {
        return createLiveData(scope, arrayOf(path), computeFunction, interceptor)
    }

    fun <T> createLiveData(
        scope: CoroutineScope?,
        paths: Array<out String>,
        computeFunction: Callable<T>
    ): LiveData<T> {
        return invalidationLiveDataContainer.create(scope, validateAndResolvePaths(paths), computeFunction, null)
    }

    fun <T> createLiveData(
        scope: CoroutineScope?,
        paths: Array<out String>,
        computeFunction: Callable<T>,
        interceptor: DataInterceptor<T>?
    ): LiveData<T> {
        val validatedPaths = validateAndResolvePaths(paths)
        return invalidationLiveDataContainer.create(scope, validatedPaths, computeFunction, interceptor)
    }

    fun <T> createResourceLiveData(
        scope: CoroutineScope?,
        path: String,
        networkFetcher: NetworkFetcher<T>,
        computeFunction: Callable<out T?>?
    ): ResourceLiveData<T> {
        return createResourceLiveData(scope, arrayOf(path), networkFetcher, computeFunction)
    }

    fun <T> createResourceLiveData(
        scope: CoroutineScope?,
        paths: Array<out String>,
        networkFetcher: NetworkFetcher<T>,
        computeFunction: Callable<out T?>?
    ): ResourceLiveData<T> {
        val validatedPaths = validateAndResolvePaths(paths)
        return invalidationLiveDataContainer.create(scope, validatedPaths, networkFetcher, computeFunction as Callable<T>?)
    }

    /**
     * Return the number of [Observer] which are registered on this tracker.
     * @return The number of observers.
     */
    val observerCount: Int
        get() {
            synchronized(observerMap) { return observerMap.size() }
        }

    fun notifyObserver(path: String) {
        notifyObservers(arrayOf(path))
    }

    fun notifyObservers(paths: Array<out String>?) {
        // A null or empty array notifies nobody.
        if (paths?.isNotEmpty() == true) {
            synchronized(observerMap) {
                // Observers run while this lock is held. A WeakObserver whose delegate is gone
                // calls removeObserver from here, which re-enters the same monitor on the same
                // thread.
                for (it in observerMap.iterator()) {
                    it.value.notifyByPaths(paths)
                }
            }
        }
    }

    abstract class Observer {

        val paths: Array<String>

        constructor(firstPath: String, vararg rest: String) {
            // firstPath goes at index 0 and the rest are shifted by one, so ("a", "b", "c") gives
            // [a, b, c]. This form always yields at least one path.
            this.paths = Array(rest.size + 1) {
                if (it == 0) {
                    firstPath
                } else {
                    rest[it - 1]
                }
            }
        }

        constructor(paths: Array<out String>) {
            // The array is copied so that later changes to the caller's array do not change what
            // is observed.
            this.paths = Arrays.copyOf(paths, paths.size)
        }

        /**
         * Called when one of the observed paths is invalidated.
         *
         * @param paths The set of invalidated observed paths.
         */
        abstract fun onInvalidated(paths: Set<String>)
    }

    class WeakObserver(
        private val tracker: InvalidationTracker,
        delegate: Observer
    ) : Observer(delegate.paths) {

        private val delegateRef: WeakReference<Observer> = WeakReference(delegate)

        /**
         * The tracker holds this wrapper strongly but its delegate only weakly. Once the delegate
         * has been collected, the next invalidation unregisters this wrapper instead of passing
         * the call on.
         */
        override fun onInvalidated(paths: Set<String>) {
            val strongDelegate = delegateRef.get()
            if (strongDelegate == null) {
                tracker.removeObserver(this)
            } else {
                strongDelegate.onInvalidated(paths)
            }
        }
    }

    class ObserverWrapper(
        val observer: Observer,
        private val paths: Array<String>,
        private val pathMatcher: PathMatcher
    ) {

        /**
         * A prebuilt result for the one-path case, so that a hit reuses this set instead of
         * allocating a new one.
         */
        private var singleNameSet: Set<String>? = if (paths.size == 1) Collections.unmodifiableSet(
            setOf(paths[0])
        ) else null

        fun notifyByPaths(invalidatedPaths: Array<out String>) {
            val pathObserved = if (paths.size == 1) {
                var isUpdated = false
                for (changed in invalidatedPaths) {
                    if (pathMatcher.match(paths[0], changed)) {
                        isUpdated = true
                        break
                    }
                }
                if (isUpdated) singleNameSet else null
            } else {
                // Each invalidated path adds only the first observed path it matches. For example,
                // observing [a, b] with an equality matcher and receiving [x, b, b] yields {b}.
                val mutableSet = HashSet<String>()
                for (changed in invalidatedPaths) {
                    for (analyzed in paths) {
                        if (pathMatcher.match(analyzed, changed)) {
                            mutableSet.add(analyzed)
                            break
                        }
                    }
                }
                if (mutableSet.size > 0) mutableSet else null
            }
            if (pathObserved != null) {
                observer.onInvalidated(pathObserved)
            }
        }
    }

    fun interface PathMatcher {
        /**
         * Decides whether an invalidation of invalidatedPath concerns observingPath. The observed
         * path comes first, which is the order ObserverWrapper uses when it calls this.
         */
        fun match(observingPath: String, invalidatedPath: String): Boolean
    }
}
