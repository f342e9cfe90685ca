/*
 * Declares the module-internal contract for storing and reading group data: dirty marks on group
 * ids, counts and profile-id lookups, overview and with-profile read models, and save and delete
 * operations. Plain reads are non-suspending and return their result on the calling thread.
 * Several reads also have an observe counterpart that returns a Flow of the same data. Writes take
 * either the full DbGroupDetail aggregate or single DbGroup and DbSubgroup rows.
 */
package com.bellenor.sdk.data.database.source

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

internal interface GroupDbSource {

    fun getGroupNameMapFlow(): Flow<Map<String, String>>

    /**
     * Marks can be set one id at a time or for a whole set. They are read back through
     * getDirtyGroupIds and isGroupDirty, and cleared only one id at a time.
     */
    fun markAsDirty(groupId: String)

    fun markAsDirty(groupIds: Set<String>)

    /**
     * Callers that omit limit pass 0.
     */
    fun getDirtyGroupIds(limit: Int = 0): Set<String>

    fun clearDirtyMark(groupId: String)

    fun isGroupDirty(groupId: String): Boolean

    fun getAmGuardianGroupCount(): Int

    fun getAllProfileIds(groupId: String): Set<String>

    fun containsProfile(groupId: String, profileId: String): Boolean

    /**
     * Unlike the other group-scoped queries, this one accepts a null groupId.
     */
    fun getFrcManagerProfileIds(groupId: String?): Set<String>

    fun getGuardiansCount(groupId: String, profileIds: Set<String>): Int

    fun getAllGroupOverviews(): List<DbGroupOverview>

    fun getAllSubgroupOverviews(): List<DbSubgroupOverview>

    fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview>

    fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview>

    /**
     * The nullable result means callers must handle the case where no overview exists for the id.
     */
    fun getGroupOverview(groupId: String): DbGroupOverview?

    fun getGuardianWithProfiles(groupId: String): List<DbGuardianWithProfile>

    fun getMembershipGuardianWithProfiles(membershipId: String): List<DbGuardianWithProfile>

    fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile?

    fun getMembershipWithProfiles(groupId: String): List<DbMembershipWithProfile>

    fun getFieldsDef(groupId: String): DbMemberFieldsDef?

    fun observeFieldsDef(groupId: String): Flow<DbMemberFieldsDef?>

    fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount>

    fun observePayoutAccounts(groupId: String): Flow<List<DbGroupPayoutAccount>>

    fun getMembershipRequests(groupId: String): List<DbMembershipRequest>

    fun observeMembershipRequests(groupId: String): Flow<List<DbMembershipRequest>>

    fun getRoles(groupId: String): List<DbGroupRole>

    fun observeRoles(groupId: String): Flow<List<DbGroupRole>>

    fun getMembershipRoles(membershipId: String): List<DbGroupRole>

    fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation>

    fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation>

    fun saveGroup(detail: DbGroupDetail)

    /**
     * Takes only the group row, without the related lists that the DbGroupDetail overload carries.
     */
    fun saveGroup(group: DbGroup)

    fun saveSubgroup(subgroup: DbSubgroup)

    /**
     * Reports its outcome as a Boolean instead of returning Unit.
     */
    fun deleteGroup(groupId: String): Boolean
}
