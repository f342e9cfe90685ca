package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Default serial names are qualified class names, so renaming or moving a subclass breaks stored
 * payloads.
 */
@Serializable
sealed class PendingActionPayload {

    @Serializable
    data class PostReaction(
        val postId: String,
        val profileId: String,
        val emoji: String?,
        val deleted: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class RefreshPost(
        val postId: String,
        val isNew: Boolean = false,
    ) : PendingActionPayload()

    @Serializable
    data class RefreshGroup(
        val groupId: String,
    ) : PendingActionPayload()
}
