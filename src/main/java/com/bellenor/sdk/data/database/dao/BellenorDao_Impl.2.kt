package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.converter.AttachmentConverters
import com.bellenor.sdk.data.database.converter.CommonConverters
import com.bellenor.sdk.data.database.converter.MentionConverters
import com.bellenor.sdk.data.database.converter.ReactionConverters
import com.bellenor.sdk.data.database.converter.BellenorConverters
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo

/**
 * Room DAO implementation for bellenor rows and their child rows. Each upsert adapter below pairs an
 * INSERT with an UPDATE keyed on the table's primary key. Room runs the INSERT first and falls
 * back to the UPDATE only when the insert hits a primary-key or unique-constraint conflict, so an
 * existing row is rewritten in place rather than deleted and re-inserted.
 */
public class BellenorDao_Impl(
  __db: RoomDatabase,
) : BellenorDao {
  /**
   * Database handle passed in at construction. It is assigned in init because the constructor
   * parameter has the same name and shadows the property.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance per DAO, shared by every adapter that needs it. The insert and update
   * binders use the same instance, so a value is always encoded the same way on either path.
   */
  private val __bellenorConverters: BellenorConverters = BellenorConverters()

  private val __commonConverters: CommonConverters = CommonConverters()

  private val __attachmentConverters: AttachmentConverters = AttachmentConverters()

  private val __reactionConverters: ReactionConverters = ReactionConverters()

  private val __mentionConverters: MentionConverters = MentionConverters()

  /**
   * Plain insert adapters with no update fallback. How they handle a conflicting key depends on
   * their own query, not on the upsert logic below.
   */
  private val __insertAdapterOfDbDirtyBellenorEntry: EntityInsertAdapter<DbDirtyBellenorEntry>

  private val __insertAdapterOfDbBellenorListEntry: EntityInsertAdapter<DbBellenorListEntry>

  private val __insertAdapterOfDbSeenBellenor: EntityInsertAdapter<DbSeenBellenor>

  private val __upsertAdapterOfDbSpotlightPlayers: EntityUpsertAdapter<DbSpotlightPlayers>

  private val __upsertAdapterOfDbUpcomingBellenor: EntityUpsertAdapter<DbUpcomingBellenor>

  private val __upsertAdapterOfDbBellenor: EntityUpsertAdapter<DbBellenor>

  private val __upsertAdapterOfDbBellenorComment: EntityUpsertAdapter<DbBellenorComment>

  private val __upsertAdapterOfDbBellenorHost: EntityUpsertAdapter<DbBellenorHost>

  private val __upsertAdapterOfDbBellenorBehalfOf: EntityUpsertAdapter<DbBellenorBehalfOf>

  private val __upsertAdapterOfDbBellenorRespondent: EntityUpsertAdapter<DbBellenorRespondent>

  private val __upsertAdapterOfDbBellenorLocation: EntityUpsertAdapter<DbBellenorLocation>

  private val __upsertAdapterOfDbBellenorTask: EntityUpsertAdapter<DbBellenorTask>

  private val __upsertAdapterOfDbBellenorTaskRespondent: EntityUpsertAdapter<DbBellenorTaskRespondent>

  private val __upsertAdapterOfDbBellenorChildEvent: EntityUpsertAdapter<DbBellenorChildEvent>

  private val __upsertAdapterOfDbBellenorChildRecipientSelection: EntityUpsertAdapter<DbBellenorChildRecipientSelection>

  private val __upsertAdapterOfDbBellenorChildHostSelection: EntityUpsertAdapter<DbBellenorChildHostSelection>

  private val __upsertAdapterOfDbBellenorListEntry: EntityUpsertAdapter<DbBellenorListEntry>

  private val __upsertAdapterOfDbBellenorSyncPosition: EntityUpsertAdapter<DbBellenorSyncPosition>

  private val __upsertAdapterOfDbBellenorPaymentDetails: EntityUpsertAdapter<DbBellenorPaymentDetails>

  private val __upsertAdapterOfDbBellenorSeenBy: EntityUpsertAdapter<DbBellenorSeenBy>

  /**
   * The adapter properties are non-null vals declared without initialisers, so each must be
   * assigned exactly once here before the object is usable.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDbDirtyBellenorEntry = DbDirtyBellenorEntryInsertAdapter()
    this.__insertAdapterOfDbBellenorListEntry = DbBellenorListEntryInsertAdapter()
    this.__insertAdapterOfDbSeenBellenor = DbSeenBellenorInsertAdapter()
    // DbSpotlightPlayers is keyed on bellenorId alone, so a bellenor has at most one spotlight row. A
    // second upsert for the same bellenor replaces title, postId and winners.
    this.__upsertAdapterOfDbSpotlightPlayers = EntityUpsertAdapter<DbSpotlightPlayers>(object :
        EntityInsertAdapter<DbSpotlightPlayers>() {
      // The column order here fixes the placeholder indexes used in bind. Adding or reordering a
      // column means changing this string, both bind bodies and the UPDATE below together.
      protected override fun createQuery(): String =
          "INSERT INTO `DbSpotlightPlayers` (`bellenorId`,`title`,`postId`,`winners`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbSpotlightPlayers) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.title)
        val _tmpPostId: String? = entity.postId
        if (_tmpPostId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPostId)
        }
        // winners goes through the converter. Whatever the converter returns is stored as text,
        // and a null result binds SQL NULL.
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
        // Slot 5 is the WHERE key and sits after the four SET values. Four columns plus one key
        // gives five placeholders.
        statement.bindText(5, entity.bellenorId)
      }
    })
    // These upsert adapters use named adapter classes instead of inline objects. They still follow
    // the same insert-then-update-on-conflict pairing.
    this.__upsertAdapterOfDbUpcomingBellenor = EntityUpsertAdapter<DbUpcomingBellenor>(DbUpcomingBellenorUpsertInsertAdapter(),
        DbUpcomingBellenorUpsertUpdateAdapter())
    // DbBellenor has 58 columns. The INSERT binds slots 1 to 58, and the UPDATE binds the same 58
    // plus the id again in slot 59.
    this.__upsertAdapterOfDbBellenor = EntityUpsertAdapter<DbBellenor>(object : EntityInsertAdapter<DbBellenor>() {
      // Placeholder count must equal the column count, here 58. A mismatch only fails when the
      // statement is prepared or run, not at compile time.
      protected override fun createQuery(): String =
          "INSERT INTO `DbBellenor` (`id`,`bellenorType`,`creatorProfileId`,`heading`,`description`,`groupId`,`subgroupIds`,`embeddedGroup`,`availabilityRequestId`,`imageUrl`,`cancelReason`,`createdTimestamp`,`expired`,`cancelled`,`hidden`,`openEnded`,`answerRequired`,`declined`,`startTimestamp`,`endTimestamp`,`updatedTimestamp`,`responseType`,`tasksResponseType`,`muted`,`clientOutOfDate`,`seriesId`,`seriesOrdinal`,`modifiedFromSeries`,`inviteTime`,`meetPriorMinutes`,`maxJoin`,`deadline`,`paymentTotal`,`paymentCurrency`,`autoAccept`,`answerAsHost`,`participantsHidden`,`visibility`,`commentsDisabled`,`autoReminderType`,`autoReminderTime`,`unansweredCount`,`unconfirmedCount`,`acceptedCount`,`declinedCount`,`waitingCount`,`hiddenUnansweredCount`,`hiddenAcceptedCount`,`hiddenUnconfirmedCount`,`hiddenWaitingCount`,`hiddenDeclinedCount`,`registered`,`clubId`,`clubName`,`replyToEmail`,`deleted`,`matchInfo`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every bind index below must match this column's position in the INSERT string. An
      // off-by-one shift would silently store values in the wrong columns whenever the types line
      // up.
      protected override fun bind(statement: SQLiteStatement, entity: DbBellenor) {
        statement.bindText(1, entity.id)
        // Non-null enums are bound as text through the enumToString helpers. What is stored is the
        // helper's output, so changing that mapping changes how existing rows would match.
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
        val _tmpSubgroupIds: List<String> = entity.subgroupIds
        // subgroupIds is non-null but goes through a converter. A null converter result still
        // binds SQL NULL, so the column can hold NULL even though the property cannot.
        val _tmpSubgroupIdsString: String? = __commonConverters.fromListStringToString(_tmpSubgroupIds)
        if (_tmpSubgroupIdsString == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSubgroupIdsString)
        }
        val _tmpEmbeddedGroup: EmbeddedGroup = entity.embeddedGroup
        // Same pattern as subgroupIds: the non-null embeddedGroup is stored as converter text, and
        // a null result binds SQL NULL.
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
        // Timestamps are stored as raw Long values with no conversion. Any unit or epoch comes
        // from the entity as given.
        statement.bindLong(12, entity.createdTimestamp)
        // Booleans are stored as integers, 1 for true and 0 for false. SQLite has no boolean type.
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
        // startTimestamp is non-null and bound directly. endTimestamp, the next slot, is nullable
        // and binds NULL when absent.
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
        // Int values are widened to Long for bindLong. This never loses range, because every Int
        // fits in a Long.
        val _tmpSeriesOrdinal: Int? = entity.seriesOrdinal
        if (_tmpSeriesOrdinal == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpSeriesOrdinal.toLong())
        }
        // modifiedFromSeries is a nullable Boolean and is kept tri-state: null becomes SQL NULL,
        // true becomes 1 and false becomes 0. It is not collapsed to 0 when absent.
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
        // meetPriorMinutes is non-null and bound as a Long as it stands. It has no null branch,
        // unlike the surrounding optional fields.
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
        // A nullable enum binds SQL NULL when absent, and otherwise the text from its enumToString
        // helper.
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
        // The ten response counts, slots 42 to 51, are non-null Ints widened to Long. Their order
        // must follow the INSERT column list exactly: visible counts first, then the hidden ones.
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
        // matchInfo may be null and is passed to the converter even then. The slot gets NULL only
        // when the converter's result is null.
        val _tmpMatchInfo: MatchInfo? = entity.matchInfo
        val _tmpMatchInfoString: String? = __bellenorConverters.matchInfoToString(_tmpMatchInfo)
        if (_tmpMatchInfoString == null) {
          statement.bindNull(57)
        } else {
          statement.bindText(57, _tmpMatchInfoString)
        }
        // attachments is non-null and stored as converter text. A null converter result binds SQL
        // NULL.
        val _tmpAttachments: List<Attachment> = entity.attachments
        val _tmpAttachmentsString: String? = __attachmentConverters.attachmentsToString(_tmpAttachments)
        if (_tmpAttachmentsString == null) {
          statement.bindNull(58)
        } else {
          statement.bindText(58, _tmpAttachmentsString)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbBellenor>() {
      // The UPDATE sets all 58 columns, including id, and matches on the old id in slot 59.
      // Because both come from the same entity, the primary key stays unchanged.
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
        val _tmpSubgroupIds: List<String> = entity.subgroupIds
        val _tmpSubgroupIdsString: String? = __commonConverters.fromListStringToString(_tmpSubgroupIds)
        if (_tmpSubgroupIdsString == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSubgroupIdsString)
        }
        val _tmpEmbeddedGroup: EmbeddedGroup = entity.embeddedGroup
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
        val _tmpAttachments: List<Attachment> = entity.attachments
        val _tmpAttachmentsString: String? = __attachmentConverters.attachmentsToString(_tmpAttachments)
        if (_tmpAttachmentsString == null) {
          statement.bindNull(58)
        } else {
          statement.bindText(58, _tmpAttachmentsString)
        }
        // Slot 59 is the WHERE id. It has to come after all 58 SET values because placeholders are
        // numbered left to right through the statement.
        statement.bindText(59, entity.id)
      }
    })
    // Comments are keyed on id alone. parentId is nullable, so a comment without a parent binds
    // NULL in slot 3.
    this.__upsertAdapterOfDbBellenorComment = EntityUpsertAdapter<DbBellenorComment>(object :
        EntityInsertAdapter<DbBellenorComment>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbBellenorComment` (`id`,`bellenorId`,`parentId`,`fromProfileId`,`epochMillis`,`text`,`imageUrl`,`imageWidth`,`imageHeight`,`edited`,`reactions`,`mentions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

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
        // imageWidth and imageHeight are non-null Ints. They are always written as numbers, even
        // for a comment with no imageUrl.
        statement.bindLong(8, entity.imageWidth.toLong())
        statement.bindLong(9, entity.imageHeight.toLong())
        val _tmpEdited: Int = if (entity.edited) 1 else 0
        statement.bindLong(10, _tmpEdited.toLong())
        // reactions is a map of string keys to maps of string keys to Long values, stored as one
        // text column through the converter. A null converter result binds SQL NULL.
        val _tmpReactions: Map<String, Map<String, Long>> = entity.reactions
        val _tmpReactionsString: String? = __reactionConverters.reactionsToString(_tmpReactions)
        if (_tmpReactionsString == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpReactionsString)
        }
        // mentions is a non-null list stored as converter text, with the same null-result rule as
        // reactions.
        val _tmpMentions: List<Mention> = entity.mentions
        val _tmpMentionsString: String? = __mentionConverters.mentionsToString(_tmpMentions)
        if (_tmpMentionsString == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMentionsString)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DbBellenorComment>() {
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
        val _tmpReactions: Map<String, Map<String, Long>> = entity.reactions
        val _tmpReactionsString: String? = __reactionConverters.reactionsToString(_tmpReactions)
        if (_tmpReactionsString == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpReactionsString)
        }
        val _tmpMentions: List<Mention> = entity.mentions
        val _tmpMentionsString: String? = __mentionConverters.mentionsToString(_tmpMentions)
        if (_tmpMentionsString == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMentionsString)
        }
        // Slot 13 is the WHERE id and follows the 12 SET values.
        statement.bindText(13, entity.id)
      }
    })
    // Hosts use a composite key of bellenorId plus profileId. The same profile can host several
    // sponds, and a bellenor can have several hosts.
    this.__upsertAdapterOfDbBellenorHost = EntityUpsertAdapter<DbBellenorHost>(object : EntityInsertAdapter<DbBellenorHost>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbBellenorHost` (`bellenorId`,`profileId`,`answerType`,`orderIndex`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbBellenorHost) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.profileId)
        statement.bindText(3, __BellenorHostAnswerType_enumToString(entity.answerType))
        statement.bindLong(4, entity.orderIndex.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbBellenorHost>() {
      // The WHERE matches both key columns. Both appear in SET with the entity's own values, so
      // neither key changes on update.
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
      protected override fun createQuery(): String =
          "INSERT INTO `DbBellenorBehalfOf` (`bellenorId`,`recipientId`,`recipientType`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbBellenorBehalfOf) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.recipientId)
        statement.bindText(3, __BellenorRecipientType_enumToString(entity.recipientType))
      }
    }, object : EntityDeleteOrUpdateAdapter<DbBellenorBehalfOf>() {
      // Three SET values plus two key values gives five placeholders.
      protected override fun createQuery(): String =
          "UPDATE `DbBellenorBehalfOf` SET `bellenorId` = ?,`recipientId` = ?,`recipientType` = ? WHERE `bellenorId` = ? AND `recipientId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DbBellenorBehalfOf) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.recipientId)
        statement.bindText(3, __BellenorRecipientType_enumToString(entity.recipientType))
        statement.bindText(4, entity.bellenorId)
        statement.bindText(5, entity.recipientId)
      }
    })
    // Respondents are keyed on bellenorId plus recipientId. The profile and contact fields are
    // optional and bind NULL when absent.
    this.__upsertAdapterOfDbBellenorRespondent = EntityUpsertAdapter<DbBellenorRespondent>(object :
        EntityInsertAdapter<DbBellenorRespondent>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbBellenorRespondent` (`bellenorId`,`recipientId`,`recipientType`,`responseType`,`attendanceStatus`,`orderIndex`,`declineMessage`,`declineProfileId`,`profileId`,`firstName`,`lastName`,`imageUrl`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbBellenorRespondent) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.recipientId)
        // recipientType and responseType are non-null enums stored as text. attendanceStatus in
        // slot 5 is nullable and may be NULL.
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
      }
    }, object : EntityDeleteOrUpdateAdapter<DbBellenorRespondent>() {
      // Fourteen SET values plus the two-column key gives sixteen placeholders.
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
    this.__upsertAdapterOfDbBellenorLocation = EntityUpsertAdapter<DbBellenorLocation>(DbBellenorLocationUpsertInsertAdapter(),
        DbBellenorLocationUpsertUpdateAdapter())
    // Tasks are keyed on id alone. bellenorId is an ordinary column here, not part of the key.
    this.__upsertAdapterOfDbBellenorTask = EntityUpsertAdapter<DbBellenorTask>(object : EntityInsertAdapter<DbBellenorTask>() {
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
        statement.bindText(5, __BellenorTaskType_enumToString(entity.taskType))
        val _tmpAdultsOnly: Int = if (entity.adultsOnly) 1 else 0
        statement.bindLong(6, _tmpAdultsOnly.toLong())
        // limitCount, remainingCount and orderIndex are non-null Ints widened to Long. No range
        // check happens here, so any Int value is stored as given.
        statement.bindLong(7, entity.limitCount.toLong())
        statement.bindLong(8, entity.remainingCount.toLong())
        statement.bindLong(9, entity.orderIndex.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DbBellenorTask>() {
      // Nine SET values plus the id gives ten placeholders.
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
        // Slot 10 is the WHERE id and follows the nine SET values.
        statement.bindText(10, entity.id)
      }
    })
    // Task respondents are keyed on taskId plus recipientId. bellenorId is written but is not part of
    // the key.
    this.__upsertAdapterOfDbBellenorTaskRespondent =
        EntityUpsertAdapter<DbBellenorTaskRespondent>(object : EntityInsertAdapter<DbBellenorTaskRespondent>() {
      protected override fun createQuery(): String =
          "INSERT INTO `DbBellenorTaskRespondent` (`taskId`,`bellenorId`,`recipientId`,`recipientType`,`responseType`,`answerMessage`,`answerProfileId`,`orderIndex`,`profileId`,`firstName`,`lastName`,`imageUrl`,`phoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DbBellenorTaskRespondent) {
        statement.bindText(1, entity.taskId)
        statement.bindText(2, entity.bellenorId)
        statement.bindText(3, entity.recipientId)
        statement.bindText(4, __BellenorRecipientType_enumToString(entity.recipientType))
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
        // Slots 15 and 16 are the WHERE key, bound in the same order as the WHERE clause: taskId,
        // then recipientId.
        statement.bindText(15, entity.taskId)
        statement.bindText(16, entity.recipientId)
      }
    })
    // The remaining tables use named insert and update adapter pairs. They share the same rule:
    // Room tries the insert first and updates only on a key conflict.
    this.__upsertAdapterOfDbBellenorChildEvent = EntityUpsertAdapter<DbBellenorChildEvent>(DbBellenorChildEventUpsertInsertAdapter(),
        DbBellenorChildEventUpsertUpdateAdapter())
    this.__upsertAdapterOfDbBellenorChildRecipientSelection =
        EntityUpsertAdapter<DbBellenorChildRecipientSelection>(DbBellenorChildRecipientSelectionUpsertInsertAdapter(),
        DbBellenorChildRecipientSelectionUpsertUpdateAdapter())
    this.__upsertAdapterOfDbBellenorChildHostSelection =
        EntityUpsertAdapter<DbBellenorChildHostSelection>(DbBellenorChildHostSelectionUpsertInsertAdapter(),
        DbBellenorChildHostSelectionUpsertUpdateAdapter())
    // DbBellenorListEntry has both a plain insert adapter and this upsert adapter. Which one a write
    // uses decides whether an existing row is updated or handled by the plain insert's own
    // conflict behaviour.
    this.__upsertAdapterOfDbBellenorListEntry = EntityUpsertAdapter<DbBellenorListEntry>(DbBellenorListEntryUpsertInsertAdapter(),
        DbBellenorListEntryUpsertUpdateAdapter())
    this.__upsertAdapterOfDbBellenorSyncPosition =
        EntityUpsertAdapter<DbBellenorSyncPosition>(DbBellenorSyncPositionUpsertInsertAdapter(),
        DbBellenorSyncPositionUpsertUpdateAdapter())
    this.__upsertAdapterOfDbBellenorPaymentDetails =
        EntityUpsertAdapter<DbBellenorPaymentDetails>(DbBellenorPaymentDetailsUpsertInsertAdapter(),
        DbBellenorPaymentDetailsUpsertUpdateAdapter())
    this.__upsertAdapterOfDbBellenorSeenBy = EntityUpsertAdapter<DbBellenorSeenBy>(DbBellenorSeenByUpsertInsertAdapter(),
        DbBellenorSeenByUpsertUpdateAdapter())
  }
}
