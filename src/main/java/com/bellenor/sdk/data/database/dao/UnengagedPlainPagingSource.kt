/*
 * Maps one page of plain post rows to DbPlainPostOverview objects. The query, database and table
 * names go to IoLimitOffsetPagingSource, and convertRows uses the kept PostDao_Impl for its
 * database handle, its converters and its PostState and PostVisibility mappers. Inside a read-only
 * performSuspending block, convertRows prepares and binds the page's query, looks up the column
 * indexes once, and builds one object per stepped row. The statement is closed in finally.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostVisibility

class UnengagedPlainPagingSource(
  query: RoomRawQuery,
  private val impl: PostDao_Impl,
  database: RoomDatabase,
  tables: Array<String>,
) : IoLimitOffsetPagingSource<DbPlainPostOverview>(query, database, *tables) {
  /**
   * The read is marked read-only and runs outside a transaction; the page's limit and offset reach
   * this method only through limitOffsetQuery.
   */
  override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbPlainPostOverview> =
      performSuspending(impl.__db, true, false) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Each lookup throws if the query returns no column of exactly this name, so a missing
      // column fails the whole page before any row is read.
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
      val _result: MutableList<DbPlainPostOverview> = mutableListOf()
      // If the result is empty, the loop body never runs and an empty list is returned.
      while (_stmt.step()) {
        val _item: DbPlainPostOverview
        val _tmpId: String
        _tmpId = _stmt.getText(_cursorIndexOfId)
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
        _tmpSubgroupIds = impl.__commonConverters.fromStringToListString(_tmp)
        val _tmpEpochMillis: Long
        _tmpEpochMillis = _stmt.getLong(_cursorIndexOfEpochMillis)
        val _tmpMuted: Boolean
        val _tmp_1: Int
        // Flags are stored as integers: 0 reads as false and any non-zero value as true.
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
        // title and body are read with no NULL check, and so are state and visibility before their
        // enum mappers; only the columns guarded by isNull may be NULL.
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
        val _tmpBody: String
        _tmpBody = _stmt.getText(_cursorIndexOfBody)
        val _tmpState: PostState
        _tmpState = impl.__PostState_stringToEnum(_stmt.getText(_cursorIndexOfState))
        val _tmpVisibility: PostVisibility
        _tmpVisibility = impl.__PostVisibility_stringToEnum(_stmt.getText(_cursorIndexOfVisibility))
        // mediaList and attachments are stored as text and decoded by two different converters,
        // and each one receives null when its column is NULL.
        val _tmp_6: String?
        if (_stmt.isNull(_cursorIndexOfMediaList)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfMediaList)
        }
        val _tmpMediaList: List<PostMedia>?
        _tmpMediaList = impl.__postConverters.stringToMediaList(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_cursorIndexOfAttachments)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfAttachments)
        }
        val _tmpAttachments: List<Attachment>?
        _tmpAttachments = impl.__attachmentConverters.stringToAttachments(_tmp_7)
        val _tmpCommentCount: Int
        // commentCount is read as a Long and narrowed to Int.
        _tmpCommentCount = _stmt.getLong(_cursorIndexOfCommentCount).toInt()
        // The arguments are positional and must follow DbPlainPostOverview's parameter order, so a
        // new column needs a matching slot here.
        _item =
          DbPlainPostOverview(_tmpId,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,_tmpTitle,_tmpBody,_tmpState,_tmpVisibility,_tmpMediaList,_tmpAttachments,_tmpCommentCount)
        _result.add(_item)
      }
      _result
    } finally {
      // The statement is closed whether the mapping finishes or throws.
      _stmt.close()
    }
  }
}
