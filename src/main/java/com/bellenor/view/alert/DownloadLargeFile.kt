/*
 * Runs a download action straight away, or first asks the user through a dialog when the inherited
 * check finds the file is large and the device is off Wi-Fi.
 */
package com.bellenor.view.alert

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R
import kotlin.jvm.JvmStatic

object DownloadLargeFile : LargeFileAlert() {

    @JvmStatic
    fun confirmIfNotOnWifi(context: Context, fileSize: Long, callback: Runnable) {
        // Declining leaves callback unrun, and nothing here runs it later.
        if (this.needConfirm(fileSize)) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.file_download_alert_title)
                .setMessage(context.getString(R.string.file_upload_download_alert_description, this.readableFileSize(fileSize)))
                .setPositiveButton(R.string.file_action_download) { _, _ -> callback.run() }
                .setNegativeButton(R.string.file_action_later_on_wifi, null)
                .show()
        } else {
            callback.run()
        }
    }
}
