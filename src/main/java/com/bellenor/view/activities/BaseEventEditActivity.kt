/*
 * Drives a shared event create and edit screen whose event state lives in abstract properties that
 * subclasses back with their own model. onCreate inflates the subclass layout, binds the optional
 * preference rows and routes their clicks to onClick. onClick then opens a picker dialog or a
 * child screen through one of the result launchers registered as fields. Each result reaches an
 * onEvent...Changed handler that calls setHasChanges(true), writes the abstract property and
 * redraws only the affected rows, while updateViews redraws them all. Payout accounts, payment
 * currency and host profiles arrive asynchronously from view models and feed the payment and hosts
 * rows.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.MapView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiAvailablePayoutAccounts
import com.bellenor.sdk.ui.navigation.IntentCompat
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupProfilesViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountsViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MatchEventTabLayoutBinding
import com.bellenor.text.HostNames
import com.bellenor.utils.DateUtils
import com.bellenor.utils.ScreenUtils
import com.bellenor.view.components.DatetimeTextViewBinder
import com.bellenor.view.dialogs.ColorPickerDialog
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.dialogs.HourMinutesPickerDialog
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.dialogs.TimeAndDatePickerDialog
import com.bellenor.view.dialogs.TimePickerDialog
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.view.widgets.ComposeEventTitleView
import com.bellenor.view.widgets.LocationCardView
import com.bellenor.view.widgets.PreferenceView
import java.util.Calendar
import java.util.LinkedHashSet

/**
 * Subclasses supply every abstract event property and their own send time and deadline behaviour.
 * Each row view is looked up by id and may be absent from a given layout, so all row access goes
 * through safe calls.
 */
@SuppressLint("NonConstantResourceId")
abstract class BaseEventEditActivity : MapContainerActivity(), View.OnClickListener {
    /**
     * Orders the loaded host profiles by name before onHostProfilesLoaded joins them into the
     * hosts summary.
     */
    private val personComparator = Person.NameComparator()

    /**
     * Rows shown and hidden together by setMoreSettingsViewVisibility. The set is filled once in
     * onCreate through collectMoreSettingsView, keeps insertion order without duplicates, and is
     * cleared in onDestroy.
     */
    private val moreSettingsViews = LinkedHashSet<View>()

    /**
     * Keyed by eventGroupId, so the payout accounts belong to the event's group. Its observer in
     * onCreate fills payoutAccounts and isPrivatePayoutAccountAllowed.
     */
    private val payoutAccountsViewModel by viewModelWithKey({ eventGroupId }) { groupId: String ->
        PayoutAccountsViewModel(groupId, false)
    }

    /**
     * Receives the group id and host profile ids in onCreate and new profileIds whenever the hosts
     * change. Its observer hands the loaded profiles to onHostProfilesLoaded.
     */
    val groupProfilesViewModel by viewModels<GroupProfilesViewModel>()

    /**
     * Its currencyCode is set from the event payment, and the Currency it delivers is what the
     * payment summary is formatted with.
     */
    val currencyViewModel by viewModels<DynamicCurrencyViewModel>()

    /**
     * Created on first use without synchronization, so it must only be read on the main thread. It
     * is shared by the title view and the location card.
     */
    private val imageLoader by lazy(LazyThreadSafetyMode.NONE) { ImageLoader.from(this) }

    /**
     * Assigned in onCreate from the start, end and meet rows; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var datetimeViewBinder: DatetimeTextViewBinder

    /**
     * Assigned in onCreate, so pickPhoto must not run before it. Each chosen image's url goes
     * straight to the title view's photo.
     */
    private lateinit var selectMediaLauncher: SelectSingleImageLauncher

    /**
     * Each row stays null when the layout lacks its id, which turns its updates and click wiring
     * into no-ops.
     */
    private var locationCardView: LocationCardView? = null
    private var placeView: PreferenceView? = null
    var sendTimeView: PreferenceView? = null
    var deadlineView: PreferenceView? = null
    private var maxLimitView: PreferenceView? = null
    private var autoAcceptView: PreferenceView? = null
    private var autoReminderView: PreferenceView? = null
    private var eventVisibilityView: PreferenceView? = null
    private var participantsVisibilityView: PreferenceView? = null
    private var paymentView: PreferenceView? = null
    private var commentsView: PreferenceView? = null
    private var hostsView: PreferenceView? = null

    var eventTitleView: ComposeEventTitleView? = null

    private var progressView: View? = null

    /**
     * Swapped with progressView by showProgress and used as the Snackbar anchor in showErrorText.
     */
    var scrollView: NestedScrollView? = null

    /**
     * Taken from the loaded group in initFromGroup and reported to analytics when creating an
     * event.
     */
    var groupActivity: String? = null

    /**
     * Set once a visibility is picked, so a group loaded later does not overwrite that choice.
     */
    private var eventVisibilityChanged = false
    /**
     * Lets initFromGroup run its body only once per activity instance.
     */
    private var initializedFromGroup = false
    /**
     * Both this flag and payoutAccounts are filled by the payout accounts observer. Until it
     * delivers, private accounts count as disallowed, so onPaymentClick opens the payment editor
     * directly.
     */
    private var isPrivatePayoutAccountAllowed = false
    private var payoutAccounts: List<PayoutAccount>? = null
    /**
     * Latest currency from currencyViewModel. updateViewPayment formats with it, and a null value
     * leaves the payment summary empty.
     */
    private var paymentCurrency: Currency? = null

    /**
     * Payment details loaded for the event, kept while they match the current event payment.
     */
    private var originalPayment: EventPaymentDetails? = null

    /**
     * `TRUE` if the event payment details has been changed in this edit session.
     */
    private var paymentSelected = false

    /**
     * Dismissed in onDestroy if it is still set.
     */
    var colorPickerDialog: ColorPickerDialog? = null

