package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * Suppresses unchecked-cast warnings for the whole class.
 */
@Suppress("UNCHECKED_CAST")
public class GroupDao_Impl : GroupDao {

  /**
   * Runs a one-parameter query and pairs each guardian row with the profile its profileId points
   * to. It needs two passes over the same prepared statement.
   */
  private fun getGuardianWithProfilesOnConnection(
    sql: String,
    bindValue: String,
    connection: SQLiteConnection,
  ): List<DbGuardianWithProfile> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bindValue)
      // Throws if the result set has no column with this exact name, so the query's column names
      // must match these strings.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile: ArrayMap<String, DbProfile?> = ArrayMap<String, DbProfile?>()
      // The first pass only gathers the profile ids that the rows refer to, so all linked profiles
      // can be fetched in one go before any results are built.
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProfileId)
        }
        // A row with a NULL profileId adds no key and later gets a null relation.
        if (_tmpKey != null) {
          // Each id goes in with a null value. The map holds one entry per key, so ten guardians
          // sharing one profile id produce a single entry.
          _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile.put(_tmpKey, null)
        }
      }
      // Rewinds the statement so the second loop reads the same rows from the start. Bound
      // parameters stay in place across a reset, so nothing is bound again. Without this, the
      // second loop would find no rows and the result would always be empty.
      _stmt.reset()
      // The map goes in with every collected profile id as a key. The second pass reads each row's
      // relation back from this map, so it must run after this call.
      __fetchRelationshipDbProfileAscomBellenorSdkDataDatabaseModelDbProfile(connection, _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile)
      val _result: MutableList<DbGuardianWithProfile> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbGuardian
        val _tmpId: String
        // id, groupId and membershipId are read as non-null text, so the query must return values
        // in these columns.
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
        // Any non-zero integer reads as true and 0 reads as false.
        _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
        val _tmpIsContactInfoVisible: Boolean
        _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
        // Arguments are positional, so this order must follow DbGuardian's constructor parameters.
        _item = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
        val _tmpRelation: DbProfile?
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfProfileId)
        }
        if (_tmpKey_1 != null) {
          // A key that is present but still holds its null value gives a null relation, the same
          // as a missing key.
          _tmpRelation = _collectionRelationshipDbProfileAsComBellenorSdkDataDatabaseModelDbProfile.get(_tmpKey_1)
        } else {
          _tmpRelation = null
        }
        // Rows come out in the order the query returns them, each paired with its profile or null.
        _result.add(DbGuardianWithProfile(_item, _tmpRelation))
      }
      return _result
    } finally {
      // Closes the statement on every exit, including when a column lookup or a step throws.
      _stmt.close()
    }
  }

  /**
   * Runs a query with one text parameter and maps each row to a DbGuardian, with no related
   * profile attached.
   */
  private fun getGuardiansOnConnection(
    sql: String,
    bindValue: String,
    connection: SQLiteConnection,
  ): List<DbGuardian> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // SQLite parameter indexes start at 1.
      _stmt.bindText(_argIndex, bindValue)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _result: MutableList<DbGuardian> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbGuardian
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
        _item = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds bindValue first and then each email in iteration order. The SQL must have exactly 1 +
   * emails.size placeholders.
   */
  private fun getGuardiansByEmailsOnConnection(
    sql: String,
    bindValue: String,
    emails: Collection<String>,
    connection: SQLiteConnection,
  ): List<DbGuardian> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bindValue)
      // Emails take indexes 2 onward. With three emails, bindValue is at 1 and the emails are at
      // 2, 3 and 4.
      _argIndex = 2
      // An empty collection binds nothing past index 1.
      for (_item: String in emails) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _result: MutableList<DbGuardian> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DbGuardian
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
        _item_1 = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same binding scheme as the email lookup: bindValue at 1, then one placeholder per phone
   * number.
   */
  private fun getGuardiansByPhonesOnConnection(
    sql: String,
    bindValue: String,
    phoneNumbers: Collection<String>,
    connection: SQLiteConnection,
  ): List<DbGuardian> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bindValue)
      // With two phone numbers, they are bound at 2 and 3.
      _argIndex = 2
      for (_item: String in phoneNumbers) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _result: MutableList<DbGuardian> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DbGuardian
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
        _item_1 = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds exactly two text parameters, bindValue at 1 and bindValue_1 at 2, so the SQL must use
   * them in that order.
   */
  private fun getGuardiansByProfileIdOnConnection(
    sql: String,
    bindValue: String,
    bindValue_1: String,
    connection: SQLiteConnection,
  ): List<DbGuardian> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bindValue)
      _argIndex = 2
      _stmt.bindText(_argIndex, bindValue_1)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _result: MutableList<DbGuardian> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: DbGuardian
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
        _item_1 = DbGuardian(_tmpId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpFirstName, _tmpLastName, _tmpPhoneNumber, _tmpEmail, _tmpIsSelf, _tmpIsContactInfoVisible)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads a flat row in which guardian and profile columns are told apart by prefix. The query
   * must alias its columns with these exact names.
   */
  private fun getGuardiansJoinedProfilesOnConnection(
    sql: String,
    bindValue: String,
    connection: SQLiteConnection,
  ): List<DbGuardianJoinedProfile> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, bindValue)
      val _columnIndexOfGuardianId: Int = getColumnIndexOrThrow(_stmt, "guardianId")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
      val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
      val _columnIndexOfGuardianFirstName: Int = getColumnIndexOrThrow(_stmt, "guardianFirstName")
      val _columnIndexOfGuardianLastName: Int = getColumnIndexOrThrow(_stmt, "guardianLastName")
      // The result column is guardianPhone, not guardianPhoneNumber. The alias in the SQL has to
      // match this string.
      val _columnIndexOfGuardianPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "guardianPhone")
      val _columnIndexOfGuardianEmail: Int = getColumnIndexOrThrow(_stmt, "guardianEmail")
      val _columnIndexOfIsSelf: Int = getColumnIndexOrThrow(_stmt, "isSelf")
      val _columnIndexOfIsContactInfoVisible: Int = getColumnIndexOrThrow(_stmt, "isContactInfoVisible")
      val _columnIndexOfProfileFirstName: Int = getColumnIndexOrThrow(_stmt, "profileFirstName")
      val _columnIndexOfProfileLastName: Int = getColumnIndexOrThrow(_stmt, "profileLastName")
      // The result column for the profile phone is profilePhone.
      val _columnIndexOfProfilePhoneNumber: Int = getColumnIndexOrThrow(_stmt, "profilePhone")
      val _columnIndexOfProfileEmail: Int = getColumnIndexOrThrow(_stmt, "profileEmail")
      val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profileImageUrl")
      val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
      val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
      val _result: MutableList<DbGuardianJoinedProfile> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbGuardianJoinedProfile
        val _tmpGuardianId: String
        _tmpGuardianId = _stmt.getText(_columnIndexOfGuardianId)
        val _tmpGroupId: String
        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        val _tmpMembershipId: String
        _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
        // profileId may be NULL when the row carries no profile value. The profile columns that
        // follow are read as nullable too.
        val _tmpProfileId: String?
        if (_stmt.isNull(_columnIndexOfProfileId)) {
          _tmpProfileId = null
        } else {
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
        }
        val _tmpGuardianFirstName: String?
        if (_stmt.isNull(_columnIndexOfGuardianFirstName)) {
          _tmpGuardianFirstName = null
        } else {
          _tmpGuardianFirstName = _stmt.getText(_columnIndexOfGuardianFirstName)
        }
        val _tmpGuardianLastName: String?
        if (_stmt.isNull(_columnIndexOfGuardianLastName)) {
          _tmpGuardianLastName = null
        } else {
          _tmpGuardianLastName = _stmt.getText(_columnIndexOfGuardianLastName)
        }
        val _tmpGuardianPhoneNumber: String?
        if (_stmt.isNull(_columnIndexOfGuardianPhoneNumber)) {
          _tmpGuardianPhoneNumber = null
        } else {
          _tmpGuardianPhoneNumber = _stmt.getText(_columnIndexOfGuardianPhoneNumber)
        }
        val _tmpGuardianEmail: String?
        if (_stmt.isNull(_columnIndexOfGuardianEmail)) {
          _tmpGuardianEmail = null
        } else {
          _tmpGuardianEmail = _stmt.getText(_columnIndexOfGuardianEmail)
        }
        val _tmpIsSelf: Boolean
        _tmpIsSelf = _stmt.getLong(_columnIndexOfIsSelf).toInt() != 0
        val _tmpIsContactInfoVisible: Boolean
        _tmpIsContactInfoVisible = _stmt.getLong(_columnIndexOfIsContactInfoVisible).toInt() != 0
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
        val _tmpProfilePhoneNumber: String?
        if (_stmt.isNull(_columnIndexOfProfilePhoneNumber)) {
          _tmpProfilePhoneNumber = null
        } else {
          _tmpProfilePhoneNumber = _stmt.getText(_columnIndexOfProfilePhoneNumber)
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
          // Only non-NULL text reaches the conversion. A NULL column gives a null contactMethod
          // without calling it.
          _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
        }
        val _tmpIsUnableToReach: Boolean
        // isUnableToReach is read as a non-null flag: non-zero means true.
        _tmpIsUnableToReach = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt() != 0
        // Seventeen positional arguments. Their order must follow DbGuardianJoinedProfile's
        // constructor.
        _item = DbGuardianJoinedProfile(_tmpGuardianId, _tmpGroupId, _tmpMembershipId, _tmpProfileId, _tmpGuardianFirstName, _tmpGuardianLastName, _tmpGuardianPhoneNumber, _tmpGuardianEmail, _tmpIsSelf, _tmpIsContactInfoVisible, _tmpProfileFirstName, _tmpProfileLastName, _tmpProfilePhoneNumber, _tmpProfileEmail, _tmpProfileImageUrl, _tmpContactMethod, _tmpIsUnableToReach)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
