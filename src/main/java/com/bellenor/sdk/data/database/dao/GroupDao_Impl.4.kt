package com.bellenor.sdk.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupPermissions
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianChildRelation
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType

/**
 * Each function in the companion follows the same steps: prepare the SQL on the given connection,
 * bind the arguments, find the result columns by name, map the rows, and close the statement. They
 * live in the companion, so the ones that need instance converters take the instance as a
 * parameter.
 */
class GroupDao_Impl : GroupDao {
  companion object {
    private fun getGroupPermissionsBlock(
      __sql: String,
      groupId: String,
      _connection: SQLiteConnection
    ): DbGroupPermissions? {
      // The statement belongs to this function and is closed in the finally block. It is released
      // even if a column lookup or a read throws.
      val _stmt: SQLiteStatement = _connection.prepare(__sql)
      try {
        // SQLite bind indices start at 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        // Column indices are resolved once, before any row is stepped. A query that lacks one of
        // these columns throws here instead of returning partial data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCanViewAllContent: Int = getColumnIndexOrThrow(_stmt,
            "canViewAllContent")
        val _columnIndexOfCanManageMembers: Int = getColumnIndexOrThrow(_stmt,
            "canManageMembers")
        val _columnIndexOfCanManageAdmins: Int = getColumnIndexOrThrow(_stmt,
            "canManageAdmins")
        val _columnIndexOfCanManageSettings: Int = getColumnIndexOrThrow(_stmt,
            "canManageSettings")
        val _columnIndexOfCanManageFiles: Int = getColumnIndexOrThrow(_stmt,
            "canManageFiles")
        val _columnIndexOfCanManageFundraisers: Int = getColumnIndexOrThrow(_stmt,
            "canManageFundraisers")
        val _columnIndexOfCanManageEvents: Int = getColumnIndexOrThrow(_stmt,
            "canManageEvents")
        val _columnIndexOfCanManagePosts: Int = getColumnIndexOrThrow(_stmt,
            "canManagePosts")
        val _columnIndexOfCanManagePolls: Int = getColumnIndexOrThrow(_stmt,
            "canManagePolls")
        val _columnIndexOfCanManagePayments: Int = getColumnIndexOrThrow(_stmt,
            "canManagePayments")
        val _columnIndexOfCanPublishEvents: Int = getColumnIndexOrThrow(_stmt,
            "canPublishEvents")
        val _columnIndexOfCanPublishPosts: Int = getColumnIndexOrThrow(_stmt,
            "canPublishPosts")
        val _columnIndexOfCanPublishPolls: Int = getColumnIndexOrThrow(_stmt,
            "canPublishPolls")
        val _columnIndexOfCanPublishPayments: Int = getColumnIndexOrThrow(_stmt,
            "canPublishPayments")
        val _columnIndexOfCanBypassChatAgeLimit: Int = getColumnIndexOrThrow(_stmt,
            "canBypassChatAgeLimit")
        val _result: DbGroupPermissions?
        if (_stmt.step()) {
          val _tmpId: String
          // Non-null fields are read without an isNull check, so the query must return a value in
          // these columns.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCanViewAllContent: Boolean
          // Booleans are stored as integers, and any non-zero value reads as true. The Long is
          // narrowed to Int first, which keeps only its low 32 bits. For example, 4294967296
          // narrows to 0 and reads as false.
          _tmpCanViewAllContent = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt() != 0
          val _tmpCanManageMembers: Boolean
          _tmpCanManageMembers = _stmt.getLong(_columnIndexOfCanManageMembers).toInt() != 0
          val _tmpCanManageAdmins: Boolean
          _tmpCanManageAdmins = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt() != 0
          val _tmpCanManageSettings: Boolean
          _tmpCanManageSettings = _stmt.getLong(_columnIndexOfCanManageSettings).toInt() != 0
          val _tmpCanManageFiles: Boolean
          _tmpCanManageFiles = _stmt.getLong(_columnIndexOfCanManageFiles).toInt() != 0
          val _tmpCanManageFundraisers: Boolean
          _tmpCanManageFundraisers = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt() != 0
          val _tmpCanManageEvents: Boolean
          _tmpCanManageEvents = _stmt.getLong(_columnIndexOfCanManageEvents).toInt() != 0
          val _tmpCanManagePosts: Boolean
          _tmpCanManagePosts = _stmt.getLong(_columnIndexOfCanManagePosts).toInt() != 0
          val _tmpCanManagePolls: Boolean
          _tmpCanManagePolls = _stmt.getLong(_columnIndexOfCanManagePolls).toInt() != 0
          val _tmpCanManagePayments: Boolean
          _tmpCanManagePayments = _stmt.getLong(_columnIndexOfCanManagePayments).toInt() != 0
          val _tmpCanPublishEvents: Boolean
          _tmpCanPublishEvents = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt() != 0
          val _tmpCanPublishPosts: Boolean
          _tmpCanPublishPosts = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt() != 0
          val _tmpCanPublishPolls: Boolean
          _tmpCanPublishPolls = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt() != 0
          val _tmpCanPublishPayments: Boolean
          _tmpCanPublishPayments = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt() != 0
          val _tmpCanBypassChatAgeLimit: Boolean
          _tmpCanBypassChatAgeLimit = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt() !=
              0
          // Arguments are passed by position. Their order must match the DbGroupPermissions
          // constructor, or two Booleans could be swapped without a compile error.
          _result =
              DbGroupPermissions(_tmpId,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit)
        } else {
          _result = null
        }
        // The return happens inside try, so the finally block still closes the statement after the
        // result is built.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The SQL must contain exactly one placeholder per element of ids, in the same order. For
     * example, three ids bind indices 1, 2 and 3. An empty collection binds nothing.
     */
    private fun getGroupsBlock(
      __sql: String,
      ids: Collection<String>,
      impl: GroupDao_Impl,
      _connection: SQLiteConnection
    ): List<DbGroup> {
      val _stmt: SQLiteStatement = _connection.prepare(__sql)
      try {
        var _argIndex: Int = 1
        // Bind indices follow the collection's iteration order. The placeholders are positional,
        // so the order only matters if the SQL treats them differently.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Looked up once outside the row loop. Every row then reuses the same indices.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfOrganizationType: Int = getColumnIndexOrThrow(_stmt,
            "organizationType")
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
        val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt,
            "createdEpochMillis")
        val _columnIndexOfPrimaryContactType: Int = getColumnIndexOrThrow(_stmt,
            "primaryContactType")
        val _columnIndexOfEventVisibility: Int = getColumnIndexOrThrow(_stmt, "eventVisibility")
        val _columnIndexOfIsClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "isClientOutOfDate")
        val _columnIndexOfIsSmsNagAllowed: Int = getColumnIndexOrThrow(_stmt, "isSmsNagAllowed")
        val _columnIndexOfIsBonusEnabled: Int = getColumnIndexOrThrow(_stmt, "isBonusEnabled")
        val _columnIndexOfIsContactInfoHidden: Int = getColumnIndexOrThrow(_stmt,
            "isContactInfoHidden")
        val _columnIndexOfIsMyContactInfoShared: Int = getColumnIndexOrThrow(_stmt,
            "isMyContactInfoShared")
        val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int = getColumnIndexOrThrow(_stmt,
            "isPrivatePayoutAccountsAllowed")
        val _columnIndexOfCanAdminsAddMembers: Int = getColumnIndexOrThrow(_stmt,
            "canAdminsAddMembers")
        // One DbGroup per returned row, in the order the query yields them. Ids with no matching
        // row do not appear. With no rows at all, an empty list is returned.
        val _result: MutableList<DbGroup> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DbGroup
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: GroupType
          // The enum converters are instance members, and the companion cannot reach them without
          // a reference. That is why impl is passed in. How unknown strings are handled is up to
          // those converters.
          _tmpType = impl.__GroupType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpOrganizationType: OrganizationType
          _tmpOrganizationType =
              impl.__OrganizationType_stringToEnum(_stmt.getText(_columnIndexOfOrganizationType))
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Nullable columns are checked with isNull first. This way SQL NULL becomes Kotlin null
          // instead of going through getText.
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
          val _tmpActivity: String
          // activity is a non-null String and is read without a null check, unlike the optional
          // text fields around it.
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
          if (_stmt.isNull(_columnIndexOfContactPersonId)) {
            _tmpContactPersonId = null
          } else {
            _tmpContactPersonId = _stmt.getText(_columnIndexOfContactPersonId)
          }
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
          // Read as a Long and narrowed to Int. Values outside the Int range keep only their low
          // 32 bits.
          _tmpChatAgeLimit = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
          val _tmpCreatedEpochMillis: Long
          // Kept as a Long. Epoch milliseconds exceed the Int range, so narrowing here would
          // corrupt the timestamp.
          _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
          val _tmpPrimaryContactType: PrimaryContactType
          // Like type and organizationType, this column is read as text without a null check and
          // passed to an instance converter.
          _tmpPrimaryContactType =
              impl.__PrimaryContactType_stringToEnum(_stmt.getText(_columnIndexOfPrimaryContactType))
          val _tmpEventVisibility: EventVisibility
          _tmpEventVisibility =
              impl.__EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfEventVisibility))
          val _tmpIsClientOutOfDate: Boolean
          _tmpIsClientOutOfDate = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt() != 0
          val _tmpIsSmsNagAllowed: Boolean
          _tmpIsSmsNagAllowed = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt() != 0
          val _tmpIsBonusEnabled: Boolean
          _tmpIsBonusEnabled = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt() != 0
          val _tmpIsContactInfoHidden: Boolean
          _tmpIsContactInfoHidden = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt() != 0
          val _tmpIsMyContactInfoShared: Boolean
          _tmpIsMyContactInfoShared = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt() != 0
          val _tmpIsPrivatePayoutAccountsAllowed: Boolean
          _tmpIsPrivatePayoutAccountsAllowed =
              _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt() != 0
          val _tmpCanAdminsAddMembers: Boolean
          _tmpCanAdminsAddMembers = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt() != 0
          // Arguments are passed by position. The order must match the DbGroup constructor
          // exactly, because many neighbouring parameters share a type: several String? fields and
          // a run of Booleans.
          _item_1 =
              DbGroup(_tmpId,_tmpType,_tmpOrganizationType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * groupId binds to the first placeholder and membershipId to the second. The SQL must use them
     * in that order.
     */
    private fun getGuardianBlock(
      __sql: String,
      groupId: String,
      membershipId: String,
      _connection: SQLiteConnection
    ): DbGuardian? {
      val _stmt: SQLiteStatement = _connection.prepare(__sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        // The index is set explicitly to 2 rather than incremented. The second argument always
        // lands on the second placeholder.
        _argIndex = 2
        _stmt.bindText(_argIndex, membershipId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
        val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt,
            "isContactInfoVisible")
        val _result: DbGuardian?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpMembershipId: String
          _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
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
          val _tmpIsSelf: Boolean
          _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
          val _tmpIsContactInfoVisible: Boolean
          _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
          // Arguments are passed by position, in DbGuardian constructor order. Five adjacent
          // String? fields would swap silently if reordered.
          _result =
              DbGuardian(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpIsSelf,_tmpIsContactInfoVisible)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same mapping as getGuardianBlock, but the second argument is an email. The result columns
     * and their null handling are identical.
     */
    private fun getGuardianByEmailBlock(
      __sql: String,
      groupId: String,
      email: String,
      _connection: SQLiteConnection
    ): DbGuardian? {
      val _stmt: SQLiteStatement = _connection.prepare(__sql)
      try {
        var _argIndex: Int = 1
        // groupId binds to placeholder 1 and email to placeholder 2, matching the parameter order.
        _stmt.bindText(_argIndex, groupId)
        _argIndex = 2
        _stmt.bindText(_argIndex, email)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
        val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt,
            "isContactInfoVisible")
        val _result: DbGuardian?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpMembershipId: String
          _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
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
          val _tmpIsSelf: Boolean
          _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
          val _tmpIsContactInfoVisible: Boolean
          _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
          _result =
              DbGuardian(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpIsSelf,_tmpIsContactInfoVisible)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same mapping as getGuardianBlock, with a phone number as the second argument.
     */
    private fun getGuardianByPhoneBlock(
      __sql: String,
      groupId: String,
      phoneNumber: String,
      _connection: SQLiteConnection
    ): DbGuardian? {
      val _stmt: SQLiteStatement = _connection.prepare(__sql)
      try {
        var _argIndex: Int = 1
        // groupId binds to placeholder 1 and phoneNumber to placeholder 2.
        _stmt.bindText(_argIndex, groupId)
        _argIndex = 2
        _stmt.bindText(_argIndex, phoneNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
        val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt,
            "isContactInfoVisible")
        val _result: DbGuardian?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpMembershipId: String
          _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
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
          val _tmpIsSelf: Boolean
          _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
          val _tmpIsContactInfoVisible: Boolean
          _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
          _result =
              DbGuardian(_tmpId,_tmpGroupId,_tmpMembershipId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpIsSelf,_tmpIsContactInfoVisible)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Columns are read by fixed position, not by name. The select list must put the profile id
     * first and the group membership id second. Swapping them in the SQL would swap the two fields
     * without any error.
     */
    private fun getGuardianChildRelationsBlock(
      __sql: String,
      guardianId: String,
      _connection: SQLiteConnection
    ): List<DbGuardianChildRelation> {
      val _stmt: SQLiteStatement = _connection.prepare(__sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, guardianId)
        // Always returns a list, empty when the guardian has no rows, never null.
        val _result: MutableList<DbGuardianChildRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbGuardianChildRelation
          val _tmpProfileId: String
          // Position 0 is taken as the profile id and position 1 as the group membership id.
          // Neither is null-checked, so both columns are expected to hold values.
          _tmpProfileId = _stmt.getText(0)
          val _tmpGroupMembershipId: String
          _tmpGroupMembershipId = _stmt.getText(1)
          _item = DbGuardianChildRelation(_tmpProfileId,_tmpGroupMembershipId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads only position 0 of each row, so the SQL must select the profile id as its first
     * column.
     */
    private fun getGuardianProfileIdsBlock(
      __sql: String,
      guardianId: String,
      _connection: SQLiteConnection
    ): List<String> {
      val _stmt: SQLiteStatement = _connection.prepare(__sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, guardianId)
        // Empty when nothing matches. Duplicate ids are kept if the query returns them.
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
  }
}
