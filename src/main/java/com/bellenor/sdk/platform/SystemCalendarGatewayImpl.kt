/*
 * Reads and writes the device calendar through the Android calendar content provider, behind the
 * SystemCalendarGateway interface. Every method except hasCalendarAccess first checks the calendar
 * grant. Without it, the method returns an empty list, null, false or nothing, so a missing
 * permission comes back as a value rather than an exception. Provider errors are logged and
 * rethrown as SystemCalendarException. Events and their reminders are separate provider rows
 * linked by event id: the id returned by insertEvent is what findEvent, the update and delete
 * methods and insertReminder work with.
 */
package com.bellenor.sdk.platform

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import androidx.core.content.ContextCompat
import com.bellenor.sdk.domain.model.calendar.NewSystemEvent
import com.bellenor.sdk.domain.model.calendar.SystemCalendarInfo
import com.bellenor.sdk.domain.model.calendar.SystemEvent
import com.bellenor.sdk.domain.model.calendar.SystemEventField
import com.bellenor.sdk.domain.model.calendar.SystemEventPatch
import com.bellenor.sdk.util.Logger

/**
 * The context is used only to reach the content resolver and to check the permission.
 */
class SystemCalendarGatewayImpl(private val context: Context) : SystemCalendarGateway {

    private fun cr(): ContentResolver = context.contentResolver

    /**
     * Only WRITE_CALENDAR is checked, and that result gates the queries below as well as the
     * writes.
     */
    override fun hasCalendarAccess(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED

    override fun getCalendars(): List<SystemCalendarInfo> {
        if (!hasCalendarAccess()) return emptyList()
        val result = ArrayList<SystemCalendarInfo>()
        try {
            // The selection keeps only calendars whose access level is at least contributor, so
            // every listed calendar accepts new events.
            cr().query(
                Calendars.CONTENT_URI,
                arrayOf(Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME),
                "${Calendars.CALENDAR_ACCESS_LEVEL}>=${Calendars.CAL_ACCESS_CONTRIBUTOR}",
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection order: 0 is _ID and 1 is the display
                    // name.
                    result.add(
                        SystemCalendarInfo(
                            cursor.getLong(0),
                            cursor.getString(1)
                        )
                    )
                }
            }
            logger.info { "getCalendars success, count: ${result.size}" }
        } catch (e: Exception) {
            logger.error("getCalendars exception", e)
            // Any rows already read are discarded; the caller gets only the exception.
            throw SystemCalendarException("Failed to get system calendars", e)
        }
        return result
    }

    /**
     * The suppression relies on the hasCalendarAccess check at the top of the method.
     */
    @SuppressLint("MissingPermission")
    override fun insertEvent(spec: NewSystemEvent): Long? {
        if (!hasCalendarAccess()) return null
        return try {
            val cv = ContentValues().apply {
                put(Events.TITLE, spec.title)
                put(Events.DESCRIPTION, spec.description)
                put(Events.DTSTART, spec.dtStart)
                val dtEnd = spec.dtEnd
                // An end time is stored only when it is strictly after the start. For example,
                // dtStart 1000 with dtEnd 1000 or 900 stores a null DTEND.
                if (dtEnd != null && dtEnd > spec.dtStart) {
                    put(Events.DTEND, dtEnd)
                } else {
                    putNull(Events.DTEND)
                }
                put(Events.CALENDAR_ID, spec.calendarId)
                // The alarm flag is set on every inserted event, whether or not a reminder is
                // added later through insertReminder.
                put(Events.HAS_ALARM, true)
                put(Events.EVENT_TIMEZONE, spec.timezone)
                val location = spec.location
                if (location == null) {
                    putNull(Events.EVENT_LOCATION)
                } else {
                    put(Events.EVENT_LOCATION, location)
                }
            }
            // A null URI from the provider makes the method return null; otherwise the id is
            // parsed from the last path segment of the returned URI.
            cr().insert(Events.CONTENT_URI, cv)?.let { uri ->
                val id = ContentUris.parseId(uri).also { eventId ->
                    logger.info { "insertEvent success, eventId: $eventId, calendarId: ${spec.calendarId}, title: ${spec.title}" }
                }
                id
            }
        } catch (e: Exception) {
            logger.error("insertEvent exception, spec: $spec", e)
            throw SystemCalendarException("Failed to insert system event: $spec", e)
        }
    }

