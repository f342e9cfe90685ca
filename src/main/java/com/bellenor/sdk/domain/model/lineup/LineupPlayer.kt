package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

/**
 * Represents a player assigned to a position in a lineup.
 * Can be identified by membership/profile id or only by a name.
 */
@Serializable
data class LineupPlayer(
    /** Display name of the player. */
    val playerName: String? = null,
    /** Membership id of the player. */
    val membershipId: String? = null,
    /** Profile id of the player. */
    val profileId: String? = null,
    /** X position on the field. */
    val x: Float? = null,
    /** Y position on the field. */
    val y: Float? = null
) : java.io.Serializable {
    /** True when neither a name nor a membership or profile id is set. */
    val isEmpty: Boolean
        get() = playerName.isNullOrEmpty() && membershipId.isNullOrEmpty() && profileId.isNullOrEmpty()
}
