/*
 * Builds DbPollPostOverview objects from one page of poll post rows. The base
 * IoLimitOffsetPagingSource receives the query, database and tables. convertRows reads through the
 * PostDao_Impl kept as impl, using its database handle, its list and reaction converters, and its
 * PollType and PollResponseType mappers. Rows are read in a read-only performSuspending block: the
 * column indexes are found once, each stepped row becomes one object in read order, and the
 * statement is closed in finally.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType

/**
 * impl is the only constructor argument kept as a field; the rest go straight to the base class.
 */
class UnengagedPollPagingSource(
  query: RoomRawQuery,
  private val impl: PostDao_Impl,
  database: RoomDatabase,
  tables: Array<String>,
) : IoLimitOffsetPagingSource<DbPollPostOverview>(query, database, *tables) {
  /**
   * The read runs with isReadOnly true and inTransaction false, and the page's bounds come only
   * through limitOffsetQuery.
   */
  override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DbPollPostOverview> =
      performSuspending(impl.__db, true, false) { _connection: SQLiteConnection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // The placeholders must be bound after prepare and before the first step.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // The indexes are found once, before the loop; a column the query lacks, such as pollType or
      // bellenorId, throws before any row is read.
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
      val _result: MutableList<DbPollPostOverview> = mutableListOf()
      // Each step moves to the next row; an empty result skips the loop and returns an empty list.
      while (_stmt.step()) {
        val _item: DbPollPostOverview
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
        // The stored integer becomes a Boolean by comparing with 0, so 0 reads as false and any
        // other value as true.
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
        val _tmpPollType: PollType
        // pollType cannot be null and goes through PostDao_Impl's mapper, while bellenorId next to
        // it may be null.
        _tmpPollType = impl.__PollType_stringToEnum(_stmt.getText(_cursorIndexOfPollType))
        val _tmpBellenorId: String?
        if (_stmt.isNull(_cursorIndexOfBellenorId)) {
          _tmpBellenorId = null
        } else {
          _tmpBellenorId = _stmt.getText(_cursorIndexOfBellenorId)
        }
        val _tmpQuestion: String
        // question is read with no NULL check, while description may be null.
        _tmpQuestion = _stmt.getText(_cursorIndexOfQuestion)
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpDueBy: Long
        // Here dueBy is a non-null Long, unlike the nullable dueBy of the payment overview.
        _tmpDueBy = _stmt.getLong(_cursorIndexOfDueBy)
        val _tmpMultipleChoice: Boolean
        val _tmp_6: Int
        // multipleChoice, expired and hideVotes follow the same rule: 0 is false and any other
        // value is true.
        _tmp_6 = _stmt.getLong(_cursorIndexOfMultipleChoice).toInt()
        _tmpMultipleChoice = _tmp_6 != 0
        val _tmpExpired: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_cursorIndexOfExpired).toInt()
        _tmpExpired = _tmp_7 != 0
        val _tmpHideVotes: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_cursorIndexOfHideVotes).toInt()
        _tmpHideVotes = _tmp_8 != 0
        val _tmpResponseType: PollResponseType?
        if (_stmt.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType = null
        } else {
          // The mapper runs only when the responseType text is not NULL.
          _tmpResponseType = impl.__PollResponseType_stringToEnum(_stmt.getText(_cursorIndexOfResponseType))
        }
        // The arguments are positional and must match DbPollPostOverview's parameter order.
        _item =
          DbPollPostOverview(_tmpId,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,_tmpPollType,_tmpBellenorId,_tmpQuestion,_tmpDescription,_tmpDueBy,_tmpMultipleChoice,_tmpExpired,_tmpHideVotes,_tmpResponseType)
        _result.add(_item)
      }
      _result
    } finally {
      // The prepared statement is released even when a converter or a mapper throws.
      _stmt.close()
    }
  }
}
