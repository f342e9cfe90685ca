/*
 * Runs a file-producing suspend block behind a progress dialog, then opens the share sheet for the
 * result. The dialog is shown first. It is updated from the block's progress callbacks and
 * dismissed whatever the outcome, before any sharing starts.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import com.bellenor.bellenor.R
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.view.dialogs.FileProgressDialog
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import io.ktor.client.content.ProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ExportFileAndShareAction(
    private val progressDialog: FileProgressDialog,
    private val block: suspend (listener: ProgressListener) -> ShareableFile,
    private val activity: CampaignPageActivity,
) {
    suspend operator fun invoke() {
        progressDialog.show()
        val file =
            try {
                block.invoke(
                    ProgressListener { bytesSentTotal, contentLength ->
                        withContext(Dispatchers.Main) {
                            progressDialog.updateProgress(bytesSentTotal, contentLength)
                        }
                    },
                )
            } catch (e: Throwable) {
                ToastHelper.toastError(e)
                null
            } finally {
                progressDialog.dismiss()
            }
        if (file != null) {
            val context: Context = activity
            IntentHelper.shareFile(context, file, context.getString(R.string.general_action_share))
        }
    }
}
