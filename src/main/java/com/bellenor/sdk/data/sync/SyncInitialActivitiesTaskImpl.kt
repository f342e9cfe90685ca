/*
 * Passes each call straight to the repository's initial activity sync, with no flag or reset here,
 * so every invoke repeats the work.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.sync.SyncInitialActivitiesTask

/** Delegates initial activities sync to [ActivityRepository]. */
class SyncInitialActivitiesTaskImpl(
    private val activityRepository: ActivityRepository,
) : SyncInitialActivitiesTask {
    override suspend fun invoke() {
        activityRepository.syncInitialActivities()
    }
}
