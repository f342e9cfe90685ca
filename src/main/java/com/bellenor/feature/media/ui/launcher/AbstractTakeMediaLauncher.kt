/*
 * Runs a camera-capture flow for subclasses, which choose the output file. launch() first checks
 * that a camera exists. When the host is a FragmentActivity, it then asks for CAMERA permission
 * through PermissionManager. launchCamera() creates an output uri, saves it in default
 * SharedPreferences under the subclass's key, and starts the intent built by the caller's block.
 * On RESULT_OK the callback reads that stored uri, not the returned Intent, and passes it to
 * callback. Keeping the uri in preferences lets it outlive this object, for example when the
 * process is recreated while the camera app is open.
 */
package com.bellenor.feature.media.ui.launcher

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.Camera
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.Permissions
import com.bellenor.app.permission.PermissionManager
import com.bellenor.app.permission.PermissionRequest
import com.bellenor.feature.media.utils.FilePathUtils
import com.bellenor.bellenor.R
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import java.io.File

abstract class AbstractTakeMediaLauncher(
    val activity: ComponentActivity,
    fragment: Fragment?,
    val callback: (Uri) -> Unit
) {
    /**
     * Called on every launch, so each capture gets a fresh file, which FilePathUtils.getOutputUri
     * turns into the uri handed to the camera.
     */
    abstract fun getOutputFile(): File

    /**
     * Key of the pending output uri; two subclasses using the same key would overwrite each
     * other's pending uri.
     */
    abstract val spKeyOfOutputUri: String

    constructor(
        activity: ComponentActivity, callback: (Uri) -> Unit
    ) : this(activity, null, callback)

    /**
     * Lazy, so preferences are first read on the first launch or result rather than at
     * construction.
     */
    private val sp: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(activity)
    }

    /**
     * Only RESULT_OK reaches callback; a cancelled capture leaves the stored uri untouched until
     * the next launch overwrites it.
     */
    private val launcherCallback = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val recentOutputUri = getRecentOutputUri()
            if (recentOutputUri != null) {
                callback(recentOutputUri)
            }
        }
    }
    /**
     * Registered at construction, on the fragment if given, else on the activity, so it must exist
     * before the host is STARTED.
     */
    val launcher: ActivityResultLauncher<Intent> = fragment?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), launcherCallback
    ) ?: activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), launcherCallback
    )

    private fun generateOutputUri(): Uri {
        val outputUri = FilePathUtils.getOutputUri(activity, getOutputFile())
        val editor = sp.edit()
        editor.putString(spKeyOfOutputUri, outputUri.toString())
        // apply() updates the in-memory preferences at once and writes to disk later, so a result
        // in the same process already sees the new uri.
        editor.apply()
        return outputUri
    }

    private fun getRecentOutputUri(): Uri? {
        // A missing or empty value yields null, and the result callback then does nothing.
        val s = sp.getString(spKeyOfOutputUri, null)
        return if (s.isNullOrEmpty()) {
            null
        } else {
            Uri.parse(s)
        }
    }

    private fun launchCamera(block: (takePictureOutputUri: Uri) -> Intent) {
        val takePictureOutputUri = generateOutputUri()
        if (takePictureOutputUri == null) {
            // Should not happen? Toast error text.
            ToastHelper.toastText(activity, R.string.error_general, Toast.LENGTH_LONG)
            return
        }
        // The block's intent may have no handler or may be refused; either way the user sees an
        // error dialog instead of a crash.
        try {
            launcher.launch(block(takePictureOutputUri))
        } catch (t: Throwable) {
            // Device camera not found or not accessible. Includes SecurityException.
            DialogUtils.displayError(activity, activity.getString(R.string.error_could_not_take_picture))
        }
    }

    private fun showPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(this.activity)
            .setMessage(R.string.privacy_need_camera_permission)
            .setPositiveButton(R.string.general_ok) { _: DialogInterface?, _: Int ->
                // 跳转到系统权限设置界面
                Permissions.navigateToSystemSetting(this.activity, "com.bellenor.bellenor")
            }.setNegativeButton(R.string.general_action_cancel) { _: DialogInterface?, _: Int -> }
            .show()
    }

    private fun showRationaleDialog(permissionRequest: PermissionRequest) {
        MaterialAlertDialogBuilder(this.activity)
            .setMessage(R.string.error_camera_permission_denied)
            .setPositiveButton(R.string.privacy_allow) { _: DialogInterface?, _: Int -> permissionRequest.continueRequest() }
            .setNegativeButton(R.string.privacy_deny) { _: DialogInterface?, _: Int -> permissionRequest.cancelRequest() }
            .setOnCancelListener { _: DialogInterface? ->
                // 在点击返回键或者点击Dialog以外的区域时会回调
                permissionRequest.cancelRequest()
            }.show()
    }

    /**
     * @return `false` if the device has no camera, otherwise `true`.
     */
    fun launch(
        block: (takePictureOutputUri: Uri) -> Intent
    ): Boolean {
        // With zero cameras an error dialog is shown and false is returned, without asking for
        // permission.
        val cameraCount = Camera.getNumberOfCameras()
        if (cameraCount <= 0) {
            DialogUtils.displayError(activity, activity.getString(R.string.error_no_camera))
            return false
        }

        // The permission flow needs a FragmentActivity; other hosts launch straight away, and a
        // refusal then ends in launchCamera's catch.
        val activity = this.activity as? FragmentActivity
        if (activity != null) {
            PermissionManager.with(activity) { builder ->
                builder.permissions(Manifest.permission.CAMERA)
                // The rationale dialog decides whether the pending request continues or is
                // cancelled.
                builder.onRationale { request -> showRationaleDialog(request) }
                builder.onGranted {
                    launchCamera(block)
                }
                builder.onDenied {
                    showPermissionDeniedDialog()
                }
            }.start()
        } else {
            launchCamera(block)
        }

        // true only means the flow started; the captured uri arrives later through callback.
        return true
    }
}
