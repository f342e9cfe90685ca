package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class PendingActionPayload {
    /**
     * Encoded under its qualified class name, so renaming breaks decoding earlier payloads.
     */
    @Serializable
    data class BellenorCommentReaction(val bellenorId: String, val commentId: String, val profileId: String, val emoji: String?, val deleted: Boolean) : PendingActionPayload()
}
