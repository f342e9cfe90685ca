package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.Serializable

/**
 * Represents a lineup formation: a named team size with its list of positions.
 */
@Serializable
data class LineupFormation(
    val id: String?,
    val name: String,
    /** Number of players per team. */
    val teamSize: Int,
    val positions: List<LineupPosition>
) {
    /** True when this is a custom formation ([id] null or empty). */
    val isCustom: Boolean
        get() = id.isNullOrEmpty()
}
