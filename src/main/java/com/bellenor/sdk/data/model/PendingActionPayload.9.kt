package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

/**
 * Typed payload for pending actions.
 */
@Serializable
sealed class PendingActionPayload {

    @Serializable
    data class RenameGroup(val groupId: String, val name: String) : PendingActionPayload()

    @Serializable
    data class RemoveFromBellenor(val bellenorId: String) : PendingActionPayload()

    @Serializable
    data class BellenorComment(val bellenorId: String, val isFromOther: Boolean) : PendingActionPayload()

}
