/*
 * Keeps calendar events in memory instead of a real system calendar: one bucket per calendar id,
 * each keyed by event id. Every method that changes the map holds the instance lock and then
 * publishes a new snapshot, with each calendar's events sorted by start time, to a StateFlow that
 * tests can observe. A reminder is stored as two fields on its event, so an event holds at most
 * one reminder, and reminder lookups scan every event. The calendar list is fixed and access is
 * always granted.
 */
package com.bellenor.sdk.platform

import com.bellenor.sdk.domain.model.calendar.NewSystemEvent
import com.bellenor.sdk.domain.model.calendar.SystemCalendarInfo
import com.bellenor.sdk.domain.model.calendar.SystemEvent
import com.bellenor.sdk.domain.model.calendar.SystemEventField
import com.bellenor.sdk.domain.model.calendar.SystemEventPatch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.jetbrains.annotations.TestOnly

class MockSystemCalendarGateway : SystemCalendarGateway {
    private val systemEventsMap = HashMap<Long, MutableMap<Long, SystemEvent>>()
    /**
     * Must stay declared after systemEventsMap, because the initial snapshot reads that map during
     * construction and so starts out empty.
     */
    private val _systemEventsFlow = MutableStateFlow(snapshotEvents())
    /**
     * Ids start at 1, are shared across all calendars and are never reused after a deletion.
     */
    private var incrementalEventId = 1L
    private var incrementalReminderId = 1L

    override fun getCalendars(): List<SystemCalendarInfo> =
        listOf(
            SystemCalendarInfo(id = 1L, name = "AAA"),
            SystemCalendarInfo(id = 2L, name = "BBB"),
            SystemCalendarInfo(id = 3L, name = "CCC")
        )

    override fun hasCalendarAccess(): Boolean = true

    /**
     * A snapshot equal to the previous one, such as after an empty patch, is not emitted again by
     * the StateFlow.
     */
    @TestOnly
    val systemEventsFlow: StateFlow<Map<Long, List<SystemEvent>>> = _systemEventsFlow.asStateFlow()

    @Synchronized
    override fun insertEvent(spec: NewSystemEvent): Long? {
        val eventId = nextEventId()
        // The bucket is created on the first insert, and calendarId is not checked against
        // getCalendars.
        systemEventsMap
            .getOrPut(spec.calendarId) { HashMap() }[eventId] = SystemEvent(
            id = eventId,
            title = spec.title,
            location = spec.location,
            description = spec.description,
            dtStart = spec.dtStart
        )
        publishEvents()
        return eventId
    }

    @Synchronized
    override fun updateEvent(
        eventId: Long,
        patch: SystemEventPatch
    ): Boolean {
        // An unknown id returns false without publishing.
        val entry = findEventEntry(eventId) ?: return false
        val (calendarId, old) = entry
        // A present field replaces the value; a cleared field sets it to null
        val withTitle = patch.title?.let { old.copy(title = it.unwrap()) } ?: old
        val withDescription = patch.description?.let { withTitle.copy(description = it.unwrap()) } ?: withTitle
        val withLocation = patch.location?.let { withDescription.copy(location = it.unwrap()) } ?: withDescription
        val updated = patch.dtStart?.let { withLocation.copy(dtStart = it.toLong()) } ?: withLocation
        systemEventsMap[calendarId]?.set(eventId, updated)
        publishEvents()
        return true
    }

    @Synchronized
    override fun insertReminder(
        eventId: Long,
        minutes: Int
    ): Long? {
        val (calendarId, old) = findEventEntry(eventId) ?: return null
        val reminderId = nextReminderId()
        // This overwrites any existing reminder. For example, two calls for the same event return
        // reminder ids 1 and 2, after which updateReminder(1, …) returns false.
        systemEventsMap[calendarId]?.set(eventId, old.copy(reminderId = reminderId, reminderMinutes = minutes))
        publishEvents()
        return reminderId
    }

