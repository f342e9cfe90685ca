/*
 * Mirrors bellenor sync candidates into the device calendar and keeps one local record per
 * bellenor id, holding the calendar, event and reminder written and the candidate updatedTimestamp
 * last synced. sync checks calendar access, then under a mutex loads the settings and drops
 * calendar ids the gateway no longer lists. It then walks candidates and records, both sorted by
 * bellenor id, in a single merge that creates, reconciles or deletes per id. A failed system
 * insert is counted on the record and retried on later syncs until MAX_SYSTEM_EVENT_FAILURES,
 * after which the record is marked synced without an event.
 */
package com.bellenor.sdk.data.service

import com.bellenor.sdk.data.mapper.toSyncCandidate
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSyncRecord
import com.bellenor.sdk.domain.model.calendar.NewSystemEvent
import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate
import com.bellenor.sdk.domain.model.calendar.SystemEventField
import com.bellenor.sdk.domain.model.calendar.SystemEventPatch
import com.bellenor.sdk.domain.repository.CalendarRepository
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.service.CalendarSyncService
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.platform.SystemCalendarException
import com.bellenor.sdk.platform.SystemCalendarGateway
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.sdk.util.time.startOfToday
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jetbrains.annotations.TestOnly

/**
 * The three dependencies are split by role: calendarRepository holds settings and sync records,
 * bellenorRepository supplies candidates, locations and overviews, and gateway reads and writes
 * the system calendar.
 */
