package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Serializable payload structures of pending actions.
 */
@Serializable
sealed class PendingActionPayload {
    /**
     * Class and property names define the encoded form, so renaming breaks decoding of earlier
     * payloads.
     */
    @Serializable data class DeletePostComment(val postId: String, val commentId: String) : PendingActionPayload()
    @Serializable data class DeleteSeries(val seriesId: String, val ordinal: Int) : PendingActionPayload()
    @Serializable data class DeleteBellenor(val bellenorId: String) : PendingActionPayload()
}
