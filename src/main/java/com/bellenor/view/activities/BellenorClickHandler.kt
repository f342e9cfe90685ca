package com.bellenor.view.activities

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.domain.usecase.bellenor.ExistsBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper

internal class BellenorClickHandler(
    private val activity: ChatMessagingActivity,
    private val bellenor: ChatBellenor,
    private val context: ChatMessagingActivity,
) {
    internal suspend fun handle() {
        // A failure in either use case skips opening the page and goes to handleBellenorError.
        activity
            .withSimpleProgress {
                // The bellenor is refreshed only when ExistsBellenorUseCase reports false; otherwise the
                // page opens without a refresh.
                val exists = ExistsBellenorUseCase(bellenor.id).invoke()
                if (!exists) {
                    // the bellenor does not exist yet, so refresh it
                    RefreshBellenorUseCase(bellenor.id).invoke()
                }
            }.onSuccess { openBellenorPage(context, bellenor) }
            .onFailure { e -> handleBellenorError(context, activity, e) }
    }

    companion object {
        private fun handleBellenorError(
            activity: ChatMessagingActivity,
            context: ChatMessagingActivity,
            e: Throwable,
        ) {
            // Codes 403 and 404 show a titled dialog saying the event cannot be accessed; every
            // other code shows a toast.
            val error = BellenorError.from(e)
            // forbidden or not found
            if (error.code == 403 || error.code == 404) {
                DialogUtils.displayError(
                    activity,
                    context.getString(R.string.chat_error_not_access_to_event_title),
                    context.getString(R.string.error_event_cannot_access),
                    null,
                )
            } else {
                ToastHelper.toastError(error)
            }
        }

        internal fun openBellenorPage(
            activity: ChatMessagingActivity,
            bellenor: ChatBellenor,
        ): Unit = BellenorPageActivity.launch(activity, bellenor.id)
    }
}
