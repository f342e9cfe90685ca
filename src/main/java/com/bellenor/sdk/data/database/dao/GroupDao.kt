/*
 * Serves as the Room data-access layer for cached group data: groups, memberships, roles,
 * subgroups, guardians, membership requests, payout accounts, member field definitions and a set
 * of dirty group ids. Reads return a nullable row, a list, a count or a Flow. Writes use upserts,
 * insert-or-ignore, targeted updates and deletes. Dirty group ids are added with insert-or-ignore,
 * read in full or capped, checked by count and removed one at a time. Non-Flow methods are
 * blocking, so Room rejects them on the main thread unless the database allows it; Flow methods
 * re-query when their tables change.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupIdName
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupPermissions
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianChildRelation
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipIdAndColor
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation at build time and checks every query against the schema, so
 * renaming a table or column breaks compilation rather than failing at runtime.
 */
@Dao
public interface GroupDao {
	/**
	 * SQLite treats the bare isAdmin column as true for any nonzero value, so only admin rows of
	 * the group are returned; an unknown group gives an empty list.
	 */
	@Query("SELECT * FROM DbMembershipJoinedProfile WHERE isAdmin AND groupId = :groupId")
	public fun getAdminsJoinedProfiles(groupId: String): List<DbMembershipJoinedProfile>
	
	@Transaction
	@Query("SELECT * FROM DbMembership WHERE isAdmin AND groupId = :groupId")
	public fun getAdminsWithProfiles(groupId: String): List<DbMembershipWithProfile>
	
	/**
	 * Emits the whole id/name list again whenever DbGroup changes, including after updateGroupName
	 * or upsertGroup.
	 */
	@Query("SELECT id, name FROM DbGroup")
	public fun getAllGroupIdNamesFlow(): Flow<List<DbGroupIdName>>
	
	/**
	 * Groups with none of the three flags set stay stored but are left out;
	 * observeAllGroupOverviews applies the same filter as a Flow.
	 */
	@Query("SELECT * FROM DbGroupOverview WHERE isMember OR isAdmin OR isGuardian")
	public fun getAllGroupOverviews(): List<DbGroupOverview>
	
	/**
	 * Only rows with isMember set are returned; getProcessingNeededMemberIds narrows this further
	 * by the processing flag.
	 */
	@Query("SELECT id FROM DbMembership WHERE groupId = :groupId AND isMember")
	public fun getAllMemberIds(groupId: String): List<String>
	
	@Query("SELECT * FROM DbSubgroupOverview")
	public fun getAllSubgroupOverviews(): List<DbSubgroupOverview>
	
	/**
	 * Counts rows, not children: a row with myChildrenCount 3 adds 1 and a row with 0 adds
	 * nothing.
	 */
	@Query("SELECT COUNT(*) FROM DbGroupMemberStats WHERE myChildrenCount > 0")
	public fun getAmGuardianGroupCount(): Int
	
	/**
	 * Used as a presence test: any result above 0 means the group is in the dirty set.
	 */
	@Query("SELECT COUNT(*) FROM DbDirtyGroupId WHERE groupId = :groupId")
	public fun getDirtyGroupCount(groupId: String): Int
	
	/**
	 * Returns every dirty id in one call; the overload below caps the batch size.
	 */
	@Query("SELECT groupId FROM DbDirtyGroupId")
	public fun getDirtyGroupIds(): List<String>
	
	/**
	 * There is no ORDER BY, so which ids fall inside the limit is left to SQLite; with 25 dirty
	 * ids and limit 10, any 10 may come back. They stay stored until deleteDirtyGroupId removes
	 * them, so a later call can return them again. In SQLite a negative limit means no cap.
	 */
	@Query("SELECT groupId FROM DbDirtyGroupId LIMIT :limit")
	public fun getDirtyGroupIds(limit: Int): List<String>
	
	/**
	 * Null when the group has no stored definition; if several rows matched, Room would map only
	 * the first. The Flow variant below also emits null and emits again after upsertFieldsDef.
	 */
	@Query("SELECT * FROM DbMemberFieldsDef WHERE groupId = :groupId")
	public fun getFieldsDef(groupId: String): DbMemberFieldsDef?
	
