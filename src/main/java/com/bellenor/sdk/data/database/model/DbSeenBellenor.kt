package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row's presence marks the bellenor as seen; the id is its only column.
 */
@Entity
data class DbSeenBellenor(
    @PrimaryKey
    val bellenorId: String,
)
