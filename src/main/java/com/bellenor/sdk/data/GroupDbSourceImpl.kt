/*
 * Reads and writes group data in the local SQL database: groups, member field definitions,
 * membership requests, memberships, guardians, subgroups, roles, two relation tables, and payout
 * accounts through an injected DAO. Reads select a fixed column array from the companion object
 * and turn each row into a Db model with a QueryRow extension that reads columns by position, so
 * each array and its mapper must keep the same order. Writes build ContentValues by hand and
 * insert with REPLACE. A dirty-entity table records which groups are marked, and the observe
 * methods wrap reads in database flows keyed by table.
 */
package com.bellenor.sdk.data

import android.content.ContentValues

import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable
import com.bellenor.db.schema.generated.tables.GroupRolesBaseTable
import com.bellenor.db.schema.generated.tables.GroupRolesTable
import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.db.schema.generated.tables.GuardiansTable
import com.bellenor.db.schema.generated.tables.MemberFieldsDefsTable
import com.bellenor.db.schema.generated.tables.MembershipRequestsTable
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsTable
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.db.schema.generated.tables.SubgroupMembershipRelationsTable
import com.bellenor.db.schema.generated.tables.SubgroupsBaseTableView
import com.bellenor.db.schema.generated.tables.SubgroupsTable
import com.bellenor.db.schema.generated.views.GroupSummariesView
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.QueryRow
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.forEach
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.isNotNull
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.map
import com.bellenor.ktsql.dsl.mapNotNull
import com.bellenor.ktsql.dsl.or
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.single
import com.bellenor.ktsql.dsl.singleOrNull
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.converters.AddressConverter
import com.bellenor.model.entities.converters.AddressFormatConverter
import com.bellenor.model.entities.converters.CustomMemberFieldsConverter
import com.bellenor.model.entities.converters.CustomMemberFieldsDefConverter
import com.bellenor.model.entities.converters.DefaultMemberFieldsDefConverter
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupDetail
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.database.source.GroupDbSource
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.sdk.domain.model.group.GroupRole.Type
import com.bellenor.sdk.util.json.JSON

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Implements GroupDbSource. Most queries go straight to CoreDatabase, but payout accounts are only
 * read, observed, deleted and written through payoutAccountDao, so that table's layout lives
 * outside this class.
 */
