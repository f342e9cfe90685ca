/*
 * Lists upload states, and three helpers group them into failed, finished and uploaded sets.
 */
package com.bellenor.feature.media.model

enum class VideoUploadState {
    PENDING,

    UPLOADED,

    FINISHED,

    COMPRESS_IGNORED,

    UPLOAD_FAILED,

    PROCESS_FAILED,

    ERROR,
    ;

    fun isFailed(): Boolean =
        this == ERROR || this == UPLOAD_FAILED || this == PROCESS_FAILED

    fun isFinished(): Boolean =
        this == FINISHED

    /**
     * PROCESS_FAILED is both uploaded and failed, while PENDING and COMPRESS_IGNORED fall in
     * neither set.
     */
    fun isUploaded(): Boolean =
        this == UPLOADED || this == PROCESS_FAILED || this == FINISHED
}
