package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipIdAndColor
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields

// Private helpers of GroupDao_Impl that run membership and profile queries on a
// SQLite connection and map the rows to models.
// Members used here but declared elsewhere in the class:
//   private fun __ContactMethod_stringToEnum(_value: String): ContactMethod
//   private fun __Gender_stringToEnum(_value: String): Gender
//   private fun __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(_connection: SQLiteConnection, _map: ArrayMap<String, DbProfile?>)
public class GroupDao_Impl(
  private val __groupConverters: GroupConverters,
) : GroupDao {
  /**
   * Runs a query with one bound parameter per field tag id and maps each row to a membership id
   * and ARGB color pair. The result keeps the row order of the query and is empty when no row
   * matches.
   */
  private fun getMembershipsColors(_query: String, _fieldTagIds: Collection<String>, _connection: SQLiteConnection): List<DbMembershipIdAndColor> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      // SQLite parameters are 1-based. Each id fills the next placeholder in iteration order, so
      // _query must hold exactly as many placeholders as _fieldTagIds has elements.
      var _argIndex: Int = 1
      for (_item: String in _fieldTagIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _result: MutableList<DbMembershipIdAndColor> = mutableListOf()
      while (_stmt.step()) {
        val _tmpMembershipId: String
        // Columns are read by position here, not by name. The query must select the membership id
        // first and the color second. A NULL in column 1 reads as 0.
        _tmpMembershipId = _stmt.getText(0)
        val _tmpColorArgb: Int
        // The color is read as a Long and truncated to its low 32 bits. For example, a stored
        // 4294901760 (0xFFFF0000) becomes the Int -65536, which is the same ARGB bit pattern.
        _tmpColorArgb = _stmt.getLong(1).toInt()
        _result.add(DbMembershipIdAndColor(_tmpMembershipId,_tmpColorArgb))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each row of a single-group query to a DbMembershipJoinedProfile. It binds only _groupId,
   * so _query must have exactly one placeholder. Membership and profile fields stay separate, and
   * each may be null.
   */
  private fun getMembershipsJoinedProfilesForGroup(_query: String, _groupId: String, _connection: SQLiteConnection): List<DbMembershipJoinedProfile> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      // Binds the single group id to placeholder 1.
      _stmt.bindText(_argIndex, _groupId)
      // Column positions are resolved by name once, before the first step. If the query does not
      // return one of these names, the call throws before any row is read.
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipFirstName: Int = getColumnIndexOrThrow(_stmt, "membershipFirstName")
      val _columnIndexOfMembershipLastName: Int = getColumnIndexOrThrow(_stmt, "membershipLastName")
      val _columnIndexOfMembershipPhone: Int = getColumnIndexOrThrow(_stmt, "membershipPhone")
      val _columnIndexOfMembershipEmail: Int = getColumnIndexOrThrow(_stmt, "membershipEmail")
      val _columnIndexOfMembershipImageUrl: Int = getColumnIndexOrThrow(_stmt, "membershipImageUrl")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
      val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
      val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
      val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
      val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
      val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _columnIndexOfProfileFirstName: Int = getColumnIndexOrThrow(_stmt, "profileFirstName")
      val _columnIndexOfProfileLastName: Int = getColumnIndexOrThrow(_stmt, "profileLastName")
      val _columnIndexOfProfilePhone: Int = getColumnIndexOrThrow(_stmt, "profilePhone")
      val _columnIndexOfProfileEmail: Int = getColumnIndexOrThrow(_stmt, "profileEmail")
      val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
      val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
      val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
      val _result: MutableList<DbMembershipJoinedProfile> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbMembershipJoinedProfile
        val _tmpMembershipId: String
        // membershipId and groupId are read without a null check, so the query must return
        // non-NULL values for them.
        _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
        val _tmpProfileId: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpProfileId = null
        } else {
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
        }
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpMembershipFirstName: String?
        if (_stmt.isNull(_columnIndexOfMembershipFirstName)) {
          _tmpMembershipFirstName = null
        } else {
          _tmpMembershipFirstName = _stmt.getText(_columnIndexOfMembershipFirstName)
        }
        val _tmpMembershipLastName: String?
        if (_stmt.isNull(_columnIndexOfMembershipLastName)) {
          _tmpMembershipLastName = null
        } else {
          _tmpMembershipLastName = _stmt.getText(_columnIndexOfMembershipLastName)
        }
        val _tmpMembershipPhone: String?
        if (_stmt.isNull(_columnIndexOfMembershipPhone)) {
          _tmpMembershipPhone = null
        } else {
          _tmpMembershipPhone = _stmt.getText(_columnIndexOfMembershipPhone)
        }
        val _tmpMembershipEmail: String?
        if (_stmt.isNull(_columnIndexOfMembershipEmail)) {
          _tmpMembershipEmail = null
        } else {
          _tmpMembershipEmail = _stmt.getText(_columnIndexOfMembershipEmail)
        }
        val _tmpMembershipImageUrl: String?
        if (_stmt.isNull(_columnIndexOfMembershipImageUrl)) {
          _tmpMembershipImageUrl = null
        } else {
          _tmpMembershipImageUrl = _stmt.getText(_columnIndexOfMembershipImageUrl)
        }
        val _tmpIsSelf: Boolean
        val _tmp: Int
        // A flag is true for any nonzero value and false for 0 or NULL. The Long is truncated to
        // an Int first, so a stored 4294967296 (2^32) reads as 0 and becomes false.
        _tmp = _stmt.getLong(_columnIndexOfIsSelf).toInt()
        _tmpIsSelf = _tmp != 0
        val _tmpIsBehalf: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
        _tmpIsBehalf = _tmp_1 != 0
        val _tmpIsChild: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsChild).toInt()
        _tmpIsChild = _tmp_2 != 0
        val _tmpIsMember: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsMember).toInt()
        _tmpIsMember = _tmp_3 != 0
        val _tmpIsAdmin: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
        _tmpIsAdmin = _tmp_4 != 0
        val _tmpIsAdminPending: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
        _tmpIsAdminPending = _tmp_5 != 0
        val _tmpIsPending: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsPending).toInt()
        _tmpIsPending = _tmp_6 != 0
        val _tmpIsContactInfoVisible: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
        _tmpIsContactInfoVisible = _tmp_7 != 0
        val _tmpProfileFirstName: String?
        if (_stmt.isNull(_columnIndexOfProfileFirstName)) {
          _tmpProfileFirstName = null
        } else {
          _tmpProfileFirstName = _stmt.getText(_columnIndexOfProfileFirstName)
        }
        val _tmpProfileLastName: String?
        if (_stmt.isNull(_columnIndexOfProfileLastName)) {
          _tmpProfileLastName = null
        } else {
          _tmpProfileLastName = _stmt.getText(_columnIndexOfProfileLastName)
        }
        val _tmpProfilePhone: String?
        if (_stmt.isNull(_columnIndexOfProfilePhone)) {
          _tmpProfilePhone = null
        } else {
          _tmpProfilePhone = _stmt.getText(_columnIndexOfProfilePhone)
        }
        val _tmpProfileEmail: String?
        if (_stmt.isNull(_columnIndexOfProfileEmail)) {
          _tmpProfileEmail = null
        } else {
          _tmpProfileEmail = _stmt.getText(_columnIndexOfProfileEmail)
        }
        val _tmpProfileImageUrl: String?
        if (_stmt.isNull(_columnIndexOfProfileImageUrl)) {
          _tmpProfileImageUrl = null
        } else {
          _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
        }
        val _tmpContactMethod: ContactMethod?
        if (_stmt.isNull(_columnIndexOfContactMethod)) {
          _tmpContactMethod = null
        } else {
          // A NULL contactMethod becomes null and never reaches the string-to-enum mapping. Only
          // non-null text is passed to it.
          _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
        }
        val _tmpIsUnableToReach: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
        _tmpIsUnableToReach = _tmp_8 != 0
        // Arguments are positional: groupId comes before profileId here, although the columns are
        // read the other way round. This order must match the DbMembershipJoinedProfile
        // constructor.
        _item = DbMembershipJoinedProfile(_tmpMembershipId,_tmpGroupId,_tmpProfileId,_tmpMembershipFirstName,_tmpMembershipLastName,_tmpMembershipPhone,_tmpMembershipEmail,_tmpMembershipImageUrl,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpProfileFirstName,_tmpProfileLastName,_tmpProfilePhone,_tmpProfileEmail,_tmpProfileImageUrl,_tmpContactMethod,_tmpIsUnableToReach)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same row mapping as the group variant, but it binds one placeholder per membership id. An
   * empty collection binds nothing, so _query must then have no placeholders.
   */
  private fun getMembershipsJoinedProfilesForIds(_query: String, _membershipIds: Collection<String>, _connection: SQLiteConnection): List<DbMembershipJoinedProfile> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      // Ids are bound in the collection's iteration order. Duplicate ids are bound as separate
      // parameters.
      for (_item: String in _membershipIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipFirstName: Int = getColumnIndexOrThrow(_stmt, "membershipFirstName")
      val _columnIndexOfMembershipLastName: Int = getColumnIndexOrThrow(_stmt, "membershipLastName")
      val _columnIndexOfMembershipPhone: Int = getColumnIndexOrThrow(_stmt, "membershipPhone")
      val _columnIndexOfMembershipEmail: Int = getColumnIndexOrThrow(_stmt, "membershipEmail")
      val _columnIndexOfMembershipImageUrl: Int = getColumnIndexOrThrow(_stmt, "membershipImageUrl")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsBehalf: Int = getColumnIndexOrThrow(_stmt, "isBehalf")
      val _columnIndexOfIsChild: Int = getColumnIndexOrThrow(_stmt, "isChild")
      val _columnIndexOfIsMember: Int = getColumnIndexOrThrow(_stmt, "isMember")
      val _columnIndexOfIsAdmin: Int = getColumnIndexOrThrow(_stmt, "isAdmin")
      val _columnIndexOfIsAdminPending: Int = getColumnIndexOrThrow(_stmt, "isAdminPending")
      val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "isPending")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _columnIndexOfProfileFirstName: Int = getColumnIndexOrThrow(_stmt, "profileFirstName")
      val _columnIndexOfProfileLastName: Int = getColumnIndexOrThrow(_stmt, "profileLastName")
      val _columnIndexOfProfilePhone: Int = getColumnIndexOrThrow(_stmt, "profilePhone")
      val _columnIndexOfProfileEmail: Int = getColumnIndexOrThrow(_stmt, "profileEmail")
      val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
      val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
      val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
      val _result: MutableList<DbMembershipJoinedProfile> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DbMembershipJoinedProfile
        val _tmpMembershipId: String
        _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
        val _tmpProfileId: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpProfileId = null
        } else {
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
        }
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpMembershipFirstName: String?
        if (_stmt.isNull(_columnIndexOfMembershipFirstName)) {
          _tmpMembershipFirstName = null
        } else {
          _tmpMembershipFirstName = _stmt.getText(_columnIndexOfMembershipFirstName)
        }
        val _tmpMembershipLastName: String?
        if (_stmt.isNull(_columnIndexOfMembershipLastName)) {
          _tmpMembershipLastName = null
        } else {
          _tmpMembershipLastName = _stmt.getText(_columnIndexOfMembershipLastName)
        }
        val _tmpMembershipPhone: String?
        if (_stmt.isNull(_columnIndexOfMembershipPhone)) {
          _tmpMembershipPhone = null
        } else {
          _tmpMembershipPhone = _stmt.getText(_columnIndexOfMembershipPhone)
        }
        val _tmpMembershipEmail: String?
        if (_stmt.isNull(_columnIndexOfMembershipEmail)) {
          _tmpMembershipEmail = null
        } else {
          _tmpMembershipEmail = _stmt.getText(_columnIndexOfMembershipEmail)
        }
        val _tmpMembershipImageUrl: String?
        if (_stmt.isNull(_columnIndexOfMembershipImageUrl)) {
          _tmpMembershipImageUrl = null
        } else {
          _tmpMembershipImageUrl = _stmt.getText(_columnIndexOfMembershipImageUrl)
        }
        val _tmpIsSelf: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsSelf).toInt()
        _tmpIsSelf = _tmp != 0
        val _tmpIsBehalf: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsBehalf).toInt()
        _tmpIsBehalf = _tmp_1 != 0
        val _tmpIsChild: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsChild).toInt()
        _tmpIsChild = _tmp_2 != 0
        val _tmpIsMember: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsMember).toInt()
        _tmpIsMember = _tmp_3 != 0
        val _tmpIsAdmin: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsAdmin).toInt()
        _tmpIsAdmin = _tmp_4 != 0
        val _tmpIsAdminPending: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsAdminPending).toInt()
        _tmpIsAdminPending = _tmp_5 != 0
        val _tmpIsPending: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsPending).toInt()
        _tmpIsPending = _tmp_6 != 0
        val _tmpIsContactInfoVisible: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt()
        _tmpIsContactInfoVisible = _tmp_7 != 0
        val _tmpProfileFirstName: String?
        if (_stmt.isNull(_columnIndexOfProfileFirstName)) {
          _tmpProfileFirstName = null
        } else {
          _tmpProfileFirstName = _stmt.getText(_columnIndexOfProfileFirstName)
        }
        val _tmpProfileLastName: String?
        if (_stmt.isNull(_columnIndexOfProfileLastName)) {
          _tmpProfileLastName = null
        } else {
          _tmpProfileLastName = _stmt.getText(_columnIndexOfProfileLastName)
        }
        val _tmpProfilePhone: String?
        if (_stmt.isNull(_columnIndexOfProfilePhone)) {
          _tmpProfilePhone = null
        } else {
          _tmpProfilePhone = _stmt.getText(_columnIndexOfProfilePhone)
        }
        val _tmpProfileEmail: String?
        if (_stmt.isNull(_columnIndexOfProfileEmail)) {
          _tmpProfileEmail = null
        } else {
          _tmpProfileEmail = _stmt.getText(_columnIndexOfProfileEmail)
        }
        val _tmpProfileImageUrl: String?
        if (_stmt.isNull(_columnIndexOfProfileImageUrl)) {
          _tmpProfileImageUrl = null
        } else {
          _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
        }
        val _tmpContactMethod: ContactMethod?
        if (_stmt.isNull(_columnIndexOfContactMethod)) {
          _tmpContactMethod = null
        } else {
          _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
        }
        val _tmpIsUnableToReach: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
        _tmpIsUnableToReach = _tmp_8 != 0
        _item_1 = DbMembershipJoinedProfile(_tmpMembershipId,_tmpGroupId,_tmpProfileId,_tmpMembershipFirstName,_tmpMembershipLastName,_tmpMembershipPhone,_tmpMembershipEmail,_tmpMembershipImageUrl,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpProfileFirstName,_tmpProfileLastName,_tmpProfilePhone,_tmpProfileEmail,_tmpProfileImageUrl,_tmpContactMethod,_tmpIsUnableToReach)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the memberships of one group and attaches each one's DbProfile. It makes two passes over
   * the same statement: the first gathers profile ids, and the second builds the results after the
   * profiles are fetched.
   */
  private fun getMembershipsWithProfiles(_query: String, _groupId: String, _connection: SQLiteConnection): List<DbMembershipWithProfile> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, _groupId)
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
      // Maps each distinct profile id to its DbProfile. The first pass adds only keys with null
      // values, so all profiles can be loaded together instead of once per row.
      val _collectionProfile: ArrayMap<String, DbProfile?> = ArrayMap<String, DbProfile?>()
      // The first pass reads only profileId. The other columns are read in the second pass.
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProfileId)
        }
        // Rows without a profileId add no key. Put on an existing key only overwrites the null, so
        // two memberships sharing one profile leave a single entry and need a single lookup.
        if (_tmpKey != null) {
          _collectionProfile.put(_tmpKey, null)
        }
      }
      // reset() rewinds the statement to its first row for the second pass and keeps the bound
      // groupId, so the same rows come back in the same order. Without it, step() would return
      // false at once and the result would be empty.
      _stmt.reset()
      // This fills in the values of _collectionProfile for the keys gathered above. It has to run
      // before the second pass, because that pass only reads from the map. A key the fetch does
      // not fill in stays mapped to null.
      __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(_connection, _collectionProfile)
      val _result: MutableList<DbMembershipWithProfile> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbMembershipWithProfile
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
        // createdEpochMillis is read without a null check, so a NULL value reads as 0.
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
          // A NULL gender stays null and is never passed to the string-to-enum mapping.
          _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
        }
        val _tmpAddress: Address
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfAddress)
        }
        // Unlike gender, a NULL address is passed on to the converter as null. The converter must
        // still return a non-null Address, and the same holds for customFields below.
        _tmpAddress = __groupConverters.stringToAddress(_tmp)
        val _tmpCustomFields: CustomMemberFields
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfCustomFields)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfCustomFields)
        }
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
        // Arguments are positional and must match the DbMembership constructor's parameter order,
        // with the address and custom fields already converted.
        _tmpMembership = DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedEpochMillis,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmpAddress,_tmpCustomFields,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
        val _tmpProfile: DbProfile?
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfProfileId)
        }
        // The key is read again from the row, the same way as _tmpProfileId. A membership with no
        // profileId, or with an id the fetch left unfilled, pairs with a null profile.
        if (_tmpKey_1 != null) {
          _tmpProfile = _collectionProfile.get(_tmpKey_1)
        } else {
          _tmpProfile = null
        }
        // Each row gives exactly one result item, so the result has the same row count and order
        // as the query, whether or not a profile was found.
        _item = DbMembershipWithProfile(_tmpMembership,_tmpProfile)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
