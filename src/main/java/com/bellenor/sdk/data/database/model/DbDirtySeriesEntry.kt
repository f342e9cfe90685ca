/*
 * Room table of series ids; Room assigns _id, and the unique index allows one row per seriesId.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["seriesId"], unique = true)])
data class DbDirtySeriesEntry(
    @PrimaryKey(autoGenerate = true)
    val _id: Long = 0,
    val seriesId: String,
)
