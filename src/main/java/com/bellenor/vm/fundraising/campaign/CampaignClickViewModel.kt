/*
 * Decides which screen or dialog to open when the user taps a fundraising campaign, and reports
 * the choice through a callback instead of holding UI state. clickCampaignMessage loads the
 * campaign by id, refreshing it if the first read finds nothing, then runs the same rules as
 * clickCampaignItem; clickNewCampaignItem applies those rules to a campaign already wrapped with
 * its admin ids. The rules are checked in this order: a campaign with no group opens the detail
 * view; an expired campaign shown to someone with permission gets the no-longer-available dialog;
 * a pending one gets approval; a user with neither permission nor creatorship sees the detail only
 * if a participant is one of their memberships in the group, and otherwise gets the no-permission
 * dialog; everyone else sees the detail. Admin and database lookups run on the IO dispatcher.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.engine.BellenorError
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.or
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.fundraising.ObserveCampaignUseCase
import com.bellenor.sdk.domain.usecase.fundraising.RefreshCampaignUseCase
import com.bellenor.sdk.ui.model.UiCampaignWithAdminId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class CampaignClickViewModel : AdminWithFrcPermissionViewModel() {

    enum class Mode {
        APPROVAL,
        DETAIL,
        NO_LONGER_AVAILABLE_DIALOG,
        DELETED_DIALOG,
        NO_PERMISSION_DIALOG,
    }

    /**
     * The callback gets the original Campaign, not the wrapper, so the admin ids fetched here
     * serve only the permission check.
     */
    private fun clickCampaignItem(
        campaign: Campaign,
        callback: (Mode, Campaign) -> Unit,
    ): Job {
        return viewModelScope.launch {
            val uiCampaign = UiCampaignWithAdminId(campaign)
            uiCampaign.adminProfileIds = getManageFrcAdminProfileIds(campaign.groupId)
            // A campaign with an empty group goes to DETAIL whatever its status, even if it is
            // expired or pending.
            if (campaign.groupId.isEmpty()) {
                callback(Mode.DETAIL, uiCampaign.campaign)
                return@launch
            }
            // The lookup is repeated on the IO dispatcher only when the first call returned no
            // ids.
            if (uiCampaign.adminProfileIds.isEmpty()) {
                uiCampaign.adminProfileIds =
                    withContext(Dispatchers.IO) {
                        getManageFrcAdminProfileIds(campaign.groupId ?: "")
                    }
            }
            val hasFrcPermission = uiCampaign.hasFrcPermission(Me.profileId)
            // Membership ids in the campaign's group that are the user's own or held on their behalf
            val currentGroupProfileIds = withContext(Dispatchers.IO) {
                // Each matching row adds its gid, and a null gid becomes an empty string; toSet
                // then removes duplicates.
                CoreDatabase.from(MembershipsTable).select(MembershipsTable.gid)
                    .where(
                        (MembershipsTable.groupGid eq campaign.groupId) and
                                (MembershipsTable.self or MembershipsTable.behalfByMe)
                    ).run {
                        val list = mutableListOf<String>()
                        execute {
                            for (row in it) {
                                list.add(row[MembershipsTable.gid] ?: "")
                            }
                        }
                        list
                    }.toSet()
            }

            // Expired and pending apply only to users with permission; without it, the campaign
            // falls through to the membership check below whatever its status.
            if (campaign.status == CampaignStatus.EXPIRED && hasFrcPermission) {
                callback(Mode.NO_LONGER_AVAILABLE_DIALOG, campaign)
                return@launch
            }
            if (campaign.status == CampaignStatus.PENDING_APPROVAL && hasFrcPermission) {
                callback(Mode.APPROVAL, campaign)
                return@launch
            }
            // Example: participantIds ["p1","p2"] with memberships {"p2"} gives DETAIL, while an
            // empty membership set gives NO_PERMISSION_DIALOG. A creator without permission skips
            // this block and gets DETAIL.
            if (!hasFrcPermission && !campaign.isCreator) {
                val inGroup = campaign.participantIds.any { it in currentGroupProfileIds }
                if (inGroup) {
                    callback(Mode.DETAIL, campaign)
                    return@launch
                }
                callback(Mode.NO_PERMISSION_DIALOG, campaign)
                return@launch
            }
            callback(Mode.DETAIL, campaign)
        }
    }

    fun clickCampaignMessage(
        campaignId: String,
        callback: (Mode, Campaign?) -> Unit,
    ): Job {
        return viewModelScope.launch {
            // runCatching covers both use-case calls, so a failure in either the observe or the
            // refresh reaches onFailure.
            runCatching {
                ObserveCampaignUseCase(campaignId).invoke().firstOrNull()
                    ?: run {
                        RefreshCampaignUseCase(campaignId).invoke()
                        ObserveCampaignUseCase(campaignId).invoke().firstOrNull()
                    }
            }.onSuccess { campaign ->
                if (campaign == null) return@onSuccess
                // This starts a separate coroutine in viewModelScope, so the returned Job can
                // finish before the callback runs, and cancelling it does not stop the decision.
                // If the campaign is still null after the refresh, no callback is made.
                clickCampaignItem(campaign, callback)
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Only code 403 means no permission; any other failure shows the deleted dialog.
                if (BellenorError.from(throwable).code == 403) {
                    callback(Mode.NO_PERMISSION_DIALOG, null)
                } else {
                    callback(Mode.DELETED_DIALOG, null)
                }
            }
        }
    }

    /**
     * Uses the same rules as clickCampaignItem, but permission means the session profile id is in
     * adminProfileIds, and the callback gets the wrapper itself.
     */
    fun clickNewCampaignItem(
        campaign: UiCampaignWithAdminId,
        callback: (Mode, UiCampaignWithAdminId) -> Unit,
    ): Job {
        return viewModelScope.launch {
            if (campaign.campaign.groupId.isEmpty()) {
                callback(Mode.DETAIL, campaign)
                return@launch
            }
            // Ids fetched here are stored on the caller's object, so a later call with the same
            // wrapper skips the lookup.
            if (campaign.adminProfileIds.isEmpty()) {
                campaign.adminProfileIds =
                    withContext(Dispatchers.IO) {
                        getManageFrcAdminProfileIds(campaign.campaign.groupId)
                    }
            }
            val hasFrcPermission =
                campaign.adminProfileIds.contains(
                    SessionManager.myProfile.id
                )
            // Membership ids in the campaign's group that are the user's own or held on their behalf
            val currentGroupProfileIds = withContext(Dispatchers.IO) {
                CoreDatabase.from(MembershipsTable).select(MembershipsTable.gid)
                    .where(
                        (MembershipsTable.groupGid eq campaign.campaign.groupId) and
                                (MembershipsTable.self or MembershipsTable.behalfByMe)
                    ).run {
                        val list = mutableListOf<String>()
                        execute {
                            for (row in it) {
                                list.add(row[MembershipsTable.gid] ?: "")
                            }
                        }
                        list
                    }.toSet()
            }
            if (campaign.campaign.status == CampaignStatus.EXPIRED && hasFrcPermission) {
                callback(Mode.NO_LONGER_AVAILABLE_DIALOG, campaign)
                return@launch
            }
            if (campaign.campaign.status == CampaignStatus.PENDING_APPROVAL && hasFrcPermission) {
                callback(Mode.APPROVAL, campaign)
                return@launch
            }
            if (!hasFrcPermission && !campaign.campaign.isCreator) {
                val inGroup =
                    campaign.campaign.participantIds.any { it in currentGroupProfileIds }
                if (inGroup) {
                    callback(Mode.DETAIL, campaign)
                    return@launch
                }
                callback(Mode.NO_PERMISSION_DIALOG, campaign)
                return@launch
            }
            callback(Mode.DETAIL, campaign)
        }
    }
}
