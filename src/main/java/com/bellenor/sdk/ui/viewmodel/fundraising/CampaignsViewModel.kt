/*
 * Exposes campaign data for a group as cached flows and starts refreshes of it. Each getter looks
 * in its own per-group map, keyed by the group id with null folded into an empty string. On a miss
 * it wraps the matching observe use case in a flow shared in viewModelScope, stores it and returns
 * it, so repeated calls for one group share one upstream. Refresh methods run their use case
 * through launchCatching with an optional StartStopCallback and return its CoroutineResult; they
 * don't touch the maps.
 */
package com.bellenor.sdk.ui.viewmodel.fundraising

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.usecase.fundraising.ObserveCampaignsOverviewUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ObserveExpiredCampaignsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ObserveFrcDemoVideoIdUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ObserveOngoingCampaignsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ObservePastCampaignsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ObservePendingApprovalCampaignsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshCampaignsOverviewUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshOngoingCampaignsUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshPendingApprovalCampaignsUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

open class CampaignsViewModel : ViewModel() {
    /**
     * Holds one overview StateFlow per group key; nothing here ever removes an entry, so once
     * created a flow is reused for the rest of this ViewModel's life.
     */
    private val overviewFlowMap = HashMap<String, StateFlow<CampaignsOverview?>>()

    fun getOverview(groupId: String? = null): Flow<CampaignsOverview?> {
        // A null group id and an empty one map to the same entry, so getOverview(null) and
        // getOverview("") return the same StateFlow. WhileSubscribed() collects the use case flow
        // only while a collector is active and stops as soon as the last one leaves, while the
        // StateFlow keeps its last value for the next subscriber; null is the value before
        // anything is emitted.
        val flow =
            overviewFlowMap[groupId ?: ""] ?: ObserveCampaignsOverviewUseCase(groupId).invoke()
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(),
                    null
                ).also {
                    // The map is written only on a miss, after stateIn has built the flow, so
                    // later calls with the same key take the lookup branch.
                    overviewFlowMap[groupId ?: ""] = it
                }

        return flow
    }

    fun refreshOverview(
        groupId: String? = null,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        // The use case gets the raw groupId, including null, not the empty-string key the maps
        // use.
        return launchCatching(startStopCallback) {
            RefreshCampaignsOverviewUseCase(groupId).invoke()
        }
    }
    private val ongoingFlowMap = HashMap<String, StateFlow<List<Campaign>?>>()

    /**
     * Same caching as getOverview, but the starting value is an empty list, so before the first
     * emission collectors see an empty list rather than null even though the type allows null.
     */
    fun getOngoingCampaigns(groupId: String? = null): Flow<List<Campaign>?> {
        val flow =
            ongoingFlowMap[groupId ?: ""] ?: ObserveOngoingCampaignsUseCase(groupId).invoke()
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(),
                    emptyList()
                ).also {
                    ongoingFlowMap[groupId ?: ""] = it
                }

        return flow
    }

    fun refreshOngoingCampaigns(
        groupId: String? = null,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            RefreshOngoingCampaignsUseCase(groupId).invoke()
        }
    }

    private val pendingApprovalFlowMap = HashMap<String, StateFlow<List<Campaign>?>>()

    /**
     * Uses the same lookup-or-create pattern with an empty starting list, returning the map entry
     * directly.
     */
    fun getPendingApprovalCampaign(groupId: String? = null): Flow<List<Campaign>?> {
        return pendingApprovalFlowMap[groupId ?: ""] ?: ObservePendingApprovalCampaignsUseCase(
            groupId
        ).invoke()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            ).also {
                pendingApprovalFlowMap[groupId ?: ""] = it
            }
    }

    fun refreshPendingApprovalCampaign(
        groupId: String? = null,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            RefreshPendingApprovalCampaignsUseCase(groupId).invoke()
        }
    }

    private val expiredFlowMap = HashMap<String, StateFlow<List<Campaign>?>>()

    /**
     * Built like the pending list; no refresh method for expired campaigns exists in this class.
     */
    fun getExpiredCampaigns(groupId: String? = null): Flow<List<Campaign>?> {
        return expiredFlowMap[groupId ?: ""] ?: ObserveExpiredCampaignsUseCase(
            groupId
        ).invoke()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            ).also {
                expiredFlowMap[groupId ?: ""] = it
            }
    }


    private val pastCampaignPagingFlowMap = HashMap<String, Flow<PagingData<Campaign>>>()

    /**
     * cachedIn keeps loaded pages in viewModelScope so a new collector of the stored flow reuses
     * them; groupId has no default here, though null is still accepted and keyed as an empty
     * string.
     */
    fun getPastCampaigns(groupId: String?): Flow<PagingData<Campaign>> {
        return pastCampaignPagingFlowMap[groupId ?: ""]
            ?: ObservePastCampaignsUseCase(groupId).invoke()
                .cachedIn(viewModelScope)
                .also {
                    pastCampaignPagingFlowMap[groupId ?: ""] = it
                }
    }

    /**
     * Built on first access by lazy, so the use case is invoked once per ViewModel and every
     * caller shares this StateFlow, which starts as null.
     */
    internal val frcDemoVideoId: StateFlow<String?> by lazy {
        ObserveFrcDemoVideoIdUseCase().invoke().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )
    }

    /**
     * Returns the same StateFlow as the internal property, typed as a plain Flow.
     */
    fun getFrcDemoVideoId() : Flow<String?> {
        return frcDemoVideoId
    }
}
