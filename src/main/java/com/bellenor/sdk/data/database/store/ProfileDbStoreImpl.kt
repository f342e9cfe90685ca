/*
 * Stores profiles and their dirty marks through the DAO that MainDatabase provides. Dirty marks
 * are separate DbDirtyProfileId rows: markAsDirty adds them, getDirtyProfileIds reads them and
 * clearDirtyMark removes one at a time, whether or not a profile row exists. Lookups over an id
 * set split any set larger than 499 into chunks of 499 and run one query per chunk. findMissingIn
 * uses the same chunked lookup and subtracts the ids found from the ids asked for.
 */
package com.bellenor.sdk.data.database.store

import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.database.model.DbDirtyProfileId
import com.bellenor.sdk.data.database.model.DbProfile

internal class ProfileDbStoreImpl(
    private val database: MainDatabase
) : ProfileDbStore {

    private val profileDao = database.profileDao()

    override fun markAsDirty(profileId: String) {
        profileDao.insertDirtyProfileId(DbDirtyProfileId(profileId))
    }

    override fun markAsDirty(profileIds: Set<String>) {
        profileDao.insertDirtyProfileIds(profileIds.map { DbDirtyProfileId(it) })
    }

    /**
     * Example: asked for {a, b, c} when rows exist for a and c, the chunked lookup returns {a, c}
     * and the result is {b}.
     */
    override fun findMissingIn(profileIds: Set<String>): Set<String> {
        if (profileIds.isEmpty()) return emptySet()
        val fetchedIds = getExistedProfileIds(profileIds)
        return profileIds - fetchedIds
    }

    override fun clearDirtyMark(profileId: String) = profileDao.deleteDirtyProfileId(profileId)

    override fun getProfile(profileId: String): DbProfile? = profileDao.getProfile(profileId)

    override fun getProfiles(profileIds: Set<String>): List<DbProfile> {
        if (profileIds.isEmpty()) return emptyList()
        // This keeps each IN query to at most 499 ids. For example, 1200 ids become chunks of 499,
        // 499 and 202, and the three results are appended in chunk order.
        return if (profileIds.size > 499) {
            val results = mutableListOf<DbProfile>()
            profileIds.chunked(499).forEach {
                results.addAll(profileDao.getProfilesIn(it))
            }
            results
        } else {
            profileDao.getProfilesIn(profileIds)
        }
    }

    override fun existProfile(profileId: String): Boolean = profileDao.existsProfile(profileId)

    override fun saveProfile(profile: DbProfile) {
        // With a contact point the whole object is upserted. Otherwise only the id and the five
        // listed fields go to updateProfile, and the full object is inserted only when that update
        // reports no rows changed.
        if (profile.hasContactPoint()) {
            profileDao.upsertProfile(profile)
        } else {
            // Profile without contact point.
            val updateCount = profileDao.updateProfile(
                profile.id,
                profile.firstName,
                profile.lastName,
                profile.imageUrl,
                profile.contactMethod,
                profile.isUnableToReach
            )
            if (updateCount < 1) {
                // UPDATE did not happen because the row did not exist, so INSERT
                profileDao.insertProfile(profile)
            }
        }
    }

    override fun getProfileFlow(profileId: String) = profileDao.getProfileFlow(profileId)

    override fun observeAllProfiles() = profileDao.observeAllProfiles()

    /**
     * A limit of zero or less, including the interface default of 0, reads every dirty id. The set
     * drops any duplicate ids the DAO returns.
     */
    override fun getDirtyProfileIds(limit: Int) =
        if (limit > 0) profileDao.getDirtyProfileIds(limit).toSet()
        else profileDao.getDirtyProfileIds().toSet()

    /**
     * Uses the same 499-id chunking as getProfiles and merges the ids from every chunk into one
     * set.
     */
    private fun getExistedProfileIds(profileIds: Set<String>): Set<String> {
        if (profileIds.isEmpty()) return emptySet()
        return if (profileIds.size > 499) {
            val results = mutableListOf<String>()
            profileIds.chunked(499).forEach { chunkedProfileIds ->
                profileDao.getExistedProfileIds(chunkedProfileIds).forEach {
                    results.add(it)
                }
            }
            results.toSet()
        } else {
            profileDao.getExistedProfileIds(profileIds).toSet()
        }
    }
}
