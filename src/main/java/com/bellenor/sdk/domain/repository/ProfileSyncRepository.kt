package com.bellenor.sdk.domain.repository

/**
 * Keeps track of profiles that have to be synchronized and triggers their synchronization.
 */
interface ProfileSyncRepository {

    /**
     * Triggers a synchronization of all given [profileIds].
     */
    suspend fun triggerToSyncDirtyProfiles(profileIds: Set<String>)

    /**
     * Caches the synchronization details for the given profile if no such details already exist for
     * this profile.
     */
    public fun cacheForSyncIfMissing(profileId: String)

    /**
     * Caches the synchronization details for all given profile ids, which have no sync details
     * already cached for themselves.
     */
    public fun cacheForSyncIfMissing(profileIds: Collection<String>)

    /**
     * Triggers a synchronization of those [profileIds] that are missing.
     */
    public suspend fun triggerToSyncMissingProfiles(profileIds: Collection<String> = emptySet())
}