	@Query("SELECT * FROM DbMemberFieldsDef WHERE groupId = :groupId")
	public fun getFieldsDefFlow(groupId: String): Flow<DbMemberFieldsDef?>
	
	/**
	 * Follows membership to role relation to role and keeps profiles whose role has
	 * canManageFundraisers, skipping pending memberships and those without a profile. There is no
	 * DISTINCT, so a profile reached through two qualifying roles appears twice.
	 */
	@Query("""
        SELECT m.profileId FROM DbMembership AS m JOIN DbMembershipRoleRelation AS mr ON m.id = mr.membershipId
        JOIN DbGroupRole AS r ON r.roleId = mr.roleId WHERE m.groupId = :groupId
        AND r.canManageFundraisers AND NOT m.isPending AND m.profileId IS NOT NULL
    """)
	public fun getFundraisersManagerProfileIds(groupId: String): List<String>
	
	/**
	 * A null result means either no group with that id or a stored null activity; the query cannot
	 * tell them apart.
	 */
	@Query("SELECT activity FROM DbGroup WHERE id = :groupId")
	public fun getGroupActivity(groupId: String): String?
	
	@Query("SELECT groupId FROM DbMembership WHERE id = :membershipId")
	public fun getGroupIdByMembershipId(membershipId: String): String?
	
	@Query("SELECT imageUrl FROM DbGroup WHERE id = :groupId")
	public fun getGroupImage(groupId: String): String?
	
	@Query("SELECT name FROM DbGroup WHERE id = :groupId")
	public fun getGroupName(groupId: String): String?
	
	@Query("SELECT * FROM DbGroupOverview WHERE id = :groupId")
	public fun getGroupOverview(groupId: String): DbGroupOverview?
	
	@Query("SELECT * FROM DbGroupPermissions WHERE id = :groupId")
	public fun getGroupPermissions(groupId: String): DbGroupPermissions?
	
	@Query("SELECT * FROM DbGroup WHERE id IN (:groupIds)")
	public fun getGroups(groupIds: Collection<String>): List<DbGroup>
	
	/**
	 * Both ids must match, so a guardian id that belongs to another membership gives null.
	 */
	@Query("SELECT * FROM DbGuardian WHERE membershipId = :membershipId AND id = :guardianId")
	public fun getGuardian(membershipId: String, guardianId: String): DbGuardian?
	
	@Query("SELECT * FROM DbGuardian WHERE groupId = :groupId AND email = :email")
	public fun getGuardianByEmail(groupId: String, email: String): DbGuardian?
	
	@Query("SELECT * FROM DbGuardian WHERE groupId = :groupId AND phoneNumber = :phone")
	public fun getGuardianByPhone(groupId: String, phone: String): DbGuardian?
	
	@Query("SELECT g.id AS id, m.profileId AS childProfileId FROM DbGuardian g JOIN DbMembership m ON g.membershipId = m.id WHERE m.groupId = :groupId AND m.profileId IS NOT NULL")
	public fun getGuardianChildRelations(groupId: String): List<DbGuardianChildRelation>
	
	/**
	 * DISTINCT collapses a profile that appears on several guardian rows of the group into one id;
	 * guardians without a profile are excluded.
	 */
	@Query("SELECT DISTINCT profileId FROM DbGuardian WHERE groupId = :groupId AND profileId IS NOT NULL")
	public fun getGuardianProfileIds(groupId: String): List<String>
	
	/**
	 * Loads every guardian row of the group with its relations inside one transaction, like
	 * getAdminsWithProfiles.
	 */
	@Transaction
	@Query("SELECT * FROM DbGuardian WHERE groupId = :groupId")
	public fun getGuardianWithProfiles(groupId: String): List<DbGuardianWithProfile>
	
	/**
	 * deleteGuardians removes exactly this set of rows.
	 */
	@Query("SELECT * FROM DbGuardian WHERE groupId = :groupId")
	public fun getGuardians(groupId: String): List<DbGuardian>
	
