/*
 * Forwards every call to the repository's newer-activities sync with no guard, so each invoke
 * reaches the repository again.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.sync.SyncNewActivitiesTask

/** Delegates new activities sync to [ActivityRepository]. */
class SyncNewActivitiesTaskImpl(
    private val activityRepository: ActivityRepository,
) : SyncNewActivitiesTask {
    override suspend fun invoke() {
        activityRepository.syncNewerActivities()
    }
}
