/*
 * Room access for activity summaries and their per-item local state, read back through the
 * DbActivitySummaryWithLocalState view. Summaries are upserted, local state rows are inserted
 * without overwriting existing ones, and orphaned local states can then be removed.
 * Acknowledgements are worked off one id at a time: fetch an id with ackSent = 0, then mark it
 * sent.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbActivitySummary
import com.bellenor.sdk.data.database.model.DbActivitySummaryLocalState
import com.bellenor.sdk.data.database.model.DbActivitySummaryWithLocalState
import kotlinx.coroutines.flow.Flow

@Dao
interface ActivityDao {

    @Upsert
    fun upsertActivitySummaries(summaries: List<DbActivitySummary>)

    @Query("DELETE FROM DbActivitySummary")
    fun deleteAllActivitySummaries()

    /**
     * IGNORE keeps an existing local state row, so an ackSent flag already set to 1 is not reset
     * when the same ids arrive again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertActivitySummaryLocalStates(states: List<DbActivitySummaryLocalState>)

    @Query(
        """
        DELETE FROM DbActivitySummaryLocalState
        WHERE activityId NOT IN (SELECT id FROM DbActivitySummary)
    """
    )
    /**
     * Returns how many local state rows were deleted; run after deleteAllActivitySummaries, it
     * removes every local state row.
     */
    fun deleteOrphanedActivitySummaryLocalStates(): Int

    /**
     * Newest first; summaries sharing a timestamp are ordered by text.
     */
    @Query("SELECT * FROM DbActivitySummaryWithLocalState ORDER BY timestamp DESC, text ASC")
    fun getActivitySummaries(): List<DbActivitySummaryWithLocalState>

    @Query("SELECT * FROM DbActivitySummaryWithLocalState ORDER BY timestamp DESC, text ASC")
    fun observeActivitySummaries(): Flow<List<DbActivitySummaryWithLocalState>>

    /**
     * There is no ORDER BY, so which pending id comes back is not fixed; null means nothing is
     * waiting.
     */
    @Query("SELECT activityId FROM DbActivitySummaryLocalState WHERE ackSent = 0 LIMIT 1")
    fun getNextActivitySummaryIdForAck(): String?

    @Query("UPDATE DbActivitySummaryLocalState SET ackSent = 1 WHERE activityId = :activityId")
    fun markActivitySummaryAckSent(activityId: String): Int

    /**
     * The LEFT JOIN with localState.activityId IS NULL keeps only summaries with no local state
     * row, so a summary counts as unread while serverRead is 0 and it has no local state; the
     * queries below apply the same filter by bellenor, post, group or subgroup id.
     */
    @Query(
        """
        SELECT s.id FROM DbActivitySummary AS s
        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id
        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.id = :activityId
    """
    )
    fun getUnreadActivitySummaryIds(activityId: String): List<String>

    @Query(
        """
        SELECT s.id FROM DbActivitySummary AS s
        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id
        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.bellenorId = :bellenorId
    """
    )
    fun getUnreadBellenorActivitySummaryIds(bellenorId: String): List<String>

    @Query(
        """
        SELECT s.id FROM DbActivitySummary AS s
        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id
        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.postId = :postId
    """
    )
    fun getUnreadPostActivitySummaryIds(postId: String): List<String>

    @Query(
        """
        SELECT s.id FROM DbActivitySummary AS s
        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id
        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.groupId = :groupId
    """
    )
    fun getUnreadGroupActivitySummaryIds(groupId: String): List<String>

    @Query(
        """
        SELECT s.id FROM DbActivitySummary AS s
        LEFT JOIN DbActivitySummaryLocalState AS localState ON localState.activityId = s.id
        WHERE s.serverRead = 0 AND localState.activityId IS NULL AND s.subgroupId = :subgroupId
    """
    )
    fun getUnreadSubgroupActivitySummaryIds(subgroupId: String): List<String>

}
