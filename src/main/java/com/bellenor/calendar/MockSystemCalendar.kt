/*
 * Keeps the calendar in memory as an implementation of SystemCalendar and ignores every
 * ContentResolver argument. Three fixed calendars are always reported. Events live in a map from
 * calendar id to event id to event. Each event carries at most one reminder in its own fields, so
 * reminder calls find and change events rather than separate records. Public methods are
 * synchronized on the object, and the private lookups are only called from inside them.
 */
package com.bellenor.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.CalendarContract
import com.bellenor.calendar.model.Calendar
import com.bellenor.calendar.model.SystemEvent
import org.jetbrains.annotations.TestOnly

object MockSystemCalendar : SystemCalendar {

    /**
     * getCalendars returns this fixed list, but events can be inserted under any calendar id,
     * listed or not.
     */
    private val calendars = listOf(
        Calendar(1L, "AAA"),
        Calendar(2L, "BBB"),
        Calendar(3L, "CCC"),
    )

    /**
     * Both counters post-increment from 1, so the first event gets id 1 and the next gets 2. They
     * are never reset, so ids stay unique across all calendars.
     */
    private var incrementalEventId: Long = 1L
    private var incrementalReminderId: Long = 1L

    private fun nextEventId(): Long {
        return incrementalEventId ++
    }

    private fun nextReminderId(): Long {
        return incrementalReminderId ++
    }

    /**
     * The outer key is the calendar id and the inner key is the event id; an inner map is created
     * on the first insert into its calendar.
     */
    private val systemEventsMap = HashMap<Long, MutableMap<Long, SystemEvent>>()

    override fun getCalendars(cr: ContentResolver): List<Calendar> {
        return calendars
    }

    @Synchronized
    override fun updateEvent(cr: ContentResolver, cv: ContentValues, eventId: Long): Int {
        // An unknown id returns 0. Only keys present in cv are copied, so absent keys keep their
        // old values. The result is 1 even if no key matched.
        val event = findEvent(eventId) ?: return 0
        if (cv.containsKey(CalendarContract.Events.TITLE)) {
            event.title = cv.getAsString(CalendarContract.Events.TITLE)
        }
        if (cv.containsKey(CalendarContract.Events.EVENT_LOCATION)) {
            event.location = cv.getAsString(CalendarContract.Events.EVENT_LOCATION)
        }
        if (cv.containsKey(CalendarContract.Events.DESCRIPTION)) {
            event.description = cv.getAsString(CalendarContract.Events.DESCRIPTION)
        }
        if (cv.containsKey(CalendarContract.Events.DTSTART)) {
            event.dtStart = cv.getAsLong(CalendarContract.Events.DTSTART)
        }
        return 1
    }

    @Synchronized
    override fun insertEvent(cr: ContentResolver, cv: ContentValues): Long? {
        // Without a calendar id nothing is stored and null is returned; other missing keys become
        // null fields.
        val calId = cv.getAsLong(CalendarContract.Events.CALENDAR_ID) ?: return null
        val event = SystemEvent(
            id = nextEventId(),
            title = cv.getAsString(CalendarContract.Events.TITLE),
            location = cv.getAsString(CalendarContract.Events.EVENT_LOCATION),
            description = cv.getAsString(CalendarContract.Events.DESCRIPTION),
            dtStart = cv.getAsLong(CalendarContract.Events.DTSTART),
        )
        val eventMap = systemEventsMap.getOrPut(calId) { HashMap() }
        eventMap[event.id] = event
        return event.id
    }

    @Synchronized
    override fun deleteEvent(cr: ContentResolver, eventId: Long): Int {
        // Event ids are unique across calendars, so the scan stops at the first removal.
        for (eventMap in systemEventsMap.values) {
            if (eventMap.remove(eventId) != null) {
                return 1
            }
        }
        return 0
    }

    @Synchronized
    override fun clearEvents(cr: ContentResolver, eventIds: List<Long>?) {
        // A null or empty list does nothing.
        if (eventIds.isNullOrEmpty()) {
            return
        }
        for (eventMap in systemEventsMap.values) {
            for (eventId in eventIds) {
                eventMap.remove(eventId)
            }
        }
    }

    @Synchronized
    override fun insertReminder(cr: ContentResolver, cv: ContentValues): Long? {
        // The reminder sits on the event itself, so a second insert for the same event replaces
        // the first one's id and minutes. Missing minutes are stored as -1.
        val eventId = cv.getAsLong(CalendarContract.Reminders.EVENT_ID) ?: return null
        val event = findEvent(eventId) ?: return null
        event.reminderId = nextReminderId()
        event.reminderMinutes = cv.getAsInteger(CalendarContract.Reminders.MINUTES) ?: -1
        return event.reminderId
    }

    @Synchronized
    override fun updateReminder(cr: ContentResolver, reminderId: Long, cv: ContentValues): Int {
        val e = findReminder(reminderId) ?: return 0
        if (cv.containsKey(CalendarContract.Reminders.MINUTES)) {
            e.reminderMinutes = cv.getAsInteger(CalendarContract.Reminders.MINUTES) ?: -1
        }
        return 1
    }

    @Synchronized
    override fun deleteReminder(cr: ContentResolver, reminderId: Long): Int {
        val event = findReminder(reminderId) ?: return 0
        // -1 in both fields marks the event as having no reminder.
        event.reminderId = -1L
        event.reminderMinutes = -1
        return 1
    }

    @Synchronized
    override fun findSystemEvent(
        cr: ContentResolver,
        calendarId: Long,
        title: String,
        dtStart: Long,
        isEventSynced: (Long) -> Boolean
    ): SystemEvent? {
        // Returns null when nothing has been stored for this calendar.
        val events = systemEventsMap[calendarId] ?: return null
        var result: SystemEvent? = null
        val i = events.iterator()
        while (i.hasNext()) {
            val e = i.next()
            val se = e.value
            if (se.title == title && se.dtStart == dtStart && !isEventSynced(se.id)) {
                // The first unsynced match with equal title and start is returned as a copy, so
                // caller edits don't touch the stored event. Later matches are dropped from the
                // map. With three such events, one copy is returned and two are removed, and which
                // one survives follows HashMap order.
                if (result == null) {
                    result = se.copy()
                } else {
                    // 移除重复的事件
                    i.remove()
                }
            }
        }
        return result
    }

    @TestOnly
    @Synchronized
    fun getAllEvents(calendarId: Long): List<SystemEvent> {
        // Results are ordered by start time; an unknown calendar gives an empty list.
        return systemEventsMap[calendarId]?.values
            ?.sortedBy { it.dtStart } ?: emptyList()
    }

    /**
     * Linear scan over every calendar, returning the first event with this id.
     */
    private fun findEvent(eventId: Long): SystemEvent? {
        for (eventMap in systemEventsMap.values) {
            val e = eventMap[eventId]
            if (e != null) {
                return e
            }
        }
        return null
    }

    /**
     * Linear scan returning the first event whose reminderId matches.
     */
    private fun findReminder(reminderId: Long): SystemEvent? {
        for (eventMap in systemEventsMap.values) {
            for (e in eventMap.values) {
                if (e.reminderId == reminderId) {
                    return e
                }
            }
        }
        return null
    }
}
