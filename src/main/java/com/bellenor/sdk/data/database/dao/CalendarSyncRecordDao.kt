/*
 * Room access for records that tie a bellenor id to a system calendar event id and an end
 * timestamp. The queries look up, list, check and delete synced events.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbCalendarSyncRecord

@Dao
interface CalendarSyncRecordDao {
    @Upsert
    fun upsert(record: DbCalendarSyncRecord)

    /**
     * Returns null when no record has this bellenor id.
     */
    @Query("SELECT * FROM DbCalendarSyncRecord WHERE bellenorId = :bellenorId")
    fun getByBellenorId(bellenorId: String): DbCalendarSyncRecord?

    @Query("SELECT * FROM DbCalendarSyncRecord WHERE endTimestamp >= :sinceTs ORDER BY bellenorId ASC")
    fun getRecordsAfter(sinceTs: Long): List<DbCalendarSyncRecord>

    /**
     * SQLite returns EXISTS as 0 or 1, which Room maps to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DbCalendarSyncRecord WHERE eventId = :eventId)")
    fun existsSystemEvent(eventId: Long): Boolean

    /**
     * The inner join drops records whose bellenor row is missing. Records without an eventId are
     * dropped too.
     */
    @Query(
        """
        SELECT r.eventId FROM DbCalendarSyncRecord AS r JOIN DbBellenor AS s ON r.bellenorId = s.id
        WHERE NOT s.expired AND r.eventId IS NOT NULL
    """
    )
    fun getUnexpiredSyncedSystemEventIds(): List<Long>

    @Query("SELECT eventId FROM DbCalendarSyncRecord WHERE eventId IS NOT NULL")
    fun getAllSyncedSystemEventIds(): List<Long>

    /**
     * Both deletes return the number of rows removed; 0 means nothing matched.
     */
    @Query("DELETE FROM DbCalendarSyncRecord")
    fun clear(): Int

    @Query("DELETE FROM DbCalendarSyncRecord WHERE bellenorId = :bellenorId")
    fun deleteByBellenorId(bellenorId: String): Int
}
