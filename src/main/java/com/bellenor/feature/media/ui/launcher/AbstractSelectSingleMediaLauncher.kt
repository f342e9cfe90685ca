/*
 * Wraps the system photo picker in a reusable base class. The constructor registers a
 * PickVisualMedia launcher on the fragment when one is given, otherwise on the activity, and
 * launch() starts it for a chosen media type. A picked uri passes through the shared callback. The
 * callback optionally takes persistent read permission, then hands the uri to the subclass's
 * onMediaSelectedFromPicker.
 */
package com.bellenor.feature.media.ui.launcher

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

abstract class AbstractSelectSingleMediaLauncher @JvmOverloads constructor(
    val activity: ComponentActivity,
    fragment: Fragment? = null,
    private val longRunningWork: Boolean = false
) {
    private val launcherCallback: ActivityResultCallback<Uri?> = ActivityResultCallback { uri: Uri? ->
        if (uri == null) {
            // A null uri means the user closed the picker without choosing, so the subclass is not
            // called.
            return@ActivityResultCallback
        }
        if (longRunningWork) {
            // Keep read access to the picked uri across app restarts.
            takePersistableUriPermission(uri)
        }
        onMediaSelectedFromPicker(uri)
    }

    /**
     * Registration runs during construction, so the object must be created before its host reaches
     * STARTED.
     */
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest> = fragment?.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(), launcherCallback
    ) ?: activity.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(), launcherCallback
    )

    abstract fun onMediaSelectedFromPicker(uri: Uri)

    fun launch(
        type: ActivityResultContracts.PickVisualMedia.VisualMediaType
    ) {
        launcher.launch(
            PickVisualMediaRequest(
                type
            )
        )
    }

    fun takePersistableUriPermission(uri: Uri) {
        try {
            activity.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (ignore: Exception) {
            // SecurityException
        }
    }
}
