/*
 * Opens a file picker, turns the returned Uri into a FileSummary and checks it before passing it
 * to the callback. The result launcher is registered once at construction, on the fragment when
 * one is given and otherwise on the activity. launch stores a size limit and a MIME check and then
 * starts the picker. When the result arrives, validateFile reads those stored values, so launch
 * must run first on the same instance. Rejected files show an error dialog and never reach the
 * callback.
 */
package com.bellenor.feature.media.ui.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import com.bellenor.model.persist.FileUploadRestrictions
import com.bellenor.model.pojo.FileSummary
import com.bellenor.bellenor.R
import com.bellenor.utils.FormatUtils
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper

class PickFileLauncher(
    private val activity: ComponentActivity,
    fragment: Fragment?,
    private val callback: (FileSummary) -> Unit,
) {

    private val launcherCallback = ActivityResultCallback<ActivityResult> { onActivityResult(it) }
    private val launcher: ActivityResultLauncher<Intent>
    /**
     * Registration has to happen while the host is being created, before it is started, so this
     * object must be built then and not on demand.
     */
    init {
        launcher = if (fragment != null) {
            fragment.registerForActivityResult(StartActivityForResult(), launcherCallback)
        } else {
            activity.registerForActivityResult(StartActivityForResult(), launcherCallback)
        }
    }

    constructor(activity: ComponentActivity, callback: (FileSummary) -> Unit) : this(activity, null, callback)

    private fun onActivityResult(result: ActivityResult) {
        val fileSummary = parseResult(result)
        if (fileSummary != null) {
            callback(fileSummary)
        }
    }

    /**
     * Returns null for a cancel or any non-OK code, or when no Intent came back; otherwise the
     * picked Uri, which may be null, goes to validateFile.
     */
    private fun parseResult(result: ActivityResult): FileSummary? {
        if (result.resultCode != Activity.RESULT_OK) {
            return null
        }
        val data = result.data ?: return null
        val uri = data.data
        return validateFile(uri)
    }

    private fun validateFile(uri: Uri?): FileSummary? {
        if (uri == null) {
            return null
        }

        // This is null when no launch call has set a check on this instance; the result is then
        // dropped without any dialog.
        val validator = this.validator ?: return null

        val fileSummary = FileSummary.load(activity, uri) ?: return null

        // The type check runs first, so a file with the wrong type that is also too large shows
        // only the type error.
        if (!validator(fileSummary.mimeType)) {
            DialogUtils.displayError(activity, null, activity.getString(R.string.attachment_unsupported_type_alert_description), null)
            return null
        }
        // The comparison is strict: with maxFileSize 10485760, a file of exactly 10485760 bytes
        // passes and one of 10485761 is rejected. With the default of 0, any file larger than zero
        // bytes fails.
        if (fileSummary.fileSize > maxFileSize) {
            DialogUtils.displayError(activity, null, activity.getString(R.string.attachment_too_big_alert, fileSummary.filename ?: "", FormatUtils.formatFileSize(maxFileSize)), null)
            return null
        }
        return fileSummary
    }

    // region Launch
    private var maxFileSize: Long = 0
    /**
     * Both fields stay set after a launch and are reused for every later result until the next
     * launch overwrites them.
     */
    private var validator: ((String) -> Boolean)? = null

    fun launch(maxFileSize: Long, validator: (mimeType: String) -> Boolean) {
        this.maxFileSize = maxFileSize
        this.validator = validator

        launch {
            IntentHelper.createFilePickerIntent(activity.getString(R.string.bellenor_action_import_file_from))
        }
    }

    private inline fun launch(factory: () -> Intent): Boolean {
        try {
            val launchIntent = factory()
            launcher.launch(launchIntent)
        } catch (t: Throwable) {
            // Any Throwable from building or launching the Intent ends here as a toast, and the
            // callback is then not called.
            ToastHelper.toastText(activity, R.string.error_file_explorer_not_installed, 0)
        }
        return true
    }
    // endregion Launch

}
