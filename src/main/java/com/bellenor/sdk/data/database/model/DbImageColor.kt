package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached color for an image URL.
 */
@Entity
data class DbImageColor(
    @PrimaryKey
    val imageUrl: String,
    val colorRgb: Int,
)
