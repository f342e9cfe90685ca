/*
 * Stores groups, subgroups, roles, memberships, guardians, membership requests, member field
 * definitions and dirty marks in the local database, mostly through the typed query DSL on
 * CoreDatabase and partly through raw ContentValues keyed by column name. Payout accounts go
 * through GroupPayoutAccountDao instead. Reads select a fixed column array from the companion and
 * pass each row to a companion mapper that reads columns by position, so each array and its mapper
 * must keep the same order. Writes update single columns, replace whole rows, or, in saveGroup and
 * saveMembership, delete child rows and reinsert them from a snapshot. Id-set lookups split their
 * input into chunks of at most 499 before building IN lists.
 */
package com.bellenor.sdk.data.database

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
import com.bellenor.ktsql.dsl.asc
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.desc
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.forEach
import com.bellenor.ktsql.dsl.inList
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.isNotNull
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.map
import com.bellenor.ktsql.dsl.mapNotNull
import com.bellenor.ktsql.dsl.or
import com.bellenor.ktsql.dsl.orderBy
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.single
import com.bellenor.ktsql.dsl.singleOrNull
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.db.CoreDatabase.ConflictAlgorithm
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.converters.AddressConverter
import com.bellenor.model.entities.converters.AddressFormatConverter
import com.bellenor.model.entities.converters.CustomMemberFieldsConverter
import com.bellenor.model.entities.converters.CustomMemberFieldsDefConverter
import com.bellenor.model.entities.converters.DefaultMemberFieldsDefConverter
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGroupWithRelations
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipIdAndColor
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbMembershipWithRelations
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.json.JSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Holds no state besides payoutAccountDao. Every other read and write goes through the
 * CoreDatabase object or DaoManager, so separate instances work on the same tables.
 */
