/*
 * Room data-access interface for locally cached bellenor records: a main DbBellenor row plus
 * per-bellenor tables for respondents, hosts, tasks, comments, seen markers, payment details,
 * spotlight players and child events. Lists are built by joining the DbBellenorOverview source
 * with either DbBellenorListEntry, keyed by past flag, groupId and subgroupId, or with the
 * DbUpcomingBellenor id set. Many updates on DbBellenor also set updatedTimestamp to NULL, which
 * getBellenorUpdatedTimestamp then reports. DbDirtyBellenorEntry acts as a queue of ids: callers
 * read ids, then remove each with deleteDirtyBellenorId. Each delete statement names a single
 * table, so one bellenor's rows are spread across several delete calls.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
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
import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncCandidate
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTask
import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbSpotlightPlayers
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation. Methods returning a plain value or Int block the calling
 * thread. Flow and PagingSource results are refreshed by Room when a table in their query changes.
 */
@Dao
interface BellenorDao {
    /**
     * Returns null when no row has this id.
     */
    @Query(
        """
        SELECT * FROM DbBellenor WHERE id = :bellenorId
        """,
    )
    fun getBellenorById(bellenorId: String): DbBellenor?

    @Query("SELECT groupId FROM DbBellenor WHERE id = :bellenorId")
    fun getBellenorGroupId(bellenorId: String): String?

    @Query("SELECT availabilityRequestId FROM DbBellenor WHERE id = :bellenorId")
    fun getAvailabilityRequestId(bellenorId: String): String?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSeenBellenor(seenBellenor: DbSeenBellenor)

    /**
     * With IGNORE, a row that conflicts with a stored key is skipped and the stored row kept. The
     * other rows in the list are still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSeenSponds(seenSponds: List<DbSeenBellenor>)

    /**
     * On a key match every column is overwritten with the passed object, so fields the caller did
     * not fill replace stored values.
     */
    @Upsert
    fun upsertBellenor(bellenor: DbBellenor)

    /**
     * Adds the id to the upcoming set read by the DbUpcomingBellenor joins below.
     */
    @Upsert
    fun upsertUpcomingBellenor(bellenor: DbUpcomingBellenor)

    @Upsert
    fun upsertUpcomingSponds(sponds: List<DbUpcomingBellenor>)

    /**
     * Respondent rows not in the list are kept; deleteBellenorRespondents is the way to drop stale
     * ones.
     */
    @Upsert
    fun upsertBellenorRespondents(respondents: List<DbBellenorRespondent>)

    @Upsert
    fun upsertBellenorTaskRespondents(respondents: List<DbBellenorTaskRespondent>)

    @Upsert
    fun upsertBellenorHosts(hosts: List<DbBellenorHost>)

    @Upsert
    fun upsertBellenorTask(task: DbBellenorTask)

    @Upsert
    fun upsertBellenorTasks(tasks: List<DbBellenorTask>)

    /**
     * Location is read back as a single row by getBellenorLocation.
     */
    @Upsert
    fun upsertBellenorLocation(location: DbBellenorLocation)

    @Upsert
    fun upsertPaymentDetails(details: DbBellenorPaymentDetails)

    /**
     * Writes the row that getSyncPosition reads for the same past, groupId and subgroupId.
     */
    @Upsert
    fun upsertSyncPosition(position: DbBellenorSyncPosition)

    /**
     * Unlike insertListEntry, an existing entry with the same key is updated.
     */
    @Upsert
    fun upsertListEntries(entries: List<DbBellenorListEntry>)

    /**
     * An existing entry is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListEntry(entry: DbBellenorListEntry)

    /**
     * All three keys must match, so entries of other groups, subgroups or the opposite past flag
     * stay.
     */
    @Query("DELETE FROM DbBellenorListEntry WHERE past = :past AND groupId = :groupId AND subgroupId = :subgroupId")
    fun deleteListEntries(past: Boolean, groupId: String, subgroupId: String): Int

    /**
     * Clears every viewer for the bellenor; the overload further down removes a single recipient.
     */
    @Query("DELETE FROM DbBellenorSeenBy WHERE bellenorId = :bellenorId")
    fun deleteSeenBy(bellenorId: String): Int

    /**
     * Room picks the list or single-row overload from the argument type.
     */
    @Upsert
    fun upsertSeenBy(seenBy: List<DbBellenorSeenBy>)

    @Upsert
    fun upsertSeenBy(seenBy: DbBellenorSeenBy)

    @Upsert
    fun upsertBellenorComments(comments: List<DbBellenorComment>)

    @Upsert
    fun upsertBellenorComment(comment: DbBellenorComment)

    @Upsert
    fun upsertBellenorBehalfOfs(behalfOfs: List<DbBellenorBehalfOf>)

