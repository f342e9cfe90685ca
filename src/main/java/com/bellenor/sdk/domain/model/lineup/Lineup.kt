package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

@Serializable
data class Lineup(
    val id: String,
    val formationId: String = "",
    val bellenorId: String,
    val activityType: String,
    val name: String,
    val visibility: LineupVisibility,
    val players: List<LineupPlayer> = emptyList(),
    val substitutes: List<LineupPlayer> = emptyList(),
) : java.io.Serializable {

    /** One player per position of the formation, so the team size is the player count. */
    val teamSize: Int
        get() = players.size

    // A lineup without a formation id uses a custom formation built from player coordinates
    fun isCustomFormation(): Boolean =
        formationId.isEmpty()

    /**
     * Returns null whenever a formation id is set.
     */
    fun createCustomFormationFromPlayers(): LineupFormation? =
        if (isCustomFormation()) {
            // Players missing x or y are placed at 0 on that axis; substitutes are never included.
            val positions = players.map { LineupPosition("", it.x ?: 0f, it.y ?: 0f) }
            LineupFormation(null, "custom", positions.size, positions)
        } else {
            null
        }
}
