/*
 * Holds one image or video attached to a post, serializable and parcelable.
 */
package com.bellenor.sdk.domain.model.post

import android.os.Parcelable
import com.bellenor.sdk.domain.model.video.VideoMediaState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Width and height default to 0; the other optional fields default to null.
 */
@Serializable
@Parcelize
data class PostMedia(
    val type: PostMediaType,
    val url: String,
    val thumbnailUrl: String? = null,
    val uploadId: String? = null,
    val videoState: VideoMediaState? = null,
    val width: Int = 0,
    val height: Int = 0,
) : Parcelable
