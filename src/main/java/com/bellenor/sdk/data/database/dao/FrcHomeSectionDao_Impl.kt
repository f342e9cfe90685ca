/*
 * Implements FrcHomeSectionDao over a RoomDatabase for the DbFrcHomeSection table, which stores an
 * id, a countryCode and a detail value kept in one text column. Writes run through performBlocking
 * in a writable transaction. They go either to the upsert adapter built in init or to companion
 * helpers that each prepare, bind, step and close one delete statement. The two reads are Flows
 * from createFlow that rerun their select whenever the table is invalidated. The FrcConverters
 * instance lives on the DAO, so every helper that maps detail takes the DAO as a parameter.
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
import com.bellenor.sdk.data.database.converter.FrcConverters
import com.bellenor.sdk.data.database.model.DbFrcHomeSection
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FrcHomeSectionDao_Impl(
  __db: RoomDatabase,
) : FrcHomeSectionDao {
  private val __db: RoomDatabase

  /**
   * The bind code writes detail through dbFrcHomeSectionDetailTemplateToString, and the row
   * mappers read it back through stringToDbFrcHomeSectionDetail. Those two conversions must stay
   * inverse for a row to read back as it was written.
   */
  private val __frcConverters: FrcConverters = FrcConverters()

  private val __upsertAdapterOfDbFrcHomeSection: EntityUpsertAdapter<DbFrcHomeSection>

  init {
    this.__db = __db
    // Pairs an INSERT with an UPDATE keyed on id. Room's upsert adapter falls back to the update
    // when the insert fails on a unique constraint, so an existing id is replaced in place.
    this.__upsertAdapterOfDbFrcHomeSection = EntityUpsertAdapter<DbFrcHomeSection>(object :
        EntityInsertAdapter<DbFrcHomeSection>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbFrcHomeSection` (`id`,`countryCode`,`detail`) VALUES (?,?,?)"

      // Binds the three values in INSERT column order. detail is first turned into text by the
      // converter, because the column holds only a String.
      protected override fun bind(statement: SQLiteStatement, entity: DbFrcHomeSection) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.id)
        _argIndex = 2
        statement.bindText(_argIndex, entity.countryCode)
        _argIndex = 3
        val _tmp: String = __frcConverters.dbFrcHomeSectionDetailTemplateToString(entity.detail)
        statement.bindText(_argIndex, _tmp)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbFrcHomeSection>() {
      protected override fun createQuery(): String =
          "UPDATE `DbFrcHomeSection` SET `id` = ?,`countryCode` = ?,`detail` = ? WHERE `id` = ?"

      // Binds the three SET values, then binds id again at position 4 for the WHERE clause, so the
      // row is matched by the entity's own id.
      protected override fun bind(statement: SQLiteStatement, entity: DbFrcHomeSection) {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, entity.id)
        _argIndex = 2
        statement.bindText(_argIndex, entity.countryCode)
        _argIndex = 3
        val _tmp: String = __frcConverters.dbFrcHomeSectionDetailTemplateToString(entity.detail)
        statement.bindText(_argIndex, _tmp)
        _argIndex = 4
        statement.bindText(_argIndex, entity.id)
      }
    })
  }

  /**
   * Runs with isReadOnly false and inTransaction true, so the insert attempt and any fallback
   * update are committed together.
   */
  public override fun upsert(entity: DbFrcHomeSection): Unit = performBlocking(__db, false, true) { _connection ->
    FrcHomeSectionDao_Impl.upsertOn( this@FrcHomeSectionDao_Impl,  entity,  _connection)
  }

  public override fun deleteById(id: String): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = deleteByIdOn(id, _connection)
    _result
  }

  /**
   * Emits every row for the country, or an empty list when none match. It reruns after any write
   * to the table, including writes that touch other countries only.
   */
  public override fun getAllByCountry(countryCode: String): Flow<List<DbFrcHomeSection>> = createFlow(__db, false, arrayOf("DbFrcHomeSection")) { _connection ->
    getAllByCountryOn(countryCode, this@FrcHomeSectionDao_Impl, _connection)
  }

  /**
   * Emits null while no row has the id, and a fresh value after each write to the table.
   */
  public override fun getByIdAsFlow(id: String): Flow<DbFrcHomeSection?> = createFlow(__db, false, arrayOf("DbFrcHomeSection")) { _connection ->
    getByIdAsFlowOn(id, this@FrcHomeSectionDao_Impl, _connection)
  }

  /**
   * The returned count covers only rows whose countryCode matched.
   */
  public override fun clearByCountry(countryCode: String): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = clearByCountryOn(countryCode, _connection)
    _result
  }

  public override fun clear(): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = clearOn(_connection)
    _result
  }

  @Suppress("REDUNDANT_PROJECTION", "REMOVAL")
  public companion object {
    /**
     * Lists nothing because FrcConverters is created by this class itself and not supplied to the
     * database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * The companion holds no adapter of its own, so the instance's adapter is passed in.
     */
    private fun upsertOn(
      __dao: FrcHomeSectionDao_Impl,
      entity: DbFrcHomeSection,
      connection: SQLiteConnection,
    ): Unit {
      __dao.__upsertAdapterOfDbFrcHomeSection.upsert(connection,  entity)
    }

    private fun deleteByIdOn(id: String, connection: SQLiteConnection): Int {
      val _sql: String = "delete from DbFrcHomeSection where id = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        val _result: Int = getTotalChangedRows(connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Column indexes are resolved once before the loop. An exception from the converter while
     * reading detail propagates to the caller, and finally still closes the statement.
     */
    private fun getAllByCountryOn(
      countryCode: String,
      __dao: FrcHomeSectionDao_Impl,
      connection: SQLiteConnection,
    ): List<DbFrcHomeSection> {
      val _sql: String = "select * from DbFrcHomeSection WHERE countryCode = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, countryCode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbFrcHomeSection> = mutableListOf()
        // Reads every matching row in the order SQLite returns them, since the query has no ORDER
        // BY.
        while (_stmt.step()) {
          val _item: DbFrcHomeSection
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          // detail is stored as text and is rebuilt into its typed form for each row through the
          // DAO's converter.
          val _tmpDetail = __dao.__frcConverters.stringToDbFrcHomeSectionDetail(_stmt.getText(_columnIndexOfDetail))
          _item = DbFrcHomeSection(_tmpId,_tmpCountryCode,_tmpDetail)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getByIdAsFlowOn(
      id: String,
      __dao: FrcHomeSectionDao_Impl,
      connection: SQLiteConnection,
    ): DbFrcHomeSection? {
      val _sql: String = "select * from DbFrcHomeSection WHERE id = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: DbFrcHomeSection?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpDetail = __dao.__frcConverters.stringToDbFrcHomeSectionDetail(_stmt.getText(_columnIndexOfDetail))
          _result = DbFrcHomeSection(_tmpId,_tmpCountryCode,_tmpDetail)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun clearByCountryOn(countryCode: String, connection: SQLiteConnection): Int {
      val _sql: String = "delete from DbFrcHomeSection where countryCode = ?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, countryCode)
        // getTotalChangedRows is read right after step on the same connection, so the count
        // reflects only this delete.
        _stmt.step()
        val _result: Int = getTotalChangedRows(connection)
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Deletes rows for every country. A table that is already empty returns 0.
     */
    private fun clearOn(connection: SQLiteConnection): Int {
      val _sql: String = "delete from DbFrcHomeSection"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
        val _result: Int = getTotalChangedRows(connection)
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
