/*
 * Serves one supporters-summary LiveData per support code, stored by BonusGroupSupportersStorage
 * and refreshed from the bonus API. Building an entry starts event listening, and a
 * BONUS_SUPPORTED_GROUPS_CHANGED event invalidates every entry built so far.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.persist.BonusGroupSupportersStorage
import com.bellenor.model.pojo.bonus.BonusSupporterSummary
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.vm.EventListenViewModel
import com.bellenor.vm.ResourceLiveDataProvider

class BonusGroupSupportersViewModel : EventListenViewModel() {
  private class SupportersFetcher(private val code: String) : NetworkFetcher<BonusSupporterSummary> {
    override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): BonusSupporterSummary? {
      return bonusApi.retrieveGroupSupporters(code, callBeforeSave)
    }

    override fun isNetworkFetchRequired(data: BonusSupporterSummary?): Boolean {
      // This is always true, so every load also goes to the network regardless of stored data.
      return true
    }

  }

  private val provider = ResourceLiveDataProvider<String, BonusSupporterSummary> { supportCode ->
    startListening()
    DataInvalidationTracker.createResourceLiveData(
      viewModelScope,
      "bonus_group_supporters/$supportCode",
      SupportersFetcher(supportCode)
    ) {
      BonusGroupSupportersStorage.child(supportCode).loadValue()
    }
  }

  fun getLiveData(supportCode: String) = provider.get(supportCode)

  override fun onEvent(event: Event) {
    if (event.type() == Event.EventType.BONUS_SUPPORTED_GROUPS_CHANGED) {
      provider.keys.forEach {
        // The null-safe call skips any key for which peek returns no LiveData.
        peekLiveData(it)?.invalidate(true)
      }
    }
  }

  fun peekLiveData(supportCode: String) = provider.peek(supportCode)

}
