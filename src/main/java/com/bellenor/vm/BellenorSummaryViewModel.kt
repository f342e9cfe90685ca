/*
 * Hands out summary live data per bellenor gid through a provider that builds each one with
 * createBellenorLiveData, reading the summary from its DAO. keys and peekData expose the
 * provider's keys and peek for callers that inspect existing entries.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BellenorSummary
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker

class BellenorSummaryViewModel : ViewModel() {

    private val provider = LiveDataProvider<String, BellenorSummary>(::createBellenorLiveData)

    private fun createBellenorLiveData(bellenorGid: String): LiveData<BellenorSummary> {
        // Re-reads the summary each time this bellenor's path is invalidated.
        return DataInvalidationTracker.createLiveData(viewModelScope, "sponds".path(bellenorGid)) {
            DaoManager.getBellenorSummaryDao().get(bellenorGid)
        }
    }

    fun getData(key: String): LiveData<BellenorSummary> = provider[key]

    val keys: Set<String> get() = provider.keys

    fun peekData(key: String): LiveData<BellenorSummary>? = provider.peek(key)
}
