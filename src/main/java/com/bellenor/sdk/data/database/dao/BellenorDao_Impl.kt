/*
 * Stores and queries bellenor data in SQLite through Room. Each DAO call becomes prepared
 * statements on a connection handed out by performBlocking, createFlow or a paging source. Reads
 * run read-only with no transaction, and writes run inside a write transaction, so an exception in
 * a multi-row upsert rolls back the rows written before it. Entity writes go through insert and
 * upsert adapter fields built once in init. Other statements live in the companion, where short
 * run, Block and Statement functions pair a fixed SQL string with a private body that binds
 * placeholders by position, steps and closes the statement. Enums travel as their constant names
 * through the instance's enumToString and stringToEnum pairs, and structured fields travel as text
 * through the five converter objects, so writers and readers must use the same pair.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.BellenorConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncCandidate
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.mention.Mention
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements BellenorDao by writing each entity type through its own adapter field; one adapter
 * object per entity and write mode is kept for the life of the instance.
 */
public class BellenorDao_Impl(
    __db: RoomDatabase,
) : BellenorDao {
    /**
     * Turns embeddedGroup, matchInfo and the spotlight winners list into text and back. The
     * DbBellenor and DbSpotlightPlayers binders use it on the way in, and readBellenorById,
     * getBellenorOverview, observeArChildEvents and observeSpotlightPlayers use it on the way out.
     * Both directions go through this one instance, so a stored string is always read by the same
     * converter that wrote it.
     */
    internal val __bellenorConverters: BellenorConverters = BellenorConverters()

    /**
     * Turns a List<String> into one text value and back. It serves subgroupIds in the DbBellenor
     * binders, in readBellenorById, getBellenorOverview and observeArChildEvents, and the list
     * column that getSyncCandidates reads by position. A null list and a NULL column pass through
     * the converter rather than being special-cased here.
     */
    internal val __commonConverters: CommonConverters = CommonConverters()

    /**
     * Serializes the attachments list of DbBellenor into column 58 and parses it back in
     * readBellenorById. If attachmentsToString returns null, the binder stores SQL NULL instead.
     */
    private val __attachmentConverters: AttachmentConverters = AttachmentConverters()

    /**
     * Converts the nested reactions map of a comment, Map<String, Map<String, Long>>, into one
     * text column and back. The comment binders and readBellenorComments use it.
     */
    private val __reactionConverters: ReactionConverters = ReactionConverters()

    /**
     * Converts comment mentions to text and back. Besides the comment binders and
     * readBellenorComments, updateBellenorCommentText uses it to rewrite mentions when a comment's
     * text is edited.
     */
    private val __mentionConverters: MentionConverters = MentionConverters()

    /**
     * The database behind every performBlocking and createFlow call and every paging source built
     * here. It is assigned once in init, because the constructor parameter of the same name
     * shadows it.
     */
    internal val __db: RoomDatabase

    /**
     * A plain insert, not an upsert, used by both insertDirtyBellenorId and
     * insertDirtyBellenorIds. What happens when a row with the same key already exists depends on
     * the adapter class's own SQL; no update path is attached here.
     */
    private val __insertAdapterOfDbDirtyBellenorEntry: EntityInsertAdapter<DbDirtyBellenorEntry>

    /**
     * Used only by insertListEntry. upsertListEntries goes through
     * __upsertAdapterOfDbBellenorListEntry instead, so the two public methods can treat an
     * existing entry differently.
     */
    private val __insertAdapterOfDbBellenorListEntry: EntityInsertAdapter<DbBellenorListEntry>

    /**
     * Backs insertSeenBellenor and insertSeenSponds. Rows are later removed by deleteSeenBellenor
     * and queried by isBellenorSeen and getSeenBellenorIds.
     */
    private val __insertAdapterOfDbSeenBellenor: EntityInsertAdapter<DbSeenBellenor>

    /**
     * Backs upsertSpotlightPlayers. Its insert and update halves are written out inline in init,
     * and both bind winners through __bellenorConverters.
     */
    private val __upsertAdapterOfDbSpotlightPlayers: EntityUpsertAdapter<DbSpotlightPlayers>

    /**
     * Backs upsertUpcomingBellenor and upsertUpcomingSponds. The rows it writes are the set that
     * the upcoming and unanswered paging sources, the unanswered count and getSyncCandidates join
     * against.
     */
    private val __upsertAdapterOfDbUpcomingBellenor: EntityUpsertAdapter<DbUpcomingBellenor>

    /**
     * Backs upsertBellenor. Its insert binds all 58 DbBellenor columns, and its update binds the
     * same 58 plus the id again for the WHERE clause.
     */
    private val __upsertAdapterOfDbBellenor: EntityUpsertAdapter<DbBellenor>

    /**
     * Used by upsertBellenorComment for one comment and upsertBellenorComments for a list. Rows
     * are matched on id alone.
     */
    private val __upsertAdapterOfDbBellenorComment: EntityUpsertAdapter<DbBellenorComment>

    /**
     * Backs upsertBellenorHosts. Rows are matched on the pair bellenorId and profileId.
     */
    private val __upsertAdapterOfDbBellenorHost: EntityUpsertAdapter<DbBellenorHost>

    /**
     * Backs upsertBellenorBehalfOfs. Rows are matched on the pair bellenorId and recipientId.
     */
    private val __upsertAdapterOfDbBellenorBehalfOf: EntityUpsertAdapter<DbBellenorBehalfOf>

    /**
     * Backs upsertBellenorRespondents. Rows are matched on the pair bellenorId and recipientId,
     * the same pair that deleteBellenorRespondent and updateRespondentResponse use.
     */
    private val __upsertAdapterOfDbBellenorRespondent: EntityUpsertAdapter<DbBellenorRespondent>

    /**
     * Backs upsertBellenorLocation. The row is read back by getBellenorLocation with a bellenorId
     * filter.
     */
    private val __upsertAdapterOfDbBellenorLocation: EntityUpsertAdapter<DbBellenorLocation>

    /**
     * Shared by upsertBellenorTask and upsertBellenorTasks. Rows are matched on the task id alone.
     */
    private val __upsertAdapterOfDbBellenorTask: EntityUpsertAdapter<DbBellenorTask>

    /**
     * Backs upsertBellenorTaskRespondents. Rows are matched on taskId plus recipientId, not on
     * bellenorId.
     */
    private val __upsertAdapterOfDbBellenorTaskRespondent: EntityUpsertAdapter<DbBellenorTaskRespondent>

    /**
     * Backs upsertBellenorChildEvents. deleteBellenorChildEvents removes these rows by
     * parentBellenorId.
     */
    private val __upsertAdapterOfDbBellenorChildEvent: EntityUpsertAdapter<DbBellenorChildEvent>

    /**
     * Backs upsertBellenorChildRecipientSelections. observeBellenorChildRecipientSelections reads
     * the rows back by parentBellenorId.
     */
    private val __upsertAdapterOfDbBellenorChildRecipientSelection: EntityUpsertAdapter<DbBellenorChildRecipientSelection>

    /**
     * Backs upsertBellenorChildHostSelections. observeBellenorChildHostSelections reads the rows
     * back by parentBellenorId.
     */
    private val __upsertAdapterOfDbBellenorChildHostSelection: EntityUpsertAdapter<DbBellenorChildHostSelection>

    /**
     * DbBellenorListEntry has both an insert and an upsert adapter, so the two write paths can treat
     * an existing row differently.
     */
    private val __upsertAdapterOfDbBellenorListEntry: EntityUpsertAdapter<DbBellenorListEntry>

    /**
     * Backs upsertSyncPosition. getSyncPosition reads a row back by the triple past, groupId and
     * subgroupId.
     */
    private val __upsertAdapterOfDbBellenorSyncPosition: EntityUpsertAdapter<DbBellenorSyncPosition>

    /**
     * Backs upsertPaymentDetails. deletePaymentDetails removes the row, and existsPaymentDetails
     * and observePaymentDetails read it.
     */
    private val __upsertAdapterOfDbBellenorPaymentDetails: EntityUpsertAdapter<DbBellenorPaymentDetails>

    /**
     * Shared by both upsertSeenBy overloads, for one row and for a list.
     */
    private val __upsertAdapterOfDbBellenorSeenBy: EntityUpsertAdapter<DbBellenorSeenBy>

    /**
     * Builds every adapter once per DAO instance. The anonymous adapters read the converter fields
     * only when bind runs, not while they are being constructed here. Each upsert adapter pairs an
     * insert half with an update half, and the update's extra trailing slots must repeat the key
     * in the same order as its WHERE clause.
     */
    init {
        // The constructor parameter has the same name as the property, so the explicit this is
        // what stores it in the field.
        this.__db = __db
        // The three plain insert adapters are created from named classes. Their SQL and binding
        // are not spelled out in init.
        this.__insertAdapterOfDbDirtyBellenorEntry = DirtyBellenorEntryInsertAdapter()
        this.__insertAdapterOfDbBellenorListEntry = BellenorListEntryInsertAdapter()
        this.__insertAdapterOfDbSeenBellenor = SeenBellenorInsertAdapter()
        // DbSpotlightPlayers is keyed on bellenorId alone, so a bellenor has at most one spotlight row. A
        // second upsert for the same bellenor replaces title, postId and winners.
        this.__upsertAdapterOfDbSpotlightPlayers = EntityUpsertAdapter<DbSpotlightPlayers>(object :
                EntityInsertAdapter<DbSpotlightPlayers>() {
            // There are four placeholders, and bind must fill slots 1 to 4 in the column order
            // listed here.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbSpotlightPlayers` (`bellenorId`,`title`,`postId`,`winners`) VALUES (?,?,?,?)"

            // bellenorId and title are non-null and bound directly. postId and the converted
            // winners may be null, and either one binds SQL NULL in its slot.
            protected override fun bind(statement: SQLiteStatement, entity: DbSpotlightPlayers) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.title)
                val _tmpPostId: String? = entity.postId
                if (_tmpPostId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpPostId)
                }
                // The winners list is stored as one text value. If the converter returns null,
                // slot 4 gets NULL. observeSpotlightPlayers later fails the read with an error for
                // such a row, because it requires a non-null winners list.
                val _tmpWinnersString: String? = __bellenorConverters.spotlightPlayersWinnersToString(entity.winners)
                if (_tmpWinnersString == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpWinnersString)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<DbSpotlightPlayers>() {
            // SET rewrites bellenorId as well, but the WHERE uses the same entity's bellenorId, so the key
            // value never actually changes. Example: bellenorId "a" gives SET bellenorId = "a" WHERE bellenorId =
            // "a".
            protected override fun createQuery(): String =
                    "UPDATE `DbSpotlightPlayers` SET `bellenorId` = ?,`title` = ?,`postId` = ?,`winners` = ? WHERE `bellenorId` = ?"

            // Slots 1 to 4 repeat exactly what the insert binder writes, and slot 5 carries the
            // key for the WHERE clause.
            protected override fun bind(statement: SQLiteStatement, entity: DbSpotlightPlayers) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.title)
                val _tmpPostId: String? = entity.postId
                if (_tmpPostId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpPostId)
                }
                val _tmpWinnersString: String? = __bellenorConverters.spotlightPlayersWinnersToString(entity.winners)
                if (_tmpWinnersString == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpWinnersString)
                }
                // The same bellenorId goes into slot 5, so the row being matched is the entity's
                // own.
                statement.bindText(5, entity.bellenorId)
            }
        })
        // DbUpcomingBellenor is written through two named adapter classes rather than inline
        // objects.
        this.__upsertAdapterOfDbUpcomingBellenor = EntityUpsertAdapter<DbUpcomingBellenor>(UpcomingBellenorInsertAdapter(),
                UpcomingBellenorUpdateAdapter())
        // DbBellenor has 58 columns. The INSERT binds slots 1 to 58, and the UPDATE binds the same 58
        // plus the id again in slot 59.
        this.__upsertAdapterOfDbBellenor = EntityUpsertAdapter<DbBellenor>(object : EntityInsertAdapter<DbBellenor>() {
            // There are 58 column names and 58 placeholders. Adding a DbBellenor column means
            // changing this list, both binders, the UPDATE text and every reader that constructs
            // DbBellenor by position.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbBellenor` (`id`,`bellenorType`,`creatorProfileId`,`heading`,`description`,`groupId`,`subgroupIds`,`embeddedGroup`,`availabilityRequestId`,`imageUrl`,`cancelReason`,`createdTimestamp`,`expired`,`cancelled`,`hidden`,`openEnded`,`answerRequired`,`declined`,`startTimestamp`,`endTimestamp`,`updatedTimestamp`,`responseType`,`tasksResponseType`,`muted`,`clientOutOfDate`,`seriesId`,`seriesOrdinal`,`modifiedFromSeries`,`inviteTime`,`meetPriorMinutes`,`maxJoin`,`deadline`,`paymentTotal`,`paymentCurrency`,`autoAccept`,`answerAsHost`,`participantsHidden`,`visibility`,`commentsDisabled`,`autoReminderType`,`autoReminderTime`,`unansweredCount`,`unconfirmedCount`,`acceptedCount`,`declinedCount`,`waitingCount`,`hiddenUnansweredCount`,`hiddenAcceptedCount`,`hiddenUnconfirmedCount`,`hiddenWaitingCount`,`hiddenDeclinedCount`,`registered`,`clubId`,`clubName`,`replyToEmail`,`deleted`,`matchInfo`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Each field follows one pattern. Non-null text is bound directly, nullable values
            // bind NULL when absent, Booleans become 1 or 0, enums become their constant name, and
            // structured values go through a converter first.
            protected override fun bind(statement: SQLiteStatement, entity: DbBellenor) {
                statement.bindText(1, entity.id)
                // Goes through __BellenorType_enumToString, so BellenorType.EVENT is stored as
                // "EVENT". Readers parse it back with __BellenorType_stringToEnum.
                statement.bindText(2, __BellenorType_enumToString(entity.bellenorType))
                statement.bindText(3, entity.creatorProfileId)
                statement.bindText(4, entity.heading)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDescription)
                }
                val _tmpGroupId: String? = entity.groupId
                if (_tmpGroupId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpGroupId)
                }
                val _tmpSubgroupIds: List<String>? = entity.subgroupIds
                // The list is flattened to one text value by the common converter. A null list, or
                // a null converter result, leaves slot 7 as NULL.
                val _tmpSubgroupIdsString: String? = __commonConverters.fromListStringToString(_tmpSubgroupIds)
                if (_tmpSubgroupIdsString == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSubgroupIdsString)
                }
                val _tmpEmbeddedGroup: EmbeddedGroup? = entity.embeddedGroup
                // The embedded group is stored as text produced by the bellenor converter. Readers
                // turn it back with stringToEmbeddedGroup.
                val _tmpEmbeddedGroupString: String? = __bellenorConverters.embeddedGroupToString(_tmpEmbeddedGroup)
                if (_tmpEmbeddedGroupString == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpEmbeddedGroupString)
                }
                val _tmpAvailabilityRequestId: String? = entity.availabilityRequestId
                if (_tmpAvailabilityRequestId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpAvailabilityRequestId)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpImageUrl)
                }
                val _tmpCancelReason: String? = entity.cancelReason
                if (_tmpCancelReason == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpCancelReason)
                }
                // createdTimestamp is a non-null Long and is bound as is. Paging queries use it to
                // break ties between rows with the same startTimestamp.
                statement.bindLong(12, entity.createdTimestamp)
                // Booleans are stored as integers: true binds 1 and false binds 0. Readers map any
                // non-zero value back to true.
                val _tmpExpired: Int = if (entity.expired) 1 else 0
                statement.bindLong(13, _tmpExpired.toLong())
                val _tmpCancelled: Int = if (entity.cancelled) 1 else 0
                statement.bindLong(14, _tmpCancelled.toLong())
                val _tmpHidden: Int = if (entity.hidden) 1 else 0
                statement.bindLong(15, _tmpHidden.toLong())
                val _tmpOpenEnded: Int = if (entity.openEnded) 1 else 0
                statement.bindLong(16, _tmpOpenEnded.toLong())
                val _tmpAnswerRequired: Int = if (entity.answerRequired) 1 else 0
                statement.bindLong(17, _tmpAnswerRequired.toLong())
                val _tmpDeclined: Int = if (entity.declined) 1 else 0
                statement.bindLong(18, _tmpDeclined.toLong())
                statement.bindLong(19, entity.startTimestamp)
                val _tmpEndTimestamp: Long? = entity.endTimestamp
                if (_tmpEndTimestamp == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmpEndTimestamp)
                }
                val _tmpUpdatedTimestamp: Long? = entity.updatedTimestamp
                if (_tmpUpdatedTimestamp == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmpUpdatedTimestamp)
                }
                // responseType and tasksResponseType are non-null enums, stored through two
                // different mappers. The task mapper accepts only ACCEPTED, DECLINED, UNANSWERED
                // and NOANSWER.
                statement.bindText(22, __BellenorResponseType_enumToString(entity.responseType))
                statement.bindText(23, __BellenorTaskResponseType_enumToString(entity.tasksResponseType))
                val _tmpMuted: Int = if (entity.muted) 1 else 0
                statement.bindLong(24, _tmpMuted.toLong())
                val _tmpClientOutOfDate: Int = if (entity.clientOutOfDate) 1 else 0
                statement.bindLong(25, _tmpClientOutOfDate.toLong())
                val _tmpSeriesId: String? = entity.seriesId
                if (_tmpSeriesId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpSeriesId)
                }
                val _tmpSeriesOrdinal: Int? = entity.seriesOrdinal
                if (_tmpSeriesOrdinal == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindLong(27, _tmpSeriesOrdinal.toLong())
                }
                // modifiedFromSeries is a three-state Boolean. null stays NULL, true becomes 1 and
                // false becomes 0, so readers can still tell "unknown" from false.
                val _tmpModifiedFromSeries: Boolean? = entity.modifiedFromSeries
                val _tmpModifiedFromSeriesInt: Int?
                if (_tmpModifiedFromSeries == null) {
                    _tmpModifiedFromSeriesInt = null
                } else {
                    _tmpModifiedFromSeriesInt = if (_tmpModifiedFromSeries) 1 else 0
                }
                if (_tmpModifiedFromSeriesInt == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindLong(28, _tmpModifiedFromSeriesInt.toLong())
                }
                val _tmpInviteTime: Long? = entity.inviteTime
                if (_tmpInviteTime == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindLong(29, _tmpInviteTime)
                }
                // meetPriorMinutes is a non-null Long and never binds NULL.
                statement.bindLong(30, entity.meetPriorMinutes)
                val _tmpMaxJoin: Int? = entity.maxJoin
                if (_tmpMaxJoin == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindLong(31, _tmpMaxJoin.toLong())
                }
                val _tmpDeadline: Long? = entity.deadline
                if (_tmpDeadline == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindLong(32, _tmpDeadline)
                }
                val _tmpPaymentTotal: Long? = entity.paymentTotal
                if (_tmpPaymentTotal == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindLong(33, _tmpPaymentTotal)
                }
                val _tmpPaymentCurrency: String? = entity.paymentCurrency
                if (_tmpPaymentCurrency == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, _tmpPaymentCurrency)
                }
                val _tmpAutoAccept: Int = if (entity.autoAccept) 1 else 0
                statement.bindLong(35, _tmpAutoAccept.toLong())
                // answerAsHost is optional. When set it is stored as ACCEPTED, DECLINED or
                // UNANSWERED through the host answer mapper.
                val _tmpAnswerAsHost: BellenorHostAnswerType? = entity.answerAsHost
                if (_tmpAnswerAsHost == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindText(36, __BellenorHostAnswerType_enumToString(_tmpAnswerAsHost))
                }
                val _tmpParticipantsHidden: Int = if (entity.participantsHidden) 1 else 0
                statement.bindLong(37, _tmpParticipantsHidden.toLong())
                // visibility is non-null and stored as "INVITEES" or "ALL".
                statement.bindText(38, __EventVisibility_enumToString(entity.visibility))
                val _tmpCommentsDisabled: Int = if (entity.commentsDisabled) 1 else 0
                statement.bindLong(39, _tmpCommentsDisabled.toLong())
                val _tmpAutoReminderType: AutoReminderType? = entity.autoReminderType
                if (_tmpAutoReminderType == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, __AutoReminderType_enumToString(_tmpAutoReminderType))
                }
                val _tmpAutoReminderTime: Long? = entity.autoReminderTime
                if (_tmpAutoReminderTime == null) {
                    statement.bindNull(41)
                } else {
                    statement.bindLong(41, _tmpAutoReminderTime)
                }
                // The ten counts are Ints widened to Long for binding. Readers narrow them back
                // with toInt, so values stay exact within Int range.
                statement.bindLong(42, entity.unansweredCount.toLong())
                statement.bindLong(43, entity.unconfirmedCount.toLong())
                statement.bindLong(44, entity.acceptedCount.toLong())
                statement.bindLong(45, entity.declinedCount.toLong())
                statement.bindLong(46, entity.waitingCount.toLong())
                statement.bindLong(47, entity.hiddenUnansweredCount.toLong())
                statement.bindLong(48, entity.hiddenAcceptedCount.toLong())
                statement.bindLong(49, entity.hiddenUnconfirmedCount.toLong())
                statement.bindLong(50, entity.hiddenWaitingCount.toLong())
                statement.bindLong(51, entity.hiddenDeclinedCount.toLong())
                val _tmpRegistered: Int = if (entity.registered) 1 else 0
                statement.bindLong(52, _tmpRegistered.toLong())
                val _tmpClubId: String? = entity.clubId
                if (_tmpClubId == null) {
                    statement.bindNull(53)
                } else {
                    statement.bindText(53, _tmpClubId)
                }
                val _tmpClubName: String? = entity.clubName
                if (_tmpClubName == null) {
                    statement.bindNull(54)
                } else {
                    statement.bindText(54, _tmpClubName)
                }
                val _tmpReplyToEmail: String? = entity.replyToEmail
                if (_tmpReplyToEmail == null) {
                    statement.bindNull(55)
                } else {
                    statement.bindText(55, _tmpReplyToEmail)
                }
                val _tmpDeleted: Int = if (entity.deleted) 1 else 0
                statement.bindLong(56, _tmpDeleted.toLong())
                val _tmpMatchInfo: MatchInfo? = entity.matchInfo
                // matchInfo is converted to text. A null result from the converter binds NULL in
                // slot 57.
                val _tmpMatchInfoString: String? = __bellenorConverters.matchInfoToString(_tmpMatchInfo)
                if (_tmpMatchInfoString == null) {
                    statement.bindNull(57)
                } else {
                    statement.bindText(57, _tmpMatchInfoString)
                }
                val _tmpAttachments: List<Attachment>? = entity.attachments
                // The attachments list is stored as text in the last column. A null result binds
                // NULL.
                val _tmpAttachmentsString: String? = __attachmentConverters.attachmentsToString(_tmpAttachments)
                if (_tmpAttachmentsString == null) {
                    statement.bindNull(58)
                } else {
                    statement.bindText(58, _tmpAttachmentsString)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<DbBellenor>() {
            // Every column is rewritten, including id. The WHERE id is bound from the same entity,
            // so the key value itself does not change.
            protected override fun createQuery(): String =
                    "UPDATE `DbBellenor` SET `id` = ?,`bellenorType` = ?,`creatorProfileId` = ?,`heading` = ?,`description` = ?,`groupId` = ?,`subgroupIds` = ?,`embeddedGroup` = ?,`availabilityRequestId` = ?,`imageUrl` = ?,`cancelReason` = ?,`createdTimestamp` = ?,`expired` = ?,`cancelled` = ?,`hidden` = ?,`openEnded` = ?,`answerRequired` = ?,`declined` = ?,`startTimestamp` = ?,`endTimestamp` = ?,`updatedTimestamp` = ?,`responseType` = ?,`tasksResponseType` = ?,`muted` = ?,`clientOutOfDate` = ?,`seriesId` = ?,`seriesOrdinal` = ?,`modifiedFromSeries` = ?,`inviteTime` = ?,`meetPriorMinutes` = ?,`maxJoin` = ?,`deadline` = ?,`paymentTotal` = ?,`paymentCurrency` = ?,`autoAccept` = ?,`answerAsHost` = ?,`participantsHidden` = ?,`visibility` = ?,`commentsDisabled` = ?,`autoReminderType` = ?,`autoReminderTime` = ?,`unansweredCount` = ?,`unconfirmedCount` = ?,`acceptedCount` = ?,`declinedCount` = ?,`waitingCount` = ?,`hiddenUnansweredCount` = ?,`hiddenAcceptedCount` = ?,`hiddenUnconfirmedCount` = ?,`hiddenWaitingCount` = ?,`hiddenDeclinedCount` = ?,`registered` = ?,`clubId` = ?,`clubName` = ?,`replyToEmail` = ?,`deleted` = ?,`matchInfo` = ?,`attachments` = ? WHERE `id` = ?"

            // This must bind exactly what the INSERT binder binds in slots 1 to 58. If the two bodies
            // drift apart, a bellenor would be stored differently depending on whether it already existed.
            protected override fun bind(statement: SQLiteStatement, entity: DbBellenor) {
                statement.bindText(1, entity.id)
                statement.bindText(2, __BellenorType_enumToString(entity.bellenorType))
                statement.bindText(3, entity.creatorProfileId)
                statement.bindText(4, entity.heading)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDescription)
                }
                val _tmpGroupId: String? = entity.groupId
                if (_tmpGroupId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpGroupId)
                }
                val _tmpSubgroupIds: List<String>? = entity.subgroupIds
                val _tmpSubgroupIdsString: String? = __commonConverters.fromListStringToString(_tmpSubgroupIds)
                if (_tmpSubgroupIdsString == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSubgroupIdsString)
                }
                val _tmpEmbeddedGroup: EmbeddedGroup? = entity.embeddedGroup
                val _tmpEmbeddedGroupString: String? = __bellenorConverters.embeddedGroupToString(_tmpEmbeddedGroup)
                if (_tmpEmbeddedGroupString == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpEmbeddedGroupString)
                }
                val _tmpAvailabilityRequestId: String? = entity.availabilityRequestId
                if (_tmpAvailabilityRequestId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpAvailabilityRequestId)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpImageUrl)
                }
                val _tmpCancelReason: String? = entity.cancelReason
                if (_tmpCancelReason == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpCancelReason)
                }
                statement.bindLong(12, entity.createdTimestamp)
                val _tmpExpired: Int = if (entity.expired) 1 else 0
                statement.bindLong(13, _tmpExpired.toLong())
                val _tmpCancelled: Int = if (entity.cancelled) 1 else 0
                statement.bindLong(14, _tmpCancelled.toLong())
                val _tmpHidden: Int = if (entity.hidden) 1 else 0
                statement.bindLong(15, _tmpHidden.toLong())
                val _tmpOpenEnded: Int = if (entity.openEnded) 1 else 0
                statement.bindLong(16, _tmpOpenEnded.toLong())
                val _tmpAnswerRequired: Int = if (entity.answerRequired) 1 else 0
                statement.bindLong(17, _tmpAnswerRequired.toLong())
                val _tmpDeclined: Int = if (entity.declined) 1 else 0
                statement.bindLong(18, _tmpDeclined.toLong())
                statement.bindLong(19, entity.startTimestamp)
                val _tmpEndTimestamp: Long? = entity.endTimestamp
                if (_tmpEndTimestamp == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, _tmpEndTimestamp)
                }
                val _tmpUpdatedTimestamp: Long? = entity.updatedTimestamp
                if (_tmpUpdatedTimestamp == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmpUpdatedTimestamp)
                }
                statement.bindText(22, __BellenorResponseType_enumToString(entity.responseType))
                statement.bindText(23, __BellenorTaskResponseType_enumToString(entity.tasksResponseType))
                val _tmpMuted: Int = if (entity.muted) 1 else 0
                statement.bindLong(24, _tmpMuted.toLong())
                val _tmpClientOutOfDate: Int = if (entity.clientOutOfDate) 1 else 0
                statement.bindLong(25, _tmpClientOutOfDate.toLong())
                val _tmpSeriesId: String? = entity.seriesId
                if (_tmpSeriesId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpSeriesId)
                }
                val _tmpSeriesOrdinal: Int? = entity.seriesOrdinal
                if (_tmpSeriesOrdinal == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindLong(27, _tmpSeriesOrdinal.toLong())
                }
                val _tmpModifiedFromSeries: Boolean? = entity.modifiedFromSeries
                val _tmpModifiedFromSeriesInt: Int?
                if (_tmpModifiedFromSeries == null) {
                    _tmpModifiedFromSeriesInt = null
                } else {
                    _tmpModifiedFromSeriesInt = if (_tmpModifiedFromSeries) 1 else 0
                }
                if (_tmpModifiedFromSeriesInt == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindLong(28, _tmpModifiedFromSeriesInt.toLong())
                }
                val _tmpInviteTime: Long? = entity.inviteTime
                if (_tmpInviteTime == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindLong(29, _tmpInviteTime)
                }
                statement.bindLong(30, entity.meetPriorMinutes)
                val _tmpMaxJoin: Int? = entity.maxJoin
                if (_tmpMaxJoin == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindLong(31, _tmpMaxJoin.toLong())
                }
                val _tmpDeadline: Long? = entity.deadline
                if (_tmpDeadline == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindLong(32, _tmpDeadline)
                }
                val _tmpPaymentTotal: Long? = entity.paymentTotal
                if (_tmpPaymentTotal == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindLong(33, _tmpPaymentTotal)
                }
                val _tmpPaymentCurrency: String? = entity.paymentCurrency
                if (_tmpPaymentCurrency == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, _tmpPaymentCurrency)
                }
                val _tmpAutoAccept: Int = if (entity.autoAccept) 1 else 0
                statement.bindLong(35, _tmpAutoAccept.toLong())
                val _tmpAnswerAsHost: BellenorHostAnswerType? = entity.answerAsHost
                if (_tmpAnswerAsHost == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindText(36, __BellenorHostAnswerType_enumToString(_tmpAnswerAsHost))
                }
                val _tmpParticipantsHidden: Int = if (entity.participantsHidden) 1 else 0
                statement.bindLong(37, _tmpParticipantsHidden.toLong())
                statement.bindText(38, __EventVisibility_enumToString(entity.visibility))
                val _tmpCommentsDisabled: Int = if (entity.commentsDisabled) 1 else 0
                statement.bindLong(39, _tmpCommentsDisabled.toLong())
                val _tmpAutoReminderType: AutoReminderType? = entity.autoReminderType
                if (_tmpAutoReminderType == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, __AutoReminderType_enumToString(_tmpAutoReminderType))
                }
                val _tmpAutoReminderTime: Long? = entity.autoReminderTime
                if (_tmpAutoReminderTime == null) {
                    statement.bindNull(41)
                } else {
                    statement.bindLong(41, _tmpAutoReminderTime)
                }
                statement.bindLong(42, entity.unansweredCount.toLong())
                statement.bindLong(43, entity.unconfirmedCount.toLong())
                statement.bindLong(44, entity.acceptedCount.toLong())
                statement.bindLong(45, entity.declinedCount.toLong())
                statement.bindLong(46, entity.waitingCount.toLong())
                statement.bindLong(47, entity.hiddenUnansweredCount.toLong())
                statement.bindLong(48, entity.hiddenAcceptedCount.toLong())
                statement.bindLong(49, entity.hiddenUnconfirmedCount.toLong())
                statement.bindLong(50, entity.hiddenWaitingCount.toLong())
                statement.bindLong(51, entity.hiddenDeclinedCount.toLong())
                val _tmpRegistered: Int = if (entity.registered) 1 else 0
                statement.bindLong(52, _tmpRegistered.toLong())
                val _tmpClubId: String? = entity.clubId
                if (_tmpClubId == null) {
                    statement.bindNull(53)
                } else {
                    statement.bindText(53, _tmpClubId)
                }
                val _tmpClubName: String? = entity.clubName
                if (_tmpClubName == null) {
                    statement.bindNull(54)
                } else {
                    statement.bindText(54, _tmpClubName)
                }
                val _tmpReplyToEmail: String? = entity.replyToEmail
                if (_tmpReplyToEmail == null) {
                    statement.bindNull(55)
                } else {
                    statement.bindText(55, _tmpReplyToEmail)
                }
                val _tmpDeleted: Int = if (entity.deleted) 1 else 0
                statement.bindLong(56, _tmpDeleted.toLong())
                val _tmpMatchInfo: MatchInfo? = entity.matchInfo
                val _tmpMatchInfoString: String? = __bellenorConverters.matchInfoToString(_tmpMatchInfo)
                if (_tmpMatchInfoString == null) {
                    statement.bindNull(57)
                } else {
                    statement.bindText(57, _tmpMatchInfoString)
                }
                val _tmpAttachments: List<Attachment>? = entity.attachments
                val _tmpAttachmentsString: String? = __attachmentConverters.attachmentsToString(_tmpAttachments)
                if (_tmpAttachmentsString == null) {
                    statement.bindNull(58)
                } else {
                    statement.bindText(58, _tmpAttachmentsString)
                }
                // Slot 59 is the WHERE id, the only slot the insert binder does not have.
                statement.bindText(59, entity.id)
            }
        })
        this.__upsertAdapterOfDbBellenorComment = EntityUpsertAdapter<DbBellenorComment>(object :
                EntityInsertAdapter<DbBellenorComment>() {
            // There are 12 columns. id is matched by the update's WHERE clause, and parentId links
            // a reply to its root comment.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbBellenorComment` (`id`,`bellenorId`,`parentId`,`fromProfileId`,`epochMillis`,`text`,`imageUrl`,`imageWidth`,`imageHeight`,`edited`,`reactions`,`mentions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // parentId, text and imageUrl may be null and bind NULL. imageWidth, imageHeight and
            // edited are always bound.
            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorComment) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.bellenorId)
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
                // Width and height are non-null Ints, so a comment without an image still stores
                // numbers here rather than NULL.
                statement.bindLong(8, entity.imageWidth.toLong())
                statement.bindLong(9, entity.imageHeight.toLong())
                val _tmpEdited: Int = if (entity.edited) 1 else 0
                statement.bindLong(10, _tmpEdited.toLong())
                val _tmpReactions: Map<String, Map<String, Long>>? = entity.reactions
                // The reactions map goes through the reaction converter. A null map, or a null
                // converter result, stores NULL.
                val _tmpReactionsString: String? = __reactionConverters.reactionsToString(_tmpReactions)
                if (_tmpReactionsString == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpReactionsString)
                }
                val _tmpMentions: List<Mention>? = entity.mentions
                // Mentions go through the mention converter, the same one
                // updateBellenorCommentText uses when editing.
                val _tmpMentionsString: String? = __mentionConverters.mentionsToString(_tmpMentions)
                if (_tmpMentionsString == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpMentionsString)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<DbBellenorComment>() {
            // The WHERE clause matches on id alone. The update can therefore move a comment to
            // another bellenorId or parentId if the entity carries different values.
            protected override fun createQuery(): String =
                    "UPDATE `DbBellenorComment` SET `id` = ?,`bellenorId` = ?,`parentId` = ?,`fromProfileId` = ?,`epochMillis` = ?,`text` = ?,`imageUrl` = ?,`imageWidth` = ?,`imageHeight` = ?,`edited` = ?,`reactions` = ?,`mentions` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorComment) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.bellenorId)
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
                val _tmpReactions: Map<String, Map<String, Long>>? = entity.reactions
                val _tmpReactionsString: String? = __reactionConverters.reactionsToString(_tmpReactions)
                if (_tmpReactionsString == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpReactionsString)
                }
                val _tmpMentions: List<Mention>? = entity.mentions
                val _tmpMentionsString: String? = __mentionConverters.mentionsToString(_tmpMentions)
                if (_tmpMentionsString == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpMentionsString)
                }
                // The id is repeated in slot 13 for the WHERE clause.
                statement.bindText(13, entity.id)
            }
        })
        // Hosts use a composite key of bellenorId plus profileId. The same profile can host several
        // sponds, and a bellenor can have several hosts.
        this.__upsertAdapterOfDbBellenorHost = EntityUpsertAdapter<DbBellenorHost>(object : EntityInsertAdapter<DbBellenorHost>() {
            // There are four columns. answerType is a host answer enum, and orderIndex sets the
            // order getBellenorHosts returns.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbBellenorHost` (`bellenorId`,`profileId`,`answerType`,`orderIndex`) VALUES (?,?,?,?)"

            // The key pair fills slots 1 and 2, answerType is stored by constant name, and
            // orderIndex is widened to Long.
            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorHost) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.profileId)
                statement.bindText(3, __BellenorHostAnswerType_enumToString(entity.answerType))
                statement.bindLong(4, entity.orderIndex.toLong())
            }
        }, object : EntityDeleteOrUpdateAdapter<DbBellenorHost>() {
            // The WHERE clause needs both key columns, so an update never touches another host of
            // the same bellenor.
            protected override fun createQuery(): String =
                    "UPDATE `DbBellenorHost` SET `bellenorId` = ?,`profileId` = ?,`answerType` = ?,`orderIndex` = ? WHERE `bellenorId` = ? AND `profileId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorHost) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.profileId)
                statement.bindText(3, __BellenorHostAnswerType_enumToString(entity.answerType))
                statement.bindLong(4, entity.orderIndex.toLong())
                // Slots 5 and 6 repeat bellenorId and profileId for the WHERE, in the same order as the WHERE
                // clause.
                statement.bindText(5, entity.bellenorId)
                statement.bindText(6, entity.profileId)
            }
        })
        // Composite key of bellenorId plus recipientId. recipientType is the only non-key column, so an
        // update only rewrites that type.
        this.__upsertAdapterOfDbBellenorBehalfOf = EntityUpsertAdapter<DbBellenorBehalfOf>(object :
                EntityInsertAdapter<DbBellenorBehalfOf>() {
            // There are three columns, and recipientType is stored by constant name.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbBellenorBehalfOf` (`bellenorId`,`recipientId`,`recipientType`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorBehalfOf) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.recipientId)
                statement.bindText(3, __BellenorRecipientType_enumToString(entity.recipientType))
            }
        }, object : EntityDeleteOrUpdateAdapter<DbBellenorBehalfOf>() {
            // The WHERE clause uses the composite key, so slots 4 and 5 must repeat bellenorId and
            // recipientId in that order.
            protected override fun createQuery(): String =
                    "UPDATE `DbBellenorBehalfOf` SET `bellenorId` = ?,`recipientId` = ?,`recipientType` = ? WHERE `bellenorId` = ? AND `recipientId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorBehalfOf) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.recipientId)
                statement.bindText(3, __BellenorRecipientType_enumToString(entity.recipientType))
                // Slots 4 and 5 are the WHERE key, bound in the same order as in the SQL.
                statement.bindText(4, entity.bellenorId)
                statement.bindText(5, entity.recipientId)
            }
        })
        // Respondents are keyed on bellenorId plus recipientId. The profile and contact fields are
        // optional and bind NULL when absent.
        this.__upsertAdapterOfDbBellenorRespondent = EntityUpsertAdapter<DbBellenorRespondent>(object :
                EntityInsertAdapter<DbBellenorRespondent>() {
            // There are 14 columns. responseType uses the bellenor response mapper, unlike the
            // task respondent table.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbBellenorRespondent` (`bellenorId`,`recipientId`,`recipientType`,`responseType`,`attendanceStatus`,`orderIndex`,`declineMessage`,`declineProfileId`,`profileId`,`firstName`,`lastName`,`imageUrl`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // The two key columns come first, then the two enums, the optional attendance status,
            // orderIndex, and eight nullable text fields.
            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorRespondent) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.recipientId)
                // recipientType and responseType are required and are stored as their constant
                // names.
                statement.bindText(3, __BellenorRecipientType_enumToString(entity.recipientType))
                statement.bindText(4, __BellenorResponseType_enumToString(entity.responseType))
                // A null attendance status stores NULL, which is also what
                // clearRespondentAttendanceStatus writes for every respondent of a bellenor.
                val _tmpAttendanceStatus: AttendanceStatus? = entity.attendanceStatus
                if (_tmpAttendanceStatus == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, __AttendanceStatus_enumToString(_tmpAttendanceStatus))
                }
                // orderIndex sets the order runGetBellenorRespondents returns, because that query
                // sorts ascending on it.
                statement.bindLong(6, entity.orderIndex.toLong())
                val _tmpDeclineMessage: String? = entity.declineMessage
                if (_tmpDeclineMessage == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpDeclineMessage)
                }
                val _tmpDeclineProfileId: String? = entity.declineProfileId
                if (_tmpDeclineProfileId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDeclineProfileId)
                }
                val _tmpProfileId: String? = entity.profileId
                if (_tmpProfileId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpProfileId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpLastName)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpImageUrl)
                }
                val _tmpPhoneNumber: String? = entity.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPhoneNumber)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpEmail)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<DbBellenorRespondent>() {
            // Every column is rewritten. The WHERE key is the pair bellenorId and recipientId,
            // bound last in slots 15 and 16.
            protected override fun createQuery(): String =
                    "UPDATE `DbBellenorRespondent` SET `bellenorId` = ?,`recipientId` = ?,`recipientType` = ?,`responseType` = ?,`attendanceStatus` = ?,`orderIndex` = ?,`declineMessage` = ?,`declineProfileId` = ?,`profileId` = ?,`firstName` = ?,`lastName` = ?,`imageUrl` = ?,`phoneNumber` = ?,`email` = ? WHERE `bellenorId` = ? AND `recipientId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorRespondent) {
                statement.bindText(1, entity.bellenorId)
                statement.bindText(2, entity.recipientId)
                statement.bindText(3, __BellenorRecipientType_enumToString(entity.recipientType))
                statement.bindText(4, __BellenorResponseType_enumToString(entity.responseType))
                val _tmpAttendanceStatus: AttendanceStatus? = entity.attendanceStatus
                if (_tmpAttendanceStatus == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, __AttendanceStatus_enumToString(_tmpAttendanceStatus))
                }
                statement.bindLong(6, entity.orderIndex.toLong())
                val _tmpDeclineMessage: String? = entity.declineMessage
                if (_tmpDeclineMessage == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpDeclineMessage)
                }
                val _tmpDeclineProfileId: String? = entity.declineProfileId
                if (_tmpDeclineProfileId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDeclineProfileId)
                }
                val _tmpProfileId: String? = entity.profileId
                if (_tmpProfileId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpProfileId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpLastName)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpImageUrl)
                }
                val _tmpPhoneNumber: String? = entity.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPhoneNumber)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpEmail)
                }
                // Slots 15 and 16 are the WHERE key, bound in the same order as the WHERE clause: bellenorId,
                // then recipientId.
                statement.bindText(15, entity.bellenorId)
                statement.bindText(16, entity.recipientId)
            }
        })
        // The location adapters are named classes. Their column list is not written out here.
        this.__upsertAdapterOfDbBellenorLocation = EntityUpsertAdapter<DbBellenorLocation>(BellenorLocationInsertAdapter(),
                BellenorLocationUpdateAdapter())
        // Tasks are keyed on id alone. bellenorId is an ordinary column here, not part of the key.
        this.__upsertAdapterOfDbBellenorTask = EntityUpsertAdapter<DbBellenorTask>(object : EntityInsertAdapter<DbBellenorTask>() {
            // There are nine columns. The key is id, and bellenorId is stored so that
            // getBellenorTasks and deleteBellenorTasks can filter by it.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbBellenorTask` (`id`,`bellenorId`,`name`,`description`,`taskType`,`adultsOnly`,`limitCount`,`remainingCount`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorTask) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.bellenorId)
                statement.bindText(3, entity.name)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDescription)
                }
                // taskType is stored as "ASSIGNED" or "OPEN" and parsed back by
                // __BellenorTaskType_stringToEnum.
                statement.bindText(5, __BellenorTaskType_enumToString(entity.taskType))
                // adultsOnly is stored as 1 or 0.
                val _tmpAdultsOnly: Int = if (entity.adultsOnly) 1 else 0
                statement.bindLong(6, _tmpAdultsOnly.toLong())
                // limitCount and remainingCount are non-null Ints, so they never bind NULL.
                statement.bindLong(7, entity.limitCount.toLong())
                statement.bindLong(8, entity.remainingCount.toLong())
                statement.bindLong(9, entity.orderIndex.toLong())
            }
        }, object : EntityDeleteOrUpdateAdapter<DbBellenorTask>() {
            // The WHERE clause matches on id only. An update can therefore move a task to a
            // different bellenorId.
            protected override fun createQuery(): String =
                    "UPDATE `DbBellenorTask` SET `id` = ?,`bellenorId` = ?,`name` = ?,`description` = ?,`taskType` = ?,`adultsOnly` = ?,`limitCount` = ?,`remainingCount` = ?,`orderIndex` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorTask) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.bellenorId)
                statement.bindText(3, entity.name)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDescription)
                }
                statement.bindText(5, __BellenorTaskType_enumToString(entity.taskType))
                val _tmpAdultsOnly: Int = if (entity.adultsOnly) 1 else 0
                statement.bindLong(6, _tmpAdultsOnly.toLong())
                statement.bindLong(7, entity.limitCount.toLong())
                statement.bindLong(8, entity.remainingCount.toLong())
                statement.bindLong(9, entity.orderIndex.toLong())
                // The task id is repeated in slot 10 for the WHERE clause.
                statement.bindText(10, entity.id)
            }
        })
        // Task respondents are keyed on taskId plus recipientId. bellenorId is written but is not part of
        // the key.
        this.__upsertAdapterOfDbBellenorTaskRespondent =
                EntityUpsertAdapter<DbBellenorTaskRespondent>(object : EntityInsertAdapter<DbBellenorTaskRespondent>() {
            // There are 14 columns. taskId and recipientId form the key, and bellenorId is stored
            // so runDeleteBellenorTaskRespondents and runGetBellenorTaskRespondents can filter by
            // it.
            protected override fun createQuery(): String =
                    "INSERT INTO `DbBellenorTaskRespondent` (`taskId`,`bellenorId`,`recipientId`,`recipientType`,`responseType`,`answerMessage`,`answerProfileId`,`orderIndex`,`profileId`,`firstName`,`lastName`,`imageUrl`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorTaskRespondent) {
                statement.bindText(1, entity.taskId)
                statement.bindText(2, entity.bellenorId)
                statement.bindText(3, entity.recipientId)
                statement.bindText(4, __BellenorRecipientType_enumToString(entity.recipientType))
                // The task response mapper is used here. It does not accept the bellenor-only
                // values ACCEPTED_WAITING, ACCEPTED_CONFIRMED or ACCEPTED_UNCONFIRMED.
                statement.bindText(5, __BellenorTaskResponseType_enumToString(entity.responseType))
                val _tmpAnswerMessage: String? = entity.answerMessage
                if (_tmpAnswerMessage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAnswerMessage)
                }
                val _tmpAnswerProfileId: String? = entity.answerProfileId
                if (_tmpAnswerProfileId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpAnswerProfileId)
                }
                statement.bindLong(8, entity.orderIndex.toLong())
                val _tmpProfileId: String? = entity.profileId
                if (_tmpProfileId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpProfileId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpLastName)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpImageUrl)
                }
                val _tmpPhoneNumber: String? = entity.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPhoneNumber)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpEmail)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<DbBellenorTaskRespondent>() {
            // The WHERE matches taskId and recipientId only. A row for the same task and recipient is
            // rewritten even if the entity carries a different bellenorId, and the SET then stores that
            // bellenorId.
            protected override fun createQuery(): String =
                    "UPDATE `DbBellenorTaskRespondent` SET `taskId` = ?,`bellenorId` = ?,`recipientId` = ?,`recipientType` = ?,`responseType` = ?,`answerMessage` = ?,`answerProfileId` = ?,`orderIndex` = ?,`profileId` = ?,`firstName` = ?,`lastName` = ?,`imageUrl` = ?,`phoneNumber` = ?,`email` = ? WHERE `taskId` = ? AND `recipientId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DbBellenorTaskRespondent) {
                statement.bindText(1, entity.taskId)
                statement.bindText(2, entity.bellenorId)
                statement.bindText(3, entity.recipientId)
                statement.bindText(4, __BellenorRecipientType_enumToString(entity.recipientType))
                // responseType here uses the task response type mapping, not the bellenor response type used
                // for DbBellenorRespondent.
                statement.bindText(5, __BellenorTaskResponseType_enumToString(entity.responseType))
                val _tmpAnswerMessage: String? = entity.answerMessage
                if (_tmpAnswerMessage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAnswerMessage)
                }
                val _tmpAnswerProfileId: String? = entity.answerProfileId
                if (_tmpAnswerProfileId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpAnswerProfileId)
                }
                statement.bindLong(8, entity.orderIndex.toLong())
                val _tmpProfileId: String? = entity.profileId
                if (_tmpProfileId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpProfileId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpLastName)
                }
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpImageUrl)
                }
                val _tmpPhoneNumber: String? = entity.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpPhoneNumber)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpEmail)
                }
                // Slots 15 and 16 carry taskId and recipientId, in the same order as the WHERE
                // clause.
                statement.bindText(15, entity.taskId)
                statement.bindText(16, entity.recipientId)
            }
        })
        // Child events, child recipient selections and child host selections are all written
        // through named adapter classes. The deleteBellenorChild* methods later clear each set by
        // parentBellenorId.
        this.__upsertAdapterOfDbBellenorChildEvent = EntityUpsertAdapter<DbBellenorChildEvent>(BellenorChildEventInsertAdapter(),
                BellenorChildEventUpdateAdapter())
        this.__upsertAdapterOfDbBellenorChildRecipientSelection =
                EntityUpsertAdapter<DbBellenorChildRecipientSelection>(BellenorChildRecipientSelectionInsertAdapter(),
                BellenorChildRecipientSelectionUpdateAdapter())
        this.__upsertAdapterOfDbBellenorChildHostSelection =
                EntityUpsertAdapter<DbBellenorChildHostSelection>(BellenorChildHostSelectionInsertAdapter(),
                BellenorChildHostSelectionUpdateAdapter())
        // DbBellenorListEntry has both a plain insert adapter and this upsert adapter. Which one a write
        // uses decides whether an existing row is updated or handled by the plain insert's own
        // conflict behaviour.
        this.__upsertAdapterOfDbBellenorListEntry = EntityUpsertAdapter<DbBellenorListEntry>(BellenorListEntryUpsertInsertAdapter(),
                BellenorListEntryUpdateAdapter())
        // Sync positions are written through named adapter classes. getSyncPosition reads them
        // back by past, groupId and subgroupId.
        this.__upsertAdapterOfDbBellenorSyncPosition =
                EntityUpsertAdapter<DbBellenorSyncPosition>(BellenorSyncPositionInsertAdapter(),
                BellenorSyncPositionUpdateAdapter())
        // Payment details are written through named adapter classes. observePaymentDetails and
        // existsPaymentDetails read them back.
        this.__upsertAdapterOfDbBellenorPaymentDetails =
                EntityUpsertAdapter<DbBellenorPaymentDetails>(BellenorPaymentDetailsInsertAdapter(),
                BellenorPaymentDetailsUpdateAdapter())
        // Seen-by rows are written through named adapter classes. observeSeenBy, isSeenBy and
        // getSeenByCount read them.
        this.__upsertAdapterOfDbBellenorSeenBy = EntityUpsertAdapter<DbBellenorSeenBy>(BellenorSeenByInsertAdapter(),
                BellenorSeenByUpdateAdapter())
    }

    /**
     * The when is exhaustive with no else branch. Adding an AttendanceStatus constant stops
     * compilation here until it is mapped, and the matching stringToEnum needs the same new
     * string.
     */
    private fun __AttendanceStatus_enumToString(value: AttendanceStatus): String =
            when (value) {
            AttendanceStatus.ABSENT -> "ABSENT"

            AttendanceStatus.VALID_ABSENCE -> "VALID_ABSENCE"

            AttendanceStatus.ATTENDED -> "ATTENDED"

            AttendanceStatus.LATE -> "LATE"

            }

    /**
     * The match is exact and case-sensitive, and any other text throws IllegalArgumentException.
     * Readers call this only after checking that the column is not NULL.
     */
    private fun __AttendanceStatus_stringToEnum(value: String): AttendanceStatus = when (value) {
        "VALID_ABSENCE" -> AttendanceStatus.VALID_ABSENCE

        "LATE" -> AttendanceStatus.LATE

        "ATTENDED" -> AttendanceStatus.ATTENDED

        "ABSENT" -> AttendanceStatus.ABSENT

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * The stored strings equal the constant names. disableAutoReminderIfNeeded relies on this
     * mapping to compare the stored type with the requested one in SQL.
     */
    private fun __AutoReminderType_enumToString(value: AutoReminderType): String = when (value) {
        AutoReminderType.DISABLED -> "DISABLED"

        AutoReminderType.REMIND_48H_BEFORE -> "REMIND_48H_BEFORE"

        AutoReminderType.REMIND_48H_AFTER -> "REMIND_48H_AFTER"

    }

    /**
     * Unknown text throws, so one row with an unexpected reminder type makes the whole read fail
     * rather than returning a partial DbBellenor.
     */
    private fun __AutoReminderType_stringToEnum(value: String): AutoReminderType = when (value) {
        "DISABLED" -> AutoReminderType.DISABLED

        "REMIND_48H_BEFORE" -> AutoReminderType.REMIND_48H_BEFORE

        "REMIND_48H_AFTER" -> AutoReminderType.REMIND_48H_AFTER

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * EventVisibility has two values, and both are written by name.
     */
    private fun __EventVisibility_enumToString(value: EventVisibility): String = when (value) {
        EventVisibility.INVITEES -> "INVITEES"

        EventVisibility.ALL -> "ALL"

    }

    /**
     * This is used only by readBellenorById. visibility is non-null there, so an unknown value
     * throws.
     */
    private fun __EventVisibility_stringToEnum(value: String): EventVisibility = when (value) {
        "INVITEES" -> EventVisibility.INVITEES

        "ALL" -> EventVisibility.ALL

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * Used by the DbBellenor and DbBellenorHost binders and by updateAnswerAsHost and
     * updateHostAnswerType.
     */
    private fun __BellenorHostAnswerType_enumToString(value: BellenorHostAnswerType): String = when (value) {
        BellenorHostAnswerType.DECLINED -> "DECLINED"

        BellenorHostAnswerType.ACCEPTED -> "ACCEPTED"

        BellenorHostAnswerType.UNANSWERED -> "UNANSWERED"

    }

    /**
     * Internal, and reached from companion readers such as getBellenorHosts and getSyncCandidates
     * through their dao argument.
     */
    internal fun __BellenorHostAnswerType_stringToEnum(value: String): BellenorHostAnswerType = when (value) {
        "ACCEPTED" -> BellenorHostAnswerType.ACCEPTED

        "DECLINED" -> BellenorHostAnswerType.DECLINED

        "UNANSWERED" -> BellenorHostAnswerType.UNANSWERED

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * Used by the behalf-of, respondent and task respondent binders.
     */
    private fun __BellenorRecipientType_enumToString(value: BellenorRecipientType): String = when (value) {
        BellenorRecipientType.MEMBERSHIP -> "MEMBERSHIP"

        BellenorRecipientType.GUARDIAN -> "GUARDIAN"

        BellenorRecipientType.ADHOC -> "ADHOC"

    }

    /**
     * Used by readBellenorBehalfOfs and both respondent readers. Unknown text throws.
     */
    private fun __BellenorRecipientType_stringToEnum(value: String): BellenorRecipientType = when (value) {
        "MEMBERSHIP" -> BellenorRecipientType.MEMBERSHIP

        "GUARDIAN" -> BellenorRecipientType.GUARDIAN

        "ADHOC" -> BellenorRecipientType.ADHOC

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * There are six bellenor response values. Three of them, the ACCEPTED_* names, are the exact
     * strings that getAnyAcceptedBellenorIdsBlock lists in its SQL, so renaming a constant would
     * silently change that query's result.
     */
    private fun __BellenorResponseType_enumToString(value: BellenorResponseType): String = when (value) {
        BellenorResponseType.DECLINED -> "DECLINED"

        BellenorResponseType.ACCEPTED_WAITING -> "ACCEPTED_WAITING"

        BellenorResponseType.ACCEPTED_CONFIRMED -> "ACCEPTED_CONFIRMED"

        BellenorResponseType.NOANSWER -> "NOANSWER"

        BellenorResponseType.UNANSWERED -> "UNANSWERED"

        BellenorResponseType.ACCEPTED_UNCONFIRMED -> "ACCEPTED_UNCONFIRMED"

    }

    /**
     * Covers the same six strings as the enumToString above. The order of the branches does not
     * matter, because each string is unique.
     */
    internal fun __BellenorResponseType_stringToEnum(value: String): BellenorResponseType = when (value) {
        "ACCEPTED_WAITING" -> BellenorResponseType.ACCEPTED_WAITING

        "ACCEPTED_CONFIRMED" -> BellenorResponseType.ACCEPTED_CONFIRMED

        "ACCEPTED_UNCONFIRMED" -> BellenorResponseType.ACCEPTED_UNCONFIRMED

        "DECLINED" -> BellenorResponseType.DECLINED

        "UNANSWERED" -> BellenorResponseType.UNANSWERED

        "NOANSWER" -> BellenorResponseType.NOANSWER

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * There are four task response values. The same mapper is used for
     * DbBellenor.tasksResponseType and DbBellenorTaskRespondent.responseType.
     */
    private fun __BellenorTaskResponseType_enumToString(value: BellenorTaskResponseType): String = when (value) {
        BellenorTaskResponseType.DECLINED -> "DECLINED"

        BellenorTaskResponseType.ACCEPTED -> "ACCEPTED"

        BellenorTaskResponseType.NOANSWER -> "NOANSWER"

        BellenorTaskResponseType.UNANSWERED -> "UNANSWERED"

    }

    /**
     * Unknown text, including the bellenor-only ACCEPTED_WAITING, throws IllegalArgumentException.
     */
    internal fun __BellenorTaskResponseType_stringToEnum(value: String): BellenorTaskResponseType = when (value) {
        "ACCEPTED" -> BellenorTaskResponseType.ACCEPTED

        "DECLINED" -> BellenorTaskResponseType.DECLINED

        "UNANSWERED" -> BellenorTaskResponseType.UNANSWERED

        "NOANSWER" -> BellenorTaskResponseType.NOANSWER

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * A task is either ASSIGNED or OPEN, and each is stored by name.
     */
    private fun __BellenorTaskType_enumToString(value: BellenorTaskType): String = when (value) {
        BellenorTaskType.ASSIGNED -> "ASSIGNED"

        BellenorTaskType.OPEN -> "OPEN"

    }

    /**
     * Called from getBellenorTasks through its dao argument.
     */
    private fun __BellenorTaskType_stringToEnum(value: String): BellenorTaskType = when (value) {
        "ASSIGNED" -> BellenorTaskType.ASSIGNED

        "OPEN" -> BellenorTaskType.OPEN

        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

    /**
     * Stored by name. The paging SQL compares bellenorType with the literal 'AVAILABILITY', so
     * this string must stay the same as the constant name.
     */
    private fun __BellenorType_enumToString(value: BellenorType): String = when (value) {
        BellenorType.EVENT -> "EVENT"

        BellenorType.RECURRING -> "RECURRING"

        BellenorType.AVAILABILITY -> "AVAILABILITY"

        }

    /**
     * Matching is exact and case-sensitive, so "event" or "Event" does not map. Unknown strings
     * are passed to ThrowHelpers.throwIllegalArgument, and the null after that is returned
     * only if that call comes back normally.
     */
    internal fun __BellenorType_stringToEnum(_value: String): BellenorType {
        // Each known string returns straight out of the when. Only unmatched text falls through to
        // the throw below.
        when (_value) {
            "EVENT" -> return BellenorType.EVENT
            "RECURRING" -> return BellenorType.RECURRING
            "AVAILABILITY" -> return BellenorType.AVAILABILITY
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }



    /**
     * Fills five placeholders in order: profileId, groupId, and three flags stored as 1 or 0. A
     * query bound by this must put its placeholders in exactly that order.
     */
    private fun bindPastPagingSource(
        profileId: String,
        groupId: String,
        showExpired: Boolean,
        showUpcoming: Boolean,
        showMatches: Boolean,
        _stmt: SQLiteStatement,
    ) {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, groupId)
        _argIndex = 3
        // Each flag is bound as 1 or 0, so SQL that writes NOT ? reads a true flag as NOT 1, which
        // is false.
        val _tmp: Int = if (showExpired) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 4
        val _tmp_1: Int = if (showUpcoming) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 5
        val _tmp_2: Int = if (showMatches) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_2.toLong())
    }


    /**
     * Binds one placeholder per id, so the SQL text must hold exactly bellenorIds.size placeholders, in
     * the order the collection iterates.
     */
    private fun readSeenBellenorIds(
        _sql: String,
        bellenorIds: Collection<String>,
        _connection: SQLiteConnection,
    ): List<String> {
        // An empty list is returned when nothing matches, never null.
        val _result: MutableList<String> = mutableListOf()
        // use closes the statement even if binding or stepping throws.
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // Each id gets the next index. With the ids a, b and c, slots 1, 2 and 3 receive a, b
            // and c, which matches the three placeholders appendPlaceholders wrote.
            bellenorIds.forEach { _item ->
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // The query selects a single column, so each row's value is read from index 0.
            while (_stmt.step()) {
                val _item_1: String
                _item_1 = _stmt.getText(0)
                _result.add(_item_1)
            }
        }
        return _result
    }






    /**
     * Returns every behalf-of row the SQL selects, in query order. runGetBellenorBehalfOfs
     * supplies SQL with no ORDER BY, so callers get no defined order.
     */
    private fun readBellenorBehalfOfs(
        _sql: String,
        id: String,
        _connection: SQLiteConnection,
    ): List<DbBellenorBehalfOf> {
        val _result: MutableList<DbBellenorBehalfOf> = mutableListOf()
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            // Columns are located by name once, before the loop. If a name is missing from the
            // result, getColumnIndexOrThrow throws before any row is read.
            val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
            val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
            val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
            while (_stmt.step()) {
                val _item: DbBellenorBehalfOf
                val _tmpBellenorId: String
                _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                val _tmpRecipientId: String
                _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
                val _tmpRecipientType: BellenorRecipientType
                // recipientType is stored as text and mapped back to BellenorRecipientType.
                _tmpRecipientType = __BellenorRecipientType_stringToEnum(_stmt.getText(_columnIndexOfRecipientType))
                _item = DbBellenorBehalfOf(_tmpBellenorId,_tmpRecipientId,_tmpRecipientType)
                _result.add(_item)
            }
        }
        return _result
    }

    /**
     * Returns the first matching row as DbBellenor, or null when no row matches. Extra rows are
     * ignored.
     */
    private fun readBellenorById(
        _sql: String,
        id: String,
        _connection: SQLiteConnection,
    ): DbBellenor? {
        // The statement is closed by use whether the method returns a row or null.
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            // Every column index is looked up by name, so a SELECT * stays correct even if the
            // table's physical column order differs from the order of these lookups.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfBellenorType: Int = getColumnIndexOrThrow(_stmt, "bellenorType")
            val _columnIndexOfCreatorProfileId: Int = getColumnIndexOrThrow(_stmt, "creatorProfileId")
            val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
            val _columnIndexOfEmbeddedGroup: Int = getColumnIndexOrThrow(_stmt, "embeddedGroup")
            val _columnIndexOfAvailabilityRequestId: Int = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
            val _columnIndexOfCancelReason: Int = getColumnIndexOrThrow(_stmt, "cancelReason")
            val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
            val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
            val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
            val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
            val _columnIndexOfOpenEnded: Int = getColumnIndexOrThrow(_stmt, "openEnded")
            val _columnIndexOfAnswerRequired: Int = getColumnIndexOrThrow(_stmt, "answerRequired")
            val _columnIndexOfDeclined: Int = getColumnIndexOrThrow(_stmt, "declined")
            val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
            val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
            val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
            val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
            val _columnIndexOfTasksResponseType: Int = getColumnIndexOrThrow(_stmt, "tasksResponseType")
            val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
            val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
            val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
            val _columnIndexOfSeriesOrdinal: Int = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
            val _columnIndexOfModifiedFromSeries: Int = getColumnIndexOrThrow(_stmt, "modifiedFromSeries")
            val _columnIndexOfInviteTime: Int = getColumnIndexOrThrow(_stmt, "inviteTime")
            val _columnIndexOfMeetPriorMinutes: Int = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
            val _columnIndexOfMaxJoin: Int = getColumnIndexOrThrow(_stmt, "maxJoin")
            val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
            val _columnIndexOfPaymentTotal: Int = getColumnIndexOrThrow(_stmt, "paymentTotal")
            val _columnIndexOfPaymentCurrency: Int = getColumnIndexOrThrow(_stmt, "paymentCurrency")
            val _columnIndexOfAutoAccept: Int = getColumnIndexOrThrow(_stmt, "autoAccept")
            val _columnIndexOfAnswerAsHost: Int = getColumnIndexOrThrow(_stmt, "answerAsHost")
            val _columnIndexOfParticipantsHidden: Int = getColumnIndexOrThrow(_stmt, "participantsHidden")
            val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
            val _columnIndexOfCommentsDisabled: Int = getColumnIndexOrThrow(_stmt, "commentsDisabled")
            val _columnIndexOfAutoReminderType: Int = getColumnIndexOrThrow(_stmt, "autoReminderType")
            val _columnIndexOfAutoReminderTime: Int = getColumnIndexOrThrow(_stmt, "autoReminderTime")
            val _columnIndexOfUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "unansweredCount")
            val _columnIndexOfUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
            val _columnIndexOfAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "acceptedCount")
            val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
            val _columnIndexOfWaitingCount: Int = getColumnIndexOrThrow(_stmt, "waitingCount")
            val _columnIndexOfHiddenUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
            val _columnIndexOfHiddenAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
            val _columnIndexOfHiddenUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
            val _columnIndexOfHiddenWaitingCount: Int = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
            val _columnIndexOfHiddenDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
            val _columnIndexOfRegistered: Int = getColumnIndexOrThrow(_stmt, "registered")
            val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
            val _columnIndexOfClubName: Int = getColumnIndexOrThrow(_stmt, "clubName")
            val _columnIndexOfReplyToEmail: Int = getColumnIndexOrThrow(_stmt, "replyToEmail")
            val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
            val _columnIndexOfMatchInfo: Int = getColumnIndexOrThrow(_stmt, "matchInfo")
            val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
            val _result: DbBellenor?
            if (_stmt.step()) {
                // Columns read without an isNull check are the non-null fields of DbBellenor. Every column
                // that may be NULL is checked first, because getText and getLong are not used to carry SQL
                // NULL.
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpBellenorType: BellenorType
                // Unknown bellenorType text throws IllegalArgumentException from the enum parser
                // before the object is built.
                _tmpBellenorType = __BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType)) ?: error("Expected NON-NULL 'BellenorType', but it was NULL.")
                val _tmpCreatorProfileId: String
                _tmpCreatorProfileId = _stmt.getText(_columnIndexOfCreatorProfileId)
                val _tmpHeading: String
                _tmpHeading = _stmt.getText(_columnIndexOfHeading)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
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
                val _tmpSubgroupIds: List<String>?
                _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp)
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfEmbeddedGroup)
                }
                val _tmpEmbeddedGroup: EmbeddedGroup?
                _tmpEmbeddedGroup = __bellenorConverters.stringToEmbeddedGroup(_tmp_1)
                val _tmpAvailabilityRequestId: String?
                if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
                    _tmpAvailabilityRequestId = null
                } else {
                    _tmpAvailabilityRequestId = _stmt.getText(_columnIndexOfAvailabilityRequestId)
                }
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpCancelReason: String?
                if (_stmt.isNull(_columnIndexOfCancelReason)) {
                    _tmpCancelReason = null
                } else {
                    _tmpCancelReason = _stmt.getText(_columnIndexOfCancelReason)
                }
                val _tmpCreatedTimestamp: Long
                _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
                val _tmpExpired: Boolean
                val _tmp_2: Int
                // Integers become Booleans through a != 0 test, so 1 reads true, 0 reads false,
                // and any other non-zero value also reads true.
                _tmp_2 = _stmt.getLong(_columnIndexOfExpired).toInt()
                _tmpExpired = _tmp_2 != 0
                val _tmpCancelled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfCancelled).toInt()
                _tmpCancelled = _tmp_3 != 0
                val _tmpHidden: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfHidden).toInt()
                _tmpHidden = _tmp_4 != 0
                val _tmpOpenEnded: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfOpenEnded).toInt()
                _tmpOpenEnded = _tmp_5 != 0
                val _tmpAnswerRequired: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfAnswerRequired).toInt()
                _tmpAnswerRequired = _tmp_6 != 0
                val _tmpDeclined: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfDeclined).toInt()
                _tmpDeclined = _tmp_7 != 0
                val _tmpStartTimestamp: Long
                _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
                val _tmpEndTimestamp: Long?
                if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
                    _tmpEndTimestamp = null
                } else {
                    _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
                }
                val _tmpUpdatedTimestamp: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) {
                    _tmpUpdatedTimestamp = null
                } else {
                    _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
                }
                val _tmpResponseType: BellenorResponseType
                // responseType and tasksResponseType are read without a NULL check, because both
                // columns are always written with a value.
                _tmpResponseType = __BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                val _tmpTasksResponseType: BellenorTaskResponseType
                _tmpTasksResponseType = __BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType))
                val _tmpMuted: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfMuted).toInt()
                _tmpMuted = _tmp_8 != 0
                val _tmpClientOutOfDate: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
                _tmpClientOutOfDate = _tmp_9 != 0
                val _tmpSeriesId: String?
                if (_stmt.isNull(_columnIndexOfSeriesId)) {
                    _tmpSeriesId = null
                } else {
                    _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
                }
                val _tmpSeriesOrdinal: Int?
                if (_stmt.isNull(_columnIndexOfSeriesOrdinal)) {
                    _tmpSeriesOrdinal = null
                } else {
                    // seriesOrdinal is narrowed from Long to Int, which is exact for values the
                    // binders wrote from an Int.
                    _tmpSeriesOrdinal = _stmt.getLong(_columnIndexOfSeriesOrdinal).toInt()
                }
                val _tmp_10: Int?
                if (_stmt.isNull(_columnIndexOfModifiedFromSeries)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _stmt.getLong(_columnIndexOfModifiedFromSeries).toInt()
                }
                val _tmpModifiedFromSeries: Boolean?
                _tmpModifiedFromSeries = _tmp_10?.let { it != 0 }
                val _tmpInviteTime: Long?
                if (_stmt.isNull(_columnIndexOfInviteTime)) {
                    _tmpInviteTime = null
                } else {
                    _tmpInviteTime = _stmt.getLong(_columnIndexOfInviteTime)
                }
                val _tmpMeetPriorMinutes: Long
                _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes)
                val _tmpMaxJoin: Int?
                if (_stmt.isNull(_columnIndexOfMaxJoin)) {
                    _tmpMaxJoin = null
                } else {
                    _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
                }
                val _tmpDeadline: Long?
                if (_stmt.isNull(_columnIndexOfDeadline)) {
                    _tmpDeadline = null
                } else {
                    _tmpDeadline = _stmt.getLong(_columnIndexOfDeadline)
                }
                val _tmpPaymentTotal: Long?
                if (_stmt.isNull(_columnIndexOfPaymentTotal)) {
                    _tmpPaymentTotal = null
                } else {
                    _tmpPaymentTotal = _stmt.getLong(_columnIndexOfPaymentTotal)
                }
                val _tmpPaymentCurrency: String?
                if (_stmt.isNull(_columnIndexOfPaymentCurrency)) {
                    _tmpPaymentCurrency = null
                } else {
                    _tmpPaymentCurrency = _stmt.getText(_columnIndexOfPaymentCurrency)
                }
                val _tmpAutoAccept: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfAutoAccept).toInt()
                _tmpAutoAccept = _tmp_11 != 0
                val _tmpAnswerAsHost: BellenorHostAnswerType?
                if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
                    _tmpAnswerAsHost = null
                } else {
                    _tmpAnswerAsHost = __BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerAsHost))
                }
                val _tmpParticipantsHidden: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfParticipantsHidden).toInt()
                _tmpParticipantsHidden = _tmp_12 != 0
                val _tmpVisibility: EventVisibility
                _tmpVisibility = __EventVisibility_stringToEnum(_stmt.getText(_columnIndexOfVisibility))
                val _tmpCommentsDisabled: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfCommentsDisabled).toInt()
                _tmpCommentsDisabled = _tmp_13 != 0
                val _tmpAutoReminderType: AutoReminderType?
                if (_stmt.isNull(_columnIndexOfAutoReminderType)) {
                    _tmpAutoReminderType = null
                } else {
                    _tmpAutoReminderType = __AutoReminderType_stringToEnum(_stmt.getText(_columnIndexOfAutoReminderType))
                }
                val _tmpAutoReminderTime: Long?
                if (_stmt.isNull(_columnIndexOfAutoReminderTime)) {
                    _tmpAutoReminderTime = null
                } else {
                    _tmpAutoReminderTime = _stmt.getLong(_columnIndexOfAutoReminderTime)
                }
                val _tmpUnansweredCount: Int
                // Counts are narrowed to Int. They were written from Ints, so no value is lost.
                _tmpUnansweredCount = _stmt.getLong(_columnIndexOfUnansweredCount).toInt()
                val _tmpUnconfirmedCount: Int
                _tmpUnconfirmedCount = _stmt.getLong(_columnIndexOfUnconfirmedCount).toInt()
                val _tmpAcceptedCount: Int
                _tmpAcceptedCount = _stmt.getLong(_columnIndexOfAcceptedCount).toInt()
                val _tmpDeclinedCount: Int
                _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                val _tmpWaitingCount: Int
                _tmpWaitingCount = _stmt.getLong(_columnIndexOfWaitingCount).toInt()
                val _tmpHiddenUnansweredCount: Int
                _tmpHiddenUnansweredCount = _stmt.getLong(_columnIndexOfHiddenUnansweredCount).toInt()
                val _tmpHiddenAcceptedCount: Int
                _tmpHiddenAcceptedCount = _stmt.getLong(_columnIndexOfHiddenAcceptedCount).toInt()
                val _tmpHiddenUnconfirmedCount: Int
                _tmpHiddenUnconfirmedCount = _stmt.getLong(_columnIndexOfHiddenUnconfirmedCount).toInt()
                val _tmpHiddenWaitingCount: Int
                _tmpHiddenWaitingCount = _stmt.getLong(_columnIndexOfHiddenWaitingCount).toInt()
                val _tmpHiddenDeclinedCount: Int
                _tmpHiddenDeclinedCount = _stmt.getLong(_columnIndexOfHiddenDeclinedCount).toInt()
                val _tmpRegistered: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfRegistered).toInt()
                _tmpRegistered = _tmp_14 != 0
                val _tmpClubId: String?
                if (_stmt.isNull(_columnIndexOfClubId)) {
                    _tmpClubId = null
                } else {
                    _tmpClubId = _stmt.getText(_columnIndexOfClubId)
                }
                val _tmpClubName: String?
                if (_stmt.isNull(_columnIndexOfClubName)) {
                    _tmpClubName = null
                } else {
                    _tmpClubName = _stmt.getText(_columnIndexOfClubName)
                }
                val _tmpReplyToEmail: String?
                if (_stmt.isNull(_columnIndexOfReplyToEmail)) {
                    _tmpReplyToEmail = null
                } else {
                    _tmpReplyToEmail = _stmt.getText(_columnIndexOfReplyToEmail)
                }
                val _tmpDeleted: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                _tmpDeleted = _tmp_15 != 0
                val _tmp_16: String?
                if (_stmt.isNull(_columnIndexOfMatchInfo)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getText(_columnIndexOfMatchInfo)
                }
                val _tmpMatchInfo: MatchInfo?
                _tmpMatchInfo = __bellenorConverters.stringToMatchInfo(_tmp_16)
                val _tmp_17: String?
                if (_stmt.isNull(_columnIndexOfAttachments)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _stmt.getText(_columnIndexOfAttachments)
                }
                val _tmpAttachments: List<Attachment>?
                _tmpAttachments = __attachmentConverters.stringToAttachments(_tmp_17)
                // Arguments are positional. Their order must match the DbBellenor constructor parameter by
                // parameter, because adjacent fields share types such as Boolean, Long? and Int, and a
                // swap would still compile.
                _result = DbBellenor(_tmpId,_tmpBellenorType,_tmpCreatorProfileId,_tmpHeading,_tmpDescription,_tmpGroupId,_tmpSubgroupIds,_tmpEmbeddedGroup,_tmpAvailabilityRequestId,_tmpImageUrl,_tmpCancelReason,_tmpCreatedTimestamp,_tmpExpired,_tmpCancelled,_tmpHidden,_tmpOpenEnded,_tmpAnswerRequired,_tmpDeclined,_tmpStartTimestamp,_tmpEndTimestamp,_tmpUpdatedTimestamp,_tmpResponseType,_tmpTasksResponseType,_tmpMuted,_tmpClientOutOfDate,_tmpSeriesId,_tmpSeriesOrdinal,_tmpModifiedFromSeries,_tmpInviteTime,_tmpMeetPriorMinutes,_tmpMaxJoin,_tmpDeadline,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpAutoAccept,_tmpAnswerAsHost,_tmpParticipantsHidden,_tmpVisibility,_tmpCommentsDisabled,_tmpAutoReminderType,_tmpAutoReminderTime,_tmpUnansweredCount,_tmpUnconfirmedCount,_tmpAcceptedCount,_tmpDeclinedCount,_tmpWaitingCount,_tmpHiddenUnansweredCount,_tmpHiddenAcceptedCount,_tmpHiddenUnconfirmedCount,_tmpHiddenWaitingCount,_tmpHiddenDeclinedCount,_tmpRegistered,_tmpClubId,_tmpClubName,_tmpReplyToEmail,_tmpDeleted,_tmpMatchInfo,_tmpAttachments)
            } else {
                // No row gives null. The caller cannot tell this apart from a bellenor deleted in
                // the meantime.
                _result = null
            }
            return _result
        }
    }

    /**
     * Read-only and not in a transaction. The SQL in runGetBellenorCommentThread returns the root
     * comment plus every comment whose parentId is the root, oldest epochMillis first. Replies to
     * replies are not included.
     */
    public override fun getBellenorCommentThread(bellenorId: String, rootCommentId: String): List<DbBellenorComment> = performBlocking(__db, true, false) { _connection -> runGetBellenorCommentThread(bellenorId, rootCommentId, this, _connection) }

    /**
     * Returns every comment of the bellenor, roots and replies mixed together, ordered by
     * epochMillis ascending.
     */
    public override fun getBellenorComments(bellenorId: String): List<DbBellenorComment> = performBlocking(__db, true, false) { _connection -> getBellenorCommentsBlock(bellenorId, this, _connection) }

    /**
     * Reads through readBellenorComments and keeps the first row, or null when no comment has this
     * id.
     */
    public override fun getBellenorComment(commentId: String): DbBellenorComment? = performBlocking(__db, true, false) { _connection -> runGetBellenorComment(commentId, this, _connection) }

    /**
     * Counts every DbBellenor row whose creatorProfileId matches, deleted ones included, because
     * the SQL has no deleted filter. It reuses the series count reader, which only binds one text
     * value and reads column 0.
     */
    public override fun getBellenorCountCreatedBy(profileId: String): Int = performBlocking(__db, true, false) { _connection -> runGetBellenorCountCreatedBy(profileId, _connection) }

    /**
     * Returns null both when the bellenor is missing and when its groupId column is NULL.
     */
    public override fun getBellenorGroupId(bellenorId: String): String? = performBlocking(__db, true, false) { _connection -> getBellenorGroupIdBlock(bellenorId, _connection) }

    /**
     * Returns hosts ordered by orderIndex ascending, each with its answer type parsed back to the
     * enum.
     */
    public override fun getBellenorHosts(bellenorId: String): List<DbBellenorHost> = performBlocking(__db, true, false) { _connection -> getBellenorHostsBlock(bellenorId, this, _connection) }

    /**
     * Returns null when the bellenor has no location row. The bellenorId and id columns are forced
     * non-null while the row is mapped.
     */
    public override fun getBellenorLocation(bellenorId: String): DbBellenorLocation? = performBlocking(__db, true, false) { _connection -> getBellenorLocationBlock(bellenorId, _connection) }

    /**
     * Loads one overview row for bellenorId and returns null when the query yields no row. If the query
     * yields more rows, only the first is mapped and the rest are ignored.
     */
    private fun getBellenorOverview(
        _query: String,
        bellenorId: String,
        _connection: SQLiteConnection,
    ): DbBellenorOverview?  {
        // Runs on the caller's connection.
        return run {
            // The finally block closes the statement even when an enum parser throws on bad stored
            // text.
            val _stmt: SQLiteStatement = _connection.prepare(_query)
            try {
                var _argIndex = 1
                // SQLite bind indexes start at 1, so bellenorId fills the first placeholder in the query.
                _stmt.bindText(_argIndex, bellenorId)
                // This reads 43 named columns of the DbBellenorOverview source. A name missing
                // from that table or view makes getColumnIndexOrThrow throw before stepping.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBellenorType: Int = getColumnIndexOrThrow(_stmt, "bellenorType")
                val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfMeetPriorMinutes: Int = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
                val _columnIndexOfStartTimestamp: Int = getColumnIndexOrThrow(_stmt, "startTimestamp")
                val _columnIndexOfEndTimestamp: Int = getColumnIndexOrThrow(_stmt, "endTimestamp")
                val _columnIndexOfAnswerRequired: Int = getColumnIndexOrThrow(_stmt, "answerRequired")
                val _columnIndexOfDeclined: Int = getColumnIndexOrThrow(_stmt, "declined")
                val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
                val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfClientOutOfDate: Int = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
                val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
                val _columnIndexOfTasksResponseType: Int = getColumnIndexOrThrow(_stmt, "tasksResponseType")
                val _columnIndexOfAnswerAsHost: Int = getColumnIndexOrThrow(_stmt, "answerAsHost")
                val _columnIndexOfInviteTime: Int = getColumnIndexOrThrow(_stmt, "inviteTime")
                val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
                val _columnIndexOfMaxJoin: Int = getColumnIndexOrThrow(_stmt, "maxJoin")
                val _columnIndexOfMatchInfo: Int = getColumnIndexOrThrow(_stmt, "matchInfo")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupIds: Int = getColumnIndexOrThrow(_stmt, "subgroupIds")
                val _columnIndexOfEmbeddedGroup: Int = getColumnIndexOrThrow(_stmt, "embeddedGroup")
                val _columnIndexOfAvailabilityRequestId: Int = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
                val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
                val _columnIndexOfSeriesOrdinal: Int = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
                val _columnIndexOfPaymentTotal: Int = getColumnIndexOrThrow(_stmt, "paymentTotal")
                val _columnIndexOfPaymentCurrency: Int = getColumnIndexOrThrow(_stmt, "paymentCurrency")
                val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
                val _columnIndexOfRegistered: Int = getColumnIndexOrThrow(_stmt, "registered")
                val _columnIndexOfAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "acceptedCount")
                val _columnIndexOfUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
                val _columnIndexOfWaitingCount: Int = getColumnIndexOrThrow(_stmt, "waitingCount")
                val _columnIndexOfDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "declinedCount")
                val _columnIndexOfUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "unansweredCount")
                val _columnIndexOfHiddenAcceptedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
                val _columnIndexOfHiddenUnconfirmedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
                val _columnIndexOfHiddenWaitingCount: Int = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
                val _columnIndexOfHiddenDeclinedCount: Int = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
                val _columnIndexOfHiddenUnansweredCount: Int = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
                val _columnIndexOfUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
                val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
                val _result: DbBellenorOverview?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpBellenorType: BellenorType
                    // Unknown type text throws here, so one bad row fails the whole lookup.
                    _tmpBellenorType = __BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType)) ?: error("Expected NON-NULL 'BellenorType', but it was NULL.")
                    val _tmpHeading: String
                    _tmpHeading = _stmt.getText(_columnIndexOfHeading)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpMeetPriorMinutes: Long
                    _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes)
                    val _tmpStartTimestamp: Long
                    _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
                    val _tmpEndTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
                        _tmpEndTimestamp = null
                    } else {
                        _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
                    }
                    val _tmpAnswerRequired: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfAnswerRequired).toInt()
                    _tmpAnswerRequired = _tmp != 0
                    val _tmpDeclined: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfDeclined).toInt()
                    _tmpDeclined = _tmp_1 != 0
                    val _tmpCancelled: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfCancelled).toInt()
                    _tmpCancelled = _tmp_2 != 0
                    val _tmpExpired: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfExpired).toInt()
                    _tmpExpired = _tmp_3 != 0
                    val _tmpDeleted: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                    _tmpDeleted = _tmp_4 != 0
                    val _tmpClientOutOfDate: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt()
                    _tmpClientOutOfDate = _tmp_5 != 0
                    val _tmpResponseType: BellenorResponseType
                    // Here responseType is read as BellenorResponseType. The task query reads a column with the
                    // same name as BellenorTaskResponseType.
                    _tmpResponseType = __BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                    val _tmpTasksResponseType: BellenorTaskResponseType
                    // tasksResponseType goes through the task mapper and must hold one of its four
                    // names.
                    _tmpTasksResponseType = __BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType))
                    val _tmpAnswerAsHost: BellenorHostAnswerType?
                    if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
                        _tmpAnswerAsHost = null
                    } else {
                        _tmpAnswerAsHost = __BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerAsHost))
                    }
                    val _tmpInviteTime: Long?
                    if (_stmt.isNull(_columnIndexOfInviteTime)) {
                        _tmpInviteTime = null
                    } else {
                        _tmpInviteTime = _stmt.getLong(_columnIndexOfInviteTime)
                    }
                    val _tmpDeadline: Long?
                    if (_stmt.isNull(_columnIndexOfDeadline)) {
                        _tmpDeadline = null
                    } else {
                        _tmpDeadline = _stmt.getLong(_columnIndexOfDeadline)
                    }
                    val _tmpMaxJoin: Int?
                    if (_stmt.isNull(_columnIndexOfMaxJoin)) {
                        _tmpMaxJoin = null
                    } else {
                        _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
                    }
                    val _tmpMatchInfo: MatchInfo?
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfMatchInfo)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfMatchInfo)
                    }
                    _tmpMatchInfo = __bellenorConverters.stringToMatchInfo(_tmp_6)
                    val _tmpGroupId: String?
                    if (_stmt.isNull(_columnIndexOfGroupId)) {
                        _tmpGroupId = null
                    } else {
                        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    }
                    val _tmpSubgroupIds: List<String>?
                    val _tmp_7: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    _tmpSubgroupIds = __commonConverters.fromStringToListString(_tmp_7)
                    val _tmpEmbeddedGroup: EmbeddedGroup?
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfEmbeddedGroup)
                    }
                    _tmpEmbeddedGroup = __bellenorConverters.stringToEmbeddedGroup(_tmp_8)
                    val _tmpAvailabilityRequestId: String?
                    if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
                        _tmpAvailabilityRequestId = null
                    } else {
                        _tmpAvailabilityRequestId = _stmt.getText(_columnIndexOfAvailabilityRequestId)
                    }
                    val _tmpSeriesId: String?
                    if (_stmt.isNull(_columnIndexOfSeriesId)) {
                        _tmpSeriesId = null
                    } else {
                        _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
                    }
                    val _tmpSeriesOrdinal: Int?
                    if (_stmt.isNull(_columnIndexOfSeriesOrdinal)) {
                        _tmpSeriesOrdinal = null
                    } else {
                        _tmpSeriesOrdinal = _stmt.getLong(_columnIndexOfSeriesOrdinal).toInt()
                    }
                    val _tmpPaymentTotal: Long?
                    if (_stmt.isNull(_columnIndexOfPaymentTotal)) {
                        _tmpPaymentTotal = null
                    } else {
                        _tmpPaymentTotal = _stmt.getLong(_columnIndexOfPaymentTotal)
                    }
                    val _tmpPaymentCurrency: String?
                    if (_stmt.isNull(_columnIndexOfPaymentCurrency)) {
                        _tmpPaymentCurrency = null
                    } else {
                        _tmpPaymentCurrency = _stmt.getText(_columnIndexOfPaymentCurrency)
                    }
                    val _tmpMuted: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfMuted).toInt()
                    _tmpMuted = _tmp_9 != 0
                    val _tmpRegistered: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _stmt.getLong(_columnIndexOfRegistered).toInt()
                    _tmpRegistered = _tmp_10 != 0
                    val _tmpAcceptedCount: Int
                    _tmpAcceptedCount = _stmt.getLong(_columnIndexOfAcceptedCount).toInt()
                    val _tmpUnconfirmedCount: Int
                    _tmpUnconfirmedCount = _stmt.getLong(_columnIndexOfUnconfirmedCount).toInt()
                    val _tmpWaitingCount: Int
                    _tmpWaitingCount = _stmt.getLong(_columnIndexOfWaitingCount).toInt()
                    val _tmpDeclinedCount: Int
                    _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                    val _tmpUnansweredCount: Int
                    _tmpUnansweredCount = _stmt.getLong(_columnIndexOfUnansweredCount).toInt()
                    val _tmpHiddenAcceptedCount: Int
                    _tmpHiddenAcceptedCount = _stmt.getLong(_columnIndexOfHiddenAcceptedCount).toInt()
                    val _tmpHiddenUnconfirmedCount: Int
                    _tmpHiddenUnconfirmedCount = _stmt.getLong(_columnIndexOfHiddenUnconfirmedCount).toInt()
                    val _tmpHiddenWaitingCount: Int
                    _tmpHiddenWaitingCount = _stmt.getLong(_columnIndexOfHiddenWaitingCount).toInt()
                    val _tmpHiddenDeclinedCount: Int
                    _tmpHiddenDeclinedCount = _stmt.getLong(_columnIndexOfHiddenDeclinedCount).toInt()
                    val _tmpHiddenUnansweredCount: Int
                    _tmpHiddenUnansweredCount = _stmt.getLong(_columnIndexOfHiddenUnansweredCount).toInt()
                    val _tmpUpdatedTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) {
                        _tmpUpdatedTimestamp = null
                    } else {
                        _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
                    }
                    val _tmpCreatedTimestamp: Long
                    _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
                    // The 43 values are passed by position in DbBellenorOverview's constructor
                    // order, the same order observeArChildEvents uses.
                    _result = DbBellenorOverview(_tmpId,_tmpBellenorType,_tmpHeading,_tmpDescription,_tmpImageUrl,_tmpMeetPriorMinutes,_tmpStartTimestamp,_tmpEndTimestamp,_tmpAnswerRequired,_tmpDeclined,_tmpCancelled,_tmpExpired,_tmpDeleted,_tmpClientOutOfDate,_tmpResponseType,_tmpTasksResponseType,_tmpAnswerAsHost,_tmpInviteTime,_tmpDeadline,_tmpMaxJoin,_tmpMatchInfo,_tmpGroupId,_tmpSubgroupIds,_tmpEmbeddedGroup,_tmpAvailabilityRequestId,_tmpSeriesId,_tmpSeriesOrdinal,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpMuted,_tmpRegistered,_tmpAcceptedCount,_tmpUnconfirmedCount,_tmpWaitingCount,_tmpDeclinedCount,_tmpUnansweredCount,_tmpHiddenAcceptedCount,_tmpHiddenUnconfirmedCount,_tmpHiddenWaitingCount,_tmpHiddenDeclinedCount,_tmpHiddenUnansweredCount,_tmpUpdatedTimestamp,_tmpCreatedTimestamp)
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
     * Loads every respondent row for bellenorId, one item per row, in the order the query returns them.
     * Nothing is sorted here.
     */
    private fun getBellenorRespondents(_query: String, bellenorId: String, _connection: SQLiteConnection): List<DbBellenorRespondent>  {
        // This uses the caller's connection, as the overview query.
        return run {
            // The statement is closed in finally, so a parse failure on any row still releases it.
            val _stmt: SQLiteStatement = _connection.prepare(_query)
            try {
                var _argIndex = 1
                // bellenorId fills the first placeholder, at index 1.
                _stmt.bindText(_argIndex, bellenorId)
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
                val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
                val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
                val _columnIndexOfAttendanceStatus: Int = getColumnIndexOrThrow(_stmt, "attendanceStatus")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _columnIndexOfDeclineMessage: Int = getColumnIndexOrThrow(_stmt, "declineMessage")
                val _columnIndexOfDeclineProfileId: Int = getColumnIndexOrThrow(_stmt, "declineProfileId")
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _result: MutableList<DbBellenorRespondent> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbBellenorRespondent
                    val _tmpBellenorId: String
                    _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    val _tmpRecipientId: String
                    _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
                    val _tmpRecipientType: BellenorRecipientType
                    // recipientType and responseType are required, and unknown text throws.
                    _tmpRecipientType = __BellenorRecipientType_stringToEnum(_stmt.getText(_columnIndexOfRecipientType))
                    val _tmpResponseType: BellenorResponseType
                    _tmpResponseType = __BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                    val _tmpAttendanceStatus: AttendanceStatus?
                    if (_stmt.isNull(_columnIndexOfAttendanceStatus)) {
                        _tmpAttendanceStatus = null
                    } else {
                        // attendanceStatus is optional. Only non-NULL text reaches the parser.
                        _tmpAttendanceStatus = __AttendanceStatus_stringToEnum(_stmt.getText(_columnIndexOfAttendanceStatus))
                    }
                    val _tmpOrderIndex: Int
                    _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    val _tmpDeclineMessage: String?
                    if (_stmt.isNull(_columnIndexOfDeclineMessage)) {
                        _tmpDeclineMessage = null
                    } else {
                        _tmpDeclineMessage = _stmt.getText(_columnIndexOfDeclineMessage)
                    }
                    val _tmpDeclineProfileId: String?
                    if (_stmt.isNull(_columnIndexOfDeclineProfileId)) {
                        _tmpDeclineProfileId = null
                    } else {
                        _tmpDeclineProfileId = _stmt.getText(_columnIndexOfDeclineProfileId)
                    }
                    val _tmpProfileId: String?
                    if (_stmt.isNull(_columnIndexOfProfileId)) {
                        _tmpProfileId = null
                    } else {
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    }
                    val _tmpFirstName: String?
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpPhoneNumber: String?
                    if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
                        _tmpPhoneNumber = null
                    } else {
                        _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    // The arguments are positional and must match the order of DbBellenorRespondent's
                    // parameters. All the trailing String? values have the same type, so a swap among them
                    // would not be caught at compile time.
                    _item = DbBellenorRespondent(_tmpBellenorId,_tmpRecipientId,_tmpRecipientType,_tmpResponseType,_tmpAttendanceStatus,_tmpOrderIndex,_tmpDeclineMessage,_tmpDeclineProfileId,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpPhoneNumber,_tmpEmail)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps every row the SQL selects to a DbBellenorTaskRespondent, in query order. The value
     * bound to the single placeholder is whatever the caller passes. runGetBellenorTaskRespondents
     * passes a bellenor id, with SQL that filters on bellenorId and sorts by orderIndex.
     */
    private fun getBellenorTaskRespondents(_query: String, taskId: String, _connection: SQLiteConnection): List<DbBellenorTaskRespondent>  {
        return run {
            val _stmt: SQLiteStatement = _connection.prepare(_query)
            try {
                var _argIndex = 1
                // A single text argument fills placeholder 1. The parameter name does not decide
                // which column it is compared with; the SQL does.
                _stmt.bindText(_argIndex, taskId)
                // All 14 columns are resolved by name before stepping, so their order in SELECT *
                // does not matter.
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipientId")
                val _columnIndexOfRecipientType: Int = getColumnIndexOrThrow(_stmt, "recipientType")
                val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "responseType")
                val _columnIndexOfAnswerMessage: Int = getColumnIndexOrThrow(_stmt, "answerMessage")
                val _columnIndexOfAnswerProfileId: Int = getColumnIndexOrThrow(_stmt, "answerProfileId")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _result: MutableList<DbBellenorTaskRespondent> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbBellenorTaskRespondent
                    val _tmpTaskId: String
                    _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                    val _tmpBellenorId: String
                    _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    val _tmpRecipientId: String
                    _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
                    val _tmpRecipientType: BellenorRecipientType
                    _tmpRecipientType = __BellenorRecipientType_stringToEnum(_stmt.getText(_columnIndexOfRecipientType))
                    val _tmpResponseType: BellenorTaskResponseType
                    // The same column name as in the bellenor respondent query is read here as
                    // BellenorTaskResponseType, so the stored text must be a valid value of that type.
                    _tmpResponseType = __BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                    val _tmpAnswerMessage: String?
                    if (_stmt.isNull(_columnIndexOfAnswerMessage)) {
                        _tmpAnswerMessage = null
                    } else {
                        _tmpAnswerMessage = _stmt.getText(_columnIndexOfAnswerMessage)
                    }
                    val _tmpAnswerProfileId: String?
                    if (_stmt.isNull(_columnIndexOfAnswerProfileId)) {
                        _tmpAnswerProfileId = null
                    } else {
                        _tmpAnswerProfileId = _stmt.getText(_columnIndexOfAnswerProfileId)
                    }
                    val _tmpOrderIndex: Int
                    _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    val _tmpProfileId: String?
                    if (_stmt.isNull(_columnIndexOfProfileId)) {
                        _tmpProfileId = null
                    } else {
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    }
                    val _tmpFirstName: String?
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpPhoneNumber: String?
                    if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
                        _tmpPhoneNumber = null
                    } else {
                        _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    }
                    // The arguments are positional and must match the order of DbBellenorTaskRespondent's
                    // parameters. taskId, bellenorId and recipientId are all Strings, so swapping them would
                    // compile without error.
                    _item = DbBellenorTaskRespondent(_tmpTaskId,_tmpBellenorId,_tmpRecipientId,_tmpRecipientType,_tmpResponseType,_tmpAnswerMessage,_tmpAnswerProfileId,_tmpOrderIndex,_tmpProfileId,_tmpFirstName,_tmpLastName,_tmpImageUrl,_tmpPhoneNumber,_tmpEmail)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs in a write transaction and returns the number of rows changed. The SQL also sets
     * seriesId to NULL, so once cancelled the bellenor no longer matches this seriesId and
     * ordinal. A second call with the same arguments returns 0.
     */
    override fun cancelSeriesBellenorAtOrdinal(
        seriesId: String,
        ordinal: Int,
        cancelReason: String?,
    ): Int {
        // Arguments are passed as cancelReason, seriesId, ordinal, which is the order the body
        // binds them in.
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runCancelSeriesBellenorAtOrdinal(cancelReason, seriesId, ordinal, _connection)
        }
        return _result
    }

    /**
     * This follows the same write-transaction pattern as above and returns 0 when no bellenor has this
     * id.
     */
    override fun cancelBellenor(bellenorId: String, cancelReason: String?): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runCancelBellenor(cancelReason, bellenorId, _connection)
        }
        return _result
    }

    /**
     * Clears updatedTimestamp on every DbBellenor row of the group and returns how many rows
     * changed, 0 for a group with no rows.
     */
    override fun clearGroupSpondsUpdatedTimestamp(groupId: String): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            clearGroupSpondsUpdatedTimestampStatement(groupId, _connection)
        }
        return _result
    }

    /**
     * Sets attendanceStatus to NULL for every respondent of the bellenor. The count returned is
     * the number of respondent rows touched.
     */
    override fun clearRespondentAttendanceStatus(bellenorId: String): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runClearRespondentAttendanceStatus(bellenorId, _connection)
        }
        return _result
    }

    /**
     * Removes every queued dirty entry for the bellenor, not just the oldest. A bellenor queued
     * three times returns 3.
     */
    override fun deleteDirtyBellenorId(bellenorId: String): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runDeleteDirtyBellenorId(bellenorId, _connection)
        }
        return _result
    }

    /**
     * The public order is past, groupId, subgroupId, but the wrapper takes groupId first. The body
     * still binds past, groupId, subgroupId to match the SQL.
     */
    override fun deleteListEntries(
        past: Boolean,
        groupId: String,
        subgroupId: String,
    ): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runDeleteListEntriesForGroup(groupId, past, subgroupId, _connection)
        }
        return _result
    }

    /**
     * Deletes every list entry for the bellenor, whatever its past flag, group or subgroup.
     */
    override fun deleteListEntry(bellenorId: String): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runDeleteListEntry(bellenorId, _connection)
        }
        return _result
    }

    /**
     * Returns 1 when a payment row existed and 0 when none did.
     */
    override fun deletePaymentDetails(bellenorId: String): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runDeletePaymentDetails(bellenorId, _connection)
        }
        return _result
    }

    /**
     * Only the entry for this bellenor and profile pair is removed.
     */
    override fun deleteSeenBy(bellenorId: String, profileId: String): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            runDeleteSeenBy(bellenorId, profileId, _connection)
        }
        return _result
    }

    /**
     * Removes the DbSeenBellenor row or rows for the id, after which isBellenorSeen returns false.
     */
    override fun deleteSeenBellenor(bellenorId: String): Int {
        val _result: Int = performBlocking(__db, false, true) { _connection ->
            deleteSeenBellenorStatement(bellenorId, _connection)
        }
        return _result
    }

    /**
     * Deletes the single DbBellenor row at that exact ordinal, whether or not it has an
     * inviteTime.
     */
    public override fun deleteSeriesBellenorAtOrdinal(seriesId: String, ordinal: Int): Int = performBlocking(__db, false, true) { _connection -> deleteSeriesBellenorAtOrdinalBlock(seriesId, ordinal, _connection) }

    /**
     * Deletes series rows from fromOrdinal upward, inclusive, but only those with a non-NULL
     * inviteTime. With fromOrdinal 3, ordinals 3, 4 and 5 are deleted if each has an inviteTime,
     * and rows without one are kept.
     */
    public override fun deleteSeriesSponds(seriesId: String, fromOrdinal: Int): Int = performBlocking(__db, false, true) { _connection -> deleteSeriesSpondsStatement(seriesId, fromOrdinal, _connection) }

    /**
     * Deletes only the DbBellenor row. Hosts, respondents, comments, tasks and list entries have
     * their own delete methods.
     */
    public override fun deleteBellenor(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> deleteBellenorStatement(bellenorId, _connection) }

    /**
     * Removes one recipient's behalf-of row. Both parts of the key must match.
     */
    public override fun  deleteBellenorBehalfOf(bellenorId: String, recipientId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorBehalfOf(bellenorId, recipientId, _connection) }

    /**
     * Removes all behalf-of rows for the bellenor in a single statement.
     */
    public override fun  deleteBellenorBehalfOfs(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorBehalfOfs(bellenorId, _connection) }

    /**
     * Child events, child host selections and child recipient selections are cleared by
     * parentBellenorId, so rows where the bellenor is the child are not touched.
     */
    public override fun  deleteBellenorChildEvents(parentBellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorChildEvents(parentBellenorId, _connection) }

    public override fun  deleteBellenorChildHostSelections(parentBellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorChildHostSelections(parentBellenorId, _connection) }

    public override fun  deleteBellenorChildRecipientSelections(parentBellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorChildRecipientSelections(parentBellenorId, _connection) }

    /**
     * The count includes the replies. A root comment with two direct replies returns 3.
     */
    public override fun  deleteBellenorComment(bellenorId: String, commentId: String): Int = performBlocking(__db, false, true) { _connection -> deleteBellenorCommentBlock(bellenorId, commentId, _connection) }

    public override fun  deleteBellenorComments(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorComments(bellenorId, _connection) }

    /**
     * Removes only the host row for this profile. The other hosts of the bellenor stay.
     */
    public override fun deleteBellenorHost(bellenorId: String, profileId: String): Int = performBlocking(__db, false, true) { _connection -> deleteBellenorHostStatement(bellenorId, profileId, _connection) }

    /**
     * Removes every host row for the bellenor at once.
     */
    public override fun deleteBellenorHosts(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> deleteBellenorHostsBlock(bellenorId, _connection) }

    /**
     * Removes the location row, if any. The DbBellenor row stays.
     */
    public override fun deleteBellenorLocation(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorLocation(bellenorId, _connection) }

    /**
     * Removes one respondent by bellenorId and recipientId. The other respondents stay.
     */
    public override fun deleteBellenorRespondent(bellenorId: String, recipientId: String): Int = performBlocking(__db, false, true) { _connection -> deleteBellenorRespondentBlock(bellenorId, recipientId, _connection) }

    /**
     * Removes every respondent row for the bellenor.
     */
    public override fun deleteBellenorRespondents(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorRespondents(bellenorId, _connection) }

    /**
     * Filters on the bellenorId column of DbBellenorTaskRespondent, so respondents of all tasks of
     * the bellenor go at once.
     */
    public override fun deleteBellenorTaskRespondents(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorTaskRespondents(bellenorId, _connection) }

    /**
     * Removes only the task rows. Their respondents need deleteBellenorTaskRespondents.
     */
    public override fun deleteBellenorTasks(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteBellenorTasks(bellenorId, _connection) }

    /**
     * Removes every DbBellenor row whose groupId matches. Rows with a NULL groupId are never
     * matched.
     */
    public override fun deleteSpondsInGroup(groupId: String): Int = performBlocking(__db, false, true) { _connection -> deleteSpondsInGroupBlock(groupId, _connection) }

    /**
     * Returns Unit, because the statement body does not read the changed-row count.
     */
    public override fun deleteSpotlightPlayers(bellenorId: String) {
        performBlocking(__db, false, true) { _connection -> deleteSpotlightPlayersStatement(bellenorId, _connection) }
    }

    /**
     * Uses a strict > on the ordinal. deleteSeriesSponds uses >= with the same inviteTime filter,
     * so the two differ only in whether the given ordinal itself is deleted.
     */
    public override fun deleteUninvitedSeriesSpondsAfterOrdinal(seriesId: String, ordinal: Int): Int = performBlocking(__db, false, true) { _connection -> runDeleteUninvitedSeriesSpondsAfterOrdinal(seriesId, ordinal, _connection) }

    /**
     * Removes the bellenor from DbUpcomingBellenor, which drops it from every query that joins on
     * that table, such as the unanswered list and count and getSyncCandidates.
     */
    public override fun deleteUpcomingBellenor(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runDeleteUpcomingBellenor(bellenorId, _connection) }

    /**
     * Empties DbUpcomingBellenor entirely. The paging sources and flows that join on it then show
     * nothing until rows are upserted again.
     */
    public override fun deleteUpcomingSponds() {
        performBlocking(__db, false, true) { _connection -> runDeleteUpcomingSponds(_connection) }
    }

    /**
     * Changes a row only if its stored type is non-NULL and differs from the one passed. For
     * example, with stored REMIND_48H_BEFORE and DISABLED passed, the type becomes DISABLED, the
     * time is cleared and 1 is returned. With stored DISABLED, or a NULL type, 0 is returned.
     */
    public override fun disableAutoReminderIfNeeded(bellenorId: String, autoReminderType: AutoReminderType): Int = performBlocking(__db, false, true) { _connection -> runDisableAutoReminderIfNeeded(this, autoReminderType, bellenorId, _connection) }

    /**
     * True only if a comment with this id belongs to this bellenor. A matching id under another
     * bellenor gives false.
     */
    public override fun existsComment(bellenorId: String, commentId: String): Boolean = performBlocking(__db, true, false) { _connection -> runExistsComment(bellenorId, commentId, _connection) }

    /**
     * Answers through a SELECT EXISTS, which always yields one row of 0 or 1.
     */
    public override fun existsPaymentDetails(bellenorId: String): Boolean = performBlocking(__db, true, false) { _connection -> runExistsPaymentDetails(bellenorId, _connection) }

    /**
     * Read-only lookup of any DbBellenor row with this id.
     */
    public override fun existsBellenor(bellenorId: String): Boolean = performBlocking(__db, true, false) { _connection -> runExistsBellenor(bellenorId, _connection) }

    /**
     * Sets expired to 1 and answerRequired to 0 and clears updatedTimestamp. With answerRequired
     * at 0 the row drops out of the unanswered list and count.
     */
    public override fun expireBellenor(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> runExpireBellenor(bellenorId, _connection) }

    /**
     * Returns each qualifying bellenor id once. sinceTs is compared with the end time, or with the
     * start time when there is no end.
     */
    public override fun getAnyAcceptedBellenorIds(sinceTs: Long): List<String> = performBlocking(__db, true, false) { _connection -> getAnyAcceptedBellenorIdsBlock(sinceTs, _connection) }

    /**
     * Returns null both for a missing bellenor and for a NULL column.
     */
    public override fun getAvailabilityRequestId(bellenorId: String): String? = performBlocking(__db, true, false) { _connection -> runGetAvailabilityRequestId(bellenorId, _connection) }

    /**
     * Returns 0 when nothing is queued, because COUNT always yields one row.
     */
    public override fun getDirtyBellenorCount(bellenorId: String): Int = performBlocking(__db, true, false) { _connection -> runGetDirtyBellenorCount(bellenorId, _connection) }

    /**
     * Returns up to limit queued ids, oldest _id first. The same bellenor id can appear more than
     * once if it was queued more than once. A negative limit means no upper bound in SQLite.
     */
    public override fun getDirtyBellenorIds(limit: Int): List<String> = performBlocking(__db, true, false) { _connection -> runGetDirtyBellenorIds(limit, _connection) }

    /**
     * Returns host profile ids with no ORDER BY, unlike getBellenorHosts, which sorts by
     * orderIndex.
     */
    public override fun getHostProfileIds(bellenorId: String): List<String> = performBlocking(__db, true, false) { _connection -> runGetHostProfileIds(bellenorId, _connection) }

    /**
     * Builds a paging source over overview rows listed as past for one group and subgroup. The
     * three flags exclude series bellenors, availability bellenors or declined ones when set.
     */
    public override fun getPastPagingSource(
        groupId: String,
        subgroupId: String,
        excludeRepeating: Boolean,
        excludeAvailability: Boolean,
        excludeDeclined: Boolean,
    ): PagingSource<Int, DbBellenorOverview> {
        // Sorts newest first. Rows with the same start time are ordered by the later
        // createdTimestamp first.
        val _sql: String = """
                        |
                        |            SELECT s.* FROM DbBellenorOverview AS s
                        |            JOIN DbBellenorListEntry AS e ON s.id = e.bellenorId
                        |            WHERE e.past AND e.groupId = ? AND e.subgroupId = ?
                        |            AND (NOT ? OR s.seriesId IS NULL)
                        |            AND (NOT ? OR s.bellenorType != 'AVAILABILITY')
                        |            AND (NOT ? OR NOT s.declined)
                        |            ORDER BY s.startTimestamp DESC, s.createdTimestamp DESC
                        |        
                        """.trimMargin()
        // The lambda captures the five arguments and binds them each time the raw query is run
        // against a statement.
        val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
            var _argIndex: Int = 1
            // For example, groupId "g", subgroupId "s" and only excludeDeclined true bind "g",
            // "s", 0, 0 and 1 into slots 1 to 5.
            _argIndex = 1
            _stmt.bindText(_argIndex, groupId)
            _argIndex = 2
            _stmt.bindText(_argIndex, subgroupId)
            _argIndex = 3
            _stmt.bindLong(_argIndex, if (excludeRepeating) 1L else 0L)
            _argIndex = 4
            _stmt.bindLong(_argIndex, if (excludeAvailability) 1L else 0L)
            _argIndex = 5
            _stmt.bindLong(_argIndex, if (excludeDeclined) 1L else 0L)
        }
        // The table names listed here decide invalidation. A change to DbBellenorOverview or
        // DbBellenorListEntry reloads the pages, and a table joined later must be added here or its
        // changes will not refresh the list.
        return PastPagingSource(_rawQuery, this, __db, "DbBellenorOverview", "DbBellenorListEntry")
    }

    /**
     * Returns the number of seen-by rows for the bellenor.
     */
    public override fun getSeenByCount(bellenorId: String): Int = performBlocking(__db, true, false) { _connection -> getSeenByCountStatement(bellenorId, _connection) }

    /**
     * The IN list gets one placeholder per id, so the SQL text depends on the collection size.
     * Three ids give IN (?,?,?), and runGetSeenBellenorIds binds them in iteration order.
     */
    public override fun getSeenBellenorIds(bellenorIds: Collection<String>): List<String> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT bellenorId FROM DbSeenBellenor WHERE bellenorId IN (")
        val _inputSize: Int = bellenorIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The SQL is built before performBlocking and passed in, because it depends on the
        // collection size.
        return performBlocking(__db, true, false) { _connection -> runGetSeenBellenorIds(_sql, bellenorIds, this, _connection) }
    }

    /**
     * Counts series rows that are not deleted. runGetSeriesBellenorCount uses COUNT(1), which
     * always returns one row.
     */
    public override fun getSeriesBellenorCount(seriesId: String): Int = performBlocking(__db, true, false) { _connection -> runGetSeriesBellenorCount(seriesId, _connection) }

    /**
     * Returns the id at that exact ordinal, deleted rows included, or null when there is none.
     */
    public override fun getSeriesBellenorIdAtOrdinal(seriesId: String, ordinal: Int): String? = performBlocking(__db, true, false) { _connection -> getSeriesBellenorIdAtOrdinalBlock(seriesId, ordinal, _connection) }

    /**
     * Returns the non-deleted ids of the series in no defined order.
     */
    public override fun getSeriesBellenorIds(seriesId: String): List<String> = performBlocking(__db, true, false) { _connection -> getSeriesBellenorIdsBlock(seriesId, _connection) }

    /**
     * Returns series ids with no inviteTime that are neither expired nor deleted.
     */
    public override fun getSeriesUninvitedActiveBellenorIds(seriesId: String): List<String> = performBlocking(__db, true, false) { _connection -> runGetSeriesUninvitedActiveBellenorIds(seriesId, _connection) }

    /**
     * Maps each behalf-of row for the bellenor, with recipientType parsed back to the enum.
     */
    public override fun getBellenorBehalfOfs(bellenorId: String): List<DbBellenorBehalfOf> = performBlocking(__db, true, false) { _connection -> runGetBellenorBehalfOfs(bellenorId, this, _connection) }

    /**
     * Loads the full 58-column row, or null when no row has this id.
     */
    public override fun getBellenorById(bellenorId: String): DbBellenor? = performBlocking(__db, true, false) { _connection -> runGetBellenorById(bellenorId, this, _connection) }

    /**
     * Loads the overview row from DbBellenorOverview, or null when there is none.
     */
    public override fun getBellenorOverview(bellenorId: String): DbBellenorOverview? = performBlocking(__db, true, false) { _connection -> runGetBellenorOverview(bellenorId, this, _connection) }

    /**
     * Returns respondents sorted by orderIndex ascending.
     */
    public override fun getBellenorRespondents(bellenorId: String): List<DbBellenorRespondent> = performBlocking(__db, true, false) { _connection -> runGetBellenorRespondents(bellenorId, this, _connection) }

    /**
     * Covers every task of the bellenor, because the SQL filters on bellenorId, sorted by
     * orderIndex ascending across all tasks.
     */
    public override fun getBellenorTaskRespondents(bellenorId: String): List<DbBellenorTaskRespondent> = performBlocking(__db, true, false) { _connection -> runGetBellenorTaskRespondents(bellenorId, this, _connection) }

    /**
     * Returns tasks sorted by orderIndex, ascending by SQL default.
     */
    public override fun getBellenorTasks(bellenorId: String): List<DbBellenorTask> = performBlocking(__db, true, false) { _connection -> getBellenorTasksStatement(bellenorId, this, _connection) }

    /**
     * Null means either no bellenor row or a cleared timestamp. Most status writes in this DAO set
     * updatedTimestamp to NULL.
     */
    public override fun getBellenorUpdatedTimestamp(bellenorId: String): Long? = performBlocking(__db, true, false) { _connection -> runGetBellenorUpdatedTimestamp(bellenorId, _connection) }

    /**
     * Returns upcoming, non-deleted, non-cancelled bellenors that end after sinceTs, ordered by
     * id.
     */
    public override fun getSyncCandidates(sinceTs: Long): List<DbBellenorSyncCandidate> = performBlocking(__db, true, false) { _connection -> runGetSyncCandidates(sinceTs, this, _connection) }

    /**
     * Looks up the single position row for the past flag, groupId and subgroupId, or null. Only
     * the first matching row is read.
     */
    public override fun getSyncPosition(
        past: Boolean,
        groupId: String,
        subgroupId: String,
    ): DbBellenorSyncPosition? = performBlocking(__db, true, false) { _connection -> runGetSyncPosition(groupId, past, subgroupId, _connection) }

    /**
     * Builds the unanswered list. The query has no placeholders, so the RoomRawQuery is built
     * without a binder.
     */
    public override fun getUnansweredPagingSource(): PagingSource<Int, DbBellenorOverview> {
        // Only DbUpcomingBellenor rows that need an answer are listed, earliest start first.
        // createdTimestamp orders bellenor entries that share a start time.
        val _sql: String = """
                        |
                        |        SELECT s.* FROM DbBellenorOverview AS s
                        |        JOIN DbUpcomingBellenor AS u ON s.id = u.id
                        |        WHERE s.answerRequired
                        |        ORDER BY s.startTimestamp, s.createdTimestamp
                        |        
                        """.trimMargin()
        val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
        // The list refreshes when DbBellenorOverview or DbUpcomingBellenor changes.
        return UnansweredPagingSource(_rawQuery, this, __db, "DbBellenorOverview", "DbUpcomingBellenor")
    }

    /**
     * Selects the same set of ids that runDeleteUninvitedSeriesSpondsAfterOrdinal deletes:
     * seriesOrdinal strictly above ordinal and a non-NULL inviteTime. Callers can read the ids
     * before that delete.
     */
    public override fun getUninvitedSeriesBellenorIdsAfterOrdinal(seriesId: String, ordinal: Int): List<String> = performBlocking(__db, true, false) { _connection -> runGetUninvitedSeriesBellenorIdsAfterOrdinal(seriesId, ordinal, _connection) }

    /**
     * Same filters and binding as getPastPagingSource, for entries whose past flag is false.
     */
    public override fun getUpcomingPagingSource(
        groupId: String,
        subgroupId: String,
        excludeRepeating: Boolean,
        excludeAvailability: Boolean,
        excludeDeclined: Boolean,
    ): PagingSource<Int, DbBellenorOverview> {
        // Sorts soonest first, ascending by start time and then by createdTimestamp.
        val _sql: String = """
                        |
                        |            SELECT s.* FROM DbBellenorOverview AS s
                        |            JOIN DbBellenorListEntry AS e ON s.id = e.bellenorId
                        |            WHERE NOT e.past AND e.groupId = ? AND e.subgroupId = ?
                        |            AND (NOT ? OR s.seriesId IS NULL)
                        |            AND (NOT ? OR s.bellenorType != 'AVAILABILITY')
                        |            AND (NOT ? OR NOT s.declined)
                        |            ORDER BY s.startTimestamp, s.createdTimestamp
                        |        
                        """.trimMargin()
        // The binding order matches the placeholders: groupId, subgroupId, then the three flags as
        // 1 or 0.
        val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
            var _argIndex: Int = 1
            _argIndex = 1
            _stmt.bindText(_argIndex, groupId)
            _argIndex = 2
            _stmt.bindText(_argIndex, subgroupId)
            _argIndex = 3
            _stmt.bindLong(_argIndex, if (excludeRepeating) 1L else 0L)
            _argIndex = 4
            _stmt.bindLong(_argIndex, if (excludeAvailability) 1L else 0L)
            _argIndex = 5
            _stmt.bindLong(_argIndex, if (excludeDeclined) 1L else 0L)
        }
        // Like the past list, this reloads on writes to DbBellenorOverview or DbBellenorListEntry.
        return BellenorDaoUpcomingPagingSource(_rawQuery, this, __db, "DbBellenorOverview", "DbBellenorListEntry")
    }

    /**
     * Returns every DbUpcomingBellenor row, id and updatedAt, in no defined order.
     */
    public override fun getUpcomingSponds(): List<DbUpcomingBellenor> = performBlocking(__db, true, false) { _connection -> runGetUpcomingSponds(_connection) }

    /**
     * True when at least one upcoming id also has a DbBellenor row.
     */
    public override fun hasAnyUpcomingBellenorWithFullData(): Boolean = performBlocking(__db, true, false) { _connection -> hasAnyUpcomingBellenorWithFullDataStatement(_connection) }

    /**
     * Sets hidden to 1 and clears updatedTimestamp. The SQL does not check the cancelled flag, so
     * any bellenor with the id is hidden.
     */
    public override fun hideCancelledBellenor(bellenorId: String): Int = performBlocking(__db, false, true) { _connection -> hideCancelledBellenorStatement(bellenorId, _connection) }

    /**
     * The parameter holds a whole DbDirtyBellenorEntry, despite its name, and is written through
     * the plain insert adapter.
     */
    public override fun insertDirtyBellenorId(bellenorId: DbDirtyBellenorEntry) {
        performBlocking(__db, false, true) { _connection -> insertDirtyBellenorIdBlock(this, bellenorId, _connection) }
    }

    /**
     * Inserts the whole list in one write transaction, so a failure leaves none of the list's rows
     * written.
     */
    public override fun insertDirtyBellenorIds(bellenorIds: List<DbDirtyBellenorEntry>) {
        performBlocking(__db, false, true) { _connection -> runInsertDirtyBellenorIds(this, bellenorIds, _connection) }
    }

    /**
     * Uses the plain insert adapter. upsertListEntries is the path that updates an existing entry.
     */
    public override fun insertListEntry(entry: DbBellenorListEntry) {
        performBlocking(__db, false, true) { _connection -> runInsertListEntry(this, entry, _connection) }
    }

    /**
     * Writes one seen marker through the plain insert adapter.
     */
    public override fun insertSeenBellenor(seenBellenor: DbSeenBellenor) {
        performBlocking(__db, false, true) { _connection -> runInsertSeenBellenor(this, seenBellenor, _connection) }
    }

    /**
     * Writes the list through the same adapter, inside one transaction.
     */
    public override fun insertSeenSponds(seenSponds: List<DbSeenBellenor>) {
        performBlocking(__db, false, true) { _connection -> runInsertSeenSponds(this, seenSponds, _connection) }
    }

    public override fun isSeenBy(bellenorId: String, recipientIds: Collection<String>): Boolean {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The bellenor id takes placeholder 1, so recipient ids fill positions 2 through size + 1. Three
        // recipients mean four bound values. EXISTS yields 0 or 1, so an empty recipient list gives
        // false.
        _stringBuilder.append("SELECT EXISTS(SELECT 1 FROM DbBellenorSeenBy WHERE bellenorId = ? AND recipientId IN (")
        val _inputSize: Int = recipientIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        val _sql: String = _stringBuilder.toString()
        // runIsSeenBy, the overload taking sql, calls the same isSeenByAny body. This call reaches
        // it directly.
        return performBlocking(__db, true, false) { _connection -> isSeenByAny(_sql, bellenorId, recipientIds, _connection) }
    }

    /**
     * True when any DbSeenBellenor row exists for the id.
     */
    public override fun isBellenorSeen(bellenorId: String): Boolean = performBlocking(__db, true, false) { _connection -> runIsBellenorSeen(bellenorId, _connection) }

    /**
     * This flow re-queries only when DbBellenorOverview changes. Writes to other tables do not make it
     * emit.
     */
    public override fun observeArChildEvents(bellenorId: String): Flow<List<DbBellenorOverview>> = createFlow(__db, false, arrayOf(
            "DbBellenorOverview")) { _connection -> runObserveArChildEvents(bellenorId, this, _connection) }

    /**
     * This re-emits only on changes to DbBellenorPaymentDetails, and emits null while no row exists.
     */
    public override fun observePaymentDetails(bellenorId: String): Flow<DbBellenorPaymentDetails?> = createFlow(__db, false, arrayOf("DbBellenorPaymentDetails")) { _connection -> runObservePaymentDetails(bellenorId, _connection) }

    override fun observeSeenBy(bellenorId: String): Flow<List<DbBellenorSeenBy>> {
        // Not wrapped in a transaction. The flow re-queries whenever DbBellenorSeenBy changes.
        return createFlow(__db, false, arrayOf("DbBellenorSeenBy")) { _connection -> runObserveSeenBy(bellenorId, _connection) }
    }

    /**
     * Re-queries on changes to DbBellenorChildHostSelection only, and lists selections whose
     * parentBellenorId matches.
     */
    override fun observeBellenorChildHostSelections(parentBellenorId: String):
            Flow<List<DbBellenorChildHostSelection>> {
        return createFlow(__db, false, arrayOf("DbBellenorChildHostSelection")) { _connection -> observeBellenorChildHostSelectionsBlock(parentBellenorId, _connection) }
    }

    /**
     * Re-queries on changes to DbBellenorChildRecipientSelection only, and lists selections whose
     * parentBellenorId matches.
     */
    override fun observeBellenorChildRecipientSelections(parentBellenorId: String):
            Flow<List<DbBellenorChildRecipientSelection>> {
        return createFlow(__db, false, arrayOf("DbBellenorChildRecipientSelection")) { _connection -> observeBellenorChildRecipientSelectionsBlock(parentBellenorId, _connection) }
    }

    /**
     * Emits all spotlight rows for the bellenor. A row whose winners column converts to null makes
     * the query throw an error.
     */
    override fun observeSpotlightPlayers(bellenorId: String): Flow<List<DbSpotlightPlayers>> {
        return createFlow(__db, false, arrayOf("DbSpotlightPlayers")) { _connection -> runObserveSpotlightPlayers(bellenorId, this, _connection) }
    }

    /**
     * Re-counts when either DbBellenorOverview or DbUpcomingBellenor changes, so adding or
     * removing an upcoming row updates the count as well.
     */
    override fun observeUnansweredSpondsCount(): Flow<Int> {
        return createFlow(__db, false, arrayOf("DbBellenorOverview",
                "DbUpcomingBellenor")) { _connection -> observeUnansweredSpondsCountBlock(_connection) }
    }

    /**
     * The block's result is typed Any and cast back through Number, giving the changed-row count.
     * The SQL also clears updatedTimestamp.
     */
    override fun updateAnswerAsHost(bellenorId: String, answerType: BellenorHostAnswerType): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> runUpdateAnswerAsHost(this, answerType, bellenorId, _connection) }
        return (_result as Number).toInt()
    }

    /**
     * A null autoReminderTime binds NULL. The type is always written, and updatedTimestamp is
     * cleared.
     */
    override fun updateAutoReminder(
        bellenorId: String,
        autoReminderType: AutoReminderType,
        autoReminderTime: Long?,
    ): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> runUpdateAutoReminder(this, autoReminderType, autoReminderTime, bellenorId, _connection) }
        return (_result as Number).toInt()
    }

    /**
     * Updates one host row by bellenorId and profileId. DbBellenor's updatedTimestamp is left
     * alone.
     */
    override fun updateHostAnswerType(
        bellenorId: String,
        profileId: String,
        answerType: BellenorHostAnswerType,
    ): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> updateHostAnswerTypeBlock(bellenorId, this, answerType, profileId, _connection) }
        return (_result as Number).toInt()
    }

    /**
     * A null status binds NULL and clears the value for that one respondent.
     */
    override fun updateRespondentAttendanceStatus(
        bellenorId: String,
        recipientId: String,
        attendanceStatus: AttendanceStatus?,
    ): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> runUpdateRespondentAttendanceStatus(attendanceStatus, this, bellenorId, recipientId, _connection) }
        return (_result as Number).toInt()
    }

    /**
     * Updates one respondent's answer fields. A null declineMessage or declineProfileId writes
     * NULL rather than keeping the old value. Returns 0 when the pair does not exist.
     */
    override fun updateRespondentResponse(
        bellenorId: String,
        recipientId: String,
        responseType: BellenorResponseType,
        orderIndex: Int,
        declineMessage: String?,
        declineProfileId: String?,
    ): Int {
        // Six placeholders; the last two, bellenorId and recipientId, together pick the respondent row.
        val _sql: String = "UPDATE DbBellenorRespondent SET responseType = ?, orderIndex = ?, declineMessage = ?, declineProfileId = ? WHERE bellenorId = ? AND recipientId = ?"
        // The helper receives the arguments in SQL slot order: responseType, orderIndex,
        // declineMessage, declineProfileId, bellenorId, recipientId.
        val _result: Any = performBlocking(__db, false, true, { _connection ->
            updateRespondentResponse(_sql, this@BellenorDao_Impl, responseType, orderIndex,
                    declineMessage, declineProfileId, bellenorId, recipientId, _connection)
        })
        return (_result as Number).toInt()
    }

    /**
     * Writes the caller's own answer state and all ten counts in one UPDATE and clears
     * updatedTimestamp. Returns 1 for an existing id, 0 otherwise.
     */
    override fun updateResponse(
        bellenorId: String,
        answerRequired: Boolean,
        declined: Boolean,
        responseType: BellenorResponseType,
        unansweredCount: Int,
        acceptedCount: Int,
        unconfirmedCount: Int,
        waitingCount: Int,
        declinedCount: Int,
        hiddenUnansweredCount: Int,
        hiddenAcceptedCount: Int,
        hiddenUnconfirmedCount: Int,
        hiddenWaitingCount: Int,
        hiddenDeclinedCount: Int,
    ): Int {
        // There are 14 placeholders, and the arguments below must be bound in exactly this order, with
        // the bellenor id last for the WHERE clause. This statement also always clears updatedTimestamp,
        // whatever values are passed.
        val _sql: String = """
                |
                |        UPDATE DbBellenor SET answerRequired = ?, declined = ?,
                |        responseType = ?,
                |        unansweredCount = ?, acceptedCount = ?,
                |        unconfirmedCount = ?, waitingCount = ?,
                |        declinedCount = ?,
                |        hiddenUnansweredCount = ?, hiddenAcceptedCount = ?,
                |        hiddenUnconfirmedCount = ?, hiddenWaitingCount = ?,
                |        hiddenDeclinedCount = ?,
                |        updatedTimestamp = NULL WHERE id = ?
                |        
                """.trimMargin()
        // The helper's parameter names differ from the values passed, but binding follows
        // position. unansweredCount lands in slot 4, acceptedCount in slot 5, and so on through
        // hiddenDeclinedCount in slot 13, matching the SET list.
        val _result: Any = performBlocking(__db, false, true, { _connection ->
            updateResponse(_sql, answerRequired, declined, this@BellenorDao_Impl, responseType,
                    unansweredCount, acceptedCount, unconfirmedCount, waitingCount, declinedCount,
                    hiddenUnansweredCount, hiddenAcceptedCount, hiddenUnconfirmedCount, hiddenWaitingCount,
                    hiddenDeclinedCount, bellenorId, _connection)
        })
        return (_result as Number).toInt()
    }

    /**
     * Rewrites text and mentions and always sets edited to 1. A null mentions list converts to
     * whatever mentionsToString returns for null.
     */
    override fun updateBellenorCommentText(
        commentId: String,
        newText: String,
        mentions: List<Mention>?,
    ): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> updateBellenorCommentTextBlock(newText, this, mentions, commentId, _connection) }
        return (_result as Number).toInt()
    }

    /**
     * Writes muted as 1 or 0. Unlike the answer and reminder updates, this leaves updatedTimestamp
     * unchanged.
     */
    override fun updateBellenorMuted(bellenorId: String, muted: Boolean): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> updateBellenorMutedStatement(_connection, bellenorId, muted) }
        return (_result as Number).toInt()
    }

    /**
     * Writes registered as 1 or 0 and also leaves updatedTimestamp unchanged.
     */
    override fun updateBellenorRegistered(bellenorId: String, registered: Boolean): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> runUpdateBellenorRegistered(_connection, bellenorId, registered) }
        return (_result as Number).toInt()
    }

    /**
     * Upserts each entry, updating existing rows instead of relying on the plain insert's conflict
     * behaviour.
     */
    override fun upsertListEntries(entries: List<DbBellenorListEntry>) {
        performBlocking(__db, false, true) { _connection -> runUpsertListEntries(this, entries, _connection) }
    }

    /**
     * Inserts the payment row, or updates it on a key conflict.
     */
    override fun upsertPaymentDetails(details: DbBellenorPaymentDetails) {
        performBlocking(__db, false, true) { _connection -> runUpsertPaymentDetails(this, details, _connection) }
    }

    /**
     * Upserts a single seen-by row. The list overload further down shares the same adapter.
     */
    override fun upsertSeenBy(seenBy: DbBellenorSeenBy) {
        performBlocking(__db, false, true) { _connection -> upsertSeenBy(this, seenBy, _connection) }
    }

    /**
     * One upsert covers the full 58-column row, with insert first and update on a key conflict.
     */
    override fun upsertBellenor(bellenor: DbBellenor) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenor(this, bellenor, _connection) }
    }

    /**
     * Upserts each behalf-of row by its bellenorId and recipientId key. Rows for recipients
     * missing from the list are not removed.
     */
    override fun upsertBellenorBehalfOfs(behalfOfs: List<DbBellenorBehalfOf>) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorBehalfOfs(this, behalfOfs, _connection) }
    }

    /**
     * Upserts child events. Rows absent from the list are kept, so callers that need a replacement
     * call deleteBellenorChildEvents first.
     */
    override fun upsertBellenorChildEvents(events: List<DbBellenorChildEvent>) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorChildEvents(this, events, _connection) }
    }

    /**
     * Upserts child host selections inside one write transaction.
     */
    override fun upsertBellenorChildHostSelections(selections: List<DbBellenorChildHostSelection>) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorChildHostSelections(this, selections, _connection) }
    }

    /**
     * Upserts child recipient selections inside one write transaction.
     */
    override fun upsertBellenorChildRecipientSelections(selections: List<DbBellenorChildRecipientSelection>) {
        performBlocking(__db, false, true) { _connection -> upsertBellenorChildRecipientSelections(this, selections, _connection) }
    }

    /**
     * Upserts one comment. A comment with a known id overwrites every column, including reactions
     * and mentions.
     */
    override fun upsertBellenorComment(comment: DbBellenorComment) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorComment(this, comment, _connection) }
    }

    /**
     * Upserts a list of comments through the same adapter in one transaction.
     */
    override fun upsertBellenorComments(comments: List<DbBellenorComment>) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorComments(this, comments, _connection) }
    }

    /**
     * Upserts each host on its composite key. Existing hosts not in the list stay.
     */
    override fun upsertBellenorHosts(hosts: List<DbBellenorHost>) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorHosts(this, hosts, _connection) }
    }

    /**
     * Upserts the bellenor's location row.
     */
    override fun upsertBellenorLocation(location: DbBellenorLocation) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorLocation(this, location, _connection) }
    }

    /**
     * Upserts respondents on bellenorId plus recipientId. Missing respondents are not deleted.
     */
    override fun upsertBellenorRespondents(respondents: List<DbBellenorRespondent>) {
        performBlocking(__db, false, true) { _connection -> upsertBellenorRespondents(this, respondents, _connection) }
    }

    /**
     * Upserts a single task on its id.
     */
    override fun upsertBellenorTask(task: DbBellenorTask) {
        performBlocking(__db, false, true) { _connection -> upsertBellenorTask(this, task, _connection) }
    }

    /**
     * Upserts task respondents on taskId plus recipientId.
     */
    override fun upsertBellenorTaskRespondents(respondents: List<DbBellenorTaskRespondent>) {
        performBlocking(__db, false, true) { _connection -> runUpsertBellenorTaskRespondents(this, respondents, _connection) }
    }

    /**
     * Upserts a list of tasks through the same adapter as the single-task method.
     */
    override fun upsertBellenorTasks(tasks: List<DbBellenorTask>) {
        performBlocking(__db, false, true) { _connection -> upsertBellenorTasks(this, tasks, _connection) }
    }

    /**
     * Upserts spotlight rows keyed on bellenorId.
     */
    override fun upsertSpotlightPlayers(spotlightPlayers: List<DbSpotlightPlayers>) {
        performBlocking(__db, false, true) { _connection -> upsertSpotlightPlayers(this, spotlightPlayers, _connection) }
    }

    /**
     * Upserts the sync position for its past, groupId and subgroupId.
     */
    override fun upsertSyncPosition(position: DbBellenorSyncPosition) {
        performBlocking(__db, false, true) { _connection -> runUpsertSyncPosition(this, position, _connection) }
    }

    /**
     * Upserts a single upcoming marker.
     */
    override fun upsertUpcomingBellenor(bellenor: DbUpcomingBellenor) {
        performBlocking(__db, false, true) { _connection -> upsertUpcomingBellenorBlock(this, bellenor, _connection) }
    }

    /**
     * Upserts a list of upcoming markers in one transaction. Rows not in the list remain.
     */
    override fun upsertUpcomingSponds(sponds: List<DbUpcomingBellenor>) {
        performBlocking(__db, false, true) { _connection -> upsertUpcomingSpondsBlock(this, sponds, _connection) }
    }

    /**
     * The list overload shares the seen-by adapter and the write transaction.
     */
    public override fun upsertSeenBy(seenBy: List<DbBellenorSeenBy>) {
        performBlocking(__db, false, true) { _connection -> upsertSeenBy(this, seenBy, _connection) }
    }

    /**
     * Returns non-deleted ids from fromOrdinal upward, inclusive. The Any result is cast back to
     * List<String>.
     */
    override fun getSeriesBellenorIds(seriesId: String, fromOrdinal: Int): List<String> {
        val _result: Any = performBlocking(__db, true, false) { _connection -> getSeriesBellenorIdsStatement(seriesId, fromOrdinal, _connection) }
        return _result as List<String>
    }

    /**
     * Removes every seen-by row for the bellenor, for all recipients.
     */
    override fun deleteSeenBy(bellenorId: String): Int {
        val _result: Any = performBlocking(__db, false, true) { _connection -> deleteSeenByBlock(bellenorId, _connection) }
        return (_result as Number).toInt()
    }

    override
            fun getUpcomingPagingSource(excludeRepeating: Boolean, excludeAvailability: Boolean,
            excludeDeclined: Boolean): PagingSource<Int, DbBellenorOverview> {
        // Each filter has the form "NOT ? OR condition", so a false flag binds 0 and NOT 0 passes
        // every row, while a true flag binds 1 and leaves only the condition. For example,
        // excludeRepeating = true keeps only rows whose seriesId IS NULL. The join keeps only overview
        // rows that also have a DbUpcomingBellenor row. createdTimestamp breaks ties between sponds with
        // the same start time.
        val _statement: RoomRawQuery = RoomRawQuery("""
                |
                |        SELECT s.* FROM DbBellenorOverview AS s
                |        JOIN DbUpcomingBellenor AS u ON s.id = u.id
                |        WHERE (NOT ? OR s.seriesId IS NULL)
                |        AND (NOT ? OR s.bellenorType != 'AVAILABILITY')
                |        AND (NOT ? OR NOT s.declined)
                |        ORDER BY s.startTimestamp, s.createdTimestamp
                |        
                """.trimMargin(), { _stmt: SQLiteStatement ->
            bindUpcomingPagingFlags(excludeRepeating, excludeAvailability, excludeDeclined,
                    _stmt)
        })
        // The list refreshes when DbBellenorOverview or DbUpcomingBellenor changes.
        return UpcomingPagingSource(_statement, this, __db, "DbBellenorOverview", "DbUpcomingBellenor")
    }

    /**
     * True only for this exact pair. The Any result is cast to Boolean.
     */
    override fun isSeenBy(bellenorId: String, recipientId: String): Boolean {
        val _result: Any = performBlocking(__db, true, false) { _connection -> runIsSeenBy(bellenorId, recipientId, _connection) }
        return _result as Boolean
    }

    /**
     * Holds SQL text and the statement bodies. Functions that need enum mappers, converters or
     * adapters take the DAO instance as a parameter instead of reading this.
     */
    public companion object {
        /**
         * COUNT always yields one row. The else branch returns 0 if stepping yields none.
         */
        private fun readSeenByCount(
            _sql: String,
            bellenorId: String,
            _connection: SQLiteConnection,
        ): Int {
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bellenorId)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            }
        }

        /**
         * Reads only the first row's column 0 and returns null when no row matches or the id is
         * NULL.
         */
        private fun readSeriesBellenorIdAtOrdinal(
            _sql: String,
            seriesId: String,
            ordinal: Int,
            _connection: SQLiteConnection,
        ): String? {
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, ordinal.toLong())
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                return _result
            }
        }

        /**
         * Binds seriesId and the ordinal and collects column 0 of every row.
         */
        private fun readSeriesBellenorIdsFromOrdinal(
            _sql: String,
            seriesId: String,
            ordinal: Int,
            _connection: SQLiteConnection,
        ): List<String> {
            val _result: MutableList<String> = mutableListOf()
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, ordinal.toLong())
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
            }
            return _result
        }

        /**
         * Collects the ids in query order. getSeriesBellenorIdsBlock's SQL has no ORDER BY.
         */
        private fun readSeriesBellenorIds(
            _sql: String,
            seriesId: String,
            _connection: SQLiteConnection,
        ): List<String> {
            val _result: MutableList<String> = mutableListOf()
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, seriesId)
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
            }
            return _result
        }

        /**
         * Binds one text and collects column 0. runGetHostProfileIds passes a bellenor id.
         */
        private fun readHostProfileIds(
            _sql: String,
            hostProfileId: String,
            _connection: SQLiteConnection,
        ): List<String> {
            val _result: MutableList<String> = mutableListOf()
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, hostProfileId)
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
            }
            return _result
        }

        /**
         * The Int parameter is bound as the query's only placeholder. runGetDirtyBellenorIds uses
         * it as the LIMIT.
         */
        private fun readDirtyBellenorIds(
            _sql: String,
            question: Int,
            _connection: SQLiteConnection,
        ): List<String> {
            val _result: MutableList<String> = mutableListOf()
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, question.toLong())
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
            }
            return _result
        }

        /**
         * Same binding and collection as readSeriesBellenorIds. Which rows count as uninvited and active is
         * decided by the SQL passed in.
         */
        private fun readSeriesUninvitedActiveBellenorIds(
            _sql: String,
            seriesId: String,
            _connection: SQLiteConnection,
        ): List<String> {
            val _result: MutableList<String> = mutableListOf()
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, seriesId)
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
            }
            return _result
        }

        /**
         * Binds one text, reads column 0 of the first row, and returns 0 if there is none. It
         * serves both the series count and the creator count.
         */
        private fun readSeriesBellenorCount(
            _sql: String,
            seriesId: String,
            _connection: SQLiteConnection,
        ): Int {
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, seriesId)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            }
        }

        /**
         * No extra converter classes need to be supplied to this DAO. Its converters are created
         * directly as fields.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        // Connection blocks that pass each statement's SQL to the shared query bodies.

        @JvmStatic
        public fun runDeleteBellenorRespondents(bellenorId: String, connection: SQLiteConnection): Int =
                deleteBellenorRespondents("DELETE FROM DbBellenorRespondent WHERE bellenorId = ?", bellenorId,
                        connection)

        /**
         * Removes one behalf-of row for a single recipient. runDeleteBellenorBehalfOfs removes every
         * behalf-of row for the bellenor.
         */
        @JvmStatic
        public fun runDeleteBellenorBehalfOf(
            bellenorId: String,
            recipientId: String,
            connection: SQLiteConnection,
        ): Int = deleteBellenorBehalfOf("DELETE FROM DbBellenorBehalfOf WHERE bellenorId = ? AND recipientId = ?",
                bellenorId, recipientId, connection)

        /**
         * Delegates to the plain insert adapter for dirty entries.
         */
        @JvmStatic
        public fun runInsertDirtyBellenorIds(
            impl: BellenorDao_Impl,
            bellenorIds: List<DbDirtyBellenorEntry>,
            connection: SQLiteConnection,
        ): Unit = insertDirtyBellenorIds(impl, bellenorIds, connection)

        /**
         * Excludes deleted rows, so it can differ from the number of ids
         * getSeriesBellenorIdAtOrdinal can find.
         */
        @JvmStatic
        public fun runGetSeriesBellenorCount(seriesId: String, connection: SQLiteConnection): Int =
                readSeriesBellenorCount("SELECT COUNT(1) FROM DbBellenor WHERE seriesId = ? AND NOT deleted",
                        seriesId, connection)

        /**
         * Hands the location to the instance's upsert adapter.
         */
        @JvmStatic
        public fun runUpsertBellenorLocation(
            impl: BellenorDao_Impl,
            location: DbBellenorLocation,
            connection: SQLiteConnection,
        ): Unit = upsertBellenorLocation(impl, location, connection)

        /**
         * Hands the full bellenor to the instance's upsert adapter.
         */
        @JvmStatic
        public fun runUpsertBellenor(
            impl: BellenorDao_Impl,
            bellenor: DbBellenor,
            connection: SQLiteConnection,
        ): Unit = upsertBellenor(impl, bellenor, connection)

        /**
         * Filters on availabilityRequestId, excludes deleted rows, and sorts by start time, then
         * createdTimestamp.
         */
        @JvmStatic
        public fun runObserveArChildEvents(
            availabilityRequestId: String,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<DbBellenorOverview> =
                observeArChildEvents("\n        SELECT * FROM DbBellenorOverview\n        WHERE availabilityRequestId = ? AND NOT deleted\n        ORDER BY startTimestamp, createdTimestamp\n        ",
                        availabilityRequestId, impl, connection)

        /**
         * id is the table key, so at most one comment is expected. firstOrNull turns no rows into
         * null.
         */
        @JvmStatic
        public fun runGetBellenorComment(
            commentId: String,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): DbBellenorComment? = readBellenorComments("SELECT * FROM DbBellenorComment WHERE id = ?", impl, connection, commentId).firstOrNull()

        /**
         * The SQL binds past first, then groupId and subgroupId, and getSyncPosition follows that
         * order.
         */
        @JvmStatic
        public fun runGetSyncPosition(
            groupId: String,
            past: Boolean,
            subgroupId: String,
            connection: SQLiteConnection,
        ): DbBellenorSyncPosition? =
                getSyncPosition("SELECT * FROM DbBellenorSyncPosition WHERE past = ? AND groupId = ? AND subgroupId = ?",
                        past, groupId, subgroupId, connection)

        /**
         * Hands the host list to the upsert adapter.
         */
        @JvmStatic
        public fun runUpsertBellenorHosts(
            impl: BellenorDao_Impl,
            hosts: List<DbBellenorHost>,
            connection: SQLiteConnection,
        ): Unit = upsertBellenorHosts(impl, hosts, connection)

        /**
         * No fixed SQL string is passed; the query depends on how many ids are in bellenorIds.
         */
        @JvmStatic
        public fun runGetSeenBellenorIds(
            sql: String,
            bellenorIds: Collection<String>,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<String> = impl.readSeenBellenorIds(sql, bellenorIds, connection)

        /**
         * The type is compared with != in SQL, so a row already holding the requested type is left
         * unchanged and is not counted.
         */
        @JvmStatic
        public fun runDisableAutoReminderIfNeeded(
            impl: BellenorDao_Impl,
            type: AutoReminderType,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int =
                disableAutoReminderIfNeeded("UPDATE DbBellenor SET autoReminderType = ?, autoReminderTime = NULL, updatedTimestamp = NULL WHERE id = ? AND autoReminderType IS NOT NULL AND autoReminderType != ?",
                        impl, type, bellenorId, connection)

        /**
         * A null cancelReason stores NULL. Returns 0 when no bellenor has this id.
         */
        @JvmStatic
        public fun runCancelBellenor(
            cancelReason: String?,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int =
                cancelBellenor("UPDATE DbBellenor SET cancelled = 1, cancelReason = ?, updatedTimestamp = NULL WHERE id = ?",
                        cancelReason, bellenorId, connection)

        /**
         * Slots are the status or NULL, then bellenorId, then recipientId.
         */
        @JvmStatic
        public fun runUpdateRespondentAttendanceStatus(
            status: AttendanceStatus?,
            impl: BellenorDao_Impl,
            bellenorId: String,
            recipientId: String,
            connection: SQLiteConnection,
        ): Int =
                updateRespondentAttendanceStatus("UPDATE DbBellenorRespondent SET attendanceStatus = ? WHERE bellenorId = ? AND recipientId = ?",
                        status, impl, bellenorId, recipientId, connection)

        /**
         * Hands the list entries to the upsert adapter.
         */
        @JvmStatic
        public fun runUpsertListEntries(
            impl: BellenorDao_Impl,
            entries: List<DbBellenorListEntry>,
            connection: SQLiteConnection,
        ): Unit = upsertListEntries(impl, entries, connection)

        /**
         * The comparison on seriesOrdinal is strict, so the bellenor at the given ordinal itself is kept.
         */
        @JvmStatic
        public fun runDeleteUninvitedSeriesSpondsAfterOrdinal(
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int =
                deleteUninvitedSeriesSpondsAfterOrdinal("DELETE FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal > ? AND inviteTime IS NOT NULL",
                        seriesId, ordinal, connection)

        /**
         * Counts the DbDirtyBellenorEntry rows for this bellenor. Anything above 0 means at least one entry
         * is still queued.
         */
        @JvmStatic
        public fun runGetDirtyBellenorCount(bellenorId: String, connection: SQLiteConnection): Int =
                getDirtyBellenorCount("SELECT COUNT(*) FROM DbDirtyBellenorEntry WHERE bellenorId = ?", bellenorId,
                        connection)

        /**
         * The type goes in slot 1, the time or NULL in slot 2, and the id in slot 3.
         */
        @JvmStatic
        public fun runUpdateAutoReminder(
            impl: BellenorDao_Impl,
            type: AutoReminderType,
            reminderTime: Long?,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int =
                updateAutoReminder("UPDATE DbBellenor SET autoReminderType = ?, autoReminderTime = ?, updatedTimestamp = NULL WHERE id = ?",
                        impl, type, reminderTime, bellenorId, connection)

        /**
         * Deletes by parentBellenorId only.
         */
        @JvmStatic
        public fun runDeleteBellenorChildHostSelections(parentBellenorId: String, connection: SQLiteConnection): Int =
                deleteBellenorChildHostSelections("DELETE FROM DbBellenorChildHostSelection WHERE parentBellenorId = ?",
                        parentBellenorId, connection)

        /**
         * Deletes by parentBellenorId only.
         */
        @JvmStatic
        public fun runDeleteBellenorChildRecipientSelections(parentBellenorId: String, connection: SQLiteConnection): Int =
                deleteBellenorChildRecipientSelections("DELETE FROM DbBellenorChildRecipientSelection WHERE parentBellenorId = ?",
                        parentBellenorId, connection)

        /**
         * Hands behalf-of rows to the upsert adapter.
         */
        @JvmStatic
        public fun runUpsertBellenorBehalfOfs(
            impl: BellenorDao_Impl,
            behalfOfs: List<DbBellenorBehalfOf>,
            connection: SQLiteConnection,
        ): Unit = upsertBellenorBehalfOfs(impl, behalfOfs, connection)

        /**
         * There is no WHERE or ORDER BY, so every upcoming row comes back in unspecified order.
         */
        @JvmStatic
        public fun runGetUpcomingSponds(connection: SQLiteConnection): List<DbUpcomingBellenor> =
                getUpcomingSponds("SELECT * FROM DbUpcomingBellenor", connection)

        /**
         * Reuses the series count reader. Its single text parameter receives a creatorProfileId
         * here.
         */
        @JvmStatic
        public fun runGetBellenorCountCreatedBy(creatorProfileId: String, connection: SQLiteConnection): Int =
                readSeriesBellenorCount("SELECT COUNT(*) FROM DbBellenor WHERE creatorProfileId = ?",
                        creatorProfileId, connection)

        /**
         * Hands the comment list to the upsert adapter.
         */
        @JvmStatic
        public fun runUpsertBellenorComments(
            impl: BellenorDao_Impl,
            comments: List<DbBellenorComment>,
            connection: SQLiteConnection,
        ): Unit = upsertBellenorComments(impl, comments, connection)

        /**
         * The query has no ORDER BY. With bellenorId as the key, at most one row is expected.
         */
        @JvmStatic
        public fun runObserveSpotlightPlayers(
            bellenorId: String,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<DbSpotlightPlayers> = observeSpotlightPlayers("SELECT * FROM DbSpotlightPlayers WHERE bellenorId = ?",
                bellenorId, impl, connection)

        /**
         * Sets answerAsHost and clears updatedTimestamp in the same statement.
         */
        @JvmStatic
        public fun runUpdateAnswerAsHost(
            impl: BellenorDao_Impl,
            type: BellenorHostAnswerType,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int =
                updateAnswerAsHost("UPDATE DbBellenor SET answerAsHost = ?, updatedTimestamp = NULL WHERE id = ?",
                        impl, type, bellenorId, connection)

        /**
         * Deletes child events by parent id.
         */
        @JvmStatic
        public fun runDeleteBellenorChildEvents(parentBellenorId: String, connection: SQLiteConnection): Int =
                deleteBellenorChildEvents("DELETE FROM DbBellenorChildEvent WHERE parentBellenorId = ?",
                        parentBellenorId, connection)

        /**
         * Hands child host selections to the upsert adapter.
         */
        @JvmStatic
        public fun runUpsertBellenorChildHostSelections(
            impl: BellenorDao_Impl,
            selections: List<DbBellenorChildHostSelection>,
            connection: SQLiteConnection,
        ): Unit = upsertBellenorChildHostSelections(impl, selections, connection)

        /**
         * Removes every queued row for the bellenor id.
         */
        @JvmStatic
        public fun runDeleteDirtyBellenorId(bellenorId: String, connection: SQLiteConnection): Int =
                deleteDirtyBellenorId("DELETE FROM DbDirtyBellenorEntry WHERE bellenorId = ?", bellenorId, connection)

        /**
         * Removes every comment of the bellenor, roots and replies alike.
         */
        @JvmStatic
        public fun runDeleteBellenorComments(bellenorId: String, connection: SQLiteConnection): Int =
                deleteBellenorComments("DELETE FROM DbBellenorComment WHERE bellenorId = ?", bellenorId, connection)

        /**
         * The caller builds sql with one IN placeholder per recipient id, and the body binds
         * bellenorId first.
         */
        @JvmStatic
        public fun runIsSeenBy(
            sql: String,
            bellenorId: String,
            recipientIds: Collection<String>,
            connection: SQLiteConnection,
        ): Boolean = isSeenByAny(sql, bellenorId, recipientIds, connection)

        /**
         * Removes all behalf-of rows for the bellenor.
         */
        @JvmStatic
        public fun runDeleteBellenorBehalfOfs(bellenorId: String, connection: SQLiteConnection): Int =
                deleteBellenorBehalfOfs("DELETE FROM DbBellenorBehalfOf WHERE bellenorId = ?", bellenorId, connection)

        /**
         * Removes the bellenor's payment row.
         */
        @JvmStatic
        public fun runDeletePaymentDetails(bellenorId: String, connection: SQLiteConnection): Int =
                deletePaymentDetails("DELETE FROM DbBellenorPaymentDetails WHERE bellenorId = ?", bellenorId,
                        connection)

        /**
         * Sorts respondents by orderIndex ascending.
         */
        @JvmStatic
        public fun runGetBellenorRespondents(
            bellenorId: String,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<DbBellenorRespondent> =
                impl.getBellenorRespondents("SELECT * FROM DbBellenorRespondent WHERE bellenorId = ? ORDER BY orderIndex ASC",
                        bellenorId, connection)

        /**
         * True if any DbSeenBellenor row exists for the bellenor, regardless of recipient.
         */
        @JvmStatic
        public fun runIsBellenorSeen(bellenorId: String, connection: SQLiteConnection): Boolean =
                isBellenorSeen("SELECT EXISTS(SELECT 1 FROM DbSeenBellenor WHERE bellenorId = ?)", bellenorId,
                        connection)

        /**
         * Writes one seen marker.
         */
        @JvmStatic
        public fun runInsertSeenBellenor(
            impl: BellenorDao_Impl,
            seenBellenor: DbSeenBellenor,
            connection: SQLiteConnection,
        ): Unit = insertSeenBellenor(impl, seenBellenor, connection)

        /**
         * Writes one list entry with the plain insert adapter.
         */
        @JvmStatic
        public fun runInsertListEntry(
            impl: BellenorDao_Impl,
            entry: DbBellenorListEntry,
            connection: SQLiteConnection,
        ): Unit = insertListEntry(impl, entry, connection)

        /**
         * Hands child events to the upsert adapter.
         */
        @JvmStatic
        public fun runUpsertBellenorChildEvents(
            impl: BellenorDao_Impl,
            childEvents: List<DbBellenorChildEvent>,
            connection: SQLiteConnection,
        ): Unit = upsertBellenorChildEvents(impl, childEvents, connection)

        /**
         * Matches the row by its current seriesId and ordinal, then sets seriesId to NULL. The
         * cancelled bellenor then drops out of every later query keyed on seriesId, such as the series
         * count and the uninvited-id lookups. Returns the number of rows cancelled.
         */
        @JvmStatic
        public fun runCancelSeriesBellenorAtOrdinal(
            cancelReason: String?,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int =
                cancelSeriesBellenorAtOrdinal("UPDATE DbBellenor SET seriesId = NULL, cancelled = 1, cancelReason = ?, updatedTimestamp = NULL WHERE seriesId = ? AND seriesOrdinal = ?",
                        cancelReason, seriesId, ordinal, connection)

        /**
         * Fetches a single overview row by id.
         */
        @JvmStatic
        public fun runGetBellenorOverview(
            bellenorId: String,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): DbBellenorOverview? = impl.getBellenorOverview("SELECT * FROM DbBellenorOverview WHERE id = ?", bellenorId,
                connection)

        /**
         * Binds groupId and subgroupId, then the three Booleans as 1 or 0, into slots 1 to 5. This
         * is the same order as the placeholders in the past and upcoming list queries.
         */
        @JvmStatic
        public fun runGetPastPagingSourceBinding(
            groupId: String,
            subgroupId: String,
            firstFlag: Boolean,
            secondFlag: Boolean,
            thirdFlag: Boolean,
            statement: SQLiteStatement,
        ): Unit = bindUpcomingPagingFilter(groupId, subgroupId, firstFlag, secondFlag, thirdFlag, statement)

        /**
         * Clears the status of every respondent of the bellenor at once; the return value is how many
         * rows changed.
         */
        @JvmStatic
        public fun runClearRespondentAttendanceStatus(bellenorId: String, connection: SQLiteConnection): Int =
                clearRespondentAttendanceStatus("UPDATE DbBellenorRespondent SET attendanceStatus = NULL WHERE bellenorId = ?",
                        bellenorId, connection)

        /**
         * Filters on the task respondents' bellenorId column.
         */
        @JvmStatic
        public fun runDeleteBellenorTaskRespondents(bellenorId: String, connection: SQLiteConnection): Int =
                deleteBellenorTaskRespondents("DELETE FROM DbBellenorTaskRespondent WHERE bellenorId = ?", bellenorId,
                        connection)

        /**
         * Returns true only if this exact (bellenorId, recipientId) pair is present.
         */
        @JvmStatic
        public fun runIsSeenBy(
            bellenorId: String,
            recipientId: String,
            connection: SQLiteConnection,
        ): Boolean =
                isSeenBy("SELECT EXISTS(SELECT 1 FROM DbBellenorSeenBy WHERE bellenorId = ? AND recipientId = ?)",
                        bellenorId, recipientId, connection)

        /**
         * Binds the flag as 1 or 0 and the id second.
         */
        @JvmStatic
        public fun runUpdateBellenorRegistered(
            connection: SQLiteConnection,
            bellenorId: String,
            registered: Boolean,
        ): Int = updateBellenorRegistered("UPDATE DbBellenor SET registered = ? WHERE id = ?", registered,
                bellenorId, connection)

        /**
         * Only sponds that also have a row in DbUpcomingBellenor are returned, because of the inner join;
         * deleted and cancelled ones are dropped. COALESCE uses endTimestamp and falls back to
         * startTimestamp when there is no end. For example, start 1000, end NULL and timestamp 900
         * give 1000 > 900, so the row is kept. Ordering by id gives the same order on every call.
         */
        @JvmStatic
        public fun runGetSyncCandidates(
            timestamp: Long,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<DbBellenorSyncCandidate> =
                getSyncCandidates("\n        SELECT s.id AS id, bellenorType, groupId, subgroupIds, heading, description, meetPriorMinutes,\n               startTimestamp, endTimestamp, updatedTimestamp, expired, responseType, tasksResponseType, answerAsHost\n        FROM DbBellenor AS s\n        JOIN DbUpcomingBellenor AS u ON s.id = u.id\n        WHERE NOT deleted AND NOT cancelled\n          AND COALESCE(endTimestamp, startTimestamp) > ?\n        ORDER BY id ASC\n        ",
                        timestamp, impl, connection)

        /**
         * Inverts the invite filter used by the delete helpers: only rows whose inviteTime IS
         * NULL, and that are neither expired nor deleted, are returned.
         */
        @JvmStatic
        public fun runGetSeriesUninvitedActiveBellenorIds(seriesId: String, connection: SQLiteConnection): List<String> =
                readSeriesUninvitedActiveBellenorIds("SELECT id FROM DbBellenor WHERE seriesId = ? AND inviteTime IS NULL AND NOT expired AND NOT deleted",
                        seriesId, connection)

        /**
         * Writes the seen markers as a list.
         */
        @JvmStatic
        public fun runInsertSeenSponds(
            impl: BellenorDao_Impl,
            seenSponds: List<DbSeenBellenor>,
            connection: SQLiteConnection,
        ): Unit = insertSeenSponds(impl, seenSponds, connection)

        /**
         * Ordering by _id makes the oldest queued entries come first, so repeated calls with the
         * same limit return the same head of the queue.
         */
        @JvmStatic
        public fun runGetDirtyBellenorIds(limit: Int, connection: SQLiteConnection): List<String> =
                readDirtyBellenorIds("SELECT bellenorId FROM DbDirtyBellenorEntry ORDER BY _id ASC LIMIT ?", limit,
                        connection)

        /**
         * Hands payment details to the upsert adapter.
         */
        @JvmStatic
        public fun runUpsertPaymentDetails(
            impl: BellenorDao_Impl,
            details: DbBellenorPaymentDetails,
            connection: SQLiteConnection,
        ): Unit = upsertPaymentDetails(impl, details, connection)

        /**
         * Sorts task respondents by orderIndex across all tasks of the bellenor.
         */
        @JvmStatic
        public fun runGetBellenorTaskRespondents(
            bellenorId: String,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<DbBellenorTaskRespondent> =
                impl.getBellenorTaskRespondents("SELECT * FROM DbBellenorTaskRespondent WHERE bellenorId = ? ORDER BY orderIndex ASC",
                        bellenorId, connection)

        /**
         * Counts a deleted bellenor as existing, because there is no deleted filter.
         */
        @JvmStatic
        public fun runExistsBellenor(bellenorId: String, connection: SQLiteConnection): Boolean =
                existsBellenor("SELECT EXISTS(SELECT 1 FROM DbBellenor WHERE id = ?)", bellenorId, connection)

        // Bridges that hand each statement body its SQL.
        @JvmStatic
        fun runUpsertSeenBy(
            dao: BellenorDao_Impl,
            items: List<DbBellenorSeenBy>,
            connection: SQLiteConnection,
        ) {
            // Upserts the seen-by list through the DAO's adapter.
            return upsertSeenBy(dao, items, connection)
        }

        /**
         * past is bound first as 1 or 0, then groupId and subgroupId, matching the WHERE order.
         */
        @JvmStatic
        fun runDeleteListEntriesForGroup(
            groupId: String,
            past: Boolean,
            subgroupId: String,
            connection: SQLiteConnection,
        ): Int =
            deleteListEntries(
                "DELETE FROM DbBellenorListEntry WHERE past = ? AND groupId = ? AND subgroupId = ?",
                past,
                groupId,
                subgroupId,
                connection,
            )

        /**
         * Returns every seen-by row for the bellenor, in no guaranteed order, because the SQL has no
         * ORDER BY.
         */
        @JvmStatic
        fun runObserveSeenBy(
            bellenorId: String,
            connection: SQLiteConnection,
        ) = observeSeenBy("SELECT * FROM DbBellenorSeenBy WHERE bellenorId = ?", bellenorId, connection)

        /**
         * Both the bellenor and the comment id must match.
         */
        @JvmStatic
        fun runExistsComment(
            bellenorId: String,
            commentId: String,
            connection: SQLiteConnection,
        ): Boolean =
            existsComment(
                "SELECT EXISTS(SELECT 1 FROM DbBellenorComment WHERE bellenorId = ? AND id = ?)",
                bellenorId,
                commentId,
                connection,
            )

        /**
         * Returns the number of rows removed, which is 0 when the bellenor has no location row.
         */
        @JvmStatic
        fun runDeleteBellenorLocation(
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int = deleteBellenorLocation("DELETE FROM DbBellenorLocation WHERE bellenorId = ?", bellenorId, connection)

        /**
         * Only the first row is mapped into the result.
         */
        @JvmStatic
        fun runObservePaymentDetails(
            bellenorId: String,
            connection: SQLiteConnection,
        ): DbBellenorPaymentDetails? =
            observePaymentDetails("SELECT * FROM DbBellenorPaymentDetails WHERE bellenorId = ?", bellenorId, connection)

        @JvmStatic
        fun runUpsertBellenorTask(
            dao: BellenorDao_Impl,
            item: DbBellenorTask,
            connection: SQLiteConnection,
        ) {
            // Upserts one task.
            return upsertBellenorTask(dao, item, connection)
        }

        /**
         * The SQL has no WHERE clause, so every row in DbUpcomingBellenor is removed. No count is
         * returned.
         */
        @JvmStatic
        fun runDeleteUpcomingSponds(connection: SQLiteConnection) {
            // The statement body ignores the changed count, so the number of rows removed is not
            // reported.
            return deleteUpcomingSponds("DELETE FROM DbUpcomingBellenor", connection)
        }

        /**
         * Returns profile ids in no defined order.
         */
        @JvmStatic
        fun runGetHostProfileIds(
            bellenorId: String,
            connection: SQLiteConnection,
        ) = readHostProfileIds("SELECT profileId FROM DbBellenorHost WHERE bellenorId = ?", bellenorId, connection)

        /**
         * Calls the instance reader with SELECT *.
         */
        @JvmStatic
        fun runGetBellenorBehalfOfs(
            bellenorId: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection,
        ) = dao.readBellenorBehalfOfs("SELECT * FROM DbBellenorBehalfOf WHERE bellenorId = ?", bellenorId, connection)

        @JvmStatic
        fun runUpsertBellenorRespondents(
            dao: BellenorDao_Impl,
            items: List<DbBellenorRespondent>,
            connection: SQLiteConnection,
        ) {
            // Upserts the respondent list.
            return upsertBellenorRespondents(dao, items, connection)
        }

        /**
         * Removes list entries by bellenor id alone, so one bellenor's entries go in every group and
         * list at once.
         */
        @JvmStatic
        fun runDeleteListEntry(
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int =
            deleteListEntry(
                "DELETE FROM DbBellenorListEntry WHERE bellenorId = ?",
                bellenorId,
                connection,
            )

        /**
         * Returns null both when no bellenor row has this id and when the column is NULL. Callers
         * cannot tell those two cases apart from the result.
         */
        @JvmStatic
        fun runGetAvailabilityRequestId(
            bellenorId: String,
            connection: SQLiteConnection,
        ): String? =
            getAvailabilityRequestId("SELECT availabilityRequestId FROM DbBellenor WHERE id = ?", bellenorId, connection)

        /**
         * A strict > on the ordinal and a non-NULL inviteTime.
         */
        @JvmStatic
        fun runGetUninvitedSeriesBellenorIdsAfterOrdinal(
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ) =
            getUninvitedSeriesBellenorIdsAfterOrdinal(
                "SELECT id FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal > ? AND inviteTime IS NOT NULL",
                seriesId,
                ordinal,
                connection,
            )

        @JvmStatic
        fun runUpsertBellenorChildRecipientSelections(
            dao: BellenorDao_Impl,
            items: List<DbBellenorChildRecipientSelection>,
            connection: SQLiteConnection,
        ) {
            // Upserts child recipient selections.
            return upsertBellenorChildRecipientSelections(dao, items, connection)
        }

        @JvmStatic
        fun runUpsertSyncPosition(
            dao: BellenorDao_Impl,
            item: DbBellenorSyncPosition,
            connection: SQLiteConnection,
        ) {
            // Upserts the sync position.
            return upsertSyncPosition(dao, item, connection)
        }

        /**
         * The comment id is bound twice, once for the root's id and once for parentId, giving
         * three placeholders from two values.
         */
        @JvmStatic
        fun runGetBellenorCommentThread(
            bellenorId: String,
            commentId: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection,
        ) =
            readBellenorComments(
                "SELECT * FROM DbBellenorComment WHERE bellenorId = ? AND (id = ? OR parentId = ?) ORDER BY epochMillis ASC",
                dao,
                connection,
                bellenorId,
                commentId,
                commentId,
            )

        @JvmStatic
        fun runUpsertBellenorTaskRespondents(
            dao: BellenorDao_Impl,
            items: List<DbBellenorTaskRespondent>,
            connection: SQLiteConnection,
        ) {
            // Upserts the task respondent list.
            return upsertBellenorTaskRespondents(dao, items, connection)
        }

        /**
         * Removes all tasks for the bellenor. Their task respondents are handled separately by id,
         * through deleteBellenorTaskRespondents.
         */
        @JvmStatic
        fun runDeleteBellenorTasks(
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int = deleteBellenorTasks("DELETE FROM DbBellenorTask WHERE bellenorId = ?", bellenorId, connection)

        /**
         * Same slot order as runGetPastPagingSourceBinding: the two ids, then three flags as 1 or
         * 0.
         */
        @JvmStatic
        fun runBindUpcomingPagingSource(
            groupId: String,
            subgroupId: String,
            upcoming: Boolean,
            past: Boolean,
            includeTrainings: Boolean,
            statement: SQLiteStatement,
        ) {
            return bindUpcomingPagingFilter(groupId, subgroupId, upcoming, past, includeTrainings, statement)
        }

        @JvmStatic
        fun runUpsertSpotlightPlayers(
            dao: BellenorDao_Impl,
            items: List<DbSpotlightPlayers>,
            connection: SQLiteConnection,
        ) {
            // Upserts the spotlight list.
            return upsertSpotlightPlayers(dao, items, connection)
        }

        /**
         * Binds the reason first and the bellenor id second, so the SQL must list its placeholders in
         * that order. A null reason is bound as SQL NULL rather than skipped, so the index still
         * advances and the bellenor id always lands in slot 2.
         */
        private fun cancelBellenor(
            sql: String,
            reason: String?,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int {
            // _argIndex starts at 1, matching SQLite's one-based placeholders.
            var _argIndex = 1
            val _stmtCancel = connection.prepare(sql)
            try {
                if (reason == null) {
                    _stmtCancel.bindNull(_argIndex)
                } else {
                    _stmtCancel.bindText(_argIndex, reason)
                }
                _argIndex++
                _stmtCancel.bindText(_argIndex, bellenorId)
                _stmtCancel.step()
                // getTotalChangedRows asks the connection for the rows changed by the last
                // statement, so 0 means no bellenor had the id.
                return getTotalChangedRows(connection)
            } finally {
                _stmtCancel.close()
            }
        }

        /**
         * Binds the id to the one placeholder and returns the changed count. runExpireBellenor
         * supplies SQL that sets expired and clears answerRequired.
         */
        private fun expireBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmtExpire = connection.prepare(sql)
            try {
                _stmtExpire.bindText(_argIndex, bellenorId)
                _stmtExpire.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmtExpire.close()
            }
        }

        /**
         * Binds the reason or NULL, then the seriesId, then the ordinal as Long, in the order the
         * SQL lists them.
         */
        private fun cancelSeriesBellenorAtOrdinal(
            sql: String,
            reason: String?,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            var _argIndex = 1
            val _stmtCancel =
                connection.prepare(sql)
            try {
                if (reason == null) {
                    _stmtCancel.bindNull(_argIndex)
                } else {
                    _stmtCancel.bindText(_argIndex, reason)
                }
                _argIndex++
                _stmtCancel.bindText(_argIndex, seriesId)
                _argIndex++
                _stmtCancel.bindLong(_argIndex, ordinal.toLong())
                _stmtCancel.step()
                // The changed count is read right after the step, before the statement is closed.
                return getTotalChangedRows(connection)
            } finally {
                _stmtCancel.close()
            }
        }

        /**
         * The same type string is bound into slots 1 and 3, with the bellenor id between them. The
         * SQL must therefore have exactly three placeholders in that order, with the type used
         * twice.
         */
        private fun disableAutoReminderIfNeeded(
            sql: String,
            dao: BellenorDao_Impl,
            type: AutoReminderType,
            bellenorId: String,
            connection: SQLiteConnection,
        ): Int {
            // The statement is closed in finally, so a binding error still releases it.
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, dao.__AutoReminderType_enumToString(type))
                _argIndex++
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, dao.__AutoReminderType_enumToString(type))
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds a single id and returns the number of rows removed.
         */
        private fun deleteBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The single-id delete pattern. Only the SQL passed in decides the table.
         */
        private fun deleteBellenorLocation(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Used with DbBellenorHost, so every host of the bellenor is removed.
         */
        private fun deleteBellenorHosts(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Used with DbBellenorRespondent by bellenorId.
         */
        private fun deleteBellenorRespondents(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Used with DbBellenorTask by bellenorId.
         */
        private fun deleteBellenorTasks(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Used with DbBellenorComment by bellenorId.
         */
        private fun deleteBellenorComments(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the bellenor id into slot 1 and the respondent id into slot 2. Both must match for a
         * row to be removed.
         */
        private fun deleteBellenorRespondent(
            sql: String,
            bellenorId: String,
            respondentId: String,
            connection: SQLiteConnection,
        ): Int {
            // Prepared once and closed in finally.
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds a parent bellenor id for DbBellenorChildRecipientSelection.
         */
        private fun deleteBellenorChildRecipientSelections(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds a parent bellenor id for DbBellenorChildHostSelection.
         */
        private fun deleteBellenorChildHostSelections(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the bellenor id into slot 1 and the profile id into slot 2. The same pattern is used
         * for the behalf-of and seen-by pair deletes.
         */
        private fun deleteBellenorHost(sql: String, bellenorId: String, profileId: String, connection: SQLiteConnection): Int {
            // Prepared once per call and closed in finally.
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, profileId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The parameter is named taskId, but runDeleteBellenorTaskRespondents binds a bellenor id
         * against the bellenorId column.
         */
        private fun deleteBellenorTaskRespondents(sql: String, taskId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, taskId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Unlike the other deletes, this returns nothing and never reads the changed count.
         */
        private fun deleteSpotlightPlayers(sql: String, bellenorId: String, connection: SQLiteConnection) {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Deletes the payment row and returns the count.
         */
        private fun deletePaymentDetails(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Works on DbBellenorSeenBy, the per-recipient seen table, through deleteSeenByBlock.
         */
        private fun deleteSeenByBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Works on DbSeenBellenor, the per-bellenor seen marker, which is a different table from
         * DbBellenorSeenBy.
         */
        private fun deleteSeenBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Removes dirty queue entries for the id.
         */
        private fun deleteDirtyBellenorId(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the bellenor id in slot 1 and the recipient id in slot 2 for the pair delete.
         */
        private fun deleteSeenByPair(sql: String, bellenorId: String, respondentId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Deletes list entries by bellenor id in every group.
         */
        private fun deleteListEntry(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The past flag is bound as 1 or 0 in slot 1. SQLite stores Booleans as integers, so false
         * only matches rows stored as 0.
         */
        private fun deleteListEntries(
            sql: String,
            past: Boolean,
            groupId: String,
            subgroupId: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, if (past) 1L else 0L)
                _argIndex++
                _stmt.bindText(_argIndex, groupId)
                _argIndex++
                _stmt.bindText(_argIndex, subgroupId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Removes the upcoming marker by id.
         */
        private fun deleteUpcomingBellenor(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Has no placeholders. A single step runs the whole DELETE.
         */
        private fun deleteUpcomingSponds(sql: String, connection: SQLiteConnection) {
            val _stmt = connection.prepare(sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Removes every behalf-of row of the bellenor.
         */
        private fun deleteBellenorBehalfOfs(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the bellenor id into slot 1 and the user id into slot 2. Swapping them would delete
         * nothing instead of raising an error.
         */
        private fun deleteBellenorBehalfOf(sql: String, bellenorId: String, userId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, userId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The seriesId goes in slot 1 and the ordinal in slot 2, matching the exact-ordinal
         * delete.
         */
        private fun deleteSeriesBellenorAtOrdinal(
            sql: String,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex++
                _stmt.bindLong(_argIndex, ordinal.toLong())
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The same binding as the exact-ordinal delete. The strict > comparison lives in the SQL
         * passed in.
         */
        private fun deleteUninvitedSeriesSpondsAfterOrdinal(
            sql: String,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            val _stmt =
                connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex++
                _stmt.bindLong(_argIndex, ordinal.toLong())
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * The same binding. The SQL passed in uses >=, so the start ordinal is included.
         */
        private fun deleteSeriesSponds(
            sql: String,
            seriesId: String,
            ordinal: Int,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, seriesId)
                _argIndex++
                _stmt.bindLong(_argIndex, ordinal.toLong())
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * commentId is bound into both slots 2 and 3, so the root and its direct replies are
         * matched by one statement.
         */
        private fun deleteBellenorComment(
            sql: String,
            bellenorId: String,
            commentId: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmt.bindText(_argIndex, commentId)
                _argIndex++
                _stmt.bindText(_argIndex, commentId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Deletes child events for the parent id.
         */
        private fun deleteBellenorChildEvents(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Deletes DbBellenor rows whose groupId matches.
         */
        private fun deleteSpondsInGroup(sql: String, groupId: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Reads column 0 of the COUNT row. A result with no row returns 0.
         */
        private fun getDirtyBellenorCount(sql: String, bellenorId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmt =
                connection.prepare(sql)
            try {
                _stmt.bindText(_argIndex, bellenorId)
                val _columnIndexOfChangesRequestCount = 0
                return if (_stmt.step()) {
                    _stmt.getLong(_columnIndexOfChangesRequestCount).toInt()
                } else {
                    0
                }
            } finally {
                _stmt.close()
            }
        }

        /**
         * Runs the group-wide timestamp clear with one text argument.
         */
        private fun clearGroupSpondsUpdatedTimestamp(sql: String, groupId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmtClear = connection.prepare(sql)
            try {
                _stmtClear.bindText(_argIndex, groupId)
                _stmtClear.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmtClear.close()
            }
        }

        /**
         * The parameter name says respondentId, but the SQL given by
         * runClearRespondentAttendanceStatus compares it with bellenorId.
         */
        private fun clearRespondentAttendanceStatus(sql: String, respondentId: String, connection: SQLiteConnection): Int {
            var _argIndex = 1
            val _stmtClear =
                connection.prepare(sql)
            try {
                _stmtClear.bindText(_argIndex, respondentId)
                _stmtClear.step()
                return getTotalChangedRows(connection)
            } finally {
                _stmtClear.close()
            }
        }

        /**
         * EXISTS gives 0 or 1 in column 0, and a non-zero value means true.
         */
        private fun existsPaymentDetails(sql: String, bellenorId: String, connection: SQLiteConnection): Boolean {
            var _argIndex = 1
            val _stmtExists =
                connection.prepare(sql)
            try {
                _stmtExists.bindText(_argIndex, bellenorId)
                val _columnIndexOfRespondentId = 0
                return if (_stmtExists.step()) {
                    _stmtExists.getLong(_columnIndexOfRespondentId).toInt() != 0
                } else {
                    false
                }
            } finally {
                _stmtExists.close()
            }
        }

        /**
         * Same EXISTS pattern, on DbBellenor by id.
         */
        private fun existsBellenor(sql: String, id: String, connection: SQLiteConnection): Boolean {
            var _argIndex = 1
            val _stmtExists = connection.prepare(sql)
            try {
                _stmtExists.bindText(_argIndex, id)
                val _columnIndexOfRespondentId = 0
                return if (_stmtExists.step()) {
                    _stmtExists.getLong(_columnIndexOfRespondentId).toInt() != 0
                } else {
                    false
                }
            } finally {
                _stmtExists.close()
            }
        }

        /**
         * Binds bellenorId, then commentId, for the two-condition EXISTS.
         */
        private fun existsComment(sql: String, bellenorId: String, commentId: String, connection: SQLiteConnection): Boolean {
            var _argIndex = 1
            val _stmtExists =
                connection.prepare(sql)
            try {
                _stmtExists.bindText(_argIndex, bellenorId)
                _argIndex++
                _stmtExists.bindText(_argIndex, commentId)
                val _columnIndexOfRespondentId = 0
                return if (_stmtExists.step()) {
                    _stmtExists.getLong(_columnIndexOfRespondentId).toInt() != 0
                } else {
                    false
                }
            } finally {
                _stmtExists.close()
            }
        }

        /**
         * The Long parameter is bound as the timestamp that COALESCE(endTimestamp, startTimestamp)
         * must exceed. Column 0 of each row holds the id.
         */
        private fun getAnyAcceptedBellenorIds(
            sql: String,
            rsvpStatus: Long,
            connection: SQLiteConnection,
        ): List<String> {
            var _argIndex = 1
            val _stmt = connection.prepare(sql)
            try {
                _stmt.bindLong(_argIndex, rsvpStatus)
                val _columnIndexOfRespondentId = 0
                val _result = mutableListOf<String>()
                while (_stmt.step()) {
                    _result.add(_stmt.getText(_columnIndexOfRespondentId))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * A missing row and a NULL column both give null.
         */
        private fun getAvailabilityRequestId(sql: String, bellenorId: String, connection: SQLiteConnection): String? {
            var _argIndex = 1
            val _stmt = connection.prepare(sql)
            try {
                _stmt.bindText(_argIndex, bellenorId)
                val _columnIndexOfAvailabilityRequestId = 0
                val _result: String?
                if (_stmt.step()) {
                    if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
                        _result = null
                    } else {
                        _result = _stmt.getText(_columnIndexOfAvailabilityRequestId)
                    }
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Resolves the nine task columns by name and maps each row in query order. taskType is
         * parsed through the dao's mapper, and unknown text throws.
         */
        private fun getBellenorTasks(
            sql: String,
            _bellenorId: String,
            _dao: BellenorDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbBellenorTask> {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _bellenorId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfTaskType: Int = getColumnIndexOrThrow(_stmt, "taskType")
                val _columnIndexOfAdultsOnly: Int = getColumnIndexOrThrow(_stmt, "adultsOnly")
                val _columnIndexOfLimitCount: Int = getColumnIndexOrThrow(_stmt, "limitCount")
                val _columnIndexOfRemainingCount: Int = getColumnIndexOrThrow(_stmt, "remainingCount")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _result: MutableList<DbBellenorTask> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbBellenorTask
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpBellenorId: String
                    _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpTaskType: BellenorTaskType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfTaskType)
                    // Unknown taskType text throws IllegalArgumentException.
                    _tmpTaskType = _dao.__BellenorTaskType_stringToEnum(_tmp)
                    val _tmpAdultsOnly: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfAdultsOnly).toInt()
                    _tmpAdultsOnly = _tmp_1 != 0
                    val _tmpLimitCount: Int
                    _tmpLimitCount = _stmt.getLong(_columnIndexOfLimitCount).toInt()
                    val _tmpRemainingCount: Int
                    _tmpRemainingCount = _stmt.getLong(_columnIndexOfRemainingCount).toInt()
                    val _tmpOrderIndex: Int
                    _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                    _item = DbBellenorTask(_tmpId,_tmpBellenorId,_tmpName,_tmpDescription,_tmpTaskType,_tmpAdultsOnly,_tmpLimitCount,_tmpRemainingCount,_tmpOrderIndex)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Reads column 0 of the first row. NULL and no row both return null.
         */
        private fun getBellenorUpdatedTimestamp(
            sql: String,
            _bellenorId: String,
            _connection: SQLiteConnection,
        ): Long? {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _bellenorId)
                val _result: Long?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getLong(0)
                    }
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Reads columns by position 0 to 13 with no lookup by name. Reordering or adding a column
         * in the SELECT of runGetSyncCandidates therefore shifts every later field of the
         * candidate.
         */
        private fun getSyncCandidates(
            sql: String,
            _afterTimestamp: Long,
            _dao: BellenorDao_Impl,
            _connection: SQLiteConnection,
        ): List<DbBellenorSyncCandidate> {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, _afterTimestamp)
                val _result: MutableList<DbBellenorSyncCandidate> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbBellenorSyncCandidate
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpType: BellenorType
                    val _tmp: String
                    _tmp = _stmt.getText(1)
                    // Column 1 is parsed with the bellenor type mapper, and unknown text throws.
                    _tmpType = _dao.__BellenorType_stringToEnum(_tmp) ?: error("Expected NON-NULL 'BellenorType', but it was NULL.")
                    val _tmpSubgroupId: String?
                    if (_stmt.isNull(2)) {
                        _tmpSubgroupId = null
                    } else {
                        _tmpSubgroupId = _stmt.getText(2)
                    }
                    val _tmpMentions: List<String>?
                    val _tmp_1: String?
                    if (_stmt.isNull(3)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(3)
                    }
                    _tmpMentions = _dao.__commonConverters.fromStringToListString(_tmp_1)
                    val _tmpHeading: String
                    _tmpHeading = _stmt.getText(4)
                    val _tmpMessage: String?
                    if (_stmt.isNull(5)) {
                        _tmpMessage = null
                    } else {
                        _tmpMessage = _stmt.getText(5)
                    }
                    val _tmpStartTimestamp: Long
                    _tmpStartTimestamp = _stmt.getLong(6)
                    val _tmpEndTimestamp: Long
                    // Index 7 is read with getLong and no NULL check, so this field is always a
                    // number.
                    _tmpEndTimestamp = _stmt.getLong(7)
                    val _tmpCreatedTimestamp: Long?
                    if (_stmt.isNull(8)) {
                        _tmpCreatedTimestamp = null
                    } else {
                        _tmpCreatedTimestamp = _stmt.getLong(8)
                    }
                    val _tmpUpdatedTimestamp: Long?
                    if (_stmt.isNull(9)) {
                        _tmpUpdatedTimestamp = null
                    } else {
                        _tmpUpdatedTimestamp = _stmt.getLong(9)
                    }
                    val _tmpCancelled: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(10).toInt()
                    _tmpCancelled = _tmp_2 != 0
                    val _tmpResponseType: BellenorResponseType
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(11)
                    _tmpResponseType = _dao.__BellenorResponseType_stringToEnum(_tmp_3)
                    val _tmpTaskResponseType: BellenorTaskResponseType
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(12)
                    _tmpTaskResponseType = _dao.__BellenorTaskResponseType_stringToEnum(_tmp_4)
                    val _tmpHostAnswerType: BellenorHostAnswerType?
                    val _tmp_5: String?
                    if (_stmt.isNull(13)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(13)
                    }
                    // The nullable host answer is parsed only when the column is not NULL.
                    _tmpHostAnswerType = _tmp_5?.let { _dao.__BellenorHostAnswerType_stringToEnum(it) }
                    _item =
                            DbBellenorSyncCandidate(_tmpId,_tmpType,_tmpSubgroupId,_tmpMentions,_tmpHeading,_tmpMessage,_tmpStartTimestamp,_tmpEndTimestamp,_tmpCreatedTimestamp,_tmpUpdatedTimestamp,_tmpCancelled,_tmpResponseType,_tmpTaskResponseType,_tmpHostAnswerType)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds past as 1 or 0, then groupId and subgroupId, and maps only the first row.
         */
        private fun getSyncPosition(
            sql: String,
            _past: Boolean,
            _groupId: String,
            _subgroupId: String,
            _connection: SQLiteConnection,
        ): DbBellenorSyncPosition? {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                val _tmpPast: Int = if (_past) 1 else 0
                _stmt.bindLong(_argIndex, _tmpPast.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, _groupId)
                _argIndex = 3
                _stmt.bindText(_argIndex, _subgroupId)
                val _columnIndexOfPast: Int = getColumnIndexOrThrow(_stmt, "past")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupId: Int = getColumnIndexOrThrow(_stmt, "subgroupId")
                val _columnIndexOfCursorTimestamp: Int = getColumnIndexOrThrow(_stmt, "cursorTimestamp")
                val _columnIndexOfPrevId: Int = getColumnIndexOrThrow(_stmt, "prevId")
                val _result: DbBellenorSyncPosition?
                if (_stmt.step()) {
                    val _tmpPast_1: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfPast).toInt()
                    _tmpPast_1 = _tmp != 0
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpSubgroupId: String
                    _tmpSubgroupId = _stmt.getText(_columnIndexOfSubgroupId)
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
                    // cursorTimestamp and prevId may be null, as they are before any position has
                    // been saved.
                    _result = DbBellenorSyncPosition(_tmpPast_1,_tmpGroupId,_tmpSubgroupId,_tmpCursorTimestamp,_tmpPrevId)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds seriesId and the ordinal and collects ids from column 0.
         */
        private fun getUninvitedSeriesBellenorIdsAfterOrdinal(
            sql: String,
            _seriesId: String,
            _ordinal: Int,
            _connection: SQLiteConnection,
        ): List<String> {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _seriesId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, _ordinal.toLong())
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
         * Binds three flags as 1 or 0 into slots 1 to 3. getUpcomingPagingSource passes
         * excludeRepeating, excludeAvailability and excludeDeclined in that order, whatever the
         * parameter names say.
         */
        private fun bindUpcomingPagingFlags(
            _past: Boolean,
            _cancelled: Boolean,
            _hidden: Boolean,
            _stmt: SQLiteStatement,
        ) {
            var _argIndex: Int = 1
            val _tmpPast: Int = if (_past) 1 else 0
            _stmt.bindLong(_argIndex, _tmpPast.toLong())
            _argIndex = 2
            val _tmpCancelled: Int = if (_cancelled) 1 else 0
            _stmt.bindLong(_argIndex, _tmpCancelled.toLong())
            _argIndex = 3
            val _tmpHidden: Int = if (_hidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmpHidden.toLong())
        }

        /**
         * Binds the group and subgroup ids, then three flags as 1 or 0, into slots 1 to 5.
         */
        private fun bindUpcomingPagingFilter(
            _groupId: String,
            _subgroupId: String,
            _past: Boolean,
            _cancelled: Boolean,
            _hidden: Boolean,
            _stmt: SQLiteStatement,
        ) {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, _groupId)
            _argIndex = 2
            _stmt.bindText(_argIndex, _subgroupId)
            _argIndex = 3
            val _tmpPast: Int = if (_past) 1 else 0
            _stmt.bindLong(_argIndex, _tmpPast.toLong())
            _argIndex = 4
            val _tmpCancelled: Int = if (_cancelled) 1 else 0
            _stmt.bindLong(_argIndex, _tmpCancelled.toLong())
            _argIndex = 5
            val _tmpHidden: Int = if (_hidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmpHidden.toLong())
        }

        /**
         * Has no placeholders. Reads id and updatedAt by name from every row.
         */
        private fun getUpcomingSponds(sql: String, _connection: SQLiteConnection):
                List<DbUpcomingBellenor> {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _result: MutableList<DbUpcomingBellenor> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbUpcomingBellenor
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    _item = DbUpcomingBellenor(_tmpId,_tmpUpdatedAt)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Connection blocks that run the queries above and in the rest of the class with their SQL.
        @JvmStatic
        fun upsertUpcomingSpondsBlock(
            dao: BellenorDao_Impl,
            items: List<DbUpcomingBellenor>,
            _connection: SQLiteConnection,
        ) = upsertUpcomingSponds(dao, items, _connection)

        /**
         * Lists child host selections by parent id.
         */
        @JvmStatic
        fun observeBellenorChildHostSelectionsBlock(_parentBellenorId: String, _connection: SQLiteConnection) =
                observeBellenorChildHostSelections("SELECT * FROM DbBellenorChildHostSelection WHERE parentBellenorId = ?",
                        _parentBellenorId, _connection)

        // Three placeholders are filled from two values: the comment id matches both id and parentId.
        // This removes the comment and its direct replies within the bellenor, but not replies to those
        // replies.
        @JvmStatic
        fun deleteBellenorCommentBlock(
            _bellenorId: String,
            _commentId: String,
            _connection: SQLiteConnection,
        ) = deleteBellenorComment("DELETE FROM DbBellenorComment WHERE bellenorId = ? AND (id = ? OR parentId = ?)",
                _bellenorId, _commentId, _connection)

        /**
         * Reads column 0 of the EXISTS row. A non-zero value means true.
         */
        private fun hasAnyUpcomingBellenorWithFullData(sql: String, _connection: SQLiteConnection):
                Boolean {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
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
         * Binds a single id. runExpireBellenor and the hide statement share this shape.
         */
        private fun hideCancelledBellenor(
            sql: String,
            _bellenorId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _bellenorId)
                // A single step runs the UPDATE. getTotalChangedRows then reports the rows changed by this
                // last statement on the connection, so the result is 0 when no bellenor matches.
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Deletes one respondent, matched on the bellenorId and recipientId pair.
         */
        @JvmStatic
        fun deleteBellenorRespondentBlock(
            _bellenorId: String,
            _recipientId: String,
            _connection: SQLiteConnection,
        ) = deleteBellenorRespondent("DELETE FROM DbBellenorRespondent WHERE bellenorId = ? AND recipientId = ?",
                _bellenorId, _recipientId, _connection)

        /**
         * Excludes deleted rows. There is no ORDER BY.
         */
        @JvmStatic
        fun getSeriesBellenorIdsBlock(_seriesId: String, _connection: SQLiteConnection) =
                readSeriesBellenorIds("SELECT id FROM DbBellenor WHERE seriesId = ? AND NOT deleted", _seriesId,
                        _connection)

        /**
         * Lists child recipient selections by parent id.
         */
        @JvmStatic
        fun observeBellenorChildRecipientSelectionsBlock(_parentBellenorId: String, _connection: SQLiteConnection) =
                observeBellenorChildRecipientSelections("SELECT * FROM DbBellenorChildRecipientSelection WHERE parentBellenorId = ?",
                        _parentBellenorId, _connection)

        // Single and list variants share one adapter, so both follow the same conflict handling for
        // DbDirtyBellenorEntry.
        private fun insertDirtyBellenorId(
            dao: BellenorDao_Impl,
            item: DbDirtyBellenorEntry,
            _connection: SQLiteConnection,
        ): Unit = dao.__insertAdapterOfDbDirtyBellenorEntry.insert(_connection, item)

        /**
         * Inserts the list through the same plain adapter as the single variant.
         */
        private fun insertDirtyBellenorIds(
            dao: BellenorDao_Impl,
            items: List<DbDirtyBellenorEntry>,
            _connection: SQLiteConnection,
        ): Unit = dao.__insertAdapterOfDbDirtyBellenorEntry.insert(_connection, items)

        /**
         * Uses the plain insert adapter, not the list entry upsert adapter.
         */
        private fun insertListEntry(
            dao: BellenorDao_Impl,
            item: DbBellenorListEntry,
            _connection: SQLiteConnection,
        ): Unit = dao.__insertAdapterOfDbBellenorListEntry.insert(_connection, item)

        /**
         * Inserts one seen marker.
         */
        private fun insertSeenBellenor(
            dao: BellenorDao_Impl,
            item: DbSeenBellenor,
            _connection: SQLiteConnection,
        ): Unit = dao.__insertAdapterOfDbSeenBellenor.insert(_connection, item)

        /**
         * Inserts several seen markers.
         */
        private fun insertSeenSponds(
            dao: BellenorDao_Impl,
            items: List<DbSeenBellenor>,
            _connection: SQLiteConnection,
        ): Unit = dao.__insertAdapterOfDbSeenBellenor.insert(_connection, items)

        /**
         * Binds the bellenor id, then the profile id, and returns true for a non-zero EXISTS.
         */
        private fun isSeenBy(
            sql: String,
            _bellenorId: String,
            _profileId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _bellenorId)
                _argIndex = 2
                _stmt.bindText(_argIndex, _profileId)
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
         * Shared by the collection overload of isSeenBy. The SQL must be built for exactly this
         * collection.
         */
        private fun isSeenByAny(
            sql: String,
            _bellenorId: String,
            _profileIds: Collection<String>,
            _connection: SQLiteConnection,
        ): Boolean {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _bellenorId)
                // The bellenor id takes placeholder 1, and each profile id takes the next index. For three
                // ids the indexes are 2, 3 and 4, so the SQL must carry exactly _profileIds.size
                // placeholders after the first. An empty collection binds nothing.
                _argIndex = 2
                for (_item: String in _profileIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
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
         * A single-argument EXISTS on DbSeenBellenor.
         */
        private fun isBellenorSeen(
            sql: String,
            _bellenorId: String,
            _connection: SQLiteConnection,
        ): Boolean {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _bellenorId)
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
         * Sets text, mentions and edited = 1 for one comment id.
         */
        @JvmStatic
        fun updateBellenorCommentTextBlock(
            _text: String,
            dao: BellenorDao_Impl,
            _mentions: List<Mention>?,
            _commentId: String,
            _connection: SQLiteConnection,
        ) = updateBellenorCommentText("UPDATE DbBellenorComment SET text = ?, mentions = ?, edited = 1 WHERE id = ?",
                _text, dao, _mentions, _commentId, _connection)

        /**
         * Removes all hosts of the bellenor.
         */
        @JvmStatic
        fun deleteBellenorHostsBlock(_bellenorId: String, _connection: SQLiteConnection) =
                deleteBellenorHosts("DELETE FROM DbBellenorHost WHERE bellenorId = ?", _bellenorId, _connection)

        /**
         * Removes DbBellenor rows of the group and returns the count.
         */
        @JvmStatic
        fun deleteSpondsInGroupBlock(_groupId: String, _connection: SQLiteConnection) =
                deleteSpondsInGroup("DELETE FROM DbBellenor WHERE groupId = ?", _groupId, _connection)

        // DISTINCT is needed because a bellenor with several behalf-of recipients joins once per
        // recipient. COALESCE falls back to the start time when there is no end time, and only sponds
        // in DbUpcomingBellenor are considered.
        @JvmStatic
        fun getAnyAcceptedBellenorIdsBlock(_afterTimestamp: Long, _connection: SQLiteConnection) =
                getAnyAcceptedBellenorIds("\n        SELECT DISTINCT s.id\n        FROM DbBellenor AS s\n        JOIN DbUpcomingBellenor AS u ON s.id = u.id\n        JOIN DbBellenorBehalfOf AS b ON b.bellenorId = s.id\n        JOIN DbBellenorRespondent AS r ON r.bellenorId = b.bellenorId AND r.recipientId = b.recipientId\n        WHERE NOT deleted AND NOT cancelled\n          AND COALESCE(endTimestamp, startTimestamp) > ?\n          AND r.responseType IN ('ACCEPTED_CONFIRMED', 'ACCEPTED_UNCONFIRMED', 'ACCEPTED_WAITING')\n        ",
                        _afterTimestamp, _connection)

        /**
         * Deletes the row at that exact ordinal, whatever its invite state.
         */
        @JvmStatic
        fun deleteSeriesBellenorAtOrdinalBlock(
            _seriesId: String,
            _ordinal: Int,
            _connection: SQLiteConnection,
        ) = deleteSeriesBellenorAtOrdinal("DELETE FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal = ?",
                _seriesId, _ordinal, _connection)

        /**
         * Clears every seen-by row of the bellenor.
         */
        @JvmStatic
        fun deleteSeenByBlock(_bellenorId: String, _connection: SQLiteConnection) =
                deleteSeenByBellenor("DELETE FROM DbBellenorSeenBy WHERE bellenorId = ?", _bellenorId, _connection)

        // Unlike getSeriesBellenorIdsBlock, this query does not exclude deleted rows.
        @JvmStatic
        fun getSeriesBellenorIdAtOrdinalBlock(
            _seriesId: String,
            _ordinal: Int,
            _connection: SQLiteConnection,
        ) = readSeriesBellenorIdAtOrdinal("SELECT id FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal = ?",
                _seriesId, _ordinal, _connection)

        /**
         * Orders all comments of the bellenor by epochMillis ascending.
         */
        @JvmStatic
        fun getBellenorCommentsBlock(
            _bellenorId: String,
            dao: BellenorDao_Impl,
            _connection: SQLiteConnection,
        ) = readBellenorComments("SELECT * FROM DbBellenorComment WHERE bellenorId = ? ORDER BY epochMillis ASC",
                dao, _connection, _bellenorId)

        /**
         * Orders hosts by orderIndex ascending.
         */
        @JvmStatic
        fun getBellenorHostsBlock(
            _bellenorId: String,
            dao: BellenorDao_Impl,
            _connection: SQLiteConnection,
        ) = getBellenorHosts("SELECT * FROM DbBellenorHost WHERE bellenorId = ? ORDER BY orderIndex ASC", _bellenorId,
                dao, _connection)

        /**
         * Upserts one upcoming marker.
         */
        @JvmStatic
        fun upsertUpcomingBellenorBlock(
            dao: BellenorDao_Impl,
            item: DbUpcomingBellenor,
            _connection: SQLiteConnection,
        ) = upsertUpcomingBellenor(dao, item, _connection)

        /**
         * The answer type goes in slot 1, bellenorId in slot 2 and profileId in slot 3.
         */
        @JvmStatic
        fun updateHostAnswerTypeBlock(
            _bellenorId: String,
            dao: BellenorDao_Impl,
            _answerType: BellenorHostAnswerType,
            _profileId: String,
            _connection: SQLiteConnection,
        ) = updateHostAnswerType("UPDATE DbBellenorHost SET answerType = ? WHERE bellenorId = ? AND profileId = ?",
                dao, _answerType, _bellenorId, _profileId, _connection)

        /**
         * Reads the location by bellenorId.
         */
        @JvmStatic
        fun getBellenorLocationBlock(_bellenorId: String, _connection: SQLiteConnection) =
                getBellenorLocation("SELECT * FROM DbBellenorLocation WHERE bellenorId = ?", _bellenorId, _connection)

        /**
         * Inserts one dirty entry.
         */
        @JvmStatic
        fun insertDirtyBellenorIdBlock(
            dao: BellenorDao_Impl,
            item: DbDirtyBellenorEntry,
            _connection: SQLiteConnection,
        ) = insertDirtyBellenorId(dao, item, _connection)

        // Counts only sponds that need an answer and also have a DbUpcomingBellenor row. The inner join
        // drops overview rows without one.
        @JvmStatic
        fun observeUnansweredSpondsCountBlock(_connection: SQLiteConnection) =
                observeUnansweredSpondsCount("\n        SELECT COUNT(*) FROM DbBellenorOverview AS s\n        JOIN DbUpcomingBellenor AS u ON s.id = u.id\n        WHERE s.answerRequired\n    ",
                        _connection)

        /**
         * Reads the groupId column of one bellenor.
         */
        @JvmStatic
        fun getBellenorGroupIdBlock(_bellenorId: String, _connection: SQLiteConnection) =
                getBellenorGroupId("SELECT groupId FROM DbBellenor WHERE id = ?", _bellenorId, _connection)

        /**
         * Reads the comments a query selects; args fill its placeholders in order.
         */
        private fun readBellenorComments(
            sql: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection,
            vararg args: String,
        ): List<DbBellenorComment> {
            // The statement is closed in finally after every row has been mapped.
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                // The varargs fill the slots in order. The thread query passes bellenorId,
                // commentId and commentId, which land in slots 1, 2 and 3.
                args.forEachIndexed { _index, _arg -> _stmt.bindText(_index + 1, _arg) }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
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
                val _result: MutableList<DbBellenorComment> = mutableListOf()
                while (_stmt.step()) {
                    // Nullable columns are checked with isNull before reading. Reactions and
                    // mentions pass through their converters even when null.
                    _result.add(DbBellenorComment(
                        _stmt.getText(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfBellenorId),
                        if (_stmt.isNull(_columnIndexOfParentId)) null else _stmt.getText(_columnIndexOfParentId),
                        _stmt.getText(_columnIndexOfFromProfileId),
                        _stmt.getLong(_columnIndexOfEpochMillis),
                        if (_stmt.isNull(_columnIndexOfText)) null else _stmt.getText(_columnIndexOfText),
                        if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl),
                        _stmt.getLong(_columnIndexOfImageWidth).toInt(),
                        _stmt.getLong(_columnIndexOfImageHeight).toInt(),
                        _stmt.getLong(_columnIndexOfEdited).toInt() != 0,
                        dao.__reactionConverters.stringToReactions(if (_stmt.isNull(_columnIndexOfReactions)) null else _stmt.getText(_columnIndexOfReactions)),
                        dao.__mentionConverters.stringToMentions(if (_stmt.isNull(_columnIndexOfMentions)) null else _stmt.getText(_columnIndexOfMentions)),
                    ))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps host rows in query order. answerType must be a known host answer name.
         */
        private fun getBellenorHosts(
            sql: String,
            bellenorId: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<DbBellenorHost> {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, bellenorId)
                val _columnIndexOfBellenorId: Int = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfAnswerType: Int = getColumnIndexOrThrow(_stmt, "answerType")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
                val _result: MutableList<DbBellenorHost> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(DbBellenorHost(
                        _stmt.getText(_columnIndexOfBellenorId),
                        _stmt.getText(_columnIndexOfProfileId),
                        dao.__BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerType)),
                        _stmt.getLong(_columnIndexOfOrderIndex).toInt(),
                    ))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Returns null straight away when no row matches. Otherwise each field looks up its column
         * by name when it is read.
         */
        private fun getBellenorLocation(sql: String, bellenorId: String, connection: SQLiteConnection): DbBellenorLocation? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, bellenorId)
                if (!_stmt.step()) return null
                // A NULL column becomes null. The !! on bellenorId and id below throws
                // NullPointerException if either is NULL.
                fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
                // Coordinates are read as Double. NULL gives null.
                fun real(name: String): Double? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getDouble(it) }
                return DbBellenorLocation(
                    text("bellenorId")!!, text("id")!!, text("feature"), text("address"), text("postalCode"), text("country"),
                    text("administrativeAreaLevel1"), text("administrativeAreaLevel2"), text("locality"),
                    real("longitude"), real("latitude"),
                )
            } finally {
                _stmt.close()
            }
        }

        private fun getBellenorGroupId(sql: String, bellenorId: String, connection: SQLiteConnection): String? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                _stmt.bindText(1, bellenorId)
                // Returns the text only when a row exists and column 0 is not NULL.
                return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
            } finally {
                _stmt.close()
            }
        }

        /**
         * Runs sql with a single text argument and maps every row to a DbBellenorOverview. No matching
         * rows gives an empty list, not null.
         */
        private fun observeArChildEvents(
            sql: String,
            value: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection
        ): List<DbBellenorOverview> {
            // The statement is closed in finally, even when an enum parse throws partway through
            // the rows.
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBellenorType = getColumnIndexOrThrow(_stmt, "bellenorType")
                val _columnIndexOfHeading = getColumnIndexOrThrow(_stmt, "heading")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfMeetPriorMinutes = getColumnIndexOrThrow(_stmt, "meetPriorMinutes")
                val _columnIndexOfStartTimestamp = getColumnIndexOrThrow(_stmt, "startTimestamp")
                val _columnIndexOfEndTimestamp = getColumnIndexOrThrow(_stmt, "endTimestamp")
                val _columnIndexOfAnswerRequired = getColumnIndexOrThrow(_stmt, "answerRequired")
                val _columnIndexOfDeclined = getColumnIndexOrThrow(_stmt, "declined")
                val _columnIndexOfCancelled = getColumnIndexOrThrow(_stmt, "cancelled")
                val _columnIndexOfExpired = getColumnIndexOrThrow(_stmt, "expired")
                val _columnIndexOfDeleted = getColumnIndexOrThrow(_stmt, "deleted")
                val _columnIndexOfClientOutOfDate = getColumnIndexOrThrow(_stmt, "clientOutOfDate")
                val _columnIndexOfResponseType = getColumnIndexOrThrow(_stmt, "responseType")
                val _columnIndexOfTasksResponseType = getColumnIndexOrThrow(_stmt, "tasksResponseType")
                val _columnIndexOfAnswerAsHost = getColumnIndexOrThrow(_stmt, "answerAsHost")
                val _columnIndexOfInviteTime = getColumnIndexOrThrow(_stmt, "inviteTime")
                val _columnIndexOfDeadline = getColumnIndexOrThrow(_stmt, "deadline")
                val _columnIndexOfMaxJoin = getColumnIndexOrThrow(_stmt, "maxJoin")
                val _columnIndexOfMatchInfo = getColumnIndexOrThrow(_stmt, "matchInfo")
                val _columnIndexOfGroupId = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfSubgroupIds = getColumnIndexOrThrow(_stmt, "subgroupIds")
                val _columnIndexOfEmbeddedGroup = getColumnIndexOrThrow(_stmt, "embeddedGroup")
                val _columnIndexOfAvailabilityRequestId = getColumnIndexOrThrow(_stmt, "availabilityRequestId")
                val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "seriesId")
                val _columnIndexOfSeriesOrdinal = getColumnIndexOrThrow(_stmt, "seriesOrdinal")
                val _columnIndexOfPaymentTotal = getColumnIndexOrThrow(_stmt, "paymentTotal")
                val _columnIndexOfPaymentCurrency = getColumnIndexOrThrow(_stmt, "paymentCurrency")
                val _columnIndexOfMuted = getColumnIndexOrThrow(_stmt, "muted")
                val _columnIndexOfRegistered = getColumnIndexOrThrow(_stmt, "registered")
                val _columnIndexOfAcceptedCount = getColumnIndexOrThrow(_stmt, "acceptedCount")
                val _columnIndexOfUnconfirmedCount = getColumnIndexOrThrow(_stmt, "unconfirmedCount")
                val _columnIndexOfWaitingCount = getColumnIndexOrThrow(_stmt, "waitingCount")
                val _columnIndexOfDeclinedCount = getColumnIndexOrThrow(_stmt, "declinedCount")
                val _columnIndexOfUnansweredCount = getColumnIndexOrThrow(_stmt, "unansweredCount")
                val _columnIndexOfHiddenAcceptedCount = getColumnIndexOrThrow(_stmt, "hiddenAcceptedCount")
                val _columnIndexOfHiddenUnconfirmedCount = getColumnIndexOrThrow(_stmt, "hiddenUnconfirmedCount")
                val _columnIndexOfHiddenWaitingCount = getColumnIndexOrThrow(_stmt, "hiddenWaitingCount")
                val _columnIndexOfHiddenDeclinedCount = getColumnIndexOrThrow(_stmt, "hiddenDeclinedCount")
                val _columnIndexOfHiddenUnansweredCount = getColumnIndexOrThrow(_stmt, "hiddenUnansweredCount")
                val _columnIndexOfUpdatedTimestamp = getColumnIndexOrThrow(_stmt, "updatedTimestamp")
                val _columnIndexOfCreatedTimestamp = getColumnIndexOrThrow(_stmt, "createdTimestamp")
                val _result = mutableListOf<DbBellenorOverview>()
                while (_stmt.step()) {
                    val _item: DbBellenorOverview
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpBellenorType: BellenorType
                    // The stored text must be a name the DAO's enum parser accepts for BellenorType.
                    _tmpBellenorType = dao.__BellenorType_stringToEnum(_stmt.getText(_columnIndexOfBellenorType)) ?: error("Expected NON-NULL 'BellenorType', but it was NULL.")
                    val _tmpHeading: String
                    _tmpHeading = _stmt.getText(_columnIndexOfHeading)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpMeetPriorMinutes: Long
                    _tmpMeetPriorMinutes = _stmt.getLong(_columnIndexOfMeetPriorMinutes)
                    val _tmpStartTimestamp: Long
                    _tmpStartTimestamp = _stmt.getLong(_columnIndexOfStartTimestamp)
                    val _tmpEndTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfEndTimestamp)) {
                        _tmpEndTimestamp = null
                    } else {
                        _tmpEndTimestamp = _stmt.getLong(_columnIndexOfEndTimestamp)
                    }
                    val _tmpAnswerRequired: Boolean
                    _tmpAnswerRequired = _stmt.getLong(_columnIndexOfAnswerRequired).toInt() != 0
                    val _tmpDeclined: Boolean
                    _tmpDeclined = _stmt.getLong(_columnIndexOfDeclined).toInt() != 0
                    val _tmpCancelled: Boolean
                    _tmpCancelled = _stmt.getLong(_columnIndexOfCancelled).toInt() != 0
                    val _tmpExpired: Boolean
                    _tmpExpired = _stmt.getLong(_columnIndexOfExpired).toInt() != 0
                    val _tmpDeleted: Boolean
                    _tmpDeleted = _stmt.getLong(_columnIndexOfDeleted).toInt() != 0
                    val _tmpClientOutOfDate: Boolean
                    _tmpClientOutOfDate = _stmt.getLong(_columnIndexOfClientOutOfDate).toInt() != 0
                    val _tmpResponseType: BellenorResponseType
                    _tmpResponseType = dao.__BellenorResponseType_stringToEnum(_stmt.getText(_columnIndexOfResponseType))
                    val _tmpTasksResponseType: BellenorTaskResponseType
                    _tmpTasksResponseType =
                            dao.__BellenorTaskResponseType_stringToEnum(_stmt.getText(_columnIndexOfTasksResponseType))
                    val _tmpAnswerAsHost: BellenorHostAnswerType?
                    if (_stmt.isNull(_columnIndexOfAnswerAsHost)) {
                        _tmpAnswerAsHost = null
                    } else {
                        _tmpAnswerAsHost = dao.__BellenorHostAnswerType_stringToEnum(_stmt.getText(_columnIndexOfAnswerAsHost))
                    }
                    val _tmpInviteTime: Long?
                    if (_stmt.isNull(_columnIndexOfInviteTime)) {
                        _tmpInviteTime = null
                    } else {
                        _tmpInviteTime = _stmt.getLong(_columnIndexOfInviteTime)
                    }
                    val _tmpDeadline: Long?
                    if (_stmt.isNull(_columnIndexOfDeadline)) {
                        _tmpDeadline = null
                    } else {
                        _tmpDeadline = _stmt.getLong(_columnIndexOfDeadline)
                    }
                    val _tmpMaxJoin: Int?
                    if (_stmt.isNull(_columnIndexOfMaxJoin)) {
                        _tmpMaxJoin = null
                    } else {
                        _tmpMaxJoin = _stmt.getLong(_columnIndexOfMaxJoin).toInt()
                    }
                    // The column may be NULL (an event without match info); stringToMatchInfo keeps it null.
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfMatchInfo)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfMatchInfo)
                    }
                    val _tmpMatchInfo: MatchInfo?
                    _tmpMatchInfo = dao.__bellenorConverters.stringToMatchInfo(_tmp)
                    val _tmpGroupId: String?
                    if (_stmt.isNull(_columnIndexOfGroupId)) {
                        _tmpGroupId = null
                    } else {
                        _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    }
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSubgroupIds)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSubgroupIds)
                    }
                    val _tmpSubgroupIds: List<String>?
                    // A NULL column is passed to the converter as is, and stays null.
                    _tmpSubgroupIds = dao.__commonConverters.fromStringToListString(_tmp_1)
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfEmbeddedGroup)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfEmbeddedGroup)
                    }
                    val _tmpEmbeddedGroup: EmbeddedGroup?
                    // As with match info, a NULL column stays null.
                    _tmpEmbeddedGroup = dao.__bellenorConverters.stringToEmbeddedGroup(_tmp_2)
                    val _tmpAvailabilityRequestId: String?
                    if (_stmt.isNull(_columnIndexOfAvailabilityRequestId)) {
                        _tmpAvailabilityRequestId = null
                    } else {
                        _tmpAvailabilityRequestId = _stmt.getText(_columnIndexOfAvailabilityRequestId)
                    }
                    val _tmpSeriesId: String?
                    if (_stmt.isNull(_columnIndexOfSeriesId)) {
                        _tmpSeriesId = null
                    } else {
                        _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
                    }
                    val _tmpSeriesOrdinal: Int?
                    if (_stmt.isNull(_columnIndexOfSeriesOrdinal)) {
                        _tmpSeriesOrdinal = null
                    } else {
                        _tmpSeriesOrdinal = _stmt.getLong(_columnIndexOfSeriesOrdinal).toInt()
                    }
                    val _tmpPaymentTotal: Long?
                    if (_stmt.isNull(_columnIndexOfPaymentTotal)) {
                        _tmpPaymentTotal = null
                    } else {
                        _tmpPaymentTotal = _stmt.getLong(_columnIndexOfPaymentTotal)
                    }
                    val _tmpPaymentCurrency: String?
                    if (_stmt.isNull(_columnIndexOfPaymentCurrency)) {
                        _tmpPaymentCurrency = null
                    } else {
                        _tmpPaymentCurrency = _stmt.getText(_columnIndexOfPaymentCurrency)
                    }
                    val _tmpMuted: Boolean
                    _tmpMuted = _stmt.getLong(_columnIndexOfMuted).toInt() != 0
                    val _tmpRegistered: Boolean
                    _tmpRegistered = _stmt.getLong(_columnIndexOfRegistered).toInt() != 0
                    val _tmpAcceptedCount: Int
                    _tmpAcceptedCount = _stmt.getLong(_columnIndexOfAcceptedCount).toInt()
                    val _tmpUnconfirmedCount: Int
                    _tmpUnconfirmedCount = _stmt.getLong(_columnIndexOfUnconfirmedCount).toInt()
                    val _tmpWaitingCount: Int
                    _tmpWaitingCount = _stmt.getLong(_columnIndexOfWaitingCount).toInt()
                    val _tmpDeclinedCount: Int
                    _tmpDeclinedCount = _stmt.getLong(_columnIndexOfDeclinedCount).toInt()
                    val _tmpUnansweredCount: Int
                    _tmpUnansweredCount = _stmt.getLong(_columnIndexOfUnansweredCount).toInt()
                    val _tmpHiddenAcceptedCount: Int
                    _tmpHiddenAcceptedCount = _stmt.getLong(_columnIndexOfHiddenAcceptedCount).toInt()
                    val _tmpHiddenUnconfirmedCount: Int
                    _tmpHiddenUnconfirmedCount = _stmt.getLong(_columnIndexOfHiddenUnconfirmedCount).toInt()
                    val _tmpHiddenWaitingCount: Int
                    _tmpHiddenWaitingCount = _stmt.getLong(_columnIndexOfHiddenWaitingCount).toInt()
                    val _tmpHiddenDeclinedCount: Int
                    _tmpHiddenDeclinedCount = _stmt.getLong(_columnIndexOfHiddenDeclinedCount).toInt()
                    val _tmpHiddenUnansweredCount: Int
                    _tmpHiddenUnansweredCount = _stmt.getLong(_columnIndexOfHiddenUnansweredCount).toInt()
                    val _tmpUpdatedTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedTimestamp)) {
                        _tmpUpdatedTimestamp = null
                    } else {
                        _tmpUpdatedTimestamp = _stmt.getLong(_columnIndexOfUpdatedTimestamp)
                    }
                    val _tmpCreatedTimestamp: Long
                    _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
                    // Arguments are positional, so their order must match DbBellenorOverview's constructor
                    // exactly. Two adjacent Int or Long fields swapped here would still compile.
                    _item =
                            DbBellenorOverview(_tmpId,_tmpBellenorType,_tmpHeading,_tmpDescription,_tmpImageUrl,_tmpMeetPriorMinutes,_tmpStartTimestamp,_tmpEndTimestamp,_tmpAnswerRequired,_tmpDeclined,_tmpCancelled,_tmpExpired,_tmpDeleted,_tmpClientOutOfDate,_tmpResponseType,_tmpTasksResponseType,_tmpAnswerAsHost,_tmpInviteTime,_tmpDeadline,_tmpMaxJoin,_tmpMatchInfo,_tmpGroupId,_tmpSubgroupIds,_tmpEmbeddedGroup,_tmpAvailabilityRequestId,_tmpSeriesId,_tmpSeriesOrdinal,_tmpPaymentTotal,_tmpPaymentCurrency,_tmpMuted,_tmpRegistered,_tmpAcceptedCount,_tmpUnconfirmedCount,_tmpWaitingCount,_tmpDeclinedCount,_tmpUnansweredCount,_tmpHiddenAcceptedCount,_tmpHiddenUnconfirmedCount,_tmpHiddenWaitingCount,_tmpHiddenDeclinedCount,_tmpHiddenUnansweredCount,_tmpUpdatedTimestamp,_tmpCreatedTimestamp)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps the first matching row to payment details, or returns null. All eight fields are
         * read as non-null.
         */
        private fun observePaymentDetails(
            sql: String,
            value: String,
            connection: SQLiteConnection
        ): DbBellenorPaymentDetails? {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _columnIndexOfBellenorId = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "accountId")
                val _columnIndexOfAccountName = getColumnIndexOrThrow(_stmt, "accountName")
                val _columnIndexOfProvider = getColumnIndexOrThrow(_stmt, "provider")
                val _columnIndexOfCurrency = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
                val _columnIndexOfTotal = getColumnIndexOrThrow(_stmt, "total")
                val _columnIndexOfPayerPaysFee = getColumnIndexOrThrow(_stmt, "payerPaysFee")
                val _result: DbBellenorPaymentDetails?
                if (_stmt.step()) {
                    val _tmpBellenorId: String
                    _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    val _tmpAccountId: String
                    _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                    val _tmpAccountName: String
                    _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
                    val _tmpProvider: String
                    _tmpProvider = _stmt.getText(_columnIndexOfProvider)
                    val _tmpCurrency: String
                    _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                    val _tmpAmount: Long
                    _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
                    val _tmpTotal: Long
                    _tmpTotal = _stmt.getLong(_columnIndexOfTotal)
                    val _tmpPayerPaysFee: Boolean
                    // payerPaysFee is stored as an integer, and a non-zero value means true.
                    _tmpPayerPaysFee = _stmt.getLong(_columnIndexOfPayerPaysFee).toInt() != 0
                    _result =
                            DbBellenorPaymentDetails(_tmpBellenorId,_tmpAccountId,_tmpAccountName,_tmpProvider,_tmpCurrency,_tmpAmount,_tmpTotal,_tmpPayerPaysFee)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps every (bellenorId, recipientId) row for the bound value. No match gives an empty list.
         */
        private fun observeSeenBy(
            sql: String,
            value: String,
            connection: SQLiteConnection
        ): List<DbBellenorSeenBy> {
            // Reads the two key columns by name.
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _columnIndexOfBellenorId = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfRecipientId = getColumnIndexOrThrow(_stmt, "recipientId")
                val _result = mutableListOf<DbBellenorSeenBy>()
                while (_stmt.step()) {
                    val _item: DbBellenorSeenBy
                    val _tmpBellenorId: String
                    _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    val _tmpRecipientId: String
                    _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
                    _item = DbBellenorSeenBy(_tmpBellenorId,_tmpRecipientId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps each row to a (parentBellenorId, childBellenorId, hostProfileId) selection. No match gives an
         * empty list.
         */
        private fun observeBellenorChildHostSelections(
            sql: String,
            value: String,
            connection: SQLiteConnection
        ): List<DbBellenorChildHostSelection> {
            // Reads the three columns by name. All of them are required.
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _columnIndexOfParentBellenorId = getColumnIndexOrThrow(_stmt, "parentBellenorId")
                val _columnIndexOfChildBellenorId = getColumnIndexOrThrow(_stmt, "childBellenorId")
                val _columnIndexOfHostProfileId = getColumnIndexOrThrow(_stmt, "hostProfileId")
                val _result = mutableListOf<DbBellenorChildHostSelection>()
                while (_stmt.step()) {
                    val _item: DbBellenorChildHostSelection
                    val _tmpParentBellenorId: String
                    _tmpParentBellenorId = _stmt.getText(_columnIndexOfParentBellenorId)
                    val _tmpChildBellenorId: String
                    _tmpChildBellenorId = _stmt.getText(_columnIndexOfChildBellenorId)
                    val _tmpHostProfileId: String
                    _tmpHostProfileId = _stmt.getText(_columnIndexOfHostProfileId)
                    _item = DbBellenorChildHostSelection(_tmpParentBellenorId,_tmpChildBellenorId,_tmpHostProfileId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps each row to a (parentBellenorId, childBellenorId, memberOrProfileId) selection. No
         * match gives an empty list.
         */
        private fun observeBellenorChildRecipientSelections(
            sql: String,
            value: String,
            connection: SQLiteConnection
        ): List<DbBellenorChildRecipientSelection> {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _columnIndexOfParentBellenorId = getColumnIndexOrThrow(_stmt, "parentBellenorId")
                val _columnIndexOfChildBellenorId = getColumnIndexOrThrow(_stmt, "childBellenorId")
                val _columnIndexOfMemberOrProfileId = getColumnIndexOrThrow(_stmt, "memberOrProfileId")
                val _result = mutableListOf<DbBellenorChildRecipientSelection>()
                while (_stmt.step()) {
                    val _item: DbBellenorChildRecipientSelection
                    val _tmpParentBellenorId: String
                    _tmpParentBellenorId = _stmt.getText(_columnIndexOfParentBellenorId)
                    val _tmpChildBellenorId: String
                    _tmpChildBellenorId = _stmt.getText(_columnIndexOfChildBellenorId)
                    val _tmpMemberOrProfileId: String
                    _tmpMemberOrProfileId = _stmt.getText(_columnIndexOfMemberOrProfileId)
                    _item = DbBellenorChildRecipientSelection(_tmpParentBellenorId,_tmpChildBellenorId,_tmpMemberOrProfileId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps each spotlight row and requires the winners list to convert to a non-null value.
         */
        private fun observeSpotlightPlayers(
            sql: String,
            value: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection
        ): List<DbSpotlightPlayers> {
            val _stmt = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _columnIndexOfBellenorId = getColumnIndexOrThrow(_stmt, "bellenorId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPostId = getColumnIndexOrThrow(_stmt, "postId")
                val _columnIndexOfWinners = getColumnIndexOrThrow(_stmt, "winners")
                val _result = mutableListOf<DbSpotlightPlayers>()
                while (_stmt.step()) {
                    val _item: DbSpotlightPlayers
                    val _tmpBellenorId: String
                    _tmpBellenorId = _stmt.getText(_columnIndexOfBellenorId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPostId: String?
                    if (_stmt.isNull(_columnIndexOfPostId)) {
                        _tmpPostId = null
                    } else {
                        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    }
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfWinners)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfWinners)
                    }
                    val _tmpWinners: List<SpotlightPlayers.Winner>
                    val _tmp_1: List<SpotlightPlayers.Winner>? = dao.__bellenorConverters.stringToSpotlightPlayersWinners(_tmp)
                    if (_tmp_1 == null) {
                        // A NULL or unconvertible winners value stops the whole query with an
                        // IllegalStateException.
                        error("Expected NON-NULL 'kotlin.collections.List<com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers.Winner>', but it was NULL.")
                    } else {
                        _tmpWinners = _tmp_1
                    }
                    _item = DbSpotlightPlayers(_tmpBellenorId,_tmpTitle,_tmpPostId,_tmpWinners)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Reads the single COUNT row. No row gives 0.
         */
        private fun observeUnansweredSpondsCount(sql: String, connection: SQLiteConnection): Int {
            val _stmt = connection.prepare(sql)
            try {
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

        // Entry points that run each query with its SQL on the given connection.
        @JvmStatic
        public fun runUpsertBellenorComment(
            dao: BellenorDao_Impl,
            comment: DbBellenorComment,
            connection: SQLiteConnection
        ): Unit = upsertBellenorComment(dao, comment, connection)

        /**
         * Both bellenorId and recipientId must match, so rows for other recipients of the same bellenor are
         * kept.
         */
        @JvmStatic
        public fun runDeleteSeenBy(
            bellenorId: String,
            recipientId: String,
            connection: SQLiteConnection
        ): Int = deleteSeenByPair("DELETE FROM DbBellenorSeenBy WHERE bellenorId = ? AND recipientId = ?", bellenorId, recipientId,
                connection)

        /**
         * EXISTS on the payment table by bellenorId.
         */
        @JvmStatic
        public fun runExistsPaymentDetails(bellenorId: String, connection: SQLiteConnection): Boolean =
                existsPaymentDetails("SELECT EXISTS(SELECT 1 FROM DbBellenorPaymentDetails WHERE bellenorId = ?)", bellenorId,
                        connection)

        /**
         * Upserts a single seen-by row.
         */
        @JvmStatic
        public fun runUpsertSeenBy(
            dao: BellenorDao_Impl,
            by: DbBellenorSeenBy,
            connection: SQLiteConnection
        ): Unit = upsertSeenBy(dao, by, connection)

        /**
         * updatedTimestamp can be NULL in DbBellenor. runExpireBellenor writes NULL into it.
         */
        @JvmStatic
        public fun runGetBellenorUpdatedTimestamp(id: String, connection: SQLiteConnection): Long? =
                getBellenorUpdatedTimestamp("SELECT updatedTimestamp FROM DbBellenor WHERE id = ?", id, connection)

        /**
         * Runs SELECT * by id through the instance reader.
         */
        @JvmStatic
        public fun runGetBellenorById(
            id: String,
            dao: BellenorDao_Impl,
            connection: SQLiteConnection
        ): DbBellenor? = dao.readBellenorById("SELECT * FROM DbBellenor WHERE id = ?", id, connection)

        /**
         * This deletes from DbUpcomingBellenor only. The DbBellenor row with the same id is left in place.
         */
        @JvmStatic
        public fun runDeleteUpcomingBellenor(id: String, connection: SQLiteConnection): Int =
                deleteUpcomingBellenor("DELETE FROM DbUpcomingBellenor WHERE id = ?", id, connection)

        /**
         * Upserts a list of tasks.
         */
        @JvmStatic
        public fun runUpsertBellenorTasks(
            dao: BellenorDao_Impl,
            list: List<DbBellenorTask>,
            connection: SQLiteConnection
        ): Unit = upsertBellenorTasks(dao, list, connection)

        /**
         * Also sets answerRequired to 0, which removes the bellenor from the unanswered list and
         * count.
         */
        @JvmStatic
        public fun runExpireBellenor(id: String, connection: SQLiteConnection): Int =
                expireBellenor("UPDATE DbBellenor SET expired = 1, answerRequired = 0, updatedTimestamp = NULL WHERE id = ?",
                        id, connection)

        // Statement entry points pair each query's SQL with its binding helper.
        @JvmStatic
        public fun updateBellenorMutedStatement(
            connection: SQLiteConnection,
            bellenorId: String,
            muted: Boolean,
        ): Int {
            // muted is bound as 1 or 0 at index 1, and bellenorId at index 2.
            val sql: String = "UPDATE DbBellenor SET muted = ? WHERE id = ?"
            // Binds muted and the id through the helper.
            return updateBellenorMuted(sql, muted, bellenorId, connection)
        }

        @JvmStatic
        public fun deleteSpotlightPlayersStatement(bellenorId: String, connection: SQLiteConnection) {
            // Removes the bellenor's spotlight row or rows.
            val sql: String = "DELETE FROM DbSpotlightPlayers WHERE bellenorId = ?"
            deleteSpotlightPlayers(sql, bellenorId, connection)
        }

        @JvmStatic
        public fun deleteBellenorStatement(bellenorId: String, connection: SQLiteConnection): Int {
            // The return value is 0 when no bellenor has this id.
            val sql: String = "DELETE FROM DbBellenor WHERE id = ?"
            return deleteBellenor(sql, bellenorId, connection)
        }

        /**
         * The second parameter is named respondentId, but runUpdateAnswerAsHost binds a bellenor
         * id there for its WHERE id.
         */
        private fun updateAnswerAsHost(
            sql: String,
            _this: BellenorDao_Impl,
            answer: BellenorHostAnswerType,
            respondentId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _this.__BellenorHostAnswerType_enumToString(answer))
                _argIndex = 2
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the type name, then the time or NULL, then the id.
         */
        private fun updateAutoReminder(
            sql: String,
            _this: BellenorDao_Impl,
            autoReminder: AutoReminderType,
            autoReminderOffsetSeconds: Long?,
            bellenorId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _this.__AutoReminderType_enumToString(autoReminder))
                _argIndex = 2
                val _tmpAutoReminderOffsetSeconds: Long? = autoReminderOffsetSeconds
                if (_tmpAutoReminderOffsetSeconds == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmpAutoReminderOffsetSeconds)
                }
                _argIndex = 3
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds the answer name, the bellenor id and the profile id, in the SQL's order.
         */
        private fun updateHostAnswerType(
            sql: String,
            _this: BellenorDao_Impl,
            answer: BellenorHostAnswerType,
            bellenorId: String,
            respondentId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _this.__BellenorHostAnswerType_enumToString(answer))
                _argIndex = 2
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex = 3
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Maps the status to text, or binds NULL, and then binds the key pair.
         */
        private fun updateRespondentAttendanceStatus(
            sql: String,
            status: AttendanceStatus?,
            _this: BellenorDao_Impl,
            bellenorId: String,
            respondentId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                val _tmpStatus: String? = if (status == null) null else _this.__AttendanceStatus_enumToString(status)
                if (_tmpStatus == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmpStatus)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex = 3
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds six slots. responseSource takes the value of declineProfileId from the public
         * method.
         */
        private fun updateRespondentResponse(
            sql: String,
            _this: BellenorDao_Impl,
            responseType: BellenorResponseType,
            listOrder: Int,
            message: String?,
            responseSource: String?,
            bellenorId: String,
            respondentId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, _this.__BellenorResponseType_enumToString(responseType))
                _argIndex = 2
                _stmt.bindLong(_argIndex, listOrder.toLong())
                _argIndex = 3
                if (message == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, message)
                }
                _argIndex = 4
                if (responseSource == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, responseSource)
                }
                _argIndex = 5
                _stmt.bindText(_argIndex, bellenorId)
                _argIndex = 6
                _stmt.bindText(_argIndex, respondentId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * This binds 14 placeholders in order: two flags, the response type, ten counts, and bellenorId
         * last. The counts are written as given, and totalCount is not derived from the others here.
         */
        private fun updateResponse(
            sql: String,
            isAdministration: Boolean,
            isSubscribed: Boolean,
            _this: BellenorDao_Impl,
            responseType: BellenorResponseType,
            yesCount: Int,
            noCount: Int,
            maybeCount: Int,
            unansweredCount: Int,
            waitlistCount: Int,
            declinedCount: Int,
            hostCount: Int,
            guestCount: Int,
            childCount: Int,
            totalCount: Int,
            bellenorId: String,
            _connection: SQLiteConnection,
        ): Int {
            // Closed in finally. Slot positions are fixed by the numbered assignments below.
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                // The two leading Booleans are bound as 1 or 0 into slots 1 and 2.
                val _tmp: Int = if (isAdministration) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                val _tmp_1: Int = if (isSubscribed) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex = 3
                _stmt.bindText(_argIndex, _this.__BellenorResponseType_enumToString(responseType))
                _argIndex = 4
                _stmt.bindLong(_argIndex, yesCount.toLong())
                _argIndex = 5
                _stmt.bindLong(_argIndex, noCount.toLong())
                _argIndex = 6
                _stmt.bindLong(_argIndex, maybeCount.toLong())
                _argIndex = 7
                _stmt.bindLong(_argIndex, unansweredCount.toLong())
                _argIndex = 8
                _stmt.bindLong(_argIndex, waitlistCount.toLong())
                _argIndex = 9
                _stmt.bindLong(_argIndex, declinedCount.toLong())
                _argIndex = 10
                _stmt.bindLong(_argIndex, hostCount.toLong())
                _argIndex = 11
                _stmt.bindLong(_argIndex, guestCount.toLong())
                _argIndex = 12
                _stmt.bindLong(_argIndex, childCount.toLong())
                _argIndex = 13
                _stmt.bindLong(_argIndex, totalCount.toLong())
                _argIndex = 14
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds text, then the mentions text or NULL, then the comment id.
         */
        private fun updateBellenorCommentText(
            sql: String,
            text: String,
            _this: BellenorDao_Impl,
            mentions: List<Mention>?,
            commentId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, text)
                _argIndex = 2
                val _tmp: String? = _this.__mentionConverters.mentionsToString(mentions)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 3
                _stmt.bindText(_argIndex, commentId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds muted as 1 or 0, then the id.
         */
        private fun updateBellenorMuted(
            sql: String,
            muted: Boolean,
            bellenorId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (muted) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        /**
         * Binds registered as 1 or 0, then the id.
         */
        private fun updateBellenorRegistered(
            sql: String,
            registered: Boolean,
            bellenorId: String,
            _connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (registered) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, bellenorId)
                _stmt.step()
                return getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

        private fun upsertListEntries(
            _this: BellenorDao_Impl,
            listEntries: List<DbBellenorListEntry>,
            _connection: SQLiteConnection,
        ) {
            // Upserts every list entry through the shared adapter.
            _this.__upsertAdapterOfDbBellenorListEntry.upsert(_connection, listEntries)
        }

        private fun upsertPaymentDetails(
            _this: BellenorDao_Impl,
            paymentDetails: DbBellenorPaymentDetails,
            _connection: SQLiteConnection,
        ) {
            // Upserts one payment row.
            _this.__upsertAdapterOfDbBellenorPaymentDetails.upsert(_connection, paymentDetails)
        }

        private fun upsertSeenBy(
            _this: BellenorDao_Impl,
            seenBy: DbBellenorSeenBy,
            _connection: SQLiteConnection,
        ) {
            // Upserts one seen-by row.
            _this.__upsertAdapterOfDbBellenorSeenBy.upsert(_connection, seenBy)
        }

        private fun upsertSeenBy(
            _this: BellenorDao_Impl,
            seenBy: List<DbBellenorSeenBy>,
            _connection: SQLiteConnection,
        ) {
            // Upserts several seen-by rows.
            _this.__upsertAdapterOfDbBellenorSeenBy.upsert(_connection, seenBy)
        }

        private fun upsertBellenor(
            _this: BellenorDao_Impl,
            bellenor: DbBellenor,
            _connection: SQLiteConnection,
        ) {
            // Upserts the full DbBellenor row.
            _this.__upsertAdapterOfDbBellenor.upsert(_connection, bellenor)
        }

        private fun upsertBellenorBehalfOfs(
            _this: BellenorDao_Impl,
            behalfOfs: List<DbBellenorBehalfOf>,
            _connection: SQLiteConnection,
        ) {
            // Upserts behalf-of rows.
            _this.__upsertAdapterOfDbBellenorBehalfOf.upsert(_connection, behalfOfs)
        }

        private fun upsertBellenorChildEvents(
            _this: BellenorDao_Impl,
            childEvents: List<DbBellenorChildEvent>,
            _connection: SQLiteConnection,
        ) {
            // Upserts child events.
            _this.__upsertAdapterOfDbBellenorChildEvent.upsert(_connection, childEvents)
        }

        private fun upsertBellenorChildHostSelections(
            _this: BellenorDao_Impl,
            selections: List<DbBellenorChildHostSelection>,
            _connection: SQLiteConnection,
        ) {
            // Upserts child host selections.
            _this.__upsertAdapterOfDbBellenorChildHostSelection.upsert(_connection, selections)
        }

        private fun upsertBellenorChildRecipientSelections(
            _this: BellenorDao_Impl,
            selections: List<DbBellenorChildRecipientSelection>,
            _connection: SQLiteConnection,
        ) {
            // Upserts child recipient selections.
            _this.__upsertAdapterOfDbBellenorChildRecipientSelection.upsert(_connection, selections)
        }

        private fun upsertBellenorComment(
            _this: BellenorDao_Impl,
            bellenorComment: DbBellenorComment,
            _connection: SQLiteConnection,
        ) {
            // Upserts one comment.
            _this.__upsertAdapterOfDbBellenorComment.upsert(_connection, bellenorComment)
        }

        private fun upsertBellenorComments(
            _this: BellenorDao_Impl,
            bellenorComments: List<DbBellenorComment>,
            _connection: SQLiteConnection,
        ) {
            // Upserts a list of comments.
            _this.__upsertAdapterOfDbBellenorComment.upsert(_connection, bellenorComments)
        }

        private fun upsertBellenorHosts(
            _this: BellenorDao_Impl,
            hosts: List<DbBellenorHost>,
            _connection: SQLiteConnection,
        ) {
            // Upserts hosts.
            _this.__upsertAdapterOfDbBellenorHost.upsert(_connection, hosts)
        }

        private fun upsertBellenorLocation(
            _this: BellenorDao_Impl,
            location: DbBellenorLocation,
            _connection: SQLiteConnection,
        ) {
            // Upserts the location.
            _this.__upsertAdapterOfDbBellenorLocation.upsert(_connection, location)
        }

        private fun upsertBellenorRespondents(
            _this: BellenorDao_Impl,
            respondents: List<DbBellenorRespondent>,
            _connection: SQLiteConnection,
        ) {
            // Upserts respondents.
            _this.__upsertAdapterOfDbBellenorRespondent.upsert(_connection, respondents)
        }

        private fun upsertBellenorTask(
            _this: BellenorDao_Impl,
            task: DbBellenorTask,
            _connection: SQLiteConnection,
        ) {
            // Upserts one task.
            _this.__upsertAdapterOfDbBellenorTask.upsert(_connection, task)
        }

        private fun upsertBellenorTaskRespondents(
            _this: BellenorDao_Impl,
            taskRespondents: List<DbBellenorTaskRespondent>,
            _connection: SQLiteConnection,
        ) {
            // Upserts task respondents.
            _this.__upsertAdapterOfDbBellenorTaskRespondent.upsert(_connection, taskRespondents)
        }

        private fun upsertBellenorTasks(
            _this: BellenorDao_Impl,
            tasks: List<DbBellenorTask>,
            _connection: SQLiteConnection,
        ) {
            // Upserts a list of tasks.
            _this.__upsertAdapterOfDbBellenorTask.upsert(_connection, tasks)
        }

        private fun upsertSpotlightPlayers(
            _this: BellenorDao_Impl,
            spotlightPlayers: List<DbSpotlightPlayers>,
            _connection: SQLiteConnection,
        ) {
            // Upserts spotlight rows.
            _this.__upsertAdapterOfDbSpotlightPlayers.upsert(_connection, spotlightPlayers)
        }

        private fun upsertSyncPosition(
            _this: BellenorDao_Impl,
            dbBellenorSyncPosition: DbBellenorSyncPosition,
            _connection: SQLiteConnection,
        ) {
            // Upserts the sync position.
            _this.__upsertAdapterOfDbBellenorSyncPosition.upsert(_connection, dbBellenorSyncPosition)
        }

        private fun upsertUpcomingBellenor(
            _this: BellenorDao_Impl,
            upcomingSponds: DbUpcomingBellenor,
            _connection: SQLiteConnection,
        ) {
            // Upserts one upcoming marker.
            _this.__upsertAdapterOfDbUpcomingBellenor.upsert(_connection, upcomingSponds)
        }

        private fun upsertUpcomingSponds(
            _this: BellenorDao_Impl,
            upcomingSponds: List<DbUpcomingBellenor>,
            _connection: SQLiteConnection,
        ) {
            // Upserts a list of upcoming markers.
            _this.__upsertAdapterOfDbUpcomingBellenor.upsert(_connection, upcomingSponds)
        }

        /**
         * Deletes series rows from startOrdinal upward that have an inviteTime.
         */
        @JvmStatic
        public fun deleteSeriesSpondsStatement(
            seriesId: String,
            startOrdinal: Int,
            connection: SQLiteConnection,
        ): Int {
            // Uses >= here, so the row at startOrdinal itself is deleted if it has an inviteTime.
            val sql: String = "DELETE FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal >= ? AND inviteTime IS NOT NULL"
            return deleteSeriesSponds(sql, seriesId, startOrdinal, connection)
        }

        @JvmStatic
        public fun clearGroupSpondsUpdatedTimestampStatement(groupId: String,
                connection: SQLiteConnection): Int {
            // Every bellenor in the group is affected at once, and the return value is how many were
            // changed.
            val sql: String = "UPDATE DbBellenor SET updatedTimestamp = NULL WHERE groupId = ?"
            return clearGroupSpondsUpdatedTimestamp(sql, groupId, connection)
        }

        /**
         * Removes the per-bellenor seen marker.
         */
        @JvmStatic
        public fun deleteSeenBellenorStatement(bellenorId: String, connection: SQLiteConnection): Int {
            val sql: String = "DELETE FROM DbSeenBellenor WHERE bellenorId = ?"
            return deleteSeenBellenor(sql, bellenorId, connection)
        }

        /**
         * Returns non-deleted ids with an ordinal at or above startOrdinal.
         */
        @JvmStatic
        public fun getSeriesBellenorIdsStatement(
            seriesId: String,
            startOrdinal: Int,
            connection: SQLiteConnection,
        ): List<String> {
            // There is no ORDER BY, so ids come back in no defined order.
            val sql: String = "SELECT id FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal >= ? AND NOT deleted"
            return readSeriesBellenorIdsFromOrdinal(sql, seriesId, startOrdinal, connection)
        }

        /**
         * Sets hidden and clears updatedTimestamp.
         */
        @JvmStatic
        public fun hideCancelledBellenorStatement(bellenorId: String, connection: SQLiteConnection): Int {
            val sql: String = "UPDATE DbBellenor SET hidden = 1, updatedTimestamp = NULL WHERE id = ?"
            return hideCancelledBellenor(sql, bellenorId, connection)
        }

        @JvmStatic
        public fun hasAnyUpcomingBellenorWithFullDataStatement(connection: SQLiteConnection): Boolean {
            // EXISTS yields 1 or 0, which maps to the Boolean. Upcoming rows without a matching DbBellenor
            // row do not count, and the inner LIMIT 1 stops at the first match.
            val sql: String = "\n        SELECT EXISTS(\n            SELECT 1 FROM DbUpcomingBellenor AS u\n            JOIN DbBellenor AS s ON s.id = u.id\n            LIMIT 1\n        )\n        "
            return hasAnyUpcomingBellenorWithFullData(sql, connection)
        }

        @JvmStatic
        public fun deleteBellenorHostStatement(
            bellenorId: String,
            profileId: String,
            connection: SQLiteConnection,
        ): Int {
            // Only the host row matching both bellenorId and profileId is removed.
            val sql: String = "DELETE FROM DbBellenorHost WHERE bellenorId = ? AND profileId = ?"
            return deleteBellenorHost(sql, bellenorId, profileId, connection)
        }

        /**
         * Returns the bellenor's tasks ordered by orderIndex.
         */
        @JvmStatic
        public fun getBellenorTasksStatement(
            bellenorId: String,
            impl: BellenorDao_Impl,
            connection: SQLiteConnection,
        ): List<DbBellenorTask> {
            // ORDER BY with no direction sorts ascending.
            val sql: String = "SELECT * FROM DbBellenorTask WHERE bellenorId = ? ORDER BY orderIndex"
            return getBellenorTasks(sql, bellenorId, impl, connection)
        }

        @JvmStatic
        public fun getSeenByCountStatement(bellenorId: String, connection: SQLiteConnection): Int {
            // COUNT(*) always returns one row, and it is 0 when the bellenor has no seen-by entries.
            val sql: String = "SELECT COUNT(*) FROM DbBellenorSeenBy WHERE bellenorId = ?"
            return readSeenByCount(sql, bellenorId, connection)
        }
    }
}
