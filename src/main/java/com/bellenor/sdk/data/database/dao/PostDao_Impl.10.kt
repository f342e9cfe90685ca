package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.PostConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostSeenBy
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostVisibility

@Suppress(names = ["RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName"])
public class PostDao_Impl public constructor(
  __db: RoomDatabase,
) : PostDao {
  private val __db: RoomDatabase

  private val __commonConverters: CommonConverters

  private val __reactionConverters: ReactionConverters

  private val __attachmentConverters: AttachmentConverters

  private val __postConverters: PostConverters

  /**
   * The converters are created once per DAO and shared by every query. The companion functions
   * cannot reach instance fields on their own, so each one that needs a converter or an enum
   * helper takes the DAO as a dao parameter.
   */
  init {
    this.__db = __db
    this.__commonConverters = CommonConverters()
    this.__reactionConverters = ReactionConverters()
    this.__attachmentConverters = AttachmentConverters()
    this.__postConverters = PostConverters()
  }

  public companion object {
    /**
     * This reads one plain post overview for postId from a prepared query. It returns null when no
     * row matches.
     */
    private fun observePlainPostOverview(
      _sql: String,
      postId: String,
      dao: PostDao_Impl,
      _connection: SQLiteConnection,
    ): DbPlainPostOverview? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Everything after prepare runs inside try, so the finally closes the statement on every
      // path, including when a column lookup or a converter throws.
      try {
        // SQLite numbers bound parameters from 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, postId)
        // Every column is looked up by name before the first step. A result missing any of these
        // columns fails here with an exception instead of reading the wrong data, and the column
        // order in the SELECT does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfMediaList: Int = getColumnIndexOrThrow(_stmt, "mediaList")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
        val _result: DbPlainPostOverview?
        if (_stmt.step()) {
          val _tmpId: String
          // Id, title, body, state and visibility are read without an isNull check, so the query
          // result is expected to hold non-NULL values in these columns.
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          // The converter receives null when the column is NULL, and its result may itself be
          // null.
          val _tmpSubgroupIds: List<String>? = dao.__commonConverters.fromStringToListString(_tmp)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpMuted: Boolean
          val _tmp_1: Int
          // Booleans are stored as integers, and any non-zero value reads as true. The Long is
          // first narrowed to Int, which keeps only its low 32 bits. A stored 4294967296 (2^32)
          // therefore becomes 0 and reads as false, while values written as 0 or 1 read back
          // unchanged.
          _tmp_1 = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp_1 != 0
          val _tmpUnread: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUnread).toInt()
          _tmpUnread = _tmp_2 != 0
          val _tmpClientOutOfDate: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
          _tmpClientOutOfDate = _tmp_3 != 0
          val _tmpCommentsDisabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
          _tmpCommentsDisabled = _tmp_4 != 0
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfReactions)
          }
          // Unlike the other converted columns, reactions is typed non-null, so stringToReactions
          // has to return a map even when the column is NULL.
          val _tmpReactions: Map<String, Map<String, Long>> = dao.__reactionConverters.stringToReactions(_tmp_5)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpState: PostState
          // Stored enum text is turned back into PostState through the DAO's helper. Visibility on
          // the next lines works the same way.
          _tmpState = dao.__PostState_stringToEnum(_stmt.getText(_columnIndexOfState))
          val _tmpVisibility: PostVisibility
          _tmpVisibility =
              dao.__PostVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMediaList)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMediaList)
          }
          val _tmpMediaList: List<PostMedia>? = dao.__postConverters.stringToMediaList(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfAttachments)
          }
          val _tmpAttachments: List<Attachment>? = dao.__attachmentConverters.stringToAttachments(_tmp_7)
          val _tmpCommentCount: Int
          // This is narrowed from Long the same way as the flags, so a stored count above
          // 2147483647 would wrap to a negative Int.
          _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
          _result = DbPlainPostOverview(
            id = _tmpId,
            ownerId = _tmpOwnerId,
            groupId = _tmpGroupId,
            subgroupIds = _tmpSubgroupIds,
            epochMillis = _tmpEpochMillis,
            muted = _tmpMuted,
            unread = _tmpUnread,
            clientOutOfDate = _tmpClientOutOfDate,
            commentsDisabled = _tmpCommentsDisabled,
            reactions = _tmpReactions,
            title = _tmpTitle,
            body = _tmpBody,
            state = _tmpState,
            visibility = _tmpVisibility,
            mediaList = _tmpMediaList,
            attachments = _tmpAttachments,
            commentCount = _tmpCommentCount,
          )
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This reads one poll post overview for postId. It decodes the shared post flags plus the poll
     * columns, and returns null when no row matches.
     */
    private fun observePollPostOverview(
      _sql: String,
      postId: String,
      dao: PostDao_Impl,
      _connection: SQLiteConnection,
    ): DbPollPostOverview? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, postId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
        val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
        val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
        val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
        val _columnIndexOfMultipleChoice: Int = getColumnIndexOrThrow(_stmt, "multipleChoice")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfHideVotes: Int = getColumnIndexOrThrow(_stmt, "hideVotes")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
        val _result: DbPollPostOverview?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          val _tmpSubgroupIds: List<String>? = dao.__commonConverters.fromStringToListString(_tmp)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpMuted: Boolean
          val _tmp_1: Int
          // The same integer-to-boolean rule applies here: only the low 32 bits decide, and any
          // non-zero value is true.
          _tmp_1 = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp_1 != 0
          val _tmpUnread: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUnread).toInt()
          _tmpUnread = _tmp_2 != 0
          val _tmpClientOutOfDate: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
          _tmpClientOutOfDate = _tmp_3 != 0
          val _tmpCommentsDisabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
          _tmpCommentsDisabled = _tmp_4 != 0
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfReactions)
          }
          val _tmpReactions: Map<String, Map<String, Long>> = dao.__reactionConverters.stringToReactions(_tmp_5)
          val _tmpPollType: PollType
          _tmpPollType = dao.__PollType_stringToEnum(_stmt.getText(_columnIndexOfPollType))
          val _tmpBellenorId: String?
          if (_stmt.isNull(_columnIndexOfBellenorId)) {
            _tmpBellenorId = null
          } else {
            _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
          }
          val _tmpQuestion: String
          _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDueBy: Long
          // dueBy has no isNull check and maps to a non-null Long, unlike bellenorId and description.
          _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
          val _tmpMultipleChoice: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfMultipleChoice).toInt()
          _tmpMultipleChoice = _tmp_6 != 0
          val _tmpExpired: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfExpired).toInt()
          _tmpExpired = _tmp_7 != 0
          val _tmpHideVotes: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfHideVotes).toInt()
          _tmpHideVotes = _tmp_8 != 0
          val _tmpResponseType: PollResponseType?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmpResponseType = null
          } else {
            // The enum helper runs only for non-NULL text, and a NULL responseType stays null.
            _tmpResponseType =
                dao.__PollResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          }
          _result = DbPollPostOverview(
            id = _tmpId,
            ownerId = _tmpOwnerId,
            groupId = _tmpGroupId,
            subgroupIds = _tmpSubgroupIds,
            epochMillis = _tmpEpochMillis,
            muted = _tmpMuted,
            unread = _tmpUnread,
            clientOutOfDate = _tmpClientOutOfDate,
            commentsDisabled = _tmpCommentsDisabled,
            reactions = _tmpReactions,
            pollType = _tmpPollType,
            bellenorId = _tmpBellenorId,
            question = _tmpQuestion,
            description = _tmpDescription,
            dueBy = _tmpDueBy,
            multipleChoice = _tmpMultipleChoice,
            expired = _tmpExpired,
            hideVotes = _tmpHideVotes,
            responseType = _tmpResponseType,
          )
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This reads the base DbPost row for postId, including its type and owned flag. It returns
     * null when no row matches.
     */
    private fun observePost(
      _sql: String,
      postId: String,
      dao: PostDao_Impl,
      _connection: SQLiteConnection,
    ): DbPost? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, postId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
        val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
        val _columnIndexOfOwned: Int = getColumnIndexOrThrow(_stmt, "owned")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
        val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
        val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _result: DbPost?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: PostType
          _tmpType = dao.__PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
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
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          val _tmpSubgroupIds: List<String>? = dao.__commonConverters.fromStringToListString(_tmp)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpOwned: Boolean
          val _tmp_1: Int
          // Owned appears only on DbPost, so the flag temporaries here are numbered one higher
          // than in the overview readers.
          _tmp_1 = _stmt.getLong(_columnIndexOfOwned).toInt()
          _tmpOwned = _tmp_1 != 0
          val _tmpMuted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp_2 != 0
          val _tmpUnread: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUnread).toInt()
          _tmpUnread = _tmp_3 != 0
          val _tmpClientOutOfDate: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
          _tmpClientOutOfDate = _tmp_4 != 0
          val _tmpCommentsDisabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
          _tmpCommentsDisabled = _tmp_5 != 0
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfReactions)
          }
          val _tmpReactions: Map<String, Map<String, Long>> = dao.__reactionConverters.stringToReactions(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfAttachments)
          }
          val _tmpAttachments: List<Attachment>? = dao.__attachmentConverters.stringToAttachments(_tmp_7)
          _result = DbPost(
            id = _tmpId,
            type = _tmpType,
            ownerId = _tmpOwnerId,
            groupId = _tmpGroupId,
            subgroupIds = _tmpSubgroupIds,
            epochMillis = _tmpEpochMillis,
            owned = _tmpOwned,
            muted = _tmpMuted,
            unread = _tmpUnread,
            clientOutOfDate = _tmpClientOutOfDate,
            commentsDisabled = _tmpCommentsDisabled,
            reactions = _tmpReactions,
            attachments = _tmpAttachments,
          )
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This reports whether the query for postId yields a non-zero value in its first column.
     */
    private fun observePostExists(
      _sql: String,
      postId: String,
      _connection: SQLiteConnection,
    ): Boolean {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, postId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // The first result column is read by position, not by name, so the query must put its
          // flag or count first. Any non-zero value, such as a count of 3, gives true.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // A query that returns no row at all also gives false, never an exception.
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This returns every seen-by row for postId in the order SQLite yields them. With no matches
     * the list is empty, never null.
     */
    private fun observeSeenBy(
      _sql: String,
      postId: String,
      _connection: SQLiteConnection,
    ): List<DbPostSeenBy> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, postId)
        val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _result: MutableList<DbPostSeenBy> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbPostSeenBy
          val _tmpPostId: String
          _tmpPostId = _stmt.getText(_columnIndexOfPostId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          _item = DbPostSeenBy(
            postId = _tmpPostId,
            profileId = _tmpProfileId,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This query binds no arguments, so the SQL alone decides which posts are returned. With no
     * matches the list is empty, never null.
     */
    private fun observeUnpublishedPosts(
      _sql: String,
      dao: PostDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbPlainPostOverview> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfMediaList: Int = getColumnIndexOrThrow(_stmt, "mediaList")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
        // Rows are appended in result order, and each row is decoded exactly like the single-row
        // plain overview reader.
        val _result: MutableList<DbPlainPostOverview> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbPlainPostOverview
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
          }
          val _tmpSubgroupIds: List<String>? = dao.__commonConverters.fromStringToListString(_tmp)
          val _tmpEpochMillis: Long
          _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
          val _tmpMuted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp_1 != 0
          val _tmpUnread: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUnread).toInt()
          _tmpUnread = _tmp_2 != 0
          val _tmpClientOutOfDate: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
          _tmpClientOutOfDate = _tmp_3 != 0
          val _tmpCommentsDisabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
          _tmpCommentsDisabled = _tmp_4 != 0
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfReactions)
          }
          val _tmpReactions: Map<String, Map<String, Long>> = dao.__reactionConverters.stringToReactions(_tmp_5)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpState: PostState
          _tmpState = dao.__PostState_stringToEnum(_stmt.getText(_columnIndexOfState))
          val _tmpVisibility: PostVisibility
          _tmpVisibility =
              dao.__PostVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMediaList)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMediaList)
          }
          val _tmpMediaList: List<PostMedia>? = dao.__postConverters.stringToMediaList(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfAttachments)
          }
          val _tmpAttachments: List<Attachment>? = dao.__attachmentConverters.stringToAttachments(_tmp_7)
          val _tmpCommentCount: Int
          _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
          _item = DbPlainPostOverview(
            id = _tmpId,
            ownerId = _tmpOwnerId,
            groupId = _tmpGroupId,
            subgroupIds = _tmpSubgroupIds,
            epochMillis = _tmpEpochMillis,
            muted = _tmpMuted,
            unread = _tmpUnread,
            clientOutOfDate = _tmpClientOutOfDate,
            commentsDisabled = _tmpCommentsDisabled,
            reactions = _tmpReactions,
            title = _tmpTitle,
            body = _tmpBody,
            state = _tmpState,
            visibility = _tmpVisibility,
            mediaList = _tmpMediaList,
            attachments = _tmpAttachments,
            commentCount = _tmpCommentCount,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Entry points that run the shared query functions with their fixed SQL text.
    public fun seenByCount(postId: String, _connection: SQLiteConnection): Int {
      // COUNT(*) always yields exactly one row, and that value is 0 when the post has no seen-by
      // entries.
      val _sql: String = "SELECT COUNT(*) FROM DbPostSeenBy WHERE postId = ?"
      return getSeenByCount(_sql, postId, _connection)
    }

    public fun fetchPaymentInstalments(
      dao: PostDao_Impl,
      _connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DbPaymentInstalment>?>,
    ): Unit {
      return __fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(dao,
          _connection, _map)
    }

    public fun paymentOnBehalfOfs(postId: String, _connection: SQLiteConnection):
        List<DbPaymentOnBehalfOf> {
      val _sql: String = "SELECT * FROM DbPaymentOnBehalfOf WHERE postId = ?"
      return getPaymentOnBehalfOfs(_sql, postId, _connection)
    }

    public fun postById(
      postId: String,
      dao: PostDao_Impl,
      _connection: SQLiteConnection,
    ): DbPost? {
      // The match is on id alone, and the result is null when no post with that id is stored.
      val _sql: String = "SELECT * FROM DbPost WHERE id = ?"
      return getPostById(_sql, postId, dao, _connection)
    }

    public fun deleteListEntriesByVariant(
      postId: String,
      variant: String,
      _connection: SQLiteConnection,
    ): Int {
      // Because "||" binds tighter than LIKE, the pattern is the bound variant with "%" appended.
      // This deletes every entry for the post whose variant starts with that text: "feed" removes
      // "feed", "feed:2" and "feedAll". Any "%" or "_" inside the variant also acts as a wildcard,
      // and under SQLite's default LIKE, ASCII letters match regardless of case.
      val _sql: String = "DELETE FROM DbPostListEntry WHERE postId = ? AND variant LIKE ? || '%'"
      return deleteListEntriesByVariantPrefix(_sql, postId, variant, _connection)
    }

    public fun postComments(
      postId: String,
      dao: PostDao_Impl,
      _connection: SQLiteConnection,
    ): List<DbPostComment> {
      // Comments come back oldest first. Comments with equal epochMillis have no guaranteed order
      // relative to each other.
      val _sql: String = "SELECT * FROM DbPostComment WHERE postId = ? ORDER BY epochMillis ASC"
      return getPostComments(_sql, postId, dao, _connection)
    }

    public fun syncPosition(
      dao: PostDao_Impl,
      filter: PostTypeFilter,
      groupId: String,
      subgroupId: String,
      variant: String,
      _connection: SQLiteConnection,
    ): DbPostSyncPosition? {
      // All four keys must match exactly, so a position stored under another variant, subgroup or
      // filter is not returned.
      val _sql: String =
          "SELECT * FROM DbPostSyncPosition WHERE typeFilter = ? AND groupId = ? AND subgroupId = ? AND variant = ?"
      return getSyncPosition(_sql, dao, filter, groupId, subgroupId, variant, _connection)
    }
  }
}
