/*
 * Shows a confirmation dialog and, only on its positive button, runs the decline use case through
 * the host's withModalProgress, toasting any failure.
 */
package com.bellenor.view.actions

import android.content.Context
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorTaskUseCase
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.view.helper.ToastHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks the user to confirm, then declines [task] for [recipientId] under the host's modal progress.
 * [context] is the screen that shows the progress.
 */
class DeclineBellenorTaskAction(
    private val context: Context,
    private val task: BellenorTask,
    private val recipientId: String,
) {
    fun execute() {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.decline_task_confirm_title)
            .setMessage(R.string.decline_task_confirm_description)
            .setPositiveButton(R.string.decline_task_confirm_action) { _, _ -> decline() }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
    }

    /**
     * context must also implement ActionProgressContainer, or the cast throws once the user
     * confirms; the use case gets the task's bellenorId and id, the recipient and false.
     */
    private fun decline() {
        (context as ActionProgressContainer)
            .withModalProgress(RespondToBellenorTaskUseCase(task.bellenorId, task.id, recipientId, false))
            .onFailure { ToastHelper.toastError(it) }
    }
}
