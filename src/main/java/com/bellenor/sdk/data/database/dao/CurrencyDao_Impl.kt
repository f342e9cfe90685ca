/*
 * Implements CurrencyDao over a RoomDatabase for the DbCurrency table. Each public method opens a
 * connection through performBlocking, or through createFlow for the observed lookup, and hands it
 * to a companion helper that prepares, binds, steps and closes one SQL statement. Writes use a
 * single EntityUpsertAdapter built in init, which pairs an INSERT with an UPDATE keyed on code.
 * Reads rebuild a DbCurrency from a row by looking up each column index by name. The companion
 * helpers keep no state, so upsertOn reaches the adapter through the DAO instance it is given.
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
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbCurrency
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CurrencyDao_Impl(
  __db: RoomDatabase,
) : CurrencyDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT and UPDATE statements and their bind logic. Room's upsert adapter tries the
   * insert first and runs the update when the insert fails on a unique constraint, so an existing
   * code is overwritten rather than duplicated.
   */
  private val __upsertAdapterOfDbCurrency: EntityUpsertAdapter<DbCurrency>

  init {
    this.__db = __db
    this.__upsertAdapterOfDbCurrency = EntityUpsertAdapter<DbCurrency>(object :
        EntityInsertAdapter<DbCurrency>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbCurrency` (`code`,`name`,`simpleFormat`,`fullFormat`,`exactFormat`,`divisor`,`decimals`,`exactDecimals`) VALUES (?,?,?,?,?,?,?,?)"

      // Binds the eight values in the order of the INSERT column list, using 1-based positions:
      // code is at 1 and exactDecimals at 8. Reordering the column list without reordering these
      // binds would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DbCurrency) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.code)
        _argIndex = 2
        statement.bindText(_argIndex, entity.name)
        _argIndex = 3
        statement.bindText(_argIndex, entity.simpleFormat)
        _argIndex = 4
        statement.bindText(_argIndex, entity.fullFormat)
        _argIndex = 5
        statement.bindText(_argIndex, entity.exactFormat)
        _argIndex = 6
        // divisor, decimals and exactDecimals are Long fields and are bound as SQLite integers,
        // not text.
        statement.bindLong(_argIndex, entity.divisor)
        _argIndex = 7
        statement.bindLong(_argIndex, entity.decimals)
        _argIndex = 8
        statement.bindLong(_argIndex, entity.exactDecimals)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbCurrency>() {
      protected override fun createQuery(): String =
          "UPDATE `DbCurrency` SET `code` = ?,`name` = ?,`simpleFormat` = ?,`fullFormat` = ?,`exactFormat` = ?,`divisor` = ?,`decimals` = ?,`exactDecimals` = ? WHERE `code` = ?"

      // Binds the same eight SET values as the insert, then binds code again at position 9 for the
      // WHERE clause. The row is therefore matched by the entity's own code, and the code column
      // is rewritten with the same value.
      protected override fun bind(statement: SQLiteStatement, entity: DbCurrency) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.code)
        _argIndex = 2
        statement.bindText(_argIndex, entity.name)
        _argIndex = 3
        statement.bindText(_argIndex, entity.simpleFormat)
        _argIndex = 4
        statement.bindText(_argIndex, entity.fullFormat)
        _argIndex = 5
        statement.bindText(_argIndex, entity.exactFormat)
        _argIndex = 6
        statement.bindLong(_argIndex, entity.divisor)
        _argIndex = 7
        statement.bindLong(_argIndex, entity.decimals)
        _argIndex = 8
        statement.bindLong(_argIndex, entity.exactDecimals)
        _argIndex = 9
        statement.bindText(_argIndex, entity.code)
      }
    })
  }

  /**
   * Runs with isReadOnly false and inTransaction true, so the insert attempt and any fallback
   * update commit or roll back together.
   */
  public override fun upsert(entity: DbCurrency): Unit = performBlocking(__db, false, true) { _connection ->
    CurrencyDao_Impl.upsertOn( this@CurrencyDao_Impl,  entity,  _connection)
  }

  /**
   * Runs read-only and outside a transaction, and returns null when no row has the given code.
   */
  public override fun getByCode(code: String): DbCurrency? = performBlocking(__db, true, false) { _connection ->
    CurrencyDao_Impl.getByCodeOn(code, _connection)
  }

  /**
   * Runs the query when the Flow is collected and again whenever DbCurrency is invalidated through
   * this database. It emits null while no row matches.
   */
  public override fun observeByCode(code: String): Flow<DbCurrency?> = createFlow(__db, false, arrayOf("DbCurrency")) { _connection ->
    observeByCodeOn(code, _connection)
  }

  /**
   * The result is the connection's changed-row count read right after the delete, so an empty
   * table yields 0.
   */
  public override fun clear(): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = clearOn(_connection)
    _result
  }

  public override fun deleteByCode(code: String): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = deleteByCodeOn(code, _connection)
    _result
  }

  /**
   * Returns the number of rows in the table, not the rows themselves.
   */
  public override fun getAll(): Int = performBlocking(__db, true, false) { _connection ->
    var _result: Int = getAllOn(_connection)
    _result
  }

  @Suppress("REDUNDANT_PROJECTION", "REMOVAL")
  public companion object {
    private fun getAllOn(connection: SQLiteConnection): Int {
      // SQLite table names are case-insensitive, so dbCurrency names the same table as DbCurrency.
      val _sql: String = "SELECT COUNT(*) FROM dbCurrency"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields one row, so the else branch is not reached in practice. The Long
        // count is narrowed to Int with toInt.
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
     * No type converters are listed because every DbCurrency column is bound and read as a plain
     * String or Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun upsertOn(
      __dao: CurrencyDao_Impl,
      entity: DbCurrency,
      connection: SQLiteConnection,
    ): Unit {
      __dao.__upsertAdapterOfDbCurrency.upsert(connection,  entity)
    }

    /**
     * Column indexes are resolved by name, so this mapping does not depend on where select *
     * places each column. A missing column throws before any row is read, and the finally block
     * still closes the statement.
     */
    private fun getByCodeOn(code: String, connection: SQLiteConnection): DbCurrency? {
      val _sql: String = "select * from DbCurrency WHERE code = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, code)
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSimpleFormat: Int = getColumnIndexOrThrow(_stmt, "simpleFormat")
        val _columnIndexOfFullFormat: Int = getColumnIndexOrThrow(_stmt, "fullFormat")
        val _columnIndexOfExactFormat: Int = getColumnIndexOrThrow(_stmt, "exactFormat")
        val _columnIndexOfDivisor: Int = getColumnIndexOrThrow(_stmt, "divisor")
        val _columnIndexOfDecimals: Int = getColumnIndexOrThrow(_stmt, "decimals")
        val _columnIndexOfExactDecimals: Int = getColumnIndexOrThrow(_stmt, "exactDecimals")
        val _result: DbCurrency?
        if (_stmt.step()) {
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSimpleFormat: String
          _tmpSimpleFormat = _stmt.getText(_columnIndexOfSimpleFormat)
          val _tmpFullFormat: String
          _tmpFullFormat = _stmt.getText(_columnIndexOfFullFormat)
          val _tmpExactFormat: String
          _tmpExactFormat = _stmt.getText(_columnIndexOfExactFormat)
          val _tmpDivisor: Long
          _tmpDivisor = _stmt.getLong(_columnIndexOfDivisor)
          val _tmpDecimals: Long
          _tmpDecimals = _stmt.getLong(_columnIndexOfDecimals)
          val _tmpExactDecimals: Long
          _tmpExactDecimals = _stmt.getLong(_columnIndexOfExactDecimals)
          // Arguments are positional and must follow DbCurrency's constructor order, with the
          // three Long fields last.
          _result = DbCurrency(_tmpCode,_tmpName,_tmpSimpleFormat,_tmpFullFormat,_tmpExactFormat,_tmpDivisor,_tmpDecimals,_tmpExactDecimals)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the same query and row mapping as getByCodeOn, and createFlow reruns it on each
     * invalidation. A change to one mapping has to be made in the other as well.
     */
    private fun observeByCodeOn(code: String, connection: SQLiteConnection): DbCurrency? {
      val _sql: String = "select * from DbCurrency WHERE code = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, code)
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSimpleFormat: Int = getColumnIndexOrThrow(_stmt, "simpleFormat")
        val _columnIndexOfFullFormat: Int = getColumnIndexOrThrow(_stmt, "fullFormat")
        val _columnIndexOfExactFormat: Int = getColumnIndexOrThrow(_stmt, "exactFormat")
        val _columnIndexOfDivisor: Int = getColumnIndexOrThrow(_stmt, "divisor")
        val _columnIndexOfDecimals: Int = getColumnIndexOrThrow(_stmt, "decimals")
        val _columnIndexOfExactDecimals: Int = getColumnIndexOrThrow(_stmt, "exactDecimals")
        val _result: DbCurrency?
        if (_stmt.step()) {
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSimpleFormat: String
          _tmpSimpleFormat = _stmt.getText(_columnIndexOfSimpleFormat)
          val _tmpFullFormat: String
          _tmpFullFormat = _stmt.getText(_columnIndexOfFullFormat)
          val _tmpExactFormat: String
          _tmpExactFormat = _stmt.getText(_columnIndexOfExactFormat)
          val _tmpDivisor: Long
          _tmpDivisor = _stmt.getLong(_columnIndexOfDivisor)
          val _tmpDecimals: Long
          _tmpDecimals = _stmt.getLong(_columnIndexOfDecimals)
          val _tmpExactDecimals: Long
          _tmpExactDecimals = _stmt.getLong(_columnIndexOfExactDecimals)
          _result = DbCurrency(_tmpCode,_tmpName,_tmpSimpleFormat,_tmpFullFormat,_tmpExactFormat,_tmpDivisor,_tmpDecimals,_tmpExactDecimals)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * getTotalChangedRows reads the change count of this connection, so it must run right after
     * step and before any other write on the same connection.
     */
    private fun clearOn(connection: SQLiteConnection): Int {
      val _sql: String = "delete from DbCurrency"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
        val _result: Int = getTotalChangedRows(connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns 0 when no row has the code. With code matched by equality, the count equals the
     * number of rows that had that code.
     */
    private fun deleteByCodeOn(code: String, connection: SQLiteConnection): Int {
      val _sql: String = "delete from DbCurrency where code = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, code)
        _stmt.step()
        val _result: Int = getTotalChangedRows(connection)
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
