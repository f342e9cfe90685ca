package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

// Payload subclasses that hold the data for refreshing a profile or Bellenor and for removing a favorite.
// Their serialization code is generated from the @Serializable annotations.
@Serializable
sealed class PendingActionPayload {
    @Serializable
    data class RemoveFavorite(
        val groupId: String,
        val subgroupId: String?,
    ) : PendingActionPayload()

    /**
     * Encoded data that lacks clearSeen still decodes, taking false, because the field has a
     * default value.
     */
    @Serializable
    data class RefreshBellenor(
        val bellenorId: String,
        val clearSeen: Boolean = false,
    ) : PendingActionPayload()

    @Serializable
    data class RefreshProfile(
        val profileId: String,
    ) : PendingActionPayload()
}
