/*
 * Builds the bottom widget state (campaign splash, campaign widget and optional payment widgets)
 * as a refreshable flow, and passes the user's actions on that widget to use cases. The flow
 * recomputes when campaign or post events arrive or when refreshWidget is called. Each result of
 * compute() is kept in cache, which the confetti and expansion actions later read, so they act on
 * the last computed widget, or on nothing before the first computation. The ignoreCampaignSplash
 * flag is shared state: the event filter and refreshWidget write it, and compute passes it to the
 * campaign retrieval on its next run.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignCreatedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignDeletedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignStoppedEvent
import com.bellenor.controller.events.fundraising.campaign.ChangeCampaignWidgetVisibleEvent
import com.bellenor.controller.events.posts.ChangePaymentWidgetVisibleEvent
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.controller.events.posts.PostCreatedEvent
import com.bellenor.controller.events.posts.PostDeletedEvent
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.feature.FeatureToggle
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.pojo.BottomWidget
import com.bellenor.model.pojo.PostWidget
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import com.bellenor.usecase.DisplayConfettiUseCase
import com.bellenor.usecase.RecordCampaignSplashShownUseCase
import com.bellenor.usecase.RecordCampaignWidgetExpandUseCase
import com.bellenor.usecase.RecordPaymentWidgetExpandUseCase
import com.bellenor.usecase.RecordWidgetExpandStateUseCase
import com.bellenor.usecase.RetrieveCampaignWidgetUseCase
import com.bellenor.usecase.RetrievePaymentWidgetUseCase
import com.bellenor.usecase.ToggleCampaignWidgetUseCase
import com.bellenor.usecase.TogglePaymentWidgetUseCase
import kotlinx.coroutines.launch

class BottomWidgetViewModel : ViewModel() {
    /**
     * Last BottomWidget produced by compute(); null until the flow has computed once.
     */
    private var cache: BottomWidget? = null
    internal var ignoreCampaignSplash = false

    /**
     * Built lazily on first access, so no computation starts until widget or widgetLiveData is
     * read.
     */
    val widget: RefreshableFlow<BottomWidget> by lazy {
        EventDispatcher.createFlow(
            compute = { compute() },
            isReady = { true },
        ) { event ->
            ignoreCampaignSplash = true
            // The flag is set to true for every event the filter sees, including events that do
            // not match, so the next compute after any event passes true to the campaign
            // retrieval.
            event is CampaignChangedEvent ||
                event is CampaignCreatedEvent ||
                event is CampaignDeletedEvent ||
                event is CampaignStoppedEvent ||
                event is ChangeCampaignWidgetVisibleEvent ||
                event is ChangePaymentWidgetVisibleEvent ||
                event is PostDeletedEvent ||
                event is PostChangedEvent ||
                event is PostCreatedEvent
        }
    }
    /**
     * LiveData view of the same refreshable flow, also created lazily.
     */
    val widgetLiveData: LiveData<BottomWidget> by lazy { widget.asLiveData() }

    @Suppress("IfThenToElvis")
    private suspend fun compute(): BottomWidget {
        // The retrieval returns a pair that is split into splash and campaign widget, using the
        // flag as it stands at call time.
        val (splash, campaign) = RetrieveCampaignWidgetUseCase(ignoreCampaignSplash).invoke()

        val paymentWidgets =
            if (FeatureToggle.isPaymentWidgetEnabled()) {
                RetrievePaymentWidgetUseCase().invoke()
            } else {
                // Payment widgets stay null while the feature toggle is off, and readers of cache
                // already treat them as nullable.
                null
            }

        val bottomWidget = BottomWidget(splash, campaign, paymentWidgets)

        cache = bottomWidget
        return bottomWidget
    }

    fun needDisplayConfetti() =
        launchCatching {
            val campaigns = cache?.campaignWidget?.campaigns

            DisplayConfettiUseCase(campaigns).invoke()
        }

    fun recordWidgetExpanded() =
        launchCatching {
            // If cache is null or holds no campaigns, this is null or empty and no campaign
            // expansion is recorded.
            val campaignIds = cache?.campaignWidget?.campaigns?.map(Campaign::id)

            if (!campaignIds.isNullOrEmpty()) {
                RecordCampaignWidgetExpandUseCase(campaignIds.toTypedArray()).invoke()
            }

            // Payment expansion is checked on its own, so it is still recorded when there are no
            // campaign ids.
            val paymentWidgetIds = cache?.paymentWidgets?.widgets?.map(PostWidget::id)

            if (!paymentWidgetIds.isNullOrEmpty()) {
                RecordPaymentWidgetExpandUseCase(
                    paymentWidgetIds.toTypedArray(),
                ).invoke()
            }
        }

    fun recordWidgetStatus(isExpand: Boolean) =
        launchCatching {
            RecordWidgetExpandStateUseCase(isExpand).invoke()
        }

    fun refreshWidget(ignoreCampaignSplash: Boolean = false) =
        viewModelScope.launch {
            // The flag has to be written before invalidate so the recompute reads it; the default
            // of false clears a true value left by an earlier event.
            this@BottomWidgetViewModel.ignoreCampaignSplash = ignoreCampaignSplash

            widget.invalidate()
        }

    fun setSplashShown(campaignId: String) =
        launchCatching {
            RecordCampaignSplashShownUseCase(campaignId).invoke()
        }

    fun toggleCampaignWidgetSetting(campaignId: String) =
        launchCatching {
            ToggleCampaignWidgetUseCase(campaignId).invoke()
        }

    fun togglePaymentWidgetSetting(paymentId: String) =
        launchCatching {
            TogglePaymentWidgetUseCase(paymentId).invoke()
        }

    fun tryTrackPaymentPaidFromWidgetEvent(paymentId: String?) =
        viewModelScope.launch {
            // A null or empty id ends the coroutine without a database lookup.
            if (paymentId.isNullOrEmpty()) {
                return@launch
            }

            val post = DaoManager.getPostDao().get(paymentId) ?: return@launch

            // Only a post whose response type is ANSWERED is reported to analytics; any other
            // type, or a missing post, records nothing.
            if (post.actionResponseType == PostResponseType.ANSWERED) {
                BellenorAnalytics.getInstance().paymentCompletedViaWidget()
            }
        }
}
