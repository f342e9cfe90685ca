/*
 * Room queries that count an ad unit's displays after a given time, record a display, and prune
 * older records.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbAdFrequencyRecord

@Dao
interface AdFrequencyRecordDao {

    @Query("select count(*) from DbAdFrequencyRecord where unitName = :unitName and displayTime > :timestamp")
    fun queryDisplayTimes(unitName: String, timestamp: Long): Int

    @Upsert
    fun upsertRecord(entity: DbAdFrequencyRecord)

    /**
     * With strict < here and > in queryDisplayTimes, a record displayed exactly at timestamp is
     * neither deleted nor counted.
     */
    @Query("delete from DbAdFrequencyRecord where unitName = :unitName and displayTime < :timestamp")
    fun deleteRecordBefore(unitName: String, timestamp: Long): Int
}
