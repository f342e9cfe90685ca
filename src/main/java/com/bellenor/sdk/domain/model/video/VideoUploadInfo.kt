/*
 * Details of one video upload; the two remote URLs start null and are @Volatile, so a write on one
 * thread is seen by others.
 */
package com.bellenor.sdk.domain.model.video

data class VideoUploadInfo(
    val filename: String,
    val width: Int,
    val height: Int,
    val duration: Long,
    val uploadId: String,
    val uploadUrl: String,
    val localMediaUri: String,
    @Volatile
    var remoteMediaUrl: String? = null,
    @Volatile
    var remoteThumbnailUrl: String? = null,
)
