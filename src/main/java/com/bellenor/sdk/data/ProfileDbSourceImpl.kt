/*
 * Reads and writes profile rows in the local database, mixing the query DSL for reads with raw
 * ContentValues writes. profileColumns fixes the column order, and toProfile reads each row by
 * position in that same order, so the two must change together. Saving depends on whether the
 * profile has a contact point: with one, the whole row is replaced; without one, an update that
 * leaves phone and email alone is tried before an insert. Bulk lookups switch from an IN list to a
 * temporary-table join once more than 50 ids are requested, and dirty marking goes through the
 * profile DAO.
 */
package com.bellenor.sdk.data

import android.content.ContentValues

import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable
import com.bellenor.db.schema.generated.tables.ProfilesBaseTable
import com.bellenor.db.schema.generated.tables.ProfilesTable
import com.bellenor.db.schema.temp.TempProfileGidsTable
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.QueryRow
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.inList
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.source.ProfileDbSource
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.flow.Flow

internal class ProfileDbSourceImpl : ProfileDbSource {
    private val logger = Logger("ProfileDbSource")

    companion object {
        // The table parameter lets the same column list be selected from an aliased table, as the
        // large-set join in getProfiles does.
        internal fun profileColumns(
            table: ProfilesBaseTable = ProfilesTable,
        ): Array<ColumnDeclaring<*>> =
            arrayOf(
                table.gid,
                table.firstName,
                table.lastName,
                table.imageUrl,
                table.phoneNumber,
                table.email,
                table.contactMethod,
                table.unableToReach,
            )

        // Reads by position, so index 4 is phone, 5 is email, 6 is contact method and 7 is the
        // unable-to-reach flag. A null gid becomes an empty id, and a null contact method falls
        // back to APP. A stored name that matches no ContactMethod constant makes valueOf throw.
        internal fun QueryRow.toProfile(): DbProfile =
            DbProfile(
                id = getString(0) ?: "",
                firstName = getString(1),
                lastName = getString(2),
                imageUrl = getString(3),
                contactMethod = getString(6)?.let { ContactMethod.valueOf(it) } ?: ContactMethod.APP,
                isUnableToReach = getBoolean(7),
                phoneNumber = getString(4),
                email = getString(5)
            )

        // Keys are literal column names rather than schema objects. With isForInsert true, all
        // eight columns are written, nulls included.
        private fun DbProfile.toContentValues(isForInsert: Boolean): ContentValues = ContentValues().apply {
            put("gid", id)
            put("first_name", firstName)
            put("last_name", lastName)
            put("image_url", imageUrl)
            put("contact_method", contactMethod.name)
            put("unable_to_reach", isUnableToReach)

            // Contact fields are left untouched on updates of profiles without a contact point
            if (!hasContactPoint() && !isForInsert) {
                return@apply
            }

            put("phone_number", phoneNumber)
            put("email", email)
        }
    }

    /**
     * Only the first matching row is read, and null is returned when none exists.
     */
    override fun getProfile(profileId: String): DbProfile? =
        CoreDatabase
            .from(ProfilesTable)
            .select(*profileColumns())
            .where(ProfilesTable.gid eq profileId)
            .execute { rowSet -> if (rowSet.moveToNext()) rowSet.row.toProfile() else null }

    /**
     * The block re-runs getProfile, and the flow is tied to the profiles table name through
     * CoreDatabase.createFlow.
     */
    override fun getProfileFlow(profileId: String): Flow<DbProfile?> =
        CoreDatabase.createFlow(ProfilesTable._name) {
            getProfile(profileId)
        }

