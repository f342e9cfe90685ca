/*
 * Reads the crop output Uri from pending state, loads its image info and passes it to the current
 * photo callback. If loading returns null, nothing is delivered.
 */
package com.bellenor.compose.components.selectmedia

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bellenor.sdk.util.media.MediaInfo

internal suspend fun deliverCroppedPhoto(
    appContext: Context,
    pendingCropPhotoOutputUri: MutableState<Uri?>,
    currentOnSelectSinglePhoto: State<(MediaInfo) -> Unit>,
) {
    // The pending Uri must be set before this runs; a null value throws NullPointerException here.
    val croppedUri = pendingCropPhotoOutputUri.value!!
    val mediaInfo =
        loadImageInfo(
            context = appContext,
            uri = croppedUri,
        ) ?: return
    currentOnSelectSinglePhoto
        .value(mediaInfo)
}
