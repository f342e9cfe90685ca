package com.bellenor.sdk.platform

import com.bellenor.sdk.domain.model.calendar.NewSystemEvent
import com.bellenor.sdk.domain.model.calendar.SystemCalendarInfo
import com.bellenor.sdk.domain.model.calendar.SystemEvent
import com.bellenor.sdk.domain.model.calendar.SystemEventPatch

/**
 * All ids here are the system calendar's own Long ids for events, reminders and calendars.
 */
interface SystemCalendarGateway {
    fun hasCalendarAccess(): Boolean
    fun getCalendars(): List<SystemCalendarInfo>
    @Throws(SystemCalendarException::class)
    fun insertEvent(spec: NewSystemEvent): Long?
    fun updateEvent(eventId: Long, patch: SystemEventPatch): Boolean
    @Throws(SystemCalendarException::class)
    fun deleteEvent(eventId: Long): Boolean
    @Throws(SystemCalendarException::class)
    fun insertReminder(eventId: Long, minutes: Int): Long?
    @Throws(SystemCalendarException::class)
    fun updateReminder(reminderId: Long, minutes: Int): Boolean
    @Throws(SystemCalendarException::class)
    fun deleteReminder(reminderId: Long): Boolean

    /**
     * Bulk-clear the given system event ids.
     */
    @Throws(SystemCalendarException::class)
    fun clearEvents(eventIds: List<Long>)

    /**
     * Looks up an event in the given calendar by title and start time. `isSyncedLocally` is
     * supplied by the caller and tells whether an event id is already tracked locally.
     *
     * Returns null when no matching event is found.
     */
    fun findEvent(
        calendarId: Long,
        title: String,
        dtStart: Long,
        isSyncedLocally: (Long) -> Boolean,
    ): SystemEvent?
}
