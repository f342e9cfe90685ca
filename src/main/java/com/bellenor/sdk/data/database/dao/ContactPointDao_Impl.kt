/*
 * Implements ContactPointDao on a RoomDatabase by running SQL against the DbContactPoint table and
 * binding parameters by hand. Writes run through performBlocking as writable transactions. getAll
 * and getAllByType use a read-only connection with no transaction. getAllAsFlow runs its query
 * again whenever Room reports a change to DbContactPoint. Each read maps rows the same way: it
 * finds the column indexes by name, converts the type text with __ContactPointType_stringToEnum,
 * and treats each flag as true for any nonzero integer. The enum is stored as its constant name,
 * so the write and read converters must stay matched.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
internal class ContactPointDao_Impl(
  __db: RoomDatabase,
) : ContactPointDao {
  /**
   * Database that every statement runs against; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Backs update(); it matches the row by the entity's address.
   */
  private val __updateAdapterOfDbContactPoint: EntityDeleteOrUpdateAdapter<DbContactPoint>

  /**
   * Backs upsert(); the insert adapter runs first, and the update adapter is used when the insert
   * hits a uniqueness conflict.
   */
  private val __upsertAdapterOfDbContactPoint: EntityUpsertAdapter<DbContactPoint>
  init {
    this.__db = __db
    // address is both a SET column and the WHERE key, so this statement can never move a row to a
    // new address; changing an address takes a delete plus an insert or upsert.
    this.__updateAdapterOfDbContactPoint = object : EntityDeleteOrUpdateAdapter<DbContactPoint>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DbContactPoint` SET `address` = ?,`type` = ?,`isPrimary` = ?,`isVerified` = ? WHERE `address` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbContactPoint) {
        statement.bindText(1, entity.address)
        // The type is stored as the enum's constant name, for example PHONE as "PHONE".
        statement.bindText(2, __ContactPointType_enumToString(entity.type))
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isVerified) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        // The fifth parameter fills the WHERE clause, so it must be the same address as parameter
        // 1.
        statement.bindText(5, entity.address)
      }
    }
    this.__upsertAdapterOfDbContactPoint =
        EntityUpsertAdapter<DbContactPoint>(object : EntityInsertAdapter<DbContactPoint>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbContactPoint` (`address`,`type`,`isPrimary`,`isVerified`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbContactPoint) {
        statement.bindText(1, entity.address)
        statement.bindText(2, __ContactPointType_enumToString(entity.type))
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isVerified) 1 else 0
        // The insert binds only the four column values and has no WHERE parameter.
        statement.bindLong(4, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbContactPoint>() {
      // Fallback update for upsert. It uses the same binding as the update adapter but without OR
      // ABORT.
      protected override fun createQuery(): String =
          "UPDATE `DbContactPoint` SET `address` = ?,`type` = ?,`isPrimary` = ?,`isVerified` = ? WHERE `address` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbContactPoint) {
        statement.bindText(1, entity.address)
        statement.bindText(2, __ContactPointType_enumToString(entity.type))
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isVerified) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindText(5, entity.address)
      }
    })
  }

  /**
   * If no row has this address, nothing changes and no error is raised; the count of affected rows
   * is discarded.
   */
  public override fun update(contactPoint: DbContactPoint): Unit {
    return performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfDbContactPoint.handle(_connection, contactPoint)
    }
  }

  /**
   * With an existing address the row is overwritten in place; otherwise a new row is inserted.
   */
  public override fun upsert(contactPoint: DbContactPoint): Unit {
    return performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfDbContactPoint.upsert(_connection, contactPoint)
    }
  }

  /**
   * Reads every row in table order; an empty table gives an empty list.
   */
  public override fun getAll(): List<DbContactPoint> {
    val _sql: String = "select * from DbContactPoint"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the query result lacks a column the entity needs.
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "isVerified")
        val _result: MutableList<DbContactPoint> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbContactPoint
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: ContactPointType
          // Text that is neither "EMAIL" nor "PHONE" throws IllegalArgumentException, which fails
          // the whole call rather than skipping the row.
          _tmpType = __ContactPointType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          // Any nonzero value reads as true, for example a stored 2 gives isPrimary = true.
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          _tmpIsVerified = _tmp_1 != 0
          _item = DbContactPoint(_tmpAddress,_tmpType,_tmpIsPrimary,_tmpIsVerified)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * The flow emits the full list when collected and again after each change to the DbContactPoint
   * table, even a change that leaves the list the same.
   */
  public override fun getAllAsFlow(): Flow<List<DbContactPoint>> {
    val _sql: String = "select * from DbContactPoint"
    return createFlow(__db, false, arrayOf("DbContactPoint")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "isVerified")
        val _result: MutableList<DbContactPoint> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbContactPoint
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: ContactPointType
          _tmpType = __ContactPointType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          _tmpIsVerified = _tmp_1 != 0
          _item = DbContactPoint(_tmpAddress,_tmpType,_tmpIsPrimary,_tmpIsVerified)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters by the stored name, so ContactPointType.EMAIL binds "EMAIL" to the single placeholder.
   */
  public override fun getAllByType(type: ContactPointType): List<DbContactPoint> {
    val _sql: String = "select * from DbContactPoint where type = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __ContactPointType_enumToString(type))
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "isVerified")
        val _result: MutableList<DbContactPoint> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbContactPoint
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: ContactPointType
          _tmpType = __ContactPointType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          _tmpIsVerified = _tmp_1 != 0
          _item = DbContactPoint(_tmpAddress,_tmpType,_tmpIsPrimary,_tmpIsVerified)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single step runs the delete; the number of removed rows is not returned, and a type with no
   * rows is not an error.
   */
  public override fun deleteByType(type: ContactPointType): Unit {
    val _sql: String = "delete from DbContactPoint where type = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __ContactPointType_enumToString(type))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns how many rows were removed: 1 when the address matched a row and 0 when it did not.
   */
  public override fun deleteByAddress(address: String): Int {
    val _sql: String = "delete from DbContactPoint where address = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        _stmt.step()
        // Reads the SQLite change count of the last statement on this connection, so it must come
        // right after step() and before any other statement on the connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all rows inside one write transaction; open getAllAsFlow collectors then receive an
   * empty list.
   */
  public override fun clear(): Unit {
    val _sql: String = "delete from DbContactPoint"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when is exhaustive, so a new ContactPointType constant needs a branch here and a matching
   * one in __ContactPointType_stringToEnum.
   */
  private fun __ContactPointType_enumToString(_value: ContactPointType): String = when (_value) {
      ContactPointType.EMAIL -> "EMAIL"
      ContactPointType.PHONE -> "PHONE"
    }

  /**
   * Exact, case-sensitive match: "email" throws.
   */
  private fun __ContactPointType_stringToEnum(_value: String): ContactPointType = when (_value) {
      "EMAIL" -> ContactPointType.EMAIL
      "PHONE" -> ContactPointType.PHONE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

  public companion object {
    /**
     * Empty because the enum is converted by the private functions above rather than by registered
     * type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
