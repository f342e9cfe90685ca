/*
 * Stores and reads DbCampaignsOverview rows in a Room database through prepared SQLite statements;
 * each row is an id with four campaign counts kept as integer columns. Writes run blocking in a
 * write transaction. getById runs blocking on a read-only connection, while getByIdAsFlow returns
 * a Flow that repeats the same lookup whenever the table changes. Besides the database, the upsert
 * adapter built in init is the only shared state. Every statement is closed in a finally block.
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

import com.bellenor.sdk.data.database.model.DbCampaignsOverview

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements CampaignsOverviewDao over the given RoomDatabase with no type converter, since every
 * column is plain text or a number.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CampaignsOverviewDao_Impl(
  db: RoomDatabase,
) : CampaignsOverviewDao {
  private val db: RoomDatabase

  /**
   * Pairs an INSERT with an UPDATE keyed on id. Upsert inserts a new overview and, on a unique
   * conflict, overwrites the four counts of the existing one.
   */
  private val upsertAdapter: EntityUpsertAdapter<DbCampaignsOverview>

  init {
    this.db = db
    this.upsertAdapter = EntityUpsertAdapter<DbCampaignsOverview>(object : EntityInsertAdapter<DbCampaignsOverview>() {
      public override fun createQuery(): String =
          "INSERT INTO `DbCampaignsOverview` (`id`,`activeCampaigns`,`pastCampaigns`,`upcomingCampaigns`,`pendingCampaigns`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: DbCampaignsOverview) {
        statement.bindText(1, entity.id)
        // The Int counts are widened to Long because SQLite integers are bound as 64-bit values;
        // on read they come back through getLong and toInt.
        statement.bindLong(2, entity.activeCampaigns.toLong())
        statement.bindLong(3, entity.pastCampaigns.toLong())
        statement.bindLong(4, entity.upcomingCampaigns.toLong())
        statement.bindLong(5, entity.pendingCampaigns.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbCampaignsOverview>() {
      public override fun createQuery(): String =
          "UPDATE `DbCampaignsOverview` SET `id` = ?,`activeCampaigns` = ?,`pastCampaigns` = ?,`upcomingCampaigns` = ?,`pendingCampaigns` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DbCampaignsOverview) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.activeCampaigns.toLong())
        statement.bindLong(3, entity.pastCampaigns.toLong())
        statement.bindLong(4, entity.upcomingCampaigns.toLong())
        statement.bindLong(5, entity.pendingCampaigns.toLong())
        // The sixth placeholder repeats the id for the WHERE clause, so the update targets the row
        // being upserted and leaves its id unchanged.
        statement.bindText(6, entity.id)
      }
    })
  }

  public override fun upsert(entity: DbCampaignsOverview) {
    // Writable and in a transaction, so the insert attempt and any fallback update are applied as
    // one unit.
    performBlocking(db, false, true) { _connection ->
      upsertAdapter.upsert(_connection, entity)
    }
  }

  public override fun getByIdAsFlow(id: String): Flow<DbCampaignsOverview?> {
    val _sql: String = "select * from DbCampaignsOverview WHERE id = ?"
    // Re-queries on every change to DbCampaignsOverview and emits the row or null; only the first
    // matching row is read.
    return createFlow(db, false, arrayOf("DbCampaignsOverview")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActiveCampaigns: Int = getColumnIndexOrThrow(_stmt, "activeCampaigns")
        val _columnIndexOfPastCampaigns: Int = getColumnIndexOrThrow(_stmt, "pastCampaigns")
        val _columnIndexOfUpcomingCampaigns: Int = getColumnIndexOrThrow(_stmt, "upcomingCampaigns")
        val _columnIndexOfPendingCampaigns: Int = getColumnIndexOrThrow(_stmt, "pendingCampaigns")
        val _result: DbCampaignsOverview?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpActiveCampaigns: Int
          // toInt keeps the low 32 bits, so a stored value above Int.MAX_VALUE, such as
          // 4294967297, would read back as 1. Values written by upsert come from Int and so always
          // fit.
          _tmpActiveCampaigns = _stmt.getLong(_columnIndexOfActiveCampaigns).toInt()
          val _tmpPastCampaigns: Int
          _tmpPastCampaigns = _stmt.getLong(_columnIndexOfPastCampaigns).toInt()
          val _tmpUpcomingCampaigns: Int
          _tmpUpcomingCampaigns = _stmt.getLong(_columnIndexOfUpcomingCampaigns).toInt()
          val _tmpPendingCampaigns: Int
          _tmpPendingCampaigns = _stmt.getLong(_columnIndexOfPendingCampaigns).toInt()
          _result = DbCampaignsOverview(
            id = _tmpId,
            activeCampaigns = _tmpActiveCampaigns,
            pastCampaigns = _tmpPastCampaigns,
            upcomingCampaigns = _tmpUpcomingCampaigns,
            pendingCampaigns = _tmpPendingCampaigns,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getById(id: String): DbCampaignsOverview? {
    val _sql: String = "select * from DbCampaignsOverview WHERE id = ?"
    // Read-only and outside a transaction, unlike the writes. It blocks the calling thread and
    // returns the row once, with no later updates.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActiveCampaigns: Int = getColumnIndexOrThrow(_stmt, "activeCampaigns")
        val _columnIndexOfPastCampaigns: Int = getColumnIndexOrThrow(_stmt, "pastCampaigns")
        val _columnIndexOfUpcomingCampaigns: Int = getColumnIndexOrThrow(_stmt, "upcomingCampaigns")
        val _columnIndexOfPendingCampaigns: Int = getColumnIndexOrThrow(_stmt, "pendingCampaigns")
        val _result: DbCampaignsOverview?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpActiveCampaigns: Int
          _tmpActiveCampaigns = _stmt.getLong(_columnIndexOfActiveCampaigns).toInt()
          val _tmpPastCampaigns: Int
          _tmpPastCampaigns = _stmt.getLong(_columnIndexOfPastCampaigns).toInt()
          val _tmpUpcomingCampaigns: Int
          _tmpUpcomingCampaigns = _stmt.getLong(_columnIndexOfUpcomingCampaigns).toInt()
          val _tmpPendingCampaigns: Int
          _tmpPendingCampaigns = _stmt.getLong(_columnIndexOfPendingCampaigns).toInt()
          _result = DbCampaignsOverview(
            id = _tmpId,
            activeCampaigns = _tmpActiveCampaigns,
            pastCampaigns = _tmpPastCampaigns,
            upcomingCampaigns = _tmpUpcomingCampaigns,
            pendingCampaigns = _tmpPendingCampaigns,
          )
        } else {
          _result = null
        }
        // Null when no row has this id, which matches what the flow version emits in the same
        // case.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteById(id: String): Int {
    val _sql: String = "delete from DbCampaignsOverview where id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        // Counts the rows removed by this delete, so 0 means no overview was stored under that id.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clear(): Int {
    val _sql: String = "delete from DbCampaignsOverview"
    // Deletes every overview row and returns how many there were.
    return performBlocking(db, false, true) { _connection ->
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
    /**
     * Lists no converter classes, which fits an entity made only of text and integer columns.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
