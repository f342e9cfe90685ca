package com.bellenor.sdk.data.database.dao

import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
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
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPaymentSubscription
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.model.DbPostSeenBy
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbPostTypeAndUnread
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.BillingCycle
import com.bellenor.sdk.domain.model.payment.FeeStructure
import com.bellenor.sdk.domain.model.payment.PaymentAccount
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.payment.PaymentSelection
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostVisibility
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

// Holds the converters, the database and the entity adapters used by the queries of PostDao.
class PostDao_Impl(
    __db: RoomDatabase,
) : PostDao {
    /**
     * All adapters and queries here run against this one database, so calls made inside one of its
     * transactions commit or roll back together.
     */
    internal val __db: RoomDatabase

    internal val __commonConverters: CommonConverters = CommonConverters()

    internal val __reactionConverters: ReactionConverters = ReactionConverters()

    internal val __attachmentConverters: AttachmentConverters = AttachmentConverters()

    /**
     * Used only for the mentions column of post_comments.
     */
    internal val __mentionConverters: MentionConverters = MentionConverters()

    internal val __postConverters: PostConverters = PostConverters()

    /**
     * One converter instance serves every query in this class, for the items and selection
     * JSON-style text columns.
     */
    internal val __paymentConverters: PaymentConverters = PaymentConverters()

    /**
     * Only these two entities use a plain insert adapter rather than an upsert. Inserting a key that
     * already exists follows the entity's insert conflict rule instead of updating the stored row.
     */
    private val __insertAdapterOfDbPostSyncUpToDate: EntityInsertAdapter<DbPostSyncUpToDate>

    private val __insertAdapterOfDbDirtyPostId: EntityInsertAdapter<DbDirtyPostId>

    /**
     * An upsert adapter inserts a row and, if the primary key already exists, updates that row
     * instead. Writing a post, comment, poll or payment that is already stored therefore replaces
     * its fields and never adds a second row for the same key.
     */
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

    private val __upsertAdapterOfDbClubPaymentSubscriptionRelation: EntityUpsertAdapter<DbClubPaymentSubscriptionRelation>

    private val __upsertAdapterOfDbPostSeenBy: EntityUpsertAdapter<DbPostSeenBy>

    private val __upsertAdapterOfDbInitiatedPayment: EntityUpsertAdapter<DbInitiatedPayment>

    /**
     * The converters the adapters and readers use; init assigns them before any query runs.
     */
    internal lateinit var commonConverters: CommonConverters

    internal lateinit var reactionConverters: ReactionConverters

    internal lateinit var attachmentConverters: AttachmentConverters

    private val mentionConverters: MentionConverters = MentionConverters()

    internal lateinit var postConverters: PostConverters

    private val paymentConverters: PaymentConverters = PaymentConverters()

    init {
        // The constructor parameter has the same name as the property. Inside init, the bare __db is
        // the parameter and this.__db is the field. The field has no initializer and gets its value
        // only here.
        this.__db = __db
        commonConverters = __commonConverters
        reactionConverters = __reactionConverters
        attachmentConverters = __attachmentConverters
        postConverters = PostConverters()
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
        this.__insertAdapterOfDbDirtyPostId = DirtyPostIdInsertAdapter()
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
        this.__upsertAdapterOfDbPollOption = EntityUpsertAdapter<DbPollOption>(PollOptionInsertAdapter(), PollOptionUpdateAdapter())
        this.__upsertAdapterOfDbPollOnBehalfOf = EntityUpsertAdapter<DbPollOnBehalfOf>(PollOnBehalfOfInsertAdapter(), PollOnBehalfOfUpdateAdapter())
        this.__upsertAdapterOfDbPollOptionVote = EntityUpsertAdapter<DbPollOptionVote>(PollOptionVoteInsertAdapter(), PollOptionVoteUpdateAdapter())
        this.__upsertAdapterOfDbPollBlankVote = EntityUpsertAdapter<DbPollBlankVote>(PollBlankVoteInsertAdapter(), PollBlankVoteUpdateAdapter())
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
        this.__upsertAdapterOfDbPaymentDetails = EntityUpsertAdapter<DbPaymentDetails>(PaymentDetailsInsertAdapter(), PaymentDetailsUpdateAdapter())
        this.__upsertAdapterOfDbPaymentCollectionStats = EntityUpsertAdapter<DbPaymentCollectionStats>(PaymentCollectionStatsInsertAdapter(), PaymentCollectionStatsUpdateAdapter())
        this.__upsertAdapterOfDbPaymentProduct = EntityUpsertAdapter<DbPaymentProduct>(PaymentProductInsertAdapter(), PaymentProductUpdateAdapter())
        this.__upsertAdapterOfDbPaymentProductPrice = EntityUpsertAdapter<DbPaymentProductPrice>(PaymentProductPriceInsertAdapter(), PaymentProductPriceUpdateAdapter())
        this.__upsertAdapterOfDbPaymentOnBehalfOf = EntityUpsertAdapter<DbPaymentOnBehalfOf>(PaymentOnBehalfOfInsertAdapter(), PaymentOnBehalfOfUpdateAdapter())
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
        this.__upsertAdapterOfDbClubPayment = EntityUpsertAdapter<DbClubPayment>(ClubPaymentInsertAdapter(), ClubPaymentUpdateAdapter())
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
                        statement.bindLong(8, entity.schedulePeriods.toLong())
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
                        statement.bindLong(8, entity.schedulePeriods.toLong())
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
        this.__upsertAdapterOfDbClubPaymentReceiptRelation = EntityUpsertAdapter<DbClubPaymentReceiptRelation>(ClubPaymentReceiptRelationInsertAdapter(), ClubPaymentReceiptRelationUpdateAdapter())
        this.__upsertAdapterOfDbClubPaymentSubscriptionRelation = EntityUpsertAdapter<DbClubPaymentSubscriptionRelation>(ClubPaymentSubscriptionRelationInsertAdapter(), ClubPaymentSubscriptionRelationUpdateAdapter())
        this.__upsertAdapterOfDbPostSeenBy = EntityUpsertAdapter<DbPostSeenBy>(PostSeenByInsertAdapter(), PostSeenByUpdateAdapter())
        this.__upsertAdapterOfDbInitiatedPayment = EntityUpsertAdapter<DbInitiatedPayment>(InitiatedPaymentInsertAdapter(), InitiatedPaymentUpdateAdapter())
    }

    /**
     * Stores the constant's name as the column text. The when must cover every constant, or tmp is
     * not definitely assigned, so adding a BillingCycle value fails to compile until it gets a
     * string here.
     */
    private fun __BillingCycle_enumToString(value: BillingCycle): String {
        val tmp: String
        when (value) {
            BillingCycle.MONTHLY -> {
                tmp = "MONTHLY"
            }

            BillingCycle.QUARTERLY -> {
                tmp = "QUARTERLY"
            }

            BillingCycle.HALF_YEARLY -> {
                tmp = "HALF_YEARLY"
            }

            BillingCycle.YEARLY -> {
                tmp = "YEARLY"
            }
        }
        return tmp
    }

    /**
     * Throws IllegalArgumentException for any text outside the four names, including a different
     * case such as "monthly". One such row makes the whole read fail, so the strings must stay in
     * step with the enum-to-string mapping above.
     */
    internal fun __BillingCycle_stringToEnum(value: String): BillingCycle {
        val tmp: BillingCycle
        when (value) {
            "MONTHLY" -> {
                tmp = BillingCycle.MONTHLY
            }

            "QUARTERLY" -> {
                tmp = BillingCycle.QUARTERLY
            }

            "HALF_YEARLY" -> {
                tmp = BillingCycle.HALF_YEARLY
            }

            "YEARLY" -> {
                tmp = BillingCycle.YEARLY
            }

            else -> {
                // An unknown value fails loudly instead of falling back to a default, so a stored
                // value is never silently read back as a different cycle.
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * PaymentResponseType and PollResponseType both write "UNANSWERED". Only the column's type
     * decides which enum a stored "UNANSWERED" belongs to.
     */
    internal fun __PaymentResponseType_enumToString(value: PaymentResponseType): String {
        val tmp: String
        when (value) {
            PaymentResponseType.UNANSWERED -> {
                tmp = "UNANSWERED"
            }

            PaymentResponseType.PAID -> {
                tmp = "PAID"
            }

            PaymentResponseType.DECLINED -> {
                tmp = "DECLINED"
            }
        }
        return tmp
    }

    /**
     * Rejects any text that is not one of the three names. Keep this in step with the
     * enum-to-string mapping above, or rows written by it can no longer be read.
     */
    internal fun __PaymentResponseType_stringToEnum(value: String): PaymentResponseType {
        val tmp: PaymentResponseType
        when (value) {
            "UNANSWERED" -> {
                tmp = PaymentResponseType.UNANSWERED
            }

            "PAID" -> {
                tmp = PaymentResponseType.PAID
            }

            "DECLINED" -> {
                tmp = PaymentResponseType.DECLINED
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * The spelling "INSTALMENT" is what ends up on disk. Renaming the Kotlin constant is fine if
     * this string stays, but changing the string makes existing rows unreadable.
     */
    private fun __PaymentSchedule_enumToString(value: PaymentSchedule): String {
        val tmp: String
        when (value) {
            PaymentSchedule.ONE_TIME -> {
                tmp = "ONE_TIME"
            }

            PaymentSchedule.INSTALMENT -> {
                tmp = "INSTALMENT"
            }

            PaymentSchedule.FLEXIBLE -> {
                tmp = "FLEXIBLE"
            }

            PaymentSchedule.SUBSCRIPTION -> {
                tmp = "SUBSCRIPTION"
            }
        }
        return tmp
    }

    /**
     * Reading back text written by a newer or renamed PaymentSchedule constant throws here rather
     * than returning null.
     */
    internal fun __PaymentSchedule_stringToEnum(value: String): PaymentSchedule {
        val tmp: PaymentSchedule
        when (value) {
            "ONE_TIME" -> {
                tmp = PaymentSchedule.ONE_TIME
            }

            "INSTALMENT" -> {
                tmp = PaymentSchedule.INSTALMENT
            }

            "FLEXIBLE" -> {
                tmp = PaymentSchedule.FLEXIBLE
            }

            "SUBSCRIPTION" -> {
                tmp = PaymentSchedule.SUBSCRIPTION
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Shares "UNANSWERED" with PaymentResponseType. The two are never mixed because each column
     * only goes through its own converter.
     */
    private fun __PollResponseType_enumToString(value: PollResponseType): String {
        val tmp: String
        when (value) {
            PollResponseType.UNANSWERED -> {
                tmp = "UNANSWERED"
            }

            PollResponseType.OPTION_VOTED -> {
                tmp = "OPTION_VOTED"
            }

            PollResponseType.BLANK_VOTED -> {
                tmp = "BLANK_VOTED"
            }
        }
        return tmp
    }

    /**
     * Throws for any text other than the three names, so a poll row with an unexpected
     * responseType cannot be loaded.
     */
    internal fun __PollResponseType_stringToEnum(value: String): PollResponseType {
        val tmp: PollResponseType
        when (value) {
            "UNANSWERED" -> {
                tmp = PollResponseType.UNANSWERED
            }

            "OPTION_VOTED" -> {
                tmp = PollResponseType.OPTION_VOTED
            }

            "BLANK_VOTED" -> {
                tmp = PollResponseType.BLANK_VOTED
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * A new PollType constant breaks compilation here until it gets a string, which keeps writes
     * exhaustive.
     */
    private fun __PollType_enumToString(value: PollType): String {
        val tmp: String
        when (value) {
            PollType.TEXT -> {
                tmp = "TEXT"
            }

            PollType.TIME -> {
                tmp = "TIME"
            }

            PollType.SELECT_MEMBER -> {
                tmp = "SELECT_MEMBER"
            }
        }
        return tmp
    }

    /**
     * Reads accept exactly the three names written above. Anything else throws
     * IllegalArgumentException.
     */
    internal fun __PollType_stringToEnum(value: String): PollType {
        val tmp: PollType
        when (value) {
            "TEXT" -> {
                tmp = PollType.TEXT
            }

            "TIME" -> {
                tmp = PollType.TIME
            }

            "SELECT_MEMBER" -> {
                tmp = PollType.SELECT_MEMBER
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Every post state, including UPLOAD_TIMEOUT, is persisted as its constant name.
     */
    private fun __PostState_enumToString(value: PostState): String {
        val tmp: String
        when (value) {
            PostState.PENDING -> {
                tmp = "PENDING"
            }

            PostState.PUBLISHED -> {
                tmp = "PUBLISHED"
            }

            PostState.FAILED -> {
                tmp = "FAILED"
            }

            PostState.UPLOAD_TIMEOUT -> {
                tmp = "UPLOAD_TIMEOUT"
            }
        }
        return tmp
    }

    /**
     * A stored state outside these four throws instead of being treated as PENDING or FAILED.
     */
    internal fun __PostState_stringToEnum(value: String): PostState {
        val tmp: PostState
        when (value) {
            "PENDING" -> {
                tmp = PostState.PENDING
            }

            "PUBLISHED" -> {
                tmp = PostState.PUBLISHED
            }

            "FAILED" -> {
                tmp = PostState.FAILED
            }

            "UPLOAD_TIMEOUT" -> {
                tmp = PostState.UPLOAD_TIMEOUT
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Filter strings overlap with PostType for PLAIN, POLL and PAYMENT. There is no CLUB_PAYMENT
     * filter, so typeFilter columns never hold that value.
     */
    private fun __PostTypeFilter_enumToString(value: PostTypeFilter): String {
        val tmp: String
        when (value) {
            PostTypeFilter.PLAIN -> {
                tmp = "PLAIN"
            }

            PostTypeFilter.POLL -> {
                tmp = "POLL"
            }

            PostTypeFilter.PAYMENT -> {
                tmp = "PAYMENT"
            }
        }
        return tmp
    }

    /**
     * Text such as "CLUB_PAYMENT" is valid for PostType but throws here, because the filter enum
     * has no such constant.
     */
    private fun __PostTypeFilter_stringToEnum(value: String): PostTypeFilter {
        val tmp: PostTypeFilter
        when (value) {
            "PLAIN" -> {
                tmp = PostTypeFilter.PLAIN
            }

            "POLL" -> {
                tmp = PostTypeFilter.POLL
            }

            "PAYMENT" -> {
                tmp = PostTypeFilter.PAYMENT
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * The SQL in getUnansweredMandatoryPaymentPosts compares type against the literal
     * 'CLUB_PAYMENT'. That literal must match the string written here.
     */
    private fun __PostType_enumToString(value: PostType): String {
        val tmp: String
        when (value) {
            PostType.PLAIN -> {
                tmp = "PLAIN"
            }

            PostType.POLL -> {
                tmp = "POLL"
            }

            PostType.PAYMENT -> {
                tmp = "PAYMENT"
            }

            PostType.CLUB_PAYMENT -> {
                tmp = "CLUB_PAYMENT"
            }
        }
        return tmp
    }

    /**
     * Throws on an unknown type, so every post row must carry one of these four names.
     */
    internal fun __PostType_stringToEnum(value: String): PostType {
        val tmp: PostType
        when (value) {
            "PLAIN" -> {
                tmp = PostType.PLAIN
            }

            "POLL" -> {
                tmp = PostType.POLL
            }

            "PAYMENT" -> {
                tmp = PostType.PAYMENT
            }

            "CLUB_PAYMENT" -> {
                tmp = PostType.CLUB_PAYMENT
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Visibility is stored by name. Renaming ADULTS_GUARDIANS_ONLY's string would orphan existing
     * rows.
     */
    private fun __PostVisibility_enumToString(value: PostVisibility): String {
        val tmp: String
        when (value) {
            PostVisibility.ALL -> {
                tmp = "ALL"
            }

            PostVisibility.MEMBERS_ONLY -> {
                tmp = "MEMBERS_ONLY"
            }

            PostVisibility.ADULTS_GUARDIANS_ONLY -> {
                tmp = "ADULTS_GUARDIANS_ONLY"
            }
        }
        return tmp
    }

    /**
     * Unknown visibility text throws, which aborts the whole query that reads the row.
     */
    internal fun __PostVisibility_stringToEnum(value: String): PostVisibility {
        val tmp: PostVisibility
        when (value) {
            "ALL" -> {
                tmp = PostVisibility.ALL
            }

            "MEMBERS_ONLY" -> {
                tmp = PostVisibility.MEMBERS_ONLY
            }

            "ADULTS_GUARDIANS_ONLY" -> {
                tmp = PostVisibility.ADULTS_GUARDIANS_ONLY
            }

            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
        return tmp
    }

    /**
     * Maps the stored text back to the enum by exact, case-sensitive match. Any other string throws
     * IllegalArgumentException, so renaming an enum constant breaks reads of rows already stored.
     */
    private fun __Type_stringToEnum(_value: String): PaymentSubscription.Type? {
        val _result: PaymentSubscription.Type?
        when (_value) {
            "INSTALMENT" -> _result = PaymentSubscription.Type.INSTALMENT
            "RECURRING" -> _result = PaymentSubscription.Type.RECURRING
            "COURSE" -> _result = PaymentSubscription.Type.COURSE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
        return _result
    }

    /**
     * Same exact-match rule as the Type mapping. Text outside these four values throws instead of
     * returning null.
     */
    private fun __Status_stringToEnum_1(_value: String): PaymentSubscription.Status? {
        val _result: PaymentSubscription.Status?
        when (_value) {
            "NOT_STARTED" -> _result = PaymentSubscription.Status.NOT_STARTED
            "DUE" -> _result = PaymentSubscription.Status.DUE
            "DONE" -> _result = PaymentSubscription.Status.DONE
            "ACTIVE" -> _result = PaymentSubscription.Status.ACTIVE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
        return _result
    }

    /**
     * Exact-match mapping for instalment status. An unrecognised value throws
     * IllegalArgumentException.
     */
    private fun __Status_stringToEnum(_value: String): PaymentInstalment.Status? {
        val _result: PaymentInstalment.Status?
        when (_value) {
            "SCHEDULED" -> _result = PaymentInstalment.Status.SCHEDULED
            "CANCELLED" -> _result = PaymentInstalment.Status.CANCELLED
            "PAID" -> _result = PaymentInstalment.Status.PAID
            "EXEMPT" -> _result = PaymentInstalment.Status.EXEMPT
            "FAILED" -> _result = PaymentInstalment.Status.FAILED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
        return _result
    }

    /**
     * Fills each list in _map with the instalments whose subscriptionId equals its key. Rows whose
     * key is not in the map are skipped, and an empty map returns before any statement is prepared.
     */
    internal fun __fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DbPaymentInstalment>>) {
        if (_map.isEmpty()) {
            return
        }
        // SQLite limits bound variables per statement, so large maps are fetched in chunks
        if (_map.size > 999) {
            // Each recursive call gets a sub-map of at most 999 keys, so every chunk stays within the
            // placeholder limit. The early return stops the single-query path below from also running on
            // the full map.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`subscriptionId`,`status`,`total`,`originalPrice`,`dueDate`,`paidDate`,`receipt`,`items` FROM `DbPaymentInstalment` WHERE `subscriptionId` IN (")
        val _inputSize = _map.keys.size
        // One placeholder per key, so three keys give "IN (?,?,?)". The count must match the bind loop
        // below.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = _connection.prepare(_sql)
        // SQLite bind indices start at 1. Keys are bound in the same iteration order that produced the
        // placeholders.
        var _argIndex = 1
        for (_item in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "subscriptionId")
            // If the key column is missing, no rows are added and the lists keep their prior contents.
            // The finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // Several rows can share a subscriptionId and are appended to the same list. The query has
            // no ORDER BY, so the order within a list is whatever SQLite returns.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _tmpRelation = _map[_tmpKey]
                if (_tmpRelation != null) {
                    _tmpRelation.add(
                        DbPaymentInstalment(
                            id = _stmt.getText(0),
                            subscriptionId = _stmt.getText(1),
                            status = __Status_stringToEnum(_stmt.getText(2))!!,
                            total = _stmt.getLong(3),
                            originalPrice = _stmt.getLong(4),
                            dueDate = _stmt.getLong(5),
                            paidDate = if (_stmt.isNull(6)) null else _stmt.getLong(6),
                            receipt = __paymentConverters.stringToInstalmentReceipt(if (_stmt.isNull(7)) null else _stmt.getText(7)),
                            items = __paymentConverters.stringToPaymentItems(if (_stmt.isNull(8)) null else _stmt.getText(8)),
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads subscriptions that match the bound value, each with its instalments attached. The rows
     * are walked twice over the same statement: once to gather ids, once to build entities.
     */
    private fun runGetClubPaymentSubscriptionsWithRelations(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): List<DbPaymentSubscriptionWithInstalments> {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // The bound value stays in place after reset(), so the second pass sees the same result set
            // without binding again.
            _stmt.bindText(_argIndex, value)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
            val _columnIndexOfMemberName: Int = getColumnIndexOrThrow(_stmt, "memberName")
            val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfLastChargeAt: Int = getColumnIndexOrThrow(_stmt, "lastChargeAt")
            val _columnIndexOfNoticePeriod: Int = getColumnIndexOrThrow(_stmt, "noticePeriod")
            val _columnIndexOfFailedCount: Int = getColumnIndexOrThrow(_stmt, "failedCount")
            val _columnIndexOfCanUnsubscribe: Int = getColumnIndexOrThrow(_stmt, "canUnsubscribe")
            val _columnIndexOfIsCancelled: Int = getColumnIndexOrThrow(_stmt, "isCancelled")
            val _columnIndexOfClientSecret: Int = getColumnIndexOrThrow(_stmt, "clientSecret")
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
            // The paymentAccount_ and contactPerson_ prefixes are the column names the embedded objects
            // are read from; a query alias that drops the prefix makes getColumnIndexOrThrow fail before
            // any row is read.
            val _columnIndexOfPaymentAccountId: Int = getColumnIndexOrThrow(_stmt, "paymentAccount_id")
            val _columnIndexOfPaymentAccountLastDigits: Int = getColumnIndexOrThrow(_stmt,
                    "paymentAccount_lastDigits")
            val _columnIndexOfPaymentAccountBrand: Int = getColumnIndexOrThrow(_stmt,
                    "paymentAccount_brand")
            val _columnIndexOfPaymentAccountExpMonth: Int = getColumnIndexOrThrow(_stmt,
                    "paymentAccount_expMonth")
            val _columnIndexOfPaymentAccountExpYear: Int = getColumnIndexOrThrow(_stmt,
                    "paymentAccount_expYear")
            val _columnIndexOfContactPersonName: Int = getColumnIndexOrThrow(_stmt,
                    "contactPerson_name")
            val _columnIndexOfContactPersonEmail: Int = getColumnIndexOrThrow(_stmt,
                    "contactPerson_email")
            val _columnIndexOfContactPersonPhone: Int = getColumnIndexOrThrow(_stmt,
                    "contactPerson_phone")
            // First pass collects the subscription ids so their instalments can be loaded together.
            val _collectionInstalments: ArrayMap<String, MutableList<DbPaymentInstalment>> =
                    ArrayMap<String, MutableList<DbPaymentInstalment>>()
            // A repeated id gets only one entry and one list, so every row with that id shares the same
            // instalment list.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionInstalments.containsKey(_key)) {
                    _collectionInstalments.put(_key, mutableListOf())
                }
            }
            // Rewinds the statement to before the first row; without it the second loop would find the
            // cursor exhausted and return an empty list.
            _stmt.reset()
            // Fills the lists in _collectionInstalments in place, using the same connection. It runs
            // before the second pass so each subscription gets a list that is already complete.
            __fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(connection,
                    _collectionInstalments)
            val _result: MutableList<DbPaymentSubscriptionWithInstalments> = mutableListOf()
            // An empty result set leaves the map empty, skips the instalment fetch's work on rows, and
            // returns an empty list.
            while (_stmt.step()) {
                val _item_1: DbPaymentSubscriptionWithInstalments
                val _tmpEntity: DbPaymentSubscription
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpType: PaymentSubscription.Type
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                _tmpType = __Type_stringToEnum(_tmp) ?: error("Expected NON-NULL 'PaymentSubscription.Type', but it was NULL.")
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpGroupName: String
                _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
                val _tmpMemberName: String
                _tmpMemberName = _stmt.getText(_columnIndexOfMemberName)
                val _tmpCurrency: String
                _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                val _tmpStatus: PaymentSubscription.Status
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfStatus)
                _tmpStatus = __Status_stringToEnum_1(_tmp_1) ?: error("Expected NON-NULL 'PaymentSubscription.Status', but it was NULL.")
                val _tmpCreatedAt: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmpCreatedAt = null
                } else {
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                val _tmpLastChargeAt: Long?
                if (_stmt.isNull(_columnIndexOfLastChargeAt)) {
                    _tmpLastChargeAt = null
                } else {
                    _tmpLastChargeAt = _stmt.getLong(_columnIndexOfLastChargeAt)
                }
                val _tmpNoticePeriod: Int
                _tmpNoticePeriod = _stmt.getLong(_columnIndexOfNoticePeriod).toInt()
                val _tmpFailedCount: Int
                _tmpFailedCount = _stmt.getLong(_columnIndexOfFailedCount).toInt()
                val _tmpCanUnsubscribe: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfCanUnsubscribe).toInt()
                // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both give
                // true and only 0 gives false.
                _tmpCanUnsubscribe = _tmp_2 != 0
                val _tmpIsCancelled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsCancelled).toInt()
                _tmpIsCancelled = _tmp_3 != 0
                val _tmpClientSecret: String?
                if (_stmt.isNull(_columnIndexOfClientSecret)) {
                    _tmpClientSecret = null
                } else {
                    _tmpClientSecret = _stmt.getText(_columnIndexOfClientSecret)
                }
                val _tmpItems: List<PaymentItem>?
                val _tmp_4: String?
                if (_stmt.isNull(_columnIndexOfItems)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfItems)
                }
                // A null column is passed to the converter as null. The converter alone decides the list
                // that null turns into.
                _tmpItems = __paymentConverters.stringToPaymentItems(_tmp_4)
                val _tmpPaymentAccount: PaymentAccount?
                if (_stmt.isNull(_columnIndexOfPaymentAccountId) &&
                        _stmt.isNull(_columnIndexOfPaymentAccountLastDigits) &&
                        _stmt.isNull(_columnIndexOfPaymentAccountBrand) &&
                        _stmt.isNull(_columnIndexOfPaymentAccountExpMonth) &&
                        _stmt.isNull(_columnIndexOfPaymentAccountExpYear)) {
                    _tmpPaymentAccount = null
                } else {
                    val _tmpId_1: String
                    _tmpId_1 = _stmt.getText(_columnIndexOfPaymentAccountId)
                    val _tmpLastDigits: String
                    _tmpLastDigits = _stmt.getText(_columnIndexOfPaymentAccountLastDigits)
                    val _tmpBrand: String
                    _tmpBrand = _stmt.getText(_columnIndexOfPaymentAccountBrand)
                    val _tmpExpMonth: Int
                    _tmpExpMonth = _stmt.getLong(_columnIndexOfPaymentAccountExpMonth).toInt()
                    val _tmpExpYear: Int
                    _tmpExpYear = _stmt.getLong(_columnIndexOfPaymentAccountExpYear).toInt()
                    _tmpPaymentAccount = PaymentAccount(
                        id = _tmpId_1,
                        lastDigits = _tmpLastDigits,
                        brand = _tmpBrand,
                        expMonth = _tmpExpMonth,
                        expYear = _tmpExpYear,
                    )
                }
                val _tmpContactPerson: PaymentSubscription.Contact?
                if (_stmt.isNull(_columnIndexOfContactPersonName) &&
                        _stmt.isNull(_columnIndexOfContactPersonEmail) &&
                        _stmt.isNull(_columnIndexOfContactPersonPhone)) {
                    _tmpContactPerson = null
                } else {
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfContactPersonName)
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfContactPersonEmail)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(_columnIndexOfContactPersonPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(_columnIndexOfContactPersonPhone)
                    }
                    _tmpContactPerson = PaymentSubscription.Contact(
                        name = _tmpName,
                        email = _tmpEmail,
                        phone = _tmpPhone,
                    )
                }
                _tmpEntity = DbPaymentSubscription(
                    id = _tmpId,
                    type = _tmpType,
                    title = _tmpTitle,
                    groupName = _tmpGroupName,
                    memberName = _tmpMemberName,
                    currency = _tmpCurrency,
                    status = _tmpStatus,
                    createdAt = _tmpCreatedAt,
                    lastChargeAt = _tmpLastChargeAt,
                    noticePeriod = _tmpNoticePeriod,
                    failedCount = _tmpFailedCount,
                    canUnsubscribe = _tmpCanUnsubscribe,
                    isCancelled = _tmpIsCancelled,
                    clientSecret = _tmpClientSecret,
                    paymentAccount = _tmpPaymentAccount,
                    contactPerson = _tmpContactPerson,
                    items = _tmpItems,
                )
                val _tmpInstalmentsCollection: MutableList<DbPaymentInstalment>
                val _tmpKey: String
                // The key is read again from the current row. getValue cannot miss here because the first
                // pass put every id of this same result set into the map.
                _tmpKey = _stmt.getText(_columnIndexOfId)
                _tmpInstalmentsCollection = _collectionInstalments.getValue(_tmpKey)
                _item_1 = DbPaymentSubscriptionWithInstalments(_tmpEntity, _tmpInstalmentsCollection)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the first column of the first row as an Int, or 0 when the query yields no row.
     */
    private fun runGetDirtyPostCount(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): Int {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, value)
            val _result: Int
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Overload with no arguments. Every row contributes the text of its first column, in the order
     * the query returns them.
     */
    private fun runGetDirtyPostIds(sql: String, connection: SQLiteConnection): List<String> {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same as the overload above, but the Int argument is bound as an SQLite integer at index 1.
     */
    private fun runGetDirtyPostIds(
        sql: String,
        value: Int,
        connection: SQLiteConnection,
    ): List<String> {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, value.toLong())
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The Long is bound unchanged at index 1, so no narrowing happens on the way in.
     */
    private fun runGetExpiredMatchPollPostIds(
        sql: String,
        value: Long,
        connection: SQLiteConnection,
    ): List<String> {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, value)
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun runGetMatchPollPostIds(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): List<String> {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, value)
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads at most one payment. Rows after the first are ignored, and null is returned when there
     * is none.
     */
    private fun runGetPayment(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): DbPayment? {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, value)
            val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDueBy: Int = getColumnIndexOrThrow(_stmt, "dueBy")
            val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
            val _columnIndexOfMandatory: Int = getColumnIndexOrThrow(_stmt, "mandatory")
            val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
            val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
            val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
            val _result: DbPayment?
            if (_stmt.step()) {
                val _tmpPostId: String
                _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpDueBy: Long?
                if (_stmt.isNull(_columnIndexOfDueBy)) {
                    _tmpDueBy = null
                } else {
                    _tmpDueBy = _stmt.getLong(_columnIndexOfDueBy)
                }
                val _tmpExpired: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfExpired).toInt()
                _tmpExpired = _tmp != 0
                val _tmpMandatory: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfMandatory).toInt()
                _tmpMandatory = _tmp_1 != 0
                val _tmpCurrency: String
                _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                val _tmpTotal: Long
                _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
                // A null column gives a null response type. The enum converter is called only on a present
                // value.
                val _tmpResponseType: PaymentResponseType?
                if (_stmt.isNull(_columnIndexOfResponseType)) {
                    _tmpResponseType = null
                } else {
                    _tmpResponseType = __PaymentResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                }
                _result = DbPayment(
                    postId = _tmpPostId,
                    title = _tmpTitle,
                    description = _tmpDescription,
                    dueBy = _tmpDueBy,
                    expired = _tmpExpired,
                    mandatory = _tmpMandatory,
                    currency = _tmpCurrency,
                    total = _tmpTotal,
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
     * Single-row read. Each count is narrowed to Int, while amounts stay Long. Every formatted
     * amount column must be non-null for a row to load.
     */
    private fun runGetPaymentCollectionStats(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): DbPaymentCollectionStats? {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, value)
            val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
            val _columnIndexOfPaidCount: Int = getColumnIndexOrThrow(_stmt, "paidCount")
            val _columnIndexOfPaidAmount: Int = getColumnIndexOrThrow(_stmt, "paidAmount")
            val _columnIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                    "paidAmountFormatted")
            val _columnIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
            val _columnIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
            val _columnIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                    "unpaidAmountFormatted")
            val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
            val _columnIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
            val _columnIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                    "declinedAmountFormatted")
            val _result: DbPaymentCollectionStats?
            if (_stmt.step()) {
                val _tmpPostId: String
                _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                val _tmpPaidCount: Int
                _tmpPaidCount = _stmt.getLong(_columnIndexOfPaidCount).toInt()
                val _tmpPaidAmount: Long
                _tmpPaidAmount = _stmt.getLong(_columnIndexOfPaidAmount)
                val _tmpPaidAmountFormatted: String
                _tmpPaidAmountFormatted = _stmt.getText(_columnIndexOfPaidAmountFormatted)
                val _tmpUnpaidCount: Int
                _tmpUnpaidCount = _stmt.getLong(_columnIndexOfUnpaidCount).toInt()
                val _tmpUnpaidAmount: Long
                _tmpUnpaidAmount = _stmt.getLong(_columnIndexOfUnpaidAmount)
                val _tmpUnpaidAmountFormatted: String
                _tmpUnpaidAmountFormatted = _stmt.getText(_columnIndexOfUnpaidAmountFormatted)
                val _tmpDeclinedCount: Int
                _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                val _tmpDeclinedAmount: Long
                _tmpDeclinedAmount = _stmt.getLong(_columnIndexOfDeclinedAmount)
                val _tmpDeclinedAmountFormatted: String
                _tmpDeclinedAmountFormatted = _stmt.getText(_columnIndexOfDeclinedAmountFormatted)
                _result = DbPaymentCollectionStats(
                    postId = _tmpPostId,
                    paidCount = _tmpPaidCount,
                    paidAmount = _tmpPaidAmount,
                    paidAmountFormatted = _tmpPaidAmountFormatted,
                    unpaidCount = _tmpUnpaidCount,
                    unpaidAmount = _tmpUnpaidAmount,
                    unpaidAmountFormatted = _tmpUnpaidAmountFormatted,
                    declinedCount = _tmpDeclinedCount,
                    declinedAmount = _tmpDeclinedAmount,
                    declinedAmountFormatted = _tmpDeclinedAmountFormatted,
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
     * Account id, account name and provider may each be null on their own. Base price and the fee
     * flag are always read as values.
     */
    private fun runGetPaymentDetails(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): DbPaymentDetails? {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, value)
            val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
            val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
            val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "accountName")
            val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
            val _columnIndexOfBasePrice: Int = getColumnIndexOrThrow(_stmt, "basePrice")
            val _columnIndexOfPayerPaysFee: Int = getColumnIndexOrThrow(_stmt, "payerPaysFee")
            val _result: DbPaymentDetails?
            if (_stmt.step()) {
                val _tmpPostId: String
                _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                val _tmpAccountId: String?
                if (_stmt.isNull(_columnIndexOfAccountId)) {
                    _tmpAccountId = null
                } else {
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                }
                val _tmpAccountName: String?
                if (_stmt.isNull(_columnIndexOfAccountName)) {
                    _tmpAccountName = null
                } else {
                    _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
                }
                val _tmpProvider: String?
                if (_stmt.isNull(_columnIndexOfProvider)) {
                    _tmpProvider = null
                } else {
                    _tmpProvider = _stmt.getText(_columnIndexOfProvider)
                }
                val _tmpBasePrice: Long
                _tmpBasePrice = _stmt.getLong(_columnIndexOfBasePrice)
                val _tmpPayerPaysFee: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfPayerPaysFee).toInt()
                _tmpPayerPaysFee = _tmp != 0
                _result = DbPaymentDetails(
                    postId = _tmpPostId,
                    accountId = _tmpAccountId,
                    accountName = _tmpAccountName,
                    provider = _tmpProvider,
                    basePrice = _tmpBasePrice,
                    payerPaysFee = _tmpPayerPaysFee,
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
     * Unlike the payment's nullable responseType, response here is read as non-null and always goes
     * through the enum converter.
     */
    private fun runGetPaymentOnBehalfOfRespondents(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): List<DbPaymentRespondent> {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, value)
            val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
            val _columnIndexOfTotalPaid: Int = getColumnIndexOrThrow(_stmt, "totalPaid")
            val _columnIndexOfSelection: Int = getColumnIndexOrThrow(_stmt, "selection")
            val _result: MutableList<DbPaymentRespondent> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbPaymentRespondent
                val _tmpPostId: String
                _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                val _tmpResponse: PaymentResponseType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfResponse)
                _tmpResponse = __PaymentResponseType_stringToEnum(_tmp)
                val _tmpTotalPaid: Long
                _tmpTotalPaid = _stmt.getLong(_columnIndexOfTotalPaid)
                val _tmpSelection: PaymentSelection?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfSelection)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfSelection)
                }
                // A null selection column is passed on to the converter, which decides the
                // PaymentSelection that stands for it.
                _tmpSelection = __paymentConverters.stringToPaymentSelection(_tmp_1)
                _item = DbPaymentRespondent(
                    postId = _tmpPostId,
                    membershipId = _tmpMembershipId,
                    response = _tmpResponse,
                    totalPaid = _tmpTotalPaid,
                    selection = _tmpSelection,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Each row becomes a post id / membership id pair. Duplicates are kept as the query returns
     * them.
     */
    private fun runGetPaymentOnBehalfOfs(
        sql: String,
        value: String,
        connection: SQLiteConnection,
    ): List<DbPaymentOnBehalfOf> {
        val _sql: String = sql
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, value)
            val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
            val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
            val _result: MutableList<DbPaymentOnBehalfOf> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbPaymentOnBehalfOf
                val _tmpPostId: String
                _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                val _tmpMembershipId: String
                _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                _item = DbPaymentOnBehalfOf(_tmpPostId, _tmpMembershipId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Only binds arguments. The caller owns the statement and steps, pages and closes it. Positions
     * 1, 2 and 3 must match the order of the placeholders in the query: search text, group id,
     * payment state.
     */
    private fun runGetPaymentPagingSourceDueAsc(
        searchQuery: String,
        groupId: String,
        paymentState: String,
        _stmt: SQLiteStatement,
    ) {
        _stmt.bindText(1, searchQuery)
        _stmt.bindText(2, groupId)
        _stmt.bindText(3, paymentState)
    }

    /**
     * Binds the same three arguments at the same positions as the ascending due-date variant. Only
     * the ordering in the query differs, so both must keep the same placeholder order.
     */
    private fun runGetPaymentPagingSourceDueDesc(
        searchQuery: String,
        groupId: String,
        paymentState: String,
        _stmt: SQLiteStatement,
    ) {
        _stmt.bindText(1, searchQuery)
        _stmt.bindText(2, groupId)
        _stmt.bindText(3, paymentState)
    }

    /**
     * Same binding contract: the caller steps and closes the statement, and positions 1 to 3 take
     * the search text, group id and payment state.
     */
    private fun runGetPaymentPagingSourceSentAsc(
        searchQuery: String,
        groupId: String,
        paymentState: String,
        _stmt: SQLiteStatement,
    ) {
        _stmt.bindText(1, searchQuery)
        _stmt.bindText(2, groupId)
        _stmt.bindText(3, paymentState)
    }

    /**
     * Same three bindings at the same positions as the other paging variants. Reordering the
     * placeholders in one query without changing it here would feed the wrong argument to each
     * filter.
     */
    private fun runGetPaymentPagingSourceSentDesc(
        searchQuery: String,
        groupId: String,
        paymentState: String,
        _stmt: SQLiteStatement,
    ) {
        _stmt.bindText(1, searchQuery)
        _stmt.bindText(2, groupId)
        _stmt.bindText(3, paymentState)
    }

    private fun readPoll(_sql: String, postId: String, connection: SQLiteConnection): DbPoll? {
        // The flow re-runs the query and emits a new value each time the polls table changes. The
        // false argument runs the read outside a transaction.
        return run {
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
                return@run _result
            } finally {
                // The statement is closed on every run of the flow block, so each re-emission
                // prepares a fresh one.
                _stmt.close()
            }
        }
    }

    private fun readPollPostOverview(_sql: String, postId: String, connection: SQLiteConnection): DbPollPostOverview? {
        // Re-emits when any of these six tables changes, even though the statement reads only
        // polls. A write to votes, options or comments therefore re-runs this query.
        return run {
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
                  val _tmpSubgroupIds: List<String>?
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
                  val _tmpReactions: Map<String, Map<String, Long>>?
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
                return@run _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks the post up by its own id, not by a postId column. It emits null when no post has that
     * id.
     */
    private fun readPostById(_sql: String, postId: String, connection: SQLiteConnection): DbPost? {
        return run {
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
                  val _tmpSubgroupIds: List<String>?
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
                  val _tmpReactions: Map<String, Map<String, Long>>?
                  val _tmp_6: String?
                  if (_stmt.isNull(_columnIndexOfReactions)) {
                    _tmp_6 = null
                  } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfReactions)
                  }
                  _tmpReactions = __reactionConverters.stringToReactions(_tmp_6)
                  val _tmpAttachments: List<Attachment>?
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
                return@run _result
            } finally {
                _stmt.close()
            }
        }
    }

    private fun readPostComment(_sql: String, postId: String, connection: SQLiteConnection): DbPostComment? {
        // Runs the query it is given (getPostComment: the comment by its id).
        return run {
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
                  val _tmpReactions: Map<String, Map<String, Long>>?
                  val _tmp_1: String?
                  if (_stmt.isNull(_columnIndexOfReactions)) {
                    _tmp_1 = null
                  } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfReactions)
                  }
                  _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
                  val _tmpMentions: List<Mention>?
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
                return@run _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits every on-behalf-of row for the post. Each row pairs the postId with one membershipId.
     */
    private fun readPollOnBehalfOfs(_sql: String, postId: String, connection: SQLiteConnection): List<DbPollOnBehalfOf> {
        return run {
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
                return@run _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits every vote row for the post in SQLite's scan order. The list is rebuilt in full
     * whenever poll_option_votes changes.
     */
    private fun readPollOptionVotes(_sql: String, postId: String, connection: SQLiteConnection): List<DbPollOptionVote> {
        return run {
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
                return@run _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getPollPagingSource(groupId: String, subgroupId: String):
            PagingSource<Int, DbPollPostOverview> {
        val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
                        "        SELECT p.* FROM DbPollPostOverview AS p\n" +
                        "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
                        "        WHERE e.typeFilter = 'POLL' AND e.groupId = ? AND e.subgroupId = ?\n" +
                        "        ORDER BY p.epochMillis DESC, p.id DESC\n" +
                        "        ") { _stmt -> runBindPollPagingSource(groupId, subgroupId, _stmt) }
        return PollPagingSource(_rawStatement, this, __db, arrayOf("DbPollPostOverview", "DbPostListEntry"))
    }

    /**
     * Emits every blank-vote row for the post. A post with none yields an empty list.
     */
    private fun readPollBlankVotes(_sql: String, postId: String, connection: SQLiteConnection): List<DbPollBlankVote> {
        return run {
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
                return@run _result
            } finally {
                _stmt.close()
            }
        }
    }

    private fun readPollOptions(_sql: String, postId: String, connection: SQLiteConnection): List<DbPollOption> {
        // Options are emitted in ascending orderIndex. Options that share an index come back in an
        // order SQLite chooses.
        val _sql: String = "SELECT * FROM DbPollOption WHERE postId = ? ORDER BY orderIndex"
        return run {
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
                return@run _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns null in two cases: there is no Post with this id, or its type column is NULL. Callers
     * cannot tell these apart.
     */
    private fun readPostType(_sql: String, postId: String, _connection: SQLiteConnection): PostType? {
        // The arguments are read-only = true and in-transaction = false. A single SELECT needs no
        // transaction.
        return run {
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
    private fun readPostTypeAndUnread(_sql: String, postId: String, _connection: SQLiteConnection): DbPostTypeAndUnread? {
        return run {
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
    private fun readPostGroupId(_sql: String, postId: String, _connection: SQLiteConnection): String? {
        return run {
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
    private fun readUnansweredMandatoryPaymentPosts(_sql: String, _connection: SQLiteConnection): List<DbPaymentPostOverview> {
        return run {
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
                    val _tmpSubgroupIds: List<String>?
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
                    val _tmpReactions: Map<String, Map<String, Long>>?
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
    private fun readSyncPosition(_sql: String, typeFilter: PostTypeFilter,
        groupId: String,
        subgroupId: String,
        variant: String, _connection: SQLiteConnection): DbPostSyncPosition? {
        return run {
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
    private fun readSyncPositions(_sql: String, typeFilter: PostTypeFilter, _connection: SQLiteConnection): List<DbPostSyncPosition> {
        return run {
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
    private fun readPostComments(_sql: String, postId: String, _connection: SQLiteConnection): List<DbPostComment> {
        return run {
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
                    val _tmpReactions: Map<String, Map<String, Long>>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfReactions)
                    }
                    _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
                    val _tmpMentions: List<Mention>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfMentions)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfMentions)
                    }
                    // A NULL mentions column is handed to the converter as null and reads as null.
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
    private fun readPostCommentThread(_sql: String, parentCommentId: String, postId: String, _connection: SQLiteConnection): List<DbPostComment> {
        return run {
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
                    val _tmpReactions: Map<String, Map<String, Long>>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfReactions)
                    }
                    _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
                    val _tmpMentions: List<Mention>?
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
    private fun readPostComment(_sql: String, commentId: String, postId: String, _connection: SQLiteConnection): DbPostComment? {
        return run {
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
                    val _tmpReactions: Map<String, Map<String, Long>>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfReactions)
                    }
                    _tmpReactions = __reactionConverters.stringToReactions(_tmp_1)
                    val _tmpMentions: List<Mention>?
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
    private fun readSeenByCount(_sql: String, postId: String, _connection: SQLiteConnection): Int {
        return run {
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

    public override fun existsPost(postId: String): Boolean {
        // The two flags are read-only and in-transaction. Plain lookups are read-only and run without
        // a transaction, because a single statement is already consistent on its own.
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runExistsPost(postId, _connection) }
        // The result comes back as Any, so the cast is what restores the declared type.
        return _result as Boolean
    }

    /**
     * Single-row lookups like this one return null when no row matches the id. They do not throw.
     */
    public override fun getPlainContent(postId: String): DbPostPlainContent? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> queryPlainContent("SELECT * FROM DbPostPlainContent WHERE postId = ?", postId, this, _connection) }
        return _result as DbPostPlainContent?
    }

    public override fun deleteDirtyPostId(postId: String): Int {
        // Writes are opened writable and inside a transaction, so one statement's changes land fully
        // or not at all.
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteDirtyPostId(postId, _connection) }
        // The count is cast through Number rather than straight to Int, so any integral value the
        // action yields converts. A result of 0 means no row matched, which is not an error.
        return (_result as Number).toInt()
    }

    public override fun deleteInitiatedPayment(postId: String, respondentId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteInitiatedPayment(postId, respondentId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentRespondents(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deletePaymentRespondentsBlock("DELETE FROM DbPaymentRespondent WHERE postId = ?", postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteClubPaymentSubscriptionRelations(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteClubPaymentSubscriptionRelations(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteClubPaymentRespondents(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteClubPaymentRespondents(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteClubPaymentReceiptRelations(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteClubPaymentReceiptRelations(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteClubPaymentDetails(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteClubPaymentDetails(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteClubPayment(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteClubPayment(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentDetails(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deletePaymentDetailsBlock("DELETE FROM DbPaymentDetails WHERE postId = ?", postId, _connection) }
        return (_result as Number).toInt()
    }

    /**
     * Each delete opens its own transaction. Calling deletePost after the child-table deletes is
     * only atomic as a whole if the caller wraps the sequence in one outer transaction; otherwise a
     * failure midway leaves the earlier deletes committed.
     */
    public override fun deletePost(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePost(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun getPlainPagingSource(groupId: String, subgroupId: String):
            PagingSource<Int, DbPlainPostOverview> {
        // The two placeholders in the query below are positional. The group and subgroup must stay in
        // this order to match the order of the ? marks.
        // Ordering by epochMillis alone would let rows with equal times swap between page loads, which
        // duplicates or skips items at page edges. The id tiebreak gives a total order. For example,
        // two posts at 1000 ms with ids "a" and "b" always come back as "b", then "a".
        val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
                        "        SELECT p.* FROM DbPlainPostOverview AS p\n" +
                        "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
                        "        WHERE e.typeFilter = 'PLAIN' AND e.groupId = ? AND e.subgroupId = ?\n" +
                        "        ORDER BY p.epochMillis DESC, p.id DESC\n" +
                        "        ") { _stmt -> _stmt.bindText(1, groupId); _stmt.bindText(2, subgroupId) }
        // The paging source is invalidated when any listed table changes. Both joined tables must be
        // listed, or edits to list entries alone would not refresh the pages.
        val _tablesArray: Array<String> = arrayOf("DbPlainPostOverview", "DbPostListEntry")
        return PlainPagingSource(_rawStatement, this, __db, _tablesArray)
    }

    public override fun deleteListEntries(typeFilter: PostTypeFilter, groupId: String,
            subgroupId: String, variant: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deleteListEntriesBlock("DELETE FROM DbPostListEntry WHERE typeFilter = ? AND groupId = ? AND subgroupId = ? AND variant = ?", this, typeFilter, groupId, subgroupId, variant, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteListEntriesByVariantPrefix(postId: String, variantPrefix: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deleteListEntriesByVariantPrefixBlock("DELETE FROM DbPostListEntry WHERE postId = ? AND variant LIKE ? || '%'", postId, variantPrefix, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteListEntry(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteListEntry(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePayment(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePayment(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentCollectionStats(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePaymentCollectionStats(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentOnBehalfOf(postId: String, membershipId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deletePaymentOnBehalfOfBlock("DELETE FROM DbPaymentOnBehalfOf WHERE postId = ? AND membershipId = ?", postId, membershipId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentOnBehalfOfs(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePaymentOnBehalfOfs(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentProductPrices(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePaymentProductPrices(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentProducts(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePaymentProducts(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePaymentRespondent(postId: String, respondentId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePaymentRespondent(postId, respondentId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePoll(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deletePollBlock("DELETE FROM DbPoll WHERE postId = ?", postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePollBlankVotes(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePollBlankVotes(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePollOnBehalfOfs(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deletePollOnBehalfOfsBlock("DELETE FROM DbPollOnBehalfOf WHERE postId = ?", postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePollOptionVotes(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePollOptionVotes(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePollOptions(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> deletePollOptionsBlock("DELETE FROM DbPollOption WHERE postId = ?", postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePostComment(postId: String, commentId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePostComment(postId, commentId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePostComments(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePostComments(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deletePostsInGroup(groupId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeletePostsInGroup(groupId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteSeenBy(postId: String, profileId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteSeenBy(postId, profileId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteSyncUpToDate(groupId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteSyncUpToDate(groupId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteUnengagedListEntries(typeFilter: PostTypeFilter): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteUnengagedListEntries(this, typeFilter, _connection) }
        return (_result as Number).toInt()
    }

    public override fun deleteUnengagedListEntry(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, false, true) { _connection -> runDeleteUnengagedListEntry(postId, _connection) }
        return (_result as Number).toInt()
    }

    public override fun existsPaymentCollectionStats(postId: String): Boolean {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runExistsPaymentCollectionStats(postId, _connection) }
        return _result as Boolean
    }

    public override fun getActuallyExpiredPaymentPostIds(dueBy: Long): List<String> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetActuallyExpiredPaymentPostIds(dueBy, this, _connection) }
        // The cast to List<String> is unchecked because generics are erased. A wrong element type
        // would only fail later, when an element is read.
        return _result as List<String>
    }

    public override fun getActuallyExpiredPollPostIds(dueBy: Long): List<String> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetActuallyExpiredPollPostIds(dueBy, this, _connection) }
        return _result as List<String>
    }

    public override fun getAllUnreadPlainPostIds(): List<String> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetDirtyPostIds("SELECT id FROM DbPost WHERE unread AND type = 'PLAIN'", _connection) }
        return _result as List<String>
    }

    public override fun getClubLogoByPaymentId(paymentId: String): String? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> runGetClubLogoByPaymentId(paymentId, _connection) }
        return _result as String?
    }

    public override fun getClubPayment(postId: String): DbClubPayment? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> readClubPayment("SELECT * FROM DbClubPayment WHERE postId = ?", postId, _connection) }
        return _result as DbClubPayment?
    }

    public override fun getClubPaymentDetails(postId: String): DbClubPaymentDetails? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> runGetClubPaymentDetails(postId, this, _connection) }
        return _result as DbClubPaymentDetails?
    }

    public override fun getClubPaymentReceipts(postId: String): List<DbPaymentReceipt> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetClubPaymentReceipts(postId, this, _connection) }
        return _result as List<DbPaymentReceipt>
    }

    public override fun getClubPaymentRespondents(postId: String): List<DbClubPaymentRespondent> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> readClubPaymentRespondents("SELECT * FROM DbClubPaymentRespondent WHERE postId = ?", postId, this, _connection) }
        return _result as List<DbClubPaymentRespondent>
    }

    public override fun getClubPaymentSubscriptionsWithRelations(postId: String):
            List<DbPaymentSubscriptionWithInstalments> {
        // This is still read-only but runs inside a transaction. Subscriptions and their related
        // instalment rows are fetched by separate queries, and the transaction keeps them from the
        // same snapshot, so a concurrent write cannot leave a subscription paired with stale or
        // missing children.
        val _result: Any =
                        performBlocking(__db, true, true) { _connection -> runGetClubPaymentSubscriptionsWithRelations("\n        SELECT s.* FROM DbPaymentSubscription AS s\n        JOIN DbClubPaymentSubscriptionRelation AS r ON s.id = r.subscriptionId\n        WHERE r.postId = ?\n        ORDER BY s.createdAt\n    ", postId, _connection) }
        return _result as List<DbPaymentSubscriptionWithInstalments>
    }

    public override fun getDirtyPostCount(postId: String): Int {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetDirtyPostCount(postId, this, _connection) }
        return (_result as Number).toInt()
    }

    public override fun getDirtyPostIds(): List<String> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetDirtyPostIds("SELECT postId FROM DbDirtyPostId", _connection) }
        return _result as List<String>
    }

    public override fun getExpiredMatchPollPostIds(dueAfter: Long): List<String> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetExpiredMatchPollPostIds("\n        SELECT id FROM DbPollPostOverview\n        WHERE expired AND bellenorId IS NOT NULL AND pollType = 'SELECT_MEMBER' AND dueBy > ?\n        ", dueAfter, _connection) }
        return _result as List<String>
    }

    public override fun getMatchPollPostIds(bellenorId: String): List<String> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetMatchPollPostIds(bellenorId, this, _connection) }
        return _result as List<String>
    }

    public override fun getPayment(postId: String): DbPayment? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> runGetPayment(postId, this, _connection) }
        return _result as DbPayment?
    }

    public override fun getPaymentCollectionStats(postId: String): DbPaymentCollectionStats? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> runGetPaymentCollectionStats(postId, this, _connection) }
        return _result as DbPaymentCollectionStats?
    }

    public override fun getPaymentDetails(postId: String): DbPaymentDetails? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> runGetPaymentDetails(postId, this, _connection) }
        return _result as DbPaymentDetails?
    }

    public override fun getPaymentOnBehalfOfRespondents(postId: String): List<DbPaymentRespondent> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetPaymentOnBehalfOfRespondents(postId, this, _connection) }
        return _result as List<DbPaymentRespondent>
    }

    public override fun getPaymentOnBehalfOfs(postId: String): List<DbPaymentOnBehalfOf> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetPaymentOnBehalfOfs("SELECT * FROM DbPaymentOnBehalfOf WHERE postId = ?", postId, _connection) }
        return _result as List<DbPaymentOnBehalfOf>
    }

    public override fun getPaymentPagingSourceDueAsc(groupId: String, subgroupId: String,
            variant: String): PagingSource<Int, DbPaymentPostOverview> {
        // The three placeholders are positional: group, subgroup, then variant. The query text and the
        // argument order must stay in step.
        // (p.dueBy IS NULL) evaluates to 0 or 1 in SQLite, so rows without a due date sort after all
        // dated rows. For example, dueBy 5, null, 3 comes out as 3, 5, null. Without this term SQLite
        // would put the null first in ascending order.
        val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
                        "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
                        "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
                        "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
                        "        ORDER BY (p.dueBy IS NULL), p.dueBy ASC, p.id ASC\n" +
                        "        ") { _stmt -> runGetPaymentPagingSourceDueAsc(groupId, subgroupId, variant, _stmt) }
        val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
        // Both paging queries read DbPaymentPostOverview and DbPostListEntry, so both tables are
        // watched for invalidation.
        return PaymentPagingSource(_rawStatement, this, __db, _tablesArray)
    }

    /**
     * Because the null-check term sorts first, undated rows stay last here too, even though dueBy is
     * descending. For example, 5, null, 3 comes out as 5, 3, null. The id tiebreak runs in the same
     * direction as dueBy, so each sort is exactly the reverse of the other apart from the null rows.
     */
    public override fun getPaymentPagingSourceDueDesc(groupId: String, subgroupId: String,
            variant: String): PagingSource<Int, DbPaymentPostOverview> {
        val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
                        "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
                        "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
                        "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
                        "        ORDER BY (p.dueBy IS NULL), p.dueBy DESC, p.id DESC\n" +
                        "        ") { _stmt -> runGetPaymentPagingSourceDueDesc(groupId, subgroupId, variant, _stmt) }
        val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
        return PaymentPagingSourceDueDesc(_rawStatement, this, __db, _tablesArray)
    }

    /**
     * Sorting by send time has no null-check term. The id tiebreak follows the same ascending
     * direction so that equal timestamps keep a fixed order across page loads.
     */
    public override fun getPaymentPagingSourceSentAsc(groupId: String, subgroupId: String,
            variant: String): PagingSource<Int, DbPaymentPostOverview> {
        val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
                        "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
                        "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
                        "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
                        "        ORDER BY p.epochMillis ASC, p.id ASC\n" +
                        "        ") { _stmt -> runGetPaymentPagingSourceSentAsc(groupId, subgroupId, variant, _stmt) }
        val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
        return PaymentPagingSourceSentAsc(_rawStatement, this, __db, _tablesArray)
    }

    /**
     * This is the exact reverse of the ascending send-time order. Both keys are descending, so ties
     * on epochMillis resolve by the larger id first.
     */
    public override fun getPaymentPagingSourceSentDesc(groupId: String, subgroupId: String,
            variant: String): PagingSource<Int, DbPaymentPostOverview> {
        val _rawStatement: RoomRawQuery = RoomRawQuery("\n" +
                        "        SELECT p.* FROM DbPaymentPostOverview AS p\n" +
                        "        JOIN DbPostListEntry AS e ON p.id = e.postId\n" +
                        "        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = ? AND e.subgroupId = ? AND e.variant = ?\n" +
                        "        ORDER BY p.epochMillis DESC, p.id DESC\n" +
                        "        ") { _stmt -> runGetPaymentPagingSourceSentDesc(groupId, subgroupId, variant, _stmt) }
        val _tablesArray: Array<String> = arrayOf("DbPaymentPostOverview", "DbPostListEntry")
        return PaymentPostOverviewPagingSource(_rawStatement, this, __db, *_tablesArray)
    }

    public override fun getPaymentPostOverview(postId: String): DbPaymentPostOverview? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> runGetPaymentPostOverview(postId, this, _connection) }
        return _result as DbPaymentPostOverview?
    }

    public override fun getPaymentProductPrices(postId: String): List<DbPaymentProductPrice> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> queryPaymentProductPrices("SELECT * FROM DbPaymentProductPrice WHERE postId = ?", postId, _connection) }
        return _result as List<DbPaymentProductPrice>
    }

    public override fun getPaymentProducts(postId: String): List<DbPaymentProduct> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetPaymentProducts(postId, _connection) }
        return _result as List<DbPaymentProduct>
    }

    public override fun getPaymentRespondents(postId: String): List<DbPaymentRespondent> {
        val _result: Any =
                        performBlocking(__db, true, false) { _connection -> runGetPaymentRespondents(postId, this, _connection) }
        return _result as List<DbPaymentRespondent>
    }

    public override fun getPlainPostOverview(postId: String): DbPlainPostOverview? {
        val _result: Any? =
                        performBlocking(__db, true, false) { _connection -> runGetPlainPostOverview(postId, this, _connection) }
        return _result as DbPlainPostOverview?
    }

    public override fun getDirtyPostIds(limit: Int): List<String> = performBlocking(__db, true, false) { _connection -> runGetDirtyPostIds(limit, this, _connection) }

    public override fun getPoll(postId: String): DbPoll? = performBlocking(__db, true, false) { _connection -> runGetPoll(postId, this, _connection) }

    public override fun getPollBlankVotes(postId: String): List<DbPollBlankVote> = performBlocking(__db, true, false) { _connection -> runGetPollBlankVotes(postId, this, _connection) }

    public override fun getPollOptions(postId: String): List<DbPollOption> = performBlocking(__db, true, false) { _connection -> runGetPollOptions(postId, this, _connection) }

    public override fun getPollPostOverview(postId: String): DbPollPostOverview? = performBlocking(__db, true, false) { _connection -> runGetPollPostOverview(postId, this, _connection) }

    public override fun getPostComment(commentId: String): DbPostComment? = performBlocking(__db, true, false) { _connection -> runGetPostComment(commentId, this, _connection) }

    public override fun getPostCommentThread(postId: String, rootCommentId: String): List<DbPostComment> = performBlocking(__db, true, false) { _connection -> runGetPostCommentThread(postId, rootCommentId, this, _connection) }

    public override fun getPostGroupId(postId: String): String? = performBlocking(__db, true, false) { _connection -> runGetPostGroupId(postId, this, _connection) }

    public override fun getPostType(postId: String): PostType? = performBlocking(__db, true, false) { _connection -> runGetPostType(postId, this, _connection) }

    public override fun getPostTypeAndUnread(postId: String): DbPostTypeAndUnread? = performBlocking(__db, true, false) { _connection -> runGetPostTypeAndUnread(postId, this, _connection) }

    public override fun getSyncPositions(typeFilter: PostTypeFilter): List<DbPostSyncPosition> = performBlocking(__db, true, false) { _connection -> runGetSyncPositions(this, typeFilter, _connection) }

    public override fun getUnansweredMandatoryPaymentPosts(): List<DbPaymentPostOverview> = performBlocking(__db, true, false) { _connection -> runGetUnansweredMandatoryPaymentPosts(this, _connection) }

    public override fun getUnengagedSyncPosition(typeFilter: PostTypeFilter): DbUnengagedPostSyncPosition? = performBlocking(__db, true, false) { _connection -> runGetUnengagedSyncPosition(this, typeFilter, _connection) }

    public override fun insertDirtyPostIds(postIds: List<DbDirtyPostId>): Unit = performBlocking(__db, false, true) { _connection -> runInsertDirtyPostIds(this, postIds, _connection) }

    public override fun insertSyncUpToDate(position: DbPostSyncUpToDate): Unit = performBlocking(__db, false, true) { _connection -> runInsertSyncUpToDate(this, position, _connection) }

    public override fun isSyncUpToDate(typeFilter: PostTypeFilter, groupId: String, subgroupId: String, variant: String): Boolean = performBlocking(__db, true, false) { _connection -> runIsSyncUpToDate(this, typeFilter, groupId, subgroupId, variant, _connection) }

    public override fun markAllPlainPostsAsRead(): Int = performBlocking(__db, false, true) { _connection -> runMarkAllPlainPostsAsRead(_connection) }

    public override fun markPostAsRead(postId: String): Int = performBlocking(__db, false, true) { _connection -> runMarkPostAsRead(postId, _connection) }

    public override fun observeMatchPollPostIds(bellenorId: String): Flow<List<String>> = createFlow(__db, false, arrayOf("DbPoll")) { _connection -> runObserveMatchPollPostIds(bellenorId, _connection) }

    public override fun observePaymentPostOverview(postId: String): Flow<DbPaymentPostOverview?> = createFlow(__db, false, arrayOf("DbPaymentPostOverview")) { _connection -> runObservePaymentPostOverview(postId, this, _connection) }

    public override fun observePlainPostOverview(postId: String): Flow<DbPlainPostOverview?> = createFlow(__db, false, arrayOf("DbPlainPostOverview")) { _connection -> runObservePlainPostOverview(postId, this, _connection) }

    public override fun observePostExists(postId: String): Flow<Boolean> = createFlow(__db, false, arrayOf("DbPost")) { _connection -> runObservePostExists(postId, _connection) }

    public override fun updatePaymentResponse(postId: String, respondentId: String, response: PaymentResponseType): Int =
        performBlocking(__db, false, true) { _connection -> updateText("UPDATE DbPaymentRespondent SET response = ? WHERE postId = ? AND membershipId = ?", __PaymentResponseType_enumToString(response), postId, respondentId, connection = _connection) }

    public override fun updatePaymentResponse(postId: String, responseType: PaymentResponseType?): Int = performBlocking(__db, false, true) { _connection -> runUpdatePaymentResponse(responseType, this, postId, _connection) }

    public override fun updatePostCommentText(commentId: String, newText: String, mentions: List<Mention>?): Int = performBlocking(__db, false, true) { _connection -> runUpdatePostCommentText(newText, this, mentions, commentId, _connection) }

    public override fun updatePostMuted(postId: String, muted: Boolean): Int = performBlocking(__db, false, true) { _connection -> runUpdatePostMuted(_connection, postId, muted) }

    public override fun upsertClubPayment(clubPayment: DbClubPayment): Unit = performBlocking(__db, false, true) { _connection -> runUpsertClubPayment(this, clubPayment, _connection) }

    public override fun upsertClubPaymentDetails(details: DbClubPaymentDetails): Unit = performBlocking(__db, false, true) { _connection -> runUpsertClubPaymentDetails(this, details, _connection) }

    public override fun upsertClubPaymentReceiptRelations(receipts: List<DbClubPaymentReceiptRelation>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertClubPaymentReceiptRelations(this, receipts, _connection) }

    public override fun upsertClubPaymentSubscriptionRelations(subscriptions: List<DbClubPaymentSubscriptionRelation>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertClubPaymentSubscriptionRelations(this, subscriptions, _connection) }

    public override fun upsertInitiatedPayment(initiatedPayment: DbInitiatedPayment): Unit = performBlocking(__db, false, true) { _connection -> runUpsertInitiatedPayment(this, initiatedPayment, _connection) }

    public override fun upsertListEntries(entries: List<DbPostListEntry>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertListEntries(this, entries, _connection) }

    public override fun upsertListEntry(entry: DbPostListEntry): Unit = performBlocking(__db, false, true) { _connection -> runUpsertListEntry(this, entry, _connection) }

    public override fun upsertPaymentCollectionStats(collectionStats: DbPaymentCollectionStats): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPaymentCollectionStats(this, collectionStats, _connection) }

    public override fun upsertPaymentDetails(details: DbPaymentDetails): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPaymentDetails(this, details, _connection) }

    public override fun upsertPaymentOnBehalfOfs(onBehalfOfs: List<DbPaymentOnBehalfOf>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPaymentOnBehalfOfs(this, onBehalfOfs, _connection) }

    public override fun upsertPaymentProductPrices(prices: List<DbPaymentProductPrice>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPaymentProductPrices(this, prices, _connection) }

    public override fun upsertPaymentProducts(products: List<DbPaymentProduct>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPaymentProducts(this, products, _connection) }

    public override fun upsertPaymentRespondents(respondents: List<DbPaymentRespondent>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPaymentRespondents(this, respondents, _connection) }

    public override fun upsertPlainContent(content: DbPostPlainContent): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPlainContent(this, content, _connection) }

    public override fun upsertPollBlankVotes(blankVotes: List<DbPollBlankVote>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPollBlankVotes(this, blankVotes, _connection) }

    public override fun upsertPollOnBehalfOfs(onBehalfOfs: List<DbPollOnBehalfOf>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPollOnBehalfOfs(this, onBehalfOfs, _connection) }

    public override fun upsertPollOptionVotes(votes: List<DbPollOptionVote>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPollOptionVotes(this, votes, _connection) }

    public override fun upsertPollOptions(options: List<DbPollOption>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPollOptions(this, options, _connection) }

    public override fun upsertPost(post: DbPost): Unit = performBlocking(__db, false, true) { _connection -> runUpsertPost(this, post, _connection) }

    public override fun upsertSeenBy(seenBy: DbPostSeenBy): Unit = performBlocking(__db, false, true) { _connection -> runUpsertSeenBy(this, seenBy, _connection) }

    public override fun upsertSyncPosition(position: DbPostSyncPosition): Unit = performBlocking(__db, false, true) { _connection -> runUpsertSyncPosition(this, position, _connection) }

    public override fun upsertUnengagedListEntries(entries: List<DbUnengagedPostListEntry>): Unit = performBlocking(__db, false, true) { _connection -> runUpsertUnengagedListEntries(this, entries, _connection) }

    public override fun upsertUnengagedSyncPosition(position: DbUnengagedPostSyncPosition): Unit = performBlocking(__db, false, true) { _connection -> runUpsertUnengagedSyncPosition(this, position, _connection) }

    public override fun deleteSeenBy(postId: String): Int = performBlocking(__db, false, true) { _connection -> deleteSeenByBlock("DELETE FROM DbPostSeenBy WHERE postId = ?", postId, _connection) }
    public override fun getPollOnBehalfOfs(postId: String): List<DbPollOnBehalfOf> = performBlocking(__db, true, false) { _connection -> readPollOnBehalfOfs("SELECT * FROM DbPollOnBehalfOf WHERE postId = ?", postId, _connection) }
    public override fun getPollOptionVotes(postId: String): List<DbPollOptionVote> = performBlocking(__db, true, false) { _connection -> readPollOptionVotes("SELECT * FROM DbPollOptionVote WHERE postId = ?", postId, _connection) }
    public override fun getPostById(postId: String): DbPost? = performBlocking(__db, true, false) { _connection -> postById(postId, this, _connection) }
    public override fun getPostComments(postId: String): List<DbPostComment> = performBlocking(__db, true, false) { _connection -> postComments(postId, this, _connection) }
    public override fun getSeenByCount(postId: String): Int = performBlocking(__db, true, false) { _connection -> seenByCount(postId, this, _connection) }
    public override fun getSyncPosition(typeFilter: PostTypeFilter, groupId: String, subgroupId: String, variant: String): DbPostSyncPosition? =
        performBlocking(__db, true, false) { _connection -> syncPosition(this, typeFilter, groupId, subgroupId, variant, _connection) }
    public override fun getUnengagedPaymentPagingSource(): PagingSource<Int, DbPaymentPostOverview> =
        UnengagedPaymentPagingSource(RoomRawQuery("\n        SELECT p.* FROM DbPaymentPostOverview AS p\n        JOIN DbUnengagedPostListEntry AS e ON p.id = e.postId\n        WHERE e.typeFilter = 'PAYMENT' AND p.unanswered AND (p.mandatory OR NOT p.expired)\n        ORDER BY (p.dueBy IS NULL), p.dueBy ASC, p.id ASC\n        "), this, __db, arrayOf("DbPaymentPostOverview", "DbUnengagedPostListEntry"))
    public override fun getUnengagedPlainPagingSource(): PagingSource<Int, DbPlainPostOverview> =
        UnengagedPlainPagingSource(RoomRawQuery("\n        SELECT p.* FROM DbPlainPostOverview AS p\n        JOIN DbUnengagedPostListEntry AS e ON p.id = e.postId\n        WHERE e.typeFilter = 'PLAIN' AND p.unread\n        ORDER BY p.epochMillis DESC, p.id DESC\n        "), this, __db, arrayOf("DbPlainPostOverview", "DbUnengagedPostListEntry"))
    public override fun getUnengagedPollPagingSource(): PagingSource<Int, DbPollPostOverview> =
        UnengagedPollPagingSource(RoomRawQuery("\n        SELECT p.* FROM DbPollPostOverview AS p\n        JOIN DbUnengagedPostListEntry AS e ON p.id = e.postId\n        WHERE e.typeFilter = 'POLL' AND p.responseType = 'UNANSWERED' AND NOT p.expired\n        ORDER BY p.epochMillis DESC, p.id DESC\n        "), this, __db, arrayOf("DbPollPostOverview", "DbUnengagedPostListEntry"))
    public override fun insertDirtyPostId(postId: DbDirtyPostId) = performBlocking(__db, false, true) { _connection -> `insertDirtyPostId$lambda$1`(this, postId, _connection) }
    public override fun isPostUnread(postId: String): Boolean = performBlocking(__db, true, false) { _connection -> `isPostUnread$lambda$49`("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = ? AND unread)", postId, _connection) }
    public override fun isSeenBy(postId: String, profileId: String): Boolean = performBlocking(__db, true, false) { _connection -> `isSeenBy$lambda$92`("SELECT EXISTS(SELECT 1 FROM DbPostSeenBy WHERE postId = ? AND profileId = ?)", postId, profileId, _connection) }
    public override fun observePollPostOverview(postId: String): Flow<DbPollPostOverview?> = createFlow(__db, false, arrayOf("DbPollPostOverview")) { _connection -> observePollPostOverview("SELECT * FROM DbPollPostOverview WHERE id = ?", postId, this, _connection) }
    public override fun observePost(postId: String): Flow<DbPost?> = createFlow(__db, false, arrayOf("DbPost")) { _connection -> observePost("SELECT * FROM DbPost WHERE id = ?", postId, this, _connection) }
    public override fun observeSeenBy(postId: String): Flow<List<DbPostSeenBy>> = createFlow(__db, false, arrayOf("DbPostSeenBy")) { _connection -> observeSeenBy("SELECT * FROM DbPostSeenBy WHERE postId = ?", postId, _connection) }
    public override fun observeUnpublishedPosts(): Flow<List<DbPlainPostOverview>> = createFlow(__db, false, arrayOf("DbPlainPostOverview", "DbPostListEntry")) { _connection -> observeUnpublishedPosts("\n        SELECT p.* FROM DbPlainPostOverview AS p\n        JOIN DbPostListEntry AS e ON p.id = e.postId\n        WHERE p.state != 'PUBLISHED' AND e.typeFilter = 'PLAIN' AND e.groupId = '' AND e.subgroupId = ''\n        ORDER BY p.epochMillis DESC, p.id DESC\n        ", this, _connection) }
    public override fun upsertClubPaymentRespondents(respondents: List<DbClubPaymentRespondent>) = performBlocking(__db, false, true) { _connection -> __upsertAdapterOfDbClubPaymentRespondent.upsert(_connection, respondents) }
    public override fun upsertPayment(payment: DbPayment) = performBlocking(__db, false, true) { _connection -> __upsertAdapterOfDbPayment.upsert(_connection, payment) }
    public override fun upsertPoll(poll: DbPoll) = performBlocking(__db, false, true) { _connection -> __upsertAdapterOfDbPoll.upsert(_connection, poll) }
    public override fun upsertPostComment(comment: DbPostComment) = performBlocking(__db, false, true) { _connection -> __upsertAdapterOfDbPostComment.upsert(_connection, comment) }
    public override fun upsertPostComments(comments: List<DbPostComment>) = performBlocking(__db, false, true) { _connection -> __upsertAdapterOfDbPostComment.upsert(_connection, comments) }
    public override fun upsertSeenBy(seenBy: List<DbPostSeenBy>) = performBlocking(__db, false, true) { _connection -> __upsertAdapterOfDbPostSeenBy.upsert(_connection, seenBy) }
    public override fun upsertUnengagedListEntry(entry: DbUnengagedPostListEntry) = performBlocking(__db, false, true) { _connection -> __upsertAdapterOfDbUnengagedPostListEntry.upsert(_connection, entry) }

    companion object {
        // The list is empty, so the database builder does not need to be given instances of any of the
        // six converters held below. Room creates them itself.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        // Entry points that hand each query's SQL and arguments to its connection callback.

        @JvmStatic
        fun runDeleteClubPaymentReceiptRelations(postId: String, connection: SQLiteConnection): Int {
            // Removes only the post's receipt links. Rows in DbPaymentReceipt are left in place.
            return deleteClubPaymentReceiptRelationsBlock(
                "DELETE FROM DbClubPaymentReceiptRelation WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertListEntry(impl: PostDao_Impl, entry: DbPostListEntry, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPostListEntry.upsert(connection, entry)
        }

        @JvmStatic
        fun runDeleteUnengagedListEntries(impl: PostDao_Impl, filter: PostTypeFilter, connection: SQLiteConnection): Int {
            // Clears the whole unengaged list for one filter. Entries stored under other filters
            // stay.
            return deleteUnengagedListEntriesBlock(
                "DELETE FROM DbUnengagedPostListEntry WHERE typeFilter = ?",
                impl,
                filter,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertPollBlankVotes(impl: PostDao_Impl, list: List<DbPollBlankVote>, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPollBlankVote.upsert(connection, list)
        }

        @JvmStatic
        fun runDeletePost(id: String, connection: SQLiteConnection): Int {
            // Deletes the DbPost row by id only. Comments, polls and payments for the post are
            // cleared by their own delete calls.
            return deletePostBlock("DELETE FROM DbPost WHERE id = ?", id, connection)
        }

        @JvmStatic
        fun runUpdatePostCommentText(
            text: String,
            impl: PostDao_Impl,
            mentions: List<Mention>?,
            id: String,
            connection: SQLiteConnection,
        ): Int {
            // edited is set to 1 on every call, even when text and mentions are unchanged.
            return updateText(
                "UPDATE DbPostComment SET text = ?, mentions = ?, edited = 1 WHERE id = ?",
                text,
                impl.__mentionConverters.mentionsToString(mentions),
                id,
                connection = connection,
            )
        }

        @JvmStatic
        fun runGetActuallyExpiredPollPostIds(now: Long, impl: PostDao_Impl, connection: SQLiteConnection): List<String> {
            // dueBy equal to now counts as expired, because the comparison is inclusive. Rows
            // already flagged expired are skipped, and a NULL dueBy never matches, since NULL <= ?
            // is not true.
            return impl.runGetExpiredMatchPollPostIds("\n        SELECT id FROM DbPollPostOverview\n        WHERE NOT expired AND dueBy <= ?\n        ", now, connection)
        }

        @JvmStatic
        fun runUpsertPollOnBehalfOfs(impl: PostDao_Impl, list: List<DbPollOnBehalfOf>, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPollOnBehalfOf.upsert(connection, list)
        }

        @JvmStatic
        fun runGetPaymentDetails(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPaymentDetails? {
            return impl.runGetPaymentDetails("SELECT * FROM DbPaymentDetails WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runGetPaymentCollectionStats(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPaymentCollectionStats? {
            return impl.runGetPaymentCollectionStats("SELECT * FROM DbPaymentCollectionStats WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertUnengagedListEntries(
            impl: PostDao_Impl,
            list: List<DbUnengagedPostListEntry>,
            connection: SQLiteConnection,
        ): Unit {
            return impl.__upsertAdapterOfDbUnengagedPostListEntry.upsert(connection, list)
        }

        @JvmStatic
        fun runDeletePollBlankVotes(postId: String, connection: SQLiteConnection): Int {
            // Clears every blank vote on the post, not one voter's.
            return deletePollBlankVotesBlock("DELETE FROM DbPollBlankVote WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertPollOptionVotes(impl: PostDao_Impl, list: List<DbPollOptionVote>, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPollOptionVote.upsert(connection, list)
        }

        @JvmStatic
        fun runUpsertClubPayment(impl: PostDao_Impl, payment: DbClubPayment, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbClubPayment.upsert(connection, payment)
        }

        @JvmStatic
        fun runUpsertPaymentProducts(impl: PostDao_Impl, list: List<DbPaymentProduct>, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPaymentProduct.upsert(connection, list)
        }

        @JvmStatic
        fun runInsertSyncUpToDate(impl: PostDao_Impl, date: DbPostSyncUpToDate, connection: SQLiteConnection): Unit {
            return impl.__insertAdapterOfDbPostSyncUpToDate.insert(connection, date)
        }

        @JvmStatic
        fun runGetPollPostOverview(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPollPostOverview? {
            return observePollPostOverview("SELECT * FROM DbPollPostOverview WHERE id = ?", id, impl, connection)
        }

        @JvmStatic
        fun runGetPostComment(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPostComment? {
            return impl.readPostComment("SELECT * FROM DbPostComment WHERE id = ?", id, connection)
        }

        @JvmStatic
        fun runGetMatchPollPostIds(bellenorId: String, impl: PostDao_Impl, connection: SQLiteConnection): List<String> {
            // Same SQL as runObserveMatchPollPostIds below. A post appears once for each DbPoll
            // row that has this bellenorId.
            return impl.runGetMatchPollPostIds("SELECT postId FROM DbPoll WHERE bellenorId = ?", bellenorId, connection)
        }

        @JvmStatic
        fun runInsertDirtyPostIds(impl: PostDao_Impl, list: List<DbDirtyPostId>, connection: SQLiteConnection): Unit {
            return impl.__insertAdapterOfDbDirtyPostId.insert(connection, list)
        }

        @JvmStatic
        fun runBindPaymentPagingSourceSentAsc(
            postId: String,
            groupId: String,
            subgroupId: String,
            impl: PostDao_Impl,
            statement: SQLiteStatement): Unit {
            // Takes a prepared statement instead of a connection, so it only binds postId, groupId
            // and subgroupId, in that order.
            return impl.runGetPaymentPagingSourceSentAsc(postId, groupId, subgroupId, statement)
        }

        @JvmStatic
        fun runGetDirtyPostCount(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): Int {
            // COUNT(*) yields 0, not null, when the post has no dirty entry, so the result can be
            // compared with 0 directly.
            return impl.runGetDirtyPostCount("SELECT COUNT(*) FROM DbDirtyPostId WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runIsSyncUpToDate(
            impl: PostDao_Impl,
            filter: PostTypeFilter,
            groupId: String,
            subgroupId: String,
            variant: String,
            connection: SQLiteConnection,
        ): Boolean {
            // All four of typeFilter, groupId, subgroupId and variant must match exactly. A marker
            // stored for a different variant of the same group does not count.
            return `isSyncUpToDate$lambda$50`(
                "SELECT EXISTS(SELECT 1 FROM DbPostSyncUpToDate WHERE typeFilter = ? AND groupId = ? AND subgroupId = ? AND variant = ?)",
                impl,
                filter,
                groupId,
                subgroupId,
                variant,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertInitiatedPayment(impl: PostDao_Impl, payment: DbInitiatedPayment, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbInitiatedPayment.upsert(connection, payment)
        }

        @JvmStatic
        fun runDeletePayment(postId: String, connection: SQLiteConnection): Int {
            // Removes the post's payment row. Products and details live in their own tables.
            return deletePaymentBlock("DELETE FROM DbPayment WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertPaymentOnBehalfOfs(
            impl: PostDao_Impl,
            list: List<DbPaymentOnBehalfOf>,
            connection: SQLiteConnection,
        ): Unit {
            return impl.__upsertAdapterOfDbPaymentOnBehalfOf.upsert(connection, list)
        }

        @JvmStatic
        fun runExistsPaymentCollectionStats(postId: String, connection: SQLiteConnection): Boolean {
            // EXISTS gives 0 or 1, so the answer is a Boolean even when no stats row exists.
            return existsPaymentCollectionStatsBlock(
                "SELECT EXISTS(SELECT 1 FROM DbPaymentCollectionStats WHERE postId = ?)",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runDeleteSyncUpToDate(groupId: String, connection: SQLiteConnection): Int {
            // Clears every up-to-date marker of the group at once, across all filters, subgroups
            // and variants.
            return deleteSyncUpToDateBlock("DELETE FROM DbPostSyncUpToDate WHERE groupId = ?", groupId, connection)
        }

        @JvmStatic
        fun runDeletePostComment(postId: String, id: String, connection: SQLiteConnection): Int {
            // The same id fills both the id and the parentId placeholder. This removes the comment
            // plus rows whose parentId is that id, all within postId. Rows that point at one of
            // those replies are not matched.
            return deletePostCommentBlock(
                "DELETE FROM DbPostComment WHERE postId = ? AND (id = ? OR parentId = ?)",
                postId,
                id,
                connection,
            )
        }

        /** Runs an UPDATE whose arguments are text (or NULL) in placeholder order; returns the changed row count. */
        private fun updateText(sql: String, vararg args: String?, connection: SQLiteConnection): Int {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                args.forEachIndexed { _index, _arg -> if (_arg == null) _stmt.bindNull(_index + 1) else _stmt.bindText(_index + 1, _arg) }
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun readText(sql: String, postId: String, connection: SQLiteConnection): String? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, postId)
                return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
            } finally {
                _stmt.close()
            }
        }

        private fun readClubPayment(sql: String, postId: String, connection: SQLiteConnection): DbClubPayment? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, postId)
                if (!_stmt.step()) return null
                fun col(name: String): Int = getColumnIndexOrThrow(_stmt, name)
                return DbClubPayment(
                    _stmt.getText(col("postId")), _stmt.getText(col("title")), _stmt.getText(col("clubName")),
                    _stmt.getText(col("currency")), _stmt.getLong(col("unanswered")) != 0L, _stmt.getLong(col("expired")) != 0L,
                    col("dueBy").let { if (_stmt.isNull(it)) null else _stmt.getLong(it) },
                )
            } finally {
                _stmt.close()
            }
        }

        private fun readClubPaymentDetails(sql: String, postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbClubPaymentDetails? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, postId)
                if (!_stmt.step()) return null
                fun col(name: String): Int = getColumnIndexOrThrow(_stmt, name)
                fun text(name: String): String? = col(name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
                val _fixed = col("feeStructure_fixed")
                val _percentage = col("feeStructure_percentage")
                return DbClubPaymentDetails(
                    text("postId")!!, text("description"), text("clubLogo"), text("ownerName"), text("ownerEmail"),
                    text("schedule")?.let { impl.__PaymentSchedule_stringToEnum(it) },
                    text("billingCycle")?.let { impl.__BillingCycle_stringToEnum(it) },
                    _stmt.getLong(col("schedulePeriods")).toInt(), _stmt.getLong(col("familyDiscountRate")).toInt(),
                    _stmt.getLong(col("familyDiscountMaxPrice")), _stmt.getLong(col("potentialFamilyDiscount")),
                    _stmt.getLong(col("useExactFormat")) != 0L,
                    if (_stmt.isNull(_fixed) && _stmt.isNull(_percentage)) null else FeeStructure(_stmt.getLong(_fixed), _stmt.getDouble(_percentage)),
                )
            } finally {
                _stmt.close()
            }
        }

        private fun readClubPaymentRespondents(sql: String, postId: String, impl: PostDao_Impl, connection: SQLiteConnection): List<DbClubPaymentRespondent> {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, postId)
                val _products = getColumnIndexOrThrow(_stmt, "products")
                val _result: MutableList<DbClubPaymentRespondent> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(DbClubPaymentRespondent(
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "postId")), _stmt.getText(getColumnIndexOrThrow(_stmt, "membershipId")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "membershipName")), _stmt.getLong(getColumnIndexOrThrow(_stmt, "isSelf")) != 0L,
                        impl.__paymentConverters.stringToClubPaymentProducts(if (_stmt.isNull(_products)) null else _stmt.getText(_products)),
                    ))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun readClubPaymentReceipts(sql: String, postId: String, impl: PostDao_Impl, connection: SQLiteConnection): List<DbPaymentReceipt> {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, postId)
                fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
                fun long(name: String): Long? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getLong(it) }
                val _result: MutableList<DbPaymentReceipt> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(DbPaymentReceipt(
                        text("id")!!, text("simpleId")!!, text("payoutProvider")!!, text("currency")!!, text("countryCode")!!,
                        text("status")!!, text("statement")!!, text("name")!!, text("groupName")!!, text("payerName")!!,
                        text("payerEmail")!!, text("payerPhoneNumber")!!, text("recipientName")!!, text("recipientEmail")!!,
                        text("recipientPhoneNumber")!!, text("recipientClubName")!!, text("behalfOfName")!!,
                        text("behalfOfMembershipId"), text("behalfOfProfileId"), text("payoutMethodId"), text("payoutMethodName")!!,
                        text("paymentSource")!!, long("timestamp")!!, long("total")!!, long("fee"), long("numInstalments")!!.toInt(),
                        long("instalmentNumber")?.toInt(), impl.__paymentConverters.stringToPaymentItems(text("items")),
                    ))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        fun runGetClubPaymentReceipts(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): List<DbPaymentReceipt> {
            // Only receipts linked to postId through DbClubPaymentReceiptRelation are returned. A
            // receipt appears once for each matching relation row, and a receipt with no relation
            // row is never returned.
            return readClubPaymentReceipts(
                "\n        SELECT pr.* FROM DbPaymentReceipt AS pr\n        JOIN DbClubPaymentReceiptRelation AS r ON pr.id = r.receiptId\n        WHERE r.postId = ?\n    ",
                postId,
                impl,
                connection,
            )
        }

        @JvmStatic
        fun runGetClubLogoByPaymentId(postId: String, connection: SQLiteConnection): String? {
            return readText(
                "SELECT clubLogo FROM DbClubPaymentDetails WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runGetClubPaymentDetails(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbClubPaymentDetails? {
            return readClubPaymentDetails(
                "SELECT * FROM DbClubPaymentDetails WHERE postId = ?",
                postId,
                impl,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertPollOptions(impl: PostDao_Impl, list: List<DbPollOption>, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPollOption.upsert(connection, list)
        }

        @JvmStatic
        fun runUpsertPost(impl: PostDao_Impl, post: DbPost, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPost.upsert(connection, post)
        }

        @JvmStatic
        fun runBindPollPagingSource(postId: String, id: String, statement: SQLiteStatement): Unit {
            // Binds postId and id onto a statement that is already prepared. It runs no query of
            // its own.
            return bindPlainPagingSource(postId, id, statement)
        }

        @JvmStatic
        fun runDeleteSeenBy(postId: String, profileId: String, connection: SQLiteConnection): Int {
            // Removes one profile's seen-by row for one post. Other viewers of the post are kept.
            return deleteSeenByBlock(
                "DELETE FROM DbPostSeenBy WHERE postId = ? AND profileId = ?",
                postId,
                profileId,
                connection,
            )
        }

        @JvmStatic
        fun runDeleteUnengagedListEntry(postId: String, connection: SQLiteConnection): Int {
            // Deletes by postId alone, so the post's entry goes from the unengaged list under
            // every typeFilter.
            return deleteUnengagedListEntryBlock(
                "DELETE FROM DbUnengagedPostListEntry WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runGetPaymentProducts(postId: String, connection: SQLiteConnection): List<DbPaymentProduct> {
            // Products come back in orderIndex order. Rows with equal orderIndex have no defined
            // relative order.
            return queryPaymentProducts(
                "SELECT * FROM DbPaymentProduct WHERE postId = ? ORDER BY orderIndex",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runGetUnansweredMandatoryPaymentPosts(impl: PostDao_Impl, connection: SQLiteConnection): List<DbPaymentPostOverview> {
            // CLUB_PAYMENT posts are included whether or not mandatory is set. Other types need
            // both unanswered and mandatory. Newest first by epochMillis.
            return impl.readUnansweredMandatoryPaymentPosts(
                "\n        SELECT * FROM DbPaymentPostOverview\n        WHERE unanswered AND (mandatory OR type = 'CLUB_PAYMENT')\n        ORDER BY epochMillis DESC\n        ",
                connection,
            )
        }

        @JvmStatic
        fun runGetPostCommentThread(
            postId: String,
            id: String,
            impl: PostDao_Impl,
            connection: SQLiteConnection,
        ): List<DbPostComment> {
            // Uses the same predicate as the delete above: the root comment and its direct
            // replies, oldest first. The root sorts by its own epochMillis, so it comes first only
            // if it is the oldest.
            return impl.readPostCommentThread(
                "SELECT * FROM DbPostComment WHERE postId = ? AND (id = ? OR parentId = ?) ORDER BY epochMillis ASC",
                id,
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runObservePlainPostOverview(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPlainPostOverview? {
            return observePlainPostOverview("SELECT * FROM DbPlainPostOverview WHERE id = ?", id, impl, connection)
        }

        @JvmStatic
        fun runUpsertPlainContent(impl: PostDao_Impl, content: DbPostPlainContent, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPostPlainContent.upsert(connection, content)
        }

        @JvmStatic
        fun runUpsertSyncPosition(impl: PostDao_Impl, position: DbPostSyncPosition, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPostSyncPosition.upsert(connection, position)
        }

        @JvmStatic
        fun runUpdatePaymentResponse(
            responseType: PaymentResponseType?,
            impl: PostDao_Impl,
            postId: String,
            connection: SQLiteConnection,
        ): Int {
            // Only the responseType column changes. Other payment fields keep their stored values.
            return updateText(
                "UPDATE DbPayment SET responseType = ? WHERE postId = ?",
                responseType?.let { impl.__PaymentResponseType_enumToString(it) },
                postId,
                connection = connection,
            )
        }

        @JvmStatic
        fun runObserveMatchPollPostIds(bellenorId: String, connection: SQLiteConnection): List<String> {
            return `observeMatchPollPostIds$lambda$43`("SELECT postId FROM DbPoll WHERE bellenorId = ?", bellenorId, connection)
        }

        @JvmStatic
        fun runGetUnengagedSyncPosition(
            impl: PostDao_Impl,
            filter: PostTypeFilter,
            connection: SQLiteConnection,
        ): DbUnengagedPostSyncPosition? {
            return `getUnengagedSyncPosition$lambda$63`(
                "SELECT * FROM DbUnengagedPostSyncPosition WHERE typeFilter = ?",
                impl,
                filter,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertUnengagedSyncPosition(
            impl: PostDao_Impl,
            position: DbUnengagedPostSyncPosition,
            connection: SQLiteConnection,
        ): Unit {
            return impl.__upsertAdapterOfDbUnengagedPostSyncPosition.upsert(connection, position)
        }

        @JvmStatic
        fun runGetPayment(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPayment? {
            return impl.runGetPayment("SELECT * FROM DbPayment WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runGetPlainPostOverview(id: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPlainPostOverview? {
            return queryPlainPostOverview("SELECT * FROM DbPlainPostOverview WHERE id = ?", id, impl, connection)
        }

        @JvmStatic
        fun runDeleteClubPaymentSubscriptionRelations(postId: String, connection: SQLiteConnection): Int {
            // Removes only the post's subscription links, not the rows they point to.
            return deleteClubPaymentSubscriptionRelationsBlock(
                "DELETE FROM DbClubPaymentSubscriptionRelation WHERE postId = ?",
                postId,
                connection,
            )
        }

        @JvmStatic
        fun runUpsertSeenBy(impl: PostDao_Impl, by: DbPostSeenBy, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPostSeenBy.upsert(connection, by)
        }

        @JvmStatic
        fun runDeletePollOptionVotes(postId: String, connection: SQLiteConnection): Int {
            // Clears every option vote on the post across all options.
            return deletePollOptionVotesBlock("DELETE FROM DbPollOptionVote WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertSeenByList(impl: PostDao_Impl, list: List<DbPostSeenBy>, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPostSeenBy.upsert(connection, list)
        }

        @JvmStatic
        fun runObservePostExists(id: String, connection: SQLiteConnection): Boolean {
            return observePostExists("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = ?)", id, connection)
        }

        @JvmStatic
        fun runGetPoll(postId: String, impl: PostDao_Impl, connection: SQLiteConnection): DbPoll? {
            return impl.readPoll("SELECT * FROM DbPoll WHERE postId = ?", postId, connection)
        }

        @JvmStatic
        fun runUpsertPaymentDetails(impl: PostDao_Impl, details: DbPaymentDetails, connection: SQLiteConnection): Unit {
            return impl.__upsertAdapterOfDbPaymentDetails.upsert(connection, details)
        }

        @JvmStatic
        fun runUpdatePostMuted(connection: SQLiteConnection, id: String, muted: Boolean): Int {
            // The connection comes first here, unlike the other entry points, while SQL arguments
            // keep the order muted, id.
            return updateText("UPDATE DbPost SET muted = ? WHERE id = ?", if (muted) "1" else "0", id, connection = connection)
        }

        @JvmStatic
        public fun runDeletePostsInGroup(groupId: String, _connection: SQLiteConnection): Int =
            deletePostsInGroupBlock("DELETE FROM DbPost WHERE groupId = ?", groupId, _connection)

        @JvmStatic
        public fun runDeleteClubPaymentDetails(postId: String, _connection: SQLiteConnection): Int =
            deleteClubPaymentDetailsBlock("DELETE FROM DbClubPaymentDetails WHERE postId = ?", postId, _connection)

        @JvmStatic
        public fun runDeletePaymentOnBehalfOfs(postId: String, _connection: SQLiteConnection): Int =
            deletePaymentOnBehalfOfsBlock("DELETE FROM DbPaymentOnBehalfOf WHERE postId = ?", postId, _connection)

        /**
         * Both postId and respondentId must match, so only that respondent's initiated payment in that
         * post is deleted.
         */
        @JvmStatic
        public fun runDeleteInitiatedPayment(postId: String, respondentId: String, _connection: SQLiteConnection): Int =
            deleteInitiatedPaymentBlock("DELETE FROM DbInitiatedPayment WHERE postId = ? AND respondentId = ?", postId, respondentId, _connection)

        @JvmStatic
        public fun runGetPollBlankVotes(postId: String, impl: PostDao_Impl, _connection: SQLiteConnection) =
            impl.readPollBlankVotes("SELECT * FROM DbPollBlankVote WHERE postId = ?", postId, _connection)

        /**
         * SQLite treats a negative LIMIT as no limit, so a negative limit returns every dirty id, the
         * same as the overload without a limit.
         */
        @JvmStatic
        public fun runGetDirtyPostIds(limit: Int, impl: PostDao_Impl, _connection: SQLiteConnection) =
            impl.runGetDirtyPostIds("SELECT postId FROM DbDirtyPostId LIMIT ?", limit, _connection)

        @JvmStatic
        public fun runDeletePaymentRespondent(postId: String, membershipId: String, _connection: SQLiteConnection): Int =
            deletePaymentRespondentBlock("DELETE FROM DbPaymentRespondent WHERE postId = ? AND membershipId = ?", postId, membershipId, _connection)

        @JvmStatic
        public fun runDeleteDirtyPostId(postId: String, _connection: SQLiteConnection): Int =
            deleteDirtyPostIdBlock("DELETE FROM DbDirtyPostId WHERE postId = ?", postId, _connection)

        /**
         * Overload with no LIMIT. It returns every row in DbDirtyPostId.
         */
        @JvmStatic
        public fun runGetDirtyPostIds(impl: PostDao_Impl,_connection: SQLiteConnection) =
            impl.runGetDirtyPostIds("SELECT postId FROM DbDirtyPostId", _connection)

        @JvmStatic
        public fun runGetPaymentPostOverview(id: String, impl: PostDao_Impl, _connection: SQLiteConnection) =
            queryPaymentPostOverview("SELECT * FROM DbPaymentPostOverview WHERE id = ?", id, impl, _connection)

        /**
         * ORDER BY orderIndex makes the options come back in their stored order rather than in
         * insertion order.
         */
        @JvmStatic
        public fun runGetPollOptions(postId: String, impl: PostDao_Impl, _connection: SQLiteConnection) =
            impl.readPollOptions("SELECT * FROM DbPollOption WHERE postId = ? ORDER BY orderIndex", postId, _connection)

        @JvmStatic
        public fun runGetPostGroupId(id: String, impl: PostDao_Impl, _connection: SQLiteConnection) =
            impl.readPostGroupId("SELECT groupId FROM DbPost WHERE id = ?", id, _connection)

        @JvmStatic
        public fun runDeletePostComments(postId: String, _connection: SQLiteConnection): Int =
            deletePostCommentsBlock("DELETE FROM DbPostComment WHERE postId = ?", postId, _connection)

        /**
         * The join matches on both membershipId and postId, so only respondents with an on-behalf-of
         * row in the same post are returned. Each matching DbPaymentOnBehalfOf row produces one result
         * row.
         */
        @JvmStatic
        public fun runGetPaymentOnBehalfOfRespondents(postId: String, impl: PostDao_Impl, _connection: SQLiteConnection) =
            impl.runGetPaymentOnBehalfOfRespondents("\n        SELECT pr.* FROM DbPaymentRespondent AS pr\n        JOIN DbPaymentOnBehalfOf AS pb ON pr.membershipId = pb.membershipId AND pr.postId = pb.postId\n        WHERE pr.postId = ?\n    ", postId, _connection)

        /**
         * A DELETE yields no rows, so a single step runs it. The return value is the number of rows
         * the statement changed on this connection.
         */
        private fun deleteClubPaymentBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                // The changed-row count is read before finally closes the statement. No other statement
                // runs on the connection in between, so the count belongs to this DELETE.
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteClubPaymentDetailsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteClubPaymentReceiptRelationsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteClubPaymentRespondentsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteClubPaymentSubscriptionRelationsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteDirtyPostIdBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteInitiatedPaymentBlock(_sql: String, postId: String, respondentId: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                _argIndex = 2
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds four values in order: the filter's string form from impl, then the first, second and
         * third values. The SQL must contain exactly four placeholders in that order.
         */
        private fun deleteListEntriesBlock(_sql: String, impl: PostDao_Impl, filter: PostTypeFilter, firstValue: String, secondValue: String, thirdValue: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, impl.__PostTypeFilter_enumToString(filter))
                _argIndex = 2
                _stmt.bindText(_argIndex, firstValue)
                _argIndex = 3
                _stmt.bindText(_argIndex, secondValue)
                _argIndex = 4
                _stmt.bindText(_argIndex, thirdValue)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteListEntriesByVariantPrefixBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, firstValue)
                _argIndex = 2
                _stmt.bindText(_argIndex, secondValue)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteListEntryBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentCollectionStatsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentDetailsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentOnBehalfOfBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, firstValue)
                _argIndex = 2
                _stmt.bindText(_argIndex, secondValue)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentOnBehalfOfsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentProductPricesBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentProductsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentRespondentBlock(_sql: String, postId: String, membershipId: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                _argIndex = 2
                _stmt.bindText(_argIndex, membershipId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePaymentRespondentsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePollBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePollBlankVotesBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePollOnBehalfOfsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePollOptionVotesBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePollOptionsBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePostBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Three placeholders are bound from two arguments, so the SQL must expect the same value in
         * positions two and three.
         */
        private fun deletePostCommentBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, firstValue)
                // the second value fills both the second and the third placeholder
                _argIndex = 2
                _stmt.bindText(_argIndex, secondValue)
                _argIndex = 3
                _stmt.bindText(_argIndex, secondValue)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePostCommentsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deletePostsInGroupBlock(_sql: String, groupId: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Overload with two bound values. The shorter overload below binds only one.
         */
        private fun deleteSeenByBlock(_sql: String, firstValue: String, secondValue: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, firstValue)
                _argIndex = 2
                _stmt.bindText(_argIndex, secondValue)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteSeenByBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteSyncUpToDateBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The filter is bound as text through impl, so the SQL must compare against the same string
         * form that is stored.
         */
        private fun deleteUnengagedListEntriesBlock(_sql: String, impl: PostDao_Impl, filter: PostTypeFilter, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, impl.__PostTypeFilter_enumToString(filter))
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun deleteUnengagedListEntryBlock(_sql: String, id: String, _connection: SQLiteConnection): Int {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Reads the first column of the first row as an integer. Any nonzero value gives true, while 0
         * or no row at all gives false. For example, an EXISTS query returning 1 gives true.
         */
        private fun existsPaymentCollectionStatsBlock(_sql: String, postId: String, _connection: SQLiteConnection): Boolean {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same rule as the stats check: a nonzero first column is true, and an empty result is false.
         */
        private fun existsPostBlock(_sql: String, id: String, _connection: SQLiteConnection): Boolean {
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the two arguments for a query that has exactly two placeholders, in the order
         * group id then post id.
         */
        private fun bindPlainPagingSource(
            currentGroupId: String,
            postId: String,
            _stmt: SQLiteStatement,
        ) {
            // SQLite parameters are numbered from 1. The first placeholder in the query must take
            // the group id and the second the post id, so swapping the two binds silently matches
            // other rows.
            var _argIndex = 1
            _stmt.bindText(_argIndex, currentGroupId)
            _argIndex = 2
            _stmt.bindText(_argIndex, postId)
        }

        /**
         * Loads the overview of a plain post by id. The query must have one placeholder for the
         * post id and return every column named below. It returns null when no row matches.
         */
        private fun queryPlainPostOverview(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPlainPostOverview? {
            // The SQL text comes from the caller, and only its placeholder count and column names
            // are relied on here.
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                // Every column index is looked up by name before the first step. A query that
                // lacks one of these columns therefore throws IllegalArgumentException before any
                // row is read, and the finally block still closes the statement.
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
                    // The columns read here with no isNull check are expected to be NOT NULL in
                    // the schema: id, title, body, state and visibility.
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
                    val _tmpSubgroupIds: List<String>?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    // A NULL column reaches the converter as null. The result is typed as a
                    // non-null List, so the converter must turn null into a list rather than pass
                    // it back.
                    _tmpSubgroupIds = impl.commonConverters.fromStringToListString(_tmp)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
                    val _tmpMuted: Boolean
                    val _tmp_1: Int
                    // A Boolean column is read as a Long and cut to Int before the non-zero test,
                    // so any non-zero value counts as true. Only the low 32 bits survive the cut,
                    // so a stored 2 reads as true, but 4294967296 reads as false.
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
                    val _tmpReactions: Map<String, Map<String, Long>>?
                    val _tmp_5: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(_columnIndexOfReactions)
                    }
                    _tmpReactions = impl.reactionConverters.stringToReactions(_tmp_5)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpBody: String
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                    val _tmpState: PostState
                    val _tmp_6: String
                    _tmp_6 = _stmt.getText(_columnIndexOfState)
                    // The stored text is mapped to an enum by the DAO. The column must hold a text
                    // that this mapping accepts.
                    _tmpState = impl.__PostState_stringToEnum(_tmp_6)
                    val _tmpVisibility: PostVisibility
                    val _tmp_7: String
                    _tmp_7 = _stmt.getText(_columnIndexOfVisibility)
                    _tmpVisibility = impl.__PostVisibility_stringToEnum(_tmp_7)
                    val _tmpMediaList: List<PostMedia>?
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfMediaList)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfMediaList)
                    }
                    _tmpMediaList = impl.postConverters.stringToMediaList(_tmp_8)
                    val _tmpAttachments: List<Attachment>?
                    val _tmp_9: String?
                    if (_stmt.isNull(_columnIndexOfAttachments)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getText(_columnIndexOfAttachments)
                    }
                    _tmpAttachments = impl.attachmentConverters.stringToAttachments(_tmp_9)
                    val _tmpCommentCount: Int
                    val _tmp_10: Int
                    // toInt keeps only the low 32 bits, so a stored count above Int.MAX_VALUE
                    // wraps. For example, 2147483648 becomes -2147483648.
                    _tmp_10 = _stmt.getLong(_columnIndexOfCommentCount).toInt()
                    _tmpCommentCount = _tmp_10
                    _result =
                        DbPlainPostOverview(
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
                    // No matching row gives null rather than an exception. Callers must treat a
                    // missing post as null.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Loads the overview of a payment post by id. It takes the same single post-id placeholder
         * as the plain overview and needs the payment columns listed below. It returns null when
         * no row matches.
         */
        private fun queryPaymentPostOverview(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPaymentPostOverview? {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                // The post id is bound to the first and only placeholder. A query with more
                // placeholders would leave the rest unbound.
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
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
                val _result: DbPaymentPostOverview?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: PostType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // Unlike the plain overview, this query reads the post type from its own
                    // column, and that column must be non-null.
                    _tmpType = impl.__PostType_stringToEnum(_tmp)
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
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    _tmpSubgroupIds = impl.commonConverters.fromStringToListString(_tmp_1)
                    val _tmpEpochMillis: Long
                    _tmpEpochMillis = _stmt.getLong(_columnIndexOfEpochMillis)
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
                    val _tmpReactions: Map<String, Map<String, Long>>?
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfReactions)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfReactions)
                    }
                    _tmpReactions = impl.reactionConverters.stringToReactions(_tmp_6)
                    // Here the title may be NULL, whereas the plain overview requires one.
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
                    // Total and due-by are nullable Longs. A NULL stays null rather than becoming
                    // 0, so a missing amount stays distinguishable from zero.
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
                    val _tmp_7: Int
                    // The product count is read without an isNull check, so the column must be
                    // non-null, and values above Int.MAX_VALUE wrap when cut to Int.
                    _tmp_7 = _stmt.getLong(_columnIndexOfProductsCount).toInt()
                    _tmpProductsCount = _tmp_7
                    val _tmpExpired: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfExpired).toInt()
                    _tmpExpired = _tmp_8 != 0
                    val _tmpMandatory: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfMandatory).toInt()
                    _tmpMandatory = _tmp_9 != 0
                    val _tmpUnanswered: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfUnanswered).toInt()
                    _tmpUnanswered = _tmp_10 != 0
                    // A NULL response type skips the enum mapping entirely and stays null. The
                    // mapping only ever sees a non-null text.
                    val _tmpResponseType: PaymentResponseType?
                    if (_stmt.isNull(_columnIndexOfResponseType)) {
                        _tmpResponseType = null
                    } else {
                        val _tmp_11: String
                        _tmp_11 = _stmt.getText(_columnIndexOfResponseType)
                        _tmpResponseType = impl.__PaymentResponseType_stringToEnum(_tmp_11)
                    }
                    // The paid, unpaid and declined counts are nullable. A NULL count stays null,
                    // and a non-null one is cut to Int like the other counts.
                    val _tmpPaidCount: Int?
                    if (_stmt.isNull(_columnIndexOfPaidCount)) {
                        _tmpPaidCount = null
                    } else {
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfPaidCount).toInt()
                        _tmpPaidCount = _tmp_12
                    }
                    // Each amount is kept as a raw Long next to its formatted text. Either one may
                    // be NULL independently of the other.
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
                        val _tmp_13: Int
                        _tmp_13 = _stmt.getLong(_columnIndexOfUnpaidCount).toInt()
                        _tmpUnpaidCount = _tmp_13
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
                        val _tmp_14: Int
                        _tmp_14 = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                        _tmpDeclinedCount = _tmp_14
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
                    _result =
                        DbPaymentPostOverview(
                            id = _tmpId,
                            type = _tmpType,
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
                            description = _tmpDescription,
                            clubName = _tmpClubName,
                            clubLogo = _tmpClubLogo,
                            total = _tmpTotal,
                            dueBy = _tmpDueBy,
                            currency = _tmpCurrency,
                            productsCount = _tmpProductsCount,
                            expired = _tmpExpired,
                            mandatory = _tmpMandatory,
                            unanswered = _tmpUnanswered,
                            responseType = _tmpResponseType,
                            paidCount = _tmpPaidCount,
                            paidAmount = _tmpPaidAmount,
                            paidAmountFormatted = _tmpPaidAmountFormatted,
                            unpaidCount = _tmpUnpaidCount,
                            unpaidAmount = _tmpUnpaidAmount,
                            unpaidAmountFormatted = _tmpUnpaidAmountFormatted,
                            declinedCount = _tmpDeclinedCount,
                            declinedAmount = _tmpDeclinedAmount,
                            declinedAmountFormatted = _tmpDeclinedAmountFormatted,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Collects every product row for the post in the order the query returns them. It returns
         * an empty list when none match, never null.
         */
        private fun queryPaymentProducts(sqliteQuery: String, postId: String, _connection: SQLiteConnection):
            List<DbPaymentProduct> {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
                val _columnIndexOfMaxQuantity: Int = getColumnIndexOrThrow(_stmt, "maxQuantity")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                // Rows are appended in step order, so the list keeps whatever ordering the query's
                // SQL imposes.
                val _result: MutableList<DbPaymentProduct> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbPaymentProduct
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpTotal: Long
                    _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
                    val _tmpMaxQuantity: Int
                    val _tmp: Int
                    // Max quantity and order index are stored as integers and cut to Int, so a
                    // value beyond the Int range wraps.
                    _tmp = _stmt.getLong(_columnIndexOfMaxQuantity).toInt()
                    _tmpMaxQuantity = _tmp
                    val _tmpOrderIndex: Int
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    _tmpOrderIndex = _tmp_1
                    val _tmpIsDeleted: Boolean
                    val _tmp_2: Int
                    // The stored column is named deleted, but it fills the isDeleted property.
                    _tmp_2 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                    _tmpIsDeleted = _tmp_2 != 0
                    _item =
                        DbPaymentProduct(
                            id = _tmpId,
                            postId = _tmpPostId,
                            name = _tmpName,
                            total = _tmpTotal,
                            maxQuantity = _tmpMaxQuantity,
                            orderIndex = _tmpOrderIndex,
                            deleted = _tmpIsDeleted,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Collects every price row for the post, in query order. It returns an empty list when
         * none match.
         */
        private fun queryPaymentProductPrices(
            sqliteQuery: String,
            postId: String,
            _connection: SQLiteConnection,
        ): List<DbPaymentProductPrice> {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _result: MutableList<DbPaymentProductPrice> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbPaymentProductPrice
                    val _tmpProductId: String
                    _tmpProductId = _stmt.getText(_columnIndexOfProductId)
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpPrice: Long
                    // The price is kept as the raw Long from the column, with no scaling or
                    // formatting here.
                    _tmpPrice = _stmt.getLong(_columnIndexOfPrice)
                    _item =
                        DbPaymentProductPrice(
                            productId = _tmpProductId,
                            postId = _tmpPostId,
                            price = _tmpPrice,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Collects every respondent row for the post, in query order. It returns an empty list
         * when none match.
         */
        private fun queryPaymentRespondents(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbPaymentRespondent> {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfMembershipId: Int = getColumnIndexOrThrow(_stmt, "membershipId")
                val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
                val _columnIndexOfTotalPaid: Int = getColumnIndexOrThrow(_stmt, "totalPaid")
                val _columnIndexOfSelection: Int = getColumnIndexOrThrow(_stmt, "selection")
                val _result: MutableList<DbPaymentRespondent> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbPaymentRespondent
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpMembershipId: String
                    _tmpMembershipId = _stmt.getText(_columnIndexOfMembershipId)
                    val _tmpResponse: PaymentResponseType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfResponse)
                    // Unlike the overview's response type, the response here is read without an
                    // isNull check. Every respondent row must therefore hold a response that the
                    // enum mapping accepts.
                    _tmpResponse = impl.__PaymentResponseType_stringToEnum(_tmp)
                    val _tmpTotalPaid: Long
                    _tmpTotalPaid = _stmt.getLong(_columnIndexOfTotalPaid)
                    val _tmpSelection: PaymentSelection?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSelection)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSelection)
                    }
                    // The selection text, or null when the column is NULL, is passed to the
                    // payment converter. The resulting selection is declared nullable.
                    _tmpSelection = impl.paymentConverters.stringToPaymentSelection(_tmp_1)
                    _item =
                        DbPaymentRespondent(
                            postId = _tmpPostId,
                            membershipId = _tmpMembershipId,
                            response = _tmpResponse,
                            totalPaid = _tmpTotalPaid,
                            selection = _tmpSelection,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Loads the plain content of one post by id from the single post-id placeholder. It
         * returns null when no row matches.
         */
        private fun queryPlainContent(
            sqliteQuery: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPostPlainContent? {
            val _stmt: SQLiteStatement = _connection.prepare(sqliteQuery)
            return try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, postId)
                val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                val _columnIndexOfMediaList: Int = getColumnIndexOrThrow(_stmt, "mediaList")
                val _result: DbPostPlainContent?
                if (_stmt.step()) {
                    val _tmpPostId: String
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpBody: String
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                    val _tmpState: PostState
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfState)
                    _tmpState = impl.__PostState_stringToEnum(_tmp)
                    val _tmpVisibility: PostVisibility
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfVisibility)
                    _tmpVisibility = impl.__PostVisibility_stringToEnum(_tmp_1)
                    val _tmpMediaList: List<PostMedia>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfMediaList)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfMediaList)
                    }
                    // The media list goes through the same converter as in the plain overview, so
                    // both readers decode a stored list the same way.
                    _tmpMediaList = impl.postConverters.stringToMediaList(_tmp_2)
                    _result =
                        DbPostPlainContent(
                            postId = _tmpPostId,
                            title = _tmpTitle,
                            body = _tmpBody,
                            state = _tmpState,
                            visibility = _tmpVisibility,
                            mediaList = _tmpMediaList,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun `getUnengagedSyncPosition$lambda$63`(
            _sql: String,
            impl: PostDao_Impl,
            typeFilter: PostTypeFilter,
            _connection: SQLiteConnection,
        ): DbUnengagedPostSyncPosition? {
            // `use` closes the prepared statement on every exit, including the early return and
            // any exception.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, impl.__PostTypeFilter_enumToString(typeFilter))
                // Throws if the query result has no column with this name. A renamed or dropped
                // column therefore fails here instead of silently reading the wrong data.
                val _columnIndexOfTypeFilter: Int = getColumnIndexOrThrow(_stmt, "typeFilter")
                val _columnIndexOfMaxTimestamp: Int = getColumnIndexOrThrow(_stmt, "maxTimestamp")
                val _columnIndexOfPrevId: Int = getColumnIndexOrThrow(_stmt, "prevId")
                val _result: DbUnengagedPostSyncPosition?
                if (_stmt.step()) {
                    val _tmpTypeFilter: PostTypeFilter =
                            impl.__PostTypeFilter_stringToEnum(_stmt.getText(_columnIndexOfTypeFilter))
                    // SQLite returns 0 when a NULL column is read as an integer, so the NULL check
                    // is what keeps "no timestamp" apart from 0.
                    val _tmpMaxTimestamp: Long? = if (_stmt.isNull(_columnIndexOfMaxTimestamp)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfMaxTimestamp)
                    }
                    val _tmpPrevId: String? = if (_stmt.isNull(_columnIndexOfPrevId)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfPrevId)
                    }
                    _result = DbUnengagedPostSyncPosition(_tmpTypeFilter, _tmpMaxTimestamp, _tmpPrevId)
                } else {
                    _result = null
                }
                return _result
            }
        }

        @JvmStatic
        public fun runMarkAllPlainPostsAsRead(_connection: SQLiteConnection): Int =
                `markAllPlainPostsAsRead$lambda$95`(
                    "UPDATE DbPost SET unread = 0 WHERE unread AND type = 'PLAIN'", _connection)

        @JvmStatic
        public fun runDeleteListEntry(postId: String, _connection: SQLiteConnection): Int =
                deleteListEntryBlock("DELETE FROM DbPostListEntry WHERE postId = ?", postId,
                        _connection)

        @JvmStatic
        public fun runUpsertClubPaymentSubscriptionRelations(
            impl: PostDao_Impl,
            relations: List<DbClubPaymentSubscriptionRelation>,
            _connection: SQLiteConnection,
        ): Unit = impl.__upsertAdapterOfDbClubPaymentSubscriptionRelation.upsert(_connection, relations)

        @JvmStatic
        public fun bindPaymentPagingSourceDueAsc(
            firstBinding: String,
            secondBinding: String,
            thirdBinding: String,
            impl: PostDao_Impl,
            _stmt: SQLiteStatement): Unit = impl.runGetPaymentPagingSourceDueAsc(firstBinding, secondBinding, thirdBinding, _stmt)

        @JvmStatic
        public fun bindPaymentPagingSourceDueDesc(
            firstBinding: String,
            secondBinding: String,
            thirdBinding: String,
            impl: PostDao_Impl,
            _stmt: SQLiteStatement): Unit = impl.runGetPaymentPagingSourceDueDesc(firstBinding, secondBinding, thirdBinding, _stmt)

        @JvmStatic
        public fun runDeleteClubPayment(postId: String, _connection: SQLiteConnection): Int =
                deleteClubPaymentBlock("DELETE FROM DbClubPayment WHERE postId = ?", postId,
                        _connection)

        @JvmStatic
        private fun `insertDirtyPostId$lambda$1`(
            impl: PostDao_Impl,
            id: DbDirtyPostId,
            _connection: SQLiteConnection,
        ): Unit {
            // Single-row form of the dirty-id insert. It follows the same REPLACE rule, so
            // re-marking an id already present keeps one row.
            impl.__insertAdapterOfDbDirtyPostId.insert(_connection, id)
            return Unit
        }

        @JvmStatic
        private fun `insertDirtyPostIds$lambda$2`(
            impl: PostDao_Impl,
            ids: List<DbDirtyPostId>,
            _connection: SQLiteConnection,
        ): Unit {
            // The same REPLACE statement is applied to each element in turn. An empty list writes
            // nothing, and ids that conflict on a unique key leave one row.
            impl.__insertAdapterOfDbDirtyPostId.insert(_connection, ids)
            return Unit
        }

        @JvmStatic
        private fun `insertSyncUpToDate$lambda$0`(
            impl: PostDao_Impl,
            position: DbPostSyncUpToDate,
            _connection: SQLiteConnection,
        ): Unit {
            // REPLACE overwrites any stored position that conflicts on a unique key instead of
            // failing.
            impl.__insertAdapterOfDbPostSyncUpToDate.insert(_connection, position)
            return Unit
        }

        @JvmStatic
        private fun `isPostUnread$lambda$49`(
            _sql: String,
            postId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
                // No row gives false. Any non-zero integer in the first column counts as true.
                return if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            }
        }

        @JvmStatic
        private fun `isSeenBy$lambda$92`(
            _sql: String,
            postId: String,
            userId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
                _stmt.bindText(2, userId)
                // postId and userId fill the first and second parameters, in that order.
                return if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            }
        }

        @JvmStatic
        private fun `isSyncUpToDate$lambda$50`(
            _sql: String,
            impl: PostDao_Impl,
            typeFilter: PostTypeFilter,
            cursor: String,
            groupId: String,
            teamId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, impl.__PostTypeFilter_enumToString(typeFilter))
                _stmt.bindText(2, cursor)
                _stmt.bindText(3, groupId)
                _stmt.bindText(4, teamId)
                // All four values are bound as text, so teamId cannot be bound as NULL through
                // this call.
                return if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            }
        }

        @JvmStatic
        public fun runUpsertClubPaymentReceiptRelations(
            impl: PostDao_Impl,
            relations: List<DbClubPaymentReceiptRelation>,
            _connection: SQLiteConnection,
        ): Unit = impl.__upsertAdapterOfDbClubPaymentReceiptRelation.upsert(_connection, relations)

        @JvmStatic
        public fun runMarkPostAsRead(postId: String, _connection: SQLiteConnection): Int =
                `markPostAsRead$lambda$96`("UPDATE DbPost SET unread = 0 WHERE id = ? AND unread", postId,
                        _connection)

        @JvmStatic
        public fun runGetPaymentRespondents(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ) = queryPaymentRespondents("SELECT * FROM DbPaymentRespondent WHERE postId = ?",
                postId, impl, _connection)

        @JvmStatic
        public fun runExistsPost(postId: String, _connection: SQLiteConnection): Boolean =
                existsPostBlock("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = ?)", postId,
                        _connection)

        @JvmStatic
        public fun runObservePaymentPostOverview(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPaymentPostOverview? = `observePaymentPostOverview$lambda$40`(
                "SELECT * FROM DbPaymentPostOverview WHERE id = ?", postId, impl, _connection)

        @JvmStatic
        public fun runUpsertPaymentRespondents(
            impl: PostDao_Impl,
            respondents: List<DbPaymentRespondent>,
            _connection: SQLiteConnection,
        ): Unit = impl.__upsertAdapterOfDbPaymentRespondent.upsert(_connection, respondents)

        @JvmStatic
        public fun runGetPostType(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): PostType? = impl.readPostType("SELECT type FROM DbPost WHERE id = ?", postId,
                _connection)

        @JvmStatic
        public fun runUpsertPaymentProductPrices(
            impl: PostDao_Impl,
            prices: List<DbPaymentProductPrice>,
            _connection: SQLiteConnection,
        ): Unit = impl.__upsertAdapterOfDbPaymentProductPrice.upsert(_connection, prices)

        @JvmStatic
        public fun runGetActuallyExpiredPaymentPostIds(timestamp: Long, impl: PostDao_Impl, _connection: SQLiteConnection) =
                impl.runGetExpiredMatchPollPostIds("\n        SELECT id FROM DbPaymentPostOverview\n        WHERE NOT expired AND (dueBy IS NOT NULL AND dueBy <= ?)\n        ", timestamp, _connection)

        @JvmStatic
        public fun runGetPostTypeAndUnread(
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPostTypeAndUnread? = impl.readPostTypeAndUnread(
                "SELECT type, unread FROM DbPost WHERE id = ?", postId, _connection)

        @JvmStatic
        public fun runUpsertPaymentCollectionStats(
            impl: PostDao_Impl,
            stats: DbPaymentCollectionStats,
            _connection: SQLiteConnection,
        ): Unit = impl.__upsertAdapterOfDbPaymentCollectionStats.upsert(_connection, stats)

        @JvmStatic
        public fun runUpsertListEntries(
            impl: PostDao_Impl,
            entries: List<DbPostListEntry>,
            _connection: SQLiteConnection,
        ): Unit = impl.__upsertAdapterOfDbPostListEntry.upsert(_connection, entries)

        @JvmStatic
        private fun `markAllPlainPostsAsRead$lambda$95`(_sql: String, _connection: SQLiteConnection): Int {
            // The statement produces no result rows; step() runs the UPDATE once.
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
                // This counts the rows changed by the most recent write on this connection, so it
                // has to run straight after step(). Another write on the connection in between
                // would be counted instead.
                return getTotalChangedRows(_connection)
            }
        }

        @JvmStatic
        private fun `markPostAsRead$lambda$96`(
            _sql: String,
            postId: String,
            _connection: SQLiteConnection,
        ): Int {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            }
        }

        @JvmStatic
        public fun runUpsertClubPaymentDetails(
            impl: PostDao_Impl,
            details: DbClubPaymentDetails,
            _connection: SQLiteConnection,
        ): Unit = impl.__upsertAdapterOfDbClubPaymentDetails.upsert(_connection, details)

        @JvmStatic
        public fun runDeletePaymentCollectionStats(postId: String, _connection: SQLiteConnection): Int =
                deletePaymentCollectionStatsBlock(
                    "DELETE FROM DbPaymentCollectionStats WHERE postId = ?", postId, _connection)

        @JvmStatic
        public fun runGetSyncPositions(
            impl: PostDao_Impl,
            typeFilter: PostTypeFilter,
            _connection: SQLiteConnection,
        ) = impl.readSyncPositions("SELECT * FROM DbPostSyncPosition WHERE typeFilter = ?",
                typeFilter, _connection)

        @JvmStatic
        public fun runDeletePaymentProductPrices(postId: String, _connection: SQLiteConnection): Int =
                deletePaymentProductPricesBlock(
                    "DELETE FROM DbPaymentProductPrice WHERE postId = ?", postId, _connection)

        @JvmStatic
        public fun runDeletePaymentProducts(postId: String, _connection: SQLiteConnection): Int =
                deletePaymentProductsBlock("DELETE FROM DbPaymentProduct WHERE postId = ?", postId,
                        _connection)

        @JvmStatic
        public fun runDeleteClubPaymentRespondents(postId: String, _connection: SQLiteConnection): Int =
                deleteClubPaymentRespondentsBlock(
                    "DELETE FROM DbClubPaymentRespondent WHERE postId = ?", postId, _connection)

        @JvmStatic
        private fun `observeMatchPollPostIds$lambda$43`(
            _sql: String,
            id: String,
            _connection: SQLiteConnection,
        ): List<String> {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, id)
                // Yields an empty list, never null, when nothing matches. Each row's first column
                // is read as text without a NULL check.
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(_stmt.getText(0))
                }
                return _result
            }
        }

        @JvmStatic
        private fun `observePaymentPostOverview$lambda$40`(
            _sql: String,
            postId: String,
            impl: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPaymentPostOverview? {
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, postId)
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
                val _columnIndexOfPaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                        "paidAmountFormatted")
                val _columnIndexOfUnpaidCount: Int = getColumnIndexOrThrow(_stmt, "unpaidCount")
                val _columnIndexOfUnpaidAmount: Int = getColumnIndexOrThrow(_stmt, "unpaidAmount")
                val _columnIndexOfUnpaidAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                        "unpaidAmountFormatted")
                val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
                val _columnIndexOfDeclinedAmount: Int = getColumnIndexOrThrow(_stmt, "declinedAmount")
                val _columnIndexOfDeclinedAmountFormatted: Int = getColumnIndexOrThrow(_stmt,
                        "declinedAmountFormatted")
                val _result: DbPaymentPostOverview?
                if (_stmt.step()) {
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    // type, id and epochMillis are read without NULL checks, so these columns must
                    // never hold NULL. epochMillis would otherwise read as 0.
                    val _tmpType: PostType = impl.__PostType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpOwnerId: String? =
                            if (_stmt.isNull(_columnIndexOfOwnerId)) null else _stmt.getText(_columnIndexOfOwnerId)
                    val _tmpGroupId: String? =
                            if (_stmt.isNull(_columnIndexOfGroupId)) null else _stmt.getText(_columnIndexOfGroupId)
                    val _tmpSubgroupIdsText: String? = if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    // The raw text, possibly null, goes to the converter, which decides what a
                    // missing subgroup list becomes.
                    val _tmpSubgroupIds = impl.__commonConverters.fromStringToListString(_tmpSubgroupIdsText)
                    val _tmpEpochMillis: Long = _stmt.getLong(_columnIndexOfEpochMillis)
                    // Booleans are stored as integers, and any non-zero value reads as true.
                    val _tmpMuted: Boolean = _stmt.getLong(_columnIndexOfMuted).toInt() != 0
                    val _tmpUnread: Boolean = _stmt.getLong(_columnIndexOfUnread).toInt() != 0
                    val _tmpClientOutOfDate: Boolean =
                            _stmt.getLong(_columnIndexOfClientOutOfDate).toInt() != 0
                    val _tmpCommentsDisabled: Boolean =
                            _stmt.getLong(_columnIndexOfCommentsDisabled).toInt() != 0
                    val _tmpReactionsText: String? = if (_stmt.isNull(_columnIndexOfReactions)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfReactions)
                    }
                    // Reactions are stored as one text value. A NULL column is handed to the
                    // converter as null.
                    val _tmpReactions = impl.__reactionConverters.stringToReactions(_tmpReactionsText)
                    val _tmpTitle: String? =
                            if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpClubName: String? =
                            if (_stmt.isNull(_columnIndexOfClubName)) null else _stmt.getText(_columnIndexOfClubName)
                    val _tmpClubLogo: String? =
                            if (_stmt.isNull(_columnIndexOfClubLogo)) null else _stmt.getText(_columnIndexOfClubLogo)
                    val _tmpTotal: Long? =
                            if (_stmt.isNull(_columnIndexOfTotal)) null else _stmt.getLong(_columnIndexOfTotal)
                    val _tmpDueBy: Long? =
                            if (_stmt.isNull(_columnIndexOfDueBy)) null else _stmt.getLong(_columnIndexOfDueBy)
                    val _tmpCurrency: String? =
                            if (_stmt.isNull(_columnIndexOfCurrency)) null else _stmt.getText(_columnIndexOfCurrency)
                    // productsCount is read without a NULL check and narrowed from Long to Int.
                    val _tmpProductsCount: Int = _stmt.getLong(_columnIndexOfProductsCount).toInt()
                    val _tmpExpired: Boolean = _stmt.getLong(_columnIndexOfExpired).toInt() != 0
                    val _tmpMandatory: Boolean = _stmt.getLong(_columnIndexOfMandatory).toInt() != 0
                    val _tmpUnanswered: Boolean = _stmt.getLong(_columnIndexOfUnanswered).toInt() != 0
                    // A NULL responseType stays null rather than being mapped to an enum value.
                    val _tmpResponseType: PaymentResponseType? = if (_stmt.isNull(_columnIndexOfResponseType)) {
                        null
                    } else {
                        impl.__PaymentResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                    }
                    // The paid, unpaid and declined figures are all nullable. NULL means no value
                    // and is kept apart from a count or amount of 0.
                    val _tmpPaidCount: Int? = if (_stmt.isNull(_columnIndexOfPaidCount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfPaidCount).toInt()
                    }
                    val _tmpPaidAmount: Long? =
                            if (_stmt.isNull(_columnIndexOfPaidAmount)) null else _stmt.getLong(_columnIndexOfPaidAmount)
                    val _tmpPaidAmountFormatted: String? = if (_stmt.isNull(_columnIndexOfPaidAmountFormatted)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfPaidAmountFormatted)
                    }
                    val _tmpUnpaidCount: Int? = if (_stmt.isNull(_columnIndexOfUnpaidCount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfUnpaidCount).toInt()
                    }
                    val _tmpUnpaidAmount: Long? = if (_stmt.isNull(_columnIndexOfUnpaidAmount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfUnpaidAmount)
                    }
                    val _tmpUnpaidAmountFormatted: String? =
                            if (_stmt.isNull(_columnIndexOfUnpaidAmountFormatted)) {
                                null
                            } else {
                                _stmt.getText(_columnIndexOfUnpaidAmountFormatted)
                            }
                    val _tmpDeclinedCount: Int? = if (_stmt.isNull(_columnIndexOfDeclinedCount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                    }
                    val _tmpDeclinedAmount: Long? = if (_stmt.isNull(_columnIndexOfDeclinedAmount)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfDeclinedAmount)
                    }
                    val _tmpDeclinedAmountFormatted: String? =
                            if (_stmt.isNull(_columnIndexOfDeclinedAmountFormatted)) {
                                null
                            } else {
                                _stmt.getText(_columnIndexOfDeclinedAmountFormatted)
                            }
                    // Arguments are matched by position, not by name, and dueBy is passed before
                    // total here, the reverse of the order the columns are looked up above. Any
                    // reordering must follow the constructor's parameter list.
                    _result = DbPaymentPostOverview(_tmpId, _tmpType, _tmpOwnerId, _tmpGroupId,
                            _tmpSubgroupIds, _tmpEpochMillis, _tmpMuted, _tmpUnread, _tmpClientOutOfDate,
                            _tmpCommentsDisabled, _tmpReactions, _tmpTitle, _tmpDescription, _tmpClubName,
                            _tmpClubLogo, _tmpDueBy, _tmpTotal, _tmpCurrency, _tmpProductsCount, _tmpExpired,
                            _tmpMandatory, _tmpUnanswered, _tmpResponseType, _tmpPaidCount, _tmpPaidAmount,
                            _tmpPaidAmountFormatted, _tmpUnpaidCount, _tmpUnpaidAmount,
                            _tmpUnpaidAmountFormatted, _tmpDeclinedCount, _tmpDeclinedAmount,
                            _tmpDeclinedAmountFormatted)
                } else {
                    _result = null
                }
                return _result
            }
        }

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
                    val _tmpReactions: Map<String, Map<String, Long>>? = dao.__reactionConverters.stringToReactions(_tmp_5)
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
                    val _tmpReactions: Map<String, Map<String, Long>>? = dao.__reactionConverters.stringToReactions(_tmp_5)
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
                    val _tmpReactions: Map<String, Map<String, Long>>? = dao.__reactionConverters.stringToReactions(_tmp_6)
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
                    val _tmpReactions: Map<String, Map<String, Long>>? = dao.__reactionConverters.stringToReactions(_tmp_5)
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
        public fun seenByCount(postId: String, dao: PostDao_Impl, _connection: SQLiteConnection): Int {
            // COUNT(*) always yields exactly one row, and that value is 0 when the post has no seen-by
            // entries.
            val _sql: String = "SELECT COUNT(*) FROM DbPostSeenBy WHERE postId = ?"
            return dao.readSeenByCount(_sql, postId, _connection)
        }

        public fun fetchPaymentInstalments(
            dao: PostDao_Impl,
            _connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<DbPaymentInstalment>>,
        ): Unit {
            return dao.__fetchRelationshipDbPaymentInstalmentAscomBellenorSdkDataDatabaseModelDbPaymentInstalment(
                    _connection, _map)
        }

        public fun paymentOnBehalfOfs(postId: String, impl: PostDao_Impl, _connection: SQLiteConnection):
                List<DbPaymentOnBehalfOf> {
            val _sql: String = "SELECT * FROM DbPaymentOnBehalfOf WHERE postId = ?"
            return impl.runGetPaymentOnBehalfOfs(_sql, postId, _connection)
        }

        public fun postById(
            postId: String,
            dao: PostDao_Impl,
            _connection: SQLiteConnection,
        ): DbPost? {
            // The match is on id alone, and the result is null when no post with that id is stored.
            val _sql: String = "SELECT * FROM DbPost WHERE id = ?"
            return dao.readPostById(_sql, postId, _connection)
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
            return deleteListEntriesByVariantPrefixBlock(_sql, postId, variant, _connection)
        }

        public fun postComments(
            postId: String,
            dao: PostDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbPostComment> {
            // Comments come back oldest first. Comments with equal epochMillis have no guaranteed order
            // relative to each other.
            val _sql: String = "SELECT * FROM DbPostComment WHERE postId = ? ORDER BY epochMillis ASC"
            return dao.readPostComments(_sql, postId, _connection)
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
            return dao.readSyncPosition(_sql, filter, groupId, subgroupId, variant, _connection)
        }
    }
}
