/*
 * Stores and reads DbVideoBundle rows in SQLite through the RoomDatabase given to the constructor,
 * mapping each row to its five columns and back. Reads run as read-only blocking calls, and every
 * write runs as a writable blocking call inside a transaction. Both enum columns are stored as
 * their constant names through the private helpers at the bottom, which the adapters built in init
 * and the hand-written queries share, so written and read names always agree. Whole-entity writes
 * go through the adapters, while single-column updates and deletes prepare their own SQL and most
 * of them report changed rows.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbVideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.model.video.VideoEntityType

import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename", "ktlint:standard:class-signature")
public class VideoBundleDao_Impl(
  private val __db: RoomDatabase,
) : VideoBundleDao {
  /**
   * Whole-row update keyed by id; UPDATE OR ABORT makes a constraint conflict abort the statement
   * and throw instead of being resolved.
   */
  private val __updateAdapterOfDbVideoBundle: EntityDeleteOrUpdateAdapter<DbVideoBundle>

  /**
   * Insert paired with an update: when the insert hits a uniqueness conflict, the upsert adapter
   * falls back to the update statement for the same entity.
   */
  private val __upsertAdapterOfDbVideoBundle: EntityUpsertAdapter<DbVideoBundle>

  /**
   * Both adapters are built once and hold only SQL and bind logic, so each DAO call supplies its
   * own connection.
   */
  init {
      this.__updateAdapterOfDbVideoBundle =
    object : EntityDeleteOrUpdateAdapter<DbVideoBundle>() {
        protected override fun createQuery(): String = "UPDATE OR ABORT `DbVideoBundle` SET `id` = ?,`entityId` = ?,`entityType` = ?,`timestamp` = ?,`state` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DbVideoBundle) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.entityId)
          statement.bindText(3, __VideoEntityType_enumToString(entity.entityType))
          statement.bindLong(4, entity.timestamp)
          statement.bindText(5, __VideoBundleState_enumToString(entity.state))
          // Parameter 6 is the WHERE id, bound again from the same entity, so the matched row is
          // the one already holding that id and setting id leaves it unchanged.
          statement.bindText(6, entity.id)
        }
      }
    this.__upsertAdapterOfDbVideoBundle = EntityUpsertAdapter<DbVideoBundle>(
        entityInsertAdapter =
      object : EntityInsertAdapter<DbVideoBundle>() {
        // Five placeholders in column order; bind fills them 1 to 5, with no WHERE parameter.
        protected override fun createQuery(): String = "INSERT INTO `DbVideoBundle` (`id`,`entityId`,`entityType`,`timestamp`,`state`) VALUES (?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DbVideoBundle) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.entityId)
          statement.bindText(3, __VideoEntityType_enumToString(entity.entityType))
          statement.bindLong(4, entity.timestamp)
          statement.bindText(5, __VideoBundleState_enumToString(entity.state))
        }
      },
      updateAdapter =
      object : EntityDeleteOrUpdateAdapter<DbVideoBundle>() {
        protected override fun createQuery(): String = "UPDATE `DbVideoBundle` SET `id` = ?,`entityId` = ?,`entityType` = ?,`timestamp` = ?,`state` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DbVideoBundle) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.entityId)
          statement.bindText(3, __VideoEntityType_enumToString(entity.entityType))
          statement.bindLong(4, entity.timestamp)
          statement.bindText(5, __VideoBundleState_enumToString(entity.state))
          statement.bindText(6, entity.id)
        }
      },
    )
  }

  /**
   * Returns the bundle with the given id, or null when no row matches; only the first result row
   * is read.
   */
  public override fun get(id: String): DbVideoBundle? = performBlocking(__db, true, false) { _connection ->
      val _sql: String = "select * from DbVideoBundle where id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are looked up by name because select * fixes no order; a missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: DbVideoBundle?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpEntityType: VideoEntityType
          // A stored type name other than POST or EVENT makes the helper throw
          // IllegalArgumentException, so the call fails rather than returning null.
          _tmpEntityType = __VideoEntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: VideoBundleState
          _tmpState = __VideoBundleState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _result = DbVideoBundle(_tmpId,_tmpEntityId,_tmpEntityType,_tmpTimestamp,_tmpState)
        } else {
          _result = null
        }
        _result
      }
    }

  /**
   * Returns every row in no guaranteed order, since the query has no ORDER BY; an empty table
   * gives an empty list, never null.
   */
  public override fun getAll(): List<DbVideoBundle> = performBlocking(__db, true, false) { _connection ->
      val _sql: String = "select * from DbVideoBundle"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entityType")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MutableList<DbVideoBundle> = mutableListOf()
        // One row per step; a single unreadable enum value in any row aborts the whole list.
        while (_stmt.step()) {
          val _item: DbVideoBundle
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpEntityType: VideoEntityType
          _tmpEntityType = __VideoEntityType_stringToEnum(_stmt.getText(_columnIndexOfEntityType))
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: VideoBundleState
          _tmpState = __VideoBundleState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _item = DbVideoBundle(_tmpId,_tmpEntityId,_tmpEntityType,_tmpTimestamp,_tmpState)
          _result.add(_item)
        }
        _result
      }
    }

  /**
   * Inserts the bundle, or rewrites the existing row with that id when the insert conflicts.
   */
  public override fun upsert(entity: DbVideoBundle) {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfDbVideoBundle.upsert(_connection, entity)
    }
  }

  /**
   * Rewrites the row matching entity.id; when none matches nothing changes, and the count from
   * handle is not returned.
   */
  public override fun update(entity: DbVideoBundle) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfDbVideoBundle.handle(_connection, entity)
    }
  }

  /**
   * Returns how many rows were deleted, 0 when no row has that id.
   */
  public override fun delete(id: String): Int = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "delete from DbVideoBundle where id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        // Read right after step on the same connection, so it counts only this statement's
        // changes.
        getTotalChangedRows(_connection)
      }
    }

  /**
   * Removes every bundle and returns the number removed, 0 on an empty table.
   */
  public override fun deleteAll(): Int = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "delete from DbVideoBundle"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
        getTotalChangedRows(_connection)
      }
    }

  /**
   * Moves every bundle in sourceState to targetState, target coming first; for example (FAILED,
   * PENDING) over rows PENDING, PENDING, UPLOADED changes two rows and returns 2.
   */
  public override fun updateAllStateInState(targetState: VideoBundleState, sourceState: VideoBundleState): Int = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "update DbVideoBundle set state = ? where state = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __VideoBundleState_enumToString(targetState))
        _argIndex = 2
        _stmt.bindText(_argIndex, __VideoBundleState_enumToString(sourceState))
        _stmt.step()
        getTotalChangedRows(_connection)
      }
    }

  /**
   * Sets one bundle's state and, unlike the other single-column writes, returns no count, so an
   * unknown id goes unnoticed.
   */
  public override fun updateState(id: String, state: VideoBundleState): Unit = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "update DbVideoBundle set state = ? where id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __VideoBundleState_enumToString(state))
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      }
    }

  /**
   * Deletes bundles strictly older than timestamp: with 1000, a row at 999 goes and a row at 1000
   * stays; returns the count.
   */
  public override fun deleteAllBefore(timestamp: Long): Int = performBlocking(__db, false, true) { _connection ->
      val _sql: String = "delete from DbVideoBundle where timestamp < ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
        getTotalChangedRows(_connection)
      }
    }

  /**
   * Writes each constant as its exact name; the stringToEnum helper must accept the same four
   * names or stored rows cannot be read back.
   */
  private fun __VideoBundleState_enumToString(_value: VideoBundleState): String = when (_value) {
      VideoBundleState.PENDING -> "PENDING"
      VideoBundleState.UPLOADED -> "UPLOADED"
      VideoBundleState.FAILED -> "FAILED"
      VideoBundleState.ERROR -> "ERROR"
    }

  private fun __VideoEntityType_enumToString(_value: VideoEntityType): String = when (_value) {
      VideoEntityType.POST -> "POST"
      VideoEntityType.EVENT -> "EVENT"
    }

  /**
   * Inverse of enumToString; matching is case-sensitive and any other text throws, which surfaces
   * as a failure of get or getAll.
   */
  private fun __VideoBundleState_stringToEnum(_value: String): VideoBundleState = when (_value) {
      "PENDING" -> VideoBundleState.PENDING
      "UPLOADED" -> VideoBundleState.UPLOADED
      "FAILED" -> VideoBundleState.FAILED
      "ERROR" -> VideoBundleState.ERROR
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

  private fun __VideoEntityType_stringToEnum(_value: String): VideoEntityType = when (_value) {
      "POST" -> VideoEntityType.POST
      "EVENT" -> VideoEntityType.EVENT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

  /**
   * Empty because the enum columns are converted by the private helpers above, not by type
   * converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