    override fun updateEvent(eventId: Long, patch: SystemEventPatch): Boolean {
        if (!hasCalendarAccess()) return false
        val cv = ContentValues()
        // A null patch field leaves the column untouched, while a Set or Clear field writes a
        // value or an explicit null through applyTo.
        patch.title?.applyTo(cv, Events.TITLE)
        patch.description?.applyTo(cv, Events.DESCRIPTION)
        patch.location?.applyTo(cv, Events.EVENT_LOCATION)
        // The start time is written directly rather than through applyTo, so a patch can change it
        // but never null it.
        patch.dtStart?.let { cv.put(Events.DTSTART, it) }
        patch.dtEnd?.applyTo(cv, Events.DTEND)
        // An empty patch makes no provider call and still reports success, so callers cannot tell
        // it apart from a real update.
        if (cv.size() == 0) {
            logger.info { "updateEvent skipped empty patch, eventId: $eventId" }
            return true
        }
        // The result is true only if the provider reports at least one changed row, so an unknown
        // eventId gives false rather than an exception.
        return try {
            (cr().update(
                ContentUris.withAppendedId(Events.CONTENT_URI, eventId),
                cv,
                null,
                null
            ) > 0).also {
                if (it) {
                    logger.info {
                        "updateEvent success, eventId: $eventId, title: ${patch.title}"
                    }
                }
            }
        } catch (e: Exception) {
            logger.error("updateEvent exception, eventId: $eventId, patch: $patch", e)
            throw SystemCalendarException("Failed to update system event, eventId: $eventId", e)
        }
    }

