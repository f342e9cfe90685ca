/*
 * Turns a task form into a task that is either sent to the bellenor API or handed back through the
 * shared view model and the activity result. InstanceBuilder packs the arguments into a Bundle,
 * and the fragment reads each one lazily: input task, bellenor gid, duplicating flag, subgroups,
 * heading and direct-save flag. setupViews fills the form from the input task and snapshots its
 * assignees. Saving builds a pending task and diffs the current assignees against that snapshot to
 * find responders to remove, then chooses add, update or a local result. Deleting follows the same
 * split between a direct API call and a local result. The backups and the profile-to-responder map
 * are written in initAssigneesFromInputTask and read in buildPendingTask, so removals are only
 * found once that init has run.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.api.bellenorApi
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorTask
import com.bellenor.model.entities.BellenorTaskProfileResponse
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.actions.DeleteBellenorTaskAction
import com.bellenor.view.activities.SelectBellenorTaskAssigneesActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.BellenorTasksViewModel
import com.bellenor.vm.BellenorViewModel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Fragment for creating, editing or duplicating a task.
 */
class ComposeBellenorTaskFragment : BaseComposeTaskFragment() {

    /**
     * Read from the same key that InstanceBuilder.task and the delete and compose results write;
     * null when a brand-new task is being added.
     */
    private val inputTask: BellenorTask? by lazy {
        getLargeData<BellenorTask>("serializable_bellenor_task")
    }
    /**
     * The bellenor_gid argument wins over the input task's bellenor gid. With neither, it is an empty
     * string, which disables direct save and delete.
     */
    private val bellenorGid by lazy { arguments?.getString("bellenor_gid") ?: inputTask?.bellenorGid.orEmpty() }
    /**
     * Snapshot of the assignees when the form was filled; buildPendingTask diffs the current
     * selection against it to find responders to remove.
     */
    private var assignedMemberGidsBackup: Set<String>? = null
    /**
     * Profile counterpart of the member snapshot, diffed as a set so the order of profiles does
     * not matter.
     */
    private var assignedProfileBackup: Set<ProfileIdentity>? = null
    /**
     * Keys are profileGid, phone number and email joined together; values are responder gids. The
     * map is rebuilt in a coroutine each time assignees are initialised from the input task.
     */
    private var assignedProfileToResponderGid: HashMap<String, String>? = null
    /**
     * Set once the user picks assignees. It makes hasAnyUpdates report a change and keeps the
     * bellenor observer from resetting the selection.
     */
    private var assigneesChanged = false
    /**
     * Makes the observer fill the form only once, even though the bellenor data can arrive many
     * times.
     */
    private var filledInputTask = false

    /**
     * 是否是复制任务
     */
    private val isDuplicatingTask by lazy { arguments?.getBoolean(EXTRA_DUPLICATING) ?: false }

    /**
     * 可以选择的子群组
     */
    private val subgroupGids by lazy { getStringArrayList("subgroup_gids") }

    private val bellenorHeading by lazy { arguments?.getString(EXTRA_BELLENOR_HEADING) }

    /**
     * Only when this is true and a bellenor gid exists do save and delete call the API.
     */
    private val canSaveDirectly: Boolean by lazy { arguments?.getBoolean(EXTRA_CAN_SAVE_DIRECTLY) ?: false }

    /**
     * Both view models are scoped to the activity, so task list changes made here are seen by
     * other screens of the same activity.
     */
    private val viewModel: BellenorTasksViewModel by activityViewModels()
    private val bellenorViewModel: BellenorViewModel by activityViewModels()

    /**
     * True with no input task, and also for an input task whose gid is empty, for example one
     * composed locally but not yet saved.
     */
    private fun isNewTask(): Boolean = inputTask?.gid.isNullOrEmpty()

    /**
     * True for any input task, even one without a gid, so isNewTask and isEditingTask can both be
     * true at once.
     */
    private fun isEditingTask(): Boolean = inputTask != null

    /**
     * Each setter writes one Bundle key and returns the builder for chaining. The keys must match
     * the ones the fragment's lazy properties read.
     */
    class InstanceBuilder {
        private val arguments: Bundle

        constructor() {
            // Seven is the initial capacity, one slot for each setter.
            arguments = Bundle(7)
        }

        /**
         * This fills the bellenor-derived arguments: gid, heading, group and subgroups.
         */
        constructor(bellenor: Bellenor) : this() {
            bellenorGid(bellenor.gid)
            bellenorHeading(bellenor.heading)
            groupGid(bellenor.groupGid)
            subgroupGids(bellenor.subgroupGids)
        }

