package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.video.VideoBundleState

/**
 * Processing state of a post.
 */
enum class PostState {
    PENDING,

    PUBLISHED,

    FAILED,

    UPLOAD_TIMEOUT;

    /**
     * Maps this state to a video bundle state. Pending and timed-out posts prefer the
     * state supplied by [localState]; failed posts map to an error and published posts to null.
     */
    fun toVideoState(localState: () -> VideoBundleState? = { null }): VideoBundleState? =
        when (this) {
            // localState is only invoked for PENDING and UPLOAD_TIMEOUT; a null result falls back
            // to PENDING here and FAILED for timeouts.
            PENDING -> localState() ?: VideoBundleState.PENDING
            UPLOAD_TIMEOUT -> localState() ?: VideoBundleState.FAILED
            FAILED -> VideoBundleState.ERROR
            else -> null
        }
}
