package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbSessionProperty
import javax.annotation.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SessionPropertyDao_Impl(
  __db: RoomDatabase,
) : SessionPropertyDao() {
  private val __db: RoomDatabase

  private val __upsertAdapterOfDbSessionProperty: EntityUpsertAdapter<DbSessionProperty>
  init {
    this.__db = __db
    this.__upsertAdapterOfDbSessionProperty = EntityUpsertAdapter<DbSessionProperty>(object : EntityInsertAdapter<DbSessionProperty>() {
      protected override fun createQuery(): String = "INSERT INTO `DbSessionProperty` (`name`,`value`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbSessionProperty) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.value)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbSessionProperty>() {
      protected override fun createQuery(): String = "UPDATE `DbSessionProperty` SET `name` = ?,`value` = ? WHERE `name` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbSessionProperty) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.value)
        statement.bindText(3, entity.name)
      }
    })
  }

  public override fun upsert(record: DbSessionProperty): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbSessionProperty.upsert(_connection, record)
  }

  public override fun `get`(name: String): String? {
    val _sql: String = "SELECT value FROM DbSessionProperty WHERE name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<DbSessionProperty> {
    val _sql: String = "select * from DbSessionProperty"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: MutableList<DbSessionProperty> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbSessionProperty
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _item = DbSessionProperty(_tmpName,_tmpValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun `set`(name: String, `value`: String) {
    val _sql: String = "INSERT OR REPLACE INTO DbSessionProperty (name, value) VALUES (?, ?)"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, value)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun delete(name: String): Int {
    val _sql: String = "delete from DbSessionProperty where name = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clear(): Int {
    val _sql: String = "delete from DbSessionProperty"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
