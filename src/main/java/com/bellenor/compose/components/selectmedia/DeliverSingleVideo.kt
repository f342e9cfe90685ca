/*
 * Loads info for a picked video and hands it to the current video callback. When long-running work
 * is requested, it first asks for persistable read permission on the Uri.
 */
package com.bellenor.compose.components.selectmedia

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import com.bellenor.sdk.util.media.MediaInfo

internal suspend fun deliverSingleVideo(
    selectMediaLongRunningWork: Boolean,
    appContext: Context,
    localVideoUri: Uri,
    currentOnSelectSingleVideo: State<(MediaInfo) -> Unit>,
) {
    if (selectMediaLongRunningWork) {
        // Keep read access to the picked video; failures are ignored.
        runCatching {
            appContext.contentResolver
                .takePersistableUriPermission(localVideoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    // Info is loaded whether or not the permission call succeeded, and a null result returns
    // without calling the callback.
    val videoInfo =
        loadVideoInfo(
            context = appContext,
            uri = localVideoUri,
        ) ?: return
    currentOnSelectSingleVideo
        .value(videoInfo)
}
