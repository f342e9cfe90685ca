package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.GroupRoleType

/**
 * Implements GroupDao by running SQL directly on a SQLiteConnection. GroupConverters turns stored
 * text into Address and CustomMemberFields.
 */
@Suppress("UNCHECKED_CAST")
public class GroupDao_Impl(
  private val __groupConverters: GroupConverters,
) : GroupDao {
  /**
   * Runs the given role query for one group and maps every row to a DbGroupRole, in the order the
   * query returns the rows.
   */
  private fun queryMembershipRoles(
    _sql: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): List<DbGroupRole> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The group id binds to the first parameter of _sql, because indices start at 1. The query
      // must take it as its first placeholder.
      _stmt.bindText(_argIndex, groupId)
      // Column positions are resolved once, before any row is stepped. Each lookup throws if the
      // result lacks that column name, so a column renamed in the SQL must be renamed here too.
      val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "roleId")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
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
      // An empty result gives an empty list, never null.
      val _result: MutableList<DbGroupRole> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbGroupRole
        val _tmpRoleId: String
        _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: GroupRoleType
        _tmpType = __GroupRoleType_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpOrderIndex: Int
        // The value is narrowed from Long to Int, keeping the low 32 bits.
        _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
        // SQLite has no boolean type, so any non-zero integer reads as true. 1 and 2 both give
        // true; only 0 gives false. The value is narrowed with toInt first, which keeps only the
        // low 32 bits, so 4294967296 would become 0 and read as false.
        val _tmpCanViewAllContent: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt()
        _tmpCanViewAllContent = _tmp != 0
        val _tmpCanManageMembers: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfCanManageMembers).toInt()
        _tmpCanManageMembers = _tmp_1 != 0
        val _tmpCanManageAdmins: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt()
        _tmpCanManageAdmins = _tmp_2 != 0
        val _tmpCanManageSettings: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfCanManageSettings).toInt()
        _tmpCanManageSettings = _tmp_3 != 0
        val _tmpCanManageFiles: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfCanManageFiles).toInt()
        _tmpCanManageFiles = _tmp_4 != 0
        val _tmpCanManageFundraisers: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt()
        _tmpCanManageFundraisers = _tmp_5 != 0
        val _tmpCanManageEvents: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfCanManageEvents).toInt()
        _tmpCanManageEvents = _tmp_6 != 0
        val _tmpCanManagePosts: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfCanManagePosts).toInt()
        _tmpCanManagePosts = _tmp_7 != 0
        val _tmpCanManagePolls: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfCanManagePolls).toInt()
        _tmpCanManagePolls = _tmp_8 != 0
        val _tmpCanManagePayments: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfCanManagePayments).toInt()
        _tmpCanManagePayments = _tmp_9 != 0
        val _tmpCanPublishEvents: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt()
        _tmpCanPublishEvents = _tmp_10 != 0
        val _tmpCanPublishPosts: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt()
        _tmpCanPublishPosts = _tmp_11 != 0
        val _tmpCanPublishPolls: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt()
        _tmpCanPublishPolls = _tmp_12 != 0
        val _tmpCanPublishPayments: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt()
        _tmpCanPublishPayments = _tmp_13 != 0
        val _tmpCanBypassChatAgeLimit: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt()
        _tmpCanBypassChatAgeLimit = _tmp_14 != 0
        _item =
            DbGroupRole(_tmpRoleId,_tmpGroupId,_tmpName,_tmpType,_tmpOrderIndex,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the statement on every exit, including when a column lookup or
      // a conversion throws. The list is complete before it is returned.
      _stmt.close()
    }
  }

  /**
   * Returns the first-column value of every row the query yields for the given profile id.
   */
  private fun queryMembershipSubgroupIds(
    _sql: String,
    profileId: String,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, profileId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        // This reads by position, so the query must return the subgroup id as its first column. No
        // NULL check is made before reading it into a non-null String.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each row to a DbSubgroupOverview. isJoined is stored as an integer flag.
   */
  private fun queryMembershipSubgroupOverviews(
    _sql: String,
    profileId: String,
    _connection: SQLiteConnection,
  ): List<DbSubgroupOverview> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, profileId)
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
        // The stored 64-bit value is narrowed to Int. A value above Int.MAX_VALUE wraps, so
        // 4294967295 becomes -1.
        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        val _tmpIsJoined: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsJoined).toInt()
        _tmpIsJoined = _tmp != 0
        _item = DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor,_tmpIsJoined)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same mapping as the overview query, but without the isJoined column.
   */
  private fun queryMembershipSubgroups(
    _sql: String,
    profileId: String,
    _connection: SQLiteConnection,
  ): List<DbSubgroup> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, profileId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _result: MutableList<DbSubgroup> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbSubgroup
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
        _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
        _item = DbSubgroup(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpColor)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads at most one membership for the profile id, together with the DbProfile found through the
   * row's own profileId column.
   */
  private fun queryMembershipWithProfile(
    _sql: String,
    profileId: String,
    _connection: SQLiteConnection,
  ): DbMembershipWithProfile? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, profileId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
      val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
      val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
      val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
      val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
      val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _columnIndexOfIsDobVerified: Int = getColumnIndexOrThrow(_stmt, "isDobVerified")
      val _columnIndexOfIsProcessingNeeded: Int = getColumnIndexOrThrow(_stmt, "isProcessingNeeded")
      val _columnIndexOfHasClubMembershipCard: Int = getColumnIndexOrThrow(_stmt, "hasClubMembershipCard")
      // First pass collects the profile ids, the related profiles are loaded, then the row is read again.
      val _collectionProfile: ArrayMap<String, DbProfile?> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProfileId)
        }
        // Rows with a NULL profile id add no key, so the fetch is never asked about them.
        if (_tmpKey != null) {
          // Each key goes in with a null placeholder value. A profile id seen on several rows is
          // stored only once because map keys are unique.
          _collectionProfile.put(_tmpKey, null)
        }
      }
      // Rewinds the statement so the same rows can be stepped again after the key pass. SQLite
      // keeps bound parameters across a reset, so the profile id does not need binding again.
      _stmt.reset()
      // This must run after the key pass and before the row is read, because the lookup below
      // reads whatever this call leaves in the map.
      __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(_connection,
          _collectionProfile)
      val _result: DbMembershipWithProfile?
      if (_stmt.step()) {
        val _tmpMembership: DbMembership
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpProfileId: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpProfileId = null
        } else {
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
        }
        val _tmpFirstName: String?
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        }
        val _tmpPhoneNumber: String?
        if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null
        } else {
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpCreatedEpochMillis: Long
        // This is read as a full Long with no narrowing, unlike the Int and Boolean columns.
        _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
        val _tmpDateOfBirth: String?
        if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null
        } else {
          _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        }
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpNationality: String?
        if (_stmt.isNull(_columnIndexOfNationality)) {
          _tmpNationality = null
        } else {
          _tmpNationality = _stmt.getText(_columnIndexOfNationality)
        }
        // A NULL gender stays null, so the enum conversion only ever sees non-null text.
        val _tmpGender: Gender?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
        }
        // The raw text, or null when the column is NULL, goes to the converter, which must still
        // return a non-null Address.
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpAddress: Address
        _tmpAddress = __groupConverters.stringToAddress(_tmp)
        // As with the address, a NULL column hands null to the converter, whose result must be
        // non-null.
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfCustomFields)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfCustomFields)
        }
        val _tmpCustomFields: CustomMemberFields
        _tmpCustomFields = __groupConverters.stringToCustomMemberFields(_tmp_1)
        val _tmpIsSelf: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsSelf).toInt()
        _tmpIsSelf = _tmp_2 != 0
        val _tmpIsBehalf: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
        _tmpIsBehalf = _tmp_3 != 0
        val _tmpIsChild: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsChild).toInt()
        _tmpIsChild = _tmp_4 != 0
        val _tmpIsMember: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsMember).toInt()
        _tmpIsMember = _tmp_5 != 0
        val _tmpIsAdmin: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
        _tmpIsAdmin = _tmp_6 != 0
        val _tmpIsAdminPending: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
        _tmpIsAdminPending = _tmp_7 != 0
        val _tmpIsPending: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsPending).toInt()
        _tmpIsPending = _tmp_8 != 0
        val _tmpIsContactInfoVisible: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
        _tmpIsContactInfoVisible = _tmp_9 != 0
        val _tmpIsDobVerified: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsDobVerified).toInt()
        _tmpIsDobVerified = _tmp_10 != 0
        val _tmpIsProcessingNeeded: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt()
        _tmpIsProcessingNeeded = _tmp_11 != 0
        val _tmpHasClubMembershipCard: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt()
        _tmpHasClubMembershipCard = _tmp_12 != 0
        _tmpMembership =
            DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedEpochMillis,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
        val _tmpProfile: DbProfile?
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfProfileId)
        }
        val _item_1: DbProfile?
        if (_tmpKey_1 != null) {
          // A key that the fetch left unfilled still maps to null, so the membership comes back
          // with a null profile rather than failing.
          _item_1 = _collectionProfile.get(_tmpKey_1)
        } else {
          _item_1 = null
        }
        _tmpProfile = _item_1
        _result = DbMembershipWithProfile(_tmpMembership,_tmpProfile)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

}
