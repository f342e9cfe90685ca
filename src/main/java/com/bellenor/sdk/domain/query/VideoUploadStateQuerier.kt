/*
 * Answers whether an upload id is known and what its upload state is; the companion gives Java
 * callers a static form of the two-argument lookup.
 */
package com.bellenor.sdk.domain.query

import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.domain.model.video.VideoUploadState

interface VideoUploadStateQuerier {
    fun getUploadState(uploadId: String?): VideoUploadState?
    fun containsUpload(uploadId: String?): Boolean

    companion object {
        @JvmStatic
        fun getUploadState(
            querier: VideoUploadStateQuerier,
            uploadId: String?,
            mediaState: VideoMediaState?,
        ): VideoUploadState? = querier.getUploadState(uploadId, mediaState)
    }
}