	/**
	 * Matching is exact under SQLite's default binary collation, so a difference in letter case or
	 * spacing misses. An empty collection expands to an empty IN list, which matches nothing.
	 */
	@Query("SELECT * FROM DbGuardian WHERE groupId = :groupId AND email IN (:emails)")
	public fun getGuardiansByEmails(groupId: String, emails: Collection<String>): List<DbGuardian>
	
	@Query("SELECT * FROM DbGuardian WHERE groupId = :groupId AND phoneNumber IN (:phones)")
	public fun getGuardiansByPhones(groupId: String, phones: Collection<String>): List<DbGuardian>
	
	/**
	 * One profile can be a guardian on several rows of the same group, so this returns a list.
	 */
	@Query("SELECT * FROM DbGuardian WHERE groupId = :groupId AND profileId = :profileId")
	public fun getGuardiansByProfileId(groupId: String, profileId: String): List<DbGuardian>
	
	@Query("SELECT * FROM DbGuardianJoinedProfile WHERE groupId = :groupId")
	public fun getGuardiansJoinedProfiles(groupId: String): List<DbGuardianJoinedProfile>
	
	/**
	 * Selects by membership instead of group; an empty collection yields an empty list.
	 */
	@Query("SELECT * FROM DbGuardianJoinedProfile WHERE membershipId IN (:membershipIds)")
	public fun getGuardiansJoinedProfiles(membershipIds: Collection<String>): List<DbGuardianJoinedProfile>
	
	/**
	 * Null when no membership has that id.
	 */
	@Query("SELECT * FROM DbMembership WHERE id = :membershipId")
	public fun getMembership(membershipId: String): DbMembership?
	
	@Query("SELECT COUNT(*) FROM DbMembershipRoleRelation WHERE groupId = :groupId AND roleId = :roleId")
	public fun getMembershipCountWithGroupRole(groupId: String, roleId: String): Int
	
	@Query("SELECT groupId FROM DbMembership WHERE id = :membershipId")
	public fun getMembershipGroupId(membershipId: String): String?
	
	@Transaction
	@Query("SELECT * FROM DbGuardian WHERE membershipId = :membershipId")
	public fun getMembershipGuardianWithProfiles(membershipId: String): List<DbGuardianWithProfile>
	
	/**
	 * deleteGuardiansByMembershipId removes exactly this set of rows.
	 */
	@Query("SELECT * FROM DbGuardian WHERE membershipId = :membershipId")
	public fun getMembershipGuardians(membershipId: String): List<DbGuardian>
	
	@Query("SELECT * FROM DbMembershipJoinedProfile WHERE membershipId = :membershipId")
	public fun getMembershipJoinedProfile(membershipId: String): DbMembershipJoinedProfile?
	
	@Query("SELECT DISTINCT profileId FROM DbMembership WHERE groupId = :groupId AND profileId IS NOT NULL")
	public fun getMembershipProfileIds(groupId: String): List<String>
	
	/**
	 * Null when the request id is unknown or was removed by deleteMembershipRequest.
	 */
	@Query("SELECT * FROM DbMembershipRequest WHERE id = :requestId")
	public fun getMembershipRequest(requestId: String): DbMembershipRequest?
	
	@Query("SELECT * FROM DbMembershipRequest WHERE groupId = :groupId")
	public fun getMembershipRequests(groupId: String): List<DbMembershipRequest>
	
	/**
	 * Emits again after upsertMembershipRequests, deleteMembershipRequest or
	 * deleteMembershipRequests change the table.
	 */
	@Query("SELECT * FROM DbMembershipRequest WHERE groupId = :groupId")
	public fun getMembershipRequestsFlow(groupId: String): Flow<List<DbMembershipRequest>>
	
	/**
	 * deleteMembershipRoleRelations removes exactly this set of rows.
	 */
	@Query("SELECT * FROM DbMembershipRoleRelation WHERE groupId = :groupId")
	public fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation>
	
