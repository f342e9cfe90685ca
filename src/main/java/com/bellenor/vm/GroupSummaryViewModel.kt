/*
 * Serves a GroupSummary LiveData per group gid through a LiveDataProvider. The provider builds
 * each value with createGroupLiveData. getKeys lists the keys the provider holds, and peekData
 * asks the provider for a key without calling getData.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker

class GroupSummaryViewModel : ViewModel() {
    private val provider = LiveDataProvider<String, GroupSummary?> {
        createGroupLiveData(it)
    }

    private fun createGroupLiveData(gid: String): LiveData<GroupSummary?> {
        // The LiveData is registered with the invalidation tracker under the "groups" path for
        // this gid and is scoped to viewModelScope; its value is read from
        // groupSummaryDao.get(gid, true).
        return DataInvalidationTracker.createLiveData(
            viewModelScope, "groups".path(gid)
        ) {
            DaoManager.groupSummaryDao.get(gid, true)
        }
    }

    fun getData(key: String): LiveData<GroupSummary?> {
        return provider[key]
    }

    fun peekData(key: String): LiveData<GroupSummary?>? {
        return provider.peek(key)
    }

    fun getKeys(): Set<String> {
        return provider.keys
    }
}
