package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.FlowUtil
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.BoundStatementFunction
import unnamed.DaoConnectionFunction
import unnamed.DaoQueryAction
import unnamed.EntityConnectionFunction
import unnamed.HostAnswerUpdateFunction
import unnamed.MultiCaseLambda
import unnamed.BellenorDaoQuery
import unnamed.BellenorDaoQueryFunction
import unnamed.StaticQueryFunction
import unnamed.StringIntBinder

// DAO implementation for sponds: observing, updating and upserting sponds and their related
// records, and the upcoming-sponds paging source.
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier"])
internal class BellenorDao_Impl(
  __db: RoomDatabase,
) : BellenorDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  override fun observeSeenBy(bellenorId: String): Flow<List<DbBellenorSeenBy>> {
    // Not wrapped in a transaction. The flow re-queries whenever DbBellenorSeenBy changes.
    return FlowUtil.createFlow(__db, false, arrayOf("DbBellenorSeenBy"), BellenorDaoQuery(bellenorId, 14))
  }

  override fun observeBellenorChildHostSelections(parentBellenorId: String):
      Flow<List<DbBellenorChildHostSelection>> {
    return FlowUtil.createFlow(__db, false, arrayOf("DbBellenorChildHostSelection"), BellenorDaoQuery(parentBellenorId, 13))
  }

  override fun observeBellenorChildRecipientSelections(parentBellenorId: String):
      Flow<List<DbBellenorChildRecipientSelection>> {
    return FlowUtil.createFlow(__db, false, arrayOf("DbBellenorChildRecipientSelection"), BellenorDaoQuery(parentBellenorId, 3))
  }

  override fun observeSpotlightPlayers(bellenorId: String): Flow<List<DbSpotlightPlayers>> {
    return FlowUtil.createFlow(__db, false, arrayOf("DbSpotlightPlayers"), BellenorDaoQueryFunction(bellenorId, this, 10))
  }

  override fun observeUnansweredSpondsCount(): Flow<Int> {
    // The query reads from both tables, so the flow re-runs when either table changes.
    return FlowUtil.createFlow(__db, false, arrayOf("DbBellenorOverview",
        "DbUpcomingBellenor"), StaticQueryFunction(18))
  }

  override fun updateAnswerAsHost(bellenorId: String, answerType: BellenorHostAnswerType): Int {
    // Writes run with isReadOnly = false and inTransaction = true, so each statement runs inside
    // its own transaction.
    val _result: Any = DBUtil.performBlocking(__db, false, true, HostAnswerUpdateFunction(10, bellenorId, this,
        answerType))
    // performBlocking returns an untyped result. Casting through Number before toInt() accepts any
    // numeric boxed type the block returns.
    return (_result as Number).toInt()
  }

  override fun updateAutoReminder(
    bellenorId: String,
    autoReminderType: AutoReminderType,
    autoReminderTime: Long?,
  ): Int {
    val _result: Any = DBUtil.performBlocking(__db, false, true, MultiCaseLambda(14, this,
        autoReminderType, autoReminderTime, bellenorId))
    return (_result as Number).toInt()
  }

  override fun updateHostAnswerType(
    bellenorId: String,
    profileId: String,
    answerType: BellenorHostAnswerType,
  ): Int {
    val _result: Any = DBUtil.performBlocking(__db, false, true, MultiCaseLambda(13, this,
        answerType, bellenorId, profileId))
    return (_result as Number).toInt()
  }

  override fun updateRespondentAttendanceStatus(
    bellenorId: String,
    recipientId: String,
    attendanceStatus: AttendanceStatus?,
  ): Int {
    val _result: Any = DBUtil.performBlocking(__db, false, true, MultiCaseLambda(16,
        attendanceStatus, this, bellenorId, recipientId))
    return (_result as Number).toInt()
  }

  override fun updateRespondentResponse(
    bellenorId: String,
    recipientId: String,
    responseType: BellenorResponseType,
    orderIndex: Int,
    declineMessage: String?,
    declineProfileId: String?,
  ): Int {
    // Six placeholders; the last two, bellenorId and recipientId, together pick the respondent row.
    val _sql: String = "UPDATE DbBellenorRespondent SET responseType = ?, orderIndex = ?, declineMessage = ?, declineProfileId = ? WHERE bellenorId = ? AND recipientId = ?"
    // Arguments are passed in placeholder order. Moving one would write a value into the wrong
    // column without any error.
    val _result: Any = DBUtil.performBlocking(__db, false, true, { _connection ->
      executeUpdateRespondentResponse(_sql, this@BellenorDao_Impl, responseType, orderIndex,
          declineMessage, declineProfileId, bellenorId, recipientId, _connection)
    })
    return (_result as Number).toInt()
  }

  override fun updateResponse(
    bellenorId: String,
    answerRequired: Boolean,
    declined: Boolean,
    responseType: BellenorResponseType,
    unansweredCount: Int,
    acceptedCount: Int,
    unconfirmedCount: Int,
    waitingCount: Int,
    declinedCount: Int,
    hiddenUnansweredCount: Int,
    hiddenAcceptedCount: Int,
    hiddenUnconfirmedCount: Int,
    hiddenWaitingCount: Int,
    hiddenDeclinedCount: Int,
  ): Int {
    // There are 14 placeholders, and the arguments below must be bound in exactly this order, with
    // the bellenor id last for the WHERE clause. This statement also always clears updatedTimestamp,
    // whatever values are passed.
    val _sql: String = """
        |
        |        UPDATE DbBellenor SET answerRequired = ?, declined = ?,
        |        responseType = ?,
        |        unansweredCount = ?, acceptedCount = ?,
        |        unconfirmedCount = ?, waitingCount = ?,
        |        declinedCount = ?,
        |        hiddenUnansweredCount = ?, hiddenAcceptedCount = ?,
        |        hiddenUnconfirmedCount = ?, hiddenWaitingCount = ?,
        |        hiddenDeclinedCount = ?,
        |        updatedTimestamp = NULL WHERE id = ?
        |        
        """.trimMargin()
    // Arguments follow the placeholder order in the SQL above. Adding or reordering a column means
    // changing both places together.
    val _result: Any = DBUtil.performBlocking(__db, false, true, { _connection ->
      executeUpdateResponse(_sql, answerRequired, declined, this@BellenorDao_Impl, responseType,
          unansweredCount, acceptedCount, unconfirmedCount, waitingCount, declinedCount,
          hiddenUnansweredCount, hiddenAcceptedCount, hiddenUnconfirmedCount, hiddenWaitingCount,
          hiddenDeclinedCount, bellenorId, _connection)
    })
    return (_result as Number).toInt()
  }

  override fun updateBellenorCommentText(
    commentId: String,
    newText: String,
    mentions: List<Mention>?,
  ): Int {
    val _result: Any = DBUtil.performBlocking(__db, false, true, MultiCaseLambda(15, newText, this,
        mentions, commentId))
    return (_result as Number).toInt()
  }

  override fun updateBellenorMuted(bellenorId: String, muted: Boolean): Int {
    val _result: Any = DBUtil.performBlocking(__db, false, true, BoundStatementFunction(muted,
        bellenorId, 12))
    return (_result as Number).toInt()
  }

  override fun updateBellenorRegistered(bellenorId: String, registered: Boolean): Int {
    val _result: Any = DBUtil.performBlocking(__db, false, true, BoundStatementFunction(registered,
        bellenorId, 11))
    return (_result as Number).toInt()
  }

  override fun upsertListEntries(entries: List<DbBellenorListEntry>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, entries, 7))
  }

  override fun upsertPaymentDetails(details: DbBellenorPaymentDetails) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, details, 18))
  }

  override fun upsertSeenBy(seenBy: DbBellenorSeenBy) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, seenBy, 24))
  }

  override fun upsertBellenor(bellenor: DbBellenor) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, bellenor, 23))
  }

  override fun upsertBellenorBehalfOfs(behalfOfs: List<DbBellenorBehalfOf>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, behalfOfs, 13))
  }

  override fun upsertBellenorChildEvents(events: List<DbBellenorChildEvent>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, events, 12))
  }

  override fun upsertBellenorChildHostSelections(selections: List<DbBellenorChildHostSelection>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, selections, 11))
  }

  override fun upsertBellenorChildRecipientSelections(selections: List<DbBellenorChildRecipientSelection>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, selections,
        0))
  }

  override fun upsertBellenorComment(comment: DbBellenorComment) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, comment, 25))
  }

  override fun upsertBellenorComments(comments: List<DbBellenorComment>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, comments, 3))
  }

  override fun upsertBellenorHosts(hosts: List<DbBellenorHost>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, hosts, 2))
  }

  override fun upsertBellenorLocation(location: DbBellenorLocation) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, location, 15))
  }

  override fun upsertBellenorRespondents(respondents: List<DbBellenorRespondent>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, respondents, 4))
  }

  override fun upsertBellenorTask(task: DbBellenorTask) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, task, 22))
  }

  override fun upsertBellenorTaskRespondents(respondents: List<DbBellenorTaskRespondent>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, respondents, 6))
  }

  override fun upsertBellenorTasks(tasks: List<DbBellenorTask>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, tasks, 9))
  }

  override fun upsertSpotlightPlayers(spotlightPlayers: List<DbSpotlightPlayers>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, spotlightPlayers,
        14))
  }

  override fun upsertSyncPosition(position: DbBellenorSyncPosition) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, position, 21))
  }

  override fun upsertUpcomingBellenor(bellenor: DbUpcomingBellenor) {
    DBUtil.performBlocking(__db, false, true, EntityConnectionFunction(this, bellenor, 16))
  }

  override fun upsertUpcomingSponds(sponds: List<DbUpcomingBellenor>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, sponds, 8))
  }

  /**
   * This overload takes a list, while the other upsertSeenBy takes a single entity. Both write
   * with the same transaction settings.
   */
  public override fun upsertSeenBy(seenBy: List<DbBellenorSeenBy>) {
    DBUtil.performBlocking(__db, false, true, DaoConnectionFunction(this, seenBy, 1))
  }

  override fun getSeriesBellenorIds(seriesId: String, fromOrdinal: Int): List<String> {
    // A read-only query that runs without a transaction, unlike the writes above.
    val _result: Any = DBUtil.performBlocking(__db, true, false, StringIntBinder(seriesId,
        fromOrdinal, 4))
    return _result as List<String>
  }

  override fun deleteSeenBy(bellenorId: String): Int {
    // A delete counts as a write, so it runs in a transaction like the updates. The value returned
    // is the block's result converted to Int.
    val _result: Any = DBUtil.performBlocking(__db, false, true, BellenorDaoQuery(bellenorId, 22))
    return (_result as Number).toInt()
  }

  override
      fun getUpcomingPagingSource(excludeRepeating: Boolean, excludeAvailability: Boolean,
      excludeDeclined: Boolean): PagingSource<Int, DbBellenorOverview> {
    // Each filter has the form "NOT ? OR condition", so a false flag binds 0 and NOT 0 passes
    // every row, while a true flag binds 1 and leaves only the condition. For example,
    // excludeRepeating = true keeps only rows whose seriesId IS NULL. The join keeps only overview
    // rows that also have a DbUpcomingBellenor row. createdTimestamp breaks ties between sponds with
    // the same start time.
    val _statement: RoomRawQuery = RoomRawQuery("""
        |
        |        SELECT s.* FROM DbBellenorOverview AS s
        |        JOIN DbUpcomingBellenor AS u ON s.id = u.id
        |        WHERE (NOT ? OR s.seriesId IS NULL)
        |        AND (NOT ? OR s.bellenorType != 'AVAILABILITY')
        |        AND (NOT ? OR NOT s.declined)
        |        ORDER BY s.startTimestamp, s.createdTimestamp
        |        
        """.trimMargin(), { _stmt: SQLiteStatement ->
      bindUpcomingPagingSourceArgs(excludeRepeating, excludeAvailability, excludeDeclined,
          _stmt)
    })
    // Both joined tables are listed, so a write to either one invalidates the paging source.
    // Leaving one out would let pages go stale when only that table changes.
    return UpcomingPagingSource(_statement, this, __db, arrayOf("DbBellenorOverview",
        "DbUpcomingBellenor"))
  }

  override fun isSeenBy(bellenorId: String, recipientId: String): Boolean {
    // A read-only lookup with no transaction. The untyped result is cast straight to Boolean.
    val _result: Any = DBUtil.performBlocking(__db, true, false, DaoQueryAction(bellenorId, recipientId,
        14))
    return _result as Boolean
  }

  public companion object {
    /**
     * This DAO declares no type converters that must be supplied from outside, so the list is
     * empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
