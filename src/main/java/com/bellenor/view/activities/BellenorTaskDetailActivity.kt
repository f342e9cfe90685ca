/*
 * Shows one task of a bellenor and lets the user act on it: take an open task, accept or decline
 * assigned rows, change or remove answers, message invitees, and edit, duplicate, delete or save
 * the task as a template. onCreate reads the bellenor and task ids from the intent, stacks five
 * adapters in one ConcatAdapter, registers two result launchers and then observes the bellenor
 * view model. Each emission goes through onBellenorLoaded, which stores the bellenor and the
 * matching task in shared fields, refreshes the menu and calls fillData to push that state into
 * every adapter. Handlers, dialogs and bind code all read those two fields, and each use case call
 * runs inside withSimpleProgress with a shared failure handler that closes the screen on a 404.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.domain.eventbus.UserAcceptedTaskEvent
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.usecase.bellenor.AddBellenorTaskAssignmentsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.task.CreateTaskTemplateUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RemoveBellenorTaskAssignmentsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorTaskUseCase
import com.bellenor.sdk.domain.usecase.bellenor.TakeBellenorTaskUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBellenorTaskDetailBinding
import com.bellenor.bellenor.databinding.DialogChangeBellenorTaskAnswerBinding
import com.bellenor.bellenor.databinding.ItemHaveTakenTaskBinding
import com.bellenor.bellenor.databinding.ItemBellenorTaskDetailBinding
import com.bellenor.bellenor.databinding.ItemTaskDetailFootBinding
import com.bellenor.bellenor.databinding.ItemTaskDetailHeaderBinding
import com.bellenor.bellenor.databinding.ItemTaskDetailSectionHeaderBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.utils.idToString
import com.bellenor.view.actions.DeclineBellenorTaskAction
import com.bellenor.view.actions.DeleteBellenorTaskAction
import com.bellenor.view.actions.TestTaskAnswerableAction
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.SectionRecyclerAdapter
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.adapters.BellenorTaskDetailAnswerAssignTaskAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.fragments.BellenorTaskEditFragment
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.ktx.show
import com.bellenor.utils.simpleActivityResult
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.view.menus.BellenorTaskInvitePopupMenu
import com.bellenor.view.popup.CelebrationToast
import kotlinx.coroutines.CoroutineScope

class BellenorTaskDetailActivity : AbstractBellenorActivity() {

    companion object {

        /**
         * Builds the intent this screen expects. Both values are read back lazily, and onCreate
         * finishes at once if either is missing or empty.
         */
        fun createIntent(context: Context, bellenorGid: String, taskGid: String): Intent {
            return Intent(context, BellenorTaskDetailActivity::class.java).apply {
                putExtra("bellenor_gid", bellenorGid)
                putExtra("bellenor_task_gid", taskGid)
            }
        }
    }

    /**
     * The key must match the one written in createIntent. onDuplicateTaskResult reads the new task
     * id from a result under the same "bellenor_task_gid" key.
     */
    private val bellenorGid: String by lazy {
        // A missing extra becomes an empty string, which onCreate treats as invalid and finishes
        // on.
        intent.getStringExtra("bellenor_gid") ?: ""
    }

    private val taskGid: String by lazy {
        intent.getStringExtra("bellenor_task_gid") ?: ""
    }

    /**
     * Supplies the guardian names map through observeChildrenNames. Its groupId is set in
     * onBellenorLoaded, so it follows whichever group the loaded bellenor belongs to.
     */
    private val groupChildrenViewModel: GroupChildrenViewModel by viewModels()
    /**
     * The view model is keyed by bellenorGid. The lazy key lambda reads the intent extra only when
     * the view model is first used.
     */
    private val bellenorViewModel: BellenorViewModel by viewModelWithKey({ bellenorGid }) { key -> BellenorViewModel(key) }
    /**
     * Assigned in onCreate only after both ids pass the emptiness check. showConfetti reads it.
     */
    private lateinit var binding: ActivityBellenorTaskDetailBinding

    /**
     * These five adapters are assigned in initAdapters before any observer is attached, so
     * fillData and updateGuardianForMap can use them without checks.
     */
    private lateinit var takenTaskOnBehalfAdapter: TakenTaskOnBehalfOfAdapter
    private lateinit var answerAssignTaskAdapter: BellenorTaskDetailAnswerAssignTaskAdapter
    private lateinit var responseAdapter: BellenorTaskDetailResponseAdapter
    private lateinit var sendMessageAdapter: SingleViewBindingAdapter<ItemTaskDetailFootBinding>
    private lateinit var headerAdapter: SingleViewBindingAdapter<ItemTaskDetailHeaderBinding>

    /**
     * Created on first use and then reused. showChangeAnswerDialog rebinds it to the tapped row
     * through setResponse instead of building a new dialog.
     */
    private var changeAnswerDialog: ChangeAnswerDialog? = null

    /**
     * Both stay null until the first load. Most handlers and the options menu return early or do
     * nothing while they are null.
     */
    private var bellenor: Bellenor? = null
    private var bellenorTask: BellenorTask? = null

    /**
     * Keys are profile ids, phone numbers or e-mails, matched in that order by
     * loadGuardianForText. updateGuardianForMap replaces the whole map.
     */
    private var guardianForMap: Map<String, String> = emptyMap()

    /**
     * Registered in onCreate. While null, duplicating and adding people do nothing.
     */
    private var duplicateLauncher: ActivityResultLauncher<Intent>? = null
    private var assigneesLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Rows count as the same item when their recipientId matches, and they are rebound when equals
     * reports any difference. Only TakenTaskOnBehalfOfAdapter uses it, because the response
     * adapter sets its own item diff callback to null.
     */
    private val responseDiffCallback by lazy {
        object : DiffUtil.ItemCallback<BellenorTaskRespondent>() {
            override fun areItemsTheSame(oldItem: BellenorTaskRespondent, newItem: BellenorTaskRespondent): Boolean {
                return oldItem.recipientId == newItem.recipientId
            }

            override fun areContentsTheSame(oldItem: BellenorTaskRespondent, newItem: BellenorTaskRespondent): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Opens the invite popup anchored to the add_people toolbar item. Each missing prerequisite
     * returns without any message. That includes an unloaded bellenor or task, a missing toolbar
     * or an anchor view that can't be found. The chosen people come back through assigneesLauncher
     * to onAssigneesSelected.
     */
    private fun addPeopleToAssignedTask() {
        val assigneesLauncher = assigneesLauncher ?: return
        val bellenor = bellenor ?: return
        val bellenorTask = bellenorTask ?: return
        val toolbar = toolbar ?: return
        val anchorView = toolbar.findViewById<View>(R.id.add_people) ?: return
        BellenorTaskInvitePopupMenu.testShow(
            context = this,
            launcher = assigneesLauncher,
            bellenor = bellenor,
            task = bellenorTask,
            v = anchorView
        )
    }

    /**
     * Section order is accepted, then pending confirmation (assigned tasks only), then declined.
     * Each section shows its header only when it has items. The headers are the localized titles and
     * are bound directly as the header text.
     */
    private fun buildSections(groups: Map<BellenorTaskResponseType, List<BellenorTaskRespondent>>): List<SectionRecyclerAdapter.Section<String, BellenorTaskRespondent>> {
        val sections = mutableListOf<SectionRecyclerAdapter.Section<String, BellenorTaskRespondent>>()

        // A response type with no respondents becomes an empty list, so its section still exists
        // but has no items and a hidden header.
        val acceptedRespondents = groups[BellenorTaskResponseType.ACCEPTED] ?: emptyList()
        val unansweredRespondents = groups[BellenorTaskResponseType.UNANSWERED] ?: emptyList()
        val declinedRespondents = groups[BellenorTaskResponseType.DECLINED] ?: emptyList()

        sections += SectionRecyclerAdapter.Section(
            header = getString(R.string.event_accepted),
            isHeaderVisible = acceptedRespondents.isNotEmpty(),
            items = acceptedRespondents
        )
        // On open tasks the unanswered respondents are in no section. For example, an open task
        // with 2 accepted and 1 unanswered yields an accepted section of 2 and an empty declined
        // section, and the unanswered row is not listed.
        if (bellenorTask?.taskType == BellenorTaskType.ASSIGNED) {
            sections += SectionRecyclerAdapter.Section(
                header = getString(R.string.bellenor_task_pending_confirmation),
                isHeaderVisible = unansweredRespondents.isNotEmpty(),
                items = unansweredRespondents
            )
        }
        sections += SectionRecyclerAdapter.Section(
            header = getString(R.string.event_declined),
            isHeaderVisible = declinedRespondents.isNotEmpty(),
            items = declinedRespondents
        )
        return sections
    }

    /**
     * Runs block unless the task is open, limited (limitCount above 0) and has no places left. In
     * that case it shows the task-full dialog instead. For example, limit 3 with remaining 0 shows
     * the dialog, and limit 0 counts as unlimited and runs block. With no task loaded, neither
     * block nor the dialog runs.
     */
    private fun checkIsOpenTaskAndIsFull(block: () -> Unit) {
        val bellenorTask = bellenorTask ?: return
        if (bellenorTask.taskType == BellenorTaskType.OPEN) {
            if (bellenorTask.limitCount > 0) {
                if (bellenorTask.remainingCount < 1) {
                    MaterialAlertDialogBuilder(this@BellenorTaskDetailActivity)
                        .setTitle(R.string.error_task_full_title)
                        .setMessage(R.string.error_task_full_description)
                        .setPositiveButton(R.string.general_ok, null)
                        .create()
                        .show()
                    return
                }
            }
        }
        block()
    }

    /**
     * The listener only forwards to the activity's onAcceptClick and onDeclineClick, so accept and
     * decline rows go through the same answerable check as the other entry points.
     */
    private fun createAnswerAssignTaskAdapter(): BellenorTaskDetailAnswerAssignTaskAdapter {
        return BellenorTaskDetailAnswerAssignTaskAdapter(
            coroutineScope = lifecycleScope,
            listener = object : BellenorTaskDetailAnswerAssignTaskAdapter.Listener {

                override fun onAcceptClick(item: BellenorTaskRespondent) {
                    this@BellenorTaskDetailActivity.onAcceptClick(item)
                }

                override fun onDeclineClick(item: BellenorTaskRespondent) {
                    this@BellenorTaskDetailActivity.onDeclineClick(item)
                }
            }
        )
    }

    private fun createFootAdapter(): SingleViewBindingAdapter<ItemTaskDetailFootBinding> {
        // The footer starts inactive. fillData switches it on when isSendMessageAdapterActive
        // allows it, and the click listener is attached once, when the view is created.
        return SingleViewBindingAdapter(isActive = false, onCreateView = { parent: ViewGroup ->
            ItemTaskDetailFootBinding.inflate(
                layoutInflater,
                parent,
                false
            ).apply {
                sendMessage.setOnClickListener {
                    onSendMessageClick()
                }
            }
        })
    }

    /**
     * The header view is inflated once with its take-task click. Every bind runs setHeadViewData,
     * and fillData triggers a rebind through notifyChanged.
     */
    private fun createHeadAdapter(): SingleViewBindingAdapter<ItemTaskDetailHeaderBinding> {
        return SingleViewBindingAdapter<ItemTaskDetailHeaderBinding>(
            onCreateView = { parent ->
                ItemTaskDetailHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).apply {
                    taskDesc.setDefaultEllipsis()
                    takeTaskButton.setOnClickListener {
                        onTakeTaskClick()
                    }
                }
            }
        ).apply {
            onBindView = { headBinding ->
                setHeadViewData(headBinding)
            }
        }
    }

    private fun createTakenTaskOnBehalfOfAdapter(): TakenTaskOnBehalfOfAdapter {
        return TakenTaskOnBehalfOfAdapter()
    }

    /**
     * Used when the owner declines someone else's row. It sends accepted = false straight away,
     * without the decline reason page that own rows go through. A 404 failure closes the screen.
     */
    private fun declineTaskDirectly(item: BellenorTaskRespondent) {
        withSimpleProgress {
            RespondToBellenorTaskUseCase(
                bellenorId = bellenorGid,
                taskId = taskGid,
                recipientId = item.recipientId,
                accepted = false
            )()
        }.onSuccess {
            ToastHelper.toastCheckmark()
        }.onFailure { e ->
            showTaskHasBeenDeletedError(e)
        }
    }

    /**
     * DeleteBellenorTaskAction carries out the deletion. This callback only toasts a failure.
     */
    private fun deleteTask() {
        DeleteBellenorTaskAction(bellenorId = bellenorGid, taskId = taskGid)
            .execute(this@BellenorTaskDetailActivity) { result ->
                result.onFailure { e ->
                    ToastHelper.toastError(e)
                }
            }
    }

    /**
     * Opens the edit fragment in FragmentContainerActivity with saving done directly by the
     * fragment. A plain edit is started without waiting for a result. A duplicate goes through
     * duplicateLauncher, so onDuplicateTaskResult can open the new copy, and nothing happens if
     * the launcher is not registered yet.
     */
    private fun editTask(isDuplicate: Boolean = false) {
        val bellenor = bellenor ?: return
        val bellenorTask = bellenorTask ?: return
        val fragment = BellenorTaskEditFragment.InstanceBuilder(bellenor)
            .task(EditableBellenorTask(bellenorTask))
            .setDuplicating(isDuplicate)
            .setSaveDirectly(true)
            .build()
        val intent = FragmentContainerActivity.createIntent(this@BellenorTaskDetailActivity, fragment)
        if (!isDuplicate) {
            startActivity(intent)
        } else {
            duplicateLauncher?.launch(intent)
        }
    }

    /**
     * Refreshes every adapter from the loaded task in list order: header, own answer rows
     * (assigned tasks only), taken-on-behalf rows, response sections, then the footer flag. A task
     * that is not loaded leaves all adapters as they are.
     */
    private fun fillData() {
        val bellenorTask = bellenorTask ?: return
        headerAdapter.notifyChanged(true)
        if (bellenorTask.taskType == BellenorTaskType.ASSIGNED) {
            setAnswerAssignTaskData()
        }
        takenTaskOnBehalfAdapter.setData(bellenorTask.respondents)
        // Splits respondents by response type. For example, respondents A and B ACCEPTED and C
        // DECLINED give ACCEPTED to [A, B] and DECLINED to [C], and buildSections turns that into
        // sections.
        val groupedResponse = bellenorTask.respondents.groupBy { it.responseType }
        responseAdapter.submitSections(buildSections(groupedResponse))
        sendMessageAdapter.isActive = isSendMessageAdapterActive()
    }

    /**
     * Returns the first respondent flagged isSelf. It returns null when the task is not loaded or
     * the user is not a respondent.
     */
    private fun findSelfResponse(): BellenorTaskRespondent? {
        val bellenorTask = bellenorTask ?: return null
        return bellenorTask.respondents.find { it.isSelf }
    }

    private fun gotoDeclineTaskReasonPage(responderGid: String) {
        startActivity(
            BellenorTaskDeclineReasonActivity.createIntent(
                this@BellenorTaskDetailActivity,
                bellenorGid = bellenorGid,
                taskGid = taskGid,
                responderGid = responderGid
            )
        )
    }

    /**
     * Counts only other people, never the user's own row. A task whose only respondent is the user
     * gives false, which keeps the send message footer hidden.
     */
    private fun hasRespondents(): Boolean {
        val bellenorTask = bellenorTask ?: return false
        return bellenorTask.respondents.any {
            !it.isSelf && (
                it.responseType == BellenorTaskResponseType.ACCEPTED
                    || it.responseType == BellenorTaskResponseType.UNANSWERED
                    || it.responseType == BellenorTaskResponseType.DECLINED
            )
        }
    }

    /**
     * A missing own row or an UNANSWERED one counts as not answered. setHeadViewData uses this to
     * keep the take button visible.
     */
    private fun haveSelfAnsweredTheTask(): Boolean {
        val selfResponse = findSelfResponse() ?: return false
        return selfResponse.responseType == BellenorTaskResponseType.ACCEPTED ||
            selfResponse.responseType == BellenorTaskResponseType.DECLINED
    }

    /**
     * The order of addAdapter calls is the on-screen order: header, taken-on-behalf rows, answer
     * rows, response sections, footer. Each adapter is also kept in its field for later updates.
     */
    private fun initAdapters(concatAdapter: ConcatAdapter) {
        createHeadAdapter().also {
            concatAdapter.addAdapter(it)
            headerAdapter = it
        }
        createTakenTaskOnBehalfOfAdapter().also {
            concatAdapter.addAdapter(it)
            takenTaskOnBehalfAdapter = it
        }

        createAnswerAssignTaskAdapter().also {
            concatAdapter.addAdapter(it)
            answerAssignTaskAdapter = it
        }

        BellenorTaskDetailResponseAdapter().also {
            concatAdapter.addAdapter(it)
            responseAdapter = it
        }
        createFootAdapter().also {
            concatAdapter.addAdapter(it)
            sendMessageAdapter = it
        }
    }

    /**
     * False while the bellenor has not loaded.
     */
    private fun isOwnerOfBellenor(): Boolean {
        return bellenor?.isOwner() == true
    }

    private fun isSelfAcceptedTask(): Boolean {
        val selfResponse = findSelfResponse() ?: return false
        return selfResponse.responseType == BellenorTaskResponseType.ACCEPTED
    }

    /**
     * True for the user's own row and for rows flagged isOnBehalfOf. Accept events, decline
     * routing, the taken list and the change menu all use this rule.
     */
    private fun isSelfOrMyChild(item: BellenorTaskRespondent): Boolean {
        return item.isSelf || item.isOnBehalfOf
    }

    /**
     * The footer needs at least one other respondent. The user must be the host, or a group admin
     * with MANAGE_EVENTS, and the bellenor must allow starting a chat.
     */
    private fun isSendMessageAdapterActive(): Boolean {
        val bellenor = bellenor ?: return false
        return if (hasRespondents()) {
            // The permission check compares with true, so a bellenor with no group fails it and
            // only the host path remains.
            if (bellenor.isHost() || (bellenor.isAdminOfGroup() &&
                    bellenor.group?.hasPermission(GroupPermission.MANAGE_EVENTS) == true)
            ) {
                if (bellenor.canStartChat()) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * TestTaskAnswerableAction decides whether the bellenor can be answered now. When it can't,
     * the accept request is not sent.
     */
    private fun onAcceptClick(item: BellenorTaskRespondent) {
        val isAnswerable = TestTaskAnswerableAction(this@BellenorTaskDetailActivity, bellenor)
            .testAnswerable()
        if (!isAnswerable) return
        requestAcceptTask(item)
    }

    /**
     * Called with the result of the invite popup. When both sets are null or empty, no request is
     * made. Success needs no handling here, and a 404 closes the screen.
     */
    internal fun onAssigneesSelected(
        userIds: Set<String>?,
        profileReferences: Set<ProfileReference>?,
    ) {
        if (userIds.isNullOrEmpty() && profileReferences.isNullOrEmpty()) return

        withSimpleProgress {
            AddBellenorTaskAssignmentsUseCase(
                bellenorId = bellenorGid,
                taskId = taskGid,
                memberIds = userIds,
                profiles = profileReferences
            ).invoke()
        }.onFailure { e ->
            showTaskHasBeenDeletedError(e)
        }
    }

    /**
     * Own rows and rows the user answers for go to the decline reason page. Anyone else's row is
     * declined directly, but only by the owner, and otherwise the tap does nothing.
     */
    private fun onChangeAnswerDialogDeclineClick(item: BellenorTaskRespondent) {
        if (isSelfOrMyChild(item)) {
            gotoDeclineTaskReasonPage(item.recipientId)
        } else {
            if (isOwnerOfBellenor()) {
                declineTaskDirectly(item)
            }
        }
    }

    /**
     * A null bellenor, or a bellenor that no longer holds this task, closes the screen.
     * invalidateOptionsMenu runs before fillData so the menu and the list are refreshed from the
     * same loaded task.
     */
    private fun onBellenorLoaded(bellenor: Bellenor?) {
        this@BellenorTaskDetailActivity.bellenor = bellenor
        // With no bellenor, an empty group id is passed rather than skipping the call.
        groupChildrenViewModel.groupId = bellenor?.groupId.orEmpty()
        // The task is looked up by id in the freshly loaded bellenor. If it is not there, the else
        // branch closes the screen.
        val bellenorTask = bellenor?.tasks?.firstOrNull { it.id == taskGid }
        if (bellenorTask != null) {
            this@BellenorTaskDetailActivity.bellenorTask = bellenorTask
            invalidateOptionsMenu()
            fillData()
        } else {
            finish()
        }
    }

    /**
     * Bind code reads the map when a row is bound, so every row is rebound to refresh its guardian
     * text.
     */
    private fun updateGuardianForMap(guardianMap: Map<String, String>) {
        guardianForMap = guardianMap
        responseAdapter.notifyDataSetChanged()
    }

    /**
     * Reached from the answer rows and from taken-on-behalf rows. It opens the decline flow only
     * after the answerable check passes.
     */
    private fun onDeclineClick(item: BellenorTaskRespondent) {
        val isAnswerable = TestTaskAnswerableAction(this@BellenorTaskDetailActivity, bellenor)
            .testAnswerable()
        if (!isAnswerable) {
            return
        }
        showDeclineTaskTipsDialog(item)
    }

    /**
     * Replaces this screen with the detail screen of the new copy in the same bellenor. A null or
     * empty id leaves this screen open.
     */
    internal fun onDuplicateTaskResult(data: Intent?) {
        val newTaskId = data?.getStringExtra("bellenor_task_gid")
        if (!newTaskId.isNullOrEmpty()) {
            startActivity(createIntent(this@BellenorTaskDetailActivity, bellenorGid, newTaskId))
            finish()
        }
    }

    /**
     * Opens the change-answer dialog for a row's menu button, after the same answerable check as
     * accept and decline.
     */
    private fun onMenuClick(item: BellenorTaskRespondent) {
        val isAnswerable = TestTaskAnswerableAction(this@BellenorTaskDetailActivity, bellenor)
            .testAnswerable()
        if (!isAnswerable) {
            return
        }
        showChangeAnswerDialog(item)
    }

    /**
     * Asks for confirmation before removing. The null argument means declining the prompt does
     * nothing.
     */
    private fun onRemoveClick(item: BellenorTaskRespondent) {
        DialogUtils.queryDangerousConfirm(
            this@BellenorTaskDetailActivity,
            getString(R.string.profile_action_remove_from_task),
            getString(R.string.general_confirm_remove_recipient),
            getString(R.string.general_yes),
            getString(R.string.general_no),
            {
                removeAssignments(item)
            },
            null
        )
    }

    /**
     * Member respondents open the membership profile by recipientId. Profile respondents open the
     * profile route with their stored contact details. Any other respondent type is ignored.
     */
    private fun onResponseClick(item: BellenorTaskRespondent) {
        fun navigation2Profile() {
            ComposeHostActivity.start(
                this@BellenorTaskDetailActivity,
                BellenorRoute.ViewMembershipProfile(item.recipientId)
            )
        }

        fun navigation2IProfile() {
            // Shadows the outer item with the cast value and returns if it is not a profile
            // respondent.
            val item = (item as? BellenorTaskProfileRespondent) ?: return
            ComposeHostActivity.start(
                this@BellenorTaskDetailActivity,
                BellenorRoute.ViewIProfile(
                    profileId = item.profile.profileId,
                    groupId = bellenor?.groupId,
                    displayName = item.displayName,
                    photoUri = item.profile.avatar?.url,
                    phoneNumber = item.profile.phoneNumber,
                    email = item.profile.email,
                    contactMethod = item.profile.contactMethod,
                )
            )
        }

        when (item) {
            is BellenorTaskMemberRespondent -> navigation2Profile()
            is BellenorTaskProfileRespondent -> navigation2IProfile()
        }
    }

    /**
     * Opens the flow for messaging this task's invitees. The footer is the only place that starts
     * it.
     */
    private fun onSendMessageClick() {
        startActivity(
            MessageTaskInviteesFlow1Activity.createIntent(
                context = this@BellenorTaskDetailActivity,
                bellenorGid = bellenorGid,
                taskGid = taskGid
            )
        )
    }

    /**
     * Entry point of the header's take button, gated by the answerable check.
     */
    private fun onTakeTaskClick() {
        val isAnswerable = TestTaskAnswerableAction(this@BellenorTaskDetailActivity, bellenor)
            .testAnswerable()
        if (!isAnswerable) return
        requestTakeOpenTask()
    }

    /**
     * Sends the row's recipientId as the one assignment id to remove. A 404 closes the screen.
     */
    private fun removeAssignments(item: BellenorTaskRespondent) {
        withSimpleProgress {
            RemoveBellenorTaskAssignmentsUseCase(
                bellenorId = bellenorGid,
                taskId = taskGid,
                assignmentIds = setOf(item.recipientId)
            ).invoke()
        }.onFailure {
            showTaskHasBeenDeletedError(it)
        }
    }

    /**
     * Posts UserAcceptedTaskEvent only when the accepted row is the user's own or one they answer
     * for. The owner accepting for someone else posts nothing.
     */
    private fun requestAcceptTask(item: BellenorTaskRespondent) {
        withSimpleProgress {
            RespondToBellenorTaskUseCase(
                bellenorId = bellenorGid,
                taskId = taskGid,
                recipientId = item.recipientId,
                accepted = true
            )()
        }.onSuccess {
            if (isSelfOrMyChild(item)) {
                EventBus.post(UserAcceptedTaskEvent())
            }
        }.onFailure {
            showTaskHasBeenDeletedError(it)
        }
    }

    /**
     * Takes the open task for the user, with no recipient id. On success it shows the celebration
     * toast with the task name, plays the confetti and posts the accepted event.
     */
    private fun requestTakeOpenTask() {
        withSimpleProgress {
            TakeBellenorTaskUseCase(
                bellenorId = bellenorGid,
                taskId = taskGid
            )()
        }.onSuccess {
            showCelebrationToast()
            showConfetti()
            EventBus.post(UserAcceptedTaskEvent())
        }.onFailure {
            showTaskHasBeenDeletedError(it)
        }
    }

    /**
     * Copies name, description, type, adults-only flag and limit into a template for the
     * bellenor's group. Respondents are not copied. Without a group id or a loaded task nothing
     * happens, and the menu path does not check for a cancelled bellenor first.
     */
    private fun saveAsTemplate() {
        val groupId = bellenor?.groupId ?: return
        val bellenorTask = bellenorTask ?: return
        val template = TaskTemplate(
            id = "",
            name = bellenorTask.name,
            description = bellenorTask.description,
            type = bellenorTask.taskType,
            isAdultsOnly = bellenorTask.adultsOnly,
            limitCount = bellenorTask.limitCount
        )
        withSimpleProgress {
            CreateTaskTemplateUseCase(groupId, template)()
        }.onSuccess {
            showTemplateSavedToast(it)
        }.onFailure { e ->
            showTaskHasBeenDeletedError(e)
        }
    }

    private fun showTemplateSavedToast(template: TaskTemplate?) {
        ToastHelper.toastCheckmark()
    }

    private fun setAnswerAssignTaskData() {
        val bellenor = bellenor ?: return
        val bellenorTask = bellenorTask ?: return
        // A deleted or cancelled bellenor deactivates the accept and decline rows instead of hiding
        // them.
        answerAssignTaskAdapter.isDeactivate = bellenor.isDeleted || bellenor.isCancelled
        // Answer rows are built only when the user is invited, the task has respondents and
        // taskBehalfOfIds is not empty. Every other path submits null, which clears the rows. For
        // example, with ids {a, b} and respondents a UNANSWERED, b ACCEPTED and c UNANSWERED, only
        // a is listed.
        if (bellenor.isInvited() && bellenorTask.respondents.isNotEmpty()) {
            val taskBehalfOfIds = bellenor.taskBehalfOfIds
            if (taskBehalfOfIds.isNotEmpty()) {
                val group = bellenor.group
                // Rows are offered unless the task is adults-only and the bellenor is a child of a
                // group whose type is not ADULTS. Only unanswered respondents the user answers for
                // (taskBehalfOfIds) are listed.
                if (group?.type == GroupType.ADULTS || !bellenor.isChildOfGroup() || !bellenorTask.adultsOnly) {
                    val remainRespondents = bellenorTask.respondents.filter {
                        taskBehalfOfIds.contains(it.recipientId) &&
                            it.responseType == BellenorTaskResponseType.UNANSWERED
                    }
                    answerAssignTaskAdapter.submitList(remainRespondents)
                } else {
                    answerAssignTaskAdapter.submitList(null)
                }
            } else {
                answerAssignTaskAdapter.submitList(null)
            }
        } else {
            answerAssignTaskAdapter.submitList(null)
        }
    }

    /**
     * Binds the header from the loaded task. Open tasks show the need-people block and the take
     * button, and assigned tasks show the assigned count.
     */
    private fun setHeadViewData(headBinding: ItemTaskDetailHeaderBinding) {
        val bellenorTask = bellenorTask ?: return
        val isOpenTask = (bellenorTask.taskType == BellenorTaskType.OPEN)
        headBinding.taskName.text = bellenorTask.name
        // An empty or null description hides the text instead of leaving a blank line.
        headBinding.taskDesc.isVisible = !bellenorTask.description.isNullOrEmpty()
        headBinding.taskDesc.text = bellenorTask.description
        headBinding.needPeopleLayout.isVisible = isOpenTask
        headBinding.assignedPeople.isVisible = !isOpenTask
        // The adults-only badge shows only when the group is not of type ADULTS, and a missing
        // group also counts as not ADULTS.
        headBinding.onlyAdults.isVisible =
            bellenorTask.adultsOnly && bellenor?.group?.type != GroupType.ADULTS
        // A cancelled or deleted bellenor leaves the button in place but deactivated.
        headBinding.takeTaskButton.isDeactivated = bellenor?.let { it.isCancelled || it.isDeleted } ?: false
        // The take button needs an open task with places left (limitCount 0 or less means
        // unlimited), no own accepted or declined answer, and an invited user. For example, limit
        // 3 and remaining 1 shows it, and limit 3 and remaining 0 hides it.
        headBinding.takeTaskButton.isVisible =
            isOpenTask && ((bellenorTask.limitCount <= 0) || (bellenorTask.remainingCount > 0)) &&
                !haveSelfAnsweredTheTask() && bellenor?.isInvited() == true

        when (bellenorTask.taskType) {
            BellenorTaskType.OPEN -> {
                // Limited tasks show progress as places filled. For example, limit 5 and remaining
                // 2 give max 5 and progress 3.
                if (bellenorTask.limitCount > 0) {
                    headBinding.haveTakenIcon.isVisible = false
                    headBinding.needPeopleProgress.isVisible = true
                    headBinding.needPeopleProgress.max = bellenorTask.limitCount
                    headBinding.needPeopleProgress.progress =
                        bellenorTask.limitCount - bellenorTask.remainingCount

                    // If no places are left, the text is the check-mark no-more-people message. If
                    // none are taken yet (remaining equals limit), it reads as needing the full
                    // limit. Otherwise it reads as needing the remaining count, so limit 5 and
                    // remaining 2 asks for 2 more.
                    headBinding.needPeopleText.text =
                        (
                            if (bellenorTask.limitCount > 0 && bellenorTask.remainingCount < 1) {
                                "\u2713 " + getString(R.string.event_task_does_not_need_more_people)
                            } else if (bellenorTask.remainingCount == bellenorTask.limitCount) {
                                resources.getQuantityString(
                                    R.plurals.need_x_people,
                                    bellenorTask.limitCount,
                                    bellenorTask.limitCount
                                )
                            } else {
                                resources.getQuantityString(
                                    R.plurals.task_need_x_more_people,
                                    bellenorTask.remainingCount,
                                    bellenorTask.remainingCount
                                )
                            }
                            )
                } else {
                    // Unlimited tasks count accepted respondents instead of places. For example, 2
                    // accepted shows the have-taken icon with a text for 2 people.
                    val count =
                        bellenorTask.respondents.count { it.responseType == BellenorTaskResponseType.ACCEPTED }
                    if (count > 0) {
                        headBinding.haveTakenIcon.isVisible = true
                        headBinding.needPeopleProgress.isVisible = false

                        headBinding.needPeopleText.text =
                            (
                                resources.getQuantityString(
                                    R.plurals.event_task_x_people_have_taken,
                                    count,
                                    count
                                )
                                )
                    } else {
                        headBinding.haveTakenIcon.isVisible = false
                        headBinding.needPeopleProgress.isVisible = true
                        // Max 1 with progress 0 draws an empty bar when nobody has taken the task.
                        headBinding.needPeopleProgress.max = 1
                        headBinding.needPeopleProgress.progress = 0
                        headBinding.needPeopleText.setText(R.string.event_task_no_one_has_taken_task)
                    }
                }
            }

            BellenorTaskType.ASSIGNED -> {
                // Counts every respondent of an assigned task, whatever their answer, so declined
                // people are included in the assigned number.
                val count = bellenorTask.respondents.size
                headBinding.assignedPeople.text = if (count == 0) {
                    getString(R.string.task_no_one_has_taken_task)
                } else {
                    resources.getQuantityString(
                        R.plurals.event_task_x_people_have_been_assigned,
                        count,
                        count
                    )
                }
            }

            else -> Unit
        }
    }

    private fun showCelebrationToast() {
        CelebrationToast(this@BellenorTaskDetailActivity)
            .setText1(R.string.task_you_have_taken_task)
            .setText2(bellenorTask?.name)
            .show()
    }

    /**
     * Reuses the one dialog. setResponse rebinds its buttons to the tapped row before it is shown
     * again.
     */
    private fun showChangeAnswerDialog(item: BellenorTaskRespondent) {
        changeAnswerDialog.let {
            if (it == null) {
                changeAnswerDialog = ChangeAnswerDialog(this@BellenorTaskDetailActivity, item)
            } else {
                it.setResponse(item)
            }
        }
        changeAnswerDialog?.show()
    }

    private fun showConfetti() {
        binding.confetti.show()
    }

    /**
     * DeclineBellenorTaskAction runs the decline flow for the given respondent. Nothing happens
     * without a loaded task.
     */
    private fun showDeclineTaskTipsDialog(respondent: BellenorTaskRespondent) {
        val bellenorTask = bellenorTask ?: return
        DeclineBellenorTaskAction(this@BellenorTaskDetailActivity, bellenorTask, respondent.recipientId)
            .execute()
    }

    /**
     * The shared failure handler for every use case here. A BellenorException with code 404 means
     * the task is gone, so it toasts that and closes the screen. Any other error goes to
     * toastOtherwise, which by default shows a generic error toast.
     */
    private fun showTaskHasBeenDeletedError(
        throwable: Throwable,
        toastOtherwise: (Throwable) -> Unit = ::toastTaskError
    ) {
        if (throwable is BellenorException && throwable.bellenorError.code == 404) {
            ToastHelper.toastText(R.string.error_task_has_been_deleted)
            finish()
        } else {
            toastOtherwise(throwable)
        }
    }

    private fun toastTaskError(e: Throwable) {
        ToastHelper.toastError(e)
    }

    /**
     * A bellenor that has not loaded yet does not block the action. The returned Boolean becomes the
     * onOptionsItemSelected result, so a cancelled or deleted bellenor reports the item as not
     * handled after showing the dialog.
     */
    private fun testBellenorNotCancelled(block: () -> Unit): Boolean {
        val bellenor = bellenor
        if (bellenor == null || (!bellenor.isCancelled && !bellenor.isDeleted)) {
            block()
            return true
        }
        // Shown instead of running block when the bellenor is cancelled or deleted.
        Errors.showBellenorCancelledDialog(this@BellenorTaskDetailActivity)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The early return keeps the view setup, adapters and observers from running, so the
        // lateinit fields are never read on a screen that is closing.
        if (bellenorGid.isEmpty() || taskGid.isEmpty()) {
            finish()
            return
        }

        binding = ActivityBellenorTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()
        val concatAdapter = ConcatAdapter()
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@BellenorTaskDetailActivity)
            adapter = concatAdapter
        }
        // Must run before the observers below, because the first emission calls fillData, which
        // uses the adapter fields.
        initAdapters(concatAdapter)

        // Launchers are registered here during creation, as the Activity Result API requires
        // before the activity starts.
        duplicateLauncher = simpleActivityResult { data -> onDuplicateTaskResult(data) }
        assigneesLauncher = simpleActivityResult { data ->
                onAssigneesSelected(
                    BellenorTaskInvitePopupMenu.getSelectedMemberGids(data),
                    BellenorTaskInvitePopupMenu.getSelectedProfiles(data)
                )
            }

        // Guardian names arrive separately from the bellenor, and each update rebinds the response
        // rows.
        groupChildrenViewModel.observeChildrenNames(this@BellenorTaskDetailActivity, observer = this::updateGuardianForMap)
        bellenorViewModel.bellenor.observeDataStateOnStarted(
            lifecycleOwner = this@BellenorTaskDetailActivity,
            observer = this::onBellenorLoaded
        )
    }

    /**
     * Inflates every item. onPrepareOptionsMenu then decides which items are visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_task_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Edit, duplicate, delete and add people are blocked for a cancelled or deleted bellenor. Save
     * as template is not, and it always reports the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit_task -> {
                testBellenorNotCancelled { editTask() }
            }

            R.id.duplicate_task -> {
                testBellenorNotCancelled { editTask(isDuplicate = true) }
            }

            R.id.save_as_template -> {
                saveAsTemplate()
                true
            }

            R.id.delete_task -> {
                testBellenorNotCancelled { deleteTask() }
            }

            R.id.add_people -> {
                testBellenorNotCancelled { addPeopleToAssignedTask() }
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Returning false until both the bellenor and the task have loaded keeps the menu hidden.
     * onBellenorLoaded calls invalidateOptionsMenu so the menu is prepared again once the data is
     * there.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val bellenor = bellenor ?: return false
        val bellenorTask = bellenorTask ?: return false
        val isAssignedTask = bellenorTask.taskType == BellenorTaskType.ASSIGNED
        // Compared with true, so a bellenor without a group cannot save templates.
        val canManage =
            bellenor.group?.hasPermission(GroupPermission.MANAGE_EVENTS) == true
        // Edit, duplicate and delete are shown only to the bellenor owner. Save as template needs
        // MANAGE_EVENTS in the group. Adding people is shown only for assigned tasks and only to
        // the owner.
        for (i in 0 until menu.size()) {
            menu.getItem(i).let {
                when (it.itemId) {
                    R.id.edit_task,
                    R.id.duplicate_task,
                    R.id.delete_task,
                    -> it.isVisible = isOwnerOfBellenor()

                    R.id.save_as_template -> it.isVisible = canManage

                    R.id.add_people -> it.isVisible = isAssignedTask && isOwnerOfBellenor()
                }
            }
        }
        return true
    }

    /**
     * Inner, so its buttons read the activity's bellenor and task and call its handlers directly.
     */
    inner class ChangeAnswerDialog(
        context: Context,
        resp: BellenorTaskRespondent,
    ) : AlertDialog(context) {

        private val binding: DialogChangeBellenorTaskAnswerBinding =
            DialogChangeBellenorTaskAnswerBinding.inflate(layoutInflater)

        /**
         * Set in init through setResponse, so it is filled before any button can be clicked.
         */
        private lateinit var response: BellenorTaskRespondent

        init {

            setResponse(resp)

            // Accepting passes the task-full check first, and onAcceptClick then checks
            // answerability. The dialog is dismissed in every case, including when the task-full
            // dialog appears instead.
            binding.accepted.setOnClickListener {
                checkIsOpenTaskAndIsFull { onAcceptClick(response) }
                dismiss()
            }

            // Routing between the reason page, a direct decline or nothing happens in
            // onChangeAnswerDialogDeclineClick.
            binding.declined.setOnClickListener {
                onChangeAnswerDialogDeclineClick(response)
                dismiss()
            }

            // Opens the confirm-remove prompt, and the removal happens only after confirmation.
            binding.remove.setOnClickListener {
                onRemoveClick(response)
                dismiss()
            }

            setView(binding.root)
        }

        /**
         * Rebinds the dialog to a row. Accept and decline are shown only to invited users, and
         * each is hidden when it matches the current answer. Remove is shown only to the owner.
         * For example, an invited non-owner on an ACCEPTED row sees only decline.
         */
        fun setResponse(response: BellenorTaskRespondent) {
            this.response = response
            val isInvited = bellenor?.isInvited() == true
            binding.accepted.isVisible =
                isInvited && response.responseType != BellenorTaskResponseType.ACCEPTED
            binding.declined.isVisible =
                isInvited && response.responseType != BellenorTaskResponseType.DECLINED

            binding.remove.isVisible = isOwnerOfBellenor()
        }
    }

    /**
     * Lists respondents in the sections from buildSections. Header order and diffing are left to
     * the base class, with null comparators and callbacks. Rows are sorted by display name with
     * LocaleTextComparator, and each row binds a name, a menu button and a description line.
     */
    inner class BellenorTaskDetailResponseAdapter :
        SectionRecyclerAdapter.Default<String, ViewBindingHolder<ItemTaskDetailSectionHeaderBinding>, BellenorTaskRespondent, LoaderViewHolder>() {

        override val coroutineScope: CoroutineScope
            get() = lifecycleScope

        override val sectionHeaderComparator: Comparator<String>?
            get() = null
        override val sectionHeaderDiffCallback: DiffUtil.ItemCallback<String>?
            get() = null

        /**
         * Items in each section are ordered by display name, compared by locale.
         */
        override val sectionItemComparator: LocaleTextComparator<BellenorTaskRespondent> =
            object : LocaleTextComparator<BellenorTaskRespondent>({ displayNameOf(it) }) {}
        override val sectionItemDiffCallback: DiffUtil.ItemCallback<BellenorTaskRespondent>?
            get() = null

        private fun displayNameOf(respondent: BellenorTaskRespondent): String {
            return respondent.displayName
        }

        /**
         * The owner can always change an answer. An invited user can change only their own row on
         * open tasks. On assigned tasks they can change their own row or one they answer for,
         * except an unanswered row on an adults-only task when the bellenor is a child of a group
         * whose type is not ADULTS. Non-invited, non-owner users never can.
         */
        private fun isChangeAnswerMenuEnable(item: BellenorTaskRespondent): Boolean {
            return if (isOwnerOfBellenor()) {
                true
            } else if (bellenor?.isInvited() == true) {
                if (bellenorTask?.taskType == BellenorTaskType.OPEN) {
                    item.isSelf
                } else if (item.responseType == BellenorTaskResponseType.UNANSWERED &&
                    bellenor?.group?.type != GroupType.ADULTS &&
                    bellenorTask?.adultsOnly == true && bellenor?.isChildOfGroup() == true
                ) {
                    false
                } else {
                    this@BellenorTaskDetailActivity.isSelfOrMyChild(item)
                }
            } else {
                false
            }
        }

        /**
         * For a member respondent with a declineProfileId, this finds the guardian whose profile
         * id matches and shows the confirmed-by text with their name. Every other case clears and
         * hides the view, so a recycled row does not keep old text.
         */
        private fun loadConfirmByText(
            holder: LoaderViewHolder,
            item: BellenorTaskRespondent,
        ) {
            val confirmByProfileId = item.declineProfileId
            val guardianName =
                if (item is BellenorTaskMemberRespondent && !confirmByProfileId.isNullOrEmpty()) {
                    item.guardians.firstOrNull {
                        it.profile?.id == confirmByProfileId
                    }?.displayName
                } else {
                    null
                }
            if (!guardianName.isNullOrEmpty()) {
                holder.binding.confirmBy.text =
                    R.string.task_confirmed_by.idToString(guardianName)
                holder.binding.confirmBy.isVisible = true
            } else {
                holder.binding.confirmBy.text = null
                holder.binding.confirmBy.isGone = true
            }
        }

        /**
         * The guardian-for line is only for profile respondents. Unanswered and accepted rows show
         * the confirmed-by line. Other response types show the decline message only on declined
         * rows, and only to the owner or a group admin. An empty message hides the view.
         */
        private fun loadDescriptionText(holder: LoaderViewHolder, item: BellenorTaskRespondent) {
            if (item is BellenorTaskProfileRespondent) {
                loadGuardianForText(holder, item)
            } else {
                holder.binding.guardianFor.text = null
                holder.binding.guardianFor.isGone = true
            }

            when (item.responseType) {
                BellenorTaskResponseType.UNANSWERED,
                BellenorTaskResponseType.ACCEPTED,
                -> {
                    loadConfirmByText(holder, item)
                }

                else -> {
                    val canViewDeclineMessage =
                        this@BellenorTaskDetailActivity.isOwnerOfBellenor() || bellenor?.isAdminOfGroup() == true
                    val declineMessage = item.declineMessage
                    if (!item.responseType.let { it == BellenorTaskResponseType.DECLINED } ||
                        !canViewDeclineMessage
                    ) {
                        holder.binding.confirmBy.text = null
                        holder.binding.confirmBy.isGone = true
                    } else {
                        holder.binding.confirmBy.text = declineMessage
                        holder.binding.confirmBy.isVisible = !declineMessage.isNullOrEmpty()
                    }
                }
            }
        }

        private fun loadGuardianForText(
            holder: LoaderViewHolder,
            item: BellenorTaskProfileRespondent,
        ) {
            // Looked up by profile id first, then by phone number, then by e-mail
            val name: String? = item.profile.let {
                // Each step falls through to the next when its key is null or missing from the
                // map. For example, a profile id with no entry and a phone number that has one
                // uses the phone number's name.
                it.profileId?.let { id -> guardianForMap[id] }
                    ?: it.phoneNumber?.let { phone -> guardianForMap[phone] }
                    ?: it.email?.let { email -> guardianForMap[email] }
            }
            if (!name.isNullOrEmpty()) {
                holder.binding.guardianFor.text = R.string.general_guardian_for.idToString(name)
                holder.binding.guardianFor.isVisible = true
            } else {
                holder.binding.guardianFor.text = null
                holder.binding.guardianFor.isGone = true
            }
        }

        override fun onBindSectionHeaderViewHolder(
            holder: ViewBindingHolder<ItemTaskDetailSectionHeaderBinding>,
            position: Int,
            item: String,
        ) {
            holder.binding.title.text = item
        }

        override fun onBindSectionItemViewHolder(holder: LoaderViewHolder, position: Int, item: BellenorTaskRespondent) {
            holder.binding.name.text = item.displayName
            // INVISIBLE rather than GONE keeps the menu's space in the row layout when changing
            // the answer is not allowed.
            holder.binding.menu.visibility = if (isChangeAnswerMenuEnable(item)) View.VISIBLE else View.INVISIBLE
            loadDescriptionText(holder, item)
        }

        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): ViewBindingHolder<ItemTaskDetailSectionHeaderBinding> {
            return ViewBindingHolder(
                ItemTaskDetailSectionHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        override fun onCreateSectionItemViewHolder(parent: ViewGroup): LoaderViewHolder {
            return ItemBellenorTaskDetailBinding.inflate(layoutInflater, parent, false).let {
                LoaderViewHolder(it).apply {
                    binding.root.setOnClickListener {
                        // The item is read by adapter position at click time, and entries without
                        // an item are ignored.
                        getItem(bindingAdapterPosition).item?.let(this@BellenorTaskDetailActivity::onResponseClick)
                    }
                    binding.menu.setOnClickListener {
                        getItem(bindingAdapterPosition).item?.let(this@BellenorTaskDetailActivity::onMenuClick)
                    }
                }
            }
        }
    }

    /**
     * Lists the accepted rows that are the user's own or ones they answer for, each with a taken
     * text. Tapping a row starts the decline flow for it.
     */
    inner class TakenTaskOnBehalfOfAdapter :
        ListRecyclerAdapter<BellenorTaskRespondent, ViewBindingHolder<ItemHaveTakenTaskBinding>>() {

        override val coroutineScope: CoroutineScope?
            get() = null

        private val nameComparator = LocaleTextComparator<BellenorTaskRespondent> { nameOf(it) }

        /**
         * Puts the user's own row first and orders the rest by display name. For example, B
         * (self), A and C list as B, A, C.
         */
        override val itemComparator: Comparator<BellenorTaskRespondent>
            get() = Comparator { o1, o2 ->
                if (o1.isSelf != o2.isSelf) {
                    if (o1.isSelf) -1 else 1
                } else {
                    nameComparator.compare(o1, o2)
                }
            }
        override val itemDiffCallback: DiffUtil.ItemCallback<BellenorTaskRespondent>
            get() = responseDiffCallback

        private fun nameOf(respondent: BellenorTaskRespondent): String {
            return respondent.displayName
        }

        fun setData(responses: List<BellenorTaskRespondent>?) {
            // Keeps only accepted rows that isSelfOrMyChild allows. A null list clears the
            // adapter.
            submitList(responses?.filter { it.responseType == BellenorTaskResponseType.ACCEPTED && isSelfOrMyChild(it) })
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ItemHaveTakenTaskBinding>, position: Int) {
            getItem(position).let { respondent ->
                holder.binding.haveTakenTask.text = if (respondent.isSelf) {
                    R.string.task_you_have_taken_task.idToString()
                } else {
                    R.string.task_you_have_taken_on_behalf_of.idToString(respondent.displayName)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemHaveTakenTaskBinding> {
            return ViewBindingHolder(ItemHaveTakenTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                .apply {
                    binding.root.setOnClickListener {
                        // The tapped row's respondent goes to onDeclineClick, which runs the
                        // answerable check before opening the decline flow.
                        this@BellenorTaskDetailActivity.onDeclineClick(getItem(bindingAdapterPosition))
                    }
                }
        }
    }

    /**
     * The item view holder type for response rows. The response adapter names it in its type
     * parameters and creates it in onCreateSectionItemViewHolder.
     */
    class LoaderViewHolder(binding: ItemBellenorTaskDetailBinding) :
        ViewBindingHolder<ItemBellenorTaskDetailBinding>(binding)
}
