/*
 * Serves as the group data store over two DAOs and passes most reads, writes and observed flows
 * straight to them. It adds logic in four places. Large ID sets are split into queries of at most
 * 499 IDs, and the results are merged. Rows are regrouped into maps keyed by id or profile. Whole
 * groups or memberships are replaced by deleting their child rows before writing the new ones.
 * Groups are marked dirty by inserting a marker row, and that mark is later read by limit, checked
 * by count, and cleared by delete.
 */
package com.bellenor.sdk.data.database.store

import com.bellenor.sdk.data.database.dao.GroupDao
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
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
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Uses groupDao for nearly every call and payoutAccountDao only when saveGroup clears and rewrites
 * a group's payout accounts; reading and observing payout accounts go through groupDao.
 */
internal class GroupDbStoreImpl(
    private val groupDao: GroupDao,
    private val payoutAccountDao: GroupPayoutAccountDao
) : GroupDbStore {

    override fun observeAllGroupsOverview(): Flow<List<DbGroupOverview>> {
        return groupDao.observeAllGroupOverviews()
    }

    override fun observeAllSubgroupsOverview(): Flow<List<DbSubgroupOverview>> {
        return groupDao.observeAllSubgroupOverviews()
    }

    override fun observeMembershipRequests(groupId: String): Flow<List<DbMembershipRequest>> {
        return groupDao.getMembershipRequestsFlow(groupId)
    }

    override fun observeFieldsDef(groupId: String): Flow<DbMemberFieldsDef?> {
        return groupDao.getFieldsDefFlow(groupId)
    }

    override fun observeRoles(groupId: String): Flow<List<DbGroupRole>> {
        return groupDao.getRolesFlow(groupId)
    }

    override fun observePayoutAccounts(groupId: String): Flow<List<DbGroupPayoutAccount>> {
        return groupDao.getPayoutAccountsFlow(groupId)
    }

    /**
     * Rebuilds the map on each emission of the id-name query, so observers see renames and added
     * or removed groups as the table changes.
     */
    override fun getGroupNameMapFlow(): Flow<Map<String, String>> {
        val groupsFlow = groupDao.getAllGroupIdNamesFlow()
        // When two rows share an id, associate keeps the later one. For example, rows (g1,"A") and
        // (g2,"B") give {g1=A, g2=B}.
        return groupsFlow.map { result -> result.associate { it.id to it.name } }
    }

    override fun getGroupOverview(groupId: String): DbGroupOverview? {
        return groupDao.getGroupOverview(groupId)
    }

    override fun getGroupActivity(groupId: String): String? {
        return groupDao.getGroupActivity(groupId)
    }

    override fun getGroupName(groupId: String): String? {
        return groupDao.getGroupName(groupId)
    }

    override fun getSubgroupOverview(subgroupId: String): DbSubgroupOverview? {
        return groupDao.getSubgroupOverview(subgroupId)
    }

    override fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview> {
        return groupDao.getSubgroupOverviews(groupId)
    }

    override fun getAllGroupOverviews(): List<DbGroupOverview> {
        return groupDao.getAllGroupOverviews()
    }

    override fun getAllSubgroupOverviews(): List<DbSubgroupOverview> {
        return groupDao.getAllSubgroupOverviews()
    }

    /**
     * The conversion to a set removes any duplicate ids the query returns.
     */
    override fun getSubgroupIds(groupId: String): Set<String> {
        return groupDao.getSubgroupIds(groupId).toSet()
    }

    override fun getMembership(membershipId: String): DbMembership? {
        return groupDao.getMembership(membershipId)
    }

    /**
     * A profile can hold several memberships in one group, so the DAO returns a list and this
     * method picks one.
     */
    override fun getMembershipByProfileId(groupId: String, profileId: String): DbMembership? {
        val memberships = groupDao.getMembershipsByProfileId(groupId, profileId)
        // Returning early on an empty list is required, because the first() fallback below would
        // throw on an empty list.
        if (memberships.isEmpty()) {
            return null
        }
        // Prefer an admin membership, else the first one
        return memberships.firstOrNull { it.isAdmin } ?: memberships.first()
    }

    /**
     * Keys the result by profileId and drops memberships whose profileId is null. If several
     * memberships share a profile, the last one returned wins, so unlike getMembershipByProfileId
     * no admin is preferred.
     */
    override fun getMembershipsByProfileIds(groupId: String, profileIds: Set<String>): Map<String, DbMembership> {
        if (profileIds.isEmpty()) {
            return emptyMap()
        }
        val result = LinkedHashMap<String, DbMembership>()
        // Sets larger than 499 are queried in chunks of 499 IDs. For example, 1000 IDs make chunks
        // of 499, 499 and 2, which is three queries merged into one map. Sets of 499 or fewer take
        // the single query below.
        if (profileIds.size > 499) {
            profileIds.chunked(499).forEach { chunk ->
                val memberships = groupDao.getMembershipsByProfileIds(groupId, chunk)
                memberships.forEach { membership ->
                    val profileId = membership.profileId
                    if (profileId != null) {
                        result[profileId] = membership
                    }
                }
            }
        } else {
            val memberships = groupDao.getMembershipsByProfileIds(groupId, profileIds)
            memberships.forEach { membership ->
                val profileId = membership.profileId
                if (profileId != null) {
                    result[profileId] = membership
                }
            }
        }
        return result
    }

    override fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile? {
        return groupDao.getMembershipWithProfile(membershipId)
    }

    override fun getMembershipJoinedProfile(membershipId: String): DbMembershipJoinedProfile? {
        return groupDao.getMembershipJoinedProfile(membershipId)
    }

    override fun getMemberships(groupId: String): List<DbMembership> {
        return groupDao.getMemberships(groupId)
    }

    /**
     * The onlyAdmins flag chooses the admin-only query instead of filtering the full list here.
     */
    override fun getMembershipsWithProfiles(groupId: String, onlyAdmins: Boolean): List<DbMembershipWithProfile> {
        return if (onlyAdmins) {
            groupDao.getAdminsWithProfiles(groupId)
        } else {
            groupDao.getMembershipsWithProfiles(groupId)
        }
    }

    override fun getMembershipRoles(membershipId: String): List<DbGroupRole> {
        return groupDao.getMembershipRoles(membershipId)
    }

    override fun getMembershipSubgroupIds(membershipId: String): Set<String> {
        return groupDao.getMembershipSubgroupIds(membershipId).toSet()
    }

    override fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview> {
        return groupDao.getMembershipSubgroupOverviews(membershipId)
    }

    /**
     * A null or empty subgroupIds means the whole group; otherwise only members of the listed
     * subgroups are returned. The set removes a member who appears in several listed subgroups.
     */
    override fun getAllMemberIds(groupId: String, subgroupIds: Set<String>?): Set<String> {
        return if (subgroupIds.isNullOrEmpty()) {
            groupDao.getAllMemberIds(groupId).toSet()
        } else {
            groupDao.getSubgroupMemberIds(groupId, subgroupIds).toSet()
        }
    }

    /**
     * Uses the same limit of 499 IDs per query. A set of exactly 499 still goes through one query,
     * and 500 gives chunks of 499 and 1.
     */
    override fun getGroupNameMap(groupIds: Set<String>): Map<String, String> {
        if (groupIds.isEmpty()) {
            return emptyMap()
        }
        return if (groupIds.size <= 499) {
            return groupDao.getGroups(groupIds).associate { it.id to it.name }
        } else {
            val result = LinkedHashMap<String, String>()
            groupIds.chunked(499).forEach { chunk ->
                val groups = groupDao.getGroups(chunk)
                groups.forEach { group ->
                    result[group.id] = group.name
                }
            }
            result
        }
    }

    override fun getGroupIdByMembershipId(membershipId: String): String? {
        return groupDao.getGroupIdByMembershipId(membershipId)
    }

    /**
     * Loads every guardian-child relation of the group and counts in memory. The count is of
     * relations, not distinct guardians: one guardian of two children in profileIds counts 2, and
     * a child with two guardians also counts 2. An empty profileIds gives 0.
     */
    override fun getGuardiansCount(groupId: String, profileIds: Set<String>): Int {
        val guardianChildRelations = groupDao.getGuardianChildRelations(groupId)
        var count = 0
        for (relation in guardianChildRelations) {
            if (relation.childProfileId in profileIds) {
                ++count
            }
        }
        return count
    }

    override fun getGuardian(membershipId: String, guardianId: String): DbGuardian? {
        return groupDao.getGuardian(membershipId, guardianId)
    }

    override fun getGuardiansWithProfiles(groupId: String): List<DbGuardianWithProfile> {
        return groupDao.getGuardianWithProfiles(groupId)
    }

    override fun getMembershipGuardians(membershipId: String): List<DbGuardian> {
        return groupDao.getMembershipGuardians(membershipId)
    }

    override fun getMembershipGuardianWithProfiles(membershipId: String): List<DbGuardianWithProfile> {
        return groupDao.getMembershipGuardianWithProfiles(membershipId)
    }

    /**
     * Chunk results are concatenated in chunk order without removing duplicates.
     */
    override fun getGuardiansJoinedProfiles(membershipIds: Set<String>): List<DbGuardianJoinedProfile> {
        if (membershipIds.isEmpty()) {
            return emptyList()
        }
        return if (membershipIds.size <= 499) {
            groupDao.getGuardiansJoinedProfiles(membershipIds)
        } else {
            val result = ArrayList<DbGuardianJoinedProfile>()
            membershipIds.chunked(499).forEach { chunk ->
                val profiles = groupDao.getGuardiansJoinedProfiles(chunk)
                result.addAll(profiles)
            }
            result
        }
    }

    override fun getMembershipRequests(groupId: String): List<DbMembershipRequest> {
        return groupDao.getMembershipRequests(groupId)
    }

    override fun getMembershipRequest(requestId: String): DbMembershipRequest? {
        return groupDao.getMembershipRequest(requestId)
    }

    /**
     * Returns true only when the DAO reports at least one deleted row, so an unknown requestId
     * gives false. The other Boolean delete and update methods below follow the same row-count
     * rule.
     */
    override fun deleteMembershipRequest(requestId: String): Boolean {
        return groupDao.deleteMembershipRequest(requestId) > 0
    }

    override fun upsertRole(role: DbGroupRole) {
        groupDao.upsertRole(role)
    }

    override fun getRole(groupId: String, roleId: String): DbGroupRole? {
        return groupDao.getRole(groupId, roleId)
    }

    override fun getRoles(groupId: String): List<DbGroupRole> {
        return groupDao.getRoles(groupId)
    }

    override fun getRoleCount(groupId: String): Int {
        return groupDao.getRoleCount(groupId)
    }

    override fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount> {
        return groupDao.getPayoutAccounts(groupId)
    }

    override fun deleteSubgroup(subgroupId: String): Boolean {
        return groupDao.deleteSubgroup(subgroupId) > 0
    }

    /**
     * Makes one DAO call per id, so an empty set makes no calls.
     */
    override fun markMembersProcessed(memberIds: Set<String>) {
        for (id in memberIds) {
            groupDao.markMembersProcessed(id)
        }
    }

    /**
     * A limit of zero or less means no limit, and every dirty group id is returned.
     */
    override fun getDirtyGroupIds(limit: Int): Set<String> {
        return if (limit > 0) groupDao.getDirtyGroupIds(limit).toSet()
        else groupDao.getDirtyGroupIds().toSet()
    }

    override fun getProcessingNeededMemberIds(groupId: String): Set<String> {
        return groupDao.getProcessingNeededMemberIds(groupId).toSet()
    }

    /**
     * Joins membership and guardian profile ids into one set, so a profile that is both member and
     * guardian appears once. The set has no defined order.
     */
    override fun getAllProfileIds(groupId: String): Set<String> {
        val profileIds = HashSet<String>()
        profileIds.addAll(groupDao.getMembershipProfileIds(groupId))
        profileIds.addAll(groupDao.getGuardianProfileIds(groupId))
        return profileIds
    }

    override fun getGuardianByEmail(groupId: String, email: String): DbGuardian? {
        return groupDao.getGuardianByEmail(groupId, email)
    }

    /**
     * If several guardian rows share the profile, the first one returned is used.
     */
    override fun getGuardianByProfileId(groupId: String, profileId: String): DbGuardian? {
        return groupDao.getGuardiansByProfileId(groupId, profileId).firstOrNull()
    }

    override fun getGuardianByPhone(groupId: String, phone: String): DbGuardian? {
        return groupDao.getGuardianByPhone(groupId, phone)
    }

    override fun getGuardians(groupId: String): List<DbGuardian> {
        return groupDao.getGuardians(groupId)
    }

    override fun getGuardiansByEmails(groupId: String, emails: Set<String>): List<DbGuardian> {
        if (emails.isEmpty()) {
            return emptyList()
        }
        // More than 499 emails are queried in chunks of 499, and the guardian lists are
        // concatenated.
        return if (emails.size > 499) {
            val result = ArrayList<DbGuardian>()
            emails.chunked(499).forEach { chunk ->
                result.addAll(groupDao.getGuardiansByEmails(groupId, chunk))
            }
            result
        } else {
            groupDao.getGuardiansByEmails(groupId, emails)
        }
    }

    override fun getGuardiansByPhones(groupId: String, phones: Set<String>): List<DbGuardian> {
        if (phones.isEmpty()) {
            return emptyList()
        }
        // Phones use the same chunking as emails, with at most 499 per query.
        return if (phones.size > 499) {
            val result = ArrayList<DbGuardian>()
            phones.chunked(499).forEach { chunk ->
                result.addAll(groupDao.getGuardiansByPhones(groupId, chunk))
            }
            result
        } else {
            groupDao.getGuardiansByPhones(groupId, phones)
        }
    }

    /**
     * Collects every color row per membership id. A membership with no color rows is missing from
     * the map rather than mapped to an empty list.
     */
    override fun getMembershipsColors(membershipIds: Collection<String>): Map<String, List<Int>> {
        if (membershipIds.isEmpty()) {
            return emptyMap()
        }
        val colorsAndIds =
            if (membershipIds.size <= 499) {
                groupDao.getMembershipsColors(membershipIds)
            } else {
                val result = ArrayList<DbMembershipIdAndColor>()
                membershipIds.chunked(499).forEach { chunk ->
                    val colors = groupDao.getMembershipsColors(chunk)
                    result.addAll(colors)
                }
                result
            }
        // The LinkedHashMap keeps first-seen order. For example, rows (m1,3), (m2,5), (m1,7) give
        // {m1=[3,7], m2=[5]}.
        val result = LinkedHashMap<String, MutableList<Int>>()
        colorsAndIds.forEach { item ->
            val id = item.membershipId
            var colors = result[id]
            if (colors == null) {
                colors = ArrayList()
                result[id] = colors
            }
            colors.add(item.color)
        }
        return result
    }

    /**
     * The || short-circuits, so guardians are queried only when the profile has no membership in
     * the group.
     */
    override fun containsProfile(groupId: String, profileId: String): Boolean {
        return groupDao.getMembershipsByProfileId(groupId, profileId).isNotEmpty() ||
                groupDao.getGuardiansByProfileId(groupId, profileId).isNotEmpty()
    }

    override fun getFieldsDef(groupId: String): DbMemberFieldsDef? {
        return groupDao.getFieldsDef(groupId)
    }

    override fun getFrcManagerProfileIds(groupId: String?): Set<String> {
        // A null or empty groupId returns an empty set without querying.
        if (groupId.isNullOrEmpty()) {
            return emptySet()
        }
        return groupDao.getFundraisersManagerProfileIds(groupId).toSet()
    }

    override fun getMembershipsJoinedProfiles(groupId: String, onlyAdmins: Boolean): List<DbMembershipJoinedProfile> {
        return if (onlyAdmins) {
            groupDao.getAdminsJoinedProfiles(groupId)
        } else {
            groupDao.getMembershipsJoinedProfiles(groupId)
        }
    }

    override fun getGuardiansJoinedProfiles(groupId: String): List<DbGuardianJoinedProfile> {
        return groupDao.getGuardiansJoinedProfiles(groupId)
    }

    /**
     * Returns null when the membership has no group. Null permissions count as false.
     */
    override fun getSubgroupColorsByMembershipId(membershipId: String): List<Int>? {
        val groupId = groupDao.getMembershipGroupId(membershipId) ?: return null
        val permissions = groupDao.getGroupPermissions(groupId)
        // With canViewAllContent, every subgroup relation of the membership supplies a color.
        // Otherwise only the subgroups marked isJoined count.
        if (permissions?.canViewAllContent == true) {
            val subgroupMembershipRelations = groupDao.getMembershipSubgroups(membershipId)
            if (subgroupMembershipRelations.isNotEmpty()) {
                return subgroupMembershipRelations.map { it.color }
            }
        } else {
            val subgroups = groupDao.getMembershipSubgroupOverviews(membershipId)
            // In this branch a non-empty list with no joined subgroup gives an empty list, not
            // null. Null comes only from the membership lookup or an empty query result.
            if (subgroups.isNotEmpty()) {
                return subgroups.filter { it.isJoined }.map { it.color }
            }
        }
        return null
    }

    /**
     * Follows the same rules as getSubgroupColorsByMembershipId, but looks subgroups up by profile
     * within the given group, so no membership lookup is needed.
     */
    override fun getSubgroupColorsByProfileId(groupId: String, profileId: String): List<Int>? {
        val permissions = groupDao.getGroupPermissions(groupId)
        if (permissions?.canViewAllContent == true) {
            val subgroupMembershipRelations = groupDao.getProfileSubgroups(groupId, profileId)
            if (subgroupMembershipRelations.isNotEmpty()) {
                return subgroupMembershipRelations.map { it.color }
            }
        } else {
            val subgroups = groupDao.getProfileSubgroupOverviews(groupId, profileId)
            if (subgroups.isNotEmpty()) {
                return subgroups.filter { it.isJoined }.map { it.color }
            }
        }
        return null
    }

    override fun getMembershipsJoinedProfiles(membershipIds: Set<String>): Map<String, DbMembershipJoinedProfile> {
        if (membershipIds.isEmpty()) {
            return emptyMap()
        }
        val profiles = if (membershipIds.size <= 499) {
            groupDao.getMembershipsJoinedProfiles(membershipIds)
        } else {
            val result = ArrayList<DbMembershipJoinedProfile>()
            membershipIds.chunked(499).forEach { chunk ->
                val memberships = groupDao.getMembershipsJoinedProfiles(chunk)
                result.addAll(memberships)
            }
            result
        }
        // Keys the result by membershipId. If a membership comes back twice, for example once per
        // chunk, the last row wins.
        return profiles.associateBy { it.membershipId }
    }

    override fun getSubgroupMemberCount(groupId: String, subgroupId: String): Int {
        return groupDao.getSubgroupMemberCount(groupId, subgroupId)
    }

    override fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation> {
        return groupDao.getSubgroupMembershipRelations(groupId)
    }

    override fun getSubgroupMembershipRelations(membershipIds: Set<String>): List<DbSubgroupMembershipRelation> {
        if (membershipIds.isEmpty()) {
            return emptyList()
        }
        // Uses the 499-ID chunking, concatenating the relation lists in chunk order.
        return if (membershipIds.size <= 499) {
            groupDao.getSubgroupMembershipRelations(membershipIds)
        } else {
            val result = ArrayList<DbSubgroupMembershipRelation>()
            membershipIds.chunked(499).forEach { chunk ->
                val relations = groupDao.getSubgroupMembershipRelations(chunk)
                result.addAll(relations)
            }
            result
        }
    }

    override fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation> {
        return groupDao.getMembershipRoleRelations(groupId)
    }

    /**
     * Replaces everything stored for the group. All child rows are deleted first, so any
     * membership, guardian, subgroup, role, request, relation or payout account missing from
     * relations does not survive the save.
     */
    override fun saveGroup(relations: DbGroupWithRelations) {
        val groupId = relations.id
        groupDao.deleteMembershipRoleRelations(groupId)
        groupDao.deleteSubgroupMembershipRelations(groupId)
        groupDao.deleteGuardians(groupId)
        groupDao.deleteMemberships(groupId)
        groupDao.deleteSubgroups(groupId)
        groupDao.deleteRoles(groupId)
        groupDao.deleteMembershipRequests(groupId)
        payoutAccountDao.deleteForGroup(groupId)
        // The group row and the fields definition are always written. Each child list below is
        // written only when it is non-empty, and an empty list leaves that table with no rows for
        // the group.
        groupDao.upsertGroup(relations.group)
        groupDao.upsertFieldsDef(relations.fieldsDef)
        if (relations.membershipRequests.isNotEmpty()) {
            groupDao.upsertMembershipRequests(relations.membershipRequests)
        }
        if (relations.memberships.isNotEmpty()) {
            groupDao.upsertMemberships(relations.memberships)
        }
        if (relations.guardians.isNotEmpty()) {
            groupDao.upsertGuardians(relations.guardians)
        }
        if (relations.subgroups.isNotEmpty()) {
            groupDao.upsertSubgroups(relations.subgroups)
        }
        if (relations.roles.isNotEmpty()) {
            groupDao.upsertRoles(relations.roles)
        }
        // Relation rows are written last, after the memberships, guardians, subgroups and roles
        // are in place.
        if (relations.membershipRoleRelations.isNotEmpty()) {
            groupDao.upsertMembershipRoleRelations(relations.membershipRoleRelations)
        }
        if (relations.subgroupMembershipRelations.isNotEmpty()) {
            groupDao.upsertSubgroupMembershipRelations(relations.subgroupMembershipRelations)
        }
        if (relations.payoutAccounts.isNotEmpty()) {
            payoutAccountDao.upsert(relations.payoutAccounts)
        }
    }

    /**
     * Writes only the group row. Its memberships, subgroups, roles and other child rows are left
     * as they are.
     */
    override fun saveGroup(group: DbGroup) {
        groupDao.upsertGroup(group)
    }

    /**
     * Upserts the membership and then replaces its guardians, role relations and subgroup
     * relations, each cleared by relations.id before the new list is written. An empty list leaves
     * that membership with no such rows.
     */
    override fun saveMembership(relations: DbMembershipWithRelations) {
        groupDao.upsertMembership(relations.membership)
        groupDao.deleteGuardiansByMembershipId(relations.id)
        if (relations.guardians.isNotEmpty()) {
            groupDao.upsertGuardians(relations.guardians)
        }
        groupDao.deleteMembershipRoleRelationsByMembershipId(relations.id)
        if (relations.membershipRoleRelations.isNotEmpty()) {
            groupDao.upsertMembershipRoleRelations(relations.membershipRoleRelations)
        }
        groupDao.deleteSubgroupMembershipRelationsByMembershipId(relations.id)
        if (relations.subgroupMembershipRelations.isNotEmpty()) {
            groupDao.upsertSubgroupMembershipRelations(relations.subgroupMembershipRelations)
        }
    }

    override fun upsertSubgroup(subgroup: DbSubgroup) {
        groupDao.upsertSubgroup(subgroup)
    }

    override fun upsertSubgroupMembershipRelation(relation: DbSubgroupMembershipRelation) {
        groupDao.upsertSubgroupMembershipRelation(relation)
    }

    override fun deleteMembership(membershipId: String): Boolean {
        return groupDao.deleteMembership(membershipId) > 0
    }

    override fun updateGroupName(groupId: String, name: String): Boolean {
        return groupDao.updateGroupName(groupId, name) > 0
    }

    override fun updateRole(role: DbGroupRole) {
        groupDao.updateRole(role)
    }

    override fun deleteRole(groupId: String, roleId: String): Boolean {
        return groupDao.deleteRole(groupId, roleId) > 0
    }

    override fun updateMyContactInfoShared(groupId: String, isShared: Boolean): Boolean {
        return groupDao.updateMyContactInfoShared(groupId, isShared) > 0
    }

    override fun updateMembershipImage(membershipId: String, imageUrl: String?): Boolean {
        return groupDao.updateMembershipImage(membershipId, imageUrl) > 0
    }

    override fun upsertFieldsDef(fieldsDef: DbMemberFieldsDef) {
        groupDao.upsertFieldsDef(fieldsDef)
    }

    override fun deleteGroup(groupId: String): Boolean {
        return groupDao.deleteGroup(groupId) > 0
    }

    override fun markAsDirty(groupId: String) {
        // Marks a group for later processing; getDirtyGroupIds reads the mark and clearDirtyMark
        // removes it.
        groupDao.insertDirtyGroupId(DbDirtyGroupId(groupId))
    }

    override fun markAsDirty(groupIds: Set<String>) {
        // Inserts one marker per id in a single DAO call; what happens with duplicates depends on
        // the DAO's insert.
        groupDao.insertDirtyGroupIds(groupIds.map { DbDirtyGroupId(it) })
    }

    override fun clearDirtyMark(groupId: String) {
        groupDao.deleteDirtyGroupId(groupId)
    }

    /**
     * A group counts as dirty when one or more marker rows exist for its id.
     */
    override fun isGroupDirty(groupId: String): Boolean {
        val count = groupDao.getDirtyGroupCount(groupId)
        return count > 0
    }

    override fun getAmGuardianGroupCount(): Int {
        return groupDao.getAmGuardianGroupCount()
    }

    /**
     * A role is in use when at least one membership in the group holds it.
     */
    override fun isRoleInUse(groupId: String, roleId: String): Boolean {
        return groupDao.getMembershipCountWithGroupRole(groupId, roleId) > 0
    }

}
