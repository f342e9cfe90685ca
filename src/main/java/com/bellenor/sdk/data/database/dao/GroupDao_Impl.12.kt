package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType

/**
 * Maps group-related tables to their Db entities. Each query helper prepares, runs and closes its
 * own statement, while writes on whole entities go through the adapters held below.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_CALL_OF_CONVERSION_METHOD", "LocalVariableName", "RemoveRedundantQualifierName")
class GroupDao_Impl : GroupDao {
  private val __updateAdapterOfDbGroupRole: EntityDeleteOrUpdateAdapter<com.bellenor.sdk.data.database.model.DbGroupRole>

  private val __upsertAdapterOfDbGroup: EntityUpsertAdapter<com.bellenor.sdk.data.database.model.DbGroup>

  private val __upsertAdapterOfDbMemberFieldsDef:
      EntityUpsertAdapter<com.bellenor.sdk.data.database.model.DbMemberFieldsDef>

  private val __upsertAdapterOfDbMembershipRequest:
      EntityUpsertAdapter<com.bellenor.sdk.data.database.model.DbMembershipRequest>

  private val __upsertAdapterOfDbMembership:
      EntityUpsertAdapter<com.bellenor.sdk.data.database.model.DbMembership>

  private val __upsertAdapterOfDbGuardian:
      EntityUpsertAdapter<com.bellenor.sdk.data.database.model.DbGuardian>

  /**
   * Each helper takes the DAO instance explicitly to reach its adapters and enum converters. It
   * runs on the connection it is given and opens no transaction of its own, so grouping writes is
   * up to the caller.
   */
  public companion object {
    private fun upsertMembershipRequests(
      impl: GroupDao_Impl,
      requests: List<DbMembershipRequest>,
      _connection: SQLiteConnection,
    ): Unit {
      // Each request is inserted, or the existing row is updated when its key is already present.
      // An empty list writes nothing.
      impl.__upsertAdapterOfDbMembershipRequest.upsert(_connection, requests)
    }

    public fun queryAllGroupOverviews2(impl: GroupDao_Impl, _connection: SQLiteConnection):
        List<DbGroupOverview> = GroupDao_Impl.observeAllGroupOverviews("SELECT * FROM DbGroupOverview WHERE isMember OR isAdmin OR isGuardian", impl,
        _connection)

    private fun observeAllGroupOverviews(
      sql: String,
      impl: GroupDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbGroupOverview> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // Every column position is resolved once, before stepping. A column missing from the
        // result throws here before any row is read, so a renamed column breaks this query until
        // the name here matches.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfWelcomeMessage: Int = getColumnIndexOrThrow(_stmt, "welcomeMessage")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
        val _columnIndexOfSignupUrl: Int = getColumnIndexOrThrow(_stmt, "signupUrl")
        val _columnIndexOfSignupCode: Int = getColumnIndexOrThrow(_stmt, "signupCode")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfContactPersonId: Int = getColumnIndexOrThrow(_stmt, "contactPersonId")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
        val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
        val _columnIndexOfChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "chatAgeLimit")
        val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
        val _columnIndexOfPrimaryContactType: Int = getColumnIndexOrThrow(_stmt, "primaryContactType")
        val _columnIndexOfEventVisibility: Int = getColumnIndexOrThrow(_stmt, "eventVisibility")
        val _columnIndexOfIsClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "isClientOutOfDate")
        val _columnIndexOfIsSmsNagAllowed: Int = getColumnIndexOrThrow(_stmt, "isSmsNagAllowed")
        val _columnIndexOfIsBonusEnabled: Int = getColumnIndexOrThrow(_stmt, "isBonusEnabled")
        val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt, "isContactInfoHidden")
        val _columnIndexOfIsMyContactInfoShared: Int = getColumnIndexOrThrow(_stmt, "isMyContactInfoShared")
        val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int = getColumnIndexOrThrow(_stmt,
            "isPrivatePayoutAccountsAllowed")
        val _columnIndexOfCanAdminsAddMembers: Int = getColumnIndexOrThrow(_stmt, "canAdminsAddMembers")
        val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
        val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
        val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
        val _columnIndexOfIsGuardian: Int = getColumnIndexOrThrow(_stmt, "isGuardian")
        val _columnIndexOfAllMembersCount: Int = getColumnIndexOrThrow(_stmt, "allMembersCount")
        val _columnIndexOfAllAdminsCount: Int = getColumnIndexOrThrow(_stmt, "allAdminsCount")
        val _columnIndexOfPendingMembersCount: Int = getColumnIndexOrThrow(_stmt, "pendingMembersCount")
        val _columnIndexOfPendingAdminsCount: Int = getColumnIndexOrThrow(_stmt, "pendingAdminsCount")
        val _columnIndexOfSubgroupsCount: Int = getColumnIndexOrThrow(_stmt, "subgroupsCount")
        val _columnIndexOfMyDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "myDateOfBirth")
        val _columnIndexOfCanViewAllContent: Int = getColumnIndexOrThrow(_stmt, "canViewAllContent")
        val _columnIndexOfCanManageMembers: Int = getColumnIndexOrThrow(_stmt, "canManageMembers")
        val _columnIndexOfCanManageAdmins: Int = getColumnIndexOrThrow(_stmt, "canManageAdmins")
        val _columnIndexOfCanManageSettings: Int = getColumnIndexOrThrow(_stmt, "canManageSettings")
        val _columnIndexOfCanManageFiles: Int = getColumnIndexOrThrow(_stmt, "canManageFiles")
        val _columnIndexOfCanManageFundraisers: Int = getColumnIndexOrThrow(_stmt, "canManageFundraisers")
        val _columnIndexOfCanManageEvents: Int = getColumnIndexOrThrow(_stmt, "canManageEvents")
        val _columnIndexOfCanManagePosts: Int = getColumnIndexOrThrow(_stmt, "canManagePosts")
        val _columnIndexOfCanManagePolls: Int = getColumnIndexOrThrow(_stmt, "canManagePolls")
        val _columnIndexOfCanManagePayments: Int = getColumnIndexOrThrow(_stmt, "canManagePayments")
        val _columnIndexOfCanPublishEvents: Int = getColumnIndexOrThrow(_stmt, "canPublishEvents")
        val _columnIndexOfCanPublishPosts: Int = getColumnIndexOrThrow(_stmt, "canPublishPosts")
        val _columnIndexOfCanPublishPolls: Int = getColumnIndexOrThrow(_stmt, "canPublishPolls")
        val _columnIndexOfCanPublishPayments: Int = getColumnIndexOrThrow(_stmt, "canPublishPayments")
        val _columnIndexOfCanBypassChatAgeLimit: Int = getColumnIndexOrThrow(_stmt, "canBypassChatAgeLimit")
        val _columnIndexOfOrganizationType: Int = getColumnIndexOrThrow(_stmt, "organizationType")
        // No matching rows gives an empty list, never null.
        val _result: MutableList<DbGroupOverview> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          // Enum columns are read as text and passed through the impl's converters, so stored
          // values must be ones those converters accept.
          val _tmpType: GroupType = impl.__GroupType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          // Nullable columns are checked with isNull before reading. The non-null columns are read
          // directly with no such check.
          val _tmpDescription: String? =
              if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpWelcomeMessage: String? =
              if (_stmt.isNull(_columnIndexOfWelcomeMessage)) null else _stmt.getText(_columnIndexOfWelcomeMessage)
          val _tmpImageUrl: String? =
              if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
          val _tmpActivity: String = _stmt.getText(_columnIndexOfActivity)
          val _tmpSignupUrl: String? =
              if (_stmt.isNull(_columnIndexOfSignupUrl)) null else _stmt.getText(_columnIndexOfSignupUrl)
          val _tmpSignupCode: String? =
              if (_stmt.isNull(_columnIndexOfSignupCode)) null else _stmt.getText(_columnIndexOfSignupCode)
          val _tmpCountryCode: String? =
              if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode)
          val _tmpContactPersonId: String = _stmt.getText(_columnIndexOfContactPersonId)
          val _tmpClubId: String? =
              if (_stmt.isNull(_columnIndexOfClubId)) null else _stmt.getText(_columnIndexOfClubId)
          val _tmpClubName: String? =
              if (_stmt.isNull(_columnIndexOfClubName)) null else _stmt.getText(_columnIndexOfClubName)
          val _tmpClubLogo: String? =
              if (_stmt.isNull(_columnIndexOfClubLogo)) null else _stmt.getText(_columnIndexOfClubLogo)
          // getLong then toInt keeps 32 bits, so the age limit and the counts below wrap if a
          // stored value exceeds the Int range.
          val _tmpChatAgeLimit: Int = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
          val _tmpCreatedEpochMillis: Long = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
          val _tmpPrimaryContactType: PrimaryContactType =
              impl.__PrimaryContactType_stringToEnum(_stmt.getText(_columnIndexOfPrimaryContactType))
          val _tmpEventVisibility: EventVisibility =
              impl.__EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfEventVisibility))
          // Booleans are stored as integers. Any nonzero value reads as true, so 2 or -1 also map
          // to true.
          val _tmpIsClientOutOfDate: Boolean = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt() != 0
          val _tmpIsSmsNagAllowed: Boolean = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt() != 0
          val _tmpIsBonusEnabled: Boolean = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt() != 0
          val _tmpIsContactInfoHidden: Boolean = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt() != 0
          val _tmpIsMyContactInfoShared: Boolean = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt() != 0
          val _tmpIsPrivatePayoutAccountsAllowed: Boolean =
              _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt() != 0
          val _tmpCanAdminsAddMembers: Boolean = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt() != 0
          val _tmpIsMember: Boolean = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
          val _tmpIsAdmin: Boolean = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
          val _tmpIsChild: Boolean = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
          val _tmpIsGuardian: Boolean = _stmt.getLong(_columnIndexOfIsGuardian).toInt() != 0
          val _tmpAllMembersCount: Int = _stmt.getLong(_columnIndexOfAllMembersCount).toInt()
          val _tmpAllAdminsCount: Int = _stmt.getLong(_columnIndexOfAllAdminsCount).toInt()
          val _tmpPendingMembersCount: Int = _stmt.getLong(_columnIndexOfPendingMembersCount).toInt()
          val _tmpPendingAdminsCount: Int = _stmt.getLong(_columnIndexOfPendingAdminsCount).toInt()
          val _tmpSubgroupsCount: Int = _stmt.getLong(_columnIndexOfSubgroupsCount).toInt()
          val _tmpMyDateOfBirth: String? =
              if (_stmt.isNull(_columnIndexOfMyDateOfBirth)) null else _stmt.getText(_columnIndexOfMyDateOfBirth)
          val _tmpCanViewAllContent: Boolean = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt() != 0
          val _tmpCanManageMembers: Boolean = _stmt.getLong(_columnIndexOfCanManageMembers).toInt() != 0
          val _tmpCanManageAdmins: Boolean = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt() != 0
          val _tmpCanManageSettings: Boolean = _stmt.getLong(_columnIndexOfCanManageSettings).toInt() != 0
          val _tmpCanManageFiles: Boolean = _stmt.getLong(_columnIndexOfCanManageFiles).toInt() != 0
          val _tmpCanManageFundraisers: Boolean = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt() != 0
          val _tmpCanManageEvents: Boolean = _stmt.getLong(_columnIndexOfCanManageEvents).toInt() != 0
          val _tmpCanManagePosts: Boolean = _stmt.getLong(_columnIndexOfCanManagePosts).toInt() != 0
          val _tmpCanManagePolls: Boolean = _stmt.getLong(_columnIndexOfCanManagePolls).toInt() != 0
          val _tmpCanManagePayments: Boolean = _stmt.getLong(_columnIndexOfCanManagePayments).toInt() != 0
          val _tmpCanPublishEvents: Boolean = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt() != 0
          val _tmpCanPublishPosts: Boolean = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt() != 0
          val _tmpCanPublishPolls: Boolean = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt() != 0
          val _tmpCanPublishPayments: Boolean = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt() != 0
          val _tmpCanBypassChatAgeLimit: Boolean = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt() != 0
          val _tmpOrganizationType: OrganizationType =
              impl.__OrganizationType_stringToEnum(_stmt.getText(_columnIndexOfOrganizationType))
          // isGuardian precedes isChild in the constructor
          _result.add(DbGroupOverview(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers,_tmpIsMember,_tmpIsAdmin,_tmpIsGuardian,_tmpIsChild,_tmpAllMembersCount,_tmpAllAdminsCount,_tmpPendingMembersCount,_tmpPendingAdminsCount,_tmpSubgroupsCount,_tmpMyDateOfBirth,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit,_tmpOrganizationType))
        }
        return _result
      } finally {
        // Closed in finally so the statement is released even when a column lookup or a converter
        // throws.
        _stmt.close()
      }
    }

    private fun upsertFieldsDef(
      impl: GroupDao_Impl,
      def: DbMemberFieldsDef,
      _connection: SQLiteConnection,
    ): Unit {
      // Inserts the definition, or updates the row that already has its key.
      impl.__upsertAdapterOfDbMemberFieldsDef.upsert(_connection, def)
    }

    public fun queryMembershipRequestsFlow(
      groupId: String,
      impl: GroupDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbMembershipRequest> = GroupDao_Impl.getMembershipRequestsFlow("SELECT * FROM DbMembershipRequest WHERE groupId = ?", groupId, impl,
        _connection)

    private fun observeAllSubgroupOverviews(sql: String, _connection: SQLiteConnection):
        List<DbSubgroupOverview> {
      // Column positions are looked up by name, so the sql may select the columns in any order as
      // long as all six are present.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfIsJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
        val _result: MutableList<DbSubgroupOverview> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbSubgroupOverview
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpColor: Int
          // Only the low 32 bits of the stored value are kept, so a stored 4294901760 comes back
          // as -65536.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpIsJoined: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsJoined).toInt()
          // isJoined is stored as an integer. Any nonzero value means joined.
          _tmpIsJoined = _tmp != 0
          _item = DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor,_tmpIsJoined)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    public fun queryGuardiansByPhones(
      sql: String,
      groupId: String,
      phones: Collection<String>,
      _connection: SQLiteConnection,
    ): List<DbGuardian> = GroupDao_Impl.getGuardiansByPhones(sql, groupId, phones, _connection)

    // Removes every guardian of the group in one statement. A group with no guardians is not an
    // error.
    public fun callDeleteGuardians(groupId: String, _connection: SQLiteConnection): Unit =
        GroupDao_Impl.deleteGuardians("DELETE FROM DbGuardian WHERE groupId = ?", groupId, _connection)

    public fun queryMembershipSubgroups(membershipId: String, _connection: SQLiteConnection):
        List<*> = GroupDao_Impl.getMembershipSubgroups("SELECT s.* FROM DbSubgroup s JOIN DbSubgroupMembershipRelation sm ON s.id = sm.subgroupId WHERE sm.membershipId = ?", membershipId,
        _connection)

    public fun queryMembership(
      id: String,
      impl: GroupDao_Impl,
      _connection: SQLiteConnection,
    ): DbMembership = GroupDao_Impl.getMembership("SELECT * FROM DbMembership WHERE id = ?", id, impl, _connection)

    // Removes every role of the group. Zero matching rows is not an error.
    public fun callDeleteRoles(groupId: String, _connection: SQLiteConnection): Unit =
        GroupDao_Impl.deleteRoles("DELETE FROM DbGroupRole WHERE groupId = ?", groupId, _connection)

    public fun callUpsertMembership(
      impl: GroupDao_Impl,
      membership: DbMembership,
      _connection: SQLiteConnection,
    ): Unit = GroupDao_Impl.upsertMembership(impl, membership, _connection)

    private fun upsertMembership(
      impl: GroupDao_Impl,
      membership: DbMembership,
      _connection: SQLiteConnection,
    ): Unit {
      impl.__upsertAdapterOfDbMembership.upsert(_connection, membership)
    }

    public fun queryFieldsDefFlow(
      groupId: String,
      impl: GroupDao_Impl,
      _connection: SQLiteConnection,
    ): DbMemberFieldsDef = GroupDao_Impl.getFieldsDefFlow("SELECT * FROM DbMemberFieldsDef WHERE groupId = ?", groupId, impl,
        _connection)

    public fun callUpdateGroupName(name: String, groupId: String, _connection: SQLiteConnection):
        Int = GroupDao_Impl.updateGroupName("UPDATE DbGroup SET name = ? WHERE id = ?", name, groupId, _connection)

    public fun callInsertDirtyGroupId(
      impl: GroupDao_Impl,
      id: DbDirtyGroupId,
      _connection: SQLiteConnection,
    ): Unit = GroupDao_Impl.insertDirtyGroupId(impl, id, _connection)

    private fun updateMembershipImage(
      sql: String,
      imageUrl: String?,
      membershipId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // A null URL is bound as SQL NULL, which clears the stored image. Positions follow the
        // placeholders in the caller's sql: 1 is the URL and 2 is the membership id.
        if (imageUrl == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, imageUrl)
        }
        _stmt.bindText(2, membershipId)
        // One step runs the write. The statement returns no rows, so the result is taken from the
        // connection afterwards.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // The changed-row count comes from the connection, not the statement, so it reflects the
      // last write on this connection. It must be read here, before any other statement runs on
      // it. Closing the statement first does not reset it.
      val _result: Int = getTotalChangedRows(_connection)
      return _result
    }

    public fun queryMembershipRequests(
      groupId: String,
      impl: GroupDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbMembershipRequest> = GroupDao_Impl.getMembershipRequests("SELECT * FROM DbMembershipRequest WHERE groupId = ?", groupId, impl,
        _connection)

    private fun updateRole(
      impl: GroupDao_Impl,
      role: DbGroupRole,
      _connection: SQLiteConnection,
    ): Unit {
      // Updates the row with the role's primary key. A role with no matching row changes nothing
      // and does not throw.
      impl.__updateAdapterOfDbGroupRole.handle(_connection, role)
    }

    private fun updateMyContactInfoShared(
      sql: String,
      isShared: Boolean,
      groupId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // SQLite has no boolean type, so true is written as 1 and false as 0. This matches how the
        // overview query reads isMyContactInfoShared back.
        val _tmp: Int = if (isShared) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        _stmt.bindText(2, groupId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      val _result: Int = getTotalChangedRows(_connection)
      return _result
    }

    private fun upsertGroup(
      impl: GroupDao_Impl,
      group: DbGroup,
      _connection: SQLiteConnection,
    ): Unit {
      impl.__upsertAdapterOfDbGroup.upsert(_connection, group)
    }

    private fun upsertGuardians(
      impl: GroupDao_Impl,
      guardians: List<DbGuardian>,
      _connection: SQLiteConnection,
    ): Unit {
      impl.__upsertAdapterOfDbGuardian.upsert(_connection, guardians)
    }

    // Returns the number of rows updated: 0 when no group has that id, and at most 1 if id is the
    // key.
    private fun updateGroupName(sql: String, name: String, groupId: String, _connection:
        SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        _stmt.bindText(1, name)
        _stmt.bindText(2, groupId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      val _result: Int = getTotalChangedRows(_connection)
      return _result
    }
  }
}
