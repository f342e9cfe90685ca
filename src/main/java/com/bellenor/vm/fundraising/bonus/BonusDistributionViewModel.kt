/*
 * Provides two lazily built LiveData lists: groups where the user holds some role, and group
 * balances that support bonuses. Each list is created through DataInvalidationTracker under its
 * own key from a DAO query.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusGroupBalance
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.track.DataInvalidationTracker

class BonusDistributionViewModel : ViewModel() {

  val groups: LiveData<ArrayList<GroupSummary>> by lazy {
    DataInvalidationTracker.createLiveData(viewModelScope, "groups") {
      DaoManager.groupSummaryDao.query()
        .selection("(member OR admin OR guardian)")
        .executeAsList()
    }
  }

  val supportedGroupBalances: LiveData<ArrayList<BonusGroupBalance>> by lazy {
    DataInvalidationTracker.createLiveData(viewModelScope, "bonus_supported_groups") {
      DaoManager.bonusGroupBalanceDao.query()
        .selection("bonus_supported=1")
        .executeAsList()
    }
  }
}
