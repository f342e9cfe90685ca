/*
 * Loads payout accounts through the repository once until reset, guarded by a stored session flag;
 * reset clears the flag to force a fresh fetch on the next invoke.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.sync.SyncPayoutAccountsTask

/**
 * Implementation of [SyncPayoutAccountsTask].
 *
 * Fetches the user's payout accounts once per session.
 */
class SyncPayoutAccountsTaskImpl(
    private val repository: PayoutRepository,
    private val sessionPropertyDao: SessionPropertyDao,
) : SyncPayoutAccountsTask {

    override suspend fun invoke() {
        if (sessionPropertyDao.isPayoutAccountsSynced) return
        repository.refreshPayoutAccounts()
        // Written only after the refresh returns, so a failed fetch is retried on the next call.
        sessionPropertyDao.isPayoutAccountsSynced = true
    }

    override suspend fun reset() {
        sessionPropertyDao.isPayoutAccountsSynced = false
    }
}
