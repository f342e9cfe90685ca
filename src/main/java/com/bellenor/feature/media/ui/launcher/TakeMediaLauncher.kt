/*
 * Puts a photo camera launcher and a video camera launcher behind one callback. Each captured Uri
 * is tagged false when it comes from the photo path and true when it comes from the video path.
 */
package com.bellenor.feature.media.ui.launcher

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.bellenor.model.persist.RemoteConfig

class TakeMediaLauncher(
    val activity: ComponentActivity,
    fragment: Fragment?,
    val callback: (uri: Uri, isFromVideo: Boolean) -> Unit
) {
    private val takePhotoLauncher = TakePhotoLauncher(activity, fragment) {
        callback(it, false)
    }
    private val takeVideoLauncher = TakeVideoLauncher(activity, fragment) {
        callback(it, true)
    }

    fun takePhoto() = takePhotoLauncher.launch()

    /**
     * When secondsLimit is omitted, it is read from RemoteConfig at each call.
     */
    @JvmOverloads
    fun takeVideo(
        duration: Int = 0,
        quality: Int = 1,
        secondsLimit: Int = RemoteConfig.maxVideoUploadSeconds
    ) = takeVideoLauncher.launch(duration, quality, secondsLimit)
}
