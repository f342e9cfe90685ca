/*
 * Holds one post media item as kotlinx.serialization reads and writes it over the network.
 */
package com.bellenor.sdk.data.network.model.post

import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.model.video.VideoMediaState
import kotlinx.serialization.Serializable

/**
 * Absent fields decode as null, or zero width and height.
 */
@Serializable
data class ApiPostMedia(
    val type: PostMediaType,
    val url: String,
    val thumbnailUrl: String? = null,
    val uploadId: String? = null,
    val uploadStatus: VideoMediaState? = null,
    val width: Int = 0,
    val height: Int = 0,
)