	/**
	 * Roles come back in ascending orderIndex; a membership with no relation rows gives an empty
	 * list. The join matches on roleId alone.
	 */
	@Query("SELECT r.* FROM DbGroupRole r JOIN DbMembershipRoleRelation mr ON r.roleId = mr.roleId WHERE mr.membershipId = :membershipId ORDER BY r.orderIndex")
	public fun getMembershipRoles(membershipId: String): List<DbGroupRole>
	
	/**
	 * A membership in no subgroup gives an empty list.
	 */
	@Query("SELECT subgroupId FROM DbSubgroupMembershipRelation WHERE membershipId = :membershipId")
	public fun getMembershipSubgroupIds(membershipId: String): List<String>
	
	/**
	 * The inner join drops subgroups the membership is not related to, and yields one overview per
	 * relation row.
	 */
	@Query("SELECT s.* FROM DbSubgroupOverview s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId WHERE sm.membershipId = :membershipId")
	public fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview>
	
	@Query("SELECT s.* FROM DbSubgroup s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId WHERE sm.membershipId = :membershipId")
	public fun getMembershipSubgroups(membershipId: String): List<DbSubgroup>
	
	/**
	 * Null for an unknown membership; otherwise the row and its relations are read in one
	 * transaction.
	 */
	@Transaction
	@Query("SELECT * FROM DbMembership WHERE id = :membershipId")
	public fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile?
	
	@Query("SELECT * FROM DbMembership WHERE groupId = :groupId")
	public fun getMemberships(groupId: String): List<DbMembership>
	
	/**
	 * A profile can hold more than one membership in a group, so the result is a list.
	 */
	@Query("SELECT * FROM DbMembership WHERE groupId = :groupId AND profileId = :profileId")
	public fun getMembershipsByProfileId(groupId: String, profileId: String): List<DbMembership>
	
	/**
	 * SQLite sorts false (0) before true (1), so non-admin memberships come first and admins last.
	 * For example, p1 as admin and p2 as non-admin return p2's row, then p1's. Order among rows
	 * with the same flag is unspecified.
	 */
	@Query("SELECT * FROM DbMembership WHERE groupId = :groupId AND profileId IN (:profileIds) ORDER BY isAdmin")
	public fun getMembershipsByProfileIds(groupId: String, profileIds: Collection<String>): List<DbMembership>
	
	/**
	 * The inner join emits one row per subgroup relation. A membership in two subgroups gives two
	 * rows, possibly with different colors, and a membership in no subgroup gives no row.
	 */
	@Query("""
        SELECT r.membershipId AS membershipId, s.color AS color
        FROM DbSubgroupMembershipRelation AS r
        JOIN DbSubgroup AS s ON r.subgroupId = s.id
        WHERE r.groupId = :groupId
    """)
	public fun getMembershipsColors(groupId: String): List<DbMembershipIdAndColor>
	
	/**
	 * Restricts the same pairing by the relation's membershipId instead of by group.
	 */
	@Query("""
        SELECT r.membershipId AS membershipId, s.color AS color
        FROM DbSubgroupMembershipRelation AS r
        JOIN DbSubgroup AS s ON r.subgroupId = s.id
        WHERE r.membershipId IN (:membershipIds)
    """)
	public fun getMembershipsColors(membershipIds: Collection<String>): List<DbMembershipIdAndColor>
	
	@Query("SELECT * FROM DbMembershipJoinedProfile WHERE groupId = :groupId")
	public fun getMembershipsJoinedProfiles(groupId: String): List<DbMembershipJoinedProfile>
	
	/**
	 * An empty collection matches no rows.
	 */
	@Query("SELECT * FROM DbMembershipJoinedProfile WHERE membershipId IN (:membershipIds)")
	public fun getMembershipsJoinedProfiles(membershipIds: Collection<String>): List<DbMembershipJoinedProfile>
	
	/**
	 * Loads every membership of the group with its relations inside one transaction; for large
	 * groups this is the heaviest read here.
	 */
	@Transaction
	@Query("SELECT * FROM DbMembership WHERE groupId = :groupId")
	public fun getMembershipsWithProfiles(groupId: String): List<DbMembershipWithProfile>
	
