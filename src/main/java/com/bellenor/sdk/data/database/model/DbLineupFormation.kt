/*
 * Room entity for a lineup formation keyed by id, holding its name, team size and positions.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.lineup.LineupPosition

@Entity
data class DbLineupFormation(
    @PrimaryKey
    val id: String,
    val name: String,
    val teamSize: Int,
    val positions: List<LineupPosition>,
)
