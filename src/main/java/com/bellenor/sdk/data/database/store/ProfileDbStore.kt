package com.bellenor.sdk.data.database.store

import com.bellenor.sdk.data.database.model.DbProfile
import kotlinx.coroutines.flow.Flow

/**
 * Local store of profiles and their dirty marks. Dirty ids are kept apart from profile rows, so an
 * id can be marked before its profile is saved.
 */
interface ProfileDbStore {
    /**
     * Mark a profile as dirty.
     * @param profileIds the profile ids.
     */
    fun markAsDirty(profileIds: Set<String>)

    /**
     * Mark a profile as dirty.
     * @param profileId the profile id.
     */
    fun markAsDirty(profileId: String)

    /*
     * Find profile Ids without DbProfile object
     */
    fun findMissingIn(profileIds: Set<String>): Set<String>

    /**
     * Clear the profile dirty mark.
     * @param profileId the profile id.
     */
    fun clearDirtyMark(profileId: String)

    /**
     * Query the DB for the profile.
     */
    fun getProfile(profileId: String): DbProfile?

    /**
     * Query the DB for the profiles. Might spend extra time when using
     * chunked with number bigger than maximum variable number of SQL.
     * @param profileIds the profile ids.
     */
    fun getProfiles(profileIds: Set<String>): List<DbProfile>

    /**
     * Check if a profile exists in the DB.
     * @param profileId the profile id.
     * @return true if the profile exist in the DB, false otherwise.
     */
    fun existProfile(profileId: String): Boolean

    /**
     * Upsert the profile in the DB.
     * @param profile the profile to upsert.
     */
    fun saveProfile(profile: DbProfile)

    /**
     * Attach for any changes on a specific profile.
     * @param profileId the profileId to observe changes of.
     * @return flow of DbProfile.
     */
    fun getProfileFlow(profileId: String): Flow<DbProfile?>

    /**
     * Attach for any changes on all profiles.
     * @return flow of a list of DbProfile.
     */
    fun observeAllProfiles(): Flow<List<DbProfile>>

    /**
     * Get dirty profile ids.
     * @param limit only get first [limit] items.
     * @return the dirty profile ids.
     */
    fun getDirtyProfileIds(limit: Int = 0): Set<String>
}
