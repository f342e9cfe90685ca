/*
 * Exposes the PostMedia display-image and state extension functions as static methods, so Java
 * callers can pass the media as the first argument.
 */
package com.bellenor.sdk.model

import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier

object PostMediaUtils {
    @JvmStatic
    fun getDisplayImageUrl(media: PostMedia, stateQuery: VideoUploadStateQuerier): String? = media.getDisplayImageUrl(stateQuery)

    @JvmStatic
    fun getState(media: PostMedia, stateQuery: VideoUploadStateQuerier): VideoMediaState = media.getState(stateQuery)
}
