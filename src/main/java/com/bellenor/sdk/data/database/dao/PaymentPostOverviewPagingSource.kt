/*
 * Serves pages of DbPaymentPostOverview rows from Room. LimitOffsetPagingSource windows the given
 * raw query with a limit and offset, then calls convertRows for each page, which runs readRows on
 * a connection of the DAO's database. readRows prepares the windowed SQL, binds its arguments,
 * resolves 32 result columns by name and maps every row into one DbPaymentPostOverview. It borrows
 * PostDao_Impl's enum mappers and type converters for columns that are not plain text, integers or
 * flags. The vararg tables go to the base class, which watches them so that a write to any of them
 * invalidates the source and paging reloads.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType


/**
 * query must select every column that readRows looks up, under exactly those names, or the first
 * page load throws. postDao supplies the database read from and every converter used on the rows.
 */
internal class PaymentPostOverviewPagingSource(
  query: RoomRawQuery,
  private val postDao: PostDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<DbPaymentPostOverview>(query, db, *tables) {
  /**
   * The base class calls this with the query already limited to one page, and the returned list
   * becomes that page's data.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbPaymentPostOverview> {
    val db = postDao.__db
    // The flags ask for a read-only connection outside a transaction. The lambda gets that
    // connection, and its return value is what convertRows returns.
    return performSuspending(db, true, false) { _connection ->
      val _result = readRows(limitOffsetQuery, postDao, _connection)
      _result
    }
  }

  private companion object {
    /**
     * Prepares, binds and drains one statement, giving one DbPaymentPostOverview per result row in
     * the query's order. An empty result gives an empty list.
     */
    fun readRows(
      query: RoomRawQuery,
      postDao: PostDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbPaymentPostOverview> {
      val _stmt: SQLiteStatement = _connection.prepare(query.sql)
      // Arguments must be bound before the first step(), so binding comes straight after prepare
      // and ahead of any read.
      query.getBindingFunction().invoke(_stmt)
      try {
        // Indexes are resolved once per page, not once per row. Any absent name throws before a
        // row is read, so a mismatch between the SQL and this mapper fails at once.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
        val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
        val _columnIndexOfClubLogo: Int = getColumnIndexOrThrow(_stmt, "clubLogo")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfProductsCount: Int = getColumnIndexOrThrow(_stmt, "productsCount")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
        val _columnIndexOfUnanswered: Int = getColumnIndexOrThrow(_stmt, "unanswered")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _columnIndexOfPaidCount: Int = getColumnIndexOrThrow(_stmt, "paidCount")
        val _columnIndexOfPaidAmount: Int = getColumnIndexOrThrow(_stmt, "paidAmount")
        val _columnIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "paidAmountFormatted")
        val _columnIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
        val _columnIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
        val _columnIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "unpaidAmountFormatted")
        val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
        val _columnIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
        val _columnIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt, "declinedAmountFormatted")
        val _result: MutableList<DbPaymentPostOverview> = mutableListOf()
        // step() is true while a row is available and false once the result is used up, so each
        // pass maps exactly one row.
        while (_stmt.step()) {
          val _item: DbPaymentPostOverview
          val _tmpId: String
          // id and type are read with no NULL check, so this mapping relies on the query never
          // giving NULL in either column.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: PostType
          // The DAO's mapper turns the stored text into a PostType; no check of its own happens
          // here.
          _tmpType = postDao.__PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
          // Nullable columns are tested with isNull first, so SQL NULL becomes Kotlin null instead
          // of whatever getText or getLong return for it.
          val _tmpOwnerId: String?
          if (_stmt.isNull(_columnIndexOfOwnerId)) {
            _tmpOwnerId = null
          } else {
            _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          }
          val _tmpGroupId: String?
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          }
          val _tmpSubgroupIds: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          // The raw text, or null, goes to the shared list converter, which decides how an absent
          // or empty subgroup list decodes.
          _tmpSubgroupIds = postDao.__commonConverters.fromStringToListString(_tmp)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpMuted: Boolean
          val _tmp_1: Int
          // Flags are stored as integers: 0 gives false and any other value gives true, so 1 and 2
          // both map to true.
          _tmp_1 = (_stmt.getLong(_columnIndexOfMuted)).toInt()
          _tmpMuted = _tmp_1 != 0
          val _tmpUnread: Boolean
          val _tmp_2: Int
          _tmp_2 = (_stmt.getLong(_columnIndexOfUnread)).toInt()
          _tmpUnread = _tmp_2 != 0
          val _tmpClientOutOfDate: Boolean
          val _tmp_3: Int
          _tmp_3 = (_stmt.getLong(_columnIndexOfClientOutOfDate)).toInt()
          _tmpClientOutOfDate = _tmp_3 != 0
          val _tmpCommentsDisabled: Boolean
          val _tmp_4: Int
          _tmp_4 = (_stmt.getLong(_columnIndexOfCommentsDisabled)).toInt()
          _tmpCommentsDisabled = _tmp_4 != 0
          val _tmpReactions: Map<String, Map<String, Long>>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfReactions)
          }
          // The reactions column holds a serialized Map<String, Map<String, Long>>, and decoding
          // it, null included, is left to the reaction converter.
          _tmpReactions = postDao.__reactionConverters.stringToReactions(_tmp_5)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpClubName: String?
          if (_stmt.isNull(_columnIndexOfClubName)) {
            _tmpClubName = null
          } else {
            _tmpClubName = _stmt.getText(_columnIndexOfClubName)
          }
          val _tmpClubLogo: String?
          if (_stmt.isNull(_columnIndexOfClubLogo)) {
            _tmpClubLogo = null
          } else {
            _tmpClubLogo = _stmt.getText(_columnIndexOfClubLogo)
          }
          // total and dueBy keep NULL as null, never 0, so a caller can tell a missing value from
          // a zero.
          val _tmpTotal: Long?
          if (_stmt.isNull(_columnIndexOfTotal)) {
            _tmpTotal = null
          } else {
            _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
          }
          val _tmpDueBy: Long?
          if (_stmt.isNull(_columnIndexOfDueBy)) {
            _tmpDueBy = null
          } else {
            _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmpProductsCount: Int
          // productsCount is read with no NULL check and narrowed from Long to Int.
          _tmpProductsCount = (_stmt.getLong(_columnIndexOfProductsCount)).toInt()
          val _tmpExpired: Boolean
          val _tmp_6: Int
          _tmp_6 = (_stmt.getLong(_columnIndexOfExpired)).toInt()
          _tmpExpired = _tmp_6 != 0
          val _tmpMandatory: Boolean
          val _tmp_7: Int
          _tmp_7 = (_stmt.getLong(_columnIndexOfMandatory)).toInt()
          _tmpMandatory = _tmp_7 != 0
          val _tmpUnanswered: Boolean
          val _tmp_8: Int
          _tmp_8 = (_stmt.getLong(_columnIndexOfUnanswered)).toInt()
          _tmpUnanswered = _tmp_8 != 0
          // The enum mapper only ever sees non-null text, so a row with no response gives a null
          // PaymentResponseType.
          val _tmpResponseType: PaymentResponseType?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmpResponseType = null
          } else {
            _tmpResponseType = postDao.__PaymentResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          }
          // The paid, unpaid and declined groups each carry a count, a raw amount and a formatted
          // string. Each is nullable on its own, and the formatted text is taken as stored, not
          // built from the amount here.
          val _tmpPaidCount: Int?
          if (_stmt.isNull(_columnIndexOfPaidCount)) {
            _tmpPaidCount = null
          } else {
            _tmpPaidCount = (_stmt.getLong(_columnIndexOfPaidCount)).toInt()
          }
          val _tmpPaidAmount: Long?
          if (_stmt.isNull(_columnIndexOfPaidAmount)) {
            _tmpPaidAmount = null
          } else {
            _tmpPaidAmount = _stmt.getLong(_columnIndexOfPaidAmount)
          }
          val _tmpPaidAmountFormatted: String?
          if (_stmt.isNull(_columnIndexOfPaidAmountFormatted)) {
            _tmpPaidAmountFormatted = null
          } else {
            _tmpPaidAmountFormatted = _stmt.getText(_columnIndexOfPaidAmountFormatted)
          }
          val _tmpUnpaidCount: Int?
          if (_stmt.isNull(_columnIndexOfUnpaidCount)) {
            _tmpUnpaidCount = null
          } else {
            _tmpUnpaidCount = (_stmt.getLong(_columnIndexOfUnpaidCount)).toInt()
          }
          val _tmpUnpaidAmount: Long?
          if (_stmt.isNull(_columnIndexOfUnpaidAmount)) {
            _tmpUnpaidAmount = null
          } else {
            _tmpUnpaidAmount = _stmt.getLong(_columnIndexOfUnpaidAmount)
          }
          val _tmpUnpaidAmountFormatted: String?
          if (_stmt.isNull(_columnIndexOfUnpaidAmountFormatted)) {
            _tmpUnpaidAmountFormatted = null
          } else {
            _tmpUnpaidAmountFormatted = _stmt.getText(_columnIndexOfUnpaidAmountFormatted)
          }
          val _tmpDeclinedCount: Int?
          if (_stmt.isNull(_columnIndexOfDeclinedCount)) {
            _tmpDeclinedCount = null
          } else {
            _tmpDeclinedCount = (_stmt.getLong(_columnIndexOfDeclinedCount)).toInt()
          }
          val _tmpDeclinedAmount: Long?
          if (_stmt.isNull(_columnIndexOfDeclinedAmount)) {
            _tmpDeclinedAmount = null
          } else {
            _tmpDeclinedAmount = _stmt.getLong(_columnIndexOfDeclinedAmount)
          }
          val _tmpDeclinedAmountFormatted: String?
          if (_stmt.isNull(_columnIndexOfDeclinedAmountFormatted)) {
            _tmpDeclinedAmountFormatted = null
          } else {
            _tmpDeclinedAmountFormatted = _stmt.getText(_columnIndexOfDeclinedAmountFormatted)
          }
          // Arguments are positional and must line up with DbPaymentPostOverview's constructor,
          // not with the order the columns were read (dueBy comes before total here). Reordering
          // either side means keeping the two aligned.
          _item =
              DbPaymentPostOverview(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,_tmpTitle,_tmpDescription,_tmpClubName,_tmpClubLogo,_tmpDueBy,_tmpTotal,_tmpCurrency,_tmpProductsCount,_tmpExpired,_tmpMandatory,_tmpUnanswered,_tmpResponseType,_tmpPaidCount,_tmpPaidAmount,_tmpPaidAmountFormatted,_tmpUnpaidCount,_tmpUnpaidAmount,_tmpUnpaidAmountFormatted,_tmpDeclinedCount,_tmpDeclinedAmount,_tmpDeclinedAmountFormatted)
          _result.add(_item)
        }
        // The whole page is built in memory before it is returned, and the finally block still
        // runs after this return.
        return _result
      } finally {
        // Closes the statement on every exit path, including a missing column or a throwing
        // converter, so the prepared statement never outlives this call.
        _stmt.close()
      }
    }

    /**
     * Delegates to Room's lookup, which throws when the statement's result has no column of that
     * name.
     */
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(stmt, name)
  }
}
