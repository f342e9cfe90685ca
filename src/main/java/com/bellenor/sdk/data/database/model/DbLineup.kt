package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import com.bellenor.sdk.domain.model.lineup.LineupVisibility

/**
 * Index on bellenorId keeps lookups of a bellenor's lineups from scanning the whole table.
 */
@Entity(
    indices = [
        Index("bellenorId"),
    ],
)
/**
 * Null players or substitutes is a distinct state from an empty list.
 */
data class DbLineup(
    @PrimaryKey
    val id: String,
    val formationId: String,
    val bellenorId: String,
    val activityType: String,
    val name: String,
    val visibility: LineupVisibility,
    val players: List<LineupPlayer>?,
    val substitutes: List<LineupPlayer>?,
)