    /**
     * Queues the id for getDirtyBellenorIds.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDirtyBellenorId(bellenorId: DbDirtyBellenorEntry)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDirtyBellenorIds(bellenorIds: List<DbDirtyBellenorEntry>)

    /**
     * Lowest _id first, capped at limit. Entries stay until deleteDirtyBellenorId removes them, so
     * repeated calls return the same ids.
     */
    @Query("SELECT bellenorId FROM DbDirtyBellenorEntry ORDER BY _id ASC LIMIT :limit")
    fun getDirtyBellenorIds(limit: Int): List<String>

    /**
     * 0 means the bellenor has no dirty entry.
     */
    @Query("SELECT COUNT(*) FROM DbDirtyBellenorEntry WHERE bellenorId = :bellenorId")
    fun getDirtyBellenorCount(bellenorId: String): Int

    /**
     * Removes every entry for the bellenor, however many were inserted.
     */
    @Query("DELETE FROM DbDirtyBellenorEntry WHERE bellenorId = :bellenorId")
    fun deleteDirtyBellenorId(bellenorId: String): Int

    /**
     * Null until upsertSyncPosition has stored a row for this exact combination of past, groupId
     * and subgroupId.
     */
    @Query(
        """
        SELECT * FROM DbBellenorSyncPosition WHERE past = :past AND groupId = :groupId AND subgroupId = :subgroupId
        """,
    )
    fun getSyncPosition(
        past: Boolean,
        groupId: String,
        subgroupId: String,
    ): DbBellenorSyncPosition?

    @Query(
        """
            SELECT s.* FROM DbBellenorOverview AS s
            JOIN DbBellenorListEntry AS e ON s.id = e.bellenorId
            WHERE NOT e.past AND e.groupId = :groupId AND e.subgroupId = :subgroupId
            AND (NOT :excludeRepeating OR s.seriesId IS NULL)
            AND (NOT :excludeAvailability OR s.bellenorType != 'AVAILABILITY')
            AND (NOT :excludeDeclined OR NOT s.declined)
            ORDER BY s.startTimestamp, s.createdTimestamp
        """,
    )
    /**
     * Each (NOT :flag OR condition) filter is skipped when its flag is false. When
     * excludeAvailability is true, a row with a NULL bellenorType is also dropped, since NULL !=
     * 'AVAILABILITY' is not true in SQL. The same holds for a NULL declined when excludeDeclined
     * is true. Creation time breaks ties on start time, and SQLite sorts NULL first in ascending
     * order.
     */
    fun getUpcomingPagingSource(
        groupId: String,
        subgroupId: String,
        excludeRepeating: Boolean,
        excludeAvailability: Boolean,
        excludeDeclined: Boolean,
    ): PagingSource<Int, DbBellenorOverview>

    /**
     * Not scoped to a group: the candidate set is every id in DbUpcomingBellenor. Filter flags and
     * ordering behave as in the group-scoped overload.
     */
    @Query(
        """
        SELECT s.* FROM DbBellenorOverview AS s
        JOIN DbUpcomingBellenor AS u ON s.id = u.id
        WHERE (NOT :excludeRepeating OR s.seriesId IS NULL)
        AND (NOT :excludeAvailability OR s.bellenorType != 'AVAILABILITY')
        AND (NOT :excludeDeclined OR NOT s.declined)
        ORDER BY s.startTimestamp, s.createdTimestamp
        """,
    )
    fun getUpcomingPagingSource(
        excludeRepeating: Boolean,
        excludeAvailability: Boolean,
        excludeDeclined: Boolean,
    ): PagingSource<Int, DbBellenorOverview>

    /**
     * Keeps only rows whose answerRequired is true. A NULL answerRequired is dropped.
     */
    @Query(
        """
        SELECT s.* FROM DbBellenorOverview AS s
        JOIN DbUpcomingBellenor AS u ON s.id = u.id
        WHERE s.answerRequired
        ORDER BY s.startTimestamp, s.createdTimestamp
        """,
    )
    /**
     * The same join and filter back observeUnansweredSpondsCount, so the emitted count equals the
     * number of rows this source can page.
     */
    fun getUnansweredPagingSource(): PagingSource<Int, DbBellenorOverview>

    /**
     * Mirror of the upcoming list query for entries with past set. Both sort keys are descending,
     * so the newest start comes first, and SQLite places NULL timestamps last.
     */
    @Query(
        """
            SELECT s.* FROM DbBellenorOverview AS s
            JOIN DbBellenorListEntry AS e ON s.id = e.bellenorId
            WHERE e.past AND e.groupId = :groupId AND e.subgroupId = :subgroupId
            AND (NOT :excludeRepeating OR s.seriesId IS NULL)
            AND (NOT :excludeAvailability OR s.bellenorType != 'AVAILABILITY')
            AND (NOT :excludeDeclined OR NOT s.declined)
            ORDER BY s.startTimestamp DESC, s.createdTimestamp DESC
        """,
    )
    fun getPastPagingSource(
        groupId: String = "",
        subgroupId: String = "",
        excludeRepeating: Boolean,
        excludeAvailability: Boolean,
        excludeDeclined: Boolean,
    ): PagingSource<Int, DbBellenorOverview>

