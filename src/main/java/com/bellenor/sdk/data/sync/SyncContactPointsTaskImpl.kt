/*
 * Refreshes contact points through the profile repository as a suspendable sync task with no other
 * logic.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.sync.SyncContactPointsTask

class SyncContactPointsTaskImpl(
    private val repository: ProfileRepository,
) : SyncContactPointsTask {
    override suspend fun invoke() {
        repository.refreshContactPoints()
    }
}
