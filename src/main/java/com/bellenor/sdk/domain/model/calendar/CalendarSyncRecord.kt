package com.bellenor.sdk.domain.model.calendar

/**
 * Only bellenorId and name have no default, and name may still be null.
 */
data class CalendarSyncRecord(
    val bellenorId: String,
    val name: String?,
    val address: String? = null,
    val beginTimestamp: Long = 0L,
    val endTimestamp: Long = 0L,
    val calendarId: Long? = null,
    val eventId: Long? = null,
    val reminderId: Long? = null,
    val reminderMinutes: Int? = null,
    val systemEventFailureCount: Int = 0,
    val syncedUpdatedTimestamp: Long? = null
)
