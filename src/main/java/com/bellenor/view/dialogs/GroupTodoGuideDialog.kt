/*
 * Shows a bottom sheet checklist of group setup tasks built from a GroupTodo. It counts finished
 * tasks, shows a progress line and one of three images, and marks each task row done or to do.
 * Only unfinished rows get click handlers. A click passes the dialog to the registered
 * OnClickListener and logs an analytics event. A yes/no feedback answer is stored in
 * UserBehaviorPreferences, so it is shown again the next time the dialog is created.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.persist.UserBehaviorPreferences
import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.GroupTodoGuideBinding

class GroupTodoGuideDialog(context: Context, private val todo: GroupTodo) : BottomSheetDialog(context) {

    /**
     * Callbacks for the task rows; the host decides what each task opens and whether to dismiss
     * the dialog passed in.
     */
    interface OnClickListener {
        fun onInviteAdminClick(dialog: GroupTodoGuideDialog)
        fun onInviteMemberClick(dialog: GroupTodoGuideDialog)
        fun onCreateEventClick(dialog: GroupTodoGuideDialog)
        fun onCreateSubgroupClick(dialog: GroupTodoGuideDialog)
    }

    /**
     * Reads the stored answer on each access; any value other than "yes" or "no", including never
     * answered, means no answer yet.
     */
    private val feedback: Boolean?
        get() = when (UserBehaviorPreferences.groupTodoGuideFeedback) {
            "yes" -> true
            "no" -> false
            else -> null
        }

    private lateinit var binding: GroupTodoGuideBinding

    private var listener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupTodoGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val createEventStatus = todo.isEventCreated
        val inviteAdminStatus = todo.isAdminApproved
        val inviteMemberStatus = todo.isMemberApproved
        // Clubs have a fourth task, the subgroup or club structure step, so the total is 4 instead
        // of 3.
        val total = when {
            todo.isClub -> 4
            else -> 3
        }
        // For clubs the fourth task counts as done when subgroupsCount > 0. For example, a club
        // with an event created, an approved admin and one subgroup gives current 3, shown as 3 of
        // 4.
        val current = when {
            !todo.isClub -> listOf(createEventStatus, inviteAdminStatus, inviteMemberStatus).count { it }
            else -> listOf(createEventStatus, inviteAdminStatus, inviteMemberStatus, todo.subgroupsCount > 0).count { it }
        }
        binding.tasksCount.text = context.getString(R.string.general_x_of_x, current, total)
        binding.tasksTitle.setText(
            when {
                current < 1 -> R.string.group_creation_guide_tasks_description_1
                else -> R.string.group_creation_guide_tasks_description_2
            }
        )

        // The three conditions cover every count: 0 done shows image 1, 1 done shows image 2, and
        // 2 or more shows image 3.
        binding.guideImage1.isVisible = current < 1
        binding.guideImage2.isVisible = current == 1
        binding.guideImage3.isVisible = current > 1

        with(binding.setupClubStructure) {
            isVisible = todo.isClub
            if (todo.isClub) {
                val isSetupClubStructure = todo.isClubStructureSetup()
                binding.setupClubStructureIconTodo.isVisible = !isSetupClubStructure
                binding.setupClubStructureIconDone.isVisible = isSetupClubStructure
                binding.setupClubStructureSubtitle.isVisible = !isSetupClubStructure
                binding.setupClubStructureArrow.isVisible = !isSetupClubStructure
                if (!isSetupClubStructure) {
                    // Inside with, this lambda goes to the row view's own click listener, not to
                    // this dialog's setOnClickListener.
                    setOnClickListener { onSetupClubStructureClick() }
                }
            }
        }

        with(binding.createEventIconTodo) {
            isVisible = !createEventStatus
        }
        with(binding.createEventIconDone) {
            isVisible = createEventStatus
        }

        with(binding.inviteAdminIconTodo) {
            isVisible = !inviteAdminStatus
        }
        with(binding.inviteAdminIconDone) {
            isVisible = inviteAdminStatus
        }

        with(binding.inviteMemberIconTodo) {
            isVisible = !inviteMemberStatus
        }
        with(binding.inviteMemberIconDone) {
            isVisible = inviteMemberStatus
        }

        with(binding.createEventSubtitle) {
            isVisible = !createEventStatus
        }
        with(binding.inviteAdminSubtitle) {
            isVisible = !inviteAdminStatus
        }
        with(binding.inviteMemberSubtitle) {
            isVisible = !inviteMemberStatus
        }

        with(binding.createEventArrow) {
            isVisible = !createEventStatus
        }
        with(binding.inviteAdminArrow) {
            isVisible = !inviteAdminStatus
        }
        with(binding.inviteMemberArrow) {
            isVisible = !inviteMemberStatus
        }

        // A pending invite keeps the task unfinished but changes its subtitle to the
        // waiting-for-invitees text.
        if (!inviteAdminStatus) {
            if (todo.isAdminInvited) {
                binding.inviteAdminSubtitle.setText(R.string.group_creation_guide_task_status_waiting_invitees)
            }
        }
        if (!inviteMemberStatus) {
            if (todo.isMemberInvited) {
                binding.inviteMemberSubtitle.setText(R.string.group_creation_guide_task_status_waiting_invitees)
            }
        }

        // Finished tasks get no click handler, so tapping a done row does nothing.
        if (!createEventStatus) {
            binding.createEvent.setOnClickListener { onCreateEventClick() }
        }
        if (!inviteAdminStatus) {
            binding.inviteAdmin.setOnClickListener { onInviteAdminClick() }
        }
        if (!inviteMemberStatus) {
            binding.inviteMember.setOnClickListener { onInviteMemberClick() }
        }

        // Shows the stored answer first. Tapping either button again later replaces the stored
        // answer.
        updateFeedbackView(feedback)
        binding.feedbackYes.setOnClickListener { onFeedbackClick(true) }
        binding.feedbackNo.setOnClickListener { onFeedbackClick(false) }
    }

    /**
     * With null, both labels show and both icons are outlines. After an answer, the labels hide,
     * the chosen icon is filled and the other button fades to 0.3 alpha.
     */
    private fun updateFeedbackView(feedback: Boolean?) {
        binding.feedbackYesText.isVisible = feedback == null
        binding.feedbackNoText.isVisible = feedback == null
        binding.feedbackYesIcon.setImageResource(if (feedback == true) R.drawable.ic_thumb_up_fill else R.drawable.ic_thumb_up_outline)
        binding.feedbackNoIcon.setImageResource(if (feedback == false) R.drawable.ic_thumb_down_fill else R.drawable.ic_thumb_down_outline)
        binding.feedbackYes.alpha = if (feedback == false) 0.3f else 1f
        binding.feedbackNo.alpha = if (feedback == true) 0.3f else 1f
    }

    /**
     * The listener is read at click time, so it can be set before or after show(). Until it is
     * set, taps only log analytics.
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * Each task handler calls the listener first, if one is set, and then logs the task key.
     */
    private fun onSetupClubStructureClick() {
        listener?.onCreateSubgroupClick(this)
        BellenorAnalytics.instance.tappedGroupActivationTask("setup_club_structure")
    }

    private fun onInviteAdminClick() {
        listener?.onInviteAdminClick(this)
        BellenorAnalytics.instance.tappedGroupActivationTask("invite_admin")
    }

    private fun onInviteMemberClick() {
        listener?.onInviteMemberClick(this)
        BellenorAnalytics.instance.tappedGroupActivationTask("add_member")
    }

    private fun onCreateEventClick() {
        listener?.onCreateEventClick(this)
        BellenorAnalytics.instance.tappedGroupActivationTask("create_event")
    }

    /**
     * Logs the answer, saves it as "yes" or "no" so the feedback getter maps it back, and then
     * redraws the buttons.
     */
    private fun onFeedbackClick(yes: Boolean) {
        BellenorAnalytics.instance.responseIfGuideIsHelpful(yes)
        UserBehaviorPreferences.groupTodoGuideFeedback = if (yes) "yes" else "no"
        updateFeedbackView(yes)
    }

    /**
     * Logs the widget view on every show() call, not once per dialog instance.
     */
    override fun show() {
        super.show()
        BellenorAnalytics.instance.viewOnboardingWidget()
    }
}
