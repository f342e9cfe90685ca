package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollPost
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import kotlinx.coroutines.flow.Flow

/**
 * Maps rows of the posts, polls, poll_* and post_comments tables to their Db models. Each
 * Flow-returning query re-runs when one of its listed tables changes. Each converter is a single
 * instance shared by every query of this DAO.
 */
class PostDao_Impl : PostDao {
    internal val __commonConverters: CommonConverters = CommonConverters()

    internal val __reactionConverters: ReactionConverters = ReactionConverters()

    internal val __attachmentConverters: AttachmentConverters = AttachmentConverters()

    /**
     * Used only for the mentions column of post_comments.
     */
    private val __mentionConverters: MentionConverters = MentionConverters()

    override fun getPoll(postId: String): Flow<DbPoll?> {
        val _sql: String = "SELECT * FROM polls WHERE postId = ?"
        // The flow re-runs the query and emits a new value each time the polls table changes. The
        // false argument runs the read outside a transaction.
        return createFlow(__db, false, arrayOf("polls"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
                // Columns are found by name, so the order of columns in the table does not matter.
                // A column missing from the result makes getColumnIndexOrThrow throw before any
                // row is read.
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
                val _columnIndexOfMultipleChoice: Int = getColumnIndexOrThrow(_stmt, "multipleChoice")
                val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
                val _columnIndexOfHideVotes: Int = getColumnIndexOrThrow(_stmt, "hideVotes")
                val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
                val _result: DbPoll?
                if (_stmt.step()) {
                  val _tmpPostId: String
                  _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                  val _tmpType: PollType
                  // type is read without a NULL check. The column is expected to hold text that
                  // the enum conversion accepts.
                  _tmpType = __PollType_stringToEnum(_stmt.getText(_columnIndexOfType))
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
                  // A non-null Long. SQLite returns 0 from getLong on a NULL cell, so a missing
                  // dueBy reads as 0.
                  _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
                  val _tmpMultipleChoice: Boolean
                  val _tmp: Int
                  // Booleans are stored as integers and any non-zero value reads as true; for
                  // example, 2 reads as true. The Long is narrowed to Int first, so 4294967296
                  // (2^32) narrows to 0 and reads as false.
                  _tmp = (_stmt.getLong(_columnIndexOfMultipleChoice)).toInt()
                  _tmpMultipleChoice = _tmp != 0
                  val _tmpExpired: Boolean
                  val _tmp_1: Int
                  _tmp_1 = (_stmt.getLong(_columnIndexOfExpired)).toInt()
                  _tmpExpired = _tmp_1 != 0
                  val _tmpHideVotes: Boolean
                  val _tmp_2: Int
                  _tmp_2 = (_stmt.getLong(_columnIndexOfHideVotes)).toInt()
                  _tmpHideVotes = _tmp_2 != 0
                  val _tmpResponseType: PollResponseType?
                  if (_stmt.isNull(_columnIndexOfResponseType)) {
                    _tmpResponseType = null
                  } else {
                    // responseType is nullable. The enum conversion runs only when the cell holds
                    // a value.
                    _tmpResponseType = __PollResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                  }
                  _result = DbPoll(_tmpPostId,_tmpType,_tmpBellenorId,_tmpQuestion,_tmpDescription,_tmpDueBy,_tmpMultipleChoice,_tmpExpired,_tmpHideVotes,_tmpResponseType)
                } else {
                  _result = null
                }
                // Returning inside try means the finally block closes the statement after the row
                // is mapped. It also closes it when a getText call or an enum conversion throws.
                return@createFlow _result
            } finally {
                // The statement is closed on every run of the flow block, so each re-emission
                // prepares a fresh one.
                _stmt.close()
            }
        })
    }

    override fun getPollPostOverview(postId: String): Flow<DbPollPostOverview?> {
        val _sql: String = "SELECT * FROM polls WHERE postId = ?"
        // Re-emits when any of these six tables changes, even though the statement reads only
        // polls. A write to votes, options or comments therefore re-runs this query.
        return createFlow(__db, false, arrayOf("poll_on_behalf_ofs", "poll_blank_votes", "poll_option_votes", "poll_options", "post_comments", "polls"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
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
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "pollType")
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
                  val _tmpSubgroupIds: List<String>
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
                  }
                  // A NULL subgroupIds cell is passed to the converter as null. The declared type
                  // requires a non-null list in return.
                  _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp)
                  val _tmpEpochMillis: Long
                  _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                  val _tmpMuted: Boolean
                  val _tmp_1: Int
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
                  val _tmpReactions: Map<String, Map<String, Long>>
                  val _tmp_5: String?
                  if (_stmt.isNull(_columnIndexOfReactions)) {
                    _tmp_5 = null
                  } else {
                    _tmp_5 = _stmt.getText(_columnIndexOfReactions)
                  }
                  // Reactions are read from one text column. The converter maps them to a map
                  // keyed by String whose values map String to a Long count.
                  _tmpReactions = __reactionConverters.stringToReactions(_tmp_5)
                  val _tmpType: PollType
                  _tmpType = __PollType_stringToEnum(_stmt.getText(_columnIndexOfType))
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
                  _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
                  val _tmpMultipleChoice: Boolean
                  val _tmp_6: Int
                  _tmp_6 = (_stmt.getLong(_columnIndexOfMultipleChoice)).toInt()
                  _tmpMultipleChoice = _tmp_6 != 0
                  val _tmpExpired: Boolean
                  val _tmp_7: Int
                  _tmp_7 = (_stmt.getLong(_columnIndexOfExpired)).toInt()
                  _tmpExpired = _tmp_7 != 0
                  val _tmpHideVotes: Boolean
                  val _tmp_8: Int
                  _tmp_8 = (_stmt.getLong(_columnIndexOfHideVotes)).toInt()
                  _tmpHideVotes = _tmp_8 != 0
                  val _tmpResponseType: PollResponseType?
                  if (_stmt.isNull(_columnIndexOfResponseType)) {
                    _tmpResponseType = null
                  } else {
                    _tmpResponseType = __PollResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                  }
                  _result = DbPollPostOverview(_tmpId,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,_tmpType,_tmpBellenorId,_tmpQuestion,_tmpDescription,_tmpDueBy,_tmpMultipleChoice,_tmpExpired,_tmpHideVotes,_tmpResponseType)
                } else {
                  _result = null
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Looks the post up by its own id, not by a postId column. It emits null when no post has that
     * id.
     */
    override fun getPostById(postId: String): Flow<DbPost?> {
        val _sql: String = "SELECT * FROM posts WHERE id = ?"
        return createFlow(__db, false, arrayOf("posts"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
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
                // attachments is read only in this query. The paging query leaves it out.
                val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
                val _result: DbPost?
                if (_stmt.step()) {
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  val _tmpType: PostType
                  _tmpType = __PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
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
                  val _tmpSubgroupIds: List<String>
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
                  }
                  _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp)
                  val _tmpEpochMillis: Long
                  _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                  val _tmpOwned: Boolean
                  val _tmp_1: Int
                  _tmp_1 = (_stmt.getLong(_columnIndexOfOwned)).toInt()
                  _tmpOwned = _tmp_1 != 0
                  val _tmpMuted: Boolean
                  val _tmp_2: Int
                  _tmp_2 = (_stmt.getLong(_columnIndexOfMuted)).toInt()
                  _tmpMuted = _tmp_2 != 0
                  val _tmpUnread: Boolean
                  val _tmp_3: Int
                  _tmp_3 = (_stmt.getLong(_columnIndexOfUnread)).toInt()
                  _tmpUnread = _tmp_3 != 0
                  val _tmpClientOutOfDate: Boolean
                  val _tmp_4: Int
                  _tmp_4 = (_stmt.getLong(_columnIndexOfClientOutOfDate)).toInt()
                  _tmpClientOutOfDate = _tmp_4 != 0
                  val _tmpCommentsDisabled: Boolean
                  val _tmp_5: Int
                  _tmp_5 = (_stmt.getLong(_columnIndexOfCommentsDisabled)).toInt()
                  _tmpCommentsDisabled = _tmp_5 != 0
                  val _tmpReactions: Map<String, Map<String, Long>>
                  val _tmp_6: String?
                  if (_stmt.isNull(_columnIndexOfReactions)) {
                    _tmp_6 = null
                  } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfReactions)
                  }
                  _tmpReactions = __reactionConverters.stringToReactions(_tmp_6)
                  val _tmpAttachments: List<Attachment>
                  val _tmp_7: String?
                  if (!_stmt.isNull(_columnIndexOfAttachments)) {
                    _tmp_7 = _stmt.getText(_columnIndexOfAttachments)
                  } else {
                    _tmp_7 = null
                  }
                  // The isNull test is inverted compared with the other columns but has the same
                  // effect: a NULL cell becomes a null string for the converter.
                  _tmpAttachments = __attachmentConverters.stringToAttachments(_tmp_7)
                  _result = DbPost(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpOwned,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,_tmpAttachments)
                } else {
                  _result = null
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    override fun getPostComment(postId: String): Flow<DbPostComment?> {
        // Ascending epochMillis with LIMIT 1 yields the earliest comment on the post. If comments
        // share the same epochMillis, SQLite picks among them.
        val _sql: String = "SELECT * FROM post_comments WHERE postId = ? ORDER BY epochMillis LIMIT 1"
        return createFlow(__db, false, arrayOf("post_comments"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
                val _columnIndexOfFromProfileId: Int = getColumnIndexOrThrow(_stmt, "fromProfileId")
                val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfImageWidth: Int = getColumnIndexOrThrow(_stmt, "imageWidth")
                val _columnIndexOfImageHeight: Int = getColumnIndexOrThrow(_stmt, "imageHeight")
                val _columnIndexOfEdited: Int = getColumnIndexOrThrow(_stmt, "edited")
                val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
                val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
                val _result: DbPostComment?
                if (_stmt.step()) {
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  val _tmpPostId: String
                  _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                  val _tmpParentId: String?
                  if (_stmt.isNull(_columnIndexOfParentId)) {
                    _tmpParentId = null
                  } else {
                    _tmpParentId = _stmt.getText(_columnIndexOfParentId)
                  }
                  val _tmpFromProfileId: String
                  _tmpFromProfileId = _stmt.getText(_columnIndexOfFromProfileId)
                  val _tmpEpochMillis: Long
                  _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                  val _tmpText: String?
                  if (_stmt.isNull(_columnIndexOfText)) {
                    _tmpText = null
                  } else {
                    _tmpText = _stmt.getText(_columnIndexOfText)
                  }
                  val _tmpImageUrl: String?
                  if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                  } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                  }
                  val _tmpImageWidth: Int
                  // Width and height are non-null Ints. A NULL cell reads as 0, and a stored value
                  // beyond the Int range wraps on narrowing.
                  _tmpImageWidth = (_stmt.getLong(_columnIndexOfImageWidth)).toInt()
                  val _tmpImageHeight: Int
                  _tmpImageHeight = (_stmt.getLong(_columnIndexOfImageHeight)).toInt()
                  val _tmpEdited: Boolean
                  val _tmp: Int
                  _tmp = (_stmt.getLong(_columnIndexOfEdited)).toInt()
                  _tmpEdited = _tmp != 0
                  val _tmpReactions: Map<String, Map<String, Long>>
                  val _tmp_1: String?
                  if (_stmt.isNull(_columnIndexOfReactions)) {
                    _tmp_1 = null
                  } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfReactions)
                  }
                  _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
                  val _tmpMentions: List<Mention>
                  val _tmp_2: String?
                  if (!_stmt.isNull(_columnIndexOfMentions)) {
                    _tmp_2 = _stmt.getText(_columnIndexOfMentions)
                  } else {
                    _tmp_2 = null
                  }
                  // A NULL mentions column is passed to the converter as null. The converter
                  // decides the list that comes back.
                  _tmpMentions = __mentionConverters.stringToMentions(_tmp_2)
                  _result = DbPostComment(_tmpId,_tmpPostId,_tmpParentId,_tmpFromProfileId,_tmpEpochMillis,_tmpText,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpEdited,_tmpReactions,_tmpMentions)
                } else {
                  _result = null
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Emits every on-behalf-of row for the post. Each row pairs the postId with one membershipId.
     */
    override fun getPollOnBehalfOfs(postId: String): Flow<List<DbPollOnBehalfOf>> {
        val _sql: String = "SELECT * FROM poll_on_behalf_ofs WHERE postId = ?"
        return createFlow(__db, false, arrayOf("poll_on_behalf_ofs"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                // When no rows match, an empty list is emitted, never null.
                val _result: MutableList<DbPollOnBehalfOf> = mutableListOf()
                while (_stmt.step()) {
                  val _item: DbPollOnBehalfOf
                  val _tmpPostId: String
                  _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                  val _tmpMembershipId: String
                  _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                  _item = DbPollOnBehalfOf(_tmpPostId,_tmpMembershipId)
                  _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Emits every vote row for the post in SQLite's scan order. The list is rebuilt in full
     * whenever poll_option_votes changes.
     */
    override fun getPollOptionVotes(postId: String): Flow<List<DbPollOptionVote>> {
        val _sql: String = "SELECT * FROM poll_option_votes WHERE postId = ?"
        return createFlow(__db, false, arrayOf("poll_option_votes"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfOptionId: Int = getColumnIndexOrThrow(_stmt, "optionId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _result: MutableList<DbPollOptionVote> = mutableListOf()
                while (_stmt.step()) {
                  val _item: DbPollOptionVote
                  val _tmpPostId: String
                  _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                  val _tmpOptionId: String
                  _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
                  val _tmpMembershipId: String
                  _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                  _item = DbPollOptionVote(_tmpPostId,_tmpOptionId,_tmpMembershipId)
                  _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Pages of poll posts joined with their poll and, optionally, one profile's comment. The INNER
     * JOIN drops any post that has no polls row. The LEFT JOIN keeps posts that have no comment
     * from the profile bound second. If that profile has several comments on one post, each
     * comment yields its own row, so the post is repeated. Posts are sorted in three steps: owned
     * rows (owned = 1) come first, then later dueBy, then newer epochMillis. For example, an owned
     * poll due at 100 precedes an unowned poll due at 500.
     */
    override fun getPollPagingSource(postId: String, ownerId: String):
        PagingSource<Int, DbPollPost> {
      // trimMargin strips everything up to and including each '|'. It also drops the blank first
      // and last lines, so the SQL keeps only its own indentation.
      val _sql: String = """
          |
          |        SELECT 
          |            posts.id,
          |            posts.type,
          |            posts.ownerId,
          |            posts.groupId,
          |            posts.subgroupIds,
          |            posts.epochMillis,
          |            posts.muted,
          |            posts.owned,
          |            posts.unread,
          |            posts.clientOutOfDate,
          |            posts.reactions,
          |            posts.commentsDisabled,
          |            polls.pollType,
          |            polls.bellenorId,
          |            polls.question,
          |            polls.description,
          |            polls.dueBy,
          |            polls.multipleChoice,
          |            polls.expired,
          |            polls.hideVotes,
          |            polls.responseType,
          |            CASE 
          |                WHEN posts.ownerId = ? 
          |                THEN post_comments.text
          |                ELSE NULL
          |            END AS commentText
          |        FROM posts
          |        INNER JOIN polls ON posts.id = polls.postId
          |        LEFT JOIN post_comments ON posts.id = post_comments.postId AND post_comments.fromProfileId = ?
          |        WHERE posts.type = 'poll'
          |        ORDER BY 
          |            CASE WHEN posts.owned = 1 THEN 1 ELSE 0 END DESC, 
          |            polls.dueBy DESC, 
          |            posts.epochMillis DESC
          |        
          """.trimMargin()
      // Binds go by position. postId fills the first placeholder, which is compared with
      // posts.ownerId inside the CASE. ownerId fills the second, which is matched against
      // post_comments.fromProfileId in the join. Swapping the two binds changes which rows carry
      // commentText and which comments are joined.
      val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
        _stmt.bindText(1, postId)
        _stmt.bindText(2, ownerId)
      }
      // The paging source is invalidated when any of these three tables changes. A table added to
      // the query must also be listed here, or writes to it will not refresh loaded pages.
      return object : LimitOffsetPagingSource<DbPollPost>(_rawQuery, __db, "post_comments",
          "polls", "posts") {
        /**
         * Runs once per loaded page on a read-only connection, outside a transaction.
         * limitOffsetQuery is the query above with the page's limit and offset applied.
         */
        override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
            List<DbPollPost> = performSuspending(__db, true, false) { connection ->
          val _stmt: SQLiteStatement = connection.prepare(limitOffsetQuery.sql)
          // Binds must be applied before the first step(). The binding function replays the postId
          // and ownerId values on the paged statement.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "ownerId")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
            val _columnIndexOfEpochMillis: Int = getColumnIndexOrThrow(_stmt, "epochMillis")
            val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
            val _columnIndexOfOwned: Int = getColumnIndexOrThrow(_stmt, "owned")
            val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
            val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
            val _columnIndexOfReactions: Int = getColumnIndexOrThrow(_stmt, "reactions")
            val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt,
                "commentsDisabled")
            // The poll kind is read from the pollType column. The post kind uses the separate type
            // column.
            val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
            val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
            val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
            val _columnIndexOfMultipleChoice: Int = getColumnIndexOrThrow(_stmt, "multipleChoice")
            val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
            val _columnIndexOfHideVotes: Int = getColumnIndexOrThrow(_stmt, "hideVotes")
            val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
            // commentText is NULL in two cases: the joined post's ownerId differs from the first
            // bound value, or there is no comment from the second bound profile.
            val _columnIndexOfCommentText: Int = getColumnIndexOrThrow(_stmt, "commentText")
            val _result: MutableList<DbPollPost> = mutableListOf()
            while (_stmt.step()) {
              val _item: DbPollPost
              val _tmpPost: DbPost
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpType: PostType
              _tmpType = __PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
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
              val _tmpSubgroupIds: List<String>
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
              }
              _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp)
              val _tmpEpochMillis: Long
              _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
              val _tmpMuted: Boolean
              val _tmp_1: Int
              _tmp_1 = (_stmt.getLong(_columnIndexOfMuted)).toInt()
              _tmpMuted = _tmp_1 != 0
              val _tmpOwned: Boolean
              val _tmp_2: Int
              _tmp_2 = (_stmt.getLong(_columnIndexOfOwned)).toInt()
              _tmpOwned = _tmp_2 != 0
              val _tmpUnread: Boolean
              val _tmp_3: Int
              _tmp_3 = (_stmt.getLong(_columnIndexOfUnread)).toInt()
              _tmpUnread = _tmp_3 != 0
              val _tmpClientOutOfDate: Boolean
              val _tmp_4: Int
              _tmp_4 = (_stmt.getLong(_columnIndexOfClientOutOfDate)).toInt()
              _tmpClientOutOfDate = _tmp_4 != 0
              val _tmpCommentsDisabled: Boolean
              val _tmp_5: Int
              _tmp_5 = (_stmt.getLong(_columnIndexOfCommentsDisabled)).toInt()
              _tmpCommentsDisabled = _tmp_5 != 0
              val _tmpReactions: Map<String, Map<String, Long>>
              val _tmp_6: String?
              if (_stmt.isNull(_columnIndexOfReactions)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _stmt.getText(_columnIndexOfReactions)
              }
              _tmpReactions = __reactionConverters.stringToReactions(_tmp_6)
              // The paging query never selects attachments, so every DbPost built here carries an
              // empty list. A caller that needs attachments has to read the post through
              // getPostById.
              _tmpPost = DbPost(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpOwned,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,emptyList())
              val _tmpPoll: DbPoll
              val _tmpPostId: String
              // The poll's postId is read from posts.id. The join condition posts.id =
              // polls.postId makes the two equal.
              _tmpPostId = _stmt.getText(_columnIndexOfId)
              val _tmpType_1: PollType
              _tmpType_1 = __PollType_stringToEnum(_stmt.getText(_columnIndexOfPollType))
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
              _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
              val _tmpMultipleChoice: Boolean
              val _tmp_7: Int
              _tmp_7 = (_stmt.getLong(_columnIndexOfMultipleChoice)).toInt()
              _tmpMultipleChoice = _tmp_7 != 0
              val _tmpExpired: Boolean
              val _tmp_8: Int
              _tmp_8 = (_stmt.getLong(_columnIndexOfExpired)).toInt()
              _tmpExpired = _tmp_8 != 0
              val _tmpHideVotes: Boolean
              val _tmp_9: Int
              _tmp_9 = (_stmt.getLong(_columnIndexOfHideVotes)).toInt()
              _tmpHideVotes = _tmp_9 != 0
              val _tmpResponseType: PollResponseType?
              if (_stmt.isNull(_columnIndexOfResponseType)) {
                _tmpResponseType = null
              } else {
                _tmpResponseType =
                    __PollResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
              }
              _tmpPoll = DbPoll(_tmpPostId,_tmpType_1,_tmpBellenorId,_tmpQuestion,_tmpDescription,_tmpDueBy,_tmpMultipleChoice,_tmpExpired,_tmpHideVotes,_tmpResponseType)
              var _tmpCommentText: String?
              if (_stmt.isNull(_columnIndexOfCommentText)) {
                _tmpCommentText = null
              } else {
                _tmpCommentText = _stmt.getText(_columnIndexOfCommentText)
              }
              // commentText is passed through as read. A null means no comment was selected for
              // that row.
              _item = DbPollPost(_tmpPost,_tmpPoll,_tmpCommentText)
              _result.add(_item)
            }
            return@performSuspending _result
          } finally {
            _stmt.close()
          }
        }
      }
    }

    /**
     * Emits every blank-vote row for the post. A post with none yields an empty list.
     */
    override fun getPollBlankVotes(postId: String): Flow<List<DbPollBlankVote>> {
        val _sql: String = "SELECT * FROM poll_blank_votes WHERE postId = ?"
        return createFlow(__db, false, arrayOf("poll_blank_votes"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _result: MutableList<DbPollBlankVote> = mutableListOf()
                while (_stmt.step()) {
                  val _item: DbPollBlankVote
                  val _tmpPostId: String
                  _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                  val _tmpMembershipId: String
                  _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                  _item = DbPollBlankVote(_tmpPostId,_tmpMembershipId)
                  _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    override fun getPollOptions(postId: String): Flow<List<DbPollOption>> {
        // Options are emitted in ascending orderIndex. Options that share an index come back in an
        // order SQLite chooses.
        val _sql: String = "SELECT * FROM poll_options WHERE postId = ? ORDER BY orderIndex"
        return createFlow(__db, false, arrayOf("poll_options"), {
            connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                _stmt.bindText(1, postId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _result: MutableList<DbPollOption> = mutableListOf()
                while (_stmt.step()) {
                  val _item: DbPollOption
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  val _tmpPostId: String
                  _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                  val _tmpText: String
                  _tmpText = _stmt.getText(_columnIndexOfText)
                  val _tmpEntityId: String?
                  if (_stmt.isNull(_columnIndexOfEntityId)) {
                    _tmpEntityId = null
                  } else {
                    _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
                  }
                  val _tmpOrderIndex: Int
                  // orderIndex is narrowed from Long to Int. Values outside the Int range wrap.
                  _tmpOrderIndex = (_stmt.getLong(_columnIndexOfOrderIndex)).toInt()
                  _item = DbPollOption(_tmpId,_tmpPostId,_tmpText,_tmpEntityId,_tmpOrderIndex)
                  _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }
}