	@Query("SELECT * FROM DbGroupPayoutAccount WHERE groupId = :groupId")
	public fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount>
	
	@Query("SELECT * FROM DbGroupPayoutAccount WHERE groupId = :groupId")
	public fun getPayoutAccountsFlow(groupId: String): Flow<List<DbGroupPayoutAccount>>
	
	/**
	 * Pairs with markMembersProcessed: once a member's flag is cleared, it drops out of this list.
	 * A flagged row without isMember is never returned.
	 */
	@Query("SELECT id FROM DbMembership WHERE groupId = :groupId AND isMember AND isProcessingNeeded")
	public fun getProcessingNeededMemberIds(groupId: String): List<String>
	
	/**
	 * Goes through every membership the profile holds in the group, so a subgroup reached by two
	 * of them appears twice.
	 */
	@Query("""
        SELECT s.* FROM DbSubgroupOverview s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId
        JOIN DbMembership m ON sm.membershipId = m.id
        WHERE m.groupId = :groupId AND m.profileId = :profileId
    """)
	public fun getProfileSubgroupOverviews(groupId: String, profileId: String): List<DbSubgroupOverview>
	
	/**
	 * Returns the same join as getProfileSubgroupOverviews, but yields raw DbSubgroup rows.
	 */
	@Query("""
        SELECT s.* FROM DbSubgroup s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId
        JOIN DbMembership m ON sm.membershipId = m.id
        WHERE m.groupId = :groupId AND m.profileId = :profileId
    """)
	public fun getProfileSubgroups(groupId: String, profileId: String): List<DbSubgroup>
	
	/**
	 * Null when the role does not exist in that group.
	 */
	@Query("SELECT * FROM DbGroupRole WHERE groupId = :groupId AND roleId = :roleId")
	public fun getRole(groupId: String, roleId: String): DbGroupRole?
	
	@Query("SELECT COUNT(*) FROM DbGroupRole WHERE groupId = :groupId")
	public fun getRoleCount(groupId: String): Int
	
	/**
	 * Sorted by ascending orderIndex. Room tracks changes per table, so the Flow below emits again
	 * when roles of any group change.
	 */
	@Query("SELECT * FROM DbGroupRole WHERE groupId = :groupId ORDER BY orderIndex")
	public fun getRoles(groupId: String): List<DbGroupRole>
	
	@Query("SELECT * FROM DbGroupRole WHERE groupId = :groupId ORDER BY orderIndex")
	public fun getRolesFlow(groupId: String): Flow<List<DbGroupRole>>
	
	/**
	 * Matches getFundraisersManagerProfileIds except that the role must have canManageSettings;
	 * duplicates are possible in the same way.
	 */
	@Query("""
        SELECT m.profileId FROM DbMembership AS m JOIN DbMembershipRoleRelation AS mr ON m.id = mr.membershipId
        JOIN DbGroupRole AS r ON r.roleId = mr.roleId WHERE m.groupId = :groupId
        AND r.canManageSettings AND NOT m.isPending AND m.profileId IS NOT NULL
    """)
	public fun getSettingsManagerProfileIds(groupId: String): List<String>
	
	@Query("SELECT id FROM DbSubgroup WHERE groupId = :groupId")
	public fun getSubgroupIds(groupId: String): List<String>
	
	/**
	 * COUNT(DISTINCT m.id) counts a member once even when it has more than one matching relation
	 * row; memberships without isMember are excluded. For example, three relation rows for two
	 * members give 2.
	 */
	@Query("""
        SELECT COUNT(DISTINCT m.id)
        FROM DbMembership AS m
        JOIN DbSubgroupMembershipRelation AS r ON r.membershipId = m.id
        WHERE m.isMember AND m.groupId = :groupId AND r.subgroupId = :subgroupId
    """)
	public fun getSubgroupMemberCount(groupId: String, subgroupId: String): Int
	
