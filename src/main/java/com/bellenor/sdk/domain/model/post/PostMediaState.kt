package com.bellenor.sdk.domain.model.post

/**
 * FAILED and UPLOAD_TIMEOUT both end without success; only COMPLETE succeeds.
 */
enum class PostMediaState {
    /** Waiting to be uploaded. */
    PENDING,

    /** Being processed by the server... */
    PROCESSING,

    /** All processing complete. */
    COMPLETE,

    /** An error occurred. */
    FAILED,

    /** The item has timed out and effectively failed. */
    UPLOAD_TIMEOUT,
}
