package com.bellenor.sdk.data.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorLocation
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class BellenorDao_Impl : BellenorDao {

  /**
   * Each DELETE or UPDATE entry point returns the number of affected rows.
   */
  public companion object {
    // Connection blocks that pass each statement's SQL to the shared query bodies.

    @JvmStatic
    public fun runDeleteBellenorRespondents(bellenorId: String, connection: SQLiteConnection): Int =
        `deleteBellenorRespondents$lambda$85`("DELETE FROM DbBellenorRespondent WHERE bellenorId = ?", bellenorId,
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
    ): Int = `deleteBellenorBehalfOf$lambda$84`("DELETE FROM DbBellenorBehalfOf WHERE bellenorId = ? AND recipientId = ?",
        bellenorId, recipientId, connection)

    @JvmStatic
    public fun runInsertDirtyBellenorIds(
      impl: BellenorDao_Impl,
      bellenorIds: List<String>,
      connection: SQLiteConnection,
    ): Unit = `insertDirtyBellenorIds$lambda$1`(impl, bellenorIds, connection)

    /**
     * Deleted sponds are not counted. Cancelled ones still are, since there is no cancelled
     * filter.
     */
    @JvmStatic
    public fun runGetSeriesBellenorCount(seriesId: String, connection: SQLiteConnection): Int =
        `getSeriesBellenorCount$lambda$64`("SELECT COUNT(1) FROM DbBellenor WHERE seriesId = ? AND NOT deleted",
            seriesId, connection)

    @JvmStatic
    public fun runUpsertBellenorLocation(
      impl: BellenorDao_Impl,
      location: DbBellenorLocation,
      connection: SQLiteConnection,
    ): Unit = `upsertBellenorLocation$lambda$14`(impl, location, connection)

    @JvmStatic
    public fun runUpsertBellenor(
      impl: BellenorDao_Impl,
      bellenor: DbBellenor,
      connection: SQLiteConnection,
    ): Unit = `upsertBellenor$lambda$8`(impl, bellenor, connection)

    /**
     * Ties on startTimestamp are broken by createdTimestamp, which keeps the order stable for
     * events that start together.
     */
    @JvmStatic
    public fun runObserveArChildEvents(
      availabilityRequestId: String,
      impl: BellenorDao_Impl,
      connection: SQLiteConnection,
    ): List<DbBellenorOverview> =
        `observeArChildEvents$lambda$42`("\n        SELECT * FROM DbBellenorOverview\n        WHERE availabilityRequestId = ? AND NOT deleted\n        ORDER BY startTimestamp, createdTimestamp\n        ",
            availabilityRequestId, impl, connection)

    /**
     * Returns null when the comment id is unknown.
     */
    @JvmStatic
    public fun runGetBellenorComment(
      commentId: String,
      impl: BellenorDao_Impl,
      connection: SQLiteConnection,
    ): DbBellenorComment? = `getBellenorComment$lambda$46`("SELECT * FROM DbBellenorComment WHERE id = ?", commentId,
        impl, connection)

    /**
     * Each (past, groupId, subgroupId) triple identifies one position. A NULL subgroupId column
     * never equals the bound value, so such rows are not found. Returns null when no row matches.
     */
    @JvmStatic
    public fun runGetSyncPosition(
      groupId: String,
      past: Boolean,
      subgroupId: String,
      connection: SQLiteConnection,
    ): DbBellenorSyncPosition? =
        `getSyncPosition$lambda$58`("SELECT * FROM DbBellenorSyncPosition WHERE past = ? AND groupId = ? AND subgroupId = ?",
            past, groupId, subgroupId, connection)

    @JvmStatic
    public fun runUpsertBellenorHosts(
      impl: BellenorDao_Impl,
      hosts: List<*>,
      connection: SQLiteConnection,
    ): Unit = `upsertBellenorHosts$lambda$11`(impl, hosts, connection)

    /**
     * No fixed SQL string is passed; the query depends on how many ids are in bellenorIds.
     */
    @JvmStatic
    public fun runGetSeenBellenorIds(
      recipientId: String,
      bellenorIds: Collection<String>,
      connection: SQLiteConnection,
    ): List<String> = `getSeenBellenorIds$lambda$73`(recipientId, bellenorIds, connection)

    /**
     * Changes a row only when it already has a reminder type other than the one passed. The IS NOT
     * NULL guard is needed because NULL != ? is never true in SQL. Returns 0 when nothing matched.
     * Otherwise it also clears autoReminderTime and updatedTimestamp.
     */
    @JvmStatic
    public fun runDisableAutoReminderIfNeeded(
      impl: BellenorDao_Impl,
      type: AutoReminderType,
      bellenorId: String,
      connection: SQLiteConnection,
    ): Int =
        `disableAutoReminderIfNeeded$lambda$105`("UPDATE DbBellenor SET autoReminderType = ?, autoReminderTime = NULL, updatedTimestamp = NULL WHERE id = ? AND autoReminderType IS NOT NULL AND autoReminderType != ?",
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
        `cancelBellenor$lambda$103`("UPDATE DbBellenor SET cancelled = 1, cancelReason = ?, updatedTimestamp = NULL WHERE id = ?",
            cancelReason, bellenorId, connection)

    /**
     * The status is stored through __AttendanceStatus_enumToString, so it is read back by name.
     * Returns 0 when the respondent pair is absent.
     */
    @JvmStatic
    public fun runUpdateRespondentAttendanceStatus(
      status: AttendanceStatus,
      impl: BellenorDao_Impl,
      bellenorId: String,
      recipientId: String,
      connection: SQLiteConnection,
    ): Int =
        `updateRespondentAttendanceStatus$lambda$114`("UPDATE DbBellenorRespondent SET attendanceStatus = ? WHERE bellenorId = ? AND recipientId = ?",
            status, impl, bellenorId, recipientId, connection)

    @JvmStatic
    public fun runUpsertListEntries(
      impl: BellenorDao_Impl,
      entries: List<DbBellenorListEntry>,
      connection: SQLiteConnection,
    ): Unit = `upsertListEntries$lambda$21`(impl, entries, connection)

    /**
     * The comparison on seriesOrdinal is strict, so the bellenor at the given ordinal itself is kept.
     */
    @JvmStatic
    public fun runDeleteUninvitedSeriesSpondsAfterOrdinal(
      seriesId: String,
      ordinal: Int,
      connection: SQLiteConnection,
    ): Int =
        `deleteUninvitedSeriesSpondsAfterOrdinal$lambda$96`("DELETE FROM DbBellenor WHERE seriesId = ? AND seriesOrdinal > ? AND inviteTime IS NOT NULL",
            seriesId, ordinal, connection)

    /**
     * Counts the DbDirtyBellenorEntry rows for this bellenor. Anything above 0 means at least one entry
     * is still queued.
     */
    @JvmStatic
    public fun runGetDirtyBellenorCount(bellenorId: String, connection: SQLiteConnection): Int =
        `getDirtyBellenorCount$lambda$48`("SELECT COUNT(*) FROM DbDirtyBellenorEntry WHERE bellenorId = ?", bellenorId,
            connection)

    /**
     * Overwrites the reminder unconditionally. A null reminderTime stores NULL.
     */
    @JvmStatic
    public fun runUpdateAutoReminder(
      impl: BellenorDao_Impl,
      type: AutoReminderType,
      reminderTime: Long?,
      bellenorId: String,
      connection: SQLiteConnection,
    ): Int =
        `updateAutoReminder$lambda$104`("UPDATE DbBellenor SET autoReminderType = ?, autoReminderTime = ?, updatedTimestamp = NULL WHERE id = ?",
            impl, type, reminderTime, bellenorId, connection)

    /**
     * Removes every child host selection under the parent in one statement.
     */
    @JvmStatic
    public fun runDeleteBellenorChildHostSelections(parentBellenorId: String, connection: SQLiteConnection): Int =
        `deleteBellenorChildHostSelections$lambda$92`("DELETE FROM DbBellenorChildHostSelection WHERE parentBellenorId = ?",
            parentBellenorId, connection)

    @JvmStatic
    public fun runDeleteBellenorChildRecipientSelections(parentBellenorId: String, connection: SQLiteConnection): Int =
        `deleteBellenorChildRecipientSelections$lambda$91`("DELETE FROM DbBellenorChildRecipientSelection WHERE parentBellenorId = ?",
            parentBellenorId, connection)

    @JvmStatic
    public fun runUpsertBellenorBehalfOfs(
      impl: BellenorDao_Impl,
      behalfOfs: List<*>,
      connection: SQLiteConnection,
    ): Unit = `upsertBellenorBehalfOfs$lambda$12`(impl, behalfOfs, connection)

    /**
     * Returns all rows with no ORDER BY, so callers must not rely on their order.
     */
    @JvmStatic
    public fun runGetUpcomingSponds(connection: SQLiteConnection): List<*> =
        `getUpcomingSponds$lambda$31`("SELECT * FROM DbUpcomingBellenor", connection)

    /**
     * Counts every row for the creator, including deleted and cancelled ones.
     */
    @JvmStatic
    public fun runGetBellenorCountCreatedBy(creatorProfileId: String, connection: SQLiteConnection): Int =
        `getBellenorCountCreatedBy$lambda$35`("SELECT COUNT(*) FROM DbBellenor WHERE creatorProfileId = ?",
            creatorProfileId, connection)

    @JvmStatic
    public fun runUpsertBellenorComments(
      impl: BellenorDao_Impl,
      comments: List<DbBellenorComment>,
      connection: SQLiteConnection,
    ): Unit = `upsertBellenorComments$lambda$10`(impl, comments, connection)

    @JvmStatic
    public fun runObserveSpotlightPlayers(
      bellenorId: String,
      impl: BellenorDao_Impl,
      connection: SQLiteConnection,
    ): List<*> = `observeSpotlightPlayers$lambda$30`("SELECT * FROM DbSpotlightPlayers WHERE bellenorId = ?",
        bellenorId, impl, connection)

    @JvmStatic
    public fun runUpdateAnswerAsHost(
      impl: BellenorDao_Impl,
      type: BellenorHostAnswerType,
      bellenorId: String,
      connection: SQLiteConnection,
    ): Int =
        `updateAnswerAsHost$lambda$118`("UPDATE DbBellenor SET answerAsHost = ?, updatedTimestamp = NULL WHERE id = ?",
            impl, type, bellenorId, connection)

    @JvmStatic
    public fun runDeleteBellenorChildEvents(parentBellenorId: String, connection: SQLiteConnection): Int =
        `deleteBellenorChildEvents$lambda$90`("DELETE FROM DbBellenorChildEvent WHERE parentBellenorId = ?",
            parentBellenorId, connection)

    @JvmStatic
    public fun runUpsertBellenorChildHostSelections(
      impl: BellenorDao_Impl,
      selections: List<*>,
      connection: SQLiteConnection,
    ): Unit = `upsertBellenorChildHostSelections$lambda$20`(impl, selections, connection)

    @JvmStatic
    public fun runDeleteDirtyBellenorId(bellenorId: String, connection: SQLiteConnection): Int =
        `deleteDirtyBellenorId$lambda$80`("DELETE FROM DbDirtyBellenorEntry WHERE bellenorId = ?", bellenorId, connection)

    @JvmStatic
    public fun runDeleteBellenorComments(bellenorId: String, connection: SQLiteConnection): Int =
        `deleteBellenorComments$lambda$77`("DELETE FROM DbBellenorComment WHERE bellenorId = ?", bellenorId, connection)

    /**
     * This overload passes a collection, so no fixed SQL string is handed over here.
     */
    @JvmStatic
    public fun runIsSeenBy(
      bellenorId: String,
      recipientId: String,
      recipientIds: Collection<String>,
      connection: SQLiteConnection,
    ): Boolean = `isSeenBy$lambda$69`(bellenorId, recipientId, recipientIds, connection)

    @JvmStatic
    public fun runDeleteBellenorBehalfOfs(bellenorId: String, connection: SQLiteConnection): Int =
        `deleteBellenorBehalfOfs$lambda$83`("DELETE FROM DbBellenorBehalfOf WHERE bellenorId = ?", bellenorId, connection)

    @JvmStatic
    public fun runDeletePaymentDetails(bellenorId: String, connection: SQLiteConnection): Int =
        `deletePaymentDetails$lambda$99`("DELETE FROM DbBellenorPaymentDetails WHERE bellenorId = ?", bellenorId,
            connection)

    /**
     * orderIndex keeps respondents in their stored order rather than insertion order.
     */
    @JvmStatic
    public fun runGetBellenorRespondents(
      bellenorId: String,
      impl: BellenorDao_Impl,
      connection: SQLiteConnection,
    ): List<*> =
        `getBellenorRespondents$lambda$52`("SELECT * FROM DbBellenorRespondent WHERE bellenorId = ? ORDER BY orderIndex ASC",
            bellenorId, impl, connection)

    /**
     * True if any DbSeenBellenor row exists for the bellenor, regardless of recipient.
     */
    @JvmStatic
    public fun runIsBellenorSeen(bellenorId: String, connection: SQLiteConnection): Boolean =
        `isBellenorSeen$lambda$72`("SELECT EXISTS(SELECT 1 FROM DbSeenBellenor WHERE bellenorId = ?)", bellenorId,
            connection)

    @JvmStatic
    public fun runInsertSeenBellenor(
      impl: BellenorDao_Impl,
      seenBellenor: DbSeenBellenor,
      connection: SQLiteConnection,
    ): Unit = `insertSeenBellenor$lambda$3`(impl, seenBellenor, connection)

    @JvmStatic
    public fun runInsertListEntry(
      impl: BellenorDao_Impl,
      entry: DbBellenorListEntry,
      connection: SQLiteConnection,
    ): Unit = `insertListEntry$lambda$2`(impl, entry, connection)

    @JvmStatic
    public fun runUpsertBellenorChildEvents(
      impl: BellenorDao_Impl,
      childEvents: List<*>,
      connection: SQLiteConnection,
    ): Unit = `upsertBellenorChildEvents$lambda$18`(impl, childEvents, connection)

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
        `cancelSeriesBellenorAtOrdinal$lambda$97`("UPDATE DbBellenor SET seriesId = NULL, cancelled = 1, cancelReason = ?, updatedTimestamp = NULL WHERE seriesId = ? AND seriesOrdinal = ?",
            cancelReason, seriesId, ordinal, connection)

    /**
     * Returns null when no overview row has this id.
     */
    @JvmStatic
    public fun runGetBellenorOverview(
      bellenorId: String,
      impl: BellenorDao_Impl,
      connection: SQLiteConnection,
    ): DbBellenorOverview? = `getBellenorOverview$lambda$39`("SELECT * FROM DbBellenorOverview WHERE id = ?", bellenorId,
        impl, connection)

    /**
     * Binds the five arguments onto an already prepared statement instead of running a query, so
     * argument order must follow the statement's placeholders.
     */
    @JvmStatic
    public fun runGetPastPagingSourceBinding(
      groupId: String,
      subgroupId: String,
      firstFlag: Boolean,
      secondFlag: Boolean,
      thirdFlag: Boolean,
      statement: SQLiteStatement,
    ): Unit = `getPastPagingSource$lambda$28`(groupId, subgroupId, firstFlag, secondFlag, thirdFlag, statement)

    /**
     * Clears the status of every respondent of the bellenor at once; the return value is how many
     * rows changed.
     */
    @JvmStatic
    public fun runClearRespondentAttendanceStatus(bellenorId: String, connection: SQLiteConnection): Int =
        `clearRespondentAttendanceStatus$lambda$113`("UPDATE DbBellenorRespondent SET attendanceStatus = NULL WHERE bellenorId = ?",
            bellenorId, connection)

    @JvmStatic
    public fun runDeleteBellenorTaskRespondents(bellenorId: String, connection: SQLiteConnection): Int =
        `deleteBellenorTaskRespondents$lambda$89`("DELETE FROM DbBellenorTaskRespondent WHERE bellenorId = ?", bellenorId,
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
        `isSeenBy$lambda$68`("SELECT EXISTS(SELECT 1 FROM DbBellenorSeenBy WHERE bellenorId = ? AND recipientId = ?)",
            bellenorId, recipientId, connection)

    @JvmStatic
    public fun runUpdateBellenorRegistered(
      connection: SQLiteConnection,
      bellenorId: String,
      registered: Boolean,
    ): Int = `updateBellenorRegistered$lambda$115`("UPDATE DbBellenor SET registered = ? WHERE id = ?", registered,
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
    ): List<*> =
        `getSyncCandidates$lambda$40`("\n        SELECT s.id AS id, bellenorType, groupId, subgroupIds, heading, description, meetPriorMinutes,\n               startTimestamp, endTimestamp, updatedTimestamp, expired, responseType, tasksResponseType, answerAsHost\n        FROM DbBellenor AS s\n        JOIN DbUpcomingBellenor AS u ON s.id = u.id\n        WHERE NOT deleted AND NOT cancelled\n          AND COALESCE(endTimestamp, startTimestamp) > ?\n        ORDER BY id ASC\n        ",
            timestamp, impl, connection)

    /**
     * Excludes expired and deleted sponds, but cancelled ones still match.
     */
    @JvmStatic
    public fun runGetSeriesUninvitedActiveBellenorIds(seriesId: String, connection: SQLiteConnection): List<String> =
        `getSeriesUninvitedActiveBellenorIds$lambda$62`("SELECT id FROM DbBellenor WHERE seriesId = ? AND inviteTime IS NULL AND NOT expired AND NOT deleted",
            seriesId, connection)

    @JvmStatic
    public fun runInsertSeenSponds(
      impl: BellenorDao_Impl,
      seenSponds: List<DbSeenBellenor>,
      connection: SQLiteConnection,
    ): Unit = `insertSeenSponds$lambda$4`(impl, seenSponds, connection)

    /**
     * Returns the lowest _id entries first. In SQLite a negative limit means no limit, and a limit
     * of 0 returns nothing.
     */
    @JvmStatic
    public fun runGetDirtyBellenorIds(limit: Int, connection: SQLiteConnection): List<String> =
        `getDirtyBellenorIds$lambda$49`("SELECT bellenorId FROM DbDirtyBellenorEntry ORDER BY _id ASC LIMIT ?", limit,
            connection)

    @JvmStatic
    public fun runUpsertPaymentDetails(
      impl: BellenorDao_Impl,
      details: DbBellenorPaymentDetails,
      connection: SQLiteConnection,
    ): Unit = `upsertPaymentDetails$lambda$23`(impl, details, connection)

    /**
     * Same ordering rule as for respondents, by orderIndex ascending.
     */
    @JvmStatic
    public fun runGetBellenorTaskRespondents(
      bellenorId: String,
      impl: BellenorDao_Impl,
      connection: SQLiteConnection,
    ): List<*> =
        `getBellenorTaskRespondents$lambda$55`("SELECT * FROM DbBellenorTaskRespondent WHERE bellenorId = ? ORDER BY orderIndex ASC",
            bellenorId, impl, connection)

    /**
     * Counts a deleted bellenor as existing, because there is no deleted filter.
     */
    @JvmStatic
    public fun runExistsBellenor(bellenorId: String, connection: SQLiteConnection): Boolean =
        `existsBellenor$lambda$32`("SELECT EXISTS(SELECT 1 FROM DbBellenor WHERE id = ?)", bellenorId, connection)
  }

  /**
   * Each constant is stored as its exact name. Renaming a constant leaves old rows that the
   * matching stringToEnum cannot read.
   */
  private fun __AttendanceStatus_enumToString(value: AttendanceStatus): String =
      when (value) {
      AttendanceStatus.ABSENT -> "ABSENT"

      AttendanceStatus.VALID_ABSENCE -> "VALID_ABSENCE"

      AttendanceStatus.ATTENDED -> "ATTENDED"

      AttendanceStatus.LATE -> "LATE"

      }

  /**
   * An unknown stored value throws IllegalArgumentException rather than mapping to a default, so
   * one bad row fails the whole read.
   */
  private fun __AttendanceStatus_stringToEnum(value: String): AttendanceStatus = when (value) {
    "VALID_ABSENCE" -> AttendanceStatus.VALID_ABSENCE

    "LATE" -> AttendanceStatus.LATE

    "ATTENDED" -> AttendanceStatus.ATTENDED

    "ABSENT" -> AttendanceStatus.ABSENT

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  /**
   * Stored autoReminderType text must equal these strings. The SQL comparison in
   * disableAutoReminderIfNeeded checks the column against the bound text, so a different spelling
   * would never match.
   */
  private fun __AutoReminderType_enumToString(value: AutoReminderType): String = when (value) {
    AutoReminderType.DISABLED -> "DISABLED"

    AutoReminderType.REMIND_48H_BEFORE -> "REMIND_48H_BEFORE"

    AutoReminderType.REMIND_48H_AFTER -> "REMIND_48H_AFTER"

  }

  private fun __AutoReminderType_stringToEnum(value: String): AutoReminderType = when (value) {
    "DISABLED" -> AutoReminderType.DISABLED

    "REMIND_48H_BEFORE" -> AutoReminderType.REMIND_48H_BEFORE

    "REMIND_48H_AFTER" -> AutoReminderType.REMIND_48H_AFTER

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  private fun __EventVisibility_enumToString(value: EventVisibility): String = when (value) {
    EventVisibility.INVITEES -> "INVITEES"

    EventVisibility.ALL -> "ALL"

  }

  private fun __EventVisibility_stringToEnum(value: String): EventVisibility = when (value) {
    "INVITEES" -> EventVisibility.INVITEES

    "ALL" -> EventVisibility.ALL

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  private fun __BellenorHostAnswerType_enumToString(value: BellenorHostAnswerType): String = when (value) {
    BellenorHostAnswerType.DECLINED -> "DECLINED"

    BellenorHostAnswerType.ACCEPTED -> "ACCEPTED"

    BellenorHostAnswerType.UNANSWERED -> "UNANSWERED"

  }

  private fun __BellenorHostAnswerType_stringToEnum(value: String): BellenorHostAnswerType = when (value) {
    "ACCEPTED" -> BellenorHostAnswerType.ACCEPTED

    "DECLINED" -> BellenorHostAnswerType.DECLINED

    "UNANSWERED" -> BellenorHostAnswerType.UNANSWERED

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  private fun __BellenorRecipientType_enumToString(value: BellenorRecipientType): String = when (value) {
    BellenorRecipientType.MEMBERSHIP -> "MEMBERSHIP"

    BellenorRecipientType.GUARDIAN -> "GUARDIAN"

    BellenorRecipientType.ADHOC -> "ADHOC"

  }

  private fun __BellenorRecipientType_stringToEnum(value: String): BellenorRecipientType = when (value) {
    "MEMBERSHIP" -> BellenorRecipientType.MEMBERSHIP

    "GUARDIAN" -> BellenorRecipientType.GUARDIAN

    "ADHOC" -> BellenorRecipientType.ADHOC

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  private fun __BellenorResponseType_enumToString(value: BellenorResponseType): String = when (value) {
    BellenorResponseType.DECLINED -> "DECLINED"

    BellenorResponseType.ACCEPTED_WAITING -> "ACCEPTED_WAITING"

    BellenorResponseType.ACCEPTED_CONFIRMED -> "ACCEPTED_CONFIRMED"

    BellenorResponseType.NOANSWER -> "NOANSWER"

    BellenorResponseType.UNANSWERED -> "UNANSWERED"

    BellenorResponseType.ACCEPTED_UNCONFIRMED -> "ACCEPTED_UNCONFIRMED"

  }

  private fun __BellenorResponseType_stringToEnum(value: String): BellenorResponseType = when (value) {
    "ACCEPTED_WAITING" -> BellenorResponseType.ACCEPTED_WAITING

    "ACCEPTED_CONFIRMED" -> BellenorResponseType.ACCEPTED_CONFIRMED

    "ACCEPTED_UNCONFIRMED" -> BellenorResponseType.ACCEPTED_UNCONFIRMED

    "DECLINED" -> BellenorResponseType.DECLINED

    "UNANSWERED" -> BellenorResponseType.UNANSWERED

    "NOANSWER" -> BellenorResponseType.NOANSWER

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  private fun __BellenorTaskResponseType_enumToString(value: BellenorTaskResponseType): String = when (value) {
    BellenorTaskResponseType.DECLINED -> "DECLINED"

    BellenorTaskResponseType.ACCEPTED -> "ACCEPTED"

    BellenorTaskResponseType.NOANSWER -> "NOANSWER"

    BellenorTaskResponseType.UNANSWERED -> "UNANSWERED"

  }

  private fun __BellenorTaskResponseType_stringToEnum(value: String): BellenorTaskResponseType = when (value) {
    "ACCEPTED" -> BellenorTaskResponseType.ACCEPTED

    "DECLINED" -> BellenorTaskResponseType.DECLINED

    "UNANSWERED" -> BellenorTaskResponseType.UNANSWERED

    "NOANSWER" -> BellenorTaskResponseType.NOANSWER

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  private fun __BellenorTaskType_enumToString(value: BellenorTaskType): String = when (value) {
    BellenorTaskType.ASSIGNED -> "ASSIGNED"

    BellenorTaskType.OPEN -> "OPEN"

  }

  private fun __BellenorTaskType_stringToEnum(value: String): BellenorTaskType = when (value) {
    "ASSIGNED" -> BellenorTaskType.ASSIGNED

    "OPEN" -> BellenorTaskType.OPEN

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  private fun __BellenorType_enumToString(value: BellenorType): String = when (value) {
    BellenorType.EVENT -> "EVENT"

    BellenorType.RECURRING -> "RECURRING"

    BellenorType.AVAILABILITY -> "AVAILABILITY"

    }
}
