/*
 * Extends the campaigns view model so each listed campaign carries the admin profile ids that
 * manage fundraising for its group. Those id sets are fetched through a use case and cached per
 * group in a concurrent map that both public flows read. The merged campaign list is built once
 * per group key and reused as a StateFlow.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.usecase.fundraising.GetManageFrcAdminProfileIdUseCase
import com.bellenor.sdk.ui.model.UiCampaignWithAdminId
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignsViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CampaignsViewModelEx : CampaignsViewModel() {

    /**
     * A null group id is stored under the key "", so null and an empty id share one entry.
     */
    private val ongoingAndPendingFlowMap = HashMap<String, StateFlow<List<UiCampaignWithAdminId>>>()
    private val groupManageFrcAdminProfileIds: ConcurrentHashMap<String, Set<String>> = ConcurrentHashMap()

    // Cached per group; a value stored concurrently by another caller wins.
    private suspend fun getManageFrcAdminProfileIds(groupGid: String): Set<String> {
        groupManageFrcAdminProfileIds[groupGid]?.let { return it }
        val auc = GetManageFrcAdminProfileIdUseCase(groupGid)
        val profileIds = auc()
        return groupManageFrcAdminProfileIds.putIfAbsent(groupGid, profileIds) ?: profileIds
    }

    fun getManageFrcAdminProfileIdsFlow(groupId: String): Flow<Set<String>> {
        return flow {
            // Emits one set; collectors see the empty set until it arrives. Each call builds a new
            // StateFlow, which is not cached.
            emit(getManageFrcAdminProfileIds(groupId))
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptySet())
    }

    fun getOngoingAndPendingCampaignsWithAdminId(groupId: String? = null): Flow<List<UiCampaignWithAdminId>> {
        ongoingAndPendingFlowMap[groupId ?: ""]?.let { return it }

        val ongoingCampaignsFlow = getOngoingCampaigns(groupId)
        // Order is pending, then expired, then ongoing, with null lists treated as empty: 1, 2 and
        // 3 items give 6 in that order.
        return combine(
            getPendingApprovalCampaign(groupId),
            ongoingCampaignsFlow,
            getExpiredCampaigns(groupId),
        ) { pendingCampaigns, ongoingCampaigns, expiredCampaigns ->
            pendingCampaigns.orEmpty() + expiredCampaigns.orEmpty() + ongoingCampaigns.orEmpty()
        }.map { campaigns ->
            campaigns.map {
                UiCampaignWithAdminId(it).apply {
                    // Only the first campaign of an uncached group calls the use case; later ones
                    // read the map.
                    adminProfileIds = getManageFrcAdminProfileIds(it.groupId)
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
            .also {
                // Later calls with the same key return this flow and ignore the new sources.
                ongoingAndPendingFlowMap[groupId ?: ""] = it
            }
    }
}
