/*
 * Stores and reads per-profile read positions for chat threads through Room, using the pair of
 * thread id and profile id to find the row to update. Writes go through one upsert adapter built
 * once in the constructor. Reads and deletes prepare a statement on each call, bind the thread id,
 * and close the statement in a finally block. Every method runs through performBlocking, so each
 * call blocks its caller until the database work ends.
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
import com.bellenor.sdk.data.database.model.DbChatReadReceipt
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ChatReadReceiptDao_Impl(
  __db: RoomDatabase,
) : ChatReadReceiptDao {
  private val db: RoomDatabase

  /**
   * Pairs an insert with a fallback update: Room's upsert tries the INSERT first and, on a
   * uniqueness conflict, runs the UPDATE for that entity instead.
   */
  private val __upsertAdapterOfDbChatReadReceipt: EntityUpsertAdapter<DbChatReadReceipt>
  init {
    this.db = __db
    this.__upsertAdapterOfDbChatReadReceipt = EntityUpsertAdapter<DbChatReadReceipt>(object : EntityInsertAdapter<DbChatReadReceipt>() {
      protected override fun createQuery(): String = "INSERT INTO `DbChatReadReceipt` (`threadId`,`profileId`,`readNum`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatReadReceipt) {
        statement.bindText(1, entity.threadId)
        statement.bindText(2, entity.profileId)
        statement.bindLong(3, entity.readNum.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbChatReadReceipt>() {
      // The key columns are bound twice, as new values (1-2) and in the WHERE clause (4-5), so an
      // update only rewrites the row with the same thread and profile.
      protected override fun createQuery(): String = "UPDATE `DbChatReadReceipt` SET `threadId` = ?,`profileId` = ?,`readNum` = ? WHERE `threadId` = ? AND `profileId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatReadReceipt) {
        statement.bindText(1, entity.threadId)
        statement.bindText(2, entity.profileId)
        statement.bindLong(3, entity.readNum.toLong())
        statement.bindText(4, entity.threadId)
        statement.bindText(5, entity.profileId)
      }
    })
  }

  /**
   * Runs as a write inside one transaction, so a failing statement leaves none of the list stored;
   * an empty list writes nothing.
   */
  public override fun upsert(receipts: List<DbChatReadReceipt>): Unit = performBlocking(db, false, true) { _connection ->
    __upsertAdapterOfDbChatReadReceipt.upsert(_connection, receipts)
  }

  public override fun getReadReceipts(threadId: String): List<DbChatReadReceipt> {
    val _sql: String = "SELECT * FROM DbChatReadReceipt WHERE threadId = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // Column positions are looked up by name once, before stepping, and the lookup throws if
        // the result lacks a column.
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfReadNum: Int = getColumnIndexOrThrow(_stmt, "readNum")
        val _result: MutableList<DbChatReadReceipt> = mutableListOf<DbChatReadReceipt>()
        while (_stmt.step()) {
          val _item: DbChatReadReceipt
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpReadNum: Int
          // readNum is bound as a 64-bit integer on write and narrowed back to Int here.
          _tmpReadNum = _stmt.getLong(_columnIndexOfReadNum).toInt()
          _item = DbChatReadReceipt(_tmpThreadId,_tmpProfileId,_tmpReadNum)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns how many receipts were removed, e.g. 3 for a thread with receipts from three profiles
   * and 0 for an unknown thread.
   */
  public override fun delete(threadId: String): Int {
    val _sql: String = "DELETE FROM DbChatReadReceipt WHERE threadId = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        _stmt.step()
        // Reads the changed-row count from the connection right after the DELETE step, so the
        // count comes from this statement.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is plain text or integer, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
