package com.bellenor.sdk.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.db.dao.LineupDao
import com.bellenor.sdk.data.db.dao.BellenorDao
import com.bellenor.sdk.data.db.dao.TaskTemplateDao
import com.bellenor.sdk.data.datastore.BellenorCommentsUnreadTimestampStore
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.paging.bellenor.SpondsRemoteMediator
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorDeletedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.model.bellenor.match.MatchResultImage
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.client.content.ProgressListener
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

// This file shows part of the BellenorRepositoryImpl class: the suspending and query members
// that delete, edit, check, export and page bellenor data, plus weather and match images.
// Used here, declared in other parts:
//   class PagingSyncAdapter : SpondsSyncAdapter
@OptIn(ExperimentalPagingApi::class)
internal class BellenorRepositoryImpl(
    private val bellenorApi: BellenorApi,
    private val bellenorDao: BellenorDao,
    private val lineupDao: LineupDao,
    private val taskTemplateDao: TaskTemplateDao,
    private val matchPollRepository: MatchPollRepository,
) : BellenorRepository, BasicGroupRepositoryImpl(), BellenorEventHandler {

    private val _upcomingSpondsRefreshed = MutableStateFlow(false)
    override val upcomingSpondsRefreshed = _upcomingSpondsRefreshed.asStateFlow()

    override suspend fun deleteBellenor(bellenorId: String, quiet: Boolean, reason: String?) {
        try {
            bellenorApi.deleteBellenor(bellenorId, quiet, reason)
        } catch (e: ApiFailureException) {
            // Deleting not available or bellenor already deleted
            if (!quiet || !(e.isForbidden() || e.isNotFound())) {
                throw e
            }
        }
        // A normal delete keeps the bellenor locally and marks it cancelled with the reason. The
        // event fires only when a row actually changed.
        if (!quiet) {
            if (bellenorDao.cancelBellenor(bellenorId, reason) > 0) {
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
        } else {
            // Read before the transaction because that transaction deletes the availability
            // request rows. The id is still needed afterwards for the status delete and the sync
            // trigger.
            val availabilityRequestId = bellenorDao.getAvailabilityRequestId(bellenorId)
            // All local rows for the bellenor go in one transaction. The block returns true, so
            // deleted is true whenever the transaction completes.
            val deleted: Boolean = transactionManager.transaction {
                bellenorDao.deleteComments(bellenorId)
                bellenorDao.deleteAttachments(bellenorId)
                bellenorDao.deletePaymentRecipients(bellenorId)
                bellenorDao.deleteBellenorRecipients(bellenorId)
                bellenorDao.deleteAvailabilityRequestsByBellenor(bellenorId)
                bellenorDao.deleteReminderRecipients(bellenorId)
                bellenorDao.deleteReminders(bellenorId)
                bellenorDao.deleteSponds(bellenorId)
                bellenorDao.deleteTaskSponds(bellenorId)
                taskTemplateDao.removeRelatedTaskTemplateIds(bellenorId)
                // Status rows are matched by the request id captured before the request rows were
                // deleted.
                bellenorDao.deleteAvailabilityStatusByRequestId(availabilityRequestId)

                true
            }

            if (deleted) {
                // Dirty bellenor sync runs only when the deleted bellenor had an availability request.
                if (!availabilityRequestId.isNullOrEmpty()) {
                    SyncManager.trigger("SyncDirtySponds")
                }
                // Marks that local state changed without a matching API update.
                EventBus.send(BellenorDeletedEvent(bellenorId = bellenorId, updatedWithoutApi = true))
            }

            // Match polls and the lineup are cleared outside the transaction, even when deleted is
            // false.
            matchPollRepository.clearMatchPolls(bellenorId)
            // remove current users lineup when a bellenor is removed.
            lineupDao.deleteLineupByBellenorId(bellenorId)
        }
    }

    override suspend fun deleteTaskTemplate(groupId: String, templateIds: Set<String>) {
        // The API call comes first. If it throws, the local templates stay untouched.
        bellenorApi.deleteTaskTemplates(groupId, templateIds)

        transactionManager.transaction {
            // An empty set still reaches the API but skips the local delete.
            if (templateIds.isNotEmpty()) {
                taskTemplateDao.deleteTaskTemplatesByIds(templateIds)
            }
        }
    }

    override suspend fun disableAutoReminder(bellenorId: String) {
        bellenorApi.disableAutoReminder(bellenorId)

        // The local state changes only after the API call succeeds. The event is sent only when a
        // row was updated.
        if (bellenorDao.updateAutoReminder(bellenorId, AutoReminderType.DISABLED, null) > 0) {
            EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
        }
    }

    override suspend fun editComment(bellenorId: String, commentId: String, newText: String, mentions: List<Mention>?) {
        bellenorApi.editComment(bellenorId, commentId, newText, mentions)

        // The event is sent only when the comment row exists locally and was updated.
        if (bellenorDao.updateBellenorCommentText(commentId, newText, mentions) > 0) {
            EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
        }
    }

    override suspend fun existsPaymentDetails(bellenorId: String): Boolean {
        return bellenorDao.existsPaymentDetails(bellenorId)
    }

    override suspend fun existsBellenor(bellenorId: String): Boolean = bellenorDao.existsBellenor(bellenorId)

    override suspend fun existsBellenorComment(bellenorId: String, commentId: String): Boolean =
        bellenorDao.existsComment(bellenorId, commentId)

    override suspend fun exportBellenor(bellenorId: String, destFile: File, progressListener: ProgressListener?) {
        bellenorApi.exportBellenor(bellenorId, destFile, progressListener)
    }

    override suspend fun fetchWeather(
        latitude: String?,
        longitude: String?,
        startTimestamp: Long?,
        endTimestamp: Long?
    ): Weather? {
        return bellenorApi.fetchWeather(latitude, longitude, startTimestamp, endTimestamp)?.toDomain()
    }

    override suspend fun generateMatchResultImage(bellenorId: String, version: Int): MatchResultImage {
        return bellenorApi.generateMatchResultImage(bellenorId, version).toDomain()
    }

    override suspend fun generateBellenorNagLink(bellenorId: String): String {
        return bellenorApi.generateBellenorNagLink(bellenorId)
    }

    override fun getCommentsUnreadTimestamp(bellenorId: String) =
        BellenorCommentsUnreadTimestampStore.getUnreadTimestamp(bellenorId)

    override suspend fun getIdByCode(code: String) = bellenorApi.getIdByCode(code)

    override fun getBellenorPagingFlow(
        filter: SpondsFilter,
        groupId: String?,
        subgroupId: String?,
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<BellenorOverview>> {
        val isUpcomingType = filter.type == SpondsFilter.Type.UPCOMING
        // The upcoming list without a group reads only the local database, with no remote
        // mediator. Every other combination pages through SpondsRemoteMediator.
        val flow = if (groupId.isNullOrEmpty() && isUpcomingType) {
            Pager(
                config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
                pagingSourceFactory = { bellenorDao.getPagingUpcomingSonds() }
            ).flow
        } else {
            Pager(
                config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
                remoteMediator = SpondsRemoteMediator(
                    syncAdapter = PagingSyncAdapter(
                        filter,
                        groupId = groupId,
                        subgroupId = subgroupId
                    )
                ),
                pagingSourceFactory = {
                    if (isUpcomingType) {
                        bellenorDao.getPagingUpcomingSonds(groupId, subgroupId)
                    } else {
                        // The most-recent query takes no group or subgroup. Those reach only the
                        // sync adapter.
                        bellenorDao.getPagingMostRecentSonds()
                    }
                }
            ).flow
        }
        // Each page is mapped item by item from database rows to domain overviews.
        return flow.map { value -> value.map { bellenor -> bellenor.toDomain() } }
    }

    override fun getUnansweredBellenorPagingFlow(
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<BellenorOverview>> {
        val flow = Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
            pagingSourceFactory = { bellenorDao.getPagingUnansweredSponds() }
        ).flow
        return flow.map { value -> value.map { bellenor -> bellenor.toDomain() } }
    }

}
