/*
 * Keeps an in-memory cache of loaded values per key and delivers them to callbacks registered for
 * a target. A load request runs as a coroutine on the main dispatcher and first hands the caller
 * whatever is cached. If the entry is missing or invalidated, it loads on the IO dispatcher,
 * stores the result and calls back a second time. Each target has at most one pending load in the
 * target map. A new request for the same key takes over the pending callback, while a request for
 * a different key cancels the older job.
 */
package com.bellenor.sdk.ui.cache

import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class DataCache<Key : Any, Value>(
    context: CoroutineContext = EmptyCoroutineContext,
    private val name: String,
    private val loadValue: suspend (key: Key) -> Value?,
) {
    private val logger = Logger(name)
    /**
     * The added SupervisorJob replaces any Job in the passed context, so one failed request does
     * not cancel the others.
     */
    private val coroutineScope = CoroutineScope(
        context + SupervisorJob() + Dispatchers.Main.immediate
    )
    /**
     * Entries hold a nullable value, so a cached null counts as present and is not reloaded unless
     * it is invalidated.
     */
    private val cache = mutableMapOf<Key, Data<Value?>>()
    /**
     * Maps each target to its single pending load. Entries are only read and written from the
     * scope's main dispatcher.
     */
    private val targetLoadingMap = mutableMapOf<Any, Loading<Key, Value?>>()
    private val syncExecutor = KeyedCoroutineSyncExecutor<Key, Value?>(context = context)

    fun load(key: Key): LoadBuilder {
        return LoadBuilder(key)
    }

    private fun enqueue(loadRequest: Request<Key, Value?>) {
        coroutineScope.launch {
            try {
                execute(loadRequest)
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) {
                    logger.debug("Request cancelled for key: ${loadRequest.key}, target: ${loadRequest.target}")
                } else {
                    logger.error("Error loading data for key: ${loadRequest.key}, target: ${loadRequest.target}", throwable)
                }
            }
        }
    }

    private suspend fun execute(request: Request<Key, Value?>) {
        // Deliver the cached (possibly stale) value right away; reload only when missing or invalid.
        val existingData = cache[request.key]
        // An invalid entry still delivers its stale value before reloading. A missing key delivers
        // null, so a reloading callback runs twice.
        if (existingData == null || existingData.isInvalid) {
            request.callback.invoke(existingData?.value)
        } else {
            request.callback.invoke(existingData.value)
            return
        }
        val currentJob = coroutineContext.job
        val loading = targetLoadingMap.remove(request.target)
        when {
            loading == null -> {
                targetLoadingMap[request.target] = Loading(
                    request = request,
                    job = currentJob,
                )
            }
            // The running job keeps going, and on completion it invokes whichever request is
            // stored now. Only the newest callback fires, not both.
            loading.request.key == request.key -> {
                targetLoadingMap[request.target] = loading.copy(
                    request = request.copy(
                        callback = request.callback
                    )
                )
                logger.debug("Already loading data for key: ${request.key}, target: ${request.target}")
                return
            }
            else -> {
                // The cancelled job throws out of withContext before it reaches the remove in
                // loadAndCallback, so it cannot evict the entry registered here.
                loading.job.cancel()
                targetLoadingMap[request.target] = Loading(
                    request = request,
                    job = currentJob,
                )
            }
        }
        loadAndCallback(request.key, request.target)
    }

    private suspend fun loadAndCache(key: Key): Value? {
        return try {
            val value = withContext(Dispatchers.IO) {
                syncExecutor.execute(key = key) { loadValue(key) }
            }
            // Back on the caller's dispatcher here. A fresh Data resets the invalid flag.
            cache[key] = Data(value)
            logger.debug { "Loaded data for key: $key, value: $value" }
            value
        } catch (throwable: Throwable) {
            // Rethrowing lets cancel(target) stop the request. Other failures return null without
            // caching, so the next request retries.
            if (throwable is CancellationException) throw throwable
            logger.error(throwable) { "Error loading data for key: $key" }
            null
        }
    }

    private suspend fun loadAndCallback(key: Key, target: Any) {
        val value = loadAndCache(key)
        // Removes the entry rather than reading it, so a later request for this target starts a
        // new load.
        val loading = targetLoadingMap.remove(target)
        if (loading != null) {
            loading.request.callback(value)
        }
    }

    /**
     * Ignores the invalid flag and never touches the target map. Example: an entry invalidated
     * after loading 5 still returns 5 here.
     */
    suspend fun get(key: Key): Value? {
        val data = cache[key]
        if (data != null) {
            return data.value
        }
        return loadAndCache(key)
    }

    /**
     * The cancelled coroutine ends with a CancellationException, which enqueue logs at debug
     * level, and no callback fires.
     */
    fun cancel(target: Any) {
        targetLoadingMap.remove(target)?.job?.cancel()
    }

    fun remove(key: Key) {
        cache.remove(key)
    }

    fun remove(predicate: (Key) -> Boolean) {
        cache.keys.removeIf {
            predicate(it)
        }
    }

    fun remove(keys: Collection<Key>) {
        keys.forEach { key -> cache.remove(key) }
    }

    fun clear() {
        cache.clear()
    }

    /**
     * Entries are kept, so later loads can show the stale value while they reload.
     */
    fun invalidate() {
        cache.values.forEach(action = { it.isInvalid = true })
    }

    fun invalidate(key: Key) {
        cache[key]?.isInvalid = true
    }

    fun invalidate(predicate: (Key) -> Boolean) {
        cache.forEach { (key, data) ->
            if (predicate(key)) {
                data.isInvalid = true
            }
        }
    }

    fun invalidate(keys: Collection<Key>) {
        // Keys not in the cache are ignored.
        keys.forEach(action = ::invalidate)
    }

    inner class LoadBuilder(
        private val key: Key,
    ) {
        fun into(target: Any, callback: (Value?) -> Unit) {
            enqueue(
                loadRequest = Request(
                    key = key,
                    target = target,
                    callback = callback,
                )
            )
        }
    }

    override fun toString(): String {
        return name
    }

    /**
     * isInvalid is mutable so invalidation can flag an entry in place without replacing it.
     */
    data class Data<Value>(
        val value: Value?,
        var isInvalid: Boolean = false,
    )

    data class Loading<Key : Any, Value>(
        val request: Request<Key, Value>,
        val job: Job,
    )

    data class Request<Key : Any, Value>(
        val key: Key,
        val target: Any,
        val callback: (Value?) -> Unit,
    )
}
