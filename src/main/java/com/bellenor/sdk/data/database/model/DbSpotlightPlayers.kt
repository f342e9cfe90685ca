package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers

/**
 * Keyed by bellenorId alone, so each bellenor has at most one spotlight row.
 */
@Entity
data class DbSpotlightPlayers(
    @PrimaryKey
    val bellenorId: String,
    val title: String,
    val postId: String?,
    val winners: List<SpotlightPlayers.Winner>,
)
