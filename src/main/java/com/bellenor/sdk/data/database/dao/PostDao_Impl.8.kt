package com.bellenor.sdk.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostTypeAndUnread
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter

/**
 * Room-backed implementation of PostDao. Every query runs through performSuspending with read-only
 * set and no transaction. Each call prepares its own statement and closes it in a finally block,
 * so a mapping error cannot leak the statement.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class PostDao_Impl(
  __db: RoomDatabase,
) : PostDao {
  private val __db: RoomDatabase

  /**
   * These converters are created once per DAO and shared by all queries. Each one receives a
   * column's raw text, or null when the column is NULL, and must return a non-null value.
   */
  private val __commonConverters: CommonConverters = CommonConverters()

  private val __reactionConverters: ReactionConverters = ReactionConverters()

  private val __mentionConverters: MentionConverters = MentionConverters()

  init {
    // Every query uses this database, so it must be set before any method is called.
    this.__db = __db
  }

  /**
   * Returns null in two cases: there is no Post with this id, or its type column is NULL. Callers
   * cannot tell these apart.
   */
  override suspend fun getPostType(postId: String): PostType? {
    val _sql: String = "SELECT type FROM Post WHERE id = ?"
    // The arguments are read-only = true and in-transaction = false. A single SELECT needs no
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, postId)
        val _result: PostType?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            // The stored text must match a PostType name known to the converter, or the lookup
            // fails.
            _result = __PostType_stringToEnum(_stmt.getText(0))
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null only when no row matches. Unlike getPostType, the type column is read without a
   * null check.
   */
  override suspend fun getPostTypeAndUnread(postId: String): DbPostTypeAndUnread? {
    val _sql: String = "SELECT type, unread FROM Post WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, postId)
        val _result: DbPostTypeAndUnread?
        if (_stmt.step()) {
          val _tmpType: PostType
          _tmpType = __PostType_stringToEnum(_stmt.getText(0))
          val _tmpUnread: Boolean
          val _tmp: Int
          // Booleans are stored as integers. Any non-zero value reads as true, so 2 gives true and
          // 0 gives false.
          _tmp = _stmt.getLong(1).toInt()
          _tmpUnread = _tmp != 0
          _result = DbPostTypeAndUnread(_tmpType,_tmpUnread)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A null result means either that no post matches or that the post has no groupId.
   */
  override suspend fun getPostGroupId(postId: String): String? {
    val _sql: String = "SELECT groupId FROM Post WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, postId)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads from PaymentPostOverview, keeping only rows where both mandatory and unanswered equal 1.
   * A flag stored as another non-zero value would be true in the model but excluded by this
   * filter. Returns an empty list when nothing matches.
   */
  override suspend fun getUnansweredMandatoryPaymentPosts(): List<DbPaymentPostOverview> {
    val _sql: String = "SELECT * FROM PaymentPostOverview WHERE mandatory = 1 AND unanswered = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once, before the loop. If SELECT * no longer
        // yields any of these names, the call throws before any row is read.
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
        val _result: MutableList<DbPaymentPostOverview> = mutableListOf()
        while (_stmt.step()) {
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
          // A NULL subgroupIds is passed on as null, and the converter decides what list that
          // becomes. The field itself is never null.
          _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp)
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
          val _tmpReactions: Map<String, Map<String, Long>>
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfReactions)
          }
          // A NULL reactions column becomes whatever the converter returns for null. The map
          // itself is never null.
          _tmpReactions = __reactionConverters.stringToReactions(_tmp_5)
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
          val _tmpProductsCount: Int
          // productsCount is read without a null check and narrowed from Long to Int. A value
          // above Int.MAX_VALUE would wrap.
          _tmpProductsCount = _stmt.getLong(_columnIndexOfProductsCount).toInt()
          val _tmpExpired: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfExpired).toInt()
          _tmpExpired = _tmp_6 != 0
          val _tmpMandatory: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfMandatory).toInt()
          _tmpMandatory = _tmp_7 != 0
          val _tmpUnanswered: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfUnanswered).toInt()
          _tmpUnanswered = _tmp_8 != 0
          val _tmpResponseType: PaymentResponseType?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmpResponseType = null
          } else {
            // A NULL responseType stays null. Non-null text must name a PaymentResponseType.
            _tmpResponseType = __PaymentResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
          }
          val _tmpPaidCount: Int?
          if (_stmt.isNull(_columnIndexOfPaidCount)) {
            _tmpPaidCount = null
          } else {
            // The paid, unpaid and declined counts keep NULL as null instead of turning it into 0.
            // Callers can therefore tell a missing count from zero.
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
          // Arguments are positional. Here dueBy comes before total, which differs from the order
          // the columns are looked up. Any reordering must follow DbPaymentPostOverview's
          // parameter order, not the column order.
          _result.add(DbPaymentPostOverview(_tmpId,_tmpType,_tmpOwnerId,_tmpGroupId,_tmpSubgroupIds,_tmpEpochMillis,_tmpMuted,_tmpUnread,_tmpClientOutOfDate,_tmpCommentsDisabled,_tmpReactions,_tmpTitle,_tmpDescription,_tmpClubName,_tmpClubLogo,_tmpDueBy,_tmpTotal,_tmpCurrency,_tmpProductsCount,_tmpExpired,_tmpMandatory,_tmpUnanswered,_tmpResponseType,_tmpPaidCount,_tmpPaidAmount,_tmpPaidAmountFormatted,_tmpUnpaidCount,_tmpUnpaidAmount,_tmpUnpaidAmountFormatted,_tmpDeclinedCount,_tmpDeclinedAmount,_tmpDeclinedAmountFormatted))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a single sync position by the full key: type filter, group, subgroup and variant.
   * Returns null when no row has this exact combination. If several rows match, only the first one
   * stepped is returned.
   */
  override suspend fun getSyncPosition(
    typeFilter: PostTypeFilter,
    groupId: String,
    subgroupId: String,
    variant: String,
  ): DbPostSyncPosition? {
    val _sql: String =
        "SELECT * FROM PostSyncPosition WHERE typeFilter = ? AND groupId = ? AND subgroupId = ? AND variant = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The four bind positions follow the placeholder order in the SQL. Reordering the WHERE
        // clause means renumbering these.
        _stmt.bindText(_argIndex, __PostTypeFilter_enumToString(typeFilter))
        _argIndex = 2
        _stmt.bindText(_argIndex, groupId)
        _argIndex = 3
        _stmt.bindText(_argIndex, subgroupId)
        _argIndex = 4
        _stmt.bindText(_argIndex, variant)
        val _columnIndexOfTypeFilter: Int = getColumnIndexOrThrow(_stmt, "typeFilter")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
        val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
        val _columnIndexOfCursorTimestamp: Int = getColumnIndexOrThrow(_stmt, "cursorTimestamp")
        val _columnIndexOfPrevId: Int = getColumnIndexOrThrow(_stmt, "prevId")
        val _result: DbPostSyncPosition?
        if (_stmt.step()) {
          val _tmpTypeFilter: PostTypeFilter
          _tmpTypeFilter = __PostTypeFilter_stringToEnum(_stmt.getText(_columnIndexOfTypeFilter))
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpSubgroupId: String
          _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
          val _tmpVariant: String
          _tmpVariant = _stmt.getText(_columnIndexOfVariant)
          val _tmpCursorTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfCursorTimestamp)) {
            _tmpCursorTimestamp = null
          } else {
            _tmpCursorTimestamp = _stmt.getLong(_columnIndexOfCursorTimestamp)
          }
          val _tmpPrevId: String?
          if (_stmt.isNull(_columnIndexOfPrevId)) {
            _tmpPrevId = null
          } else {
            _tmpPrevId = _stmt.getText(_columnIndexOfPrevId)
          }
          _result = DbPostSyncPosition(_tmpTypeFilter,_tmpGroupId,_tmpSubgroupId,_tmpVariant,_tmpCursorTimestamp,_tmpPrevId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every stored position for the filter, across all groups, subgroups and variants. The
   * SQL has no ORDER BY, so row order is unspecified. The list is empty when none exist.
   */
  override suspend fun getSyncPositions(typeFilter: PostTypeFilter): List<DbPostSyncPosition> {
    val _sql: String = "SELECT * FROM PostSyncPosition WHERE typeFilter = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, __PostTypeFilter_enumToString(typeFilter))
        val _columnIndexOfTypeFilter: Int = getColumnIndexOrThrow(_stmt, "typeFilter")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
        val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
        val _columnIndexOfCursorTimestamp: Int = getColumnIndexOrThrow(_stmt, "cursorTimestamp")
        val _columnIndexOfPrevId: Int = getColumnIndexOrThrow(_stmt, "prevId")
        val _result: MutableList<DbPostSyncPosition> = mutableListOf()
        while (_stmt.step()) {
          val _tmpTypeFilter: PostTypeFilter
          _tmpTypeFilter = __PostTypeFilter_stringToEnum(_stmt.getText(_columnIndexOfTypeFilter))
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpSubgroupId: String
          _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
          val _tmpVariant: String
          _tmpVariant = _stmt.getText(_columnIndexOfVariant)
          val _tmpCursorTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfCursorTimestamp)) {
            _tmpCursorTimestamp = null
          } else {
            _tmpCursorTimestamp = _stmt.getLong(_columnIndexOfCursorTimestamp)
          }
          val _tmpPrevId: String?
          if (_stmt.isNull(_columnIndexOfPrevId)) {
            _tmpPrevId = null
          } else {
            _tmpPrevId = _stmt.getText(_columnIndexOfPrevId)
          }
          _result.add(DbPostSyncPosition(_tmpTypeFilter,_tmpGroupId,_tmpSubgroupId,_tmpVariant,_tmpCursorTimestamp,_tmpPrevId))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all comments on the post, including replies, oldest first by epochMillis. Comments
   * with equal epochMillis come back in unspecified order. The list is empty for an unknown post.
   */
  override suspend fun getPostComments(postId: String): List<DbPostComment> {
    val _sql: String = "SELECT * FROM PostComment WHERE postId = ? ORDER BY epochMillis ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
        val _result: MutableList<DbPostComment> = mutableListOf()
        while (_stmt.step()) {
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
          // Image width and height are read without a null check and narrowed from Long to Int.
          _tmpImageWidth = _stmt.getLong(_columnIndexOfImageWidth).toInt()
          val _tmpImageHeight: Int
          _tmpImageHeight = _stmt.getLong(_columnIndexOfImageHeight).toInt()
          val _tmpEdited: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEdited).toInt()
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
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMentions)
          }
          // A NULL mentions column is handed to the converter as null. The resulting list is never
          // null.
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_2)
          _result.add(DbPostComment(_tmpId,_tmpPostId,_tmpParentId,_tmpFromProfileId,_tmpEpochMillis,_tmpText,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpEdited,_tmpReactions,_tmpMentions))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the parent comment together with its direct replies, oldest first. Replies to replies
   * are not included unless their parentId is parentCommentId. The postId condition keeps out
   * comments that share ids under other posts.
   */
  override suspend fun getPostCommentThread(parentCommentId: String, postId: String):
      List<DbPostComment> {
    val _sql: String =
        "SELECT * FROM PostComment WHERE postId = ? AND (id = ? OR parentId = ?) ORDER BY epochMillis ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding order must match the placeholders: postId first, then parentCommentId twice.
        _stmt.bindText(_argIndex, postId)
        _argIndex = 2
        // parentCommentId is bound to both id and parentId, so the parent row and its children
        // come from the same query.
        _stmt.bindText(_argIndex, parentCommentId)
        _argIndex = 3
        // If the parent comment is gone but replies remain, the list holds only those replies.
        _stmt.bindText(_argIndex, parentCommentId)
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
        val _result: MutableList<DbPostComment> = mutableListOf()
        while (_stmt.step()) {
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
          _tmpImageWidth = _stmt.getLong(_columnIndexOfImageWidth).toInt()
          val _tmpImageHeight: Int
          _tmpImageHeight = _stmt.getLong(_columnIndexOfImageHeight).toInt()
          val _tmpEdited: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEdited).toInt()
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
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_2)
          _result.add(DbPostComment(_tmpId,_tmpPostId,_tmpParentId,_tmpFromProfileId,_tmpEpochMillis,_tmpText,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpEdited,_tmpReactions,_tmpMentions))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both the id and the postId must match. A comment id that belongs to a different post gives
   * null. LIMIT 1 ensures at most one row is stepped.
   */
  override suspend fun getPostComment(commentId: String, postId: String): DbPostComment? {
    val _sql: String = "SELECT * FROM PostComment WHERE id = ? AND postId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, commentId)
        _argIndex = 2
        _stmt.bindText(_argIndex, postId)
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
          _tmpImageWidth = _stmt.getLong(_columnIndexOfImageWidth).toInt()
          val _tmpImageHeight: Int
          _tmpImageHeight = _stmt.getLong(_columnIndexOfImageHeight).toInt()
          val _tmpEdited: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEdited).toInt()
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
          if (_stmt.isNull(_columnIndexOfMentions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMentions)
          }
          _tmpMentions = __mentionConverters.stringToMentions(_tmp_2)
          _result = DbPostComment(_tmpId,_tmpPostId,_tmpParentId,_tmpFromProfileId,_tmpEpochMillis,_tmpText,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpEdited,_tmpReactions,_tmpMentions)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the SeenBy rows for the post. An unknown post gives 0, not null.
   */
  override suspend fun getSeenByCount(postId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM SeenBy WHERE postId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, postId)
        val _result: Int
        // COUNT(*) always returns exactly one row, so the else branch is only a fallback.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is narrowed from Long to Int. Counts above Int.MAX_VALUE would wrap.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
