/*
 * Wraps the Android calendar provider through a ContentResolver to list writable calendars, write
 * and delete events and reminders, clear events in batches, and find an existing unsynced event by
 * calendar, title and start time. Each public method catches Throwable, logs it and returns a
 * neutral value (an empty list, null or 0), so callers check return values instead of handling
 * exceptions. findSystemEvent calls deleteEvent for duplicate matches and then reads that event's
 * reminder. clearEvents collects delete operations and flushes them through applyBatch, which
 * empties the list after each call. No mutable state is kept between calls.
 */
package com.bellenor.calendar

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.bellenor.calendar.model.Calendar
import com.bellenor.calendar.model.SystemEvent
import com.bellenor.utils.Logger

object SystemCalendarImpl : SystemCalendar {
    private const val TAG = "SystemCalendar"

    /**
     * Column positions in SYSTEM_EVENTS_PROJECTION; they must stay in step with that array's
     * order.
     */
    private const val IDX_SYSTEM_EVENT_ID = 0
    private const val IDX_SYSTEM_EVENT_LOCATION = 1
    private const val IDX_SYSTEM_EVENT_DESCRIPTION = 2
    private const val IDX_SYSTEM_EVENT_DELETED = 3
    private val SYSTEM_EVENTS_PROJECTION = arrayOf(
            Events._ID,
            Events.EVENT_LOCATION,
            Events.DESCRIPTION,
            Events.DELETED
    )
    /**
     * Matches events in one calendar with an exact title and start time in millis, excluding rows
     * flagged deleted; the cursor loop still checks DELETED as a second guard.
     */
    private const val SYSTEM_EVENTS_SELECTION =
            "${Events.CALENDAR_ID}=? AND ${Events.TITLE}=? AND ${Events.DTSTART}=? AND NOT ${Events.DELETED}"

    private val REMINDERS_PROJECTION = arrayOf(Reminders._ID, Reminders.MINUTES)
    private const val REMINDERS_WHERE = "${Reminders.EVENT_ID}=?"