        fun task(task: BellenorTask?) : InstanceBuilder {
            arguments.putLargeData("serializable_bellenor_task", task)
            return this
        }

        fun bellenorHeading(bellenorHeading: String?) : InstanceBuilder {
            arguments.putString(EXTRA_BELLENOR_HEADING, bellenorHeading)
            return this
        }

        fun bellenorGid(bellenorGid: String?) : InstanceBuilder {
            arguments.putString("bellenor_gid", bellenorGid)
            return this
        }

        fun groupGid(groupGid: String?) : InstanceBuilder {
            arguments.putString("group_gid", groupGid)
            return this
        }

        fun setDuplicating(isDuplicating: Boolean) : InstanceBuilder {
            arguments.putBoolean(EXTRA_DUPLICATING, isDuplicating)
            return this
        }

        fun subgroupGids(subgroupGids: ArrayList<String>?) : InstanceBuilder {
            arguments.putStringListSmart("subgroup_gids", subgroupGids)
            return this
        }

        fun setSaveDirectly(canSaveDirectly: Boolean) : InstanceBuilder {
            arguments.putBoolean(EXTRA_CAN_SAVE_DIRECTLY, canSaveDirectly)
            return this
        }

        fun build() : ComposeBellenorTaskFragment {
            val result = ComposeBellenorTaskFragment()
            result.arguments = arguments
            return result
        }
    }

    /**
     * ASSIGNED tasks pass the current assignees with a required count of 0. Other types pass the
     * required count and no assignees, so buildPendingTask sets no assignee fields for them.
     */
    override fun onExtendedFabClick(taskType: BellenorTaskType) {
        if (taskType == BellenorTaskType.ASSIGNED) {
            saveTask(taskType, 0, assignedMemberGids, assignedProfiles)
        } else {
            saveTask(taskType, peopleRequiredCount)
        }
    }

    override val toolbarSubtitle: String? get() {
        // The bellenor heading shows as subtitle only when adding or duplicating.
        return if (isNewTask() || isDuplicatingTask) bellenorHeading else null
    }

    /**
     * Duplicating is checked first because a duplicated task also has an input task and would
     * otherwise be titled as an edit.
     */
    override val toolbarTitle: String get() = getString(
        if (isDuplicatingTask) R.string.task_duplicate
        else if (isEditingTask()) R.string.edit_task_navigation_title
        else R.string.add_task_navigation_title
    )

    /**
     * Add and edit both open the picker as NEW_TASK. The current heading and selection are passed
     * so the picker starts from them.
     */
    override fun createSelectAssigneesIntent(): Intent {
        val enterFrom = if (isDuplicatingTask) SelectBellenorTaskAssigneesActivity.EnterFrom.DUPLICATE_TASK
            else SelectBellenorTaskAssigneesActivity.EnterFrom.NEW_TASK
        return SelectBellenorTaskAssigneesActivity.createIntent(
            requireContext(), groupGid, enterFrom, binding.headingEditor.text.toString(),
            subgroupGids, assignedMemberGids, assignedProfiles
        )
    }

    override fun onAssigneesSelected(memberGids: Set<String>?, profiles: Set<ProfileIdentity>?) {
        // The base class stores the new selection first; the flag is set after that.
        super.onAssigneesSelected(memberGids, profiles)
        assigneesChanged = true
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The save button stays hidden until a task type is checked.
        fab.setVisibility(if (checkedTaskType == null) View.GONE else View.VISIBLE)
    }

    override fun setupViews() {
        super.setupViews()
        // The delete button shows only for an existing input task that is not being duplicated.
        binding.deleteTask.setVisibility(if (canDeleteTask()) View.VISIBLE else View.GONE)
        binding.deleteTask.setOnClickListener { onDeleteTaskClick() }
        inputTask?.also { inputTask ->
            if (inputTask.bellenorGid.isNullOrEmpty()) {
                // A task without a bellenor gid needs no lookup, so it is filled at once from its
                // own data.
                initAssigneesFromInputTask(inputTask)
                fillDataWithExistingTask(inputTask)
            } else {
                // The bellenor observer can fire more than once. The assignee backups are refreshed
                // each time, but the form is filled only on the first emission so later emissions
                // do not overwrite the user's edits.
                bellenorViewModel.getBellenorLiveData(inputTask.bellenorGid!!).observeData(viewLifecycleOwner) { bellenor ->
                    inputTask.bellenor = bellenor
                    // Back up assigned members and profiles, keeping any selection the user made
                    val selectedMemberGids = assignedMemberGids
                    // Both sets are captured before initAssigneesFromInputTask overwrites them
                    // from the task.
                    val selectedProfiles = assignedProfiles
                    initAssigneesFromInputTask(inputTask)
                    if (assigneesChanged) {
                        assignedMemberGids = selectedMemberGids
                        assignedProfiles = selectedProfiles
                    }
                    if (!filledInputTask) {
                        fillDataWithExistingTask(inputTask)
                        filledInputTask = true
                    }
                }
            }
        }
    }

