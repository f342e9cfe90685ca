package com.bellenor.model.dao

import android.content.ContentValues
import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.generated.tables.ProfilesTable
import com.bellenor.db.schema.temp.TempProfileGidsTable
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.inList
import com.bellenor.ktsql.dsl.isNull
import com.bellenor.ktsql.dsl.leftJoin
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Profile

@AssertKeyColumns(table = "profiles", keys = ["gid"])
class ProfileDao : RemoteEntityDao<Profile>(Profile::class.java, Tables.Profiles::class.java) {

    override fun getDirtyEntityType(): DirtyEntityType {
        return DirtyEntityType.PROFILE
    }

    /**
     * Returns profiles for given collection of profile GIDs. This method uses a temp table for the join if the given
     * collection is extensive and then holds a transaction from the start to the end.
     *
     * @param gids The profile GIDs to check
     */
    fun getProfiles(gids: Collection<String>?): List<Profile> = when {
        gids.isNullOrEmpty() -> emptyList()
        // Up to 50 GIDs go into a single WHERE IN clause. Larger inputs are joined against a temp
        // table instead, so the statement stays small.
        gids.size <= 50 -> query()
                .where(ProfilesTable.gid.inList(gids))
                .executeAsList()
        else -> // Given collection of profile GIDs is extensive, so replace WHERE IN with a temp table join
            try {
                CoreDatabase.transaction(true) {
                    // Clear the temp table first, so rows left by an earlier call cannot join into
                    // this result.
                    CoreDatabase.deleteAll(TempProfileGidsTable._name)
                    // This one ContentValues is reused for every row. Each put replaces the gid
                    // key, so each insert carries only the current GID.
                    val values = ContentValues()
                    gids.forEach {
                        values.put(TempProfileGidsTable.gid.name, it)
                        CoreDatabase.insert(TempProfileGidsTable._name, values)
                    }
                    val profile = ProfilesTable.aliased("p")
                    val temp = TempProfileGidsTable.aliased("t")
                    val profiles = query()
                            .from(profile)
                            .innerJoin(temp, profile.gid.eq(temp.gid))
                            .where()
                            .executeAsList()
                    // Empty the temp table again before the transaction returns, so its rows do
                    // not outlive this call.
                    CoreDatabase.deleteAll(TempProfileGidsTable._name)
                    profiles
                }
            } catch (e: Throwable) {
                // Failures also clear the temp table before the error is rethrown, so the next
                // call does not start with stale GIDs.
                CoreDatabase.deleteAll(TempProfileGidsTable._name)
                throw e
            }
    }

    /**
     * Returns a set of given profile GIDs that aren't yet in the local database. This method uses a temp table for the
     * join if the given collection is extensive and then holds a transaction from the start to the end.
     *
     * @param gids The profile GIDs to check
     */
    fun findMissingProfileGidsIn(gids: Set<String>?): Set<String> {
        if (gids.isNullOrEmpty()) {
            return emptySet()
        } else if (gids.size <= 50) {
            val found = HashSet<String>()
            val profile = ProfilesTable
            CoreDatabase.from(profile).select(profile.gid)
                    .where(profile.gid.inList(gids))
                    .execute {
                        for (cursor in it) {
                            // Null GIDs from the cursor are skipped rather than added to the found
                            // set.
                            when (val gid = cursor.getString(0)) {
                                null -> Unit
                                else -> found += gid
                            }
                        }
                    }
            // When nothing matched, the caller's own set is returned as is. Otherwise a new set is
            // built, e.g. {a, b, c} minus found {b} gives {a, c}.
            return when {
                found.isEmpty() -> gids
                else -> gids - found
            }
        } else {
            // The number of the given missing profile GIDs is extensive, so replace WHERE IN with a temp table join
            try {
                return CoreDatabase.transaction(true) {
                    val missing = TempProfileGidsTable
                    CoreDatabase.deleteAll(missing._name)
                    val values = ContentValues()
                    gids.forEach {
                        values.put(missing.gid.name, it)
                        CoreDatabase.insert(missing._name, values)
                    }
                    val profile = ProfilesTable.aliased("p")
                    val temp = missing.aliased("t")
                    val profiles = HashSet<String>()
                    // The left join keeps every temp GID. A GID with no matching profile has a
                    // null profile gid, so the where clause keeps only the missing ones.
                    CoreDatabase.from(temp).leftJoin(profile, temp.gid.eq(profile.gid))
                            .select(temp.gid)
                            .where(profile.gid.isNull())
                            .execute {
                                for (cursor in it) {
                                    when (val gid = cursor.getString(0)) {
                                        null -> Unit
                                        else -> profiles += gid
                                    }
                                }
                            }
                    CoreDatabase.deleteAll(missing._name)
                    profiles
                }
            } catch (e: Throwable) {
                CoreDatabase.deleteAll(TempProfileGidsTable._name)
                throw e
            }
        }
    }

}
