package com.bellenor.sdk.data.database.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "RemoveRedundantQualifierName", "UNCHECKED_CAST"])
internal class BellenorDao_Impl(
  __db: RoomDatabase,
) : BellenorDao {
  /**
   * Companion helpers reach this converter through _this. updateBellenorCommentText uses it to turn
   * mentions into one column value.
   */
  private val __mentionConverters: MentionConverters

  internal val __db: RoomDatabase

  /**
   * Each upsert adapter inserts the row and updates the stored row when the insert conflicts on a
   * unique key. Callers can therefore pass new and already stored entities together.
   */
  private val __upsertAdapterOfDbSpotlightPlayers: EntityUpsertAdapter<DbSpotlightPlayers>

  private val __upsertAdapterOfDbUpcomingBellenor: EntityUpsertAdapter<DbUpcomingBellenor>

  private val __upsertAdapterOfDbBellenor: EntityUpsertAdapter<DbBellenor>

  private val __upsertAdapterOfDbBellenorComment: EntityUpsertAdapter<DbBellenorComment>

  private val __upsertAdapterOfDbBellenorHost: EntityUpsertAdapter<DbBellenorHost>

  private val __upsertAdapterOfDbBellenorBehalfOf: EntityUpsertAdapter<DbBellenorBehalfOf>

  private val __upsertAdapterOfDbBellenorRespondent: EntityUpsertAdapter<DbBellenorRespondent>

  private val __upsertAdapterOfDbBellenorLocation: EntityUpsertAdapter<DbBellenorLocation>

  private val __upsertAdapterOfDbBellenorTask: EntityUpsertAdapter<DbBellenorTask>

  private val __upsertAdapterOfDbBellenorTaskRespondent: EntityUpsertAdapter<DbBellenorTaskRespondent>

  private val __upsertAdapterOfDbBellenorChildEvent: EntityUpsertAdapter<DbBellenorChildEvent>

  private val __upsertAdapterOfDbBellenorChildRecipientSelection: EntityUpsertAdapter<DbBellenorChildRecipientSelection>

  private val __upsertAdapterOfDbBellenorChildHostSelection: EntityUpsertAdapter<DbBellenorChildHostSelection>

  private val __upsertAdapterOfDbBellenorListEntry: EntityUpsertAdapter<DbBellenorListEntry>

  private val __upsertAdapterOfDbBellenorSyncPosition: EntityUpsertAdapter<DbBellenorSyncPosition>

  private val __upsertAdapterOfDbBellenorPaymentDetails: EntityUpsertAdapter<DbBellenorPaymentDetails>

  private val __upsertAdapterOfDbBellenorSeenBy: EntityUpsertAdapter<DbBellenorSeenBy>

  override fun cancelSeriesBellenorAtOrdinal(
    seriesId: String,
    ordinal: Int,
    cancelReason: String?,
  ): Int {
    // performBlocking(db, false, true) runs the block on a writable connection inside a
    // transaction, so a statement that throws rolls back instead of leaving a partial write. The
    // returned Int is the changed-row count, and 0 means no row matched.
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      cancelSeriesBellenorAtOrdinalStatement(cancelReason, seriesId, ordinal, _connection)
    }
    return _result
  }

  /**
   * This follows the same write-transaction pattern as above and returns 0 when no bellenor has this
   * id.
   */
  override fun cancelBellenor(bellenorId: String, cancelReason: String?): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      cancelBellenorStatement(cancelReason, bellenorId, _connection)
    }
    return _result
  }

  override fun clearGroupSpondsUpdatedTimestamp(groupId: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      clearGroupSpondsUpdatedTimestampStatement(groupId, _connection)
    }
    return _result
  }

  override fun clearRespondentAttendanceStatus(bellenorId: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      clearRespondentAttendanceStatusStatement(bellenorId, _connection)
    }
    return _result
  }

  override fun deleteDirtyBellenorId(bellenorId: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      deleteDirtyBellenorIdStatement(bellenorId, _connection)
    }
    return _result
  }

  /**
   * The past flag is passed through with both ids and bound as a placeholder like the others.
   */
  override fun deleteListEntries(
    past: Boolean,
    groupId: String,
    subgroupId: String,
  ): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      deleteListEntriesStatement(past, groupId, subgroupId, _connection)
    }
    return _result
  }

  override fun deleteListEntry(bellenorId: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      deleteListEntryStatement(bellenorId, _connection)
    }
    return _result
  }

  override fun deletePaymentDetails(bellenorId: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      deletePaymentDetailsStatement(bellenorId, _connection)
    }
    return _result
  }

  /**
   * Only the entry for this bellenor and profile pair is removed.
   */
  override fun deleteSeenBy(bellenorId: String, profileId: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      deleteSeenByStatement(bellenorId, profileId, _connection)
    }
    return _result
  }

  override fun deleteSeenBellenor(bellenorId: String): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      deleteSeenBellenorStatement(bellenorId, _connection)
    }
    return _result
  }

  public companion object {
    // Statement entry points pair each query's SQL with its binding helper.
    @JvmStatic
    public fun updateBellenorMutedStatement(
      connection: SQLiteConnection,
      bellenorId: String,
      muted: Boolean,
    ): Int {
      // muted is bound as 1 or 0 at index 1, and bellenorId at index 2.
      val sql: String = "UPDATE DbBellenor SET muted = ? WHERE id = ?"
      return updateBellenorMuted(sql, muted, bellenorId, connection)
    }

    @JvmStatic
    public fun deleteSpotlightPlayersStatement(bellenorId: String, connection: SQLiteConnection) {
      val sql: String = "DELETE FROM DbSpotlightPlayers WHERE bellenorId = ?"
      deleteSpotlightPlayers(sql, bellenorId, connection)
    }

    @JvmStatic
    public fun deleteBellenorStatement(bellenorId: String, connection: SQLiteConnection): Int {
      // The return value is 0 when no bellenor has this id.
      val sql: String = "DELETE FROM DbBellenor WHERE id = ?"
      return deleteBellenor(sql, bellenorId, connection)
    }

    /**
     * Helpers in the companion take _this because a companion object has no implicit instance.
     * They need it to reach the enum converters and upsert adapters.
     */
    private fun updateAnswerAsHost(
      sql: String,
      _this: BellenorDao_Impl,
      answer: BellenorHostAnswerType,
      respondentId: String,
      _connection: SQLiteConnection,
    ): Int {
      // The try/finally closes the prepared statement even when a bind or step throws.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _this.__BellenorHostAnswerType_enumToString(answer))
        _argIndex = 2
        _stmt.bindText(_argIndex, respondentId)
        // step runs the UPDATE once. getTotalChangedRows then reports the rows changed by the last
        // statement on this connection, so it must run before any other statement on that
        // connection.
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun updateAutoReminder(
      sql: String,
      _this: BellenorDao_Impl,
      autoReminder: AutoReminderType,
      autoReminderOffsetSeconds: Long?,
      bellenorId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // Placeholder indexes are 1-based and must follow the order of the ? marks in the SQL.
        // Reordering a binding without changing the SQL writes values into the wrong columns.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _this.__AutoReminderType_enumToString(autoReminder))
        _argIndex = 2
        // A null offset is stored as SQL NULL, not as 0.
        val _tmpAutoReminderOffsetSeconds: Long? = autoReminderOffsetSeconds
        if (_tmpAutoReminderOffsetSeconds == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpAutoReminderOffsetSeconds)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, bellenorId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun updateHostAnswerType(
      sql: String,
      _this: BellenorDao_Impl,
      answer: BellenorHostAnswerType,
      bellenorId: String,
      respondentId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _this.__BellenorHostAnswerType_enumToString(answer))
        _argIndex = 2
        _stmt.bindText(_argIndex, bellenorId)
        _argIndex = 3
        _stmt.bindText(_argIndex, respondentId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun updateRespondentAttendanceStatus(
      sql: String,
      status: AttendanceStatus?,
      _this: BellenorDao_Impl,
      bellenorId: String,
      respondentId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // A null status binds NULL and clears the column. A non-null status is stored in its text
        // form.
        val _tmpStatus: String? = if (status == null) null else _this.__AttendanceStatus_enumToString(status)
        if (_tmpStatus == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpStatus)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, bellenorId)
        _argIndex = 3
        _stmt.bindText(_argIndex, respondentId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun updateRespondentResponse(
      sql: String,
      _this: BellenorDao_Impl,
      responseType: BellenorResponseType,
      listOrder: Int,
      message: String?,
      responseSource: String?,
      bellenorId: String,
      respondentId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _this.__BellenorResponseType_enumToString(responseType))
        _argIndex = 2
        // SQLite integers are bound as 64-bit, so the Int is widened to Long.
        _stmt.bindLong(_argIndex, listOrder.toLong())
        _argIndex = 3
        if (message == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, message)
        }
        _argIndex = 4
        if (responseSource == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, responseSource)
        }
        _argIndex = 5
        _stmt.bindText(_argIndex, bellenorId)
        _argIndex = 6
        _stmt.bindText(_argIndex, respondentId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * This binds 14 placeholders in order: two flags, the response type, ten counts, and bellenorId
     * last. The counts are written as given, and totalCount is not derived from the others here.
     */
    private fun updateResponse(
      sql: String,
      isAdministration: Boolean,
      isSubscribed: Boolean,
      _this: BellenorDao_Impl,
      responseType: BellenorResponseType,
      yesCount: Int,
      noCount: Int,
      maybeCount: Int,
      unansweredCount: Int,
      waitlistCount: Int,
      declinedCount: Int,
      hostCount: Int,
      guestCount: Int,
      childCount: Int,
      totalCount: Int,
      bellenorId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // SQLite has no boolean type, so flags are stored as 1 or 0.
        val _tmp: Int = if (isAdministration) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        val _tmp_1: Int = if (isSubscribed) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, _this.__BellenorResponseType_enumToString(responseType))
        _argIndex = 4
        _stmt.bindLong(_argIndex, yesCount.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, noCount.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, maybeCount.toLong())
        _argIndex = 7
        _stmt.bindLong(_argIndex, unansweredCount.toLong())
        _argIndex = 8
        _stmt.bindLong(_argIndex, waitlistCount.toLong())
        _argIndex = 9
        _stmt.bindLong(_argIndex, declinedCount.toLong())
        _argIndex = 10
        _stmt.bindLong(_argIndex, hostCount.toLong())
        _argIndex = 11
        _stmt.bindLong(_argIndex, guestCount.toLong())
        _argIndex = 12
        _stmt.bindLong(_argIndex, childCount.toLong())
        _argIndex = 13
        _stmt.bindLong(_argIndex, totalCount.toLong())
        _argIndex = 14
        _stmt.bindText(_argIndex, bellenorId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun updateBellenorCommentText(
      sql: String,
      text: String,
      _this: BellenorDao_Impl,
      mentions: List<String>,
      commentId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, text)
        _argIndex = 2
        // If the converter yields null, the mentions column is set to NULL.
        val _tmp: String? = _this.__mentionConverters.mentionsToString(mentions)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, commentId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun updateBellenorMuted(
      sql: String,
      muted: Boolean,
      bellenorId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (muted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, bellenorId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun updateBellenorRegistered(
      sql: String,
      registered: Boolean,
      bellenorId: String,
      _connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (registered) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, bellenorId)
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Every upsert helper runs on the connection it is given, so it joins any transaction open on
     * that connection.
     */
    private fun upsertListEntries(
      _this: BellenorDao_Impl,
      listEntries: List<DbBellenorListEntry>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorListEntry.upsert(_connection, listEntries)
    }

    private fun upsertPaymentDetails(
      _this: BellenorDao_Impl,
      paymentDetails: DbBellenorPaymentDetails,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorPaymentDetails.upsert(_connection, paymentDetails)
    }

    private fun upsertSeenBy(
      _this: BellenorDao_Impl,
      seenBy: DbBellenorSeenBy,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorSeenBy.upsert(_connection, seenBy)
    }

    /**
     * This list overload shares the adapter with the single-row form above.
     */
    private fun upsertSeenBy(
      _this: BellenorDao_Impl,
      seenBy: List<DbBellenorSeenBy>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorSeenBy.upsert(_connection, seenBy)
    }

    private fun upsertBellenor(
      _this: BellenorDao_Impl,
      bellenor: DbBellenor,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenor.upsert(_connection, bellenor)
    }

    private fun upsertBellenorBehalfOfs(
      _this: BellenorDao_Impl,
      behalfOfs: List<DbBellenorBehalfOf>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorBehalfOf.upsert(_connection, behalfOfs)
    }

    private fun upsertBellenorChildEvents(
      _this: BellenorDao_Impl,
      childEvents: List<DbBellenorChildEvent>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorChildEvent.upsert(_connection, childEvents)
    }

    private fun upsertBellenorChildHostSelections(
      _this: BellenorDao_Impl,
      selections: List<DbBellenorChildHostSelection>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorChildHostSelection.upsert(_connection, selections)
    }

    private fun upsertBellenorChildRecipientSelections(
      _this: BellenorDao_Impl,
      selections: List<DbBellenorChildRecipientSelection>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorChildRecipientSelection.upsert(_connection, selections)
    }

    private fun upsertBellenorComment(
      _this: BellenorDao_Impl,
      bellenorComment: DbBellenorComment,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorComment.upsert(_connection, bellenorComment)
    }

    private fun upsertBellenorComments(
      _this: BellenorDao_Impl,
      bellenorComments: List<DbBellenorComment>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorComment.upsert(_connection, bellenorComments)
    }

    private fun upsertBellenorHosts(
      _this: BellenorDao_Impl,
      hosts: List<DbBellenorHost>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorHost.upsert(_connection, hosts)
    }

    private fun upsertBellenorLocation(
      _this: BellenorDao_Impl,
      location: DbBellenorLocation,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorLocation.upsert(_connection, location)
    }

    private fun upsertBellenorRespondents(
      _this: BellenorDao_Impl,
      respondents: List<DbBellenorRespondent>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorRespondent.upsert(_connection, respondents)
    }

    private fun upsertBellenorTask(
      _this: BellenorDao_Impl,
      task: DbBellenorTask,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorTask.upsert(_connection, task)
    }

    private fun upsertBellenorTaskRespondents(
      _this: BellenorDao_Impl,
      taskRespondents: List<DbBellenorTaskRespondent>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorTaskRespondent.upsert(_connection, taskRespondents)
    }

    private fun upsertBellenorTasks(
      _this: BellenorDao_Impl,
      tasks: List<DbBellenorTask>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorTask.upsert(_connection, tasks)
    }

    private fun upsertSpotlightPlayers(
      _this: BellenorDao_Impl,
      spotlightPlayers: List<DbSpotlightPlayers>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbSpotlightPlayers.upsert(_connection, spotlightPlayers)
    }

    private fun upsertSyncPosition(
      _this: BellenorDao_Impl,
      dbBellenorSyncPosition: DbBellenorSyncPosition,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbBellenorSyncPosition.upsert(_connection, dbBellenorSyncPosition)
    }

    private fun upsertUpcomingBellenor(
      _this: BellenorDao_Impl,
      upcomingSponds: DbUpcomingBellenor,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbUpcomingBellenor.upsert(_connection, upcomingSponds)
    }

    private fun upsertUpcomingSponds(
      _this: BellenorDao_Impl,
      upcomingSponds: List<DbUpcomingBellenor>,
      _connection: SQLiteConnection,
    ) {
      _this.__upsertAdapterOfDbUpcomingBellenor.upsert(_connection, upcomingSponds)
    }

    @JvmStatic
    public fun deleteSeriesSpondsStatement(
      seriesId: String,
      startOrdinal: Int,
      connection: SQLiteConnection,
    ): Int {
      // Deletion runs from startOrdinal onward, inclusive. With startOrdinal 3, ordinals 3, 4 and
      // 5 are deleted and 1 and 2 stay. Rows whose inviteTime is NULL are kept even at or after
      // that ordinal.
      val sql: String = "DELETE FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal >= ? AND inviteTime IS NOT NULL"
      return deleteSeriesSponds(sql, seriesId, startOrdinal, connection)
    }

    @JvmStatic
    public fun clearGroupSpondsUpdatedTimestampStatement(groupId: String,
        connection: SQLiteConnection): Int {
      // Every bellenor in the group is affected at once, and the return value is how many were
      // changed.
      val sql: String = "UPDATE DbBellenor SET updatedTimestamp = NULL WHERE groupId = ?"
      return clearGroupSpondsUpdatedTimestamp(sql, groupId, connection)
    }

    @JvmStatic
    public fun deleteSeenBellenorStatement(bellenorId: String, connection: SQLiteConnection): Int {
      val sql: String = "DELETE FROM DbSeenBellenor WHERE bellenorId = ?"
      return deleteSeenBellenor(sql, bellenorId, connection)
    }

    @JvmStatic
    public fun getSeriesBellenorIdsStatement(
      seriesId: String,
      startOrdinal: Int,
      connection: SQLiteConnection,
    ): List<String> {
      // This uses the same >= range as deleteSeriesSponds, but it skips rows flagged deleted and
      // does not filter on inviteTime, so the two can select different rows.
      val sql: String = "SELECT id FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal >= ? AND NOT deleted"
      return getSeriesBellenorIds(sql, seriesId, startOrdinal, connection)
    }

    @JvmStatic
    public fun hideCancelledBellenorStatement(bellenorId: String, connection: SQLiteConnection): Int {
      // Hiding and clearing updatedTimestamp happen in one statement, so no reader sees one change
      // without the other.
      val sql: String = "UPDATE DbBellenor SET hidden = 1, updatedTimestamp = NULL WHERE id = ?"
      return hideCancelledBellenor(sql, bellenorId, connection)
    }

    @JvmStatic
    public fun hasAnyUpcomingBellenorWithFullDataStatement(connection: SQLiteConnection): Boolean {
      // EXISTS yields 1 or 0, which maps to the Boolean. Upcoming rows without a matching DbBellenor
      // row do not count, and the inner LIMIT 1 stops at the first match.
      val sql: String = "\n        SELECT EXISTS(\n            SELECT 1 FROM DbUpcomingBellenor AS u\n            JOIN DbBellenor AS s ON s.id = u.id\n            LIMIT 1\n        )\n        "
      return hasAnyUpcomingBellenorWithFullData(sql, connection)
    }

    @JvmStatic
    public fun deleteBellenorHostStatement(
      bellenorId: String,
      profileId: String,
      connection: SQLiteConnection,
    ): Int {
      // Only the host row matching both bellenorId and profileId is removed.
      val sql: String = "DELETE FROM DbBellenorHost WHERE bellenorId = ? AND profileId = ?"
      return deleteBellenorHost(sql, bellenorId, profileId, connection)
    }

    @JvmStatic
    public fun getBellenorTasksStatement(
      bellenorId: String,
      impl: BellenorDao_Impl,
      connection: SQLiteConnection,
    ): List<DbBellenorTask> {
      // Tasks come back sorted by orderIndex, and rows with equal orderIndex have no guaranteed
      // order.
      val sql: String = "SELECT * FROM DbBellenorTask WHERE bellenorId = ? ORDER BY orderIndex"
      return getBellenorTasks(sql, bellenorId, impl, connection)
    }

    @JvmStatic
    public fun getSeenByCountStatement(bellenorId: String, connection: SQLiteConnection): Int {
      // COUNT(*) always returns one row, and it is 0 when the bellenor has no seen-by entries.
      val sql: String = "SELECT COUNT(*) FROM DbBellenorSeenBy WHERE bellenorId = ?"
      return getSeenByCount(sql, bellenorId, connection)
    }
  }
}
