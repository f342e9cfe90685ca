package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncGroupSignupsTask

/**
 * Implementation of [SyncGroupSignupsTask].
 *
 * Pipeline: fetch group signups only once per session (tracked via groupSignupsSynced flag).
 */
class SyncGroupSignupsTaskImpl(
    private val groupRepository: GroupRepository,
    private val sessionPropertyDao: SessionPropertyDao,
) : SyncGroupSignupsTask {

    override suspend fun invoke() {
        if (sessionPropertyDao.isGroupSignupsSynced) return
        // The flag is set only after the refresh returns; a failed refresh leaves it unset and the
        // next call retries.
        groupRepository.refreshGroupSignups()
        sessionPropertyDao.isGroupSignupsSynced = true
    }

    /**
     * After reset, the next invoke refetches signups.
     */
    override suspend fun reset() {
        sessionPropertyDao.isGroupSignupsSynced = false
    }
}
