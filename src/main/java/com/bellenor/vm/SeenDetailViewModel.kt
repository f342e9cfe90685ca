/*
 * Abstract base that gives each key a ResourceLiveData combining local and remote SeenDetail data.
 * Subclasses supply loadLocalSeenDetail for the local read and retrieveRemoteSeenDetail for the
 * network call. createLiveData registers each key with the invalidation tracker under
 * invalidationPath joined with the key, using the local loader and a per-key
 * SeenDetailNetworkFetcher. The provider builds these objects through createLiveData, and getKeys
 * lists the keys it holds.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.pojo.SeenDetail
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData

/**
 * @param invalidationPath path of [DataInvalidationTracker]
 */
abstract class SeenDetailViewModel(private val invalidationPath: String) : ViewModel() {
    private val dataProvider = ResourceLiveDataProvider<String, SeenDetail> {
        createLiveData(it)
    }

    protected abstract fun loadLocalSeenDetail(key: String): SeenDetail?

    protected abstract suspend fun retrieveRemoteSeenDetail(
        key: String, callBeforeSave: () -> Unit
    ): SeenDetail?

    private fun createLiveData(key: String): ResourceLiveData<SeenDetail> {
        return DataInvalidationTracker.createResourceLiveData(
            viewModelScope, invalidationPath.path(key), SeenDetailNetworkFetcher(key)
        ) {
            loadLocalSeenDetail(key)
        }
    }

    /**
     * It is an inner class so it can call the enclosing ViewModel's abstract
     * retrieveRemoteSeenDetail for its key.
     */
    private inner class SeenDetailNetworkFetcher(val key: String) :
        NetworkFetcher<SeenDetail> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): SeenDetail? {
            // callBeforeSave is passed on unchanged, so the subclass decides when to invoke it.
            return retrieveRemoteSeenDetail(key, callBeforeSave)
        }

        override fun isNetworkFetchRequired(data: SeenDetail?): Boolean {
            // A fetch is needed when there is no local data or it was fetched over 10000 ms ago;
            // for example, with now at 50,000 and fetchTimestamp at 39,000, 39,000 < 40,000, so it
            // refetches.
            return data == null || data.fetchTimestamp < System.currentTimeMillis() - 10000
        }
    }

    fun getLiveData(key: String): ResourceLiveData<SeenDetail> {
        return dataProvider[key]
    }

    fun peekLiveData(key: String): ResourceLiveData<SeenDetail>? {
        return dataProvider.peek(key)
    }

    fun getKeys(): Set<String> {
        return dataProvider.keys
    }
}
