package com.bellenor.view.actions

import android.content.Context
import android.net.Uri
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.entities.PostAttachment
import com.bellenor.view.dialogs.SimpleProgressDialog
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.FileOpener

/**
 * Open the attached media file.
 * @param context any context.
 * @param groupGid the group that the post is in.
 * @param attachment the attached media file.
 */
class ViewPostAttachmentAction(val context: Context, val groupGid: String, val attachment: PostAttachment) : SyncAction {

    override fun execute() {
        val mediaUrl = attachment.mediaUrl
        // Group files need a freshly retrieved URL before they can be opened
        if (mediaUrl.contains("/upload/group/")) {
            // The file id is the URL's last path segment; a URL without path segments yields an
            // empty id.
            val fileId = Uri.parse(attachment.mediaUrl).lastPathSegment ?: ""
            SimpleProgressDialog.run(context, object : SimpleProgressDialog.Callback<String?> {
                override fun onExecute(callback: UiCompletionCallback<String?>) {
                    filesApi.retrieveGroupFileUrl(groupGid, fileId, callback)
                }

                override fun onSuccess(result: String?) {
                    FileOpener.open(context, attachment.title, result ?: "", attachment.mimeType ?: "*/*")
                }

                override fun onFailure(error: BellenorError) {
                    Errors.showGroupResourceError(context, error)
                }
            })
        } else {
            // Other URLs are opened directly, with the attachment's MIME type passed unchanged.
            FileOpener.open(context, attachment.title, mediaUrl, attachment.mimeType)
        }
    }
}
