/*
 * Supplies pages of DbPaymentPostOverview rows to the Paging library through Room's
 * LimitOffsetPagingSource, which runs the source query one page at a time and hands each page's
 * query to convertRows. convertRows borrows a read-only connection from __postDao_Impl.__db
 * through performSuspending and passes it to the companion's readRows. readRows prepares and binds
 * the query, resolves all thirty-two column indexes once, then turns each row into an object. Post
 * type, response type, subgroup ids and reactions are decoded by converters reached through
 * __postDao_Impl, so every page depends on that shared object. Nothing here sorts, so row order is
 * whatever the SQL in the query produces.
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
 * Hands the RoomRawQuery and its table names to LimitOffsetPagingSource, which watches those
 * tables and invalidates the source when they change. __postDao_Impl is kept so each page load can
 * reach the database and the type converters.
 */
@Suppress("WRONG_INVOCATION_KIND")
class PaymentPagingSourceDueDesc(
    sourceQuery: RoomRawQuery,
    private val __postDao_Impl: PostDao_Impl,
    __db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<DbPaymentPostOverview>(sourceQuery, __db, *tables) {

    /**
     * readRows lives in the companion so it depends only on its arguments. The caller supplies the
     * connection, and __postDao_Impl is passed in explicitly instead of being read from an
     * instance field.
     */
    companion object {
        // Maps every row of the paged query to a DbPaymentPostOverview.
        fun readRows(
            sourceQuery: RoomRawQuery,
            __postDao_Impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbPaymentPostOverview> {
            // prepare compiles the query's SQL on the connection that performSuspending lent to
            // this call. The statement is owned here and closed in the finally block below.
            val _stmt: SQLiteStatement = _connection.prepare(sourceQuery.sql)
            // Binding has to happen after prepare and before the first step(), so that every
            // placeholder in sourceQuery.sql already holds its value when the query runs.
            sourceQuery.getBindingFunction().invoke(_stmt)
            val _result: MutableList<DbPaymentPostOverview> = mutableListOf()
            // The try block opens right after preparing, so the finally block closes the statement
            // whether mapping completes or throws, for example on a missing column or a failing
            // converter.
            try {
                // Indexes are looked up by name once, before the loop, so the column order in the
                // SELECT does not matter. Every one of these names must appear in the result, or
                // getColumnIndexOrThrow throws and the whole page fails.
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
                // Each step() moves to the next row and returns false after the last one, so a
                // page with no rows yields an empty list.
                while (_stmt.step()) {
                    val _item: DbPaymentPostOverview
                    // id and type are read without an isNull check, so this mapping assumes
                    // neither column is ever NULL.
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    // The stored text becomes a PostType through __PostType_stringToEnum on
                    // __postDao_Impl.
                    val _tmpType: PostType = __postDao_Impl.__PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    // Each nullable column uses the same pattern: isNull is tested first, so a SQL
                    // NULL becomes a Kotlin null instead of being read as text or a number.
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
                    // The raw subgroupIds text is handed to fromStringToListString even when it is
                    // null, so that converter decides the List<String>? result in both cases.
                    val _tmpSubgroupIds_1: List<String>? = __postDao_Impl.__commonConverters.fromStringToListString(_tmpSubgroupIds)
                    val _tmpEpochMillis: Long = _stmt.getLong(_columnIndexOfEpochMillis)
                    // Flags are stored as integers, and any nonzero value means true: a stored 1
                    // or 5 gives true and 0 gives false. unread, clientOutOfDate,
                    // commentsDisabled, expired, mandatory and unanswered follow the same rule.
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
                    // The reactions text is decoded by stringToReactions into a map of maps
                    // holding Long counts. Like the subgroup converter, it is called with null as
                    // well.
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
                    // total and dueBy are both nullable Longs. They are read in this order but
                    // passed to the constructor in the reverse order.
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
                    // productsCount has no null check, unlike the paid, unpaid and declined counts
                    // below. The column is therefore expected to always hold a value, and the Long
                    // from getLong is narrowed to Int.
                    val _tmpProductsCount: Int = _stmt.getLong(_columnIndexOfProductsCount).toInt()
                    val _tmp_4: Int = _stmt.getLong(_columnIndexOfExpired).toInt()
                    val _tmpExpired: Boolean = _tmp_4 != 0
                    val _tmp_5: Int = _stmt.getLong(_columnIndexOfMandatory).toInt()
                    val _tmpMandatory: Boolean = _tmp_5 != 0
                    val _tmp_6: Int = _stmt.getLong(_columnIndexOfUnanswered).toInt()
                    val _tmpUnanswered: Boolean = _tmp_6 != 0
                    // responseType is converted only when the column is present. A NULL skips
                    // __PaymentResponseType_stringToEnum entirely and stays null.
                    val _tmpResponseType: PaymentResponseType?
                    if (_stmt.isNull(_columnIndexOfResponseType)) {
                        _tmpResponseType = null
                    } else {
                        val _tmp_7: String = _stmt.getText(_columnIndexOfResponseType)
                        _tmpResponseType = __postDao_Impl.__PaymentResponseType_stringToEnum(_tmp_7)
                    }
                    // The paid, unpaid and declined groups each hold a count, an amount and a
                    // preformatted amount string. Each field is null-checked on its own, so a row
                    // may carry a count with no amount.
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
                    // The arguments are positional, so their order must match the
                    // DbPaymentPostOverview constructor exactly. Here _tmpDueBy comes before
                    // _tmpTotal.
                    _item = DbPaymentPostOverview(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds_1,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions_1,_tmpTitle,_tmpDescription,_tmpClubName,_tmpClubLogo,_tmpDueBy,_tmpTotal,_tmpCurrency,_tmpProductsCount,_tmpExpired,_tmpMandatory,_tmpUnanswered,_tmpResponseType,_tmpPaidCount,_tmpPaidAmount,_tmpPaidAmountFormatted,_tmpUnpaidCount,_tmpUnpaidAmount,_tmpUnpaidAmountFormatted,_tmpDeclinedCount,_tmpDeclinedAmount,_tmpDeclinedAmountFormatted)
                    _result.add(_item)
                }
            } finally {
                // Closing in finally releases the prepared statement even when a read or a
                // converter throws. The list is returned only after the statement has been closed.
                _stmt.close()
            }
            return _result
        }
    }


    /**
     * performSuspending runs readRows on __postDao_Impl.__db with a read-only connection (true)
     * outside a transaction (false), and suspends until every row of the page has been mapped.
     */
    override suspend fun convertRows(sourceQuery: RoomRawQuery, itemCount: Int): List<DbPaymentPostOverview> =
        performSuspending(__postDao_Impl.__db, true, false) { _connection ->
            readRows(sourceQuery, __postDao_Impl, _connection)
        }
}
