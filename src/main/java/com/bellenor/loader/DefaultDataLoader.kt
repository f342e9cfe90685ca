/*
 * Loads keyed data for a request by trying the memory cache, then the disk cache, then a fetcher,
 * and reports each step to the request's target through an ActiveLoading delegate. Both enqueue
 * and execute run executeMain, which applies the cache policies, the existing-load policy through
 * loadingMap, and per-key locks in lockMap. These locks let a later request wait for an in-flight
 * network fetch and reuse its data. Outdated cache hits are reported as outdated before fresher
 * data is looked for. The finally block in executeMain always undoes the loadingMap entry, the
 * ActiveJobs registration and the job's lock.
 */
package com.bellenor.loader

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.cache.DiskCache
import com.bellenor.loader.cache.MemoryCache
import com.bellenor.loader.exception.DataNotFoundException
import com.bellenor.loader.exception.LoadExistedException
import com.bellenor.loader.exception.NullRequestKeyException
import com.bellenor.loader.exception.RedundantRequestException
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.loader.fetch.Fetcher
import com.bellenor.loader.request.ActiveJobs
import com.bellenor.loader.request.DataRequest
import com.bellenor.loader.request.DataResult
import com.bellenor.loader.request.DefaultRequestOptions
import com.bellenor.loader.request.Disposable
import com.bellenor.loader.request.ErrorResult
import com.bellenor.loader.request.ExistingLoadPolicy
import com.bellenor.loader.request.OneShotDisposable
import com.bellenor.loader.request.ReusableDisposable
import com.bellenor.loader.request.SuccessResult
import com.bellenor.loader.target.DataTarget
import com.bellenor.loader.target.Reusable
import com.bellenor.loader.target.TargetDelegate
import com.bellenor.loader.util.Logger
import com.bellenor.loader.util.log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * The scope argument is optional; when it is null, the loader builds its own scope below. The
 * cache, fetcher and logger may also be null, and each null one is treated as a source that cannot
 * be read.
 */
