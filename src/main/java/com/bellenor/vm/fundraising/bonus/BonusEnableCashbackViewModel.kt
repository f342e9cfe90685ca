/*
 * Exposes group summary rows with bonus_enabled=0 and both admin and perm_manage_settings set, as
 * LiveData built through DataInvalidationTracker under the "groups" key.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.track.DataInvalidationTracker

class BonusEnableCashbackViewModel : ViewModel() {
    private val selection: String = "bonus_enabled=0 AND admin AND perm_manage_settings"
    /**
     * Lazy, so the tracker registration and the query happen only on the first read of this
     * property.
     */
    val groupSummaries: LiveData<ArrayList<GroupSummary>> by lazy {
        DataInvalidationTracker.createLiveData(
            viewModelScope,
            "groups"
        ) {
            println(selection)
            DaoManager.groupSummaryDao.query().selection(selection).executeAsList()
        }
    }
}
