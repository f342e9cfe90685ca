/*
 * Starts the system camera to record a video into a new file made by FilePathUtils.newVideoFile,
 * and hands the launch and the result callback to AbstractTakeMediaLauncher. The capture intent
 * sets a video quality, a 1 GB size cap and a duration limit bounded by a remote setting.
 */
package com.bellenor.feature.media.ui.launcher

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bellenor.feature.media.utils.FilePathUtils
import com.bellenor.model.persist.RemoteConfig
import java.io.File

class TakeVideoLauncher : AbstractTakeMediaLauncher {

    /**
     * This fixed key is the one this launcher supplies for its output URI.
     */
    override val spKeyOfOutputUri: String
        get() = "recent_video_capture_uri"

    constructor(activity: ComponentActivity, callback: (Uri) -> Unit) : this(activity, null, callback)

    constructor(activity: ComponentActivity, fragment: Fragment?, callback: (Uri) -> Unit) :
            super(activity, fragment, callback)

    fun launch(duration: Int, quality: Int, secondsLimit: Int): Boolean {
        return launch { uri -> createCaptureIntent(this@TakeVideoLauncher, duration, quality, secondsLimit, uri) }
    }

    /**
     * Quality 1 asks MediaStore for high quality. A duration of 0 sets no caller limit, so the
     * recording is limited to RemoteConfig.maxVideoUploadSeconds.
     */
    fun launch(): Boolean = launch(0, 1, RemoteConfig.maxVideoUploadSeconds)

    override fun getOutputFile(): File = FilePathUtils.newVideoFile(activity)

    companion object {

        private fun createCaptureIntent(launcher: TakeVideoLauncher, duration: Int, quality: Int, secondsLimit: Int, uri: Uri): Intent {
            val intent = ActivityResultContracts.CaptureVideo().createIntent(launcher.activity, uri)
            // This first put is always overwritten below. For example, duration 30 with
            // secondsLimit 15 ends as 15, and duration 10 ends as 10.
            if (duration > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration)
            }
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, quality)
            // 1 GB
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1073741824L)
            // The last value put wins: a positive duration capped at secondsLimit, else secondsLimit.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, if (duration > 0) minOf(duration, secondsLimit) else secondsLimit)
            // Both grants let the camera app write the video into the output URI and read it back.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            return intent
        }
    }


}