    /**
     * All launchers are registered while the activity is constructed, because AndroidX requires
     * registration before the activity reaches STARTED. Cancelled results are ignored. Here the
     * PlaceLocation extra goes to onEventPlaceChanged, and a missing extra clears the place.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val location = data.getParcelableExtra<PlaceLocation>("LOCATION")
                onEventPlaceChanged(location)
            }
        }

    /**
     * A result without a value extra yields 0, which updateViewMaxLimit treats as no limit.
     */
    private val maxLimitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val value = data.getIntExtra("value", 0)
                onEventMaxLimitChanged(value)
            }
        }

    /**
     * A missing extra reads as false and turns auto accept off.
     */
    private val autoAcceptLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val value = data.getBooleanExtra("auto_accept", false)
                onEventAutoAcceptChanged(value)
            }
        }

    /**
     * A missing extra reads as false, so the participant list becomes visible to everyone.
     */
    private val participantsVisibilityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val value = data.getBooleanExtra("hidden", false)
                onEventParticipantsVisibilityChanged(value)
            }
        }

    /**
     * A null visibility leaves the event unchanged; only a real value reaches
     * onEventVisibilityChanged.
     */
    private val eventVisibilityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val visibility = IntentCompat.getEnum(
                    data,
                    "visibility",
                    EventVisibility::class.java,
                )
                if (visibility != null) {
                    onEventVisibilityChanged(visibility)
                }
            }
        }

    /**
     * An empty id set is dropped, so this result can never leave the event without hosts.
     */
    private val hostsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val profileIds = SelectBellenorHostsActivity.getResultProfileIds(data)
                if (profileIds.isNotEmpty()) {
                    onEventHostsChanged(profileIds)
                }
            }
        }

    /**
     * Started through pickSendTime. Any OK result is passed on even when its data Intent is null,
     * so the subclass handler decides what missing data means.
     */
    val sendTimeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                onEventSendTimeChanged(it.data)
            }
        }

    /**
     * Started through pickDeadline. Possibly null data goes to onEventDeadlineChanged on any OK
     * result.
     */
    val deadlineLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                onEventDeadlineChanged(it.data)
            }
        }

    /**
     * Marks the payment as chosen in this session before applying it, which stops
     * gotoComposePayment from falling back to originalPayment. With no result data the payment is
     * set to null, which removes it.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                paymentSelected = true
                onEventPaymentChanged(it.data?.let { data -> EventPaymentEditActivity.getResultDetails(data) })
            }
        }

    /**
     * Once the intro screen finishes with OK, the flow continues straight into payout account
     * creation.
     */
    private val paymentIntroLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setupPayoutAccount()
            }
        }

    /**
     * A newly created account is confirmed in a dialog, and then the payment editor opens
     * prefilled from that account.
     */
    private val payoutAccountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val account = data.getParcelableExtra<PayoutAccount>("result_payout_account")
                if (account != null) {
                    Confirmations.confirmPayoutAccountCreated(this, account, getString(R.string.general_ok)) {
                        gotoComposePayment(account)
                    }
                }
            }
        }

    /**
     * Forwards the chosen match type to the title view.
     */
    val selectMatchTypeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val matchType = SelectMatchTypeActivity.getResultMatchType(data)
                eventTitleView?.setMatchType(matchType)
            }
        }

    /**
     * Built during construction with this activity and attached to the title view in onCreate.
     */
    private val titleViewCallback: ComposeEventTitleView.Callback = TitleViewCallback(this)

    /**
     * When false, onAutoReminderClick shows an explanation dialog instead of the reminder menu.
     */
    abstract fun supportsAutoReminder(): Boolean

    /**
     * Checked first by the start, end and meet time clicks; false makes each of them do nothing.
     */
    abstract fun testEventTimeEditable(): Boolean

    /**
     * Together with testEventHostsHidden, decides whether updateViewHosts shows the hosts row at
     * all.
     */
    abstract fun testEventHostsEditable(): Boolean

    /**
     * Defaults to showing the hosts row; subclasses override it to hide the row.
     */
    open fun testEventHostsHidden(): Boolean {
        return false
    }

    /**
     * Null means no deadline. A non-null value blocks auto accept and switches the 48-hours-before
     * reminder label to deadline wording.
     */
    abstract val eventDeadline: Long?

    abstract val eventGroupId: String

    /**
     * Sent to the max limit screen as min_value, but only when positive.
     */
    abstract val eventMinLimit: Int

    /**
     * Group ids for event subgroups.
     */
    abstract val eventSubgroupIds: Set<String>

    /**
     * Milliseconds on the same clock as System.currentTimeMillis, against which the pickers
     * compare it.
     */
    abstract var eventStartTimestamp: Long

    /**
     * `timestamp_end` is set to the same value as `timestamp_start` for open-ended event.
     */
    abstract var eventEndTimestamp: Long
    /**
     * True once the end time was removed; eventEndTimestamp then equals eventStartTimestamp.
     */
    abstract var eventOpenEnded: Boolean
    abstract var eventHeading: String
    abstract var eventDescription: String?
    abstract var eventLocation: PlaceLocation?

    abstract var eventMeetPriorMinutes: Int
    /**
     * Zero or less means no maximum, so no summary is shown and no value is sent to the picker. A
     * positive value blocks auto accept.
     */
    abstract var eventMaxLimit: Int

    /**
     * Event hosts profile ids.
     */
    abstract var eventHostProfileIds: Set<String>
    /**
     * When true, updateViewAutoAccept hides the max limit, deadline and payment rows.
     */
    abstract var eventAutoAccept: Boolean

    /**
     * Image name or address of the event photo.
     */
    abstract var eventPicture: String?

    abstract var eventVisibility: EventVisibility
    /**
     * True selects the hosts-only summary on the participants row.
     */
    abstract var eventParticipantsHidden: Boolean
    abstract var eventCommentsDisabled: Boolean
    abstract var eventAutoReminderType: AutoReminderType
    /**
     * Null means the event is not a match; otherwise it holds the team names and colours edited
     * through the title view.
     */
    abstract var eventMatchInfo: MatchInfo?
    abstract var eventPayment: EventPaymentDetails?

    @get:LayoutRes
    abstract val contentViewLayoutId: Int

    /**
     * Only when creating can auto accept be changed, the group's default visibility be applied and
     * the create-details analytics be sent.
     */
    abstract val isCreating: Boolean

    /**
     * Passed to the host picker screen.
     */
    abstract val eventType: BellenorType

    /**
     * Repeating events pick an end time of day instead of a full date, and change the auto accept
     * note text.
     */
    abstract val isRepeating: Boolean

    abstract val isAvailabilityRequest: Boolean

    /**
     * Refreshes the date and time, send time and deadline views.
     */
    @CallSuper
    open fun updateViewTimeRelevant() {
        updateViewDatetime()
        updateViewSendTime()
        updateViewDeadline()
    }

    /**
     * Called from updateViews and updateViewTimeRelevant. The subclass computes its own text and
     * can render it through updateViewSendTime(text, strikeThrough).
     */
    abstract fun updateViewSendTime()

    abstract fun updateViewDeadline()

    /**
     * Hook run last in updateViews, after all shared rows have been refreshed.
     */
    abstract fun onUpdateViews()

    /**
     * Corrects the auto reminder type after changes that affect it.
     */
    abstract fun correctAutoReminder()

    /**
     * An empty host set counts as only me, in line with onHostsClick, which substitutes
     * Me.profileId for an empty set. Otherwise the result is true only for a single id passing
     * Me.test, and two or more ids always give false.
     */
    val isOnlyMeAsHost: Boolean
        get() {
            val hostProfileIds = eventHostProfileIds
            return hostProfileIds.isEmpty() || (hostProfileIds.size == 1 && Me.test(hostProfileIds.first()))
        }

    /**
     * A view containing compose event related tabs.
     */
    open val matchEventTabView: View?
        get() = null

    /**
     * Overrides add their own rows and must call super; views missing from the layout are skipped.
     * It runs in onCreate after the rows are looked up, so autoAcceptView is already set.
     */
    @CallSuper
    open fun collectMoreSettingsView(views: MutableSet<View>) {
        autoAcceptView?.let { views.add(it) }
        findViewById<View>(R.id.more_settings_basic)?.let { views.add(it) }
        findViewById<View>(R.id.more_settings_visibility)?.let { views.add(it) }
    }

    /**
     * Initializes this activity from the loaded group.
     *
     * @param group  The [Group] instance successfully loaded.
     * @return `true` if the initialization is actually carried out.
     */
    fun initFromGroup(group: Group): Boolean {
        // A second call returns false without sending analytics or touching visibility.
        if (initializedFromGroup) {
            return false
        }
        groupActivity = group.activity
        trackEnterCreateEventDetails(groupActivity)
        // The group's default visibility applies only to a new, non-cloned event whose visibility
        // has not already been picked.
        if (!eventVisibilityChanged) {
            if (isCreating && !isCloning) {
                eventVisibility = group.eventVisibility
                updateViewEventVisibility()
            }
        }
        initializedFromGroup = true
        return true
    }

    /**
     * When true, initFromGroup keeps the event's own visibility instead of applying the group
     * default.
     */
    open val isCloning: Boolean
        get() = false

    fun isMatchTabSelected(): Boolean {
        return eventTitleView?.isMatchTabSelected == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass layout must be inflated before any findViewById below can find its rows.
        setContentView(contentViewLayoutId)
        initializeBaseViews()

        // Optional subtitle supplied by the launching Intent under EXTRA_SUBTITLE.
        val subtitle = intent.getStringExtra(EXTRA_SUBTITLE)
        if (subtitle != null) {
            setSubtitle(subtitle)
        }
        selectMediaLauncher = SelectSingleImageLauncher(this) { mediaInfo: MediaInfo ->
            eventTitleView?.updateViewPhoto(mediaInfo.url)
        }

        progressView = findViewById(R.id.progress)
        scrollView = findViewById(R.id.scroll_view)
        eventTitleView = findViewById(R.id.event_title_view)
        eventTitleView?.imageLoader = imageLoader
        eventTitleView?.isAutoChangeHeadingEnabled = !isCreating
        // Match tabs are set up only when a subclass overrides matchEventTabView to return a view
        // that contains them.
        val matchEventTabView = matchEventTabView
        if (matchEventTabView != null) {
            eventTitleView?.setupMatchEventTab(MatchEventTabLayoutBinding.bind(matchEventTabView))
        }
        eventTitleView?.callback = titleViewCallback
        // Every layout needs start_time, end_time and meet_time, because the binder's rows get
        // their click listeners below without null checks.
        val startTimeView = findViewById<PreferenceView>(R.id.start_time)
        val endTimeView = findViewById<PreferenceView>(R.id.end_time)
        val meetTimeView = findViewById<PreferenceView>(R.id.meet_time)
        datetimeViewBinder = DatetimeTextViewBinder(startTimeView, endTimeView, meetTimeView)
        placeView = findViewById(R.id.place)
        locationCardView = findViewById(R.id.location_card)
        maxLimitView = findViewById(R.id.max_limit)
        sendTimeView = findViewById(R.id.send_time)
        deadlineView = findViewById(R.id.deadline)
        autoAcceptView = findViewById(R.id.auto_accept)
        eventVisibilityView = findViewById(R.id.event_visibility)
        participantsVisibilityView = findViewById(R.id.participants_visibility)
        commentsView = findViewById(R.id.comments)
        autoReminderView = findViewById(R.id.auto_reminder)
        paymentView = findViewById(R.id.payment)
        hostsView = findViewById(R.id.hosts)
        // The map preview is half the screen width tall, for example 540 px on a 1080 px wide
        // screen.
        locationCardView?.layoutParams?.height = (ScreenUtils.getScreenWidth() / 2)
        locationCardView?.setImageLoader(imageLoader)
        // The row's indicator removes the place, while a tap on the row itself opens the location
        // picker.
        placeView?.setIndicatorOnClickListener { onRemovePlaceClick() }
        datetimeViewBinder.startTimeView.setOnClickListener(this)
        datetimeViewBinder.endTimeView.setOnClickListener(this)
        datetimeViewBinder.meetTimeView.setOnClickListener(this)
        placeView?.setOnClickListener(this)
        sendTimeView?.setOnClickListener(this)
        deadlineView?.setOnClickListener(this)
        autoAcceptView?.setOnClickListener(this)
        maxLimitView?.setOnClickListener(this)
        eventVisibilityView?.setOnClickListener(this)
        participantsVisibilityView?.setOnClickListener(this)
        autoReminderView?.setOnClickListener(this)
        paymentView?.setOnClickListener(this)
        commentsView?.setOnClickListener(this)
        hostsView?.setOnClickListener(this)
        // Without an event visibility row, the participants row shows its own icon instead.
        if (participantsVisibilityView != null && eventVisibilityView == null) {
            participantsVisibilityView?.setIconInvisible(false)
        }

        // To manage more settings
        collectMoreSettingsView(moreSettingsViews)

        // Set up map view
        onCreateMapView(savedInstanceState)

        // payout accounts
        payoutAccountsViewModel.observeAvailablePayoutAccounts(this) { uiData: UiAvailablePayoutAccounts? ->
            if (uiData != null) {
                // A null update keeps the previously stored accounts and flag.
                payoutAccounts = uiData.accounts
                isPrivatePayoutAccountAllowed = uiData.isPrivateAccountsAllowed
            }
        }

        // payment currency
        currencyViewModel.observeCurrency(this) { currency: Currency? -> updatePaymentCurrency(currency) }

        // hosts
        groupProfilesViewModel.groupId = eventGroupId
        // Seeded with the current hosts, so their names can fill the hosts summary once the
        // profiles load.
        groupProfilesViewModel.profileIds = eventHostProfileIds
        groupProfilesViewModel.observeProfiles(this) { profilesMap: Map<String, ProfileContext>? ->
            onHostProfilesLoaded(
                profilesMap!!,
            )
        }
    }

    override fun onDestroy() {
        // Releases the view references held by the set and closes any open colour picker before
        // the activity goes away.
        moreSettingsViews.clear()
        colorPickerDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Read straight from the title view, and empty when there is no title view.
     */
    val inputHeading: String
        get() = eventTitleView?.headingText ?: ""

    val inputDescription: String
        get() = eventTitleView?.descriptionText ?: ""

    fun setMatchEventEnabled(enabled: Boolean) {
        eventTitleView?.setMatchEventEnabled(enabled)
    }

    /**
     * A null type clears the match info. Existing info keeps its names and colours and only
     * changes type. Otherwise new info is built from the title view's team names, with missing
     * names stored as empty strings, and colours converted by colorIntToString.
     */
    open fun onMatchTypeChanged(type: MatchType?) {
        setHasChanges(true)
        if (type == null) {
            eventMatchInfo = null
        } else {
            eventMatchInfo = eventMatchInfo?.copy(type = type) ?: MatchInfo(
                type = type,
                teamName = eventTitleView?.homeTeamName ?: "",
                opponentName = eventTitleView?.awayTeamName ?: "",
                teamColour = colorIntToString(eventTitleView?.homeTeamColor),
                opponentColour = colorIntToString(eventTitleView?.awayTeamColor),
            )
        }
        invalidateExtendedFab()
    }

    /**
     * HOME edits teamName and any other type edits opponentName. Without existing match info
     * nothing is stored, and the early return also skips invalidateExtendedFab.
     */
    open fun onMatchTeamChanged(type: MatchType, text: String) {
        setHasChanges(true)
        eventMatchInfo = eventMatchInfo?.let { info ->
            if (type == MatchType.HOME) {
                info.copy(teamName = text)
            } else {
                info.copy(opponentName = text)
            }
        } ?: return
        invalidateExtendedFab()
    }

    fun setMatchTeamError(type: MatchType, error: CharSequence?) {
        eventTitleView?.setMatchTeamError(type, error)
    }

    fun clearMatchTeamEditorFocus() {
        eventTitleView?.clearMatchTeamEditorFocus()
    }

    fun setHeadingHint(@StringRes textId: Int) {
        eventTitleView?.setHeadingHint(textId)
    }

    /**
     * Null when the layout has no location card.
     */
    override fun getMapView(): MapView? {
        return locationCardView?.mapView
    }

    fun clearHeadingFocus() {
        eventTitleView?.clearHeadingFocus()
    }

    fun clearDescriptionFocus() {
        eventTitleView?.clearDescriptionFocus()
    }

    fun setGroupNameToTitleView(name: String?) {
        eventTitleView?.setGroupName(name)
    }

    fun setGroupActivityToTitleView(activity: String?) {
        eventTitleView?.setGroupActivity(activity)
    }

    /**
     * The title view changes even when there is no match info; the stored info changes only if it
     * exists. HOME sets teamColour, other types set opponentColour, and a null colour clears it.
     */
    fun setMatchTeamColor(type: MatchType, color: Int?) {
        val colorString = if (color != null) colorIntToString(color) else null
        if (color == null) {
            eventTitleView?.removeTeamColor(type)
        } else {
            eventTitleView?.setTeamColor(type, color)
        }

        eventMatchInfo = eventMatchInfo?.let { info ->
            if (type == MatchType.HOME) {
                info.copy(teamColour = colorString)
            } else {
                info.copy(opponentColour = colorString)
            }
        } ?: return
    }

    fun setCreateEventFromARNoteVisible(visible: Boolean) {
        eventTitleView?.setCreateEventFromARNoteVisible(visible)
    }

    /**
     * Progress and the scrolling form are shown in turn, never both at once.
     */
    fun showProgress(progress: Boolean) {
        progressView?.visibility = if (progress) View.VISIBLE else View.GONE
        scrollView?.visibility = if (progress) View.GONE else View.VISIBLE
    }

    fun setHeadingError(error: CharSequence?) {
        eventTitleView?.setHeadingError(error)
    }

    /**
     * Without a scroll view there is no Snackbar anchor, so the text is dropped.
     */
    fun showErrorText(text: CharSequence) {
        val view = scrollView ?: return
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    private fun updateViewPhoto() {
        eventTitleView?.updateViewPhoto(eventPicture, false)
    }

    /**
     * Only records the url and the change; it does not redraw the title view.
     */
    fun onEventPhotoChanged(url: String?) {
        setHasChanges(true)
        eventPicture = url
    }

    fun updateViewHeading() {
        eventTitleView?.setHeadingText(eventHeading)
    }

    fun updateViewDescription() {
        eventTitleView?.setDescriptionText(eventDescription)
    }

    fun updateViewMatchInfo() {
        eventTitleView?.setMatchInfo(eventMatchInfo)
    }

    /**
     * Match events use match-specific start and end titles and a pin icon for the place. Other
     * events use the general titles and the room icon.
     */
    fun updateTimeAndPlaceViewByIsMatch(isMatch: Boolean) {
        if (isMatch) {
            with(datetimeViewBinder) {
                startTimeView.setTitle(R.string.match_event_starts)
                endTimeView.setTitle(R.string.match_event_ends)
            }
            placeView?.setIcon(R.drawable.baseline_push_pin_black_24)
        } else {
            with(datetimeViewBinder) {
                startTimeView.setTitle(R.string.general_starts)
                endTimeView.setTitle(R.string.general_ends)
            }
            placeView?.setIcon(R.drawable.baseline_room_black_24)
        }
    }

    /**
     * The meet offset is converted from minutes to milliseconds; for example, 30 minutes becomes
     * 1,800,000 ms.
     */
    fun updateViewDatetime() {
        datetimeViewBinder.bind(eventStartTimestamp, eventEndTimestamp, eventOpenEnded, eventMeetPriorMinutes * 60_000L)
    }

    /**
     * The row summary uses the non-sheet wording from getAutoReminderTextId.
     */
    fun updateViewAutoReminder() {
        autoReminderView?.setSummary(getAutoReminderTextId(eventAutoReminderType, false))
    }

    fun updateViewParticipantsVisibility() {
        participantsVisibilityView?.setSummary(
            if (eventParticipantsHidden) R.string.compose_bellenor_participant_list_visible_for_hosts else R.string.compose_bellenor_participant_list_visible_for_everyone,
        )
    }

    fun updateViewEventVisibility() {
        eventVisibilityView?.setSummary(
            if (eventVisibility == EventVisibility.ALL) R.string.bellenor_event_visibility_all_members else R.string.bellenor_event_visibility_invitees,
        )
    }

    fun updateViewComments() {
        commentsView?.setSummary(
            if (eventCommentsDisabled) R.string.general_disabled else R.string.general_enabled,
        )
    }

    /**
     * The map card shows only when the place has both latitude and longitude. Without a place, the
     * row returns to its placeholder title and hides the remove indicator.
     */
    fun updateViewPlace() {
        val eventLocation = eventLocation
        if (eventLocation != null) {
            placeView?.setIndicatorVisible(true)
            placeView?.setTitle(eventLocation.featureName)
            placeView?.setSummary(eventLocation.addressLine)
            if (eventLocation.latitude != null && eventLocation.longitude != null) {
                locationCardView?.visibility = View.VISIBLE
                locationCardView?.updateLocation(eventLocation)
            } else {
                locationCardView?.visibility = View.GONE
            }
        } else {
            placeView?.setIndicatorVisible(false)
            locationCardView?.visibility = View.GONE
            placeView?.setTitle(R.string.compose_event_place)
            placeView?.setSummary(null)
        }
    }

    /**
     * Formats with the last currency delivered by currencyViewModel.
     */
    fun updateViewPayment() {
        updateViewPaymentFormatted(paymentCurrency)
    }

    /**
     * A null or empty text hides the row entirely. Otherwise the text is shown, struck through
     * when strikeThrough is true.
     */
    fun updateViewSendTime(text: String?, strikeThrough: Boolean) {
        if (text.isNullOrEmpty()) {
            sendTimeView?.visibility = View.GONE
        } else {
            sendTimeView?.visibility = View.VISIBLE
            sendTimeView?.setSummary(text)
            sendTimeView?.setSummaryStrikeThrough(strikeThrough)
        }
    }

    fun setViewSendTimeVisible(visible: Boolean) {
        sendTimeView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the send time variant, this never changes visibility, which updateViewAutoAccept
     * controls.
     */
    fun updateViewDeadline(text: String?, strikeThrough: Boolean) {
        deadlineView?.setSummary(text)
        deadlineView?.setSummaryStrikeThrough(strikeThrough)
    }

    /**
     * For example, 12 shows "12", while 0 shows no summary.
     */
    fun updateViewMaxLimit() {
        val maxLimit = eventMaxLimit
        maxLimitView?.setSummary(if (maxLimit > 0) maxLimit.toString() else null)
    }

    /**
     * Turning auto accept on hides max limit, deadline and payment. This mirrors
     * onAutoAcceptClick, which refuses auto accept while any of those is set.
     */
    fun updateViewAutoAccept() {
        val enabled = eventAutoAccept
        autoAcceptView?.setSummary(if (enabled) R.string.compose_event_auto_accept_on_title_2 else R.string.compose_event_auto_accept_off_title_2)
        autoAcceptView?.setIcon(if (enabled) R.drawable.baseline_how_to_reg_black_36 else R.drawable.baseline_person_question_black_24)
        maxLimitView?.visibility = if (enabled) View.GONE else View.VISIBLE
        deadlineView?.visibility = if (enabled) View.GONE else View.VISIBLE
        paymentView?.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * The "You" summary is set here only in the only-me case; other host names come later from
     * onHostProfilesLoaded.
     */
    fun updateViewHosts() {
        if (testEventHostsHidden() || !testEventHostsEditable()) {
            hostsView?.visibility = View.GONE
        } else {
            hostsView?.visibility = View.VISIBLE
            if (isOnlyMeAsHost) {
                hostsView?.setSummary(R.string.general_you)
            }
        }
    }

    fun updateViews() {
        // Pushes the payment's currency code first, so the currency observer can format the
        // payment summary with a matching Currency; an empty code is skipped.
        eventPayment?.let {
            // Update the currency used for formatting
            if (it.currency.isNotEmpty()) {
                currencyViewModel.currencyCode = it.currency
            }
        }
        updateViewPhoto()
        updateViewHeading()
        updateViewMatchInfo()
        updateViewDescription()
        updateViewDatetime()
        updateViewPlace()
        updateViewSendTime()
        updateViewDeadline()
        updateViewAutoAccept()
        updateViewAutoReminder()
        updateViewEventVisibility()
        updateViewParticipantsVisibility()
        updateViewMaxLimit()
        updateViewHosts()
        updateViewComments()
        updateViewPayment()
        onUpdateViews()
    }

    /**
     * Keeps the low 24 bits, which drops the alpha byte of an ARGB colour, and formats them as six
     * uppercase hex digits. For example, 0xFF1E88E5 becomes #1E88E5, and null stays null.
     */
    private fun colorIntToString(color: Int?): String? {
        if (color == null) {
            return null
        }
        return try {
            String.format("#%06X", 0xFFFFFF and color)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each change handler below records a change, stores the new value and redraws only the rows
     * it affects.
     */
    open fun onEventMaxLimitChanged(count: Int) {
        setHasChanges(true)
        eventMaxLimit = count
        updateViewMaxLimit()
    }

    /**
     * The reminder is corrected after the new value is stored and before both rows redraw, so the
     * reminder row shows the corrected type.
     */
    open fun onEventAutoAcceptChanged(autoAccept: Boolean) {
        setHasChanges(true)
        eventAutoAccept = autoAccept
        correctAutoReminder()
        updateViewAutoReminder()
        updateViewAutoAccept()
    }

    open fun onEventParticipantsVisibilityChanged(hidden: Boolean) {
        setHasChanges(true)
        eventParticipantsHidden = hidden
        updateViewParticipantsVisibility()
    }

    /**
     * Also records that a visibility was chosen, which stops initFromGroup from replacing it.
     */
    open fun onEventVisibilityChanged(visibility: EventVisibility) {
        setHasChanges(true)
        eventVisibilityChanged = true
        eventVisibility = visibility
        updateViewEventVisibility()
    }

    /**
     * The ids go to groupProfilesViewModel as well, so the hosts summary can be rebuilt from their
     * profiles.
     */
    open fun onEventHostsChanged(profileIds: Set<String>) {
        setHasChanges(true)
        eventHostProfileIds = profileIds
        groupProfilesViewModel.profileIds = profileIds
        updateViewHosts()
    }

    open fun onEventHeadingChanged(text: String) {
        setHasChanges(true)
        eventHeading = text
        invalidateExtendedFab()
    }

    open fun onEventDescriptionChanged(text: String) {
        setHasChanges(true)
        eventDescription = text
        invalidateExtendedFab()
    }

    /**
     * Every row tap first clears the heading error and the focus of all text editors; ids without
     * a branch are ignored.
     */
    override fun onClick(v: View) {
        setHeadingError(null)
        clearHeadingFocus()
        clearDescriptionFocus()
        clearMatchTeamEditorFocus()
        when (v.id) {
            R.id.start_time -> onStartTimeClick()

            R.id.end_time -> onEndTimeClick()

            R.id.meet_time -> onMeetTimeClick()

            R.id.place -> onAddPlaceClick()

            R.id.send_time -> onSendTimeClick()

            R.id.deadline -> onDeadlineClick()

            R.id.auto_accept -> onAutoAcceptClick()

            R.id.max_limit -> onMaxLimitClick()

            R.id.event_visibility -> onEventVisibilityClick()

            R.id.participants_visibility -> onParticipantsVisibilityClick()

            R.id.comments -> onCommentsClick()

            R.id.auto_reminder -> onAutoReminderClick()

            R.id.hosts -> onHostsClick()

            R.id.payment -> onPaymentClick()
        }
    }

    /**
     * A start in the past is replaced by DateUtils.defaultTimestamp(now) as the picker's initial
     * value, and the picked time goes to onEventStartTimeChanged.
     */
    fun onStartTimeClick() {
        if (!testEventTimeEditable()) {
            return
        }
        val timestamp: Long = eventStartTimestamp
        val now = System.currentTimeMillis()
        pickDate(
            if (timestamp < now) {
                DateUtils.defaultTimestamp(now)
            } else {
                timestamp
            },
            { startTimestamp: Long ->
                onEventStartTimeChanged(startTimestamp)
                invalidateExtendedFab()
            },
            null,
        )
    }

    /**
     * correctAutoReminder runs after the new start is stored, so it sees the new time before the
     * rows redraw.
     */
    open fun onEventStartTimeChanged(timestamp: Long) {
        setHasChanges(true)
        eventStartTimestamp = timestamp
        correctAutoReminder()
        updateViewAutoReminder()
        updateViewTimeRelevant()
    }

    fun onEndTimeClick() {
        if (!testEventTimeEditable()) {
            return
        }
        // Invoked when the user chooses to remove end time.
        val onRemove = Runnable {
            onEventEndTimeChanged(null)
            invalidateExtendedFab()
        }
        // The initial value is one hour after the start when the event is open-ended or its end is
        // not after the start; for example, a start at 18:00 gives 19:00.
        val timestampStart = eventStartTimestamp
        var timestamp = eventEndTimestamp
        if (eventOpenEnded || timestamp <= timestampStart) {
            timestamp = timestampStart + DateUtils.HOUR_IN_MILLIS
        }
        // Repeating events pick only the hour and minute, applied to the start's day. An end
        // earlier than the start moves to the next day; for example, a 20:00 start and a 01:30
        // pick give 01:30 on the following day.
        if (isRepeating) {
            pickTime(timestamp, { hour: Int, minute: Int ->
                val c = Calendar.getInstance()
                c.timeInMillis = timestampStart
                c.set(Calendar.HOUR_OF_DAY, hour)
                c.set(Calendar.MINUTE, minute)
                var endTimestamp: Long = c.timeInMillis
                if (endTimestamp < timestampStart) {
                    c.add(Calendar.DAY_OF_MONTH, 1)
                    endTimestamp = c.timeInMillis
                }
                onEventEndTimeChanged(endTimestamp)
                invalidateExtendedFab()
            }, onRemove)
        } else {
            pickDate(timestamp, { endTimestamp: Long ->
                onEventEndTimeChanged(endTimestamp)
                invalidateExtendedFab()
            }, onRemove)
        }
    }

    /**
     * Null marks the event open-ended and sets the end equal to the start, which is the rule
     * eventEndTimestamp keeps.
     */
    open fun onEventEndTimeChanged(timestamp: Long?) {
        setHasChanges(true)
        eventOpenEnded = timestamp == null
        eventEndTimestamp = timestamp ?: eventStartTimestamp
        correctAutoReminder()
        updateViewAutoReminder()
        updateViewTimeRelevant()
    }

    fun onMeetTimeClick() {
        if (!testEventTimeEditable()) {
            return
        }
        pickMinutes(eventMeetPriorMinutes) { minutes: Int ->
            onEventMeetTimeChanged(minutes)
            invalidateExtendedFab()
        }
    }

    open fun onEventMeetTimeChanged(minutes: Int) {
        setHasChanges(true)
        eventMeetPriorMinutes = minutes
        updateViewTimeRelevant()
    }

    /**
     * The chosen place comes back through locationLauncher.
     */
    fun onAddPlaceClick() {
        val intent = Intent(this, SelectLocationActivity::class.java)
        locationLauncher.launch(intent)
    }

    private fun onRemovePlaceClick() {
        onEventPlaceChanged(null)
    }

    fun onEventPlaceChanged(pl: PlaceLocation?) {
        setHasChanges(true)
        eventLocation = pl
        updateViewPlace()
    }

    /**
     * Each limit is sent only when positive, so otherwise the picker opens without a minimum or a
     * current value.
     */
    fun onMaxLimitClick() {
        val intent = Intent(this, SelectMaxLimitActivity::class.java)
        val minLimit = eventMinLimit
        if (minLimit > 0) {
            intent.putExtra("min_value", minLimit)
        }
        val maxLimit = eventMaxLimit
        if (maxLimit > 0) {
            intent.putExtra("value", maxLimit)
        }
        maxLimitLauncher.launch(intent)
    }

    fun onParticipantsVisibilityClick() {
        val intent = SelectParticipantListVisibilityActivity.createIntent(this, eventParticipantsHidden)
        participantsVisibilityLauncher.launch(intent)
    }

    /**
     * The current visibility is passed in the route by its enum name.
     */
    fun onEventVisibilityClick() {
        val route = BellenorRoute.SelectEventVisibility(eventVisibility.name)
        val intent = ComposeHostActivity.createIntent(this, route)
        eventVisibilityLauncher.launch(intent)
    }

    /**
     * Does nothing without a group id. An empty host set is sent as Me.profileId, so the picker
     * starts with that selection.
     */
    fun onHostsClick() {
        val groupId = eventGroupId
        if (groupId.isNotEmpty()) {
            val intent = SelectBellenorHostsActivity.createIntent(
                this,
                eventType,
                groupId,
                ArrayList(eventSubgroupIds),
                ArrayList(eventHostProfileIds.ifEmpty { listOf(Me.profileId) }),
                null,
            )
            hostsLauncher.launch(intent)
        }
    }

    /**
     * Ids without a loaded profile are skipped. The rest are sorted by name and joined by
     * HostNames.build.
     */
    open fun onHostProfilesLoaded(profilesMap: Map<String, ProfileContext>) {
        if (!isOnlyMeAsHost) {
            // Otherwise leave the summary display "You" here
            val hostProfiles = ArrayList<ProfileContext>()
            for (profileId in eventHostProfileIds) {
                profilesMap[profileId]?.let { hostProfiles.add(it) }
            }
            hostProfiles.sortWith(personComparator)
            hostsView?.setSummary(HostNames.build(this, hostProfiles, false))
        }
    }

    /**
     * Menu id 1 enables comments and id 2 disables them.
     */
    fun onCommentsClick() {
        object : PopupContextMenu(this) {
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                menuDialog.addItem(1, R.string.general_enabled)
                menuDialog.addItem(2, R.string.general_disabled)
            }

            override fun onContextMenuItemSelected(menuItem: Int) {
                setHasChanges(true)
                eventCommentsDisabled = menuItem == 2
                updateViewComments()
            }
        }.show()
    }

    abstract fun onEventSendTimeChanged(data: Intent?)

    /**
     * The guards run in order and the first that applies shows its explanation: editing an
     * existing event, a max limit, a payment, then a deadline. Only a new event with none of these
     * opens the auto accept picker.
     */
    fun onAutoAcceptClick() {
        val context = this
        if (!isCreating) {
            DialogUtils.displayError(
                context,
                getString(R.string.compose_event_default_attendance_status),
                getString(if (isRepeating) R.string.edit_repeating_event_require_answer_note else R.string.edit_event_require_answer_note),
                null,
            )
            return
        }
        if (eventMaxLimit > 0) {
            DialogUtils.displayError(
                context,
                getString(R.string.compose_event_default_attendance_status),
                getString(R.string.max_number_and_auto_accept_note),
                null,
            )
            return
        }
        if (eventPayment != null) {
            DialogUtils.displayError(
                context,
                getString(R.string.compose_event_default_attendance_status),
                getString(R.string.payment_and_auto_accept_note),
                null,
            )
            return
        }
        if (eventDeadline != null) {
            DialogUtils.displayError(
                context,
                getString(R.string.compose_event_default_attendance_status),
                getString(R.string.deadline_and_auto_accept_note),
                null,
            )
            return
        }
        val intent = Intent(context, SelectAutoAcceptActivity::class.java)
        intent.putExtra("auto_accept", eventAutoAccept)
        intent.putExtra("repeating", isRepeating)
        autoAcceptLauncher.launch(intent)
    }

    abstract fun onDeadlineClick()

    abstract fun onEventDeadlineChanged(data: Intent?)

    /**
     * Lets subclasses start their deadline screen so that its result returns through
     * deadlineLauncher.
     */
    fun pickDeadline(intent: Intent) {
        deadlineLauncher.launch(intent)
    }

    abstract fun onSendTimeClick()

    /**
     * Menu ids 1, 2 and 3 map to after, before and disabled, and any other id also means disabled.
     */
    fun onAutoReminderClick() {
        val context = this
        if (!supportsAutoReminder()) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.compose_bellenor_automatic_reminder)
                .setMessage(R.string.compose_bellenor_automatic_reminder_disabled_event)
                .setPositiveButton(R.string.general_ok, null).show()
            return
        }
        object : PopupContextMenu(context) {
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                menuDialog.title(R.string.compose_bellenor_automatic_reminder)
                menuDialog.addItem(
                    1,
                    getAutoReminderTextId(AutoReminderType.REMIND_48H_AFTER, true),
                )
                menuDialog.addItem(
                    2,
                    getAutoReminderTextId(AutoReminderType.REMIND_48H_BEFORE, true),
                )
                menuDialog.addItem(
                    3,
                    getAutoReminderTextId(AutoReminderType.DISABLED, true),
                )
            }

            override fun onContextMenuItemSelected(menuItem: Int) {
                onEventAutoReminderChanged(
                    when (menuItem) {
                        1 -> AutoReminderType.REMIND_48H_AFTER
                        2 -> AutoReminderType.REMIND_48H_BEFORE
                        else -> AutoReminderType.DISABLED
                    },
                )
            }
        }.show()
    }

    /**
     * The picked type is stored as is, without a correctAutoReminder call.
     */
    open fun onEventAutoReminderChanged(type: AutoReminderType) {
        setHasChanges(true)
        eventAutoReminderType = type
        updateViewAutoReminder()
    }

    /**
     * sheetLabel selects the menu wording instead of the row summary. Null reads as disabled, and
     * the 48-hours-before label names the deadline when one exists, else the start.
     */
    @StringRes
    fun getAutoReminderTextId(type: AutoReminderType?, sheetLabel: Boolean): Int {
        return when (type) {
            null -> R.string.general_disabled
            AutoReminderType.DISABLED -> if (sheetLabel) R.string.general_disable else R.string.general_disabled
            AutoReminderType.REMIND_48H_AFTER -> if (sheetLabel) {
                R.string.compose_bellenor_automatic_reminder_48h_after_sheet_label
            } else {
                R.string.compose_bellenor_automatic_reminder_48h_after
            }

            AutoReminderType.REMIND_48H_BEFORE -> {
                val deadline = eventDeadline
                if (deadline != null) {
                    if (sheetLabel) R.string.compose_bellenor_automatic_reminder_48h_before_deadline_sheet_label else R.string.compose_bellenor_automatic_reminder_48h_before_deadline
                } else {
                    if (sheetLabel) R.string.compose_bellenor_automatic_reminder_48h_before_start_sheet_label else R.string.compose_bellenor_automatic_reminder_48h_before_start
                }
            }
        }
    }

    /**
     * Applies to every row gathered by collectMoreSettingsView, so it has an effect only after
     * onCreate.
     */
    fun setMoreSettingsViewVisibility(isVisible: Boolean) {
        for (v in moreSettingsViews) {
            v.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * When private accounts are not allowed, which is also the state before accounts load, the
     * payment editor opens directly. With no group account, no private account and no payment, the
     * intro is shown first, or once it has been seen, an offer to create a payout account; option
     * 0 starts that.
     */
    fun onPaymentClick() {
        if (!isPrivatePayoutAccountAllowed) {
            gotoComposePayment(null)
            return
        }
        if (getGroupPayoutAccountCount() < 1 && eventPayment == null && getPrivatePayoutAccountCount() < 1) {
            // No payout account available yet
            if (hasSeenPaymentIntro()) {
                val options = arrayOf(
                    OptionDialog.Option.primary(getString(R.string.payout_method_create_button)),
                    OptionDialog.Option.secondary(getString(R.string.general_action_cancel)),
                )
                OptionDialog(
                    this,
                    getString(R.string.payout_method_create_title),
                    getString(R.string.payout_method_create_description),
                    options,
                ) { _, which ->
                    if (which == 0) {
                        setupPayoutAccount()
                    }
                }.show()
            } else {
                paymentIntroLauncher.launch(Intent(this, PaymentIntroActivity::class.java))
            }
        } else {
            gotoComposePayment(null)
        }
    }

    /**
     * A non-null payment's currency becomes the code to load so the summary can be formatted,
     * while null leaves the previous code.
     */
    open fun onEventPaymentChanged(payment: EventPaymentDetails?) {
        setHasChanges(true)
        eventPayment = payment
        payment?.let {
            currencyViewModel.currencyCode = payment.currency
        }
        updateViewPayment()
    }

    /**
     * Seen version 1 counts as seen, and AppConfig.NO_INTRO skips the intro regardless.
     */
    private fun hasSeenPaymentIntro(): Boolean {
        return AppConfig.NO_INTRO || PaymentIntroActivity.getSeenVersion(this) == 1
    }

    /**
     * The value is always stored, but the row is redrawn only for a non-null currency while the
     * activity is not finishing.
     */
    private fun updatePaymentCurrency(currency: Currency?) {
        paymentCurrency = currency
        if (currency != null && !isFinishing) {
            updateViewPaymentFormatted(currency)
        }
    }

    /**
     * Shows a summary only when the total is positive, the payment has a currency code and that
     * code equals currency.code. A payment whose code differs from the loaded Currency keeps the
     * summary empty until a matching Currency arrives.
     */
    private fun updateViewPaymentFormatted(currency: Currency?) {
        val pv = paymentView ?: return
        val details = eventPayment
        val total = details?.total ?: 0L
        val paymentCurrency = details?.currency
        if (total > 0L && paymentCurrency != null && paymentCurrency.isNotEmpty()) {
            if (currency != null && paymentCurrency == currency.code) {
                pv.setSummary(currency.simpleFormat(currency.toPresent(total)))
            } else {
                pv.setSummary(null)
            }
        } else {
            pv.setSummary(null)
        }
    }

    /**
     * Remembers the loaded details only if the payment has not been changed this session and their
     * currency and total match the current payment. This gives gotoComposePayment a fallback when
     * eventPayment is not valid.
     */
    open fun onEventPaymentLoaded(payment: EventPaymentDetails) {
        if (!paymentSelected) {
            val eventPayment = eventPayment
            if (eventPayment != null && eventPayment.currency == payment.currency && eventPayment.total == payment.total) {
                originalPayment = payment
            }
        }
    }

    /**
     * Counts accounts tied to the event's group; an empty group id, a null list or an empty list
     * gives 0.
     */
    private fun getGroupPayoutAccountCount(): Int {
        val groupId = eventGroupId
        if (groupId.isEmpty() || payoutAccounts == null) {
            return 0
        }
        if (payoutAccounts!!.isEmpty()) {
            return 0
        }
        var count = 0
        for (account: PayoutAccount? in payoutAccounts!!) {
            if (account!!.groupId == groupId) {
                count++
            }
        }
        return count
    }

    /**
     * Private accounts are those whose groupId is null or empty.
     */
    private fun getPrivatePayoutAccountCount(): Int {
        if (payoutAccounts == null) {
            return 0
        }
        if (payoutAccounts!!.isEmpty()) {
            return 0
        }
        var count = 0
        for (account: PayoutAccount? in payoutAccounts!!) {
            if (account!!.groupId.isNullOrEmpty()) {
                count++
            }
        }
        return count
    }

    /**
     * Details are passed to the editor in this order: the current payment if valid, the loaded
     * original unless the payment changed this session, details seeded from the given account,
     * else null. Nothing opens without a group id.
     */
    private fun gotoComposePayment(payoutAccount: PayoutAccount?) {
        val groupId = eventGroupId
        if (groupId.isEmpty()) {
            return
        }
        val paymentDetails = eventPayment?.takeIf { it.isValid() }
            ?: (if (paymentSelected) null else originalPayment)
            ?: payoutAccount?.let { account ->
                EventPaymentDetails(
                    account.id,
                    account.name,
                    currency = account.currency,
                )
            }
        val intent = EventPaymentEditActivity.createIntent(this, paymentDetails, groupId, isCreating)
        paymentLauncher.launch(intent)
    }

    /**
     * Reports the start to analytics, then opens the payout account creation flow, whose result
     * returns through payoutAccountLauncher.
     */
    private fun setupPayoutAccount() {
        BellenorAnalytics.getInstance().payoutAccountInitiated("event_payment")
        val route = BellenorRoute.CreatePayoutAccountFlow1("event_payment")
        val intent = ComposeHostActivity.createIntent(this, route)
        payoutAccountLauncher.launch(intent)
    }

    /**
     * Sent only when creating with a known group activity, together with the launching Intent's
     * entrance extra.
     */
    private fun trackEnterCreateEventDetails(groupActivity: String?) {
        if (isCreating && !groupActivity.isNullOrEmpty()) {
            BellenorAnalytics.getInstance().enterCreateEventDetails(
                isAvailabilityRequest,
                isRepeating,
                groupActivity,
                intent.getStringExtra("entrance"),
            )
        }
    }

    /**
     * Both sources ask for a 16:9 crop within 1024 by 576, which is itself 16:9 (64 times 16 by 64
     * times 9).
     */
    fun pickPhoto(camera: Boolean) {
        if (camera) {
            selectMediaLauncher.takePhoto(true, MAX_PICTURE_WIDTH, MAX_PICTURE_HEIGHT, 16, 9)
        } else {
            selectMediaLauncher.selectFromAlbum(true, MAX_PICTURE_WIDTH, MAX_PICTURE_HEIGHT, 16, 9)
        }
    }

    /**
     * A past initial time becomes DateUtils.defaultTimestamp(now). The remove option is offered
     * only when onRemove is given, and only the picked timestamp reaches onSet.
     */
    fun pickDate(initialTimestamp: Long, onSet: (Long) -> Unit, onRemove: Runnable?) {
        val timestamp = if (initialTimestamp < System.currentTimeMillis()) {
            DateUtils.defaultTimestamp(System.currentTimeMillis())
        } else {
            initialTimestamp
        }
        val dialog = TimeAndDatePickerDialog.createForEvent(
            this,
            object : TimeAndDatePickerDialog.OnDateTimeSetListener {
                override fun onDateTimeSet(timestamp: Long, year: Int, month: Int, day: Int, hourOfDay: Int, minute: Int) {
                    onSet(timestamp)
                }

                override fun onRemoveDateTime() {
                    onRemove?.run()
                }
            },
            timestamp,
            0L,
            0L,
            DateFormat.is24HourFormat(this),
            onRemove != null,
        )
        dialog.show()
    }

    /**
     * Only the hour and minute reach onSet, so the caller rebuilds the date. The remove option is
     * offered only when onRemove is given.
     */
    fun pickTime(initialTimestamp: Long, onSet: (Int, Int) -> Unit, onRemove: Runnable?) {
        val dialog = TimePickerDialog(
            this,
            object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(timestamp: Long, hourOfDay: Int, minute: Int) {
                    onSet(hourOfDay, minute)
                }

                override fun onRemoveTime() {
                    onRemove?.run()
                }
            },
            initialTimestamp,
            onRemove != null,
        )
        dialog.show()
    }

    /**
     * Splits the minutes into hours and a remainder; for example, 95 gives 1 h 35 min and 45 gives
     * 0 h 45 min. A pick is rejoined as hours * 60 + minutes, and removal reports 0.
     */
    fun pickMinutes(initialMinutes: Int, onSet: (Int) -> Unit) {
        val datetimeHours = initialMinutes / 60
        val minutes = if (datetimeHours > 0) initialMinutes % 60 else initialMinutes
        val dialog = HourMinutesPickerDialog(
            this,
            datetimeHours,
            minutes,
            object : HourMinutesPickerDialog.OnHourMinutesPickedListener {
                override fun onHourMinutesPicked(hours: Int, minutes: Int) {
                    onSet(hours * 60 + minutes)
                }
            },
            object : HourMinutesPickerDialog.OnHourMinutesRemovedListener {
                override fun onHourMinutesRemoved() {
                    onSet(0)
                }
            },
        )
        dialog.show()
    }

    /**
     * Counterpart to pickDeadline for the subclass send time screen.
     */
    fun pickSendTime(intent: Intent) {
        sendTimeLauncher.launch(intent)
    }

    /**
     * Picture bounds passed to the image launcher; EXTRA_SUBTITLE is the Intent extra key read in
     * onCreate.
     */
    companion object {
        const val MAX_PICTURE_WIDTH = 1024
        const val MAX_PICTURE_HEIGHT = 576
        const val EXTRA_SUBTITLE: String = "subtitle"
    }
}
