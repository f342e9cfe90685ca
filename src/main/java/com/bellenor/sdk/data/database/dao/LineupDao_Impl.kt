/*
 * Stores formations and lineups in two SQLite tables through Room, and reads them back. Writes go
 * through performBlocking with a writable connection inside a transaction, and block the caller
 * until they finish. Reads return Flows built by createFlow, which run the query again whenever
 * the named table changes. One shared LineupConverters turns position and player lists into single
 * text columns and back. Two private helpers map LineupVisibility to and from its constant name.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.LineupConverters
import com.bellenor.sdk.data.database.model.DbLineup
import com.bellenor.sdk.data.database.model.DbLineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import com.bellenor.sdk.domain.model.lineup.LineupPosition
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Each instance builds its statement adapters once in init and reuses them on every write, so the
 * SQL text and bind order live in one place per table.
 */
@Suppress("UNCHECKED_CAST")
public class LineupDao_Impl(
  __db: RoomDatabase,
) : LineupDao {
  /**
   * The database that every method runs against: performBlocking uses it for writes and createFlow
   * uses it for observed reads.
   */
  private val __db: RoomDatabase

  /**
   * A single converter instance shared by every adapter and every read path. A list it turns into
   * null is stored as SQL NULL, and the read methods pass NULL back into it.
   */
  private val lineupConverters: LineupConverters

  /**
   * Pairs an INSERT with an UPDATE keyed on id. Room's upsert tries the insert first and runs the
   * update for a row whose insert hits a unique-constraint conflict, so an existing formation is
   * overwritten in place.
   */
  private val __upsertAdapterOfDbLineupFormation: EntityUpsertAdapter<DbLineupFormation>

  /**
   * Upsert adapter for lineups, built the same way: an eight-column INSERT, with an UPDATE matched
   * on id as the fallback.
   */
  private val __upsertAdapterOfDbLineup: EntityUpsertAdapter<DbLineup>

  /**
   * Used only by updateLineup. Unlike the upsert adapters, it never inserts, so a lineup whose id
   * is absent changes nothing.
   */
  private val __updateAdapterOfDbLineup: EntityDeleteOrUpdateAdapter<DbLineup>
  init {
    this.__db = __db
    this.lineupConverters = LineupConverters()
    this.__upsertAdapterOfDbLineupFormation = EntityUpsertAdapter<DbLineupFormation>(object : EntityInsertAdapter<DbLineupFormation>() {
      // The column order here must match the bind indexes 1 to 4 below, because the placeholders
      // are positional.
      protected override fun createQuery(): String = "INSERT INTO `DbLineupFormation` (`id`,`name`,`teamSize`,`positions`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbLineupFormation) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        // SQLite binds integers as 64-bit, so teamSize is widened here and narrowed again with
        // toInt when read.
        statement.bindLong(3, entity.teamSize.toLong())
        // Positions go into one text column. A null from the converter is bound as NULL, but the
        // read methods reject a null decoded list, so such a row could not be read back.
        val _tmp: String? = lineupConverters.positionsToString(entity.positions)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbLineupFormation>() {
      // Five placeholders: four for the new values and a fifth for the WHERE clause. Both use
      // entity.id, so the row keeps its key.
      protected override fun createQuery(): String = "UPDATE `DbLineupFormation` SET `id` = ?,`name` = ?,`teamSize` = ?,`positions` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbLineupFormation) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.teamSize.toLong())
        val _tmp: String? = lineupConverters.positionsToString(entity.positions)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        // Placeholder 5 is the WHERE id, so the update only hits the row whose id equals the
        // entity's own id.
        statement.bindText(5, entity.id)
      }
    })
    this.__upsertAdapterOfDbLineup = EntityUpsertAdapter<DbLineup>(object : EntityInsertAdapter<DbLineup>() {
      // Eight columns in a fixed order. Indexes 1 to 8 in bind must follow it exactly.
      protected override fun createQuery(): String = "INSERT INTO `DbLineup` (`id`,`formationId`,`bellenorId`,`activityType`,`name`,`visibility`,`players`,`substitutes`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbLineup) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.formationId)
        statement.bindText(3, entity.bellenorId)
        statement.bindText(4, entity.activityType)
        statement.bindText(5, entity.name)
        // Visibility is stored as its constant name. For example, HOSTS_AND_ADMINS_ONLY is stored
        // as the text "HOSTS_AND_ADMINS_ONLY", which __LineupVisibility_stringToEnum must be able
        // to read back.
        statement.bindText(6, __LineupVisibility_enumToString(entity.visibility))
        val _tmp: String? = lineupConverters.playersToString(entity.players)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        // Substitutes use the same player converter as players, so both columns share one text
        // format.
        val _tmp_1: String? = lineupConverters.playersToString(entity.substitutes)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbLineup>() {
      // The fallback half of the lineup upsert. It rewrites all eight columns of the row whose id
      // matches placeholder 9.
      protected override fun createQuery(): String = "UPDATE `DbLineup` SET `id` = ?,`formationId` = ?,`bellenorId` = ?,`activityType` = ?,`name` = ?,`visibility` = ?,`players` = ?,`substitutes` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbLineup) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.formationId)
        statement.bindText(3, entity.bellenorId)
        statement.bindText(4, entity.activityType)
        statement.bindText(5, entity.name)
        statement.bindText(6, __LineupVisibility_enumToString(entity.visibility))
        val _tmp: String? = lineupConverters.playersToString(entity.players)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmp_1: String? = lineupConverters.playersToString(entity.substitutes)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        // Placeholder 9 feeds the WHERE clause with the same id bound at placeholder 1.
        statement.bindText(9, entity.id)
      }
    })
    this.__updateAdapterOfDbLineup = object : EntityDeleteOrUpdateAdapter<DbLineup>() {
      // With OR REPLACE, SQLite resolves a uniqueness conflict raised by this update by deleting
      // the other conflicting rows instead of aborting the statement.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `DbLineup` SET `id` = ?,`formationId` = ?,`bellenorId` = ?,`activityType` = ?,`name` = ?,`visibility` = ?,`players` = ?,`substitutes` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbLineup) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.formationId)
        statement.bindText(3, entity.bellenorId)
        statement.bindText(4, entity.activityType)
        statement.bindText(5, entity.name)
        statement.bindText(6, __LineupVisibility_enumToString(entity.visibility))
        val _tmp: String? = lineupConverters.playersToString(entity.players)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmp_1: String? = lineupConverters.playersToString(entity.substitutes)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        // Placeholder 9 selects the row to update by the entity's id.
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * Removes every formation and returns how many rows the delete removed, read from the connection
   * right after the step. Lineup rows are not touched by this statement.
   */
  public override fun clearFormation(): Int {
    // The arguments request a writable connection inside a transaction. The lambda's last value,
    // the changed-row count, becomes _result.
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("delete from DbLineupFormation")
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        // Closing in finally releases the prepared statement even if step or the count query
        // throws.
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Removes every lineup row and returns the number deleted, which is 0 on an empty table.
   */
  public override fun clearLineup(): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("delete from DbLineup")
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Returns the number of formation rows whose id matched, so it returns 0 when the id is unknown.
   */
  public override fun deleteFormationById(id: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("delete from DbLineupFormation where id = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Returns the number of lineup rows removed for this id, and 0 when none matched.
   */
  public override fun deleteLineupById(id: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("delete from DbLineup where id = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * This matches on the bellenorId column, so every lineup of that bellenor is removed. The return value
   * is how many were deleted.
   */
  public override fun deleteLineupByBellenorId(id: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("delete from DbLineup where bellenorId = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Emits null when no row has the id. The flow emits again after any write to DbLineupFormation,
   * even one to a different row.
   */
  public override fun queryFormationById(id: String): Flow<DbLineupFormation?> {
    val _sql: String = "SELECT * FROM DbLineupFormation WHERE id = ?"
    return createFlow(__db, false, arrayOf("DbLineupFormation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // SELECT * gives no fixed column order, so each index is looked up by name. A missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTeamSize: Int = getColumnIndexOrThrow(_stmt, "teamSize")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _result: DbLineupFormation?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTeamSize: Int
          // A stored value outside the Int range would be truncated by toInt.
          _tmpTeamSize = _stmt.getLong(_columnIndexOfTeamSize).toInt()
          val _tmpPositions: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmpPositions = null
          } else {
            _tmpPositions = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmpPositions_1: List<LineupPosition>
          // The decoded positions must be non-null. A null from the converter throws
          // IllegalStateException through error, which ends the flow with that exception.
          val _tmp: List<LineupPosition>? = lineupConverters.stringToPositions(_tmpPositions)
          if (_tmp == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.bellenor.sdk.domain.model.lineup.LineupPosition>', but it was NULL.")
          } else {
            _tmpPositions_1 = _tmp
          }
          _result = DbLineupFormation(
            id = _tmpId,
            name = _tmpName,
            teamSize = _tmpTeamSize,
            positions = _tmpPositions_1,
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

  /**
   * Collects every formation with this exact team size. No match gives an empty list, and the SQL
   * sets no order, so rows come in whatever order SQLite returns them.
   */
  public override fun queryFormationByTeamSize(teamSize: Int): Flow<List<DbLineupFormation>> {
    val _sql: String = "SELECT * FROM DbLineupFormation WHERE teamSize = ?"
    return createFlow(__db, false, arrayOf("DbLineupFormation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, teamSize.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTeamSize: Int = getColumnIndexOrThrow(_stmt, "teamSize")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _result: MutableList<DbLineupFormation> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbLineupFormation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTeamSize: Int
          _tmpTeamSize = _stmt.getLong(_columnIndexOfTeamSize).toInt()
          val _tmpPositions: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmpPositions = null
          } else {
            _tmpPositions = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmpPositions_1: List<LineupPosition>
          val _tmp: List<LineupPosition>? = lineupConverters.stringToPositions(_tmpPositions)
          if (_tmp == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.bellenor.sdk.domain.model.lineup.LineupPosition>', but it was NULL.")
          } else {
            _tmpPositions_1 = _tmp
          }
          _item = DbLineupFormation(
            id = _tmpId,
            name = _tmpName,
            teamSize = _tmpTeamSize,
            positions = _tmpPositions_1,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the lineup with this id, or null if none exists. It runs again whenever any DbLineup row
   * changes.
   */
  public override fun queryLineupById(id: String): Flow<DbLineup?> {
    val _sql: String = "SELECT * FROM DbLineup WHERE id = ?"
    return createFlow(__db, false, arrayOf("DbLineup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFormationId: Int = getColumnIndexOrThrow(_stmt, "formationId")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfPlayers: Int = getColumnIndexOrThrow(_stmt, "players")
        val _columnIndexOfSubstitutes: Int = getColumnIndexOrThrow(_stmt, "substitutes")
        val _result: DbLineup?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFormationId: String
          _tmpFormationId = _stmt.getText(_columnIndexOfFormationId)
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpVisibility: LineupVisibility
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfVisibility)
          // The stored text must be one of the two known names. Anything else makes
          // __LineupVisibility_stringToEnum throw IllegalArgumentException and fail the flow.
          _tmpVisibility = __LineupVisibility_stringToEnum(_tmp)
          val _tmpPlayers: String?
          if (_stmt.isNull(_columnIndexOfPlayers)) {
            _tmpPlayers = null
          } else {
            _tmpPlayers = _stmt.getText(_columnIndexOfPlayers)
          }
          // Unlike formation positions, a null player list is allowed and is passed into DbLineup
          // as it is.
          val _tmpPlayers_1: List<LineupPlayer>? = lineupConverters.stringToPlayers(_tmpPlayers)
          val _tmpSubstitutes: String?
          if (_stmt.isNull(_columnIndexOfSubstitutes)) {
            _tmpSubstitutes = null
          } else {
            _tmpSubstitutes = _stmt.getText(_columnIndexOfSubstitutes)
          }
          val _tmpSubstitutes_1: List<LineupPlayer>? = lineupConverters.stringToPlayers(_tmpSubstitutes)
          _result = DbLineup(
            id = _tmpId,
            formationId = _tmpFormationId,
            bellenorId = _tmpBellenorId,
            activityType = _tmpActivityType,
            name = _tmpName,
            visibility = _tmpVisibility,
            players = _tmpPlayers_1,
            substitutes = _tmpSubstitutes_1,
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

  /**
   * Emits all lineups of one bellenor as a list, which is empty when there are none. The flow runs
   * again on any DbLineup change.
   */
  public override fun queryLineupByBellenorId(bellenorId: String): Flow<List<DbLineup>> {
    val _sql: String = "SELECT * FROM DbLineup WHERE bellenorId = ?"
    return createFlow(__db, false, arrayOf("DbLineup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFormationId: Int = getColumnIndexOrThrow(_stmt, "formationId")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfPlayers: Int = getColumnIndexOrThrow(_stmt, "players")
        val _columnIndexOfSubstitutes: Int = getColumnIndexOrThrow(_stmt, "substitutes")
        val _result: MutableList<DbLineup> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbLineup
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFormationId: String
          _tmpFormationId = _stmt.getText(_columnIndexOfFormationId)
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpVisibility: LineupVisibility
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfVisibility)
          _tmpVisibility = __LineupVisibility_stringToEnum(_tmp)
          val _tmpPlayers: String?
          if (_stmt.isNull(_columnIndexOfPlayers)) {
            _tmpPlayers = null
          } else {
            _tmpPlayers = _stmt.getText(_columnIndexOfPlayers)
          }
          val _tmpPlayers_1: List<LineupPlayer>? = lineupConverters.stringToPlayers(_tmpPlayers)
          val _tmpSubstitutes: String?
          if (_stmt.isNull(_columnIndexOfSubstitutes)) {
            _tmpSubstitutes = null
          } else {
            _tmpSubstitutes = _stmt.getText(_columnIndexOfSubstitutes)
          }
          val _tmpSubstitutes_1: List<LineupPlayer>? = lineupConverters.stringToPlayers(_tmpSubstitutes)
          _item = DbLineup(
            id = _tmpId,
            formationId = _tmpFormationId,
            bellenorId = _tmpBellenorId,
            activityType = _tmpActivityType,
            name = _tmpName,
            visibility = _tmpVisibility,
            players = _tmpPlayers_1,
            substitutes = _tmpSubstitutes_1,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built when this method is called, with one placeholder per element of visibilities.
   * For example, two visibilities give "select count(*) from DbLineup where bellenorId = ? and
   * visibility in (?,?)". An empty array yields "in ()", which SQLite evaluates as false, so the
   * count is 0.
   */
  public override fun queryLineupCountByBellenorId(bellenorId: String, vararg visibilities: LineupVisibility): Flow<Int> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select count(*) from DbLineup where bellenorId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" and visibility in (")
    // The SQL text is fixed when the flow is made. Each time the flow runs again after a DbLineup
    // change, it reuses that text and binds the same visibilities array again.
    val _inputSize: Int = visibilities.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("DbLineup")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // The bellenorId takes placeholder 1, and the visibilities follow from 2 in array order.
        _argIndex = 2
        for (_item: LineupVisibility in visibilities) {
          val _tmp: String = __LineupVisibility_enumToString(_item)
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        val _result: Int
        if (_stmt.step()) {
          val _tmp_1: Int
          // count(*) without GROUP BY always yields exactly one row, and column 0 holds the count.
          // For example, three matching lineups give 3.
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1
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
   * Returns each distinct team size once, largest first. Formations with sizes 5, 11 and 5 give
   * [11, 5].
   */
  public override fun queryTeamSizes(): Flow<List<Int>> {
    val _sql: String = "SELECT DISTINCT teamSize FROM DbLineupFormation ORDER BY teamSize DESC"
    return createFlow(__db, false, arrayOf("DbLineupFormation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the sum of rows changed across all given lineups. For example, two lineups where only
   * one id exists give 1, and the missing one is not inserted.
   */
  public override fun updateLineup(vararg entity: DbLineup): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      var _total: Int = 0
      // handleMultiple binds and runs the OR REPLACE update once per entity in array order, inside
      // the one transaction opened by performBlocking.
      _total += __updateAdapterOfDbLineup.handleMultiple(_connection, entity)
      _total
    }
    return _result
  }

  /**
   * Inserts each formation, or overwrites it when its id already exists. It returns nothing, so
   * callers cannot tell which path was taken.
   */
  public override fun upsertFormation(vararg entity: DbLineupFormation): Unit {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfDbLineupFormation.upsert(_connection, entity)
    }
  }

  /**
   * Inserts or overwrites each lineup by id in one transaction. A failure on any entity aborts the
   * whole batch.
   */
  public override fun upsertLineup(vararg entity: DbLineup): Unit {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfDbLineup.upsert(_connection, entity)
    }
  }

  /**
   * The when is exhaustive with no else branch, so adding a LineupVisibility constant will not
   * compile until it is mapped here and in __LineupVisibility_stringToEnum.
   */
  private fun __LineupVisibility_enumToString(_value: LineupVisibility): String = when (_value) {
    LineupVisibility.ALL -> "ALL"
    LineupVisibility.HOSTS_AND_ADMINS_ONLY -> "HOSTS_AND_ADMINS_ONLY"
  }

  /**
   * The exact inverse of __LineupVisibility_enumToString. Renaming a stored string would make
   * existing rows fail here with IllegalArgumentException.
   */
  private fun __LineupVisibility_stringToEnum(_value: String): LineupVisibility = when (_value) {
    "ALL" -> LineupVisibility.ALL
    "HOSTS_AND_ADMINS_ONLY" -> LineupVisibility.HOSTS_AND_ADMINS_ONLY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list: no converter class is requested from outside, because
     * LineupConverters is constructed directly in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
