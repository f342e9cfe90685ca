/*
 * Stores and reads group invites, pairing each invite with the profile of its contact person.
 * Reads left-join the profiles table on the contact person gid, select the fixed column array
 * inviteWithProfileColumns and decode each row by position through toInviteWithProfile and
 * toInvite. Because of this, the array order and the indexes in those mappers must change
 * together. Writes go one invite at a time through the private insertOrReplace, using
 * ContentValues keyed by literal column names. That write stores the group type by enum name and
 * the roles as JSON.
 */
package com.bellenor.sdk.data

import android.content.ContentValues
import com.bellenor.db.schema.generated.tables.GroupInvitesTable
import com.bellenor.db.schema.generated.tables.ProfilesTable
import com.bellenor.ktsql.dsl.QueryRow
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.leftJoin
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.model.DbGroupInvite
import com.bellenor.sdk.data.database.model.DbGroupInviteWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.util.json.JSON
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

internal class GroupInviteDaoImpl : GroupInviteDao {
    /**
     * Indexes 0 to 9 are invite columns and 10 to 17 profile columns; inserting or reordering an
     * entry shifts every later index read by the mappers.
     */
    private val inviteWithProfileColumns =
        with(GroupInvitesTable) {
            arrayOf<ColumnDeclaring<*>>(
                // invites
                groupGid,
                groupType,
                groupName,
                description,
                imageUrl,
                activity,
                countryCode,
                contactPersonGid,
                contactInfoHidden,
                roles,
                // profiles
                ProfilesTable.gid,
                ProfilesTable.firstName,
                ProfilesTable.lastName,
                ProfilesTable.imageUrl,
                ProfilesTable.phoneNumber,
                ProfilesTable.email,
                ProfilesTable.contactMethod,
                ProfilesTable.unableToReach,
            )
        }

    /**
     * The flow is created with only the invites table name, not the profiles table name.
     */
    override fun observeAll(): Flow<List<DbGroupInviteWithProfile>> =
        CoreDatabase.createFlow(GroupInvitesTable._name) { getAll() }

    override fun getAll(): List<DbGroupInviteWithProfile> {
        val invites = GroupInvitesTable
        val profiles = ProfilesTable

        val result = ArrayList<DbGroupInviteWithProfile>()
        // The left join keeps invites whose contact person has no profile row; those rows carry
        // null profile columns, which toInviteWithProfile turns into a null profile.
        CoreDatabase
            .from(invites)
            .leftJoin(profiles, on = profiles.gid eq invites.contactPersonGid)
            .select(*inviteWithProfileColumns)
            .execute { rowSet ->
                for (row in rowSet) {
                    result.add(row.toInviteWithProfile())
                }
            }
        return result
    }

    override fun getByGroupId(groupId: String): DbGroupInviteWithProfile? {
        val invites = GroupInvitesTable
        val profiles = ProfilesTable

        // Only the first row is mapped, so extra rows for the same group gid are ignored, and an
        // empty result returns null.
        return CoreDatabase
            .from(invites)
            .leftJoin(profiles, on = profiles.gid eq invites.contactPersonGid)
            .select(*inviteWithProfileColumns)
            .where(invites.groupGid eq groupId)
            .execute { rowSet ->
                if (rowSet.moveToNext()) {
                    rowSet.row.toInviteWithProfile()
                } else null
            }
    }

    /**
     * No transaction is opened here; each invite is written by its own
     * CoreDatabase.insertOrReplace call, in list order.
     */
    override fun insertOrReplace(invites: List<DbGroupInvite>) {
        invites.forEach {
            insertOrReplace(invite = it)
        }
    }

    /**
     * Returns the Int that CoreDatabase.delete reports for rows whose group gid equals groupId.
     */
    override fun deleteByGroupId(groupId: String): Int =
        CoreDatabase.delete(GroupInvitesTable) { it.groupGid eq groupId }

    override fun deleteAll() {
        CoreDatabase.deleteAll(GroupInvitesTable)
    }

    private fun insertOrReplace(invite: DbGroupInvite) {
        CoreDatabase.insertOrReplace(
            "group_invites",
            ContentValues().apply {
                // Column names here are string literals, while reads use GroupInvitesTable
                // columns, so a schema rename has to be made in both places.
                put("group_gid", invite.groupId)
                put("group_name", invite.groupName)
                // Stored by enum name so that toInvite can restore it with GroupType.valueOf.
                put("group_type", invite.groupType.name)
                put("description", invite.description)
                put("image_url", invite.imageUrl)
                put("activity", invite.activity)
                put("country_code", invite.countryCode)
                put("contact_person_gid", invite.contactPersonId)
                put("contact_info_hidden", invite.isContactInfoHidden)
                // Null roles are stored as a database null rather than a JSON list; on read both
                // cases decode to an empty list.
                put(
                    "roles",
                    invite.roles?.let { roles ->
                        JSON.encodeToString(ListSerializer(GroupInvite.Role.serializer()), roles)
                    },
                )
            },
        )
    }

    /**
     * Index 10 is ProfilesTable.gid, and a null or empty gid yields no profile, so the remaining
     * profile columns are then ignored; a null contact method falls back to APP, while an unknown
     * stored name makes valueOf throw.
     */
    internal fun QueryRow.toInviteWithProfile(): DbGroupInviteWithProfile {
        // the contact person is only present when the left join found a profile
        val profile = getString(10)
            ?.takeIf { uid -> uid.isNotEmpty() }
            ?.let { uid ->
                DbProfile(
                    uid = uid,
                    firstName = getString(11),
                    lastName = getString(12),
                    imageUrl = getString(13),
                    phoneNumber = getString(14),
                    email = getString(15),
                    contactMethod = getString(16)?.let { ContactMethod.valueOf(it) }
                        ?: ContactMethod.APP,
                    unableToReach = getBoolean(17),
                )
            }
        // The invite half is decoded from indexes 0 to 9 whether or not a profile was found.
        return DbGroupInviteWithProfile(
            invite = toInvite(),
            profile = profile,
        )
    }

    /**
     * A null group gid or name becomes an empty string and a null group type defaults to ADULTS,
     * but a stored type name with no GroupType constant throws from valueOf.
     */
    private fun QueryRow.toInvite(): DbGroupInvite =
        DbGroupInvite(
            groupId = getString(0) ?: "",
            groupType = getString(1)
                ?.let { GroupType.valueOf(it) } ?: GroupType.ADULTS,
            groupName = getString(2) ?: "",
            description = getString(3),
            imageUrl = getString(4),
            activity = getString(5),
            countryCode = getString(6),
            contactPersonId = getString(7),
            isContactInfoHidden = getBoolean(8),
            roles = getString(9)?.let {
                // The nullable list serializer lets a stored JSON null decode to null, which the
                // elvis then turns into an empty list.
                JSON.decodeFromString(ListSerializer(GroupInvite.Role.serializer()).nullable, it)
            } ?: emptyList(),
        )
}
