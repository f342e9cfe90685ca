/*
 * Serves a group's bonus payout account as ResourceLiveData keyed by group gid, combining a local
 * DAO read with a network fetcher. The download is delegated to bonusApi.retrievePayoutAccount,
 * which receives callBeforeSave. Whether a fetch runs depends on the stored group summary, not on
 * the cached account.
 */
package com.bellenor.vm.fundraising.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusGroupPayoutAccount
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.vm.ResourceLiveDataProvider

class BonusPayoutAccountViewModel : ViewModel() {
    /**
     * The trailing lambda is the local read, loading the payout account row for this groupGid.
     */
    private val provider: ResourceLiveDataProvider<String, BonusGroupPayoutAccount> =
        ResourceLiveDataProvider<String, BonusGroupPayoutAccount> { groupGid ->
            DaoManager.bonusGroupPayoutAccountDao.query().asLiveData(viewModelScope, PayoutAccountNetworkFetcher(
                groupGid
            ), emptyArray<String>()) { DaoManager.bonusGroupPayoutAccountDao.get(groupGid) }
        }

    fun getLiveData(groupGid: String): ResourceLiveData<BonusGroupPayoutAccount> {
        return provider.get(groupGid)
    }

    fun peekLiveData(groupGid: String): ResourceLiveData<BonusGroupPayoutAccount>? {
        return provider.peek(groupGid)
    }

    private class PayoutAccountNetworkFetcher(private val groupGid: String) : NetworkFetcher<BonusGroupPayoutAccount> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): BonusGroupPayoutAccount {
            return bonusApi.retrievePayoutAccount(groupGid, callBeforeSave)
        }

        // Only group admins may fetch the payout account from the server
        override fun isNetworkFetchRequired(data: BonusGroupPayoutAccount?): Boolean {
            // A gid with no stored group summary also returns false, so nothing is fetched. The
            // data argument is never consulted.
            val group = DaoManager.groupSummaryDao.get(groupGid)
            return group != null && group.isAdmin
        }
    }
}