    override fun deleteEvent(eventId: Long): Boolean {
        if (!hasCalendarAccess()) return false
        return try {
            (cr().delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null) > 0).also {
                if (it) {
                    logger.info { "deleteEvent success, eventId: $eventId" }
                }
            }
        } catch (e: Exception) {
            logger.error("deleteEvent exception, eventId: $eventId", e)
            throw SystemCalendarException("Failed to delete system event, eventId: $eventId", e)
        }
    }

    /**
     * Looks up events by exact calendar, title and start time, skipping any id the caller reports
     * as synced locally. The first remaining match is returned with its reminder attached, and the
     * method deletes the other matches as duplicates.
     */
    override fun findEvent(
        calendarId: Long,
        title: String,
        dtStart: Long,
        isSyncedLocally: (Long) -> Boolean
    ): SystemEvent? {
        if (!hasCalendarAccess()) return null
        return try {
            var result: SystemEvent? = null
            cr().query(
                Events.CONTENT_URI,
                SYSTEM_EVENTS_PROJECTION,
                SYSTEM_EVENTS_SELECTION,
                arrayOf(calendarId.toString(), title, dtStart.toString()),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(IDX_SYSTEM_EVENT_ID)
                    if (isSyncedLocally(eventId)) {
                        continue
                    }
                    // The first unsynced match is kept; further duplicates are deleted.
                    val current = result
                    if (current == null) {
                        result = SystemEvent(
                            id = eventId,
                            title = title,
                            location = cursor.getString(IDX_SYSTEM_EVENT_LOCATION),
                            description = cursor.getString(IDX_SYSTEM_EVENT_DESCRIPTION),
                            dtStart = dtStart
                        )
                    } else {
                        // The delete's result is ignored. If it fails, its SystemCalendarException
                        // is caught below and wrapped again as a find failure.
                        deleteEvent(eventId)
                    }
                }
            }
            // Only the first reminder row of the kept event is read. If the event has several
            // reminders, which one is used depends on the provider's row order.
            result?.let { event ->
                cr().query(
                    Reminders.CONTENT_URI,
                    REMINDERS_PROJECTION,
                    REMINDERS_WHERE,
                    arrayOf(event.id.toString()),
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Without a reminder row, the event is returned as built above, with its
                        // reminder fields as SystemEvent constructs them.
                        result = event.copy(
                            reminderId = cursor.getLong(0),
                            reminderMinutes = cursor.getInt(1)
                        )
                    }
                }
                logger.info { "findEvent success, calendarId: $calendarId, event: $result" }
            }
            result
        } catch (e: Exception) {
            logger.error("findEvent exception", e)
            throw SystemCalendarException(
                "Failed to find system event, calendarId: $calendarId, title: $title" +
                        ", dtStart: $dtStart",
                e
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun insertReminder(eventId: Long, minutes: Int): Long? {
        if (!hasCalendarAccess()) return null
        return try {
            val cv = ContentValues(3).apply {
                put(Reminders.EVENT_ID, eventId)
                // Each reminder is stored as an alert at the given number of minutes; no other
                // reminder method is ever written here.
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
                put(Reminders.MINUTES, minutes)
            }
            cr().insert(Reminders.CONTENT_URI, cv)?.let { uri ->
                val id = ContentUris.parseId(uri).also { reminderId ->
                    logger.info { "insertReminder success, reminderId: $reminderId, eventId: $eventId" }
                }
                id
            }
        } catch (e: Exception) {
            logger.error("insertReminder exception, eventId: $eventId, minutes: $minutes", e)
            throw SystemCalendarException("Failed to insert system reminder, eventId: $eventId", e)
        }
    }

    override fun deleteReminder(reminderId: Long): Boolean {
        if (!hasCalendarAccess()) return false
        return try {
            (cr().delete(ContentUris.withAppendedId(Reminders.CONTENT_URI, reminderId), null, null) > 0).also {
                if (it) {
                    logger.info { "deleteReminder success, reminderId: $reminderId" }
                }
            }
        } catch (e: Exception) {
            logger.error("deleteReminder exception, reminderId: $reminderId", e)
            throw SystemCalendarException("Failed to delete system reminder, reminderId: $reminderId", e)
        }
    }

    override fun updateReminder(reminderId: Long, minutes: Int): Boolean {
        if (!hasCalendarAccess()) return false
        return try {
            // Only the minutes column changes; the reminder keeps its event and method.
            val cv = ContentValues(1).apply {
                put(Reminders.MINUTES, minutes)
            }
            (cr().update(
                ContentUris.withAppendedId(Reminders.CONTENT_URI, reminderId),
                cv,
                null,
                null
            ) > 0).also {
                if (it) {
                    logger.info { "updateReminder success, reminderId: $reminderId" }
                }
            }
        } catch (e: Exception) {
            logger.error("updateReminder exception, reminderId: $reminderId, minutes: $minutes", e)
            throw SystemCalendarException("Failed to update system reminder, reminderId: $reminderId", e)
        }
    }

    /**
     * Deletes events in chunks rather than one call per id. Each chunk is applied on its own, so
     * if a later chunk fails, the earlier chunks stay deleted.
     */
    override fun clearEvents(eventIds: List<Long>) {
        if (eventIds.isEmpty() || !hasCalendarAccess()) return
        logger.info("clear system events: $eventIds")
        val operations = ArrayList<ContentProviderOperation>(eventIds.size)
        for (id in eventIds) {
            operations.add(
                ContentProviderOperation.newDelete(
                    ContentUris.withAppendedId(Events.CONTENT_URI, id)
                ).build()
            )
            // A chunk is flushed once the list exceeds BATCH_SIZE, meaning at 201 operations. For
            // example, 450 ids give batches of 201, 201 and then 48.
            if (operations.size > BATCH_SIZE) applyBatch(operations)
        }
        // Sends the remainder; applyBatch returns at once if the last flush left nothing.
        applyBatch(operations)
        // The logged count is the number of ids requested, not the number of rows the provider
        // actually deleted.
        logger.info { "clearEvents success, count: ${eventIds.size}" }
    }

    private fun applyBatch(operations: ArrayList<ContentProviderOperation>) {
        if (operations.isEmpty()) return
        try {
            cr().applyBatch(CalendarContract.AUTHORITY, operations)
        } catch (e: Exception) {
            logger.error("applyBatch exception", e)
            throw SystemCalendarException("Failed to apply system calendar batch", e)
        } finally {
            // Clearing in finally empties the shared list after each flush, even a failed one, so
            // the next chunk never resends earlier operations.
            operations.clear()
        }
    }

    companion object {
        private val SYSTEM_EVENTS_PROJECTION = arrayOf(
            Events._ID,
            Events.EVENT_LOCATION,
            Events.DESCRIPTION,
            Events.DELETED
        )

        /**
         * The placeholders are bound in order as calendarId, title and dtStart, all as strings.
         * The DELETED test excludes rows the provider has only marked for deletion.
         */
        private const val SYSTEM_EVENTS_SELECTION = "${Events.CALENDAR_ID}=? AND ${Events.TITLE}=? AND ${Events.DTSTART}=? AND NOT ${Events.DELETED}"
        /**
         * These indexes must match the order of SYSTEM_EVENTS_PROJECTION.
         */
        private const val IDX_SYSTEM_EVENT_ID = 0
        private const val IDX_SYSTEM_EVENT_LOCATION = 1
        private const val IDX_SYSTEM_EVENT_DESCRIPTION = 2
        private const val IDX_SYSTEM_EVENT_DELETED = 3
        private val REMINDERS_PROJECTION = arrayOf(Reminders._ID, Reminders.MINUTES)
        private const val REMINDERS_WHERE = "${Reminders.EVENT_ID}=?"
        /**
         * The flush threshold used by clearEvents; each batch holds one more operation than this
         * value.
         */
        private const val BATCH_SIZE = 200
        private val logger = Logger("SystemCalendarGateway")
    }
}

/**
 * Writes a patch field into ContentValues. Set with a value stores it with the matching typed put,
 * and Set with null or Clear stores an explicit null. A value of any other type is stored as its
 * toString text.
 */
private fun <T> SystemEventField<T>.applyTo(cv: ContentValues, key: String) {
    when (this) {
        is SystemEventField.Set -> when (val v = value) {
            null -> cv.putNull(key)
            is String -> cv.put(key, v)
            is Long -> cv.put(key, v)
            is Int -> cv.put(key, v)
            is Boolean -> cv.put(key, v)
            else -> cv.put(key, v.toString())
        }

        SystemEventField.Clear -> cv.putNull(key)
    }
}
