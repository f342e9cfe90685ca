/*
 * Reads and writes profile rows in the core database and tracks which profiles are marked dirty.
 * Every read selects the same eight columns in a fixed order, and QueryRow.toProfile maps them by
 * position, so the select lists and that mapper must change together. saveProfile chooses between
 * replacing a row, updating it or inserting it, depending on whether the profile has a contact
 * point, with toContentValues deciding which columns are written. For more than fifty ids,
 * getProfiles fills a temporary id table inside a transaction and joins against it, clearing the
 * table before, after and on failure.
 */
package com.bellenor.sdk.data.database

import android.content.ContentValues
import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable
import com.bellenor.db.schema.generated.tables.ProfilesTable
import com.bellenor.db.schema.temp.TempProfileGidsTable
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.QueryRow
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.inList
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.map
import com.bellenor.ktsql.dsl.mapNotNull
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.flow.Flow

internal class ProfileDbStoreImpl : ProfileDbStore {

    private val logger = Logger("ProfileDbStore")

    /**
     * Counts rows whose gid matches, so any number of matching rows above zero yields true.
     */
    override fun existProfile(profileId: String): Boolean {
        return CoreDatabase.from(ProfilesTable)
            .count(ProfilesTable.gid.eq(profileId)) > 0
    }

    /**
     * Only the first row the cursor returns is mapped, and the result is null when no row has this
     * gid.
     */
    override fun getProfile(profileId: String): DbProfile? {
        return CoreDatabase.from(ProfilesTable)
            .select(
                ProfilesTable.gid,
                ProfilesTable.firstName,
                ProfilesTable.lastName,
                ProfilesTable.imageUrl,
                ProfilesTable.phoneNumber,
                ProfilesTable.email,
                ProfilesTable.contactMethod,
                ProfilesTable.unableToReach
            )
            .where(ProfilesTable.gid.eq(profileId))
            .execute { if (it.moveToNext()) it.row.toProfile() else null }
    }

    /**
     * The result follows database order, not set order, and ids without a stored row are simply
     * absent from it.
     */
    override fun getProfiles(profileIds: Set<String>): List<DbProfile> {
        if (profileIds.isEmpty()) {
            return emptyList()
        }

        // Fifty ids still use the IN list, while fifty-one switch to the temporary-table join
        // below.
        if (profileIds.size <= 50) {
            return CoreDatabase.from(ProfilesTable)
                .select(
                    ProfilesTable.gid,
                    ProfilesTable.firstName,
                    ProfilesTable.lastName,
                    ProfilesTable.imageUrl,
                    ProfilesTable.phoneNumber,
                    ProfilesTable.email,
                    ProfilesTable.contactMethod,
                    ProfilesTable.unableToReach
                )
                .where(ProfilesTable.gid.inList(profileIds))
                .map { it.toProfile() }
        }

        // Larger id sets are joined through a temporary table instead of an IN list.
        try {
            return CoreDatabase.transaction(true) {
                // The table is cleared first so that ids left from an earlier call cannot add
                // extra rows to the join.
                CoreDatabase.deleteAll(TempProfileGidsTable._name)
                // One ContentValues is reused, and each put overwrites gid, so every insert
                // carries only the current id.
                val values = ContentValues()
                for (id in profileIds) {
                    values.put(TempProfileGidsTable.gid.name, id)
                    CoreDatabase.insert(TempProfileGidsTable._name, values)
                }

                // The aliases keep the two gid columns apart in the join condition and the select
                // list.
                val aliasP = ProfilesTable.aliased("p")
                val aliasT = TempProfileGidsTable.aliased("t")
                val profiles = CoreDatabase.from(aliasP)
                    .innerJoin(aliasT, aliasP.gid.eq(aliasT.gid))
                    .select(
                        aliasP.gid,
                        aliasP.firstName,
                        aliasP.lastName,
                        aliasP.imageUrl,
                        aliasP.phoneNumber,
                        aliasP.email,
                        aliasP.contactMethod,
                        aliasP.unableToReach
                    )
                    .map { it.toProfile() }
                // The table is cleared again after reading, so it is left empty once the
                // transaction completes.
                CoreDatabase.deleteAll(TempProfileGidsTable._name)
                profiles
            }
        } catch (e: Throwable) {
            // On any failure the table is cleared outside the transaction, and then the original
            // throwable is rethrown unchanged.
            CoreDatabase.deleteAll(TempProfileGidsTable._name)
            throw e
        }
    }

