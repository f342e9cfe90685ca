package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.DaoTransactionAction
import unnamed.GroupDaoConnectionLambda
import unnamed.GroupDaoConnectionAdapter
import unnamed.DelegatingLambda
import unnamed.GroupDaoConnectionFunction
import unnamed.GroupRoleConnectionFunction
import unnamed.GroupDaoConnectionLambda2
import unnamed.GroupDaoQueryFunction
import unnamed.BoundStatementFunction
import unnamed.MultiFunction1
import unnamed.DaoQueryFunction
import unnamed.SwitchLambda
import unnamed.ApiCallDispatcher
import unnamed.StringArgDaoDispatcher
import unnamed.BoundDispatchFunction1
import unnamed.DispatchFunction17
import unnamed.GroupDaoQuery

/**
 * Every non-Flow method blocks the calling thread through performBlocking. Reads open a read-only
 * connection without a transaction. Writes take a writable connection inside a transaction, so a
 * write that fails partway is rolled back as a whole.
 */
class GroupDao_Impl(
    private val __db: RoomDatabase,
) : GroupDao {
    override fun getDirtyGroupIds(limit: Int): List<String> = performBlocking(__db, true, false, BoundDispatchFunction1(limit, 8)) as List<String>

    override fun getMembershipSubgroupOverviews(membershipId: String): List<DbSubgroupOverview> = performBlocking(__db, true, false, StringArgDaoDispatcher(membershipId, 23)) as List<DbSubgroupOverview>

    override fun getMembershipSubgroups(membershipId: String): List<DbSubgroup> = performBlocking(__db, true, false, StringArgDaoDispatcher(membershipId, 22)) as List<DbSubgroup>

    /**
     * Unlike the single-table reads around it, this read runs inside a transaction, so everything
     * it loads comes from one consistent snapshot.
     */
    override fun getMembershipWithProfile(membershipId: String): DbMembershipWithProfile? = performBlocking(__db, true, true, GroupDaoQuery(membershipId, this, 8)) as DbMembershipWithProfile?

    override fun getMemberships(groupId: String): List<DbMembership> = performBlocking(__db, true, false, GroupDaoQuery(groupId, this, 3)) as List<DbMembership>

    override fun getMembershipsByProfileId(
        groupId: String,
        profileId: String,
    ): List<DbMembership> = performBlocking(__db, true, false, GroupDaoConnectionLambda2(groupId, profileId, this, 0)) as List<DbMembership>

    /**
     * Each id takes one bound parameter, so the collection must stay within SQLite's limit on host
     * parameters. An empty collection yields "IN ()", which SQLite accepts and which matches no
     * rows.
     */
    override fun getMembershipsByProfileIds(groupId: String, profileIds: Collection<String>): List<DbMembership> {
        val stringBuilder = StringBuilder()
        // The groupId placeholder precedes the IN list, so it binds at index 1 and the profile ids
        // from index 2. With three ids the text ends "profileId IN (?,?,?) ORDER BY isAdmin".
        stringBuilder.append("SELECT * FROM DbMembership WHERE groupId = ? AND profileId IN (")
        // One placeholder per profile id in the IN clause
        StringUtilPlaceholders@ appendPlaceholders(stringBuilder, profileIds.size)
        // Room stores Boolean as 0 or 1, so non-admin memberships come before admins.
        stringBuilder.append(") ORDER BY isAdmin")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false, SwitchLambda(14, sql, groupId, profileIds, this)) as List<DbMembership>
    }

    override fun getMembershipsColors(groupId: String): List<DbMembershipIdAndColor> = performBlocking(__db, true, false, GroupDaoQueryFunction(groupId, 0)) as List<DbMembershipIdAndColor>

    /**
     * Because of the inner join, a membership with no subgroup relation is absent from the result.
     * A membership in several subgroups appears once per subgroup, each row with that subgroup's
     * color.
     */
    override fun getMembershipsColors(membershipIds: Collection<String>): List<DbMembershipIdAndColor> {
        val stringBuilder = StringBuilder()
        // The newlines and indentation only carry the query's layout; SQLite ignores them.
        stringBuilder.append("\n")
        stringBuilder.append("        SELECT r.membershipId AS membershipId, s.color AS color")
        stringBuilder.append("\n")
        stringBuilder.append("        FROM DbSubgroupMembershipRelation AS r")
        stringBuilder.append("\n")
        stringBuilder.append("        JOIN DbSubgroup AS s ON r.subgroupId = s.id")
        stringBuilder.append("\n")
        stringBuilder.append("        WHERE r.membershipId IN (")
        appendPlaceholders(stringBuilder, membershipIds.size)
        stringBuilder.append(")")
        stringBuilder.append("\n")
        stringBuilder.append("    ")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false, DaoQueryFunction(0, sql, membershipIds)) as List<DbMembershipIdAndColor>
    }

    override fun getMembershipsJoinedProfiles(membershipIds: Collection<String>): List<DbMembershipJoinedProfile> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM DbMembershipJoinedProfile WHERE membershipId IN (")
        appendPlaceholders(stringBuilder, membershipIds.size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false, GroupDaoConnectionFunction(sql, membershipIds, this, 1)) as List<DbMembershipJoinedProfile>
    }

    override fun getMembershipsJoinedProfiles(groupId: String): List<DbMembershipJoinedProfile> = performBlocking(__db, true, false, GroupDaoQuery(groupId, this, 11)) as List<DbMembershipJoinedProfile>

    /**
     * This read also runs in a transaction, so the whole list is read from one snapshot.
     */
    override fun getMembershipsWithProfiles(groupId: String): List<DbMembershipWithProfile> = performBlocking(__db, true, true, GroupDaoQuery(groupId, this, 18)) as List<DbMembershipWithProfile>

    override fun getPayoutAccounts(groupId: String): List<DbGroupPayoutAccount> = performBlocking(__db, true, false, GroupDaoQuery(groupId, this, 4)) as List<DbGroupPayoutAccount>

    /**
     * This re-runs the query each time Room reports DbGroupPayoutAccount as changed. Writes to
     * other tables do not cause a new emission.
     */
    override fun getPayoutAccountsFlow(groupId: String): Flow<List<DbGroupPayoutAccount>> = createFlow(__db, false, arrayOf("DbGroupPayoutAccount"), GroupDaoQuery(groupId, this, 14))

    override fun getProcessingNeededMemberIds(groupId: String): List<String> = performBlocking(__db, true, false, StringArgDaoDispatcher(groupId, 4)) as List<String>

    override fun getProfileSubgroupOverviews(
        groupId: String,
        profileId: String,
    ): List<DbSubgroupOverview> = performBlocking(__db, true, false, DispatchFunction17(groupId, profileId, 20)) as List<DbSubgroupOverview>

    override fun getProfileSubgroups(
        groupId: String,
        profileId: String,
    ): List<DbSubgroup> = performBlocking(__db, true, false, DispatchFunction17(groupId, profileId, 18)) as List<DbSubgroup>

    override fun getRole(groupId: String, roleId: String): DbGroupRole? = performBlocking(__db, true, false, GroupDaoConnectionLambda2(groupId, roleId, this, 1)) as DbGroupRole?

    override fun getRoleCount(groupId: String): Int = performBlocking(__db, true, false, GroupDaoQueryFunction(groupId, 7)) as Int

    override fun getRoles(groupId: String): List<DbGroupRole> = performBlocking(__db, true, false, GroupDaoQuery(groupId, this, 1)) as List<DbGroupRole>

    /**
     * This only re-emits on changes to DbGroupRole.
     */
    override fun getRolesFlow(groupId: String): Flow<List<DbGroupRole>> = createFlow(__db, false, arrayOf("DbGroupRole"), GroupDaoQuery(groupId, this, 21))

    override fun getSettingsManagerProfileIds(groupId: String): List<String> = performBlocking(__db, true, false, StringArgDaoDispatcher(groupId, 10)) as List<String>

    override fun getSubgroupIds(groupId: String): List<String> = performBlocking(__db, true, false, StringArgDaoDispatcher(groupId, 15)) as List<String>

    override fun getSubgroupMemberCount(
        groupId: String,
        subgroupId: String,
    ): Int = performBlocking(__db, true, false, DispatchFunction17(groupId, subgroupId, 17)) as Int

    override fun getSubgroupMemberIds(groupId: String, subgroupIds: Collection<String>): List<String> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("\n")
        // A membership linked to two of the listed subgroups joins two relation rows. Without
        // DISTINCT its id would be returned twice.
        stringBuilder.append("        SELECT DISTINCT membershipId")
        stringBuilder.append("\n")
        stringBuilder.append("        FROM DbMembership AS m")
        stringBuilder.append("\n")
        stringBuilder.append("        JOIN DbSubgroupMembershipRelation AS r ON r.membershipId = m.id")
        stringBuilder.append("\n")
        // Only rows with m.isMember true are kept. groupId binds at index 1. With two subgroup ids
        // the list reads "IN (?,?)" and binds at indexes 2 and 3.
        stringBuilder.append("        WHERE m.isMember AND m.groupId = ? AND r.subgroupId IN (")
        val stringArgs = subgroupIds.size
        appendPlaceholders(stringBuilder, stringArgs)
        stringBuilder.append(")")
        stringBuilder.append("\n")
        stringBuilder.append("    ")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false, DaoTransactionAction(sql, groupId, subgroupIds, 2)) as List<String>
    }

    /**
     * An empty collection matches nothing and returns an empty list.
     */
    override fun getSubgroupMembershipRelations(membershipIds: Collection<String>): List<DbSubgroupMembershipRelation> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM DbSubgroupMembershipRelation WHERE membershipId IN (")
        appendPlaceholders(stringBuilder, membershipIds.size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        return performBlocking(__db, true, false, DaoQueryFunction(1, sql, membershipIds)) as List<DbSubgroupMembershipRelation>
    }

    override fun getSubgroupMembershipRelations(groupId: String): List<DbSubgroupMembershipRelation> = performBlocking(__db, true, false, GroupDaoQueryFunction(groupId, 8)) as List<DbSubgroupMembershipRelation>

    override fun getSubgroupOverview(subgroupId: String): DbSubgroupOverview? = performBlocking(__db, true, false, StringArgDaoDispatcher(subgroupId, 6)) as DbSubgroupOverview?

    override fun getSubgroupOverviews(groupId: String): List<DbSubgroupOverview> = performBlocking(__db, true, false, StringArgDaoDispatcher(groupId, 29)) as List<DbSubgroupOverview>

    override fun getSubgroups(groupId: String): List<DbSubgroup> = performBlocking(__db, true, false, StringArgDaoDispatcher(groupId, 17)) as List<DbSubgroup>

    override fun insertDirtyGroupId(groupId: DbDirtyGroupId) {
        // This write runs in its own transaction. Calling it in a loop commits once per item,
        // whereas the list overloads write all items in one transaction.
        performBlocking(__db, false, true, DelegatingLambda(this, groupId, 27))
    }

    override fun insertDirtyGroupIds(groupIds: List<DbDirtyGroupId>) {
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, groupIds, 3))
    }

    override fun markMembersProcessed(memberId: String) {
        performBlocking(__db, false, true, StringArgDaoDispatcher(memberId, 16))
    }

    /**
     * This re-queries only when Room invalidates the name DbGroupOverview.
     */
    override fun observeAllGroupOverviews(): Flow<List<DbGroupOverview>> = createFlow(__db, false, arrayOf("DbGroupOverview"), GroupDaoConnectionAdapter(this, 0))

    override fun observeAllSubgroupOverviews(): Flow<List<DbSubgroupOverview>> = createFlow(__db, false, arrayOf("DbSubgroupOverview"), ApiCallDispatcher(26))

    /**
     * The result is the count of rows the update changed. 0 means no row matched groupId.
     */
    override fun updateGroupName(groupId: String, name: String): Int = performBlocking(__db, false, true, DispatchFunction17(name, groupId, 15)) as Int

    /**
     * The result is the number of rows changed. 0 means membershipId matched nothing.
     */
    override fun updateMembershipImage(membershipId: String, imageUrl: String?): Int = performBlocking(__db, false, true, DispatchFunction17(imageUrl, membershipId, 19)) as Int

    /**
     * The result is the number of rows changed. isShared is stored as 0 or 1.
     */
    override fun updateMyContactInfoShared(
        groupId: String,
        isShared: Boolean,
    ): Int = performBlocking(__db, false, true, BoundStatementFunction(isShared, groupId, 4)) as Int

    override fun updateRole(role: DbGroupRole) {
        performBlocking(__db, false, true, GroupRoleConnectionFunction(this, role, 1))
    }

    override fun upsertFieldsDef(fieldsDef: DbMemberFieldsDef) {
        performBlocking(__db, false, true, DelegatingLambda(this, fieldsDef, 28))
    }

    override fun upsertGroup(group: DbGroup) {
        performBlocking(__db, false, true, DelegatingLambda(this, group, 26))
    }

    override fun upsertGuardians(guardians: List<DbGuardian>) {
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, guardians, 5))
    }

    override fun upsertMembership(membership: DbMembership) {
        performBlocking(__db, false, true, MultiFunction1(this, membership, 0))
    }

    override fun upsertMembershipRequests(requests: List<DbMembershipRequest>) {
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, requests, 1))
    }

    override fun upsertMembershipRoleRelations(relations: List<DbMembershipRoleRelation>) {
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, relations, 0))
    }

    override fun upsertMemberships(memberships: List<DbMembership>) {
        // The whole list is written in one transaction, so either every membership is stored or
        // none is.
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, memberships, 7))
    }

    override fun upsertRole(role: DbGroupRole) {
        performBlocking(__db, false, true, GroupRoleConnectionFunction(this, role, 0))
    }

    override fun upsertRoles(roles: List<DbGroupRole>) {
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, roles, 6))
    }

    override fun upsertSubgroup(subgroup: DbSubgroup) {
        performBlocking(__db, false, true, MultiFunction1(this, subgroup, 1))
    }

    override fun upsertSubgroupMembershipRelation(relation: DbSubgroupMembershipRelation) {
        performBlocking(__db, false, true, DelegatingLambda(this, relation, 25))
    }

    override fun upsertSubgroupMembershipRelations(relations: List<DbSubgroupMembershipRelation>) {
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, relations, 4))
    }

    override fun upsertSubgroups(subgroups: List<DbSubgroup>) {
        performBlocking(__db, false, true, GroupDaoConnectionLambda(this, subgroups, 2))
    }

    /**
     * This DAO declares no type-converter classes, so Room has nothing to supply for it.
     */
    companion object {
        val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
