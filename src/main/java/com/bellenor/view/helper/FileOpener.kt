/*
 * Opens a file from a URL or URI in another app through an ACTION_VIEW intent. Sources that do not
 * start with "http" go straight to the intent. An http source is mapped to a local ShareableFile.
 * If that file already exists, it is opened at once. Otherwise the user confirms based on Wi-Fi
 * and size, the file downloads behind a progress dialog, and openAfterDownload then opens it by
 * its local uri.
 */
package com.bellenor.view.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.sdk.domain.usecase.storage.DownloadFileUseCase
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.view.alert.DownloadLargeFile
import com.bellenor.view.dialogs.FileDownloadProgressDialog
import kotlinx.coroutines.CoroutineScope

object FileOpener {
    // Downloads the file behind a progress dialog and opens it once the download is done.
    private fun openWithProgress(context: Context, scope: CoroutineScope, title: String, file: ShareableFile, sourceUrl: String) {
        FileDownloadProgressDialog<Unit>(context, scope)
            .setTitle(title)
            .setMessage(context.getString(R.string.general_opening))
            .onDownloaded { openAfterDownload(context, file, it) }
            .show { listener ->
                DownloadFileUseCase(sourceUrl, file.file, listener).invoke()
            }
    }

    /**
     * This runs from the dialog's onDownloaded callback. The Unit result is ignored, and the local
     * file's uri and mime type are passed to the intent-based open.
     */
    private fun openAfterDownload(context: Context, file: ShareableFile, u: Unit) {
        open(context, file.uri, file.mimeType)
    }

    @JvmStatic
    fun open(context: Context, title: String, sourceUrl: String, mimeType: String?, size: Long) {
        // An empty source does nothing, with no log and no toast.
        if (sourceUrl.isEmpty()) return

        // Content or file uris skip the download path. "https" also starts with "http", so it is
        // downloaded.
        if (!sourceUrl.startsWith("http")) {
            open(context, Uri.parse(sourceUrl), mimeType)
            return
        }

        val file = ShareableFile.forDownloadUrl(context, sourceUrl, mimeType)
        // When the mime type cannot be resolved, nothing is downloaded or opened. Only a warning
        // is logged.
        if (file.mimeType.isNullOrEmpty()) {
            Logger.logw(TAG, "unknown mime type: $sourceUrl")
            return
        }

        val destFile = file.file
        val exists = destFile.exists()
        if (Logger.isEnabled()) {
            Logger.logi(TAG, "dest file: ${destFile.absolutePath}, existed: $exists")
        }
        // An existing destination file is reused as it is. Nothing checks whether it is complete
        // or current.
        if (exists) {
            open(context, file.uri, file.mimeType)
        } else {
            // An activity's lifecycle scope ties the download to that activity. Any other context
            // falls back to the app-wide main scope.
            val scope = if (context is LifecycleOwner) context.lifecycleScope else com.bellenor.Runtime.mainScope
            // The download starts only inside this confirmation callback, so declining leaves no
            // file behind.
            DownloadLargeFile.confirmIfNotOnWifi(context, size) {
                openWithProgress(context, scope, title, file, sourceUrl)
            }
        }
    }

    @JvmStatic
    fun open(context: Context, title: String, sourceUrl: String, fileMimeType: String?) {
        // This delegates with size 0 for callers that do not know the file size.
        open(context, title, sourceUrl, fileMimeType, 0)
    }

    @JvmStatic
    fun open(context: Context, sourceUri: Uri?, mimeType: String?): Boolean {
        if (sourceUri == null) return false

        val intent = Intent(Intent.ACTION_VIEW, sourceUri)
        intent.setDataAndType(sourceUri, mimeType ?: "*/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            Toast.makeText(context, R.string.error_no_app_to_open, Toast.LENGTH_LONG).show()
            return false
        }
    }

    private const val TAG = "FileOpener"
}
