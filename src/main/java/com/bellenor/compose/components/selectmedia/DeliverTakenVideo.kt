/*
 * Reads the pending camera video Uri, loads its video info and passes it to the current video
 * callback. If loading returns null, nothing is delivered.
 */
package com.bellenor.compose.components.selectmedia

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bellenor.sdk.util.media.MediaInfo

internal suspend fun deliverTakenVideo(
    appContext: Context,
    pendingTakeVideoOutputUri: MutableState<Uri?>,
    currentOnSelectSingleVideo: State<(MediaInfo) -> Unit>,
) {
    // Throws NullPointerException if no output Uri was recorded before the recording result
    // arrived.
    val videoUri = pendingTakeVideoOutputUri.value!!
    val mediaInfo =
        loadVideoInfo(
            context = appContext,
            uri = videoUri,
        ) ?: return
    currentOnSelectSingleVideo
        .value(mediaInfo)
}
