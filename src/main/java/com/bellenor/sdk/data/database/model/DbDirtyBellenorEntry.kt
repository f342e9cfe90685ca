package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * With _id left at 0, Room assigns the key. The unique bellenorId index allows one row per bellenor.
 */
@Entity(indices = [Index(value = ["bellenorId"], unique = true)])
data class DbDirtyBellenorEntry(
    @PrimaryKey(autoGenerate = true)
    val _id: Long = 0,
    val bellenorId: String,
)
