/*
 * Carries out the TempAuthInfoDao queries against a RoomDatabase through SQLite statements. Each
 * public method hands a block to performSuspending: writes run in a transaction and reads run
 * read-only without one. The block calls a companion helper that prepares the SQL, binds
 * arguments, steps it and closes the statement in a finally block. Delete methods report the
 * changed-row count, reads map the result columns into DbTempAuthInfo objects, and upsert goes
 * through one shared adapter built once in the constructor.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbTempAuthInfo

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TempAuthInfoDao_Impl(
  __db: RoomDatabase,
) : TempAuthInfoDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfDbTempAuthInfo: EntityUpsertAdapter<DbTempAuthInfo>
  init {
    this.__db = __db
    // The upsert adapter pairs an insert with an update: it tries the insert first and, if the
    // insert hits a unique-key conflict, runs the update for the same entity instead.
    this.__upsertAdapterOfDbTempAuthInfo = EntityUpsertAdapter<DbTempAuthInfo>(object : EntityInsertAdapter<DbTempAuthInfo>() {
      protected override fun createQuery(): String = "INSERT INTO `DbTempAuthInfo` (`id`,`token`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbTempAuthInfo) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.token)
        statement.bindLong(3, entity.timestamp)
      }
    }, object : EntityDeleteOrUpdateAdapter<DbTempAuthInfo>() {
      // The id column is set and also matched, so the update rewrites the row whose id equals
      // entity.id and leaves the key unchanged.
      protected override fun createQuery(): String =
          "UPDATE `DbTempAuthInfo` SET `id` = ?,`token` = ?,`timestamp` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbTempAuthInfo) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.token)
        statement.bindLong(3, entity.timestamp)
        // Index 4 fills the WHERE placeholder, so the id is bound twice, once for SET and once for
        // the match.
        statement.bindText(4, entity.id)
      }
    })
  }

  public override suspend fun clear(): Int {
    // The second argument marks the call as not read-only and the third wraps it in a transaction,
    // which is the same pair used for deleteById and upsert.
    return performSuspending(__db, false, true) { connection -> runClear(connection) }
  }

  public override suspend fun deleteById(id: String): Int {
    return performSuspending(__db, false, true) { connection -> runDeleteById(id, connection) }
  }

  public override suspend fun getAll(): List<DbTempAuthInfo> {
    // Reads pass read-only true and transaction false, the reverse of the write methods.
    return performSuspending(__db, true, false) { connection -> queryAll(connection) }
  }

  public override suspend fun getById(id: String): DbTempAuthInfo? {
    return performSuspending(__db, true, false) { connection -> queryById(id, connection) }
  }

  public override suspend fun upsert(entity: DbTempAuthInfo) {
    return performSuspending(__db, false, true) { connection -> runUpsert(this, entity, connection) }
  }

  public companion object {
    private fun runClear(connection: SQLiteConnection): Int {
      return executeClear("delete from DbTempAuthInfo", connection)
    }

    private fun executeClear(sql: String, connection: SQLiteConnection): Int {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        statement.step()
        // The count comes from the connection after stepping, so it reflects this DELETE alone; a
        // table that was already empty gives 0.
        return getTotalChangedRows(connection)
      } finally {
        statement.close()
      }
    }

    private fun runDeleteById(id: String, connection: SQLiteConnection): Int {
      return executeDeleteById("delete from DbTempAuthInfo where id = ?", id, connection)
    }

    private fun executeDeleteById(sql: String, id: String, connection: SQLiteConnection): Int {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        statement.bindText(1, id)
        statement.step()
        return getTotalChangedRows(connection)
      } finally {
        statement.close()
      }
    }

    private fun queryAll(connection: SQLiteConnection): List<DbTempAuthInfo> {
      return selectAll("select * from DbTempAuthInfo", connection)
    }

    private fun selectAll(sql: String, connection: SQLiteConnection): List<DbTempAuthInfo> {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        // The column indexes are looked up by name once before the loop; a result without one of
        // these columns throws here instead of reading a wrong position.
        val idIndex: Int = getColumnIndexOrThrow(statement, "id")
        val tokenIndex: Int = getColumnIndexOrThrow(statement, "token")
        val timestampIndex: Int = getColumnIndexOrThrow(statement, "timestamp")
        val result: MutableList<DbTempAuthInfo> = ArrayList()
        // Each step that returns true yields one row, so an empty table leaves the list empty
        // rather than null.
        while (statement.step()) {
          val id: String = statement.getText(idIndex)
          val token: String = statement.getText(tokenIndex)
          val timestamp: Long = statement.getLong(timestampIndex)
          result.add(DbTempAuthInfo(id, token, timestamp))
        }
        return result
      } finally {
        statement.close()
      }
    }

    private fun queryById(id: String, connection: SQLiteConnection): DbTempAuthInfo? {
      return selectById("SELECT * FROM DbTempAuthInfo WHERE id = ?", id, connection)
    }

    private fun selectById(sql: String, id: String, connection: SQLiteConnection): DbTempAuthInfo? {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        statement.bindText(1, id)
        val idIndex: Int = getColumnIndexOrThrow(statement, "id")
        val tokenIndex: Int = getColumnIndexOrThrow(statement, "token")
        val timestampIndex: Int = getColumnIndexOrThrow(statement, "timestamp")
        val result: DbTempAuthInfo?
        if (statement.step()) {
          val rowId: String = statement.getText(idIndex)
          val token: String = statement.getText(tokenIndex)
          val timestamp: Long = statement.getLong(timestampIndex)
          result = DbTempAuthInfo(rowId, token, timestamp)
        } else {
          result = null
        }
        return result
      } finally {
        statement.close()
      }
    }

    private fun runUpsert(
      _this: com.bellenor.sdk.data.database.dao.TempAuthInfoDao_Impl,
      tempAuthInfo: DbTempAuthInfo,
      connection: SQLiteConnection,
    ) {
      return executeUpsert(_this, tempAuthInfo, connection)
    }

    private fun executeUpsert(
      _this: com.bellenor.sdk.data.database.dao.TempAuthInfoDao_Impl,
      tempAuthInfo: DbTempAuthInfo,
      connection: SQLiteConnection,
    ) {
      // The companion helpers have no instance of their own, so the DAO is passed in as _this to
      // reach its upsert adapter.
      _this.__upsertAdapterOfDbTempAuthInfo.upsert(connection, tempAuthInfo)
    }

    /**
     * The entity holds only text and long columns, so no type converters are listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
