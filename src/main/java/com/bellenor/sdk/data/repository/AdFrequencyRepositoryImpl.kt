/*
 * Stores and queries ad display records for each unit name through the DAO. Each display is saved
 * with the current time, counts are taken from a start timestamp, and records older than a cutoff
 * are deleted.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.AdFrequencyRecordDao
import com.bellenor.sdk.data.database.model.DbAdFrequencyRecord
import com.bellenor.sdk.domain.repository.AdFrequencyRepository

/**
 * Implementation of [AdFrequencyRepository] backed by [AdFrequencyRecordDao]
 */
class AdFrequencyRepositoryImpl(
    private val dao: AdFrequencyRecordDao
) : AdFrequencyRepository {

    override suspend fun recordAdDisplayed(unitName: String) {
        // The time comes from System.currentTimeMillis(), so the timestamps passed to
        // queryDisplayTimes and deleteRecordBefore must be epoch milliseconds to match.
        val record = DbAdFrequencyRecord(
            unitName,
            System.currentTimeMillis()
        )
        dao.upsertRecord(record)
    }

    override suspend fun queryDisplayTimes(unitName: String, timestampStart: Long): Int {
        return dao.queryDisplayTimes(unitName, timestampStart)
    }

    override suspend fun deleteRecordBefore(unitName: String, timestamp: Long) {
        dao.deleteRecordBefore(unitName, timestamp)
    }
}
