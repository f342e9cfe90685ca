/*
 * Runs the screen for creating or editing a repeating event series, keeping every edit in one
 * mutable EditableSeries that all the overridden event properties of the base edit activity read
 * and write. When a series gid extra is present, it loads the series and payment details through
 * SeriesViewModel and rebuilds the editable copy only while the user has no unsaved changes. It
 * then saves through SplitSeriesUseCase from the given ordinal, sometimes after a dialog about
 * notifying recipients. Without that extra, it seeds defaults from intent extras and saves through
 * CreateSeriesUseCase. Send time and deadline are edited as TimeInAdvance values and converted to
 * second offsets before the start time whenever they or the save need them.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.pojo.TimeInAdvance
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.series.CreateSeriesUseCase
import com.bellenor.sdk.domain.usecase.series.SplitSeriesUseCase
import com.bellenor.sdk.ui.navigation.IntentCompat
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.util.GroupNameBuilder
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.flows.CloneSeriesFlow
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.PreferenceView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SeriesEditActivity : BaseEventEditActivity() {

	/**
	 * Picks which choice dialog, if any, appears before an edit is saved; the askType property
	 * derives the value from the kinds of fields changed.
	 */
	enum class AskType {
		ASK_ANSWER_NOTIFY,
		ASK_SAVE_NOTIFY,
		NO_ASK
	}

	/**
	 * Set by onGroupUpdated and used for the admin check in testEventHostsEditable, so hosts stay
	 * uneditable until the group summary arrives.
	 */
	private var group: Group? = null

	/**
	 * Created at most once; the null check in setupGroup stops a second summary observer when
	 * onSeriesLoaded calls setupGroup again.
	 */
	private var groupViewModel: GroupViewModel? = null

	/**
	 * Lets onSeriesLoaded hide the progress indicator only on the first series emission.
	 */
	private var seriesLoaded = false

	/**
	 * Read from the intent in edit mode and passed to SplitSeriesUseCase; stays 0 when creating.
	 */
	private var ordinal: Int = 0

	private lateinit var editableSeries: EditableSeries

	/**
	 * Send time and deadline as shown in the UI; editableSeries stores them as offsets in seconds,
	 * and initTimeInAdvanceFromEditable and syncOffsetsFromTimeInAdvance convert between the two.
	 */
	private var inviteTime: TimeInAdvance? = null
	private var deadline: TimeInAdvance? = null

	/**
	 * A null or empty gid puts the screen in create mode (isCreating) instead of edit mode
	 * (isEditMode).
	 */
	private val seriesGid: String? by lazy {
		intent.getStringExtra(EXTRA_SERIES_GID)
	}

	/**
	 * Keyed by the series gid, with an empty key when creating; onCreate only touches it in the
	 * edit-mode branch.
	 */
	private val seriesViewModel: SeriesViewModel by viewModelWithKey(
		keyProducer = { seriesGid ?: "" },
		vmProducer = {
			SeriesViewModel(it)
		}
	)
	private val isEditMode: Boolean
		get() = !seriesGid.isNullOrEmpty()
	/**
	 * A series needs a group id and an invite time with a non-negative day count; a null
	 * inviteTime makes it invalid, which disables the fab and ends validateSeries without a
	 * message.
	 */
	private val isValidSeries: Boolean
		get() = editableSeries.groupId.isNotEmpty() && (inviteTime?.let { it.days >= 0 } == true)
	/**
	 * Meetup or start time changes offer a re-answer choice unless auto-accept is on. For example,
	 * a moved start time with autoAccept false gives ASK_ANSWER_NOTIFY, and with autoAccept true
	 * gives ASK_SAVE_NOTIFY.
	 */
	private val askType: AskType
		get() {
			if (!askBeforeSave) {
				return AskType.NO_ASK
			}
			if (editableSeries.isMeetupPriorChanged) {
				return if (editableSeries.autoAccept) AskType.ASK_SAVE_NOTIFY else AskType.ASK_ANSWER_NOTIFY
			}
			if (editableSeries.isStartTimeChanged) {
				return if (editableSeries.autoAccept) AskType.ASK_SAVE_NOTIFY else AskType.ASK_ANSWER_NOTIFY
			}
			// Duration, location, heading or description changes only offer notify or save-only;
			// any other change saves without asking.
			return if (editableSeries.isDurationChanged ||
				editableSeries.isLocationChanged ||
				editableSeries.isHeadingChanged ||
				editableSeries.isDescriptionChanged
			) {
				AskType.ASK_SAVE_NOTIFY
			} else {
				AskType.NO_ASK
			}
		}

	/**
	 * Only set from the intent extra in edit mode; when false, askType is always NO_ASK.
	 */
	private var askBeforeSave: Boolean = false

	override val isRepeating: Boolean
		get() = true

	private var buttonMoreSetting: View? = null
	private var repeatView: PreferenceView? = null
	private var stopRepeatView: PreferenceView? = null

	/**
	 * The returned string must be a RepeatInterval constant name: valueOf throws on any other
	 * value and the !! throws if the extra is absent.
	 */
	private val repeatIntervalLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result: ActivityResult ->
		val data = result.data
		if (result.resultCode == Activity.RESULT_OK && data != null) {
			onEventRepeatIntervalChanged(RepeatInterval.valueOf(data.getStringExtra("repeat_interval")!!))
		}
	}

	/**
	 * A missing extra reads as 0, which onEventStopRepeatingChanged treats as no stop date.
	 */
	private val stopRepeatingLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result: ActivityResult ->
		val data = result.data
		if (result.resultCode == Activity.RESULT_OK && data != null) {
			onEventStopRepeatingChanged(data.getLongExtra("last_start_timestamp", 0L))
		}
	}

	override val contentViewLayoutId: Int
		get() = R.layout.activity_series_edit

	override val isCreating: Boolean
		get() = seriesGid.isNullOrEmpty()

	override val isCloning: Boolean
		get() = CloneSeriesFlow.getCloneFrom(intent).isNullOrEmpty().not()

	override val eventType: BellenorType
		get() = BellenorType.RECURRING

	override val eventGroupId: String
		get() = editableSeries.groupId

	override val eventSubgroupIds: Set<String>
		get() = editableSeries.subgroupIds

	override var eventHeading: String
		get() = editableSeries.heading
		set(value) {
			editableSeries.heading = value
		}

	override var eventDescription: String?
		get() = editableSeries.description
		set(value) {
			editableSeries.description = value
		}

	override var eventStartTimestamp: Long
		get() = editableSeries.startTime.toEpochMilliseconds()
		set(value) {
			editableSeries.startTime = Instant.fromEpochMilliseconds(value)
		}

	/**
	 * Derived from the duration in seconds. For example, a 10:00 start and an 11:30 end give 5400
	 * seconds; an end before the start clamps to 0, which eventOpenEnded reads as open-ended.
	 */
	override var eventEndTimestamp: Long
		get() = eventStartTimestamp + editableSeries.duration * 1000L
		set(value) {
			editableSeries.duration =
				((value - eventStartTimestamp) / 1000L).toInt().coerceAtLeast(0)
		}

	/**
	 * The setter only clears the duration; setting false leaves the duration as is until an end
	 * time is set.
	 */
	override var eventOpenEnded: Boolean
		get() = editableSeries.duration <= 0
		set(value) {
			if (value) {
				editableSeries.duration = 0
			}
		}

	override var eventLocation: PlaceLocation?
		get() = editableSeries.location
		set(value) {
			editableSeries.location = value
		}

	override var eventHostProfileIds: Set<String>
		get() = editableSeries.hostProfileIds
		set(value) {
			editableSeries.hostProfileIds = value
		}

	override var eventVisibility: EventVisibility
		get() = editableSeries.visibility
		set(value) {
			editableSeries.visibility = value
		}

	override val eventMinLimit: Int
		get() = 0

	override var eventMaxLimit: Int
		get() = editableSeries.maxAccepted
		set(value) {
			editableSeries.maxAccepted = value
		}

	override var eventAutoAccept: Boolean
		get() = editableSeries.autoAccept
		set(value) {
			editableSeries.autoAccept = value
		}

	override var eventParticipantsHidden: Boolean
		get() = editableSeries.participantsHidden
		set(value) {
			editableSeries.participantsHidden = value
		}

	override var eventCommentsDisabled: Boolean
		get() = editableSeries.commentsDisabled
		set(value) {
			editableSeries.commentsDisabled = value
		}

	override var eventMeetPriorMinutes: Int
		get() = editableSeries.meetupPrior
		set(value) {
			editableSeries.meetupPrior = value
		}

	override var eventAutoReminderType: AutoReminderType
		get() = editableSeries.autoReminderType
		set(value) {
			editableSeries.autoReminderType = value
		}

	/**
	 * The absolute deadline is the start minus the deadline offset; it is null while no deadline
	 * is chosen.
	 */
	override val eventDeadline: Long?
		get() = deadline?.let {
			eventStartTimestamp - it.getTimeOffsetMills(eventStartTimestamp)
		}

	override var eventPayment: EventPaymentDetails?
		get() = editableSeries.payment
		set(value) {
			editableSeries.payment = value
		}

	/**
	 * Match info is not kept for series: reads are always null and writes are dropped.
	 */
	override var eventMatchInfo: MatchInfo?
		get() = null
		set(value) {
			// No op
		}

	override var eventPicture: String?
		get() = editableSeries.picture
		set(value) {
			editableSeries.picture = value
		}

	override val isAvailabilityRequest: Boolean
		get() = false

	/**
	 * Hosts are editable only by group admins, and not at all before the group has loaded.
	 */
	override fun testEventHostsEditable(): Boolean =
		group?.isAdmin == true

	override fun testEventTimeEditable(): Boolean =
		true

	/**
	 * Forces the reminder off whenever supportsAutoReminder rejects it, so the disallowed type is
	 * not saved; callers run it after each send time or deadline change.
	 */
	override fun correctAutoReminder() {
		if (!supportsAutoReminder()) {
			editableSeries.autoReminderType = AutoReminderType.DISABLED
		}
	}

	/**
	 * Needs at least 48 hours between send time and deadline, or between send time and start when
	 * there is no deadline. For example, an invite 5 days before and a deadline 2 days before
	 * leave 72 hours (allowed), while a deadline 4 days before leaves 24 hours (refused). It is
	 * never allowed with auto-accept or without an invite time.
	 */
	override fun supportsAutoReminder(): Boolean {
		val currentInviteTime = inviteTime
		if (editableSeries.autoAccept || currentInviteTime == null) {
			return false
		}
		val startTimestamp = eventStartTimestamp
		var videoGapDuration = currentInviteTime.getTimeOffsetMills(startTimestamp)
		val currentDeadline = deadline
		if (currentDeadline != null) {
			val answerDeadlineMills = currentDeadline.getTimeOffsetMills(startTimestamp)
			videoGapDuration -= answerDeadlineMills
		}
		return videoGapDuration >= 48 * DateUtils.HOUR_IN_MILLIS
	}

	/**
	 * Edit mode calls this right away from onCreate; create mode waits for the button tap.
	 */
	private fun showAllSettings() {
		buttonMoreSetting?.visibility = View.GONE
		setMoreSettingsViewVisibility(true)
	}

	/**
	 * Picking the current interval again is a no-op, so it does not mark the form changed.
	 */
	private fun onEventRepeatIntervalChanged(interval: RepeatInterval) {
		if (editableSeries.interval != interval) {
			setHasChanges(true)
			editableSeries.interval = interval
			updateViewRepeatInterval()
			invalidateExtendedFab()
		}
	}

	/**
	 * A missing lastStart compares as 0; a result of 0 or less clears the stop date.
	 */
	private fun onEventStopRepeatingChanged(lastStartTimestamp: Long) {
		if ((editableSeries.lastStart?.toEpochMilliseconds() ?: 0L) != lastStartTimestamp) {
			setHasChanges(true)
			editableSeries.lastStart = if (lastStartTimestamp > 0) {
				Instant.fromEpochMilliseconds(lastStartTimestamp)
			} else {
				null
			}
			updateViewStopRepeating()
			invalidateExtendedFab()
		}
	}

	/**
	 * Runs on every series emission. Once the user has edited anything, refreshes no longer
	 * overwrite the form. Otherwise it rebuilds the editable copy, derives TimeInAdvance values
	 * from its offsets, corrects the reminder, refreshes the views, and only then resets the
	 * change flag.
	 */
	private fun onSeriesLoaded(series: Series, firstStartTimestamp: Long) {
		if (!seriesLoaded) {
			seriesLoaded = true
			showProgress(false)
		}
		if (editableSeries.isChanged) {
			return
		}
		// A first start timestamp of 0 or less is passed as null.
		editableSeries = EditableSeries(series,
			if (firstStartTimestamp > 0) Instant.fromEpochMilliseconds(firstStartTimestamp) else null)
		groupProfilesViewModel.profileIds = editableSeries.hostProfileIds
		initTimeInAdvanceFromEditable()
		correctAutoReminder()
		updateViews()
		invalidateExtendedFab()
		setHasChanges(false)
		setupGroup(editableSeries.groupId)
	}

	/**
	 * editableSeries is assigned before super.onCreate: every overridden event property reads this
	 * lateinit field, which throws if read while still uninitialized.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		// Init editable series
		val recoveredSeries = getLargeData<EditableSeries>(EXTRA_SERIES)
		// A series passed by createCreateIntent is restored from large data; otherwise an empty
		// one is used.
		editableSeries = recoveredSeries ?: EditableSeries()

		// Init group ID
		val groupId = intent.getStringExtra("group_gid")
		// A non-empty group gid extra overrides the group of the recovered series.
		if (!groupId.isNullOrEmpty()) {
			editableSeries.groupId = groupId
		}

		super.onCreate(savedInstanceState)

		repeatView = findViewById<PreferenceView?>(R.id.repeat)
		stopRepeatView = findViewById<PreferenceView?>(R.id.stop_repeating)
		repeatView?.setOnClickListener(this)
		stopRepeatView?.setOnClickListener(this)

		buttonMoreSetting = findViewById(R.id.button_view_more)
		buttonMoreSetting?.setOnClickListener { showAllSettings() }
		// Edit mode: title, ordinal and ask flag come from the intent, data is refreshed, and the
		// form stays behind a progress indicator until onSeriesLoaded.
		if (isEditMode) {
			setTitle(R.string.bellenor_edit_event_title)
			ordinal = intent.getIntExtra(EXTRA_ORDINAL, 0)
			// The first start timestamp is forwarded to onSeriesLoaded; it is 0 when absent.
			val startTimestamp = intent.getLongExtra(EXTRA_START_TIMESTAMP, 0L)
			askBeforeSave = intent.getBooleanExtra(EXTRA_ASK_BEFORE_SAVE, false)
			seriesViewModel.refreshSeries()
			seriesViewModel.refreshPaymentDetails()
			showProgress(true)
			seriesViewModel.series.observeDataStateOnStarted(
				this
			) { series: Series? ->
				if (series != null) {
					onSeriesLoaded(series, startTimestamp)
				}
			}
			// Initial states are skipped and failed states yield null from getOrNull, so only
			// loaded payment details reach onEventPaymentLoaded.
			lifecycleScope.launch {
				seriesViewModel.paymentDetails.collectLatest { state ->
					if (state.isNotInitial()) {
						state.getOrNull()?.let {
							onEventPaymentLoaded(it)
						}
					}
				}
			}

			showAllSettings()
		} else {
			setTitle(R.string.create_repeating_event_navigation_title)
			// Defaults apply only to a fresh series: a start time from DateUtils.defaultTimestamp
			// of now, and a weekly interval.
			if (recoveredSeries == null) {
				editableSeries.startTime =
					Instant.fromEpochMilliseconds(DateUtils.defaultTimestamp(System.currentTimeMillis()))
				editableSeries.interval = RepeatInterval.WEEKLY
			}
			intent.getStringExtra("group_gid")?.let {
				if (it.isNotEmpty()) {
					editableSeries.groupId = it
				}
			}
			// Subgroup and respondent ids are replaced only by non-empty lists, so an empty extra
			// keeps any recovered values.
			getStringList("subgroup_gids")?.let {
				if (it.isNotEmpty()) {
					editableSeries.subgroupIds = it.toSet()
				}
			}
			getStringList("membership_gids")?.let {
				if (it.isNotEmpty()) {
					editableSeries.respondentIds = it.toSet()
				}
			}
			initTimeInAdvanceFromEditable()
			correctAutoReminder()
			updateViews()
			invalidateExtendedFab()
		}
		// In edit mode the group id may still be empty here; onSeriesLoaded calls setupGroup again
		// once the series arrives.
		setupGroup(editableSeries.groupId)
		setHasExtendedFab()
		// Clears the change flag after seeding so that defaults and extras do not count as user
		// edits.
		setHasChanges(false)
	}

	override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
		return if (isCreating) {
			inflateExtendedFab(R.id.content_root_view, R.layout.efab_create)
		} else {
			inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
		}
	}

	/**
	 * Maps the tapped item index. For ASK_ANSWER_NOTIFY, item 0 also clears responses and both
	 * items notify. For ASK_SAVE_NOTIFY, item 0 notifies and item 1 saves only.
	 */
	private fun onUpdateDialogChoice(type: AskType,
	                                 di: DialogInterface, which: Int) {
		di.dismiss()
		var askAnswerAgain = false
		var notifyMember = false
		if (type == AskType.ASK_ANSWER_NOTIFY) {
			askAnswerAgain = which == 0
			notifyMember = true
		} else if (type == AskType.ASK_SAVE_NOTIFY) {
			notifyMember = which == 0
		}
		splitSeries(askAnswerAgain, notifyMember)
	}

	/**
	 * Item order here must match the index mapping in onUpdateDialogChoice; NO_ASK shows no
	 * dialog.
	 */
	private fun showUpdateDialog(type: AskType) {
		val items: Array<CharSequence> = when (type) {
			AskType.ASK_ANSWER_NOTIFY -> arrayOf(
				getString(R.string.bellenor_ask_to_answer_again),
				getString(R.string.bellenor_save_and_notify_recipients),
			)

			AskType.ASK_SAVE_NOTIFY -> arrayOf(
				getString(R.string.bellenor_save_and_notify_recipients),
				getString(R.string.bellenor_save_only),
			)

			else -> {
				return
			}
		}
		MaterialAlertDialogBuilder(this)
			.setItems(items) { dialog, which: Int ->
				onUpdateDialogChoice(type, dialog, which)
			}
			.show()
	}

	/**
	 * Does nothing without a gid, and finishes without a network call when nothing changed.
	 * Otherwise it applies the edit from the stored ordinal under a modal progress indicator and
	 * returns RESULT_OK on success or shows a toast on failure.
	 */
	private fun splitSeries(clearResponses: Boolean, notifyRecipients: Boolean) {
		val gid = seriesGid ?: return
		if (editableSeries.isNotChanged) {
			finish()
			return
		}
		val seriesResult = editableSeries.buildResult()
		withModalProgress {
			SplitSeriesUseCase(
				gid,
				ordinal,
				clearResponses,
				notifyRecipients,
				seriesResult,
			).invoke()
		}
			.onSuccess {
				setResult(Activity.RESULT_OK)
				finish()
			}.onFailure {
				ToastHelper.toastError(it)
			}
	}

	/**
	 * Copies the typed heading and description, validates, and then converts the send and deadline
	 * times to offsets. The conversion must come before buildResult so the saved offsets match the
	 * current start time.
	 */
	override fun onExtendedFabClick() {
		editableSeries.heading = inputHeading
		editableSeries.description = inputDescription
		if (!validateSeries()) {
			return
		}
		syncOffsetsFromTimeInAdvance()

		if (isCreating) {
			// A creator who is not a group admin cannot set hosts, so any chosen hosts are
			// dropped.
			if (!testEventHostsEditable()) {
				editableSeries.hostProfileIds = emptySet()
			}
			val seriesResult = editableSeries.buildResult()
			withModalProgress {
				CreateSeriesUseCase(seriesResult).invoke()
			}.onSuccess {
				setResult(Activity.RESULT_OK)
				finish()
			}.onFailure {
				ToastHelper.toastError(it)
			}
		} else {
			// Edits go straight to splitSeries with no re-answer and no notification unless
			// askType calls for a dialog.
			val askType = askType
			if (askType == AskType.NO_ASK) {
				splitSeries(false, false)
			} else {
				showUpdateDialog(askType)
			}
		}
	}

	override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
		// The fab stays disabled while the series is invalid or a save is in progress, which
		// blocks double submits.
		fab.isEnabled = isValidSeries && !isInModalProgress
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_help, menu)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.help) {
			val intent = Intent(this, RepeatingIntroActivity::class.java)
			startActivity(intent)
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * A missing or invisible group finishes the screen with RESULT_OK; otherwise the group is
	 * cached and the subtitle lists the selected subgroups when any exist.
	 */
	private fun onGroupUpdated(group: MainGroupSummary?) {
		val pureGroup = group?.group
		if (group == null || pureGroup == null || !pureGroup.isVisible) {
			setResult(Activity.RESULT_OK)
			finish()
		} else {
			this.group = pureGroup
			val subgroupIds = editableSeries.subgroupIds
			if (subgroupIds.isEmpty()) {
				setSubtitle(pureGroup.name)
			} else {
				val subgroups = group.subgroups.filter {
					subgroupIds.contains(it.id)
				}
				setSubtitle(GroupNameBuilder(this, pureGroup.name)
					.subgroups(subgroups)
					.build())
			}
			initFromGroup(pureGroup)
			updateViewHosts()
		}
	}

	/**
	 * Always updates the profiles model's group id, but creates the group view model and its
	 * observer only once.
	 */
	private fun setupGroup(groupId: String?) {
		if (!groupId.isNullOrEmpty()) {
			groupProfilesViewModel.groupId = groupId
			if (groupViewModel == null) {
				groupViewModel = GroupViewModel.get(this, groupId)
				groupViewModel?.observeSummary(this, ::onGroupUpdated)
			}
		}
	}

	/**
	 * Builds "<days text>[ <clock prefix>] <time of day>", using the same-day text for 0 days. No
	 * space is put before a prefix that is a colon, and an empty prefix is left out; a null value
	 * shows the none text.
	 */
	private fun getTimeInAdvanceText(timeInAdvance: TimeInAdvance?): String {
		if (timeInAdvance == null) {
			return getString(R.string.general_none)
		}
		val sb = StringBuilder()
		val interval = timeInAdvance.days
		if (interval == 0) {
			sb.append(getString(R.string.general_same_day))
		} else {
			sb.append(resources.getQuantityString(R.plurals.general_time_interval_days_before,
				interval, interval))
		}
		val clockPrefix = getString(R.string.time_clock_prefix)
		if (clockPrefix.isNotEmpty()) {
			if (clockPrefix != ":") {
				sb.append(" ")
			}
			sb.append(clockPrefix)
		}
		sb.append(" ")
		sb.append(timeInAdvance.timeOfDay)
		return sb.toString()
	}

	/**
	 * Warns when the send offset is not larger than the meetup lead time, meaning invitations
	 * would go out at or after the meetup.
	 */
	override fun updateViewSendTime() {
		val currentInviteTime = inviteTime ?: return
		val prior = eventMeetPriorMinutes * 60000L
		val text = getTimeInAdvanceText(currentInviteTime)
		val warning = currentInviteTime.getTimeOffsetMills(eventStartTimestamp) <= prior
		updateViewSendTime(text, warning)
	}

	/**
	 * Runs the deadline checks silently so that only a warning style is shown, not an error text.
	 */
	override fun updateViewDeadline() {
		val text = getTimeInAdvanceText(deadline)
		val warning = !validateDeadline(true)
		updateViewDeadline(text, warning)
	}

	/**
	 * The deadline must come after the send time, before the meetup (or the start when there is no
	 * meetup lead), and not in the past. For example, with a 30-minute meetup lead, a deadline 20
	 * minutes before the start fails with the meetup message. Without a deadline or invite time it
	 * passes.
	 */
	private fun validateDeadline(silent: Boolean): Boolean {
		val currentDeadline = deadline ?: return true
		val currentInviteTime = inviteTime ?: return true
		val startTimestamp = eventStartTimestamp
		val sendTimeMills = currentInviteTime.getTimeOffsetMills(startTimestamp)
		val deadlineMills = currentDeadline.getTimeOffsetMills(startTimestamp)
		if (deadlineMills >= sendTimeMills) {
			if (!silent) {
				showErrorText(getString(R.string.error_event_deadline_prior_to_send_time))
			}
			return false
		}
		val prior = eventMeetPriorMinutes * 60000L
		if (deadlineMills <= prior) {
			if (!silent) {
				showErrorText(
					getString(
						if (prior > 0) {
							R.string.error_event_answer_deadline_later_than_meet_up_time
						} else {
							R.string.error_event_answer_deadline_later_than_start_time
						}
					)
				)
			}
			return false
		}
		val now = System.currentTimeMillis()
		if (startTimestamp - deadlineMills < now) {
			if (!silent) {
				showErrorText(getString(R.string.error_event_deadline_in_past))
			}
			return false
		}
		return true
	}

	/**
	 * The checks run in order and stop at the first failure, so only one error shows at a time;
	 * the heading error is cleared once a heading exists.
	 */
	private fun validateSeries(): Boolean {
		if (!isValidSeries) {
			return false
		}
		if (editableSeries.heading.isEmpty()) {
			setHeadingError(getString(R.string.bellenor_error_missing_heading))
			return false
		}
		setHeadingError(null)
		val eventBeginTs = eventStartTimestamp
		val prior = eventMeetPriorMinutes * 60000L
		val now = System.currentTimeMillis()
		// The meetup moment (start minus meetup lead) must not already be past.
		if (eventBeginTs - prior < now) {
			showErrorText(getString(R.string.error_event_in_past))
			return false
		}
		val stopRepeatingTimestamp = editableSeries.lastStart?.toEpochMilliseconds() ?: 0L
		// A stop date must fall after the first start; 0 means no stop date and is not checked.
		if (stopRepeatingTimestamp > 0 && stopRepeatingTimestamp <= eventBeginTs) {
			showErrorText(getString(R.string.compose_repeating_event_invalid_stop_time_alert))
			return false
		}
		val currentInviteTime = inviteTime
		if (currentInviteTime != null) {
			if (currentInviteTime.getTimeOffsetMills(eventBeginTs) <= prior) {
				showErrorText(
					getString(
						if (prior > 0) {
							R.string.error_event_send_time_later_than_meet_up_time
						} else {
							R.string.error_event_send_time_later_than_start_time
						}
					)
				)
				return false
			}
		}
		if (!validateDeadline(false)) {
			return false
		}
		return true
	}

	/**
	 * Passes a copy to the picker so the current inviteTime is not shared with it.
	 */
	override fun onSendTimeClick() {
		val ti: TimeInAdvance? = inviteTime?.let {
			TimeInAdvance(it)
		}
		val intent = PickTimeInAdvanceActivity.createIntent(this, ti)
		intent.putExtra("title", getString(R.string.compose_event_schedule))
		pickSendTime(intent)
	}

	/**
	 * Marks the form changed even when the picker returned nothing or the same value, but
	 * refreshes dependent state only for a new value.
	 */
	override fun onEventSendTimeChanged(data: Intent?) {
		setHasChanges(true)
		val ti: TimeInAdvance? = if (data != null) {
			IntentCompat.getLargeData(data, "time_in_advance")
		} else {
			null
		}
		if (ti != null && ti != inviteTime) {
			inviteTime = TimeInAdvance(ti)
			syncOffsetsFromTimeInAdvance()
			correctAutoReminder()
			updateViewAutoReminder()
			updateViewSendTime()
			updateViewDeadline()
			invalidateExtendedFab()
		}
	}

	override fun onDeadlineClick() {
		// Proposes 1 day before at 23:55 when no deadline exists; the picker can remove an
		// existing deadline and can cancel only when none is set.
		val ti: TimeInAdvance = this.deadline ?: TimeInAdvance(1, 23, 55)
		val intent = PickTimeInAdvanceActivity.createIntent(this, ti)
		intent.putExtra("title", getString(R.string.compose_bellenor_answer_deadline))
		intent.putExtra("removable", this.deadline != null)
		intent.putExtra("cancelable", this.deadline == null)
		pickDeadline(intent)
	}

	override fun onEventDeadlineChanged(data: Intent?) {
		setHasChanges(true)
		// Null data or a missing extra clears the deadline.
		deadline = if (data != null) {
			IntentCompat.getLargeData(data, "time_in_advance")
		} else {
			null
		}
		syncOffsetsFromTimeInAdvance()
		correctAutoReminder()
		updateViewAutoReminder()
		updateViewDeadline()
		invalidateExtendedFab()
	}

	/**
	 * A positive invite offset is turned back into days and time of day in the user's time zone.
	 * Otherwise it defaults to 3 days before at the start's own clock time, so a 19:30 start gives
	 * 3 days before at 19:30. A deadline exists only for a positive offset.
	 */
	private fun initTimeInAdvanceFromEditable() {
		val eventStartTs = eventStartTimestamp

		val offset = editableSeries.inviteOffset
		inviteTime =
			if (offset > 0) {
				TimeInAdvance(Me.timeZone, eventStartTs, offset)
			} else {
				val instant: Instant = Instant.fromEpochMilliseconds(eventStartTs)
				val localTime = instant.toLocalDateTime(TimeZone.of(Me.timeZone.id))
				TimeInAdvance(3, localTime.hour, localTime.minute)
			}

		deadline = editableSeries.deadlineOffset
			.takeIf { it > 0 }
			?.let {
				TimeInAdvance(Me.timeZone, eventStartTs, it)
			}
	}

	/**
	 * Leaves the invite offset untouched while inviteTime is null, and stores 0 when there is no
	 * deadline.
	 */
	private fun syncOffsetsFromTimeInAdvance() {
		val eventStartTs = eventStartTimestamp
		inviteTime?.let {
			editableSeries.inviteOffset = it.getTimeOffsetSecs(eventStartTs)
		}
		editableSeries.deadlineOffset =
			deadline?.getTimeOffsetSecs(eventStartTs) ?: 0
	}

	/**
	 * The stop date's strike-through depends on the start time, so it is refreshed along with the
	 * other time-dependent views.
	 */
	override fun updateViewTimeRelevant() {
		super.updateViewTimeRelevant()
		updateViewStopRepeating()
	}

	private fun updateViewRepeatInterval() {
		repeatView?.setSummary(
			when (editableSeries.interval) {
				RepeatInterval.WEEKLY -> R.string.compose_repeating_event_repeat_interval_week
				RepeatInterval.BIWEEKLY -> R.string.compose_repeating_event_repeat_interval_two_week
				RepeatInterval.MONTHLY -> R.string.compose_repeating_event_repeat_interval_month
			}
		)
	}

	/**
	 * Strikes the stop date through when it is at or before the start, the same case that
	 * validateSeries rejects.
	 */
	private fun updateViewStopRepeating() {
		val lastStart = editableSeries.lastStart?.toEpochMilliseconds() ?: 0L
		if (lastStart > 0) {
			stopRepeatView?.setSummary(
				DatetimeFormatter.getDefault().formatDate(lastStart, true))
			stopRepeatView?.setSummaryStrikeThrough(
				eventStartTimestamp > 0 && lastStart <= eventStartTimestamp)
		} else {
			stopRepeatView?.setSummary(R.string.general_never)
			stopRepeatView?.setSummaryStrikeThrough(false)
		}
	}

	override fun onUpdateViews() {
		updateViewRepeatInterval()
		updateViewStopRepeating()
	}

	/**
	 * The interval can only be chosen while creating; editing shows an error dialog instead.
	 */
	private fun onRepeatIntervalClick() {
		if (isCreating) {
			repeatIntervalLauncher.launch(
				SelectRepeatIntervalActivity.createIntent(this, editableSeries.interval))
		} else {
			DialogUtils.displayError(
				this,
				R.string.general_repeat,
				R.string.edit_repeating_event_setting_not_allowed_note
			)
		}
	}

	private fun onStopRepeatingClick() {
		val lastStart = editableSeries.lastStart?.toEpochMilliseconds() ?: 0L
		val beginTime = eventStartTimestamp
		val intent = SelectStopRepeatingActivity.createIntent(
			this,
			lastStart,
			beginTime
		)
		stopRepeatingLauncher.launch(intent)
	}

	override fun onClick(v: View) {
		super.onClick(v)
		when (v.id) {
			R.id.repeat -> {
				onRepeatIntervalClick()
			}

			R.id.stop_repeating -> {
				onStopRepeatingClick()
			}
		}
	}

	/**
	 * EXTRA_SERIES_GID, EXTRA_ORDINAL, EXTRA_START_TIMESTAMP and EXTRA_ASK_BEFORE_SAVE are read in
	 * onCreate's edit-mode branch.
	 */
	companion object {

		const val EXTRA_SERIES_GID: String = "series_gid"

		const val EXTRA_ORDINAL: String = "ordinal"
		const val EXTRA_START_TIMESTAMP: String = "start_timestamp"
		const val EXTRA_ASK_BEFORE_SAVE: String = "ask_before_save"

		/**
		 * Large-data key used only between createCreateIntent and onCreate.
		 */
		private const val EXTRA_SERIES = "sdk_series"

		/**
		 * Create an intent to create a new series based on the given editable series.
		 *
		 * @return The intent instance.
		 */
		@JvmStatic
		fun createCreateIntent(context: Context, series: EditableSeries): Intent =
			Intent(context, SeriesEditActivity::class.java).apply {
				putLargeData(EXTRA_SERIES, series)
			}

		/**
		 * Create an intent to create a new series with the given group GID.
		 *
		 * @param groupGid    the group GID.
		 * @param subgroupGids    optional subgroups GIDs.
		 * @param memberGids    optional memberships GIDs.
		 * @return The intent instance.
		 */
		@JvmStatic
		fun createCreateIntent(
			context: Context,
			groupGid: String,
			subgroupGids: ArrayList<String>?,
			memberGids: ArrayList<String>?,
		): Intent =
			Intent(context, SeriesEditActivity::class.java).apply {
				putExtra("group_gid", groupGid)
				subgroupGids?.let {
					IntentCompat.putStringListSmart(this, "subgroup_gids", it)
				}
				memberGids?.let {
					IntentCompat.putStringListSmart(this, "membership_gids", it)
				}
			}

		/**
		 * Create an intent to edit the given series.
		 *
		 * @param seriesGid    the series GID.
		 * @param ordinal    the ordinal of the series.
		 * @param startTimestamp    the first start timestamp of the series.
		 * @param askBeforeSave    whether to ask the user for options before saving the modifications.
		 * @return The intent instance.
		 */
		@JvmStatic
		fun createEditIntent(
			context: Context,
			seriesGid: String,
			ordinal: Int,
			startTimestamp: Long,
			askBeforeSave: Boolean,
		): Intent =
			Intent(context, SeriesEditActivity::class.java).apply {
				putExtra(EXTRA_SERIES_GID, seriesGid)
				putExtra(EXTRA_ORDINAL, ordinal)
				putExtra(EXTRA_START_TIMESTAMP, startTimestamp)
				putExtra(EXTRA_ASK_BEFORE_SAVE, askBeforeSave)
			}
	}
}
