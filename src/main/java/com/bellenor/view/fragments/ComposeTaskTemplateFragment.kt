/*
 * Adapts the compose screen for saving a task template by hiding the assignee and save-as-template
 * views and labelling the FAB as save. It converts the current form fields, the checked type and
 * the required count into a TaskTemplate.
 */
package com.bellenor.view.fragments

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.bellenor.R

@StabilityInferred(parameters = 0)
abstract class ComposeTaskTemplateFragment : BaseComposeTaskFragment() {

    protected fun buildPendingSavedTaskTemplate(
        templateId: String,
        taskType: BellenorTaskType,
    ): TaskTemplate {
        val title = binding.headingEditor.text.toString()
        val description = binding.descriptionEditor.text.toString()
        val onlyAllowAdults = binding.taskSignup.isOnlyAllowAdultsToTakeTask()

        // The heading is taken as typed without trimming, and the required count comes from the
        // shared peopleRequiredCount state.
        return TaskTemplate(templateId, title, description, taskType, onlyAllowAdults, peopleRequiredCount)
    }

    override val toolbarSubtitle: String?
        get() = null

    override fun onPrepareExtendedFab(extendedFab: ExtendedFloatingActionButton) {
        extendedFab.setText(R.string.general_action_save)
        // Save is enabled only while a task type is checked and no modal progress is showing.
        extendedFab.isEnabled = binding.taskSignup.checkedTaskType != null && !isInModalProgress
    }

    override fun setupViews() {
        super.setupViews()

        binding.taskSignup.setShouldAssigneesViewVisible(false)

        binding.taskSignup.setSaveAsTemplateViewVisible(false)
    }
}
