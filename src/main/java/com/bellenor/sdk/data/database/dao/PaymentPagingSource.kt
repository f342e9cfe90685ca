/*
 * Reads one page of payment post overviews for Room paging and turns each row into a
 * DbPaymentPostOverview. The limit/offset superclass receives the raw query and the watched
 * tables, and changes to those tables invalidate the source. For each page it calls convertRows
 * with a query already restricted to that page. convertRows prepares that query on a read-only
 * connection from the DAO's own database handle, binds its arguments, resolves every column by
 * name and builds one item per row. The helpers that turn stored text into enums, subgroup ids and
 * reactions all live on PostDao_Impl, so this class shares those converters with the DAO.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType

// Maps rows of the sent payment posts query into DbPaymentPostOverview items.
internal class PaymentPagingSource(
    query: RoomRawQuery,
    private val postDao: PostDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<DbPaymentPostOverview>(query, database, *tables) {
    /**
     * The superclass calls this once per page with the page query. itemCount is not read here, so
     * the page size comes only from how many rows the query yields. performSuspending runs the
     * block on a connection from postDao.__db with the read-only flag set and no transaction, and
     * the list the block builds is its return value.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<DbPaymentPostOverview> = performSuspending(this@PaymentPagingSource.postDao.__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The binding function attached to the page query fills its ? placeholders. It runs before
        // any column lookup, because a placeholder left unbound would be matched as NULL.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // The try covers the column lookups and the row loop, so the statement is still closed
        // when a column is missing or a conversion throws.
        try {
            // Each index is resolved by name once, before stepping, and reused for every row.
            // getColumnIndexOrThrow throws if the result has no column with that name, so renaming
            // a column in the query or entity breaks this lookup.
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
            val _cursorIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                    "paidAmountFormatted")
            val _cursorIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
            val _cursorIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
            val _cursorIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                    "unpaidAmountFormatted")
            val _cursorIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
            val _cursorIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
            val _cursorIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                    "declinedAmountFormatted")
            // Rows are appended in the order step() returns them, so the page keeps the query's
            // ordering. A page with no rows yields an empty list.
            val _result: MutableList<DbPaymentPostOverview> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbPaymentPostOverview
                val _tmpId: String
                // id and type have non-null types and are read without an isNull check.
                _tmpId = _stmt.getText(_cursorIndexOfId)
                val _tmpType: PostType
                // The DAO's enum helper turns the stored text into a PostType.
                _tmpType = this@PaymentPagingSource.postDao.__PostType_stringToEnum(_stmt.getText(_cursorIndexOfType))
                // Nullable columns all follow one pattern: isNull is checked first and the value
                // is read only when it is present. A NULL column therefore becomes a Kotlin null
                // instead of a default such as 0 or an empty string.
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
                // subgroupIds is stored as one text value. The raw text, or null for a NULL
                // column, goes to the shared common converter, which alone decides the list or
                // null the field receives.
                val _tmpSubgroupIds: List<String>?
                val _tmp: String?
                if (_stmt.isNull(_cursorIndexOfSubgroupIds)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_cursorIndexOfSubgroupIds)
                }
                _tmpSubgroupIds = this@PaymentPagingSource.postDao.__commonConverters.fromStringToListString(_tmp)
                val _tmpEpochMillis: Long
                // epochMillis is non-null and is read directly as a 64-bit integer.
                _tmpEpochMillis = _stmt.getLong(_cursorIndexOfEpochMillis)
                val _tmpMuted: Boolean
                // Flags are stored as integers and any nonzero value counts as true, so 1 gives
                // true and 0 gives false. These columns get no isNull check, and a NULL reads as 0
                // under SQLite's integer conversion, so it becomes false.
                _tmpMuted = _stmt.getLong(_cursorIndexOfMuted).toInt() != 0
                val _tmpUnread: Boolean
                _tmpUnread = _stmt.getLong(_cursorIndexOfUnread).toInt() != 0
                val _tmpClientOutOfDate: Boolean
                _tmpClientOutOfDate = _stmt.getLong(_cursorIndexOfClientOutOfDate).toInt() != 0
                val _tmpCommentsDisabled: Boolean
                _tmpCommentsDisabled = _stmt.getLong(_cursorIndexOfCommentsDisabled).toInt() != 0
                val _tmpReactions: Map<String, Map<String, Long>>?
                val _tmp_1: String?
                if (_stmt.isNull(_cursorIndexOfReactions)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_cursorIndexOfReactions)
                }
                // Reactions are stored as text and rebuilt into a map of maps by the DAO's
                // reaction converter, which is also handed null for a NULL column.
                _tmpReactions = this@PaymentPagingSource.postDao.__reactionConverters.stringToReactions(_tmp_1)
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
                // total and dueBy are nullable here and stay null when the column is NULL, unlike
                // a plain getLong, which would yield 0.
                val _tmpTotal: Long?
                if (_stmt.isNull(_cursorIndexOfTotal)) {
                    _tmpTotal = null
                } else {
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
                // productsCount is not null-checked, and its stored 64-bit value is narrowed to
                // Int.
                _tmpProductsCount = _stmt.getLong(_cursorIndexOfProductsCount).toInt()
                val _tmpExpired: Boolean
                _tmpExpired = _stmt.getLong(_cursorIndexOfExpired).toInt() != 0
                val _tmpMandatory: Boolean
                _tmpMandatory = _stmt.getLong(_cursorIndexOfMandatory).toInt() != 0
                val _tmpUnanswered: Boolean
                _tmpUnanswered = _stmt.getLong(_cursorIndexOfUnanswered).toInt() != 0
                // Unlike type, responseType may be NULL, and the enum helper is called only when
                // text is present.
                val _tmpResponseType: PaymentResponseType?
                if (_stmt.isNull(_cursorIndexOfResponseType)) {
                    _tmpResponseType = null
                } else {
                    _tmpResponseType =
                            this@PaymentPagingSource.postDao.__PaymentResponseType_stringToEnum(_stmt.getText(_cursorIndexOfResponseType))
                }
                // The paid, unpaid and declined groups each hold a count narrowed from Long to
                // Int, a raw amount and a preformatted string. Each value is null-checked on its
                // own, so a row can carry an amount without its formatted text.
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
                // The constructor arguments are positional and follow DbPaymentPostOverview's
                // parameter order, which differs from the order the columns were read in. Any
                // reordering of the model's parameters has to be mirrored here.
                _item =
                        DbPaymentPostOverview(_tmpId, _tmpType, _tmpOwnerId, _tmpGroupId, _tmpSubgroupIds,
                                _tmpEpochMillis, _tmpMuted, _tmpUnread, _tmpClientOutOfDate, _tmpCommentsDisabled,
                                _tmpReactions, _tmpTitle, _tmpDescription, _tmpClubName, _tmpClubLogo, _tmpDueBy,
                                _tmpTotal, _tmpCurrency, _tmpProductsCount, _tmpExpired, _tmpMandatory, _tmpUnanswered,
                                _tmpResponseType, _tmpPaidCount, _tmpPaidAmount, _tmpPaidAmountFormatted,
                                _tmpUnpaidCount, _tmpUnpaidAmount, _tmpUnpaidAmountFormatted, _tmpDeclinedCount,
                                _tmpDeclinedAmount, _tmpDeclinedAmountFormatted)
                _result.add(_item)
            }
            // The list is the block's last expression, so it becomes the result of
            // performSuspending and of convertRows.
            _result
        } finally {
            // Closing releases the prepared statement on the connection, after the list is built
            // or after an exception.
            _stmt.close()
        }
    }
}
