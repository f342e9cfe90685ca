/*
 * Declares the storage contract for groups, roles, subgroups, memberships, guardians, membership
 * requests, payout accounts, member field definitions and per-group dirty marks. Plain functions
 * return snapshots directly, while the observe-prefixed methods and getGroupNameMapFlow return
 * kotlinx Flow values for coroutine collectors. Single-item lookups return nullable types. Every
 * delete method and most update methods return a Boolean. Several overloads share a name and are
 * told apart by whether they take a group id String or a Set of ids.
 */
package com.bellenor.sdk.data.database.store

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
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbMembershipWithRelations
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import kotlinx.coroutines.flow.Flow

/**
 * markAsDirty, isGroupDirty, getDirtyGroupIds and clearDirtyMark form a per-group flag API.
 * getDirtyGroupIds takes an optional limit that defaults to 0.
 */
interface GroupDbStore {
    /** 保存群组（基础信息）*/
    fun saveGroup(group: DbGroup)

    /** 保存群组（包含关联数据）*/
    fun saveGroup(relations: DbGroupWithRelations)

    /** 获取所有群组概览 */
    fun getAllGroupOverviews(): List<DbGroupOverview>

    /** 监听所有群组概览 */
    fun observeAllGroupsOverview(): Flow<List<DbGroupOverview>>

    /** 监听群组 id-name 映射表 */
    fun getGroupNameMapFlow(): Flow<Map<String, String?>>

    /** 获取 am-guardian 分组数量*/
    fun getAmGuardianGroupCount(): Int

    /** 获取指定群组的名字 */
    fun getGroupName(groupId: String): String?

    fun getGroupActivity(groupId: String): String?

    fun updateGroupName(groupId: String, name: String): Boolean

    /** 获取指定群组集合的名字映射表 */
    fun getGroupNameMap(groupIds: Set<String>): Map<String, String>

    /** 保存/更新角色 */
    fun upsertRole(role: DbGroupRole)

    /** 获取所有角色 */
    fun getRoles(groupId: String): List<DbGroupRole>

    /** 获取角色数量 */
    fun getRoleCount(groupId: String): Int

    /** 获取单个角色 */
    fun getRole(groupId: String, roleId: String): DbGroupRole?

    /** 监听角色列表 */
    fun observeRoles(groupId: String): Flow<List<DbGroupRole>>

    /** 删除角色 */
    fun deleteRole(groupId: String, roleId: String): Boolean

    /** 检查角色是否被成员占用*/
    fun isRoleInUse(groupId: String, roleId: String): Boolean

    /** 更新角色 */
    fun updateRole(role: DbGroupRole)

    /** 获取群组所有子群组概览 */
    fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview>

    /** 获取单个子群组概览 */
    fun getSubgroupOverview(subgroupId: String): DbSubgroupOverview?

    /** 获取所有群组的子群组概览数据集合 */
    fun getAllSubgroupOverviews(): List<DbSubgroupOverview>

    /** 获取所有群组的子群组概览数据流 */
    fun observeAllSubgroupsOverview(): Flow<List<DbSubgroupOverview>>

    /** 保存/持久化子群组*/
    fun upsertSubgroup(subgroup: DbSubgroup)

    /** 删除子群组*/
    fun deleteSubgroup(subgroupId: String): Boolean

    /** 保存/持久化成员及其关联信息 */
    fun saveMembership(relations: DbMembershipWithRelations)

    /** 获取指定群组的成员 */
    fun getMemberships(groupId: String): List<DbMembership>

    /** 获取指定群组的成员管理简要信息列表 */
    fun getMembershipsJoinedProfiles(groupId: String, onlyAdmins: Boolean = false): List<DbMembershipJoinedProfile>

    /**
     * Has the same optional admin-only filter as getMembershipsJoinedProfiles but returns
     * DbMembershipWithProfile rows, and onlyAdmins defaults to false so callers may omit it.
     */
    fun getMembershipsWithProfiles(groupId: String, onlyAdmins: Boolean = false): List<DbMembershipWithProfile>

    /** 获取指定成员的管理简要信息 */
    fun getMembershipJoinedProfile(membershipId: String): DbMembershipJoinedProfile?

    /** 获取所有指定的成员的管理简要信息映射表 */
    fun getMembershipsJoinedProfiles(membershipIds: Set<String>): Map<String, DbMembershipJoinedProfile>

    /** 获取所有成员与角色的关联信息 */
    fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation>

    /** 获取子群组与成员的关联信息 */
    fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation>

    /**
     * This overload takes a Set of membership ids instead of a group id, and Kotlin picks it by
     * the argument type.
     */
    fun getSubgroupMembershipRelations(membershipIds: Set<String>): List<DbSubgroupMembershipRelation>

    /**
     * Takes a single relation value of the type the two getters above return in lists, and returns
     * nothing.
     */
    fun upsertSubgroupMembershipRelation(relation: DbSubgroupMembershipRelation)

    /**
     * Needs both the group id and the subgroup id, and returns a plain Int count.
     */
    fun getSubgroupMemberCount(groupId: String, subgroupId: String): Int

    /**
     * Accepts any Collection, unlike the Set-based lookups nearby, so a List can be passed. Each
     * map value is a non-null List<Int>, whereas the colour getters further down return
     * List<Int?>?.
     */
    fun getMembershipsColors(membershipIds: Collection<String>): Map<String, List<Int>>

    /** 标记群组为脏 */
    fun markAsDirty(groupId: String)

    /** 批量标记群组为脏 */
    fun markAsDirty(groupIds: Set<String>)

    /** 检查群组是否脏 */
    fun isGroupDirty(groupId: String): Boolean