    override fun getProfiles(profileIds: Set<String>): List<DbProfile> {
        if (profileIds.isEmpty()) {
            return emptyList()
        } else if (profileIds.size <= 50) {
            val list = ArrayList<DbProfile>()
            CoreDatabase
                .from(ProfilesTable)
                .select(*profileColumns())
                .where(ProfilesTable.gid inList profileIds)
                .execute { rowSet -> for (row in rowSet) list.add(row.toProfile()) }
            return list
        } else {
            // Large id sets are joined through a temporary table instead of an IN list
            try {
                // The temp table is emptied first so leftover gids cannot join in, then emptied
                // again after the read. The catch clears it on any failure and rethrows.
                return CoreDatabase.transaction(true) {
                    CoreDatabase.deleteAll(TempProfileGidsTable._name)
                    val values = ContentValues()
                    // One ContentValues is reused, and each put overwrites the gid key, so every
                    // insert writes exactly one id.
                    profileIds.forEach {
                        values.put(TempProfileGidsTable.gid.name, it)
                        CoreDatabase.insert(
                            table = TempProfileGidsTable._name,
                            values = values
                        )
                    }

                    // Aliases keep the joined gid columns apart and let profileColumns(p) select
                    // only the profile columns.
                    val p = ProfilesTable.aliased("p")
                    val t = TempProfileGidsTable.aliased("t")

                    val list = ArrayList<DbProfile>()
                    CoreDatabase
                        .from(p)
                        .innerJoin(t, on = p.gid eq t.gid)
                        .select(*profileColumns(p))
                        .execute { rowSet -> for (row in rowSet) list.add(row.toProfile()) }
                    CoreDatabase.deleteAll(TempProfileGidsTable._name)
                    list
                }
            } catch (e: Throwable) {
                CoreDatabase.deleteAll(TempProfileGidsTable._name)
                throw e
            }
        }
    }

    override fun existProfile(profileId: String): Boolean =
        CoreDatabase.from(ProfilesTable).count(ProfilesTable.gid eq profileId) > 0

    /**
     * Only PROFILE-type dirty rows are read, up to limit of them. Null gids are skipped and toSet
     * drops duplicates, so the result can be smaller than limit.
     */
    override fun getDirtyProfileIds(limit: Int): Set<String> {
        val table = DirtyEntitiesTable
        val list = ArrayList<String>()
        CoreDatabase
            .from(table)
            .select(table.gid)
            .where(table.type eq DirtyEntityType.PROFILE)
            .limit(limit)
            .execute { rowSet ->
                for (row in rowSet) {
                    row.getString(0)?.let { list.add(it) }
                }
            }
        return list.toSet()
    }

    override fun findMissingIn(profileIds: Set<String>): Set<String> =
        DaoManager.profileDao.findMissingProfileGidsIn(profileIds)

    override fun clearDirtyMark(profileId: String) =
        DaoManager.profileDao.clearDirtyMark(profileId)

    override fun saveProfile(profile: DbProfile) {
        if (profile.hasContactPoint()) {
            // Replace overwrites every column, contact fields included.
            CoreDatabase.insertOrReplace(
                table = "profiles",
                values = profile.toContentValues(true)
            )

            logger.debug {
                "inserted profile with contact point: ${profile.id} ${profile.firstName} ${profile.lastName}"
            }
        } else {
            // update returns the number of affected rows, so 0 means no row exists yet for this
            // gid.
            if (updateProfile(profile) > 0) {
                logger.debug {
                    "updated profile without contact point: ${profile.id} ${profile.firstName} ${profile.lastName}"
                }
            } else {
                // Uses full insert values, and on a conflict with an existing row the insert is
                // skipped rather than replacing it.
                CoreDatabase.insertOrIgnore(
                    table = "profiles",
                    values = profile.toContentValues(true)
                )

                logger.debug {
                    "inserted profile without contact point: ${profile.id} ${profile.firstName} ${profile.lastName}"
                }
            }
        }
    }

    /**
     * Uses update-mode values, so a profile without a contact point leaves the stored phone and
     * email unchanged.
     */
    private fun updateProfile(profile: DbProfile): Int =
        CoreDatabase.update(
            table = "profiles",
            values = profile.toContentValues(false),
            whereClause = "gid = ?",
            whereArgs = arrayOf(profile.id)
        )

    override fun markAsDirty(profileId: String) =
        DaoManager.profileDao.markAsDirty(profileId)

    override fun markAsDirty(profileIds: Set<String>) =
        DaoManager.profileDao.markAsDirty(profileIds)
}
