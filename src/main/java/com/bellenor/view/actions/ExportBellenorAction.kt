/*
 * Exports a bellenor to a shareable file while a progress dialog is shown, then offers that file
 * through the system share sheet. The dialog is given the owner's lifecycle scope, the export use
 * case is built inside the lambda passed to show together with the dialog's progress listener, and
 * the ShareableFile it returns reaches the onDownloaded callback, which hands it to the companion
 * sharing helper.
 */
package com.bellenor.view.actions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.ExportBellenorUseCase
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.view.dialogs.FileDownloadProgressDialog
import com.bellenor.view.helper.IntentHelper

class ExportBellenorAction(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val bellenor: Bellenor,
) : SyncAction {
    override fun execute() {
        // The owner's lifecycleScope is the scope handed to the dialog, and androidx cancels that
        // scope when the owner is destroyed.
        FileDownloadProgressDialog<ShareableFile>(context, lifecycleOwner.lifecycleScope)
            .setMessage(context.getString(R.string.fetch_attendee_list_prompt_text))
            .onDownloaded { destination -> shareExportedBellenor(context, destination) }
            .show { progressListener ->
                ExportBellenorUseCase(
                    bellenorId = bellenor.id,
                    bellenorName = bellenor.heading,
                    progressListener = progressListener,
                ).invoke()
            }
    }

    companion object {
        /**
         * This is kept in the companion because it uses only its arguments and needs no state from
         * the action.
         */
        private fun shareExportedBellenor(
            context: Context,
            shareableFile: ShareableFile,
        ) {
            IntentHelper.shareFile(context, shareableFile, context.getString(R.string.general_action_share))
        }
    }
}
