package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Subclasses serialize under their qualified class names, so renaming or moving one breaks
 * decoding of earlier-encoded payloads.
 */
@Serializable
sealed class PendingActionPayload {
    @Serializable
    data object None : PendingActionPayload()

    @Serializable
    data class PostComment(
        val postId: String,
        val isFromOther: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class PostCommentReaction(
        val postId: String,
        val commentId: String,
        val profileId: String,
        val emoji: String?,
        val deleted: Boolean,
    ) : PendingActionPayload()
}
