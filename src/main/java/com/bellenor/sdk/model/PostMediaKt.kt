package com.bellenor.sdk.model

import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier

/**
 * Non-video media prefers the thumbnail and falls back to the full url. An unfinished video never
 * falls back to url, even when thumbnailUrl is set.
 */
fun PostMedia.getDisplayImageUrl(stateQuery: VideoUploadStateQuerier): String? {
    if (type == PostMediaType.VIDEO) {
        if (videoState == VideoMediaState.COMPLETE) {
            // Completed videos show the thumbnail without a local upload-state lookup.
            return thumbnailUrl
        }
        // Only videos with a known upload state get a thumbnail.
        val uploadState = stateQuery.getUploadState(uploadId)
        return if (uploadState != null) thumbnailUrl else null
    }
    return if (thumbnailUrl != null) thumbnailUrl else url
}

/**
 * Null videoState resolves to COMPLETE, so non-video media always reports COMPLETE.
 */
fun PostMedia.getState(stateQuery: VideoUploadStateQuerier): VideoMediaState {
    if (videoState == VideoMediaState.PENDING || videoState == VideoMediaState.FAILED) {
        // The local upload state, when present, overrides the server-side state
        val uploadState = stateQuery.getUploadState(uploadId)

        if (uploadState != null) {
            // isFailed is checked first, so an upload flagged both failed and finished reports
            // FAILED. A finished upload maps to PROCESSING while the server state still says
            // PENDING or FAILED.
            return if (uploadState.isFailed) {
                VideoMediaState.FAILED
            } else if (uploadState.isFinished) {
                VideoMediaState.PROCESSING
            } else {
                VideoMediaState.PENDING
            }
        }
    }

    return videoState ?: VideoMediaState.COMPLETE
}
