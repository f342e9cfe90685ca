/*
 * Lets the user edit an existing task template of a group and save it under the same id.
 * newInstance packs the group id and template into the arguments, onViewCreated fills the shared
 * form from that template, and the extended FAB builds the updated template and runs the update
 * behind a progress indicator. Success leaves the screen, failure shows an error toast.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.usecase.bellenor.task.UpdateTaskTemplateUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

class EditTaskTemplateFragment : BaseTaskTemplateEditFragment() {

    /**
     * Read once on first access from the key newInstance writes; null when the fragment was built
     * without those arguments.
     */
    private val existingTemplate: TaskTemplate? by lazy { arguments?.getParcelable("serializable_task_template") }

    override val toolbarTitle: String
        get() = getString(R.string.edit_task_template_navigation_title)

    override fun onExtendedFabClick(taskType: BellenorTaskType) {
        // With no template or no id there is nothing to update, so the click does nothing.
        val existingTemplate = existingTemplate ?: return
        val templateGid = existingTemplate.id ?: return
        val updatedTemplate = buildPendingSavedTaskTemplate(
            templateId = templateGid,
            taskType = taskType
        )

        withSimpleProgress {
            UpdateTaskTemplateUseCase(groupGid, updatedTemplate).invoke()
        }
            .onSuccess(this::onUpdated)
            .onFailure(this::onUpdateFailed)
    }

    private fun onUpdated(taskTemplate: TaskTemplate) {
        // Returns to the previous screen; the returned template is not used here.
        parentFragmentManager.popBackStack()
    }

    private fun onUpdateFailed(throwable: Throwable) {
        ToastHelper.toastError(throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val existingTemplate = existingTemplate ?: return
        // The task type can be changed only when the template id is empty.
        binding.taskSignup.setCanChangeTaskType(existingTemplate.id.isEmpty())
        fillDataWithTemplate(existingTemplate, false)
    }

    companion object {
        fun newInstance(
            groupGid: String,
            template: TaskTemplate
        ): EditTaskTemplateFragment {
            return EditTaskTemplateFragment().apply {
                arguments = bundleOf(
                    "group_gid" to groupGid,
                    "serializable_task_template" to template
                )
            }
        }
    }
}
