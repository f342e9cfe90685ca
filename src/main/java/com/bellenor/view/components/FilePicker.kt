/*
 * Lets a screen pick a file or a photo and hands the result to its Callback. Both launchers are
 * built when the picker is constructed. Photos from the album or the camera come back as a media
 * URL that is loaded into a FileSummary. File picks pass the callback's size limit and MIME check
 * to the launcher.
 */
package com.bellenor.view.components

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.bellenor.feature.media.ui.launcher.PickFileLauncher
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.util.media.MediaInfo

class FilePicker(
    private val activity: ComponentActivity,
    fragment: Fragment?,
    private val callback: Callback,
) {
    constructor(activity: ComponentActivity, callback: Callback) : this(activity, null, callback)

    /**
     * The photo callback is given false for isTaken, whether the photo came from the album or the
     * camera.
     */
    private val selectMediaLauncher = SelectSingleImageLauncher(activity, fragment) { mediaInfo: MediaInfo ->
        this.callback.onPhotoPicked(false, getPhotoFileSummary(this.activity, Uri.parse(mediaInfo.url)))
    }
    private val pickFileLauncher = PickFileLauncher(activity, fragment) { fileSummary: FileSummary ->
        this.callback.onFilePicked(fileSummary)
    }

    interface Callback {
        val maxFileSize: Long
        fun isMimeTypeSupported(mimeType: String): Boolean
        fun onFilePicked(fileSummary: FileSummary)
        fun onPhotoPicked(isTaken: Boolean, fileSummary: FileSummary)
    }

    private fun getPhotoFileSummary(context: Context, uri: Uri): FileSummary {
        val fileSummary = FileSummary.load(context, uri)
        this.callback.let {
            // An unsupported type is relabeled image/jpeg rather than rejected.
            if (!it.isMimeTypeSupported(fileSummary.mimeType)) {
                fileSummary.mimeType = "image/jpeg"
            }
        }
        return fileSummary
    }

    private fun pickFileDirectly() {
        pickFileLauncher.launch(this.callback.maxFileSize) { mimeType ->
            this.callback.isMimeTypeSupported(mimeType ?: "")
        }
    }

    fun pickFile() {
        pickFileDirectly()
    }

    fun pickPhoto() {
        selectMediaLauncher.selectFromAlbum()
    }

    fun takePhoto() {
        selectMediaLauncher.takePhoto()
    }
}
