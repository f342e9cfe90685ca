/*
 * Sends pending activity summary read acknowledgements through the activity repository as a
 * suspendable task.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.sync.SyncActivityACKsTask

class SyncActivityACKsTaskImpl(
    private val repository: ActivityRepository,
) : SyncActivityACKsTask {
    override suspend fun invoke() {
        repository.sendActivitySummaryReadAcks()
    }
}
