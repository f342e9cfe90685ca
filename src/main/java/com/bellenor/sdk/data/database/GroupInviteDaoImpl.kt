/*
 * Reads and writes group invites, pairing each one with its contact person's profile through a
 * left join on the contact person id. Both read paths select the same column array and pass each
 * row to one mapper that reads by position, so the array order and the mapper's indices must
 * change together. Writes use a ContentValues insert-or-replace keyed by column name strings, and
 * the enum names and roles JSON stored there are what the mapper decodes.
 */
package com.bellenor.sdk.data.database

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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Android DAO implementation for group invites, joined with the contact person's profile.
 */
internal class GroupInviteDaoImpl : GroupInviteDao {

    /**
     * Positions 0 to 9 are invite columns and 10 to 17 are profile columns; toInviteWithProfile
     * reads by these positions, so inserting or reordering an entry shifts every later index
     * there.
     */
    private val inviteWithProfileColumns: Array<ColumnDeclaring<*>> = arrayOf(
        GroupInvitesTable.groupGid,
        GroupInvitesTable.groupType,
        GroupInvitesTable.groupName,
        GroupInvitesTable.description,
        GroupInvitesTable.imageUrl,
        GroupInvitesTable.activity,
        GroupInvitesTable.countryCode,
        GroupInvitesTable.contactPersonGid,
        GroupInvitesTable.contactInfoHidden,
        GroupInvitesTable.roles,
        ProfilesTable.gid,
        ProfilesTable.firstName,
        ProfilesTable.lastName,
        ProfilesTable.imageUrl,
        ProfilesTable.phoneNumber,
        ProfilesTable.email,
        ProfilesTable.contactMethod,
        ProfilesTable.unableToReach,
    )

    override fun observeAll(): Flow<List<DbGroupInviteWithProfile>> {
        // Only the invites table name is passed as the flow's key, and the block reruns getAll, so
        // the whole joined list is rebuilt on each run.
        return CoreDatabase.createFlow(GroupInvitesTable._name) {
            getAll()
        }
    }

    override fun getAll(): List<DbGroupInviteWithProfile> {
        val result = mutableListOf<DbGroupInviteWithProfile>()
        // The left join keeps invites that have no matching profile row; their profile columns
        // come back null, and the mapper turns that into a null contact person.
        CoreDatabase.from(GroupInvitesTable)
            .leftJoin(ProfilesTable, ProfilesTable.gid eq GroupInvitesTable.contactPersonGid)
            .select(*inviteWithProfileColumns)
            .execute { cursor ->
                for (row in cursor) {
                    result.add(toInviteWithProfile(row))
                }
            }
        return result
    }

    override fun getByGroupId(groupId: String): DbGroupInviteWithProfile? {
        return CoreDatabase.from(GroupInvitesTable)
            .leftJoin(ProfilesTable, ProfilesTable.gid eq GroupInvitesTable.contactPersonGid)
            .select(*inviteWithProfileColumns)
            .where(GroupInvitesTable.groupGid eq groupId)
            .execute { cursor ->
                if (cursor.moveToNext()) {
                    toInviteWithProfile(cursor.row)
                } else {
                    null
                }
            }
    }

    override fun upsert(invites: List<DbGroupInvite>) {
        // Each invite is written on its own, with no enclosing transaction in this method; an
        // empty list writes nothing.
        invites.forEach { invite ->
            insertOrReplace(invite)
        }
    }

    override fun deleteByGroupId(groupId: String): Int {
        return CoreDatabase.delete(GroupInvitesTable) {
            it.groupGid eq groupId
        }
    }

    override fun deleteAll() {
        CoreDatabase.deleteAll(GroupInvitesTable)
    }

    private fun insertOrReplace(invite: DbGroupInvite) {
        // Keys are literal column names, not the generated table columns, so a column renamed in
        // GroupInvitesTable must also be changed here by hand.
        val values = ContentValues().apply {
            put("group_gid", invite.groupId)
            put("group_name", invite.groupName)
            // The enum name is stored so that GroupType.valueOf can read it back; a stored name it
            // does not recognise makes valueOf throw.
            put("group_type", invite.groupType.name)
            put("description", invite.description)
            put("image_url", invite.imageUrl)
            put("activity", invite.activity)
            put("country_code", invite.countryCode)
            put("contact_person_gid", invite.contactPersonId)
            put("contact_info_hidden", invite.isContactInfoHidden)
            // Null roles are stored as SQL null, which the mapper reads back as an empty list, so
            // null and empty roles are not told apart after a round trip.
            put("roles", invite.roles?.let { JSON.encodeToString(it) })
        }
        CoreDatabase.insertOrReplace(
            "group_invites",
            values,
        )
    }

    private fun toInviteWithProfile(row: QueryRow): DbGroupInviteWithProfile {
        val profileId = row.getString(10)
        // An empty profile id counts the same as a null one, so in either case the invite gets no
        // contact person.
        val profile = if (profileId.isNullOrEmpty()) {
            null
        } else {
            // A missing contact method falls back to APP; a stored name that ContactMethod.valueOf
            // does not recognise makes it throw.
            DbProfile(
                id = profileId,
                firstName = row.getString(11),
                lastName = row.getString(12),
                imageUrl = row.getString(13),
                contactMethod = row.getString(16)
                    ?.let { ContactMethod.valueOf(it) } ?: ContactMethod.APP,
                isUnableToReach = row.getBoolean(17),
                phoneNumber = row.getString(14),
                email = row.getString(15),
            )
        }

        // The group id and name default to empty strings and a missing type defaults to ADULTS; a
        // null roles column and a stored JSON null both become an empty list.
        val invite = DbGroupInvite(
            groupId = row.getString(0) ?: "",
            groupType = row.getString(1)?.let { GroupType.valueOf(it) } ?: GroupType.ADULTS,
            groupName = row.getString(2) ?: "",
            description = row.getString(3),
            imageUrl = row.getString(4),
            activity = row.getString(5),
            countryCode = row.getString(6),
            contactPersonId = row.getString(7),
            isContactInfoHidden = row.getBoolean(8),
            roles = row.getString(9)?.let { stored ->
                JSON.decodeFromString<List<GroupInvite.Role>?>(stored)
            } ?: emptyList(),
        )

        return DbGroupInviteWithProfile(
            invite = invite,
            contactPerson = profile,
        )
    }
}
