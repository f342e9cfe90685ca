/*
 * Refreshes dirty groups through the group repository as a suspendable task, adding no logic of
 * its own.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncDirtyGroupsTask

class SyncDirtyGroupsTaskImpl(
    private val repository: GroupRepository,
) : SyncDirtyGroupsTask {
    override suspend fun invoke() {
        repository.refreshDirtyGroups()
    }
}
