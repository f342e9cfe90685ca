/*
 * Implements VideoBundleDao over a RoomDatabase by running each query inside performBlocking;
 * reads are marked read-only and writes run in a transaction. Each query prepares a
 * SQLiteStatement, binds arguments by 1-based position, steps it and closes it in a finally block.
 * Both enum columns are stored as the constant's name in text through the private converters, so
 * reading any other text throws IllegalArgumentException. Upsert pairs an INSERT with an UPDATE
 * keyed by id, while update uses a single UPDATE OR ABORT.
 */
package com.bellenor.feature.media.model.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.feature.media.model.VideoAttachedType
import com.bellenor.feature.media.model.VideoBundleState
import com.bellenor.feature.media.model.entities.VideoBundle
import kotlin.reflect.KClass

/**
 * Built from the database it serves; its three fields are set once in init and never replaced.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class VideoBundleDao_Impl(
  __db: RoomDatabase,
) : VideoBundleDao {
  /**
   * Database that every method borrows a connection from through performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * Runs the INSERT first and, when it fails on a unique-key conflict, runs the UPDATE instead.
   */
  private val __upsertAdapterOfVideoBundle: EntityUpsertAdapter<VideoBundle>

  /**
   * Plain update path used by update(); a bundle with no matching id leaves the table unchanged.
   */
  private val __updateAdapterOfVideoBundle: EntityDeleteOrUpdateAdapter<VideoBundle>
  init {
    this.__db = __db
    // The first object supplies the INSERT and the second the fallback UPDATE.
    this.__upsertAdapterOfVideoBundle = EntityUpsertAdapter<VideoBundle>(object : EntityInsertAdapter<VideoBundle>() {
      protected override fun createQuery(): String = "INSERT INTO `VideoBundle` (`id`,`attachedId`,`attachedType`,`timestamp`,`state`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VideoBundle) {
        // Positions 1 to 5 follow the column list of the INSERT text above.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.attachedId)
        statement.bindText(3, __VideoAttachedType_enumToString(entity.attachedType))
        statement.bindLong(4, entity.timestamp)
        statement.bindText(5, __VideoBundleState_enumToString(entity.state))
      }
    }, object : EntityDeleteOrUpdateAdapter<VideoBundle>() {
      // Same SET list as the INSERT, plus position 6 for the WHERE so the existing row is found by
      // id.
      protected override fun createQuery(): String = "UPDATE `VideoBundle` SET `id` = ?,`attachedId` = ?,`attachedType` = ?,`timestamp` = ?,`state` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoBundle) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.attachedId)
        statement.bindText(3, __VideoAttachedType_enumToString(entity.attachedType))
        statement.bindLong(4, entity.timestamp)
        statement.bindText(5, __VideoBundleState_enumToString(entity.state))
        // id is bound twice: position 1 writes it back unchanged and position 6 picks the row.
        statement.bindText(6, entity.id)
      }
    })
    this.__updateAdapterOfVideoBundle = object : EntityDeleteOrUpdateAdapter<VideoBundle>() {
      // OR ABORT makes a constraint failure undo only this statement and throw to the caller.
      protected override fun createQuery(): String = "UPDATE OR ABORT `VideoBundle` SET `id` = ?,`attachedId` = ?,`attachedType` = ?,`timestamp` = ?,`state` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoBundle) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.attachedId)
        statement.bindText(3, __VideoAttachedType_enumToString(entity.attachedType))
        statement.bindLong(4, entity.timestamp)
        statement.bindText(5, __VideoBundleState_enumToString(entity.state))
        statement.bindText(6, entity.id)
      }
    }
  }

  /**
   * Delegates to the upsert adapter inside a write transaction, so the insert and any fallback
   * update run together.
   */
  public override fun upsert(entity: VideoBundle): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfVideoBundle.upsert(_connection, entity)
  }

  /**
   * handle runs the UPDATE once; the changed-row count it produces is dropped, so a missing row
   * goes unreported.
   */
  public override fun update(entity: VideoBundle): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfVideoBundle.handle(_connection, entity)
  }

  public override fun get(id: String): VideoBundle? {
    // The :id placeholder from the interface becomes a positional ? here.
    val _sql: String = "select * from VideoBundle where id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite numbers parameters from 1, so the only argument goes at position 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are resolved by name once, before stepping; a column missing from the
        // result throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachedId: Int = getColumnIndexOrThrow(_stmt, "attachedId")
        val _columnIndexOfAttachedType: Int = getColumnIndexOrThrow(_stmt, "attachedType")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: VideoBundle?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachedId: String
          _tmpAttachedId = _stmt.getText(_columnIndexOfAttachedId)
          val _tmpAttachedType: VideoAttachedType
          // Text other than POST or EVENT throws here and aborts the whole read.
          _tmpAttachedType = __VideoAttachedType_stringToEnum(_stmt.getText(_columnIndexOfAttachedType))
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: VideoBundleState
          _tmpState = __VideoBundleState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _result = VideoBundle(_tmpId,_tmpAttachedId,_tmpAttachedType,_tmpTimestamp,_tmpState)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a converter throws mid-row.
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<VideoBundle> {
    val _sql: String = "select * from VideoBundle"
    // Same read path as get, without an argument and collecting every row.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachedId: Int = getColumnIndexOrThrow(_stmt, "attachedId")
        val _columnIndexOfAttachedType: Int = getColumnIndexOrThrow(_stmt, "attachedType")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MutableList<VideoBundle> = mutableListOf<VideoBundle>()
        // Each step advances one row and returns false past the last, so an empty table yields an
        // empty list.
        while (_stmt.step()) {
          val _item: VideoBundle
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachedId: String
          _tmpAttachedId = _stmt.getText(_columnIndexOfAttachedId)
          val _tmpAttachedType: VideoAttachedType
          _tmpAttachedType = __VideoAttachedType_stringToEnum(_stmt.getText(_columnIndexOfAttachedType))
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: VideoBundleState
          _tmpState = __VideoBundleState_stringToEnum(_stmt.getText(_columnIndexOfState))
          _item = VideoBundle(_tmpId,_tmpAttachedId,_tmpAttachedType,_tmpTimestamp,_tmpState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns nothing, so a caller cannot tell whether the id matched; an unknown id changes no row.
   */
  public override fun updateState(id: String, state: VideoBundleState) {
    val _sql: String = "update VideoBundle set state = ? where id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // State is bound first because its placeholder comes first in the SQL text.
        _stmt.bindText(_argIndex, __VideoBundleState_enumToString(state))
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateAllStateInState(targetState: VideoBundleState, sourceState: VideoBundleState): Int {
    val _sql: String = "update VideoBundle set state = ? where state = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __VideoBundleState_enumToString(targetState))
        _argIndex = 2
        _stmt.bindText(_argIndex, __VideoBundleState_enumToString(sourceState))
        _stmt.step()
        // Reads the rows changed by the statement just run on this connection; three PENDING rows
        // moved to ERROR give 3.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns 1 when the id was present and 0 when it was not.
   */
  public override fun delete(id: String): Int {
    val _sql: String = "delete from VideoBundle where id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the table and returns how many rows it held.
   */
  public override fun deleteAll(): Int {
    val _sql: String = "delete from VideoBundle"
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

  /**
   * With a cutoff of 1000, rows stamped 999 are deleted and a row stamped 1000 stays.
   */
  public override fun deleteAllBefore(timestamp: Long): Int {
    val _sql: String = "delete from VideoBundle where timestamp < ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores each constant's name; the exhaustive when stops compiling once a new constant is added
   * but not mapped here.
   */
  private fun __VideoAttachedType_enumToString(_value: VideoAttachedType): String = when (_value) {
    VideoAttachedType.POST -> "POST"
    VideoAttachedType.EVENT -> "EVENT"
  }

  /**
   * Exact inverse of the writer above; matching is case-sensitive, so "post" throws.
   */
  private fun __VideoAttachedType_stringToEnum(_value: String): VideoAttachedType = when (_value) {
    "POST" -> VideoAttachedType.POST
    "EVENT" -> VideoAttachedType.EVENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Four states map to their own names; these texts are what updateState and updateAllStateInState
   * compare against.
   */
  private fun __VideoBundleState_enumToString(_value: VideoBundleState): String = when (_value) {
    VideoBundleState.PENDING -> "PENDING"
    VideoBundleState.UPLOADED -> "UPLOADED"
    VideoBundleState.FAILED -> "FAILED"
    VideoBundleState.ERROR -> "ERROR"
  }

  /**
   * Text not written by the converter above, such as a renamed constant already stored, throws on
   * read.
   */
  private fun __VideoBundleState_stringToEnum(_value: String): VideoBundleState = when (_value) {
    "PENDING" -> VideoBundleState.PENDING
    "UPLOADED" -> VideoBundleState.UPLOADED
    "FAILED" -> VideoBundleState.FAILED
    "ERROR" -> VideoBundleState.ERROR
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports no external type converters, because both enums are converted by the private functions
   * above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
