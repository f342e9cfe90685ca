/*
 * Exposes a sorted list of pending campaigns for one group, or for every group under ALL_GROUP,
 * backed by a file storage for that group. The first read of pendingCampaigns calls
 * startListening, and each new collection requests a network refresh before values arrive. Each
 * emitted list is sorted by CampaignComparator and tagged with admin profile ids on the IO
 * dispatcher. Campaign events for the matching group trigger a network refresh, while privacy
 * changes only notify storage observers.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.campaignApi
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.common.SelfPrivacyChangedEvent
import com.bellenor.controller.events.fundraising.campaign.BaseCampaignEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignCreatedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignDeletedEvent
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.persist.PendingCampaignsStorage
import com.bellenor.model.persist.StorageInvalidationTracker
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.model.pojo.campaign.CampaignStatus
import com.bellenor.utils.StringUtils
import com.bellenor.vm.fundraising.campaign.AdminWithFrcPermissionViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PendingCampaignsViewModel(private val groupGid: String) : AdminWithFrcPermissionViewModel() {

    class Factory(private val groupGid: String?) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A null group id becomes ALL_GROUP, so one view model serves the unfiltered list.
            return PendingCampaignsViewModel(groupGid ?: ALL_GROUP) as T
        }
    }

    private val campaignComparator: CampaignComparator by lazy {
        CampaignComparator()
    }

    private val storage: GeneralFileStorage<List<Campaign>> by lazy {
        PendingCampaignsStorage.child(groupGid)
    }

    /**
     * Lazy initialisation means startListening is called only on first access, not once per
     * collector.
     */
    val pendingCampaigns: Flow<List<Campaign>?> by lazy {
        startListening()
        storage.createFlow().onStart { invalidate(true) }.map { list ->
            list?.sortedWith(campaignComparator)?.onEach {
                // The admin ids are assigned on every emission, setting a property on the campaign
                // objects themselves rather than on copies.
                it.administratorProfileIds = getManageFrcAdminProfileIds(it.getGroupId())
            }
        }.flowOn(Dispatchers.IO)
    }

    val hasFrcPermissionAdminProfileIds: Flow<Set<String?>> by lazy {
        getFlow(groupGid)
    }

    /**
     * With network true, failures of the API call are swallowed by runCatching. With false, only
     * the storage path is reported to StorageInvalidationTracker, with no network call.
     */
    fun invalidate(network: Boolean): Job = viewModelScope.launch {
        // The API takes null to mean every group, so ALL_GROUP is translated here.
        val groupGid = if (groupGid == ALL_GROUP) null else groupGid
        if (!network) {
            StorageInvalidationTracker.notifyObserver(storage.path)
        } else {
            runCatching {
                campaignApi.retrievePendingCampaignsCommand(groupGid)
            }
        }
    }

    override fun onEvent(event: Event) {
        if (event is CampaignCreatedEvent || event is CampaignChangedEvent || event is CampaignDeletedEvent) {
            // This cast lets the event's campaign be read, and events outside BaseCampaignEvent
            // are ignored. A null campaign matches only under ALL_GROUP.
            if (event is BaseCampaignEvent) {
                if (event.campaign?.groupId == groupGid || groupGid == ALL_GROUP) {
                    invalidate(true)
                }
            }
        } else if (event is SelfPrivacyChangedEvent) {
            invalidate(false)
        }
    }

    internal class CampaignComparator : Comparator<Campaign> {

        private fun compareDate(lhs: Date?, rhs: Date?): Int {
            // Two missing dates compare equal, so the next key decides.
            val a = lhs?.time ?: Long.MAX_VALUE
            // missing dates sort last
            val b = rhs?.time ?: Long.MAX_VALUE
            return a.compareTo(b)
        }

        override fun compare(left: Campaign, right: Campaign): Int {
            // Statuses are compared by identity. A PENDING_APPROVAL campaign against any other
            // status gives -1, so pending-approval campaigns come first; two non-pending campaigns
            // fall through to the dates.
            if (left.status === CampaignStatus.PENDING_APPROVAL && right.status !== left.status) {
                return -1
            } else if (left.status !== CampaignStatus.PENDING_APPROVAL && right.status === CampaignStatus.PENDING_APPROVAL) {
                return 1
            }

            var result = compareDate(left.startTime, right.startTime)
            if (result != 0) {
                return result
            }

            result = compareDate(left.createdAt, right.createdAt)
            if (result != 0) {
                return result
            }

            // Null ids are passed through StringUtils.notNull, and the id tie-break keeps the
            // order stable when every date matches.
            return StringUtils.notNull(left.id).compareTo(StringUtils.notNull(right.id))
        }
    }

    companion object {
        private const val ALL_GROUP = "all_group"
    }
}