	/**
	 * With subgroupIds {A, B} and a member in both, DISTINCT returns that member's id once. An
	 * empty collection gives an empty list.
	 */
	@Query("""
        SELECT DISTINCT membershipId
        FROM DbMembership AS m
        JOIN DbSubgroupMembershipRelation AS r ON r.membershipId = m.id
        WHERE m.isMember AND m.groupId = :groupId AND r.subgroupId IN (:subgroupIds)
    """)
	public fun getSubgroupMemberIds(groupId: String, subgroupIds: Collection<String>): List<String>
	
	@Query("SELECT * FROM DbSubgroupMembershipRelation WHERE groupId = :groupId")
	public fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation>
	
	/**
	 * Selects relations by membership, across whatever groups those memberships belong to.
	 */
	@Query("SELECT * FROM DbSubgroupMembershipRelation WHERE membershipId IN (:membershipIds)")
	public fun getSubgroupMembershipRelations(membershipIds: Collection<String>): List<DbSubgroupMembershipRelation>
	
	/**
	 * Null when no subgroup overview has that id.
	 */
	@Query("SELECT * FROM DbSubgroupOverview WHERE id = :subgroupId")
	public fun getSubgroupOverview(subgroupId: String): DbSubgroupOverview?
	
	@Query("SELECT * FROM DbSubgroupOverview WHERE groupId = :groupId")
	public fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview>
	
	@Query("SELECT * FROM DbSubgroup WHERE groupId = :groupId")
	public fun getSubgroups(groupId: String): List<DbSubgroup>
	
	/**
	 * IGNORE skips a row that conflicts with an existing key, without error and without replacing
	 * it, so marking a dirty group again leaves it dirty. The mark stays until deleteDirtyGroupId.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	public fun insertDirtyGroupId(groupId: DbDirtyGroupId)
	
	/**
	 * Each conflicting row is skipped on its own, and the remaining rows in the list are still
	 * inserted.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	public fun insertDirtyGroupIds(groupIds: List<DbDirtyGroupId>)
	
	/**
	 * Clears the flag for one membership id; an unknown id changes nothing.
	 */
	@Query("UPDATE DbMembership SET isProcessingNeeded = 0 WHERE id = :memberId")
	public fun markMembersProcessed(memberId: String)
	
	/**
	 * Gives the Flow form of getAllGroupOverviews; it emits again when Room sees a change to the
	 * tables behind the query.
	 */
	@Query("SELECT * FROM DbGroupOverview WHERE isMember OR isAdmin OR isGuardian")
	public fun observeAllGroupOverviews(): Flow<List<DbGroupOverview>>
	
	@Query("SELECT * FROM DbSubgroupOverview")
	public fun observeAllSubgroupOverviews(): Flow<List<DbSubgroupOverview>>
	
	/**
	 * Returns the number of rows updated, so 0 means no group had that id and nothing was stored.
	 */
	@Query("UPDATE DbGroup SET name = :name WHERE id = :groupId")
	public fun updateGroupName(groupId: String, name: String): Int
	
	/**
	 * Passing a null imageUrl clears the stored image; the return value is 0 for an unknown
	 * membership.
	 */
	@Query("UPDATE DbMembership SET imageUrl = :imageUrl WHERE id = :membershipId")
	public fun updateMembershipImage(membershipId: String, imageUrl: String?): Int
	
	@Query("UPDATE DbGroup SET isMyContactInfoShared = :isShared WHERE id = :groupId")
	public fun updateMyContactInfoShared(groupId: String, isShared: Boolean): Int
	
	@Update
	public fun updateRole(role: DbGroupRole)
	
	@Upsert
	public fun upsertFieldsDef(fieldsDef: DbMemberFieldsDef)
	
	@Upsert
	public fun upsertGroup(group: DbGroup)
	
	/**
	 * Rows missing from the list are left as they are, because upsert never removes rows;
	 * deleteGuardians or deleteGuardiansByMembershipId clear old ones.
	 */
	@Upsert
	public fun upsertGuardians(guardians: List<DbGuardian>)
	
	@Upsert
	public fun upsertMembership(membership: DbMembership)
	
	@Upsert
	public fun upsertMembershipRequests(requests: List<DbMembershipRequest>)
	
