/*
 * Opens the crop screen for a source image and reports the cropped result as MediaInfo. launch()
 * clears Glide's memory cache, then builds the crop intent with an output uri that is also saved
 * in default SharedPreferences, and starts it. On RESULT_OK the callback reads the saved uri and
 * queries its image info on the IO dispatcher inside the activity's lifecycleScope. It calls
 * callback on the main thread only when that query returns a value.
 */
package com.bellenor.feature.media.ui.launcher

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bellenor.feature.media.utils.FilePathUtils
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.media.query.ImageInfoQuery
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropImageLauncher @JvmOverloads constructor(
    private val activity: ComponentActivity, fragment: Fragment? = null, private val callback: (MediaInfo) -> Unit
) {
    private val sp: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(activity)
    }

    private val launcherCallback = ActivityResultCallback { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val recentOutputUri = getRecentOutputUri()
            if (recentOutputUri != null) {
                // lifecycleScope cancels this work when the activity is destroyed, so callback
                // never runs after that point.
                activity.lifecycleScope.launch {
                    val mediaInfo: MediaInfo? = withContext(Dispatchers.IO) {
                        ImageInfoQuery(activity, recentOutputUri).query()
                    }
                    // A null query result ends silently, so the caller gets no callback for this
                    // crop.
                    if (mediaInfo == null) {
                        // Query failed.
                        return@launch
                    }
                    callback(mediaInfo)
                }
            }
        }
    }
    private val launcher: ActivityResultLauncher<Intent> = fragment?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), launcherCallback
    ) ?: activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), launcherCallback
    )
    /**
     * Fixed key shared by every instance, so a newer launch replaces the uri an earlier one is
     * still waiting for.
     */
    private val spKeyOfOutputUri = "recent_image_corp_uri"

    private fun generateCropOutputUri(): Uri {
        val outputUri = FilePathUtils.getOutputUri(activity, FilePathUtils.newPictureFile(activity))
        val editor = sp.edit()
        editor.putString(spKeyOfOutputUri, outputUri.toString())
        editor.apply()
        return outputUri
    }

    private fun getRecentOutputUri(): Uri? {
        val s = sp.getString(spKeyOfOutputUri, null)
        return if (s.isNullOrEmpty()) {
            null
        } else {
            Uri.parse(s)
        }
    }

    /**
     * Zero output sizes go straight to setRequestedSize; zero or negative aspect values leave the
     * crop ratio free.
     */
    fun launch(
        source: Uri,
        outputX: Int = 0,
        outputY: Int = 0,
        aspectX: Int = 0,
        aspectY: Int = 0
    ) {
        // Glide requires clearMemory to run on the main thread, so launch must be called from it.
        Glide.get(activity).clearMemory()
        // When both are positive, the crop box is locked to aspectX:aspectY, so 16 and 9 give a 16:9 box.
        val builder = CropImage.activity(source)
        if (aspectX > 0 && aspectY > 0) {
            builder.setAspectRatio(aspectX, aspectY).setFixAspectRatio(true)
        }
        val intent = builder
            .setRequestedSize(outputX, outputY).setOutputUri(generateCropOutputUri()).setGuidelines(CropImageView.Guidelines.ON).getIntent(activity)
        launcher.launch(intent)
    }
}
