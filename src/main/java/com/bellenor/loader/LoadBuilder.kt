/*
 * Collects per-request options for one key into a request builder seeded with the loader's
 * defaults, then hands the finished request to the loader. Each option method writes into the
 * shared requestBuilder and returns this builder, so calls chain. The into variants end the chain:
 * they set a target, build the request and enqueue it, and they return the Disposable the loader
 * gives back. Options therefore have to be set before into is called. The deprecated methods map
 * older option names onto the cache policy and cache timing settings.
 */
package com.bellenor.loader

import androidx.lifecycle.Lifecycle
import com.bellenor.loader.request.CachePolicy
import com.bellenor.loader.request.DataRequest
import com.bellenor.loader.request.ExistingLoadPolicy
import com.bellenor.loader.target.TargetContainer
import kotlinx.coroutines.CoroutineDispatcher

class LoadBuilder<KeyType : Any, DataType : Any> internal constructor(
    private val loader: DataLoader<KeyType, DataType>,
    private val key: KeyType?
) {

    /**
     * Seeded once per LoadBuilder with the loader's defaults and the key, and every option call
     * below writes into this same instance.
     */
    private val requestBuilder = DataRequest.Builder<KeyType, DataType>().defaults(loader.defaults).key(key)

    fun cacheLifetime(cacheLifetime: Long) = apply {
        requestBuilder.cacheLifetime(cacheLifetime)
    }

    fun cacheOutdatedTimestamp(cacheOutdatedTimestamp: Long) = apply {
        requestBuilder.cacheOutdatedTimestamp(cacheOutdatedTimestamp)
    }

    fun cacheVersion(cacheVersion: Any?) = apply {
        requestBuilder.cacheVersion(cacheVersion)
    }

    fun diskCachePolicy(policy: CachePolicy) = apply {
        requestBuilder.diskCachePolicy(policy)
    }

    fun diskDispatcher(diskDispatcher: CoroutineDispatcher) = apply {
        requestBuilder.diskDispatcher(diskDispatcher)
    }

    fun existingLoadPolicy(policy: ExistingLoadPolicy) = apply {
        requestBuilder.existingLoadPolicy(policy)
    }

    @Deprecated("This method has been deprecated, use diskCachePolicy instead", ReplaceWith("diskCachePolicy"))
    fun forbidLocalAccess(): LoadBuilder<KeyType, DataType> {
        requestBuilder.diskCachePolicy(CachePolicy.DISABLED)
        return this
    }

    @Deprecated("This method has been deprecated, use networkCachePolicy instead", ReplaceWith("networkCachePolicy"))
    fun forbidRemoteAccess(): LoadBuilder<KeyType, DataType> {
        requestBuilder.networkCachePolicy(CachePolicy.DISABLED)
        return this
    }

    /**
     * The request is built from whatever options were set up to this point, and a null target is
     * passed into it as is.
     */
    fun into(target: com.bellenor.loader.target.DataTarget<DataType>?): com.bellenor.loader.request.Disposable<DataType> {
        requestBuilder.target(target)
        return loader.enqueue(requestBuilder.build())
    }

    /**
     * @param resetBeforeLoading: Whether to reset current data
     */
    fun into(resetBeforeLoading: Boolean = false, lifecycle: Lifecycle? = null, callback: (DataType?) -> Unit): com.bellenor.loader.request.Disposable<DataType> {
        // Wraps the callback in a target. Ready and outdated data both reach the callback. A
        // failure sends null only when no outdated data exists, so older data stays shown. A load
        // start sends null only when resetBeforeLoading is set and nothing outdated is present.
        return into(object: com.bellenor.loader.target.DataTarget<DataType> {
            override fun onDataOutdated(outdatedData: DataType) {
                invokeCallback(outdatedData)
            }

            override fun onDataReady(data: DataType) {
                invokeCallback(data)
            }

            override fun onLoadFailed(e: Throwable, outdatedData: DataType?) {
                if (outdatedData == null) {
                    invokeCallback(null)
                }
            }

            override fun onLoadStarted(outdatedData: DataType?) {
                if (resetBeforeLoading && outdatedData == null) {
                    invokeCallback(null)
                }
            }

            private fun invokeCallback(data: DataType?) {
                // Calls are dropped when a lifecycle is given and its state is below CREATED, and
                // with no lifecycle every call goes through.
                if (lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    callback(data)
                }
            }
        })
    }

    fun into(container: TargetContainer<KeyType, DataType>): com.bellenor.loader.request.Disposable<DataType> {
        // Looks up the target for this builder's key, which may be null, and enqueues with it.
        return into(container.get(key))
    }

    @Deprecated("This method has been deprecated, use cacheLifetime instead", ReplaceWith("cacheLifetime"))
    fun localLifetime(localLifetime: Long) = cacheLifetime(localLifetime)

    @Deprecated("This method has been deprecated, use cacheOutdatedTimestamp instead", ReplaceWith("cacheOutdatedTimestamp"))
    fun localOutdatedTimestamp(localOutdatedTimestamp: Long) = cacheOutdatedTimestamp(localOutdatedTimestamp)

    fun memoryCachePolicy(policy: CachePolicy) = apply {
        requestBuilder.memoryCachePolicy(policy)
    }

    fun networkCachePolicy(policy: CachePolicy) = apply {
        requestBuilder.networkCachePolicy(policy)
    }

    fun networkDispatcher(networkDispatcher: CoroutineDispatcher) = apply {
        requestBuilder.networkDispatcher(networkDispatcher)
    }

    @Deprecated("This method has been deprecated, use memoryCachePolicy instead", ReplaceWith("memoryCachePolicy"))
    fun skipMemoryCache(): LoadBuilder<KeyType, DataType> {
        requestBuilder.memoryCachePolicy(CachePolicy.DISABLED)
        return this
    }

}
