/*
 * Implements the last-read DAO against a RoomDatabase by preparing SQLite statements directly.
 * Each method passes a block to performBlocking, which supplies a connection. Reads run as
 * read-only outside a transaction, and writes run inside one. Query methods map columns to
 * DbChatMyLastRead by looking up each column index by name. The flag isReported is stored as an
 * integer: 1 for true, 0 for false.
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
import com.bellenor.sdk.data.database.model.DbChatMyLastRead
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST"])
internal class ChatMyLastReadDao_Impl(
  __db: RoomDatabase,
) : ChatMyLastReadDao() {
  /**
   * Database every method runs its statements through.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and reused for every upsert call.
   */
  private val upsertAdapter: EntityUpsertAdapter<DbChatMyLastRead>
  init {
    this.db = __db
    // The insert adapter is tried first; when the insert conflicts with an existing row, the
    // update adapter rewrites that row instead.
    this.upsertAdapter = EntityUpsertAdapter<DbChatMyLastRead>(object : EntityInsertAdapter<DbChatMyLastRead>() {
      protected override fun createQuery(): String = "INSERT INTO `DbChatMyLastRead` (`threadId`,`readNum`,`isReported`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatMyLastRead) {
        statement.bindText(1, entity.threadId)
        statement.bindLong(2, entity.readNum.toLong())
        // Booleans are bound as 1 or 0 because SQLite has no boolean type.
        val _tmp: Int = if (entity.isReported) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbChatMyLastRead>() {
      protected override fun createQuery(): String = "UPDATE `DbChatMyLastRead` SET `threadId` = ?,`readNum` = ?,`isReported` = ? WHERE `threadId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatMyLastRead) {
        statement.bindText(1, entity.threadId)
        statement.bindLong(2, entity.readNum.toLong())
        val _tmp: Int = if (entity.isReported) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // Fourth placeholder is the WHERE key, so the update targets the row with the entity's own
        // threadId.
        statement.bindText(4, entity.threadId)
      }
    })
  }

  public override fun getAll(): List<DbChatMyLastRead> {
    // Arguments mark the work as read-only and not in a transaction.
    return performBlocking(db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM DbChatMyLastRead"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfReadNum: Int = getColumnIndexOrThrow(_stmt, "readNum")
        val _columnIndexOfIsReported: Int = getColumnIndexOrThrow(_stmt, "isReported")
        val _result: MutableList<DbChatMyLastRead> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatMyLastRead
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpReadNum: Int
          // Stored as a 64-bit integer and narrowed to Int.
          _tmpReadNum = _stmt.getLong(_columnIndexOfReadNum).toInt()
          val _tmpIsReported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsReported).toInt()
          // Any nonzero value maps to true, not only 1.
          _tmpIsReported = _tmp != 0
          _item = DbChatMyLastRead(_tmpThreadId,_tmpReadNum,_tmpIsReported)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override fun getAllUnreported(): List<DbChatMyLastRead> {
    // Same mapping as getAll, with the query restricted to unreported rows.
    return performBlocking(db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM DbChatMyLastRead WHERE isReported = 0"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfReadNum: Int = getColumnIndexOrThrow(_stmt, "readNum")
        val _columnIndexOfIsReported: Int = getColumnIndexOrThrow(_stmt, "isReported")
        val _result: MutableList<DbChatMyLastRead> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatMyLastRead
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpReadNum: Int
          _tmpReadNum = _stmt.getLong(_columnIndexOfReadNum).toInt()
          val _tmpIsReported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsReported).toInt()
          _tmpIsReported = _tmp != 0
          _item = DbChatMyLastRead(_tmpThreadId,_tmpReadNum,_tmpIsReported)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override fun getLastRead(threadId: String): DbChatMyLastRead? {
    // Bound parameters are numbered from 1.
    return performBlocking(db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM DbChatMyLastRead WHERE threadId = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfReadNum: Int = getColumnIndexOrThrow(_stmt, "readNum")
        val _columnIndexOfIsReported: Int = getColumnIndexOrThrow(_stmt, "isReported")
        val _result: DbChatMyLastRead?
        if (_stmt.step()) {
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpReadNum: Int
          _tmpReadNum = _stmt.getLong(_columnIndexOfReadNum).toInt()
          val _tmpIsReported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsReported).toInt()
          _tmpIsReported = _tmp != 0
          _result = DbChatMyLastRead(_tmpThreadId,_tmpReadNum,_tmpIsReported)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  public override fun getNextUnreported(): DbChatMyLastRead? {
    // LIMIT 1 with no ORDER BY, so which unreported row comes back is left to SQLite.
    return performBlocking(db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM DbChatMyLastRead WHERE isReported = 0 LIMIT 1"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfReadNum: Int = getColumnIndexOrThrow(_stmt, "readNum")
        val _columnIndexOfIsReported: Int = getColumnIndexOrThrow(_stmt, "isReported")
        val _result: DbChatMyLastRead?
        if (_stmt.step()) {
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpReadNum: Int
          _tmpReadNum = _stmt.getLong(_columnIndexOfReadNum).toInt()
          val _tmpIsReported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsReported).toInt()
          _tmpIsReported = _tmp != 0
          _result = DbChatMyLastRead(_tmpThreadId,_tmpReadNum,_tmpIsReported)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  public override fun markAsReported(threadId: String): Unit {
    // Write methods pass false for read-only and true for transaction, so the statement runs
    // inside a transaction.
    performBlocking(db, false, true) { _connection ->
      val _sql: String = "UPDATE DbChatMyLastRead SET isReported = 1 WHERE threadId = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // Steps once to run the update; no changed-row count is returned, so the caller cannot
        // tell whether any row matched.
        _stmt.step()
      }
    }
  }

  public override fun delete(threadId: String): Unit {
    performBlocking(db, false, true) { _connection ->
      val _sql: String = "DELETE FROM DbChatMyLastRead WHERE threadId = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // Deleting an absent threadId simply changes nothing.
        _stmt.step()
      }
    }
  }

  public override fun update(
    threadId: String,
    readNum: Int,
    isReported: Boolean,
  ): Int {
    // Binds readNum, then the flag as 1 or 0, then threadId, in the order of the placeholders.
    return performBlocking(db, false, true) { _connection ->
      val _sql: String = "UPDATE DbChatMyLastRead SET readNum = ?, isReported = ? WHERE threadId = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, readNum.toLong())
        _argIndex = 2
        val _tmp: Int = if (isReported) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, threadId)
        _stmt.step()
        // Count of rows changed by the last statement on this connection, so 0 means no row exists
        // for threadId.
        getTotalChangedRows(_connection)
      }
    }
  }

  public override fun upsert(entity: DbChatMyLastRead): Unit {
    // Delegates to the adapter built in init, inside a write transaction.
    performBlocking(db, false, true) { _connection ->
      this@ChatMyLastReadDao_Impl.upsertAdapter.upsert(_connection, entity)
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column is text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
