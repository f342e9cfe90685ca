/*
 * Shows one list item for a bellenor: its response or attendance counts, a hosts summary line and
 * a row of action buttons, and turns taps into dialogs, activity launches or compose routes.
 * bindBellenor stores the model and calls notifyChanged, and onBindViewHolder then stores the
 * binding and runs each update step in a fixed order. It ends with updateLayout, which hides the
 * button row and the divider when nothing above them is visible. bindChatAgeEligibility can arrive
 * before or after binding, and it refreshes only the message-host button and the layout through
 * the stored binding. Click listeners are set once and read the bellenor field when tapped.
 */
package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageResponsesBinding
import com.bellenor.utils.DateUtils
import com.bellenor.view.actions.BellenorSendReminderAction
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.MessageBellenorInviteesFlow1Activity
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity
import com.bellenor.view.activities.SelectMemberToRequestPaymentActivity
import com.bellenor.view.activities.BellenorHostsActivity
import com.bellenor.view.activities.WriteBellenorMessageActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.HelpCenter

/**
 * Adapter for a single item showing a bellenor's response counts and its action buttons. It keeps the
 * last bound bellenor and binding so later updates can restyle the view without a full rebind.
 */
class BellenorPageResponsesAdapter(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>?,
    private val inflater: LayoutInflater,
) : BaseSingleViewAdapter<ViewBindingHolder<BellenorPageResponsesBinding>>(false) {
    /**
     * Latest model from bindBellenor. Every click handler and update step reads it and does
     * nothing while it is null.
     */
    private var bellenor: Bellenor? = null
    /**
     * Set only in onBindViewHolder. Methods without a binding parameter reach the views through it
     * and return early while it is null.
     */
    private var binding: BellenorPageResponsesBinding? = null
    /**
     * Stays null until bindChatAgeEligibility runs. While it is null and the group lacks
     * canChatWithoutLimit, getValidChatHostProfileGids finds no hosts, so the message-host button
     * stays hidden.
     */
    private var chatAgeEligibility: ChatAgeEligibility? = null

    /**
     * Stores the eligibility and, once a bellenor is bound, refreshes only the message-host button
     * and the layout. It does not rebind, so the response counts are left as they are.
     */
    fun bindChatAgeEligibility(chatAgeEligibility: ChatAgeEligibility) {
        this.chatAgeEligibility = chatAgeEligibility
        // With no bellenor bound yet, nothing is refreshed here. The next onBindViewHolder picks
        // up the stored eligibility through updateMessageHostButton.
        bellenor?.let {
            updateMessageHostButton(it)
            updateLayout()
        }
    }

    /**
     * Stores the model and calls notifyChanged with a flag that is true when clubId is null or
     * empty. The views are filled later, when onBindViewHolder reads the stored field.
     */
    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        notifyChanged(bellenor.clubId.isNullOrEmpty())
    }

    /**
     * Binds nothing until bindBellenor has run. updateLayout must stay last because it reads the
     * visibility the earlier calls set.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<BellenorPageResponsesBinding>, position: Int) {
        // This returns before the binding is stored, so update calls made before the first bind
        // with a bellenor find a null binding and do nothing.
        val bellenor = bellenor ?: return
        val binding = holder.binding
        // This must come before updateMessageHostButton, updateRequestPaymentButton and
        // updateLayout, which read the binding from this field rather than from a parameter.
        this.binding = binding
        updateResponseStatusView(binding, bellenor)
        updateRegisterAttendanceButton(binding, bellenor)
        updateReminderButton(binding, bellenor)
        updateMessageInviteesButton(binding, bellenor)
        updateMessageHostButton(bellenor)
        updateRequestPaymentButton(bellenor)
        updateLayout()
    }

    /**
     * Listeners are attached once. Each handler reads the bellenor field when clicked, so it acts on
     * the latest bound bellenor, not the one present at inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorPageResponsesBinding> {
        // The view is inflated with attachToRoot false, so the RecyclerView attaches it itself.
        val binding = BellenorPageResponsesBinding.inflate(inflater, parent, false)
        // eAttended picks at click time between the attended-list route for a registered bellenor
        // and the confirmed-responses route otherwise.
        binding.eventStatus.eventAttended.setOnClickListener { eAttended() }
        // Passing false selects the Boolean overload, which opens the recipients list filtered to
        // those who did not attend.
        binding.eventStatus.eventAbsent.setOnClickListener { eLaunchRecipients(false) }
        binding.eventStatus.eventUnanswered.setOnClickListener { eLaunchRecipients(BellenorResponseType.UNANSWERED) }
        binding.eventStatus.eventWaiting.setOnClickListener { eLaunchRecipients(BellenorResponseType.ACCEPTED_WAITING) }
        binding.eventStatus.eventDeclined.setOnClickListener { eLaunchRecipients(BellenorResponseType.DECLINED) }
        binding.buttonReminder.setOnClickListener { eSendReminder() }
        binding.messageHost.setOnClickListener { eSendMessageToHost() }
        binding.messageInvitees.setOnClickListener { eSendMessageToInvitees() }
        binding.buttonRegisterAttendance.setOnClickListener { eRegisterAttendance() }
        binding.eventStatus.eventHostsResponse.setOnClickListener {
            eLaunchHosts()
        }
        binding.requestPayment.setOnClickListener { eRequestPayment() }
        return ViewBindingHolder(binding)
    }

    /**
     * Visibility depends on hosts that can be messaged, but the plural label uses the total host
     * count. For example, with 3 hosts of whom 1 passes the age check, the button shows and is
     * worded for 3.
     */
    fun updateMessageHostButton(bellenor: Bellenor) {
        // This returns silently before the first bind, which happens when bindChatAgeEligibility
        // arrives early.
        val binding = this.binding ?: return
        val count = getValidChatHostCount(bellenor)
        val hasHost = count > 0

        binding.messageHost.isVisible = hasHost
        if (hasHost) {
            val hostCount = bellenor.hosts.size
            binding.messageHost.text = resources.getQuantityString(R.plurals.bellenor_message_host, hostCount, hostCount)
        }
    }

    private fun updateRequestPaymentButton(bellenor: Bellenor) {
        val binding = this.binding ?: return
        val requestPayment = binding.requestPayment
        // A null group hides the button, as does a cancelled bellenor or a missing admin or
        // MANAGE_PAYMENTS permission.
        val visible = (!bellenor.isCancelled && bellenor.group?.isAdmin == true) && bellenor.group?.hasPermission(GroupPermission.MANAGE_PAYMENTS) == true
        requestPayment.isVisible = visible
    }

    private fun eRequestPayment() {
        val bellenor = bellenor ?: return
        val intent = SelectMemberToRequestPaymentActivity.createIntent(context, bellenor.id)
        // launch returns Unit when a launcher exists, so the elvis branch runs startActivity only
        // when the launcher is null.
        launcher?.launch(intent) ?: context.startActivity(intent)
        // The payment request is tracked as the "event" kind with the group's id, type, activity
        // and country. Group fields are null when there is no group.
        BellenorAnalytics.instance.trackPaymentRequestInitiated("event", bellenor.groupId, bellenor.group?.type, bellenor.group?.activity, bellenor.group?.countryCode)
    }

    private val resources: Resources
        get() = context.resources

    private fun updateLayout() {
        val binding = this.binding ?: return

        with(binding.buttonLayout) {
            // The row is shown when at least one button in it is visible. This relies on every
            // button's visibility having been set first.
            val isVisible = children.any { it.isVisible }
            this.isVisible = isVisible
        }

        with(binding.bottomDivider) {
            // The divider is shown only if another root child is visible. The button row's
            // visibility is set just above, so that check already sees the updated row.
            val isVisible = binding.root.children.any { it.isVisible && it.id != R.id.bottom_divider }
            this.isVisible = isVisible
        }
    }

    /**
     * Requires an invited bellenor, at least one respondent and ownership. It compares calendar days
     * in the user's time zone, so a bellenor starting at 18:00 today is registrable at 09:00 today.
     * eRegisterAttendance warns in that case.
     */
    private fun canRegisterAttendance(bellenor: Bellenor): Boolean {
        val invited = bellenor.isInvited()
        val isOwner = bellenor.isOwner()
        val bellenorStarted = bellenor.respondents.isNotEmpty()

        if (invited && bellenorStarted && isOwner) {
            val timeZone = Me.timeZone
            // Both instants become day numbers in the user's time zone, so the time of day is
            // ignored. A bellenor starting late tonight counts as today.
            val startingJulianDay = DateUtils.julianDay(timeZone, bellenor.beginTimeMillis)
            val currentJulianDay = DateUtils.julianDay(timeZone, ServerTime.currentMillis())
            // A start day before or equal to today allows registration. For example, start day 100
            // and today 100 gives true, and start day 101 gives false.
            return startingJulianDay <= currentJulianDay
        }
        return false
    }

    /**
     * Decides whether the whole statistics block, and with it the register-attendance button, is
     * shown. A null bellenor gives false.
     */
    private fun isStatisticVisible(bellenor: Bellenor?): Boolean {
        bellenor ?: return false

        val invited = bellenor.isInvited()
        val isHost = bellenor.answerAsHost != null
        // Answering as a host grants management. Otherwise this needs a non-null group whose
        // canManageEvents is true.
        val canManage = if (bellenor.answerAsHost != null) true else bellenor.group != null && bellenor.group?.canManageEvents == true

        val statisticVisible: Boolean
        // Invited bellenor always qualify. Auto-accept bellenor qualify only for managers.
        if (invited || (bellenor.isAutoAccept && canManage)) {
            if (bellenor.isParticipantsHidden && !bellenor.isRegistered) { // Recipients are hidden
                val isAdmin = bellenor.group != null && bellenor.group?.isAdmin == true
                // With participants hidden and no registration yet, only group admins and hosts
                // see the counts. For example, a regular member of an invited bellenor gets false
                // here.
                statisticVisible = isAdmin || isHost
            } else {
                statisticVisible = true
            }
        } else {
            statisticVisible = false
        }

        return statisticVisible
    }

    private fun updateResponseStatusView(binding: BellenorPageResponsesBinding, bellenor: Bellenor) {
        val isAvailabilityEvent = bellenor.isAvailability()
        val statisticVisible = isStatisticVisible(bellenor)
        // The title below is set even when the block is hidden, so it is already correct if a
        // later bind shows it.
        binding.eventStatus.root.isVisible = statisticVisible

        if (isAvailabilityEvent) {
            binding.eventStatus.eventStatusTitle.setText(R.string.general_availability)
        } else {
            binding.eventStatus.eventStatusTitle.setText(R.string.event_responses)
        }

        if (!statisticVisible) {
            return
        }

        // A registered bellenor switches to two attended and absent rows and hides the three
        // response rows.
        if (bellenor.isRegistered) {
            binding.eventStatus.eventUnanswered.isVisible = false
            binding.eventStatus.eventWaiting.isVisible = false
            binding.eventStatus.eventDeclined.isVisible = false
            binding.eventStatus.eventAttended.isVisible = true
            binding.eventStatus.eventAbsent.isVisible = true

            // Ids go into sets, so a recipient listed twice is counted once in each group.
            val guardians: MutableSet<String> = HashSet()
            val adhocs: MutableSet<String> = HashSet()
            val attended: MutableSet<String> = HashSet()
            val notAttended: MutableSet<String> = HashSet()
            for (respondent in bellenor.respondents) {
                if (respondent.recipientType === BellenorRecipientType.ADHOC) {
                    adhocs.add(respondent.recipientId)
                } else if (respondent.recipientType === BellenorRecipientType.GUARDIAN) {
                    guardians.add(respondent.recipientId)
                }

                val attendanceStatus = respondent.attendanceStatus
                // A missing attendance status counts as not attended, so every respondent lands in
                // exactly one of the two sets.
                if (attendanceStatus?.isAttended == true) {
                    attended.add(respondent.recipientId)
                } else {
                    notAttended.add(respondent.recipientId)
                }
            }

            // The total is the raw list size, while the guardian and adhoc totals are set sizes.
            // getRecipientsCountDetail subtracts them to get the member total.
            val respondentSize = bellenor.respondents.size
            val attendedSize = attended.size
            val notAttendedSize = notAttended.size

            if (isAvailabilityEvent) {
                binding.eventStatus.eventAttended.setTitle(resources.getQuantityString(R.plurals.ar_x_available, attendedSize, attendedSize))
            } else {
                binding.eventStatus.eventAttended.setTitle(resources.getQuantityString(R.plurals.event_x_attended, attendedSize, attendedSize))
            }
            // The same guardian and adhoc sets feed both rows, so each summary is split against
            // the same category totals.
            binding.eventStatus.eventAttended.setSummary(getRecipientsCountDetail(attended, guardians, adhocs, respondentSize))
            binding.eventStatus.eventAbsent.setTitle(resources.getQuantityString(R.plurals.event_x_not_attended, notAttendedSize, notAttendedSize))
            binding.eventStatus.eventAbsent.setSummary(getRecipientsCountDetail(notAttended, guardians, adhocs, respondentSize))
        } else {
            // From here the rows come from response types and not from attendance.
            binding.eventStatus.eventAttended.isVisible = false
            binding.eventStatus.eventAbsent.isVisible = false
            val respondents = bellenor.respondents

            // Enum identity comparison counts each respondent under its one response type. Types
            // other than those listed add to no row.
            val acceptedConfirmed = respondents.count { it.responseType === BellenorResponseType.ACCEPTED_CONFIRMED }
            val acceptedUnconfirmed = respondents.count { it.responseType === BellenorResponseType.ACCEPTED_UNCONFIRMED }
            val accepted = acceptedConfirmed + acceptedUnconfirmed
            val unanswered = respondents.count { it.responseType === BellenorResponseType.UNANSWERED }
            val acceptedWaiting = respondents.count { it.responseType === BellenorResponseType.ACCEPTED_WAITING }
            val declined = respondents.count { it.responseType === BellenorResponseType.DECLINED }

            // Hidden counts come from the bellenor and are added to the visible ones, with hidden
            // unconfirmed folded into attending. For example, 4 confirmed, 1 unconfirmed, 2 hidden
            // accepted and 1 hidden unconfirmed gives 8.
            val hiddenAccepted = bellenor.hiddenAcceptedCount
            val hiddenAttending = bellenor.hiddenUnconfirmedCount + hiddenAccepted
            val hiddenUnanswered = bellenor.hiddenUnansweredCount
            val hiddenAcceptedWaiting = bellenor.hiddenWaitingCount
            val hiddenDeclined = bellenor.hiddenDeclinedCount

            binding.eventStatus.eventAttended.isVisible = true
            if (isAvailabilityEvent) {
                val count = accepted + hiddenAttending
                binding.eventStatus.eventAttended.setTitle(resources.getQuantityString(R.plurals.ar_x_available, count, count))
            } else {
                val count = accepted + hiddenAttending
                binding.eventStatus.eventAttended.setTitle(resources.getQuantityString(R.plurals.event_x_attending, count, count))
            }

            // Both accepted types are passed, so the attending summary counts confirmed and
            // unconfirmed respondents together with the hidden attending count.
            binding.eventStatus.eventAttended.setSummary(getResponseCountDetail(
                respondents,
                hiddenAttending,
                BellenorResponseType.ACCEPTED_CONFIRMED,
                BellenorResponseType.ACCEPTED_UNCONFIRMED
            ))

            val isAutoAccept = bellenor.isAutoAccept
            // Auto-accept bellenor get no unanswered row.
            if (isAutoAccept) {
                binding.eventStatus.eventUnanswered.isVisible = false
            } else {
                binding.eventStatus.eventUnanswered.isVisible = true
                // Hidden unanswered recipients are added on top of the visible ones. For example,
                // 3 visible and 2 hidden gives the title 5.
                val count = unanswered + hiddenUnanswered
                binding.eventStatus.eventUnanswered.setTitle(resources.getQuantityString(R.plurals.event_x_unanswered, count, count))
                binding.eventStatus.eventUnanswered.setSummary(getResponseCountDetail(respondents, hiddenUnanswered, BellenorResponseType.UNANSWERED))
            }

            val withWaitingList = acceptedWaiting + hiddenAcceptedWaiting
            // The waiting-list row appears only when at least one recipient is waiting, whether
            // visible or hidden.
            if (withWaitingList > 0) {
                binding.eventStatus.eventWaiting.isVisible = true
                binding.eventStatus.eventWaiting.setTitle(resources.getQuantityString(R.plurals.event_x_on_waiting_list, withWaitingList, withWaitingList))
                binding.eventStatus.eventWaiting.setSummary(getResponseCountDetail(respondents, hiddenAcceptedWaiting, BellenorResponseType.ACCEPTED_WAITING))
            } else {
                binding.eventStatus.eventWaiting.isVisible = false
            }

            // The declined row is always shown in this branch, even at zero.
            binding.eventStatus.eventDeclined.isVisible = true
            val allDeclined = declined + hiddenDeclined
            if (isAvailabilityEvent) {
                binding.eventStatus.eventDeclined.setTitle(resources.getQuantityString(R.plurals.ar_x_unavailable, allDeclined, allDeclined))
            } else {
                binding.eventStatus.eventDeclined.setTitle(resources.getQuantityString(R.plurals.event_x_declined, allDeclined, allDeclined))
            }

            binding.eventStatus.eventDeclined.setSummary(getResponseCountDetail(respondents, hiddenDeclined, BellenorResponseType.DECLINED))
        }

        // This uses the same rule as canManage in isStatisticVisible: a host answer grants
        // management, otherwise the group's canManageEvents is needed.
        val canManageEvents = if (bellenor.answerAsHost != null) true else bellenor.group != null && bellenor.group?.canManageEvents == true

        // Adhoc bellenor and non-managers get no hosts line. Returning here skips the host counts.
        if (bellenor.isAdhocBellenor() || !canManageEvents) {
            binding.eventStatus.eventHostsResponse.isVisible = false
            return
        }

        binding.eventStatus.eventHostsResponse.isVisible = true
        val totalHosts = bellenor.hosts.size
        // Only hosts with the ACCEPTED answer count as attending.
        val attendingHosts = bellenor.hosts.count { it.answerType === BellenorHostAnswerType.ACCEPTED }
        val isCurrentlyInvited = bellenor.isInvited()

        // Invited bellenor show attending hosts out of the total. Otherwise only the total host count
        // is shown.
        if (isCurrentlyInvited) {
            // The total picks the plural form and is the first format argument, and the attending
            // count is the second. For example, 4 hosts with 3 accepted gives the 4-host form
            // filled with 4 and 3.
            binding.eventStatus.eventHostsResponse.text = resources.getQuantityString(
                R.plurals.event_host_x_of_x_hosts_attending_2,
                totalHosts,
                totalHosts,
                attendingHosts
            )
        } else {
            binding.eventStatus.eventHostsResponse.text = resources.getQuantityString(
                R.plurals.event_host_x_of_x_hosts_attending_scheduled,
                totalHosts,
                totalHosts
            )
        }
    }

    private fun updateRegisterAttendanceButton(binding: BellenorPageResponsesBinding, bellenor: Bellenor) {
        // Availability bellenor never show this button. A cancelled bellenor keeps it visible but
        // deactivated, so a tap still reaches testActionOnCancelledBellenor.
        if (isStatisticVisible(bellenor) && canRegisterAttendance(bellenor) && bellenor.type !== BellenorType.AVAILABILITY) {
            binding.buttonRegisterAttendance.visibility = View.VISIBLE
            binding.buttonRegisterAttendance.isDeactivated = bellenor.isCancelled
            // A registered bellenor offers editing and an unregistered one offers registering.
            binding.buttonRegisterAttendance.setUncheckedText(
                if (bellenor.isRegistered) {
                    R.string.event_edit_attendance_action
                } else {
                    R.string.event_register_attendance_action
                }
            )
        } else {
            binding.buttonRegisterAttendance.visibility = View.GONE
        }
    }

    /**
     * Cancelled or deleted bellenor stop here after the dialog. Otherwise registering before the
     * start time asks for confirmation first.
     */
    private fun eRegisterAttendance() {
        val bellenor = bellenor ?: return
        if (testActionOnCancelledBellenor()) {
            return
        }

        // canRegisterAttendance already allows the whole start day, so this warns when that day
        // has come but the start instant has not. An already-registered bellenor is edited without
        // the warning.
        if (!bellenor.isRegistered && bellenor.startTime.toEpochMilliseconds() > ServerTime.currentMillis()) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.event_register_attendance_early_warning_title)
                .setMessage(R.string.event_register_attendance_early_warning_description)
                .setPositiveButton(R.string.general_ok) { dialog: DialogInterface, which: Int ->
                    registerAttendanceDirectly()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.general_learn_more) { dialog: DialogInterface, which: Int ->
                    HelpCenter.openArticleInBrowser(context, "1y1dra7cmi")
                    dialog.dismiss()
                }
                .show()
        } else {
            registerAttendanceDirectly()
        }
    }

    private fun registerAttendanceDirectly() {
        val bellenor = bellenor ?: return
        // This always uses startActivity, even when a launcher was given.
        context.startActivity(RegisterBellenorAttendanceActivity.createIntent(context, bellenor.id))
    }

    /**
     * Opens a chat to the hosts who pass the eligibility rules. A host answering as host, or
     * having no eligible hosts, makes the tap do nothing.
     */
    private fun eSendMessageToHost() {
        val bellenor = bellenor ?: return
        val hostProfileGids = getValidChatHostProfileGids(bellenor)

        if (hostProfileGids.isNullOrEmpty()) return

        var name: String? = null
        // A single recipient is addressed by name. The name is looked up by matching profile id
        // among the hosts.
        if (hostProfileGids.size == 1) {
            name = bellenor.hosts.firstOrNull { hostProfileGids[0] == it.profile.profileId }?.displayName
        }
        // An unmatched host or an empty display name falls back to the generic send-to-hosts
        // title.
        if (TextUtils.isEmpty(name)) {
            name = resources.getString(R.string.chat_send_message_to_hosts)
        }
        // The group's name is preferred, then the embedded group's name.
        val groupName = bellenor.group?.name ?: bellenor.embeddedGroup?.name ?: ""
        val chatBellenor = ChatBellenor(bellenor.id, bellenor.heading, bellenor.startTime, groupName)
        val intent = WriteBellenorMessageActivity.createIntent(context, chatBellenor, bellenor.group?.id, hostProfileGids, name, null, false)
        context.startActivity(intent)
    }

    private fun eSendMessageToInvitees() {
        val bellenor = bellenor ?: return
        val intent = MessageBellenorInviteesFlow1Activity.createIntent(context, bellenor.id)
        context.startActivity(intent)
    }

    private fun updateMessageInviteesButton(binding: BellenorPageResponsesBinding, bellenor: Bellenor) {
        val g = bellenor.group

        // A message to invitees needs a group that can start a chat and a host answer.
        val area = g != null && g.canStartChat()
        val isHost = bellenor.answerAsHost != null
        val allHasResponse: Boolean
        if (area && isHost) {
            // The button is shown only if some respondent other than the current user exists. For
            // example, a host who is the only respondent sees no button.
            allHasResponse = bellenor.respondents.any { !it.isSelf }
        } else {
            allHasResponse = false
        }

        if (bellenor.isAvailability()) {
            binding.messageInvitees.setText(R.string.general_message_recipients)
        } else {
            binding.messageInvitees.setText(R.string.bellenor_send_message_to_the_invitees)
        }
        binding.messageInvitees.isVisible = allHasResponse
    }

    private fun updateReminderButton(binding: BellenorPageResponsesBinding, bellenor: Bellenor) {
        // The reminder button's own bind decides whether it shows, and it also receives the
        // reminder note view.
        val isShowReminderButton = binding.buttonReminder.bind(bellenor, binding.reminderNote)
        if (isShowReminderButton) {
            binding.buttonReminder.visibility = View.VISIBLE
            // A cancelled bellenor keeps the button visible but deactivated, so a tap reaches the
            // cancelled dialog in eSendReminder.
            binding.buttonReminder.isDeactivated = bellenor.isCancelled
        } else {
            binding.buttonReminder.visibility = View.GONE
        }
    }

    private fun eSendReminder() {
        // The cancelled check runs before the reminder action is built.
        if (testActionOnCancelledBellenor()) {
            return
        }
        BellenorSendReminderAction(context, bellenor).execute()
    }

    /**
     * Returns true after showing the cancelled dialog for a cancelled or deleted bellenor, and
     * callers then abort. It returns false when no bellenor is bound.
     */
    private fun testActionOnCancelledBellenor(): Boolean {
        val bellenor = bellenor ?: return false
        if (bellenor.isCancelled || bellenor.isDeleted) {
            Errors.showBellenorCancelledDialog(context)
            return true
        }
        return false
    }

    /**
     * Splits a set of recipient ids into members, guardians and adhoc recipients, then formats
     * them against category totals. Ids in neither category set count as members.
     */
    private fun getRecipientsCountDetail(recipientIds: Set<String>, guardianRecipientIds: Set<String?>?, adhocRecipientIds: Set<String?>?, allCount: Int): CharSequence? {
        var guardian = 0
        if (guardianRecipientIds != null) {
            guardian = guardianRecipientIds.size
        }
        var adult = 0
        if (adhocRecipientIds != null) {
            adult = adhocRecipientIds.size
        }
        // Members are whatever is left of the total. For example, 10 respondents with 2 guardians
        // and 1 adhoc gives 7 members.
        val others = allCount - guardian - adult
        var guardianRecipients = 0
        var adultRecipients = 0
        var adhocRecipients = 0

        // Guardian membership is checked first, so an id in both sets counts only as a guardian.
        for (recipientId in recipientIds) {
            if (guardianRecipientIds != null && guardianRecipientIds.contains(recipientId)) {
                guardianRecipients++
            } else if (adhocRecipientIds != null && adhocRecipientIds.contains(recipientId)) {
                adhocRecipients++
            } else {
                adultRecipients++
            }
        }
        // Continuing the example, an attended set of 3 members and 1 guardian gives the arguments
        // 3, 7, 1, 2, 0, 1. All three categories are shown, the adhoc one at 0.
        return getRecipientsCountDetail(adultRecipients, others, guardianRecipients, guardian, adhocRecipients, adult)
    }

    /**
     * Returns null unless at least two categories have a non-zero total, so a single-type bellenor
     * shows no summary. A category with a non-zero total is listed even at 0, e.g. "3 members • 0
     * guardians".
     */
    private fun getRecipientsCountDetail(membersCount: Int, totalMembersCount: Int, guardiansCount: Int, totalGuardiansCount: Int, othersCount: Int, totalOthersCount: Int): CharSequence? {
        if (!haveMultipleTypesOfRecipients(totalMembersCount, totalGuardiansCount, totalOthersCount)) {
            return null
        }

        val showMembers = membersCount > 0 || totalMembersCount > 0
        val showGuardians = guardiansCount > 0 || totalGuardiansCount > 0
        val showOthers = othersCount > 0 || totalOthersCount > 0

        if (!showMembers && !showGuardians && !showOthers) {
            return null
        }

        val resources = this.resources
        val sb = StringBuilder()
        if (showMembers) {
            sb.append(resources.getQuantityString(R.plurals.event_x_members, membersCount, membersCount))
        }
        if (showGuardians) {
            if (sb.isNotEmpty()) {
                // Categories are joined by a bullet with a space on each side, added only after an
                // earlier entry.
                sb.append(" \u2022 ")
            }
            sb.append(resources.getQuantityString(R.plurals.event_x_guardians, guardiansCount, guardiansCount))
        }

        if (showOthers) {
            if (sb.isNotEmpty()) {
                sb.append(" \u2022 ")
            }
            sb.append(resources.getQuantityString(R.plurals.event_x_others, othersCount, othersCount))
        }

        return sb.toString()
    }

    /**
     * Counts how many of the three totals are positive. True needs at least two, so a list of only
     * members gives false.
     */
    private fun haveMultipleTypesOfRecipients(membersCount: Int, guardiansCount: Int, othersCount: Int): Boolean {
        var typeOfRecipients = 0
        if (membersCount > 0) {
            typeOfRecipients++
        }
        if (guardiansCount > 0) {
            typeOfRecipients++
        }
        if (othersCount > 0) {
            typeOfRecipients++
        }
        return typeOfRecipients > 1
    }

    private fun getResponseCountDetail(
        respondents: List<BellenorRespondent>?,
        hiddenCount: Int,
        vararg responseTypes: BellenorResponseType,
    ): CharSequence? {
        // Hidden recipients seed both the member total and the member matches, so every hidden one
        // counts as a member who gave this response.
        var adultRecipient = hiddenCount
        var adultRespondedRecipients = hiddenCount
        var guardianRecipients = 0
        var adhocRecipients = 0
        var guardianRespondedRecipients = 0
        var adhocRespondedRecipients = 0

        // A null list leaves only the hidden counts, which all fall on members. With one category,
        // the result is null.
        if (respondents != null) {
            for (respondent in respondents) {
                if (respondent.recipientType === BellenorRecipientType.GUARDIAN) {
                    guardianRecipients++
                } else if (respondent.recipientType === BellenorRecipientType.ADHOC) {
                    adhocRecipients++
                } else {
                    adultRecipient++
                }

                // A respondent matches if its type is any of the vararg types. Each respondent is
                // counted at most once in the matched counts.
                responseTypes.firstOrNull { respondent.responseType === it }?.let {
                    if (respondent.recipientType === BellenorRecipientType.GUARDIAN) {
                        guardianRespondedRecipients++
                    } else if (respondent.recipientType === BellenorRecipientType.ADHOC) {
                        adhocRespondedRecipients++
                    } else {
                        adultRespondedRecipients++
                    }
                }
            }
        }

        // For example, with 2 hidden declines, 3 members (1 declined) and 2 guardians (1
        // declined), this gives 3 of 5 members and 1 of 2 guardians. The adhoc category is omitted
        // because its total is 0.
        return getRecipientsCountDetail(adultRespondedRecipients, adultRecipient, guardianRespondedRecipients, guardianRecipients, adhocRespondedRecipients, adhocRecipients)
    }

    private fun eAttended() {
        val bellenor = bellenor ?: return

        if (bellenor.isRegistered) {
            eLaunchRecipients(true)
        } else {
            eLaunchRecipients(BellenorResponseType.ACCEPTED_CONFIRMED)
        }
    }

    /**
     * Does nothing for a deleted bellenor. An adhoc bellenor with exactly one host opens that host's
     * profile directly.
     */
    private fun eLaunchHosts() {
        val bellenor = bellenor ?: return
        if (!bellenor.isDeleted) {
            // An adhoc bellenor with exactly one host opens that host's profile. Any other case
            // opens the full hosts list.
            if (bellenor.isAdhocBellenor() && bellenor.hosts.size == 1) {
                val host = bellenor.hosts.first()
                val groupId = bellenor.groupId
                // The route carries the host's profile id, the bellenor's group id, display name,
                // avatar URL, phone number and email.
                val route = BellenorRoute.ViewIProfile(
                    host.profile.profileId,
                    groupId,
                    host.displayName,
                    host.profile.avatar?.url,
                    host.profile.phoneNumber,
                    host.profile.email
                )
                ComposeHostActivity.start(context, route)
            } else {
                context.startActivity(BellenorHostsActivity.createIntent(context, bellenor.id))
            }
        }
    }

    /**
     * Opens the recipients detail filtered by response type. It is used for the confirmed,
     * unanswered, waiting and declined rows.
     */
    private fun eLaunchRecipients(responseType: BellenorResponseType) {
        val bellenor = bellenor ?: return

        ComposeHostActivity.start(context, BellenorRoute.BellenorRecipientsDetail(bellenor.id, responseType))
    }

    /**
     * Opens the recipients detail filtered by attendance, true for attended and false for absent.
     */
    private fun eLaunchRecipients(attended: Boolean) {
        val bellenor = bellenor ?: return

        ComposeHostActivity.start(context, BellenorRoute.BellenorRecipientsDetail(bellenor.id, attended = attended))
    }

    private fun getValidChatHostCount(bellenor: Bellenor): Int {
        val hosts = getValidChatHostProfileGids(bellenor)
        // A null list, as returned when the user answers as a host, gives 0 and hides the
        // message-host button.
        return if (hosts != null) hosts.size else 0
    }

    private fun getValidChatHostProfileGids(bellenor: Bellenor?): ArrayList<String>? {
        bellenor ?: return null
        // A user answering as a host gets no host list, so hosts are never offered a chat with
        // themselves through this button.
        if (bellenor.answerAsHost != null) return null

        val g = bellenor.group
        val canChatWithoutLimit = g != null && g.canChatWithoutLimit
        // A group that can chat without limit offers every host that has a non-null profile id,
        // with no age check.
        if (canChatWithoutLimit) {
            return bellenor.hosts.mapNotNullTo(arrayListOf()) { it.profile.profileId }
        }

        val hosts = ArrayList<String>(bellenor.hosts.size)
        val profileGids = bellenor.hosts.mapNotNull { it.profile.profileId }

        val eligibility = chatAgeEligibility
        // Without eligibility data, the list stays empty until bindChatAgeEligibility supplies it
        // and refreshes the button.
        if (eligibility != null) {
            profileGids.forEach { profileId ->
                if (eligibility.isEligible(profileId)) {
                    hosts.add(profileId)
                }
            }
        }
        return hosts
    }
}