	@Upsert
	public fun upsertMembershipRoleRelations(relations: List<DbMembershipRoleRelation>)
	
	/**
	 * Each element is inserted or updated on its own key; an empty list writes nothing.
	 */
	@Upsert
	public fun upsertMemberships(memberships: List<DbMembership>)
	
	@Upsert
	public fun upsertRole(role: DbGroupRole)
	
	@Upsert
	public fun upsertRoles(roles: List<DbGroupRole>)
	
	@Upsert
	public fun upsertSubgroup(subgroup: DbSubgroup)
	
	@Upsert
	public fun upsertSubgroupMembershipRelation(relation: DbSubgroupMembershipRelation)
	
	@Upsert
	public fun upsertSubgroupMembershipRelations(relations: List<DbSubgroupMembershipRelation>)
	
	@Upsert
	public fun upsertSubgroups(subgroups: List<DbSubgroup>)
	
	/**
	 * Returns the number of deleted rows, 0 when the group was unknown. The query removes only the
	 * DbGroup row; memberships, roles, subgroups, guardians, requests and relations each have
	 * their own delete method below.
	 */
	@Query("DELETE FROM DbGroup WHERE id = :groupId")
	public fun deleteGroup(groupId: String): Int
	
	@Query("DELETE FROM DbGuardian WHERE groupId = :groupId")
	public fun deleteGuardians(groupId: String)
	
	@Query("DELETE FROM DbGuardian WHERE membershipId = :membershipId")
	public fun deleteGuardiansByMembershipId(membershipId: String)
	
	/**
	 * Deletes only the membership row; its guardians and role and subgroup relations have separate
	 * deletes keyed by membership id.
	 */
	@Query("DELETE FROM DbMembership WHERE id = :membershipId")
	public fun deleteMembership(membershipId: String): Int
	
	@Query("DELETE FROM DbMembershipRequest WHERE id = :requestId")
	public fun deleteMembershipRequest(requestId: String): Int
	
	@Query("DELETE FROM DbMembershipRequest WHERE groupId = :groupId")
	public fun deleteMembershipRequests(groupId: String)
	
	@Query("DELETE FROM DbMembershipRoleRelation WHERE groupId = :groupId")
	public fun deleteMembershipRoleRelations(groupId: String)
	
	@Query("DELETE FROM DbMembershipRoleRelation WHERE membershipId = :membershipId")
	public fun deleteMembershipRoleRelationsByMembershipId(membershipId: String)
	
	@Query("DELETE FROM DbMembership WHERE groupId = :groupId")
	public fun deleteMemberships(groupId: String)
	
	/**
	 * Returns 0 when the group has no role with that id.
	 */
	@Query("DELETE FROM DbGroupRole WHERE groupId = :groupId AND roleId = :roleId")
	public fun deleteRole(groupId: String, roleId: String): Int
	
	@Query("DELETE FROM DbGroupRole WHERE groupId = :groupId")
	public fun deleteRoles(groupId: String)
	
	/**
	 * There is no delete for relations by subgroup id here; relation rows are removed by group or
	 * by membership.
	 */
	@Query("DELETE FROM DbSubgroup WHERE id = :subgroupId")
	public fun deleteSubgroup(subgroupId: String): Int
	
	@Query("DELETE FROM DbSubgroupMembershipRelation WHERE groupId = :groupId")
	public fun deleteSubgroupMembershipRelations(groupId: String)
	
	@Query("DELETE FROM DbSubgroupMembershipRelation WHERE membershipId = :membershipId")
	public fun deleteSubgroupMembershipRelationsByMembershipId(membershipId: String)
	
	@Query("DELETE FROM DbSubgroup WHERE groupId = :groupId")
	public fun deleteSubgroups(groupId: String): Int
	
	/**
	 * After this call, getDirtyGroupCount returns 0 for the group and its id no longer appears in
	 * either getDirtyGroupIds result. The return value is the number of rows removed.
	 */
	@Query("DELETE FROM DbDirtyGroupId WHERE groupId = :groupId")
	public fun deleteDirtyGroupId(groupId: String): Int
}
