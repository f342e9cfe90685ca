/*
 * Shows one summary view for a bellenor and turns taps on that view into screen launches or host
 * callbacks. The host feeds in state through bindBellenor, bindPayout,
 * bindMatchConfirmationRequest and setWeather. Each stores its value and calls
 * notifyChanged(true), and onBindViewHolder then pushes all stored state into the view at once.
 * onCreateViewHolder routes every click through static companion functions back into private
 * handlers, which read the adapter's state at tap time. An activity lifecycle observer registered
 * in init forwards start, resume, pause, stop and destroy to the map of the location card captured
 * at view creation.
 */
package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.GroupDetailsActivity
import com.bellenor.view.activities.MatchConfirmationPreviewActivity
import com.bellenor.view.activities.MatchPollsActivity
import com.bellenor.view.activities.BellenorHostsActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.dialogs.WeatherForecastDialog
import com.bellenor.view.fragments.ShareMatchResultsFragment
import com.bellenor.view.helper.Errors
import com.bellenor.view.widgets.LocationCardView
import com.bellenor.view.widgets.BellenorPageSummaryView

/**
 * The constructor context is used both to start activities and dialogs and, when it is an
 * AppCompatActivity, as the lifecycle owner whose events drive the location card's map.
 */
@StabilityInferred(parameters = 0)
class BellenorSummaryAdapter(
    private val context: Context,
    @Suppress("unused") private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader
) : BaseSingleViewAdapter<GenericViewHolder<BellenorPageSummaryView>>(false) {

    /**
     * The weather most recently handed to a view by bindWeather, or null if none was. bindWeather
     * compares it with the current weather to decide whether to show, update or hide the weather
     * item.
     */
    private var boundWeather: Weather? = null
    private var weather: Weather? = null
    /**
     * Counts onBindViewHolder calls that had a bellenor. While it is zero, a missing weather
     * leaves the weather item untouched.
     */
    private var weatherBindTime: Int = 0
    private var bellenor: Bellenor? = null
    private var mcRequest: MatchConfirmationRequest? = null
    private var payoutAccount: PayoutAccount? = null
    private var unableToReceiveFunds: Boolean = false
    /**
     * Read once when the adapter is constructed and passed to every view created afterwards, so a
     * later toggle change does not reach existing views.
     */
    private val isMatchConfirmationEnabled: Boolean = run {
        FeatureToggles.isMatchConfirmationEnabled
    }

    /**
     * Always triggers a refresh, even if the same bellenor is bound again.
     */
    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        notifyChanged(true)
    }

    fun bindPayout(payoutAccount: PayoutAccount?, unableToReceiveFunds: Boolean) {
        // Skips the refresh when both the account, compared with equals, and the flag are
        // unchanged, so repeated identical payout updates cause no rebind.
        if (this.payoutAccount == payoutAccount && this.unableToReceiveFunds == unableToReceiveFunds) return
        this.payoutAccount = payoutAccount
        this.unableToReceiveFunds = unableToReceiveFunds
        notifyChanged(true)
    }

    fun bindMatchConfirmationRequest(mcRequest: MatchConfirmationRequest?) {
        this.mcRequest = mcRequest
        notifyChanged(true)
    }

    /**
     * The value is stored here and reaches the view only on the next bind.
     */
    fun setWeather(weather: Weather?) {
        this.weather = weather
        notifyChanged(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<BellenorPageSummaryView> {
        val summaryView = BellenorPageSummaryView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setImageLoader(imageLoader)
            setMatchConfirmationEnabled(isMatchConfirmationEnabled)
            setDefaultEllipsis()
            // Each listener passes the adapter into a companion function, so the handler always
            // uses the bellenor, request, payout and weather current at tap time, not those
            // present when the view was created.
            setTitleNoteClickListener(View.OnClickListener { BellenorSummaryAdapter.onHostsClicked(this@BellenorSummaryAdapter, it) })
            setHostsCountClickListener(View.OnClickListener { BellenorSummaryAdapter.onHostsCountClicked(this@BellenorSummaryAdapter, it) })
            setBellenorGroupClickListener(View.OnClickListener { BellenorSummaryAdapter.onGroupClicked(this@BellenorSummaryAdapter, it) })
            setWaitingStatusClickListener(View.OnClickListener { BellenorSummaryAdapter.onWaitingStatusClicked(this@BellenorSummaryAdapter, it) })
            setInviteesCountClickListener(View.OnClickListener { BellenorSummaryAdapter.onRecipientsClicked(this@BellenorSummaryAdapter, it) })
            setEventPlaceClickListener(View.OnClickListener { BellenorSummaryAdapter.onEventPlaceClicked(this@BellenorSummaryAdapter, it) })
            setEndMatchSwitchListener(View.OnClickListener { BellenorSummaryAdapter.onEndMatchClicked(this@BellenorSummaryAdapter, it) })
            setShareMatchResultsListener(View.OnClickListener { BellenorSummaryAdapter.onShareResultsClicked(this@BellenorSummaryAdapter, it) })
            setParentArLinkClickListener(View.OnClickListener { BellenorSummaryAdapter.onParentArLinkClicked(this@BellenorSummaryAdapter, it) })
            setEditMatchScoreClickListener(View.OnClickListener { BellenorSummaryAdapter.onEditMatchScoreClicked(this@BellenorSummaryAdapter, it) })
            setOnPlayerOfMatchClickListener(View.OnClickListener { BellenorSummaryAdapter.onSpotlightClicked(this@BellenorSummaryAdapter, it) })
            setAddPayoutAccountDetailClickListener(View.OnClickListener { BellenorSummaryAdapter.onPayoutAccountClicked(this@BellenorSummaryAdapter, it) })
            setWeatherInfoClickListener(View.OnClickListener { BellenorSummaryAdapter.onWeatherClicked(this@BellenorSummaryAdapter, it) })
            setMatchConfirmationClickListener(View.OnClickListener { BellenorSummaryAdapter.onMatchConfirmationClicked(this@BellenorSummaryAdapter, it) })
        }.apply {
            locationCardView.let { card ->
                val lifecycleOwner = this@BellenorSummaryAdapter.lifecycleOwner
                // The lifecycle may already be past STARTED or RESUMED when the view is created,
                // and the observer would then never see those events. The card is therefore told
                // the current state, for example true and true for a resumed activity. Without an
                // AppCompatActivity context both flags are false.
                val started = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
                val resumed = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
                card.enableLazyMapLifecycle(started, resumed)
                // Only the latest card is kept, and the lifecycle observer forwards map events to
                // that one card.
                this@BellenorSummaryAdapter.locationCardView = card
            }
        }
        return GenericViewHolder(summaryView)
    }

    override fun onBindViewHolder(holder: GenericViewHolder<BellenorPageSummaryView>, position: Int) {
        // Until a bellenor is bound, the view keeps whatever it was created with.
        val currentBellenor = bellenor ?: return
        val summaryView = holder.rootView
        // The view receives the bellenor together with the current request, payout account and
        // funds flag on every bind, so no piece can lag behind the others.
        summaryView.bindBellenor(currentBellenor, mcRequest, payoutAccount, unableToReceiveFunds)
        bindWeather(weather, summaryView)
        // The increment comes after bindWeather, so the very first bind still sees zero.
        weatherBindTime += 1
    }

    /**
     * Compares the previous weather with the new one. Example: on the first bind with no weather,
     * boundWeather is null, weather is null and the counter is 0, so no branch runs. On a later
     * bind with still no weather, the counter is 1 and the item is hidden. Any non-null weather
     * updates the info and then shows the item. Going from weather to none hides it.
     */
    private fun bindWeather(weather: Weather?, summaryView: BellenorPageSummaryView) {
        val nonNullWeather = weather
        when {
            boundWeather != null && nonNullWeather == null -> summaryView.toggleWeatherItem(false)
            boundWeather != null && nonNullWeather != null -> {
                summaryView.updateWeatherInfo(nonNullWeather)
                summaryView.toggleWeatherItem(true)
            }
            boundWeather == null && nonNullWeather != null -> {
                summaryView.updateWeatherInfo(nonNullWeather)
                summaryView.toggleWeatherItem(true)
            }
            weatherBindTime != 0 -> summaryView.toggleWeatherItem(false)
        }
        // Records what was applied so the next bind can tell a change from a first appearance.
        boundWeather = nonNullWeather
    }

    /**
     * Set by the host and invoked for parent link taps. Nothing happens when it is null.
     */
    var onParentARLinkClickListener: (() -> Unit)? = null

    /**
     * Returns silently when there is no bellenor, no group or the group is not visible.
     */
    private fun eLaunchGroup() {
        val currentBellenor = bellenor ?: return
        val group = currentBellenor.group ?: return

        if (!group.isVisible) return

        //best effort to figure out the subgroup
        val bellenorSubgroup = currentBellenor.subgroups.singleOrNull()
        // singleOrNull yields null for zero or several subgroups, and the group then opens without
        // a subgroup id. With exactly one subgroup, the user needs VIEW_ALL_CONTENT or to have
        // joined it, and a null answer counts as no.
        if (bellenorSubgroup != null) {
            val hasPermission = group.hasPermission(GroupPermission.VIEW_ALL_CONTENT)
            if (hasPermission != true && bellenorSubgroup.isJoined != true) {
                return
            }
        }

        val intent = GroupDetailsActivity.createIntent(context, group.id, bellenorSubgroup?.id)
        context.startActivity(intent)
    }

    private fun eLaunchHosts() {
        val currentBellenor = bellenor ?: return

        // A deleted bellenor ignores host taps entirely.
        if (!currentBellenor.isDeleted) {
            //If only one host, we want to launch Host Page instead of Hosts Section Page
            if (currentBellenor.isAdhocBellenor() && currentBellenor.hosts.size == 1) {
                currentBellenor.hosts.first().let { host: BellenorHost ->
                    val profile = host.profile.profileId
                    // The route carries the host's profile and contact details so the host page
                    // can open directly.
                    val iProfile = BellenorRoute.ViewIProfile(
                        profile,
                        currentBellenor.groupId,
                        host.displayName,
                        host.avatar?.url,
                        host.phoneNumber,
                        host.email,
                        host.contactMethod
                    )

                    ComposeHostActivity.start(context, iProfile)
                }
            } else {
                // Several hosts, or a non-adhoc bellenor, open the full hosts list instead.
                context.startActivity(BellenorHostsActivity.createIntent(context, currentBellenor.id))
            }
        }
    }

    /**
     * Set by the host and invoked for event place taps. Nothing happens when it is null.
     */
    var onEventPlaceClickListener: (() -> Unit)? = null

    /**
     * Invoked with a Boolean receiver that is true when the match should be ended, meaning its
     * scores are not final yet.
     */
    var onEndMatchClickListener: (Boolean.() -> Unit)? = null

    /**
     * The response type filters the recipients screen. The invitees count tap passes null, while
     * the waiting status tap passes a specific type.
     */
    private fun eLaunchRecipients(responseType: BellenorResponseType?) {
        bellenor?.let { currentBellenor ->
            val route = BellenorRoute.BellenorRecipientsDetail(
                currentBellenor.id,
                responseType
            )
            ComposeHostActivity.start(context, route)
        }
    }

    /**
     * Set by the host and invoked for edit score taps. Nothing happens when it is null.
     */
    var onEditMatchScoreClickListener: (() -> Unit)? = null

    /**
     * Needs both a bellenor and a match confirmation request. The analytics event fires only after
     * the preview has been launched.
     */
    private fun ePreviewMatchConfirmation() {
        bellenor?.let { currentBellenor ->
            mcRequest?.let { request ->
                val intent = MatchConfirmationPreviewActivity.createIntent(
                    context, currentBellenor.id, weather
                )
                context.startActivity(intent)
                // Logs the request's status and its number of recipients.
                BellenorAnalytics.instance.showMatchConfirmation(request.status, request.recipients.size)
            }
        }
    }

    private fun eSpotlight() {
        // Without a bellenor the tap does nothing, and no analytics event is logged.
        val currentBellenor = bellenor ?: return
        val intent = MatchPollsActivity.createIntent(context, currentBellenor.id)
        context.startActivity(intent)
        BellenorAnalytics.instance.pressCreatePlayerOfTheMatch()
    }

    private fun eWaitingStatus() {
        val currentBellenor = bellenor ?: return
        // Taps are ignored unless isStatisticVisible allows the user to see responses.
        if (!isStatisticVisible(currentBellenor)) return

        // Example: two respondents in ACCEPTED_WAITING open the waiting list. With none, the
        // confirmed list opens.
        val waitingConfirmation = currentBellenor.respondents.count { respondent ->
            respondent.responseType == BellenorResponseType.ACCEPTED_WAITING
        }
        if (waitingConfirmation > 0) {
            eLaunchRecipients(BellenorResponseType.ACCEPTED_WAITING)
            return
        }
        eLaunchRecipients(BellenorResponseType.ACCEPTED_CONFIRMED)
    }

    /**
     * Applies two gates. First, the user must be invited, or the bellenor must auto-accept while
     * the user answered as host or the group can manage events. Second, if participants are
     * hidden, only registered users, group admins or hosts pass. Example: not invited,
     * auto-accept, no host answer and no manage rights gives false.
     */
    private fun isStatisticVisible(bellenor: Bellenor?): Boolean {
        val currentBellenor = bellenor ?: return false
        val userInvited = currentBellenor.isInvited()
        val adminSettingsDisabled = currentBellenor.answerAsHost != null || (currentBellenor.group?.canManageEvents == true)
        val userRegisteredAsHost = currentBellenor.answerAsHost != null

        if (!userInvited && !(currentBellenor.isAutoAccept && adminSettingsDisabled)) {
            return false
        }

        // hidden participants are only visible to registered users, group admins and hosts
        return if (!currentBellenor.isParticipantsHidden || currentBellenor.isRegistered == true || currentBellenor.group?.isAdmin == true || userRegisteredAsHost) {
            true
        } else false
    }

    private fun launchAccountDetail() {
        // Without a payout account the tap does nothing.
        payoutAccount?.let { account ->
            val intent = ComposeHostActivity.createIntent(
                context,
                BellenorRoute.ViewPayoutAccount(account.id)
            )
            context.startActivity(intent)
        }
    }

    private fun onWeatherInfoClicked() {
        val nonNullWeather = weather ?: return
        val analytics = BellenorAnalytics.instance
        analytics.pressWeatherForecastInfoButton()
        // The dialog calls handleForecastChanged back, which may refresh this adapter.
        WeatherForecastDialog(context, nonNullWeather, ::handleForecastChanged).show()
    }

    private fun shareMatchResults() {
        bellenor?.let { currentBellenor ->
            if (currentBellenor.isCancelled || currentBellenor.isDeleted) {
                // A cancelled or deleted bellenor shows an error dialog instead of sharing. The
                // return on the next line exits shareMatchResults itself, because let is inline.
                Errors.showBellenorCancelledDialog(context)
                return
            }
            ShareMatchResultsFragment.launch(
                context,
                currentBellenor.id,
                "match_detail_screen"
            )
        }
    }

    /**
     * Refreshes only when at least one flag is true. When both are false, nothing is redrawn.
     */
    private fun handleForecastChanged(set: Boolean, unset: Boolean) {
        if (!(set || unset)) {
            return
        }
        notifyChanged(true)
    }

    private var locationCardView: LocationCardView? = null
    /**
     * Null when the context is not an AppCompatActivity. No observer is then registered and the
     * card starts with both lifecycle flags false.
     */
    private val lifecycleOwner = context as? AppCompatActivity

    init {
        // Registered once per adapter. Map calls reach only the card captured in
        // onCreateViewHolder, and do nothing before any view is created.
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                locationCardView?.onStartMap()
            }

            override fun onResume(owner: LifecycleOwner) {
                locationCardView?.onResumeMap()
            }

            override fun onPause(owner: LifecycleOwner) {
                locationCardView?.onPauseMap()
            }

            override fun onStop(owner: LifecycleOwner) {
                locationCardView?.onStopMap()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                locationCardView?.onDestroyMap()
                // The observer removes itself when the activity is destroyed, so it is not called
                // again.
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Static click targets. Each takes the adapter explicitly and ignores the tapped view.
     */
    companion object {
        @JvmStatic
        private fun onHostsClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.eLaunchHosts()
        }

        @JvmStatic
        private fun onHostsCountClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.eLaunchHosts()
        }

        @JvmStatic
        private fun onGroupClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.eLaunchGroup()
        }

        @JvmStatic
        private fun onWaitingStatusClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.eWaitingStatus()
        }

        @JvmStatic
        private fun onRecipientsClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.eLaunchRecipients(null)
        }

        @JvmStatic
        private fun onEventPlaceClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.onEventPlaceClickListener?.invoke()
        }

        @JvmStatic
        private fun onEndMatchClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.onEndMatchClickListener?.let { listener ->
                val endMatch = adapter.bellenor?.matchInfo?.scoresFinal != true
                listener(endMatch)
            }
        }

        @JvmStatic
        private fun onShareResultsClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.shareMatchResults()
        }

        @JvmStatic
        private fun onParentArLinkClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.onParentARLinkClickListener?.invoke()
        }

        @JvmStatic
        private fun onEditMatchScoreClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.onEditMatchScoreClickListener?.invoke()
        }

        @JvmStatic
        private fun onSpotlightClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.eSpotlight()
        }

        @JvmStatic
        private fun onPayoutAccountClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.launchAccountDetail()
        }

        @JvmStatic
        private fun onWeatherClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.onWeatherInfoClicked()
        }

        @JvmStatic
        private fun onMatchConfirmationClicked(adapter: BellenorSummaryAdapter, @Suppress("unused") view: View) {
            adapter.ePreviewMatchConfirmation()
        }
    }
}
