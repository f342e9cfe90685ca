/*
 * Lets a caller pick one image from the system media picker or take one with the camera, and can
 * crop it before returning a MediaInfo. Both entry points first store the crop settings in shared
 * fields, then start either the picker or the photo launcher. Either result goes through
 * handleUri, which sends it to the crop launcher or to an image query that runs on the IO
 * dispatcher. Crop results are passed to the callback directly, without that query.
 */
package com.bellenor.feature.media.ui.launcher

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.media.query.ImageInfoQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectSingleImageLauncher @JvmOverloads constructor(
    activity: ComponentActivity,
    fragment: Fragment? = null,
    longRunningWork: Boolean = false,
    private val callback: (MediaInfo) -> Unit,
) : AbstractSelectSingleMediaLauncher(activity, fragment, longRunningWork) {
    // region record crop parameters
    private var crop: Boolean = false
    /**
     * These four values are passed unchanged to the crop launcher and are only read when crop is
     * true.
     */
    private var outputX = 0
    private var outputY = 0
    private var aspectX = 0
    private var aspectY = 0
    // endregion

    private val takePhotoLauncher = TakePhotoLauncher(activity, fragment) {
        handleUri(it)
    }
    private val cropImageLauncher = CropImageLauncher(activity, fragment) {
        callback(it)
    }

    private fun handleUri(uri: Uri) {
        // The crop flag is whatever the most recent selectFromAlbum or takePhoto call set, so a
        // second call made before a result arrives changes how that result is handled.
        if (crop) {
            cropImageLauncher.launch(uri, outputX, outputY, aspectX, aspectY)
        } else {
            notifyImageSelected(uri)
        }
    }

    private fun notifyImageSelected(uri: Uri) {
        // The coroutine runs in the activity's lifecycle scope even when a fragment was given, so
        // it is cancelled when the activity is destroyed.
        activity.lifecycleScope.launch {
            // If the query returns null, the coroutine ends and the callback is never invoked.
            val result = parseResult(uri) ?: return@launch
            callback(result)
        }
    }

    private suspend fun parseResult(uri: Uri): MediaInfo? = withContext(Dispatchers.IO) {
        ImageInfoQuery(activity, uri).query()
    }

    override fun onMediaSelectedFromPicker(uri: Uri) {
        handleUri(uri)
    }

    @JvmOverloads
    fun selectFromAlbum(
        crop: Boolean = false,
        outputX: Int = 0,
        outputY: Int = 0,
        aspectX: Int = 0,
        aspectY: Int = 0
    ) {
        this.crop = crop
        this.outputX = outputX
        this.outputY = outputY
        this.aspectX = aspectX
        this.aspectY = aspectY
        // The picker is limited to images, and the picked Uri comes back through
        // onMediaSelectedFromPicker.
        launch(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    @JvmOverloads
    fun takePhoto(
        crop: Boolean = false,
        outputX: Int = 0,
        outputY: Int = 0,
        aspectX: Int = 0,
        aspectY: Int = 0
    ) {
        this.crop = crop
        this.outputX = outputX
        this.outputY = outputY
        this.aspectX = aspectX
        this.aspectY = aspectY
        takePhotoLauncher.launch()
    }
}
