package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.GroupConverters
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipIdAndColor
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class GroupDao_Impl(
  __db: RoomDatabase,
) : GroupDao {
  private val __groupConverters: GroupConverters = GroupConverters()

  private fun queryMemberships(
    sql: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): List<DbMembership> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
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
      val _result: MutableList<DbMembership> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbMembership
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
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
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
          _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmp: Address? = __groupConverters.stringToAddress(_tmpAddress)
        val _tmpCustomFields: String?
        if (_stmt.isNull(_columnIndexOfCustomFields)) {
          _tmpCustomFields = null
        } else {
          _tmpCustomFields = _stmt.getText(_columnIndexOfCustomFields)
        }
        val _tmp_1: CustomMemberFields? = __groupConverters.stringToCustomMemberFields(_tmpCustomFields)
        val _tmpIsSelf: Boolean
        _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
        val _tmpIsBehalf: Boolean
        _tmpIsBehalf = _stmt.getLong(_columnIndexOfIsBehalf).toInt() != 0
        val _tmpIsChild: Boolean
        _tmpIsChild = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
        val _tmpIsMember: Boolean
        _tmpIsMember = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
        val _tmpIsAdmin: Boolean
        _tmpIsAdmin = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
        val _tmpIsAdminPending: Boolean
        _tmpIsAdminPending = _stmt.getLong(_columnIndexOfIsAdminPending).toInt() != 0
        val _tmpIsPending: Boolean
        _tmpIsPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0
        val _tmpIsContactInfoVisible: Boolean
        _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
        val _tmpIsDobVerified: Boolean
        _tmpIsDobVerified = _stmt.getLong(_columnIndexOfIsDobVerified).toInt() != 0
        val _tmpIsProcessingNeeded: Boolean
        _tmpIsProcessingNeeded = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt() != 0
        val _tmpHasClubMembershipCard: Boolean
        _tmpHasClubMembershipCard = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt() != 0
        _item =
            DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedAt,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmp,_tmp_1,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryMembershipsByProfileId(
    sql: String,
    groupId: String,
    profileId: String,
    _connection: SQLiteConnection,
  ): List<DbMembership> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      _argIndex = 2
      _stmt.bindText(_argIndex, profileId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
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
      val _result: MutableList<DbMembership> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbMembership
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
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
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
          _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmp: Address? = __groupConverters.stringToAddress(_tmpAddress)
        val _tmpCustomFields: String?
        if (_stmt.isNull(_columnIndexOfCustomFields)) {
          _tmpCustomFields = null
        } else {
          _tmpCustomFields = _stmt.getText(_columnIndexOfCustomFields)
        }
        val _tmp_1: CustomMemberFields? = __groupConverters.stringToCustomMemberFields(_tmpCustomFields)
        val _tmpIsSelf: Boolean
        _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
        val _tmpIsBehalf: Boolean
        _tmpIsBehalf = _stmt.getLong(_columnIndexOfIsBehalf).toInt() != 0
        val _tmpIsChild: Boolean
        _tmpIsChild = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
        val _tmpIsMember: Boolean
        _tmpIsMember = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
        val _tmpIsAdmin: Boolean
        _tmpIsAdmin = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
        val _tmpIsAdminPending: Boolean
        _tmpIsAdminPending = _stmt.getLong(_columnIndexOfIsAdminPending).toInt() != 0
        val _tmpIsPending: Boolean
        _tmpIsPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0
        val _tmpIsContactInfoVisible: Boolean
        _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
        val _tmpIsDobVerified: Boolean
        _tmpIsDobVerified = _stmt.getLong(_columnIndexOfIsDobVerified).toInt() != 0
        val _tmpIsProcessingNeeded: Boolean
        _tmpIsProcessingNeeded = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt() != 0
        val _tmpHasClubMembershipCard: Boolean
        _tmpHasClubMembershipCard = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt() != 0
        _item =
            DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedAt,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmp,_tmp_1,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryMembershipsByProfileIds(
    sql: String,
    groupId: String,
    profileIds: Collection<String>,
    _connection: SQLiteConnection,
  ): List<DbMembership> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      _argIndex = 2
      for (_item: String in profileIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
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
      val _result: MutableList<DbMembership> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DbMembership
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
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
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
          _tmpGender = __Gender_stringToEnum(_stmt.getText(_columnIndexOfGender))
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmp: Address? = __groupConverters.stringToAddress(_tmpAddress)
        val _tmpCustomFields: String?
        if (_stmt.isNull(_columnIndexOfCustomFields)) {
          _tmpCustomFields = null
        } else {
          _tmpCustomFields = _stmt.getText(_columnIndexOfCustomFields)
        }
        val _tmp_1: CustomMemberFields? = __groupConverters.stringToCustomMemberFields(_tmpCustomFields)
        val _tmpIsSelf: Boolean
        _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
        val _tmpIsBehalf: Boolean
        _tmpIsBehalf = _stmt.getLong(_columnIndexOfIsBehalf).toInt() != 0
        val _tmpIsChild: Boolean
        _tmpIsChild = _stmt.getLong(_columnIndexOfIsChild).toInt() != 0
        val _tmpIsMember: Boolean
        _tmpIsMember = _stmt.getLong(_columnIndexOfIsMember).toInt() != 0
        val _tmpIsAdmin: Boolean
        _tmpIsAdmin = _stmt.getLong(_columnIndexOfIsAdmin).toInt() != 0
        val _tmpIsAdminPending: Boolean
        _tmpIsAdminPending = _stmt.getLong(_columnIndexOfIsAdminPending).toInt() != 0
        val _tmpIsPending: Boolean
        _tmpIsPending = _stmt.getLong(_columnIndexOfIsPending).toInt() != 0
        val _tmpIsContactInfoVisible: Boolean
        _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
        val _tmpIsDobVerified: Boolean
        _tmpIsDobVerified = _stmt.getLong(_columnIndexOfIsDobVerified).toInt() != 0
        val _tmpIsProcessingNeeded: Boolean
        _tmpIsProcessingNeeded = _stmt.getLong(_columnIndexOfIsProcessingNeeded).toInt() != 0
        val _tmpHasClubMembershipCard: Boolean
        _tmpHasClubMembershipCard = _stmt.getLong(_columnIndexOfHasClubMembershipCard).toInt() != 0
        _item_1 =
            DbMembership(_tmpId,_tmpGroupId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpEmail,_tmpImageUrl,_tmpCreatedAt,_tmpDateOfBirth,_tmpCountry,_tmpNationality,_tmpGender,_tmp,_tmp_1,_tmpIsSelf,_tmpIsBehalf,_tmpIsChild,_tmpIsMember,_tmpIsAdmin,_tmpIsAdminPending,_tmpIsPending,_tmpIsContactInfoVisible,_tmpIsDobVerified,_tmpIsProcessingNeeded,_tmpHasClubMembershipCard)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryMembershipsColors(
    sql: String,
    groupId: String,
    _connection: SQLiteConnection,
  ): List<DbMembershipIdAndColor> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _result: MutableList<DbMembershipIdAndColor> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbMembershipIdAndColor
        val _tmpId: String
        _tmpId = _stmt.getText(0)
        val _tmpColorIndex: Int
        _tmpColorIndex = _stmt.getLong(1).toInt()
        _item = DbMembershipIdAndColor(_tmpId,_tmpColorIndex)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
