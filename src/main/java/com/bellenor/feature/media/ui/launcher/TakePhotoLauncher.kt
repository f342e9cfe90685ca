/*
 * Takes a still photo with the camera and saves it to a newly created picture file. getOutputFile
 * supplies that file to the base launcher, and launch builds the TakePicture intent for the output
 * Uri it is given.
 */
package com.bellenor.feature.media.ui.launcher

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bellenor.feature.media.utils.FilePathUtils
import java.io.File

class TakePhotoLauncher @JvmOverloads constructor(
    activity: ComponentActivity,
    fragment: Fragment? = null,
    callback: (Uri) -> Unit,
) : AbstractTakeMediaLauncher(activity, fragment, callback) {

    override val spKeyOfOutputUri: String = "recent_image_capture_uri"

    override fun getOutputFile(): File {
        return FilePathUtils.newPictureFile(activity)
    }

    fun launch(): Boolean {
        return launch { outputUri ->
            ActivityResultContracts.TakePicture().createIntent(activity, outputUri).apply {
                // These flags let the camera app read and write the output Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
    }
}
