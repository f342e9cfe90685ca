/*
 * Refreshes dirty profiles through the profile repository as a suspendable sync task with no other
 * logic.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.sync.SyncDirtyProfilesTask

class SyncDirtyProfilesTaskImpl(
    private val repository: ProfileRepository,
) : SyncDirtyProfilesTask {
    override suspend fun invoke() {
        repository.refreshDirtyProfiles()
    }
}
