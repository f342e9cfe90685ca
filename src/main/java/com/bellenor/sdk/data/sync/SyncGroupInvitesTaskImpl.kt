/*
 * Runs the group-invite refresh at most once until reset: invoke checks a stored flag, refreshes
 * through the repository, then sets the flag, and reset clears it so the next invoke fetches
 * again.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.LegacySessionPropertyDao
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncGroupInvitesTask

/**
 * Implementation of [SyncGroupInvitesTask].
 *
 * Pipeline: fetch group invites only once per session (tracked via groupInvitesSynced flag).
 */
class SyncGroupInvitesTaskImpl(
    private val groupRepository: GroupRepository,
    private val sessionPropertyDao: LegacySessionPropertyDao,
) : SyncGroupInvitesTask {

    override suspend fun invoke() {
        if (sessionPropertyDao.isGroupInvitesSynced()) return
        groupRepository.refreshGroupInvites()
        // Set only after the refresh returns, so a thrown failure leaves it false and the next
        // call retries.
        sessionPropertyDao.setGroupInvitesSynced(true)
    }

    override suspend fun reset() {
        sessionPropertyDao.setGroupInvitesSynced(false)
    }
}
