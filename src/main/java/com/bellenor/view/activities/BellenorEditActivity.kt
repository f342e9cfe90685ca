/*
 * Creates or edits a single bellenor (an event or an availability request) held in one
 * EditableBellenor read from the launching Intent. The overridden event properties map the base
 * edit screen's fields onto that object, and the base screen reads and writes through them. On
 * save, the inputs are copied in, validated, and synced with attachments and tasks. A new bellenor
 * then goes to CreateBellenorUseCase. An existing one has askType decide whether to call
 * UpdateBellenorUseCase directly or first let the user choose between clearing responses and
 * notifying. Task and attachment edits run in other screens through activity-result launchers,
 * with currentTaskIndex and currentTemplate remembering what the pending result belongs to.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.GroupActivity
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.domain.config.RemoteConfig
import com.bellenor.sdk.domain.eventbus.UserCreatedBellenorEvent
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.isMatchEvent
import com.bellenor.sdk.domain.model.bellenor.isStartTimePassed
import com.bellenor.sdk.domain.model.bellenor.wasMatchEvent
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.util.GroupNameBuilder
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.TaskTemplatesViewModel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.DatetimeValidator
import com.bellenor.utils.FormatUtils
import com.bellenor.utils.Logger
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.flows.CloneBellenorFlow
import com.bellenor.view.dialogs.SelectTaskTemplateDialog
import com.bellenor.view.dialogs.TimeAndDatePickerDialog
import com.bellenor.view.fragments.BellenorTaskEditFragment
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.AttachmentsUploadView
import com.bellenor.view.widgets.TasksInComposeEventView
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlin.math.min

/**
 * Edit screen for one bellenor. It closes as cancelled when its group becomes hidden or, in edit
 * mode, when the bellenor is gone or deleted.
 */
class BellenorEditActivity : BaseEventEditActivity() {

    /**
     * Chooses which options the save dialog offers. Only askType produces a value, and
     * onExtendedFabClick skips the dialog for the two NO_ASK values.
     */
    enum class AskType {
        ASK_ANSWER_NOTIFY, // ask to answer again, save and notify recipients (save only for availability requests)
        ASK_SAVE_NOTIFY, // save and notify recipients, save only
        ASK_ALL, // ask to answer again, save and notify recipients, save only
        /**
         * Updates without a dialog, notifying recipients but keeping their responses.
         */
        NO_ASK_NOTIFY_YES,
        /**
         * Updates without a dialog, neither clearing responses nor notifying.
         */
        NO_ASK_NOTIFY_NO
    }

    /**
     * These views come from findViewById in onCreate and stay null when the chosen layout lacks
     * them, which is why every use of them is null-safe.
     */
    private var buttonMoreSetting: View? = null
    private var attachmentsView: AttachmentsUploadView? = null
    private var tasksView: TasksInComposeEventView? = null

    /**
     * Set by onGroupUpdated. Until the group summary arrives it is null, so testEventHostsEditable
     * returns false.
     */
    private var group: Group? = null
    /**
     * Built on first use and reused. The templates observer in onCreate pushes new lists into it
     * even while it is open.
     */
    private var taskTemplateDialog: SelectTaskTemplateDialog? = null
    /**
     * Latest templates from the observer. When this is null or empty, onAddTaskClick skips the
     * template dialog.
     */
    private var taskTemplates: List<TaskTemplate>? = null

