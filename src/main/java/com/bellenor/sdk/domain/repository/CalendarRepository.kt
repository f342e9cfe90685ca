/*
 * Stores calendar settings, also observable as a flow, and records of synced items keyed by a
 * bellenor id.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSyncRecord
import kotlinx.coroutines.flow.Flow

interface CalendarRepository {
    suspend fun saveSettings(settings: CalendarSettings)
    suspend fun getSettings(): CalendarSettings

    fun observeSettings(): Flow<CalendarSettings>

    /**
     * Returns null when no record exists for bellenorId.
     */
    suspend fun getSyncedRecord(bellenorId: String): CalendarSyncRecord?

    suspend fun upsertSyncedRecord(record: CalendarSyncRecord)

    suspend fun deleteSyncedRecord(bellenorId: String)

    suspend fun getSyncedRecords(sinceTs: Long): List<CalendarSyncRecord>

    /**
     * Returns an Int rather than Unit.
     */
    suspend fun clearSyncedRecords(): Int

    /**
     * Not a suspend function, unlike the lookups around it, so it can be called outside a
     * coroutine.
     */
    fun testSystemEventSynced(eventId: Long): Boolean

    suspend fun getUnexpiredSyncedSystemEventIds(): List<Long>
}
