/*
 * Builds a loader from local and remote fetcher factories by adapting them to the disk cache and
 * fetcher interfaces of a generic loader, then forwards each request, cancellation and property
 * read to that delegate. The constructor derives default cache policies from the supplied
 * factories and memory count, wraps each factory, and builds the delegate once. Remote fetchers
 * receive the loader's LoaderId as their caller. Callback-style remote loads become suspending
 * fetches, and cancelling the coroutine is passed back to the remote fetcher.
 */
package com.bellenor.loader

import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.cache.DiskCache
import com.bellenor.loader.cache.MemoryCache
import com.bellenor.loader.exception.DataNotFoundException
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.loader.fetch.Fetcher
import com.bellenor.loader.request.CachePolicy
import com.bellenor.loader.request.DataRequest
import com.bellenor.loader.request.DataResult
import com.bellenor.loader.request.DefaultRequestOptions
import com.bellenor.loader.request.Disposable
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class Loader<KeyType : Any, DataType : Any> private constructor(
        keyClass: Class<KeyType>?,
        dataClass: Class<in DataType>?,
        label: String?,
        maxMemoryCacheCount: Int,
        localDataFetcherFactory: LocalDataFetcher.Factory<KeyType, DataType>?,
        remoteDataFetcherFactory: RemoteDataFetcher.Factory<KeyType, DataType>?): DataLoader<KeyType, DataType>() {

    companion object {

        @JvmStatic
        fun clear(target: DataTarget<*>?) {
            // A null target is ignored.
            if (target != null) {
                target.cancel()
            }
        }

        @JvmStatic
        fun <KeyType : Any, DataType : Any> create(
                keyClass: Class<KeyType>?,
                dataClass: Class<in DataType>?,
                label: String?,
                maxMemoryCacheCount: Int,
                localDataFetcherFactory: LocalDataFetcher.Factory<KeyType, DataType>?,
                remoteDataFetcherFactory: RemoteDataFetcher.Factory<KeyType, DataType>?): Loader<KeyType, DataType> {
            return Loader(keyClass, dataClass, label, maxMemoryCacheCount, localDataFetcherFactory, remoteDataFetcherFactory)
        }

        @JvmStatic
        fun <KeyType : Any, DataType : Any> create(
                label: String?,
                maxMemoryCacheCount: Int,
                localDataFetcherFactory: LocalDataFetcher.Factory<KeyType, DataType>?,
                remoteDataFetcherFactory: RemoteDataFetcher.Factory<KeyType, DataType>?): Loader<KeyType, DataType> {
            // Passes null classes, so the LoaderId is built from the label alone; for example,
            // label "users" gives the name "(users)".
            return create(null, null, label, maxMemoryCacheCount, localDataFetcherFactory, remoteDataFetcherFactory)
        }

    }

    class DiskCacheAdapter<KeyType : Any, DataType : Any>(
            private val localDataFetcherFactory: LocalDataFetcher.Factory<KeyType, DataType>): DiskCache<KeyType, DataType, DataType> {

        /**
         * Each load creates a fresh fetcher for the key. A null result means there is no cached
         * entry; otherwise the data is paired with the timestamp the same fetcher reports for it.
         */
        override suspend fun load(key: KeyType): CacheData<DataType>? {
            val fetcher = localDataFetcherFactory.create(key)
            return fetcher.loadData()?.let { CacheData(it, fetcher.getDataFetchTimestamp(it)) }
        }

        override suspend fun save(key: KeyType, value: DataType, raw: DataType) { }

    }

    class FetcherAdapter<DataType>(private val adaptee: RemoteDataFetcher<DataType>,
                                   private val caller: Any?): Fetcher<DataType, DataType> {

        /**
         * Suspends until the callback answers. Non-null data resumes with a result whose value and
         * raw form are the same object, null data fails with DataNotFoundException, and a failure
         * with no exception fails with a plain RuntimeException.
         */
        override suspend fun fetch(callBeforeSave: () -> Unit) = suspendCancellableCoroutine<FetchResult<DataType, DataType>> { continuation ->
            adaptee.loadData(caller, object : RemoteDataFetcher.Callback<DataType> {
                // Runs the caller's pre-save step at the point the remote fetcher chooses.
                override fun onBeforeSave() {
                    callBeforeSave()
                }

                override fun onDataLoaded(data: DataType?, fetchTimestamp: Long?) {
                    if (data != null) {
                        continuation.resume(FetchResult(data, data)) { }
                    } else {
                        continuation.resumeWithException(DataNotFoundException())
                    }
                }

                override fun onLoadFailed(e: Exception?) {
                    continuation.resumeWithException(e ?: RuntimeException())
                }
            })
            // Cancelling the suspended fetch also cancels the remote fetcher.
            continuation.invokeOnCancellation {
                adaptee.cancel()
            }
        }

    }

    class FetcherFactoryAdapter<KeyType, DataType>(
            private val remoteDataFetcherFactory: RemoteDataFetcher.Factory<KeyType, DataType>,
            private val caller: Any?): Fetcher.Factory<KeyType, DataType, DataType> {

        override fun create(key: KeyType): Fetcher<DataType, DataType>? =
            remoteDataFetcherFactory.create(key)?.let { FetcherAdapter(it, caller) }

    }

    private val delegate: DataLoader<KeyType, DataType>

    override val id: LoaderId
        get() = delegate.id

    override val defaults: DefaultRequestOptions
        get() = delegate.defaults

    override val memoryCache: MemoryCache<KeyType, DataType>?
        get() = delegate.memoryCache

    init {
        val id = LoaderId(keyClass, dataClass, label)
        // Example: maxMemoryCacheCount 0 with only a remote factory gives memory DISABLED, disk
        // DISABLED and network ENABLED.
        val builder = Builder<KeyType, DataType, DataType>()
                .id(id)
                .defaults(DefaultRequestOptions(
                        memoryCachePolicy = if (maxMemoryCacheCount > 0) CachePolicy.ENABLED else CachePolicy.DISABLED,
                        diskCachePolicy = if (localDataFetcherFactory != null) CachePolicy.ENABLED else CachePolicy.DISABLED,
                        networkCachePolicy = if (remoteDataFetcherFactory != null) CachePolicy.ENABLED else CachePolicy.DISABLED))
        if (localDataFetcherFactory != null) {
            builder.diskCache(DiskCacheAdapter(localDataFetcherFactory))
        }
        if (remoteDataFetcherFactory != null) {
            builder.fetcher(FetcherFactoryAdapter(remoteDataFetcherFactory, id))
        }
        // maxMemoryCacheCount goes to build as well as setting the memory policy above.
        delegate = builder.build(maxMemoryCacheCount)
    }

    /**
     * Declared after init so that delegate is already assigned when this initializer runs; placed
     * above init, it would read delegate before assignment.
     */
    override val versionAware = delegate.versionAware

    override fun enqueue(request: DataRequest<KeyType, DataType>): Disposable<DataType> {
        return delegate.enqueue(request)
    }

    override suspend fun execute(request: DataRequest<KeyType, DataType>): DataResult<DataType> {
        return delegate.execute(request)
    }

    override fun cancel(target: com.bellenor.loader.target.DataTarget<DataType>?) {
        delegate.cancel(target)
    }

    override fun toString(): String {
        return id.toString()
    }

}
