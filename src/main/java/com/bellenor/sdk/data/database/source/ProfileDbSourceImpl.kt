/*
 * Serves profile reads and writes, plus a separate set of dirty profile ids, over the DAO taken
 * from MainDatabase. Lookups by a set of ids bind the ids straight into the DAO query for up to 50
 * ids. Above that, the ids are loaded into DbTempProfileId inside one transaction and joined in
 * raw SQL. saveProfile picks either a full row replace or a column update followed by an
 * insert-if-absent.
 */
package com.bellenor.sdk.data.database.source

import androidx.sqlite.db.SimpleSQLiteQuery

import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.database.model.DbDirtyProfileId
import com.bellenor.sdk.data.database.model.DbProfile

import kotlinx.coroutines.flow.Flow

internal class ProfileDbSourceImpl(private val database: MainDatabase) : ProfileDbSource {

    private val profileDao = database.profileDao()

    override fun getProfile(profileId: String): DbProfile? = profileDao.getProfile(profileId)

    override fun getProfileFlow(profileId: String): Flow<DbProfile?> = profileDao.getProfileFlow(profileId)

    /**
     * Empty input returns without querying, and 1 to 50 ids use the DAO's own query, so 120 ids
     * would take the temp-table route.
     */
    override fun getProfiles(profileIds: Set<String>): List<DbProfile> = if (profileIds.isEmpty()) {
        emptyList()
    } else if (profileIds.size <= 50) {
        profileDao.getProfilesIn(profileIds)
    } else {
        // Larger sets are joined against a temporary id table instead of being bound as arguments
        useTempProfileIdTable(profileIds) {
            profileDao.rawQueryProfiles(
                SimpleSQLiteQuery(
                    "SELECT p.* FROM DbProfile AS p JOIN DbTempProfileId AS t ON p.id = t.tempProfileId"
                )
            )
        }
    }

    override fun findMissingIn(profileIds: Set<String>): Set<String> = if (profileIds.isEmpty()) {
        emptySet()
    } else if (profileIds.size <= 50) {
        // When no id exists, the input set is returned as is. Otherwise the difference is taken,
        // so {a, b, c} with only b stored gives {a, c}.
        val existingIds = profileDao.getExistedProfileIds(profileIds).toSet()
        if (existingIds.isEmpty()) {
            profileIds
        } else {
            profileIds.subtract(existingIds)
        }
    } else {
        // The left join keeps every temp id, and the null check leaves only the ids with no
        // matching profile row.
        useTempProfileIdTable(profileIds) {
            profileDao.rawQueryProfileIds(
                SimpleSQLiteQuery(
                    "SELECT t.tempProfileId FROM DbTempProfileId AS t LEFT JOIN DbProfile AS p ON p.id = t.tempProfileId WHERE p.id IS NULL"
                )
            ).toSet()
        }
    }

    override fun existProfile(profileId: String): Boolean = profileDao.existProfile(profileId)

    override fun saveProfile(profile: DbProfile) {
        // Profiles with a contact point replace the whole row. Others update only the six passed
        // columns, so stored columns outside them are kept, and they are inserted (ignoring
        // conflicts) only when the update changed no row.
        if (profile.hasContactPoint()) {
            profileDao.insertOrReplaceProfile(profile)
        } else {
            if (profileDao.updateProfile(
                    profileId = profile.id,
                    firstName = profile.firstName,
                    lastName = profile.lastName,
                    imageUrl = profile.imageUrl,
                    contactMethod = profile.contactMethod,
                    isUnableToReach = profile.isUnableToReach
                ) < 1
            ) {
                profileDao.insertOrIgnoreProfile(profile)
            }
        }
    }

    override fun markAsDirty(profileId: String) {
        profileDao.insertDirtyProfileId(DbDirtyProfileId(profileId))
    }

    override fun markAsDirty(profileIds: Set<String>) {
        profileDao.insertDirtyProfileIds(profileIds.map { DbDirtyProfileId(it) })
    }

    override fun clearDirtyMark(profileId: String) {
        profileDao.deleteDirtyProfileId(profileId)
    }

    /**
     * A limit of zero or below reads every dirty id.
     */
    override fun getDirtyProfileIds(limit: Int): Set<String> = (if (limit > 0) {
        profileDao.getDirtyProfileIds(limit)
    } else {
        profileDao.getDirtyProfileIds()
    }).toSet()

    private fun <R> useTempProfileIdTable(
        profileIds: Collection<String>,
        block: () -> R
    ): R = database.transaction {
        // Clearing first stops leftover rows from joining with the new ids, and the finally clears
        // the table again even when an insert or the block throws.
        deleteTempProfileIdTable()
        try {
            profileIds.forEach { profileId ->
                database.writableDatabase.execSQL(
                    sql = "INSERT INTO DbTempProfileId (tempProfileId) VALUES (?)",
                    bindArgs = arrayOf(profileId)
                )
            }
            block()
        } finally {
            deleteTempProfileIdTable()
        }
    }

    private fun deleteTempProfileIdTable() {
        database.writableDatabase.execSQL("DELETE FROM DbTempProfileId")
    }
}
