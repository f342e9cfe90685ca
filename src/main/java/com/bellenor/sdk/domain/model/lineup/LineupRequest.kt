package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so callers can set only what they need.
 */
@Serializable
data class LineupRequest (
    val activityType: String? = null,
    val formationId: String? = null,
    val visibility: LineupVisibility? = null,
    val name: String? = null,
    val players: List<LineupPlayer>? = null,  //  the players in the lineup
    val substitutes: List<LineupPlayer>? = null       // the substitutes in the lineup
)
