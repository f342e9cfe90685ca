/*
 * Opens an attachment with FileOpener. A media URL containing "/upload/group/" needs its file URL
 * fetched through filesApi first, behind a progress dialog. Failures go to
 * Errors.showGroupResourceError. Any other URL is opened directly.
 */
package com.bellenor.view.actions

import android.content.Context
import android.net.Uri
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.view.dialogs.SimpleProgressDialog
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.FileOpener

class ViewAttachmentAction(
  val context: Context,
  val groupGid: String?,
  val attachment: Attachment
) : SyncAction {
  override fun execute() {
    if (attachment.mediaUrl.contains("/upload/group/")) {
      // Without a group id the file URL can't be requested, so nothing opens.
      if (groupGid.isNullOrEmpty()) return
      // The file id is the URL's last path segment, e.g. ".../upload/group/abc" gives "abc". With
      // no segment the id is empty.
      val fileId = Uri.parse(attachment.mediaUrl).lastPathSegment ?: ""
      SimpleProgressDialog.run(
        context,
        object : SimpleProgressDialog.Callback<String?> {
          override fun onExecute(callback: UiCompletionCallback<String?>) {
            filesApi.retrieveGroupFileUrl(groupGid, fileId, callback)
          }

          override fun onSuccess(result: String?) {
            FileOpener.open(context, attachment.title, result ?: "", attachment.mimeType ?: "*/*")
          }

          override fun onFailure(error: BellenorError) {
            Errors.showGroupResourceError(context, error)
          }
        }
      )
    } else {
      FileOpener.open(context, attachment.title, attachment.mediaUrl, attachment.mimeType)
    }
  }
}
