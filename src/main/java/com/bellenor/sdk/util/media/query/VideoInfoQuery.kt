/*
 * Reads a video's width, height, rotation, length, file size and MIME type into a MediaInfo for a
 * uri. Size and MIME type come from FileUtil first, with the retriever's own metadata as the
 * fallback for the type. The modification time comes from a separate content resolver query. query
 * runs synchronously, and its MediaMetadataRetriever is released on every path.
 */
package com.bellenor.sdk.util.media.query

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.media.MediaInfo

class VideoInfoQuery(
    val context: Context,
    val uri: Uri
) : DataQuery<MediaInfo?>() {

    override fun query(): MediaInfo? {
        val retriever = MediaMetadataRetriever()
        // A video the retriever cannot read gives null, like an undecodable image in ImageInfoQuery.
        return try {
            // setDataSource throws when the uri can't be opened or parsed, so no MediaInfo is
            // built for such a uri.
            retriever.setDataSource(context, uri)
            val fileInfo = FileUtil.getFileInfo(context.contentResolver, uri)

            MediaInfo.Builder(MediaInfo.Type.VIDEO)
                .url(uri.toString())
                .width(retriever.metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                .height(retriever.metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                .orientation(retriever.metadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))
                .duration(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L)
                .dateModified(queryDateModified())
                .size(fileInfo.fileSize ?: 0L)
                .mimeType(fileInfo.mimeType ?: retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE))
                .build()
        } catch (e: Exception) {
            null
        } finally {
            // Runs after build and after the catch alike, so the retriever's native resources are
            // freed whether or not a MediaInfo came out.
            retriever.release()
        }
    }

    /**
     * Missing or non-numeric metadata reads as 0; for example, a video without a rotation key gets
     * orientation 0.
     */
    private fun MediaMetadataRetriever.metadataInt(key: Int): Int =
        extractMetadata(key)?.toIntOrNull() ?: 0

    /**
     * The media store's modification time in seconds, or 0 when the uri has none.
     */
    private fun queryDateModified(): Long = runCatching {
        // Any failure of the query, or a null cursor, falls through to 0 through runCatching and
        // the elvis operator.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATE_MODIFIED), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }.getOrNull() ?: 0L
}
