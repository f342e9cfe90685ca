/*
 * Narrows the task editor to template editing. It drops the subtitle, hides the assignee and
 * save-as-template controls, labels the FAB as save, and packs the current form into a
 * TaskTemplate.
 */
package com.bellenor.view.fragments

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.bellenor.R

abstract class BaseTaskTemplateEditFragment : BaseTaskEditFragment() {

    override val toolbarSubtitle: String?
        get() = null

    /**
     * The heading and description are taken as typed, without trimming. The adults-only flag is
     * read from the view and the count from peopleRequiredCount.
     */
    fun buildPendingSavedTaskTemplate(templateId: String, taskType: BellenorTaskType): TaskTemplate {
        return TaskTemplate(
            templateId,
            binding.headingEditor.text.toString(),
            binding.descriptionEditor.text.toString(),
            taskType,
            binding.taskSignup.isOnlyAllowAdultsToTakeTask(),
            peopleRequiredCount
        )
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.setText(R.string.general_action_save)
        // The FAB is enabled only when a task type is chosen and no modal progress is running.
        fab.isEnabled = binding.taskSignup.checkedTaskType != null && !isInModalProgress
    }

    override fun setupViews() {
        super.setupViews()
        binding.taskSignup.setShouldAssigneesViewVisible(false)
        binding.taskSignup.setSaveAsTemplateViewVisible(false)
    }
}