class GroupDbSourceImpl(
    private val payoutAccountDao: GroupPayoutAccountDao,
) : GroupDbSource {

    /**
     * Removes the dirty mark that markAsDirty inserted. Both the GROUP type and the id must match,
     * so marks of other entity types that share the same gid are left alone. Clearing a group that
     * was never marked deletes nothing and is not an error.
     */
    override fun clearDirtyMark(groupId: String) {
        CoreDatabase.delete(DirtyEntitiesTable) {
            (DirtyEntitiesTable.type eq DirtyEntityType.GROUP) and
                (DirtyEntitiesTable.gid eq groupId)
        }
    }

    /**
     * Delegates the lookup to the group DAO and reports only whether it found something, so any
     * non-null result counts as contained.
     */
    override fun containsProfile(groupId: String, profileId: String): Boolean =
        DaoManager.groupDao.findProfile(groupId, profileId) != null

    /**
     * True when the delete removed at least one row. An unknown id removes nothing and returns
     * false. Only the groups table is targeted here; child tables are not deleted by this method.
     */
    override fun deleteGroup(groupId: String): Boolean =
        CoreDatabase.delete(GroupsTable) {
            GroupsTable.gid eq groupId
        } > 0

    /**
     * Returns only groups where the summary row has the member, admin or guardian flag set, so a
     * group with none of the three is skipped. Rows are mapped with toGroupOverview, which depends
     * on summaryColumns keeping its order.
     */
    override fun getAllGroupOverviews(): List<DbGroupOverview> =
        CoreDatabase.from(GroupSummariesView)
            .select(*summaryColumns)
            .where(
                (GroupSummariesView.member or GroupSummariesView.admin) or
                    GroupSummariesView.guardian
            )
            .map { row -> row.toGroupOverview() }

    /**
     * Collects every profile id tied to the group from two sources, membership profiles and
     * guardian profiles, into one HashSet. A profile that is both a member and a guardian appears
     * once, and a group with no rows gives an empty set.
     */
    override fun getAllProfileIds(groupId: String): Set<String> {
        val g = GuardiansTable.aliased("g")
        val m = MembershipsTable.aliased("m")
        val profileIds = HashSet<String>()

        // First pass: profiles that hold a membership in the group. Rows with a null profile are
        // excluded by the where clause, and the null check inside forEach drops any that the row
        // still reports as null.
        CoreDatabase
            .from(m)
            .select(m.profileGid)
            .where(
                (m.groupGid eq groupId) and
                    m.profileGid.isNotNull()
            )
            .forEach { row -> row.getString(0)?.let { profileIds.add(it) } }
        // Second pass: guardians are joined to their membership and filtered on the membership's
        // group, not on the guardian's own group column, so a guardian counts for this group only
        // through a membership that belongs to it.
        CoreDatabase
            .from(g)
            .innerJoin(m, g.membershipGid eq m.gid)
            .select(g.profileGid)
            .where(
                (m.groupGid eq groupId) and
                    g.profileGid.isNotNull()
            )
            .forEach { row -> row.getString(0)?.let { profileIds.add(it) } }
        return profileIds
    }

    /**
     * Unlike getSubgroupOverviews, there is no where clause, so subgroups of every group are
     * returned together.
     */
    override fun getAllSubgroupOverviews(): List<DbSubgroupOverview> =
        CoreDatabase
            .from(SubgroupsTable.View)
            .select(*subgroupColumns())
            .map { row -> row.toSubgroupOverview() }

    /**
     * Counts over the summary view using the guardian column as the argument to count; how rows
     * whose guardian value is false or null are counted is decided by the DSL's count, not by a
     * where clause here.
     */
    override fun getAmGuardianGroupCount(): Int =
        CoreDatabase
            .from(GroupSummariesView)
            .count(GroupSummariesView.guardian)

    /**
     * Returns at most limit group ids from the dirty table. The select has no ordering, so which
     * ids come back when more than limit are marked is up to the database. Null ids are dropped,
     * and toSet removes duplicates.
     */
    override fun getDirtyGroupIds(limit: Int): Set<String> =
        CoreDatabase
            .from(DirtyEntitiesTable)
            .select(DirtyEntitiesTable.gid)
            .where(DirtyEntitiesTable.type eq DirtyEntityType.GROUP)
            .limit(limit)
            .mapNotNull { it.getString(0) }
            .toSet()

    /**
     * Reads the three stored field-definition columns for the group and decodes each with its
     * converter; positions 0, 1 and 2 follow the select order. Returns null when the group has no
     * row. groupId on the result is the argument, not a column value.
     */
    override fun getFieldsDef(groupId: String): DbMemberFieldsDef? =
        CoreDatabase
            .from(MemberFieldsDefsTable)
            .select(
                MemberFieldsDefsTable.addressFormat,
                MemberFieldsDefsTable.defaultFields,
                MemberFieldsDefsTable.customFields
            )
            .where(MemberFieldsDefsTable.groupGid eq groupId)
            .singleOrNull { row ->
                DbMemberFieldsDef(
                    groupId = groupId,
                    addressFormat = AddressFormatConverter.instance
                        .convertDbToEntityField(row.getString(0)),
                    defaultFields = DefaultMemberFieldsDefConverter.instance
                        .convertDbToEntityField(row.getString(1)),
                    customFields = CustomMemberFieldsDefConverter.instance
                        .convertDbToEntityField(row.getString(2)),
                )
            }

    /**
     * Returns the profile ids of memberships whose roles grant MANAGE_FUNDRAISERS. A null or empty
     * id returns an empty set before any lookup, and so does a group the DAO cannot load.
     */
    override fun getFrcManagerProfileIds(groupId: String?): Set<String> {
        if (groupId.isNullOrEmpty()) {
            return emptySet()
        }
        // The return inside let is inline and leaves the whole function, so the elvis fallback
        // only applies when the DAO returns null for the group.
        return DaoManager.groupDao.get(groupId, 96)?.let { group ->
            val memberIds = getHasManageFrcMemberIds(group)
            // Each membership id is turned into its profile id; memberships with no stored profile
            // give an empty string and are filtered out. Example: relations m1 to role A, m2 to
            // role B, m3 to role A, where only A can manage fundraisers, give {m1, m3}; if m1 has
            // profile p1 and m3 has none, the result is {p1}.
            return memberIds.map { getMembershipIdByProfileId(it, groupId) }
                .filter { it.isNotEmpty() }
                .toSet()
        } ?: emptySet()
    }

    /**
     * Emits a map from group id to name. The flow is created against the groups table name, and
     * its block builds a fresh LinkedHashMap each time it runs, so entries keep the order rows
     * were returned in.
     */
    override fun getGroupNameMapFlow(): Flow<Map<String, String>> {
        return CoreDatabase.createFlow(GroupsTable._name) {
            val groupNameMap = LinkedHashMap<String, String>()
            CoreDatabase
                .from(GroupsTable)
                .select(GroupsTable.gid, GroupsTable.name)
                .forEach { row ->
                    val id = row.getString(0)
                    val name = row.getString(1)
                    // A row with a null id or name is left out of the map, so the map can hold
                    // fewer entries than the table has rows.
                    if (id != null && name != null) {
                        groupNameMap[id] = name
                    }
                }
            groupNameMap
        }
    }

    /**
     * Looks up one summary by id with no member, admin or guardian filter, so it can return a
     * group that getAllGroupOverviews would skip. Null when no row matches.
     */
    override fun getGroupOverview(groupId: String): DbGroupOverview? =
        CoreDatabase
            .from(GroupSummariesView)
            .select(*summaryColumns)
            .where(GroupSummariesView.gid eq groupId)
            .singleOrNull { it.toGroupOverview() }

    /**
     * Uses guardianWithProfileColumns so that toGuardianWithProfile's fixed positions line up with
     * the selected columns.
     */
    override fun getGuardianWithProfiles(groupId: String): List<DbGuardianWithProfile> =
        CoreDatabase
            .from(GuardiansTable.View)
            .select(*guardianWithProfileColumns)
            .where(GuardiansTable.View.groupGid eq groupId)
            .map { it.toGuardianWithProfile() }

    /**
     * Counts guardian rows, within the group, whose membership's profile id is in profileIds; the
     * test uses column 1, the membership's profile, and never the guardian's own profile. g.id is
     * selected but not read. An empty profileIds gives 0.
     */
    override fun getGuardiansCount(groupId: String, profileIds: Set<String>): Int {
        val g = GuardiansTable.aliased("g")
        val m = MembershipsTable.aliased("m")

        var guardianCount = 0
        // Rows are filtered in the where clause only by group and a non-null profile; the
        // profileIds test runs in Kotlin for each returned row, so every guardian of the group is
        // read before counting.
        CoreDatabase
            .from(g)
            .innerJoin(m, g.membershipGid eq m.gid)
            .select(g.id, m.profileGid)
            .where(
                (m.groupGid eq groupId) and
                    m.profileGid.isNotNull()
            )
            .forEach { row ->
                if (row.getString(1) in profileIds) {
                    guardianCount++
                }
            }
        return guardianCount
    }

    /**
     * Same mapping as getGuardianWithProfiles, but filtered by the guardian's membership instead
     * of its group.
     */
    override fun getMembershipGuardianWithProfiles(membershipId: String): List<DbGuardianWithProfile> =
        CoreDatabase
            .from(GuardiansTable.View)
            .select(*guardianWithProfileColumns)
            .where(GuardiansTable.View.membershipGid eq membershipId)
            .map { it.toGuardianWithProfile() }

    /**
     * The select order fixes the positions read below: 0 to 2 are ids, 3 to 6 plain strings, 7 and
     * 8 go through converters, and 9 and 10 hold JSON text. Null ids become empty strings, and
     * null custom fields become an empty CustomMemberFields.
     */
    override fun getMembershipRequests(groupId: String): List<DbMembershipRequest> =
        CoreDatabase
            .from(MembershipRequestsTable)
            .select(
                MembershipRequestsTable.gid,
                MembershipRequestsTable.groupGid,
                MembershipRequestsTable.membershipGid,
                MembershipRequestsTable.dateOfBirth,
                MembershipRequestsTable.country,
                MembershipRequestsTable.nationality,
                MembershipRequestsTable.gender,
                MembershipRequestsTable.address,
                MembershipRequestsTable.fields,
                MembershipRequestsTable.profile,
                MembershipRequestsTable.guardians
            )
            .where(MembershipRequestsTable.groupGid eq groupId)
            .map { row ->
                DbMembershipRequest(
                    id = row.getString(0).orEmpty(),
                    groupId = row.getString(1).orEmpty(),
                    membershipId = row.getString(2).orEmpty(),
                    dateOfBirth = row.getString(3),
                    country = row.getString(4),
                    nationality = row.getString(5),
                    gender = row.getString(6),
                    address = AddressConverter.instance
                        .convertDbToEntityField(row.getString(7)),
                    customFields = CustomMemberFieldsConverter.instance
                        .convertDbToEntityField(row.getString(8)) ?: CustomMemberFields(),
                    profile = row.getString(9)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            // Null or empty text stays null instead of being decoded. The text is
                            // what insertOrReplaceMembershipRequest wrote with
                            // JSON.encodeToString, so the same JSON instance and type must be used
                            // on both sides.
                            JSON.decodeFromString<MembershipRequest.Profile>(it)
                        },
                    guardians = row.getString(10)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            JSON.decodeFromString<List<MembershipRequest.Profile>>(it)
                        },
                )
            }

    /**
     * Maps the five selected columns by position; a null membership, role or group id becomes an
     * empty string, so callers can see empty ids rather than nulls.
     */
    override fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation> =
        CoreDatabase
            .from(MembershipRoleRelationsTable)
            .select(
                MembershipRoleRelationsTable.membershipGid,
                MembershipRoleRelationsTable.roleGid,
                MembershipRoleRelationsTable.groupGid,
                MembershipRoleRelationsTable.self,
                MembershipRoleRelationsTable.pending,
            )
            .where(MembershipRoleRelationsTable.groupGid eq groupId)
            .map { row ->
                DbMembershipRoleRelation(
                    membershipId = row.getString(0).orEmpty(),
                    roleId = row.getString(1).orEmpty(),
                    groupId = row.getString(2).orEmpty(),
                    isMe = row.getBoolean(3),
                    isPending = row.getBoolean(4),
                )
            }

    /**
     * Joins roles to the membership-role relations on role id and keeps roles linked to the given
     * membership. roleColumns(r) builds the column list from the aliased table so the select
     * refers to r, while toRole still reads the same positions.
     */
    override fun getMembershipRoles(membershipId: String): List<DbGroupRole> {
        val r = GroupRolesTable.aliased("r")
        val mr = MembershipRoleRelationsTable.aliased("mr")
        return CoreDatabase
            .from(r)
            .innerJoin(mr, r.roleGid eq mr.roleGid)
            .select(*roleColumns(r))
            .where(mr.membershipGid eq membershipId)
            .map { it.toRole() }
    }

    /**
     * Same pattern as getMembershipRoles: the subgroup view is joined to the membership relations
     * and subgroupColumns(s) builds the select from the alias so toSubgroupOverview keeps its
     * positions.
     */
    override fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview> {
        val s = SubgroupsTable.View.aliased("s")
        val ms = SubgroupMembershipRelationsTable.aliased("ms")
        return CoreDatabase
            .from(s)
            .innerJoin(ms, s.gid eq ms.subgroupGid)
            .select(*subgroupColumns(s))
            .where(ms.membershipGid eq membershipId)
            .map { it.toSubgroupOverview() }
    }

    /**
     * Looks up a single membership row by its own id in the membership view; null when none
     * matches.
     */
    override fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile? =
        CoreDatabase
            .from(MembershipsTable.View)
            .select(*membershipWithProfileColumns)
            .where(MembershipsTable.View.gid eq membershipId)
            .singleOrNull { it.toMembershipWithProfile() }

    /**
     * Returns every membership of the group, each paired with its profile when the row has a
     * profile id.
     */
    override fun getMembershipWithProfiles(groupId: String): List<DbMembershipWithProfile> =
        CoreDatabase
            .from(MembershipsTable.View)
            .select(*membershipWithProfileColumns)
            .where(MembershipsTable.View.groupGid eq groupId)
            .map { it.toMembershipWithProfile() }

    /**
     * Payout accounts come from the DAO rather than CoreDatabase, so this read is not built from
     * the column arrays in the companion.
     */
    override fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount> =
        payoutAccountDao.getForGroup(groupId)

    /**
     * Returns every role of the group, mapped with toRole from roleColumns with its default base
     * table.
     */
    override fun getRoles(groupId: String): List<DbGroupRole> =
        CoreDatabase
            .from(GroupRolesTable)
            .select(*roleColumns())
            .where(GroupRolesTable.groupGid eq groupId)
            .map { it.toRole() }

    /**
     * Maps subgroup, membership and group ids by position, turning nulls into empty strings.
     */
    override fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation> =
        CoreDatabase
            .from(SubgroupMembershipRelationsTable)
            .select(
                SubgroupMembershipRelationsTable.subgroupGid,
                SubgroupMembershipRelationsTable.membershipGid,
                SubgroupMembershipRelationsTable.groupGid,
            )
            .where(SubgroupMembershipRelationsTable.groupGid eq groupId)
            .map { row ->
                DbSubgroupMembershipRelation(
                    subgroupId = row.getString(0).orEmpty(),
                    membershipId = row.getString(1).orEmpty(),
                    groupId = row.getString(2).orEmpty(),
                )
            }

    /**
     * Filters the subgroup view by group; use getAllSubgroupOverviews to read across groups.
     */
    override fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview> =
        CoreDatabase
            .from(SubgroupsTable.View)
            .select(*subgroupColumns())
            .where(SubgroupsTable.View.groupGid eq groupId)
            .map { it.toSubgroupOverview() }

    /**
     * True when at least one GROUP-type row with this id exists in the dirty table. The count
     * predicate matches the one in clearDirtyMark, so a group cleared there reads as not dirty
     * here.
     */
    override fun isGroupDirty(groupId: String): Boolean =
        CoreDatabase.from(DirtyEntitiesTable).count {
            (DirtyEntitiesTable.type eq DirtyEntityType.GROUP) and
                (DirtyEntitiesTable.gid eq groupId)
        } > 0

    /**
     * Uses IGNORE, so an insert that would break a table constraint is skipped instead of failing;
     * marking a group that is already marked is therefore harmless when the table has such a
     * constraint.
     */
    override fun markAsDirty(groupId: String) {
        CoreDatabase.insert(
            DirtyEntitiesTable,
            CoreDatabase.ConflictAlgorithm.IGNORE
        ) {
            set(DirtyEntitiesTable.type, DirtyEntityType.GROUP)
            set(DirtyEntitiesTable.gid, groupId)
        }
    }

    /**
     * The flow key matches the table name written by insertOrReplaceFieldsDef; the block re-runs
     * getFieldsDef, so it can emit null when the group has no definition.
     */
    override fun observeFieldsDef(groupId: String): Flow<DbMemberFieldsDef?> {
        return CoreDatabase.createFlow("member_fields_defs") {
            getFieldsDef(groupId)
        }
    }

    /**
     * Keyed to the same table name that insertOrReplaceMembershipRequest writes to; each run reads
     * the full list for the group again.
     */
    override fun observeMembershipRequests(groupId: String): Flow<List<DbMembershipRequest>> {
        return CoreDatabase.createFlow("membership_requests") {
            getMembershipRequests(groupId)
        }
    }

    /**
     * Observation is left to the DAO, unlike the other observe methods, which go through
     * CoreDatabase.createFlow.
     */
    override fun observePayoutAccounts(groupId: String): Flow<List<DbGroupPayoutAccount>> =
        payoutAccountDao.observeForGroup(groupId)

    /**
     * The key matches the group_roles table written by insertOrReplaceRole, so a rename must
     * change both strings.
     */
    override fun observeRoles(groupId: String): Flow<List<DbGroupRole>> {
        return CoreDatabase.createFlow("group_roles") {
            getRoles(groupId)
        }
    }

    /**
     * Writes only the groups row; field definitions, memberships, roles and other child rows
     * already stored are left as they are.
     */
    override fun saveGroup(group: DbGroup) {
        insertOrReplaceGroup(group)
    }

    /**
     * Writes a single subgroup with REPLACE and does not touch the subgroup membership relations.
     */
    override fun saveSubgroup(subgroup: DbSubgroup) {
        insertOrReplaceSubgroup(subgroup)
    }

    /**
     * Calls the single-id markAsDirty once per id; an empty set writes nothing.
     */
    override fun markAsDirty(groupIds: Set<String>) {
        groupIds.forEach { groupId ->
            markAsDirty(groupId)
        }
    }

    /**
     * Stores a full group snapshot. The group and field definition rows are replaced by key; every
     * child collection is first deleted by the detail's id and then inserted, so rows missing from
     * the detail are removed. Each delete runs right before its matching insert, so reordering the
     * pairs does not change the result as long as each delete stays before its insert.
     */
    override fun saveGroup(detail: DbGroupDetail) {
        val groupId = detail.id
        insertOrReplaceGroup(detail.group)
        // Written with REPLACE only, without a delete, so a group keeps exactly one definition row
        // only if the table's key is the group id.
        insertOrReplaceFieldsDef(detail.fieldsDef)

        // The deletes use detail.id, while each inserted row carries its own groupId field; rows
        // are only cleaned up by the next save if the two agree.
        deleteMembershipRequests(groupId)
        insertOrReplaceMembershipRequests(detail.membershipRequests)
        deleteMemberships(groupId)
        insertOrReplaceMemberships(detail.memberships)
        deleteGuardians(groupId)
        insertOrReplaceGuardians(detail.guardians)
        deleteSubgroups(groupId)
        insertOrReplaceSubgroups(detail.subgroups)
        deleteRoles(groupId)
        insertOrReplaceRoles(detail.roles)
        deleteMembershipRoleRelations(groupId)
        insertOrReplaceMembershipRoleRelations(detail.membershipRoleRelations)
        deleteSubgroupMembershipRelations(groupId)
        insertOrReplaceSubgroupMembershipRelations(detail.subgroupMembershipRelations)
        // Payout accounts are replaced through the DAO with the same delete-then-insert pattern as
        // the tables above.
        deletePayoutAccounts(groupId)
        insertOrReplacePayoutAccounts(detail.payoutAccounts)
    }

    /**
     * Each delete helper below removes every row of one table whose group id matches, and an id
     * with no rows deletes nothing. saveGroup(detail) is their only caller.
     */
    private fun deleteGuardians(groupId: String) {
        CoreDatabase.delete(GuardiansTable) {
            GuardiansTable.groupGid eq groupId
        }
    }

    private fun deleteMembershipRequests(groupId: String) {
        CoreDatabase.delete(MembershipRequestsTable) {
            MembershipRequestsTable.groupGid eq groupId
        }
    }

    private fun deleteMembershipRoleRelations(groupId: String) {
        CoreDatabase.delete(MembershipRoleRelationsTable) {
            MembershipRoleRelationsTable.groupGid eq groupId
        }
    }

    private fun deleteMemberships(groupId: String) {
        CoreDatabase.delete(MembershipsTable) {
            MembershipsTable.groupGid eq groupId
        }
    }

    /**
     * The DAO decides how payout accounts for the group are matched and removed.
     */
    private fun deletePayoutAccounts(groupId: String) {
        payoutAccountDao.deleteForGroup(groupId)
    }

    private fun deleteRoles(groupId: String) {
        CoreDatabase.delete(GroupRolesTable) {
            GroupRolesTable.groupGid eq groupId
        }
    }

    private fun deleteSubgroupMembershipRelations(groupId: String) {
        CoreDatabase.delete(SubgroupMembershipRelationsTable) {
            SubgroupMembershipRelationsTable.groupGid eq groupId
        }
    }

    private fun deleteSubgroups(groupId: String) {
        CoreDatabase.delete(SubgroupsTable) {
            SubgroupsTable.groupGid eq groupId
        }
    }

    /**
     * Returns membership ids, not profile ids: relations whose role is in the fundraiser-manager
     * set. When the group has no relation list the result is empty.
     */
    private fun getHasManageFrcMemberIds(group: Group): Set<String> {
        val roleIds = getManageFrcRoleIdSet(group)
        return group.membershipRoleRelations
            ?.asSequence()
            ?.filter { roleIds.contains(it.roleGid) }
            ?.map { it.membershipGid }
            ?.toSet()
            ?: emptySet()
    }

    /**
     * Keeps the ids of roles whose hasPermission reports MANAGE_FUNDRAISERS; an empty role list
     * gives an empty set.
     */
    private fun getManageFrcRoleIdSet(group: Group): Set<String> =
        group.roles
            .asSequence()
            .filter { it.hasPermission(GroupPermission.MANAGE_FUNDRAISERS) }
            .map { role -> role.roleGid }
            .toSet()

    // Returns the profile id stored on the membership with the given id.
    private fun getMembershipIdByProfileId(membershipId: String, groupId: String): String {
        // Matches both the membership id and the group, and a null profile column comes back as an
        // empty string, which getFrcManagerProfileIds then filters out.
        return CoreDatabase
            .from(MembershipsTable)
            .select(MembershipsTable.profileGid)
            .where(
                (MembershipsTable.gid eq membershipId) and
                    (MembershipsTable.groupGid eq groupId)
            )
            .single { it.getString(0).orEmpty() }
    }

    /**
     * Column names here must match what getFieldsDef selects; each value goes through the same
     * converter that getFieldsDef uses to decode it.
     */
    private fun insertOrReplaceFieldsDef(fieldsDef: DbMemberFieldsDef) {
        val values = ContentValues()
        values.put("group_gid", fieldsDef.groupId)
        values.put(
            "address_format",
            AddressFormatConverter.instance
                .convertEntityToDbField(fieldsDef.addressFormat)
        )
        values.put(
            "default_fields",
            DefaultMemberFieldsDefConverter.instance
                .convertEntityToDbField(fieldsDef.defaultFields)
        )
        values.put(
            "custom_fields",
            CustomMemberFieldsDefConverter.instance
                .convertEntityToDbField(fieldsDef.customFields)
        )
        // REPLACE deletes any existing row that conflicts on a unique key and inserts this one, so
        // saving twice leaves a single current row when the group id is such a key.
        CoreDatabase.insert(
            "member_fields_defs",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    /**
     * The column names mirror the summary view's group columns read by toGroupOverview; a new
     * field must be added here, to the view and to summaryColumns together.
     */
    private fun insertOrReplaceGroup(group: DbGroup) {
        val values = ContentValues()
        values.put("gid", group.id)
        // Enums are stored by name and read back with valueOf, so renaming a GroupType,
        // PrimaryContactType or EventVisibility constant makes older stored rows fail to decode.
        values.put("type", group.type.name)
        values.put("name", group.name)
        values.put("description", group.description)
        values.put("welcome_msg", group.welcomeMessage)
        values.put("image_url", group.imageUrl)
        values.put("activity", group.activity)
        values.put("signup_url", group.signupUrl)
        values.put("signup_code", group.signupCode)
        values.put("country_code", group.countryCode)
        values.put("contact_person_gid", group.contactPersonId)
        values.put("club_gid", group.clubId)
        values.put("club_name", group.clubName)
        values.put("club_logo", group.clubLogo)
        values.put("chat_age_limit", group.chatAgeLimit)
        values.put("created_timestamp", group.createdEpochMillis)
        values.put("primary_contact", group.primaryContactType.name)
        values.put("event_visibility", group.eventVisibility.name)
        values.put("client_out_of_date", group.isClientOutOfDate)
        values.put("allow_sms_nag", group.isSmsNagAllowed)
        values.put("bonus_enabled", group.isBonusEnabled)
        values.put("contact_info_hidden", group.isContactInfoHidden)
        values.put("share_contact_info", group.isMyContactInfoShared)
        values.put("allow_private_payout_accounts", group.isPrivatePayoutAccountsAllowed)
        values.put("admin_can_add_member", group.canAdminsAddMembers)
        // REPLACE lets saveGroup and saveGroup(detail) overwrite a group that is already stored
        // instead of failing on its id.
        CoreDatabase.insert(
            "groups",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    /**
     * Writes the guardian's own contact fields; the p-prefixed profile columns read by
     * toGuardianWithProfile are not written here.
     */
    private fun insertOrReplaceGuardian(guardian: DbGuardian) {
        val values = ContentValues()
        values.put("gid", guardian.id)
        values.put("group_gid", guardian.groupId)
        values.put("membership_gid", guardian.membershipId)
        values.put("profile_gid", guardian.profileId)
        values.put("first_name", guardian.firstName)
        values.put("last_name", guardian.lastName)
        values.put("phone_number", guardian.phoneNumber)
        values.put("email", guardian.email)
        values.put("self", guardian.isMe)
        values.put("ci_visible", guardian.isContactInfoVisible)
        CoreDatabase.insert(
            "guardians",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    /**
     * Inserts one row per guardian; an empty list writes nothing.
     */
    private fun insertOrReplaceGuardians(guardians: List<DbGuardian>) {
        guardians.forEach { guardian ->
            insertOrReplaceGuardian(guardian)
        }
    }

    /**
     * Writes the membership row that the membership view reads back in toMembershipWithProfile;
     * address and custom fields are stored through their converters.
     */
    private fun insertOrReplaceMembership(membership: DbMembership) {
        val values = ContentValues()
        values.put("gid", membership.id)
        values.put("group_gid", membership.groupId)
        values.put("profile_gid", membership.profileId)
        values.put("first_name", membership.firstName)
        values.put("last_name", membership.lastName)
        values.put("phone_number", membership.phoneNumber)
        values.put("email", membership.email)
        values.put("image_url", membership.imageUrl)
        values.put("created_time", membership.createdEpochMillis)
        values.put("date_of_birth", membership.dateOfBirth)
        values.put("country", membership.country)
        values.put("nationality", membership.nationality)
        values.put("gender", membership.gender)
        values.put(
            "address",
            AddressConverter.instance.convertEntityToDbField(membership.address)
        )
        values.put(
            "fields",
            CustomMemberFieldsConverter.instance.convertEntityToDbField(membership.customFields)
        )
        values.put("self", membership.isMe)
        values.put("behalf_by_me", membership.isBehalf)
        values.put("child", membership.isChild)
        values.put("member", membership.isMember)
        // The admin column holds three states: null means not an admin, true an active admin,
        // false a pending admin. Example: isAdmin true with isAdminPending true stores false;
        // isAdmin false stores null whatever isAdminPending holds.
        if (membership.isAdmin) {
            values.put("admin", !membership.isAdminPending)
        } else {
            values.putNull("admin")
        }
        values.put("pending", membership.isPending)
        values.put("ci_visible", membership.isContactInfoVisible)
        values.put("verified_dob", membership.isDobVerified)
        values.put("need_process", membership.isProcessingNeeded)
        values.put("has_club_membership_card", membership.hasClubMembershipCard)
        CoreDatabase.insert(
            "memberships",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    /**
     * Columns match the select in getMembershipRequests; profile and guardians are stored as JSON
     * text or null.
     */
    private fun insertOrReplaceMembershipRequest(request: DbMembershipRequest) {
        val values = ContentValues()
        values.put("gid", request.id)
        values.put("group_gid", request.groupId)
        values.put("membership_gid", request.membershipId)
        values.put("date_of_birth", request.dateOfBirth)
        values.put("country", request.country)
        values.put("nationality", request.nationality)
        values.put("gender", request.gender)
        values.put(
            "address",
            AddressConverter.instance.convertEntityToDbField(request.address)
        )
        values.put(
            "fields",
            CustomMemberFieldsConverter.instance.convertEntityToDbField(request.customFields)
        )
        // A null profile stores SQL null, and the reader also turns empty text into null, so both
        // read back as null.
        values.put(
            "profile",
            request.profile?.let {
                JSON.encodeToString(it)
            }
        )
        values.put(
            "guardians",
            request.guardians?.let {
                JSON.encodeToString(it)
            }
        )
        CoreDatabase.insert(
            "membership_requests",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    /**
     * Inserts requests one at a time in list order; with REPLACE, a repeated id leaves the last
     * one in the list.
     */
    private fun insertOrReplaceMembershipRequests(requests: List<DbMembershipRequest>) {
        for (request in requests) {
            insertOrReplaceMembershipRequest(request)
        }
    }

    /**
     * Stores a link between a membership and a role, along with flags for the current user and a
     * pending state that getMembershipRoleRelations reads back.
     */
    private fun insertOrReplaceMembershipRoleRelation(relation: DbMembershipRoleRelation) {
        val values = ContentValues()
        values.put("membership_gid", relation.membershipId)
        values.put("role_gid", relation.roleId)
        values.put("group_gid", relation.groupId)
        values.put("self", relation.isMe)
        values.put("pending", relation.isPending)
        CoreDatabase.insert(
            "membership_role_relations",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    private fun insertOrReplaceMembershipRoleRelations(relations: List<DbMembershipRoleRelation>) {
        relations.forEach { relation ->
            insertOrReplaceMembershipRoleRelation(relation)
        }
    }

    private fun insertOrReplaceMemberships(memberships: List<DbMembership>) {
        memberships.forEach { membership ->
            insertOrReplaceMembership(membership)
        }
    }

    private fun insertOrReplacePayoutAccounts(accounts: List<DbGroupPayoutAccount>) {
        payoutAccountDao.insertOrReplace(accounts)
    }

    /**
     * Each permission flag goes to its own column; the column order read by toRole comes from
     * roleColumns, not from the order of puts here.
     */
    private fun insertOrReplaceRole(role: DbGroupRole) {
        val values = ContentValues()
        values.put("role_gid", role.id)
        values.put("group_gid", role.groupId)
        values.put("name", role.name)
        values.put("type", role.type.name)
        values.put("order_index", role.orderIndex)
        values.put("perm_view_all_content", role.canViewAllContent)
        values.put("perm_manage_members", role.canManageMembers)
        values.put("perm_manage_admins", role.canManageAdmins)
        values.put("perm_manage_settings", role.canManageSettings)
        values.put("perm_manage_files", role.canManageFiles)
        values.put("perm_manage_fundraisers", role.canManageFundraisers)
        values.put("perm_manage_events", role.canManageEvents)
        values.put("perm_manage_posts", role.canManagePosts)
        values.put("perm_manage_polls", role.canManagePolls)
        values.put("perm_manage_payments", role.canManagePayments)
        values.put("perm_publish_events", role.canPublishEvents)
        values.put("perm_publish_posts", role.canPublishPosts)
        values.put("perm_publish_polls", role.canPublishPolls)
        values.put("perm_publish_payments", role.canPublishPayments)
        values.put("perm_bypass_chat_age_limit", role.canBypassChatAgeLimit)
        CoreDatabase.insert(
            "group_roles",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    private fun insertOrReplaceRoles(roles: List<DbGroupRole>) {
        roles.forEach { role ->
            insertOrReplaceRole(role)
        }
    }

    /**
     * The color is stored as given and read back with getInt in toSubgroupOverview.
     */
    private fun insertOrReplaceSubgroup(subgroup: DbSubgroup) {
        val values = ContentValues()
        values.put("gid", subgroup.id)
        values.put("group_gid", subgroup.groupId)
        values.put("name", subgroup.name)
        values.put("image_url", subgroup.imageUrl)
        values.put("color", subgroup.color)
        CoreDatabase.insert(
            "subgroups",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    /**
     * Links a membership to a subgroup; getMembershipSubgroupOverviews joins on this table.
     */
    private fun insertOrReplaceSubgroupMembershipRelation(relation: DbSubgroupMembershipRelation) {
        val values = ContentValues()
        values.put("subgroup_gid", relation.subgroupId)
        values.put("membership_gid", relation.membershipId)
        values.put("group_gid", relation.groupId)
        CoreDatabase.insert(
            "subgroup_membership_relations",
            values,
            CoreDatabase.ConflictAlgorithm.REPLACE
        )
    }

    private fun insertOrReplaceSubgroupMembershipRelations(relations: List<DbSubgroupMembershipRelation>) {
        relations.forEach { relation ->
            insertOrReplaceSubgroupMembershipRelation(relation)
        }
    }

    private fun insertOrReplaceSubgroups(subgroups: List<DbSubgroup>) {
        subgroups.forEach { subgroup ->
            insertOrReplaceSubgroup(subgroup)
        }
    }

    /**
     * Column arrays and row mappers shared by the read methods. Each mapper reads by position, so
     * an array and its mapper must change together.
     */
    companion object {

        /**
         * Positions 0 to 9 are the guardian's own columns and 10 to 17 the linked profile;
         * toGuardianWithProfile depends on this split.
         */
        private val guardianWithProfileColumns: Array<ColumnDeclaring<*>> =
            arrayOf(
                GuardiansTable.View.gid,
                GuardiansTable.View.groupGid,
                GuardiansTable.View.membershipGid,
                GuardiansTable.View.profileGid,
                GuardiansTable.View.firstName,
                GuardiansTable.View.lastName,
                GuardiansTable.View.phoneNumber,
                GuardiansTable.View.email,
                GuardiansTable.View.self,
                GuardiansTable.View.contactInfoVisible,
                GuardiansTable.View.pGid,
                GuardiansTable.View.pFirstName,
                GuardiansTable.View.pLastName,
                GuardiansTable.View.pImageUrl,
                GuardiansTable.View.pPhoneNumber,
                GuardiansTable.View.pEmail,
                GuardiansTable.View.pContactMethod,
                GuardiansTable.View.pUnableToReach,
            )


        /**
         * Positions 0 to 24 are the membership and 25 to 32 the linked profile, matching
         * toMembershipWithProfile.
         */
        private val membershipWithProfileColumns: Array<ColumnDeclaring<*>> =
            arrayOf(
                MembershipsTable.View.gid,
                MembershipsTable.View.groupGid,
                MembershipsTable.View.profileGid,
                MembershipsTable.View.firstName,
                MembershipsTable.View.lastName,
                MembershipsTable.View.phoneNumber,
                MembershipsTable.View.email,
                MembershipsTable.View.imageUrl,
                MembershipsTable.View.self,
                MembershipsTable.View.behalfByMe,
                MembershipsTable.View.child,
                MembershipsTable.View.createdTime,
                MembershipsTable.View.dateOfBirth,
                MembershipsTable.View.verifiedDateOfBirth,
                MembershipsTable.View.address,
                MembershipsTable.View.fields,
                MembershipsTable.View.member,
                MembershipsTable.View.admin,
                MembershipsTable.View.pending,
                MembershipsTable.View.contactInfoVisible,
                MembershipsTable.View.needsProcessing,
                MembershipsTable.View.hasClubMembershipCard,
                MembershipsTable.View.gender,
                MembershipsTable.View.country,
                MembershipsTable.View.nationality,
                MembershipsTable.View.pGid,
                MembershipsTable.View.pFirstName,
                MembershipsTable.View.pLastName,
                MembershipsTable.View.pImageUrl,
                MembershipsTable.View.pPhoneNumber,
                MembershipsTable.View.pEmail,
                MembershipsTable.View.pContactMethod,
                MembershipsTable.View.pUnableToReach,
            )

        /**
         * Takes a base table so the same list works for GroupRolesTable and for an alias of it;
         * the 20 positions match toRole.
         */
        private fun roleColumns(base: GroupRolesBaseTable = GroupRolesTable): Array<ColumnDeclaring<*>> =
            arrayOf(
                base.roleGid,
                base.groupGid,
                base.name,
                base.type,
                base.orderIndex,
                base.permissionViewAllContent,
                base.permissionManageMembers,
                base.permissionManageAdmins,
                base.permissionManageSettings,
                base.permissionManageFiles,
                base.permissionManageFundraisers,
                base.permissionManageEvents,
                base.permissionManagePosts,
                base.permissionManagePolls,
                base.permissionManagePayments,
                base.permissionPublishEvents,
                base.permissionPublishPosts,
                base.permissionPublishPolls,
                base.permissionPublishPayments,
                base.permissionBypassChatAgeLimit,
            )

        /**
         * Positions: 0 to 24 group fields, 25 to 28 the current user's relation flags, 29 to 33
         * counts, 34 the user's date of birth, 35 to 49 permissions; toGroupOverview reads these
         * same numbers.
         */
        private val summaryColumns: Array<ColumnDeclaring<*>> = arrayOf(
            GroupSummariesView.gid,
            GroupSummariesView.type,
            GroupSummariesView.name,
            GroupSummariesView.description,
            GroupSummariesView.welcomeMsg,
            GroupSummariesView.imageUrl,
            GroupSummariesView.activity,
            GroupSummariesView.signupUrl,
            GroupSummariesView.signupCode,
            GroupSummariesView.countryCode,
            GroupSummariesView.contactPersonGid,
            GroupSummariesView.clubGid,
            GroupSummariesView.clubName,
            GroupSummariesView.clubLogo,
            GroupSummariesView.chatAgeLimit,
            GroupSummariesView.createdTimestamp,
            GroupSummariesView.primaryContact,
            GroupSummariesView.eventVisibility,
            GroupSummariesView.clientOutOfDate,
            GroupSummariesView.allowSmsNag,
            GroupSummariesView.bonusEnabled,
            GroupSummariesView.contactInfoHidden,
            GroupSummariesView.shareContactInfo,
            GroupSummariesView.allowPrivatePayoutAccounts,
            GroupSummariesView.adminCanAddMember,

            GroupSummariesView.member,
            GroupSummariesView.admin,
            GroupSummariesView.guardian,
            GroupSummariesView.child,

            GroupSummariesView.allMembersCount,
            GroupSummariesView.allAdminsCount,
            GroupSummariesView.pendingMembersCount,
            GroupSummariesView.pendingAdminsCount,
            GroupSummariesView.subgroupsCount,

            GroupSummariesView.myDob,

            GroupSummariesView.permissionViewAllContent,
            GroupSummariesView.permissionManageMembers,
            GroupSummariesView.permissionManageAdmins,
            GroupSummariesView.permissionManageSettings,
            GroupSummariesView.permissionManageFiles,
            GroupSummariesView.permissionManageFundraisers,
            GroupSummariesView.permissionManageEvents,
            GroupSummariesView.permissionManagePosts,
            GroupSummariesView.permissionManagePolls,
            GroupSummariesView.permissionManagePayments,
            GroupSummariesView.permissionPublishEvents,
            GroupSummariesView.permissionPublishPosts,
            GroupSummariesView.permissionPublishPolls,
            GroupSummariesView.permissionPublishPayments,
            GroupSummariesView.permissionBypassChatAgeLimit
        )

        /**
         * Takes a base so getMembershipSubgroupOverviews can pass an alias; the six positions
         * match toSubgroupOverview.
         */
        private fun subgroupColumns(base: SubgroupsBaseTableView = SubgroupsTable.View): Array<ColumnDeclaring<*>> =
            arrayOf(
                base.gid,
                base.groupGid,
                base.name,
                base.imageUrl,
                base.color,
                base.joined,
            )

        /**
         * Null text columns fall back to defaults: GroupType.ADULTS, PrimaryContactType.EMAIL,
         * EventVisibility.INVITEES, and empty strings for id, name, activity and contact person. A
         * non-null name that matches no enum constant makes valueOf throw.
         */
        fun QueryRow.toGroupOverview(): DbGroupOverview {
            return DbGroupOverview(
                id = getString(0).orEmpty(),
                type = getString(1)?.let { GroupType.valueOf(it) } ?: GroupType.ADULTS,
                name = getString(2).orEmpty(),
                description = getString(3),
                welcomeMessage = getString(4),
                imageUrl = getString(5),
                activity = getString(6).orEmpty(),

                signupUrl = getString(7),
                signupCode = getString(8),
                countryCode = getString(9),
                contactPersonId = getString(10).orEmpty(),
                clubId = getString(11),
                clubName = getString(12),
                clubLogo = getString(13),
                chatAgeLimit = getInt(14),
                createdEpochMillis = getLong(15),
                primaryContactType = getString(16)?.let { PrimaryContactType.valueOf(it) }
                    ?: PrimaryContactType.EMAIL,
                eventVisibility = getString(17)
                    ?.let { EventVisibility.valueOf(it) }
                    ?: EventVisibility.INVITEES,
                isClientOutOfDate = getBoolean(18),
                isSmsNagAllowed = getBoolean(19),
                isBonusEnabled = getBoolean(20),
                isContactInfoHidden = getBoolean(21),
                isMyContactInfoShared = getBoolean(22),
                isPrivatePayoutAccountsAllowed = getBoolean(23),
                canAdminsAddMembers = getBoolean(24),

                isMember = getBoolean(25),
                isAdmin = getBoolean(26),
                isGuardian = getBoolean(27),
                hasChildren = getBoolean(28),

                allMembersCount = getInt(29),
                allAdminsCount = getInt(30),
                pendingMembersCount = getInt(31),
                pendingAdminsCount = getInt(32),
                subgroupCount = getInt(33),

                myDob = getString(34),

                canViewAllContent = getBoolean(35),
                canManageMembers = getBoolean(36),
                canManageAdmins = getBoolean(37),
                canManageSettings = getBoolean(38),
                canManageFiles = getBoolean(39),
                canManageFundraisers = getBoolean(40),
                canManageEvents = getBoolean(41),
                canManagePosts = getBoolean(42),
                canManagePolls = getBoolean(43),
                canManagePayments = getBoolean(44),
                canPublishEvents = getBoolean(45),
                canPublishPosts = getBoolean(46),
                canPublishPolls = getBoolean(47),
                canPublishPayments = getBoolean(48),
                canBypassChatAgeLimit = getBoolean(49),
            )
        }

        /**
         * Builds the profile part only when the row has a profile id.
         */
        fun QueryRow.toGuardianWithProfile(): DbGuardianWithProfile {
            val profileId: String? = getString(10)
            // When the profile id is null or empty, the profile is null and columns 11 to 17 are
            // not read.
            val profile: DbProfile? = if (profileId.isNullOrEmpty()) {
                null
            } else {
                DbProfile(
                    id = profileId,
                    firstName = getString(11),
                    lastName = getString(12),
                    phoneNumber = getString(14),
                    contactMethod = getString(16)
                        ?.let { ContactMethod.valueOf(it) }
                        ?: ContactMethod.APP,
                    unableToReach = getBoolean(17),
                    email = getString(15),
                    imageUrl = getString(13),
                )
            }
            // isMe reads position 8 and contact visibility position 9, following
            // guardianWithProfileColumns even though the arguments are written in the other order.
            return DbGuardianWithProfile(
                DbGuardian(
                    id = getString(0).orEmpty(),
                    groupId = getString(1).orEmpty(),
                    membershipId = getString(2).orEmpty(),
                    profileId = getString(3).orEmpty(),
                    firstName = getString(4),
                    lastName = getString(5),
                    phoneNumber = getString(6),
                    email = getString(7),
                    isContactInfoVisible = getBoolean(9),
                    isMe = getBoolean(8),
                ),
                profile,
            )
        }

        /**
         * Same shape as toGuardianWithProfile, with the profile at positions 25 to 32 and an APP
         * default for a null contact method.
         */
        fun QueryRow.toMembershipWithProfile(): DbMembershipWithProfile {
            val profileId: String? = getString(25)
            val profile: DbProfile? = if (profileId.isNullOrEmpty()) {
                null
            } else {
                DbProfile(
                    id = profileId,
                    firstName = getString(26),
                    lastName = getString(27),
                    phoneNumber = getString(29),
                    contactMethod = getString(31)
                        ?.let { ContactMethod.valueOf(it) }
                        ?: ContactMethod.APP,
                    unableToReach = getBoolean(32),
                    email = getString(30),
                    imageUrl = getString(28),
                )
            }
            // Admin state is decoded from the nullable position 17 written by
            // insertOrReplaceMembership: null gives isAdmin false and isAdminPending false, true
            // gives admin and not pending, false gives admin and pending. The isNull check keeps
            // isAdminPending false for a null column.
            val membership = DbMembership(
                id = getString(0).orEmpty(),
                groupId = getString(1).orEmpty(),
                profileId = getString(2).orEmpty(),
                firstName = getString(3),
                lastName = getString(4),
                phoneNumber = getString(5),
                email = getString(6),
                imageUrl = getString(7),
                isMe = getBoolean(8),
                isBehalf = getBoolean(9),
                isChild = getBoolean(10),
                createdEpochMillis = getLong(11),
                dateOfBirth = getString(12),
                isDobVerified = getBoolean(13),
                address = AddressConverter.instance.convertDbToEntityField(getString(14)),
                customFields = CustomMemberFieldsConverter.instance.convertDbToEntityField(getString(15)) ?: CustomMemberFields(),
                isMember = getBoolean(16),
                isAdmin = isNull(17).not(),
                isAdminPending = getBoolean(17).not() && isNull(17).not(),
                isPending = getBoolean(18),
                isContactInfoVisible = getBoolean(19),
                isProcessingNeeded = getBoolean(20),
                hasClubMembershipCard = getBoolean(21),
                gender = getString(22),
                country = getString(23),
                nationality = getString(24),
            )
            return DbMembershipWithProfile(membership, profile)
        }

        /**
         * A null type falls back to CUSTOM_ADMIN, and the 20 positions follow roleColumns.
         */
        fun QueryRow.toRole(): DbGroupRole =
            DbGroupRole(
                id = getString(0).orEmpty(),
                groupId = getString(1).orEmpty(),
                name = getString(2).orEmpty(),
                type = getString(3)?.let { Type.valueOf(it) } ?: Type.CUSTOM_ADMIN,
                orderIndex = getInt(4),
                canViewAllContent = getBoolean(5),
                canManageMembers = getBoolean(6),
                canManageAdmins = getBoolean(7),
                canManageSettings = getBoolean(8),
                canManageFiles = getBoolean(9),
                canManageFundraisers = getBoolean(10),
                canManageEvents = getBoolean(11),
                canManagePosts = getBoolean(12),
                canManagePolls = getBoolean(13),
                canManagePayments = getBoolean(14),
                canPublishEvents = getBoolean(15),
                canPublishPosts = getBoolean(16),
                canPublishPolls = getBoolean(17),
                canPublishPayments = getBoolean(18),
                canBypassChatAgeLimit = getBoolean(19),
            )

        /**
         * Null ids and name become empty strings, while imageUrl stays nullable; positions follow
         * subgroupColumns.
         */
        fun QueryRow.toSubgroupOverview(): DbSubgroupOverview =
            DbSubgroupOverview(
                id = getString(0).orEmpty(),
                groupId = getString(1).orEmpty(),
                name = getString(2).orEmpty(),
                imageUrl = getString(3),
                color = getInt(4),
                isJoined = getBoolean(5),
            )
    }
}
