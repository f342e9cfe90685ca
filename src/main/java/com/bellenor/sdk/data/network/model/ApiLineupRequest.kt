/*
 * Serializable lineup model that embeds the domain LineupPlayer and LineupVisibility types
 * directly.
 */
package com.bellenor.sdk.data.network.model

import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so callers must pass null explicitly.
 */
@Serializable
internal data class ApiLineupRequest(
    val activityType: String,
    val formationId: String?,
    val visibility: LineupVisibility,
    val name: String,
    val players: List<LineupPlayer>?,
    val substitutes: List<LineupPlayer>?,
)
