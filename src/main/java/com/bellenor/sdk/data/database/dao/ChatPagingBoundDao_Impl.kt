/*
 * Implements the paging bound DAO on Room's blocking connection API. Each method runs its SQL
 * through performBlocking, with writes inside a transaction and reads read-only without one. One
 * upsert adapter serves both upsert methods and, through the base class, mergeBound. It is built
 * in the constructor from an insert query and an update query keyed on threadId, minMsgNum and
 * maxMsgNum. mergeBound wraps the inherited read, clear and write steps in a single transaction.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbChatPagingBound
import kotlin.reflect.KClass

@Suppress(names = ["LOCAL_VARIABLE_EVENTUALLY_ONLY_WRITTEN", "LOCAL_VARIABLE_EXPLICIT_TYPE", "NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter", "RemoveExplicitTypeArguments", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedDataClassCopyResult", "UnusedVariable"])
public class ChatPagingBoundDao_Impl(
  __db: RoomDatabase,
) : ChatPagingBoundDao() {
  private val __db: RoomDatabase

  /**
   * Shared by upsertBound and upsertBounds. Room's upsert adapter tries the INSERT first and falls
   * back to the UPDATE when the insert hits a unique constraint conflict.
   */
  private val __upsertAdapterOfDbChatPagingBound: EntityUpsertAdapter<DbChatPagingBound>

  init {
    this.__db = __db
    this.__upsertAdapterOfDbChatPagingBound = EntityUpsertAdapter<DbChatPagingBound>(object : EntityInsertAdapter<DbChatPagingBound>() {
      protected override fun createQuery(): String = "INSERT INTO `DbChatPagingBound` (`threadId`,`minMsgNum`,`maxMsgNum`,`isPrimary`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatPagingBound) {
        statement.bindText(1, entity.threadId)
        statement.bindLong(2, entity.minMsgNum.toLong())
        statement.bindLong(3, entity.maxMsgNum.toLong())
        // SQLite has no boolean type, so isPrimary is stored as 1 or 0.
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbChatPagingBound>() {
      // Matches on threadId, minMsgNum and maxMsgNum, so upserting a bound whose range already
      // exists for the thread only rewrites its isPrimary flag. For example, stored (t, 1, 50,
      // false) becomes (t, 1, 50, true).
      protected override fun createQuery(): String = "UPDATE `DbChatPagingBound` SET `threadId` = ?,`minMsgNum` = ?,`maxMsgNum` = ?,`isPrimary` = ? WHERE `threadId` = ? AND `minMsgNum` = ? AND `maxMsgNum` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatPagingBound) {
        statement.bindText(1, entity.threadId)
        statement.bindLong(2, entity.minMsgNum.toLong())
        statement.bindLong(3, entity.maxMsgNum.toLong())
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.threadId)
        statement.bindLong(6, entity.minMsgNum.toLong())
        statement.bindLong(7, entity.maxMsgNum.toLong())
      }
    }
    )
  }

  public override fun upsertBound(bound: DbChatPagingBound): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbChatPagingBound.upsert(_connection, bound)
  }

  public override fun upsertBounds(bounds: List<DbChatPagingBound>): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbChatPagingBound.upsert(_connection, bounds)
  }

  /**
   * The base method's calls to getBounds, clearBounds and upsertBounds all run inside this outer
   * transaction. If any step throws, the whole transaction rolls back, so the thread is never left
   * with its bounds deleted and nothing written.
   */
  public override fun mergeBound(bound: DbChatPagingBound): Unit = performBlocking(__db, false, true) { _ ->
    super@ChatPagingBoundDao_Impl.mergeBound(bound)
  }

  /**
   * Returns every bound of the thread with the largest maxMsgNum first, for example range 51..100
   * before 1..50. An unknown threadId gives an empty list.
   */
  public override fun getBounds(threadId: String): List<DbChatPagingBound> {
    val _sql: String = "SELECT * FROM DbChatPagingBound WHERE threadId = ? ORDER BY maxMsgNum DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // Columns are looked up by name once before stepping, and a missing column throws instead
        // of reading the wrong slot.
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMinMsgNum: Int = getColumnIndexOrThrow(_stmt, "minMsgNum")
        val _columnIndexOfMaxMsgNum: Int = getColumnIndexOrThrow(_stmt, "maxMsgNum")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
        val _result: MutableList<DbChatPagingBound> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatPagingBound
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpMinMsgNum: Int
          _tmpMinMsgNum = _stmt.getLong(_columnIndexOfMinMsgNum).toInt()
          val _tmpMaxMsgNum: Int
          _tmpMaxMsgNum = _stmt.getLong(_columnIndexOfMaxMsgNum).toInt()
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          _item = DbChatPagingBound(_tmpThreadId,_tmpMinMsgNum,_tmpMaxMsgNum,_tmpIsPrimary)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when binding or reading a row
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most one row flagged primary. If several are flagged, the one with the highest
   * maxMsgNum wins, and null comes back when none is.
   */
  public override fun getPrimaryBound(threadId: String): DbChatPagingBound? {
    // The bare isPrimary test relies on SQLite treating the stored 1 as true and 0 as false.
    val _sql: String = "SELECT * FROM DbChatPagingBound WHERE threadId = ? AND isPrimary ORDER BY maxMsgNum DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfMinMsgNum: Int = getColumnIndexOrThrow(_stmt, "minMsgNum")
        val _columnIndexOfMaxMsgNum: Int = getColumnIndexOrThrow(_stmt, "maxMsgNum")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
        val _result: DbChatPagingBound?
        if (_stmt.step()) {
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpMinMsgNum: Int
          _tmpMinMsgNum = _stmt.getLong(_columnIndexOfMinMsgNum).toInt()
          val _tmpMaxMsgNum: Int
          _tmpMaxMsgNum = _stmt.getLong(_columnIndexOfMaxMsgNum).toInt()
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          _result = DbChatPagingBound(_tmpThreadId,_tmpMinMsgNum,_tmpMaxMsgNum,_tmpIsPrimary)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearBounds(threadId: String) {
    val _sql: String = "DELETE FROM DbChatPagingBound WHERE threadId = ?"
    // Runs in its own transaction when called alone, and inside mergeBound it is part of that
    // method's transaction.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to String, Int or Boolean, which Room binds without type
     * converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
