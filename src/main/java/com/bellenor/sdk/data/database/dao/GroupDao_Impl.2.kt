package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbGroupIdName
import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming", "LocalVariableName", "ReplaceCallWithBinaryOperator", "ReplaceGetOrSet", "ReplaceSizeCheckWithIsNotEmpty", "UNCHECKED_CAST", "NewApi")
public class GroupDao_Impl : GroupDao {
  /**
   * One converter instance serves every row and every query in this DAO. Helpers reach it through
   * the impl argument.
   */
  private val __groupConverters: GroupConverters = GroupConverters()

  /**
   * Maps each membership row for the bound group id to a DbMembershipWithProfile. The query must
   * return every column looked up below. Its one parameter takes the group id. An empty result
   * gives an empty list.
   */
  private fun queryAdminsWithProfiles(
    query: String,
    groupId: String,
    impl: GroupDao_Impl,
    connection: SQLiteConnection,
  ): List<DbMembershipWithProfile> {
    val _stmt: SQLiteStatement = connection.prepare(query)
    try {
      var _argIndex: Int = 1
      // SQLite parameter indexes start at 1, so the group id fills the first placeholder.
      _stmt.bindText(_argIndex, groupId)
      // Column positions are resolved once, by name, before any row is read. A column missing from
      // the query result throws here rather than partway through the rows.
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
      // Pre-populate profile cache for @Relation entries
      val _profileMap: ArrayMap<String, DbProfile?> = ArrayMap()
      // The first pass reads only the profile id of each row. It gathers all related profile keys
      // so the profiles can be loaded in one batch instead of one lookup per row.
      while (_stmt.step()) {
        val _key: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _key = null
        } else {
          _key = _stmt.getText(_columnIndexOfProfileId)
        }
        // Rows with a NULL profile id add no key, so they never trigger a profile lookup.
        _key?.let {
          // The map is keyed by profile id, so a profile shared by several memberships is stored
          // and fetched once. Each value starts as null until the fetch fills it in.
          _profileMap.put(_key, null)
        }
      }
      // The reset rewinds the statement so the second pass re-reads the same rows from the start.
      // SQLite keeps parameter bindings across a reset, so the group id bound earlier still
      // applies and is not bound again.
      _stmt.reset()
      // This fills the profile map in place. It must run after the first pass has collected every
      // key and before the second pass reads from the map, or every row would get a null profile.
      impl.__fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(connection, _profileMap)
      // The result list is built only in the second pass, after the profile map is complete.
      val _result: MutableList<DbMembershipWithProfile> = mutableListOf()
      while (_stmt.step()) {
        val _tmp: DbMembership
        val _tmpId: String
        // The id and group id are read without a NULL check, so the query must never return NULL
        // in these columns.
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
        // The creation time is read as a plain Long with no NULL check, so the column must always
        // hold a value.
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
        val _tmpGender: Gender?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          // The enum helper runs only for non-NULL text, so a NULL gender stays null.
          _tmpGender = impl.__Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
        }
        val _tmpAddress: Address?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfAddress)
        }
        // The converter is always called, and receives null when the column is NULL.
        _tmpAddress = impl.__groupConverters.stringToAddress(_tmp_1)
        val _tmpCustomFields: CustomMemberFields?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfCustomFields)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfCustomFields)
        }
        // As with the address, a NULL column reaches the converter as null.
        _tmpCustomFields = impl.__groupConverters.stringToCustomMemberFields(_tmp_2)
        val _tmpIsSelf: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsSelf).toInt()
        // Booleans are stored as integers. 0 reads as false and 1 reads as true.
        _tmpIsSelf = _tmp_3 != 0
        val _tmpIsBehalf: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
        _tmpIsBehalf = _tmp_4 != 0
        val _tmpIsChild: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsChild).toInt()
        _tmpIsChild = _tmp_5 != 0
        val _tmpIsMember: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsMember).toInt()
        _tmpIsMember = _tmp_6 != 0
        val _tmpIsAdmin: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
        _tmpIsAdmin = _tmp_7 != 0
        val _tmpIsAdminPending: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
        _tmpIsAdminPending = _tmp_8 != 0
        val _tmpIsPending: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfIsPending).toInt()
        _tmpIsPending = _tmp_9 != 0
        val _tmpIsContactInfoVisible: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
        _tmpIsContactInfoVisible = _tmp_10 != 0
        val _tmpIsDobVerified: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfIsDobVerified).toInt()
        _tmpIsDobVerified = _tmp_11 != 0
        val _tmpIsProcessingNeeded: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt()
        _tmpIsProcessingNeeded = _tmp_12 != 0
        val _tmpHasClubMembershipCard: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt()
        _tmpHasClubMembershipCard = _tmp_13 != 0
        // The constructor arguments are positional, so their order must follow DbMembership's
        // parameter order exactly. Swapping two adjacent values of the same type would still
        // compile.
        _tmp = DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedEpochMillis,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
        val _tmpProfile: DbProfile?
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProfileId)
        }
        if (_tmpKey != null) {
          // The profile can still be null here when the fetch found no profile for this key.
          _tmpProfile = _profileMap.get(_tmpKey)
        } else {
          _tmpProfile = null
        }
        _result.add(DbMembershipWithProfile(_tmp,_tmpProfile))
      }
      return _result
    } finally {
      // The statement is closed in finally, so it is released even when a read or a conversion
      // throws partway through the rows.
      _stmt.close()
    }
  }

  /**
   * Reads columns by position, not by name. The query must select the id first and the name
   * second, and neither may be NULL.
   */
  private fun queryAllGroupIdNames(query: String, connection: SQLiteConnection):
      List<DbGroupIdName> {
    val _stmt: SQLiteStatement = connection.prepare(query)
    try {
      val _result: MutableList<DbGroupIdName> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbGroupIdName
        val _tmpId: String
        // Position 0 is the id and position 1 is the name, so changing the select list order
        // silently swaps the two fields.
        _tmpId = _stmt.getText(0)
        val _tmpName: String
        _tmpName = _stmt.getText(1)
        _item = DbGroupIdName(_tmpId,_tmpName)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every row of the overview query to a DbGroupOverview. The query needs no parameters and
   * must return every column named below. No rows gives an empty list.
   */
  private fun queryAllGroupOverviews(
    query: String,
    impl: GroupDao_Impl,
    connection: SQLiteConnection,
  ): List<DbGroupOverview> {
    val _stmt: SQLiteStatement = connection.prepare(query)
    try {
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
      val _columnIndexOfIsPrivatePayoutAccountsAllowed: Int = getColumnIndexOrThrow(_stmt, "isPrivatePayoutAccountsAllowed")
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
      val _result: MutableList<DbGroupOverview> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbGroupOverview
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpType: GroupType
        // Type, primary contact type, event visibility and organization type are converted from
        // text with no NULL check, so those columns must always hold a value.
        _tmpType = impl.__GroupType_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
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
        // The activity, like the name and the contact person id, is read as non-null text. The
        // query must never return NULL for these columns.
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
        val _tmpContactPersonId: String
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
        // The chat age limit is stored as a Long and narrowed to Int.
        _tmpChatAgeLimit = _stmt.getLong(_columnIndexOfChatAgeLimit).toInt()
        val _tmpCreatedEpochMillis: Long
        _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
        val _tmpPrimaryContactType: PrimaryContactType
        _tmpPrimaryContactType = impl.__PrimaryContactType_stringToEnum(_stmt.getText(_columnIndexOfPrimaryContactType))
        val _tmpEventVisibility: EventVisibility
        _tmpEventVisibility = impl.__EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfEventVisibility))
        val _tmpIsClientOutOfDate: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsClientOutOfDate).toInt()
        _tmpIsClientOutOfDate = _tmp != 0
        val _tmpIsSmsNagAllowed: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsSmsNagAllowed).toInt()
        _tmpIsSmsNagAllowed = _tmp_1 != 0
        val _tmpIsBonusEnabled: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsBonusEnabled).toInt()
        _tmpIsBonusEnabled = _tmp_2 != 0
        val _tmpIsContactInfoHidden: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsContactInfoHidden).toInt()
        _tmpIsContactInfoHidden = _tmp_3 != 0
        val _tmpIsMyContactInfoShared: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsMyContactInfoShared).toInt()
        _tmpIsMyContactInfoShared = _tmp_4 != 0
        val _tmpIsPrivatePayoutAccountsAllowed: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsPrivatePayoutAccountsAllowed).toInt()
        _tmpIsPrivatePayoutAccountsAllowed = _tmp_5 != 0
        val _tmpCanAdminsAddMembers: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfCanAdminsAddMembers).toInt()
        _tmpCanAdminsAddMembers = _tmp_6 != 0
        val _tmpIsMember: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsMember).toInt()
        _tmpIsMember = _tmp_7 != 0
        val _tmpIsAdmin: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
        _tmpIsAdmin = _tmp_8 != 0
        val _tmpIsChild: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfIsChild).toInt()
        _tmpIsChild = _tmp_9 != 0
        val _tmpIsGuardian: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsGuardian).toInt()
        _tmpIsGuardian = _tmp_10 != 0
        val _tmpAllMembersCount: Int
        // The counts are narrowed from Long to Int, so values are expected to fit in the Int
        // range.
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
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfCanViewAllContent).toInt()
        _tmpCanViewAllContent = _tmp_11 != 0
        val _tmpCanManageMembers: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfCanManageMembers).toInt()
        _tmpCanManageMembers = _tmp_12 != 0
        val _tmpCanManageAdmins: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfCanManageAdmins).toInt()
        _tmpCanManageAdmins = _tmp_13 != 0
        val _tmpCanManageSettings: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfCanManageSettings).toInt()
        _tmpCanManageSettings = _tmp_14 != 0
        val _tmpCanManageFiles: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfCanManageFiles).toInt()
        _tmpCanManageFiles = _tmp_15 != 0
        val _tmpCanManageFundraisers: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfCanManageFundraisers).toInt()
        _tmpCanManageFundraisers = _tmp_16 != 0
        val _tmpCanManageEvents: Boolean
        val _tmp_17: Int
        _tmp_17 = _stmt.getLong(_columnIndexOfCanManageEvents).toInt()
        _tmpCanManageEvents = _tmp_17 != 0
        val _tmpCanManagePosts: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfCanManagePosts).toInt()
        _tmpCanManagePosts = _tmp_18 != 0
        val _tmpCanManagePolls: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfCanManagePolls).toInt()
        _tmpCanManagePolls = _tmp_19 != 0
        val _tmpCanManagePayments: Boolean
        val _tmp_20: Int
        _tmp_20 = _stmt.getLong(_columnIndexOfCanManagePayments).toInt()
        _tmpCanManagePayments = _tmp_20 != 0
        val _tmpCanPublishEvents: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmt.getLong(_columnIndexOfCanPublishEvents).toInt()
        _tmpCanPublishEvents = _tmp_21 != 0
        val _tmpCanPublishPosts: Boolean
        val _tmp_22: Int
        _tmp_22 = _stmt.getLong(_columnIndexOfCanPublishPosts).toInt()
        _tmpCanPublishPosts = _tmp_22 != 0
        val _tmpCanPublishPolls: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmt.getLong(_columnIndexOfCanPublishPolls).toInt()
        _tmpCanPublishPolls = _tmp_23 != 0
        val _tmpCanPublishPayments: Boolean
        val _tmp_24: Int
        _tmp_24 = _stmt.getLong(_columnIndexOfCanPublishPayments).toInt()
        _tmpCanPublishPayments = _tmp_24 != 0
        val _tmpCanBypassChatAgeLimit: Boolean
        val _tmp_25: Int
        _tmp_25 = _stmt.getLong(_columnIndexOfCanBypassChatAgeLimit).toInt()
        _tmpCanBypassChatAgeLimit = _tmp_25 != 0
        val _tmpOrganizationType: OrganizationType
        _tmpOrganizationType = impl.__OrganizationType_stringToEnum(_stmt.getText(_columnIndexOfOrganizationType))
        // The arguments are positional and must follow DbGroupOverview's parameter order. Many
        // neighbouring values are Booleans or Ints, so a misplaced one would still compile.
        _item = DbGroupOverview(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpWelcomeMessage,_tmpImageUrl,_tmpActivity,_tmpSignupUrl,_tmpSignupCode,_tmpCountryCode,_tmpContactPersonId,_tmpClubId,_tmpClubName,_tmpClubLogo,_tmpChatAgeLimit,_tmpCreatedEpochMillis,_tmpPrimaryContactType,_tmpEventVisibility,_tmpIsClientOutOfDate,_tmpIsSmsNagAllowed,_tmpIsBonusEnabled,_tmpIsContactInfoHidden,_tmpIsMyContactInfoShared,_tmpIsPrivatePayoutAccountsAllowed,_tmpCanAdminsAddMembers,_tmpIsMember,_tmpIsAdmin,_tmpIsGuardian,_tmpIsChild,_tmpAllMembersCount,_tmpAllAdminsCount,_tmpPendingMembersCount,_tmpPendingAdminsCount,_tmpSubgroupsCount,_tmpMyDateOfBirth,_tmpCanViewAllContent,_tmpCanManageMembers,_tmpCanManageAdmins,_tmpCanManageSettings,_tmpCanManageFiles,_tmpCanManageFundraisers,_tmpCanManageEvents,_tmpCanManagePosts,_tmpCanManagePolls,_tmpCanManagePayments,_tmpCanPublishEvents,_tmpCanPublishPosts,_tmpCanPublishPolls,_tmpCanPublishPayments,_tmpCanBypassChatAgeLimit,_tmpOrganizationType)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the first result column of each row as text for the bound group id. The query must
   * select the member id as its first column and never return NULL there.
   */
  private fun queryAllMemberIds(
    query: String,
    groupId: String,
    connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = connection.prepare(query)
    try {
      var _argIndex: Int = 1
      // The group id fills the first placeholder, since SQLite parameters are 1-based.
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

}
