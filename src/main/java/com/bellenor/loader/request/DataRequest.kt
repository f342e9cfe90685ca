/*
 * Holds a load request: the key, the target, how an existing load and each cache layer are
 * handled, the disk and network dispatchers, and cache lifetime settings. Requests come only from
 * Builder. For each policy, dispatcher and lifetime left unset, Builder takes the value from a
 * DefaultRequestOptions, while key, target and cache version stay null when not given. Listener
 * declares callbacks for a load starting, outdated data, failure and ready data.
 */
package com.bellenor.loader.request

import com.bellenor.loader.DataSource
import com.bellenor.loader.target.DataTarget
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor is private, so every request goes through Builder's fallback to defaults.
 */
class DataRequest<KeyType, DataType> private constructor(

    val key: KeyType?,
    val target: DataTarget<DataType>?,
    val existingLoadPolicy: ExistingLoadPolicy,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val diskDispatcher: CoroutineDispatcher,
    val networkDispatcher: CoroutineDispatcher,
    val cacheLifetime: Long,
    val cacheOutdatedTimestamp: Long,
    val cacheVersion: Any? = null,

    ) {

    /**
     * Declared contravariant, so a listener for a supertype of DataType can be used where a
     * DataType listener is expected.
     */
    interface Listener<in DataType> {
        fun onLoadStarted()
        fun onDataOutdated(data: DataType, source: DataSource)
        fun onLoadFailed(e: Throwable)
        fun onDataReady(data: DataType, source: DataSource)
    }

    class Builder<KeyType, DataType>() {

        /**
         * Starts as DEFAULT_REQUEST_OPTIONS. Fallbacks are read only in build(), so calling
         * defaults() at any point before build() takes effect.
         */
        private var defaults: DefaultRequestOptions = DEFAULT_REQUEST_OPTIONS

        /**
         * Both may stay null, since build() does not check for a key or target.
         */
        private var key: KeyType? = null
        private var target: DataTarget<DataType>? = null
        /**
         * Has no fallback in defaults, so it is passed on as null unless set.
         */
        private var cacheVersion: Any? = null

        /**
         * Null means unset. A value set here wins over defaults regardless of the order in which
         * it and defaults() are called.
         */
        private var existingLoadPolicy: ExistingLoadPolicy? = null
        private var memoryCachePolicy: CachePolicy? = null
        private var diskCachePolicy: CachePolicy? = null
        private var networkCachePolicy: CachePolicy? = null

        private var diskDispatcher: CoroutineDispatcher? = null
        private var networkDispatcher: CoroutineDispatcher? = null

        /**
         * Boxed so that an unset value differs from every real number, including 0.
         */
        private var cacheLifetime: Long? = null
        private var cacheOutdatedTimestamp: Long? = null

        fun key(key: KeyType?) = apply {
            this.key = key
        }

        fun target(target: DataTarget<DataType>?) = apply {
            this.target = target
        }

        fun existingLoadPolicy(policy: ExistingLoadPolicy) = apply {
            this.existingLoadPolicy = policy
        }

        fun memoryCachePolicy(policy: CachePolicy) = apply {
            this.memoryCachePolicy = policy
        }

        fun diskCachePolicy(policy: CachePolicy) = apply {
            this.diskCachePolicy = policy
        }

        fun networkCachePolicy(policy: CachePolicy) = apply {
            this.networkCachePolicy = policy
        }

        fun diskDispatcher(diskDispatcher: CoroutineDispatcher) = apply {
            this.diskDispatcher = diskDispatcher
        }

        fun networkDispatcher(networkDispatcher: CoroutineDispatcher) = apply {
            this.networkDispatcher = networkDispatcher
        }

        fun cacheLifetime(cacheLifetime: Long) = apply {
            this.cacheLifetime = cacheLifetime
        }

        fun cacheOutdatedTimestamp(cacheOutdatedTimestamp: Long) = apply {
            this.cacheOutdatedTimestamp = cacheOutdatedTimestamp
        }

        fun cacheVersion(cacheVersion: Any?) = apply {
            this.cacheVersion = cacheVersion
        }

        fun defaults(defaults: DefaultRequestOptions) = apply {
            this.defaults = defaults
        }

        /**
         * Each call makes a new request from the current builder state. For example, setting only
         * diskCachePolicy yields that policy plus the defaults' memory, network and existing-load
         * policies.
         */
        fun build(): DataRequest<KeyType, DataType> {
            return DataRequest(
                key,
                target,
                existingLoadPolicy ?: defaults.existingLoadPolicy,
                memoryCachePolicy ?: defaults.memoryCachePolicy,
                diskCachePolicy ?: defaults.diskCachePolicy,
                networkCachePolicy ?: defaults.networkCachePolicy,
                diskDispatcher ?: defaults.diskDispatcher,
                networkDispatcher ?: defaults.networkDispatcher,
                cacheLifetime ?: defaults.cacheLifetime,
                cacheOutdatedTimestamp ?: defaults.cacheOutdatedTimestamp,
                cacheVersion,
            )
        }

    }

}
