package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSyncCandidate
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import kotlinx.coroutines.flow.Flow
import unnamed.BoundDispatchFunction1
import unnamed.ColorFunctionDispatcher
import unnamed.DaoConnectionFunction
import unnamed.DaoQueryAction
import unnamed.DaoQueryFunction
import unnamed.DaoStringConnectionRouter
import unnamed.DaoTransactionAction
import unnamed.DispatchFunction16
import unnamed.DispatchingFunction1
import unnamed.LongArgDispatcher
import unnamed.SearchSemanticsLambda
import unnamed.BellenorDaoQuery
import unnamed.BellenorDaoQueryFunction
import unnamed.StringDaoFunction
import unnamed.StringIntBinder
import unnamed.SwitchFunction

/**
 * Each method hands one statement to Room through performBlocking, createFlow or a paging source.
 * The small helper objects carry the arguments, and for the same helper class the trailing number
 * decides which statement runs. BellenorDaoQuery with 29 and DaoStringConnectionRouter with 29 back
 * different calls, so a number only means something within its own class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BellenorDao_Impl(
  __db: RoomDatabase,
) : BellenorDao {
  /**
   * Every query and write in this class goes through this single database, so flows and paging
   * sources see the writes made here.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Writes pass isReadOnly = false and inTransaction = true, so each delete or update commits or
   * rolls back as a whole.
   */
  public override fun deleteSeriesBellenorAtOrdinal(seriesId: String, ordinal: Int): Int = performBlocking(__db, false, true, StringIntBinder(seriesId, ordinal, 9))

  public override fun deleteSeriesSponds(seriesId: String, fromOrdinal: Int): Int = performBlocking(__db, false, true, StringIntBinder(seriesId, fromOrdinal, 6))

  public override fun deleteBellenor(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 28))

  public override fun  deleteBellenorBehalfOf(bellenorId: String, recipientId: String): Int = performBlocking(__db, false, true, DaoQueryAction(bellenorId, recipientId, 13))

  public override fun  deleteBellenorBehalfOfs(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 2))

  public override fun  deleteBellenorChildEvents(parentBellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(parentBellenorId, 26))

  public override fun  deleteBellenorChildHostSelections(parentBellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(parentBellenorId, 5))

  public override fun  deleteBellenorChildRecipientSelections(parentBellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(parentBellenorId, 24))

  public override fun  deleteBellenorComment(bellenorId: String, commentId: String): Int = performBlocking(__db, false, true, DaoQueryAction(bellenorId, commentId, 11))

  public override fun  deleteBellenorComments(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 19))

  public override fun deleteBellenorHost(bellenorId: String, profileId: String): Int = performBlocking(__db, false, true, DaoQueryAction(bellenorId, profileId, 12))

  public override fun deleteBellenorHosts(bellenorId: String): Int = performBlocking(__db, false, true, DaoStringConnectionRouter(bellenorId, 29))

  public override fun deleteBellenorLocation(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 29))

  public override fun deleteBellenorRespondent(bellenorId: String, recipientId: String): Int = performBlocking(__db, false, true, DaoQueryAction(bellenorId, recipientId, 8))

  public override fun deleteBellenorRespondents(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 17))

  public override fun deleteBellenorTaskRespondents(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 16))

  public override fun deleteBellenorTasks(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 18))

  public override fun deleteSpondsInGroup(groupId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(groupId, 6))

  /**
   * The affected-row count is dropped here, unlike the other deletes, because the method returns
   * Unit.
   */
  public override fun deleteSpotlightPlayers(bellenorId: String) {
    performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 20))
  }

  public override fun deleteUninvitedSeriesSpondsAfterOrdinal(seriesId: String, ordinal: Int): Int = performBlocking(__db, false, true, StringIntBinder(seriesId, ordinal, 8))

  public override fun deleteUpcomingBellenor(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 25))

  public override fun deleteUpcomingSponds() {
    performBlocking(__db, false, true, DispatchFunction16(16))
  }

  /**
   * The DAO itself is passed in alongside the enum, unlike the plain string-keyed updates.
   */
  public override fun disableAutoReminderIfNeeded(bellenorId: String, autoReminderType: AutoReminderType): Int = performBlocking(__db, false, true, SwitchFunction(11, bellenorId, this, autoReminderType))

  /**
   * Reads pass isReadOnly = true and inTransaction = false, so they may run on a reader connection
   * without opening a write transaction.
   */
  public override fun existsComment(bellenorId: String, commentId: String): Boolean = performBlocking(__db, true, false, DaoQueryAction(bellenorId, commentId, 15))

  public override fun existsPaymentDetails(bellenorId: String): Boolean = performBlocking(__db, true, false, StringDaoFunction(bellenorId, 0))

  public override fun existsBellenor(bellenorId: String): Boolean = performBlocking(__db, true, false, DaoStringConnectionRouter(bellenorId, 27))

  public override fun expireBellenor(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 0))

  public override fun getAnyAcceptedBellenorIds(sinceTs: Long): List<String> = performBlocking(__db, true, false, LongArgDispatcher(sinceTs, 14))

  public override fun getAvailabilityRequestId(bellenorId: String): String? = performBlocking(__db, true, false, StringDaoFunction(bellenorId, 3))

  public override fun getDirtyBellenorCount(bellenorId: String): Int = performBlocking(__db, true, false, DaoStringConnectionRouter(bellenorId, 26))

  public override fun getDirtyBellenorIds(limit: Int): List<String> = performBlocking(__db, true, false, BoundDispatchFunction1(limit, 19))

  public override fun getHostProfileIds(bellenorId: String): List<String> = performBlocking(__db, true, false, StringDaoFunction(bellenorId, 1))

  public override fun getPastPagingSource(
    groupId: String,
    subgroupId: String,
    excludeRepeating: Boolean,
    excludeAvailability: Boolean,
    excludeDeclined: Boolean,
  ): PagingSource<Int, DbBellenorOverview> {
    // The three "NOT ? OR" clauses are switchable filters. Binding 0 makes NOT 0 true, so the
    // filter is skipped. Binding 1 makes the right-hand condition apply. Past entries are ordered
    // newest first, and createdTimestamp breaks start-time ties so limit/offset pages keep a fixed
    // order.
    val _sql: String = """
            |
            |            SELECT s.* FROM DbBellenorOverview AS s
            |            JOIN DbBellenorListEntry AS e ON s.id = e.bellenorId
            |            WHERE e.past AND e.groupId = ? AND e.subgroupId = ?
            |            AND (NOT ? OR s.seriesId IS NULL)
            |            AND (NOT ? OR s.bellenorType != 'AVAILABILITY')
            |            AND (NOT ? OR NOT s.declined)
            |            ORDER BY s.startTimestamp DESC, s.createdTimestamp DESC
            |        
            """.trimMargin()
    // Placeholders are numbered from 1 in the order they appear in the SQL, so the group and
    // subgroup ids must come before the three flags. Booleans are bound as 1L or 0L because SQLite
    // has no boolean type.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _argIndex = 1
      _stmt.bindText(_argIndex, groupId)
      _argIndex = 2
      _stmt.bindText(_argIndex, subgroupId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, if (excludeRepeating) 1L else 0L)
      _argIndex = 4
      _stmt.bindLong(_argIndex, if (excludeAvailability) 1L else 0L)
      _argIndex = 5
      _stmt.bindLong(_argIndex, if (excludeDeclined) 1L else 0L)
    }
    // The table names listed here decide invalidation. A change to DbBellenorOverview or
    // DbBellenorListEntry reloads the pages, and a table joined later must be added here or its
    // changes will not refresh the list.
    return object : LimitOffsetPagingSource<DbBellenorOverview>(_rawQuery, __db, "DbBellenorOverview", "DbBellenorListEntry") {
      /**
       * The paging source wraps the query with its own limit and offset, so the original bindings
       * are reapplied to the wrapped SQL before stepping.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbBellenorOverview> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          val _result: MutableList<DbBellenorOverview> = mutableListOf()
          while (_stmt.step()) {
            _result.add(__entityStatementConverter_comBellenorSdkDataDatabaseModelDbBellenorOverview(_stmt))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public override fun getSeenByCount(bellenorId: String): Int = performBlocking(__db, true, false, BellenorDaoQuery(bellenorId, 8))

  public override fun getSeenBellenorIds(bellenorIds: Collection<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list gets exactly one placeholder per id. Three ids give "IN (?,?,?)". An empty
    // collection gives "IN ()", which SQLite treats as matching nothing, so the result is empty.
    _stringBuilder.append("SELECT bellenorId FROM DbSeenBellenor WHERE bellenorId IN (")
    val _inputSize: Int = bellenorIds.size
    // The placeholder count follows the collection size, so the collection must stay within
    // SQLite's host parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false, DaoQueryFunction(3, _sql, bellenorIds))
  }

  public override fun getSeriesBellenorCount(seriesId: String): Int = performBlocking(__db, true, false, StringDaoFunction(seriesId, 5))

  public override fun getSeriesBellenorIdAtOrdinal(seriesId: String, ordinal: Int): String? = performBlocking(__db, true, false, StringIntBinder(seriesId, ordinal, 7))

  public override fun getSeriesBellenorIds(seriesId: String): List<String> = performBlocking(__db, true, false, StringDaoFunction(seriesId, 4))

  public override fun getSeriesUninvitedActiveBellenorIds(seriesId: String): List<String> = performBlocking(__db, true, false, StringDaoFunction(seriesId, 2))

  public override fun getBellenorBehalfOfs(bellenorId: String): List<DbBellenorBehalfOf> = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 0))

  public override fun getBellenorById(bellenorId: String): DbBellenor? = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 2))

  public override fun getBellenorComment(commentId: String): DbBellenorComment? = performBlocking(__db, true, false, BellenorDaoQueryFunction(commentId, this, 4))

  public override fun getBellenorCommentThread(bellenorId: String, rootCommentId: String): List<DbBellenorComment> = performBlocking(__db, true, false, SwitchFunction(bellenorId, 9, rootCommentId, this))

  public override fun getBellenorComments(bellenorId: String): List<DbBellenorComment> = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 9))

  public override fun getBellenorCountCreatedBy(profileId: String): Int = performBlocking(__db, true, false, BellenorDaoQuery(profileId, 15))

  public override fun getBellenorGroupId(bellenorId: String): String? = performBlocking(__db, true, false, BellenorDaoQuery(bellenorId, 1))

  public override fun getBellenorHosts(bellenorId: String): List<DbBellenorHost> = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 6))

  public override fun getBellenorLocation(bellenorId: String): DbBellenorLocation? = performBlocking(__db, true, false, BellenorDaoQuery(bellenorId, 21))

  public override fun getBellenorOverview(bellenorId: String): DbBellenorOverview? = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 7))

  public override fun getBellenorRespondents(bellenorId: String): List<DbBellenorRespondent> = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 3))

  public override fun getBellenorTaskRespondents(bellenorId: String): List<DbBellenorTaskRespondent> = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 8))

  public override fun getBellenorTasks(bellenorId: String): List<DbBellenorTask> = performBlocking(__db, true, false, BellenorDaoQueryFunction(bellenorId, this, 5))

  public override fun getBellenorUpdatedTimestamp(bellenorId: String): Long? = performBlocking(__db, true, false, BellenorDaoQuery(bellenorId, 9))

  public override fun getSyncCandidates(sinceTs: Long): List<DbBellenorSyncCandidate> = performBlocking(__db, true, false, ColorFunctionDispatcher(sinceTs, this, 1))

  public override fun getSyncPosition(
    past: Boolean,
    groupId: String,
    subgroupId: String,
  ): DbBellenorSyncPosition? = performBlocking(__db, true, false, SearchSemanticsLambda(past, groupId, subgroupId, 3))

  public override fun getUnansweredPagingSource(): PagingSource<Int, DbBellenorOverview> {
    // Only DbUpcomingBellenor rows that need an answer are listed, earliest start first.
    // createdTimestamp orders bellenor entries that share a start time.
    val _sql: String = """
            |
            |        SELECT s.* FROM DbBellenorOverview AS s
            |        JOIN DbUpcomingBellenor AS u ON s.id = u.id
            |        WHERE s.answerRequired
            |        ORDER BY s.startTimestamp, s.createdTimestamp
            |        
            """.trimMargin()
    // There are no placeholders, so no binding function is supplied.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    // The list refreshes when DbBellenorOverview or DbUpcomingBellenor changes.
    return object : LimitOffsetPagingSource<DbBellenorOverview>(_rawQuery, __db, "DbBellenorOverview", "DbUpcomingBellenor") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbBellenorOverview> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          val _result: MutableList<DbBellenorOverview> = mutableListOf()
          while (_stmt.step()) {
            _result.add(__entityStatementConverter_comBellenorSdkDataDatabaseModelDbBellenorOverview(_stmt))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public override fun getUninvitedSeriesBellenorIdsAfterOrdinal(seriesId: String, ordinal: Int): List<String> = performBlocking(__db, true, false, StringIntBinder(seriesId, ordinal, 5))

  public override fun getUpcomingPagingSource(
    groupId: String,
    subgroupId: String,
    excludeRepeating: Boolean,
    excludeAvailability: Boolean,
    excludeDeclined: Boolean,
  ): PagingSource<Int, DbBellenorOverview> {
    // This mirrors the past query, except that it keeps entries that are not past and sorts them
    // ascending so the soonest comes first.
    val _sql: String = """
            |
            |            SELECT s.* FROM DbBellenorOverview AS s
            |            JOIN DbBellenorListEntry AS e ON s.id = e.bellenorId
            |            WHERE NOT e.past AND e.groupId = ? AND e.subgroupId = ?
            |            AND (NOT ? OR s.seriesId IS NULL)
            |            AND (NOT ? OR s.bellenorType != 'AVAILABILITY')
            |            AND (NOT ? OR NOT s.declined)
            |            ORDER BY s.startTimestamp, s.createdTimestamp
            |        
            """.trimMargin()
    // The binding order matches the placeholders: the two ids first, then the three exclusion
    // flags as 1L or 0L.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _argIndex = 1
      _stmt.bindText(_argIndex, groupId)
      _argIndex = 2
      _stmt.bindText(_argIndex, subgroupId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, if (excludeRepeating) 1L else 0L)
      _argIndex = 4
      _stmt.bindLong(_argIndex, if (excludeAvailability) 1L else 0L)
      _argIndex = 5
      _stmt.bindLong(_argIndex, if (excludeDeclined) 1L else 0L)
    }
    // Like the past list, this reloads on writes to DbBellenorOverview or DbBellenorListEntry.
    return object : LimitOffsetPagingSource<DbBellenorOverview>(_rawQuery, __db, "DbBellenorOverview", "DbBellenorListEntry") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbBellenorOverview> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare(limitOffsetQuery.sql)
        try {
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          val _result: MutableList<DbBellenorOverview> = mutableListOf()
          while (_stmt.step()) {
            _result.add(__entityStatementConverter_comBellenorSdkDataDatabaseModelDbBellenorOverview(_stmt))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public override fun getUpcomingSponds(): List<DbUpcomingBellenor> = performBlocking(__db, true, false, DispatchFunction16(15))

  public override fun hasAnyUpcomingBellenorWithFullData(): Boolean = performBlocking(__db, true, false, DispatchFunction16(17))

  public override fun hideCancelledBellenor(bellenorId: String): Int = performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 12))

  public override fun insertDirtyBellenorId(bellenorId: DbDirtyBellenorEntry) {
    performBlocking(__db, false, true, DispatchingFunction1(this, bellenorId, 19))
  }

  public override fun insertDirtyBellenorIds(bellenorIds: List<DbDirtyBellenorEntry>) {
    performBlocking(__db, false, true, DaoConnectionFunction(this, bellenorIds, 5))
  }

  public override fun insertListEntry(entry: DbBellenorListEntry) {
    performBlocking(__db, false, true, DispatchingFunction1(this, entry, 20))
  }

  public override fun insertSeenBellenor(seenBellenor: DbSeenBellenor) {
    performBlocking(__db, false, true, DispatchingFunction1(this, seenBellenor, 17))
  }

  public override fun insertSeenSponds(seenSponds: List<DbSeenBellenor>) {
    performBlocking(__db, false, true, DaoConnectionFunction(this, seenSponds, 10))
  }

  public override fun isSeenBy(bellenorId: String, recipientIds: Collection<String>): Boolean {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The bellenor id takes placeholder 1, so recipient ids fill positions 2 through size + 1. Three
    // recipients mean four bound values. EXISTS yields 0 or 1, so an empty recipient list gives
    // false.
    _stringBuilder.append("SELECT EXISTS(SELECT 1 FROM DbBellenorSeenBy WHERE bellenorId = ? AND recipientId IN (")
    val _inputSize: Int = recipientIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false, DaoTransactionAction(_sql, bellenorId, recipientIds, 3))
  }

  public override fun isBellenorSeen(bellenorId: String): Boolean = performBlocking(__db, true, false, BellenorDaoQuery(bellenorId, 4))

  /**
   * This flow re-queries only when DbBellenorOverview changes. Writes to other tables do not make it
   * emit.
   */
  public override fun observeArChildEvents(bellenorId: String): Flow<List<DbBellenorOverview>> = createFlow(__db, false, arrayOf(
      "DbBellenorOverview"), BellenorDaoQueryFunction(bellenorId, this, 1))

  /**
   * This re-emits only on changes to DbBellenorPaymentDetails, and emits null while no row exists.
   */
  public override fun observePaymentDetails(bellenorId: String): Flow<DbBellenorPaymentDetails?> = createFlow(__db, false, arrayOf("DbBellenorPaymentDetails"), DaoStringConnectionRouter(bellenorId, 28))
}
