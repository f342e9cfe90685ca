package com.bellenor.sdk.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType

// Private helpers that run a query on a SQLite connection and map the rows to database models.
@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
)
/**
 * Implements GroupDao. Each helper prepares its own statement on the connection it is given and
 * closes it before returning. groupConverters turns the stored text of the member field columns
 * into domain objects.
 */
public class GroupDao_Impl(
  private val groupConverters: GroupConverters,
) : GroupDao {
  /**
   * Maps every row to a DbSubgroupOverview in the order the query returns them. No rows gives an
   * empty list, not null.
   */
  private fun getAllSubgroupOverviews(_query: String, _connection: SQLiteConnection):
      List<DbSubgroupOverview> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      // The theme colour value comes from a column named "color", so the query must expose it
      // under that name.
      val _columnIndexOfThemeColorValue: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfJoined: Int = getColumnIndexOrThrow(_stmt, "isJoined")
      val _result: MutableList<DbSubgroupOverview> = mutableListOf()
      // step() moves to the next row and returns false once rows run out. The loop therefore stops
      // after the last row and never runs on an empty result.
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
        val _tmpThemeColorValue: Int
        // Narrowed to Int, keeping the low 32 bits: a stored 4294967295 becomes -1.
        _tmpThemeColorValue = _stmt.getLong(_columnIndexOfThemeColorValue).toInt()
        val _tmpIsJoined: Boolean
        val _tmp: Int
        // 0 means false and any other value true, for example 1 or 5.
        _tmp = _stmt.getLong(_columnIndexOfJoined).toInt()
        _tmpIsJoined = _tmp != 0
        _item =
            DbSubgroupOverview(_tmpId,_tmpGroupId,_tmpName,_tmpImageUrl,_tmpThemeColorValue,_tmpIsJoined)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on every path, including when a column lookup, a read or the constructor throws.
      _stmt.close()
    }
  }

  /**
   * Takes column 0 of the first row as the count and ignores any further rows. No row at all gives
   * 0.
   */
  private fun getAmGuardianGroupCount(_query: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        // Narrowed to Int, so only the low 32 bits of the stored integer remain.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts rows for profileId, which is bound to the first placeholder. No row gives 0.
   */
  private fun getDirtyGroupCount(
    _query: String,
    profileId: String,
    _connection: SQLiteConnection,
  ): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      // SQLite parameter indices start at 1, not 0.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, profileId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Collects column 0 of every row, in query order. Duplicates are kept if the query returns them.
   * No rows gives an empty list.
   */
  private fun getDirtyGroupIds(_query: String, _connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same collection as getDirtyGroupIds, filtered by the query against timestamp.
   */
  private fun getDirtyGroupIdsSince(
    _query: String,
    timestamp: Int,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      // The Int is widened to Long for binding, so its value is unchanged: -5 binds as -5.
      _stmt.bindLong(_argIndex, timestamp.toLong())
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the first row for groupId, or null when none matches. The address format and both
   * field definitions are stored as text and decoded by groupConverters. A converter that throws
   * leaves this call without a result, and the statement is still closed.
   */
  private fun getFieldsDef(
    _query: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): DbMemberFieldsDef? {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      // All four lookups run before step(), so a missing column throws even for a groupId with no
      // row.
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfAddressFormat: Int = getColumnIndexOrThrow(_stmt, "addressFormat")
      val _columnIndexOfDefaultFields: Int = getColumnIndexOrThrow(_stmt, "defaultFields")
      val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
      val _result: DbMemberFieldsDef?
      if (_stmt.step()) {
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpAddressFormat: List<Address.Component>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfAddressFormat)
        _tmpAddressFormat = groupConverters.stringToAddressFormat(_tmp)
        val _tmpDefaultFields: DefaultMemberFieldsDef
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfDefaultFields)
        _tmpDefaultFields = groupConverters.stringToDefaultMemberFieldsDef(_tmp_1)
        val _tmpCustomFields: List<CustomMemberFieldDef>
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfCustomFields)
        _tmpCustomFields = groupConverters.stringToCustomMemberFieldsDef(_tmp_2)
        _result =
            DbMemberFieldsDef(_tmpGroupId,_tmpAddressFormat,_tmpDefaultFields,_tmpCustomFields)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same row mapping as getFieldsDef. A change to one mapping must be made in both so they keep
   * returning the same shape.
   */
  private fun getFieldsDefFlow(
    _query: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): DbMemberFieldsDef? {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfAddressFormat: Int = getColumnIndexOrThrow(_stmt, "addressFormat")
      val _columnIndexOfDefaultFields: Int = getColumnIndexOrThrow(_stmt, "defaultFields")
      val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(_stmt, "customFields")
      val _result: DbMemberFieldsDef?
      if (_stmt.step()) {
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpAddressFormat: List<Address.Component>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfAddressFormat)
        _tmpAddressFormat = groupConverters.stringToAddressFormat(_tmp)
        val _tmpDefaultFields: DefaultMemberFieldsDef
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfDefaultFields)
        _tmpDefaultFields = groupConverters.stringToDefaultMemberFieldsDef(_tmp_1)
        val _tmpCustomFields: List<CustomMemberFieldDef>
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfCustomFields)
        _tmpCustomFields = groupConverters.stringToCustomMemberFieldsDef(_tmp_2)
        _result =
            DbMemberFieldsDef(_tmpGroupId,_tmpAddressFormat,_tmpDefaultFields,_tmpCustomFields)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists column 0 for every row matching groupId, in query order. No match gives an empty list.
   */
  private fun getFundraisersManagerProfileIds(
    _query: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Gives null both when no row matches groupId and when the stored value is SQL NULL. Callers
   * cannot tell these apart from the result.
   */
  private fun getGroupActivity(
    _query: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): String? {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _result: String?
      if (_stmt.step()) {
        // isNull is checked before getText so that a NULL column maps to null.
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getText(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up by membershipId. Null means either no row or a NULL column 0, and only the first row
   * is read.
   */
  private fun getGroupIdByMembershipId(
    _query: String,
    membershipId: String,
    _connection: SQLiteConnection,
  ): String? {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, membershipId)
      val _result: String?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getText(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-value pattern: first row only, and null for no row or a NULL value.
   */
  private fun getGroupImage(
    _query: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): String? {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _result: String?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getText(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-value pattern as getGroupImage, keyed by groupId.
   */
  private fun getGroupName(
    _query: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): String? {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _result: String?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getText(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads only the first row for groupId; no matching row gives null. Every column is looked up by
   * name before the first step(), so a query that lacks any of these names throws even when no row
   * would match.
   */
  private fun getGroupOverview(
    _query: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): DbGroupOverview? {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      // Column positions are resolved once per statement and reused for each read. Renaming a
      // column in the SQL needs the same rename in its lookup here.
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
      val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int =
          getColumnIndexOrThrow(_stmt, "isPrivatePayoutAccountsAllowed")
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
      val _result: DbGroupOverview?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpType: GroupType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfType)
        _tmpType = __GroupType_stringToEnum(_tmp)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        // Optional text columns check isNull first, so SQL NULL becomes Kotlin null rather than a
        // read of text.
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpWelcomeMessage: String?
        if (_stmt.isNull(_columnIndexOfWelcomeMessage)) {
          _tmpWelcomeMessage = null
        } else {
          _tmpWelcomeMessage = _stmt.getText(_columnIndexOfWelcomeMessage)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpActivity: String?
        _tmpActivity = _stmt.getText(_columnIndexOfActivity)
        val _tmpSignupUrl: String?
        if (_stmt.isNull(_columnIndexOfSignupUrl)) {
          _tmpSignupUrl = null
        } else {
          _tmpSignupUrl = _stmt.getText(_columnIndexOfSignupUrl)
        }
        val _tmpSignupCode: String?
        if (_stmt.isNull(_columnIndexOfSignupCode)) {
          _tmpSignupCode = null
        } else {
          _tmpSignupCode = _stmt.getText(_columnIndexOfSignupCode)
        }
        val _tmpCountryCode: String?
        if (_stmt.isNull(_columnIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        }
        val _tmpContactPersonId: String?
        _tmpContactPersonId = _stmt.getText(_columnIndexOfContactPersonId)
        val _tmpClubId: String?
        if (_stmt.isNull(_columnIndexOfClubId)) {
          _tmpClubId = null
        } else {
          _tmpClubId = _stmt.getText(_columnIndexOfClubId)
        }
        val _tmpClubName: String?
        if (_stmt.isNull(_columnIndexOfClubName)) {
          _tmpClubName = null
        } else {
          _tmpClubName = _stmt.getText(_columnIndexOfClubName)
        }
        val _tmpClubLogo: String?
        if (_stmt.isNull(_columnIndexOfClubLogo)) {
          _tmpClubLogo = null
        } else {
          _tmpClubLogo = _stmt.getText(_columnIndexOfClubLogo)
        }
        val _tmpChatAgeLimit: Int
        // Narrowed to Int, which keeps only the low 32 bits of the stored integer.
        _tmpChatAgeLimit = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
        val _tmpCreatedEpochMillis: Long
        // Kept as Long. Any moment more than about 24.8 days after the epoch exceeds Int's maximum
        // of 2147483647 milliseconds.
        _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
        val _tmpPrimaryContactType: PrimaryContactType
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfPrimaryContactType)
        _tmpPrimaryContactType = __PrimaryContactType_stringToEnum(_tmp_1)
        val _tmpEventVisibility: EventVisibility
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfEventVisibility)
        _tmpEventVisibility = __EventVisibility_stringToEnum(_tmp_2)
        // SQLite has no boolean type. 0 reads as false and any other value as true, so 2 is true.
        // The test runs after narrowing to Int, so a stored 4294967296 reads as false.
        val _tmpIsClientOutOfDate: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt()
        _tmpIsClientOutOfDate = _tmp_3 != 0
        val _tmpIsSmsNagAllowed: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt()
        _tmpIsSmsNagAllowed = _tmp_4 != 0
        val _tmpIsBonusEnabled: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt()
        _tmpIsBonusEnabled = _tmp_5 != 0
        val _tmpIsContactInfoHidden: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt()
        _tmpIsContactInfoHidden = _tmp_6 != 0
        val _tmpIsMyContactInfoShared: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt()
        _tmpIsMyContactInfoShared = _tmp_7 != 0
        val _tmpIsPrivatePayoutAccountsAllowed: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt()
        _tmpIsPrivatePayoutAccountsAllowed = _tmp_8 != 0
        val _tmpCanAdminsAddMembers: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt()
        _tmpCanAdminsAddMembers = _tmp_9 != 0
        val _tmpIsMember: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsMember).toInt()
        _tmpIsMember = _tmp_10 != 0
        val _tmpIsAdmin: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
        _tmpIsAdmin = _tmp_11 != 0
        val _tmpIsChild: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfIsChild).toInt()
        _tmpIsChild = _tmp_12 != 0
        val _tmpIsGuardian: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfIsGuardian).toInt()
        _tmpIsGuardian = _tmp_13 != 0
        val _tmpAllMembersCount: Int
        // Counts are narrowed to Int the same way: a stored 4294967297 reads as 1.
        _tmpAllMembersCount = _stmt.getLong(_columnIndexOfAllMembersCount).toInt()
        val _tmpAllAdminsCount: Int
        _tmpAllAdminsCount = _stmt.getLong(_columnIndexOfAllAdminsCount).toInt()
        val _tmpPendingMembersCount: Int
        _tmpPendingMembersCount = _stmt.getLong(_columnIndexOfPendingMembersCount).toInt()
        val _tmpPendingAdminsCount: Int
        _tmpPendingAdminsCount = _stmt.getLong(_columnIndexOfPendingAdminsCount).toInt()
        val _tmpSubgroupsCount: Int
        _tmpSubgroupsCount = _stmt.getLong(_columnIndexOfSubgroupsCount).toInt()
        val _tmpMyDateOfBirth: String?
        if (_stmt.isNull(_columnIndexOfMyDateOfBirth)) {
          _tmpMyDateOfBirth = null
        } else {
          _tmpMyDateOfBirth = _stmt.getText(_columnIndexOfMyDateOfBirth)
        }
        val _tmpCanViewAllContent: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt()
        _tmpCanViewAllContent = _tmp_14 != 0
        val _tmpCanManageMembers: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfCanManageMembers).toInt()
        _tmpCanManageMembers = _tmp_15 != 0
        val _tmpCanManageAdmins: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt()
        _tmpCanManageAdmins = _tmp_16 != 0
        val _tmpCanManageSettings: Boolean
        val _tmp_17: Int
        _tmp_17 = _stmt.getLong(_columnIndexOfCanManageSettings).toInt()
        _tmpCanManageSettings = _tmp_17 != 0
        val _tmpCanManageFiles: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfCanManageFiles).toInt()
        _tmpCanManageFiles = _tmp_18 != 0
        val _tmpCanManageFundraisers: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt()
        _tmpCanManageFundraisers = _tmp_19 != 0
        val _tmpCanManageEvents: Boolean
        val _tmp_20: Int
        _tmp_20 = _stmt.getLong(_columnIndexOfCanManageEvents).toInt()
        _tmpCanManageEvents = _tmp_20 != 0
        val _tmpCanManagePosts: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmt.getLong(_columnIndexOfCanManagePosts).toInt()
        _tmpCanManagePosts = _tmp_21 != 0
        val _tmpCanManagePolls: Boolean
        val _tmp_22: Int
        _tmp_22 = _stmt.getLong(_columnIndexOfCanManagePolls).toInt()
        _tmpCanManagePolls = _tmp_22 != 0
        val _tmpCanManagePayments: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmt.getLong(_columnIndexOfCanManagePayments).toInt()
        _tmpCanManagePayments = _tmp_23 != 0
        val _tmpCanPublishEvents: Boolean
        val _tmp_24: Int
        _tmp_24 = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt()
        _tmpCanPublishEvents = _tmp_24 != 0
        val _tmpCanPublishPosts: Boolean
        val _tmp_25: Int
        _tmp_25 = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt()
        _tmpCanPublishPosts = _tmp_25 != 0
        val _tmpCanPublishPolls: Boolean
        val _tmp_26: Int
        _tmp_26 = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt()
        _tmpCanPublishPolls = _tmp_26 != 0
        val _tmpCanPublishPayments: Boolean
        val _tmp_27: Int
        _tmp_27 = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt()
        _tmpCanPublishPayments = _tmp_27 != 0
        val _tmpCanBypassChatAgeLimit: Boolean
        val _tmp_28: Int
        _tmp_28 = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt()
        _tmpCanBypassChatAgeLimit = _tmp_28 != 0
        val _tmpOrganizationType: OrganizationType
        val _tmp_29: String
        _tmp_29 = _stmt.getText(_columnIndexOfOrganizationType)
        _tmpOrganizationType = __OrganizationType_stringToEnum(_tmp_29)
        // Arguments are positional, so each must sit at its parameter's place in DbGroupOverview.
        // That order need not follow the order the columns were read in above. Adding or moving a
        // column means checking every position after it.
        _result =
            DbGroupOverview(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers,_tmpIsMember,_tmpIsAdmin,_tmpIsGuardian,_tmpIsChild,_tmpAllMembersCount,_tmpAllAdminsCount,_tmpPendingMembersCount,_tmpPendingAdminsCount,_tmpSubgroupsCount,_tmpMyDateOfBirth,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit,_tmpOrganizationType)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
