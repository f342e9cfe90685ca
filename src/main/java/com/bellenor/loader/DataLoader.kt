/*
 * Defines a loader that serves data for a key, with helpers that read, write and expire its
 * optional memory cache. The nested Builder gathers a fetcher or network callback, a disk cache or
 * disk callbacks, and default request options. At build time it narrows the disk and network cache
 * policies to the sources actually present and creates a DefaultDataLoader. Requests reach the
 * loader through execute or enqueue, and cancel stops the work for a target.
 */
package com.bellenor.loader

import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.cache.DiskCache
import com.bellenor.loader.cache.MemoryCache
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.loader.fetch.Fetcher
import com.bellenor.loader.request.CachePolicy
import com.bellenor.loader.request.DEFAULT_REQUEST_OPTIONS
import com.bellenor.loader.request.DataRequest
import com.bellenor.loader.request.DataResult
import com.bellenor.loader.request.DefaultRequestOptions
import com.bellenor.loader.request.Disposable
import com.bellenor.loader.util.Logger
import kotlinx.coroutines.CoroutineScope

/**
 *  简单的数据加载器。
 */
abstract class DataLoader<KeyType : Any, DataType : Any> {

    abstract val id: LoaderId
    /**
     * These options seed every DataRequest built by the extension helpers, before the caller's own
     * builder block runs.
     */
    abstract val defaults: DefaultRequestOptions

    /**
     * This is null when the loader was built with a memorySize of 0 or less. In that case every
     * memory helper below does nothing and setCachedData returns false.
     */
    abstract val memoryCache: MemoryCache<KeyType, DataType>?

    abstract val versionAware: ((DataType) -> Any?)?

    abstract suspend fun execute(request: DataRequest<KeyType, DataType>): DataResult<DataType>

    abstract fun enqueue(request: DataRequest<KeyType, DataType>): Disposable<DataType>

    abstract fun cancel(target: com.bellenor.loader.target.DataTarget<DataType>?)

    fun clearMemoryCache() {
        memoryCache?.clear()
    }

    fun expireMemoryCache() {
        memoryCache?.expire()
    }

    fun expireMemoryCache(key: KeyType) {
        memoryCache?.expire(key)
    }

    /**
     * Synchronously get the cached value for [key] from the [memoryCache].
     *
     * @see MemoryCache
     */
    fun getCachedData(key: KeyType): DataType? =
        memoryCache?.get(key)?.value

    /**
     * A null key is ignored rather than passed to the cache.
     */
    fun removeMemoryCache(key: KeyType?) {
        if (key != null) {
            memoryCache?.remove(key)
        }
    }

    fun setCachedData(key: KeyType, data: DataType): Boolean {
        // The abstract property is copied to a local so that the null check smart-casts. It also
        // makes the check and the write use the same instance.
        val memoryCache = memoryCache
        return if (memoryCache != null) {
            memoryCache[key] = CacheData(data, null)
            true
        } else {
            false
        }
    }

    /**
     * Create a new [LoadBuilder] for [key] using this loader.
     */
    fun load(key: KeyType?): LoadBuilder<KeyType, DataType> = LoadBuilder(this, key)

    /**
     * This is a mutable configuration in which every setter returns the same builder through
     * apply. build may be called with a memory size or with a ready cache.
     */
    class Builder<KeyType : Any, DataType : Any, RawType> {

        private var scope: CoroutineScope? = null
        private var id: LoaderId? = null
        private var logger: Logger? = null

        private var defaults = DEFAULT_REQUEST_OPTIONS
        // When set, this takes priority over networkFetch; see build.
        private var fetcher: Fetcher.Factory<KeyType, DataType, RawType>? = null
        private var networkFetch: (suspend (KeyType) -> FetchResult<DataType, RawType>)? = null

        private var versionAware: ((DataType) -> Any?)? = null
        // When set, this takes priority over diskLoad and diskSave.
        private var diskCache: DiskCache<KeyType, DataType, RawType>? = null
        private var diskLoad: (suspend (KeyType) -> CacheData<DataType>?)? = null
        private var diskSave: (suspend (KeyType, DataType, RawType) -> Unit)? = null

        private var cacheOutdateJudgment: CacheOutdateJudgment? = null

        fun scope(scope: CoroutineScope?) =
            apply { this.scope = scope }

        fun id(id: LoaderId) =
            apply { this.id = id }

        fun logger(logger: Logger) =
            apply { this.logger = logger }

        fun defaults(defaults: DefaultRequestOptions) =
            apply { this.defaults = defaults }

        fun fetcher(fetcher: Fetcher.Factory<KeyType, DataType, RawType>) =
            apply { this.fetcher = fetcher }

