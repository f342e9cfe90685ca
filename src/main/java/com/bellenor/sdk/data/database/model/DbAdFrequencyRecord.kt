package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Key 0 lets Room generate _id, so one unitName may hold many rows.
 */
@Entity
data class DbAdFrequencyRecord(
    val unitName: String,
    val displayTime: Long,
    @PrimaryKey(autoGenerate = true)
    val _id: Long = 0L,
)
