/*
 * Holds a progress value for one post or event video entity.
 */
package com.bellenor.sdk.domain.model.video

data class VideoEntityProgress(
    val entityId: String,
    val entityType: VideoEntityType,
    val value: Float
)
