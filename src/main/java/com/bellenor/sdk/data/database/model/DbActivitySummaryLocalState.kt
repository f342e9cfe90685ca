package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Local state for an activity, keyed by [activityId].
 */
@Entity(
    indices = [
        Index("activityId"),
        Index("ackSent")
    ]
)
/**
 * activityId is the primary key, so each activity has one row. ackSent starts false.
 */
data class DbActivitySummaryLocalState(
    @PrimaryKey val activityId: String,
    val ackSent: Boolean = false
)