internal class DefaultDataLoader<KeyType : Any, DataType : Any, RawType>(
    scope: CoroutineScope?,
    override val id: LoaderId,
    override val defaults: DefaultRequestOptions,
    override val versionAware: ((DataType) -> Any?)?,
    override val memoryCache: MemoryCache<KeyType, DataType>?,
    val diskCache: DiskCache<KeyType, DataType, RawType>?,
    val fetcher: Fetcher.Factory<KeyType, DataType, RawType>?,
    val cacheOutdateJudgment: CacheOutdateJudgment,
    val logger: Logger?,
) : DataLoader<KeyType, DataType>() {

    /**
     * A cached value with the source it came from, where outdated is computed by the fetch
     * extension from version and age.
     */
    internal class CacheResult<out DataType : Any>(
        val dataSource: DataSource,
        val data: DataType,
        val outdated: Boolean,
    )

    /**
     * Holds the network jobs registered for one key and the last data one of them fetched, so that
     * requests joining the lock can take that data instead of fetching again.
     */
    internal class Lock<DataType : Any> {
        val jobs = ArrayList<Job>()
        val data = AtomicReference<DataType>()
    }

    /**
     * One per executeMain call. It is also stored in loadingMap, so later requests for the same
     * hash can append targets to it or read its outdatedData.
     */
    internal inner class ActiveLoading(val request: DataRequest<KeyType, DataType>) : TargetDelegate<DataType>(request.target) {

        /**
         * Set only when the loading is registered under a hash, so that a REPLACE request can
         * cancel it.
         */
        var job: Job? = null

        override fun onDataOutdated(data: DataType, source: DataSource) {
            super.onDataOutdated(data, source)
            logger?.log(TAG, Logger.Level.INFO) { "Outdated (${source.name}) - ${request.getName()}" }
        }

        override fun onDataReady(data: DataType, source: DataSource) {
            super.onDataReady(data, source)
            logger?.log(TAG, Logger.Level.INFO) { "Successful (${source.name}) - ${request.getName()}" }
        }

        override fun onLoadFailed(exception: Throwable) {
            super.onLoadFailed(exception)
            logger?.log(TAG, Logger.Level.INFO) { "Failed - ${request.getName()} - $exception" }
        }

        override fun onLoadStarted() {
            super.onLoadStarted()
            logger?.log(TAG, Logger.Level.INFO) { "Started - ${request.getName()}" }
        }
    }

    /**
     * Identifies a load by key and cache settings but not by target, so two requests for one key
     * with different lifetimes or policies count as separate loads.
     */
    internal class RequestHash<KeyType, DataType : Any>(private val request: DataRequest<KeyType, DataType>) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is RequestHash<*, *>
                    && request.key == other.request.key
                    && request.memoryCachePolicy == other.request.memoryCachePolicy
                    && request.diskCachePolicy == other.request.diskCachePolicy
                    && request.networkCachePolicy == other.request.networkCachePolicy
                    && request.cacheLifetime == other.request.cacheLifetime
                    && request.cacheOutdatedTimestamp == other.request.cacheOutdatedTimestamp
                    && request.cacheVersion == other.request.cacheVersion
        }

        override fun hashCode(): Int {
            var result = request.key?.hashCode() ?: 0
            result = 31 * result + request.memoryCachePolicy.hashCode()
            result = 31 * result + request.diskCachePolicy.hashCode()
            result = 31 * result + request.networkCachePolicy.hashCode()
            result = 31 * result + request.cacheLifetime.hashCode()
            result = 31 * result + request.cacheOutdatedTimestamp.hashCode()
            result = 31 * result + (request.cacheVersion?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * SupervisorJob keeps one failed load from cancelling the others. Main.immediate runs
     * executeMain without a dispatch when the caller is already on the main thread. The handler
     * only logs, and only when a logger exists.
     */
    private val scope = scope ?: CoroutineScope(SupervisorJob() +
            Dispatchers.Main.immediate +
            CoroutineExceptionHandler { _, throwable ->
                if (logger != null) {
                    log(logger, TAG, throwable)
                }
            }
    )

    private val loadingMap = HashMap<RequestHash<KeyType, DataType>, ActiveLoading>()
    /**
     * Guarded by synchronized(lockMap), because lock() is reached from the network dispatcher.
     */
    private val lockMap = HashMap<KeyType, Lock<DataType>>()

    override fun cancel(target: DataTarget<DataType>?) {
        target?.cancel()
    }

    /**
     * Runs in the loader's scope with the existing-load policy applied; Reusable targets get a
     * ReusableDisposable that also holds the target.
     */
    override fun enqueue(request: DataRequest<KeyType, DataType>): Disposable<DataType> {
        val deferred = scope.async { executeMain(request, true) }
        return if (request.target is Reusable) ReusableDisposable(request.target, deferred) else OneShotDisposable(deferred)
    }

    /**
     * Passes false, so hash stays null: the load is never put in loadingMap, and existing loads
     * are neither joined by policy nor replaced.
     */
    override suspend fun execute(request: DataRequest<KeyType, DataType>): DataResult<DataType> {
        return coroutineScope {
            val result = async(Dispatchers.Main.immediate) {
                executeMain(request, false)
            }
            result.await()
        }
    }

    @MainThread
    private suspend fun executeMain(
        request: DataRequest<KeyType, DataType>,
        ensureExistingLoadPolicy: Boolean,
    ): DataResult<DataType> {

        // Created before the key check so that even a null key is reported to the target as a
        // failure.
        val listener = ActiveLoading(request)
        if (request.key == null) {
            return listener.error(NullRequestKeyException())
        }

        val fromMemoryResult = fetchFromMemory(request)
        if (fromMemoryResult != null && !fromMemoryResult.outdated) {
            return listener.success(fromMemoryResult.data, DataSource.MEMORY)
        }

        // With only memory readable, an outdated memory hit is delivered as outdated and then
        // followed by DataNotFoundException.
        if (isDiskReadDisabled(request) && isNetworkReadDisabled(request)) {
            if (fromMemoryResult != null) {
                listener.onDataOutdated(fromMemoryResult.data, DataSource.MEMORY)
            }
            return listener.error(DataNotFoundException())
        }

        // The target is not notified here; the result only tells the caller that this target
        // already runs a job for the key.
        if (request.target is Reusable && ActiveJobs.contains(request.target, request.key)) {
            return ErrorResult(null, RedundantRequestException())
        }

        // A null hash turns off every later loadingMap step for this call.
        val hash = if (!ensureExistingLoadPolicy || request.existingLoadPolicy == ExistingLoadPolicy.IGNORE) {
            null
        } else {
            RequestHash(request)
        }

        val keepExisting = ensureExistingLoadPolicy && request.existingLoadPolicy == ExistingLoadPolicy.KEEP
        // KEEP with a running load returns the existing load's outdated data at once, without any
        // callback to this listener.
        if (keepExisting && hash != null && loadingMap[hash] != null) {
            return ErrorResult(data = loadingMap[hash]?.outdatedData, throwable = LoadExistedException())
        }

        // Waits for other network jobs on the key. A non-null value means one of them fetched
        // data, which is served as NETWORK.
        val joinedData = listener.joinLock(request, fromMemoryResult)
        val joinedValue = joinedData?.get()
        if (joinedValue != null) {
            logger?.log(TAG, Logger.Level.INFO) { "Joined - ${request.getName()}" }
            return listener.success(joinedValue, DataSource.NETWORK)
        }

        // Without KEEP the map is always checked here. With KEEP it is checked again only after a
        // join, because another load may have registered while this call was suspended. When
        // joinedData is non-null, joinLock already sent onLoadStarted, so the exits below send
        // onLoadFailed to give the target a final callback.
        if ((!keepExisting || joinedData != null) && hash != null) {
            loadingMap[hash]?.let {
                when (request.existingLoadPolicy) {
                    ExistingLoadPolicy.REPLACE -> {
                        it.job?.cancel(CancellationException("Replaced by new request"))
                        loadingMap.remove(hash)
                    }

                    ExistingLoadPolicy.APPEND -> {
                        // The target is added only if the existing loading does not already hold
                        // it, so repeated APPEND calls do not deliver twice.
                        request.target?.takeIf { target -> !it.contains(target) }?.let { target -> it.append(target) }
                        return ErrorResult(
                            data = it.outdatedData,
                            throwable = LoadExistedException().also { exception ->
                                if (joinedData != null) {
                                    listener.onLoadFailed(exception)
                                }
                            },
                        )
                    }

                    else -> return ErrorResult(
                        data = it.outdatedData,
                        throwable = LoadExistedException().also { exception ->
                            if (joinedData != null) {
                                listener.onLoadFailed(exception)
                            }
                        },
                    )
                }
            }
        }

        // joinedData is non-null only when joinLock ran, and joinLock has already reported the
        // memory hit as outdated.
        if (fromMemoryResult != null && joinedData == null) {
            listener.onDataOutdated(fromMemoryResult.data, DataSource.MEMORY)
        }

        // The coroutine running this call, which is the async from enqueue or execute; it is
        // registered with ActiveJobs, loadingMap and the lock.
        val job = coroutineContext.job
        // Cleared in finally so that a lock callback arriving after this load ends adds no job
        // that would never be unlocked.
        val lockable = AtomicBoolean(true)
        try {
            if (request.target is Reusable) {
                ActiveJobs.put(request.target, job, request.key)
            }
            hash?.let {
                listener.job = job
                loadingMap[it] = listener
            }
            if (joinedData == null) {
                // Skipped after a join, which already reported the start.
                listener.onLoadStarted()
            }
            // Example: an outdated memory hit with the network enabled goes straight to the
            // network. Without a memory hit, or with the network off, the disk is read. Disk data
            // is returned if it is fresh or if the network is off, even when outdated. Otherwise
            // it is reported as outdated only when memory has not already reported outdated data.
            if (fromMemoryResult != null && !isNetworkReadDisabled(request)) {
                // An outdated memory result exists, so the disk is skipped and the network is asked.
            } else {
                fetchFromDisk(request)?.let { fromDiskResult ->
                    if (!fromDiskResult.outdated || isNetworkReadDisabled(request)) {
                        return listener.success(fromDiskResult.data, DataSource.DISK)
                    } else if (fromMemoryResult == null) {
                        listener.onDataOutdated(fromDiskResult.data, DataSource.DISK)
                    }
                }
            }
            fetchFromNetwork(request, job, lockable)?.let { fromNetworkResult ->
                return listener.success(fromNetworkResult.data, DataSource.NETWORK)
            }
            // Reached when no fetcher exists, network reads are off, or the factory created no
            // callable.
            return listener.error(DataNotFoundException())
        } catch (exception: Throwable) {
            // Cancellation is rethrown so the coroutine ends cancelled; the target gets no
            // onLoadFailed for it.
            return if (exception is CancellationException) {
                logger?.log(TAG, Logger.Level.INFO) { "Cancelled - ${request.getName()}" }
                throw exception
            } else {
                listener.error(exception)
            }
        } finally {
            lockable.set(false)
            hash?.let {
                // A REPLACE request may already have put its own listener under this hash, so only
                // this call's entry is removed.
                if (loadingMap[hash] == listener) {
                    loadingMap.remove(hash)
                }
            }
            if (request.target is Reusable) {
                ActiveJobs.remove(request.target, job)
            }
            unlock(request.key, job)
        }
    }

    /**
     * Returns the delegate's outdatedData with the error, so callers still get any stale value
     * that was reported.
     */
    private fun TargetDelegate<DataType>.error(exception: Throwable): ErrorResult<DataType> {
        onLoadFailed(exception)
        return ErrorResult(outdatedData, exception)
    }

    private fun DataRequest<KeyType, DataType>.getName() = "$key -> $target"

    private fun TargetDelegate<DataType>.success(data: DataType, dataSource: DataSource): SuccessResult<DataType> {
        onDataReady(data, dataSource)
        return SuccessResult(data, dataSource)
    }

    private fun isDiskReadDisabled(request: DataRequest<KeyType, DataType>) =
        diskCache == null || !request.diskCachePolicy.readEnabled

    private fun isMemoryReadDisabled(request: DataRequest<KeyType, DataType>) =
        memoryCache == null || !request.memoryCachePolicy.readEnabled

    private fun isNetworkReadDisabled(request: DataRequest<KeyType, DataType>) =
        fetcher == null || !request.networkCachePolicy.readEnabled

    /**
     * A null receiver gives null. A version mismatch counts only when both cacheVersion and
     * versionAware are set; without versionAware, the age check alone decides.
     */
    private fun CacheData<DataType>?.fetch(
        request: DataRequest<KeyType, DataType>,
        dataSource: DataSource,
    ): CacheResult<DataType>? {
        return this@fetch?.let {
            CacheResult(
                dataSource = dataSource,
                data = it.value,
                outdated = (request.cacheVersion != null
                        && versionAware.let { aware -> aware != null && aware.invoke(it.value) != request.cacheVersion })
                        || cacheOutdateJudgment.isOutdated(it.timestamp, request.cacheLifetime, request.cacheOutdatedTimestamp),
            )
        }
    }

    /**
     * A throwing disk load is treated as a miss. A hit is copied into the memory cache with its
     * original timestamp even when it is outdated, so memory keeps the same age.
     */
    @MainThread
    private suspend fun fetchFromDisk(request: DataRequest<KeyType, DataType>): CacheResult<DataType>? {
        if (request.key != null && request.diskCachePolicy.readEnabled) {
            diskCache?.let {
                return withContext(request.diskDispatcher) {
                    val cacheData = try {
                        it.load(request.key)
                    } catch (throwable: Throwable) {
                        null
                    }
                    cacheData.fetch(request, DataSource.DISK)?.also { result ->
                        if (request.memoryCachePolicy.writeEnabled && cacheData != null) {
                            memoryCache?.set(request.key, cacheData)
                        }
                    }
                }
            }
        }
        return null
    }

    @MainThread
    private fun fetchFromMemory(request: DataRequest<KeyType, DataType>): CacheResult<DataType>? {
        if (!isMemoryReadDisabled(request) && request.key != null) {
            memoryCache?.get(request.key).fetch(request, DataSource.MEMORY)?.let { return it }
        }
        return null
    }

    /**
     * The fetcher gets a lock callback it may call at most once in effect, because lockCalled
     * makes repeated calls do nothing. The callback is also run before the disk save, so requests
     * arriving during the save join this job instead of starting their own. Exceptions from the
     * fetch propagate to executeMain's catch block.
     */
    @MainThread
    private suspend fun fetchFromNetwork(
        request: DataRequest<KeyType, DataType>,
        job: Job,
        lockable: AtomicBoolean,
    ): FetchResult<DataType, RawType>? {
        if (request.key != null && request.networkCachePolicy.readEnabled) {
            fetcher?.create(request.key)?.let { callable ->
                val lockCalled = AtomicBoolean(false)
                return withContext(request.networkDispatcher) {
                    val lock = {
                        if (lockCalled.compareAndSet(false, true)) {
                            if (job.isActive) {
                                this@DefaultDataLoader.lock(request.key, job, lockable)
                            }
                        }
                    }
                    val result = callable.fetch(lock)
                    if (request.diskCachePolicy.writeEnabled) {
                        diskCache?.let {
                            lock()
                            @Suppress("UNCHECKED_CAST")
                            it.save(request.key, result.data, result.raw as RawType)
                        }
                    }
                    if (request.memoryCachePolicy.writeEnabled) {
                        // Memory is stamped with the current time, while the disk copy is written
                        // through save with the fetched data and raw value.
                        memoryCache?.set(request.key, CacheData(result.data, System.currentTimeMillis()))
                    }
                    // Publishes the result to joiners. If this job never locked and no other job
                    // did either, no Lock exists and nothing is stored.
                    getLock(request.key)?.data?.set(result.data)
                    result
                }
            }
        }
        return null
    }

    internal fun getLock(key: KeyType): Lock<DataType>? = synchronized(lockMap) {
        lockMap[key]
    }

    /**
     * Registers the job only while its load is still running, creating the key's Lock on first
     * use.
     */
    internal fun lock(key: KeyType, job: Job, lockable: AtomicBoolean) {
        synchronized(lockMap) {
            if (lockable.get()) {
                lockMap.getOrPut(key) { Lock() }.jobs.add(job)
            }
        }
    }

    /**
     * Drops the key's Lock only when this job was in it and was the last one, which also discards
     * its stored data.
     */
    private fun unlock(key: KeyType, job: Job) {
        synchronized(lockMap) {
            lockMap[key]?.run {
                if (jobs.remove(job) && jobs.isEmpty()) {
                    lockMap.remove(key)
                }
            }
        }
    }

    @VisibleForTesting
    fun isLocked(key: KeyType) = synchronized(lockMap) {
        lockMap.containsKey(key)
    }

    /**
     * Returns null when network reads are off or no active job holds the key's lock. Otherwise it
     * reports outdated memory data and the start, waits for every job, and returns the lock's data
     * reference. That reference may hold null if the jobs fetched nothing, and executeMain then
     * loads on its own.
     */
    private suspend fun DefaultDataLoader<KeyType, DataType, RawType>.ActiveLoading.joinLock(
        request: DataRequest<KeyType, DataType>,
        fromMemoryResult: CacheResult<DataType>?,
    ): AtomicReference<DataType>? {

        if (isNetworkReadDisabled(request)) {
            return null
        }

        val lock: Lock<DataType>?
        val jobs = synchronized(lockMap) {
            lock = lockMap[request.key]
            lock?.jobs?.let {
                // The active jobs are copied under the lock so the waiting below happens outside
                // synchronized.
                val active = ArrayList(it)
                val iterator = active.iterator()
                while (iterator.hasNext()) {
                    val job = iterator.next()
                    if (!job.isActive) {
                        iterator.remove()
                    }
                }
                if (active.isEmpty()) {
                    null
                } else {
                    active
                }
            }
        } ?: return null

        if (fromMemoryResult != null) {
            onDataOutdated(fromMemoryResult.data, DataSource.MEMORY)
        }
        onLoadStarted()
        for (job in jobs) {
            try {
                job.join()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // Failures while waiting for a job are ignored
            }
        }

        return lock?.data
    }

    companion object {

        private const val TAG = "DataLoader"
    }
}
