/*
 * Serializable spotlight record in which a missing post id becomes null and missing winners become
 * an empty list.
 */
package com.bellenor.sdk.data.network.model.bellenor

import kotlinx.serialization.Serializable

@Serializable
data class ApiSpotlightPlayers(
    val bellenorId: String,
    val title: String,
    val postId: String? = null,
    val winners: List<Winner> = emptyList(),
) {
    /**
     * A winner needs both a name and an entity id to decode.
     */
    @Serializable
    data class Winner(val name: String, val entityId: String)
}
