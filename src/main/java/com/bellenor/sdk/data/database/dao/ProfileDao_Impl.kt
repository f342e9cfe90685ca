package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbDirtyProfileId
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.ContactMethod
import javax.annotation.processing.Generated
import kotlin.Boolean
import kotlin.IllegalArgumentException
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.Collection
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProfileDao_Impl(
  __db: RoomDatabase,
) : ProfileDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDbProfile: EntityInsertAdapter<DbProfile>

  private val __insertAdapterOfDbDirtyProfileId: EntityInsertAdapter<DbDirtyProfileId>

  private val __upsertAdapterOfDbProfile: EntityUpsertAdapter<DbProfile>
  init {
    this.__db = __db
    this.__insertAdapterOfDbProfile = object : EntityInsertAdapter<DbProfile>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DbProfile` (`id`,`firstName`,`lastName`,`imageUrl`,`contactMethod`,`isUnableToReach`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbProfile) {
        statement.bindText(1, entity.id)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastName)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
        val _tmpContactMethod: ContactMethod? = entity.contactMethod
        if (_tmpContactMethod == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __ContactMethod_enumToString(_tmpContactMethod))
        }
        val _tmp: Int = if (entity.isUnableToReach) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhoneNumber)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEmail)
        }
      }
    }
    this.__insertAdapterOfDbDirtyProfileId = object : EntityInsertAdapter<DbDirtyProfileId>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DbDirtyProfileId` (`profileId`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbDirtyProfileId) {
        statement.bindText(1, entity.profileId)
      }
    }
    this.__upsertAdapterOfDbProfile = EntityUpsertAdapter<DbProfile>(object : EntityInsertAdapter<DbProfile>() {
      protected override fun createQuery(): String = "INSERT INTO `DbProfile` (`id`,`firstName`,`lastName`,`imageUrl`,`contactMethod`,`isUnableToReach`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbProfile) {
        statement.bindText(1, entity.id)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastName)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
        val _tmpContactMethod: ContactMethod? = entity.contactMethod
        if (_tmpContactMethod == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __ContactMethod_enumToString(_tmpContactMethod))
        }
        val _tmp: Int = if (entity.isUnableToReach) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhoneNumber)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEmail)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbProfile>() {
      protected override fun createQuery(): String = "UPDATE `DbProfile` SET `id` = ?,`firstName` = ?,`lastName` = ?,`imageUrl` = ?,`contactMethod` = ?,`isUnableToReach` = ?,`phoneNumber` = ?,`email` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbProfile) {
        statement.bindText(1, entity.id)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastName)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
        val _tmpContactMethod: ContactMethod? = entity.contactMethod
        if (_tmpContactMethod == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __ContactMethod_enumToString(_tmpContactMethod))
        }
        val _tmp: Int = if (entity.isUnableToReach) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhoneNumber)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEmail)
        }
        statement.bindText(9, entity.id)
      }
    })
  }

  public override fun insertProfile(profile: DbProfile): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDbProfile.insert(_connection, profile)
  }

  public override fun insertDirtyProfileIds(profileIds: List<DbDirtyProfileId>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDbDirtyProfileId.insert(_connection, profileIds)
  }

  public override fun insertDirtyProfileId(profileId: DbDirtyProfileId): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDbDirtyProfileId.insert(_connection, profileId)
  }

  public override fun upsertProfile(profile: DbProfile): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbProfile.upsert(_connection, profile)
  }

  public override fun getProfile(profileId: String): DbProfile? {
    val _sql: String = "SELECT * FROM DbProfile WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
        val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _result: DbProfile?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpContactMethod: ContactMethod?
          if (_stmt.isNull(_columnIndexOfContactMethod)) {
            _tmpContactMethod = null
          } else {
            _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
          }
          val _tmpIsUnableToReach: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
          _tmpIsUnableToReach = _tmp != 0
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
          _result = DbProfile(_tmpId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpContactMethod,_tmpIsUnableToReach,_tmpPhoneNumber,_tmpEmail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getProfileFlow(profileId: String): Flow<DbProfile?> {
    val _sql: String = "SELECT * FROM DbProfile WHERE id = ?"
    return createFlow(__db, false, arrayOf("DbProfile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
        val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _result: DbProfile?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpContactMethod: ContactMethod?
          if (_stmt.isNull(_columnIndexOfContactMethod)) {
            _tmpContactMethod = null
          } else {
            _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
          }
          val _tmpIsUnableToReach: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
          _tmpIsUnableToReach = _tmp != 0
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
          _result = DbProfile(_tmpId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpContactMethod,_tmpIsUnableToReach,_tmpPhoneNumber,_tmpEmail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllProfiles(): Flow<List<DbProfile>> {
    val _sql: String = "SELECT * FROM DbProfile"
    return createFlow(__db, false, arrayOf("DbProfile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
        val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _result: MutableList<DbProfile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbProfile
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpContactMethod: ContactMethod?
          if (_stmt.isNull(_columnIndexOfContactMethod)) {
            _tmpContactMethod = null
          } else {
            _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
          }
          val _tmpIsUnableToReach: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
          _tmpIsUnableToReach = _tmp != 0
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
          _item = DbProfile(_tmpId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpContactMethod,_tmpIsUnableToReach,_tmpPhoneNumber,_tmpEmail)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeProfiles(profileIds: Collection<String>): Flow<List<DbProfile>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM DbProfile WHERE id IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("DbProfile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in profileIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
        val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _result: MutableList<DbProfile> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DbProfile
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpContactMethod: ContactMethod?
          if (_stmt.isNull(_columnIndexOfContactMethod)) {
            _tmpContactMethod = null
          } else {
            _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
          }
          val _tmpIsUnableToReach: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
          _tmpIsUnableToReach = _tmp != 0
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
          _item_1 = DbProfile(_tmpId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpContactMethod,_tmpIsUnableToReach,_tmpPhoneNumber,_tmpEmail)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getProfilesIn(profileIds: Collection<String>): List<DbProfile> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM DbProfile WHERE id IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in profileIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfContactMethod: Int = getColumnIndexOrThrow(_stmt, "contactMethod")
        val _columnIndexOfIsUnableToReach: Int = getColumnIndexOrThrow(_stmt, "isUnableToReach")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _result: MutableList<DbProfile> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DbProfile
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpContactMethod: ContactMethod?
          if (_stmt.isNull(_columnIndexOfContactMethod)) {
            _tmpContactMethod = null
          } else {
            _tmpContactMethod = __ContactMethod_stringToEnum(_stmt.getText(_columnIndexOfContactMethod))
          }
          val _tmpIsUnableToReach: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnableToReach).toInt()
          _tmpIsUnableToReach = _tmp != 0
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
          _item_1 = DbProfile(_tmpId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpContactMethod,_tmpIsUnableToReach,_tmpPhoneNumber,_tmpEmail)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun existsProfile(profileId: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM DbProfile WHERE id = ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getExistedProfileIds(profileIds: Collection<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT id FROM DbProfile WHERE id IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in profileIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDirtyProfileIds(): List<String> {
    val _sql: String = "SELECT profileId FROM DbDirtyProfileId"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDirtyProfileIds(limit: Int): List<String> {
    val _sql: String = "SELECT profileId FROM DbDirtyProfileId LIMIT ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateProfile(
    id: String,
    firstName: String?,
    lastName: String?,
    imageUrl: String?,
    contactMethod: ContactMethod?,
    isUnableToReach: Boolean,
  ): Int {
    val _sql: String = """
        |
        |        UPDATE DbProfile SET
        |            firstName = ?,
        |            lastName = ?,
        |            imageUrl = ?,
        |            contactMethod = ?,
        |            isUnableToReach = ?
        |            WHERE id = ?
        |    
        """.trimMargin()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (firstName == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, firstName)
        }
        _argIndex = 2
        if (lastName == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, lastName)
        }
        _argIndex = 3
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, imageUrl)
        }
        _argIndex = 4
        if (contactMethod == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, __ContactMethod_enumToString(contactMethod))
        }
        _argIndex = 5
        val _tmp: Int = if (isUnableToReach) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 6
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteDirtyProfileId(profileId: String) {
    val _sql: String = "DELETE FROM DbDirtyProfileId WHERE profileId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __ContactMethod_enumToString(_value: ContactMethod): String = when (_value) {
    ContactMethod.APP -> "APP"
    ContactMethod.EMAIL -> "EMAIL"
    ContactMethod.PHONE -> "PHONE"
  }

  private fun __ContactMethod_stringToEnum(_value: String): ContactMethod = when (_value) {
    "APP" -> ContactMethod.APP
    "EMAIL" -> ContactMethod.EMAIL
    "PHONE" -> ContactMethod.PHONE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