internal class GroupDbStoreImpl(
    private val payoutAccountDao: GroupPayoutAccountDao,
) : GroupDbStore {

    /**
     * Emits a map from group id to name for every row of the groups table, with no filter on
     * membership. The array passed to createFlow names only the groups table, the one table the
     * block reads, so it must be extended if the query ever gains a join.
     */
    override fun getGroupNameMapFlow(): Flow<Map<String, String>> =
        CoreDatabase.createFlow(arrayOf(GroupsTable._name)) {
            // LinkedHashMap keeps the order in which the query returned the rows, so the emitted
            // map iterates in row order rather than hash order.
            val map = LinkedHashMap<String, String>()
            CoreDatabase.from(GroupsTable)
                .select(GroupsTable.gid, GroupsTable.name)
                .forEach { row ->
                    val id = row.getString(0)
                    val name = row.getString(1)
                    // A row with a null id or a null name is skipped rather than mapped to an
                    // empty string, so that group is simply absent from the map.
                    if (id != null && name != null) {
                        map[id] = name
                    }
                }
            map
        }

    /**
     * Unlike the other observe methods, this one is driven by the event bus rather than by table
     * names. It recomputes the overview list on the IO dispatcher only for a GroupChangedEvent or
     * GroupsChangedEvent in the Group category, so a write that posts neither event does not
     * trigger a recompute through this filter.
     */
    override fun observeAllGroupsOverview(): Flow<List<DbGroupOverview>> {
        return EventBus.observe<List<DbGroupOverview>>(
            category = EventCategories.Group,
            computeContext = Dispatchers.IO,
            compute = { getAllGroupOverviews() },
        ) { event -> event is GroupChangedEvent || event is GroupsChangedEvent }
    }

    override fun observeAllSubgroupsOverview(): Flow<List<DbSubgroupOverview>> {
        // Table names here are literal strings, unlike getGroupNameMapFlow, which uses
        // GroupsTable._name. A renamed table must therefore be mirrored by hand in this array.
        return CoreDatabase.createFlow(arrayOf("subgroups", "subgroup_membership_relations")) {
            getAllSubgroupOverviews()
        }
    }

    override fun observeRoles(groupId: String): Flow<List<DbGroupRole>> {
        // The table name covers the roles of every group; the group filter exists only inside
        // getRoles.
        return CoreDatabase.createFlow(arrayOf("group_roles")) { getRoles(groupId) }
    }

    override fun observeMembershipRequests(groupId: String): Flow<List<DbMembershipRequest>> {
        return CoreDatabase.createFlow(arrayOf("membership_requests")) { getMembershipRequests(groupId) }
    }

    /**
     * Payout accounts are observed through the DAO alone; CoreDatabase.createFlow plays no part in
     * this flow.
     */
    override fun observePayoutAccounts(groupId: String): Flow<List<DbGroupPayoutAccount>> {
        return payoutAccountDao.observeForGroup(groupId)
    }

    /**
     * Emits null while the group has no member_fields_defs row, because getFieldsDef returns null
     * rather than an empty definition in that case.
     */
    override fun observeFieldsDef(groupId: String): Flow<DbMemberFieldsDef?> {
        return CoreDatabase.createFlow(arrayOf("member_fields_defs")) { getFieldsDef(groupId) }
    }

    /**
     * Returns null both when the group is unknown and when its activity column is null, and
     * callers cannot tell these two cases apart from the result.
     */
    override fun getGroupActivity(groupId: String): String? {
        return CoreDatabase.from(GroupsTable)
            .select(GroupsTable.activity)
            .where(GroupsTable.gid eq groupId)
            .singleOrNull { row ->
                row.getString(0)
            }
    }

    override fun getGroupName(groupId: String): String? {
        return CoreDatabase.from(GroupsTable)
            .select(GroupsTable.name)
            .where(GroupsTable.gid eq groupId)
            .singleOrNull { row ->
                row.getString(0)
            }
    }

    /**
     * Ids with no row, or whose row has a null name, are missing from the result. For 1,200 ids
     * the chunked branch runs three queries of 499, 499 and 202 ids and merges them into one map.
     */
    override fun getGroupNameMap(groupIds: Set<String>): Map<String, String> {
        if (groupIds.isEmpty()) return emptyMap()
        // Large id sets are queried in chunks of 499.
        if (groupIds.size <= 499) {
            return getGroupNamesInternal(groupIds).associate { it }
        }
        // chunked splits the set without overlap, so each id is queried in exactly one chunk and
        // put never overwrites an entry written by another chunk.
        return buildMap {
            for (chunkedIds in groupIds.chunked(499)) {
                for (pair in getGroupNamesInternal(chunkedIds)) {
                    put(pair.first, pair.second)
                }
            }
        }
    }

    /**
     * Uses the same summaryColumns array as getAllGroupOverviews, so toGroupOverview sees
     * identical column positions. Unlike the list query, there is no member, admin or guardian
     * filter here, so any group row in the view is returned.
     */
    override fun getGroupOverview(groupId: String): DbGroupOverview? {
        val v = GroupSummariesView
        return CoreDatabase.from(v)
            .select(*summaryColumns)
            .where(v.gid eq groupId)
            .singleOrNull { row -> toGroupOverview(row) }
    }

    override fun getAllGroupOverviews(): List<DbGroupOverview> {
        val v = GroupSummariesView
        // mapNotNull drops rows whose gid is null, which is the only case in which toGroupOverview
        // returns null.
        return CoreDatabase.from(v)
            .select(*summaryColumns)
            // Only groups where the user is a member, an admin or a guardian.
            .where((v.member or v.admin) or v.guardian)
            .mapNotNull { row -> toGroupOverview(row) }
    }

    /**
     * No group filter is applied, so the count runs over the guardian column of every row in the
     * summary view.
     */
    override fun getAmGuardianGroupCount(): Int {
        val v = GroupSummariesView
        return CoreDatabase.from(v).count(v.guardian)
    }

    /**
     * Returns null when the membership row is absent or when its group_gid is null.
     */
    override fun getGroupIdByMembershipId(membershipId: String): String? {
        return CoreDatabase.from(MembershipsTable)
            .select(MembershipsTable.groupGid)
            .where(MembershipsTable.gid eq membershipId)
            .singleOrNull { row ->
                row.getString(0)
            }
    }

    /**
     * Changes only share_contact_info. Returns true when at least one row was updated, so an
     * unknown group id gives false and no row is inserted.
     */
    override fun updateMyContactInfoShared(groupId: String, isShared: Boolean): Boolean {
        val affected = CoreDatabase
            .update(GroupsTable) {
                set(GroupsTable.shareContactInfo, isShared)
                where(GroupsTable.gid eq groupId)
            }
        return affected > 0
    }

    /**
     * Delegates to DaoManager.groupDao and reduces its result to whether the lookup returned a
     * non-null value.
     */
    override fun containsProfile(groupId: String, profileId: String): Boolean {
        return DaoManager.groupDao.findProfile(groupId, profileId) != null
    }

    /**
     * Matches both the group id and the role id, so a role with the same id under another group is
     * not returned.
     */
    override fun getRole(groupId: String, roleId: String): DbGroupRole? {
        return CoreDatabase.from(GroupRolesTable)
            .select(*roleColumns())
            .where((GroupRolesTable.groupGid eq groupId) and (GroupRolesTable.roleGid eq roleId))
            .singleOrNull { row -> toRole(row) }
    }

    override fun getRoles(groupId: String): List<DbGroupRole> {
        return CoreDatabase.from(GroupRolesTable)
            .select(*roleColumns())
            .where(GroupRolesTable.groupGid eq groupId)
            .mapNotNull { row -> toRole(row) }
    }

    /**
     * Counts all role rows of the group, including roles that no membership uses.
     */
    override fun getRoleCount(groupId: String): Int {
        return CoreDatabase.from(GroupRolesTable)
            .count { GroupRolesTable.groupGid eq groupId }
    }

    /**
     * A role counts as in use as soon as any relation row in the group links to it, whether that
     * relation is marked pending or self.
     */
    override fun isRoleInUse(groupId: String, roleId: String): Boolean {
        return CoreDatabase.from(MembershipRoleRelationsTable)
            .count {
                (MembershipRoleRelationsTable.groupGid eq groupId) and
                    (MembershipRoleRelationsTable.roleGid eq roleId)
            } > 0
    }

    /**
     * Removes only the group_roles row. Relation rows that point at the role are not deleted by
     * this call.
     */
    override fun deleteRole(groupId: String, roleId: String): Boolean {
        val affected = CoreDatabase
            .delete(GroupRolesTable) {
                (GroupRolesTable.groupGid eq groupId) and (GroupRolesTable.roleGid eq roleId)
            }
        return affected > 0
    }

    /**
     * REPLACE in SQLite deletes any row that conflicts on a unique key and then inserts the new
     * one. Every column is therefore set from the role, not just the changed ones.
     */
    override fun upsertRole(role: DbGroupRole) {
        CoreDatabase.insert("group_roles", role.toContentValues(), ConflictAlgorithm.REPLACE)
    }

    /**
     * Updates the existing row in place and never inserts. role_gid and group_gid are removed from
     * the values, so the key columns are never rewritten and serve only in the WHERE clause. If no
     * row matches, nothing changes.
     */
    override fun updateRole(role: DbGroupRole) {
        val contentValues = role.toContentValues()
        contentValues.remove("role_gid")
        contentValues.remove("group_gid")
        CoreDatabase.update(
            "group_roles",
            contentValues,
            "group_gid=? AND role_gid=?",
            arrayOf(role.groupId, role.roleId),
        )
    }

    /**
     * Lists subgroups of all groups from SubgroupsTable.View. Rows with a null gid or group_gid
     * are dropped by toSubgroupOverview.
     */
    override fun getAllSubgroupOverviews(): List<DbSubgroupOverview> {
        return CoreDatabase.from(SubgroupsTable.View)
            .select(*subgroupColumns())
            .mapNotNull { row -> toSubgroupOverview(row) }
    }

    override fun getSubgroupOverview(subgroupId: String): DbSubgroupOverview? {
        val v = SubgroupsTable.View
        return CoreDatabase.from(v)
            .select(*subgroupColumns())
            .where(v.gid eq subgroupId)
            .singleOrNull { row -> toSubgroupOverview(row) }
    }

    override fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview> {
        val v = SubgroupsTable.View
        return CoreDatabase.from(v)
            .select(*subgroupColumns())
            .where(v.groupGid eq groupId)
            .mapNotNull { row -> toSubgroupOverview(row) }
    }

    /**
     * The inner join keeps only subgroups linked to the membership. subgroupColumns(s) builds the
     * column array from the aliased view, so the selected columns refer to alias s in the join.
     */
    override fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview> {
        val s = SubgroupsTable.View.aliased("s")
        val r = SubgroupMembershipRelationsTable.aliased("ms")
        return CoreDatabase.from(s)
            .innerJoin(r, s.gid eq r.subgroupGid)
            .select(*subgroupColumns(s))
            .where(r.membershipGid eq membershipId)
            .mapNotNull { row -> toSubgroupOverview(row) }
    }

    /**
     * Returns null, not an empty list, both when the membership is unknown and when no colors
     * match. If the group grants view-all-content, every linked subgroup's color is read from the
     * base table; otherwise only subgroups flagged joined in the view count. Example: a membership
     * in subgroups A and B, where only A is joined, yields two colors in the first case and one in
     * the second.
     */
    override fun getSubgroupColorsByMembershipId(membershipId: String): List<Int>? {
        val db = CoreDatabase
        val groupId = db.from(MembershipsTable)
            .select(MembershipsTable.groupGid)
            .where(MembershipsTable.gid eq membershipId)
            .singleOrNull { row -> row.getString(0) }
        // Without a group there is no permission to check, so the lookup stops here.
        if (groupId == null) return null
        val canViewAllContent = canViewAllContents(groupId)
        return if (canViewAllContent) {
            val s = SubgroupsTable.aliased("s")
            val r = SubgroupMembershipRelationsTable.aliased("sm")
            db.from(s)
                .innerJoin(r, s.gid eq r.subgroupGid)
                .select(s.color)
                .where(r.membershipGid eq membershipId)
                .map { row -> row.getInt(0) }
                .takeIf { it.isNotEmpty() }
        } else {
            // This branch reads the view because it needs the joined column for its filter; the
            // other branch reads SubgroupsTable directly and applies no such filter.
            val s = SubgroupsTable.View.aliased("s")
            val r = SubgroupMembershipRelationsTable.aliased("sm")
            db.from(s)
                .innerJoin(r, s.gid eq r.subgroupGid)
                .select(s.color)
                .where((r.membershipGid eq membershipId) and s.joined)
                .map { row -> row.getInt(0) }
                .takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Reads ids straight from the relation table, without the joined or permission filtering that
     * the color lookups apply.
     */
    override fun getMembershipSubgroupIds(membershipId: String): Set<String> {
        return CoreDatabase.from(SubgroupMembershipRelationsTable)
            .select(SubgroupMembershipRelationsTable.subgroupGid)
            .where(SubgroupMembershipRelationsTable.membershipGid eq membershipId)
            .mapNotNull { row -> row.getString(0) }
            .toSet()
    }

    /**
     * Uses the same permission split as getSubgroupColorsByMembershipId, but reaches subgroups
     * through every membership the profile has in the group. If two memberships are both linked to
     * one subgroup, that subgroup's color appears twice in the list.
     */
    override fun getSubgroupColorsByProfileId(groupId: String, profileId: String): List<Int>? {
        val db = CoreDatabase
        val canViewAllContent = canViewAllContents(groupId)
        return if (canViewAllContent) {
            val s = SubgroupsTable.aliased("s")
            val m = MembershipsTable.aliased("m")
            val r = SubgroupMembershipRelationsTable.aliased("sm")
            db.from(s)
                .innerJoin(r, s.gid eq r.subgroupGid)
                .innerJoin(m, m.gid eq r.membershipGid)
                .select(s.color)
                .where((m.groupGid eq groupId) and (m.profileGid eq profileId))
                .map { row -> row.getInt(0) }
                .takeIf { it.isNotEmpty() }
        } else {
            val s = SubgroupsTable.View.aliased("s")
            val m = MembershipsTable.aliased("m")
            val r = SubgroupMembershipRelationsTable.aliased("sm")
            db.from(s)
                .innerJoin(r, s.gid eq r.subgroupGid)
                .innerJoin(m, m.gid eq r.membershipGid)
                .select(s.color)
                .where(((m.groupGid eq groupId) and (m.profileGid eq profileId)) and s.joined)
                .map { row -> row.getInt(0) }
                .takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Reads the base table, so every subgroup of the group is returned whether joined or not.
     */
    override fun getSubgroupIds(groupId: String): Set<String> {
        return CoreDatabase.from(SubgroupsTable)
            .select(SubgroupsTable.gid)
            .where(SubgroupsTable.groupGid eq groupId)
            .mapNotNull { row -> row.getString(0) }
            .toSet()
    }

    /**
     * Changes only the name column. Returns false when no group row has this id.
     */
    override fun updateGroupName(groupId: String, name: String): Boolean {
        val affected = CoreDatabase
            .update(GroupsTable) {
                set(GroupsTable.name, name)
                where(GroupsTable.gid eq groupId)
            }
        return affected > 0
    }

    /**
     * Counts memberships with the member flag that are linked to the subgroup. The HashSet
     * collapses any membership id the join returns more than once, so the result counts
     * memberships, not relation rows.
     */
    override fun getSubgroupMemberCount(groupId: String, subgroupId: String): Int {
        val m = MembershipsTable.aliased("m")
        val r = SubgroupMembershipRelationsTable.aliased("r")
        val ids = HashSet<String>()
        CoreDatabase.from(m)
            .innerJoin(r, m.gid eq r.membershipGid)
            .select(m.gid)
            .where(((m.groupGid eq groupId) and m.member) and (r.subgroupGid eq subgroupId))
            .forEach { row ->
                row.getString(0)?.let { id -> ids.add(id) }
            }
        return ids.size
    }

    override fun upsertSubgroup(subgroup: DbSubgroup) {
        insertOrReplaceSubgroup(subgroup)
    }

    /**
     * Removes only the subgroups row; relation rows that name this subgroup are not deleted here.
     */
    override fun deleteSubgroup(subgroupId: String): Boolean {
        val affected = CoreDatabase
            .delete(SubgroupsTable) {
                SubgroupsTable.gid eq subgroupId
            }
        return affected > 0
    }

    /**
     * A null or empty subgroupIds means the whole group: every membership with the member flag. A
     * non-empty set returns members linked to any listed subgroup, each counted once via the
     * HashSet. The subgroup ids go into a single IN list without chunking.
     */
    override fun getAllMemberIds(groupId: String, subgroupIds: Set<String>?): Set<String> {
        val ids = HashSet<String>()
        // The safe call yields null for a null set, and comparing with true treats that null like
        // an empty set.
        if (subgroupIds?.isNotEmpty() == true) {
            val m = MembershipsTable.aliased("m")
            val r = SubgroupMembershipRelationsTable.aliased("r")
            CoreDatabase.from(m)
                .innerJoin(r, m.gid eq r.membershipGid)
                .select(m.gid)
                .where(((m.groupGid eq groupId) and m.member) and (r.subgroupGid inList subgroupIds))
                .forEach { row -> row.getString(0)?.let(ids::add) }
        } else {
            CoreDatabase.from(MembershipsTable)
                .select(MembershipsTable.gid)
                .where((MembershipsTable.groupGid eq groupId) and MembershipsTable.member)
                .forEach { row -> row.getString(0)?.let(ids::add) }
        }
        return ids
    }

    /**
     * A relation row with a null subgroup, membership or group id is dropped rather than returned
     * with empty strings.
     */
    override fun getSubgroupMembershipRelations(
        groupId: String,
    ): List<DbSubgroupMembershipRelation> {
        return CoreDatabase.from(SubgroupMembershipRelationsTable)
            .select(
                SubgroupMembershipRelationsTable.subgroupGid,
                SubgroupMembershipRelationsTable.membershipGid,
                SubgroupMembershipRelationsTable.groupGid,
            )
            .where(SubgroupMembershipRelationsTable.groupGid eq groupId)
            .mapNotNull { row ->
                DbSubgroupMembershipRelation(
                    subgroupId = row.getString(0) ?: return@mapNotNull null,
                    membershipId = row.getString(1) ?: return@mapNotNull null,
                    groupId = row.getString(2) ?: return@mapNotNull null,
                )
            }
    }

    /**
     * Returns relation rows for the given memberships across all groups. Each membership id falls
     * into exactly one chunk, so chunking adds no duplicate rows.
     */
    override fun getSubgroupMembershipRelations(
        membershipIds: Set<String>,
    ): List<DbSubgroupMembershipRelation> {
        if (membershipIds.isEmpty()) return emptyList()
        if (membershipIds.size <= 499) {
            return getSubgroupMembershipRelationsInternal(membershipIds)
        }
        return buildList {
            for (chunkedIds in membershipIds.chunked(499)) {
                addAll(getSubgroupMembershipRelationsInternal(chunkedIds))
            }
        }
    }

    // MemberFieldsDef

    override fun getFieldsDef(groupId: String): DbMemberFieldsDef? {
        // Each stored column is turned back into its entity by its converter. A null column or a
        // null converter result falls back to an empty address format, a default
        // DefaultMemberFieldsDef or an empty custom field list, so callers get null only when no
        // row exists.
        return CoreDatabase.from(MemberFieldsDefsTable)
            .select(
                MemberFieldsDefsTable.addressFormat,
                MemberFieldsDefsTable.defaultFields,
                MemberFieldsDefsTable.customFields,
            )
            .where(MemberFieldsDefsTable.groupGid eq groupId)
            .singleOrNull { row ->
                DbMemberFieldsDef(
                    groupId = groupId,
                    addressFormat = AddressFormatConverter.instance.convertDbToEntityField(row.getString(0))
                        ?: emptyList(),
                    defaultFields = DefaultMemberFieldsDefConverter.instance.convertDbToEntityField(
                        row.getString(1),
                    ) ?: DefaultMemberFieldsDef(),
                    customFields = CustomMemberFieldsDefConverter.instance.convertDbToEntityField(
                        row.getString(2),
                    ) ?: emptyList(),
                )
            }
    }

    /**
     * Takes the same REPLACE path that saveGroup uses for the field definitions.
     */
    override fun upsertFieldsDef(fieldsDef: DbMemberFieldsDef) {
        insertOrReplaceFieldsDef(fieldsDef)
    }

    // Memberships

    override fun getMembership(membershipId: String): DbMembership? {
        // toMembership reads by index, so the selected array must be membershipColumns or one that
        // starts with the same 25 columns.
        return CoreDatabase.from(MembershipsTable)
            .select(*membershipColumns)
            .where(MembershipsTable.gid eq membershipId)
            .singleOrNull { row -> toMembership(row) }
    }

    /**
     * The view adds profile columns after the 25 membership columns, which lets
     * toMembershipWithProfile pass the same row to toMembership.
     */
    override fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile? {
        val v = MembershipsTable.View
        return CoreDatabase.from(v)
            .select(*membershipWithProfileColumns)
            .where(v.gid eq membershipId)
            .singleOrNull { row -> toMembershipWithProfile(row) }
    }

    /**
     * Includes rows without the member flag. Rows are dropped only when gid or group_gid is null.
     */
    override fun getMemberships(groupId: String): List<DbMembership> {
        return CoreDatabase.from(MembershipsTable)
            .select(*membershipColumns)
            .where(MembershipsTable.groupGid eq groupId)
            .mapNotNull { row -> toMembership(row) }
    }

    /**
     * The admin column is used as the condition itself. A SQL condition on NULL or 0 is not true,
     * so with the values insertOrReplaceMembership writes (NULL for non-admin, 0 for pending, 1
     * for admin), only confirmed admins pass.
     */
    override fun getMembershipsWithProfiles(
        groupId: String,
        onlyAdmins: Boolean,
    ): List<DbMembershipWithProfile> {
        val view = MembershipsTable.View
        var where = view.groupGid eq groupId
        if (onlyAdmins) {
            where = where and view.admin
        }
        return CoreDatabase.from(view)
            .select(*membershipWithProfileColumns)
            .where(where)
            .mapNotNull { row -> toMembershipWithProfile(row) }
    }

    /**
     * Applies the same admin filter as getMembershipsWithProfiles but selects the shorter
     * joined-profile column list.
     */
    override fun getMembershipsJoinedProfiles(
        groupId: String,
        onlyAdmins: Boolean,
    ): List<DbMembershipJoinedProfile> {
        val view = MembershipsTable.View
        var where = view.groupGid eq groupId
        if (onlyAdmins) {
            where = where and view.admin
        }
        return CoreDatabase.from(view)
            .select(*membershipJoinedProfileColumns)
            .where(where)
            .mapNotNull { row -> toMembershipJoinedProfile(row) }
    }

    /**
     * A profile can hold more than one membership in a group. Descending admin order puts
     * confirmed admins (1) before pending ones (0), and SQLite sorts NULL last when descending, so
     * limit(1) prefers the most privileged membership.
     */
    override fun getMembershipByProfileId(groupId: String, profileId: String): DbMembership? {
        val t = MembershipsTable
        return CoreDatabase.from(t)
            .select(*membershipColumns)
            .where((t.groupGid eq groupId) and (t.profileGid eq profileId))
            .orderBy(t.admin.desc())
            .limit(1)
            .singleOrNull { row -> toMembership(row) }
    }

    /**
     * Returns one membership per profile id. Rows arrive in ascending admin order, which in SQLite
     * is NULL, then 0, then 1, and a later row overwrites an earlier one in the map. For a profile
     * with a plain and an admin membership, the admin one is kept, the same choice
     * getMembershipByProfileId makes. Memberships with a null profileId are skipped.
     */
    override fun getMembershipsByProfileIds(
        groupId: String,
        profileIds: Set<String>,
    ): Map<String, DbMembership> {
        if (profileIds.isEmpty()) return emptyMap()
        val results = LinkedHashMap<String, DbMembership>()
        if (profileIds.size <= 499) {
            getMembershipsByProfileIdsInternal(groupId, profileIds).forEach { membership ->
                membership.profileId?.let { profileId -> results[profileId] = membership }
            }
        } else {
            // Each profile id lies in one chunk only, so all memberships of that profile arrive in
            // a single ascending run and the overwrite order still holds.
            profileIds.chunked(499).forEach { chunkedProfileIds ->
                getMembershipsByProfileIdsInternal(groupId, chunkedProfileIds).forEach { membership ->
                    membership.profileId?.let { profileId -> results[profileId] = membership }
                }
            }
        }
        return results
    }

    /**
     * A null imageUrl writes NULL into the column. Returns false when no membership has this id.
     */
    override fun updateMembershipImage(membershipId: String, imageUrl: String?): Boolean {
        val affected = CoreDatabase
            .update(MembershipsTable) {
                set(MembershipsTable.imageUrl, imageUrl)
                where(MembershipsTable.gid eq membershipId)
            }
        return affected > 0
    }

    /**
     * Rows with a null membership, role or group id are dropped; the self and pending flags are
     * read as booleans.
     */
    override fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation> {
        return CoreDatabase.from(MembershipRoleRelationsTable)
            .select(
                MembershipRoleRelationsTable.membershipGid,
                MembershipRoleRelationsTable.roleGid,
                MembershipRoleRelationsTable.groupGid,
                MembershipRoleRelationsTable.self,
                MembershipRoleRelationsTable.pending,
            )
            .where(MembershipRoleRelationsTable.groupGid eq groupId)
            .mapNotNull { row ->
                DbMembershipRoleRelation(
                    membershipId = row.getString(0) ?: return@mapNotNull null,
                    roleId = row.getString(1) ?: return@mapNotNull null,
                    groupId = row.getString(2) ?: return@mapNotNull null,
                    isSelf = row.getBoolean(3),
                    isPending = row.getBoolean(4),
                )
            }
    }

    /**
     * The join matches on role id alone. roleColumns(r) builds the columns from alias r, so toRole
     * reads them at the same positions as in getRoles.
     */
    override fun getMembershipRoles(membershipId: String): List<DbGroupRole> {
        val r = GroupRolesTable.aliased("r")
        val mr = MembershipRoleRelationsTable.aliased("mr")
        return CoreDatabase.from(r)
            .innerJoin(mr, r.roleGid eq mr.roleGid)
            .select(*roleColumns(r))
            .where(mr.membershipGid eq membershipId)
            .mapNotNull { row -> toRole(row) }
    }

    /**
     * The group id stored on the link is what deleteSubgroupMembershipRelations filters on during
     * saveGroup. With REPLACE, a row that conflicts on a unique key is replaced instead of the
     * insert failing.
     */
    override fun upsertSubgroupMembershipRelation(relation: DbSubgroupMembershipRelation) {
        val values = ContentValues()
        values.put("subgroup_gid", relation.subgroupId)
        values.put("membership_gid", relation.membershipId)
        values.put("group_gid", relation.groupId)
        CoreDatabase.insert(
            "subgroup_membership_relations",
            values,
            ConflictAlgorithm.REPLACE,
        )
    }

    /**
     * Both the membership id and the guardian id must match.
     */
    override fun getGuardian(membershipId: String, guardianId: String): DbGuardian? {
        return CoreDatabase.from(GuardiansTable)
            .select(*guardianColumns)
            .where((GuardiansTable.membershipGid eq membershipId) and (GuardiansTable.gid eq guardianId))
            .singleOrNull { row -> toGuardian(row) }
    }

    /**
     * Several guardian rows in a group may share an email. limit(1) applies no ordering, so it
     * returns whichever matching row the database yields first.
     */
    override fun getGuardianByEmail(groupId: String, email: String): DbGuardian? {
        val t = GuardiansTable
        return CoreDatabase.from(t)
            .select(*guardianColumns)
            .where((t.groupGid eq groupId) and (t.email eq email))
            .limit(1)
            .singleOrNull { row -> toGuardian(row) }
    }

    /**
     * Follows the same first-match rule as getGuardianByEmail, keyed on phone_number.
     */
    override fun getGuardianByPhone(groupId: String, phone: String): DbGuardian? {
        val t = GuardiansTable
        return CoreDatabase.from(t)
            .select(*guardianColumns)
            .where((t.groupGid eq groupId) and (t.phoneNumber eq phone))
            .limit(1)
            .singleOrNull { row -> toGuardian(row) }
    }

    /**
     * Follows the same first-match rule, keyed on the guardian's own profile_gid.
     */
    override fun getGuardianByProfileId(groupId: String, profileId: String): DbGuardian? {
        val t = GuardiansTable
        return CoreDatabase.from(t)
            .select(*guardianColumns)
            .where((t.groupGid eq groupId) and (t.profileGid eq profileId))
            .limit(1)
            .singleOrNull { row -> toGuardian(row) }
    }

    override fun getGuardians(groupId: String): List<DbGuardian> {
        return CoreDatabase.from(GuardiansTable)
            .select(*guardianColumns)
            .where(GuardiansTable.groupGid eq groupId)
            .mapNotNull { row -> toGuardian(row) }
    }

    /**
     * Guardians matching any of the emails. Chunking never duplicates a row, because each email
     * sits in one chunk, but a guardian row is returned once per query it matches.
     */
    override fun getGuardiansByEmails(groupId: String, emails: Set<String>): List<DbGuardian> {
        if (emails.isEmpty()) return emptyList()
        if (emails.size <= 499) {
            return getGuardiansByEmailsInternal(groupId, emails)
        }
        return buildList {
            for (chunkedEmails in emails.chunked(499)) {
                addAll(getGuardiansByEmailsInternal(groupId, chunkedEmails))
            }
        }
    }

    /**
     * Applies the same chunking as getGuardiansByEmails to phone numbers.
     */
    override fun getGuardiansByPhones(groupId: String, phones: Set<String>): List<DbGuardian> {
        if (phones.isEmpty()) return emptyList()
        if (phones.size <= 499) {
            return getGuardiansByPhonesInternal(groupId, phones)
        }
        return buildList {
            for (chunkedPhones in phones.chunked(499)) {
                addAll(getGuardiansByPhonesInternal(groupId, chunkedPhones))
            }
        }
    }

    /**
     * Counts guardian rows, not people. A guardian row counts when the membership it belongs to
     * has a profile id in profileIds; the filter runs in Kotlin after reading every guardian of
     * the group. A listed member with two guardians adds 2, and an empty profileIds set gives 0.
     */
    override fun getGuardiansCount(groupId: String, profileIds: Set<String>): Int {
        val g = GuardiansTable.aliased("g")
        val m = MembershipsTable.aliased("m")
        var count = 0
        CoreDatabase.from(g)
            .innerJoin(m, g.membershipGid eq m.gid)
            .select(g.id, m.profileGid)
            .where((m.groupGid eq groupId) and m.profileGid.isNotNull())
            .forEach { row ->
                val memberProfileId = row.getString(1)
                if (memberProfileId in profileIds) {
                    count++
                }
            }
        return count
    }

    /**
     * Reads the guardian view with the same column array used by getGuardiansWithProfiles.
     */
    override fun getGuardiansJoinedProfiles(groupId: String): List<DbGuardianJoinedProfile> {
        val view = GuardiansTable.View
        return CoreDatabase.from(view)
            .select(*guardianJoinedProfileColumns)
            .where(view.groupGid eq groupId)
            .mapNotNull { row -> toGuardianJoinedProfile(row) }
    }

    /**
     * Returns guardians with profile data for the listed memberships, split into chunks of 499.
     */
    override fun getGuardiansJoinedProfiles(membershipIds: Set<String>):
        List<DbGuardianJoinedProfile> {
        if (membershipIds.isEmpty()) return emptyList()
        if (membershipIds.size <= 499) {
            return getGuardiansJoinedProfilesInternal(membershipIds)
        }
        return buildList {
            for (chunkedIds in membershipIds.chunked(499)) {
                addAll(getGuardiansJoinedProfilesInternal(chunkedIds))
            }
        }
    }

    /**
     * toGuardianWithProfile keeps rows whose membership or profile id is null, storing an empty
     * string, whereas toGuardian would drop them.
     */
    override fun getGuardiansWithProfiles(groupId: String): List<DbGuardianWithProfile> {
        val v = GuardiansTable.View
        return CoreDatabase.from(v)
            .select(*guardianWithProfileColumns)
            .where(v.groupGid eq groupId)
            .mapNotNull { row -> toGuardianWithProfile(row) }
    }

    /**
     * Uses toGuardian, so a guardian row with a null group or membership id is dropped.
     */
    override fun getMembershipGuardians(membershipId: String): List<DbGuardian> {
        return CoreDatabase.from(GuardiansTable)
            .select(*guardianColumns)
            .where(GuardiansTable.membershipGid eq membershipId)
            .mapNotNull { row -> toGuardian(row) }
    }

    override fun getMembershipGuardianWithProfiles(membershipId: String): List<DbGuardianWithProfile> {
        val v = GuardiansTable.View
        return CoreDatabase.from(v)
            .select(*guardianWithProfileColumns)
            .where(v.membershipGid eq membershipId)
            .mapNotNull { row -> toGuardianWithProfile(row) }
    }

    /**
     * Removes only the membership row. Its guardians and relation rows are not deleted by this
     * call.
     */
    override fun deleteMembership(membershipId: String): Boolean {
        val affected = CoreDatabase
            .delete(MembershipsTable) {
                MembershipsTable.gid eq membershipId
            }
        return affected > 0
    }

    /**
     * toMembershipRequest never returns null, so a row is always mapped, with empty strings for
     * missing ids.
     */
    override fun getMembershipRequest(requestId: String): DbMembershipRequest? {
        return CoreDatabase.from(MembershipRequestsTable)
            .select(*membershipRequestColumns)
            .where(MembershipRequestsTable.gid eq requestId)
            .singleOrNull { row -> toMembershipRequest(row) }
    }

    /**
     * mapNotNull keeps every row here, because toMembershipRequest never yields null.
     */
    override fun getMembershipRequests(groupId: String): List<DbMembershipRequest> {
        return CoreDatabase.from(MembershipRequestsTable)
            .select(*membershipRequestColumns)
            .where(MembershipRequestsTable.groupGid eq groupId)
            .mapNotNull { row -> toMembershipRequest(row) }
    }

    override fun deleteMembershipRequest(requestId: String): Boolean {
        val affected = CoreDatabase
            .delete(MembershipRequestsTable) {
                MembershipRequestsTable.gid eq requestId
            }
        return affected > 0
    }

    /**
     * Maps each membership id to the colors of its linked subgroups, one entry per relation row,
     * in query order. Ids with no subgroup are absent rather than mapped to an empty list.
     * Example: links (m1,A),(m1,B),(m2,A) give {m1=[colorA, colorB], m2=[colorA]}. No joined or
     * permission filter applies.
     */
    override fun getMembershipsColors(membershipIds: Collection<String>): Map<String, List<Int>> {
        if (membershipIds.isEmpty()) return emptyMap()
        val colors = if (membershipIds.size <= 499) {
            getMembershipsColorsInternal(membershipIds)
        } else {
            buildList {
                for (chunkedIds in membershipIds.chunked(499)) {
                    addAll(getMembershipsColorsInternal(chunkedIds))
                }
            }
        }
        return colors.groupBy({ it.membershipId }, { it.color })
    }

    /**
     * Returns null when the row is absent or its gid or group_gid is null.
     */
    override fun getMembershipJoinedProfile(membershipId: String): DbMembershipJoinedProfile? {
        val v = MembershipsTable.View
        return CoreDatabase.from(v)
            .select(*membershipJoinedProfileColumns)
            .where(v.gid eq membershipId)
            .singleOrNull { row -> toMembershipJoinedProfile(row) }
    }

    /**
     * Keyed by membership id. Each id lies in one chunk, so the chunked path never overwrites an
     * entry written by an earlier chunk.
     */
    override fun getMembershipsJoinedProfiles(membershipIds: Set<String>):
        Map<String, DbMembershipJoinedProfile> {
        if (membershipIds.isEmpty()) return emptyMap()
        if (membershipIds.size <= 499) {
            return getMembershipJoinedProfilesInternal(membershipIds).associateBy { it.membershipId }
        }
        return buildMap {
            for (chunkedIds in membershipIds.chunked(499)) {
                for (profile in getMembershipJoinedProfilesInternal(chunkedIds)) {
                    put(profile.membershipId, profile)
                }
            }
        }
    }

    /**
     * Collects the profile ids of every membership in the group plus those of guardians attached
     * to these memberships. The guardian query filters on the membership's group, not the
     * guardian's own group_gid. The shared set keeps a person who is both member and guardian only
     * once.
     */
    override fun getAllProfileIds(groupId: String): Set<String> {
        val g = GuardiansTable.aliased("g")
        val m = MembershipsTable.aliased("m")
        val profileIds = HashSet<String>()
        CoreDatabase.from(m)
            .select(m.profileGid)
            .where((m.groupGid eq groupId) and m.profileGid.isNotNull())
            .forEach { it.getString(0)?.let(profileIds::add) }
        CoreDatabase.from(g)
            .innerJoin(m, g.membershipGid eq m.gid)
            .select(g.profileGid)
            .where((m.groupGid eq groupId) and g.profileGid.isNotNull())
            .forEach { it.getString(0)?.let(profileIds::add) }
        return profileIds
    }

    /**
     * Pairs with markMembersProcessed: it returns members whose need_process flag is set, and that
     * method clears the flag per id.
     */
    override fun getProcessingNeededMemberIds(groupId: String): Set<String> {
        return CoreDatabase.from(MembershipsTable)
            .select(MembershipsTable.gid)
            .where(
                ((MembershipsTable.groupGid eq groupId) and MembershipsTable.member) and
                    MembershipsTable.needsProcessing,
            )
            .mapNotNull { row -> row.getString(0) }
            .toSet()
    }

    /**
     * Issues one UPDATE per id. An id with no row changes nothing, and an empty set issues no
     * statements.
     */
    override fun markMembersProcessed(memberIds: Set<String>) {
        memberIds.forEach { memberId ->
            CoreDatabase
                .update(MembershipsTable) {
                    set(MembershipsTable.needsProcessing, false)
                    where(MembershipsTable.gid eq memberId)
                }
        }
    }

    /**
     * Removes only the group row; child tables keyed by this group id are cleared only by
     * saveGroup's delete steps.
     */
    override fun deleteGroup(groupId: String): Boolean {
        val affected = CoreDatabase
            .delete(GroupsTable) {
                GroupsTable.gid eq groupId
            }
        return affected > 0
    }

    /**
     * Replaces everything stored for the group with the snapshot. Because all deletes run before
     * the inserts, anything the snapshot lacks, such as a removed role or guardian, is gone
     * afterwards.
     */
    override fun saveGroup(relations: DbGroupWithRelations) {
        val groupId = relations.id
        // Link rows and guardians go first, since they name memberships, subgroups or roles. No
        // step removes a target while a link row still points at it.
        deleteMembershipRoleRelations(groupId)
        deleteSubgroupMembershipRelations(groupId)
        deleteGuardians(groupId)
        deleteMemberships(groupId)
        deleteSubgroups(groupId)
        deleteRoles(groupId)
        deleteMembershipRequests(groupId)
        deletePayoutAccounts(groupId)
        // The group row is replaced rather than deleted and is written before any child row, so
        // children always find their group present.
        insertOrReplaceGroup(relations.group)
        insertOrReplaceFieldsDef(relations.fieldsDef)
        insertOrReplaceMembershipRequests(relations.membershipRequests)
        insertOrReplaceMemberships(relations.memberships)
        insertOrReplaceGuardians(relations.guardians)
        insertOrReplaceSubgroups(relations.subgroups)
        insertOrReplaceRoles(relations.roles)
        // Links are inserted after the memberships, roles and subgroups they name.
        insertOrReplaceMembershipRoleRelations(relations.membershipRoleRelations)
        insertOrReplaceSubgroupMembershipRelations(relations.subgroupMembershipRelations)
        insertOrReplacePayoutAccounts(relations.payoutAccounts)
    }

    /**
     * Writes only the group row, leaving memberships, roles, subgroups and other child rows as
     * they are.
     */
    override fun saveGroup(group: DbGroup) {
        insertOrReplaceGroup(group)
    }

    /**
     * Scoped to one membership: its row is replaced, then guardians, role links and subgroup links
     * are each cleared for that membership id and rewritten from the snapshot. Other memberships
     * in the group are untouched, and an empty child list in the snapshot leaves this membership
     * with none of that kind.
     */
    override fun saveMembership(relations: DbMembershipWithRelations) {
        insertOrReplaceMembership(relations.membership)
        CoreDatabase.delete(GuardiansTable) { GuardiansTable.membershipGid eq relations.id }
        insertOrReplaceGuardians(relations.guardians)
        CoreDatabase.delete(MembershipRoleRelationsTable) {
            MembershipRoleRelationsTable.membershipGid eq relations.id
        }
        insertOrReplaceMembershipRoleRelations(relations.membershipRoleRelations)
        CoreDatabase.delete(SubgroupMembershipRelationsTable) {
            SubgroupMembershipRelationsTable.membershipGid eq relations.id
        }
        insertOrReplaceSubgroupMembershipRelations(
            relations.subgroupMembershipRelations,
        )
    }

    /**
     * Delegates to the DAO, which is the only storage path for payout accounts.
     */
    override fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount> {
        return payoutAccountDao.getForGroup(groupId)
    }

    /**
     * Resolves profile ids of memberships whose role grants MANAGE_FUNDRAISERS. It loads the Group
     * entity through DaoManager, gathers matching role ids, then linked membership ids, then their
     * profile ids. Memberships without a profile yield an empty string, which the filter drops. A
     * null, empty or unknown group id gives an empty set.
     */
    override fun getFrcManagerProfileIds(groupId: String?): Set<String> {
        if (groupId.isNullOrEmpty()) return emptySet()
        val group = DaoManager.groupDao.get(groupId, 96) ?: return emptySet()
        val memberIds = getHasManageFrcMemberIds(group)
        return memberIds
            .map { membershipId -> getMembershipIdByProfileId(membershipId, groupId) }
            .filter { profileId -> profileId.isNotEmpty() }
            .toSet()
    }

    /**
     * A group is dirty while a dirty_entities row of type GROUP with its id exists; markAsDirty
     * adds that row and clearDirtyMark removes it.
     */
    override fun isGroupDirty(groupId: String): Boolean {
        return CoreDatabase
            .from(DirtyEntitiesTable)
            .count {
                (DirtyEntitiesTable.type eq DirtyEntityType.GROUP) and (DirtyEntitiesTable.gid eq groupId)
            } > 0
    }

    /**
     * No ordering is applied, so when more than limit groups are dirty, the database decides which
     * ids come back.
     */
    override fun getDirtyGroupIds(limit: Int): Set<String> {
        return CoreDatabase.from(DirtyEntitiesTable)
            .select(DirtyEntitiesTable.gid)
            .where(DirtyEntitiesTable.type eq DirtyEntityType.GROUP)
            .limit(limit)
            .mapNotNull { row -> row.getString(0) }
            .toSet()
    }

    /**
     * Deletes only the GROUP-typed mark, so a dirty row of another type with the same id stays.
     */
    override fun clearDirtyMark(groupId: String) {
        CoreDatabase
            .delete(DirtyEntitiesTable) {
                (DirtyEntitiesTable.type eq DirtyEntityType.GROUP) and (DirtyEntitiesTable.gid eq groupId)
            }
    }

    /**
     * With IGNORE, an insert that conflicts with an existing key is skipped instead of failing.
     * Marking an already-dirty group again therefore leaves one row, which one clearDirtyMark
     * removes.
     */
    override fun markAsDirty(groupId: String) {
        CoreDatabase
            .insert(DirtyEntitiesTable, ConflictAlgorithm.IGNORE) {
                set(DirtyEntitiesTable.type, DirtyEntityType.GROUP)
                set(DirtyEntitiesTable.gid, groupId)
            }
    }

    /**
     * Runs one insert per id, with the same IGNORE rule for ids already marked.
     */
    override fun markAsDirty(groupIds: Set<String>) {
        for (groupId in groupIds) {
            markAsDirty(groupId)
        }
    }

    /**
     * A missing summary row and a null result both count as no permission, so the color lookups
     * fall back to joined subgroups only.
     */
    private fun canViewAllContents(groupId: String): Boolean {
        val v = GroupSummariesView
        return CoreDatabase.from(v)
            .select(v.permissionViewAllContent)
            .where(v.gid eq groupId)
            .singleOrNull { row -> row.getBoolean(0) }
            ?: false
    }

    private fun deleteGuardians(groupId: String) {
        CoreDatabase.delete(GuardiansTable) { GuardiansTable.groupGid eq groupId }
    }

    private fun deleteMembershipRequests(groupId: String) {
        CoreDatabase.delete(MembershipRequestsTable) { MembershipRequestsTable.groupGid eq groupId }
    }

    private fun deleteMembershipRoleRelations(groupId: String) {
        CoreDatabase.delete(MembershipRoleRelationsTable) { MembershipRoleRelationsTable.groupGid eq groupId }
    }

    private fun deleteMemberships(groupId: String) {
        CoreDatabase.delete(MembershipsTable) { MembershipsTable.groupGid eq groupId }
    }

    private fun deletePayoutAccounts(groupId: String) {
        payoutAccountDao.deleteForGroup(groupId)
    }

    private fun deleteRoles(groupId: String) {
        CoreDatabase.delete(GroupRolesTable) { GroupRolesTable.groupGid eq groupId }
    }

    private fun deleteSubgroupMembershipRelations(groupId: String) {
        CoreDatabase.delete(SubgroupMembershipRelationsTable) {
            SubgroupMembershipRelationsTable.groupGid eq groupId
        }
    }

    /**
     * Returns the number of deleted rows, which saveGroup does not use.
     */
    private fun deleteSubgroups(groupId: String): Int {
        return CoreDatabase.delete(SubgroupsTable) { SubgroupsTable.groupGid eq groupId }
    }

    /**
     * Rows with a null id or name are dropped, so getGroupNameMap never maps an id to null.
     */
    private fun getGroupNamesInternal(groupIds: Collection<String>): List<Pair<String, String>> {
        return CoreDatabase.from(GroupsTable)
            .select(GroupsTable.gid, GroupsTable.name)
            .where(GroupsTable.gid inList groupIds)
            .mapNotNull { row ->
                val id = row.getString(0) ?: return@mapNotNull null
                val name = row.getString(1) ?: return@mapNotNull null
                id to name
            }
    }

    /**
     * Called with at most 499 emails by getGuardiansByEmails; it does no chunking of its own.
     */
    private fun getGuardiansByEmailsInternal(groupId: String, emails: Collection<String>): List<DbGuardian> {
        return CoreDatabase.from(GuardiansTable)
            .select(*guardianColumns)
            .where((GuardiansTable.groupGid eq groupId) and (GuardiansTable.email inList emails))
            .mapNotNull { row -> toGuardian(row) }
    }

    /**
     * Called with at most 499 phone numbers by getGuardiansByPhones.
     */
    private fun getGuardiansByPhonesInternal(groupId: String, phones: Collection<String>): List<DbGuardian> {
        return CoreDatabase.from(GuardiansTable)
            .select(*guardianColumns)
            .where((GuardiansTable.groupGid eq groupId) and (GuardiansTable.phoneNumber inList phones))
            .mapNotNull { row -> toGuardian(row) }
    }

    /**
     * Selects guardianJoinedProfileColumns so that toGuardianJoinedProfile reads the positions it
     * expects.
     */
    private fun getGuardiansJoinedProfilesInternal(
        membershipIds: Collection<String>,
    ): List<DbGuardianJoinedProfile> {
        val view = GuardiansTable.View
        return CoreDatabase.from(view)
            .select(*guardianJoinedProfileColumns)
            .where(view.membershipGid inList membershipIds)
            .mapNotNull { row -> toGuardianJoinedProfile(row) }
    }

    /**
     * Called per chunk by getMembershipsJoinedProfiles.
     */
    private fun getMembershipJoinedProfilesInternal(
        membershipIds: Collection<String>,
    ): List<DbMembershipJoinedProfile> {
        val view = MembershipsTable.View
        return CoreDatabase.from(view)
            .select(*membershipJoinedProfileColumns)
            .where(view.gid inList membershipIds)
            .mapNotNull { row -> toMembershipJoinedProfile(row) }
    }

    /**
     * The ascending admin order is what lets getMembershipsByProfileIds keep the admin membership,
     * because later rows overwrite earlier ones in its map.
     */
    private fun getMembershipsByProfileIdsInternal(
        groupId: String,
        profileIds: Collection<String>,
    ): List<DbMembership> {
        val t = MembershipsTable
        return CoreDatabase.from(t)
            .select(*membershipColumns)
            .where((t.groupGid eq groupId) and (t.profileGid inList profileIds))
            .orderBy(t.admin.asc())
            .mapNotNull { row -> toMembership(row) }
    }

    /**
     * The inner join drops relation rows whose subgroup row is missing, so only existing subgroups
     * contribute a color. Rows with a null membership id are skipped.
     */
    private fun getMembershipsColorsInternal(membershipIds: Collection<String>): List<DbMembershipIdAndColor> {
        val r = SubgroupMembershipRelationsTable.aliased("r")
        val s = SubgroupsTable.aliased("s")
        return CoreDatabase.from(r)
            .innerJoin(s, r.subgroupGid eq s.gid)
            .select(r.membershipGid, s.color)
            .where(r.membershipGid inList membershipIds)
            .mapNotNull { row ->
                DbMembershipIdAndColor(
                    membershipId = row.getString(0) ?: return@mapNotNull null,
                    color = row.getInt(1),
                )
            }
    }

    /**
     * Called with at most 499 membership ids by getSubgroupMembershipRelations.
     */
    private fun getSubgroupMembershipRelationsInternal(
        membershipIds: Collection<String>,
    ): List<DbSubgroupMembershipRelation> {
        return CoreDatabase.from(SubgroupMembershipRelationsTable)
            .select(
                SubgroupMembershipRelationsTable.subgroupGid,
                SubgroupMembershipRelationsTable.membershipGid,
                SubgroupMembershipRelationsTable.groupGid,
            )
            .where(SubgroupMembershipRelationsTable.membershipGid inList membershipIds)
            .mapNotNull { row ->
                DbSubgroupMembershipRelation(
                    subgroupId = row.getString(0) ?: return@mapNotNull null,
                    membershipId = row.getString(1) ?: return@mapNotNull null,
                    groupId = row.getString(2) ?: return@mapNotNull null,
                )
            }
    }

    /**
     * Keys are literal member_fields_defs column names. Each value goes through the converter that
     * getFieldsDef uses to read it back, so the two sides must change together.
     */
    private fun insertOrReplaceFieldsDef(fieldsDef: DbMemberFieldsDef) {
        val values = ContentValues()
        values.put("group_gid", fieldsDef.groupId)
        values.put(
            "address_format",
            AddressFormatConverter.instance.convertEntityToDbField(fieldsDef.addressFormat),
        )
        values.put(
            "default_fields",
            DefaultMemberFieldsDefConverter.instance.convertEntityToDbField(fieldsDef.defaultFields),
        )
        values.put(
            "custom_fields",
            CustomMemberFieldsDefConverter.instance.convertEntityToDbField(fieldsDef.customFields),
        )
        CoreDatabase.insert("member_fields_defs", values, ConflictAlgorithm.REPLACE)
    }

    /**
     * Enum fields are stored by name and read back with valueOf in toGroupOverview, which throws
     * for a name that is not a constant, so renaming a constant affects rows already stored.
     * share_contact_info is also written by updateMyContactInfoShared, and this replace sets it
     * from the snapshot.
     */
    private fun insertOrReplaceGroup(group: DbGroup) {
        val values = ContentValues()
        values.put("gid", group.id)
        values.put("type", group.type.name)
        values.put("organization_type", group.organizationType.name)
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
        CoreDatabase.insert("groups", values, ConflictAlgorithm.REPLACE)
    }

    /**
     * Keys match the guardians columns that guardianColumns selects and toGuardian reads back.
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
        values.put("self", guardian.isSelf)
        values.put("ci_visible", guardian.isContactInfoVisible)
        CoreDatabase.insert("guardians", values, ConflictAlgorithm.REPLACE)
    }

    /**
     * Writes one REPLACE per guardian; an empty list writes nothing.
     */
    private fun insertOrReplaceGuardians(guardians: List<DbGuardian>) {
        for (guardian in guardians) {
            insertOrReplaceGuardian(guardian)
        }
    }

    /**
     * Round trip with toMembership: gender is stored as its serial name and read with
     * Gender.parse, and address and custom fields use the same converters on both sides.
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
        values.put("gender", membership.gender?.getSerialName())
        values.put("address", AddressConverter.instance.convertEntityToDbField(membership.address))
        values.put(
            "fields",
            CustomMemberFieldsConverter.instance.convertEntityToDbField(membership.customFields),
        )
        values.put("self", membership.isSelf)
        values.put("behalf_by_me", membership.isBehalf)
        values.put("child", membership.isChild)
        values.put("member", membership.isMember)
        // "admin" is NULL for non-admins and false while the admin role is pending.
        if (membership.isAdmin) {
            // Example: isAdmin=true with isAdminPending=true stores 0, which toMembership reads as
            // admin and pending. isAdmin=false stores NULL whatever isAdminPending holds, so
            // pending reads back false.
            values.put("admin", !membership.isAdminPending)
        } else {
            values.putNull("admin")
        }
        values.put("pending", membership.isPending)
        values.put("ci_visible", membership.isContactInfoVisible)
        values.put("verified_dob", membership.isDobVerified)
        values.put("need_process", membership.isProcessingNeeded)
        values.put("has_club_membership_card", membership.hasClubMembershipCard)
        CoreDatabase.insert("memberships", values, ConflictAlgorithm.REPLACE)
    }

    /**
     * profile and guardians are stored as JSON text via the shared JSON instance and decoded by
     * toMembershipRequest. A null guardians list is stored as NULL and read back as an empty list.
     */
    private fun insertOrReplaceMembershipRequest(request: DbMembershipRequest) {
        val values = ContentValues()
        values.put("gid", request.id)
        values.put("group_gid", request.groupId)
        values.put("membership_gid", request.membershipId)
        values.put("date_of_birth", request.dateOfBirth)
        values.put("country", request.country)
        values.put("nationality", request.nationality)
        values.put("gender", request.gender?.getSerialName())
        values.put("address", AddressConverter.instance.convertEntityToDbField(request.address))
        values.put(
            "fields",
            CustomMemberFieldsConverter.instance.convertEntityToDbField(request.customFields),
        )
        values.put("profile", request.profile?.run { JSON.encodeToString(this) })
        values.put("guardians", request.guardians?.run { JSON.encodeToString(this) })
        CoreDatabase.insert("membership_requests", values, ConflictAlgorithm.REPLACE)
    }

    private fun insertOrReplaceMembershipRequests(requests: List<DbMembershipRequest>) {
        for (request in requests) {
            insertOrReplaceMembershipRequest(request)
        }
    }

    /**
     * Keys match the columns getMembershipRoleRelations selects; the stored group id is what
     * saveGroup's delete step filters on.
     */
    private fun insertOrReplaceMembershipRoleRelation(relation: DbMembershipRoleRelation) {
        val values = ContentValues()
        values.put("membership_gid", relation.membershipId)
        values.put("role_gid", relation.roleId)
        values.put("group_gid", relation.groupId)
        values.put("self", relation.isSelf)
        values.put("pending", relation.isPending)
        CoreDatabase.insert("membership_role_relations", values, ConflictAlgorithm.REPLACE)
    }

    private fun insertOrReplaceMembershipRoleRelations(relations: List<DbMembershipRoleRelation>) {
        for (relation in relations) {
            insertOrReplaceMembershipRoleRelation(relation)
        }
    }

    private fun insertOrReplaceMemberships(memberships: List<DbMembership>) {
        for (membership in memberships) {
            insertOrReplaceMembership(membership)
        }
    }

    /**
     * Hands the whole list to the DAO in one call, unlike the per-row loops used for the other
     * tables.
     */
    private fun insertOrReplacePayoutAccounts(accounts: List<DbGroupPayoutAccount>) {
        payoutAccountDao.upsert(accounts)
    }

    /**
     * Reuses upsertRole, so roles saved by saveGroup get the same REPLACE behaviour and the same
     * column mapping.
     */
    private fun insertOrReplaceRoles(roles: List<DbGroupRole>) {
        for (role in roles) {
            upsertRole(role)
        }
    }

    /**
     * Keys match the columns selected by subgroupColumns, apart from joined, which this insert
     * does not write.
     */
    private fun insertOrReplaceSubgroup(subgroup: DbSubgroup) {
        val values = ContentValues()
        values.put("gid", subgroup.id)
        values.put("group_gid", subgroup.groupId)
        values.put("name", subgroup.name)
        values.put("image_url", subgroup.imageUrl)
        values.put("color", subgroup.color)
        CoreDatabase.insert("subgroups", values, ConflictAlgorithm.REPLACE)
    }

    private fun insertOrReplaceSubgroupMembershipRelations(relations: List<DbSubgroupMembershipRelation>) {
        for (relation in relations) {
            upsertSubgroupMembershipRelation(relation)
        }
    }

    private fun insertOrReplaceSubgroups(subgroups: List<DbSubgroup>) {
        for (subgroup in subgroups) {
            insertOrReplaceSubgroup(subgroup)
        }
    }

    // Despite its name, this looks up the profile id of the given membership ("" if it has none).
    private fun getMembershipIdByProfileId(id: String, groupId: String): String {
        // Filters on both membership id and group id. A null profile_gid becomes an empty string,
        // which getFrcManagerProfileIds then drops.
        return CoreDatabase.from(MembershipsTable)
            .select(MembershipsTable.profileGid)
            .where((MembershipsTable.gid eq id) and (MembershipsTable.groupGid eq groupId))
            .single { row -> row.getString(0) ?: "" }
    }

    /**
     * Returns membership ids from relations that point at a role in getManageFrcRoleIdSet. A group
     * with no relation list gives an empty set through orEmpty.
     */
    private fun getHasManageFrcMemberIds(group: Group): Set<String> {
        val manageFrcRoleIds = getManageFrcRoleIdSet(group)
        return group.membershipRoleRelations?.asSequence()
            ?.filter { it.roleGid in manageFrcRoleIds }
            ?.map { it.membershipGid }
            ?.toSet()
            .orEmpty()
    }

    /**
     * Checks each role of the Group entity with hasPermission; duplicate role ids collapse in the
     * set.
     */
    private fun getManageFrcRoleIdSet(group: Group): Set<String> {
        val permission = GroupPermission.MANAGE_FUNDRAISERS
        return group.roles.asSequence()
            .filter { role ->
                role.hasPermission(permission)
            }
            .map { role -> role.roleGid }
            .toSet()
    }

    /**
     * Column arrays and row mappers live here. Each mapper reads by index, so index i in a mapper
     * must be element i of the array its caller selects.
     */
    companion object {
        /**
         * toGroupOverview consumes these columns in exactly this order with a running counter, so
         * any column must be added at the same position in both places.
         */
        private val summaryColumns: Array<ColumnDeclaring<*>> = GroupSummariesView.let { view ->
            arrayOf(
                view.gid,
                view.type,
                view.name,
                view.description,
                view.welcomeMsg,
                view.imageUrl,
                view.activity,
                view.signupUrl,
                view.signupCode,
                view.countryCode,
                view.contactPersonGid,
                view.clubGid,
                view.clubName,
                view.clubLogo,
                view.chatAgeLimit,
                view.createdTimestamp,
                view.primaryContact,
                view.eventVisibility,
                view.clientOutOfDate,
                view.allowSmsNag,
                view.bonusEnabled,
                view.contactInfoHidden,
                view.shareContactInfo,
                view.allowPrivatePayoutAccounts,
                view.adminCanAddMember,
                view.member,
                view.admin,
                view.guardian,
                view.child,
                view.allMembersCount,
                view.allAdminsCount,
                view.pendingMembersCount,
                view.pendingAdminsCount,
                view.subgroupsCount,
                view.myDob,
                view.permissionViewAllContent,
                view.permissionManageMembers,
                view.permissionManageAdmins,
                view.permissionManageSettings,
                view.permissionManageFiles,
                view.permissionManageFundraisers,
                view.permissionManageEvents,
                view.permissionManagePosts,
                view.permissionManagePolls,
                view.permissionManagePayments,
                view.permissionPublishEvents,
                view.permissionPublishPosts,
                view.permissionPublishPolls,
                view.permissionPublishPayments,
                view.permissionBypassChatAgeLimit,
                view.organizationType,
            )
        }

        /**
         * The first 25 entries repeat membershipColumns in the same order, so toMembership can
         * read this row unchanged. Profile columns start at index 25 with pGid.
         */
        private val membershipWithProfileColumns: Array<ColumnDeclaring<*>> = arrayOf(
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
         * This list omits createdTime, date of birth fields, address, fields, needsProcessing,
         * card, gender, country and nationality. That puts admin at index 12 and profile columns
         * at 15 onward, beginning with pFirstName; toMembershipJoinedProfile relies on these
         * positions.
         */
        private val membershipJoinedProfileColumns: Array<ColumnDeclaring<*>> = arrayOf(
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
            MembershipsTable.View.member,
            MembershipsTable.View.admin,
            MembershipsTable.View.pending,
            MembershipsTable.View.contactInfoVisible,
            MembershipsTable.View.pFirstName,
            MembershipsTable.View.pLastName,
            MembershipsTable.View.pImageUrl,
            MembershipsTable.View.pPhoneNumber,
            MembershipsTable.View.pEmail,
            MembershipsTable.View.pContactMethod,
            MembershipsTable.View.pUnableToReach,
        )

        /**
         * toMembership reads these by fixed index, for example createdTime at 11, admin at 17 and
         * gender at 22.
         */
        private val membershipColumns: Array<ColumnDeclaring<*>> = arrayOf(
            MembershipsTable.gid,
            MembershipsTable.groupGid,
            MembershipsTable.profileGid,
            MembershipsTable.firstName,
            MembershipsTable.lastName,
            MembershipsTable.phoneNumber,
            MembershipsTable.email,
            MembershipsTable.imageUrl,
            MembershipsTable.self,
            MembershipsTable.behalfByMe,
            MembershipsTable.child,
            MembershipsTable.createdTime,
            MembershipsTable.dateOfBirth,
            MembershipsTable.verifiedDateOfBirth,
            MembershipsTable.address,
            MembershipsTable.fields,
            MembershipsTable.member,
            MembershipsTable.admin,
            MembershipsTable.pending,
            MembershipsTable.contactInfoVisible,
            MembershipsTable.needsProcessing,
            MembershipsTable.hasClubMembershipCard,
            MembershipsTable.gender,
            MembershipsTable.country,
            MembershipsTable.nationality,
        )

        /**
         * The same ten columns in the same order open guardianWithProfileColumns, so guardian
         * fields share indices 0 to 9 across both mappers.
         */
        private val guardianColumns: Array<ColumnDeclaring<*>> = arrayOf(
            GuardiansTable.gid,
            GuardiansTable.groupGid,
            GuardiansTable.membershipGid,
            GuardiansTable.profileGid,
            GuardiansTable.firstName,
            GuardiansTable.lastName,
            GuardiansTable.phoneNumber,
            GuardiansTable.email,
            GuardiansTable.self,
            GuardiansTable.contactInfoVisible,
        )

        /**
         * Profile columns occupy indices 10 to 17, from pGid through pUnableToReach.
         */
        private val guardianWithProfileColumns: Array<ColumnDeclaring<*>> = with(GuardiansTable.View) {
            arrayOf(
                gid,
                groupGid,
                membershipGid,
                profileGid,
                firstName,
                lastName,
                phoneNumber,
                email,
                self,
                contactInfoVisible,
                pGid,
                pFirstName,
                pLastName,
                pImageUrl,
                pPhoneNumber,
                pEmail,
                pContactMethod,
                pUnableToReach,
            )
        }

        /**
         * The same array object as guardianWithProfileColumns, so toGuardianJoinedProfile and
         * toGuardianWithProfile read identical positions and a change to one list changes both.
         */
        private val guardianJoinedProfileColumns: Array<ColumnDeclaring<*>> = guardianWithProfileColumns

        /**
         * toMembershipRequest reads these in order with a running counter, ending with guardians
         * as the last column.
         */
        private val membershipRequestColumns: Array<ColumnDeclaring<*>> = arrayOf(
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
            MembershipRequestsTable.guardians,
        )

        /**
         * Joins pass an aliased GroupRolesTable so the columns are qualified by that alias;
         * otherwise the plain table is used.
         */
        private fun roleColumns(table: GroupRolesBaseTable = GroupRolesTable): Array<ColumnDeclaring<*>> {
            return arrayOf(
                table.roleGid,
                table.groupGid,
                table.name,
                table.type,
                table.orderIndex,
                table.permissionViewAllContent,
                table.permissionManageMembers,
                table.permissionManageAdmins,
                table.permissionManageSettings,
                table.permissionManageFiles,
                table.permissionManageFundraisers,
                table.permissionManageEvents,
                table.permissionManagePosts,
                table.permissionManagePolls,
                table.permissionManagePayments,
                table.permissionPublishEvents,
                table.permissionPublishPosts,
                table.permissionPublishPolls,
                table.permissionPublishPayments,
                table.permissionBypassChatAgeLimit,
            )
        }

        /**
         * Joins pass an aliased view in the same way as roleColumns; joined must stay last because
         * toSubgroupOverview reads it at index 5.
         */
        private fun subgroupColumns(
            view: SubgroupsBaseTableView = SubgroupsTable.View,
        ): Array<ColumnDeclaring<*>> {
            return arrayOf(
                view.gid,
                view.groupGid,
                view.name,
                view.imageUrl,
                view.color,
                view.joined,
            )
        }

        /**
         * Keys must match group_roles column names. updateRole depends on role_gid and group_gid
         * being the key entries it removes.
         */
        private fun DbGroupRole.toContentValues(): ContentValues {
            val values = ContentValues()
            values.put("role_gid", roleId)
            values.put("group_gid", groupId)
            values.put("name", name)
            values.put("type", type.name)
            values.put("order_index", orderIndex)
            values.put("perm_view_all_content", canViewAllContent)
            values.put("perm_manage_members", canManageMembers)
            values.put("perm_manage_admins", canManageAdmins)
            values.put("perm_manage_settings", canManageSettings)
            values.put("perm_manage_files", canManageFiles)
            values.put("perm_manage_fundraisers", canManageFundraisers)
            values.put("perm_manage_events", canManageEvents)
            values.put("perm_manage_posts", canManagePosts)
            values.put("perm_manage_polls", canManagePolls)
            values.put("perm_manage_payments", canManagePayments)
            values.put("perm_publish_events", canPublishEvents)
            values.put("perm_publish_posts", canPublishPosts)
            values.put("perm_publish_polls", canPublishPolls)
            values.put("perm_publish_payments", canPublishPayments)
            values.put("perm_bypass_chat_age_limit", canBypassChatAgeLimit)
            return values
        }

        /**
         * Reads with a running counter, so the arguments must follow summaryColumns exactly. A
         * null gid rejects the row. Null type, primary contact, event visibility and organization
         * type fall back to ADULTS, EMAIL, INVITEES and GROUP, and null name, activity and country
         * code become an empty string.
         */
        @Suppress("LongMethod")
        internal fun toGroupOverview(row: QueryRow): DbGroupOverview? {
            var column = 0
            val id = row.getString(column++) ?: return null
            return DbGroupOverview(
                id,
                row.getString(column++)?.run(GroupType::valueOf) ?: GroupType.ADULTS,
                row.getString(column++) ?: "",
                row.getString(column++),
                row.getString(column++),
                row.getString(column++),
                row.getString(column++) ?: "",
                row.getString(column++),
                row.getString(column++),
                row.getString(column++),
                row.getString(column++) ?: "",
                row.getString(column++),
                row.getString(column++),
                row.getString(column++),
                row.getInt(column++),
                row.getLong(column++),
                row.getString(column++)?.run(PrimaryContactType::valueOf) ?: PrimaryContactType.EMAIL,
                row.getString(column++)?.let(EventVisibility::valueOf) ?: EventVisibility.INVITEES,
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getInt(column++),
                row.getInt(column++),
                row.getInt(column++),
                row.getInt(column++),
                row.getInt(column++),
                row.getString(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getBoolean(column++),
                row.getString(column)?.run(OrganizationType::valueOf) ?: OrganizationType.GROUP,
            )
        }

        /**
         * Requires gid, group id and membership id; a row missing any of them is dropped, while
         * the profile id and text fields stay nullable.
         */
        internal fun toGuardian(row: QueryRow): DbGuardian? {
            var i = 0
            return DbGuardian(
                id = row.getString(i++) ?: return null,
                groupId = row.getString(i++) ?: return null,
                membershipId = row.getString(i++) ?: return null,
                profileId = row.getString(i++),
                firstName = row.getString(i++),
                lastName = row.getString(i++),
                phoneNumber = row.getString(i++),
                email = row.getString(i++),
                isSelf = row.getBoolean(i++),
                isContactInfoVisible = row.getBoolean(i),
            )
        }

        /**
         * Membership id and profile id default to an empty string instead of rejecting the row.
         * Profile fields are passed in constructor order, so phone (14) and email (15) come before
         * image (13).
         */
        internal fun toGuardianJoinedProfile(row: QueryRow): DbGuardianJoinedProfile? {
            val id = row.getString(0) ?: return null
            val groupId = row.getString(1) ?: return null
            // Column 10 (pGid) is not read.
            return DbGuardianJoinedProfile(
                id,
                groupId,
                row.getString(2) ?: "",
                row.getString(3) ?: "",
                row.getString(4),
                row.getString(5),
                row.getString(6),
                row.getString(7),
                row.getBoolean(8),
                row.getBoolean(9),
                row.getString(11),
                row.getString(12),
                row.getString(14),
                row.getString(15),
                row.getString(13),
                row.getString(16)?.let(ContactMethod::valueOf),
                row.getBoolean(17),
            )
        }

        /**
         * Builds the profile only when pGid at index 10 is non-empty, so an empty string and null
         * both mean no profile. The guardian part keeps rows with a null membership or profile id,
         * storing an empty string.
         */
        @Suppress("LongMethod")
        internal fun toGuardianWithProfile(row: QueryRow): DbGuardianWithProfile? {
            val profileId = row.getString(10)
            val profile = if (profileId.isNullOrEmpty()) {
                null
            } else {
                DbProfile(
                    profileId,
                    row.getString(11),
                    row.getString(12),
                    row.getString(13),
                    row.getString(16)?.let(ContactMethod::valueOf),
                    row.getBoolean(17),
                    row.getString(14),
                    row.getString(15),
                )
            }
            var i = 0
            val guardian = DbGuardian(
                id = row.getString(i++) ?: return null,
                groupId = row.getString(i++) ?: return null,
                membershipId = row.getString(i++) ?: "",
                profileId = row.getString(i++) ?: "",
                firstName = row.getString(i++),
                lastName = row.getString(i++),
                phoneNumber = row.getString(i++),
                email = row.getString(i++),
                isSelf = row.getBoolean(i++),
                isContactInfoVisible = row.getBoolean(i),
            )
            return DbGuardianWithProfile(guardian, profile)
        }

        /**
         * Indices follow membershipColumns rather than argument order. The admin column at 17
         * yields two flags: NULL means not admin, 0 means admin pending, and 1 means admin.
         */
        internal fun toMembership(row: QueryRow): DbMembership? {
            val id = row.getString(0) ?: return null
            val groupId = row.getString(1) ?: return null
            return DbMembership(
                id = id,
                groupId = groupId,
                profileId = row.getString(2),
                firstName = row.getString(3),
                lastName = row.getString(4),
                phoneNumber = row.getString(5),
                email = row.getString(6),
                imageUrl = row.getString(7),
                createdEpochMillis = row.getLong(11),
                dateOfBirth = row.getString(12),
                country = row.getString(23),
                nationality = row.getString(24),
                gender = Gender.parse(row.getString(22)),
                address = AddressConverter.instance.convertDbToEntityField(row.getString(14)),
                customFields = CustomMemberFieldsConverter.instance.convertDbToEntityField(
                    row.getString(15),
                ) ?: CustomMemberFields(),
                isSelf = row.getBoolean(8),
                isBehalf = row.getBoolean(9),
                isChild = row.getBoolean(10),
                isMember = row.getBoolean(16),
                isAdmin = !row.isNull(17),
                isAdminPending = !row.isNull(17) && !row.getBoolean(17),
                isPending = row.getBoolean(18),
                isContactInfoVisible = row.getBoolean(19),
                isDobVerified = row.getBoolean(13),
                isProcessingNeeded = row.getBoolean(20),
                hasClubMembershipCard = row.getBoolean(21),
            )
        }

        /**
         * Profile data comes from indices 25 to 32 and is built only when pGid is non-empty. The
         * membership part is toMembership on the same row, and a row it rejects is dropped even
         * when a profile was built.
         */
        internal fun toMembershipWithProfile(row: QueryRow): DbMembershipWithProfile? {
            val profileId = row.getString(25)
            val profile = if (profileId.isNullOrEmpty()) {
                null
            } else {
                DbProfile(
                    profileId,
                    row.getString(26),
                    row.getString(27),
                    row.getString(28),
                    row.getString(31)?.let(ContactMethod::valueOf),
                    row.getBoolean(32),
                    row.getString(29),
                    row.getString(30),
                )
            }
            val membership = toMembership(row) ?: return null
            return DbMembershipWithProfile(membership, profile)
        }

        /**
         * Decodes admin the same way as toMembership, but from index 12. Profile fields are passed
         * in constructor order 15, 16, 18, 19, 17, 20, 21.
         */
        internal fun toMembershipJoinedProfile(row: QueryRow): DbMembershipJoinedProfile? {
            val id = row.getString(0) ?: return null
            val groupId = row.getString(1) ?: return null
            return DbMembershipJoinedProfile(
                id,
                groupId,
                row.getString(2),
                row.getString(3),
                row.getString(4),
                row.getString(5),
                row.getString(6),
                row.getString(7),
                row.getBoolean(8),
                row.getBoolean(9),
                row.getBoolean(10),
                row.getBoolean(11),
                !row.isNull(12),
                !row.isNull(12) && !row.getBoolean(12),
                row.getBoolean(13),
                row.getBoolean(14),
                row.getString(15),
                row.getString(16),
                row.getString(18),
                row.getString(19),
                row.getString(17),
                row.getString(20)?.let(ContactMethod::valueOf),
                row.getBoolean(21),
            )
        }

        /**
         * Never returns null, because missing ids become empty strings. The profile and guardians
         * JSON is decoded on every read, and a string that fails to decode makes decodeFromString
         * throw.
         */
        @Suppress("LongMethod")
        internal fun toMembershipRequest(row: QueryRow): DbMembershipRequest {
            var i = 0
            return DbMembershipRequest(
                id = row.getString(i++) ?: "",
                groupId = row.getString(i++) ?: "",
                membershipId = row.getString(i++) ?: "",
                dateOfBirth = row.getString(i++),
                country = row.getString(i++),
                nationality = row.getString(i++),
                gender = Gender.parse(row.getString(i++)),
                address = AddressConverter.instance.convertDbToEntityField(row.getString(i++)),
                customFields = CustomMemberFieldsConverter.instance.convertDbToEntityField(
                    row.getString(i++),
                ) ?: CustomMemberFields(),
                profile = row.getString(i++)?.run { JSON.decodeFromString<MembershipRequest.Profile?>(this) },
                guardians = row.getString(i)
                    ?.run { JSON.decodeFromString<ArrayList<MembershipRequest.Profile>>(this) }
                    .orEmpty(),
            )
        }

        /**
         * A null type falls back to CUSTOM_ADMIN, while a name that is not a GroupRoleType
         * constant makes valueOf throw.
         */
        internal fun toRole(row: QueryRow): DbGroupRole? {
            var i = 0
            val roleId = row.getString(i++) ?: return null
            val groupId = row.getString(i++) ?: return null
            return DbGroupRole(
                roleId = roleId,
                groupId = groupId,
                name = row.getString(i++) ?: "",
                type = row.getString(i++)?.let(GroupRoleType::valueOf) ?: GroupRoleType.CUSTOM_ADMIN,
                orderIndex = row.getInt(i++),
                canViewAllContent = row.getBoolean(i++),
                canManageMembers = row.getBoolean(i++),
                canManageAdmins = row.getBoolean(i++),
                canManageSettings = row.getBoolean(i++),
                canManageFiles = row.getBoolean(i++),
                canManageFundraisers = row.getBoolean(i++),
                canManageEvents = row.getBoolean(i++),
                canManagePosts = row.getBoolean(i++),
                canManagePolls = row.getBoolean(i++),
                canManagePayments = row.getBoolean(i++),
                canPublishEvents = row.getBoolean(i++),
                canPublishPosts = row.getBoolean(i++),
                canPublishPolls = row.getBoolean(i++),
                canPublishPayments = row.getBoolean(i++),
                canBypassChatAgeLimit = row.getBoolean(i),
            )
        }

        /**
         * joined is read at index 5, the last subgroupColumns element. A null name becomes an
         * empty string while the image URL stays nullable.
         */
        internal fun toSubgroupOverview(row: QueryRow): DbSubgroupOverview? {
            var i = 0
            val id = row.getString(i++) ?: return null
            val groupId = row.getString(i++) ?: return null
            return DbSubgroupOverview(
                id,
                groupId,
                row.getString(i++) ?: "",
                row.getString(i++),
                row.getInt(i++),
                row.getBoolean(i),
            )
        }
    }
}
