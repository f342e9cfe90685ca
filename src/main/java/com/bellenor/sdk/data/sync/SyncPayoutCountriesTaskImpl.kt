package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.sync.SyncPayoutCountriesTask

/**
 * Implementation of [SyncPayoutCountriesTask].
 *
 * Only re-fetches countries every 1 hour (controlled by timestamp) to avoid redundant calls.
 */
class SyncPayoutCountriesTaskImpl(
    private val repository: PayoutRepository,
    private val sessionPropertyDao: SessionPropertyDao,
) : SyncPayoutCountriesTask {

    override suspend fun invoke() {
        // A zero timestamp, as written by reset, makes the next check pass, so countries are
        // fetched.
        val lastSync = sessionPropertyDao.payoutCountriesSyncTimestamp
        // Only sync if more than 1 hour has elapsed since last fetch
        if (System.currentTimeMillis() - 3_600_000L > lastSync) {
            // The check needs strictly more than an hour. With lastSync 1_000_000, now 4_600_000
            // skips and now 4_600_001 fetches. A failed refresh leaves the timestamp unchanged, so
            // the next invoke retries.
            repository.refreshPayoutCountries()
            sessionPropertyDao.payoutCountriesSyncTimestamp = System.currentTimeMillis()
        }
    }

    override suspend fun reset() {
        sessionPropertyDao.payoutCountriesSyncTimestamp = 0L
    }
}
