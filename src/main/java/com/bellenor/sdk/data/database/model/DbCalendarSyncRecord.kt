package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per bellenorId. eventId is indexed so rows can be found by it; the calendar ids default to
 * null and the failure count to 0.
 */
@Entity(indices = [Index("eventId")])
data class DbCalendarSyncRecord(
    @PrimaryKey val bellenorId: String,
    val name: String?,
    val beginTimestamp: Long,
    val endTimestamp: Long,
    val address: String? = null,
    val calendarId: Long? = null,
    val eventId: Long? = null,
    val reminderId: Long? = null,
    val reminderMinutes: Int? = null,
    val systemEventFailureCount: Int = 0,
    val syncedUpdatedTimestamp: Long? = null,
)
