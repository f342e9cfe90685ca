/*
 * Holds the test that both large-file dialogs share: confirm only above the upload threshold while
 * Wi-Fi is off, so a size equal to it passes.
 */
package com.bellenor.view.alert

import com.bellenor.model.persist.FileUploadRestrictions
import com.bellenor.sdk.platform.NetworkMonitor
import com.bellenor.utils.FormatUtils

abstract class LargeFileAlert {

    fun needConfirm(fileSize: Long): Boolean {
        return fileSize > FileUploadRestrictions.threshold && !NetworkMonitor.isWifiConnected()
    }

    fun readableFileSize(size: Long): String {
        return FormatUtils.formatFileSize(size)
    }
}
