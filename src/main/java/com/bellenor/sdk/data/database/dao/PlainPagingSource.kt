/*
 * Turns one page of plain post rows into DbPlainPostOverview objects for paging. The superclass
 * receives the raw query, the database and the watched tables, and hands convertRows the query for
 * a single page. convertRows prepares that query on a read-only connection from the DAO's
 * database, binds its arguments, resolves each column by name and builds one item per row. Enum
 * text for state and visibility, and the text forms of subgroup ids, reactions, media and
 * attachments, are converted through helpers held by PostDao_Impl.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostVisibility

// Maps rows of the plain posts query into DbPlainPostOverview items.
internal class PlainPagingSource(
    query: RoomRawQuery,
    private val postDao: PostDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : IoLimitOffsetPagingSource<DbPlainPostOverview>(query, database, *tables) {
    /**
     * itemCount is not used, so the number of items comes only from the rows the page query
     * returns. The block runs on a connection from postDao.__db with the read-only flag set and
     * without a transaction.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<DbPlainPostOverview> = performSuspending(this@PlainPagingSource.postDao.__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The page query's binding function fills its placeholders before any row is read.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        // The finally block closes the statement even when a column lookup or a converter throws.
        try {
            // Indexes are looked up by name once and reused for every row. A column missing from
            // the result makes getColumnIndexOrThrow throw before any row is read.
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
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
            val _cursorIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
            val _cursorIndexOfMediaList: Int = getColumnIndexOrThrow(_stmt, "mediaList")
            val _cursorIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
            val _cursorIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
            // Items keep the row order of the query, and a page with no rows gives an empty list.
            val _result: MutableList<DbPlainPostOverview> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbPlainPostOverview
                val _tmpId: String
                // id, title, body, state and visibility have non-null types and are read without
                // isNull checks. Here title is non-null, whereas the payment overview treats it as
                // nullable.
                _tmpId = _stmt.getText(_cursorIndexOfId)
                // Each nullable column is read only after isNull reports a value, so NULL maps to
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
                // The raw subgroup text, or null, goes to the common converter, which alone
                // decides the resulting list or null.
                _tmpSubgroupIds = this@PlainPagingSource.postDao.__commonConverters.fromStringToListString(_tmp)
                val _tmpEpochMillis: Long
                _tmpEpochMillis = _stmt.getLong(_cursorIndexOfEpochMillis)
                val _tmpMuted: Boolean
                // Integer flags become true for any nonzero value, so 1 gives true and 0 gives
                // false. A NULL reads as 0 and therefore as false.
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
                _tmpReactions = this@PlainPagingSource.postDao.__reactionConverters.stringToReactions(_tmp_1)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                val _tmpBody: String
                _tmpBody = _stmt.getText(_cursorIndexOfBody)
                val _tmpState: PostState
                // The DAO's enum helpers map the stored state and visibility text to PostState and
                // PostVisibility.
                _tmpState = this@PlainPagingSource.postDao.__PostState_stringToEnum(_stmt.getText(_cursorIndexOfState))
                val _tmpVisibility: PostVisibility
                _tmpVisibility =
                        this@PlainPagingSource.postDao.__PostVisibility_stringToEnum(_stmt.getText(_cursorIndexOfVisibility))
                val _tmpMediaList: List<PostMedia>?
                val _tmp_2: String?
                if (_stmt.isNull(_cursorIndexOfMediaList)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_cursorIndexOfMediaList)
                }
                // Media and attachments are stored as text and rebuilt by separate DAO converters.
                // Each converter also receives null when its column is NULL.
                _tmpMediaList = this@PlainPagingSource.postDao.__postConverters.stringToMediaList(_tmp_2)
                val _tmpAttachments: List<Attachment>?
                val _tmp_3: String?
                if (_stmt.isNull(_cursorIndexOfAttachments)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_cursorIndexOfAttachments)
                }
                _tmpAttachments = this@PlainPagingSource.postDao.__attachmentConverters.stringToAttachments(_tmp_3)
                val _tmpCommentCount: Int
                // commentCount has no null check, and its 64-bit value is narrowed to Int.
                _tmpCommentCount = _stmt.getLong(_cursorIndexOfCommentCount).toInt()
                // Arguments are positional and follow the order of DbPlainPostOverview's
                // parameters, which here matches the order the columns were read in.
                _item =
                        DbPlainPostOverview(_tmpId, _tmpOwnerId, _tmpGroupId, _tmpSubgroupIds, _tmpEpochMillis,
                                _tmpMuted, _tmpUnread, _tmpClientOutOfDate, _tmpCommentsDisabled, _tmpReactions,
                                _tmpTitle, _tmpBody, _tmpState, _tmpVisibility, _tmpMediaList, _tmpAttachments,
                                _tmpCommentCount)
                _result.add(_item)
            }
            // The list is the block's value and becomes the return value of convertRows.
            _result
        } finally {
            // Releases the prepared statement once the page is built or an exception is thrown.
            _stmt.close()
        }
    }
}
