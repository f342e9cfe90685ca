/*
 * Shows one bellenor's tasks so they can be viewed, added from templates and removed, building on
 * the shared base tasks fragment. The list first shows the initial tasks from the base. When a
 * bellenor gid is present, it is refilled from the bellenor that an activity-scoped view model
 * loads. Each refill recounts unanswered assignees and updates a head row for messaging invitees
 * and a foot row for reminders. A fragment-scoped view model loads task templates into a selection
 * dialog; picking an assigned template passes through an assignee picker whose result, together
 * with currentTemplate, becomes a new task. Owner status from the loaded bellenor gates the
 * options menu and both rows.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.bellenor.AddBellenorTaskUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RemoveBellenorTasksUseCase
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.TaskTemplatesViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ItemBellenorTaskFootBinding
import com.bellenor.bellenor.databinding.ItemBellenorTaskHeadBinding
import com.bellenor.view.activities.MessageTaskInviteesFlow1Activity
import com.bellenor.view.activities.SelectBellenorTaskAssigneesActivity
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.view.activities.BellenorTaskDetailActivity
import com.bellenor.view.adapters.BaseTasksAdapter
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.dialogs.SelectTaskTemplateDialog
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import java.util.Objects

class ViewBellenorTasksFragment : BaseBellenorTasksFragment() {

  /**
   * Stays null until the view model delivers a bellenor that is present, not deleted and has
   * tasks. While it is null the gid, subgroup and heading getters fall back to fragment arguments,
   * and fillData skips the counts.
   */
  private var bellenor: Bellenor? = null
  /**
   * Number of distinct recipient ids with an UNANSWERED response on ASSIGNED tasks. It is shown in
   * the foot text and must be above zero before a reminder can be sent.
   */
  private var unansweredPeopleCount = 0

  /**
   * Head row adapter, assigned in addHeadAdapter; it stays null when initAdapters runs in
   * selection mode.
   */
  private var sendMessageAdapter: SingleViewBindingAdapter<*>? = null
  /**
   * Foot row adapter, assigned in addFootAdapter; its active state comes from
   * updateSendReminderView.
   */
  private var sendReminderAdapter: SingleViewBindingAdapter<*>? = null

  // Fragment-scoped view model, keyed by the group gid.
  private val templateViewModel: TaskTemplatesViewModel by lazy {
    val store = viewModelStore
    val key = groupGid
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskTemplatesViewModel(key) as T
    }
    val canonicalName = TaskTemplatesViewModel::class.java.canonicalName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key extends the default ViewModelProvider key with the group gid, so each group gets its
    // own instance in this fragment's store. The gid is read only on first access; if bellenor is not
    // loaded yet, it comes from the "group_gid" argument.
    ViewModelProvider(store, factory)["$canonicalName:$key", TaskTemplatesViewModel::class.java]
  }

  // Activity-scoped view model, keyed by the bellenor gid.
  private val bellenorViewModel: BellenorViewModel by lazy {
    val store = requireActivity().viewModelStore
    val key = bellenorGid
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = BellenorViewModel(key) as T
    }
    val canonicalName = BellenorViewModel::class.java.canonicalName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // Scoped to the activity, so fragments of the same activity that ask for this bellenor gid share
    // one instance and its loaded bellenor.
    ViewModelProvider(store, factory)["$canonicalName:$key", BellenorViewModel::class.java]
  }

  /**
   * Null until the template view model reports; while it is null or empty, the add action opens
   * the compose screen directly instead of the dialog.
   */
  private var taskTemplates: List<TaskTemplate>? = null
  /**
   * Created on the first dialog request and reused afterwards, so later template loads can push
   * new data into it.
   */
  private var taskTemplateDialog: SelectTaskTemplateDialog? = null
  /**
   * Set just before the assignee picker opens and read back in the picker's result callback to
   * build the task.
   */
  internal var currentTemplate: TaskTemplate? = null
  /**
   * Registered in onCreate because activity result launchers must be registered before the
   * fragment is started.
   */
  private var selectAssigneeLauncher: ActivityResultLauncher<Intent>? = null

  /**
   * Falls back to the "group_gid" argument, then to an empty string, so this getter never returns
   * null.
   */
  override val groupGid: String
    get() = bellenor?.group?.id ?: (arguments?.getString("group_gid") ?: "")

  /**
   * Maps the loaded subgroups to their ids; before loading it reads "subgroup_gids", which may be
   * null.
   */
  override val subgroupGids: ArrayList<String>?
    get() = bellenor?.subgroups?.let { subgroups -> ArrayList(subgroups.map { it.id }) }
      ?: getStringArrayList("subgroup_gids")

  override val bellenorHeading: String?
    get() = bellenor?.heading ?: arguments?.getString("bellenor_heading")

  override val canSaveTaskDirectly: Boolean = true

  /**
   * Before the bellenor loads only the base rule applies; once loaded, the menu also requires
   * isOwner.
   */
  override val isOptionsMenuEnable: Boolean
    get() = if (bellenor != null) {
      super.isOptionsMenuEnable && isOwner
    } else {
      super.isOptionsMenuEnable
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only a RESULT_OK result with data and a saved template produces a task; a cancelled picker
    // changes nothing. The selected member ids become a set, so duplicate ids collapse.
    selectAssigneeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        val template = currentTemplate
        if (template != null && data != null) {
          val memberGids = data.getStringListSmart("selected_member_gids")?.toSet()
          @Suppress("UNCHECKED_CAST")
          val profiles = data.getLargeData("selected_profiles") as Set<ProfileReference>?
          val newTask = newTaskFromTemplate(template).copy(
            assignmentMemberIds = memberGids,
            assignmentProfiles = profiles
          )
          addTask(newTask)
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Clears the progress indicator before any data arrives, so the initial tasks show without a
    // spinner.
    setLoadingProgress(false)
    initialTasks?.let {
      fillData(it)
    }
    // With an empty bellenor gid neither view model is created, so only the initial tasks are shown.
    if (bellenorGid.isNotEmpty()) {
      // Each bellenor state the activity-scoped view model emits while the view is started is
      // routed to onBellenorChanged.
      bellenorViewModel.bellenor.observeDataStateOnStarted(viewLifecycleOwner) {
        onBellenorChanged(it)
      }
      templateViewModel.observeTemplates(viewLifecycleOwner, ::onTaskTemplatesLoaded)
      templateViewModel.refreshIfNeeded()
    }
  }

  private fun onBellenorChanged(bellenor: Bellenor?) {
    // A missing or deleted bellenor, or one whose last task is gone, closes the whole activity
    // instead of showing an empty list.
    if (bellenor == null || bellenor.isDeleted || bellenor.tasks.isEmpty()) {
      finishActivity()
    } else {
      // Stored before fillData, because fillData only computes counts and row states when this
      // field is non-null.
      this.bellenor = bellenor
      fillData(bellenor.tasks)
    }
  }

  /**
   * Also updates an already created dialog, so a dialog opened before the templates arrived shows
   * them once they load.
   */
  private fun onTaskTemplatesLoaded(taskTemplates: List<TaskTemplate>) {
    this.taskTemplates = taskTemplates
    taskTemplateDialog?.data = taskTemplates
  }

  override fun buildOpenTaskSectionHeader(dividerVisible: Boolean): BaseTasksAdapter.SectionHeader {
    return BaseTasksAdapter.SectionHeader(
      Objects.requireNonNull(getString(R.string.event_open_tasks)),
      Objects.requireNonNull(getString(R.string.tasks_view_open_task_section_desc)),
      dividerVisible
    )
  }

  /**
   * With a positive limit, the text comes from remainingCount. For example, with limit 5 and 5
   * remaining it reads "need 5 people", with 2 remaining it reads "need 2 more people", and with 0
   * or fewer remaining it shows a check mark. Without a limit, ACCEPTED respondents are counted
   * instead.
   */
  override fun buildOpenTaskDesc(item: BellenorTask): String? {
    return if (item.limitCount > 0) {
      if (item.remainingCount <= 0) {
        "\u2713 " + getString(R.string.event_task_does_not_need_more_people)
      } else if (item.limitCount == item.remainingCount) {
        resources.getQuantityString(R.plurals.need_x_people, item.remainingCount, item.remainingCount)
      } else {
        resources.getQuantityString(R.plurals.need_x_more_people, item.remainingCount, item.remainingCount)
      }
    } else {
      var count = 0
      for (respondent in item.respondents) {
        if (respondent.responseType == BellenorTaskResponseType.ACCEPTED) {
          // Math.addExact throws ArithmeticException on Int overflow instead of wrapping around.
          count = Math.addExact(count, 1)
        }
      }
      if (count == 0) {
        getString(R.string.event_task_no_one_has_taken_task)
      } else {
        resources.getQuantityString(R.plurals.event_task_x_people_have_taken, count, count)
      }
    }
  }

  override fun buildAssignedTaskSectionHeader(dividerVisible: Boolean): BaseTasksAdapter.SectionHeader {
    return BaseTasksAdapter.SectionHeader(
      Objects.requireNonNull(getString(R.string.event_assigned_tasks)),
      Objects.requireNonNull(getString(R.string.tasks_view_assign_task_section_desc)),
      dividerVisible
    )
  }

  /**
   * Makes three passes over the respondents to count ACCEPTED, UNANSWERED and DECLINED responses;
   * other response types are not counted.
   */
  override fun buildAssignedTaskDesc(item: BellenorTask, assignedCount: Int): String? {
    var acceptedCount = 0
    for (respondent in item.respondents) {
      if (respondent.responseType == BellenorTaskResponseType.ACCEPTED) {
        acceptedCount = Math.addExact(acceptedCount, 1)
      }
    }
    var pendingConfirmCount = 0
    for (respondent in item.respondents) {
      if (respondent.responseType == BellenorTaskResponseType.UNANSWERED) {
        pendingConfirmCount = Math.addExact(pendingConfirmCount, 1)
      }
    }
    var declinedCount = 0
    for (respondent in item.respondents) {
      if (respondent.responseType == BellenorTaskResponseType.DECLINED) {
        declinedCount = Math.addExact(declinedCount, 1)
      }
    }
    // A " ∙ " separator is added only when a later part will follow. For example, 2 accepted, 0
    // pending and 1 declined give the accepted text, a separator, then the declined text. All
    // zeros give an empty string.
    val sb = StringBuilder()
    if (acceptedCount > 0) {
      sb.append(getString(R.string.event_task_x_accepted, acceptedCount))
      if (pendingConfirmCount > 0 || declinedCount > 0) {
        sb.append(" ∙ ")
      }
    }
    if (pendingConfirmCount > 0) {
      sb.append(resources.getQuantityString(R.plurals.event_task_x_pending_confirmation, pendingConfirmCount, pendingConfirmCount))
      if (declinedCount > 0) {
        sb.append(" ∙ ")
      }
    }
    if (declinedCount > 0) {
      sb.append(getString(R.string.event_task_x_declined, declinedCount))
    }
    return sb.toString()
  }

  override fun fillData(tasks: List<BellenorTask>?) {
    super.fillData(tasks)
    // Only a loaded bellenor updates the counts, so the initial tasks from arguments leave the
    // reminder and message rows unchanged.
    if (bellenor != null) {
      // A set, so a recipient unanswered on several assigned tasks counts once. For example, A
      // unanswered on tasks 1 and 2 and B on task 2 give a count of 2.
      val members = HashSet<String>()
      tasks?.forEach {
        if (it.taskType == BellenorTaskType.ASSIGNED) {
          it.respondents.forEach { respondent ->
            if (respondent.responseType == BellenorTaskResponseType.UNANSWERED) {
              members.add(respondent.recipientId)
            }
          }
        }
      }
      unansweredPeopleCount = members.size

      // Both rows are refreshed after the count changes, because the reminder state and foot text
      // depend on it.
      updateSendReminderView()
      updateSendMessageView()
    }
  }

  override fun initAdapters(concatAdapter: ConcatAdapter) {
    super.initAdapters(concatAdapter)
    // In selection mode neither the head nor the foot row is added.
    if (!isSelectionMode) {
      // The head row is inserted at index 0, above the base sections, and the foot row is appended
      // at the end.
      addHeadAdapter(concatAdapter)
      addFootAdapter(concatAdapter)
    }
  }

  override fun onTaskItemClick(position: Int, item: BellenorTask) {
    startActivity(BellenorTaskDetailActivity.createIntent(requireContext(), bellenorGid, item.id))
  }

  /**
   * Keeps the empty view hidden until a bellenor has loaded, so the argument-only state does not
   * show it.
   */
  override val isEmptyViewVisible: Boolean
    get() = bellenor != null && super.isEmptyViewVisible

  /**
   * Blocked for a cancelled or deleted bellenor. With no templates it goes straight to compose;
   * otherwise the template dialog opens.
   */
  override fun onAddOptionClick() {
    if (!testEventNotCancelled()) {
      return
    }
    if (taskTemplates.isNullOrEmpty()) {
      gotoComposeTask(null)
    } else {
      showSelectTaskTemplateDialog()
    }
  }

  override fun onEditOptionClick() {
    if (testEventNotCancelled()) super.onEditOptionClick()
  }

  override fun removeTasks(tasks: Set<BellenorTask>) {
    // Removes all the selected tasks in one use case call with a set of their ids. On success this
    // fragment leaves the back stack; on failure a toast is shown.
    withSimpleProgress {
      val taskIds = tasks.map { it.id }.toSet()
      RemoveBellenorTasksUseCase(bellenorGid, taskIds).invoke()
    }
      .onSuccess { onTasksRemoved(it) }
      .onFailure { showRemoveTasksError(it) }
  }

  /**
   * Returns true when bellenor is not loaded yet. Otherwise a cancelled or deleted event shows a
   * dialog and blocks the action.
   */
  private fun testEventNotCancelled(): Boolean {
    bellenor?.let {
      if (it.isCancelled || it.isDeleted) {
        Errors.showBellenorCancelledDialog(context)
        return false
      }
    }
    return true
  }

  /**
   * True when answerAsHost is set, when the group's canManageEvents is true, or when the user is
   * an admin who also has the MANAGE_EVENTS permission. False when the bellenor or its group is
   * null.
   */
  private val isOwner: Boolean
    get() = bellenor?.let {
      // This return exits the getter itself, not just the let block.
      if (it.answerAsHost != null) return true
      val group = it.group
      return if (group == null) {
        false
      } else {
        val canManage = group.canManageEvents
        if (canManage == true) return true
        group.isAdmin == true && group.hasPermission(GroupPermission.MANAGE_EVENTS) == true
      }
    } ?: false

  private fun addFootAdapter(concatAdapter: ConcatAdapter) {
    // The foot text is rebuilt from unansweredPeopleCount on each bind through bindFootText.
    val adapter = SingleViewBindingAdapter(false, ::inflateFootBinding)
    adapter.onBindView = ::bindFootText
    concatAdapter.addAdapter(adapter)
    sendReminderAdapter = adapter
  }

  internal fun onSendReminderClick(v: View) {
    if (!testEventNotCancelled()) {
      return
    }
    BellenorReminderActivity.launch(requireContext(), bellenorGid, true)
  }

  internal fun showRemoveTasksError(e: Throwable) {
    ToastHelper.toastError(e)
  }

  /**
   * After a successful removal this fragment is popped from the parent's back stack.
   */
  internal fun onTasksRemoved(v: Unit) {
    back()
  }

  private fun back() {
    parentFragmentManager.popBackStack()
  }

  private fun addHeadAdapter(concatAdapter: ConcatAdapter) {
    concatAdapter.addAdapter(
      0,
      SingleViewBindingAdapter(false, ::inflateHeadBinding).also {
        sendMessageAdapter = it
      }
    )
  }

  internal fun inflateFootBinding(parent: ViewGroup): ItemBellenorTaskFootBinding {
    val binding = ItemBellenorTaskFootBinding.inflate(layoutInflater, parent, false)
    binding.sendReminder.setOnClickListener { v -> onSendReminderClick(v) }
    return binding
  }

  internal fun bindFootText(binding: ItemBellenorTaskFootBinding) {
    // The unanswered count is formatted into the reminder label.
    binding.sendReminder.text = getString(R.string.tasks_send_reminder_to_unconfirmed, unansweredPeopleCount)
  }

  internal fun openMessageInvitees(v: View) {
    startActivity(MessageTaskInviteesFlow1Activity.createIntent(requireContext(), bellenorGid))
  }

  internal fun inflateHeadBinding(parent: ViewGroup): ItemBellenorTaskHeadBinding {
    val binding = ItemBellenorTaskHeadBinding.inflate(layoutInflater, parent, false)
    binding.sendMessage.setOnClickListener { v -> openMessageInvitees(v) }
    return binding
  }

  private fun updateSendMessageView() {
    if (sendMessageAdapter != null) {
      // The message row is active only for an owner with other respondents and a group where
      // canStartChat is true.
      sendMessageAdapter!!.isActive = isOwner && hasRespondents() && bellenor != null && bellenor!!.group != null && bellenor!!.group!!.canStartChat()
    }
  }

  /**
   * True when the bellenor has a respondent other than self, or any task has a respondent who is
   * not the current user and has accepted or not yet answered. Declined task respondents do not
   * count.
   */
  private fun hasRespondents(): Boolean {
    bellenor ?: return false
    if (bellenor?.respondents?.any { !it.isSelf } == true) {
      return true
    }
    return bellenor?.tasks?.any { task ->
      task.respondents.any {
        !Me.test(it.recipientId) &&
            (it.responseType == BellenorTaskResponseType.ACCEPTED ||
                it.responseType == BellenorTaskResponseType.UNANSWERED)
      }
    } ?: false
  }

  private fun updateSendReminderView() {
    val bellenor = this.bellenor ?: return
    // The cutoff is the deadline when it is positive, otherwise the start time. For example, with
    // no deadline and a start at 18:00, reminders are possible until 18:00.
    val endTime = (bellenor.deadline?.toEpochMilliseconds()?.takeIf { it > 0 } ?: bellenor.startTime.toEpochMilliseconds())
    // A null inviteTime counts as 0, so the invite-time check passes. Reminders also need the
    // bellenor to be neither expired nor cancelled, unanswered people present and owner status.
    val canSend = (bellenor.inviteTime?.toEpochMilliseconds() ?: 0L) <= ServerTime.currentMillis() &&
        !bellenor.isExpired && !bellenor.isCancelled &&
        ServerTime.currentMillis() < endTime &&
        unansweredPeopleCount > 0 && isOwner
    sendReminderAdapter?.notifyChanged(canSend)
  }

  override fun newInstance(): BaseBellenorTasksFragment = ViewBellenorTasksFragment()

  private fun showSelectTaskTemplateDialog() {
    // The callbacks are bound once, on creation; later calls reuse the dialog and only refresh its
    // data.
    if (taskTemplateDialog == null) {
      taskTemplateDialog = SelectTaskTemplateDialog(Objects.requireNonNull(requireContext()),
        object : SelectTaskTemplateDialog.Callback {
          override fun onNewTaskClick() {
            gotoComposeTask(null)
          }

          override fun onOpenTaskTemplateSelected(template: TaskTemplate) {
            addTask(newTaskFromTemplate(template))
          }

          override fun onAssignedTaskTemplateSelected(template: TaskTemplate) {
            // Saved before the launch because the picker's result callback reads currentTemplate
            // to build the task.
            currentTemplate = template
            selectAssigneeLauncher?.launch(
              SelectBellenorTaskAssigneesActivity.createIntent(
                requireContext(),
                groupGid,
                SelectBellenorTaskAssigneesActivity.EnterFrom.NEW_TASK, template.name
              )
            )
          }
        })
    }
    taskTemplateDialog?.data = taskTemplates
    taskTemplateDialog?.show()
  }

  /**
   * Copies name, description, type, the adults-only flag and the limit from the template;
   * assignment fields are left at their defaults until the picker result fills them.
   */
  private fun newTaskFromTemplate(taskTemplate: TaskTemplate): EditedBellenorTask {
    return EditedBellenorTask(
      name = taskTemplate.name,
      description = taskTemplate.description,
      taskType = taskTemplate.type,
      adultsOnly = taskTemplate.isAdultsOnly,
      limitCount = taskTemplate.limitCount
    )
  }

  fun addTask(task: EditedBellenorTask) {
    // Failures are shown as a toast; a success result is not handled here.
    withSimpleProgress { AddBellenorTaskUseCase(bellenorGid, task).invoke() }
      .onFailure { showAddTaskError(it) }
  }

  internal fun showAddTaskError(e: Throwable) {
    ToastHelper.toastError(e)
  }

  companion object {

    @JvmStatic
    fun newInstance(
      bellenorGid: String?,
      bellenorHeading: String?,
      groupGid: String?,
      subgroupGids: ArrayList<String>? = null
    ): ViewBellenorTasksFragment {
      // Delegates to the base factory with this class, so the gid, heading, group and subgroup
      // arguments are filled in the same way for every task fragment.
      return BaseBellenorTasksFragment.newInstance(ViewBellenorTasksFragment::class.java, bellenorGid, bellenorHeading, groupGid, subgroupGids)
    }
  }
}
