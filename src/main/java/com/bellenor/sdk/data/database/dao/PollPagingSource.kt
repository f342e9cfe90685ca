/*
 * Turns one page of poll post rows into DbPollPostOverview objects for paging. The limit/offset
 * superclass restricts the raw query to a page and calls convertRows with it, and changes to the
 * given tables invalidate the source. convertRows prepares the page query on a read-only
 * connection from the DAO's database and binds its arguments. It then resolves every column by
 * name and walks the rows, building one item per row. Enum text for poll type and response type,
 * plus the text forms of subgroup ids and reactions, are converted through helpers on
 * PostDao_Impl.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType

// Maps rows of the poll posts query into DbPollPostOverview items.
internal class PollPagingSource(
    query: RoomRawQuery,
    private val postDao: PostDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<DbPollPostOverview>(query, database, *tables) {
    /**
     * The superclass supplies the page query, and itemCount is not read. performSuspending runs
     * the block on a connection from postDao.__db, read-only and outside a transaction, and
     * returns the list the block builds.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<DbPollPostOverview> = performSuspending(this@PollPagingSource.postDao.__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binding fills the page query's placeholders, and it must happen before step() is first
        // called.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // Everything after binding sits in the try, so the statement is closed even if a lookup or
        // a converter throws.
        try {
            // Column indexes are found by name once per page. getColumnIndexOrThrow throws when
            // the result lacks a column, for example after a rename in the query.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
            val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _cursorIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
            val _cursorIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
            val _cursorIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
            val _cursorIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
            val _cursorIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
            val _cursorIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
            val _cursorIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
            val _cursorIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
            val _cursorIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
            val _cursorIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _cursorIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
            val _cursorIndexOfMultipleChoice: Int = getColumnIndexOrThrow(_stmt, "multipleChoice")
            val _cursorIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
            val _cursorIndexOfHideVotes: Int = getColumnIndexOrThrow(_stmt, "hideVotes")
            val _cursorIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
            // Items are added in the order step() yields rows, and a page with no rows returns an
            // empty list.
            val _result: MutableList<DbPollPostOverview> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbPollPostOverview
                val _tmpId: String
                // id has a non-null type and is read without an isNull check.
                _tmpId = _stmt.getText(_cursorIndexOfId)
                // Nullable columns are read only after isNull reports a value, so a NULL becomes
                // Kotlin null.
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
                val _tmpSubgroupIds: List<String>?
                val _tmp: String?
                if (_stmt.isNull(_cursorIndexOfSubgroupIds)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_cursorIndexOfSubgroupIds)
                }
                // Subgroup text, or null for a NULL column, is handed to the common converter,
                // which decides the list or null stored in the item.
                _tmpSubgroupIds = this@PollPagingSource.postDao.__commonConverters.fromStringToListString(_tmp)
                val _tmpEpochMillis: Long
                _tmpEpochMillis = _stmt.getLong(_cursorIndexOfEpochMillis)
                val _tmpMuted: Boolean
                // Flags are integers, and any nonzero value counts as true, so 1 gives true and 0
                // gives false. A NULL reads as 0 and therefore as false.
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
                // The DAO's reaction converter rebuilds the nested reaction map from text, and it
                // also receives null for a NULL column.
                _tmpReactions = this@PollPagingSource.postDao.__reactionConverters.stringToReactions(_tmp_1)
                val _tmpPollType: PollType
                // pollType is required, and its text is mapped to PollType by the DAO's enum
                // helper.
                _tmpPollType = this@PollPagingSource.postDao.__PollType_stringToEnum(_stmt.getText(_cursorIndexOfPollType))
                val _tmpBellenorId: String?
                if (_stmt.isNull(_cursorIndexOfBellenorId)) {
                    _tmpBellenorId = null
                } else {
                    _tmpBellenorId = _stmt.getText(_cursorIndexOfBellenorId)
                }
                val _tmpQuestion: String
                // question is read without a null check, while bellenorId and description may be
                // NULL.
                _tmpQuestion = _stmt.getText(_cursorIndexOfQuestion)
                val _tmpDescription: String?
                if (_stmt.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                }
                val _tmpDueBy: Long
                // dueBy is a non-null Long here, read without an isNull check, whereas the payment
                // overview keeps a NULL dueBy as null.
                _tmpDueBy = _stmt.getLong(_cursorIndexOfDueBy)
                val _tmpMultipleChoice: Boolean
                // multipleChoice, expired and hideVotes use the same nonzero-means-true rule as
                // the other flags.
                _tmpMultipleChoice = _stmt.getLong(_cursorIndexOfMultipleChoice).toInt() != 0
                val _tmpExpired: Boolean
                _tmpExpired = _stmt.getLong(_cursorIndexOfExpired).toInt() != 0
                val _tmpHideVotes: Boolean
                _tmpHideVotes = _stmt.getLong(_cursorIndexOfHideVotes).toInt() != 0
                // responseType may be NULL, and the enum helper runs only when text is present, so
                // an absent response stays null.
                val _tmpResponseType: PollResponseType?
                if (_stmt.isNull(_cursorIndexOfResponseType)) {
                    _tmpResponseType = null
                } else {
                    _tmpResponseType =
                            this@PollPagingSource.postDao.__PollResponseType_stringToEnum(_stmt.getText(_cursorIndexOfResponseType))
                }
                // Arguments are positional and follow DbPollPostOverview's parameter order, which
                // here matches the column read order.
                _item =
                        DbPollPostOverview(_tmpId, _tmpOwnerId, _tmpGroupId, _tmpSubgroupIds, _tmpEpochMillis,
                                _tmpMuted, _tmpUnread, _tmpClientOutOfDate, _tmpCommentsDisabled, _tmpReactions,
                                _tmpPollType, _tmpBellenorId, _tmpQuestion, _tmpDescription, _tmpDueBy, _tmpMultipleChoice,
                                _tmpExpired, _tmpHideVotes, _tmpResponseType)
                _result.add(_item)
            }
            // The list is the block's result and so becomes the return value of convertRows.
            _result
        } finally {
            // Releases the prepared statement after the page is built or when an exception leaves
            // the try.
            _stmt.close()
        }
    }
}