    override fun updateViews() {
        super.updateViews()
        binding.taskSignup.setSaveAsTemplateViewVisible(isSaveAsTemplateViewVisible())
    }

    /**
     * Duplicating starts from a copy, so there is nothing of its own to delete.
     */
    private fun canDeleteTask(): Boolean = inputTask != null && !isDuplicatingTask

    /**
     * 填充任务数据
     */
    private fun fillDataWithExistingTask(task: BellenorTask) {
        peopleRequiredCount = task.limitCount
        binding.headingEditor.setText(task.name)
        binding.descriptionEditor.setText(task.description)
        binding.taskSignup.setCheckedTaskType(task.taskType)
        binding.taskSignup.setAllowChildrenToAcceptChecked(task.isAllowChildToAccept)
        binding.taskSignup.setRequiredPeople(getRequiredPeopleText(peopleRequiredCount))
        // For example, 2 assigned members and 1 assigned profile show as 3.
        val assignedCount = (assignedMemberGids?.size ?: 0) + (assignedProfiles?.size ?: 0)
        binding.taskSignup.setAssigneesCount(getAssignedPeopleText(assignedCount))
        // The template checkbox and the task type can change only for new or duplicated tasks; an
        // edited task keeps its type.
        val taskIsOwn = isNewTask() || isDuplicatingTask
        binding.taskSignup.setSaveAsTemplateChecked(taskIsOwn && task.isSaveTemplate)
        binding.taskSignup.setCanChangeTaskType(taskIsOwn)
        binding.taskSignup.setSaveAsTemplateViewVisible(isSaveAsTemplateViewVisible())
    }

    private fun isSaveAsTemplateViewVisible(): Boolean {
        // All three conditions must hold, so an admin without MANAGE_EVENTS never sees the
        // template option.
        return (isNewTask() || isDuplicatingTask) && isGroupAdmin() && hasGroupPermission(GroupPermission.MANAGE_EVENTS)
    }

