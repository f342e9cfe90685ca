/*
 * Caches one summary LiveData per post gid. The invalidation tracker re-reads the summary DAO
 * whenever the "posts" path for that gid is invalidated.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PostSummary
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker

class PostSummaryViewModel : ViewModel() {

    private val provider = LiveDataProvider<String, PostSummary> { postGid ->
        createPostLiveData(postGid)
    }

    private fun createPostLiveData(postGid: String): LiveData<PostSummary> =
        DataInvalidationTracker.createLiveData(viewModelScope, "posts".path(postGid)) {
            DaoManager.postSummaryDao[postGid]
        }

    fun getData(key: String): LiveData<PostSummary> = provider[key]

    val keys: Set<String>
        get() = provider.keys

    /**
     * Unlike getData, this can return null.
     */
    fun peekData(key: String): LiveData<PostSummary>? = provider.peek(key)
}