    @Query(
        """
        SELECT * FROM DbBellenorOverview WHERE id = :bellenorId
        """,
    )
    /**
     * Null when the id is absent.
     */
    fun getBellenorOverview(bellenorId: String): DbBellenorOverview?

    @Query(
        """
        UPDATE DbBellenor SET answerRequired = :answerRequired, declined = :declined,
        responseType = :responseType,
        unansweredCount = :unansweredCount, acceptedCount = :acceptedCount,
        unconfirmedCount = :unconfirmedCount, waitingCount = :waitingCount,
        declinedCount = :declinedCount,
        hiddenUnansweredCount = :hiddenUnansweredCount, hiddenAcceptedCount = :hiddenAcceptedCount,
        hiddenUnconfirmedCount = :hiddenUnconfirmedCount, hiddenWaitingCount = :hiddenWaitingCount,
        hiddenDeclinedCount = :hiddenDeclinedCount,
        updatedTimestamp = NULL WHERE id = :bellenorId
        """,
    )
    /**
     * Besides the counts, resets updatedTimestamp to NULL. Returns 0 when no bellenor with this id is
     * stored.
     */
    fun updateResponse(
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
    ): Int

    /**
     * Also resets updatedTimestamp. A null autoReminderTime stores NULL.
     */
    @Query(
        """
        UPDATE DbBellenor SET autoReminderType = :autoReminderType, autoReminderTime = :autoReminderTime, updatedTimestamp = NULL WHERE id = :bellenorId
        """,
    )
    fun updateAutoReminder(
        bellenorId: String,
        autoReminderType: AutoReminderType,
        autoReminderTime: Long?,
    ): Int

    /**
     * Changes the main row and resets updatedTimestamp. The matching DbBellenorHost row is changed
     * by updateHostAnswerType.
     */
    @Query(
        """
        UPDATE DbBellenor SET answerAsHost = :answerType, updatedTimestamp = NULL WHERE id = :bellenorId
        """,
    )
    fun updateAnswerAsHost(
        bellenorId: String,
        answerType: BellenorHostAnswerType,
    ): Int

    /**
     * Matches on the pair of bellenorId and profileId and leaves DbBellenor.updatedTimestamp
     * untouched.
     */
    @Query(
        """
        UPDATE DbBellenorHost SET answerType = :answerType WHERE bellenorId = :bellenorId AND profileId = :profileId
        """,
    )
    fun updateHostAnswerType(
        bellenorId: String,
        profileId: String,
        answerType: BellenorHostAnswerType,
    ): Int

    @Query(
        """
        UPDATE DbBellenorRespondent SET attendanceStatus = :attendanceStatus WHERE bellenorId = :bellenorId AND recipientId = :recipientId
        """,
    )
    /**
     * Passing null clears the status for this one respondent; clearRespondentAttendanceStatus
     * clears it for all.
     */
    fun updateRespondentAttendanceStatus(
        bellenorId: String,
        recipientId: String,
        attendanceStatus: AttendanceStatus?,
    ): Int

    /**
     * All four columns are written, so a null declineMessage or declineProfileId overwrites any
     * stored value with NULL.
     */
    @Query(
        """
        UPDATE DbBellenorRespondent SET responseType = :responseType, orderIndex = :orderIndex, declineMessage = :declineMessage, declineProfileId = :declineProfileId WHERE bellenorId = :bellenorId AND recipientId = :recipientId
        """,
    )
    fun updateRespondentResponse(
        bellenorId: String,
        recipientId: String,
        responseType: BellenorResponseType,
        orderIndex: Int,
        declineMessage: String?,
        declineProfileId: String?,
    ): Int

    @Query(
        """
        UPDATE DbBellenor SET updatedTimestamp = NULL WHERE groupId = :groupId
        """,
    )
    /**
     * Resets updatedTimestamp for every bellenor in the group in one statement and returns how many
     * rows changed.
     */
    fun clearGroupSpondsUpdatedTimestamp(groupId: String): Int

    /**
     * Unlike the answer and reminder updates, this leaves updatedTimestamp as it is.
     */
    @Query(
        """
        UPDATE DbBellenor SET muted = :muted WHERE id = :bellenorId
        """,
    )
    fun updateBellenorMuted(
        bellenorId: String,
        muted: Boolean,
    ): Int