    /** 获取脏群组 ID */
    fun getDirtyGroupIds(limit: Int = 0): Set<String>

    /** 清除群组脏标记*/
    fun clearDirtyMark(groupId: String)

    /** 删除整个群组 */
    fun deleteGroup(groupId: String): Boolean

    /** 获取群组基础信息*/
    fun getGroupOverview(groupId: String): DbGroupOverview?

    /** 获取群组内所有 profile ID */
    fun getAllProfileIds(groupId: String): Set<String>

    /** 获取群组所有成员 ID */
    fun getAllMemberIds(
        groupId: String,
        subgroupIds: Set<String>? = null
    ): Set<String>

    /**
     * Returns a Set, the same shape markMembersProcessed takes, so the result can be passed
     * straight back to it.
     */
    fun getProcessingNeededMemberIds(groupId: String): Set<String>

    /**
     * Returns Unit, so callers get no count or success flag, unlike the Boolean-returning update
     * and delete methods.
     */
    fun markMembersProcessed(memberIds: Set<String>)

    /** 获取单个成员 */
    fun getMembership(membershipId: String): DbMembership?

    fun containsProfile(groupId: String, profileId: String): Boolean

    /**
     * The nullable result is the only way this signature can report no match for the profile in
     * that group.
     */
    fun getMembershipByProfileId(groupId: String, profileId: String): DbMembership?

    fun getMembershipGuardians(membershipId: String): List<DbGuardian>

    /**
     * Per-membership form, while getGuardiansWithProfiles below returns the same element type for
     * a whole group.
     */
    fun getMembershipGuardianWithProfiles(membershipId: String): List<DbGuardianWithProfile>

    /**
     * Snapshot form, while observeMembershipRequests returns the same list type as a Flow.
     */
    fun getMembershipRequests(groupId: String): List<DbMembershipRequest>

    fun observeMembershipRequests(groupId: String): Flow<List<DbMembershipRequest>>

    /**
     * Looked up by request id alone, without a group id, and the result is nullable.
     */
    fun getMembershipRequest(requestId: String): DbMembershipRequest?

    fun deleteMembershipRequest(requestId: String): Boolean

    /**
     * Single-membership counterpart of getMembershipsWithProfiles, with no admin filter and a
     * nullable result.
     */
    fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile?

    fun getFrcManagerProfileIds(groupId: String?): Set<String>

    /**
     * The emitted value is nullable, matching the return type of getFieldsDef.
     */
    fun observeFieldsDef(groupId: String): Flow<DbMemberFieldsDef?>

    /**
     * Flow counterpart of getPayoutAccounts, and both are keyed by group id.
     */
    fun observePayoutAccounts(groupId: String): Flow<List<DbGroupPayoutAccount>>

    fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount>

    /**
     * upsertFieldsDef is the matching write, and it takes no separate group id.
     */
    fun getFieldsDef(groupId: String): DbMemberFieldsDef?

    fun upsertFieldsDef(fieldsDef: DbMemberFieldsDef)

    /**
     * Roles are resolved from a membership id alone, with no group id parameter.
     */
    fun getMembershipRoles(membershipId: String): List<DbGroupRole>

    /**
     * Returns only the subgroup ids, while getMembershipSubgroupOverviews returns full overview
     * objects for the same membership id.
     */
    fun getMembershipSubgroupIds(membershipId: String): Set<String>

    fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview>

    /**
     * The nullable String is how this signature reports a membership id with no group.
     */
    fun getGroupIdByMembershipId(membershipId: String): String?

    fun getSubgroupColorsByMembershipId(membershipId: String): List<Int?>?

    fun getSubgroupColorsByProfileId(groupId: String, profileId: String): List<Int?>?

    fun updateMembershipImage(membershipId: String, imageUrl: String?): Boolean

    /**
     * Returns a Boolean, like every other delete method here.
     */
    fun deleteMembership(membershipId: String): Boolean

    /**
     * Batch form of getMembershipByProfileId within one group, returning a map instead of a
     * nullable single value.
     */
    fun getMembershipsByProfileIds(groupId: String, profileIds: Set<String>): Map<String, DbMembership>

    fun getGuardiansWithProfiles(groupId: String): List<DbGuardianWithProfile>

    /**
     * Group-wide form, while the overload below takes membership ids and is chosen by argument
     * type.
     */
    fun getGuardiansJoinedProfiles(groupId: String): List<DbGuardianJoinedProfile>

    fun getGuardiansJoinedProfiles(membershipIds: Set<String>): List<DbGuardianJoinedProfile>

    fun getGuardians(groupId: String): List<DbGuardian>

    /**
     * The single-email lookup is nullable, while getGuardiansByEmails returns a List for a Set of
     * emails.
     */
    fun getGuardianByEmail(groupId: String, email: String): DbGuardian?

    fun getGuardianByPhone(groupId: String, phone: String): DbGuardian?

    fun getGuardiansByEmails(groupId: String, emails: Set<String>): List<DbGuardian>

    /**
     * Phone counterpart of getGuardiansByEmails.
     */
    fun getGuardiansByPhones(groupId: String, phones: Set<String>): List<DbGuardian>

    fun getGuardianByProfileId(groupId: String, profileId: String): DbGuardian?

    fun getGuardiansCount(groupId: String, profileIds: Set<String>): Int

    /**
     * Returns a Set<String>, the type getAllMemberIds accepts for its optional subgroupIds filter.
     */
    fun getSubgroupIds(groupId: String): Set<String>

    /**
     * Needs both the membership id and the guardian id, and the result is nullable.
     */
    fun getGuardian(membershipId: String, guardianId: String): DbGuardian?

    fun updateMyContactInfoShared(groupId: String, isShared: Boolean): Boolean
}
