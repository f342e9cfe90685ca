/*
 * Room access to cached DbCampaign rows: abstract methods carry SQL that Room implements, and
 * concrete helpers bind fixed status sets to them. Ongoing means ACTIVE plus UPCOMING, past means
 * CLOSED, and most queries have a variant narrowed to one groupId. Reads return Flows that Room
 * re-runs when the table changes, a PagingSource, or plain lists, while deletes run at once and
 * return how many rows they removed. Ascending lists sort by startTimestamp and then
 * createTimestamp, while paged and past reads sort newest first.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus.ACTIVE
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus.CLOSED
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus.EXPIRED
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus.PENDING_APPROVAL
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus.UPCOMING
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CampaignDao {

    /**
     * Inserts each row, or updates the stored row when its primary key already exists, so
     * refetched campaigns overwrite older copies.
     */
    @Upsert
    abstract fun upsert(campaigns: List<DbCampaign>)

    @Upsert
    abstract fun upsert(campaign: DbCampaign)

    @Query("delete from DbCampaign")
    abstract fun clear(): Int

    /**
     * Deletes rows whose status is any of the given values and keeps all others; e.g. clearOngoing
     * leaves PENDING_APPROVAL, EXPIRED and CLOSED rows in place.
     */
    @Query("DELETE FROM DbCampaign WHERE status IN (:status)")
    abstract fun clearInStatus(status: List<CampaignStatus>): Int

    fun clearOngoing() {
        clearInStatus(listOf(ACTIVE, UPCOMING))
    }

    @Query("DELETE FROM DbCampaign WHERE status IN (:status) AND groupId = :groupId")
    abstract fun clearInStatusByGroupId(status: List<CampaignStatus>, groupId: String): Int

    fun clearOngoingByGroupId(groupId: String) {
        clearInStatusByGroupId(listOf(ACTIVE, UPCOMING), groupId)
    }

    @Query("DELETE FROM DbCampaign WHERE status NOT IN (:status)")
    abstract fun clearNotInStatus(status: List<CampaignStatus>): Int

    @Query("DELETE FROM DbCampaign WHERE status NOT IN (:status) AND groupId = :groupId")
    abstract fun clearNotInStatusByGroupId(status: List<CampaignStatus>, groupId: String): Int

    /**
     * A null or empty groupId removes CLOSED campaigns of every group, otherwise only that group's
     * CLOSED rows go, the same choice getPastCampaignIds(groupId) makes.
     */
    fun clearPastCampaigns(groupId: String?) {
        if (groupId.isNullOrEmpty()) {
            clearInStatus(listOf(CLOSED))
        } else {
            clearInStatusByGroupId(listOf(CLOSED), groupId)
        }
    }

    @Query("delete from DbCampaign where id = :id")
    abstract fun deleteById(id: String): Int
    @Query("SELECT * FROM DbCampaign WHERE id = :id")
    abstract fun getById(id: String): DbCampaign?
    @Query("SELECT * FROM DbCampaign WHERE id = :id")
    abstract fun getByIdAsFlow(id: String): Flow<DbCampaign?>

    /**
     * Rows with an equal startTimestamp are ordered by createTimestamp.
     */
    @Query("SELECT * FROM DbCampaign WHERE status IN (:status) ORDER BY startTimestamp, createTimestamp")
    abstract fun getAllInStatusAsc(status: List<CampaignStatus>): Flow<List<DbCampaign>>

    @Query("SELECT * FROM DbCampaign WHERE status IN (:status) AND groupId = :groupId ORDER BY startTimestamp, createTimestamp")
    abstract fun getAllInStatusAscByGroupId(status: List<CampaignStatus>, groupId: String): Flow<List<DbCampaign>>

    fun getAllOngoing() = getAllInStatusAsc(listOf(ACTIVE, UPCOMING))
    fun getAllPendingApproval() = getAllInStatusAsc(listOf(PENDING_APPROVAL))
    fun getAllExpired() = getAllInStatusAsc(listOf(EXPIRED))

    fun getOngoingByGroupId(groupId: String) = getAllInStatusAscByGroupId(listOf(ACTIVE, UPCOMING), groupId)
    fun getPendingApprovalByGroupId(groupId: String) = getAllInStatusAscByGroupId(listOf(PENDING_APPROVAL), groupId)
    fun getExpiredByGroupId(groupId: String) = getAllInStatusAscByGroupId(listOf(EXPIRED), groupId)

    /**
     * Complement of getAllInStatusAsc: every status except the listed ones, in the same order.
     */
    @Query("SELECT * FROM DbCampaign WHERE status NOT IN (:status) ORDER BY startTimestamp, createTimestamp")
    abstract fun getAllNotInStatusAsc(status: List<CampaignStatus>): Flow<List<DbCampaign>>

    @Query("SELECT * FROM DbCampaign WHERE status NOT IN (:status) AND groupId = :groupId ORDER BY startTimestamp, createTimestamp")
    abstract fun getAllNotInStatusAscByGroupId(status: List<CampaignStatus>, groupId: String): Flow<List<DbCampaign>>

    /**
     * Newest-first slice of one status; e.g. limit 20 with offset 40 skips the first 40 matches
     * and returns up to the next 20.
     */
    @Query("SELECT * FROM DbCampaign WHERE status = :status ORDER BY startTimestamp DESC, createTimestamp DESC LIMIT :limit OFFSET :offset")
    abstract fun getAllInStatusDesc(status: CampaignStatus, limit: Int, offset: Int): Flow<List<DbCampaign>>

    @Query("SELECT * FROM DbCampaign WHERE status = :status AND groupId = :groupId ORDER BY startTimestamp DESC, createTimestamp DESC LIMIT :limit OFFSET :offset")
    abstract fun getAllInStatusDescByGroupId(
        status: CampaignStatus,
        groupId: String,
        limit: Int,
        offset: Int
    ): Flow<List<DbCampaign>>

    /**
     * Filters on the literal text 'CLOSED' instead of a bound CampaignStatus, so it matches only
     * while the status column holds that text; ties on both timestamps fall back to groupName.
     */
    @Query("SELECT * FROM DbCampaign WHERE status = 'CLOSED' ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC")
    abstract fun getPastPagingSource(): PagingSource<Int, DbCampaign>

    @Query("SELECT * FROM DbCampaign WHERE status = 'CLOSED' AND groupId =:groupId ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC")
    abstract fun getPastPagingSourceByGroupId(groupId: String): PagingSource<Int, DbCampaign>

    @Query("SELECT id FROM DbCampaign WHERE status = 'CLOSED' ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC")
    abstract fun getPastCampaignIds(): List<String>

    @Query("SELECT id FROM DbCampaign WHERE status = 'CLOSED' AND groupId =:groupId ORDER BY startTimestamp DESC, createTimestamp DESC, groupName ASC")
    abstract fun getPastCampaignIdsByGroupId(groupId: String): List<String>

    /**
     * Picks the unfiltered or the group-filtered id query, with null and empty groupId both
     * meaning all groups; ids come in the same order as the past paging source.
     */
    fun getPastCampaignIds(groupId: String?) = if (groupId.isNullOrEmpty()) {
        getPastCampaignIds()
    } else {
        getPastCampaignIdsByGroupId(groupId)
    }
}