    override fun findMissingIn(profileIds: Set<String>): Set<String> {
        val dao = DaoManager.profileDao
        return dao.findMissingProfileGidsIn(profileIds)
    }

    override fun observeAllProfiles(): Flow<List<DbProfile>> {
        return CoreDatabase.createFlow(ProfilesTable._name) {
            // Selects every profile row, with no filter, in the column order that toProfile
            // expects.
            CoreDatabase.from(ProfilesTable)
                .select(
                    ProfilesTable.gid,
                    ProfilesTable.firstName,
                    ProfilesTable.lastName,
                    ProfilesTable.imageUrl,
                    ProfilesTable.phoneNumber,
                    ProfilesTable.email,
                    ProfilesTable.contactMethod,
                    ProfilesTable.unableToReach
                )
                .map { it.toProfile() }
        }
    }

    override fun getProfileFlow(profileId: String): Flow<DbProfile?> {
        // Delegates to getProfile, so the flow emits null while no row has this gid.
        return CoreDatabase.createFlow(ProfilesTable._name) { getProfile(profileId) }
    }

    override fun saveProfile(profile: DbProfile) {
        // With a contact point, insertOrReplace writes all eight columns, including phone and
        // email.
        if (profile.hasContactPoint()) {
            CoreDatabase.insertOrReplace("profiles", profile.toContentValues(true))
            logger.debug { "inserted profile with contact point: ${profile.id} ${profile.firstName} ${profile.lastName}" }
            return
        }

        // Without a contact point, the update omits phone and email, so previously stored contact
        // details survive, and zero means no row had this gid.
        val updated = updateProfile(profile)
        if (updated > 0) {
            logger.debug { "updated profile without contact point: ${profile.id} ${profile.firstName} ${profile.lastName}" }
            return
        }

        // With no existing row, the insert includes phone and email because isForInsert is true,
        // and the ignore conflict mode leaves any conflicting row untouched.
        CoreDatabase.insertOrIgnore("profiles", profile.toContentValues(true))
        logger.debug { "inserted profile without contact point: ${profile.id} ${profile.firstName} ${profile.lastName}" }
    }

    override fun markAsDirty(profileId: String) {
        DaoManager.profileDao.markAsDirty(profileId)
    }

    override fun markAsDirty(profileIds: Set<String>) {
        DaoManager.profileDao.markAsDirty(profileIds)
    }

    override fun clearDirtyMark(profileId: String) {
        DaoManager.profileDao.clearDirtyMark(profileId)
    }

    override fun getDirtyProfileIds(limit: Int): Set<String> {
        // The limit caps the number of rows read, null gids are dropped, and toSet removes
        // duplicates, so the set may hold fewer ids than the limit.
        return CoreDatabase.from(DirtyEntitiesTable)
            .select(DirtyEntitiesTable.gid)
            .where(DirtyEntitiesTable.type.eq(DirtyEntityType.PROFILE))
            .limit(limit)
            .mapNotNull { it.getString(0) }
            .toSet()
    }

    /**
     * Returns the number of rows changed, which is zero when the gid is absent.
     */
    private fun updateProfile(profile: DbProfile): Int {
        val values = profile.toContentValues(false)
        return CoreDatabase.update(
            "profiles",
            values,
            "gid = ?",
            arrayOf(profile.id)
        )
    }

    companion object {
        /**
         * A null gid becomes an empty id, and a null contact method defaults to APP, while
         * ContactMethod.valueOf throws on a stored name that is not an enum constant.
         */
        fun QueryRow.toProfile(): DbProfile {
            return DbProfile(
                id = getString(0).orEmpty(),
                firstName = getString(1),
                lastName = getString(2),
                imageUrl = getString(3),
                phoneNumber = getString(4),
                email = getString(5),
                contactMethod = getString(6)?.let { ContactMethod.valueOf(it) } ?: ContactMethod.APP,
                isUnableToReach = getBoolean(7)
            )
        }

        private fun DbProfile.toContentValues(isForInsert: Boolean): ContentValues {
            val values = ContentValues()
            values.put("gid", id)
            values.put("first_name", firstName)
            values.put("last_name", lastName)
            values.put("image_url", imageUrl)
            // A null contact method is stored as APP, matching the default that toProfile applies
            // on read.
            values.put("contact_method", (contactMethod ?: ContactMethod.APP).name)
            values.put("unable_to_reach", isUnableToReach)
            // Contact point columns are only written on insert or when the profile has one.
            if (!hasContactPoint() && !isForInsert) {
                return values
            }
            values.put("phone_number", phoneNumber)
            values.put("email", email)
            return values
        }
    }
}
