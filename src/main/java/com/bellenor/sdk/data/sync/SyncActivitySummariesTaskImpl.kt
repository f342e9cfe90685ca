/*
 * Refreshes activity summaries through the activity repository as a suspendable sync task, adding
 * no logic of its own.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.sync.SyncActivitySummariesTask

class SyncActivitySummariesTaskImpl(
    private val repository: ActivityRepository,
) : SyncActivitySummariesTask {
    override suspend fun invoke() {
        repository.refreshActivitySummaries()
    }
}
