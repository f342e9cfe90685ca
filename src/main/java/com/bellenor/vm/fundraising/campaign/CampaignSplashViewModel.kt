/*
 * Decides which active fundraising campaign gets a one-time splash and which campaigns go into a
 * widget, and publishes the results through two LiveData streams. A load runs only for users with
 * no date of birth or aged 18 or over. It starts from the first getter call or from campaign
 * events, fetches upcoming campaigns and keeps the ACTIVE ones newest first. It then decides the
 * splash before the widget, because the widget's open mode depends on whether a splash was shown.
 * Shown and hidden flags persist in the preferences object, which is pruned to the current
 * campaign ids after each load, and a FeatureToggleCallback gates both outputs.
 */
package com.bellenor.vm.fundraising.campaign

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.campaignApi
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignCreatedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignDeletedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignStoppedEvent
import com.bellenor.controller.events.fundraising.campaign.ChangeCampaignWidgetVisibleEvent
import com.bellenor.sdk.domain.session.Me
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Membership
import com.bellenor.model.persist.CampaignSplashAndWidgetPreferences
import com.bellenor.model.persist.OnlyForTestPreferences
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.model.pojo.campaign.CampaignStatus
import com.bellenor.vm.EventListenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The [EventListenViewModel] for campaign splash and widget
 */
class CampaignSplashViewModel @JvmOverloads constructor(private val callback: FeatureToggleCallback = FeatureToggleCallback.DefaultCallback()) : EventListenViewModel() {

    /**
     * Resolved lazily, so the preferences singleton is first touched by whichever method needs it.
     */
    private val preference: CampaignSplashAndWidgetPreferences by lazy { CampaignSplashAndWidgetPreferences.instance }

    /**
     * This code only ever assigns a non-null SplashData, so once a splash is posted it stays until
     * a newer one replaces it.
     */
    private val _splashData = MutableLiveData<SplashData?>()
    /**
     * Null means no widget should be shown; showWidgetIfNeed posts null when there are no
     * candidates or the widget is disabled.
     */
    private val _widgetData = MutableLiveData<WidgetData?>()

    /**
     * Shared by both getters, so whichever is called first triggers a single load that fills both
     * streams.
     */
    @Volatile
    private var firstLoad = true

    init {
        startListening()
    }

    @JvmOverloads
    fun getSplashData(forceLoad: Boolean = false): LiveData<SplashData?> {
        // Example: getSplashData() then getWidgetData() makes one fetch; a later
        // getWidgetData(true) runs a full check again, splash included.
        if (firstLoad || forceLoad) {
            checkSplashAndWidget()
            firstLoad = false
        }
        return _splashData
    }

    @JvmOverloads
    fun getWidgetData(forceLoad: Boolean = false): LiveData<WidgetData?> {
        if (firstLoad || forceLoad) {
            checkSplashAndWidget()
            firstLoad = false
        }
        return _widgetData
    }

    fun hasWidgetEverBeenShownInFullScreen(campaignGid: String): Boolean {
        return preference.hasEverBeenShownInFullScreen(campaignGid)
    }

    fun setSplashShown(campaignGid: String) {
        preference.saveSplashShown(campaignGid)
    }

    /**
     * With no ids it returns before opening a bulk edit; otherwise every id is written inside one
     * bulkEdit block.
     */
    fun setWidgetShownInFullScreenTime(vararg campaignGid: String) {
        if (campaignGid.isEmpty()) return
        preference.bulkEdit {
            campaignGid.forEach { preference.setWidgetShownInFullScreenTime(it) }
        }
    }

    fun setCurrentWidgetStatus(isExpand: Boolean) {
        // When true, the next load opens the widget full screen unless that same load shows a
        // splash.
        preference.lastTimeWidgetDisplayedAsFullScreen = isExpand
    }

    override fun onEvent(event: Event) {
        // Lifecycle events re-run only the widget path, so a splash is never raised by a
        // background campaign change.
        if (event is CampaignChangedEvent || event is CampaignCreatedEvent || event is CampaignDeletedEvent || event is CampaignStoppedEvent) {
            checkSplashAndWidget(true)
        } else if (event is ChangeCampaignWidgetVisibleEvent) {
            // Flips the stored flag, so two identical events restore the original visibility.
            val isHidden = preference.isWidgetHidden(event.campaignId)
            preference.setWidgetHidden(event.campaignId, !isHidden)
            checkSplashAndWidget(true)
        }
    }

