package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Subclass names become the serialized type discriminator, so renaming one breaks decoding of
 * already-encoded payloads.
 */
@Serializable
sealed class PendingActionPayload {
    @Serializable
    data class ChatReaction(
        val chatId: String,
        val chatNum: Int,
        val profileId: String,
        val emoji: String?,
        val deleted: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class DeletePost(
        val postId: String,
    ) : PendingActionPayload()

    @Serializable
    data class DeleteGroup(
        val groupId: String,
    ) : PendingActionPayload()
}
