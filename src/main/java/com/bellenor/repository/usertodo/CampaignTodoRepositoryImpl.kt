/*
 * Builds the campaign to-do shown to the user from a list of ongoing campaigns. It keeps only
 * active campaigns, newest first, and may pick one for a one-time splash; it also picks the
 * campaigns and avatars for the widget. Per-campaign flags (splashed, hidden, inactivated), a
 * global active flag and a rotating message index live in CampaignTodoPreferences, which every
 * public method reads or writes. Membership and profile lookups go through the injected
 * GroupDbStore on the IO dispatcher. Changes to the active flag or to visibility are announced
 * with CampaignTodoChangedEvent so listeners can reload.
 */
package com.bellenor.repository.usertodo

import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.CampaignTodoPreferences
import com.bellenor.model.persist.OnlyForTestPreferences
import com.bellenor.model.pojo.CampaignSplash
import com.bellenor.model.pojo.CampaignTodo
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.domain.eventbus.CampaignTodoChangedEvent
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.bellenor.R
import com.bellenor.utils.appContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignTodoRepositoryImpl(private val groupDbStore: GroupDbStore) : CampaignTodoRepository {

    private val preference = CampaignTodoPreferences

    /**
     * The order of this list is the rotation order used by takeMessage: it starts with message 5
     * and wraps around after message 3.
     */
    private val campaignMessageIds = listOf(
        R.string.fc_campaign_widget_message_5,
        R.string.fc_campaign_widget_message_6,
        R.string.fc_campaign_widget_message_7,
        R.string.fc_campaign_widget_message_8,
        R.string.fc_campaign_widget_message_9,
        R.string.fc_campaign_widget_message_10,
        R.string.fc_campaign_widget_message_1,
        R.string.fc_campaign_widget_message_2,
        R.string.fc_campaign_widget_message_3,
    )

    /**
     * Any index at or past the list size falls back to 0, so the stored index cycles through the
     * list.
     */
    private fun correctMessageIndex(index: Int): Int {
        return if (index >= campaignMessageIds.size) {
            0
        } else {
            index
        }
    }

    private fun findCampaignNeedShowSplash(campaigns: List<Campaign>?): Campaign? {
        // Returns the first campaign, in the given order (newest start, after the sort in
        // retrieve), that was never splashed and has at least one participant without sales. A
        // null list gives null.
        return campaigns?.find { !splashHasEverBeenShown(it) && ifMyselfOrMyChildDidNotHaveAnySales(it) }
    }

    private fun findCampaignNeedShowWidget(campaigns: List<Campaign>?): List<Campaign>? {
        return campaigns?.filter { !preference.isCampaignHidden(it.id) }
    }

    private fun getAvatarUrl(membershipWithProfile: DbMembershipWithProfile): String? {
        val membership = membershipWithProfile.membership
        return membership.imageUrl ?: membershipWithProfile.profile?.imageUrl
    }

    /**
     * An empty salesInfo returns false, so a campaign with no sales data never triggers a splash.
     */
    private fun ifMyselfOrMyChildDidNotHaveAnySales(campaign: Campaign): Boolean {
        val salesInfo = campaign.salesInfo
        if (salesInfo.isEmpty()) {
            return false
        }
        return salesInfo.any { it.sales.isEmpty() }
    }

    /**
     * Collects the display names of participants with no sales. Entries with no stored membership
     * are skipped, and so is the current user's own membership.
     */
    private suspend fun prepareNonSalesMemberNames(campaign: Campaign): List<String> {
        return withContext(Dispatchers.IO) {
            campaign.salesInfo
                .filter { it.sales.isEmpty() }
                .mapNotNull { groupDbStore.getMembershipWithProfile(it.id) }
                .filter { !it.membership.isSelf }
                .map { it.displayName }
        }
    }

    private suspend fun prepareSplashAvatarData(campaign: Campaign): List<String> {
        val memberships = queryMemberships(campaign)
        return memberships
            .map {
                getAvatarUrl(it)
            }
            .filterNotNull()
    }

    /**
     * Takes the first two participant avatar URLs, then moves the creator's avatar URL (held in
     * creatorProfileId) to the front. Example: avatars [a, b] with creator avatar c give [c, a,
     * b], which is cut to [c, a]. With creator avatar b, the result is [b, a].
     */
    private suspend fun prepareWidgetAvatars(campaign: Campaign): List<String> {
        val memberships = queryMemberships(campaign)
        val creatorProfileId = memberships
            .firstOrNull { it.membership.profileId == campaign.creatorId }
            ?.let {
                getAvatarUrl(it)
            }
        val avatars = memberships
            .map {
                getAvatarUrl(it)
            }
            .filterNotNull()
            .take(2)

        if (creatorProfileId.isNullOrEmpty()) {
            return avatars
        }
        return avatars
            .toMutableList()
            .apply {
                remove(creatorProfileId)
                add(0, creatorProfileId)
            }
            .take(2)
    }

    /**
     * An empty groupId returns an empty list without touching the database. Otherwise it keeps
     * only the group memberships whose id is in the campaign's participantIds.
     */
    private suspend fun queryMemberships(campaign: Campaign): List<DbMembershipWithProfile> {
        val groupId = campaign.groupId
        if (groupId.isEmpty()) {
            return emptyList()
        }
        return withContext(Dispatchers.IO) {
            groupDbStore
                .getMembershipWithProfiles(campaign.groupId)
                .filter {
                    campaign.participantIds.contains(it.membership.id)
                }
        }
    }

    private fun splashHasEverBeenShown(campaign: Campaign): Boolean {
        return preference.isCampaignSplashed(campaign.id)
    }

    /**
     * True when any of the given ids has never been marked inactive; an empty list gives false.
     */
    override fun anyActive(campaignIds: List<String>): Boolean {
        return campaignIds.any { !preference.hasEverInactivatedCampaign(it) }
    }

    override suspend fun isReady(): Boolean {
        return DaoManager.sessionPropertyDao.isGroupsSynced
    }

    /**
     * Only the change from false to true sends the event and logs the analytics, so repeated calls
     * do nothing.
     */
    override fun markAsActive() {
        if (preference.isActive) {
            return
        }
        preference.isActive = true
        EventBus.send(CampaignTodoChangedEvent())
        BellenorAnalytics.getInstance().frcWidgetPresented()
    }

    /**
     * The ids are always recorded as inactive, but the event is sent only if the global flag was
     * set.
     */
    override fun markAsInactive(campaignIds: List<String>) {
        preference.markCampaignAsInactive(campaignIds)
        if (preference.isActive) {
            preference.isActive = false
            EventBus.send(CampaignTodoChangedEvent())
        }
    }

    /**
     * Splashing a campaign also marks it inactive, so anyActive no longer counts it.
     */
    override fun markAsSplashed(campaignId: String) {
        preference.setCampaignSplashed(campaignId)
        preference.markCampaignAsInactive(listOf(campaignId))
    }

    override suspend fun retrieve(ongoingCampaigns: List<Campaign>, ignoreSplash: Boolean): CampaignTodo? {
        val campaigns = ongoingCampaigns
            .filter {
                it.status == CampaignStatus.ACTIVE
            }
            .sortedByDescending {
                it.startTime.toEpochMilliseconds()
            }
        if (campaigns.isEmpty()) {
            return null
        }

        // This runs only after the empty check and only with the ids of the active campaigns.
        preference.cleanExcept(*campaigns.map { it.id }.toTypedArray())

        // The splash is skipped when the caller asks, or in auto-test builds whose splash switch
        // is off.
        val splash = if (ignoreSplash || (AppConfig.FOR_AUTO_TEST && !OnlyForTestPreferences.campaignSplashEnable)) {
            null
        } else {
            findCampaignNeedShowSplash(campaigns)?.let {
                val avatarData = prepareSplashAvatarData(it)
                val memberNames = prepareNonSalesMemberNames(it)
                CampaignSplash(it, avatarData, memberNames)
            }
        }
        val needDismissSplash = splash != null

        // In auto-test builds with the widget switch off, the to-do carries only the splash,
        // marked inactive and with the dismiss flag set. Without a splash the result is null.
        val newTodo = if (AppConfig.FOR_AUTO_TEST && !OnlyForTestPreferences.campaignWidgetEnable) {
            splash?.let {
                CampaignTodo(it, emptyList(), emptyList(), false, true)
            }
        } else {
            // The newest non-hidden campaign supplies the avatars, and the whole non-hidden list
            // is passed as displayable. If every campaign is hidden, newTodo is null even when a
            // splash was found.
            findCampaignNeedShowWidget(campaigns)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    val campaign = it.first()
                    val displayableCampaigns = it
                    val avatarUrls = prepareWidgetAvatars(campaign)
                    // A splash being shown forces the widget inactive. Otherwise a true global
                    // flag wins, and only when it is false is the campaign's own flag consulted.
                    val active = if (needDismissSplash) false else if (preference.isActive) true else preference.isCampaignActive(campaign.id)
                    return@let CampaignTodo(splash, displayableCampaigns, avatarUrls, active, needDismissSplash)
                }
        }

        // The stored global flag is synced to the result. Analytics fire only when it turns from
        // false to true, and unlike markAsActive no event is sent here.
        val active = newTodo?.isActive ?: false
        preference.let {
            if (it.isActive != active) {
                it.isActive = active
                if (active) {
                    BellenorAnalytics.getInstance().frcWidgetPresented()
                }
            }
        }
        return newTodo
    }

    /**
     * Returns the message at the stored index and saves the next index. Example: with nine
     * messages and a stored index of 8, it returns message 3 and stores 0.
     */
    override fun takeMessage(): String {
        val index = correctMessageIndex(preference.messageIndex)
        preference.messageIndex = correctMessageIndex(index + 1)
        return appContext().getString(campaignMessageIds[index])
    }

    /**
     * Flips the hidden flag, which findCampaignNeedShowWidget reads, and always sends the change
     * event.
     */
    override fun toggleVisibility(campaignId: String) {
        val hidden = preference.isCampaignHidden(campaignId)
        preference.setCampaignHidden(campaignId, !hidden)
        EventBus.send(CampaignTodoChangedEvent())
    }
}
