/*
 * Reads one page of payment post rows from SQLite and builds one DbPaymentPostOverview per row.
 * The constructor passes the query, database and table names to IoLimitOffsetPagingSource, and
 * keeps the PostDao_Impl, which supplies the database handle, the converters and the enum mappers.
 * convertRows prepares the page's query, binds its arguments and looks up every column index once.
 * It then steps through the rows, turning SQL NULLs into nulls, integer flags into Booleans and
 * stored text into lists, maps and enums. The statement is closed in a finally block whether the
 * mapping succeeds or throws.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType

/**
 * Only impl is kept as a field, because convertRows needs its database and converters on every
 * page; the other arguments go to the base class, with tables spread as varargs.
 */
class UnengagedPaymentPagingSource(
  query: RoomRawQuery,
  private val impl: PostDao_Impl,
  database: RoomDatabase,
  tables: Array<String>,
) : IoLimitOffsetPagingSource<DbPaymentPostOverview>(query, database, *tables) {
  /**
   * performSuspending runs the read with isReadOnly true and inTransaction false; the page's
   * bounds come only through limitOffsetQuery's SQL and bindings.
   */
  override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbPaymentPostOverview> =
      performSuspending(impl.__db, true, false) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Binding has to happen after prepare and before the first step; it fills the statement's
    // placeholders from the query's arguments.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    // All reads of the statement sit inside try, so close still runs if an index lookup, a step or
    // a converter throws.
    try {
      // Indexes are looked up by name once per page, not once per row; getColumnIndexOrThrow
      // throws if the result has no column of that exact name, so the SQL aliases and these
      // strings must change together.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
      val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
      val _cursorIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
      val _cursorIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
      val _cursorIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
      val _cursorIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
      val _cursorIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
      val _cursorIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
      val _cursorIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
      val _cursorIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
      val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
      val _cursorIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
      val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
      val _cursorIndexOfProductsCount: Int = getColumnIndexOrThrow(_stmt, "productsCount")
      val _cursorIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
      val _cursorIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
      val _cursorIndexOfUnanswered: Int = getColumnIndexOrThrow(_stmt, "unanswered")
      val _cursorIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
      val _cursorIndexOfPaidCount: Int = getColumnIndexOrThrow(_stmt, "paidCount")
      val _cursorIndexOfPaidAmount: Int = getColumnIndexOrThrow(_stmt, "paidAmount")
      val _cursorIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "paidAmountFormatted")
      val _cursorIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
      val _cursorIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
      val _cursorIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "unpaidAmountFormatted")
      val _cursorIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
      val _cursorIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
      val _cursorIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "declinedAmountFormatted")
      // A page with no matching rows returns this list empty, not null.
      val _result: MutableList<DbPaymentPostOverview> = mutableListOf()
      // step returns true while a row is ready and false after the last row, which ends the loop.
      while (_stmt.step()) {
        val _item: DbPaymentPostOverview
        val _tmpId: String
        // id, type, epochMillis, the flags and productsCount are read with no NULL check, so the
        // query is expected to supply values for them.
        _tmpId = _stmt.getText(_cursorIndexOfId)
        val _tmpType: PostType
        // The stored text becomes a PostType through PostDao_Impl's mapper, not through a parse
        // done here.
        _tmpType = impl.__PostType_stringToEnum(_stmt.getText(_cursorIndexOfType))
        // Each nullable column is checked with isNull before it is read, so a SQL NULL becomes a
        // Kotlin null rather than being read as text or a number.
        val _tmpOwnerId: String?
        if (_stmt.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null
        } else {
          _tmpOwnerId = _stmt.getText(_cursorIndexOfOwnerId)
        }
        val _tmpGroupId: String?
        if (_stmt.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null
        } else {
          _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId)
        }
        val _tmp: String?
        if (_stmt.isNull(_cursorIndexOfSubgroupIds)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_cursorIndexOfSubgroupIds)
        }
        val _tmpSubgroupIds: List<String>?
        // A NULL column passes null into the converter, which keeps it null.
        _tmpSubgroupIds = impl.__commonConverters.fromStringToListString(_tmp)
        val _tmpEpochMillis: Long
        _tmpEpochMillis = _stmt.getLong(_cursorIndexOfEpochMillis)
        val _tmpMuted: Boolean
        val _tmp_1: Int
        // Booleans are stored as integers, so 1 reads as true, 0 as false and any other non-zero
        // value as true; toInt keeps only the low 32 bits, so a stored 4294967296 would read as
        // false.
        _tmp_1 = _stmt.getLong(_cursorIndexOfMuted).toInt()
        _tmpMuted = _tmp_1 != 0
        val _tmpUnread: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfUnread).toInt()
        _tmpUnread = _tmp_2 != 0
        val _tmpClientOutOfDate: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfClientOutOfDate).toInt()
        _tmpClientOutOfDate = _tmp_3 != 0
        val _tmpCommentsDisabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfCommentsDisabled).toInt()
        _tmpCommentsDisabled = _tmp_4 != 0
        val _tmp_5: String?
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfReactions)
        }
        val _tmpReactions: Map<String, Map<String, Long>>?
        _tmpReactions = impl.__reactionConverters.stringToReactions(_tmp_5)
        val _tmpTitle: String?
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpClubName: String?
        if (_stmt.isNull(_cursorIndexOfClubName)) {
          _tmpClubName = null
        } else {
          _tmpClubName = _stmt.getText(_cursorIndexOfClubName)
        }
        val _tmpClubLogo: String?
        if (_stmt.isNull(_cursorIndexOfClubLogo)) {
          _tmpClubLogo = null
        } else {
          _tmpClubLogo = _stmt.getText(_cursorIndexOfClubLogo)
        }
        val _tmpTotal: Long?
        if (_stmt.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null
        } else {
          // total and dueBy are both nullable Longs, and dueBy is read as a number rather than as
          // text.
          _tmpTotal = _stmt.getLong(_cursorIndexOfTotal)
        }
        val _tmpDueBy: Long?
        if (_stmt.isNull(_cursorIndexOfDueBy)) {
          _tmpDueBy = null
        } else {
          _tmpDueBy = _stmt.getLong(_cursorIndexOfDueBy)
        }
        val _tmpCurrency: String?
        if (_stmt.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null
        } else {
          _tmpCurrency = _stmt.getText(_cursorIndexOfCurrency)
        }
        val _tmpProductsCount: Int
        // productsCount is read as a Long and narrowed to Int.
        _tmpProductsCount = _stmt.getLong(_cursorIndexOfProductsCount).toInt()
        val _tmpExpired: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_cursorIndexOfExpired).toInt()
        _tmpExpired = _tmp_6 != 0
        val _tmpMandatory: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_cursorIndexOfMandatory).toInt()
        _tmpMandatory = _tmp_7 != 0
        val _tmpUnanswered: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_cursorIndexOfUnanswered).toInt()
        _tmpUnanswered = _tmp_8 != 0
        val _tmpResponseType: PaymentResponseType?
        if (_stmt.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType = null
        } else {
          // The enum mapper runs only for non-null text, so a NULL responseType never reaches it.
          _tmpResponseType = impl.__PaymentResponseType_stringToEnum(_stmt.getText(_cursorIndexOfResponseType))
        }
        // The paid, unpaid and declined groups each hold a count, a raw amount and a formatted
        // string; all are nullable and read separately, so one group can be present while another
        // is null.
        val _tmpPaidCount: Int?
        if (_stmt.isNull(_cursorIndexOfPaidCount)) {
          _tmpPaidCount = null
        } else {
          _tmpPaidCount = _stmt.getLong(_cursorIndexOfPaidCount).toInt()
        }
        val _tmpPaidAmount: Long?
        if (_stmt.isNull(_cursorIndexOfPaidAmount)) {
          _tmpPaidAmount = null
        } else {
          _tmpPaidAmount = _stmt.getLong(_cursorIndexOfPaidAmount)
        }
        val _tmpPaidAmountFormatted: String?
        if (_stmt.isNull(_cursorIndexOfPaidAmountFormatted)) {
          _tmpPaidAmountFormatted = null
        } else {
          _tmpPaidAmountFormatted = _stmt.getText(_cursorIndexOfPaidAmountFormatted)
        }
        val _tmpUnpaidCount: Int?
        if (_stmt.isNull(_cursorIndexOfUnpaidCount)) {
          _tmpUnpaidCount = null
        } else {
          _tmpUnpaidCount = _stmt.getLong(_cursorIndexOfUnpaidCount).toInt()
        }
        val _tmpUnpaidAmount: Long?
        if (_stmt.isNull(_cursorIndexOfUnpaidAmount)) {
          _tmpUnpaidAmount = null
        } else {
          _tmpUnpaidAmount = _stmt.getLong(_cursorIndexOfUnpaidAmount)
        }
        val _tmpUnpaidAmountFormatted: String?
        if (_stmt.isNull(_cursorIndexOfUnpaidAmountFormatted)) {
          _tmpUnpaidAmountFormatted = null
        } else {
          _tmpUnpaidAmountFormatted = _stmt.getText(_cursorIndexOfUnpaidAmountFormatted)
        }
        val _tmpDeclinedCount: Int?
        if (_stmt.isNull(_cursorIndexOfDeclinedCount)) {
          _tmpDeclinedCount = null
        } else {
          _tmpDeclinedCount = _stmt.getLong(_cursorIndexOfDeclinedCount).toInt()
        }
        val _tmpDeclinedAmount: Long?
        if (_stmt.isNull(_cursorIndexOfDeclinedAmount)) {
          _tmpDeclinedAmount = null
        } else {
          _tmpDeclinedAmount = _stmt.getLong(_cursorIndexOfDeclinedAmount)
        }
        val _tmpDeclinedAmountFormatted: String?
        if (_stmt.isNull(_cursorIndexOfDeclinedAmountFormatted)) {
          _tmpDeclinedAmountFormatted = null
        } else {
          _tmpDeclinedAmountFormatted = _stmt.getText(_cursorIndexOfDeclinedAmountFormatted)
        }
        // The arguments are positional. dueBy is passed ahead of total, although total's column is
        // read first, so the order must follow DbPaymentPostOverview's parameter list, and a new
        // field needs the same slot in both places.
        _item =
          DbPaymentPostOverview(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,_tmpTitle,_tmpDescription,_tmpClubName,_tmpClubLogo,_tmpDueBy,_tmpTotal,_tmpCurrency,_tmpProductsCount,_tmpExpired,_tmpMandatory,_tmpUnanswered,_tmpResponseType,_tmpPaidCount,_tmpPaidAmount,_tmpPaidAmountFormatted,_tmpUnpaidCount,_tmpUnpaidAmount,_tmpUnpaidAmountFormatted,_tmpDeclinedCount,_tmpDeclinedAmount,_tmpDeclinedAmountFormatted)
        _result.add(_item)
      }
      // This list is the value of the try block, and so the value that performSuspending returns.
      _result
    } finally {
      // Closing in finally releases the prepared statement even when a lookup, a converter or a
      // mapper throws.
      _stmt.close()
    }
  }
}
