/*
 * Decides which campaign UI to show: a full-screen splash, a widget, or both. It builds them from
 * active campaigns fetched through the API and from per-campaign flags kept in
 * CampaignSplashAndWidgetPreferences. retrieveCampaignWidget fetches active campaigns newest first
 * and prunes stored flags for campaigns no longer active. It then picks at most one splash
 * campaign and a widget list of non-hidden campaigns. Memberships and avatars are read from the
 * local membership DAO on the IO dispatcher. The setter methods write flags that later retrievals
 * and needDisplayConfetti read back, so results depend on what callers recorded earlier.
 */
package com.bellenor.repository

import android.text.TextUtils
import com.bellenor.app.AppConfig
import com.bellenor.sdk.domain.session.Me
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Membership
import com.bellenor.model.persist.CampaignSplashAndWidgetPreferences
import com.bellenor.model.persist.OnlyForTestPreferences
import com.bellenor.model.pojo.CampaignSplash
import com.bellenor.model.pojo.CampaignWidget
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignWidgetRepositoryImpl(private val api: CampaignApi) : CampaignWidgetRepository {
    private val preference = CampaignSplashAndWidgetPreferences

    override suspend fun retrieveCampaignWidget(
        ignoreSplash: Boolean
    ): Pair<CampaignSplash?, CampaignWidget?> {
        // Users with a known date of birth under 18 get neither splash nor widget; an empty date
        // of birth skips the age check entirely.
        if (!TextUtils.isEmpty(Me.dateOfBirth) && Me.age < 18) {
            return null to null
        }

        // A failed request yields an empty list, so it also ends here with (null, null).
        val activeCampaigns = retrieveActiveCampaigns()
        if (activeCampaigns.isEmpty()) {
            return null to null
        }

        // clean preferences
        cleanKeysExcept(*activeCampaigns.map { it.id }.toTypedArray())

        // Because && binds tighter than ||, ignoreSplash alone suppresses the splash, and in
        // auto-test builds the test preference can suppress it too.
        val splashCampaign =
            if (ignoreSplash || AppConfig.FOR_AUTO_TEST && !OnlyForTestPreferences.campaignSplashEnable) {
                null
            } else {
                findCampaignNeedShowSplash(activeCampaigns)
            }
        val campaignSplash: CampaignSplash? = splashCampaign?.let {
            CampaignSplash(
                campaign = it,
                avatars = prepareSplashAvatarData(it),
                memberships = prepareNonSalesMembership(it)
            )
        }

        // When a splash is shown, the widget is never expanded and gets confetti instead.
        val needDisplayInFullScreen = campaignSplash != null

        if (AppConfig.FOR_AUTO_TEST && !OnlyForTestPreferences.campaignWidgetEnable) {
            return campaignSplash to null
        }
        val needShowCampaigns = findCampaignNeedShowWidget(activeCampaigns)
        if (needShowCampaigns.isNullOrEmpty()) {
            return campaignSplash to null
        }
        // Index 0 is the most recently started non-hidden campaign, since filtering keeps the
        // descending start-time order.
        val latestCampaign = needShowCampaigns[0]
        val avatars = prepareWidgetAvatars(latestCampaign)
        // Expanded only with no splash, and only if the widget was last shown full screen or the
        // preferences ask for this campaign to be shown full screen.
        val isExpandDisplay =
            !needDisplayInFullScreen && (preference.getLastTimeWidgetDisplayedAsFullScreen() || preference.needToShowWidgetFullScreen(
                latestCampaign.id
            ))

        val widget = CampaignWidget(
            allCampaigns = needShowCampaigns,
            isExpand = isExpandDisplay,
            displayConfetti = needDisplayInFullScreen,
            avatars = avatars
        )

        return campaignSplash to widget
    }

    private fun findCampaignNeedShowSplash(allCampaigns: List<Campaign>?): Campaign? {
        if (allCampaigns != null) {
            // Returns the first campaign, newest first, whose splash was never recorded as shown
            // and that has at least one salesInfo entry with no sales.
            return allCampaigns.find {
                if (splashHasEverBeenShown(it)) {
                    return@find false
                } else if (ifMyselfOrMyChildDidNotHaveAnySales(it)) {
                    return@find true
                }
                return@find false
            }
        }
        return null
    }

    private fun findCampaignNeedShowWidget(allCampaigns: List<Campaign>?): List<Campaign>? {
        if (allCampaigns != null) {
            return allCampaigns.filter { campaign ->
                val hidden = preference.isWidgetHidden(campaign.id)
                !hidden
            }
        }
        return null
    }

    private fun splashHasEverBeenShown(campaign: Campaign): Boolean {
        return preference.isSplashShown(campaign.id)
    }

    private fun ifMyselfOrMyChildDidNotHaveAnySales(campaign: Campaign): Boolean {
        return campaign.salesInfo.any { info ->
            info.sales.isEmpty()
        }
    }

    private suspend fun prepareNonSalesMembership(campaign: Campaign): List<Membership>? {
        return withContext(Dispatchers.IO) {
            // Keeps salesInfo entries without sales and looks up each id as a membership; ids
            // missing from the DAO are dropped.
            campaign.salesInfo.filter {
                it.sales.isEmpty()
            }.mapNotNull {
                DaoManager.membershipDao.get(it.id)
            }
        }
    }

    private suspend fun prepareSplashAvatarData(campaign: Campaign): List<String>? {
        val memberships = queryMemberships(campaign)
        return memberships?.mapNotNull {
            getAvatarUrl(it)
        }
    }

    private suspend fun prepareWidgetAvatars(campaign: Campaign): List<String>? {
        val memberships = queryMemberships(campaign)
        // The creator's avatar, if the creator is among the participant memberships, is moved to
        // the front.
        val firstAvatar = memberships?.find {
            it.profileGid == campaign.creatorId
        }?.let { getAvatarUrl(it) }
        val avatars = memberships?.mapNotNull {
            getAvatarUrl(it)
        }?.take(2)
        // Example: the first two avatars are [A, B] and the creator's is C. remove(C) does
        // nothing, C is inserted, and take(2) gives [C, A]. If C equals A, the list stays [A, B].
        return if (TextUtils.isEmpty(firstAvatar)) {
            avatars
        } else {
            avatars?.toMutableList()
                ?.apply {
                    remove(firstAvatar)
                    add(0, firstAvatar!!)
                }
                ?.take(2)
        }
    }

    private fun getAvatarUrl(membership: Membership): String? {
        // The membership's own image wins over the profile image; empty strings count as missing.
        return if (!TextUtils.isEmpty(membership.imageUrl)) {
            membership.imageUrl
        } else if (membership.profile != null && !TextUtils.isEmpty(membership.profile!!.imageUrl)) {
            membership.profile!!.imageUrl
        } else {
            null
        }
    }

    private suspend fun queryMemberships(campaign: Campaign?): List<Membership>? {
        // Without a group id no query runs, so both avatar lists come back null.
        if (campaign == null || campaign.groupId.isEmpty()) {
            return null
        }
        return withContext(Dispatchers.IO) {
            // Loads the memberships of the campaign's group, then keeps those whose gid is listed
            // in participantIds.
            val groupMemberships =
                DaoManager.membershipDao
                    .query()
                    .selection("group_gid=?")
                    .selectionArgs(campaign.groupId)
                    .referencesMask(2)
                    .executeAsList()
            groupMemberships.filter { membership ->
                campaign.participantIds.contains(membership.gid)
            }
        }
    }

    private suspend fun retrieveActiveCampaigns(): List<Campaign> {
        return try {
            api.getOngoingCampaigns(null)
                .campaigns
                .filter { it.status == CampaignStatus.ACTIVE }
                .sortedByDescending {
                    // Newest start time comes first, which the splash search and widget index 0
                    // rely on.
                    it.startTime.toEpochMilliseconds()
                }
        } catch (e: Exception) {
            // Any exception is swallowed, and the caller sees it as having no campaigns.
            e.printStackTrace()
            return emptyList()
        }
    }

    override fun needDisplayConfetti(campaigns: List<Campaign>?): Boolean {
        // True if any campaign has never been recorded as shown full screen; a null list gives
        // false.
        return campaigns?.any { !preference.hasEverBeenShownInFullScreen(it.id) } == true
    }

    override fun setCurrentWidgetStatus(isExpand: Boolean) {
        preference.setLastTimeWidgetDisplayedAsFullScreen(isExpand)
    }

    override fun setSplashShown(campaignGid: String) {
        preference.saveSplashShown(campaignGid)
    }

    override fun setWidgetShownInFullScreenTime(vararg campaignGid: String) {
        if (campaignGid.isEmpty()) {
            return
        }
        // All writes go inside one bulkEdit; an empty vararg returns before it.
        preference.bulkEdit {
            campaignGid.forEach {
                preference.setWidgetShownInFullScreenTime(it)
            }
        }
    }

    override fun cleanKeysExcept(vararg campaignGid: String) {
        preference.cleanKeysExcept(campaignGid.toList())
    }

    override fun toggleWidgetSetting(campaignId: String) {
        // Flips the stored hidden flag, so a hidden campaign drops out of the widget list on the
        // next retrieval, and hiding it again brings it back.
        val hidden = preference.isWidgetHidden(campaignId)
        preference.setWidgetHidden(campaignId, !hidden)
    }

}
