/*
 * Refreshes a list of MediaInfo from local media and returns one entry per input in the same
 * order. Each local, non-web item is re-read through VideoInfoQuery or ImageInfoQuery, and fields
 * the re-read leaves unset are filled back from the input.
 */
package com.bellenor.feature.media.model.queries

import android.net.Uri
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.model.queries.DataQuery

class MediaInfosQuery(mediaInfos: List<MediaInfo>) : DataQuery<ArrayList<MediaInfo>>() {

    /**
     * The input is copied at construction, so later changes to the caller's list don't reach
     * query.
     */
    private val inputs = ArrayList(mediaInfos)

    override fun query(): ArrayList<MediaInfo> {
        val results = ArrayList<MediaInfo>()
        inputs.forEach { media ->
            val url = media.url
            var result = media
            // The "http" prefix check also skips "https" URLs; videos are always re-read, images
            // only when width or height is below 1.
            if (media.isLocal && !url.isNullOrEmpty() && !url.startsWith("http")) {
                if (media.type == MediaInfo.Type.VIDEO) {
                    val updated = VideoInfoQuery(Uri.parse(url)).query()
                    if (updated != null) {
                        updated.dateModified = media.dateModified
                        // The re-read value wins unless it is below 1; for example, a refreshed
                        // width of 0 with an input width of 1920 yields 1920. dateModified always
                        // comes from the input.
                        if (updated.width < 1 && media.width > 0) {
                            updated.width = media.width
                        }
                        if (updated.height < 1 && media.height > 0) {
                            updated.height = media.height
                        }
                        if (updated.duration < 1 && media.duration > 0) {
                            updated.duration = media.duration
                        }
                        if (updated.size < 1 && media.size > 0) {
                            updated.size = media.size
                        }
                        if ((updated.mimeType == null || updated.mimeType!!.isEmpty()) && media.mimeType != null) {
                            updated.mimeType = media.mimeType
                        }
                        result = updated
                    }
                } else if (media.type == MediaInfo.Type.IMAGE && (media.width < 1 || media.height < 1)) {
                    val updated = ImageInfoQuery(Uri.parse(url)).query()
                    if (updated != null) {
                        updated.dateModified = media.dateModified
                        if (updated.size < 1 && media.size > 0) {
                            updated.size = media.size
                        }
                        result = updated
                    }
                }
            }
            results.add(result)
        }

        return results
    }
}
