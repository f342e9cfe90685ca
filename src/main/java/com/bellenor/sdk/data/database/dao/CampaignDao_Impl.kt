/*
 * Reads and writes fundraising campaign rows in the DbCampaign table through Room's SQLite
 * connection API, implementing the abstract CampaignDao. Each public method builds its SQL text
 * and hands a connection lambda to one of three paths: createFlow for observed queries that re-run
 * when DbCampaign changes, performBlocking for one-shot reads and writes, or a paging source. The
 * lambda calls a static helper in the companion that binds parameters, steps the statement and
 * maps rows. Helpers receive the DAO instance to reach the status mapping and the FrcConverters
 * instance, which must stay symmetric with the write path in the upsert adapter. Every helper that
 * prepares a statement closes it in a finally block.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.converter.FrcConverters
import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Apart from its three fields, set once in init, the class keeps no state between calls; every
 * query builds its SQL and statement fresh on each invocation.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName", "RedundantUnitReturnType", "UNCHECKED_CAST")
internal class CampaignDao_Impl(
  __db: RoomDatabase,
) : CampaignDao() {
  /**
   * Database every query and write runs against; it is internal rather than private so both paging
   * sources can open their own suspending read connections through it.
   */
  internal val __db: RoomDatabase

  /**
   * Writes a DbCampaign by trying the INSERT first and, when that fails on a uniqueness conflict,
   * running the UPDATE keyed by id; both upsert overloads share this one adapter.
   */
  private val __upsertAdapterOfDbCampaign: EntityUpsertAdapter<DbCampaign>

  /**
   * Turns the nullable detail object into text for the detail column and back; the write adapter,
   * every read helper and both paging sources use this single instance, so stored detail only
   * round-trips if campaignToString and stringToCampaign stay inverse to each other.
   */
  internal val __frcConverters: FrcConverters = FrcConverters()
  init {
    this.__db = __db
    // The insert and update halves must bind the same positions 1 to 8 to the same columns: id,
    // groupId, groupName, status, the three timestamps and detail, in the order of the column
    // lists in their SQL.
    this.__upsertAdapterOfDbCampaign = EntityUpsertAdapter<DbCampaign>(object : EntityInsertAdapter<DbCampaign>() {
      // Plain INSERT with no conflict clause, so an existing id raises the constraint error that
      // lets the upsert adapter switch to the update statement.
      protected override fun createQuery(): String = "INSERT INTO `DbCampaign` (`id`,`groupId`,`groupName`,`status`,`startTimestamp`,`endTimestamp`,`createTimestamp`,`detail`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbCampaign) {
        // id is non-null and bound as text; groupId and groupName below are optional and are
        // stored as SQL NULL when absent.
        statement.bindText(1, entity.id)
        val _tmpGroupId: String? = entity.groupId
        if (_tmpGroupId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpGroupId)
        }
        val _tmpGroupName: String? = entity.groupName
        if (_tmpGroupName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGroupName)
        }
        // Status is stored as the enum constant's name, which is what the literal 'CLOSED' filters
        // in the past-campaign queries compare against.
        statement.bindText(4, __CampaignStatus_enumToString(entity.status))
        statement.bindLong(5, entity.startTimestamp)
        statement.bindLong(6, entity.endTimestamp)
        statement.bindLong(7, entity.createTimestamp)
        // Whatever text the converter produces is stored as is, and a null result leaves the
        // detail column NULL.
        val _tmp: String? = __frcConverters.campaignToString(entity.detail)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbCampaign>() {
      // Rewrites every column, id included, for the row whose current id equals the entity's id;
      // parameter 9 is the WHERE key, so positions 1 to 8 mirror the insert exactly.
      protected override fun createQuery(): String = "UPDATE `DbCampaign` SET `id` = ?,`groupId` = ?,`groupName` = ?,`status` = ?,`startTimestamp` = ?,`endTimestamp` = ?,`createTimestamp` = ?,`detail` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbCampaign) {
        statement.bindText(1, entity.id)
        val _tmpGroupId: String? = entity.groupId
        if (_tmpGroupId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpGroupId)
        }
        val _tmpGroupName: String? = entity.groupName
        if (_tmpGroupName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGroupName)
        }
        statement.bindText(4, __CampaignStatus_enumToString(entity.status))
        statement.bindLong(5, entity.startTimestamp)
        statement.bindLong(6, entity.endTimestamp)
        statement.bindLong(7, entity.createTimestamp)
        val _tmp: String? = __frcConverters.campaignToString(entity.detail)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        // The same id is bound again for the WHERE clause; because it equals parameter 1, the
        // update never changes the row's key.
        statement.bindText(9, entity.id)
      }
    })
  }

  /**
   * Emits one page of campaigns in a single status, latest start first, with createTimestamp
   * breaking ties; with limit 20 and offset 40 the SQL skips forty rows and returns the next
   * twenty.
   */
  public override fun getAllInStatusDesc(
    status: CampaignStatus,
    limit: Int,
    offset: Int,
  ): Flow<List<DbCampaign>> {
    val _sql: String = "SELECT * FROM DbCampaign WHERE status = ? ORDER BY startTimestamp DESC, createTimestamp DESC LIMIT ? OFFSET ?"
    // createFlow runs the lambda on a connection outside a transaction and runs it again whenever
    // Room marks DbCampaign as changed, so any write to that table produces a fresh list.
    return createFlow(__db, false, arrayOf("DbCampaign"), { _connection ->
      executeAllInStatusDesc(_sql, this@CampaignDao_Impl, status, limit, offset, _connection)
    })
  }

  /**
   * Same query with an extra groupId filter; rows whose groupId is NULL never match, because SQL
   * equality with NULL is never true.
   */
  public override fun getAllInStatusDescByGroupId(
    status: CampaignStatus,
    groupId: String,
    limit: Int,
    offset: Int,
  ): Flow<List<DbCampaign>> {
    val _sql: String =
        "SELECT * FROM DbCampaign WHERE status = ? AND groupId = ? ORDER BY startTimestamp DESC, createTimestamp DESC LIMIT ? OFFSET ?"
    return createFlow(__db, false, arrayOf("DbCampaign"), { _connection ->
      executeAllInStatusDescByGroupId(_sql, this@CampaignDao_Impl, status, groupId, limit, offset, _connection)
    })
  }

  /**
   * Returns ids of closed campaigns once, on the calling thread; the literal 'CLOSED' must equal
   * the text __CampaignStatus_enumToString gives CampaignStatus.CLOSED, or nothing is found.
   * groupName is a third sort key after the two timestamps.
   */
  public override fun getPastCampaignIds(): List<String> {
    val _sql: String =
        "SELECT id FROM DbCampaign WHERE status = 'CLOSED' ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC"
    // Read-only connection without a transaction; the call blocks until the whole list is built.
    return performBlocking(__db, true, false) { _connection ->
      executePastCampaignIds(_sql, _connection)
    }
  }

  /**
   * Group-scoped variant; its single placeholder is bound at index 1 by
   * executePastCampaignIdsByGroupId.
   */
  public override fun getPastCampaignIdsByGroupId(groupId: String): List<String> {
    val _sql: String =
        "SELECT id FROM DbCampaign WHERE status = 'CLOSED' AND groupId =? ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC"
    return performBlocking(__db, true, false) { _connection ->
      executePastCampaignIdsByGroupId(_sql, groupId, _connection)
    }
  }

  /**
   * The SQL carries no LIMIT or OFFSET because the paging source adds them for each page it loads;
   * groupName as a third sort key leaves fewer rows tied on order between pages.
   */
  public override fun getPastPagingSource(): PagingSource<Int, DbCampaign> {
    val _rawQuery: RoomRawQuery =
        RoomRawQuery("SELECT * FROM DbCampaign WHERE status = 'CLOSED' ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC")
    val _tables: Array<String> = arrayOf("DbCampaign")
    // The table list tells the paging source which table's changes invalidate it, so a write to
    // DbCampaign makes the pager reload.
    return CampaignPagingSource(_rawQuery, this, __db, *_tables)
  }

  public override fun getPastPagingSourceByGroupId(groupId: String): PagingSource<Int, DbCampaign> {
    // The query keeps a binding lambda rather than bound values, so groupId can be applied to each
    // statement prepared from it.
    val _rawQuery: RoomRawQuery =
        RoomRawQuery("SELECT * FROM DbCampaign WHERE status = 'CLOSED' AND groupId =? ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC",
        { _statement ->
      bindGroupIdParameter(groupId, _statement)
    })
    val _tables: Array<String> = arrayOf("DbCampaign")
    return CampaignPagingSourceByGroupId(_rawQuery, this, __db, *_tables)
  }

  /**
   * Observed lookup by id that emits null while no row matches and a new value after each change
   * to the table.
   */
  public override fun getByIdAsFlow(id: String): Flow<DbCampaign?> {
    val _sql: String = "SELECT * FROM DbCampaign WHERE id = ?"
    return createFlow(__db, false, arrayOf("DbCampaign"), { _connection ->
      executeByIdAsFlow(_sql, id, this@CampaignDao_Impl, _connection)
    })
  }

  /**
   * The IN list is built per call because its length depends on the caller: for ACTIVE and
   * UPCOMING the SQL becomes status IN (?,?). Results come oldest start first, the reverse of the
   * paged queries.
   */
  public override fun getAllInStatusAsc(status: List<CampaignStatus>): Flow<List<DbCampaign>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM DbCampaign WHERE status IN (")
    val _inputSize: Int = status.size
    // appendPlaceholders writes one '?' per status, comma-separated; the helper must then bind
    // exactly _inputSize values in the same list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY startTimestamp, createTimestamp")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("DbCampaign"), { _connection ->
      executeAllInStatusAsc(_sql, status, this@CampaignDao_Impl, _connection)
    })
  }

  /**
   * Complement of getAllInStatusAsc: campaigns whose status is none of the given values, also in
   * ascending order.
   */
  public override fun getAllNotInStatusAsc(status: List<CampaignStatus>): Flow<List<DbCampaign>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM DbCampaign WHERE status NOT IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY startTimestamp, createTimestamp")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("DbCampaign"), { _connection ->
      executeAllNotInStatusAsc(_sql, status, this@CampaignDao_Impl, _connection)
    })
  }

  /**
   * Status placeholders come first and the groupId placeholder last, which is why the helper
   * receives _inputSize to find the groupId position.
   */
  public override fun getAllInStatusAscByGroupId(status: List<CampaignStatus>, groupId: String):
      Flow<List<DbCampaign>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM DbCampaign WHERE status IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND groupId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ORDER BY startTimestamp, createTimestamp")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("DbCampaign"), { _connection ->
      executeAllInStatusAscByGroupId(_sql, status, this@CampaignDao_Impl, _inputSize, groupId, _connection)
    })
  }

  /**
   * NOT IN variant of the group query, with the same placeholder layout of statuses first and
   * groupId last.
   */
  public override fun getAllNotInStatusAscByGroupId(status: List<CampaignStatus>, groupId: String):
      Flow<List<DbCampaign>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM DbCampaign WHERE status NOT IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND groupId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ORDER BY startTimestamp, createTimestamp")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("DbCampaign"), { _connection ->
      executeAllNotInStatusAscByGroupId(_sql, status, this@CampaignDao_Impl, _inputSize, groupId, _connection)
    })
  }

  /**
   * Blocking single lookup that returns null when no row has this id.
   */
  public override fun getById(id: String): DbCampaign? {
    val _sql: String = "SELECT * FROM DbCampaign WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      executeById(_sql, id, this@CampaignDao_Impl, _connection)
    }
  }

  /**
   * Runs the upsert in a write transaction, so the insert attempt and any fallback update commit
   * together.
   */
  public override fun upsert(campaign: DbCampaign): Unit = performBlocking(__db, false, true) {
      _connection ->
    runUpsertCampaign(this@CampaignDao_Impl, campaign, _connection)
  }

  /**
   * The whole list is upserted in one transaction; an exception from any element propagates out of
   * it, so none of the list is committed.
   */
  public override fun upsert(campaigns: List<DbCampaign>): Unit = performBlocking(__db, false,
      true) { _connection ->
    runUpsertCampaignList(this@CampaignDao_Impl, campaigns, _connection)
  }

  /**
   * Deletes campaigns in any of the given statuses and returns how many rows were removed.
   */
  public override fun clearInStatus(status: List<CampaignStatus>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM DbCampaign WHERE status IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      executeClearInStatus(_sql, status, this@CampaignDao_Impl, _connection)
    }
  }

  /**
   * Deletes campaigns whose status is outside the given list and returns the count; passing all
   * six statuses removes nothing, since status is only ever written as one of those names.
   */
  public override fun clearNotInStatus(status: List<CampaignStatus>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM DbCampaign WHERE status NOT IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      executeClearNotInStatus(_sql, status, this@CampaignDao_Impl, _connection)
    }
  }

  /**
   * Same delete scoped to one group: for two statuses the SQL ends IN (?,?) AND groupId = ?, and
   * groupId is bound at index 3.
   */
  public override fun clearInStatusByGroupId(status: List<CampaignStatus>, groupId: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM DbCampaign WHERE status IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND groupId = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      executeClearInStatusByGroupId(_sql, status, this@CampaignDao_Impl, _inputSize, groupId,
          _connection)
    }
  }

  /**
   * Deletes the group's campaigns whose status is not listed; rows with a NULL groupId are never
   * touched.
   */
  public override fun clearNotInStatusByGroupId(status: List<CampaignStatus>, groupId: String):
      Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM DbCampaign WHERE status NOT IN (")
    val _inputSize: Int = status.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND groupId = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      executeClearNotInStatusByGroupId(_sql, status, this@CampaignDao_Impl, _inputSize, groupId,
          _connection)
    }
  }

  /**
   * Returns the number of rows removed, 0 when no row has this id.
   */
  public override fun deleteById(id: String): Int {
    val _sql: String = "delete from DbCampaign where id = ?"
    return performBlocking(__db, false, true) { _connection ->
      executeDeleteById(_sql, id, _connection)
    }
  }

  /**
   * Empties the table in a write transaction and returns how many rows were deleted.
   */
  public override fun clear(): Int {
    val _sql: String = "delete from DbCampaign"
    return performBlocking(__db, false, true) { _connection ->
      executeClearAll(_sql, _connection)
    }
  }

  /**
   * Maps each status to its exact constant name; the when has no else branch, so adding a
   * CampaignStatus value stops compilation here until it gets a mapping.
   */
  private fun __CampaignStatus_enumToString(_value: CampaignStatus): String = when (_value) {
    CampaignStatus.PENDING_APPROVAL -> "PENDING_APPROVAL"

    CampaignStatus.DECLINED -> "DECLINED"

    CampaignStatus.ACTIVE -> "ACTIVE"

    CampaignStatus.UPCOMING -> "UPCOMING"

    CampaignStatus.CLOSED -> "CLOSED"

    CampaignStatus.EXPIRED -> "EXPIRED"
  }

  /**
   * Inverse of __CampaignStatus_enumToString, applied to every row read; text outside the six
   * names throws IllegalStateException through error(), which aborts the whole query or page
   * rather than skipping the row.
   */
  internal fun __CampaignStatus_stringToEnum(_value: String): CampaignStatus = when (_value) {
    "PENDING_APPROVAL" -> CampaignStatus.PENDING_APPROVAL

    "DECLINED" -> CampaignStatus.DECLINED

    "ACTIVE" -> CampaignStatus.ACTIVE

    "UPCOMING" -> CampaignStatus.UPCOMING

    "CLOSED" -> CampaignStatus.CLOSED

    "EXPIRED" -> CampaignStatus.EXPIRED

    else -> error("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Static helpers that do the statement work; each takes the DAO instance as a parameter when it
   * needs the upsert adapter, the status mapping or the converters.
   */
  public companion object {
    /**
     * Reports no converter classes for the database to supply, since this DAO constructs its own
     * FrcConverters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Delegates to the shared upsert adapter on the connection from performBlocking, which already
     * holds the write transaction.
     */
    @JvmStatic
    private fun runUpsertCampaign(__dao: CampaignDao_Impl, campaign: DbCampaign,
        _connection: SQLiteConnection) {
      __dao.__upsertAdapterOfDbCampaign.upsert(_connection, campaign)
    }

    /**
     * List form of the upsert; the adapter applies insert-or-update to each element on this same
     * connection.
     */
    @JvmStatic
    private fun runUpsertCampaignList(__dao: CampaignDao_Impl, campaigns: List<DbCampaign>,
        _connection: SQLiteConnection) {
      __dao.__upsertAdapterOfDbCampaign.upsert(_connection, campaigns)
    }

    /**
     * Steps the DELETE once, then reads the connection's changed-row count straight away, so the
     * count reflects this statement.
     */
    @JvmStatic
    private fun executeClearAll(_sql: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun executeClearInStatus(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indices start at 1, and each status is bound in list order to match the
        // placeholders clearInStatus appended.
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    private fun executeClearNotInStatus(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds statuses to positions 1 to n, then groupId to the position after them.
     */
    @JvmStatic
    private fun executeClearInStatusByGroupId(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _inputSize: Int,
      groupId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        // Set from _inputSize instead of relying on the loop counter; both give n + 1, so with 3
        // statuses groupId is bound at 4.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, groupId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same binding layout as executeClearInStatusByGroupId, run against the NOT IN statement.
     */
    @JvmStatic
    private fun executeClearNotInStatusByGroupId(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _inputSize: Int,
      groupId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, groupId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds status, limit and offset to parameters 1 to 3 in the order they appear in the SQL,
     * then maps each result row to a DbCampaign.
     */
    @JvmStatic
    private fun executeAllInStatusDesc(
      _sql: String,
      __dao: CampaignDao_Impl,
      status: CampaignStatus,
      limit: Int,
      offset: Int,
      _connection: SQLiteConnection,
    ): List<DbCampaign> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(status))
        _argIndex = 2
        // limit and offset are widened to Long for binding; SQLite treats a negative LIMIT as no
        // upper bound.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, offset.toLong())
        // Column positions are looked up by name once before stepping, so the mapping does not
        // depend on the order SELECT * returns; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaign> = mutableListOf<DbCampaign>()
        // Each step advances one row and the loop ends when none remain, so an empty result
        // returns an empty list, never null.
        while (_stmt.step()) {
          val _item: DbCampaign
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          // Status text goes through the strict mapping and throws on an unknown name.
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          // A NULL detail column reaches the converter as null, and the converter decides what
          // Campaign, if any, comes back.
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _item = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same mapping as executeAllInStatusDesc, with groupId inserted as parameter 2 so limit and
     * offset move to 3 and 4.
     */
    @JvmStatic
    private fun executeAllInStatusDescByGroupId(
      _sql: String,
      __dao: CampaignDao_Impl,
      status: CampaignStatus,
      groupId: String,
      limit: Int,
      offset: Int,
      _connection: SQLiteConnection,
    ): List<DbCampaign> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindText(_argIndex, groupId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaign> = mutableListOf<DbCampaign>()
        while (_stmt.step()) {
          val _item: DbCampaign
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _item = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads column 0 because the query selects only id; no closed campaigns gives an empty list.
     */
    @JvmStatic
    private fun executePastCampaignIds(_sql: String, _connection: SQLiteConnection): List<String> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * groupId is the query's only parameter, at index 1.
     */
    @JvmStatic
    private fun executePastCampaignIdsByGroupId(
      _sql: String,
      groupId: String,
      _connection: SQLiteConnection,
    ): List<String> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        val _result: MutableList<String> = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Steps at most once: the first matching row becomes the result, any further rows are ignored,
     * and no row gives null.
     */
    @JvmStatic
    private fun executeByIdAsFlow(
      _sql: String,
      id: String,
      __dao: CampaignDao_Impl,
      _connection: SQLiteConnection,
    ): DbCampaign? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: DbCampaign?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _result = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds each requested status in list order; positions must line up with the placeholders
     * built in getAllInStatusAsc.
     */
    @JvmStatic
    private fun executeAllInStatusAsc(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbCampaign> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaign> = mutableListOf<DbCampaign>()
        while (_stmt.step()) {
          val _item_1: DbCampaign
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _item_1 = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Identical binding and mapping to executeAllInStatusAsc; only the NOT IN SQL differs.
     */
    @JvmStatic
    private fun executeAllNotInStatusAsc(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbCampaign> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaign> = mutableListOf<DbCampaign>()
        while (_stmt.step()) {
          val _item_1: DbCampaign
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _item_1 = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds statuses first and groupId at 1 + _inputSize, then maps every row.
     */
    @JvmStatic
    private fun executeAllInStatusAscByGroupId(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _inputSize: Int,
      groupId: String,
      _connection: SQLiteConnection,
    ): List<DbCampaign> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        // With only ACTIVE the SQL is status IN (?) AND groupId = ?, so groupId lands at index 2.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, groupId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaign> = mutableListOf<DbCampaign>()
        while (_stmt.step()) {
          val _item_1: DbCampaign
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _item_1 = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same layout as executeAllInStatusAscByGroupId for the NOT IN query.
     */
    @JvmStatic
    private fun executeAllNotInStatusAscByGroupId(
      _sql: String,
      status: List<CampaignStatus>,
      __dao: CampaignDao_Impl,
      _inputSize: Int,
      groupId: String,
      _connection: SQLiteConnection,
    ): List<DbCampaign> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: CampaignStatus in status) {
          _stmt.bindText(_argIndex, __dao.__CampaignStatus_enumToString(_item))
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, groupId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: MutableList<DbCampaign> = mutableListOf<DbCampaign>()
        while (_stmt.step()) {
          val _item_1: DbCampaign
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _item_1 = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Blocking counterpart of executeByIdAsFlow with the same single-step mapping and null for no
     * match.
     */
    @JvmStatic
    private fun executeById(
      _sql: String,
      id: String,
      __dao: CampaignDao_Impl,
      _connection: SQLiteConnection,
    ): DbCampaign? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: DbCampaign?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          }
          val _tmpStatus: CampaignStatus
          _tmpStatus = __dao.__CampaignStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          val _tmpCreateTimestamp: Long
          _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
          val _tmpDetail: Campaign?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDetail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDetail)
          }
          _tmpDetail = __dao.__frcConverters.stringToCampaign(_tmp)
          _result = DbCampaign(_tmpId,_tmpGroupId,_tmpGroupName,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreateTimestamp,_tmpDetail)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the id, runs the DELETE once and returns the connection's changed-row count.
     */
    @JvmStatic
    private fun executeDeleteById(
      _sql: String,
      id: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binding callback for the group paging query; it sets index 1 because groupId is that query's
     * only placeholder.
     */
    @JvmStatic
    private fun bindGroupIdParameter(groupId: String, _statement: SQLiteStatement) {
      var _argIndex: Int = 1
      _statement.bindText(_argIndex, groupId)
    }
  }
}
