/*
 * Runs the leave-group flow for one group and reports each step to analytics. `execute` picks one
 * of three paths. If `Me.test` passes for the group's contact person id, a blocking error dialog
 * is shown. A club-connected group never leaves from here; its dialog instead offers to message or
 * email the contact person. Any other group gets a dangerous-confirm dialog, then leave info is
 * fetched and checked before `LeaveGroupUseCase` runs, and the optional callback fires only after
 * a successful leave. A view event is tracked whenever a dialog is shown, and a per-dialog closure
 * counts a dismissal at most once.
 */
package com.bellenor.view.actions

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.LeaveGroupUseCase
import com.bellenor.sdk.domain.usecase.group.QueryGroupLeaveInfoUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper

/**
 * Leave a group.
 */
class LeaveGroupAction(
    private val activity: AbstractBellenorActivity,
    private val group: Group,
    private val memberships: List<Membership>,
    private val contactPerson: Profile?,
    private val callback: (() -> Unit)? = null
    ) {

    /**
     * Returns a closure with its own captured flag, so each dialog gets a fresh tracker. The
     * cancel button and the cancel listener both call it, but together they report at most one
     * dismissal.
     */
    private fun createDismissTracker(): () -> Unit {
        var dismissTracked = false
        return {
            if (!dismissTracked) {
                dismissTracked = true
                trackDismissLeaveGroup()
            }
        }
    }

    /**
     * Runs only after the user confirms. The success value is force-unwrapped, so a null leave
     * info throws instead of reaching the checks.
     */
    private fun fetchLeaveInfo() {
        activity.withModalProgress {
            QueryGroupLeaveInfoUseCase(group.id).invoke()
        }.onSuccess { leaveInfo ->
            handleLeaveInfo(leaveInfo!!)
        }.onFailure { throwable ->
            showFetchLeaveInfoError(throwable)
        }
    }

    private fun showFetchLeaveInfoError(throwable: Throwable) {
        ToastHelper.toastError(throwable)
    }

    /**
     * The checks run in a fixed order. If `isGroupContact` is true and there are also two
     * sole-host series, only the contact-person error is shown. The leave itself runs only when
     * neither blocker applies.
     */
    private fun handleLeaveInfo(leaveInfo: GroupLeaveInfo) {
        val soleHosts = leaveInfo.soleHostSeries

        if(leaveInfo.isGroupContact) {
            showContactPersonError()
        } else if(soleHosts.isNotEmpty()) {
            showSoleHostSeriesError(soleHosts)
        } else {
            leaveDirectly()
        }
    }

    /**
     * A null or empty `clubId` counts as not connected.
     */
    private fun isClubConnected() = !group.clubId.isNullOrEmpty()

    /**
     * Reached only after the fetched leave info reports no blockers.
     */
    private fun leaveDirectly() {
        activity.withSimpleProgress(LeaveGroupUseCase(group.id)).onSuccess {
            onLeaveSucceeded()
        }.onFailure { throwable ->
            showLeaveError(throwable)
        }
    }

    /**
     * The callback is optional and runs only after a successful leave, never on errors or
     * dismissals.
     */
    private fun onLeaveSucceeded() {
        ToastHelper.toastCheckmark()
        if (callback != null) {
            callback()
        }
    }

    private fun showLeaveError(throwable: Throwable) {
        ToastHelper.toastError(throwable)
    }

    /**
     * Returns the same value as `isClubConnected`, so the analytics calls receive it twice.
     */
    private fun requiresAdminApproval(): Boolean {
        return isClubConnected()
    }

    /**
     * If there is no contact person, or the email is null or empty, nothing happens and no
     * feedback is given.
     */
    private fun sendEmailToContactPerson() {
        val contactPersonEmail = contactPerson?.email

        if(!contactPersonEmail.isNullOrEmpty()) {
            SysUtils.sendMail(activity, contactPersonEmail)
        }
    }

    /**
     * Opens a chat in the group's community with the contact person as the only recipient. An
     * empty id does nothing.
     */
    private fun sendMessageToContactPerson() {
        val contactPersonId = group.contactPersonId
        if(contactPersonId.isNotEmpty()) {
            activity.startActivity(
                ChatMessagingActivity.createIntent(activity, Community.forGroup(group.id),
                setOf(contactPersonId)))
        }
    }

    /**
     * The dialog is not cancelable, so only OK closes it, and no leave happens.
     */
    private fun showContactPersonError() {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.error_leave_as_contact_person_title)
            .setMessage(R.string.error_leave_as_contact_person_description)
            .setPositiveButton(R.string.general_ok, null)
            .setCancelable(false)
            .show()
    }

    /**
     * The title picks the singular or plural form from the list size.
     */
    private fun showSoleHostSeriesError(soleHostSeries: List<GroupLeaveInfo.SoleHostSeries>) {
        val titleResId = if(soleHostSeries.size == 1) {
            R.string.repeating_event_last_host_leave_group_alert_title_one
        } else {
            R.string.repeating_event_last_host_leave_group_alert_title_multiple
        }


        // The text depends on the count. With one series, that series' name fills two
        // placeholders. With two, both names are used. With more, the first name is followed by
        // the count of the others; for example, four series gives the first name and 3.
        val description: String = when (soleHostSeries.size) {
            1 -> {
                activity.getString(R.string.repeating_event_last_host_leave_group_alert_description_one,
                    group.name, soleHostSeries[0].bellenorName, soleHostSeries[0].bellenorName)
            }
            2 -> {
                activity.getString(R.string.repeating_event_last_host_leave_group_alert_description_two,
                    group.name, soleHostSeries[0].bellenorName, soleHostSeries[1].bellenorName)
            }
            else -> {
                activity.getString(R.string.repeating_event_last_host_leave_group_alert_description_many,
                    group.name, soleHostSeries[0].bellenorName, soleHostSeries.size - 1)
            }
        }

        MaterialAlertDialogBuilder(activity)
            .setTitle(titleResId)
            .setMessage(description)
            .setPositiveButton(R.string.general_ok, null)
            .setCancelable(false)
            .show()
    }

    private fun trackDismissLeaveGroup() {
        BellenorAnalytics.getInstance().dismissLeaveGroup(requiresAdminApproval(), isClubConnected())
    }

    private fun trackViewLeaveGroupDialog() {
        BellenorAnalytics.getInstance().viewLeaveGroupDialog(requiresAdminApproval(), isClubConnected())
    }

    /**
     * The branch order matters: the contact-person check comes before the club check. So a contact
     * person of a club group sees the error, not the email or message dialog.
     */
    fun execute() {
        if(Me.test(group.contactPersonId)) {
            showContactPersonError()
        } else if (isClubConnected()) {
            val dismissTracker = createDismissTracker()

            val dialogBuilder = MaterialAlertDialogBuilder(activity)
            dialogBuilder.setTitle(R.string.group_leave_group)

            // Messaging is offered only when the group allows chat and the contact person is among
            // the passed memberships. Otherwise email is offered.
            if (group.canStartChat() && memberships.isNotEmpty() &&
                memberships.any { it.profileId == group.contactPersonId }
            ) {
                dialogBuilder.setMessage(R.string.group_club_leave_message_contact_person_description)
                dialogBuilder.setPositiveButton(R.string.group_club_leave_message_contact_person_action) { _, _ ->
                    BellenorAnalytics.getInstance().tapSendMessageLeaveGroup(requiresAdminApproval(), isClubConnected())
                    sendMessageToContactPerson()
                }
            } else {
                dialogBuilder.setMessage(R.string.group_club_leave_email_contact_person_description)
                dialogBuilder.setPositiveButton(R.string.group_club_leave_email_contact_person_action) { _, _ ->
                    BellenorAnalytics.getInstance().tapSendEmailLeaveGroup(requiresAdminApproval(), isClubConnected())
                    sendEmailToContactPerson()
                }
            }

            dialogBuilder.setNegativeButton(R.string.general_action_cancel) { _, _ ->
                dismissTracker()
            }

            // `show()` returns the dialog, so the cancel listener can catch back presses and
            // outside taps. These report through the same once-only tracker as the cancel button.
            dialogBuilder.show().setOnCancelListener {
                dismissTracker()
            }

            // The view event is tracked after the dialog is shown, on both the club path and the
            // plain path.
            trackViewLeaveGroupDialog()
        } else {
            val dismissTracker = createDismissTracker()
            // Confirming does not leave right away; it first fetches leave info under modal
            // progress. Cancel and the dialog's cancel listener share one tracker, so a dismissal
            // is counted once.
            DialogUtils.queryDangerousConfirm(activity,
                null,
                activity.getString(R.string.group_confirm_leave),
                activity.getString(R.string.group_confirm_leave_yes),
                activity.getString(R.string.general_action_cancel),
                { this.fetchLeaveInfo() },
                { dismissTracker() }).setOnCancelListener { dismissTracker() }

            trackViewLeaveGroupDialog()
        }
    }
}