    override fun getCalendars(cr: ContentResolver): List<Calendar> {
        return try {
            val calendars = mutableListOf<Calendar>()

            val projection = arrayOf(Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME)
            // Keeps only calendars whose access level is contributor or higher, so events can be
            // written to every calendar returned.
            val where = "${Calendars.CALENDAR_ACCESS_LEVEL}>=${Calendars.CAL_ACCESS_CONTRIBUTOR}"
            cr.query(Calendars.CONTENT_URI, projection, where, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Indexes 0 and 1 follow the order of projection above.
                    val calendarId = cursor.getLong(0)
                    val calendarName = cursor.getString(1)
                    calendars.add(Calendar(calendarId, calendarName))
                }
            }

            calendars
        } catch (e: Throwable) {
            Logger.loge(TAG, "getCalendars exception", e)
            emptyList()
        }
    }

    override fun insertEvent(cr: ContentResolver, cv: ContentValues): Long? {
        try {
            // parseId reads the numeric id at the end of the returned URI; a null URI from insert
            // yields a null id, which is logged and returned.
            val eventId = cr.insert(Events.CONTENT_URI, cv)?.let { ContentUris.parseId(it) }
            if (eventId == null) {
                Logger.loge(TAG, "failed to insert system event: $cv")
            } else if (Logger.isEnabled()) {
                Logger.logd(TAG, "insert system event, eventId: $eventId, content: $cv")
            }
            return eventId
        } catch (e: Throwable) {
            Logger.loge(TAG, "insertEvent exception, content: $cv", e)
            return null
        }
    }

    override fun updateEvent(cr: ContentResolver, cv: ContentValues, eventId: Long): Int {
        return try {
            val uri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
            // The id is appended to the URI, so at most that one row is updated; a count of 0
            // means no such event.
            val count = cr.update(uri, cv, null, null)
            when {
                count <= 0 -> Logger.loge(TAG, "failed to update system event, eventId: $eventId, content: $cv")
                Logger.isEnabled() -> Logger.logd(TAG, "update system event, eventId: $eventId, content: $cv")
            }
            count
        } catch (e: Throwable) {
            Logger.loge(TAG, "updateEvent exception, eventId: $eventId, content: $cv", e)
            0
        }
    }

    override fun deleteEvent(cr: ContentResolver, eventId: Long): Int {
        return try {
            val uri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
            val count = cr.delete(uri, null, null)
            when {
                // A successful delete is logged only when logging is enabled, while a failed one
                // is always logged, both at warning level.
                count > 0 -> if (Logger.isEnabled()) Logger.logw(TAG, "delete system event, eventId: $eventId")
                else -> Logger.logw(TAG, "failed to delete system event, eventId: $eventId")
            }
            count
        } catch (e: Throwable) {
            Logger.loge(TAG, "deleteEvent exception, eventId: $eventId", e)
            0
        }
    }

    override fun clearEvents(cr: ContentResolver, eventIds: List<Long>?) {
        // A null or empty list returns before any logging or provider call.
        if (eventIds.isNullOrEmpty()) {
            return
        }

        Logger.logi(TAG) { "clear system events: $eventIds" }
        val ops = ArrayList<ContentProviderOperation>(eventIds.size)
        for (eventId in eventIds) {
            val uri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
            ops.add(ContentProviderOperation.newDelete(uri).build())

            // Flushes once the list passes 200, so a batch holds at most 201 operations;
            // applyBatch clears the list so it is reused, e.g. 450 ids go out as 201, 201, then 48
            // in the final call.
            if (ops.size > 200) {
                applyBatch(cr, ops)
            }
        }

        // Sends what remains; with exactly 201 ids the loop already flushed and this call finds an
        // empty list and does nothing.
        applyBatch(cr, ops)
    }

    override fun insertReminder(cr: ContentResolver, cv: ContentValues): Long? {
        return try {
            val reminderId = cr.insert(Reminders.CONTENT_URI, cv)?.let { ContentUris.parseId(it) }
            if (reminderId == null) {
                Logger.loge(TAG, "failed to insert system reminder: $cv")
            } else if (Logger.isEnabled()) {
                Logger.logd(TAG, "insert system reminder, reminderId: $reminderId, content: $cv")
            }
            reminderId
        } catch (e: Throwable) {
            Logger.loge(TAG, "insertReminder exception, content: $cv", e)
            null
        }
    }

    override fun updateReminder(cr: ContentResolver, reminderId: Long, cv: ContentValues): Int {
        return try {
            val uri = ContentUris.withAppendedId(Reminders.CONTENT_URI, reminderId)
            val count = cr.update(uri, cv, null, null)
            when {
                count <= 0 -> Logger.loge(TAG, "failed to update system reminder, reminderId: $reminderId, content: $cv")
                Logger.isEnabled() -> Logger.logd(TAG, "update system reminder, reminderId: $reminderId, content: $cv")
            }
            count
        } catch (e: Throwable) {
            Logger.loge(TAG, "updateReminder exception, reminderId: $reminderId, content: $cv", e)
            0
        }
    }

    override fun deleteReminder(cr: ContentResolver, reminderId: Long): Int {
        return try {
            val uri = ContentUris.withAppendedId(Reminders.CONTENT_URI, reminderId)
            val count = cr.delete(uri, null, null)
            when {
                count <= 0 -> Logger.loge(TAG, "failed to delete system reminder, reminderId: $reminderId")
                Logger.isEnabled() -> Logger.logd(TAG, "delete system reminder, reminderId: $reminderId")
            }
            count
        } catch (e: Throwable) {
            Logger.loge(TAG, "deleteReminder exception, reminderId: $reminderId", e)
            0
        }
    }

    /**
     * Returns the first matching row that is neither deleted nor already synced according to
     * isEventSynced, deleting any further unsynced matches, and fills in its first reminder if one
     * exists.
     */
    override fun findSystemEvent(cr: ContentResolver, calendarId: Long, title: String, dtStart: Long, isEventSynced: (eventId: Long) -> Boolean): SystemEvent? {
        // Declared outside try so the catch block can still return an event found before the
        // failure.
        var systemEvent: SystemEvent? = null
        return try {
            // Argument order must match the placeholders in SYSTEM_EVENTS_SELECTION: calendar id,
            // title, start time.
            val selection = arrayOf(calendarId.toString(), title, dtStart.toString())
            cr.query(Events.CONTENT_URI, SYSTEM_EVENTS_PROJECTION, SYSTEM_EVENTS_SELECTION, selection, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val systemEventId = cursor.getLong(IDX_SYSTEM_EVENT_ID)
                    when {
                        cursor.getInt(IDX_SYSTEM_EVENT_DELETED) != 0 -> {
                            Logger.logw(TAG, "ignore deleted system event: $systemEventId")
                        }

                        // Events the caller already tracks are skipped: they are neither chosen
                        // nor deleted.
                        isEventSynced(systemEventId) -> {
                            // nothing to do
                        }

                        systemEvent == null -> {
                            systemEvent = SystemEvent(
                                    id = systemEventId,
                                    title = title,
                                    location = cursor.getString(IDX_SYSTEM_EVENT_LOCATION),
                                    description = cursor.getString(IDX_SYSTEM_EVENT_DESCRIPTION),
                                    dtStart = dtStart
                            )
                        }

                        // more than a single system event(which has not been sync-ed)
                        // keeps only the 1st retrieved system event to sync
                        else -> {
                            // deleteEvent catches its own errors, so a failed duplicate delete
                            // does not stop the scan.
                            deleteEvent(cr, systemEventId)
                        }
                    }
                }
            }

            systemEvent
                    ?.also {
                        val reminderWhere = arrayOf(it.id.toString())
                        // Only the first reminder row is read; if there is none, the reminder
                        // fields keep whatever SystemEvent sets by default.
                        cr.query(Reminders.CONTENT_URI, REMINDERS_PROJECTION, REMINDERS_WHERE, reminderWhere, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                it.reminderId = cursor.getLong(0)
                                it.reminderMinutes = cursor.getInt(1)
                            }
                        }
                    }
        } catch (e: Throwable) {
            Logger.loge(TAG, "findSystemEvent exception", e)
            // For example, if the reminder query throws, the chosen event is returned without
            // reminder data.
            systemEvent
        }
    }

    /**
     * Catches Exception rather than Throwable and clears the list even after a failure, so
     * operations in a failed batch are not retried.
     */
    private fun applyBatch(cr: ContentResolver, operations: ArrayList<ContentProviderOperation>) {
        if (operations.isNotEmpty()) {
            try {
                cr.applyBatch(CalendarContract.AUTHORITY, operations)
            } catch (e: Exception) {
                Logger.loge(TAG, "applyBatch exception", e)
            }
            operations.clear()
        }
    }
}