        // 网络加载数据
        fun networkFetch(networkFetch: suspend (key: KeyType) -> FetchResult<DataType, RawType>) =
            apply { this.networkFetch = networkFetch }

        fun versionAware(versionAware: (data: DataType) -> Any?) =
            apply { this.versionAware = versionAware }

        fun diskCache(diskCache: DiskCache<KeyType, DataType, RawType>) =
            apply { this.diskCache = diskCache }

        // 本地加载数据
        fun diskLoad(diskLoad: suspend (key: KeyType) -> CacheData<DataType>?) =
            apply { this.diskLoad = diskLoad }

        // 数据本地磁盘存储
        fun diskSave(diskSave: suspend (key: KeyType, value: DataType, raw: RawType) -> Unit) =
            apply { this.diskSave = diskSave }

        fun cacheOutdateJudgment(cacheOutdateJudgment: CacheOutdateJudgment) =
            apply { this.cacheOutdateJudgment = cacheOutdateJudgment }

        // Any size of 0 or less means no memory cache. For example, build(0) passes null.
        fun build(memorySize: Int): DataLoader<KeyType, DataType> {
            return build(if (memorySize > 0) MemoryCache(memorySize) else null)
        }

        /**
         * @param memoryCache 内存缓存
         */
        fun build(memoryCache: MemoryCache<KeyType, DataType>?): DataLoader<KeyType, DataType> {
            val diskCache = diskCache ?: buildDiskCache()

            // The disk policy starts from the defaults. Reading is denied unless a diskCache or
            // diskLoad was given, and writing is denied unless a diskCache or diskSave was given.
            var diskCachePolicy = defaults.diskCachePolicy
            if (!canReadDisk) {
                diskCachePolicy = diskCachePolicy.denyRead()
            }
            if (!canWriteDisk) {
                diskCachePolicy = diskCachePolicy.denyWrite()
            }

            val fetcher = fetcher ?: buildFetcher()
            // Network access stays DISABLED unless a fetcher was set or could be built from
            // networkFetch.
            var networkCachePolicy = CachePolicy.DISABLED
            if (fetcher != null) {
                networkCachePolicy = defaults.networkCachePolicy
            }

            // The defaults instance is reused when neither policy changed. Otherwise a copy
            // carries the narrowed policies.
            val requestOptions = if (diskCachePolicy == defaults.diskCachePolicy && networkCachePolicy == defaults.networkCachePolicy) {
                defaults
            } else {
                defaults.copy(
                    diskCachePolicy = diskCachePolicy,
                    networkCachePolicy = networkCachePolicy
                )
            }
            // A missing id gets a new LoaderId, and a missing judgment falls back to
            // DefaultCacheOutdateJudgment.
            return DefaultDataLoader(
                scope,
                id ?: LoaderId(),
                requestOptions,
                versionAware,
                memoryCache,
                diskCache,
                fetcher,
                cacheOutdateJudgment ?: DefaultCacheOutdateJudgment,
                logger
            )
        }

        private val canReadDisk: Boolean
            get() = diskCache != null || diskLoad != null

        private val canWriteDisk: Boolean
            get() = diskCache != null || diskSave != null

        // Without diskLoad no cache is built, even if diskSave is set. When diskSave is absent,
        // save does nothing.
        private fun buildDiskCache(): DiskCache<KeyType, DataType, RawType>? {
            val diskLoad = diskLoad ?: return null
            // The callbacks are captured as locals, so setter calls made after build do not change
            // the cache that was returned.
            val diskSave = diskSave
            return object : DiskCache<KeyType, DataType, RawType> {
                override suspend fun load(key: KeyType): CacheData<DataType>? {
                    return diskLoad(key)
                }

                override suspend fun save(key: KeyType, value: DataType, raw: RawType) {
                    diskSave?.invoke(key, value, raw)
                }
            }
        }

        // 将 networkFetch 包装为按 key 创建 Fetcher 的工厂
        private fun buildFetcher(): Fetcher.Factory<KeyType, DataType, RawType>? {
            // This returns null when no networkFetch was set. Otherwise each key gets a fresh
            // Fetcher whose fetch calls networkFetch with that key.
            val networkFetch = networkFetch ?: return null
            return Fetcher.Factory { key ->
                object : Fetcher<DataType, RawType> {
                    // callBeforeSave is ignored; networkFetch always receives only the key.
                    override suspend fun fetch(callBeforeSave: () -> Unit): FetchResult<DataType, RawType> {
                        return networkFetch(key)
                    }
                }
            }
        }
    }
}
