package com.bellenor.sdk.util.media.query

import android.content.Context
import android.net.Uri
import com.bellenor.sdk.util.MimeTypeUtil
import com.bellenor.sdk.util.VideoUtils
import com.bellenor.sdk.util.media.MediaInfo

object MediaQuery {

    /**
     * The info of one image or video, by the uri's mime type; null when it is neither.
     */
    fun create(context: Context, uri: Uri): DataQuery<MediaInfo?>? {
        val mimeType = context.contentResolver.getType(uri) ?: MimeTypeUtil.getMimeTypeFromUri(uri)
        return when {
            VideoUtils.isVideo(mimeType) -> VideoInfoQuery(context, uri)
            mimeType?.startsWith("image") == true -> ImageInfoQuery(context, uri)
            else -> null
        }
    }
}
