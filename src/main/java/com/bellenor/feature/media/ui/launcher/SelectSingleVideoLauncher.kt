/*
 * Lets a caller pick one video from the system media picker and reports its details. launch()
 * opens the picker limited to videos. The picked Uri is then queried on the IO dispatcher inside
 * the activity's lifecycle scope, and a non-null MediaInfo is passed to the callback. This class
 * has no cropping or camera path.
 */
package com.bellenor.feature.media.ui.launcher

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.media.query.VideoInfoQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectSingleVideoLauncher @JvmOverloads constructor(
    activity: ComponentActivity,
    fragment: Fragment? = null,
    longRunningWork: Boolean = false,
    private val callback: (MediaInfo) -> Unit,
) : AbstractSelectSingleMediaLauncher(activity, fragment, longRunningWork) {

    private suspend fun parseResult(uri: Uri): MediaInfo? = withContext(Dispatchers.IO) {
        VideoInfoQuery(activity, uri).query()
    }

    fun launch() {
        launch(ActivityResultContracts.PickVisualMedia.VideoOnly)
    }

    override fun onMediaSelectedFromPicker(uri: Uri) {
        activity.lifecycleScope.launch {
            // If the query returns null, the selection is dropped and the callback is never
            // invoked.
            val result = parseResult(uri) ?: return@launch
            callback(result)
        }
    }
}
