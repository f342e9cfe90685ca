/*
 * Stores and reads DbPendingAction rows for PendingActionDao through a RoomDatabase, using rowId
 * as the row key. Inserts and entity deletes go through two adapters. They are built once in init
 * and reused on every call. The rowId delete and the four queries each prepare their own
 * statement, bind, step, and close it in a finally block. Every call runs through performBlocking.
 * Writes pass read-only false and in-transaction true, and reads pass the reverse. The type is
 * stored as its enum name, and the payload goes through PendingActionConverters; both mappings are
 * undone when a row is read back.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.PendingActionConverters
import com.bellenor.sdk.data.database.model.DbPendingAction
import com.bellenor.sdk.data.model.PendingActionPayload
import com.bellenor.sdk.data.model.PendingActionType
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class PendingActionDao_Impl(
  private val __db: RoomDatabase,
) : PendingActionDao {
  /**
   * The insert binding and both row readers share this one converter, so a payload is written and
   * parsed by the same code.
   */
  private val pendingActionConverters: PendingActionConverters = PendingActionConverters()

  private val __insertAdapterOfDbPendingAction: EntityInsertAdapter<DbPendingAction>

  private val __deleteAdapterOfDbPendingAction: EntityDeleteOrUpdateAdapter<DbPendingAction>

  init {
    // nullif(?, 0) stores a rowId of 0 as NULL, so an unsaved action with rowId 0 gets its id from
    // the database. OR ABORT makes a conflicting row fail the statement with an error instead of
    // replacing the row.
    this.__insertAdapterOfDbPendingAction = object : EntityInsertAdapter<DbPendingAction>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `DbPendingAction` (`rowId`,`type`,`targetKey`,`activity`,`timestamp`,`payload`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbPendingAction) {
        statement.bindLong(1, entity.rowId)
        // The type is written as the exact name spelled in __PendingActionType_enumToString, which
        // is the only spelling __PendingActionType_stringToEnum accepts on the way back.
        val _tmp: String = __PendingActionType_enumToString(entity.type)
        statement.bindText(2, _tmp)
        statement.bindText(3, entity.targetKey)
        statement.bindText(4, entity.activity)
        statement.bindLong(5, entity.timestamp)
        // A null from the converter is bound as SQL NULL. Both readers treat a payload that
        // converts back to null as an error, so such a row is stored but cannot be read.
        val _tmp_1: String? = pendingActionConverters.payloadToString(entity.payload)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
      }
    }
    // Matches on rowId alone; every other field of the passed entity is ignored.
    this.__deleteAdapterOfDbPendingAction = object : EntityDeleteOrUpdateAdapter<DbPendingAction>()
        {
      protected override fun createQuery(): String =
          "DELETE FROM `DbPendingAction` WHERE `rowId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbPendingAction) {
        statement.bindLong(1, entity.rowId)
      }
    }
  }

  /**
   * Returns the id that insertAndReturnId reports for the new row. For example, inserting an
   * action with rowId 0 returns the id the database chose, which the caller needs for a later
   * delete(rowId).
   */
  public override fun insert(action: DbPendingAction): Long {
    return performBlocking(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfDbPendingAction.insertAndReturnId(_connection, action)
      _result
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no stored row has the action's rowId.
   */
  public override fun delete(action: DbPendingAction): Int {
    return performBlocking(__db, false, true) { _connection ->
      val _result: Int = __deleteAdapterOfDbPendingAction.handle(_connection, action)
      _result
    }
  }

  /**
   * Same effect as delete(action), but it only needs the id. The changed-row count is read on the
   * same connection straight after step, so the result reflects this DELETE.
   */
  public override fun delete(rowId: Long): Int {
    val _sql: String = "DELETE FROM DbPendingAction WHERE rowId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rowId)
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) always yields one row, so the else branch returning 0 is only a fallback. An empty
   * table gives 0 through the first branch.
   */
  public override fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM DbPendingAction"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count is narrowed from Long to Int, so it is only exact up to Int.MAX_VALUE rows.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * On an empty table MAX returns one row holding NULL, so the result is null through the isNull
   * branch rather than the no-row branch. Rows with timestamps 100 and 250 give 250.
   */
  public override fun maxTimestamp(): Long? {
    val _sql: String = "SELECT MAX(timestamp) FROM DbPendingAction"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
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

  /**
   * Looks up an action by its type and target key. If several rows share both, LIMIT 1 without
   * ORDER BY returns one of them in no defined order. Returns null when none match.
   */
  public override fun findByKey(type: PendingActionType, targetKey: String):
      DbPendingAction? {
    val _sql: String = "SELECT * FROM DbPendingAction WHERE type = ? AND targetKey = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __PendingActionType_enumToString(type)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 2
        _stmt.bindText(_argIndex, targetKey)
        // Column positions are resolved by name before stepping, so a table missing any of these
        // six columns throws here even when no row would match.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTargetKey: Int = getColumnIndexOrThrow(_stmt, "targetKey")
        val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _result: DbPendingAction?
        if (_stmt.step()) {
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpType: PendingActionType
          _tmpType = __PendingActionType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpTargetKey: String
          _tmpTargetKey = _stmt.getText(_columnIndexOfTargetKey)
          val _tmpActivity: String
          _tmpActivity = _stmt.getText(_columnIndexOfActivity)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPayload: PendingActionPayload
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPayload)
          }
          // A payload that converts to null makes the read throw IllegalStateException through
          // error() instead of returning null for the whole row.
          val _tmp_1: PendingActionPayload? = pendingActionConverters.stringToPayload(_tmp_2)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.bellenor.sdk.`data`.model.PendingActionPayload', but it was NULL.")
          } else {
            _tmpPayload = _tmp_1
          }
          _result =
              DbPendingAction(_tmpRowId, _tmpType, _tmpTargetKey, _tmpActivity, _tmpTimestamp, _tmpPayload)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Picks the oldest queued action: lowest timestamp first, then lowest rowId among ties. For
   * example, (rowId 7, timestamp 100), (rowId 3, timestamp 100) and (rowId 1, timestamp 200) yield
   * rowId 3. Returns null when the table is empty.
   */
  public override fun nextPending(): DbPendingAction? {
    val _sql: String = "SELECT * FROM DbPendingAction ORDER BY timestamp ASC, rowId ASC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTargetKey: Int = getColumnIndexOrThrow(_stmt, "targetKey")
        val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _result: DbPendingAction?
        if (_stmt.step()) {
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpType: PendingActionType
          // A stored type string with no matching constant throws IllegalArgumentException from
          // __PendingActionType_stringToEnum, so one bad row blocks every call to nextPending.
          _tmpType = __PendingActionType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpTargetKey: String
          _tmpTargetKey = _stmt.getText(_columnIndexOfTargetKey)
          val _tmpActivity: String
          _tmpActivity = _stmt.getText(_columnIndexOfActivity)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPayload: PendingActionPayload
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPayload)
          }
          // Same payload rule as findByKey: null here throws rather than skipping the row.
          val _tmp_1: PendingActionPayload? = pendingActionConverters.stringToPayload(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.bellenor.sdk.`data`.model.PendingActionPayload', but it was NULL.")
          } else {
            _tmpPayload = _tmp_1
          }
          _result =
              DbPendingAction(_tmpRowId, _tmpType, _tmpTargetKey, _tmpActivity, _tmpTimestamp, _tmpPayload)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when is exhaustive over PendingActionType. A new constant needs a branch here and a
   * matching string in __PendingActionType_stringToEnum, or its rows cannot be read back.
   */
  private fun __PendingActionType_enumToString(_value: PendingActionType): String =
      when (_value) {
        PendingActionType.REFRESH_BELLENOR -> "REFRESH_BELLENOR"
        PendingActionType.EXPIRE_BELLENOR -> "EXPIRE_BELLENOR"
        PendingActionType.DELETE_BELLENOR -> "DELETE_BELLENOR"
        PendingActionType.REMOVE_FROM_BELLENOR -> "REMOVE_FROM_BELLENOR"
        PendingActionType.BELLENOR_COMMENT -> "BELLENOR_COMMENT"
        PendingActionType.UPDATE_BELLENOR_COMMENT -> "UPDATE_BELLENOR_COMMENT"
        PendingActionType.DELETE_BELLENOR_COMMENT -> "DELETE_BELLENOR_COMMENT"
        PendingActionType.BELLENOR_COMMENT_REACTION -> "BELLENOR_COMMENT_REACTION"
        PendingActionType.REFRESH_POST -> "REFRESH_POST"
        PendingActionType.DELETE_POST -> "DELETE_POST"
        PendingActionType.POST_COMMENT -> "POST_COMMENT"
        PendingActionType.UPDATE_POST_COMMENT -> "UPDATE_POST_COMMENT"
        PendingActionType.DELETE_POST_COMMENT -> "DELETE_POST_COMMENT"
        PendingActionType.POST_REACTION -> "POST_REACTION"
        PendingActionType.POST_COMMENT_REACTION -> "POST_COMMENT_REACTION"
        PendingActionType.REFRESH_GROUP -> "REFRESH_GROUP"
        PendingActionType.DELETE_GROUP -> "DELETE_GROUP"
        PendingActionType.RENAME_GROUP -> "RENAME_GROUP"
        PendingActionType.JOIN_GROUP -> "JOIN_GROUP"
        PendingActionType.LEAVE_GROUP -> "LEAVE_GROUP"
        PendingActionType.REFRESH_GROUP_INVITES -> "REFRESH_GROUP_INVITES"
        PendingActionType.REFRESH_GROUP_SIGNUPS -> "REFRESH_GROUP_SIGNUPS"
        PendingActionType.ADD_FAVORITE -> "ADD_FAVORITE"
        PendingActionType.REMOVE_FAVORITE -> "REMOVE_FAVORITE"
        PendingActionType.NEW_SERIES -> "NEW_SERIES"
        PendingActionType.SPLIT_SERIES -> "SPLIT_SERIES"
        PendingActionType.DELETE_SERIES -> "DELETE_SERIES"
        PendingActionType.MUTE_SERIES -> "MUTE_SERIES"
        PendingActionType.REFRESH_PROFILE -> "REFRESH_PROFILE"
        PendingActionType.REFRESH_PAYMENT_ACCOUNTS -> "REFRESH_PAYMENT_ACCOUNTS"
        PendingActionType.REFRESH_PAYOUT_ACCOUNTS -> "REFRESH_PAYOUT_ACCOUNTS"
        PendingActionType.INVALIDATE_CHATS -> "INVALIDATE_CHATS"
        PendingActionType.CHAT_REACTION -> "CHAT_REACTION"
        PendingActionType.MERGE_PROFILE -> "MERGE_PROFILE"
        PendingActionType.CLEAR_CACHE -> "CLEAR_CACHE"
        PendingActionType.UNKNOWN -> "UNKNOWN"
      }

  /**
   * Inverse of __PendingActionType_enumToString. Matching is exact and case-sensitive, so
   * "refresh_post" falls to the else branch and throws.
   */
  private fun __PendingActionType_stringToEnum(_value: String): PendingActionType = when (_value) {
    "REFRESH_BELLENOR" -> PendingActionType.REFRESH_BELLENOR
    "EXPIRE_BELLENOR" -> PendingActionType.EXPIRE_BELLENOR
    "DELETE_BELLENOR" -> PendingActionType.DELETE_BELLENOR
    "REMOVE_FROM_BELLENOR" -> PendingActionType.REMOVE_FROM_BELLENOR
    "BELLENOR_COMMENT" -> PendingActionType.BELLENOR_COMMENT
    "UPDATE_BELLENOR_COMMENT" -> PendingActionType.UPDATE_BELLENOR_COMMENT
    "DELETE_BELLENOR_COMMENT" -> PendingActionType.DELETE_BELLENOR_COMMENT
    "BELLENOR_COMMENT_REACTION" -> PendingActionType.BELLENOR_COMMENT_REACTION
    "REFRESH_POST" -> PendingActionType.REFRESH_POST
    "DELETE_POST" -> PendingActionType.DELETE_POST
    "POST_COMMENT" -> PendingActionType.POST_COMMENT
    "UPDATE_POST_COMMENT" -> PendingActionType.UPDATE_POST_COMMENT
    "DELETE_POST_COMMENT" -> PendingActionType.DELETE_POST_COMMENT
    "POST_REACTION" -> PendingActionType.POST_REACTION
    "POST_COMMENT_REACTION" -> PendingActionType.POST_COMMENT_REACTION
    "REFRESH_GROUP" -> PendingActionType.REFRESH_GROUP
    "DELETE_GROUP" -> PendingActionType.DELETE_GROUP
    "RENAME_GROUP" -> PendingActionType.RENAME_GROUP
    "JOIN_GROUP" -> PendingActionType.JOIN_GROUP
    "LEAVE_GROUP" -> PendingActionType.LEAVE_GROUP
    "REFRESH_GROUP_INVITES" -> PendingActionType.REFRESH_GROUP_INVITES
    "REFRESH_GROUP_SIGNUPS" -> PendingActionType.REFRESH_GROUP_SIGNUPS
    "ADD_FAVORITE" -> PendingActionType.ADD_FAVORITE
    "REMOVE_FAVORITE" -> PendingActionType.REMOVE_FAVORITE
    "NEW_SERIES" -> PendingActionType.NEW_SERIES
    "SPLIT_SERIES" -> PendingActionType.SPLIT_SERIES
    "DELETE_SERIES" -> PendingActionType.DELETE_SERIES
    "MUTE_SERIES" -> PendingActionType.MUTE_SERIES
    "REFRESH_PROFILE" -> PendingActionType.REFRESH_PROFILE
    "REFRESH_PAYMENT_ACCOUNTS" -> PendingActionType.REFRESH_PAYMENT_ACCOUNTS
    "REFRESH_PAYOUT_ACCOUNTS" -> PendingActionType.REFRESH_PAYOUT_ACCOUNTS
    "INVALIDATE_CHATS" -> PendingActionType.INVALIDATE_CHATS
    "CHAT_REACTION" -> PendingActionType.CHAT_REACTION
    "MERGE_PROFILE" -> PendingActionType.MERGE_PROFILE
    "CLEAR_CACHE" -> PendingActionType.CLEAR_CACHE
    "UNKNOWN" -> PendingActionType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
  }

  /**
   * Reports that this DAO needs no converter instances supplied from outside; it builds its own
   * PendingActionConverters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