    private fun retrieveActiveCampaigns(onSuccess: suspend (List<Campaign>?) -> Unit): Job {
        return viewModelScope.launch {
            var campaigns: List<Campaign>?
            try {
                campaigns = campaignApi.retrieveUpcomingCampaigns(null)
            } catch (e: Throwable) {// catches every error type, including CancellationException
                // On failure onSuccess is never called, so both streams keep their previous values
                // and no preference keys are cleaned.
                e.printStackTrace()
                return@launch
            }
            // Example: ACTIVE campaigns with start times 5, 9 and 7 become 9, 7, 5, so firstOrNull
            // and get(0) later pick the newest.
            val result = campaigns?.filter { it.status == CampaignStatus.ACTIVE }?.sortedByDescending { it.startTime }
            onSuccess(result)
        }
    }

    private fun checkSplashAndWidget(onlyCheckWidget : Boolean = false): Job? {
        // A minor gets no job and null is returned, leaving both streams untouched.
        val isAdult = TextUtils.isEmpty(Me.dateOfBirth) || Me.age >= 18
        if (!isAdult) return null
        return retrieveActiveCampaigns { campaignsList ->
            val splashCampaign = if (onlyCheckWidget) null else findCampaignNeedShowSplash(campaignsList)
            val splashShown = showSplashIfNeed(splashCampaign)
            val widgetCampaigns : List<Campaign>? = findCampaignNeedShowWidget(campaignsList)
            val widgetShown = showWidgetIfNeed(widgetCampaigns, splashShown)
            // Runs after both show steps so that keys of campaigns no longer active are dropped.
            preference.cleanKeysExcept(campaignsList?.map { it.id })
            if (!AppConfig.isUiautoFlavor()) sendMixpanelEvent(campaignsList, splashCampaign, widgetCampaigns, splashShown, widgetShown)
        }
    }

    @VisibleForTesting
    internal fun sendMixpanelEvent(campaignsList : List<Campaign>?, splashCampaign: Campaign?, widgetCampaigns: List<Campaign>?, splashShown: Boolean, widgetShown: Boolean) {
        // Reports only when campaigns exist, no splash was shown, and the widget is absent or
        // collapsed, since widgetShown is the open mode. Example: two campaigns, no splash
        // candidate, widget collapsed sends the event with both campaigns.
        if (!campaignsList.isNullOrEmpty() && (splashCampaign == null || !splashShown)) {
            if (widgetCampaigns.isNullOrEmpty() || !widgetShown) {
                BellenorAnalytics.getInstance().frcSellerActivation(false, false, null, *campaignsList.toTypedArray())
            }
        }
    }

    private suspend fun prepareSplashAvatarData(campaign: Campaign?): List<String>? =
            queryMemberships(campaign)?.mapNotNull { membership -> getAvatarUrl(membership) }

    private suspend fun prepareWidgetAvatars(campaign: Campaign?): List<String>? {
        val list = queryMemberships(campaign)
        //we set the campaign creator as the first one placed avatar and keep others original order
        val creator = list?.find { it.profileGid == campaign?.creatorId }
        val creatorAvatar = creator?.let { getAvatarUrl(it) }
        // Capped at three before the creator is moved. Example: avatars a, b, c, d with creator d
        // give a, b, c, then d, a, b, c, then d, a, b; with creator b they give b, a, c.
        val members = list?.mapNotNull { getAvatarUrl(it) }?.take(3)
        // If the creator has no avatar or there are no memberships, the first three avatars are
        // returned in their original order.
        return if (creatorAvatar.isNullOrEmpty() || members == null) members
        else {
            return members.toMutableList().apply {
                remove(creatorAvatar)
                add(0, creatorAvatar)
            }.take(3)
        }
    }

