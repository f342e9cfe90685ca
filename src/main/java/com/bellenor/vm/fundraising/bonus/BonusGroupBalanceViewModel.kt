/*
 * Serves one bonus-balance LiveData per group id through a ResourceLiveDataProvider. Each entry
 * pairs a DAO lookup by group id with a fetcher that loads the balance from the bonus API.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusGroupBalance
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.vm.ResourceLiveDataProvider

class BonusGroupBalanceViewModel : ViewModel() {
  private class BalanceNetworkFetcher(private val groupGid: String) : NetworkFetcher<BonusGroupBalance> {
    override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): BonusGroupBalance? {
      return bonusApi.retrieveGroupBalance(groupGid, callBeforeSave)
    }

    override fun isNetworkFetchRequired(data: BonusGroupBalance?): Boolean {
      // Without a stored group summary, no network fetch happens. Otherwise a fetch runs if bonus
      // is enabled or the user is an admin, whatever data holds.
      val summary = DaoManager.groupSummaryDao.get(groupGid) ?: return false
      return summary.isBonusEnabled || summary.isAdmin
    }

  }

  private val provider = ResourceLiveDataProvider<String, BonusGroupBalance> { groupGid ->
    DaoManager.bonusGroupBalanceDao.query().asLiveData(
      viewModelScope,
      BalanceNetworkFetcher(groupGid),
      emptyArray()
    ) { DaoManager.bonusGroupBalanceDao.getByGroupGid(groupGid) }
  }

  fun getLiveData(groupGid: String) = provider.get(groupGid)

  fun peekLiveData(groupGid: String) = provider.peek(groupGid)
}
