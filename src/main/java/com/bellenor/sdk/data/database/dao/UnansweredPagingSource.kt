/*
 * Turns the rows of a paged, raw Room query into DbBellenorOverview objects over a SQLite
 * connection. UnansweredPagingSource extends IoLimitOffsetPagingSource, and its convertRows
 * override runs each page's query through performSuspending on the DAO's database, then hands the
 * connection to readOverviews. readOverviews prepares and binds the statement and looks up every
 * column index by name once. It then steps through the rows, turning integer flags into booleans
 * and text into enums or objects through the DAO's converter members, and closes the statement in
 * a finally block. The companion helper keeps no state between calls.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * The query, database and table names go straight to the superclass, with the vararg spread by *.
 * dao is kept so convertRows can reach the database and its converters.
 */
class UnansweredPagingSource(
    sourceQuery: RoomRawQuery,
    private val dao: BellenorDao_Impl,
    db: RoomDatabase,
    vararg logTables: String
) : IoLimitOffsetPagingSource<DbBellenorOverview>(sourceQuery, db, *logTables) {
    /**
     * Called with the query for one page. performSuspending runs the block on a SQLiteConnection
     * from dao.__db, and Room's performSuspending takes the flags true and false to mean read-only
     * and outside a transaction.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbBellenorOverview> = performSuspending(dao.__db, true, false) { _connection ->
      val _result = readOverviews(limitOffsetQuery, dao, _connection)
      // The list built by readOverviews is the block's value, so it becomes the page's rows as
      // returned.
      _result
    }
  /**
   * The reader sits in the companion object, so it touches no instance state and everything it
   * uses comes in through its three parameters.
   */
  companion object {
    /**
     * Reads every row of one prepared query into DbBellenorOverview objects, using the DAO only for
     * its converters.
     */
    private fun readOverviews(
        limitOffsetQuery: RoomRawQuery,
        dao: BellenorDao_Impl,
        _connection: SQLiteConnection
    ): List<DbBellenorOverview> {
      // Each call prepares its own statement from the query's SQL text on the given connection, so
      // no statement is shared between page loads.
      val _stmt = _connection.prepare(limitOffsetQuery.sql)
      // The query's arguments are bound through its binding function before the first step, so
      // every placeholder holds its value when rows are produced.
      limitOffsetQuery.getBindingFunction().invoke(_stmt)
      // The try starts after prepare and bind, and its finally closes the statement whether the
      // loop finishes normally or a row throws.
      try {
        // Every column is looked up by name once, before the loop, and a missing name throws at
        // once. A query that does not select all of these columns therefore fails before any row
        // is read, and the order of columns in the SELECT does not matter.
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBellenorType = getColumnIndexOrThrow(_stmt, "bellenorType")
        val _columnIndexOfHeading = getColumnIndexOrThrow(_stmt, "heading")
        val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMeetPriorMinutes = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
        val _columnIndexOfStartTimestamp = getColumnIndexOrThrow(_stmt, "startTimestamp")
        val _columnIndexOfEndTimestamp = getColumnIndexOrThrow(_stmt, "endTimestamp")
        val _columnIndexOfAnswerRequired = getColumnIndexOrThrow(_stmt, "answerRequired")
        val _columnIndexOfDeclined = getColumnIndexOrThrow(_stmt, "declined")
        val _columnIndexOfCancelled = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfExpired = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfDeleted = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfClientOutOfDate = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
        val _columnIndexOfResponseType = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfTasksResponseType = getColumnIndexOrThrow(_stmt, "tasksResponseType")
        val _columnIndexOfAnswerAsHost = getColumnIndexOrThrow(_stmt, "answerAsHost")
        val _columnIndexOfInviteTime = getColumnIndexOrThrow(_stmt, "inviteTime")
        val _columnIndexOfDeadline = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfMaxJoin = getColumnIndexOrThrow(_stmt, "maxJoin")
        val _columnIndexOfMatchInfo = getColumnIndexOrThrow(_stmt, "matchInfo")
        val _columnIndexOfGroupId = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupIds = getColumnIndexOrThrow(_stmt, "subgroupIds")
        val _columnIndexOfEmbeddedGroup = getColumnIndexOrThrow(_stmt, "embeddedGroup")
        val _columnIndexOfAvailabilityRequestId = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
        val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeriesOrdinal = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
        val _columnIndexOfPaymentTotal = getColumnIndexOrThrow(_stmt, "paymentTotal")
        val _columnIndexOfPaymentCurrency = getColumnIndexOrThrow(_stmt, "paymentCurrency")
        val _columnIndexOfMuted = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfRegistered = getColumnIndexOrThrow(_stmt, "registered")
        val _columnIndexOfAcceptedCount = getColumnIndexOrThrow(_stmt, "acceptedCount")
        val _columnIndexOfUnconfirmedCount = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
        val _columnIndexOfWaitingCount = getColumnIndexOrThrow(_stmt, "waitingCount")
        val _columnIndexOfDeclinedCount = getColumnIndexOrThrow(_stmt, "declinedCount")
        val _columnIndexOfUnansweredCount = getColumnIndexOrThrow(_stmt, "unansweredCount")
        val _columnIndexOfHiddenAcceptedCount = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
        val _columnIndexOfHiddenUnconfirmedCount = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
        val _columnIndexOfHiddenWaitingCount = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
        val _columnIndexOfHiddenDeclinedCount = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
        val _columnIndexOfHiddenUnansweredCount = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
        val _columnIndexOfUpdatedTimestamp = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
        val _columnIndexOfCreatedTimestamp = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        // _result starts empty, so a query that matches no rows skips the loop and returns this
        // empty list.
        val _result = mutableListOf<DbBellenorOverview>()
        // step returns true while a row is available and false after the last one, so each pass
        // builds one overview from the current row.
        while (_stmt.step()) {
          val _item: DbBellenorOverview
          val _tmpId: String
          // The columns read without an isNull check (id, bellenorType, heading, meetPriorMinutes,
          // startTimestamp, the flags, the counts and createdTimestamp) are assumed never to be
          // NULL.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBellenorType: BellenorType
          // When the converter returns null, error throws IllegalStateException with this message.
          // The whole page read stops, and the finally block still closes the statement.
          _tmpBellenorType = dao.__BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType)) ?: error("Expected NON-NULL 'BellenorType', but it was NULL.")
          val _tmpHeading: String
          _tmpHeading = _stmt.getText(_columnIndexOfHeading)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpMeetPriorMinutes: Long
          _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes)
          val _tmpStartTimestamp: Long
          _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
          val _tmpEndTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
            _tmpEndTimestamp = null
          } else {
            _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
          }
          val _tmp: Int
          // Booleans are stored as integers. The value is read as a Long, narrowed to Int, and any
          // non-zero result counts as true, so 1 and 2 both give true and 0 gives false. The same
          // steps repeat for declined, cancelled, expired, deleted and clientOutOfDate.
          _tmp = _stmt.getLong(_columnIndexOfAnswerRequired).toInt()
          val _tmpAnswerRequired: Boolean
          _tmpAnswerRequired = _tmp != 0
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeclined).toInt()
          val _tmpDeclined: Boolean
          _tmpDeclined = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCancelled).toInt()
          val _tmpCancelled: Boolean
          _tmpCancelled = _tmp_2 != 0
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfExpired).toInt()
          val _tmpExpired: Boolean
          _tmpExpired = _tmp_3 != 0
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          val _tmpDeleted: Boolean
          _tmpDeleted = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
          val _tmpClientOutOfDate: Boolean
          _tmpClientOutOfDate = _tmp_5 != 0
          val _tmpResponseType: BellenorResponseType
          // Both response types are passed straight from getText to the DAO's string-to-enum
          // converters, with no isNull check before them, and the converter's result is assigned
          // as is.
          _tmpResponseType = dao.__BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          val _tmpTasksResponseType: BellenorTaskResponseType
          _tmpTasksResponseType = dao.__BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType))
          val _tmpAnswerAsHost: BellenorHostAnswerType?
          if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
            _tmpAnswerAsHost = null
          } else {
            _tmpAnswerAsHost = dao.__BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerAsHost))
          }
          val _tmpInviteTime: Long?
          if (_stmt.isNull(_columnIndexOfInviteTime)) {
            _tmpInviteTime = null
          } else {
            _tmpInviteTime = _stmt.getLong(_columnIndexOfInviteTime)
          }
          val _tmpDeadline: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmpDeadline = null
          } else {
            _tmpDeadline = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmpMaxJoin: Int?
          if (_stmt.isNull(_columnIndexOfMaxJoin)) {
            _tmpMaxJoin = null
          } else {
            // maxJoin stays a nullable Int. When it is present, the Long is narrowed with toInt,
            // which keeps only the low 32 bits.
            _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
          }
          val _tmpMatchInfo: MatchInfo?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMatchInfo)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMatchInfo)
          }
          // Unlike answerAsHost, matchInfo hands a null string to stringToMatchInfo instead of
          // skipping the call, so the converter decides what a NULL column becomes.
          _tmpMatchInfo = dao.__bellenorConverters.stringToMatchInfo(_tmp_6)
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpSubgroupIds: List<String>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          // A NULL subgroupIds column is handed to the converter, which keeps it null.
          _tmpSubgroupIds = dao.__commonConverters.fromStringToListString(_tmp_7)
          val _tmpEmbeddedGroup: EmbeddedGroup?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfEmbeddedGroup)
          }
          // embeddedGroup follows the same pattern as matchInfo: the raw text, or null, goes to
          // stringToEmbeddedGroup on the DAO's converters.
          _tmpEmbeddedGroup = dao.__bellenorConverters.stringToEmbeddedGroup(_tmp_8)
          val _tmpAvailabilityRequestId: String?
          if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
            _tmpAvailabilityRequestId = null
          } else {
            _tmpAvailabilityRequestId = _stmt.getText(_columnIndexOfAvailabilityRequestId)
          }
          val _tmpSeriesId: String?
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          }
          val _tmpSeriesOrdinal: Int?
          if (_stmt.isNull(_columnIndexOfSeriesOrdinal)) {
            _tmpSeriesOrdinal = null
          } else {
            // seriesOrdinal is narrowed the same way as maxJoin, and only when the column is not
            // NULL.
            _tmpSeriesOrdinal = _stmt.getLong(_columnIndexOfSeriesOrdinal).toInt()
          }
          val _tmpPaymentTotal: Long?
          if (_stmt.isNull(_columnIndexOfPaymentTotal)) {
            _tmpPaymentTotal = null
          } else {
            _tmpPaymentTotal = _stmt.getLong(_columnIndexOfPaymentTotal)
          }
          val _tmpPaymentCurrency: String?
          if (_stmt.isNull(_columnIndexOfPaymentCurrency)) {
            _tmpPaymentCurrency = null
          } else {
            _tmpPaymentCurrency = _stmt.getText(_columnIndexOfPaymentCurrency)
          }
          val _tmp_9: Int
          // muted and registered use the same non-zero rule as the earlier flags.
          _tmp_9 = _stmt.getLong(_columnIndexOfMuted).toInt()
          val _tmpMuted: Boolean
          _tmpMuted = _tmp_9 != 0
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfRegistered).toInt()
          val _tmpRegistered: Boolean
          _tmpRegistered = _tmp_10 != 0
          val _tmpAcceptedCount: Int
          // Counts are narrowed from Long to Int with toInt, which keeps the low 32 bits. A stored
          // 5 stays 5, but 4294967301 (2^32 + 5) would also come out as 5.
          _tmpAcceptedCount = _stmt.getLong(_columnIndexOfAcceptedCount).toInt()
          val _tmpUnconfirmedCount: Int
          _tmpUnconfirmedCount = _stmt.getLong(_columnIndexOfUnconfirmedCount).toInt()
          val _tmpWaitingCount: Int
          _tmpWaitingCount = _stmt.getLong(_columnIndexOfWaitingCount).toInt()
          val _tmpDeclinedCount: Int
          _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
          val _tmpUnansweredCount: Int
          _tmpUnansweredCount = _stmt.getLong(_columnIndexOfUnansweredCount).toInt()
          val _tmpHiddenAcceptedCount: Int
          _tmpHiddenAcceptedCount = _stmt.getLong(_columnIndexOfHiddenAcceptedCount).toInt()
          val _tmpHiddenUnconfirmedCount: Int
          _tmpHiddenUnconfirmedCount = _stmt.getLong(_columnIndexOfHiddenUnconfirmedCount).toInt()
          val _tmpHiddenWaitingCount: Int
          _tmpHiddenWaitingCount = _stmt.getLong(_columnIndexOfHiddenWaitingCount).toInt()
          val _tmpHiddenDeclinedCount: Int
          _tmpHiddenDeclinedCount = _stmt.getLong(_columnIndexOfHiddenDeclinedCount).toInt()
          val _tmpHiddenUnansweredCount: Int
          _tmpHiddenUnansweredCount = _stmt.getLong(_columnIndexOfHiddenUnansweredCount).toInt()
          val _tmpUpdatedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) {
            _tmpUpdatedTimestamp = null
          } else {
            _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
          }
          val _tmpCreatedTimestamp: Long
          _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
          // Named arguments tie each temporary to its constructor parameter, so the order of the
          // column reads above does not need to match the parameter order.
          _item =
              DbBellenorOverview(
                  id = _tmpId,
                  bellenorType = _tmpBellenorType,
                  heading = _tmpHeading,
                  description = _tmpDescription,
                  imageUrl = _tmpImageUrl,
                  meetPriorMinutes = _tmpMeetPriorMinutes,
                  startTimestamp = _tmpStartTimestamp,
                  endTimestamp = _tmpEndTimestamp,
                  answerRequired = _tmpAnswerRequired,
                  declined = _tmpDeclined,
                  cancelled = _tmpCancelled,
                  expired = _tmpExpired,
                  deleted = _tmpDeleted,
                  clientOutOfDate = _tmpClientOutOfDate,
                  responseType = _tmpResponseType,
                  tasksResponseType = _tmpTasksResponseType,
                  answerAsHost = _tmpAnswerAsHost,
                  inviteTime = _tmpInviteTime,
                  deadline = _tmpDeadline,
                  maxJoin = _tmpMaxJoin,
                  matchInfo = _tmpMatchInfo,
                  groupId = _tmpGroupId,
                  subgroupIds = _tmpSubgroupIds,
                  embeddedGroup = _tmpEmbeddedGroup,
                  availabilityRequestId = _tmpAvailabilityRequestId,
                  seriesId = _tmpSeriesId,
                  seriesOrdinal = _tmpSeriesOrdinal,
                  paymentTotal = _tmpPaymentTotal,
                  paymentCurrency = _tmpPaymentCurrency,
                  muted = _tmpMuted,
                  registered = _tmpRegistered,
                  acceptedCount = _tmpAcceptedCount,
                  unconfirmedCount = _tmpUnconfirmedCount,
                  waitingCount = _tmpWaitingCount,
                  declinedCount = _tmpDeclinedCount,
                  unansweredCount = _tmpUnansweredCount,
                  hiddenAcceptedCount = _tmpHiddenAcceptedCount,
                  hiddenUnconfirmedCount = _tmpHiddenUnconfirmedCount,
                  hiddenWaitingCount = _tmpHiddenWaitingCount,
                  hiddenDeclinedCount = _tmpHiddenDeclinedCount,
                  hiddenUnansweredCount = _tmpHiddenUnansweredCount,
                  updatedTimestamp = _tmpUpdatedTimestamp,
                  createdTimestamp = _tmpCreatedTimestamp,
              )
          // Rows are appended in the order step yields them, so the list keeps the query's ORDER
          // BY if it has one.
          _result.add(_item)
        }
        // The return happens inside try, so the finally close runs after the list is complete and
        // before the caller receives it.
        return _result
      } finally {
        // Closing releases the prepared statement. It runs on every exit from the try, including
        // the error thrown for a NULL bellenorType.
        _stmt.close()
      }
    }
  }
}