    private suspend fun queryMemberships(campaign: Campaign?): List<Membership>? =
            if (campaign?.groupId.isNullOrEmpty()) null
            else withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher; the !! relies on the groupId check above. Rows are
                // kept only when their gid is in participantIds.
                DaoManager.membershipDao
                        .query()
                        .selection("group_gid=?")
                        .selectionArgs(arrayOf(campaign!!.groupId))
                        .referencesMask(2)
                        .executeAsList()
                        .filter { campaign.participantIds.contains(it.gid) }
            }

    /**
     * The membership's own image wins over the profile image; null results are dropped by the
     * callers' mapNotNull.
     */
    private fun getAvatarUrl(membership: Membership): String? = when {
        !membership.imageUrl.isNullOrEmpty() -> membership.imageUrl
        membership.profile != null && !membership.profile.imageUrl.isNullOrEmpty() -> membership.profile.imageUrl
        else -> null
    }

    /**
     * Keeps the sorted order; only the first entry drives open mode and avatars, but the full list
     * goes into WidgetData.
     */
    @VisibleForTesting
    internal fun findCampaignNeedShowWidget(allCampaign: List<Campaign>?): List<Campaign>? = allCampaign?.filter { !preference.isWidgetHidden(it.id) }

    /**
     * Finds the first campaign whose splash has never been shown and in which myself or one of my children
     * has not had any sales yet.
     *
     * @return the campaign to show the splash for, or null if there is none
     */
    @VisibleForTesting
    internal fun findCampaignNeedShowSplash(allCampaign: List<Campaign>?): Campaign? =
            allCampaign?.firstOrNull { campaign ->
                !splashHasEverBeenShown(campaign) && ifMyselfOrMyChildDidNotHaveAnySales(campaign)
            }

    @VisibleForTesting
    internal suspend fun showSplashIfNeed(splashCampaign: Campaign?): Boolean {
        // The avatars and zero-sale memberships are loaded before posting. Direct value assignment
        // relies on the coroutine resuming on viewModelScope's main dispatcher after the IO
        // withContext calls.
        if (splashCampaign == null || !callback.isCampaignSplashEnabled()) return false
        val avatars = prepareSplashAvatarData(splashCampaign)
        val nonSalesMember = prepareNonSalesMembership(splashCampaign)
        _splashData.value = SplashData(splashCampaign, nonSalesMember, avatars)
        return true
    }

    @VisibleForTesting
    internal suspend fun showWidgetIfNeed(widgetCampaigns: List<Campaign>?, splashShown: Boolean): Boolean {
        if (widgetCampaigns.isNullOrEmpty() || !callback.isCampaignWidgetEnabled()) {
            _widgetData.value = null
            return false
        }
        val widgetCampaign = widgetCampaigns.get(0)
        // A shown splash forces collapsed; otherwise the last full-screen state wins, and only
        // then does the per-campaign preference decide.
        val openMode = when {
            splashShown -> false
            preference.lastTimeWidgetDisplayedAsFullScreen -> true
            else -> preference.needToShowWidgetFullScreen(widgetCampaign.id) //new widget
        }

        //process avatar requirement
        val avatars = prepareWidgetAvatars(widgetCampaign)
        _widgetData.value = WidgetData(widgetCampaigns, openMode, avatars)
        return openMode
    }

    private fun splashHasEverBeenShown(campaign: Campaign) = preference.isSplashShown(campaign.id)

    /**
     * Null salesInfo counts as no sales, but an empty list yields false, so that campaign gets no
     * splash.
     */
    private fun ifMyselfOrMyChildDidNotHaveAnySales(campaign: Campaign) = campaign.salesInfo?.any { it.salesCount == 0 } ?: true

    /**
     * Each zero-sale entry's id is looked up directly in the membership table; ids with no row are
     * skipped.
     */
    private suspend fun prepareNonSalesMembership(campaign: Campaign): List<Membership> = withContext(Dispatchers.IO) {
        campaign.salesInfo.orEmpty()
                .filter { it.salesCount == 0 }
                .mapNotNull { DaoManager.membershipDao.get(it.id) }
    }

    /**
     * Both toggles are read afresh on every check, not cached.
     */
    interface FeatureToggleCallback {
        fun isCampaignSplashEnabled(): Boolean
        fun isCampaignWidgetEnabled(): Boolean

        class DefaultCallback : FeatureToggleCallback {
            override fun isCampaignSplashEnabled(): Boolean =
                    if (AppConfig.isUiautoFlavor()) {
                        // Only the ui-automation flavor reads the test segment: "widget_only" and
                        // "reference" turn the splash off.
                        when (OnlyForTestPreferences.fundraisingRetentionSegment) {
                            "widget_only" -> false
                            "reference" -> false
                            else -> true
                        }
                    } else {
                        true
                    }

            override fun isCampaignWidgetEnabled(): Boolean =
                    if (AppConfig.isUiautoFlavor()) {
                        // "splash_only" and "reference" turn the widget off; any other segment,
                        // and every other flavor, leaves it on.
                        when (OnlyForTestPreferences.fundraisingRetentionSegment) {
                            "splash_only" -> false
                            "widget_only" -> true
                            "reference" -> false
                            else -> true
                        }
                    } else {
                        true
                    }

        }
    }
}
