/*
 * Keeps per-profile calendar settings in a datastore and calendar sync records in a DAO, mapping
 * records between database and domain types. Reading or observing settings first runs a one-time
 * legacy migration, guarded by an atomic flag, which copies settings from a provider set in
 * CalendarMigrationConfig into the current profile's datastore. The sync record methods pass
 * straight through to the DAO.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.config.CalendarMigrationConfig
import com.bellenor.sdk.data.database.dao.CalendarSyncRecordDao
import com.bellenor.sdk.data.database.model.DbCalendarSyncRecord
import com.bellenor.sdk.data.datastore.CalendarSettingsDataStore
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSyncRecord
import com.bellenor.sdk.domain.repository.CalendarRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart

class CalendarRepositoryImpl(
    private val syncRecordDao: CalendarSyncRecordDao
) : CalendarRepository {

    /**
     * Only the first caller to win compareAndSet runs the migration, so concurrent callers skip
     * it; a failure resets the flag so a later settings read tries again.
     */
    private val migrationAttempted = AtomicBoolean(false)

    /**
     * Looked up from Me.profileId on each access, so a profile change switches stores, and
     * migration writes to whichever profile is current at that moment.
     */
    private val dataStore
        get() = CalendarSettingsDataStore.getInstance(Me.profileId)

    private suspend fun runLegacyMigrationIfNeeded() {
        if (!migrationAttempted.compareAndSet(false, true)) return
        // Migration goes ahead only when the check returns true; a null check or a false result
        // leaves the flag set, so it is not tried again.
        if (CalendarMigrationConfig.isRequired?.invoke() != true) return
        val provider = CalendarMigrationConfig.collectLegacySettings ?: return
        val onMigrated = CalendarMigrationConfig.onMigrated
        try {
            val profileId = Me.profileId
            // An empty profile id ends the attempt without calling the provider or onMigrated.
            if (profileId.isEmpty()) return
            val legacy = provider(profileId)
            // A null from the provider leaves the datastore untouched, but onMigrated is still
            // invoked.
            if (legacy != null) {
                dataStore.updateData { legacy }
            }
            onMigrated?.invoke()
        } catch (e: Throwable) {
            // Allow another attempt on the next call
            migrationAttempted.set(false)
            // Cancellation is rethrown after the reset so it reaches the caller; any other error
            // is only logged.
            if (e is CancellationException) throw e
            logger.error("legacy CalendarSettings migration failed", e)
        }
    }

    private fun DbCalendarSyncRecord.toDomain(): CalendarSyncRecord = CalendarSyncRecord(
        bellenorId = bellenorId,
        name = name,
        beginTimestamp = beginTimestamp,
        endTimestamp = endTimestamp,
        address = address,
        calendarId = calendarId,
        eventId = eventId,
        reminderId = reminderId,
        reminderMinutes = reminderMinutes,
        systemEventFailureCount = systemEventFailureCount,
        syncedUpdatedTimestamp = syncedUpdatedTimestamp
    )

    private fun CalendarSyncRecord.toDb(): DbCalendarSyncRecord = DbCalendarSyncRecord(
        bellenorId = bellenorId,
        name = name,
        beginTimestamp = beginTimestamp,
        endTimestamp = endTimestamp,
        address = address,
        calendarId = calendarId,
        eventId = eventId,
        reminderId = reminderId,
        reminderMinutes = reminderMinutes,
        systemEventFailureCount = systemEventFailureCount,
        syncedUpdatedTimestamp = syncedUpdatedTimestamp
    )

    override suspend fun getSettings(): CalendarSettings {
        runLegacyMigrationIfNeeded()
        // If the flow completes without emitting, default CalendarSettings are returned.
        return dataStore.data.firstOrNull() ?: CalendarSettings()
    }

    override suspend fun saveSettings(settings: CalendarSettings) {
        dataStore.updateData { settings }
    }

    override fun observeSettings(): Flow<CalendarSettings> =
        dataStore.data.onStart { runLegacyMigrationIfNeeded() }

    override suspend fun getSyncedRecords(sinceTs: Long): List<CalendarSyncRecord> {
        return syncRecordDao.getRecordsAfter(sinceTs).map { it.toDomain() }
    }

    override suspend fun getSyncedRecord(bellenorId: String): CalendarSyncRecord? {
        return syncRecordDao.getByBellenorId(bellenorId)?.toDomain()
    }

    override suspend fun upsertSyncedRecord(record: CalendarSyncRecord) {
        syncRecordDao.upsert(record.toDb())
    }

    override suspend fun deleteSyncedRecord(bellenorId: String) {
        syncRecordDao.deleteByBellenorId(bellenorId)
    }

    override suspend fun clearSyncedRecords(): Int {
        return syncRecordDao.clear()
    }

    override suspend fun getUnexpiredSyncedSystemEventIds(): List<Long> {
        return syncRecordDao.getUnexpiredSyncedSystemEventIds()
    }

    /**
     * This is not a suspend function, so the DAO lookup runs on the caller's thread.
     */
    override fun testSystemEventSynced(eventId: Long): Boolean {
        return syncRecordDao.existsSystemEvent(eventId)
    }

    companion object {
        private val logger = Logger("CalendarRepository")
    }
}
