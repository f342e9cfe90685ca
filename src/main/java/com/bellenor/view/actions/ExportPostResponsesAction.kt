/*
 * Exports the responses of a poll post or a payment post to a file and shares it. execute picks a
 * progress message, a title and an export use case from the post's subtype, then passes them to
 * exportResponses, which builds the progress dialog and runs the export block. The same title
 * labels both the dialog and the share sheet, and any other kind of Post does nothing.
 */
package com.bellenor.view.actions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.usecase.post.ExportPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.ExportPollUseCase
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.view.dialogs.FileDownloadProgressDialog
import com.bellenor.view.helper.IntentHelper
import io.ktor.client.content.ProgressListener

class ExportPostResponsesAction(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val post: Post,
) : SyncAction {
    /**
     * The block is a suspend function that receives the dialog's possibly-null progress listener
     * and must return the exported file, and it is handed to show unchanged.
     */
    private fun exportResponses(
        context: Context,
        progressMessage: String,
        shareTitle: String,
        block: suspend (ProgressListener?) -> ShareableFile,
    ) {
        // The context used here is the parameter, while the coroutine scope always comes from the
        // action's lifecycle owner.
        FileDownloadProgressDialog<ShareableFile>(context, lifecycleOwner.lifecycleScope)
            .setTitle(shareTitle)
            .setMessage(progressMessage)
            .onDownloaded { destination -> shareExportedResponses(context, shareTitle, destination) }
            .show(block)
    }

    override fun execute() {
        // Smart casts on post work because it is a private val, which is what allows the use of
        // post.poll and post.payment below. Subtypes other than PollPost and PaymentPost reach the
        // else branch and start no export.
        when (post) {
            is PollPost -> {
                val progressMessage =
                    context.getString(R.string.fetch_votes_list_prompt_text)
                val shareTitle = context.getString(R.string.poll_export_responses)
                // The poll's question is passed to the use case as the poll name.
                exportResponses(context, progressMessage, shareTitle) { progressListener ->
                    ExportPollUseCase(
                        postId = post.id,
                        pollName = post.poll.question,
                        progressListener = progressListener,
                    ).invoke()
                }
            }

            is PaymentPost -> {
                val progressMessage =
                    context.getString(R.string.fetch_paid_list_prompt_text)
                val shareTitle = context.getString(R.string.payment_request_export_responses)
                // The payment's title is passed to the use case as the payment name.
                exportResponses(context, progressMessage, shareTitle) { progressListener ->
                    ExportPaymentUseCase(
                        postId = post.id,
                        paymentName = post.payment.title,
                        progressListener = progressListener,
                    ).invoke()
                }
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Shares the file under the same title that was shown on the progress dialog.
         */
        private fun shareExportedResponses(
            context: Context,
            shareTitle: String,
            shareableFile: ShareableFile,
        ) {
            IntentHelper.shareFile(context, shareableFile, shareTitle)
        }
    }
}