    @Synchronized
    override fun updateReminder(
        reminderId: Long,
        minutes: Int
    ): Boolean {
        // The event's own id is the map key, so the update is written back under old.id.
        val (calendarId, old) = findReminderEntry(reminderId) ?: return false
        systemEventsMap[calendarId]?.set(old.id, old.copy(reminderMinutes = minutes))
        publishEvents()
        return true
    }

    @Synchronized
    override fun deleteReminder(reminderId: Long): Boolean {
        val (calendarId, old) = findReminderEntry(reminderId) ?: return false
        // Only the reminder fields are cleared; the event itself stays.
        systemEventsMap[calendarId]?.set(old.id, old.copy(reminderId = null, reminderMinutes = null))
        publishEvents()
        return true
    }

    override fun deleteEvent(eventId: Long): Boolean {
        // The return inside the block releases the lock. The scan stops at the first hit because
        // event ids are unique across calendars.
        synchronized(this) {
            for (map in systemEventsMap.values) {
                if (map.remove(eventId) != null) {
                    publishEvents()
                    return true
                }
            }
        }
        return false
    }

    @Synchronized
    override fun findEvent(
        calendarId: Long,
        title: String,
        dtStart: Long,
        isSyncedLocally: (Long) -> Boolean
    ): SystemEvent? {
        // Matching is by exact title and dtStart within one calendar. Events the callback reports
        // as synced are skipped and never removed.
        var event: SystemEvent? = null
        val iterator = systemEventsMap[calendarId]?.iterator() ?: return null
        // HashMap iteration order decides which unsynced duplicate is kept. For example, unsynced
        // matches 4, 7 and 9 leave one event, remove two and publish twice.
        for ((_, candidate) in iterator) {
            if (candidate.title != title || candidate.dtStart != dtStart) {
                continue
            }
            if (!isSyncedLocally(candidate.id)) {
                // Keep the first unsynced match and drop any further duplicates
                if (event == null) {
                    event = candidate
                } else {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    iterator.remove()
                    publishEvents()
                }
            }
        }
        return event
    }

    @Synchronized
    override fun clearEvents(eventIds: List<Long>) {
        if (eventIds.isEmpty()) return
        // Publishes once at most; ids found in no calendar, or repeated in the list, leave the
        // flow unchanged.
        var changed = false
        systemEventsMap.values.forEach { events ->
            eventIds.forEach { eventId ->
                if (events.remove(eventId) != null) {
                    changed = true
                }
            }
        }
        if (changed) {
            publishEvents()
        }
    }

    @TestOnly
    @Synchronized
    fun getAllEvents(calendarId: Long): List<SystemEvent> = systemEventsMap[calendarId]?.values?.sortedBy { it.dtStart } ?: emptyList()

    /**
     * Not synchronized itself; both lookup helpers are called only from methods that already hold
     * the lock.
     */
    private fun findEventEntry(eventId: Long): Pair<Long, SystemEvent>? {
        for ((calendarId, events) in systemEventsMap) {
            val event = events[eventId] ?: continue
            return calendarId to event
        }
        return null
    }

    private fun findReminderEntry(reminderId: Long): Pair<Long, SystemEvent>? {
        for ((calendarId, events) in systemEventsMap) {
            val event = events.values.firstOrNull { it.reminderId == reminderId } ?: continue
            return calendarId to event
        }
        return null
    }

    /**
     * Post-increment returns the current value and then advances, so the first id is 1.
     */
    private fun nextEventId(): Long = incrementalEventId++

    private fun nextReminderId(): Long = incrementalReminderId++

    private fun publishEvents() {
        _systemEventsFlow.value = snapshotEvents()
    }

    private fun snapshotEvents(): Map<Long, List<SystemEvent>> =
        buildMap(systemEventsMap.size) {
            for ((calendarId, events) in systemEventsMap) {
                // Sorting copies the values into a new list, so published lists stay unchanged
                // when the map later changes. Emptied buckets remain and appear as empty lists.
                put(calendarId, events.values.sortedBy { it.dtStart })
            }
        }

    /**
     * Maps Set to its value and Clear to null.
     */
    private fun <T> SystemEventField<T>.unwrap(): T? =
        when (this) {
            is SystemEventField.Set -> value
            SystemEventField.Clear -> null
        }
}
