/*
 * Delegates each invocation straight to the profile repository's group count refresh; no flag or
 * timestamp gates it, so every call refreshes.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.sync.SyncProfileGroupCountsTask

class SyncProfileGroupCountsTaskImpl(
    private val repository: ProfileRepository,
) : SyncProfileGroupCountsTask {
    override suspend fun invoke() {
        repository.refreshProfileGroupCounts()
    }
}
