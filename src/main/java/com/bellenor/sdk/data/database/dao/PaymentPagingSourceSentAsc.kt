/*
 * Feeds the Paging library with pages of DbPaymentPostOverview by extending Room's
 * LimitOffsetPagingSource, which slices the source query into pages and calls convertRows once per
 * page. convertRows asks performSuspending for a read-only connection on __postDao_Impl.__db, then
 * lets readRows in the companion do the row mapping. readRows prepares and binds the SQL, finds
 * all thirty-two columns by name once, then builds one object per row. The converters for post
 * type, response type, subgroup ids and reactions all come from the shared __postDao_Impl.
 * Ordering is decided entirely by the SQL passed in, not by any code here.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType


/**
 * Passes the query and the tables it touches to LimitOffsetPagingSource, which uses that table
 * list to invalidate pages after those tables change. The __postDao_Impl reference supplies both
 * the database and the converters when pages load.
 */
@Suppress("WRONG_INVOCATION_KIND")
class PaymentPagingSourceSentAsc(
    sourceQuery: RoomRawQuery,
    private val __postDao_Impl: PostDao_Impl,
    __db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<DbPaymentPostOverview>(sourceQuery, __db, *tables) {

    /**
     * Kept in the companion and free of instance state: the connection and __postDao_Impl arrive
     * as arguments, so readRows relies only on what it is given.
     */
    companion object {
        // Maps every row of the paged query to a DbPaymentPostOverview.
        fun readRows(
            sourceQuery: RoomRawQuery,
            __postDao_Impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbPaymentPostOverview> {
            // The statement is compiled on the connection lent by performSuspending and belongs to
            // this call alone, so it is closed before readRows returns.
            val _stmt: SQLiteStatement = _connection.prepare(sourceQuery.sql)
            // Values must be bound between prepare and the first step(), or the placeholders in
            // the SQL would have no values when the query runs.
            sourceQuery.getBindingFunction().invoke(_stmt)
            val _result: MutableList<DbPaymentPostOverview> = mutableListOf()
            // Starting the try right after prepare ensures the statement is closed even when a
            // column lookup or a converter throws.
            try {
                // Looking each column up by name makes the mapping independent of SELECT order. A
                // name absent from the result makes getColumnIndexOrThrow throw, which fails the
                // page load.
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
                // The loop reads one row per step() and stops when step() returns false. A page
                // with no rows therefore returns an empty list.
                while (_stmt.step()) {
                    val _item: DbPaymentPostOverview
                    // Neither id nor type is null-checked, so the mapping relies on both always
                    // having a value.
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    // __PostType_stringToEnum on __postDao_Impl turns the stored text into a
                    // PostType.
                    val _tmpType: PostType = __postDao_Impl.__PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    // Optional columns are tested with isNull before being read, so a SQL NULL
                    // maps to a Kotlin null rather than being fetched as a value.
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
                    val _tmpSubgroupIds: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        _tmpSubgroupIds = null
                    } else {
                        _tmpSubgroupIds = _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    // fromStringToListString is called with the raw text, null included, and
                    // decides the resulting List<String>? for both cases.
                    val _tmpSubgroupIds_1: List<String>? = __postDao_Impl.__commonConverters.fromStringToListString(_tmpSubgroupIds)
                    val _tmpEpochMillis: Long = _stmt.getLong(_columnIndexOfEpochMillis)
                    // A flag is true for any nonzero integer, so 1 or 7 gives true and 0 gives
                    // false. The flags read below use the same conversion.
                    val _tmp: Int = _stmt.getLong(_columnIndexOfMuted).toInt()
                    val _tmpMuted: Boolean = _tmp != 0
                    val _tmp_1: Int = _stmt.getLong(_columnIndexOfUnread).toInt()
                    val _tmpUnread: Boolean = _tmp_1 != 0
                    val _tmp_2: Int = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
                    val _tmpClientOutOfDate: Boolean = _tmp_2 != 0
                    val _tmp_3: Int = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
                    val _tmpCommentsDisabled: Boolean = _tmp_3 != 0
                    val _tmpReactions: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmpReactions = null
                    } else {
                        _tmpReactions = _stmt.getText(_columnIndexOfReactions)
                    }
                    // stringToReactions receives the text or null and produces the nested map of
                    // Long counts.
                    val _tmpReactions_1: Map<String, Map<String, Long>>? = __postDao_Impl.__reactionConverters.stringToReactions(_tmpReactions)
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
                    // total is read before dueBy, but the constructor call below takes dueBy
                    // first.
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
                    // productsCount is read without an isNull check, so it must never be NULL.
                    // getLong's result is narrowed with toInt.
                    val _tmpProductsCount: Int = _stmt.getLong(_columnIndexOfProductsCount).toInt()
                    val _tmp_4: Int = _stmt.getLong(_columnIndexOfExpired).toInt()
                    val _tmpExpired: Boolean = _tmp_4 != 0
                    val _tmp_5: Int = _stmt.getLong(_columnIndexOfMandatory).toInt()
                    val _tmpMandatory: Boolean = _tmp_5 != 0
                    val _tmp_6: Int = _stmt.getLong(_columnIndexOfUnanswered).toInt()
                    val _tmpUnanswered: Boolean = _tmp_6 != 0
                    // Only a present responseType goes through __PaymentResponseType_stringToEnum.
                    // A NULL column leaves the field null without calling it.
                    val _tmpResponseType: PaymentResponseType?
                    if (_stmt.isNull(_columnIndexOfResponseType)) {
                        _tmpResponseType = null
                    } else {
                        val _tmp_7: String = _stmt.getText(_columnIndexOfResponseType)
                        _tmpResponseType = __postDao_Impl.__PaymentResponseType_stringToEnum(_tmp_7)
                    }
                    // Every count, amount and formatted amount for the paid, unpaid and declined
                    // groups is checked separately, so any mix of present and missing values in a
                    // row is kept as-is.
                    val _tmpPaidCount: Int?
                    if (_stmt.isNull(_columnIndexOfPaidCount)) {
                        _tmpPaidCount = null
                    } else {
                        _tmpPaidCount = _stmt.getLong(_columnIndexOfPaidCount).toInt()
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
                        _tmpUnpaidCount = _stmt.getLong(_columnIndexOfUnpaidCount).toInt()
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
                        _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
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
                    // The constructor takes its arguments by position, so this order must follow
                    // DbPaymentPostOverview's parameter order, including _tmpDueBy ahead of
                    // _tmpTotal.
                    _item = DbPaymentPostOverview(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds_1,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions_1,_tmpTitle,_tmpDescription,_tmpClubName,_tmpClubLogo,_tmpDueBy,_tmpTotal,_tmpCurrency,_tmpProductsCount,_tmpExpired,_tmpMandatory,_tmpUnanswered,_tmpResponseType,_tmpPaidCount,_tmpPaidAmount,_tmpPaidAmountFormatted,_tmpUnpaidCount,_tmpUnpaidAmount,_tmpUnpaidAmountFormatted,_tmpDeclinedCount,_tmpDeclinedAmount,_tmpDeclinedAmountFormatted)
                    _result.add(_item)
                }
            } finally {
                // The finally block frees the statement whether the loop ends normally or by an
                // exception. The result is returned only after the statement is closed.
                _stmt.close()
            }
            return _result
        }
    }


    /**
     * LimitOffsetPagingSource calls this for every page. performSuspending supplies a read-only
     * connection (true) with no transaction (false) and suspends until readRows has mapped every
     * row of the page.
     */
    override suspend fun convertRows(sourceQuery: RoomRawQuery, itemCount: Int): List<DbPaymentPostOverview> =
        performSuspending(__postDao_Impl.__db, true, false) { _connection ->
            readRows(sourceQuery, __postDao_Impl, _connection)
        }
}
