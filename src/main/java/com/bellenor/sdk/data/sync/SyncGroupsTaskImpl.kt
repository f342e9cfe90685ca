/*
 * Refreshes groups once until reset, using a stored flag as the guard, and announces completion on
 * the event bus; reset clears the flag so the next invoke refetches.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.LegacySessionPropertyDao
import com.bellenor.sdk.domain.eventbus.GroupsSyncFinishedEvent
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncGroupsTask
import com.bellenor.sdk.util.eventbus.EventBus

/**
 * Implementation of [SyncGroupsTask].
 *
 * Pipeline: fetch groups only once per session (tracked via groupsSynced flag).
 */
class SyncGroupsTaskImpl(
    private val groupRepository: GroupRepository,
    private val sessionPropertyDao: LegacySessionPropertyDao,
) : SyncGroupsTask {

    override suspend fun invoke() {
        if (sessionPropertyDao.isGroupsSynced()) return
        groupRepository.refreshGroups()
        sessionPropertyDao.setGroupsSynced(true)
        // Sent only when a refresh really ran, after the flag is stored, so a skipped call sends
        // no event.
        EventBus.send(GroupsSyncFinishedEvent())
    }

    override suspend fun reset() {
        sessionPropertyDao.setGroupsSynced(false)
    }
}
