/*
 * Creates, edits, duplicates or deletes one bellenor task, using arguments that InstanceBuilder
 * packs into a Bundle. setupViews reads the optional input task, seeds the inherited assignee sets
 * from it and then fills the editors. The extended FAB calls onSaveTask, which builds an
 * EditableBellenorTask from the editors. With direct save on and a bellenor gid present, the
 * change goes through the add or update use case, or through DeleteBellenorTaskAction for a
 * delete. Otherwise the task is handed back to the hosting activity as a RESULT_OK extra under
 * EXTRA_EDITED_BELLENOR_TASK. The only mutable field this class declares is assigneesChanged,
 * which is set by assignee selection and read by hasAnyChanges.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.usecase.bellenor.AddBellenorTaskUseCase
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorTaskUseCase
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.utils.CatchingHandle
import com.bellenor.view.actions.DeleteBellenorTaskAction
import com.bellenor.view.activities.SelectBellenorTaskAssigneesActivity
import com.bellenor.view.helper.ToastHelper
import java.util.ArrayList

class BellenorTaskEditFragment : BaseTaskEditFragment() {

    /**
     * False when there are no arguments or the flag was never put, so by default every edit is
     * returned through the activity result.
     */
    private val canSaveDirectly: Boolean by lazy {
        arguments?.getBoolean(EXTRA_CAN_SAVE_DIRECTLY) == true
    }

    /**
     * Null means a brand new task; the key is the same one InstanceBuilder.task writes with
     * putLargeData.
     */
    private val inputTask: EditableBellenorTask? by lazy {
        getLargeData(EXTRA_EDITED_BELLENOR_TASK) as EditableBellenorTask?
    }

    private val bellenorGid: String by lazy {
        // A missing bellenor gid becomes an empty string, which turns off direct save and delete.
        arguments?.getString("bellenor_gid") ?: ""
    }

    private val isDuplicating: Boolean by lazy {
        arguments?.getBoolean(EXTRA_DUPLICATING, false) == true
    }

    private val subgroupGids: ArrayList<String>? by lazy {
        getStringArrayList("subgroup_gids")
    }

    private val bellenorHeading: String? by lazy {
        arguments?.getString(EXTRA_BELLENOR_HEADING)
    }

    /**
     * hasAnyChanges compares only names, description, type, adult flag and count, so this flag is
     * what carries an edit of the assignees.
     */
    private var assigneesChanged: Boolean = false

    private fun buildEditableTask(
        taskType: BellenorTaskType,
        peopleNeededCount: Int,
        saveAsTemplate: Boolean,
        memberGids: Set<String>? = null,
        profiles: Set<ProfileReference>? = null
    ): EditableBellenorTask {
        // New and duplicated tasks get no id, so a duplicate is built as a separate task rather
        // than with the id of the task it was copied from.
        val id = if (isNewTask() || isDuplicating) null else inputTask?.id
        val name = binding.headingEditor.text.toString()
        val description = binding.descriptionEditor.text.toString()
        val adultsOnly = binding.taskSignup.isOnlyAllowAdultsToTakeTask()
        val oldMemberIds = inputTask?.oldAssignmentMemberIds
        val oldProfiles = inputTask?.oldAssignmentProfiles
        // Assignee sets from the picker are kept only for the ASSIGNED type; for any other type
        // they become null, while the old assignments from the input task are passed through
        // unchanged.
        val newMemberIds = if (taskType == BellenorTaskType.ASSIGNED) memberGids else null
        val newProfiles = if (taskType == BellenorTaskType.ASSIGNED) profiles else null
        return EditableBellenorTask(
            id = id,
            name = name,
            description = description,
            taskType = taskType,
            adultsOnly = adultsOnly,
            limitCount = peopleNeededCount,
            saveAsTemplate = saveAsTemplate,
            oldAssignmentMemberIds = oldMemberIds,
            oldAssignmentProfiles = oldProfiles,
            newAssignmentMemberIds = newMemberIds,
            newAssignmentProfiles = newProfiles
        )
    }

    private fun canDeleteTask(): Boolean {
        // Delete is offered only for an input task that is being edited, not for a copy of one.
        return inputTask != null && !isDuplicating
    }

    private fun fillDataWithExistingTask(task: EditableBellenorTask) {
        peopleRequiredCount = task.limitCount
        binding.headingEditor.setText(task.name)
        binding.descriptionEditor.setText(task.description)
        binding.taskSignup.setCheckedTaskType(task.taskType)
        binding.taskSignup.setAllowChildrenToAcceptChecked(!task.adultsOnly)
        binding.taskSignup.setRequiredPeople(getRequiredPeopleText(peopleRequiredCount))
        // Members and profiles are summed, e.g. 2 member gids and 1 profile show as 3 assignees.
        val assignmentsCount = (assignedMemberGids?.size ?: 0) + (assignedProfiles?.size ?: 0)
        binding.taskSignup.setAssigneesCount(getAssignedPeopleText(assignmentsCount))
        // The task type is locked for an existing task and can only be changed when creating or
        // duplicating.
        val canModifyTaskType = isNewTask() || isDuplicating
        binding.taskSignup.setSaveAsTemplateChecked(task.saveAsTemplate)
        binding.taskSignup.setCanChangeTaskType(canModifyTaskType)
        binding.taskSignup.setSaveAsTemplateViewVisible(isSaveAsTemplateViewVisible())
    }

    private fun hasAnyChanges(newTask: EditableBellenorTask): Boolean {
        // With no input task there is nothing to compare against, so any save counts as a change.
        // saveAsTemplate is not compared.
        val oldTask = inputTask ?: return true
        // A duplicate becomes a separate task, so saving it always counts as a change.
        if (isDuplicating) return true
        return oldTask.name != newTask.name ||
            oldTask.description != newTask.description ||
            oldTask.taskType != newTask.taskType ||
            oldTask.adultsOnly != newTask.adultsOnly ||
            oldTask.limitCount != newTask.limitCount ||
            assigneesChanged
    }

    private fun initAssignmentsFromTask(task: EditableBellenorTask) {
        // Picker results stored on the task win over the old assignments; old profiles are reduced
        // to their profile field in a new mutable set.
        assignedMemberGids = task.newAssignmentMemberIds ?: task.oldAssignmentMemberIds
        assignedProfiles = task.newAssignmentProfiles
            ?: task.oldAssignmentProfiles?.mapTo(mutableSetOf()) { it.profile }
    }

    private fun isNewTask(): Boolean {
        // An input task with a null or empty id counts as new and also as edited, since
        // isEditingTask only checks for a non-null input.
        return inputTask?.id.isNullOrEmpty()
    }

    private fun isEditingTask(): Boolean {
        return inputTask != null
    }

    private fun isSaveAsTemplateViewVisible(): Boolean {
        // The template option needs all three: a new or duplicated task, group admin rights and
        // the MANAGE_EVENTS permission.
        return (isNewTask() || isDuplicating) && isGroupAdmin() && hasGroupPermission(GroupPermission.MANAGE_EVENTS)
    }

    private fun onDeleteTaskClick() {
        val currentTask = inputTask ?: return
        val bellenorId = bellenorGid
        val taskId = currentTask.id.orEmpty()
        // Direct delete needs the flag plus non-empty bellenor and task ids; otherwise a copy
        // marked delete is returned, and returnEditedTask then always sets RESULT_OK for it.
        if (canSaveDirectly && bellenorId.isNotEmpty() && taskId.isNotEmpty()) {
            DeleteBellenorTaskAction(bellenorId, taskId).execute(this) { result ->
                handleDeleteResult(result)
            }
            return
        }
        returnEditedTask(currentTask.copy(delete = true))
        safePopBack()
    }

    private fun handleDeleteResult(result: CatchingHandle<Unit>) {
        // On failure the screen stays open and only a toast is shown.
        result.onSuccess {
            popBackAfterDelete()
        }
        result.onFailure {
            showDeleteError(it)
        }
    }

    private fun popBackAfterDelete() {
        safePopBack()
    }

    private fun showDeleteError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun onSaveTask(taskType: BellenorTaskType, peopleNeededCount: Int, memberGids: Set<String>? = null, profiles: Set<ProfileReference>? = null) {
        // Only new and duplicated tasks can be saved as templates; edits of an existing task
        // always pass false.
        val needToSaveAsTemplate = if (isNewTask() || isDuplicating) {
            binding.taskSignup.needToSaveAsTemplate()
        } else {
            false
        }
        val editableTask = buildEditableTask(taskType, peopleNeededCount, needToSaveAsTemplate, memberGids, profiles)
        // Without a bellenor gid the edit is never sent from here. It is returned through the
        // activity result instead.
        if (canSaveDirectly && bellenorGid.isNotEmpty()) {
            val editedTask = editableTask.buildResult()
            // A result without an id is added as a new task, and the id from the use case is
            // passed on as the duplicate result.
            if (editedTask.id.isNullOrEmpty()) {
                withSimpleProgress {
                    AddBellenorTaskUseCase(bellenorGid, editedTask).invoke()
                }.onSuccess { taskId ->
                    returnDuplicatedTaskId(taskId)
                }.onFailure { error ->
                    showSaveError(error)
                }
            } else if (hasAnyChanges(editableTask)) {
                // Reached only when hasAnyChanges found a difference; an unchanged existing task
                // skips the use case and just pops back.
                withSimpleProgress {
                    UpdateBellenorTaskUseCase(bellenorGid, editedTask).invoke()
                }.onSuccess {
                    popBackAfterSave()
                }.onFailure { error ->
                    showSaveFailure(error)
                }
            } else {
                safePopBack()
            }
            return
        }
        // Fallback for no direct save or no bellenor gid: the caller decides what to do with the
        // edited task.
        returnEditedTask(editableTask)
        safePopBack()
    }

    private fun showSaveError(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun popBackAfterSave() {
        safePopBack()
    }

    private fun showSaveFailure(error: Throwable) {
        ToastHelper.toastError(error)
    }

    private fun returnDuplicatedTaskId(taskId: String?) {
        // A result is set only for a duplicate; a plain new task just leaves the screen.
        if (isDuplicating) {
            setDuplicatingTaskResult(taskId)
        }
        safePopBack()
    }

    private fun returnEditedTask(task: EditableBellenorTask) {
        // An unchanged task yields RESULT_CANCELED so the caller can ignore it; with no attached
        // activity no result is set at all.
        if (task.delete || hasAnyChanges(task)) {
            val activity = activity ?: return
            val intent = Intent()
            intent.putLargeData(EXTRA_EDITED_BELLENOR_TASK, task)
            activity.setResult(Activity.RESULT_OK, intent)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
    }

    private fun safePopBack() {
        // Any exception from popBackStack is caught and dropped, so it does not leave the save or
        // delete callbacks.
        runCatching { popBackStack() }
    }

    private fun setDuplicatingTaskResult(taskId: String?) {
        val activity =
            activity ?: return
        // A missing or empty id still reports RESULT_OK, just without the task gid extra.
        if (taskId.isNullOrEmpty()) {
            activity.setResult(Activity.RESULT_OK)
        } else {
            val data = Intent().putExtra("bellenor_task_gid", taskId)
            activity.setResult(Activity.RESULT_OK, data)
        }
    }

    override fun createSelectAssigneesIntent(): Intent {
        // Editing an existing task also opens the picker as NEW_TASK; only duplication is told
        // apart.
        val enterFrom = if (isDuplicating) {
            SelectBellenorTaskAssigneesActivity.EnterFrom.DUPLICATE_TASK
        } else {
            SelectBellenorTaskAssigneesActivity.EnterFrom.NEW_TASK
        }
        return SelectBellenorTaskAssigneesActivity.createIntent(
            requireContext(),
            groupGid,
            enterFrom,
            binding.headingEditor.text.toString(),
            subgroupGids,
            assignedMemberGids,
            assignedProfiles
        )
    }

    override val toolbarSubtitle: String? get() {
        // The bellenor heading is shown as subtitle only while creating or duplicating.
        return if (isNewTask() || isDuplicating) {
            bellenorHeading
        } else {
            null
        }
    }

    override val toolbarTitle: String get() {
        return getString(
            when {
                isDuplicating -> R.string.task_duplicate
                isEditingTask() -> R.string.edit_task_navigation_title
                else -> R.string.add_task_navigation_title
            }
        )
    }

    override fun onAssigneesSelected(memberGids: Set<String>?, profiles: Set<ProfileReference>?) {
        super.onAssigneesSelected(memberGids, profiles)
        assigneesChanged = true
    }

    override fun onExtendedFabClick(taskType: BellenorTaskType) {
        // Assigned tasks pass 0 as the people count and send the picked assignees; other types
        // send the count and no assignees.
        if (taskType == BellenorTaskType.ASSIGNED) {
            onSaveTask(taskType, 0, assignedMemberGids, assignedProfiles)
        } else {
            onSaveTask(taskType, peopleRequiredCount)
        }
    }

    override fun onPrepareExtendedFab(extendedFab: ExtendedFloatingActionButton) {
        // The save button stays hidden until a task type is checked.
        extendedFab.isVisible = checkedTaskType != null
    }

    override fun setupViews() {
        super.setupViews()
        binding.deleteTask.isVisible = canDeleteTask()
        binding.deleteTask.setOnClickListener { onDeleteTaskClick() }
        // Assignments are seeded before the fields are filled, because fillDataWithExistingTask
        // counts assignedMemberGids and assignedProfiles.
        inputTask?.let { task ->
            initAssignmentsFromTask(task)
            fillDataWithExistingTask(task)
        }
    }

    override fun updateViews() {
        super.updateViews()
        // Template visibility depends on permissions and mode, so it is set again on each view
        // update.
        binding.taskSignup.setSaveAsTemplateViewVisible(isSaveAsTemplateViewVisible())
    }

    /**
     * Builds the fragment with its arguments; the setters can be chained after any constructor,
     * e.g. setSaveDirectly(true).setDuplicating(true).task(task).build().
     */
    class InstanceBuilder {

        /**
         * The capacity of 7 matches the seven keys the setters can write.
         */
        private val arguments = Bundle(7)

        constructor()

        constructor(
            bellenorGid: String?,
            bellenorHeading: String?,
            groupGid: String?,
            subgroupGids: ArrayList<String>? = null
        ) {
            bellenorGid(bellenorGid)
            bellenorHeading(bellenorHeading)
            groupGid(groupGid)
            subgroupGids(subgroupGids)
        }

        constructor(bellenor: Bellenor) {
            bellenorGid(bellenor.id)
            bellenorHeading(bellenor.heading)
            // A bellenor without a group is passed on with an empty group gid.
            groupGid(bellenor.group?.id.orEmpty())
            // Subgroup ids are copied into an ArrayList because subgroupGids takes that type.
            subgroupGids(ArrayList(bellenor.subgroups.map { it.id }))
        }

        fun build(): BellenorTaskEditFragment {
            // The builder's own Bundle is handed over as is, so two fragments built from one
            // builder share the same arguments.
            return BellenorTaskEditFragment().also { it.arguments = arguments }
        }

        fun groupGid(groupGid: String?): InstanceBuilder {
            arguments.putString("group_gid", groupGid)
            return this
        }

        fun setDuplicating(isDuplicating: Boolean): InstanceBuilder {
            arguments.putBoolean(EXTRA_DUPLICATING, isDuplicating)
            return this
        }

        fun setSaveDirectly(canSaveDirectly: Boolean): InstanceBuilder {
            arguments.putBoolean(EXTRA_CAN_SAVE_DIRECTLY, canSaveDirectly)
            return this
        }

        fun bellenorGid(bellenorGid: String?): InstanceBuilder {
            arguments.putString("bellenor_gid", bellenorGid)
            return this
        }

        fun bellenorHeading(bellenorHeading: String?): InstanceBuilder {
            arguments.putString(EXTRA_BELLENOR_HEADING, bellenorHeading)
            return this
        }

        fun subgroupGids(subgroupGids: ArrayList<String>?): InstanceBuilder {
            // Stored with putStringListSmart and read back in the fragment with getStringArrayList
            // under the same key.
            arguments.putStringListSmart("subgroup_gids", subgroupGids)
            return this
        }

        fun task(task: EditableBellenorTask?): InstanceBuilder {
            arguments.putLargeData(EXTRA_EDITED_BELLENOR_TASK, task)
            return this
        }
    }

    companion object {
        /**
         * Public because the same key is used for the input argument and for the result intent the
         * caller reads.
         */
        const val EXTRA_EDITED_BELLENOR_TASK = "edited_bellenor_task"

        private const val EXTRA_BELLENOR_HEADING = "bellenor_heading"
        private const val EXTRA_CAN_SAVE_DIRECTLY = "can_save_directly"
        private const val EXTRA_DUPLICATING = "duplicating"
    }
}
