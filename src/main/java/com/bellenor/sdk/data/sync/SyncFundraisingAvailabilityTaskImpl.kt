/*
 * Runs the fundraising availability repository's sync as a suspendable task, delegating all work
 * to it and adding nothing else.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.FundraisingAvailabilityRepository
import com.bellenor.sdk.domain.sync.SyncFundraisingAvailabilityTask

class SyncFundraisingAvailabilityTaskImpl(
    private val repository: FundraisingAvailabilityRepository,
) : SyncFundraisingAvailabilityTask {
    override suspend fun invoke() {
        repository.sync()
    }
}
