/*
 * Implements AdFrequencyRecordDao directly against a RoomDatabase. Each method runs its SQL inside
 * performBlocking, prepares a statement, binds arguments by position and closes the statement
 * afterward. Reads run read-only outside a transaction, while writes run in a transaction. Upserts
 * go through an adapter that pairs an insert with an update keyed on _id.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbAdFrequencyRecord
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AdFrequencyRecordDao_Impl(
  __db: RoomDatabase,
) : AdFrequencyRecordDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfDbAdFrequencyRecord: EntityUpsertAdapter<DbAdFrequencyRecord>
  init {
    this.__db = __db
    this.__upsertAdapterOfDbAdFrequencyRecord = EntityUpsertAdapter<DbAdFrequencyRecord>(object :
        EntityInsertAdapter<DbAdFrequencyRecord>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbAdFrequencyRecord` (`unitName`,`displayTime`,`_id`) VALUES (?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: DbAdFrequencyRecord) {
        statement.bindText(1, entity.unitName)
        statement.bindLong(2, entity.displayTime)
        statement.bindLong(3, entity._id)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbAdFrequencyRecord>() {
      // This update is used when the insert conflicts; _id is bound both in SET and in WHERE, at
      // positions 3 and 4, so the existing row keeps its key.
      protected override fun createQuery(): String =
          "UPDATE `DbAdFrequencyRecord` SET `unitName` = ?,`displayTime` = ?,`_id` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbAdFrequencyRecord) {
        statement.bindText(1, entity.unitName)
        statement.bindLong(2, entity.displayTime)
        statement.bindLong(3, entity._id)
        statement.bindLong(4, entity._id)
      }
    })
  }

  public override fun queryDisplayTimes(unitName: String, timestamp: Long): Int {
    val _sql: String = "select count(*) from DbAdFrequencyRecord where unitName = ? and displayTime > ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, unitName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        val _result: Int
        // count(*) always yields one row; the 0 branch only covers a step that returns no row.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        // Closing in finally releases the statement even if binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override fun upsertRecord(entity: DbAdFrequencyRecord): Unit {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfDbAdFrequencyRecord.upsert(_connection, entity)
    }
  }

  public override fun deleteRecordBefore(unitName: String, timestamp: Long): Int {
    val _sql: String = "delete from DbAdFrequencyRecord where unitName = ? and displayTime < ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, unitName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
        // Returns SQLite's changed-row count for this connection, which is the number of records
        // the delete removed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is either text or a Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
