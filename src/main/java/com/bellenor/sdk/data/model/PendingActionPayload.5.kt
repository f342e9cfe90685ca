package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Each subclass's qualified name is written as the type discriminator, so renaming or moving one
 * breaks decoding earlier output.
 */
@Serializable
sealed class PendingActionPayload {
    @Serializable
    data class LeaveGroup(
        val groupId: String,
        val userId: String,
    ) : PendingActionPayload()

    @Serializable
    data class MuteSeries(
        val seriesId: String,
        val muted: Boolean,
    ) : PendingActionPayload()

    @Serializable
    data class MergeProfile(
        val reservedProfileId: String,
        val removedProfileId: String,
    ) : PendingActionPayload()

}
