/*
 * Groups named winners for one bellenorId, with a title and optional post id.
 */
package com.bellenor.sdk.domain.model.bellenor.match

import kotlinx.serialization.Serializable

class SpotlightPlayers(
    val bellenorId: String,
    val title: String,
    val postId: String?,
    val winners: List<Winner>,
) {
    /**
     * Only Winner, not the outer class, is marked serializable.
     */
    @Serializable
    data class Winner(
        val name: String,
        val membershipId: String,
    )

}
