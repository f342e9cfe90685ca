/*
 * Stores and reads DbMatchConfirmationRequest rows, one per bellenorId, with the
 * MatchConfirmationRequest detail kept in a text column. The detail is turned into a string on the
 * way in and parsed back on the way out, both through the same MatchConverters instance. Writes go
 * through an upsert adapter that pairs an INSERT with an UPDATE keyed on bellenorId. Reads take
 * two forms: a blocking single lookup and a Flow that reruns the same query when the table
 * changes. Each query prepares its statement, binds bellenorId as parameter 1 and closes the
 * statement in a finally block.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.converter.MatchConverters
import com.bellenor.sdk.data.database.model.DbMatchConfirmationRequest
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class MatchConfirmationRequestDao_Impl(
  __db: RoomDatabase,
) : MatchConfirmationRequestDao {
  /**
   * One converter instance serves both writes and reads. Text written by
   * matchConfirmationRequestToString must be accepted by stringToMatchConfirmationRequest, or
   * later reads of that row throw.
   */
  private val __matchConverters: MatchConverters = MatchConverters()

  private val __db: RoomDatabase

  private val __upsertAdapterOfDbMatchConfirmationRequest:
      EntityUpsertAdapter<DbMatchConfirmationRequest>
  init {
    this.__db = __db
    // Room's upsert adapter runs the INSERT first. Only when that fails on a unique-constraint
    // conflict does it run the UPDATE below for the same entity.
    this.__upsertAdapterOfDbMatchConfirmationRequest = EntityUpsertAdapter<DbMatchConfirmationRequest>(object : EntityInsertAdapter<DbMatchConfirmationRequest>() {
      protected override fun createQuery(): String = "INSERT INTO `DbMatchConfirmationRequest` (`bellenorId`,`detail`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbMatchConfirmationRequest) {
        statement.bindText(1, entity.bellenorId)
        // The whole detail object goes into one text column, so a change to its string form
        // changes what every stored row decodes to.
        statement.bindText(2, __matchConverters.matchConfirmationRequestToString(entity.detail))
      }
    }, object : EntityDeleteOrUpdateAdapter<DbMatchConfirmationRequest>() {
      protected override fun createQuery(): String = "UPDATE `DbMatchConfirmationRequest` SET `bellenorId` = ?,`detail` = ? WHERE `bellenorId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbMatchConfirmationRequest) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, __matchConverters.matchConfirmationRequestToString(entity.detail))
        // bellenorId is bound both as the new value and as the WHERE key, so an update rewrites the
        // row in place under its own key.
        statement.bindText(3, entity.bellenorId)
      }
    })
  }

  public override fun upsert(entity: DbMatchConfirmationRequest) {
    // The arguments ask for a writable connection inside a transaction, so the insert-then-update
    // pair commits or fails as one unit.
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfDbMatchConfirmationRequest.upsert(_connection, entity)
    }
  }

  public override fun deleteByBellenorId(bellenorId: String) {
    val _sql: String = "DELETE FROM DbMatchConfirmationRequest WHERE bellenorId = ?"
    // This is a writable, transactional call, like upsert.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // A bellenorId with no matching row deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByBellenorId(bellenorId: String): DbMatchConfirmationRequest? {
    val _sql: String = "SELECT * FROM DbMatchConfirmationRequest WHERE bellenorId = ?"
    // This is a read-only connection with no transaction, and it runs on the calling thread.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        // The indices are looked up by name because the query selects every column. A renamed or
        // missing column throws here, before any row is read.
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: DbMatchConfirmationRequest?
        if (_stmt.step()) {
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpDetail: MatchConfirmationRequest
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDetail)
          // A parse failure propagates to the caller after the finally block has closed the
          // statement.
          _tmpDetail = __matchConverters.stringToMatchConfirmationRequest(_tmp)
          _result = DbMatchConfirmationRequest(
            bellenorId = _tmpBellenorId,
            detail = _tmpDetail,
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
   * The flow emits null whenever the row is absent, including after deleteByBellenorId removes it.
   */
  public override fun getFlowByBellenorId(bellenorId: String): Flow<DbMatchConfirmationRequest?> {
    val _sql: String = "SELECT * FROM DbMatchConfirmationRequest WHERE bellenorId = ?"
    // The flow re-runs on any change to the whole table, not just this bellenorId's row, so it may
    // emit an unchanged value again.
    return createFlow(__db, false, arrayOf("DbMatchConfirmationRequest")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bellenorId)
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _result: DbMatchConfirmationRequest?
        if (_stmt.step()) {
          val _tmpBellenorId: String
          _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          val _tmpDetail: MatchConfirmationRequest
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDetail)
          _tmpDetail = __matchConverters.stringToMatchConfirmationRequest(_tmp)
          _result = DbMatchConfirmationRequest(
            bellenorId = _tmpBellenorId,
            detail = _tmpDetail,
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

  public companion object {
    /**
     * The list is empty, so no converter class is reported as required from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
