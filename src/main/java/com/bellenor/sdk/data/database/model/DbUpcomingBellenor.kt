package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Primary key id allows at most one row per bellenor id.
 */
@Entity
data class DbUpcomingBellenor(
    @PrimaryKey val id: String,
    val updatedAt: Long
)
