/*
 * Media states that toUploadState maps onto VideoUploadState.
 */
package com.bellenor.sdk.domain.model.video

enum class VideoMediaState {
    PENDING,
    PROCESSING,
    COMPLETE,
    FAILED,
    UPLOAD_TIMEOUT;

    val isInProgress: Boolean
        get() = this == PENDING || this == PROCESSING

    /**
     * The localState lambda is called only for PENDING and UPLOAD_TIMEOUT, so a non-null local
     * state replaces the default for those two; COMPLETE gives null.
     */
    fun toUploadState(localState: () -> VideoUploadState?): VideoUploadState? {
        return when (this) {
            PENDING -> localState() ?: VideoUploadState.PENDING
            PROCESSING -> VideoUploadState.UPLOADED
            UPLOAD_TIMEOUT -> localState() ?: VideoUploadState.UPLOAD_FAILED
            FAILED -> VideoUploadState.ERROR
            else -> null
        }
    }
}
