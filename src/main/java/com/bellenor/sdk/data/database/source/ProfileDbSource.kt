/*
 * Declares profile storage: dirty-id marking, reading and clearing, single and batch profile
 * reads, an existence check, saving, a lookup taking a set of ids, and a Flow for one profile.
 */
package com.bellenor.sdk.data.database.source

import com.bellenor.sdk.data.database.model.DbProfile

import kotlinx.coroutines.flow.Flow

interface ProfileDbSource {

    /**
     * Callers that omit limit pass 0.
     */
    fun getDirtyProfileIds(limit: Int = 0): Set<String>

    fun markAsDirty(profileId: String)

    fun markAsDirty(profileIds: Set<String>)

    fun clearDirtyMark(profileId: String)

    fun getProfile(profileId: String): DbProfile?

    fun getProfiles(profileIds: Set<String>): List<DbProfile>

    fun existProfile(profileId: String): Boolean

    fun saveProfile(profile: DbProfile)

    fun findMissingIn(profileIds: Set<String>): Set<String>

    fun getProfileFlow(profileId: String): Flow<DbProfile?>
}
