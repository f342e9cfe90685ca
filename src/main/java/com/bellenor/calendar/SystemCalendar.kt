/*
 * Declares the calendar operations the app runs through a ContentResolver and chooses their
 * implementation. When AppConfig.FOR_AUTO_TEST is set it uses the in-memory MockSystemCalendar,
 * and otherwise SystemCalendarImpl.
 */
package com.bellenor.calendar

import android.content.ContentResolver
import android.content.ContentValues
import com.bellenor.app.AppConfig
import com.bellenor.calendar.model.Calendar
import com.bellenor.calendar.model.SystemEvent

interface SystemCalendar {

    companion object {
        @JvmStatic
        fun getInstance(): SystemCalendar {
            // Both choices are objects, so callers share one instance for each flag value.
            return if (AppConfig.FOR_AUTO_TEST) {
                MockSystemCalendar
            } else {
                SystemCalendarImpl
            }
        }
    }

    fun getCalendars(cr: ContentResolver): List<Calendar>

    /**
     * Int results count changed rows; the in-memory version returns only 0 or 1.
     */
    fun updateEvent(cr: ContentResolver, cv: ContentValues, eventId: Long): Int

    fun insertEvent(cr: ContentResolver, cv: ContentValues): Long?

    fun deleteEvent(cr: ContentResolver, eventId: Long): Int

    fun clearEvents(cr: ContentResolver, eventIds: List<Long>?)

    fun insertReminder(cr: ContentResolver, cv: ContentValues): Long?

    fun updateReminder(cr: ContentResolver, reminderId: Long, cv: ContentValues): Int

    fun deleteReminder(cr: ContentResolver, reminderId: Long): Int

    /**
     * isEventSynced lets the caller skip events it already tracks, matched by event id.
     */
    fun findSystemEvent(
        cr: ContentResolver,
        calendarId: Long,
        title: String,
        dtStart: Long,
        isEventSynced: (eventId: Long) -> Boolean
    ): SystemEvent?
}