    /**
     * Absent when creating; createIntent puts it only for an existing Bellenor.
     */
    private val bellenorId by lazy { intent.getStringExtra(
        "bellenor_gid") }
    /**
     * The store key includes the bellenor id, so each bellenor gets its own BellenorViewModel. A new bellenor
     * uses an empty id.
     */
    private val bellenorViewModel: BellenorViewModel by lazy {
        // Every new bellenor uses the same key, "…BellenorViewModel:" followed by nothing.
        val gid = bellenorId.orEmpty()
        // view model keyed by the bellenor id
        val factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a BellenorViewModel bound to this gid.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BellenorViewModel(gid) as T
            }
        }
        // Produces keys such as "<canonical name>:abc" for id abc.
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The lookup returns the instance already in this activity's ViewModelStore when one
        // exists under the key, so the view model outlives configuration changes.
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$gid", BellenorViewModel::class.java]
    }
    /**
     * The single mutable state behind every event property override. buildResult turns it into the
     * create or update request.
     */
    private val editableBellenor: EditableBellenor by lazy {
        // A missing extra yields a blank EditableBellenor, which counts as creating.
        getLargeData<EditableBellenor>(EXTRA_BELLENOR) ?: EditableBellenor()
    }
    /**
     * Working copy of the tasks. Edits land here, and syncTasksToEditable hands the list to
     * editableBellenor just before sending.
     */
    private val editableTasks = mutableListOf<EditableBellenorTask>()

    /**
     * Index in editableTasks of the task open in the task editor, or -1 for a new task.
     * gotoEditTask sets it and applyTaskResult reads it when the result returns.
     */
    private var currentTaskIndex = -1

    /**
     * Template chosen for an assigned task while the assignee picker is open.
     * selectAssigneeLauncher turns it into a task.
     */
    private var currentTemplate: TaskTemplate? = null

    override val isRepeating get() = false

    override val eventType get() = editableBellenor.type

    /**
     * True whenever CloneBellenorFlow finds a non-empty clone source in the launch intent.
     */
    override val isCloning get() = !CloneBellenorFlow.getCloneFrom(intent).isNullOrEmpty()

    /**
     * Either a new entity or a missing id makes this a create, so the EditableBellenor overload of
     * createIntent always creates.
     */
    override val isCreating get() = editableBellenor.isNewEntity || bellenorId.isNullOrEmpty()

    /**
     * Selects the layout, the title and hint strings, the error texts and the extra "save only"
     * option in the save dialog.
     */
    override val isAvailabilityRequest get() = editableBellenor.type == BellenorType.AVAILABILITY

    override val eventGroupId: String get() {
        return editableBellenor.groupId
    }

    /**
     * Empty when the bellenor has no recipients or no subgroups.
     */
    override val eventSubgroupIds: Set<String> get() {
        return editableBellenor.recipients?.subgroupIds ?: emptySet()
    }

    override var eventStartTimestamp: Long
    get() {
        return editableBellenor.startTime.toEpochMilliseconds()
    }
    set(timestamp) {
        // Read before startTime is overwritten, because the end shift needs the old start.
        val oldTime = editableBellenor.startTime.toEpochMilliseconds()
        val oldEndTime = editableBellenor.endTime.toEpochMilliseconds()
        // Moving the start keeps the duration. For example, start 10:00 and end 12:00 moved to a
        // start of 11:00 gives an end of 11:00 − 10:00 + 12:00 = 13:00. The end is left alone when
        // the bellenor is open-ended, has no start yet (0), or has an end before its start.
        if (!editableBellenor.openEnded && oldTime > 0 && oldEndTime >= oldTime) {
            // auto offset end-time by start-time
            editableBellenor.endTime = Instant.fromEpochMilliseconds(timestamp - oldTime + oldEndTime)
        }
        editableBellenor.startTime = Instant.fromEpochMilliseconds(timestamp)
        // A zero-length result becomes open-ended. This happens when the old end equalled the old
        // start, so the shifted end equals the new start.
        if (editableBellenor.startTime == editableBellenor.endTime) {
            editableBellenor.openEnded = true
        }
    }

    override var eventEndTimestamp: Long
    get() {
        // An open-ended bellenor reports its start as its end, so callers see a zero duration
        // rather than a stale endTime.
        return if (editableBellenor.openEnded) {
            eventStartTimestamp
        } else {
            editableBellenor.endTime.toEpochMilliseconds()
        }
    }
    set(timestamp) {
        editableBellenor.endTime = Instant.fromEpochMilliseconds(timestamp)
        // Applies the same zero-length rule as the start setter, e.g. picking an end equal to the
        // start turns on open-ended.
        if (editableBellenor.startTime == editableBellenor.endTime) {
            editableBellenor.openEnded = true
        }
    }

    override var eventLocation
    get() = editableBellenor.location
    set(location) {
        editableBellenor.location = location
    }

    override var eventOpenEnded
    get() = editableBellenor.openEnded
    set(state) {
        editableBellenor.openEnded = state
    }

    override var eventMeetPriorMinutes
    get() = editableBellenor.meetPriorMinutes.toInt()
    set(minutes) {
        editableBellenor.meetPriorMinutes = minutes.toLong()
    }

    override var eventDescription: String?
    get() = editableBellenor.description
    set(description) {
        // A null description is stored as an empty string.
        editableBellenor.description = (description ?: "")
    }

    /**
     * Filled only by the Bellenor overload of createIntent, with the accepted count; otherwise 0.
     */
    override val eventMinLimit: Int get() = intent.getIntExtra(EXTRA_MIN_LIMIT, 0)

    override var eventMaxLimit
    get() = editableBellenor.maxJoin
    set(maxLimit) {
        editableBellenor.maxJoin = maxLimit
    }

    /**
     * Decides how an existing bellenor is saved. Examples: a moved start on a future bellenor
     * gives ASK_ANSWER_NOTIFY; only a moved end on a future bellenor gives ASK_SAVE_NOTIFY; the
     * same end change after the start has passed gives NO_ASK_NOTIFY_NO.
     */
    private val askType: AskType
        get() {
            if (isCreating) {
                return AskType.NO_ASK_NOTIFY_NO
            }
            // A bellenor with an invite time returns here before any change is inspected.
            if (editableBellenor.inviteTime != null) {
                return AskType.NO_ASK_NOTIFY_NO
            }
            // Computed once and reused by every branch below.
            val isStartTimePassed = editableBellenor.isStartTimePassed()

            // default
            var result = if (isStartTimePassed) AskType.NO_ASK_NOTIFY_NO else AskType.ASK_SAVE_NOTIFY

            // A meet-prior change is checked before all other changes and wins over them. After
            // the start has passed, it keeps the default NO_ASK_NOTIFY_NO.
            if (editableBellenor.isMeetPriorMinutesChanged) {
                if (isStartTimePassed) {
                    // can edit, but meet_before will not effect
                } else {
                    result = AskType.ASK_ANSWER_NOTIFY
                }
            } else {
                // A start-time change asks recipients to answer again only while the start is
                // still ahead. End time, open-ended, location, new attachments (empty id), a
                // switch to or from match, and heading or description edits on a non-expired bellenor
                // keep the default.
                if (editableBellenor.isStartTimeChanged) {
                    // if started, can edit, but don't send
                    if (!isStartTimePassed) {
                        result = AskType.ASK_ANSWER_NOTIFY
                    }
                } else if (editableBellenor.isEndTimeChanged || editableBellenor.isOpenEndedChanged || editableBellenor.isLocationChanged) {
                    // neglect changes on end time
                } else if (editableBellenor.isAttachmentsChanged && editableBellenor.attachments.any { it.id.isEmpty() }) {
                    // new attachments
                } else if (editableBellenor.wasMatchEvent() != editableBellenor.isMatchEvent()) {
                    // match change
                } else if (!isExpired() && (editableBellenor.isHeadingChanged || editableBellenor.isDescriptionChanged)) {
                    // heading or description change only when not expired
                } else {
                    // Any other change, such as a heading edit on an expired bellenor, saves
                    // without asking or notifying.
                    return AskType.NO_ASK_NOTIFY_NO
                }
            }
            // Returns the default or the ASK_ANSWER_NOTIFY set by a time change.
            return result
        }

    override var eventVisibility
    get() = editableBellenor.visibility
    set(visibility) {
        editableBellenor.visibility = visibility
    }

    override var eventHostProfileIds: Set<String>
    get() {
        return editableBellenor.hostProfileIds
    }
    set(hostProfileIds) {
        editableBellenor.hostProfileIds = hostProfileIds
    }

    override var eventAutoReminderType
    get() = editableBellenor.autoReminderType
    set(autoRemindType) {
        editableBellenor.autoReminderType = autoRemindType
    }

    override var eventCommentsDisabled
    get() = editableBellenor.commentsDisabled
    set(disable) {
        editableBellenor.commentsDisabled = disable
    }

    override var eventParticipantsHidden
    get() = editableBellenor.participantsHidden
    set(hidden) {
        editableBellenor.participantsHidden = hidden
    }

    override val eventDeadline: Long? get() {
        return editableBellenor.deadline?.toEpochMilliseconds()
    }

    override var eventAutoAccept
    get() = editableBellenor.autoAccept
    set(autoAccept) {
        editableBellenor.autoAccept = autoAccept
    }

    override var eventHeading
    get() = editableBellenor.heading
    set(heading) {
        editableBellenor.heading = heading
    }

    override var eventPayment
    get() = editableBellenor.payment
    set(paymentDetails) {
        editableBellenor.payment = paymentDetails
    }

    override var eventMatchInfo
    get() = editableBellenor.matchInfo
    set(matchInfo) {
        editableBellenor.matchInfo = matchInfo
    }

    /**
     * Null when the current layout has no event_type_radio view.
     */
    override val matchEventTabView: View? get() {
        return findViewById(R.id.event_type_radio)
    }

    override var eventPicture
    get() = editableBellenor.picture
    set(picture) {
        editableBellenor.picture = picture
    }

    /**
     * Both flags come from the Bellenor overload of createIntent. They are false when the screen
     * was launched with an EditableBellenor.
     */
    private fun isRegistered() = intent.getBooleanExtra(EXTRA_REGISTERED, false)

    private fun isExpired() = intent.getBooleanExtra(EXTRA_EXPIRED, false)

    override val contentViewLayoutId: Int get() {
        // Availability requests use their own layout, and every view field above is looked up in
        // whichever layout is chosen here.
        return if (isAvailabilityRequest) R.layout.activity_availability_request_edit else R.layout.activity_bellenor_edit
    }

    override fun testEventTimeEditable(): Boolean {
        // Once attendance is registered, time edits on an existing bellenor are blocked with a
        // warning.
        if (!isCreating && isRegistered()) {
            // The dialog only informs the user. The caller gets false and must not open the time
            // picker.
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.event_attendance_registered_change_time_warning)
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return false
        }
        return true
    }

    override fun testEventHostsEditable(): Boolean {
        // False both for non-admins and while the group is still unknown.
        return group?.isAdmin == true
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Reads "Create" only for a new bellenor without a scheduled invite time.
        if (isCreating && editableBellenor.inviteTime == null) {
            fab.setText(R.string.general_action_create)
        } else {
            fab.setText(R.string.general_action_save)
        }
        // Disabled while a modal request runs, so a second tap cannot start another create or
        // update.
        fab.isEnabled = !isInModalProgress
    }

    override fun onExtendedFabClick() {
        // Heading and description are copied from the inputs first, because validation and change
        // detection read them from editableBellenor.
        editableBellenor.heading = inputHeading
        editableBellenor.description = inputDescription
        if (!validateBellenor()) {
            return
        }
        // Attachments and tasks are copied into editableBellenor before buildResult, or they would be
        // left out.
        onPreSendBellenor()
        // The create path builds the request once and runs it under modal progress. Success opens
        // the new bellenor's page, records analytics, posts UserCreatedBellenorEvent and finishes
        // with RESULT_OK.
        if (isCreating) {
            val result = editableBellenor.buildResult()
            withModalProgress {
                CreateBellenorUseCase(result)()
            }
                .onSuccess { r ->
                    BellenorPageActivity.launchAfterCreate(this@BellenorEditActivity, r)
                    // Match analytics fire only when the created bellenor has match info. The
                    // shirt-colour event fires when either colour is non-empty.
                    r.bellenor.matchInfo?.let {
                        BellenorAnalytics.getInstance().createNewMatchEvent(it.type)
                        if (it.teamColour.isNullOrEmpty().not()
                            || it.opponentColour.isNullOrEmpty().not()) {
                            BellenorAnalytics.getInstance().addTeamShirtColor()
                        }
                    }
                    EventBus.post(UserCreatedBellenorEvent())
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .onFailure {
                    // Every create failure is routed through the max-limit alert helper, which
                    // receives the throwable.
                    Alerts.showBellenorMaxLimitError(this@BellenorEditActivity, it)
                }
        } else {
            // Read once, because askType inspects many change flags and the result drives two
            // branches.
            val questionType = askType
            if (questionType == AskType.NO_ASK_NOTIFY_YES || questionType == AskType.NO_ASK_NOTIFY_NO) {
                // Responses are never cleared on this path, and notify is true only for
                // NO_ASK_NOTIFY_YES.
                doUpdate(false, questionType == AskType.NO_ASK_NOTIFY_YES)
                return
            }
            showUpdateDialog(questionType)
        }
    }

    private fun showUpdateDialog(type: AskType) {

        // Option lists by type. ASK_ANSWER_NOTIFY offers two items, or three for an availability
        // request. ASK_SAVE_NOTIFY offers notify or save only. Every other type offers all three.
        val names: Array<CharSequence> = when(type) {
            AskType.ASK_ANSWER_NOTIFY -> {
                if (isAvailabilityRequest) {
                    arrayOf<CharSequence>(getString(R.string.bellenor_ask_to_answer_again),
                            getString(R.string.bellenor_save_and_notify_recipients),
                            getString(R.string.bellenor_save_only))
                } else {
                    arrayOf<CharSequence>(getString(R.string.bellenor_ask_to_answer_again),
                            getString(R.string.bellenor_save_and_notify_recipients))
                }
            }
            AskType.ASK_SAVE_NOTIFY -> {
                arrayOf<CharSequence>(getString(R.string.bellenor_save_and_notify_recipients),
                        getString(R.string.bellenor_save_only))
            }
            else -> {
                arrayOf<CharSequence>(getString(R.string.bellenor_ask_to_answer_again),
                        getString(R.string.bellenor_save_and_notify_recipients),
                        getString(R.string.bellenor_save_only))
            }
        }

        MaterialAlertDialogBuilder(this)
                .setItems(names) { dialogInterface, which ->
                    // (clear responses, notify recipients) for the selected item
                    val (clearResponse, notify) = when (type) {
                        // Index 0 clears responses and notifies, 1 only notifies, and 2 (offered
                        // only for availability requests) does neither.
                        AskType.ASK_ANSWER_NOTIFY -> (which == 0) to (which != 2)
                        // Index 0 notifies without clearing, and 1 saves only.
                        AskType.ASK_SAVE_NOTIFY -> false to (which == 0)
                        else -> when (which) {
                            0 -> true to true
                            1 -> false to true
                            else -> false to false
                        }
                    }
                    // The update starts before the dialog is dismissed, and the update's own
                    // success handler finishes the screen.
                    doUpdate(clearResponse, notify)
                    dialogInterface.dismiss()
                }
                .show()
    }

    private fun doUpdate(clearResponse: Boolean, notify: Boolean) {
        // Without an id there is nothing to update, so the call returns silently and the screen
        // stays open.
        val bellenorId = bellenorId ?: return
        // An unchanged bellenor closes without a request.
        if (editableBellenor.isNotChanged) {
            finish()
            return
        }
        // send
        val result = editableBellenor.buildResult()
        // On failure only a toast is shown and the screen stays open, so the user can retry with
        // the same edits.
        withModalProgress {
            UpdateBellenorUseCase(bellenorId, result, clearResponse, notify)()
        }
            .onSuccess {
                ToastHelper.toastCheckmark(this@BellenorEditActivity)
                setResult(Activity.RESULT_OK)
                finish()
            }
            .onFailure {
                ToastHelper.toastError(it)
            }

    }

    override fun onUpdateViews() {
        // Refreshes payment and the attachment list from editableBellenor.
        updateViewPayment()
        updateViewAttachments()
    }

    override fun supportsAutoReminder(): Boolean {
        // Auto reminders are offered only when auto-accept is off and the reply window is at least
        // 48 hours. The window runs from the invite time, or from now, to the earlier of the start
        // and the deadline.
        var autoAccept = editableBellenor.autoAccept
        if (autoAccept.not()) {
            var when1 = editableBellenor.startTime.toEpochMilliseconds()
            editableBellenor.deadline?.let {
                when1 = min(when1, it.toEpochMilliseconds())
            }
            editableBellenor.inviteTime?.let {
                when1 -= it.toEpochMilliseconds()
            } ?: run {
                when1 -= System.currentTimeMillis()
            }
            // Example: start in 72 h, deadline in 30 h and no invite time give a 30 h window. That
            // is under 48 h, so autoAccept becomes true and the method returns false.
            autoAccept = when1 < 48L * DateUtils.HOUR_IN_MILLIS
        }
        return autoAccept.not()
    }

    override fun correctAutoReminder() {
        // Only ever turns the reminder off. It never restores a reminder when the window grows
        // again.
        if (!supportsAutoReminder()) {
            // auto edit
            editableBellenor.autoReminderType = AutoReminderType.DISABLED
        }
    }

    override fun updateViewDeadline() {
        val deadline = editableBellenor.deadline?.toEpochMilliseconds()
        val text = deadline?.let { DatetimeFormatter.getDefault().formatDateAndTime(it, true) }
        val sendTime = editableBellenor.inviteTime?.toEpochMilliseconds()
        // Long arithmetic, because meetPriorMinutes is a Long; 30 minutes gives 1,800,000 ms.
        val meetPriorMs = editableBellenor.meetPriorMinutes * 60 * 1000
        // The error flag is raised only for a set deadline that fails the silent checks of
        // validateDeadline.
        updateViewDeadline(text, deadline != null && !isValidDeadline(deadline, eventStartTimestamp, sendTime, meetPriorMs))
    }

    override fun onDeadlineClick() {
        val startTime = eventStartTimestamp
        val sendTime = editableBellenor.inviteTime?.toEpochMilliseconds() ?: 0L
        // The earliest selectable deadline is the later of now and the invite time. With no invite
        // time, sendTime is 0 and now wins.
        val minTimestamp = System.currentTimeMillis().let { if (sendTime < it) it else sendTime }
        // An existing deadline is reopened as is. Otherwise the DateUtils default is passed
        // through DatetimeValidator with the min and start bounds.
        val defaultTimestamp = editableBellenor.deadline?.toEpochMilliseconds() ?: DatetimeValidator.getValidEventTimestamp(
                minTimestamp, startTime, DateUtils.defaultTimestamp(System.currentTimeMillis(), 1, 23, 55)
        )
        // The picker is bounded between minTimestamp and the start. Picking passes the timestamp
        // in an Intent extra, and removing passes null.
        TimeAndDatePickerDialog.createForEvent(this, object: TimeAndDatePickerDialog.OnDateTimeSetListener {
            override fun onDateTimeSet(timestamp: Long, year: Int, monthOfYear: Int, dayOfMonth: Int, hh: Int, mm: Int) {
                onEventDeadlineChanged(Intent().apply {
                    putExtra(EXTRA_DEADLINE, timestamp)
                })
            }

            override fun onRemoveDateTime() {
                onEventDeadlineChanged(null)
            }

        }, defaultTimestamp, minTimestamp, startTime, DateFormat.is24HourFormat(this), true)
            .show()
    }

    /**
     * Marked as changed before editableBellenor is touched, so the edit counts even if a view
     * refresh below throws.
     */
    override fun onEventDeadlineChanged(data: Intent?) {
        setHasChanges(true)
        // Null data clears the deadline. A non-null Intent without the extra yields the default 0
        // as an instant.
        val deadline = data?.getLongExtra(EXTRA_DEADLINE, 0)?.let { Instant.fromEpochMilliseconds(it) }
        editableBellenor.deadline = deadline
        // The reminder is corrected before the views refresh, because a new deadline can shrink
        // the reply window below 48 hours.
        correctAutoReminder()
        updateViewAutoReminder()
        updateViewDeadline()
        invalidateExtendedFab()
    }

    override fun updateViewSendTime() {
        // When editing a bellenor with no invite time the row is hidden; otherwise it is shown.
        if (!isCreating && editableBellenor.inviteTime == null) {
            setViewSendTimeVisible(false)
            return
        } else {
            setViewSendTimeVisible(true)
        }
        val sendTime = editableBellenor.inviteTime
        // Without an invite time, the row reads "immediately".
        val text = sendTime?.let { DatetimeFormatter.getDefault().formatDateAndTime(it.toEpochMilliseconds(), true) }
                ?: getString(R.string.general_immediately)
        // The value is in milliseconds despite its name, matching what isValidInviteTime expects.
        val meetPriorMinutes = editableBellenor.meetPriorMinutes * 60 * 1000L
        updateViewSendTime(text, !isValidInviteTime(sendTime?.toEpochMilliseconds(), eventStartTimestamp, meetPriorMinutes))
    }

    override fun onSendTimeClick() {
        val intent = Intent(this, SelectSendTimeActivity::class.java)
        // The start is always passed. The current send time goes in as "timestamp" only when one
        // is set.
        intent.putExtra("start_timestamp", eventStartTimestamp)
        editableBellenor.inviteTime?.let {
            intent.putExtra("timestamp", it.toEpochMilliseconds())
        }
        pickSendTime(intent)
    }

    override fun onEventSendTimeChanged(data: Intent?) {
        setHasChanges(true)
        // Null data, or no result from SelectSendTimeActivity.getResult, clears the invite time.
        val sendTime = data?.let { SelectSendTimeActivity.getResult(it) }
                ?.let { Instant.fromEpochMilliseconds(it) }
        editableBellenor.inviteTime = sendTime
        // A send time moves the start of the reply window and bounds the deadline, so the
        // reminder, send-time row and deadline row are all refreshed.
        correctAutoReminder()
        updateViewAutoReminder()
        updateViewSendTime()
        updateViewDeadline()
        invalidateExtendedFab()
    }

    override fun onClick(v: View) {
        // Only the add-attachment button is handled here, and every click also reaches the base
        // class first.
        super.onClick(v)
        when (v.id) {
            R.id.button_add_attachment -> onAddAttachmentClick()
        }
    }

    /**
     * Tasks are copied from the bellenor before the views are built. Templates arrive asynchronously
     * and refresh both the cached list and an open dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tasks are copied before updateTasksView below runs, so the tasks view starts with the
        // bellenor's tasks.
        initTasksList(editableBellenor)

        val tasks = TaskTemplatesViewModel.get(this, editableBellenor.groupId)
        tasks.observeTemplates(this) {
            taskTemplateDialog?.data = it
            taskTemplates = it
        }
        // Requests templates. The observer above stores them and updates the dialog if it is open.
        tasks.refresh()

        val isForAvailabilityRequest = editableBellenor.availabilityRequestId
        // The note is shown only when creating an event (not an availability request) that carries
        // an availability request id.
        setCreateEventFromARNoteVisible(
                !isAvailabilityRequest && isCreating && !isForAvailabilityRequest.isNullOrEmpty()
        )
        buttonMoreSetting = findViewById(R.id.button_view_more)
        buttonMoreSetting?.setOnClickListener {
            showAllSettings()
        }

        attachmentsView = findViewById(R.id.attachments)
        attachmentsView?.setLifecycleOwner(this)
        // The group id is handed to the attachments view before any attachment is added.
        attachmentsView?.groupGid = eventGroupId
        setOnClickListener(R.id.button_add_attachment, this)

        tasksView = findViewById(R.id.tasks)
        tasksView?.callback = object : TasksInComposeEventView.Callback {
            override fun onNewTaskClick() {
                this@BellenorEditActivity.onAddTaskClick()
            }

            override fun onTaskClick(position: Int, task: EditableBellenorTask) {
                gotoEditTask(task)
            }
        }
        updateTasksView()

        // Without a group id no summary is observed, so group stays null and hosts stay
        // non-editable.
        if (editableBellenor.groupId.isNotEmpty()) {
            GroupViewModel.get(this, editableBellenor.groupId)
                .observeSummary(this) {
                    onGroupUpdated(it)
                }
        }
        // In edit mode, the screen closes as cancelled once the bellenor is gone or deleted.
        if (isEditMode()) {
            bellenorViewModel.bellenor.observeDataStateOnStarted(this) {
                if (it == null || it.isDeleted) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            // Payment details are collected only in edit mode. The initial state and null values
            // are ignored, so onEventPaymentLoaded sees only loaded details.
            lifecycleScope.launch {
                bellenorViewModel.paymentDetails.collectLatest { dataState ->
                    if (dataState.isNotInitial()) {
                        dataState.getOrNull()?.let {
                            onEventPaymentLoaded(it)
                        }
                    }
                }
            }
        }

        if (editableBellenor.availabilityRequestId.isNullOrEmpty()) {
            setSubtitle(editableBellenor.heading)
        }
        // The title depends on isAvailabilityRequest and isCreating, both of which are fixed by
        // the intent at this point.
        updateTitle()
        updateHeadingHint()
        updateViews()
        // Editing shows every setting at once. Creating keeps the extra settings behind the "view
        // more" button.
        if (isCreating.not()) {
            showAllSettings()
        }
        setHasExtendedFab()
        // Cleared last, after every setup step above has run.
        setHasChanges(false)
    }

    private fun onGroupUpdated(summary: MainGroupSummary?) {
        val group = summary?.group
        // A missing summary or group, or a group that is no longer visible, ends the screen as
        // cancelled.
        if (summary == null || group == null || group.isVisible.not()) {
            // hide or leave group, exit
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        this.group = group

        // Subtitle is set only when the bellenor is not linked to an availability request, as in
        // onCreate.
        if (editableBellenor.availabilityRequestId.isNullOrEmpty()) {
            val subgroupIds = editableBellenor.recipients?.subgroupIds.orEmpty()
            if (subgroupIds.isEmpty()) {
                setSubtitle(group.name)
            } else {
                val subgroups = summary.subgroups.filter { subgroupIds.contains(it.id) }
                setSubtitle(GroupNameBuilder(this, group.name).subgroups(subgroups).build())
            }
        }
        // The name is taken from the current subgroup recipients, so it follows recipient changes
        // on each summary update.
        val currentHomeTeamName = matchHomeTeamName(summary)
        setGroupNameToTitleView(currentHomeTeamName)
        setGroupActivityToTitleView(group.activity)
        // The match setup below runs only when initFromGroup returns true.
        if (initFromGroup(group)) {
            val isMatchAvailable = trySetMatchEventEnable(group)
            if (isMatchAvailable) {
                if (eventMatchInfo == null) {
                    // Default home match info is filled only for a new, non-cloned bellenor that has
                    // none yet.
                    if (isCreating && !isCloning) {
                        // The home side is the current group or subgroup name, and the opponent
                        // starts empty. validateBellenor will require it before saving.
                        eventMatchInfo = MatchInfo(
                            MatchType.HOME,
                            currentHomeTeamName,
                            ""
                        )
                        updateViewMatchInfo()
                    }
                }
                // Re-applies the match layout of time and place when the match tab is already
                // selected.
                if (isMatchTabSelected()) {
                    updateTimeAndPlaceViewByIsMatch(true)
                }
            }
        }
        updateViewHosts()
    }

    private fun matchHomeTeamName(summary: MainGroupSummary): String {
        val currentGroupName = summary.name
        val subgroupIds = editableBellenor.recipients?.subgroupIds
        // Only exactly one subgroup recipient gives a subgroup name. Zero or several recipients
        // use the group name.
        if (subgroupIds.isNullOrEmpty() || subgroupIds.size != 1) {
            return currentGroupName
        }
        val subgroup = summary.subgroups.find { it.id == subgroupIds.first() }
        // Falls back to the group name when the subgroup is missing from the summary.
        return subgroup?.name ?: currentGroupName
    }

    private fun initTasksList(bellenor: EditableBellenor?) {
        // Cleared first, so a repeated call does not duplicate tasks.
        editableTasks.clear()
        bellenor?.tasks?.let {
            editableTasks.addAll(it)
        }
    }

    /**
     * Checks only the id, whereas isCreating is also true for a new entity. A new entity that
     * carries an id is therefore both creating and in edit mode.
     */
    private fun isEditMode() = !bellenorId.isNullOrEmpty()

    private fun showAllSettings() {
        buttonMoreSetting?.visibility = View.GONE
        setMoreSettingsViewVisibility(true)
    }

    private fun showSelectTaskTemplateDialog() {
        // The dialog and its callback are built once and reused. data is refreshed on every show,
        // in case templates changed.
        if (taskTemplateDialog == null) {
            taskTemplateDialog = SelectTaskTemplateDialog(this, object : SelectTaskTemplateDialog.Callback {
                override fun onNewTaskClick() {
                    this@BellenorEditActivity.gotoEditTask(null)
                }

                override fun onOpenTaskTemplateSelected(template: TaskTemplate) {
                    // Open templates become tasks immediately, without an assignee step.
                    addTask(createTaskFromTemplate(template))
                }

                override fun onAssignedTaskTemplateSelected(template: TaskTemplate) {
                    // Stored before the picker launches, because selectAssigneeLauncher receives
                    // only the result intent.
                    currentTemplate = template
                    selectAssigneeLauncher.launch(SelectBellenorTaskAssigneesActivity.createIntent(
                            this@BellenorEditActivity,
                            editableBellenor.groupId,
                            SelectBellenorTaskAssigneesActivity.EnterFrom.NEW_TASK,
                            template.name,
                            null, null))
                }
            })
        }
        taskTemplateDialog?.data = taskTemplates
        taskTemplateDialog?.show()
    }

    private val composeTaskLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r: ActivityResult ->
        r.data?.takeIf { r.resultCode == Activity.RESULT_OK }?.let { data ->
            data.getLargeData<EditableBellenorTask>("edited_bellenor_task")?.let {
                applyTaskResult(it)
            }
        }
    }

    private val selectAssigneeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r: ActivityResult ->
                r.data?.takeIf { r.resultCode == Activity.RESULT_OK }?.let { data ->
                    currentTemplate?.let { template ->
                        val membersIds =
                                data.getStringListSmart("selected_member_gids")
                                        ?.toSet()
                        val profileIds =
                                data.getLargeData<Set<ProfileReference>>("selected_profiles")
                        addTask(createTaskFromTemplate(template, membersIds, profileIds))
                    }
                }
            }

    private fun createTaskFromTemplate(
            template: TaskTemplate,
            assignmentMemberIds: Set<String>? = null,
            assignmentProfiles: Set<ProfileReference>? = null): EditableBellenorTask {
        // Copies the template fields. The assignment sets are null for open templates.
        return EditableBellenorTask(
                taskType = template.type,
                name = template.name, description = template.description,
                adultsOnly = template.isAdultsOnly,
                limitCount = template.limitCount,
                newAssignmentMemberIds = assignmentMemberIds,
                newAssignmentProfiles = assignmentProfiles
        )
    }

    private fun gotoEditTask(task: EditableBellenorTask?) {
        // Searches by identity (===), so of two tasks with equal content the one actually tapped
        // is found. A new task, or one not in the list, gives -1.
        currentTaskIndex = task?.let { current ->
            editableTasks.indexOfFirst { it === current }
        } ?: -1

        val builder = BellenorTaskEditFragment.InstanceBuilder(bellenorViewModel.bellenorId,
                editableBellenor.heading, editableBellenor.groupId)
        task?.let {
            builder.task(it)
        }
        val fragment = builder.task(task)
                .setDuplicating(false)
                .setSaveDirectly(false)
                .build()
        // The edited task comes back through composeTaskLauncher, which applies it using
        // currentTaskIndex.
        composeTaskLauncher.launch(
                FragmentContainerActivity.createIntent(this@BellenorEditActivity,
                fragment, null))
    }

    private fun applyTaskResult(edited: EditableBellenorTask) {
        val index = currentTaskIndex

        // A new task that comes back marked delete is discarded.
        if (index < 0) {
            if (!edited.delete) {
                // new, add
                addTask(edited)
            }
            return
        }

        // The bounds check skips the result when the index no longer fits the list.
        if (index >= 0 && index < editableTasks.size) {
            val task = editableTasks[index]
            if (edited.delete) {
                // Tasks that already have an id on an existing bellenor stay in the list flagged
                // delete, so the removal is sent with the update. Unsaved tasks are simply
                // dropped.
                if (isCreating.not() && !task.id.isNullOrEmpty()) {
                    editableTasks[index] = task.copy(delete = true)
                } else {
                    editableTasks.removeAt(index)
                }
            } else {
                // A normal edit replaces the task in place, keeping its position.
                editableTasks[index] = edited
            }
            updateTasksView()
        }
    }

    private fun onAttachmentPicked(fileSummary: FileSummary) {
        // A validated file goes on to the title screen, and its result is added through
        // attachmentTitleLauncher.
        attachmentTitleLauncher.launch(
                BellenorAttachmentEditActivity.createIntent(this, fileSummary))
    }

    private val attachmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r: ActivityResult ->
        if (r.resultCode == Activity.RESULT_OK) {
            // Only a result with a content Uri is checked, and only a summary that passes
            // validation continues.
            r.data?.data?.let { data ->
                validateAttachment(data)?.let {
                    onAttachmentPicked(it)
                }
            }
        }
    }
    private val attachmentTitleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r: ActivityResult ->
        r.data?.takeIf { r.resultCode == Activity.RESULT_OK }?.let {
            // Adds the attachment to the view only. onPreSendBellenor copies it into
            // editableBellenor when saving.
            BellenorAttachmentEditActivity.getResult(it)?.let { attachment ->
                attachmentsView?.addAttachment(attachment, UploadUsage.EVENT_ATTACHMENT, UploadContext.GROUP)
            }
        }
    }

    private fun validateAttachment(uri: Uri): FileSummary? {
        // Returns null on an unreadable Uri, an unsupported MIME type or a file over the remote
        // limit, showing an error for the last two.
        val summary = FileSummary.load(this, uri) ?: return null
        if (!AttachmentType.supportsMimeType(summary.mimeType)) {
            Logger.logw(TAG, "mime type: " + summary.mimeType)
            DialogUtils.displayError(this, null,
                    getString(R.string.attachment_unsupported_type_alert_description), null)
            return null
        }
        val fileSize = summary.fileSize
        // The comparison is strict, so a file exactly at RemoteConfig.maxFileUploadSize is
        // accepted.
        if (fileSize > RemoteConfig.maxFileUploadSize) {
            DialogUtils.displayError(this, null,
                    getString(R.string.attachment_too_big_alert,
                            StringUtils.notNull(summary.filename),
                            FormatUtils.formatFileSize(RemoteConfig.maxFileUploadSize)), null)
            return null
        }
        return summary
    }

    private fun updateViewAttachments() {
        val attachmentsView = attachmentsView ?: return
        // Change notifications are off while the list is rebuilt from editableBellenor, and a
        // single notify follows at the end.
        attachmentsView.setNotifyOnChanges(false)
        attachmentsView.clearAttachments()
        for (attachment in editableBellenor.attachments) {
            attachmentsView.addAttachment(attachment, UploadUsage.EVENT_ATTACHMENT, UploadContext.GROUP)
        }
        attachmentsView.notifyAttachmentsChanged()
    }

    private fun onAddAttachmentClick() {
        // Any ActivityNotFoundException from building or launching the picker is caught and shown
        // as a toast.
        try {
            val intent = IntentHelper.createFilePickerIntent(
                    getString(R.string.bellenor_action_import_file_from))
            attachmentLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.toastText(R.string.error_file_explorer_not_installed)
        }
    }

    private fun onAddTaskClick() {
        // With templates available the template dialog opens, and it offers a new blank task too.
        if (taskTemplates.isNullOrEmpty().not()) {
            showSelectTaskTemplateDialog()
        } else {
            // open edit task window
            gotoEditTask(null)
        }
    }

    private fun addTask(task: EditableBellenorTask) {
        // Adds to the working list and redraws. editableBellenor gets the list only at save time.
        editableTasks.add(task)
        updateTasksView()
    }

    private fun updateTasksView() {
        tasksView?.update(editableTasks)
    }

    private fun onPreSendBellenor() {
        // Attachments are read from the view in index order and null entries are skipped. When the
        // view is absent, editableBellenor keeps its attachments.
        attachmentsView?.let { attachmentsView ->
            val attachments = mutableListOf<Attachment>()
            for (i in 0 until attachmentsView.getAttachmentsCount()) {
                attachmentsView.getAttachment(i)?.let { attachments.add(it) }
            }
            editableBellenor.attachments = attachments
        }
        syncTasksToEditable()
        editableBellenor.matchInfo?.let {
            editableBellenor.matchInfo = it
        }
    }

    private fun syncTasksToEditable() {
        // Hands the working list to editableBellenor, so the deleted-flagged tasks from
        // applyTaskResult are included.
        editableBellenor.tasks = this@BellenorEditActivity.editableTasks
    }

    private fun trySetMatchEventEnable(group: Group): Boolean {
        // Availability requests never allow match mode. A new bellenor, or one without match info,
        // follows the group's activity. An existing match bellenor always keeps match mode.
        return if (isAvailabilityRequest) {
            setMatchEventEnabled(false)
            false
        } else if (isCreating || editableBellenor.matchInfo == null) {
            if (GroupActivity.isMatchEnabled(group.activity)) {
                setMatchEventEnabled(true)
                true
            } else {
                setMatchEventEnabled(false)
                false
            }
        } else {
            setMatchEventEnabled(true)
            true
        }
    }

    private fun updateTitle() {
        if (isAvailabilityRequest) {
            setTitle(if (isCreating) R.string.create_ar_navigation_title else R.string.edit_ar_navigation_title)
            // Analytics
            if (!isCreating) {
                BellenorAnalytics.getInstance().showedEditAvailabilityRequest()
            }
        } else {
            if (isCreating) {
                setTitle(R.string.create_single_event_navigation_title)
            } else {
                setTitle(R.string.bellenor_edit_event_title)
                // Logs whether the bellenor is a match and whether its start is already past.
                BellenorAnalytics.getInstance().showedEditBellenor(editableBellenor.matchInfo != null,
                        System.currentTimeMillis() > editableBellenor.startTime.toEpochMilliseconds()
                )
            }
        }
    }

    private fun updateHeadingHint() {
        val hintRes = if (isAvailabilityRequest) R.string.compose_ar_hint_ar_title else R.string.general_title
        setHeadingHint(hintRes)
    }

    private fun validateBellenor(): Boolean {
        // A heading is required only without match info. A match instead needs both team names.
        if (editableBellenor.matchInfo == null && editableBellenor.heading.isEmpty()) {
            setHeadingError(getString(if (isAvailabilityRequest) R.string.error_ar_missing_heading else R.string.bellenor_error_missing_heading))
            return false
        }
        editableBellenor.matchInfo?.let {
            val errorText = getString(R.string.match_event_error_team_name_required)
            if (it.teamName.isEmpty()) {
                setMatchTeamError(MatchType.HOME, errorText)
                return false
            }
            if (it.opponentName.isEmpty()) {
                setMatchTeamError(MatchType.AWAY, errorText)
                return false
            }
        }
        setHeadingError(null)

        // For a bounded bellenor the end must be strictly after the start, so an equal end fails
        // here.
        if (!editableBellenor.openEnded && eventEndTimestamp <= eventStartTimestamp) {
            showErrorText(getString(R.string.error_event_end_time_earlier_than_start_time))
            return false
        }
        val meetPriorTime = editableBellenor.meetPriorMinutes * 60 * 1000L
        // The cutoff is the meet-up time. For example, a 18:00 start with 30 minutes meet-prior
        // meets at 17:30, so creating it at 17:40 fails.
        val timePassedForStart = eventStartTimestamp - meetPriorTime < System.currentTimeMillis()

        if (isCreating && timePassedForStart) {
            val errorText = getString(if (isAvailabilityRequest) R.string.error_ar_in_past else R.string.error_event_in_past)
            showErrorText(errorText)
            // An existing bellenor already past its meet-up can still be saved, as long as neither
            // the start nor meet-prior was edited.
            return false
        } else if (!isCreating && timePassedForStart) {
            // created before
            if (editableBellenor.isStartTimeChanged || editableBellenor.isMeetPriorMinutesChanged) {
                // time changed, and start time is passed, error!
                val errorText = getString(if (isAvailabilityRequest) R.string.error_ar_in_past else R.string.error_event_in_past)
                showErrorText(errorText)
                return false
            }
        }

        // other checks
        val sendTime = editableBellenor.inviteTime?.toEpochMilliseconds()
        val deadline = editableBellenor.deadline?.toEpochMilliseconds()
        // Both checks run loudly, showing the first error they find.
        if (!validateInviteTime(sendTime, eventStartTimestamp, meetPriorTime, false)) {
            return false
        }
        if (!validateDeadline(deadline, eventStartTimestamp, sendTime, meetPriorTime, false)) {
            return false
        }

        // Counts attachments that have no remote URL yet. Failed uploads are reported before ones
        // still in progress, and either blocks saving.
        attachmentsView?.let {
            var faildAttachments = 0
            var processingAttachments = 0
            for (i in 0 until it.getAttachmentsCount()) {
                it.getAttachmentItemView(i)?.let { attachmentView ->
                    val uploaded = attachmentView.remoteUrl.isNullOrEmpty().not()
                    if (!uploaded) {
                        if (attachmentView.isUploadingFailed) {
                            faildAttachments++
                        } else {
                            processingAttachments++
                        }
                    }
                }
            }
            if (faildAttachments > 0) {
                // attachment upload failed!
                val errorText = resources.getQuantityString(R.plurals.x_attachments_not_uploaded, faildAttachments, faildAttachments)
                showErrorText(errorText)
                return false
            }
            if (processingAttachments > 0) {
                // attachments still uploading
                val errorText = resources.getQuantityString(R.plurals.x_attachments_uploading, processingAttachments, processingAttachments)
                showErrorText(errorText)
                return false
            }
        }
        return true
    }

    private fun isValidInviteTime(sendTime: Long?, startTime: Long, meetPriorTime: Long): Boolean {
        // Silent form, used for the row error flag without showing text.
        return validateInviteTime(sendTime, startTime, meetPriorTime, true)
    }

    private fun validateInviteTime(sendTime: Long?, startTime: Long, meetPriorTime: Long, silent: Boolean): Boolean {
        // No send time means sending immediately, which is always valid.
        if (sendTime == null) {
            return true
        }
        var valid = true
        var errorText: String? = null
        // With a meet-prior time the send time must be before the meet-up, otherwise before the
        // start. For example, a 17:45 send for an 18:00 start with 30 minutes meet-prior fails the
        // first check.
        if (meetPriorTime > 0 && sendTime >= (startTime - meetPriorTime)) {

            errorText = if (silent) {
                null
            } else {
                getString(if (isAvailabilityRequest) R.string.error_ar_send_time_later_than_meet_up_time else R.string.error_event_send_time_later_than_meet_up_time)
            }
            valid = false
        } else if (sendTime >= startTime) {
            errorText = if (silent) {
                null
            } else {
                getString(if (isAvailabilityRequest) R.string.error_ar_send_time_later_than_start_time else R.string.error_event_send_time_later_than_start_time)
            }
            valid = false
        }
        // In silent mode errorText stays null, so nothing is shown.
        if (errorText != null) {
            showErrorText(errorText)
        }
        return valid
    }

    private fun isValidDeadline(deadline: Long, startTime: Long, sendTime: Long?, meetPriorTime: Long): Boolean {
        // Silent form, used by updateViewDeadline.
        return validateDeadline(deadline, startTime, sendTime, meetPriorTime, true)
    }

    private fun validateDeadline(deadline: Long?, startTime: Long, sendTime: Long?, meetPriorTime: Long, silent: Boolean): Boolean {
        if (deadline == null) {
            return true
        }
        var valid = true
        var errorText: String? = null
        // Checked in order: before the meet-up or start, after the send time, and, only when
        // creating, not in the past. An existing bellenor keeps a deadline that has since passed.
        if (meetPriorTime > 0 && deadline >= (startTime - meetPriorTime)) {
            errorText = if (silent) {
                null
            } else {
                getString(if (isAvailabilityRequest) R.string.error_ar_answer_deadline_later_than_meet_up_time else R.string.error_event_answer_deadline_later_than_meet_up_time)
            }
            valid = false
        } else if (deadline >= startTime) {
            errorText = if (silent) {
                null
            } else {
                getString(if (isAvailabilityRequest) R.string.error_ar_answer_deadline_later_than_start_time else R.string.error_event_answer_deadline_later_than_start_time)
            }
            valid = false
        } else if (sendTime != null && deadline <= sendTime) {
            errorText = if (silent) {
                null
            } else {
                getString(R.string.error_event_answer_deadline_earlier_than_send_time)
            }
            valid = false
        } else if (deadline < System.currentTimeMillis() && isCreating) {
            errorText = if (silent) {
                null
            } else {
                getString(R.string.error_event_deadline_in_past)
            }
            valid = false
        }
        if (errorText != null) {
            showErrorText(errorText)
        }
        return valid
    }

    companion object {
        /**
         * Tag passed to Logger.
         */
        private const val TAG = "BellenorEditActivity"
        /**
         * Key under which the EditableBellenor is stored with putLargeData and read with
         * getLargeData.
         */
        private const val EXTRA_BELLENOR = "sdk_bellenor"

        private const val EXTRA_REGISTERED = "registered"
        private const val EXTRA_EXPIRED = "expired"
        private const val EXTRA_DEADLINE = "deadline"

        private const val EXTRA_MIN_LIMIT = "min_limit"

        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor?): Intent {
            val intent = Intent(context, BellenorEditActivity::class.java)
            bellenor?.let {
                intent.putExtra("bellenor_gid", it.id)
                intent.putLargeData(EXTRA_BELLENOR, EditableBellenor(it))
                intent.putExtra(EXTRA_REGISTERED, it.isRegistered)
                intent.putExtra(EXTRA_EXPIRED, it.isExpired)
                intent.putExtra(EXTRA_MIN_LIMIT, it.totalAcceptedCount)
            }
            return intent
        }

        @JvmStatic
        fun createIntent(context: Context, bellenor: EditableBellenor?): Intent {
            val intent = Intent(context, BellenorEditActivity::class.java)
            bellenor?.let {
                intent.putLargeData(EXTRA_BELLENOR, it)
            }
            return intent
        }
    }
}
