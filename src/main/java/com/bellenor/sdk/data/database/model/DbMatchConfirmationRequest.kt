package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest

/**
 * Keyed by bellenorId, so each bellenor holds at most one confirmation request.
 */
@Entity
data class DbMatchConfirmationRequest(
    @PrimaryKey
    val bellenorId: String,
    val detail: MatchConfirmationRequest,
)
