/*
 * Stores one video's upload record as a Room row: the local source, the entity it belongs to,
 * remote result URLs, the compression output path and the upload state. Fields that change while
 * an upload runs are @Volatile, so other threads see new values. The derived flags read the state,
 * and isCompressed also checks the file system.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.model.video.VideoUploadState
import java.io.File

/**
 * Local persistent storage of videos and its upload progress states
 */
@Entity(
        indices = [
            Index(value = ["entityId", "entityType"]),
            Index(value = ["bundleId"])
                  ]
       )
/**
 * uploadId is the primary key. createTimestamp is set when the object is built, and state starts
 * as PENDING.
 */
data class DbVideoUpload(
        @PrimaryKey
        val uploadId: String,
        @Volatile
        var uploadUrl: String,
        val localVideoUri: String,
        val filename: String,
        val entityId: String,
        val entityType: VideoEntityType,
        val bundleId: String?,
        /** Video duration */
        val duration: Long,
        /** Remote uploaded video url */
        val remoteVideoUrl: String? = null,
        val remoteVideoThumbnailUrl: String? = null,
        @Volatile
        var processTimestamp: Long? = null,
        val createTimestamp: Long = System.currentTimeMillis(),
        @Volatile
        var compressedFilePath: String? = null,
        @Volatile
        var state: VideoUploadState = VideoUploadState.PENDING
                  ) {

    /**
     * This is true for COMPRESS_IGNORED. Otherwise the stored path must be non-empty and its file
     * must still exist, so a deleted compressed file gives false.
     */
    val isCompressed: Boolean
        get() = state == VideoUploadState.COMPRESS_IGNORED ||
                !compressedFilePath.isNullOrEmpty() && File(compressedFilePath!!).exists()

    /**
     * These three flags only delegate to state, so they change only when state is reassigned.
     */
    val isFailed: Boolean
        get() = state.isFailed

    val isFinished: Boolean
        get() = state.isFinished

    val isUploaded: Boolean
        get() = state.isUploaded
}
