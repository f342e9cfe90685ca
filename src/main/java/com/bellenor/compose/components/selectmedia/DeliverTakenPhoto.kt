/*
 * Reads the pending camera output Uri, loads its image info and passes it to the current photo
 * callback. If loading returns null, nothing is delivered.
 */
package com.bellenor.compose.components.selectmedia

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bellenor.sdk.util.media.MediaInfo

internal suspend fun deliverTakenPhoto(
    appContext: Context,
    pendingTakePhotoOutputUri: MutableState<Uri?>,
    currentOnSelectSinglePhoto: State<(MediaInfo) -> Unit>,
) {
    // Throws NullPointerException if no output Uri was recorded before the capture result arrived.
    val photoUri = pendingTakePhotoOutputUri.value!!
    val mediaInfo =
        loadImageInfo(
            context = appContext,
            uri = photoUri,
        ) ?: return
    currentOnSelectSinglePhoto
        .value(mediaInfo)
}
