package com.bellenor.view.actions

import android.content.Context
import androidx.fragment.app.Fragment
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.usecase.bellenor.RemoveBellenorTasksUseCase
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.utils.CatchingHandle
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks the user to confirm, then removes the task from the event under the host's modal progress
 * and hands the running request to [callback].
 */
class DeleteBellenorTaskAction(private val bellenorId: String, private val taskId: String) {

    fun execute(host: ActionProgressContainer, callback: (CatchingHandle<Unit>) -> Unit) {
        val context = (host as? Fragment)?.requireContext() ?: host as Context
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.delete_task_confirm_title)
            .setMessage(R.string.delete_task_confirm_description)
            .setPositiveButton(R.string.delete_task_confirm_action) { _, _ ->
                callback(host.withModalProgress(RemoveBellenorTasksUseCase(bellenorId, setOf(taskId))))
            }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
    }
}