class CalendarSyncServiceImpl(
    private val calendarRepository: CalendarRepository,
    private val bellenorRepository: BellenorRepository,
    private val gateway: SystemCalendarGateway,
) : CalendarSyncService {

    companion object {
        private val logger = Logger("CalendarSyncService")
        /**
         * Cap on a record's systemEventFailureCount. insertFailureInfo never counts past it, and
         * reconcileEvent stops asking for an insert once a record without an event reaches it.
         */
        private const val MAX_SYSTEM_EVENT_FAILURES = 3
    }

    /**
     * Outcome of one attempt to write a system event, copied field by field into a
     * CalendarSyncRecord. shouldMarkSynced decides whether the candidate's updatedTimestamp is
     * stored; when it is false the record keeps looking out of date, so the next sync tries again.
     */
    data class InsertedSystemEventInfo(
        val calendarId: Long?,
        val eventId: Long?,
        val reminderId: Long?,
        val reminderMinutes: Int?,
        val failureCount: Int,
        val shouldMarkSynced: Boolean,
    ) {
        companion object {
            /**
             * All ids are null and no failure is counted. createEvent passes true for an unmapped
             * bellenor, since there is nothing to retry; insertSystemEvent passes false when it
             * cannot write, so the record is retried later.
             */
            fun noSystemEvent(shouldMarkSynced: Boolean): InsertedSystemEventInfo {
                return InsertedSystemEventInfo(
                    calendarId = null,
                    eventId = null,
                    reminderId = null,
                    reminderMinutes = null,
                    failureCount = 0,
                    shouldMarkSynced = shouldMarkSynced,
                )
            }
        }
    }

    /**
     * The default predicate reports an interruption whenever the session is not LOGGED_IN, and it
     * reads the state each time it is called. runSync reads the reference once per run and calls
     * the predicate before every merge step.
     */
    private val interruptedRef: AtomicRef<() -> Boolean> = atomic {
        SessionManager.sessionState.value != SessionState.LOGGED_IN
    }

    /**
     * Serializes clear and sync, so a clear cannot run while a merge is writing records, and two
     * syncs never run at once.
     */
    private val mutex = Mutex()

    override suspend fun clear() {
        mutex.withLock {
            runClear()
        }
    }

    override suspend fun sync() {
        // The permission check runs before the lock, so without access no record is touched at
        // all.
        if (!gateway.hasCalendarAccess()) {
            logger.warn("ignore syncing: no calendar permission")
            return
        }
        mutex.withLock {
            try {
                runSync()
            } catch (t: Throwable) {
                logger.error("failed to sync system calendar", t)
            }
        }
    }

    /**
     * Replaces the interruption predicate. The new one takes effect from the next runSync, which
     * reads the reference only once at its start.
     */
    @TestOnly
    fun setInterrupted(interrupted: () -> Boolean) {
        interruptedRef.value = interrupted
    }

    /**
     * Writes a record for a bellenor that has none yet, whether or not a system event could be
     * created, and always returns 1 for the sync count.
     */
    private suspend fun createEvent(
        settings: CalendarSettings,
        map: BellenorCalendarMap,
        candidate: BellenorSyncCandidate,
    ): Int {
        val calendarId = map.getCalendarId(candidate)
        // An empty feature name is turned into null, so the record address and the event location
        // agree on "no location".
        val location = bellenorRepository.queryBellenorLocation(candidate.bellenorId)?.featureName
            ?.takeIf { n -> n.isNotEmpty() }
        // A missing or non-positive calendar id means this bellenor is not mapped to any calendar.
        val systemInfo = if (calendarId != null && calendarId > 0) {
            insertSystemEvent(
                calendarId = calendarId,
                title = candidate.heading,
                description = candidate.description,
                dtStart = candidate.beginTimeMillis,
                dtEnd = candidate.endTimestamp,
                location = location,
                reminderMinutes = settings.reminderMinutes,
            )
        } else {
            InsertedSystemEventInfo.noSystemEvent(shouldMarkSynced = true)
        }
        // When the insert failed, syncedUpdatedTimestamp is left null, so the next reconcile sees
        // contentChanged and tries again. Example: a first failed insert stores failureCount 1 and
        // a null timestamp. The stored end is the effective end, never null.
        val record = CalendarSyncRecord(
            bellenorId = candidate.bellenorId,
            name = candidate.heading,
            address = location,
            beginTimestamp = candidate.beginTimeMillis,
            endTimestamp = candidate.endTimestamp.effectiveEndTimestamp(candidate.beginTimeMillis),
            calendarId = systemInfo.calendarId,
            eventId = systemInfo.eventId,
            reminderId = systemInfo.reminderId,
            reminderMinutes = systemInfo.reminderMinutes,
            systemEventFailureCount = systemInfo.failureCount,
            syncedUpdatedTimestamp = candidate.updatedTimestamp.takeIf { systemInfo.shouldMarkSynced },
        )
        calendarRepository.upsertSyncedRecord(record)
        logger.info { "create synced record: $record" }
        return 1
    }

    /**
     * The system event is deleted only with an event id and calendar access, and a failure there
     * is ignored. The local record is deleted in every case and 1 is always returned.
     */
    private suspend fun deleteEvent(local: CalendarSyncRecord): Int {
        val eventId = local.eventId
        if (eventId != null && gateway.hasCalendarAccess()) {
            deleteSystemEventIgnoringFailure(eventId)
        }
        calendarRepository.deleteSyncedRecord(local.bellenorId)
        logger.info { "delete synced record: $local" }
        return 1
    }

    /**
     * Brings an existing record in line with its candidate and returns 1 when it wrote the record,
     * 0 otherwise. A 0 after a failed gateway call leaves the record untouched, so the same work
     * is tried on the next sync.
     */
    private suspend fun reconcileEvent(
        settings: CalendarSettings,
        map: BellenorCalendarMap,
        candidate: BellenorSyncCandidate,
        record: CalendarSyncRecord,
    ): Int {
        val calendarId = map.getCalendarId(candidate)
        val calendarChanged = calendarId != record.calendarId
        val contentChanged = candidate.updatedTimestamp != record.syncedUpdatedTimestamp
        val reminderChanged = settings.reminderMinutes != record.reminderMinutes
        // An insert is still owed when the bellenor maps to a calendar, no event exists yet, and
        // fewer than MAX_SYSTEM_EVENT_FAILURES attempts have failed.
        val needsSystemInsert = calendarId != null && calendarId > 0 &&
                record.eventId == null &&
                record.systemEventFailureCount < MAX_SYSTEM_EVENT_FAILURES
        // Nothing relevant changed, so the location lookup and every gateway call are skipped.
        if (!(calendarChanged || contentChanged || reminderChanged || needsSystemInsert)) {
            return 0
        }

        val location = bellenorRepository.queryBellenorLocation(candidate.bellenorId)?.featureName
            ?.takeIf { n -> n.isNotEmpty() }
        // This branch is reached only when contentChanged, calendarChanged and needsSystemInsert
        // are all false, which leaves reminderChanged as the reason. The extra field comparisons
        // send any visible content difference to the full path below.
        if (!(contentChanged ||
                    candidate.heading != record.name ||
                    record.beginTimestamp != candidate.beginTimeMillis ||
                    record.endTimestamp != candidate.endTimestamp ||
                    record.address != location ||
                    calendarChanged ||
                    needsSystemInsert)
        ) {
            // Only the reminder may need an update; the event content is unchanged.
            var next = record.copy(syncedUpdatedTimestamp = candidate.updatedTimestamp)
            val eventId = record.eventId
            // Expired candidates and records without an event keep their old reminder. In that
            // case next equals record, nothing is written and 0 is returned.
            if (!candidate.isExpired && reminderChanged && eventId != null) {
                val reminderId = try {
                    updateSystemReminder(
                        eventId = eventId,
                        reminderId = record.reminderId,
                        reminderMinutes = settings.reminderMinutes,
                    )
                } catch (t: Throwable) {
                    logger.error("failed to update system calendar reminder", t)
                    // Returning before the upsert keeps the old reminderMinutes, so
                    // reminderChanged stays true and the next sync retries.
                    return 0
                }
                next = next.copy(
                    reminderId = reminderId,
                    reminderMinutes = settings.reminderMinutes,
                )
                logger.info { "update calendar reminder: $next" }
            }
            if (next != record) {
                calendarRepository.upsertSyncedRecord(next)
            }
            // Counts the record only when something was actually written.
            return if (next != record) 1 else 0
        }

        // The full path starts from the record's values, and each branch below overwrites only
        // what it changes.
        var nextCalendarId = calendarId
        var eventId = record.eventId
        var reminderId = record.reminderId
        var reminderMinutes = record.reminderMinutes
        var systemEventFailureCount = record.systemEventFailureCount
        var shouldMarkSynced = true

        // The bellenor no longer maps to a calendar. Its event is deleted only if the stored end
        // is not yet past, so past events stay in the calendar, and all system ids and the failure
        // count are cleared.
        if (calendarId == null || calendarId <= 0) {
            if (eventId != null && record.endTimestamp >= ServerTime.currentMillis()) {
                deleteSystemEventIgnoringFailure(eventId)
            }
            nextCalendarId = null
            eventId = null
            reminderId = null
            reminderMinutes = null
            systemEventFailureCount = 0
        } else if (record.eventId == null &&
            record.systemEventFailureCount >= MAX_SYSTEM_EVENT_FAILURES
        ) {
            // Inserting kept failing: stop retrying and mark the record as synced without a system event.
            reminderId = null
            // Storing the settings' minutes keeps reminderChanged false on later syncs, so a
            // record that gave up on inserting is not revisited just for its reminder.
            reminderMinutes = settings.reminderMinutes
        } else if (calendarId == record.calendarId && eventId != null) {
            val updated = try {
                gateway.updateEvent(
                    eventId = eventId,
                    patch = SystemEventPatch(
                        title = SystemEventField.Set(candidate.heading),
                        description = candidate.description.toSystemEventField(),
                        location = location.toSystemEventField(),
                        dtStart = candidate.beginTimeMillis,
                        dtEnd = candidate.endTimestamp
                            ?.takeIf { it > candidate.beginTimeMillis }
                            ?.let { SystemEventField.Set(it) }
                            ?: SystemEventField.Clear,
                    ),
                )
            } catch (t: Throwable) {
                logger.error("failed to update system calendar event", t)
                return 0
            }
            if (updated) {
                // A failed reminder update keeps the old reminderId and minutes, so the next sync
                // sees reminderChanged and tries again.
                if (!candidate.isExpired && record.reminderMinutes != settings.reminderMinutes) {
                    try {
                        reminderId = updateSystemReminder(
                            eventId = eventId,
                            reminderId = record.reminderId,
                            reminderMinutes = settings.reminderMinutes,
                        )
                        reminderMinutes = settings.reminderMinutes
                    } catch (t: Throwable) {
                        logger.error("failed to update system calendar reminder", t)
                    }
                }
                // A successful update resets the failure count.
                systemEventFailureCount = 0
            } else {
                // updateEvent returned false, so a new event is inserted in the same calendar. The
                // previous failure count is carried over, so repeated failures still reach the
                // cap.
                val systemInfo = insertSystemEvent(
                    calendarId = calendarId,
                    title = candidate.heading,
                    description = candidate.description,
                    dtStart = candidate.beginTimeMillis,
                    dtEnd = candidate.endTimestamp,
                    location = location,
                    reminderMinutes = settings.reminderMinutes,
                    previousFailureCount = record.systemEventFailureCount,
                )
                nextCalendarId = systemInfo.calendarId
                eventId = systemInfo.eventId
                reminderId = systemInfo.reminderId
                reminderMinutes = systemInfo.reminderMinutes
                systemEventFailureCount = systemInfo.failureCount
                shouldMarkSynced = systemInfo.shouldMarkSynced
            }
        } else {
            // This branch covers a changed calendar and a retried insert with no event. Any old
            // event is removed first, so the bellenor never has events in two calendars.
            if (eventId != null) {
                deleteSystemEventIgnoringFailure(eventId)
            }
            val systemInfo = insertSystemEvent(
                calendarId = calendarId,
                title = candidate.heading,
                description = candidate.description,
                dtStart = candidate.beginTimeMillis,
                dtEnd = candidate.endTimestamp,
                location = location,
                reminderMinutes = settings.reminderMinutes,
                previousFailureCount = record.systemEventFailureCount,
            )
            nextCalendarId = systemInfo.calendarId
            eventId = systemInfo.eventId
            reminderId = systemInfo.reminderId
            reminderMinutes = systemInfo.reminderMinutes
            systemEventFailureCount = systemInfo.failureCount
            shouldMarkSynced = systemInfo.shouldMarkSynced
        }

        // When the insert failed, the old syncedUpdatedTimestamp is kept, so contentChanged is
        // still true on the next sync and triggers another attempt.
        val next = CalendarSyncRecord(
            bellenorId = record.bellenorId,
            name = candidate.heading,
            address = location,
            beginTimestamp = candidate.beginTimeMillis,
            endTimestamp = candidate.endTimestamp.effectiveEndTimestamp(candidate.beginTimeMillis),
            calendarId = nextCalendarId,
            eventId = eventId,
            reminderId = reminderId,
            reminderMinutes = reminderMinutes,
            systemEventFailureCount = systemEventFailureCount,
            syncedUpdatedTimestamp = if (shouldMarkSynced) {
                candidate.updatedTimestamp
            } else {
                record.syncedUpdatedTimestamp
            },
        )
        calendarRepository.upsertSyncedRecord(next)
        logger.info { "update synced record: $next" }
        return 1
    }

    /**
     * Writes an event with its reminder. It first reuses an event the gateway finds by calendar,
     * title and start, so no second copy is created. A failed or rejected insert is turned into
     * failure info rather than thrown.
     */
    private fun insertSystemEvent(
        calendarId: Long,
        title: String,
        description: String?,
        dtStart: Long,
        dtEnd: Long?,
        location: String?,
        reminderMinutes: Int?,
        previousFailureCount: Int = 0,
    ): InsertedSystemEventInfo {
        // No failure is counted here, but shouldMarkSynced is false, so the record stays out of
        // date and a later sync with access retries.
        if (calendarId < 1 || !gateway.hasCalendarAccess()) {
            logger.warn { "ignore to insert calendar event: $title" }
            return InsertedSystemEventInfo.noSystemEvent(shouldMarkSynced = false)
        }
        // The lambda passes calendarRepository.testSystemEventSynced to findEvent, which decides
        // which found events qualify for reuse.
        val event = gateway.findEvent(calendarId, title, dtStart) { calendarRepository.testSystemEventSynced(it) }
        if (event != null) {
            logger.warn { "reuse system event while insert, eventId: ${event.id}, title: $title" }
            // Only a description or location that differs from the found event goes into the
            // patch, and updateEvent is skipped when neither differs.
            val update = SystemEventPatch(
                description = if (description != event.description) description.toSystemEventField() else null,
                location = if (location != event.location) location.toSystemEventField() else null,
            )
            if (update.location != null || update.description != null) {
                gateway.updateEvent(event.id, update)
            }

            val reminderId: Long?
            val actualReminderMinutes: Int?
            if (event.reminderMinutes == reminderMinutes) {
                reminderId = event.reminderId
                actualReminderMinutes = event.reminderMinutes
            } else {
                reminderId = try {
                    updateSystemReminder(
                        eventId = event.id,
                        reminderId = event.reminderId,
                        reminderMinutes = reminderMinutes,
                    )
                } catch (t: Throwable) {
                    logger.error("failed to update reused system event reminder", t)
                    event.reminderId
                }
                actualReminderMinutes = reminderMinutes
            }
            return InsertedSystemEventInfo(
                calendarId = calendarId,
                eventId = event.id,
                reminderId = reminderId,
                reminderMinutes = actualReminderMinutes,
                failureCount = 0,
                shouldMarkSynced = true,
            )
        }

        // The end is passed only when it lies after the start, and the event's time zone is taken
        // from Me.timeZone. Any exception becomes a null id.
        val eventId = try {
            gateway.insertEvent(
                spec = NewSystemEvent(
                    calendarId = calendarId,
                    title = title,
                    description = description,
                    location = location,
                    dtStart = dtStart,
                    dtEnd = dtEnd?.takeIf { it > dtStart },
                    timezone = Me.timeZone.id,
                ),
            )
        } catch (t: Throwable) {
            logger.error("failed to insert system calendar event", t)
            null
        }
        // Both a null id and an id below 1 count as one failed attempt.
        if (eventId == null || eventId < 1) {
            return insertFailureInfo(
                calendarId = calendarId,
                reminderMinutes = reminderMinutes,
                previousFailureCount = previousFailureCount,
                title = title,
                dtStart = dtStart,
            )
        }
        var actualReminderMinutes = reminderMinutes
        // A reminder is added only for non-negative minutes. If adding it throws, minutes are
        // stored as null, so reminderChanged is true next sync and updateSystemReminder inserts it
        // then.
        val reminderId = if (reminderMinutes != null && reminderMinutes >= 0) {
            try {
                gateway.insertReminder(eventId, reminderMinutes)
            } catch (t: Throwable) {
                logger.error("failed to insert system calendar reminder", t)
                actualReminderMinutes = null
                null
            }
        } else {
            actualReminderMinutes = null
            null
        }
        return InsertedSystemEventInfo(
            calendarId = calendarId,
            eventId = eventId,
            reminderId = reminderId,
            reminderMinutes = actualReminderMinutes,
            failureCount = 0,
            shouldMarkSynced = true,
        )
    }

    /**
     * Counts one more failed insert, capped at MAX_SYSTEM_EVENT_FAILURES. Example: previous 0
     * gives 1, unsynced, minutes null; previous 2 gives 3, marked synced with the settings'
     * minutes; previous 3 stays 3. calendarId is kept so calendarChanged does not fire again.
     */
    private fun insertFailureInfo(
        calendarId: Long,
        reminderMinutes: Int?,
        previousFailureCount: Int,
        title: String,
        dtStart: Long,
    ): InsertedSystemEventInfo {
        val failureCount = previousFailureCount.inc().coerceAtMost(MAX_SYSTEM_EVENT_FAILURES)
        val shouldMarkSynced = failureCount >= MAX_SYSTEM_EVENT_FAILURES
        logger.warn {
            "failed to insert event, failureCount: $failureCount, title=$title, dtStart=$dtStart"
        }
        return InsertedSystemEventInfo(
            calendarId = calendarId,
            eventId = null,
            reminderId = null,
            reminderMinutes = if (shouldMarkSynced) {
                reminderMinutes
            } else {
                null
            },
            failureCount = failureCount,
            shouldMarkSynced = shouldMarkSynced,
        )
    }

    /**
     * Returns the reminder id now attached to the event, or null. Example: reminder 7 with minutes
     * -1 deletes it and returns null; no reminder, minutes 15 and event 42 inserts one; no
     * reminder and null minutes does nothing. Gateway exceptions reach the caller.
     */
    @Throws(SystemCalendarException::class)
    private fun updateSystemReminder(eventId: Long, reminderId: Long?, reminderMinutes: Int?): Long? {
        return when {
            reminderId != null && reminderId > 0 -> {
                if (reminderMinutes != null && reminderMinutes >= 0) {
                    gateway.updateReminder(reminderId, reminderMinutes)
                    reminderId
                } else {
                    gateway.deleteReminder(reminderId)
                    null
                }
            }

            reminderMinutes != null && reminderMinutes >= 0 && eventId > 0 -> {
                gateway.insertReminder(eventId, reminderMinutes)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Errors are logged and swallowed, so callers always go on to update or delete the record.
     */
    private fun deleteSystemEventIgnoringFailure(eventId: Long) {
        try {
            gateway.deleteEvent(eventId)
        } catch (t: Throwable) {
            logger.error("failed to delete system calendar event", t)
        }
    }

    /**
     * Falls back to one hour after the start when the end is missing or not after it. Example:
     * begin 1_000 with a null end or an end of 1_000 gives 3_601_000.
     */
    private fun Long?.effectiveEndTimestamp(beginTimestamp: Long): Long {
        return if (this != null && this > beginTimestamp) {
            this
        } else {
            beginTimestamp + 3_600_000L
        }
    }

    /**
     * Null maps to Clear, so a patch removes a field the candidate no longer has.
     */
    private fun String?.toSystemEventField(): SystemEventField<String> {
        return if (this == null) SystemEventField.Clear else SystemEventField.Set(this)
    }

    /**
     * System events are cleared only when the repository lists unexpired event ids and access is
     * granted. The records are cleared even if clearEvents threw.
     */
    private suspend fun runClear() {
        logger.info("start to clear calendar")
        val eventIds = calendarRepository.getUnexpiredSyncedSystemEventIds()
        if (eventIds.isNotEmpty() && gateway.hasCalendarAccess()) {
            try {
                gateway.clearEvents(eventIds)
                logger.info { "cleared ${eventIds.size} system calendar events" }
            } catch (t: Throwable) {
                logger.error("failed to clear system calendar events", t)
            }
        }
        calendarRepository.clearSyncedRecords()
        logger.info("calendar cleared")
    }

    /**
     * A "none" calendar setting means nothing should be mirrored, so it clears everything instead
     * of syncing.
     */
    private suspend fun runSync() {
        val settings = loadAndValidateSettings()
        if (settings.isNoneCalendar()) {
            runClear()
            return
        }
        logger.info("start syncing...")
        val todayStartMillis = startOfToday().toEpochMilliseconds()
        // Both lists start at today's start and must be sorted by bellenor id, or the merge below
        // would mismatch ids.
        val candidates = bellenorRepository.querySyncCandidates(settings.syncFilter, todayStartMillis)
            .sortedBy { it.bellenorId }
        val records = calendarRepository.getSyncedRecords(todayStartMillis)
            .sortedBy { it.bellenorId }
        // Built once per run from the settings already stripped of invalid calendar ids.
        val map = BellenorCalendarMap(settings)
        val interrupted = interruptedRef.value
        var syncedCount = 0
        var candidateIndex = 0
        var recordIndex = 0
        // Merge both lists, which are sorted by bellenor id.
        while (candidateIndex < candidates.size || recordIndex < records.size) {
            // Stopping leaves the remaining ids for the next sync; records already written stay.
            if (interrupted()) {
                break
            }

            syncedCount += when {
                // Candidates are used up, so each remaining record has no candidate.
                candidateIndex >= candidates.size -> {
                    val local = records[recordIndex]
                    val overview = bellenorRepository.queryBellenorOverview(local.bellenorId)
                    // A record with no candidate is dropped when its bellenor is gone, cancelled or
                    // deleted, or when it has not expired yet (it no longer matches the filter).
                    // Expired bellenor records are reconciled from the overview instead, so past
                    // events remain.
                    if (overview == null || overview.isCancelled || overview.isDeleted || !overview.isExpired) {
                        deleteEvent(local)
                    } else {
                        reconcileEvent(settings, map, overview.toSyncCandidate(), local)
                    }.also { recordIndex++ }
                }

                recordIndex >= records.size -> {
                    val candidate = candidates[candidateIndex]
                    // The lookup is by id without the date window, so a record outside today's
                    // range is reconciled instead of duplicated.
                    val syncedRecord = calendarRepository.getSyncedRecord(candidate.bellenorId)
                    if (syncedRecord == null) {
                        createEvent(settings, map, candidate)
                    } else {
                        reconcileEvent(settings, map, candidate, syncedRecord)
                    }.also { candidateIndex++ }
                }

                else -> {
                    val candidate = candidates[candidateIndex]
                    val local = records[recordIndex]
                    when {
                        // The candidate id is missing from the record list. Example: candidates
                        // [2, 5] and records [2, 3] reconcile 2, then handle record 3, then look
                        // up candidate 5.
                        candidate.bellenorId < local.bellenorId -> {
                            val syncedRecord = calendarRepository.getSyncedRecord(candidate.bellenorId)
                            if (syncedRecord == null) {
                                createEvent(settings, map, candidate)
                            } else {
                                reconcileEvent(settings, map, candidate, syncedRecord)
                            }.also { candidateIndex++ }
                        }

                        // Matching ids advance both indices together.
                        candidate.bellenorId == local.bellenorId -> {
                            reconcileEvent(settings, map, candidate, local).also {
                                candidateIndex++
                                recordIndex++
                            }
                        }

                        else -> {
                            // The record id is missing from the candidates, so the same rule as
                            // the end-of-candidates branch applies.
                            val overview = bellenorRepository.queryBellenorOverview(local.bellenorId)
                            if (overview == null || overview.isCancelled || overview.isDeleted || !overview.isExpired) {
                                deleteEvent(local)
                            } else {
                                reconcileEvent(settings, map, overview.toSyncCandidate(), local)
                            }.also { recordIndex++ }
                        }
                    }
                }
            }
        }
        logger.info { "finished syncing, synced count: $syncedCount" }
    }

    /**
     * Prunes calendar ids that the gateway no longer lists and saves the pruned settings before
     * syncing. Settings that are "none" or reference no calendars skip the gateway query. Example:
     * settings use 4 and 9 while the gateway lists only 4, so 9 is removed and saved.
     */
    private suspend fun loadAndValidateSettings(): CalendarSettings {
        val settings = calendarRepository.getSettings()
        if (settings.isNoneCalendar()) {
            return settings
        }

        val sourceIds = settings.getAllCalendarIds()
        if (sourceIds.isEmpty()) {
            return settings
        }

        val availableIds = gateway.getCalendars().asSequence().map { it.id }.toHashSet()
        val invalidIds = HashSet<Long>()
        for (calendarId in sourceIds) {
            if (calendarId !in availableIds) {
                invalidIds.add(calendarId)
            }
        }
        if (invalidIds.isEmpty()) {
            return settings
        }

        logger.warn { "remove invalid calendar ids: $invalidIds" }
        val updatedSettings = settings.removeCalendarIds(invalidIds)
        calendarRepository.saveSettings(updatedSettings)
        return updatedSettings
    }

    /**
     * Resolves the target calendar for a candidate. Without a group it uses the default calendar.
     * With one subgroup it uses that group and subgroup. With several subgroups it uses their
     * shared calendar if all of them agree, otherwise the group-level calendar.
     */
    class BellenorCalendarMap(private val settings: CalendarSettings) {

        fun getCalendarId(candidate: BellenorSyncCandidate): Long? {
            val groupId = candidate.groupId
            return if (groupId.isNullOrEmpty()) {
                settings.defaultCalendarId
            } else {
                val subgroupIds = candidate.subgroupIds
                when (subgroupIds.size) {
                    0 -> {
                        settings.getGroupCalendarId(groupId, null)
                    }

                    1 -> {
                        settings.getGroupCalendarId(groupId, subgroupIds.first())
                    }

                    else -> {
                        // Example: subgroups mapping to 5 and 5 give 5; 5 and 6 give the
                        // group-level calendar. If every subgroup maps to null, null is returned
                        // and the bellenor counts as unmapped.
                        var calendarId: Long? = null
                        var initialized = false
                        var canUseSubgroupCalendar = true
                        for (subgroupId in subgroupIds) {
                            val subgroupCalendarId = settings.getGroupCalendarId(groupId, subgroupId)
                            if (!initialized) {
                                initialized = true
                                calendarId = subgroupCalendarId
                            } else if (subgroupCalendarId != calendarId) {
                                canUseSubgroupCalendar = false
                                break
                            }
                        }
                        if (canUseSubgroupCalendar) {
                            calendarId
                        } else {
                            settings.getGroupCalendarId(groupId, null)
                        }
                    }
                }
            }
        }
    }
}