    /**
     * Also leaves updatedTimestamp untouched.
     */
    @Query(
        """
        UPDATE DbBellenor SET registered = :registered WHERE id = :bellenorId
        """,
    )
    fun updateBellenorRegistered(
        bellenorId: String,
        registered: Boolean,
    ): Int

    /**
     * Returns the subset of the given ids that have a seen row. Ids without one are left out, and
     * the order is not fixed because there is no ORDER BY.
     */
    @Query(
        """
        SELECT bellenorId FROM DbSeenBellenor WHERE bellenorId IN (:bellenorIds)
        """,
    )
    fun getSeenBellenorIds(bellenorIds: Collection<String>): List<String>

    /**
     * Null both when the row is missing and when an update above reset the value, so the result
     * alone cannot tell these apart.
     */
    @Query(
        """
        SELECT updatedTimestamp FROM DbBellenor WHERE id = :bellenorId
        """,
    )
    fun getBellenorUpdatedTimestamp(bellenorId: String): Long?

    @Query(
        """
        DELETE FROM DbBellenorListEntry WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * Removes the bellenor from every list: past and upcoming, in all groups and subgroups.
     */
    fun deleteListEntry(bellenorId: String): Int

    @Query(
        """
        DELETE FROM DbUpcomingBellenor WHERE id = :bellenorId
        """,
    )
    /**
     * Removes only the id from the upcoming set; the DbBellenor row stays.
     */
    fun deleteUpcomingBellenor(bellenorId: String): Int

    /**
     * Sets hidden and resets updatedTimestamp only; the cancelled column is not touched.
     */
    @Query(
        """
        UPDATE DbBellenor SET hidden = 1, updatedTimestamp = NULL WHERE id = :bellenorId
        """,
    )
    fun hideCancelledBellenor(bellenorId: String): Int

    /**
     * Empties the whole upcoming set. Until it is refilled, the upcoming-set paging source, the
     * unanswered source and the unanswered count return nothing.
     */
    @Query(
        """
        DELETE FROM DbUpcomingBellenor
        """,
    )
    fun deleteUpcomingSponds(): Unit

    /**
     * Affects DbBellenor only; child tables have their own delete statements.
     */
    @Query(
        """
        DELETE FROM DbBellenor WHERE id = :bellenorId
        """,
    )
    fun deleteBellenor(bellenorId: String): Int

    @Query("DELETE FROM DbBellenor WHERE groupId = :groupId")
    fun deleteSpondsInGroup(groupId: String): Int

    /**
     * A row whose deleted is NULL is not counted, because NOT NULL is not true in SQL.
     */
    @Query("SELECT COUNT(1) FROM DbBellenor WHERE seriesId = :seriesId AND NOT deleted")
    fun getSeriesBellenorCount(seriesId: String): Int

    /**
     * Deleted rows can match. If several rows share the ordinal, Room returns the first row SQLite
     * yields.
     */
    @Query("SELECT id FROM DbBellenor WHERE seriesId = :seriesId AND seriesOrdinal = :ordinal")
    fun getSeriesBellenorIdAtOrdinal(
        seriesId: String,
        ordinal: Int,
    ): String?

    @Query("SELECT id FROM DbBellenor WHERE seriesId = :seriesId AND NOT deleted")
    fun getSeriesBellenorIds(seriesId: String): List<String>

    /**
     * fromOrdinal is inclusive: with ordinals 0 to 4 and fromOrdinal 2, it returns the non-deleted
     * ids at 2, 3 and 4.
     */
    @Query("SELECT id FROM DbBellenor WHERE seriesId = :seriesId AND seriesOrdinal >= :fromOrdinal AND NOT deleted")
    fun getSeriesBellenorIds(
        seriesId: String,
        fromOrdinal: Int,
    ): List<String>

    /**
     * A row needs a NULL inviteTime, and expired and deleted both false. NULL flags fail the NOT
     * tests.
     */
    @Query("SELECT id FROM DbBellenor WHERE seriesId = :seriesId AND inviteTime IS NULL AND NOT expired AND NOT deleted")
    fun getSeriesUninvitedActiveBellenorIds(seriesId: String): List<String>

    /**
     * Deletes even when the row is flagged deleted.
     */
    @Query("DELETE FROM DbBellenor WHERE seriesId = :seriesId AND seriesOrdinal = :ordinal")
    fun deleteSeriesBellenorAtOrdinal(
        seriesId: String,
        ordinal: Int,
    ): Int

    /**
     * The ordinal comparison is strict: ordinal 3 matches 4 and up, not 3 itself.
     */
    @Query("SELECT id FROM DbBellenor WHERE seriesId = :seriesId AND seriesOrdinal > :ordinal AND inviteTime IS NOT NULL")
    fun getUninvitedSeriesBellenorIdsAfterOrdinal(
        seriesId: String,
        ordinal: Int,
    ): List<String>

    /**
     * Same row set as getUninvitedSeriesBellenorIdsAfterOrdinal, so reading the ids first shows
     * exactly what this removes.
     */
    @Query("DELETE FROM DbBellenor WHERE seriesId = :seriesId AND seriesOrdinal > :ordinal AND inviteTime IS NOT NULL")
    fun deleteUninvitedSeriesSpondsAfterOrdinal(
        seriesId: String,
        ordinal: Int,
    ): Int

    /**
     * With the default fromOrdinal of 0 and an inclusive bound, it covers the series from its
     * first ordinal.
     */
    @Query("DELETE FROM DbBellenor WHERE seriesId = :seriesId AND seriesOrdinal >= :fromOrdinal AND inviteTime IS NOT NULL")
    fun deleteSeriesSponds(
        seriesId: String,
        fromOrdinal: Int = 0,
    ): Int

    /**
     * Setting seriesId to NULL detaches the row, so later series counts and id lookups skip it. A
     * second identical call matches nothing and returns 0.
     */
    @Query("UPDATE DbBellenor SET seriesId = NULL, cancelled = 1, cancelReason = :cancelReason, updatedTimestamp = NULL WHERE seriesId = :seriesId AND seriesOrdinal = :ordinal")
    fun cancelSeriesBellenorAtOrdinal(
        seriesId: String,
        ordinal: Int,
        cancelReason: String?,
    ): Int

    /**
     * Keeps seriesId, so the row stays in series queries.
     */
    @Query("UPDATE DbBellenor SET cancelled = 1, cancelReason = :cancelReason, updatedTimestamp = NULL WHERE id = :bellenorId")
    fun cancelBellenor(
        bellenorId: String,
        cancelReason: String?,
    ): Int

    @Query("DELETE FROM DbBellenorRespondent WHERE bellenorId = :bellenorId AND recipientId = :recipientId")
    fun deleteBellenorRespondent(
        bellenorId: String,
        recipientId: String,
    ): Int

    /**
     * Clearing answerRequired removes the bellenor from the unanswered paging source and count.
     */
    @Query("UPDATE DbBellenor SET expired = 1, answerRequired = 0, updatedTimestamp = NULL WHERE id = :bellenorId")
    fun expireBellenor(bellenorId: String): Int

    /**
     * Writes only when the stored type is non-null and differs. If it already equals the target,
     * for example DISABLED with the default, 0 is returned and updatedTimestamp is untouched.
     */
    @Query("UPDATE DbBellenor SET autoReminderType = :autoReminderType, autoReminderTime = NULL, updatedTimestamp = NULL WHERE id = :bellenorId AND autoReminderType IS NOT NULL AND autoReminderType != :autoReminderType")
    fun disableAutoReminderIfNeeded(
        bellenorId: String,
        autoReminderType: AutoReminderType = AutoReminderType.DISABLED,
    ): Int

    @Query("DELETE FROM DbBellenorRespondent WHERE bellenorId = :bellenorId")
    fun deleteBellenorRespondents(bellenorId: String): Int

    /**
     * Keeps respondent rows and clears only their status.
     */
    @Query("UPDATE DbBellenorRespondent SET attendanceStatus = NULL WHERE bellenorId = :bellenorId")
    fun clearRespondentAttendanceStatus(bellenorId: String): Int

    @Query("DELETE FROM DbBellenorTaskRespondent WHERE bellenorId = :bellenorId")
    fun deleteBellenorTaskRespondents(bellenorId: String): Int

    @Query("DELETE FROM DbBellenorHost WHERE bellenorId = :bellenorId")
    fun deleteBellenorHosts(bellenorId: String): Int

    /**
     * Removes one host; updateHostAnswerType uses the same pair as its key.
     */
    @Query("DELETE FROM DbBellenorHost WHERE bellenorId = :bellenorId AND profileId = :profileId")
    fun deleteBellenorHost(
        bellenorId: String,
        profileId: String,
    ): Int

    @Query("DELETE FROM DbBellenorTask WHERE bellenorId = :bellenorId")
    fun deleteBellenorTasks(bellenorId: String): Int

    @Query("DELETE FROM DbBellenorLocation WHERE bellenorId = :bellenorId")
    fun deleteBellenorLocation(bellenorId: String): Int

    @Query(
        """
        SELECT * FROM DbBellenorComment WHERE id = :commentId
        """,
    )
    /**
     * Looks up by comment id alone and returns null when it is absent.
     */
    fun getBellenorComment(commentId: String): DbBellenorComment?

    @Query(
        """
        SELECT * FROM DbBellenorComment WHERE bellenorId = :bellenorId AND (id = :rootCommentId OR parentId = :rootCommentId) ORDER BY epochMillis ASC
        """,
    )
    /**
     * Returns the root and its direct replies, oldest first. Deeper replies are not included,
     * matching deleteBellenorComment. If the id given is itself a reply, the result is that reply
     * and its own replies.
     */
    fun getBellenorCommentThread(
        bellenorId: String,
        rootCommentId: String,
    ): List<DbBellenorComment>

    @Query(
        """
        SELECT * FROM DbBellenorComment WHERE bellenorId = :bellenorId ORDER BY epochMillis ASC
        """,
    )
    /**
     * Oldest first; rows with equal epochMillis have no fixed order.
     */
    fun getBellenorComments(bellenorId: String): List<DbBellenorComment>

    /**
     * Removes every comment of the bellenor, including every reply level.
     */
    @Query("DELETE FROM DbBellenorComment WHERE bellenorId = :bellenorId")
    fun deleteBellenorComments(bellenorId: String): Int

    /**
     * Removes the comment and its direct replies only; a row whose parentId points at a reply is
     * not matched. Both conditions are scoped to bellenorId, so the same id under another bellenor is
     * kept.
     */
    @Query("DELETE FROM DbBellenorComment WHERE bellenorId = :bellenorId AND (id = :commentId OR parentId = :commentId)")
    fun deleteBellenorComment(
        bellenorId: String,
        commentId: String,
    ): Int

    @Query(
        """
        UPDATE DbBellenorComment SET text = :newText, mentions = :mentions, edited = 1 WHERE id = :commentId
        """,
    )
    /**
     * Matches by comment id alone, not by bellenor. It always sets edited to 1, even when the text is
     * unchanged.
     */
    fun updateBellenorCommentText(
        commentId: String,
        newText: String,
        mentions: List<Mention>?,
    ): Int

    @Query(
        """
        SELECT EXISTS(SELECT 1 FROM DbBellenorComment WHERE bellenorId = :bellenorId AND id = :commentId)
        """,
    )
    /**
     * Scoped to the bellenor, unlike updateBellenorCommentText, which matches the id alone.
     */
    fun existsComment(
        bellenorId: String,
        commentId: String,
    ): Boolean

    @Query(
        """
        SELECT * FROM DbBellenorRespondent WHERE bellenorId = :bellenorId ORDER BY orderIndex ASC
        """,
    )
    /**
     * Rows come back in ascending orderIndex, the column updateRespondentResponse rewrites.
     */
    fun getBellenorRespondents(bellenorId: String): List<DbBellenorRespondent>

    @Query(
        """
        SELECT * FROM DbBellenorTaskRespondent WHERE bellenorId = :bellenorId ORDER BY orderIndex ASC
        """,
    )
    fun getBellenorTaskRespondents(bellenorId: String): List<DbBellenorTaskRespondent>

    @Query(
        """
        SELECT * FROM DbBellenorHost WHERE bellenorId = :bellenorId ORDER BY orderIndex ASC
        """,
    )
    fun getBellenorHosts(bellenorId: String): List<DbBellenorHost>

    @Query(
        """
        SELECT * FROM DbBellenorTask WHERE bellenorId = :bellenorId ORDER BY orderIndex
        """,
    )
    /**
     * ORDER BY without a direction sorts ascending.
     */
    fun getBellenorTasks(bellenorId: String): List<DbBellenorTask>

    @Query(
        """
        SELECT * FROM DbBellenorLocation WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * Null when the bellenor has no location row.
     */
    fun getBellenorLocation(bellenorId: String): DbBellenorLocation?

    @Query(
        """
        SELECT * FROM DbBellenorBehalfOf WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * No ORDER BY, so the order is not fixed.
     */
    fun getBellenorBehalfOfs(bellenorId: String): List<DbBellenorBehalfOf>

    @Query(
        """
        DELETE FROM DbBellenorBehalfOf WHERE bellenorId = :bellenorId
        """,
    )
    fun deleteBellenorBehalfOfs(bellenorId: String): Int

    @Query(
        """
        DELETE FROM DbBellenorBehalfOf WHERE bellenorId = :bellenorId AND recipientId = :recipientId
        """,
    )
    /**
     * Removes one recipient's behalf-of entry; getAnyAcceptedBellenorIds then stops matching
     * through that recipient.
     */
    fun deleteBellenorBehalfOf(
        bellenorId: String,
        recipientId: String,
    ): Int

    @Query(
        """
        SELECT profileId FROM DbBellenorHost WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * Unlike getBellenorHosts, the result has no ORDER BY and carries only the ids.
     */
    fun getHostProfileIds(bellenorId: String): List<String>

    @Query(
        """
        SELECT * FROM DbBellenorPaymentDetails WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * Emits null while no payment details row exists for the bellenor.
     */
    fun observePaymentDetails(bellenorId: String): Flow<DbBellenorPaymentDetails?>

    @Upsert
    fun upsertSpotlightPlayers(spotlightPlayers: List<DbSpotlightPlayers>)

    @Query(
        """
        SELECT * FROM DbSpotlightPlayers WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * Emits an empty list when there are no rows and re-emits whenever the table changes.
     */
    fun observeSpotlightPlayers(bellenorId: String): Flow<List<DbSpotlightPlayers>>

    @Query(
        """
        DELETE FROM DbSpotlightPlayers WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * Returns no count, unlike most deletes here.
     */
    fun deleteSpotlightPlayers(bellenorId: String)

    @Query(
        """
        SELECT * FROM DbBellenorSeenBy WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * Re-emits after any change to DbBellenorSeenBy, including the upserts and deletes above.
     */
    fun observeSeenBy(bellenorId: String): Flow<List<DbBellenorSeenBy>>

    @Query(
        """
        DELETE FROM DbBellenorSeenBy WHERE bellenorId = :bellenorId AND recipientId = :profileId
        """,
    )
    /**
     * The profileId argument is compared with the recipientId column.
     */
    fun deleteSeenBy(
        bellenorId: String,
        profileId: String,
    ): Int

    @Query(
        """
        DELETE FROM DbSeenBellenor WHERE bellenorId = :bellenorId
        """,
    )
    /**
     * After this, isBellenorSeen returns false, and insertSeenBellenor can add the row again
     * without an ignored conflict.
     */
    fun deleteSeenBellenor(bellenorId: String): Int

    @Query(
        """
        SELECT * FROM DbBellenorChildRecipientSelection WHERE parentBellenorId = :parentBellenorId
        """,
    )
    /**
     * Keyed by parentBellenorId, the column the child delete statements below also filter on.
     */
    fun observeBellenorChildRecipientSelections(parentBellenorId: String): Flow<List<DbBellenorChildRecipientSelection>>

    @Query(
        """
        SELECT * FROM DbBellenorChildHostSelection WHERE parentBellenorId = :parentBellenorId
        """,
    )
    fun observeBellenorChildHostSelections(parentBellenorId: String): Flow<List<DbBellenorChildHostSelection>>

    /**
     * Replaced child rows are removed only through deleteBellenorChildEvents.
     */
    @Upsert
    fun upsertBellenorChildEvents(events: List<DbBellenorChildEvent>)

    @Upsert
    fun upsertBellenorChildRecipientSelections(selections: List<DbBellenorChildRecipientSelection>)

    @Upsert
    fun upsertBellenorChildHostSelections(selections: List<DbBellenorChildHostSelection>)

    /**
     * Each child table has its own delete, so clearing a parent's children takes all three calls.
     */
    @Query("DELETE FROM DbBellenorChildEvent WHERE parentBellenorId = :parentBellenorId")
    fun deleteBellenorChildEvents(parentBellenorId: String): Int

    @Query("DELETE FROM DbBellenorChildRecipientSelection WHERE parentBellenorId = :parentBellenorId")
    fun deleteBellenorChildRecipientSelections(parentBellenorId: String): Int

    @Query("DELETE FROM DbBellenorChildHostSelection WHERE parentBellenorId = :parentBellenorId")
    fun deleteBellenorChildHostSelections(parentBellenorId: String): Int

    /**
     * Reads the id table alone, so ids without a DbBellenor row are included, unlike
     * hasAnyUpcomingBellenorWithFullData.
     */
    @Query("SELECT * FROM DbUpcomingBellenor")
    fun getUpcomingSponds(): List<DbUpcomingBellenor>

    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM DbUpcomingBellenor AS u
            JOIN DbBellenor AS s ON s.id = u.id
            LIMIT 1
        )
        """,
    )
    /**
     * True only when an upcoming id also has a DbBellenor row. LIMIT 1 lets the lookup stop at the
     * first match.
     */
    fun hasAnyUpcomingBellenorWithFullData(): Boolean

    /**
     * s.id is aliased because both joined tables have an id column. COALESCE picks endTimestamp,
     * or startTimestamp when it is NULL, and the test is strict. With sinceTs 1000, end NULL and
     * start 1000 is excluded, while end 1500 and start 900 is kept. Rows with both timestamps NULL
     * never match. Sorting by id gives a stable order.
     */
    @Query(
        """
        SELECT s.id AS id, bellenorType, groupId, subgroupIds, heading, description, meetPriorMinutes,
               startTimestamp, endTimestamp, updatedTimestamp, expired, responseType, tasksResponseType, answerAsHost
        FROM DbBellenor AS s
        JOIN DbUpcomingBellenor AS u ON s.id = u.id
        WHERE NOT deleted AND NOT cancelled
          AND COALESCE(endTimestamp, startTimestamp) > :sinceTs
        ORDER BY id ASC
        """,
    )
    fun getSyncCandidates(sinceTs: Long): List<DbBellenorSyncCandidate>

    /**
     * Counts viewer rows for the bellenor; 0 when it has none.
     */
    @Query("SELECT COUNT(*) FROM DbBellenorSeenBy WHERE bellenorId = :bellenorId")
    fun getSeenByCount(bellenorId: String): Int

    @Query(
        """
        SELECT EXISTS(SELECT 1 FROM DbBellenorSeenBy WHERE bellenorId = :bellenorId AND recipientId = :recipientId)
        """,
    )
    /**
     * Checks one exact recipient; the overload below accepts several.
     */
    fun isSeenBy(
        bellenorId: String,
        recipientId: String,
    ): Boolean

    @Query(
        """
        SELECT EXISTS(SELECT 1 FROM DbBellenorSeenBy WHERE bellenorId = :bellenorId AND recipientId IN (:recipientIds))
        """,
    )
    /**
     * True when at least one of recipientIds has a seen row for the bellenor.
     */
    fun isSeenBy(
        bellenorId: String,
        recipientIds: Collection<String>,
    ): Boolean

    @Query(
        """
        SELECT EXISTS(SELECT 1 FROM DbSeenBellenor WHERE bellenorId = :bellenorId)
        """,
    )
    /**
     * Reflects DbSeenBellenor, which is separate from the per-recipient DbBellenorSeenBy rows.
     */
    fun isBellenorSeen(bellenorId: String): Boolean

    @Query(
        """
        SELECT EXISTS(SELECT 1 FROM DbBellenor WHERE id = :bellenorId)
        """,
    )
    /**
     * True as soon as any row has this id, whatever its deleted, cancelled or hidden flags.
     */
    fun existsBellenor(bellenorId: String): Boolean

    @Query(
        """
        SELECT EXISTS(SELECT 1 FROM DbBellenorPaymentDetails WHERE bellenorId = :bellenorId)
        """,
    )
    /**
     * Lets callers test for payment details without collecting observePaymentDetails.
     */
    fun existsPaymentDetails(bellenorId: String): Boolean

    @Query(
        """
        DELETE FROM DbBellenorPaymentDetails WHERE bellenorId = :bellenorId
        """,
    )
    fun deletePaymentDetails(bellenorId: String): Int

    /**
     * Matches overview rows whose availabilityRequestId equals the given id and that are not
     * deleted. They are ordered by start time, then creation time, and the Flow re-emits when the
     * source changes.
     */
    @Query(
        """
        SELECT * FROM DbBellenorOverview
        WHERE availabilityRequestId = :bellenorId AND NOT deleted
        ORDER BY startTimestamp, createdTimestamp
        """,
    )
    fun observeArChildEvents(bellenorId: String): Flow<List<DbBellenorOverview>>

    @Query(
        """
        SELECT COUNT(*) FROM DbBellenorOverview AS s
        JOIN DbUpcomingBellenor AS u ON s.id = u.id
        WHERE s.answerRequired
    """,
    )
    /**
     * Uses the same join and answerRequired filter as getUnansweredPagingSource.
     */
    fun observeUnansweredSpondsCount(): Flow<Int>

    /**
     * Counts every row by this creator, including deleted, cancelled and expired ones.
     */
    @Query("SELECT COUNT(*) FROM DbBellenor WHERE creatorProfileId = :profileId")
    fun getBellenorCountCreatedBy(profileId: String): Int

    /**
     * Returns ids of upcoming, not deleted and not cancelled sponds where any recipient answered
     * on behalf of has responded with an accepted type:
     * - ACCEPTED_CONFIRMED
     * - ACCEPTED_UNCONFIRMED
     * - ACCEPTED_WAITING
     *
     * And where the end time (or the start time when there is no end time) is after sinceTs.
     */
    @Query(
        """
        SELECT DISTINCT s.id
        FROM DbBellenor AS s
        JOIN DbUpcomingBellenor AS u ON s.id = u.id
        JOIN DbBellenorBehalfOf AS b ON b.bellenorId = s.id
        JOIN DbBellenorRespondent AS r ON r.bellenorId = b.bellenorId AND r.recipientId = b.recipientId
        WHERE NOT deleted AND NOT cancelled
          AND COALESCE(endTimestamp, startTimestamp) > :sinceTs
          AND r.responseType IN ('ACCEPTED_CONFIRMED', 'ACCEPTED_UNCONFIRMED', 'ACCEPTED_WAITING')
        """,
    )
    /**
     * DISTINCT is needed because a bellenor with several accepted behalf-of recipients produces one
     * joined row per recipient.
     */
    fun getAnyAcceptedBellenorIds(sinceTs: Long): List<String>
}
