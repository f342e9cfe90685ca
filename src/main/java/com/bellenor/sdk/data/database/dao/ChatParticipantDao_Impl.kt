/*
 * Implements the participant DAO on Room's blocking connection API. Reads run read-only outside a
 * transaction and every write runs inside one. Each method prepares its statement, binds the
 * arguments by position and closes the statement in finally. Both upsert overloads share one
 * adapter built in the constructor, whose update is keyed on threadId and profileId.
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
import com.bellenor.sdk.data.database.model.DbChatParticipant
import kotlin.reflect.KClass

@Suppress(names = ["LOCAL_VARIABLE_EVENTUALLY_ONLY_WRITTEN", "LOCAL_VARIABLE_EXPLICIT_TYPE", "NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter", "RemoveExplicitTypeArguments", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedDataClassCopyResult", "UnusedVariable"])
public class ChatParticipantDao_Impl(
  __db: RoomDatabase,
) : ChatParticipantDao {
  private val __db: RoomDatabase

  /**
   * Tries the INSERT first and runs the UPDATE when the insert conflicts on a unique constraint,
   * so upserting a participant that already exists changes only isFormer.
   */
  private val __upsertAdapterOfDbChatParticipant: EntityUpsertAdapter<DbChatParticipant>

  init {
    this.__db = __db
    this.__upsertAdapterOfDbChatParticipant = EntityUpsertAdapter<DbChatParticipant>(object : EntityInsertAdapter<DbChatParticipant>() {
      protected override fun createQuery(): String = "INSERT INTO `DbChatParticipant` (`threadId`,`profileId`,`isFormer`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatParticipant) {
        statement.bindText(1, entity.threadId)
        statement.bindText(2, entity.profileId)
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (entity.isFormer) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DbChatParticipant>() {
      // Keyed on the pair of threadId and profileId, so the same profile in two threads is two
      // separate rows.
      protected override fun createQuery(): String = "UPDATE `DbChatParticipant` SET `threadId` = ?,`profileId` = ?,`isFormer` = ? WHERE `threadId` = ? AND `profileId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbChatParticipant) {
        statement.bindText(1, entity.threadId)
        statement.bindText(2, entity.profileId)
        val _tmp: Int = if (entity.isFormer) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.threadId)
        statement.bindText(5, entity.profileId)
      }
    }
    )
  }

  /**
   * Returns all rows of the thread, current and former alike, in no guaranteed order. An unknown
   * threadId gives an empty list.
   */
  public override fun getParticipants(threadId: String): List<DbChatParticipant> {
    val _sql: String = "SELECT * FROM DbChatParticipant WHERE threadId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfIsFormer: Int = getColumnIndexOrThrow(_stmt, "isFormer")
        val _result: MutableList<DbChatParticipant> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbChatParticipant
          val _tmpThreadId: String
          _tmpThreadId = _stmt.getText(_columnIndexOfThreadId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpIsFormer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFormer).toInt()
          // Any nonzero stored value reads back as true.
          _tmpIsFormer = _tmp != 0
          _item = DbChatParticipant(_tmpThreadId,_tmpProfileId,_tmpIsFormer)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list upsert handles each entity in turn within this one transaction, so a failure partway
   * rolls back the whole batch.
   */
  public override fun upsert(entities: List<DbChatParticipant>): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbChatParticipant.upsert(_connection, entities)
  }

  public override fun upsert(entity: DbChatParticipant): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfDbChatParticipant.upsert(_connection, entity)
  }

  /**
   * The returned Int comes from getTotalChangedRows, which reports the rows changed by the last
   * statement on this connection. For example, a thread with two former participants returns 2,
   * and a second call returns 0.
   */
  public override fun markAsNotFormer(threadId: String): Int {
    val _sql: String = "UPDATE DbChatParticipant SET isFormer = 0 WHERE threadId = ? AND isFormer = 1"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // The step must run before the count is read, since the count reflects the most recently
        // completed statement.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes one participant. A pair that does not exist deletes nothing and raises no error.
   */
  public override fun delete(threadId: String, profileId: String) {
    val _sql: String = "DELETE FROM DbChatParticipant WHERE threadId = ? AND profileId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, threadId)
        // Parameters are bound by position, so profileId goes to the second placeholder.
        _argIndex = 2
        _stmt.bindText(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every participant of the thread, former ones included.
   */
  public override fun delete(threadId: String) {
    val _sql: String = "DELETE FROM DbChatParticipant WHERE threadId = ?"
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
     * Empty because the columns are only String and Boolean, which need no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
