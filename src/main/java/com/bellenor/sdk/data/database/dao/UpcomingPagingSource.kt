/*
 * Turns each window of a paged raw query into DbBellenorOverview objects for a paging source built
 * on IoLimitOffsetPagingSource. The base class produces the windowed query, and convertRows hands
 * it to mapRows on a connection obtained through Room's performSuspending, using the DAO's
 * database and its converters. mapRows prepares the statement, binds the query's arguments and
 * resolves every column index by name once. It then steps through the rows, builds one item per
 * row, and closes the statement on every exit path. No state is kept between loads, so each call
 * builds a fresh list.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * Pages the rows of a raw query into DbBellenorOverview items. The LIMIT/OFFSET window is applied to
 * the given query before it is handed to mapRows, and the tables passed in are the ones whose
 * changes invalidate the source.
 */
@Suppress("UNCHECKED_CAST")
class UpcomingPagingSource(
  query: RoomRawQuery,
  private val dao: BellenorDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : IoLimitOffsetPagingSource<DbBellenorOverview>(query, db, *tables) {
  // Read-only, outside of a transaction
  override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbBellenorOverview> = performSuspending(dao.__db, true, false) { _connection ->
    mapRows(limitOffsetQuery, dao, _connection)
  }

  /**
   * mapRows lives in the companion so it holds no instance state. Everything it needs comes in as
   * arguments: the windowed query, the DAO whose converters it calls, and an already open
   * connection.
   */
  companion object {
    /**
     * Reads every row the windowed query returns and maps each one to a DbBellenorOverview,
     * keeping the order in which the statement yields them. A query that matches no rows gives an
     * empty list.
     */
    private fun mapRows(_query: RoomRawQuery, dao: BellenorDao_Impl, _connection: SQLiteConnection): List<DbBellenorOverview> {
    // Prepares the windowed SQL on the connection that convertRows received, so the whole read
    // runs on that borrowed connection.
    val _stmt: SQLiteStatement = _connection.prepare(_query.sql)
    // Applies the query's argument bindings to the statement. This must happen before the first
    // step, or the placeholders in the SQL would be stepped unbound.
    _query.getBindingFunction().invoke(_stmt)
    try {
      // Column positions are looked up by name once, before the loop, so the SELECT may list its
      // columns in any order. getColumnIndexOrThrow throws if a named column is absent, which
      // fails the whole page load rather than a single row.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBellenorType: Int = getColumnIndexOrThrow(_stmt, "bellenorType")
      val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfMeetPriorMinutes: Int = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
      val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
      val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
      val _columnIndexOfAnswerRequired: Int = getColumnIndexOrThrow(_stmt, "answerRequired")
      val _columnIndexOfDeclined: Int = getColumnIndexOrThrow(_stmt, "declined")
      val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
      val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
      val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
      val _columnIndexOfTasksResponseType: Int = getColumnIndexOrThrow(_stmt, "tasksResponseType")
      val _columnIndexOfAnswerAsHost: Int = getColumnIndexOrThrow(_stmt, "answerAsHost")
      val _columnIndexOfInviteTime: Int = getColumnIndexOrThrow(_stmt, "inviteTime")
      val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
      val _columnIndexOfMaxJoin: Int = getColumnIndexOrThrow(_stmt, "maxJoin")
      val _columnIndexOfMatchInfo: Int = getColumnIndexOrThrow(_stmt, "matchInfo")
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
      val _columnIndexOfEmbeddedGroup: Int = getColumnIndexOrThrow(_stmt, "embeddedGroup")
      val _columnIndexOfAvailabilityRequestId: Int = getColumnIndexOrThrow(_stmt,
          "availabilityRequestId")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesOrdinal: Int = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
      val _columnIndexOfPaymentTotal: Int = getColumnIndexOrThrow(_stmt, "paymentTotal")
      val _columnIndexOfPaymentCurrency: Int = getColumnIndexOrThrow(_stmt, "paymentCurrency")
      val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
      val _columnIndexOfRegistered: Int = getColumnIndexOrThrow(_stmt, "registered")
      val _columnIndexOfAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "acceptedCount")
      val _columnIndexOfUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
      val _columnIndexOfWaitingCount: Int = getColumnIndexOrThrow(_stmt, "waitingCount")
      val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
      val _columnIndexOfUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "unansweredCount")
      val _columnIndexOfHiddenAcceptedCount: Int = getColumnIndexOrThrow(_stmt,
          "hiddenAcceptedCount")
      val _columnIndexOfHiddenUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt,
          "hiddenUnconfirmedCount")
      val _columnIndexOfHiddenWaitingCount: Int = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
      val _columnIndexOfHiddenDeclinedCount: Int = getColumnIndexOrThrow(_stmt,
          "hiddenDeclinedCount")
      val _columnIndexOfHiddenUnansweredCount: Int = getColumnIndexOrThrow(_stmt,
          "hiddenUnansweredCount")
      val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
      val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
      val _result: MutableList<DbBellenorOverview> = mutableListOf()
      // step() moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: DbBellenorOverview
        val _tmpId: String
        // Columns read with getText or getLong and no isNull test are treated as always present.
        // Only the fields typed nullable below get an isNull check first.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpBellenorType: BellenorType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfBellenorType)
        // If the enum converter returns null, error() throws an IllegalStateException and the
        // whole page fails. The other enum columns further down are assigned without this guard.
        _tmpBellenorType = dao.__BellenorType_stringToEnum(_tmp) ?: error("Expected NON-NULL 'BellenorType', but it was NULL.")
        val _tmpHeading: String
        _tmpHeading = _stmt.getText(_columnIndexOfHeading)
        // Each nullable text column follows one pattern: isNull is tested first and null is kept,
        // otherwise the text is read.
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
        // meetPriorMinutes and startTimestamp are read as plain Long values with no null test.
        _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes)
        val _tmpStartTimestamp: Long
        _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
        // Optional numbers use the same isNull guard, so a NULL column becomes null instead of a
        // number.
        val _tmpEndTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
          _tmpEndTimestamp = null
        } else {
          _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
        }
        val _tmpAnswerRequired: Boolean
        val _tmp_1: Int
        // SQLite keeps booleans as integers. The value is narrowed to Int and any non-zero result
        // counts as true, so 1 and 2 both give true and only 0 gives false. Because narrowing
        // comes first, a stored 4294967296 narrows to 0 and reads as false. Every flag column
        // below uses this same rule.
        _tmp_1 = _stmt.getLong(_columnIndexOfAnswerRequired).toInt()
        _tmpAnswerRequired = _tmp_1 != 0
        val _tmpDeclined: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfDeclined).toInt()
        _tmpDeclined = _tmp_2 != 0
        val _tmpCancelled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfCancelled).toInt()
        _tmpCancelled = _tmp_3 != 0
        val _tmpExpired: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfExpired).toInt()
        _tmpExpired = _tmp_4 != 0
        val _tmpDeleted: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp_5 != 0
        val _tmpClientOutOfDate: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
        _tmpClientOutOfDate = _tmp_6 != 0
        val _tmpResponseType: BellenorResponseType
        val _tmp_7: String
        _tmp_7 = _stmt.getText(_columnIndexOfResponseType)
        // Unlike bellenorType, the two response-type enums are assigned straight from their
        // converters with no null check.
        _tmpResponseType = dao.__BellenorResponseType_stringToEnum(_tmp_7)
        val _tmpTasksResponseType: BellenorTaskResponseType
        val _tmp_8: String
        _tmp_8 = _stmt.getText(_columnIndexOfTasksResponseType)
        _tmpTasksResponseType = dao.__BellenorTaskResponseType_stringToEnum(_tmp_8)
        val _tmpAnswerAsHost: BellenorHostAnswerType?
        if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
          _tmpAnswerAsHost = null
        } else {
          // The host answer is converted only when the column holds a value. A NULL column yields
          // null without calling the converter at all.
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
          // toInt() keeps only the low 32 bits of the Long. A stored 4294967297 would therefore
          // read back as 1.
          _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
        }
        val _tmpMatchInfo: MatchInfo?
        val _tmp_10: String?
        if (_stmt.isNull(_columnIndexOfMatchInfo)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfMatchInfo)
        }
        // A null column is handed to the converter as null; an event without match info keeps null.
        _tmpMatchInfo = dao.__bellenorConverters.stringToMatchInfo(_tmp_10)
        val _tmpGroupId: String?
        if (_stmt.isNull(_columnIndexOfGroupId)) {
          _tmpGroupId = null
        } else {
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
        }
        val _tmpSubgroupIds: List<String>?
        val _tmp_11: String?
        if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfSubgroupIds)
        }
        // Subgroup ids are read as one text value and turned into a list by the common converter.
        // The nullable text is passed through exactly as read.
        _tmpSubgroupIds = dao.__commonConverters.fromStringToListString(_tmp_11)
        val _tmpEmbeddedGroup: EmbeddedGroup?
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfEmbeddedGroup)
        }
        // The embedded group is decoded from its text column by the DAO's bellenor converter, the
        // same way match info is.
        _tmpEmbeddedGroup = dao.__bellenorConverters.stringToEmbeddedGroup(_tmp_12)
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
          // seriesOrdinal is narrowed with toInt() just like maxJoin, so it has the same 32-bit
          // truncation.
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
        val _tmpMuted: Boolean
        val _tmp_13: Int
        // muted and registered follow the same non-zero rule as the earlier flags.
        _tmp_13 = _stmt.getLong(_columnIndexOfMuted).toInt()
        _tmpMuted = _tmp_13 != 0
        val _tmpRegistered: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfRegistered).toInt()
        _tmpRegistered = _tmp_14 != 0
        val _tmpAcceptedCount: Int
        // The count columns are non-null and narrowed to Int. A negative stored value such as -1
        // passes through unchanged.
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
        // updatedTimestamp may be NULL, while createdTimestamp below is read without a null test.
        val _tmpUpdatedTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) {
          _tmpUpdatedTimestamp = null
        } else {
          _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
        }
        val _tmpCreatedTimestamp: Long
        _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
        // The constructor is called positionally, so the argument order must match
        // DbBellenorOverview's parameter order. Swapping two values of the same type, such as two
        // counts or two timestamps, would still compile but fill the wrong fields.
        _item =
            DbBellenorOverview(_tmpId,_tmpBellenorType,_tmpHeading,_tmpDescription,_tmpImageUrl,_tmpMeetPriorMinutes,_tmpStartTimestamp,_tmpEndTimestamp,_tmpAnswerRequired,_tmpDeclined,_tmpCancelled,_tmpExpired,_tmpDeleted,_tmpClientOutOfDate,_tmpResponseType,_tmpTasksResponseType,_tmpAnswerAsHost,_tmpInviteTime,_tmpDeadline,_tmpMaxJoin,_tmpMatchInfo,_tmpGroupId,_tmpSubgroupIds,_tmpEmbeddedGroup,_tmpAvailabilityRequestId,_tmpSeriesId,_tmpSeriesOrdinal,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpMuted,_tmpRegistered,_tmpAcceptedCount,_tmpUnconfirmedCount,_tmpWaitingCount,_tmpDeclinedCount,_tmpUnansweredCount,_tmpHiddenAcceptedCount,_tmpHiddenUnconfirmedCount,_tmpHiddenWaitingCount,_tmpHiddenDeclinedCount,_tmpHiddenUnansweredCount,_tmpUpdatedTimestamp,_tmpCreatedTimestamp)
        _result.add(_item)
      }
      // The list is returned inside the try, so the finally block still closes the statement after
      // the list is built.
      return _result
    } finally {
      // Closing in finally releases the prepared statement on every path out of the try, including
      // when a missing column, a null enum or a converter throws partway through the rows.
      _stmt.close()
    }
  }
  }
}
