/*
 * Reads image metadata for the crop result URI and passes it to the callback; nothing is delivered
 * when loading yields null.
 */
package com.bellenor.compose.components.selectmedia

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bellenor.sdk.util.media.MediaInfo

/**
 * Loads metadata for the image produced by the crop flow.
 */
internal suspend fun loadCroppedImageInfo(
    context: Context,
    cropOutputUri: MutableState<Uri?>,
    callback: State<(MediaInfo) -> Unit>,
) {
    // cropOutputUri must hold a URI before this is called, since a null value throws here.
    val uri = cropOutputUri.value!!
    val mediaInfo = loadImageInfo(context, uri)
        ?: return
    callback.value(mediaInfo)
}
