/*
 * Creates a new task template. newInstance stores the group id under group_gid. Pressing the
 * extended button builds a template from the chosen task type and sends it with the create use
 * case behind a progress indicator. Success pops this screen off the back stack, and failure shows
 * an error toast.
 */
package com.bellenor.view.fragments

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.usecase.bellenor.task.CreateTaskTemplateUseCase
import com.bellenor.view.helper.ToastHelper

@StabilityInferred(parameters = 0)
open class NewTaskTemplateFragment : BaseTaskTemplateEditFragment() {

    companion object {
        fun newInstance(groupGid: String): NewTaskTemplateFragment {
            val fragment = NewTaskTemplateFragment()
            fragment.arguments = bundleOf(
                "group_gid" to groupGid
            )
            return fragment
        }
    }

    override val toolbarTitle: String
        get() = getString(R.string.new_task_template_navigation_title)

    override fun onExtendedFabClick(taskType: BellenorTaskType) {
        // The template is built with an empty string as its first argument.
        val template = buildPendingSavedTaskTemplate("", taskType)
        withSimpleProgress {
            CreateTaskTemplateUseCase(groupGid, template).invoke()
        }.onSuccess {
            parentFragmentManager.popBackStack()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }
}
