/*
 * Fills missing fields of MediaInfo items by re-reading local media. Remote, non-local or url-less
 * items pass through unchanged. Local videos are rebuilt by VideoInfoQuery, and local images
 * lacking a dimension by ImageInfoQuery. There is one output per input, in input order, and a
 * failed lookup returns the input itself.
 */
package com.bellenor.sdk.util.media.query

import android.content.Context
import android.net.Uri
import com.bellenor.sdk.util.media.MediaInfo

/**
 * Query [MediaInfo] and fill missing fields
 */
class MediaInfoListQuery(
    val context: Context,
    inputs: List<MediaInfo>
) : DataQuery<List<MediaInfo>>() {
    /**
     * The constructor copies the caller's list, so later changes to that list do not affect query.
     */
    private val inputs: ArrayList<MediaInfo> = ArrayList(inputs)

    override fun query(): List<MediaInfo> {
        val results = ArrayList<MediaInfo>()
        inputs.forEach { input ->
            results.add(
                input.run {
                    val url = this.url
                    if (!isLocal || url.isNullOrEmpty() || url.startsWith("http")) {
                        // Remote video or image, return directly.
                        return@run this
                    }

                    if (type == MediaInfo.Type.VIDEO) {
                        VideoInfoQuery(context, Uri.parse(url))
                            .query()
                            ?.apply {
                                // The new object always takes the input's dateModified, and any
                                // field it left below 1 or empty is taken from the input when the
                                // input has a value.
                                dateModified = this@run.dateModified

                                if (width < 1 && this@run.width > 0) width = this@run.width
                                if (height < 1 && this@run.height > 0) height = this@run.height
                                if (duration < 1 && this@run.duration > 0) duration = this@run.duration
                                if (size < 1 && this@run.size > 0) size = this@run.size
                                if (mimeType.isNullOrEmpty() && this@run.mimeType != null) mimeType = this@run.mimeType
                            } ?: this
                    } else if (type == MediaInfo.Type.IMAGE && (width < 1 || height < 1)) {
                        // Fill missing width and height for an image.
                        ImageInfoQuery(context, Uri.parse(url))
                            .query()
                            ?.apply {
                                // For images, only dateModified and size are carried over; width,
                                // height and mime type come from the new query.
                                dateModified = this@run.dateModified

                                if (size < 1 && this@run.size > 0) size = this@run.size
                            } ?: this
                    } else {
                        // Both dimension props exist, return unchanged.
                        this
                    }
                }
            )
        }
        return results
    }
}
