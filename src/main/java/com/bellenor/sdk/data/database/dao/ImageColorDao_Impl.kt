/*
 * Implements ImageColorDao with suspending Room calls keyed on imageUrl. upsert passes the entity
 * to an adapter built in init that inserts it or, on a key conflict, updates the row with the same
 * imageUrl. getColor reads colorRgb for one URL on a read-only connection.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbImageColor
import kotlin.reflect.KClass

public class ImageColorDao_Impl(
  db: RoomDatabase,
) : ImageColorDao {
  private val __db: RoomDatabase = db

  private val __upsertAdapterOfDbImageColor: EntityUpsertAdapter<DbImageColor>

  init {
    this.__upsertAdapterOfDbImageColor = EntityUpsertAdapter<DbImageColor>(
        object : EntityInsertAdapter<DbImageColor>() {
          protected override fun createQuery(): String = "INSERT INTO `DbImageColor` (`imageUrl`,`colorRgb`) VALUES (?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbImageColor) {
            statement.bindText(1, entity.imageUrl)
            // SQLite stores integers as 64-bit, so the Int color is widened here and narrowed back
            // with toInt in getColor; a negative Int color such as -16777216 comes back as the
            // same value.
            statement.bindLong(2, entity.colorRgb.toLong())
          }
        }
    ,
        object : EntityDeleteOrUpdateAdapter<DbImageColor>() {
          protected override fun createQuery(): String = "UPDATE `DbImageColor` SET `imageUrl` = ?,`colorRgb` = ? WHERE `imageUrl` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbImageColor) {
            statement.bindText(1, entity.imageUrl)
            statement.bindLong(2, entity.colorRgb.toLong())
            // The third position is the WHERE key, so the row found by imageUrl keeps that same
            // URL.
            statement.bindText(3, entity.imageUrl)
          }
        }
    )
  }

  public override suspend fun upsert(entity: DbImageColor): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfDbImageColor.upsert(_connection, entity)
  }

  public override suspend fun getColor(url: String): Int? {
    val _sql: String = "SELECT colorRgb FROM DbImageColor WHERE imageUrl = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
