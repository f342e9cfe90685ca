/*
 * Turns each picked URI into media metadata, choosing the image or video loader from the picker's
 * media type, and delivers every successfully loaded entry to the callback in one list.
 */
package com.bellenor.compose.components.selectmedia

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.State
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.util.media.MediaInfo

/**
 * Loads metadata for picked media URIs and delivers the list to the callback.
 */
internal suspend fun loadSelectedMediaInfos(
    uris: List<Uri>,
    longRunningWork: Boolean,
    visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType,
    context: Context,
    callback: State<(List<MediaInfo>) -> Unit>,
) {
    val mediaInfoList = mutableListOf<MediaInfo>()
    uris.forEach { uri ->
        if (longRunningWork) {
            // Persistable read access is only requested for long-running work, and any failure is
            // ignored so loading still goes ahead.
            runCatching {
                context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        val mediaInfo =
            when {
                visualMediaType == ActivityResultContracts.PickVisualMedia.ImageOnly -> loadImageInfo(context, uri)
                visualMediaType == ActivityResultContracts.PickVisualMedia.VideoOnly -> loadVideoInfo(context, uri)
                else -> {
                    // For mixed picks, a missing MIME type becomes empty and so goes to the video
                    // loader, while for example "image/png" goes to loadImageInfo.
                    val typeToChoose = FileSummary.load(context, uri).mimeType.orEmpty()
                    if (typeToChoose.startsWith("image/")) loadImageInfo(context, uri) else loadVideoInfo(context, uri)
                }
            }
        if (mediaInfo != null) {
            mediaInfoList.add(mediaInfo)
        }
    }
    // Called even for an empty list; URIs that yield null are dropped, so the list can be shorter
    // than uris.
    callback.value(mediaInfoList)
}
