/*
 * Decides which fundraising campaign prompts to show: a one-time splash for a campaign where some
 * participant reported no sales, and a widget listing the visible active campaigns with up to two
 * member avatars. retrieve filters and orders the campaigns, prunes stored state, builds a
 * CampaignTodo and then syncs the shared active flag in CampaignTodoStateStore. The mark and
 * toggle methods write to that same store and send CampaignTodoChangedEvent when the active flag
 * or a campaign's visibility changes. Avatar and name lookups read GroupDbStore on the IO
 * dispatcher.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.config.StringsConfig
import com.bellenor.sdk.data.database.LegacySessionPropertyDao
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.datastore.CampaignTodoStateStore
import com.bellenor.sdk.data.mapper.toMembershipProfile
import com.bellenor.sdk.domain.eventbus.CampaignTodoChangedEvent
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.model.usertodo.CampaignSplash
import com.bellenor.sdk.domain.model.usertodo.CampaignTodo
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.platform.mixpanel
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CampaignTodoRepositoryImpl(
    internal val groupDbStore: GroupDbStore,
    private val sessionPropertyDao: LegacySessionPropertyDao,
) : CampaignTodoRepository {
    /**
     * This refers to an object rather than a new instance, so every repository instance reads and
     * writes the same stored state.
     */
    private val stateStore = CampaignTodoStateStore

    /**
     * Loaded on first use; takeMessage and correctMessageIndex both depend on its size.
     */
    private val campaignMessages: List<String> by lazy { StringsConfig.strings.campaignTodoMessages() }

    override suspend fun isReady(): Boolean {
        return sessionPropertyDao.isGroupsSynced()
    }

    override fun anyActive(campaignIds: List<String>): Boolean {
        if (campaignIds.isEmpty()) {
            return false
        }

        // True when at least one id has never been marked inactive; an empty list gives false
        // because of the guard above.
        return campaignIds.any { !stateStore.hasEverInactivatedCampaign(it) }
    }

    /**
     * Returns early when already active, so the event and the analytics call fire only when the
     * flag changes from false to true.
     */
    override fun markAsActive() {
        if (stateStore.isActive) {
            return
        }

        stateStore.isActive = true
        EventBus.send(CampaignTodoChangedEvent())

        mixpanel.frcWidgetPresented()
    }

    /**
     * The ids are recorded as inactive even when the flag is already false, but the event is sent
     * only when the flag actually changes.
     */
    override fun markAsInactive(campaignIds: List<String>) {
        stateStore.markCampaignAsInactive(campaignIds)

        if (stateStore.isActive) {
            stateStore.isActive = false
            EventBus.send(CampaignTodoChangedEvent())
        }
    }

    /**
     * Splashing a campaign also marks it inactive, so anyActive no longer counts it.
     */
    override fun markAsSplashed(campaignId: String) {
        stateStore.setCampaignSplashed(campaignId)
        stateStore.markCampaignAsInactive(listOf(campaignId))
    }

    /**
     * Rotates through the messages. With 3 messages and a stored index of 2, it returns message 2
     * and stores 0. A stored index of 5 is first reset to 0.
     */
    override fun takeMessage(): String {
        val index = correctMessageIndex(stateStore.messageIndex)
        stateStore.messageIndex = correctMessageIndex(index + 1)

        return campaignMessages[index]
    }

    override fun toggleVisibility(campaignId: String) {
        val newIsHidden = !stateStore.isCampaignHidden(campaignId)
        stateStore.setCampaignHidden(campaignId, newIsHidden)

        EventBus.send(CampaignTodoChangedEvent())
    }

    override suspend fun retrieve(
        ongoingCampaigns: List<Campaign>,
        ignoreSplash: Boolean,
    ): CampaignTodo? {
        // Newest start time first, so the splash picks the most recent qualifying campaign and the
        // widget's first campaign is the newest visible one.
        val activeCampaigns = ongoingCampaigns
            .filter { it.status == CampaignStatus.ACTIVE }
            .sortedByDescending { it.startTime.toEpochMilliseconds() }

        if (activeCampaigns.isEmpty()) {
            return null
        }

        // Clear the stored state of all campaigns except the active ones
        stateStore.cleanExcept(activeCampaigns.map { it.id })

        // && binds tighter than ||, so the splash is skipped when the caller asks for that, or
        // when an auto-test build has the splash disabled.
        val splashCampaign = if (ignoreSplash || BuildConfig.isAutoTest && !AutoTestConfig.campaignSplashEnable) {
            null
        } else {
            findCampaignNeedShowSplash(activeCampaigns)
        }

        // Splash avatars are capped at 10, while the widget shows at most 2.
        val splash =
            splashCampaign?.let {
                CampaignSplash(
                    campaign = splashCampaign,
                    avatars = prepareSplashAvatarData(it).take(10),
                    nonSalesMemberNames = prepareNonSalesMemberNames(it),
                )
            }

        val todo = if (BuildConfig.isAutoTest && !AutoTestConfig.campaignWidgetEnable) {
            splash?.let {
                CampaignTodo(
                    splash = it,
                    campaigns = emptyList(),
                    avatars = emptyList(),
                    isActive = false,
                    isSplashed = true,
                )
            }
        } else {
            val widgetCampaigns = findCampaignNeedShowWidget(activeCampaigns)

            if (widgetCampaigns.isNullOrEmpty()) {
                null
            } else {
                // Widget avatars come only from the first visible campaign, which is the newest
                // one.
                val avatars = prepareWidgetAvatars(widgetCampaigns.first())

                // If there is a campaign splash, keep widget inactive
                // Otherwise, if the widget is already active, keep it active
                // Otherwise, use the stored state of the campaign
                val isActive = when {
                    splash != null -> false
                    stateStore.isActive -> true
                    else -> stateStore.isCampaignActive(widgetCampaigns.first().id)
                }

                CampaignTodo(
                    splash = splash,
                    campaigns = widgetCampaigns,
                    avatars = avatars,
                    isActive = isActive,
                    isSplashed = splash != null,
                )
            }
        }

        val isActive = todo?.isActive ?: false

        if (stateStore.isActive != isActive) {
            stateStore.isActive = isActive

            if (isActive) {
                mixpanel.frcWidgetPresented()
            }
        }

        return todo
    }

    /**
     * Because the input is ordered newest first, this returns the newest campaign that has not
     * been splashed and has a member with no sales.
     */
    private fun findCampaignNeedShowSplash(campaigns: List<Campaign>?): Campaign? = campaigns?.firstOrNull {
        // Campaign had never splash before and either participating user or a child of
        // the user did not report an amount
        !splashHasEverBeenShown(it) && ifMyselfOrMyChildDidNotHaveAnySales(it)
    }

    /**
     * Returns null only when the input is null. Otherwise it may return an empty list once every
     * campaign is hidden.
     */
    private fun findCampaignNeedShowWidget(campaigns: List<Campaign>?): List<Campaign>? = campaigns?.filter {
        !stateStore.isCampaignHidden(it.id)
    }

    private fun ifMyselfOrMyChildDidNotHaveAnySales(campaign: Campaign): Boolean {
        if (campaign.salesInfo.isEmpty()) {
            // There is no sales info, this is an edge case,
            // cannot decide, only treat it not happened
            return false
        }

        // Some member didn't report any sales, return true
        return campaign.salesInfo.any { it.sales.isEmpty() }
    }

    /**
     * Collects display names of participants with no reported sales, skipping those not found in
     * the database and the current user.
     */
    private suspend fun prepareNonSalesMemberNames(campaign: Campaign): List<String> = withContext(Dispatchers.IO) {
        campaign.salesInfo
            .filter { it.sales.isEmpty() } // Keep members who did not report any sales
            .mapNotNull { groupDbStore.getMembershipJoinedProfile(it.id) }
            .filter { !it.isSelf } // Filter out self
            .map { it.toMembershipProfile().displayName }
    }

    /**
     * Gives one URL for each participant that has an image; participants without an image are
     * dropped.
     */
    private suspend fun prepareSplashAvatarData(campaign: Campaign): List<String> = queryMemberships(campaign).mapNotNull(::getAvatarUrl)

    /**
     * Example: with URLs [a, b, c] and creator URL c, the defaults [a, b] become [c, a, b] and
     * then [c, a]. With creator URL a, removing and reinserting a leaves [a, b].
     */
    private suspend fun prepareWidgetAvatars(campaign: Campaign): List<String> {
        val memberships = queryMemberships(campaign)

        val campaignCreatorAvatarUrl = memberships
            .firstOrNull { it.membership.profileId == campaign.creatorId }
            ?.let(::getAvatarUrl)

        val allAvatarUrls = memberships.mapNotNull(::getAvatarUrl)
        val defaultAvatarUrls = allAvatarUrls.take(2)

        return if (campaignCreatorAvatarUrl.isNullOrEmpty()) {
            defaultAvatarUrls
        } else {
            // Put the campaign creator's avatar first
            defaultAvatarUrls
                .toMutableList()
                .apply {
                    remove(campaignCreatorAvatarUrl)
                    add(0, campaignCreatorAvatarUrl)
                }.take(2)
        }
    }

    /**
     * An empty groupId yields no memberships. Otherwise only group memberships whose id appears in
     * participantIds are kept.
     */
    private suspend fun queryMemberships(campaign: Campaign): List<DbMembershipWithProfile> {
        if (campaign.groupId.isEmpty()) {
            return emptyList()
        }

        return withContext(Dispatchers.IO) {
            val group = groupDbStore.getMembershipsWithProfiles(campaign.groupId)
            group.filter { campaign.participantIds.contains(it.membership.id) }
        }
    }

    /**
     * Returns null when neither the membership nor its profile has an image URL.
     */
    private fun getAvatarUrl(membershipWithProfile: DbMembershipWithProfile): String? =
        // Prefer the image URL of the membership,
        // fall back to the image URL of the profile
        membershipWithProfile.membership.imageUrl ?: membershipWithProfile.profile?.imageUrl

    private fun splashHasEverBeenShown(campaign: Campaign): Boolean = stateStore.isCampaignSplashed(campaign.id)

    /**
     * Any index at or above the message count wraps to 0.
     */
    private fun correctMessageIndex(index: Int): Int =
        if (index >= campaignMessages.size) {
            0
        } else {
            index
        }
}
