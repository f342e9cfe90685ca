/*
 * Lets the user pick one or more images or videos with the system photo picker and delivers a
 * MediaInfo for each pick that can be read. The three select methods build the picker Intent and
 * start it through one StartActivityForResult launcher, which is registered at construction on the
 * fragment if one is given. onActivityResult parses the returned Uris. loadMediaInfos then reads
 * each Uri on the IO dispatcher, first taking a persistable read grant when longRunningWork is
 * set. The finished list goes to the callback on the activity's lifecycle scope. Picks that fail
 * to load are dropped, so the list can be shorter than the selection.
 */
package com.bellenor.feature.media.ui.launcher

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.media.query.ImageInfoQuery
import com.bellenor.sdk.util.media.query.VideoInfoQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launcher for select multiple media.
 * It uses [PickMultipleVisualMedia] contract under the hood.
 * if [longRunningWork] is true, it will take persistable uri permission to the Uri(s) returned.
 * @see [PickMultipleVisualMedia]
 */
class SelectMultipleMediaLauncher @JvmOverloads constructor(
    private val activity: ComponentActivity,
    fragment: Fragment? = null,
    private val longRunningWork: Boolean = false,
    private val callback: (infos: List<MediaInfo>) -> Unit,
) {

    private val launcherCallback = ActivityResultCallback<ActivityResult> { onActivityResult(it) }
    private val launcher: ActivityResultLauncher<Intent>
    init {
        launcher = if (fragment != null) {
            fragment.registerForActivityResult(StartActivityForResult(), launcherCallback)
        } else {
            activity.registerForActivityResult(StartActivityForResult(), launcherCallback)
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        // This parser reads both a single data Uri and clip data, so results from the single-item
        // and multiple-item pickers are handled alike. A cancel or non-OK code gives an empty
        // list, and nothing is reported.
        val uris = PickMultipleVisualMedia().parseResult(result.resultCode, result.data)
        if (uris.isEmpty()) {
            return
        }
        // The callback runs only after the IO work returns. If the activity is destroyed first,
        // the coroutine is cancelled and the callback never runs.
        activity.lifecycleScope.launch {
            val mediaInfos = loadMediaInfos(uris)
            callback(mediaInfos)
        }
    }

    private suspend fun loadMediaInfos(uris: List<Uri>): List<MediaInfo> {
        return withContext(Dispatchers.IO) {
            val mediaInfos: MutableList<MediaInfo> = mutableListOf()
            // Uris are handled one at a time in picker order, and the result keeps that order with
            // failed entries left out.
            uris.forEach { uri ->
                var info: MediaInfo? = null
                try {
                    if (longRunningWork) {
                        // Asks for a lasting read grant so the Uri can still be read after this
                        // activity ends. A failure to get the grant is swallowed, and loading goes
                        // on.
                        takePersistableUriPermission(uri)
                    }
                    val mimeType = FileSummary.load(activity, uri).mimeType
                    // A missing MIME type becomes an empty string, so anything not starting with
                    // image/, including an unknown type, is queried as a video.
                    info = if (mimeType.orEmpty().startsWith("image/")) {
                        ImageInfoQuery(activity, uri).query()
                    } else {
                        VideoInfoQuery(activity, uri).query()
                    }
                } catch (e: Exception) {
                    // ignore
                }
                if (info != null) {
                    mediaInfos.add(info)
                }
            }
            mediaInfos
        }
    }

    private fun takePersistableUriPermission(uri: Uri) {
        try {
            val flags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION
            activity.contentResolver.takePersistableUriPermission(uri, flags)
        } catch (e: Exception) {
            // ignore
        }
    }

    fun selectBoth(maxItems: Int) {
        // A limit of zero or below does nothing.
        if (maxItems <= 0) return
        // PickMultipleVisualMedia only accepts a limit above one, so a limit of exactly one uses
        // the single-item picker. For example, 1 gives PickVisualMedia, while 5 lets the user
        // choose up to five items.
        val intent = if (maxItems == 1) {
            PickVisualMedia().createIntent(activity, PickVisualMediaRequest())
        } else {
            val contract = PickMultipleVisualMedia(maxItems)
            contract.createIntent(activity, PickVisualMediaRequest())
        }
        launcher.launch(intent)
    }

    fun selectImage(maxItems: Int) {
        if (maxItems <= 0) return
        val intent = if (maxItems == 1) {
            // ImageOnly restricts the picker to images; selectVideo below does the same with
            // VideoOnly.
            PickVisualMedia().createIntent(activity, PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        } else {
            val contract = PickMultipleVisualMedia(maxItems)
            contract.createIntent(activity, PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }
        launcher.launch(intent)
    }

    fun selectVideo(maxItems: Int) {
        if (maxItems <= 0) return
        val intent = if (maxItems == 1) {
            PickVisualMedia().createIntent(activity, PickVisualMediaRequest(PickVisualMedia.VideoOnly))
        } else {
            val contract = PickMultipleVisualMedia(maxItems)
            contract.createIntent(activity, PickVisualMediaRequest(PickVisualMedia.VideoOnly))
        }
        launcher.launch(intent)
    }
}
