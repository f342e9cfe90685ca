package com.bellenor.sdk.data.database.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupIdName
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupPermissions
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianChildRelation
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import kotlinx.coroutines.flow.Flow

// Room-backed GroupDao: queries and upserts for groups, memberships, guardians, roles and
// subgroups, run as blocking calls or flows on the database.
@Suppress("unchecked_cast", "LocalVariableName")
public class GroupDao_Impl(
    __db: RoomDatabase,
) : GroupDao {
  private val __db: RoomDatabase

  /**
   * Upsert adapters insert a row and, on a key conflict, update the existing row instead of
   * failing, so saving an entity twice leaves one row.
   */
  private val __upsertAdapterOfDbMembership: EntityUpsertAdapter<DbMembership>

  private val __upsertAdapterOfDbSubgroup: EntityUpsertAdapter<DbSubgroup>

  private val __upsertAdapterOfDbGroupRole: EntityUpsertAdapter<DbGroupRole>

  private val __upsertAdapterOfDbMembershipRoleRelation:
      EntityUpsertAdapter<DbMembershipRoleRelation>

  private val __upsertAdapterOfDbSubgroupMembershipRelation:
      EntityUpsertAdapter<DbSubgroupMembershipRelation>

  public override fun deleteDirtyGroupId(groupId: String): Int {
    val _sql: String = "DELETE FROM DbDirtyGroupId WHERE groupId = ?"
    // Flags are read-only = false, in transaction = true. Every delete here runs as its own write
    // transaction. The result is the number of rows removed, 0 when nothing matched.
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      deleteDirtyGroupId(_sql, groupId, _connection)
    }
    return _result
  }

  public override fun deleteGroup(groupId: String): Int {
    // Returns the count of deleted group rows, so 0 tells the caller the group was not stored.
    return performBlocking(__db, false, true) { _connection ->
      deleteGroup(groupId, _connection)
    }
  }

  public override fun deleteGuardians(groupId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteGuardians(groupId, _connection)
    }
  }

  public override fun deleteGuardiansByMembershipId(membershipId: String) {
    val _sql: String = "DELETE FROM DbGuardian WHERE membershipId = ?"
    performBlocking(__db, false, true) { _connection ->
      deleteGuardiansByMembershipId(_sql, membershipId, _connection)
    }
  }

  public override fun deleteMembership(membershipId: String): Int {
    return performBlocking(__db, false, true) { _connection ->
      deleteMembership(membershipId, _connection)
    }
  }

  public override fun deleteMembershipRequest(requestId: String): Int {
    val _sql: String = "DELETE FROM DbMembershipRequest WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      deleteMembershipRequest(_sql, requestId, _connection)
    }
  }

  public override fun deleteMembershipRequests(groupId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteMembershipRequests(groupId, _connection)
    }
  }

  public override fun deleteMembershipRoleRelations(groupId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteMembershipRoleRelations(groupId, _connection)
    }
  }

  public override fun deleteMembershipRoleRelationsByMembershipId(membershipId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteMembershipRoleRelationsByMembershipId(membershipId, _connection)
    }
  }

  public override fun deleteMemberships(groupId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteMemberships(groupId, _connection)
    }
  }

  public override fun deleteRole(groupId: String, roleId: String): Int {
    return performBlocking(__db, false, true) { _connection ->
      deleteRole(groupId, roleId, _connection)
    }
  }

  public override fun deleteRoles(groupId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteRoles(groupId, _connection)
    }
  }

  public override fun deleteSubgroup(subgroupId: String): Int {
    return performBlocking(__db, false, true) { _connection ->
      deleteSubgroup(subgroupId, _connection)
    }
  }

  public override fun deleteSubgroupMembershipRelations(groupId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteSubgroupMembershipRelations(groupId, _connection)
    }
  }

  public override fun deleteSubgroupMembershipRelationsByMembershipId(membershipId: String) {
    performBlocking(__db, false, true) { _connection ->
      deleteSubgroupMembershipRelationsByMembershipId(membershipId, _connection)
    }
  }

  public override fun deleteSubgroups(groupId: String): Int {
    return performBlocking(__db, false, true) { _connection ->
      deleteSubgroups(groupId, _connection)
    }
  }

  public override fun getAdminsJoinedProfiles(groupId: String): List<DbMembershipJoinedProfile> {
    // Flags are read-only = true, in transaction = false. It is a single query that needs no
    // transaction.
    return performBlocking(__db, true, false) { _connection ->
      getAdminsJoinedProfiles(groupId, this, _connection)
    }
  }

  public override fun getAdminsWithProfiles(groupId: String): List<DbMembershipWithProfile> {
    // Read-only but run inside a transaction, so every query made while building the admins with
    // their profiles sees one consistent state of the database.
    return performBlocking(__db, true, true) { _connection ->
      getAdminsWithProfiles(groupId, this, _connection)
    }
  }

  public override fun getAllGroupIdNamesFlow(): Flow<List<DbGroupIdName>> {
    val _sql: String = "SELECT id, name FROM DbGroup"
    // Re-runs the query and emits a new list whenever DbGroup is written to, including updates
    // that leave id and name unchanged.
    return createFlow(__db, false, arrayOf("DbGroup")) { _connection ->
      getAllGroupIdNamesFlow(_sql, _connection)
    }
  }

  public override fun getAllGroupOverviews(): List<DbGroupOverview> {
    // A plain read without a transaction. The overviews reflect the table at the moment of the
    // query.
    return performBlocking(__db, true, false) { _connection ->
      getAllGroupOverviews(this, _connection)
    }
  }

  public override fun getAllMemberIds(groupId: String): List<String> {
    return performBlocking(__db, true, false) { _connection ->
      getAllMemberIds(groupId, _connection)
    }
  }

  public override fun getAllSubgroupOverviews(): List<DbSubgroupOverview> {
    return performBlocking(__db, true, false) { _connection ->
      getAllSubgroupOverviews(_connection)
    }
  }

  public override fun getAmGuardianGroupCount(): Int {
    // Returns a count, so an empty table gives 0 rather than null.
    return performBlocking(__db, true, false) { _connection ->
      getAmGuardianGroupCount(_connection)
    }
  }

  public override fun getDirtyGroupCount(groupId: String): Int {
    return performBlocking(__db, true, false) { _connection ->
      getDirtyGroupCount(groupId, _connection)
    }
  }

  public override fun getDirtyGroupIds(): List<String> {
    return performBlocking(__db, true, false) { _connection ->
      getDirtyGroupIds(_connection)
    }
  }

  /**
   * Null when no fields definition is stored for the group.
   */
  public override fun getFieldsDef(groupId: String): DbMemberFieldsDef? {
    return performBlocking(__db, true, false) { _connection ->
      getFieldsDef(groupId, this, _connection)
    }
  }

  public override fun getFieldsDefFlow(groupId: String): Flow<DbMemberFieldsDef> {
    // The flow re-queries only when DbMemberFieldsDef changes. Writes to other tables do not
    // trigger a new emission even if they affect what the caller shows.
    return createFlow(__db, false, arrayOf("DbMemberFieldsDef")) { _connection ->
      getFieldsDefFlow(groupId, this, _connection)
    }
  }

  public override fun getFundraisersManagerProfileIds(groupId: String): List<String> {
    return performBlocking(__db, true, false) { _connection ->
      getFundraisersManagerProfileIds(groupId, _connection)
    }
  }

  /**
   * Null when the group is not stored, and also when its activity column holds null. The two cases
   * cannot be told apart here.
   */
  public override fun getGroupActivity(groupId: String): String? {
    return performBlocking(__db, true, false) { _connection ->
      getGroupActivity(groupId, _connection)
    }
  }

  public override fun getGroupIdByMembershipId(membershipId: String): String? {
    return performBlocking(__db, true, false) { _connection ->
      getGroupIdByMembershipId(membershipId, _connection)
    }
  }

  public override fun getGroupImage(groupId: String): String? {
    return performBlocking(__db, true, false) { _connection ->
      getGroupImage(groupId, _connection)
    }
  }

  public override fun getGroupName(groupId: String): String? {
    return performBlocking(__db, true, false) { _connection ->
      getGroupName(groupId, _connection)
    }
  }

  public override fun getGroupOverview(groupId: String): DbGroupOverview? {
    return performBlocking(__db, true, false) { _connection ->
      getGroupOverview(groupId, this, _connection)
    }
  }

  public override fun getGroupPermissions(groupId: String): DbGroupPermissions? {
    return performBlocking(__db, true, false) { _connection ->
      getGroupPermissions(groupId, _connection)
    }
  }

  public override fun getGroups(groupIds: Collection<String>): List<DbGroup> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM DbGroup WHERE id IN (")
    // Adds one "?" per id, comma separated, so three ids give "SELECT * FROM DbGroup WHERE id IN
    // (?,?,?)". An empty collection gives an empty IN list, which SQLite accepts and which matches
    // no rows. A very large collection can exceed SQLite's limit on bound parameters.
    appendPlaceholders(_stringBuilder, groupIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performBlocking(__db, true, false) { _connection ->
      getGroups(_sql, groupIds, this, _connection)
    }
  }

  public override fun getGuardian(membershipId: String, guardianId: String): DbGuardian? {
    return performBlocking(__db, true, false) { _connection ->
      getGuardian(membershipId, guardianId, _connection)
    }
  }

  public override fun getGuardianByEmail(groupId: String, email: String): DbGuardian? {
    return performBlocking(__db, true, false) { _connection ->
      getGuardianByEmail(groupId, email, _connection)
    }
  }

  public override fun getGuardianByPhone(groupId: String, phone: String): DbGuardian? {
    return performBlocking(__db, true, false) { _connection ->
      getGuardianByPhone(groupId, phone, _connection)
    }
  }

  public override fun getGuardianChildRelations(groupId: String): List<DbGuardianChildRelation> {
    return performBlocking(__db, true, false) { _connection ->
      getGuardianChildRelations(groupId, _connection)
    }
  }

  public override fun getGuardianProfileIds(groupId: String): List<String> {
    return performBlocking(__db, true, false) { _connection ->
      getGuardianProfileIds(groupId, _connection)
    }
  }

  public override fun getGuardianWithProfiles(groupId: String): List<DbGuardianWithProfile> {
    // Read-only but run inside a transaction, unlike the plain reads, so every query made while
    // building the guardians with their profiles sees the same database state.
    return performBlocking(__db, true, true) { _connection ->
      getGuardianWithProfiles(groupId, this, _connection)
    }
  }

  public override fun getGuardians(groupId: String): List<DbGuardian> {
    return performBlocking(__db, true, false) { _connection ->
      getGuardians(groupId, _connection)
    }
  }

  public override fun getGuardiansByEmails(groupId: String, emails: Collection<String>):
      List<DbGuardian> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The groupId "?" comes before the email placeholders, so groupId must be bound at index 1 and
    // the emails from index 2 on. Changing the clause order here would shift every binding.
    _stringBuilder.append("SELECT * FROM DbGuardian WHERE groupId = ? AND email IN (")
    appendPlaceholders(_stringBuilder, emails.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performBlocking(__db, true, false) { _connection ->
      getGuardiansByEmails(_sql, groupId, emails, _connection)
    }
  }

  public override fun getGuardiansByPhones(groupId: String, phones: Collection<String>):
      List<DbGuardian> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Same layout as getGuardiansByEmails: groupId is bound first, then one placeholder per phone
    // number in the order the collection iterates.
    _stringBuilder.append("SELECT * FROM DbGuardian WHERE groupId = ? AND phoneNumber IN (")
    appendPlaceholders(_stringBuilder, phones.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performBlocking(__db, true, false) { _connection ->
      getGuardiansByPhones(_sql, groupId, phones, _connection)
    }
  }

  public override fun getGuardiansByProfileId(groupId: String, profileId: String):
      List<DbGuardian> {
    return performBlocking(__db, true, false) { _connection ->
      getGuardiansByProfileId(groupId, profileId, _connection)
    }
  }

  public override fun getGuardiansJoinedProfiles(membershipIds: Collection<String>):
      List<DbGuardianJoinedProfile> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // One placeholder per membership id. An empty collection yields no rows rather than an error.
    _stringBuilder.append("SELECT * FROM DbGuardianJoinedProfile WHERE membershipId IN (")
    appendPlaceholders(_stringBuilder, membershipIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performBlocking(__db, true, false) { _connection ->
      getGuardiansJoinedProfiles(_sql, membershipIds, this, _connection)
    }
  }

  public override fun getMembership(membershipId: String): DbMembership? {
    return performBlocking(__db, true, false) { _connection ->
      getMembership(membershipId, this, _connection)
    }
  }

  public override fun getMembershipCountWithGroupRole(groupId: String, roleId: String): Int {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipCountWithGroupRole(groupId, roleId, _connection)
    }
  }

  public override fun getMembershipGroupId(membershipId: String): String? {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipGroupId(membershipId, _connection)
    }
  }

  public override fun getMembershipGuardianWithProfiles(membershipId: String):
      List<DbGuardianWithProfile> {
    // Read-only inside a transaction, for the same reason as getGuardianWithProfiles: all queries
    // behind one result see the same rows.
    return performBlocking(__db, true, true) { _connection ->
      getMembershipGuardianWithProfiles(membershipId, this, _connection)
    }
  }

  public override fun getMembershipGuardians(membershipId: String): List<DbGuardian> {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipGuardians(membershipId, _connection)
    }
  }

  public override fun getMembershipJoinedProfile(membershipId: String): DbMembershipJoinedProfile? {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipJoinedProfile(membershipId, this, _connection)
    }
  }

  public override fun getMembershipProfileIds(groupId: String): List<String> {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipProfileIds(groupId, _connection)
    }
  }

  public override fun getMembershipRequest(requestId: String): DbMembershipRequest? {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipRequest(requestId, this, _connection)
    }
  }

  public override fun getMembershipRequests(groupId: String): List<DbMembershipRequest> {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipRequests(groupId, this, _connection)
    }
  }

  public override fun getMembershipRequestsFlow(groupId: String): Flow<List<DbMembershipRequest>> {
    // Emits again on any change to DbMembershipRequest, for any group, not only the one asked for.
    return createFlow(__db, false, arrayOf("DbMembershipRequest")) { _connection ->
      getMembershipRequestsFlow(groupId, this, _connection)
    }
  }

  public override fun getMembershipRoleRelations(groupId: String): List<DbMembershipRoleRelation> {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipRoleRelations(groupId, _connection)
    }
  }

  public override fun getMembershipRoles(membershipId: String): List<DbGroupRole> {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipRoles(membershipId, this, _connection)
    }
  }

  public override fun getMembershipSubgroupIds(membershipId: String): List<String> {
    return performBlocking(__db, true, false) { _connection ->
      getMembershipSubgroupIds(membershipId, _connection)
    }
  }

  /**
   * The upsert bodies live in the companion and take the DAO instance explicitly so they can reach
   * its private adapters while running on the connection passed in.
   */
  public companion object {
    // Upsert bodies that run on the connection handed out by the database.
    private fun upsertMembershipRoleRelations(
      impl: GroupDao_Impl,
      list: List<DbMembershipRoleRelation>,
      connection: SQLiteConnection,
    ) {
      // The whole list goes to the adapter in one call. Each element is inserted or updated
      // independently by its key.
      impl.__upsertAdapterOfDbMembershipRoleRelation.upsert(connection, list)
    }

    private fun upsertMemberships(
      impl: GroupDao_Impl,
      list: List<DbMembership>,
      connection: SQLiteConnection,
    ) {
      impl.__upsertAdapterOfDbMembership.upsert(connection, list)
    }

    private fun upsertRole(
      impl: GroupDao_Impl,
      role: DbGroupRole,
      connection: SQLiteConnection,
    ) {
      // The single-role variant shares the adapter used by upsertRoles, so both follow the same
      // conflict rule.
      impl.__upsertAdapterOfDbGroupRole.upsert(connection, role)
    }

    private fun upsertRoles(
      impl: GroupDao_Impl,
      list: List<DbGroupRole>,
      connection: SQLiteConnection,
    ) {
      impl.__upsertAdapterOfDbGroupRole.upsert(connection, list)
    }

    private fun upsertSubgroup(
      impl: GroupDao_Impl,
      subgroup: DbSubgroup,
      connection: SQLiteConnection,
    ) {
      impl.__upsertAdapterOfDbSubgroup.upsert(connection, subgroup)
    }

    private fun upsertSubgroupMembershipRelation(
      impl: GroupDao_Impl,
      relation: DbSubgroupMembershipRelation,
      connection: SQLiteConnection,
    ) {
      // The single-relation variant shares its adapter with upsertSubgroupMembershipRelations.
      impl.__upsertAdapterOfDbSubgroupMembershipRelation.upsert(connection, relation)
    }

    private fun upsertSubgroupMembershipRelations(
      impl: GroupDao_Impl,
      list: List<DbSubgroupMembershipRelation>,
      connection: SQLiteConnection,
    ) {
      impl.__upsertAdapterOfDbSubgroupMembershipRelation.upsert(connection, list)
    }

    private fun upsertSubgroups(
      impl: GroupDao_Impl,
      list: List<DbSubgroup>,
      connection: SQLiteConnection,
    ) {
      impl.__upsertAdapterOfDbSubgroup.upsert(connection, list)
    }
  }
}