    private fun onDeleteTaskClick() {
        // Deleting with a bellenor and task gid calls the API. Otherwise the task is marked deleted
        // and returned as the result, and it is removed from the shared list.
        inputTask ?: return
        // An unsaved task has an empty gid, which sends it to the local branch even when direct
        // saving is allowed.
        val taskGid = inputTask?.gid.orEmpty()
        if (canSaveDirectly && bellenorGid.isNotEmpty() && taskGid.isNotEmpty()) {
            val action = DeleteBellenorTaskAction(bellenorGid, taskGid)
            // On failure an error toast is shown and the screen stays open.
            action.execute(this) {
                it.onSuccess { safePopBack() }
                it.onFailure { ToastHelper.toastError(it) }
            }
        } else {
            val task = inputTask!!
            // The deleted flag travels with the returned task so the caller can tell a deletion
            // from an edit.
            task.isDeleted = true
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putLargeData("serializable_bellenor_task", task)
            })
            viewModel.removeTasks(listOf(task))
            safePopBack()
        }
    }

    private fun safePopBack() {
        // Any exception from popBackStack is swallowed, so a failed pop leaves the screen open
        // instead of crashing.
        runCatching { popBackStack() }
    }

    /**
     * Init assignees from input task.
     */
    private fun initAssigneesFromInputTask(inputTask: BellenorTask?) {
        inputTask ?: return
        // An existing task without assigned members gets them from its responses
        if (inputTask.gid.isNotEmpty() && inputTask.assignedMemberGids.isNullOrEmpty()) {
            inputTask.convertResponseToAssignee()
        }
        assignedMemberGids = inputTask.assignedMemberGids
        assignedProfiles = inputTask.assignedProfiles
        // The sets are copied into new HashSets, so later changes to the live selection do not
        // alter the backup.
        assignedMemberGidsBackup = HashSet<String>().apply { addAll(assignedMemberGids.orEmpty()) }
        assignedProfileBackup = HashSet<ProfileIdentity>().apply { addAll(assignedProfiles.orEmpty()) }
        // The map is reset, then filled only from profile responses; filterIsInstance drops all
        // other response types.
        lifecycleScope.launch {
            assignedProfileToResponderGid = hashMapOf()
            inputTask.responses.orEmpty().asFlow()
                .filterIsInstance<BellenorTaskProfileResponse>().collect { response ->
                    response.profileRecipient?.run {
                        // For example, profileGid "p1" with no phone number and no email gives the
                        // key "p1", which buildPendingTask rebuilds the same way from a
                        // ProfileIdentity.
                        val profileIdentityGid = "${profileGid.orEmpty()}${phoneNumber.orEmpty()}${email.orEmpty()}"
                        // When all three parts are null the key is empty and that response is
                        // skipped.
                        if (profileIdentityGid.isNotEmpty()) {
                            assignedProfileToResponderGid!!.put(profileIdentityGid, response.responderGid)
                        }
                    }
                }
        }
    }

    private fun hasAnyUpdates(task: BellenorTask): Boolean {
        // With no input task, or when duplicating, every save counts as an update.
        inputTask ?: return true
        if (isDuplicatingTask) return true
        return inputTask!!.run {
            // Any differing field or a changed assignee selection counts; for example, changing
            // only the description returns true.
            name != task.name || description != task.description ||
                    taskType != task.taskType || isAdultsOnly != task.isAdultsOnly ||
                    limitCount != task.limitCount || isSaveTemplate != task.isSaveTemplate ||
                    assigneesChanged
        }
    }

    /**
     * Save task, switch between edit, add and duplicate
     * @param taskType Task type value
     * @param requiredPeople The required people count for responses
     * @param assignedMemberGids The assigned member gids, only meaningful for [BellenorTaskType.ASSIGNED]
     * @param assignedProfiles The assigned profiles, only meaningful for [BellenorTaskType.ASSIGNED]
     */
    private fun saveTask(taskType: BellenorTaskType, requiredPeople: Int, assignedMemberGids: Set<String>? = null,
                         assignedProfiles: List<ProfileIdentity>? = null) {
        // The pending task has no gid at this point; the branch below decides whether it gets the
        // input task's gid.
        val task = buildPendingTask(taskType, requiredPeople, assignedMemberGids, assignedProfiles)
        // Keep the existing gid when editing
        if (isNewTask() || isDuplicatingTask) {
            // The template choice and creation time are set only for new or duplicated tasks.
            task.isSaveTemplate = binding.taskSignup.needToSaveAsTemplate() // 设置任务是否保存为模板
            task.createTimestamp = System.currentTimeMillis()
        } else {
            // Keeping the gid makes task.gid non-empty, so the direct-save branch below picks
            // update instead of add.
            task.gid = inputTask?.gid.orEmpty()
        }
        // Direct saving needs both the flag and a bellenor gid. Otherwise the task is only put into
        // the shared view model and handed back as the activity result.
        if (canSaveDirectly && bellenorGid.isNotEmpty()) {
            // Add task?
            if (task.gid.isEmpty()) {
                // The success value of the add call is passed on as the new task's gid.
                withSimpleProgress {
                    bellenorApi.addBellenorTask(bellenorGid, task)
                }.onSuccess {
                    if (isDuplicatingTask) {
                        // Only a duplicate reports the new gid back to the caller; a plain add
                        // just closes.
                        setDuplicatingTaskResult(it)
                    }
                    safePopBack()
                }.onFailure {
                    ToastHelper.toastError(it)
                }
            } else {
                // An edit with no changes skips the network call and closes.
                if (hasAnyUpdates(task)) {
                    withSimpleProgress {
                        bellenorApi.updateBellenorTask(bellenorGid, task)
                    }.onSuccess {
                        safePopBack()
                    }.onFailure {
                        ToastHelper.toastError(it)
                    }
                } else {
                    // Nothing to be update
                    safePopBack()
                }
            }
        } else {
            // This replaces the input task when editing one, otherwise it adds the new task.
            inputTask?.takeIf { !isDuplicatingTask }?.also { viewModel.replaceTask(it, task) } ?: viewModel.addTask(task)
            // This sets RESULT_OK with the task, or RESULT_CANCELED when nothing changed.
            setComposeTaskResult(task)
            safePopBack()
        }
    }

    /**
     * Reads the form fields and, for ASSIGNED tasks only, finds responders to remove. For example,
     * a backup of members {a, b, c} and a current selection of {b} removes a and c.
     */
    private fun buildPendingTask(targetTaskType: BellenorTaskType, directRequiredPeople: Int, assignedMemberGids: Set<String>? = null,
        assignedProfiles: List<ProfileIdentity>? = null) : BellenorTask {
        val taskHeading = binding.headingEditor.text.toString()
        val taskDescription = binding.descriptionEditor.text.toString()
        val onlyAllowAdultsToTakeTask = binding.taskSignup.isOnlyAllowAdultsToTakeTask()
        val removeResponderGids: MutableSet<String> = HashSet()
        if (targetTaskType == BellenorTaskType.ASSIGNED) {
            assignedMemberGidsBackup.orEmpty().also { gidsBackup ->
                if (gidsBackup.isNotEmpty()) {
                    if (!assignedMemberGids.isNullOrEmpty()) {
                        // A member from the backup that is no longer selected is removed.
                        gidsBackup.forEach { if (it !in assignedMemberGids) removeResponderGids.add(it) }
                    } else { // No members assigned any more: remove all previous ones
                        removeResponderGids.addAll(gidsBackup)
                    }
                }
            }
            assignedProfileBackup.orEmpty().also { profilesBackup ->
                if (profilesBackup.isNotEmpty()) {
                    if (!assignedProfiles.isNullOrEmpty()) {
                        // This set difference gives the profiles that were assigned before but are
                        // not selected now.
                        val toRemoveProfileResponderSet = profilesBackup.toSet() - assignedProfiles.toSet()
                        for (profileIdentity in toRemoveProfileResponderSet) {
                            val profileIdentityGid =
                                "${profileIdentity.profileId.orEmpty()}${profileIdentity.phoneNumber.orEmpty()}${profileIdentity.email.orEmpty()}"
                            // A profile with no entry in the map adds no responder gid.
                            val removedResponderGid = assignedProfileToResponderGid?.get(profileIdentityGid)
                            removedResponderGid.orEmpty().run {
                                if (isNotEmpty()) removeResponderGids.add(this)
                            }
                        } // End for
                    } else { // No profiles assigned any more: remove all previous ones
                        // Every responder gid from profile responses is removed, taken from the
                        // map and not from the backup.
                        assignedProfileToResponderGid?.also { removeResponderGids.addAll(it.values) }
                    }
                }
            }
        }
        // Non-ASSIGNED tasks keep the default removeResponderGids, assignees and responses.
        return BellenorTask().apply {
            this.name = taskHeading
            this.description = taskDescription
            this.taskType = targetTaskType
            isAdultsOnly = onlyAllowAdultsToTakeTask
            limitCount = directRequiredPeople
            if (targetTaskType == BellenorTaskType.ASSIGNED) {
                // gids of assignee to delete, including members and profiles
                this.removeResponderGids = removeResponderGids
                // New assignee of members
                this.assignedMemberGids = assignedMemberGids
                // New assignee of profiles
                this.assignedProfiles = assignedProfiles
                // Keep the existing responses
                this.responses = inputTask?.responses
            }
        }
    }

    private fun setComposeTaskResult(newTask: BellenorTask) {
        // Returns the task as RESULT_OK only when something changed; otherwise RESULT_CANCELED
        // tells the caller there is nothing to apply.
        if (hasAnyUpdates(newTask)) {
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putLargeData("serializable_bellenor_task", newTask)
            })
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * The result is RESULT_OK even without a gid; the extra is added only when the gid is
     * non-empty.
     */
    private fun setDuplicatingTaskResult(taskGid: String?) {
        activity?.also {
            if (!taskGid.isNullOrEmpty()) {
                it.setResult(Activity.RESULT_OK, Intent().putExtra("bellenor_task_gid", taskGid))
            } else {
                it.setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Bundle keys shared between InstanceBuilder and the fragment's lazy readers.
     */
    companion object {
        private const val EXTRA_DUPLICATING = "duplicating"
        private const val EXTRA_BELLENOR_HEADING = "bellenor_heading"
        private const val EXTRA_CAN_SAVE_DIRECTLY = "can_save_directly"
    }
}
