/*
 * Stores, reads and deletes task-template rows in the DbTaskTemplate table. Each row is identified
 * by its id together with its groupId. Writes go through one upsert adapter built in init: it
 * tries the INSERT and, when a row with that key already exists, runs the UPDATE, so both
 * statements must bind the same columns in the same order. observeForGroup returns a Flow that
 * queries the table again whenever it changes. The enum column is written and read through the
 * private name conversion pair at the end of the class.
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

import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

internal class TaskTemplateDao_Impl(__db: RoomDatabase) : TaskTemplateDao {
  /**
   * The database that every query here runs against; performBlocking and createFlow obtain their
   * connections from it.
   */
  private val __db: RoomDatabase

  /**
   * Holds the insert half and the update half used by both upsert overloads.
   */
  private val __upsertAdapterOfDbTaskTemplate: EntityUpsertAdapter<DbTaskTemplate>
  init {
    this.__db = __db
    this.__upsertAdapterOfDbTaskTemplate = EntityUpsertAdapter<DbTaskTemplate>(object :
        EntityInsertAdapter<DbTaskTemplate>() {
      // Placeholders 1 to 7 match the bind calls below, one for one.
      protected override fun createQuery(): String =
          "INSERT INTO `DbTaskTemplate` (`id`,`groupId`,`name`,`description`,`type`,`isAdultsOnly`,`limitCount`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbTaskTemplate) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.name)
        val description: String? = entity.description
        if (description == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, description)
        }
        // The enum is stored by name. Any name written here must also be accepted by
        // __BellenorTaskType_stringToEnum, or reading the row back throws.
        statement.bindText(5, __BellenorTaskType_enumToString(entity.type))
        // Booleans are stored as integers, so true is written as 1 and false as 0. The read side
        // treats any nonzero value as true.
        val _tmp: Int = if (entity.isAdultsOnly) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.limitCount.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbTaskTemplate>() {
      // The WHERE clause matches on id and groupId together. Upserting template t1 for group g1
      // therefore updates only the row keyed (t1, g1) and leaves any t1 in another group
      // untouched.
      protected override fun createQuery(): String =
          "UPDATE `DbTaskTemplate` SET `id` = ?,`groupId` = ?,`name` = ?,`description` = ?,`type` = ?,`isAdultsOnly` = ?,`limitCount` = ? WHERE `id` = ? AND `groupId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbTaskTemplate) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.name)
        val description: String? = entity.description
        if (description == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, description)
        }
        statement.bindText(5, __BellenorTaskType_enumToString(entity.type))
        val _tmp: Int = if (entity.isAdultsOnly) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.limitCount.toLong())
        // Placeholders 8 and 9 are the WHERE keys. They repeat the id and groupId already bound to
        // 1 and 2.
        statement.bindText(8, entity.id)
        statement.bindText(9, entity.groupId)
      }
    })
  }

  /**
   * Runs read-write inside a transaction (false, true). A failure partway through therefore leaves
   * nothing half-written.
   */
  public override fun upsert(template: DbTaskTemplate): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbTaskTemplate.upsert(_connection, template)
  }

  /**
   * The whole list is upserted in one transaction, so either every template is stored or, if one
   * fails, none is. An empty list writes nothing.
   */
  public override fun upsert(templates: List<DbTaskTemplate>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __upsertAdapterOfDbTaskTemplate.upsert(_connection, templates)
  }

  public override fun observeForGroup(groupId: String): Flow<List<DbTaskTemplate>> {
    val _sql: String = "SELECT * FROM DbTaskTemplate WHERE groupId = ?"
    // Registers interest in the DbTaskTemplate table, so any write to it makes the flow run this
    // query again and emit a fresh list. A group with no templates emits an empty list.
    return createFlow(__db, false, arrayOf<String>("DbTaskTemplate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsAdultsOnly: Int = getColumnIndexOrThrow(_stmt, "isAdultsOnly")
        val _columnIndexOfLimitCount: Int = getColumnIndexOrThrow(_stmt, "limitCount")
        val _result: MutableList<DbTaskTemplate> = mutableListOf<DbTaskTemplate>()
        // Builds one DbTaskTemplate per row, in the order SQLite returns the rows; the query has
        // no ORDER BY.
        while (_stmt.step()) {
          val _item: DbTaskTemplate
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpType: BellenorTaskType
          // A stored type name that the converter does not know makes this throw, and the flow
          // fails with that exception.
          _tmpType = __BellenorTaskType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpIsAdultsOnly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAdultsOnly).toInt()
          _tmpIsAdultsOnly = _tmp != 0
          val _tmpLimitCount: Int
          // limitCount is written as Int.toLong() and read back with toInt(), so every value
          // written here comes back unchanged.
          _tmpLimitCount = _stmt.getLong(_columnIndexOfLimitCount).toInt()
          _item = DbTaskTemplate(_tmpId,_tmpGroupId,_tmpName,_tmpDescription,_tmpType,_tmpIsAdultsOnly,_tmpLimitCount)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteById(groupId: String, id: String): Int {
    val _sql: String = "DELETE FROM DbTaskTemplate WHERE groupId = ? AND id = ?"
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, groupId)
        _stmt.bindText(2, id)
        _stmt.step()
        // Reports the rows changed by this DELETE. Since the statement matches on both keys, the
        // result is 0 or 1.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override fun deleteForGroup(groupId: String) {
    val _sql: String = "DELETE FROM DbTaskTemplate WHERE groupId = ?"
    // Removes every template of the group in one transaction. A group with no rows is not an
    // error.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, groupId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __BellenorTaskType_enumToString(_value: BellenorTaskType): String {
    val _result: String
    // The when is exhaustive, so adding a BellenorTaskType constant will not compile until it is
    // given a stored name here.
    when (_value) {
      BellenorTaskType.ASSIGNED -> _result = "ASSIGNED"
      BellenorTaskType.OPEN -> _result = "OPEN"
    }
    return _result
  }

  /**
   * Accepts only the exact names written by __BellenorTaskType_enumToString. Any other string,
   * including a different case, throws IllegalArgumentException.
   */
  private fun __BellenorTaskType_stringToEnum(_value: String): BellenorTaskType {
    when (_value) {
      "ASSIGNED" -> return BellenorTaskType.ASSIGNED
      "OPEN" -> return BellenorTaskType.OPEN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
          + _value)
    }
  }

  public companion object {
    /**
     * Returns an empty list because the one enum column is converted by this class's own private
     * functions.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
