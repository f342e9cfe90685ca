/*
 * Builds a Room paging source over every poll post, joining each post with its poll and an
 * optional comment text, and turns each row into a DbPollPost. The SQL fixes the row order and
 * takes two bound values. The base LimitOffsetPagingSource splits the result into pages and drops
 * this source when posts, polls or post_comments change. For each page, convertRows runs on a
 * read-only connection, looks up columns by name, reads and converts each field, and builds the
 * DbPost and the DbPoll before combining them.
 */
package com.bellenor.sdk.data.database.dao

// Members of PostDao_Impl from another version of the app (tables posts, polls, post_comments and the
// DbPollPost model that this version's schema does not have); PostDao_Impl builds this version's.
// Kept out of the build (README).

    override fun getPollPagingSource(postId: String, ownerId: String):
        PagingSource<Int, DbPollPost> {
      // trimMargin strips each leading '|' and the blank first and last lines. The INNER JOIN
      // drops posts that have no polls row. The LEFT JOIN keeps posts with no comment from the
      // given profile, but a post with two such comments yields two rows. Owned posts sort first,
      // then later dueBy, then newer epochMillis: an owned poll due at 100 comes before an unowned
      // one due at 200, and among unowned polls dueBy 200 comes before dueBy 100.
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
      // Placeholders are bound by position: index 1 is the ? in the CASE expression and gets
      // postId, and index 2 is the ? in the LEFT JOIN condition and gets ownerId.
      val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
        _stmt.bindText(1, postId)
        _stmt.bindText(2, ownerId)
      }
      // The base class watches these three tables, so a write to any of them invalidates this
      // source and the pager reloads.
      return object : LimitOffsetPagingSource<DbPollPost>(_rawQuery, __db, "post_comments",
          "polls", "posts") {
        /**
         * The base class calls this with its page query, which is the SQL above limited to one
         * page window. performSuspending runs the block on a read-only connection outside a
         * transaction. itemCount is not used; the page holds as many rows as the statement steps
         * through.
         */
        override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
            List<DbPollPost> = performSuspending(__db, true, false) { connection ->
          val _stmt: SQLiteStatement = connection.prepare(limitOffsetQuery.sql)
          // Binding must come after prepare and before the first step. Otherwise both placeholders
          // read as NULL, so the CASE always yields NULL and the join matches no comment.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Each lookup throws if the column is absent from the result, so a SELECT that drops
            // or renames a column fails here before any row is read.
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
            val _columnIndexOfPollType: Int = getColumnIndexOrThrow(_stmt, "pollType")
            val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
            val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
            val _columnIndexOfMultipleChoice: Int = getColumnIndexOrThrow(_stmt, "multipleChoice")
            val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
            val _columnIndexOfHideVotes: Int = getColumnIndexOrThrow(_stmt, "hideVotes")
            val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
            // commentText is the alias of the CASE expression, not a table column.
            val _columnIndexOfCommentText: Int = getColumnIndexOrThrow(_stmt, "commentText")
            val _result: MutableList<DbPollPost> = mutableListOf()
            // step() returns false after the last row of the page, so an empty page yields an
            // empty list.
            while (_stmt.step()) {
              val _item: DbPollPost
              val _tmpPost: DbPost
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpType: PostType
              // The type column is read without a null check, and the enum converter receives the
              // stored string as it is.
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
              val _tmpSubgroupIds: List<String>?
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
              }
              // When the column is NULL the converter still runs and receives null.
              _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp)
              val _tmpEpochMillis: Long
              _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
              val _tmpMuted: Boolean
              val _tmp_1: Int
              // SQLite holds booleans as integers; any nonzero value, for example 2, becomes true.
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
              val _tmpReactions: Map<String, Map<String, Long>>?
              val _tmp_6: String?
              if (_stmt.isNull(_columnIndexOfReactions)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _stmt.getText(_columnIndexOfReactions)
              }
              _tmpReactions = __reactionConverters.stringToReactions(_tmp_6)
              // Arguments are positional: owned is passed before muted even though the SELECT
              // lists muted first. The last argument is always an empty list, because no query
              // column feeds it.
              _tmpPost = DbPost(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpOwned,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,emptyList())
              val _tmpPoll: DbPoll
              val _tmpPostId: String
              // The poll's postId is read from posts.id, which the join condition makes equal to
              // polls.postId.
              _tmpPostId = _stmt.getText(_columnIndexOfId)
              val _tmpType_1: PollType
              // The pollType column feeds the poll's enum; the post's own type column is not used
              // here.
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
              // commentText is NULL in two cases: the CASE falls through to ELSE, or the LEFT JOIN
              // found no matching comment.
              var _tmpCommentText: String?
              if (_stmt.isNull(_columnIndexOfCommentText)) {
                _tmpCommentText = null
              } else {
                _tmpCommentText = _stmt.getText(_columnIndexOfCommentText)
              }
              _item = DbPollPost(_tmpPost,_tmpPoll,_tmpCommentText)
              _result.add(_item)
            }
            return@performSuspending _result
          } finally {
            // Closing in finally frees the statement even when a column lookup or a converter
            // throws.
            _stmt.close()
          }
        }
      }
    }
