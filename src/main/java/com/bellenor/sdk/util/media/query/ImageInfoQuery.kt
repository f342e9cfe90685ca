/*
 * Builds an image MediaInfo for a Uri from its decoded bounds, EXIF rotation and file metadata. It
 * returns null when the bounds cannot be read, and a missing file size becomes 0.
 */
package com.bellenor.sdk.util.media.query

import android.content.Context
import android.net.Uri
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.media.ImageUtil
import com.bellenor.sdk.util.media.MediaInfo

class ImageInfoQuery(
    val context: Context,
    val uri: Uri
) : DataQuery<MediaInfo?>() {

    override fun query(): MediaInfo? {
        val contentResolver = context.contentResolver

        // A readable file that is not an image still gives -1 by -1 here, not null.
        return ImageUtil.getImageDimension(contentResolver, uri)?.let { dimension ->
            val fileInfo = FileUtil.getFileInfo(contentResolver, uri)
            val orientation = ImageUtil.getImageOrientation(contentResolver, uri)

            MediaInfo.Builder(MediaInfo.Type.IMAGE)
                .url(uri.toString())
                .width(dimension.width)
                .height(dimension.height)
                .orientation(orientation)
                .size(fileInfo.fileSize ?: 0L)
                .mimeType(fileInfo.mimeType)
                .build()
        }
    }
}
