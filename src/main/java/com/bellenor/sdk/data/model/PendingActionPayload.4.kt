package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Encoded with each subclass's qualified name as its type tag, so renaming or moving a subclass
 * breaks decoding of older data.
 */
@Serializable
sealed class PendingActionPayload {
    @Serializable
    data class JoinGroup(
        val groupId: String,
        val membershipId: String?,
    ) : PendingActionPayload()

    @Serializable
    data class ExpireBellenor(
        val bellenorId: String,
    ) : PendingActionPayload()

    @Serializable
    data class DeleteBellenorComment(
        val bellenorId: String,
        val commentId: String,
    ) : PendingActionPayload()

    companion object
}
