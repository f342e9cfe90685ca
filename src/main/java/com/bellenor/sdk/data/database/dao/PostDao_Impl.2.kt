package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.PaymentConverters
import com.bellenor.sdk.data.database.converter.PostConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbClubPayment
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentRespondent
import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.database.model.DbInitiatedPayment
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.model.DbPostSeenBy
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.domain.model.payment.BillingCycle
import com.bellenor.sdk.domain.model.payment.FeeStructure
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.poll.PollResponseType

/**
 * LocalVariableName is suppressed because locals use the underscore-prefixed _tmp naming, which
 * the naming check would otherwise flag.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class PostDao_Impl(
  __db: RoomDatabase,
) : PostDao {
  /**
   * Each DAO instance creates its own converter objects. The bind code uses them to turn lists and
   * nested values into text stored in single columns.
   */
  private val commonConverters: CommonConverters = CommonConverters()

  private val reactionConverters: ReactionConverters = ReactionConverters()

  private val attachmentConverters: AttachmentConverters = AttachmentConverters()

  private val mentionConverters: MentionConverters = MentionConverters()

  private val postConverters: PostConverters = PostConverters()

  private val paymentConverters: PaymentConverters = PaymentConverters()

  private val __db: RoomDatabase
  /**
   * Every adapter is a val assigned once in init, so all writes through this DAO use the same
   * statement definitions for the life of the instance.
   */
  private val __insertAdapterOfDbPostSyncUpToDate: EntityInsertAdapter<DbPostSyncUpToDate>

  private val __insertAdapterOfDbDirtyPostId: EntityInsertAdapter<DbDirtyPostId>

  private val __upsertAdapterOfDbPost: EntityUpsertAdapter<DbPost>

  private val __upsertAdapterOfDbPostComment: EntityUpsertAdapter<DbPostComment>

  private val __upsertAdapterOfDbPostPlainContent: EntityUpsertAdapter<DbPostPlainContent>

  private val __upsertAdapterOfDbPostSyncPosition: EntityUpsertAdapter<DbPostSyncPosition>

  private val __upsertAdapterOfDbPostListEntry: EntityUpsertAdapter<DbPostListEntry>

  private val __upsertAdapterOfDbUnengagedPostSyncPosition: EntityUpsertAdapter<DbUnengagedPostSyncPosition>

  private val __upsertAdapterOfDbUnengagedPostListEntry: EntityUpsertAdapter<DbUnengagedPostListEntry>

  private val __upsertAdapterOfDbPoll: EntityUpsertAdapter<DbPoll>

  private val __upsertAdapterOfDbPollOption: EntityUpsertAdapter<DbPollOption>

  private val __upsertAdapterOfDbPollOnBehalfOf: EntityUpsertAdapter<DbPollOnBehalfOf>

  private val __upsertAdapterOfDbPollOptionVote: EntityUpsertAdapter<DbPollOptionVote>

  private val __upsertAdapterOfDbPollBlankVote: EntityUpsertAdapter<DbPollBlankVote>

  private val __upsertAdapterOfDbPayment: EntityUpsertAdapter<DbPayment>

  private val __upsertAdapterOfDbPaymentDetails: EntityUpsertAdapter<DbPaymentDetails>

  private val __upsertAdapterOfDbPaymentCollectionStats: EntityUpsertAdapter<DbPaymentCollectionStats>

  private val __upsertAdapterOfDbPaymentProduct: EntityUpsertAdapter<DbPaymentProduct>

  private val __upsertAdapterOfDbPaymentProductPrice: EntityUpsertAdapter<DbPaymentProductPrice>

  private val __upsertAdapterOfDbPaymentOnBehalfOf: EntityUpsertAdapter<DbPaymentOnBehalfOf>

  private val __upsertAdapterOfDbPaymentRespondent: EntityUpsertAdapter<DbPaymentRespondent>

  private val __upsertAdapterOfDbClubPayment: EntityUpsertAdapter<DbClubPayment>

  private val __upsertAdapterOfDbClubPaymentDetails: EntityUpsertAdapter<DbClubPaymentDetails>

  private val __upsertAdapterOfDbClubPaymentRespondent: EntityUpsertAdapter<DbClubPaymentRespondent>

  private val __upsertAdapterOfDbClubPaymentReceiptRelation: EntityUpsertAdapter<DbClubPaymentReceiptRelation>

  private val __upsertAdapterOfDbClubPaymentSubscriptionRelation:
      EntityUpsertAdapter<DbClubPaymentSubscriptionRelation>

  private val __upsertAdapterOfDbPostSeenBy: EntityUpsertAdapter<DbPostSeenBy>

  private val __upsertAdapterOfDbInitiatedPayment: EntityUpsertAdapter<DbInitiatedPayment>

  init {
    // The constructor parameter has the same name as the property. Inside init, the bare __db is
    // the parameter and this.__db is the field. The field has no initializer and gets its value
    // only here.
    this.__db = __db
    this.__insertAdapterOfDbPostSyncUpToDate = object : EntityInsertAdapter<DbPostSyncUpToDate>() {
      // This insert uses OR IGNORE, so marking a scope that already has a conflicting row on a
      // unique key is a silent no-op rather than a constraint error. The stored row is kept as it
      // is. All four values are bound as non-null text, so every scope needs a text value in each
      // of these columns, including groupId and subgroupId.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DbPostSyncUpToDate` (`typeFilter`,`groupId`,`subgroupId`,`variant`) VALUES (?,?,?,?)"

      // Placeholder numbers are 1-based and follow the column order in the query text. Reordering
      // the columns without renumbering these binds would put values into the wrong columns
      // without any error.
      protected override fun bind(statement: SQLiteStatement, entity: DbPostSyncUpToDate) {
        statement.bindText(1, __PostTypeFilter_enumToString(entity.typeFilter))
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.subgroupId)
        statement.bindText(4, entity.variant)
      }
    }
    this.__insertAdapterOfDbDirtyPostId = dbDirtyPostIdInsertAdapter()
    // Each upsert adapter pairs an INSERT with an UPDATE for the same table. The insert is tried
    // first, and when it fails on a primary-key or unique conflict the UPDATE runs for that entity
    // instead. The existing row is changed in place rather than deleted and inserted again.
    this.__upsertAdapterOfDbPost = EntityUpsertAdapter<DbPost>(
        object : EntityInsertAdapter<DbPost>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPost` (`id`,`type`,`ownerId`,`groupId`,`subgroupIds`,`epochMillis`,`owned`,`muted`,`unread`,`clientOutOfDate`,`commentsDisabled`,`reactions`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPost) {
            statement.bindText(1, entity.id)
            statement.bindText(2, __PostType_enumToString(entity.type))
            val _tmpOwnerId: String? = entity.ownerId
            if (_tmpOwnerId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpOwnerId)
            }
            val _tmpGroupId: String? = entity.groupId
            if (_tmpGroupId == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpGroupId)
            }
            // The subgroup list is stored as one text value produced by the converter. When the
            // converter returns null, the column is set to NULL rather than to any text.
            val _tmpSubgroupIds: String? = commonConverters.fromListStringToString(entity.subgroupIds)
            if (_tmpSubgroupIds == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpSubgroupIds)
            }
            statement.bindLong(6, entity.epochMillis)
            // Booleans are stored as integers, 1 for true and 0 for false, because the binding has
            // no boolean type. Filtering on owned, muted, unread, clientOutOfDate or
            // commentsDisabled means comparing with 1 and 0.
            val _tmpOwned: Int = if (entity.owned) 1 else 0
            statement.bindLong(7, _tmpOwned.toLong())
            val _tmpMuted: Int = if (entity.muted) 1 else 0
            statement.bindLong(8, _tmpMuted.toLong())
            val _tmpUnread: Int = if (entity.unread) 1 else 0
            statement.bindLong(9, _tmpUnread.toLong())
            val _tmpClientOutOfDate: Int = if (entity.clientOutOfDate) 1 else 0
            statement.bindLong(10, _tmpClientOutOfDate.toLong())
            val _tmpCommentsDisabled: Int = if (entity.commentsDisabled) 1 else 0
            statement.bindLong(11, _tmpCommentsDisabled.toLong())
            val _tmpReactions: String? = reactionConverters.reactionsToString(entity.reactions)
            if (_tmpReactions == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpReactions)
            }
            val _tmpAttachments: String? = attachmentConverters.attachmentsToString(entity.attachments)
            if (_tmpAttachments == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpAttachments)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPost>() {
          // The UPDATE writes every column, so a stored post is fully overwritten by the entity. A
          // null ownerId, groupId, subgroupIds, reactions or attachments clears the stored value
          // instead of keeping the old one. id appears both in SET and in WHERE with the same
          // value, so the fallback never changes a post's key.
          protected override fun createQuery(): String = "UPDATE `DbPost` SET `id` = ?,`type` = ?,`ownerId` = ?,`groupId` = ?,`subgroupIds` = ?,`epochMillis` = ?,`owned` = ?,`muted` = ?,`unread` = ?,`clientOutOfDate` = ?,`commentsDisabled` = ?,`reactions` = ?,`attachments` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPost) {
            statement.bindText(1, entity.id)
            statement.bindText(2, __PostType_enumToString(entity.type))
            val _tmpOwnerId: String? = entity.ownerId
            if (_tmpOwnerId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpOwnerId)
            }
            val _tmpGroupId: String? = entity.groupId
            if (_tmpGroupId == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpGroupId)
            }
            val _tmpSubgroupIds: String? = commonConverters.fromListStringToString(entity.subgroupIds)
            if (_tmpSubgroupIds == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpSubgroupIds)
            }
            statement.bindLong(6, entity.epochMillis)
            val _tmpOwned: Int = if (entity.owned) 1 else 0
            statement.bindLong(7, _tmpOwned.toLong())
            val _tmpMuted: Int = if (entity.muted) 1 else 0
            statement.bindLong(8, _tmpMuted.toLong())
            val _tmpUnread: Int = if (entity.unread) 1 else 0
            statement.bindLong(9, _tmpUnread.toLong())
            val _tmpClientOutOfDate: Int = if (entity.clientOutOfDate) 1 else 0
            statement.bindLong(10, _tmpClientOutOfDate.toLong())
            val _tmpCommentsDisabled: Int = if (entity.commentsDisabled) 1 else 0
            statement.bindLong(11, _tmpCommentsDisabled.toLong())
            val _tmpReactions: String? = reactionConverters.reactionsToString(entity.reactions)
            if (_tmpReactions == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpReactions)
            }
            val _tmpAttachments: String? = attachmentConverters.attachmentsToString(entity.attachments)
            if (_tmpAttachments == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpAttachments)
            }
            // Slot 14 is the WHERE id, after the 13 SET slots. It must stay last and carry the
            // same entity.id as slot 1, or the update would rewrite a different row or match none.
            statement.bindText(14, entity.id)
          }
        }
    )
    this.__upsertAdapterOfDbPostComment = EntityUpsertAdapter<DbPostComment>(
        object : EntityInsertAdapter<DbPostComment>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPostComment` (`id`,`postId`,`parentId`,`fromProfileId`,`epochMillis`,`text`,`imageUrl`,`imageWidth`,`imageHeight`,`edited`,`reactions`,`mentions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostComment) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.postId)
            val _tmpParentId: String? = entity.parentId
            if (_tmpParentId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpParentId)
            }
            statement.bindText(4, entity.fromProfileId)
            statement.bindLong(5, entity.epochMillis)
            val _tmpText: String? = entity.text
            if (_tmpText == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpText)
            }
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpImageUrl)
            }
            // Width and height have no null case here, so a comment without an image still writes
            // numbers into these columns.
            statement.bindLong(8, entity.imageWidth.toLong())
            statement.bindLong(9, entity.imageHeight.toLong())
            val _tmpEdited: Int = if (entity.edited) 1 else 0
            statement.bindLong(10, _tmpEdited.toLong())
            val _tmpReactions: String? = reactionConverters.reactionsToString(entity.reactions)
            if (_tmpReactions == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmpReactions)
            }
            val _tmpMentions: String? = mentionConverters.mentionsToString(entity.mentions)
            if (_tmpMentions == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpMentions)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPostComment>() {
          // This is the same full overwrite as for posts: a stored comment loses its parentId,
          // text, imageUrl, reactions or mentions when the entity has them as null. id is the only
          // match column.
          protected override fun createQuery(): String = "UPDATE `DbPostComment` SET `id` = ?,`postId` = ?,`parentId` = ?,`fromProfileId` = ?,`epochMillis` = ?,`text` = ?,`imageUrl` = ?,`imageWidth` = ?,`imageHeight` = ?,`edited` = ?,`reactions` = ?,`mentions` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostComment) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.postId)
            val _tmpParentId: String? = entity.parentId
            if (_tmpParentId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpParentId)
            }
            statement.bindText(4, entity.fromProfileId)
            statement.bindLong(5, entity.epochMillis)
            val _tmpText: String? = entity.text
            if (_tmpText == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpText)
            }
            val _tmpImageUrl: String? = entity.imageUrl
            if (_tmpImageUrl == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpImageUrl)
            }
            statement.bindLong(8, entity.imageWidth.toLong())
            statement.bindLong(9, entity.imageHeight.toLong())
            val _tmpEdited: Int = if (entity.edited) 1 else 0
            statement.bindLong(10, _tmpEdited.toLong())
            val _tmpReactions: String? = reactionConverters.reactionsToString(entity.reactions)
            if (_tmpReactions == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmpReactions)
            }
            val _tmpMentions: String? = mentionConverters.mentionsToString(entity.mentions)
            if (_tmpMentions == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpMentions)
            }
            statement.bindText(13, entity.id)
          }
        }
    )
    this.__upsertAdapterOfDbPostPlainContent = EntityUpsertAdapter<DbPostPlainContent>(
        object : EntityInsertAdapter<DbPostPlainContent>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPostPlainContent` (`postId`,`title`,`body`,`state`,`visibility`,`mediaList`) VALUES (?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostPlainContent) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.body)
            statement.bindText(4, __PostState_enumToString(entity.state))
            statement.bindText(5, __PostVisibility_enumToString(entity.visibility))
            val _tmpMediaList: String? = postConverters.mediaListToString(entity.mediaList)
            if (_tmpMediaList == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpMediaList)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPostPlainContent>() {
          // Plain content has one row per post, keyed by postId. title, body, state and visibility
          // are always written; only mediaList can become NULL.
          protected override fun createQuery(): String = "UPDATE `DbPostPlainContent` SET `postId` = ?,`title` = ?,`body` = ?,`state` = ?,`visibility` = ?,`mediaList` = ? WHERE `postId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostPlainContent) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.body)
            statement.bindText(4, __PostState_enumToString(entity.state))
            statement.bindText(5, __PostVisibility_enumToString(entity.visibility))
            val _tmpMediaList: String? = postConverters.mediaListToString(entity.mediaList)
            if (_tmpMediaList == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpMediaList)
            }
            statement.bindText(7, entity.postId)
          }
        }
    )
    this.__upsertAdapterOfDbPostSyncPosition = EntityUpsertAdapter<DbPostSyncPosition>(
        object : EntityInsertAdapter<DbPostSyncPosition>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPostSyncPosition` (`typeFilter`,`groupId`,`subgroupId`,`variant`,`cursorTimestamp`,`prevId`) VALUES (?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostSyncPosition) {
            statement.bindText(1, __PostTypeFilter_enumToString(entity.typeFilter))
            statement.bindText(2, entity.groupId)
            statement.bindText(3, entity.subgroupId)
            statement.bindText(4, entity.variant)
            // A null cursorTimestamp is stored as NULL rather than 0, so a position without a
            // timestamp stays distinguishable from one at timestamp zero.
            val _tmpCursorTimestamp: Long? = entity.cursorTimestamp
            if (_tmpCursorTimestamp == null) {
              statement.bindNull(5)
            } else {
              statement.bindLong(5, _tmpCursorTimestamp)
            }
            val _tmpPrevId: String? = entity.prevId
            if (_tmpPrevId == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpPrevId)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPostSyncPosition>() {
          // A sync position is keyed by typeFilter, groupId, subgroupId and variant together, so
          // there is one cursor per combination. The WHERE compares against the same converted
          // filter text that SET writes, so both places must use the same enum-to-text conversion
          // or the fallback update would match nothing.
          protected override fun createQuery(): String = "UPDATE `DbPostSyncPosition` SET `typeFilter` = ?,`groupId` = ?,`subgroupId` = ?,`variant` = ?,`cursorTimestamp` = ?,`prevId` = ? WHERE `typeFilter` = ? AND `groupId` = ? AND `subgroupId` = ? AND `variant` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostSyncPosition) {
            statement.bindText(1, __PostTypeFilter_enumToString(entity.typeFilter))
            statement.bindText(2, entity.groupId)
            statement.bindText(3, entity.subgroupId)
            statement.bindText(4, entity.variant)
            val _tmpCursorTimestamp: Long? = entity.cursorTimestamp
            if (_tmpCursorTimestamp == null) {
              statement.bindNull(5)
            } else {
              statement.bindLong(5, _tmpCursorTimestamp)
            }
            val _tmpPrevId: String? = entity.prevId
            if (_tmpPrevId == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpPrevId)
            }
            // Slots 7 to 10 repeat the key for the WHERE clause: 6 SET slots plus 4 key slots make
            // the 10 placeholders.
            statement.bindText(7, __PostTypeFilter_enumToString(entity.typeFilter))
            statement.bindText(8, entity.groupId)
            statement.bindText(9, entity.subgroupId)
            statement.bindText(10, entity.variant)
          }
        }
    )
    this.__upsertAdapterOfDbPostListEntry = EntityUpsertAdapter<DbPostListEntry>(
        object : EntityInsertAdapter<DbPostListEntry>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPostListEntry` (`postId`,`typeFilter`,`groupId`,`subgroupId`,`variant`) VALUES (?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostListEntry) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, __PostTypeFilter_enumToString(entity.typeFilter))
            statement.bindText(3, entity.groupId)
            statement.bindText(4, entity.subgroupId)
            statement.bindText(5, entity.variant)
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPostListEntry>() {
          // Every column of a list entry is part of the WHERE key, so the fallback update writes
          // back exactly the values it matched on. Upserting an entry that already exists leaves
          // the row unchanged; the effect is only that no conflict error is raised.
          protected override fun createQuery(): String = "UPDATE `DbPostListEntry` SET `postId` = ?,`typeFilter` = ?,`groupId` = ?,`subgroupId` = ?,`variant` = ? WHERE `postId` = ? AND `typeFilter` = ? AND `groupId` = ? AND `subgroupId` = ? AND `variant` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPostListEntry) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, __PostTypeFilter_enumToString(entity.typeFilter))
            statement.bindText(3, entity.groupId)
            statement.bindText(4, entity.subgroupId)
            statement.bindText(5, entity.variant)
            statement.bindText(6, entity.postId)
            statement.bindText(7, __PostTypeFilter_enumToString(entity.typeFilter))
            statement.bindText(8, entity.groupId)
            statement.bindText(9, entity.subgroupId)
            statement.bindText(10, entity.variant)
          }
        }
    )
    this.__upsertAdapterOfDbUnengagedPostSyncPosition = EntityUpsertAdapter<DbUnengagedPostSyncPosition>(
        object : EntityInsertAdapter<DbUnengagedPostSyncPosition>() {
          protected override fun createQuery(): String = "INSERT INTO `DbUnengagedPostSyncPosition` (`typeFilter`,`maxTimestamp`,`prevId`) VALUES (?,?,?)"

          protected override fun bind(statement: SQLiteStatement,
              entity: DbUnengagedPostSyncPosition) {
            statement.bindText(1, __PostTypeFilter_enumToString(entity.typeFilter))
            val _tmpMaxTimestamp: Long? = entity.maxTimestamp
            if (_tmpMaxTimestamp == null) {
              statement.bindNull(2)
            } else {
              statement.bindLong(2, _tmpMaxTimestamp)
            }
            val _tmpPrevId: String? = entity.prevId
            if (_tmpPrevId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpPrevId)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbUnengagedPostSyncPosition>() {
          // Only typeFilter identifies an unengaged sync position. There is at most one
          // maxTimestamp/prevId pair per filter, and a later upsert for the same filter replaces
          // both values, including setting them to NULL when the entity holds null.
          protected override fun createQuery(): String = "UPDATE `DbUnengagedPostSyncPosition` SET `typeFilter` = ?,`maxTimestamp` = ?,`prevId` = ? WHERE `typeFilter` = ?"

          protected override fun bind(statement: SQLiteStatement,
              entity: DbUnengagedPostSyncPosition) {
            statement.bindText(1, __PostTypeFilter_enumToString(entity.typeFilter))
            val _tmpMaxTimestamp: Long? = entity.maxTimestamp
            if (_tmpMaxTimestamp == null) {
              statement.bindNull(2)
            } else {
              statement.bindLong(2, _tmpMaxTimestamp)
            }
            val _tmpPrevId: String? = entity.prevId
            if (_tmpPrevId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpPrevId)
            }
            statement.bindText(4, __PostTypeFilter_enumToString(entity.typeFilter))
          }
        }
    )
    this.__upsertAdapterOfDbUnengagedPostListEntry = EntityUpsertAdapter<DbUnengagedPostListEntry>(
        object : EntityInsertAdapter<DbUnengagedPostListEntry>() {
          protected override fun createQuery(): String = "INSERT INTO `DbUnengagedPostListEntry` (`postId`,`typeFilter`) VALUES (?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbUnengagedPostListEntry) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, __PostTypeFilter_enumToString(entity.typeFilter))
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbUnengagedPostListEntry>() {
          // Both columns are the match key, as with DbPostListEntry, so upserting an existing
          // postId/typeFilter pair has no visible effect on the row.
          protected override fun createQuery(): String = "UPDATE `DbUnengagedPostListEntry` SET `postId` = ?,`typeFilter` = ? WHERE `postId` = ? AND `typeFilter` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbUnengagedPostListEntry) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, __PostTypeFilter_enumToString(entity.typeFilter))
            statement.bindText(3, entity.postId)
            statement.bindText(4, __PostTypeFilter_enumToString(entity.typeFilter))
          }
        }
    )
    this.__upsertAdapterOfDbPoll = EntityUpsertAdapter<DbPoll>(
        object : EntityInsertAdapter<DbPoll>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPoll` (`postId`,`type`,`bellenorId`,`question`,`description`,`dueBy`,`multipleChoice`,`expired`,`hideVotes`,`responseType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPoll) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, __PollType_enumToString(entity.type))
            val _tmpBellenorId: String? = entity.bellenorId
            if (_tmpBellenorId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpBellenorId)
            }
            statement.bindText(4, entity.question)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpDescription)
            }
            statement.bindLong(6, entity.dueBy)
            val _tmpMultipleChoice: Int = if (entity.multipleChoice) 1 else 0
            statement.bindLong(7, _tmpMultipleChoice.toLong())
            val _tmpExpired: Int = if (entity.expired) 1 else 0
            statement.bindLong(8, _tmpExpired.toLong())
            val _tmpHideVotes: Int = if (entity.hideVotes) 1 else 0
            statement.bindLong(9, _tmpHideVotes.toLong())
            // responseType is optional. No response type is stored as NULL; otherwise the enum is
            // stored in its text form.
            val _tmpResponseType: PollResponseType? = entity.responseType
            if (_tmpResponseType == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, __PollResponseType_enumToString(_tmpResponseType))
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPoll>() {
          // A poll has one row per post, keyed by postId. The fallback update replaces every poll
          // field, including clearing bellenorId, description or responseType when they are null.
          protected override fun createQuery(): String = "UPDATE `DbPoll` SET `postId` = ?,`type` = ?,`bellenorId` = ?,`question` = ?,`description` = ?,`dueBy` = ?,`multipleChoice` = ?,`expired` = ?,`hideVotes` = ?,`responseType` = ? WHERE `postId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPoll) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, __PollType_enumToString(entity.type))
            val _tmpBellenorId: String? = entity.bellenorId
            if (_tmpBellenorId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpBellenorId)
            }
            statement.bindText(4, entity.question)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpDescription)
            }
            statement.bindLong(6, entity.dueBy)
            val _tmpMultipleChoice: Int = if (entity.multipleChoice) 1 else 0
            statement.bindLong(7, _tmpMultipleChoice.toLong())
            val _tmpExpired: Int = if (entity.expired) 1 else 0
            statement.bindLong(8, _tmpExpired.toLong())
            val _tmpHideVotes: Int = if (entity.hideVotes) 1 else 0
            statement.bindLong(9, _tmpHideVotes.toLong())
            val _tmpResponseType: PollResponseType? = entity.responseType
            if (_tmpResponseType == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, __PollResponseType_enumToString(_tmpResponseType))
            }
            statement.bindText(11, entity.postId)
          }
        }
    )
    this.__upsertAdapterOfDbPollOption = EntityUpsertAdapter<DbPollOption>(dbPollOptionInsertAdapter(), dbPollOptionDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPollOnBehalfOf = EntityUpsertAdapter<DbPollOnBehalfOf>(dbPollOnBehalfOfInsertAdapter(), dbPollOnBehalfOfDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPollOptionVote = EntityUpsertAdapter<DbPollOptionVote>(dbPollOptionVoteInsertAdapter(), dbPollOptionVoteDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPollBlankVote = EntityUpsertAdapter<DbPollBlankVote>(dbPollBlankVoteInsertAdapter(), dbPollBlankVoteDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPayment = EntityUpsertAdapter<DbPayment>(
        object : EntityInsertAdapter<DbPayment>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPayment` (`postId`,`title`,`description`,`dueBy`,`expired`,`mandatory`,`currency`,`total`,`responseType`) VALUES (?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPayment) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.title)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpDescription)
            }
            // Unlike the poll's dueBy, which is always written, a payment's dueBy may be null and
            // is then stored as NULL.
            val _tmpDueBy: Long? = entity.dueBy
            if (_tmpDueBy == null) {
              statement.bindNull(4)
            } else {
              statement.bindLong(4, _tmpDueBy)
            }
            val _tmpExpired: Int = if (entity.expired) 1 else 0
            statement.bindLong(5, _tmpExpired.toLong())
            val _tmpMandatory: Int = if (entity.mandatory) 1 else 0
            statement.bindLong(6, _tmpMandatory.toLong())
            statement.bindText(7, entity.currency)
            statement.bindLong(8, entity.total)
            val _tmpResponseType: PaymentResponseType? = entity.responseType
            if (_tmpResponseType == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, __PaymentResponseType_enumToString(_tmpResponseType))
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPayment>() {
          // A payment has one row per post, keyed by postId. Its slot layout ends with the key in
          // slot 10, after the 9 SET slots.
          protected override fun createQuery(): String = "UPDATE `DbPayment` SET `postId` = ?,`title` = ?,`description` = ?,`dueBy` = ?,`expired` = ?,`mandatory` = ?,`currency` = ?,`total` = ?,`responseType` = ? WHERE `postId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPayment) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.title)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpDescription)
            }
            val _tmpDueBy: Long? = entity.dueBy
            if (_tmpDueBy == null) {
              statement.bindNull(4)
            } else {
              statement.bindLong(4, _tmpDueBy)
            }
            val _tmpExpired: Int = if (entity.expired) 1 else 0
            statement.bindLong(5, _tmpExpired.toLong())
            val _tmpMandatory: Int = if (entity.mandatory) 1 else 0
            statement.bindLong(6, _tmpMandatory.toLong())
            statement.bindText(7, entity.currency)
            statement.bindLong(8, entity.total)
            val _tmpResponseType: PaymentResponseType? = entity.responseType
            if (_tmpResponseType == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, __PaymentResponseType_enumToString(_tmpResponseType))
            }
            statement.bindText(10, entity.postId)
          }
        }
    )
    this.__upsertAdapterOfDbPaymentDetails = EntityUpsertAdapter<DbPaymentDetails>(dbPaymentDetailsInsertAdapter(), dbPaymentDetailsDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPaymentCollectionStats = EntityUpsertAdapter<DbPaymentCollectionStats>(dbPaymentCollectionStatsInsertAdapter(), dbPaymentCollectionStatsDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPaymentProduct = EntityUpsertAdapter<DbPaymentProduct>(dbPaymentProductInsertAdapter(), dbPaymentProductDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPaymentProductPrice = EntityUpsertAdapter<DbPaymentProductPrice>(dbPaymentProductPriceInsertAdapter(), dbPaymentProductPriceDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPaymentOnBehalfOf = EntityUpsertAdapter<DbPaymentOnBehalfOf>(dbPaymentOnBehalfOfInsertAdapter(), dbPaymentOnBehalfOfDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPaymentRespondent = EntityUpsertAdapter<DbPaymentRespondent>(
        object : EntityInsertAdapter<DbPaymentRespondent>() {
          protected override fun createQuery(): String = "INSERT INTO `DbPaymentRespondent` (`postId`,`membershipId`,`response`,`totalPaid`,`selection`) VALUES (?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbPaymentRespondent) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.membershipId)
            statement.bindText(3, __PaymentResponseType_enumToString(entity.response))
            statement.bindLong(4, entity.totalPaid)
            // The selection is serialized to a single text value. A null result from the converter
            // becomes NULL in the column.
            val _tmpSelection: String? = paymentConverters.paymentSelectionToString(entity.selection)
            if (_tmpSelection == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpSelection)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbPaymentRespondent>() {
          // A payment respondent is identified by postId together with membershipId, so a payment
          // post holds at most one row per membership. The key pair is bound again in slots 6 and
          // 7 for the WHERE clause.
          protected override fun createQuery(): String = "UPDATE `DbPaymentRespondent` SET `postId` = ?,`membershipId` = ?,`response` = ?,`totalPaid` = ?,`selection` = ? WHERE `postId` = ? AND `membershipId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbPaymentRespondent) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.membershipId)
            statement.bindText(3, __PaymentResponseType_enumToString(entity.response))
            statement.bindLong(4, entity.totalPaid)
            val _tmpSelection: String? = paymentConverters.paymentSelectionToString(entity.selection)
            if (_tmpSelection == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpSelection)
            }
            statement.bindText(6, entity.postId)
            statement.bindText(7, entity.membershipId)
          }
        }
    )
    this.__upsertAdapterOfDbClubPayment = EntityUpsertAdapter<DbClubPayment>(dbClubPaymentInsertAdapter(), dbClubPaymentDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbClubPaymentDetails = EntityUpsertAdapter<DbClubPaymentDetails>(
        object : EntityInsertAdapter<DbClubPaymentDetails>() {
          protected override fun createQuery(): String = "INSERT INTO `DbClubPaymentDetails` (`postId`,`description`,`clubLogo`,`ownerName`,`ownerEmail`,`schedule`,`billingCycle`,`schedulePeriods`,`familyDiscountRate`,`familyDiscountMaxPrice`,`potentialFamilyDiscount`,`useExactFormat`,`feeStructure_fixed`,`feeStructure_percentage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbClubPaymentDetails) {
            statement.bindText(1, entity.postId)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, _tmpDescription)
            }
            val _tmpClubLogo: String? = entity.clubLogo
            if (_tmpClubLogo == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpClubLogo)
            }
            val _tmpOwnerName: String? = entity.ownerName
            if (_tmpOwnerName == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpOwnerName)
            }
            val _tmpOwnerEmail: String? = entity.ownerEmail
            if (_tmpOwnerEmail == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpOwnerEmail)
            }
            // A missing schedule or billing cycle is stored as NULL; otherwise the enum's text
            // form is stored.
            val _tmpSchedule: PaymentSchedule? = entity.schedule
            if (_tmpSchedule == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, __PaymentSchedule_enumToString(_tmpSchedule))
            }
            val _tmpBillingCycle: BillingCycle? = entity.billingCycle
            if (_tmpBillingCycle == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, __BillingCycle_enumToString(_tmpBillingCycle))
            }
            statement.bindLong(8, entity.schedulePeriods)
            statement.bindLong(9, entity.familyDiscountRate.toLong())
            statement.bindLong(10, entity.familyDiscountMaxPrice)
            statement.bindLong(11, entity.potentialFamilyDiscount)
            val _tmpUseExactFormat: Int = if (entity.useExactFormat) 1 else 0
            statement.bindLong(12, _tmpUseExactFormat.toLong())
            val _tmpFeeStructure: FeeStructure? = entity.feeStructure
            // The fee structure is spread over two columns that are always written together. A
            // non-null value sets both; a null one sets both to NULL, so this adapter never leaves
            // one half filled. fixed goes in as an integer and percentage as a double. For
            // example, fixed 50 with percentage 2.5 is stored as 50 and 2.5.
            if (_tmpFeeStructure != null) {
              statement.bindLong(13, _tmpFeeStructure.fixed.toLong())
              statement.bindDouble(14, _tmpFeeStructure.percentage.toDouble())
            } else {
              statement.bindNull(13)
              statement.bindNull(14)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbClubPaymentDetails>() {
          // This statement has 15 placeholders: 14 SET slots plus the postId for the WHERE. The
          // fee columns keep the same paired null handling as the insert.
          protected override fun createQuery(): String = "UPDATE `DbClubPaymentDetails` SET `postId` = ?,`description` = ?,`clubLogo` = ?,`ownerName` = ?,`ownerEmail` = ?,`schedule` = ?,`billingCycle` = ?,`schedulePeriods` = ?,`familyDiscountRate` = ?,`familyDiscountMaxPrice` = ?,`potentialFamilyDiscount` = ?,`useExactFormat` = ?,`feeStructure_fixed` = ?,`feeStructure_percentage` = ? WHERE `postId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbClubPaymentDetails) {
            statement.bindText(1, entity.postId)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, _tmpDescription)
            }
            val _tmpClubLogo: String? = entity.clubLogo
            if (_tmpClubLogo == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpClubLogo)
            }
            val _tmpOwnerName: String? = entity.ownerName
            if (_tmpOwnerName == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpOwnerName)
            }
            val _tmpOwnerEmail: String? = entity.ownerEmail
            if (_tmpOwnerEmail == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpOwnerEmail)
            }
            val _tmpSchedule: PaymentSchedule? = entity.schedule
            if (_tmpSchedule == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, __PaymentSchedule_enumToString(_tmpSchedule))
            }
            val _tmpBillingCycle: BillingCycle? = entity.billingCycle
            if (_tmpBillingCycle == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, __BillingCycle_enumToString(_tmpBillingCycle))
            }
            statement.bindLong(8, entity.schedulePeriods)
            statement.bindLong(9, entity.familyDiscountRate.toLong())
            statement.bindLong(10, entity.familyDiscountMaxPrice)
            statement.bindLong(11, entity.potentialFamilyDiscount)
            val _tmpUseExactFormat: Int = if (entity.useExactFormat) 1 else 0
            statement.bindLong(12, _tmpUseExactFormat.toLong())
            val _tmpFeeStructure: FeeStructure? = entity.feeStructure
            if (_tmpFeeStructure != null) {
              statement.bindLong(13, _tmpFeeStructure.fixed.toLong())
              statement.bindDouble(14, _tmpFeeStructure.percentage.toDouble())
            } else {
              statement.bindNull(13)
              statement.bindNull(14)
            }
            statement.bindText(15, entity.postId)
          }
        }
    )
    this.__upsertAdapterOfDbClubPaymentRespondent = EntityUpsertAdapter<DbClubPaymentRespondent>(
        object : EntityInsertAdapter<DbClubPaymentRespondent>() {
          protected override fun createQuery(): String = "INSERT INTO `DbClubPaymentRespondent` (`postId`,`membershipId`,`membershipName`,`isSelf`,`products`) VALUES (?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: DbClubPaymentRespondent) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.membershipId)
            statement.bindText(3, entity.membershipName)
            val _tmpIsSelf: Int = if (entity.isSelf) 1 else 0
            statement.bindLong(4, _tmpIsSelf.toLong())
            // The products of a respondent are kept as one text value from the converter, not as
            // separate rows. A null result becomes NULL.
            val _tmpProducts: String? = paymentConverters.clubPaymentProductsToString(entity.products)
            if (_tmpProducts == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpProducts)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DbClubPaymentRespondent>() {
          // As for payment respondents, postId plus membershipId is the key. The fallback update
          // overwrites membershipName, isSelf and products for that membership.
          protected override fun createQuery(): String = "UPDATE `DbClubPaymentRespondent` SET `postId` = ?,`membershipId` = ?,`membershipName` = ?,`isSelf` = ?,`products` = ? WHERE `postId` = ? AND `membershipId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: DbClubPaymentRespondent) {
            statement.bindText(1, entity.postId)
            statement.bindText(2, entity.membershipId)
            statement.bindText(3, entity.membershipName)
            val _tmpIsSelf: Int = if (entity.isSelf) 1 else 0
            statement.bindLong(4, _tmpIsSelf.toLong())
            val _tmpProducts: String? = paymentConverters.clubPaymentProductsToString(entity.products)
            if (_tmpProducts == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpProducts)
            }
            statement.bindText(6, entity.postId)
            statement.bindText(7, entity.membershipId)
          }
        }
    )
    this.__upsertAdapterOfDbClubPaymentReceiptRelation = EntityUpsertAdapter<DbClubPaymentReceiptRelation>(dbClubPaymentReceiptRelationInsertAdapter(), dbClubPaymentReceiptRelationDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbClubPaymentSubscriptionRelation = EntityUpsertAdapter<DbClubPaymentSubscriptionRelation>(dbClubPaymentSubscriptionRelationInsertAdapter(), dbClubPaymentSubscriptionRelationDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbPostSeenBy = EntityUpsertAdapter<DbPostSeenBy>(dbPostSeenByInsertAdapter(), dbPostSeenByDeleteOrUpdateAdapter())
    this.__upsertAdapterOfDbInitiatedPayment = EntityUpsertAdapter<DbInitiatedPayment>(dbInitiatedPaymentInsertAdapter(), dbInitiatedPaymentDeleteOrUpdateAdapter())
  }

}
