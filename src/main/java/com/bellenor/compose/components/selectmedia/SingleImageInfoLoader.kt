/*
 * Loads image metadata for one URI and passes it to the callback, which is skipped when loading
 * yields null.
 */
package com.bellenor.compose.components.selectmedia

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import com.bellenor.sdk.util.media.MediaInfo

/**
 * Loads metadata for one picked image URI.
 */
internal suspend fun loadSingleImageInfo(
    context: Context,
    uri: Uri,
    callback: State<(MediaInfo) -> Unit>,
) {
    val mediaInfo = loadImageInfo(context, uri) ?: return
    callback.value(mediaInfo)
}
