/*
 * Reads and writes groups and their related rows through GroupDao and GroupPayoutAccountDao, and
 * keeps a table of ids marked dirty. The detailed saveGroup replaces every child collection of a
 * group by deleting its rows and then upserting the new ones, while the single-row saveGroup and
 * saveSubgroup only upsert one record. The dirty table is filled by markAsDirty, read by
 * getDirtyGroupIds and isGroupDirty, and emptied per group by clearDirtyMark. Most reads pass
 * straight through to a DAO query, and the observe methods and getGroupNameMapFlow return Flows
 * from the DAO.
 */
package com.bellenor.sdk.data.database.source

import com.bellenor.sdk.data.database.dao.GroupDao
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupDetail
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GroupDbSourceImpl(
    private val groupDao: GroupDao,
    private val payoutAccountDao: GroupPayoutAccountDao
) : GroupDbSource {

    /**
     * A limit of zero or less calls the unlimited query, so the default of 0 returns every dirty
     * id. toSet drops any repeated id.
     */
    override fun getDirtyGroupIds(limit: Int): Set<String> {
        return if (limit > 0) groupDao.getDirtyGroupIds(limit).toSet()
        else groupDao.getDirtyGroupIds().toSet()
    }

    /**
     * Each child collection is replaced rather than merged: rows for this group that are missing
     * from detail are removed, because each delete runs before its matching upsert. An empty list
     * therefore clears that collection for the group.
     */
    override fun saveGroup(detail: DbGroupDetail) {
        val groupId = detail.id
        groupDao.upsertGroup(detail.group)
        // The group and field definition rows are upserted, not deleted first, so they are updated
        // in place.
        groupDao.upsertFieldsDef(detail.fieldsDef)

        groupDao.deleteMembershipRequests(groupId)
        groupDao.upsertMembershipRequests(detail.membershipRequests)
        groupDao.deleteMemberships(groupId)
        groupDao.upsertMemberships(detail.memberships)
        groupDao.deleteGuardians(groupId)
        groupDao.upsertGuardians(detail.guardians)

        groupDao.deleteSubgroups(groupId)
        groupDao.upsertSubgroups(detail.subgroups)
        groupDao.deleteRoles(groupId)
        groupDao.upsertRoles(detail.roles)
        groupDao.deleteMembershipRoleRelations(groupId)
        groupDao.upsertMembershipRoleRelations(detail.membershipRoleRelations)
        groupDao.deleteSubgroupMembershipRelations(groupId)
        groupDao.upsertSubgroupMembershipRelations(detail.subgroupMembershipRelations)

        // Payout accounts are written through their own DAO with the same delete-then-upsert
        // pattern.
        payoutAccountDao.deleteForGroup(groupId)
        payoutAccountDao.upsert(detail.payoutAccounts)
    }

    /**
     * True when the profile appears either as a member or as a guardian of the group. The guardian
     * query runs only if no membership is found.
     */
    override fun containsProfile(groupId: String, profileId: String): Boolean {
        return groupDao.getMembershipsByProfileId(groupId, profileId)
            .isNotEmpty()
                || groupDao.getGuardiansByProfileId(groupId, profileId).isNotEmpty()
    }

    /**
     * Returns true only when the DAO reports at least one row removed, so an unknown id gives
     * false.
     */
    override fun deleteGroup(groupId: String): Boolean {
        return groupDao.deleteGroup(groupId) > 0
    }

    override fun getAllGroupOverviews(): List<DbGroupOverview> {
        return groupDao.getAllGroupOverviews()
    }

    /**
     * Union of member and guardian profile ids. A profile that is both a member and a guardian
     * appears once.
     */
    override fun getAllProfileIds(groupId: String): Set<String> {
        return HashSet<String>().apply {
            addAll(groupDao.getMembershipProfileIds(groupId))
            addAll(groupDao.getGuardianProfileIds(groupId))
        }
    }

    override fun getAllSubgroupOverviews(): List<DbSubgroupOverview> {
        return groupDao.getAllSubgroupOverviews()
    }

    override fun getAmGuardianGroupCount(): Int {
        return groupDao.getAmGuardianGroupCount()
    }

    /**
     * A null or empty groupId returns an empty set without querying the DAO.
     */
    override fun getFrcManagerProfileIds(groupId: String?): Set<String> {
        if (groupId.isNullOrEmpty()) {
            return emptySet()
        }
        return groupDao.getFundraisersManagerProfileIds(groupId).toSet()
    }

    /**
     * Each emitted list becomes an id-to-name map. If an id appears twice, associate keeps the
     * last name.
     */
    override fun getGroupNameMapFlow(): Flow<Map<String, String>> {
        return groupDao.getAllGroupIdNamesFlow().map { list ->
            list.associate { it.id to it.name }
        }
    }

    override fun getGroupOverview(groupId: String): DbGroupOverview? {
        return groupDao.getGroupOverview(groupId)
    }

    override fun getGuardianWithProfiles(groupId: String): List<DbGuardianWithProfile> {
        return groupDao.getGuardianWithProfiles(groupId)
    }

    /**
     * Counts guardian-child relation rows whose child is in profileIds, so one child with two
     * guardians adds 2. An empty profileIds gives 0.
     */
    override fun getGuardiansCount(groupId: String, profileIds: Set<String>): Int {
        var count = 0
        groupDao.getGuardianChildRelations(groupId).forEach {
            if (it.childProfileId in profileIds) {
                count++
            }
        }
        return count
    }

    override fun getMembershipGuardianWithProfiles(membershipId: String): List<DbGuardianWithProfile> {
        return groupDao.getMembershipGuardianWithProfiles(membershipId)
    }

    override fun getMembershipRequests(groupId: String): List<DbMembershipRequest> {
        return groupDao.getMembershipRequests(groupId)
    }

    override fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation> {
        return groupDao.getMembershipRoleRelations(groupId)
    }

    override fun getMembershipRoles(membershipId: String): List<DbGroupRole> {
        return groupDao.getMembershipRoles(membershipId)
    }

    override fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview> {
        return groupDao.getMembershipSubgroupOverviews(membershipId)
    }

    override fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile? {
        return groupDao.getMembershipWithProfile(membershipId)
    }

    override fun getMembershipWithProfiles(groupId: String): List<DbMembershipWithProfile> {
        return groupDao.getMembershipsWithProfiles(groupId)
    }

    /**
     * Reads go through groupDao even though writes in saveGroup go through payoutAccountDao.
     */
    override fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount> {
        return groupDao.getPayoutAccounts(groupId)
    }

    override fun getRoles(groupId: String): List<DbGroupRole> {
        return groupDao.getRoles(groupId)
    }

    override fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation> {
        return groupDao.getSubgroupMembershipRelations(groupId)
    }

    override fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview> {
        return groupDao.getSubgroupOverviews(groupId)
    }

    /**
     * The group counts as dirty when at least one dirty row exists for it.
     */
    override fun isGroupDirty(groupId: String): Boolean {
        return groupDao.getDirtyGroupCount(groupId) > 0
    }

    override fun clearDirtyMark(groupId: String) {
        groupDao.deleteDirtyGroupId(groupId)
    }

    override fun observeFieldsDef(groupId: String): Flow<DbMemberFieldsDef?> {
        return groupDao.getFieldsDefFlow(groupId)
    }

    override fun observeMembershipRequests(groupId: String): Flow<List<DbMembershipRequest>> {
        return groupDao.getMembershipRequestsFlow(groupId)
    }

    override fun observePayoutAccounts(groupId: String): Flow<List<DbGroupPayoutAccount>> {
        return groupDao.getPayoutAccountsFlow(groupId)
    }

    override fun observeRoles(groupId: String): Flow<List<DbGroupRole>> {
        return groupDao.getRolesFlow(groupId)
    }

    override fun getFieldsDef(groupId: String): DbMemberFieldsDef? {
        return groupDao.getFieldsDef(groupId)
    }

    /**
     * Upserts only the group row and leaves members, roles, subgroups and other child rows
     * unchanged, unlike the overload that takes DbGroupDetail.
     */
    override fun saveGroup(group: DbGroup) {
        groupDao.upsertGroup(group)
    }

    override fun saveSubgroup(subgroup: DbSubgroup) {
        groupDao.upsertSubgroup(subgroup)
    }

    /**
     * Wraps each id in a DbDirtyGroupId and inserts them all in one DAO call. An empty set inserts
     * nothing.
     */
    override fun markAsDirty(groupIds: Set<String>) {
        groupDao.insertDirtyGroupIds(groupIds.map { DbDirtyGroupId(it) })
    }

    override fun markAsDirty(groupId: String) {
        groupDao.insertDirtyGroupId(DbDirtyGroupId(groupId))
    }
}
