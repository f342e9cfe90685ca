/*
 * Loads one page of DbBellenorOverview rows for a Room paging source. The superclass receives the
 * query, database and table names at construction. convertRows is then handed a query already
 * limited to one page, and it runs queryRows on a read-only connection borrowed from the dao's
 * database. queryRows prepares and binds that query, resolves every column index by name once,
 * then steps through the result and builds one object per row. The dao supplies the database used
 * for the read, plus the enum parsers and converters for text-encoded columns.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbBellenorOverview


/**
 * Only query, db and tables are forwarded to the superclass; dao is kept because the row mapping
 * below needs its converters and enum parsers.
 */
public class PastPagingSource(
  query: RoomRawQuery,
  private val dao: BellenorDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : IoLimitOffsetPagingSource<DbBellenorOverview>(query, db, *tables) {
  /**
   * Runs the page read through performSuspending with read-only set and no transaction, so the
   * statement is prepared, stepped and closed on a single connection borrowed from dao.__db; the
   * mapped list becomes the page's items.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbBellenorOverview> =
      performSuspending(dao.__db, true, false) { _connection ->
        queryRows(limitOffsetQuery, _connection)
      }

  // Reads every row of the page query into a DbBellenorOverview, in column order.
  private fun queryRows(query: RoomRawQuery, _connection: SQLiteConnection): List<DbBellenorOverview> {
    // The prepared statement holds native resources and is released by the finally block below.
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    // Applies the query's own argument bindings to the placeholders before the first step; without
    // this, the placeholders would stay unbound, which SQLite treats as NULL.
    query.getBindingFunction().invoke(_stmt)
    try {
      // Indices are looked up by name once per page rather than once per row.
      // getColumnIndexOrThrow throws if the result lacks any of these columns, so the page SQL
      // must select every one of them; extra columns are simply ignored.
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
      val _columnIndexOfAvailabilityRequestId: Int = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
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
      val _columnIndexOfHiddenAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
      val _columnIndexOfHiddenUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
      val _columnIndexOfHiddenWaitingCount: Int = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
      val _columnIndexOfHiddenDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
      val _columnIndexOfHiddenUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
      val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
      val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
      // Starts empty, so a page with no matching rows yields an empty list rather than null.
      val _result: MutableList<DbBellenorOverview> = mutableListOf()
      // step returns true while a row is available and false after the last one, so rows are added
      // in the order the query produces them.
      while (_stmt.step()) {
        // Arguments follow the constructor's positional order, so any change to
        // DbBellenorOverview's parameters must be mirrored here. Nullable columns are tested with
        // isNull first because SQLite reads NULL as 0 through getLong; an absent endTimestamp
        // would otherwise become 0 instead of null. Flags are stored as integers and any nonzero
        // value is true, so 2 maps to true and 0 to false. Counts are read as Long and narrowed
        // with toInt. The three converters are passed null for NULL columns, while answerAsHost
        // skips its enum parser entirely when NULL.
        val _item_1: DbBellenorOverview = DbBellenorOverview(
            _stmt.getText(_columnIndexOfId),
            dao.__BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType)),
            _stmt.getText(_columnIndexOfHeading),
            if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
            if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl),
            _stmt.getLong(_columnIndexOfMeetPriorMinutes),
            _stmt.getLong(_columnIndexOfStartTimestamp),
            if (_stmt.isNull(_columnIndexOfEndTimestamp)) null else _stmt.getLong(_columnIndexOfEndTimestamp),
            _stmt.getLong(_columnIndexOfAnswerRequired).toInt() != 0,
            _stmt.getLong(_columnIndexOfDeclined).toInt() != 0,
            _stmt.getLong(_columnIndexOfCancelled).toInt() != 0,
            _stmt.getLong(_columnIndexOfExpired).toInt() != 0,
            _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
            _stmt.getLong(_columnIndexOfClientOutOfDate).toInt() != 0,
            dao.__BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType)),
            dao.__BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType)),
            if (_stmt.isNull(_columnIndexOfAnswerAsHost)) null else dao.__BellenorHostAnswerType_stringToEnum(
                _stmt.getText(_columnIndexOfAnswerAsHost)),
            if (_stmt.isNull(_columnIndexOfInviteTime)) null else _stmt.getLong(_columnIndexOfInviteTime),
            if (_stmt.isNull(_columnIndexOfDeadline)) null else _stmt.getLong(_columnIndexOfDeadline),
            if (_stmt.isNull(_columnIndexOfMaxJoin)) null else _stmt.getLong(_columnIndexOfMaxJoin).toInt(),
            dao.__bellenorConverters.stringToMatchInfo(if (_stmt.isNull(_columnIndexOfMatchInfo))
                null else _stmt.getText(_columnIndexOfMatchInfo)),
            if (_stmt.isNull(_columnIndexOfGroupId)) null else _stmt.getText(_columnIndexOfGroupId),
            dao.__commonConverters.fromStringToListString(if (_stmt.isNull(_columnIndexOfSubgroupIds))
                null else _stmt.getText(_columnIndexOfSubgroupIds)),
            dao.__bellenorConverters.stringToEmbeddedGroup(if (_stmt.isNull(_columnIndexOfEmbeddedGroup))
                null else _stmt.getText(_columnIndexOfEmbeddedGroup)),
            if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) null else _stmt.getText(_columnIndexOfAvailabilityRequestId),
            if (_stmt.isNull(_columnIndexOfSeriesId)) null else _stmt.getText(_columnIndexOfSeriesId),
            if (_stmt.isNull(_columnIndexOfSeriesOrdinal)) null else _stmt.getLong(_columnIndexOfSeriesOrdinal).toInt(),
            if (_stmt.isNull(_columnIndexOfPaymentTotal)) null else _stmt.getLong(_columnIndexOfPaymentTotal),
            if (_stmt.isNull(_columnIndexOfPaymentCurrency)) null else _stmt.getText(_columnIndexOfPaymentCurrency),
            _stmt.getLong(_columnIndexOfMuted).toInt() != 0,
            _stmt.getLong(_columnIndexOfRegistered).toInt() != 0,
            _stmt.getLong(_columnIndexOfAcceptedCount).toInt(),
            _stmt.getLong(_columnIndexOfUnconfirmedCount).toInt(),
            _stmt.getLong(_columnIndexOfWaitingCount).toInt(),
            _stmt.getLong(_columnIndexOfDeclinedCount).toInt(),
            _stmt.getLong(_columnIndexOfUnansweredCount).toInt(),
            _stmt.getLong(_columnIndexOfHiddenAcceptedCount).toInt(),
            _stmt.getLong(_columnIndexOfHiddenUnconfirmedCount).toInt(),
            _stmt.getLong(_columnIndexOfHiddenWaitingCount).toInt(),
            _stmt.getLong(_columnIndexOfHiddenDeclinedCount).toInt(),
            _stmt.getLong(_columnIndexOfHiddenUnansweredCount).toInt(),
            if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) null else _stmt.getLong(_columnIndexOfUpdatedTimestamp),
            _stmt.getLong(_columnIndexOfCreatedTimestamp),
          )
        _result.add(_item_1)
      }
      // Returned inside try, so the finally block still closes the statement before the list
      // reaches convertRows.
      return _result
    }
    finally {
      // Runs on normal return and on any exception thrown while reading columns or converting
      // values, so a failing row does not leave the statement open.
      _stmt.close()
    }
  }
}
