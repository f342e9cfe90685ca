package com.bellenor.sdk.data.model

import kotlinx.serialization.Serializable

@Serializable
sealed class PendingActionPayload {

    @Serializable
    data class AddFavorite(val groupId: String, val subgroupId: String?, val timestamp: Long) : PendingActionPayload()

}
