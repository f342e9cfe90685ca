/*
 * Upload states, grouped by predicates that overlap.
 */
package com.bellenor.sdk.domain.model.video

enum class VideoUploadState {
    PENDING,
    UPLOADED,
    FINISHED,
    COMPRESS_IGNORED,
    UPLOAD_FAILED,
    PROCESS_FAILED,
    ERROR;

    val isFinished: Boolean
        get() = this == FINISHED

    val isInProgress: Boolean
        get() = this == PENDING || this == UPLOADED || this == COMPRESS_IGNORED

    /**
     * PROCESS_FAILED is true for both isUploaded and isFailed, and COMPRESS_IGNORED counts as in
     * progress.
     */
    val isUploaded: Boolean
        get() = this == UPLOADED || this == PROCESS_FAILED || this == FINISHED

    val isFailed: Boolean
        get() = this == UPLOAD_FAILED || this == PROCESS_FAILED || this == ERROR
}
