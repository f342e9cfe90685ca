/*
 * Forwards profile IDs to the profile-sync repository. The cacheForSyncIfMissing overloads pass
 * IDs straight through, and execute() triggers syncing of missing profiles for the IDs fixed at
 * construction.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SyncMissingProfilesUseCase(
    private val profileIds: Collection<String>,
) : ActionUseCase<Unit>() {
    constructor() : this(emptySet())
    /**
     * Duplicate IDs in the array are dropped by toSet().
     */
    constructor(
        profileIds: Array<String>,
    ) : this(profileIds.toSet())

    private val repository: ProfileSyncRepository by SdkKoin.inject()

    fun cacheForSyncIfMissing(profileId: String) = repository.cacheForSyncIfMissing(profileId)

    fun cacheForSyncIfMissing(profileIds: Collection<String>) = repository.cacheForSyncIfMissing(profileIds)

    override suspend fun execute() {
        repository.triggerToSyncMissingProfiles(profileIds)
    }
}
