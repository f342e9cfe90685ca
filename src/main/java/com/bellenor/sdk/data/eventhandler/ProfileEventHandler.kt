package com.bellenor.sdk.data.eventhandler

/**
 * Receives profile-related events.
 */
interface ProfileEventHandler {

    /**
     * The specified profiles are outdated, and need to be resynchronized.
     */
    suspend fun onProfilesOutOfSync(profileIds: Set<String>)

    /**
     * Merge the local profile with the specified reserved profile ID with the specified removed profile ID.
     */
    suspend fun onMergeLocalProfile(reservedProfileId: String, removedProfileId: String)

}
