/*
 * Room entity holding one video upload: the local source, an optional compressed copy, remote URLs
 * and what it is attached to, indexed for lookup by the attached pair and by bundle. Mutable
 * fields are volatile, so a write from one thread is seen by other threads reading the same
 * instance.
 */
package com.bellenor.feature.media.model.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.feature.media.model.VideoAttachedType
import com.bellenor.feature.media.model.VideoUploadState
import java.io.File

/**
 * Information about a video and its upload status.
 */
@Entity(
    indices = [
        Index("attachedId", "attachedType"),
        Index("bundleId")
    ]
)
data class VideoUpload(
    @PrimaryKey
    val uploadId: String,
    // File upload
    @Volatile
    var uploadUrl: String,

    val localVideoUri: String,
    val filename: String,

    // Attached
    @Volatile
    var attachedId: String?,
    @Volatile
    var attachedType: VideoAttachedType?,

    val bundleId: String?,

    val duration: Long,

    // Download
    val remoteVideoUrl: String? = null,
    val remoteVideoThumbnailUrl: String? = null,

    @Volatile
    var processTimestamp: Long? = null,
    val createTimestamp: Long = System.currentTimeMillis(),

    // Compression support
    @Volatile
    var compressedFilePath: String? = null,

    // Upload state
    @Volatile
    var state: VideoUploadState = VideoUploadState.PENDING
) {
    fun isCompressed(): Boolean {
        // COMPRESS_IGNORED counts as compressed even with no file. Any other state needs a
        // non-empty compressedFilePath whose file exists at call time, so deleting that file turns
        // the result false.
        return when (state) {
            VideoUploadState.COMPRESS_IGNORED -> true
            else -> compressedFilePath?.isNotEmpty() == true && File(compressedFilePath!!).exists()
        }
    }

    /**
     * This and the next two checks read only the current state.
     */
    fun isUploaded() = state.isUploaded()

    fun isFailed() = state.isFailed()

    fun isFinished() = state.isFinished()
}
