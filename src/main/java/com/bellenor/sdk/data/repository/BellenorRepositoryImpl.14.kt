package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.paging.bellenor.BellenorSyncPosition
import com.bellenor.sdk.data.paging.bellenor.SpondsSyncAdapter
import com.bellenor.sdk.domain.eventbus.MatchConfirmationResetEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.startOfToday
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.Instant

internal class BellenorRepositoryImpl(
    private val bellenorApi: BellenorApi,
    private val bellenorDao: BellenorDao,
    private val profileSyncRepository: ProfileSyncRepository,
    private val sendingComments: MutableList<DbBellenorComment>
) : BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {

    /**
     * Any failure, including a missing bellenor, yields null.
     */
    override suspend fun queryBellenor(bellenorId: String): Bellenor? {
        return try {
            queryBellenorOrThrow(bellenorId)
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun updateBellenor(
        bellenorId: String,
        request: EditedBellenor,
        clearResponses: Boolean,
        notifyRecipients: Boolean,
    ): Bellenor {
        val uploadResponse = uploadMedia(request)
        val response = bellenorApi.updateBellenor(bellenorId, uploadResponse, clearResponses, notifyRecipients)
        saveApiBellenor(response)

        // Match confirmations are reset only for a match whose start or end time was edited.
        if (response.matchInfo != null && (request.isChanged(request::startTimestamp) || request.isChanged(request::endTimestamp))) {
            EventBus.send(MatchConfirmationResetEvent(bellenorId))
        }
        // Payment details are taken from the request, and only when the server response has a
        // payment and the request's payment is valid.
        if (response.payment != null) {
            val payment = request.payment
            if (payment != null && payment.isValid()) {
                bellenorDao.upsertPaymentDetails(
                    DbBellenorPaymentDetails(
                        bellenorId,
                        payment.accountId,
                        payment.accountName,
                        payment.provider,
                        payment.currency,
                        payment.amount,
                        payment.total,
                        payment.isPayerPaysFee
                    )
                )
            }
        }
        // The result is re-read from the database, so it reflects what was saved.
        return queryBellenorOrThrow(response.id)
    }

    override suspend fun updateTask(bellenorId: String, task: EditedBellenorTask) {
        val response = bellenorApi.updateTask(bellenorId, task)
        saveApiBellenor(response)
    }

    override suspend fun updateTaskTemplate(groupId: String, template: TaskTemplate): TaskTemplate {
        val response = bellenorApi.updateTaskTemplate(groupId, template.id, template.toApi())
        return saveTaskTemplate(response.toDb(groupId))
    }

    /**
     * The list is copied under the lock, so callers can iterate without holding it. Other users of
     * sendingComments must lock on the same list.
     */
    private fun getSendingComments(bellenorId: String): List<DbBellenorComment> {
        val temp = mutableListOf<DbBellenorComment>()
        synchronized(sendingComments) {
            for (comment in sendingComments) {
                if (comment.bellenorId == bellenorId) {
                    temp.add(comment)
                }
            }
        }
        return temp
    }

    private fun saveApiSponds(apiSponds: List<ApiBellenor>) {
        saveApiSponds(apiSponds, null)
    }



    private fun insertListEntries(apiSponds: List<ApiBellenor>) {
        val myProfileId = Me.profileId
        for (apiBellenor in apiSponds) {
            insertListEntries(apiBellenor, myProfileId)
        }
    }

    companion object {
        private fun isRespondent(apiBellenor: ApiBellenor, myProfileId: String): Boolean {
            // A bellenor that is both cancelled and hidden never counts. Otherwise any non-empty
            // behalfOfIds counts, whatever the owners are.
            if (apiBellenor.cancelled && apiBellenor.hidden) return false
            return if (!apiBellenor.behalfOfIds.isNullOrEmpty()) true
            else apiBellenor.owners.orEmpty().any { it.id == myProfileId }
        }
    }

     inner class PagingSyncAdapter(
        val filter: SpondsFilter,
        val groupId: String? = null,
        val subgroupId: String? = null
    ) : SpondsSyncAdapter {

        override suspend fun getSyncPosition(): BellenorSyncPosition? {
             return bellenorDao.getSyncPosition(
                isPast,
                groupId.orEmpty(),
                subgroupId.orEmpty()
            )?.let { BellenorSyncPosition(it.cursorTimestamp, it.prevId) }

        }

        // Past sponds are paged backwards from the cursor up to today, future sponds forwards from today.
        @Throws(ApiFailureException::class, JsonConvertException::class)
        override suspend fun fetchAndSaveSponds(count: Int, syncPosition: BellenorSyncPosition?): Int {
            val currentTime = startOfToday()
            // The stored timestamp is epoch milliseconds.
            val cursorTime = (syncPosition?.timestamp)?.toLong()?.let { Instant.fromEpochMilliseconds(it) }
            val newerThan = currentTime.takeIf { !isPast }
            val beforeTime = currentTime.takeIf { isPast }

            // The cursor goes into the first time argument for future lists and into the second
            // for past lists. Today is always the other bound.
            val apiSponds = bellenorApi.getSponds(
                count,
                isPast,
                groupId,
                subgroupId,
                syncPosition?.prevId,
                if (isPast) null else cursorTime,
                if (isPast) cursorTime else null,
                newerThan,
                beforeTime,
                !groupId.isNullOrEmpty(),
                filter.excludeRepeating,
                filter.excludeAvailability,
                isPast
            )
            val listEntries = apiSponds.map {
                DbBellenorListEntry(
                    bellenorId = it.id,
                    groupId = groupId.orEmpty(),
                    subgroupId = subgroupId.orEmpty(),
                    isPast = isPast,
                    startTimestamp = it.startTimestamp.toEpochMilliseconds(),
                )
            }

            val nextSyncPosition = nextSyncPosition(count, apiSponds)
            saveApiSponds(apiSponds) {
                // The first page (no sync position) clears this list's existing entries before the
                // new ones go in, so a refresh replaces the list rather than merging stale
                // entries.
                if (syncPosition == null) bellenorDao.deleteListEntries(isPast, groupId.orEmpty(), subgroupId.orEmpty())
                if (listEntries.isNotEmpty()) bellenorDao.upsertListEntries(listEntries)
                bellenorDao.upsertSyncPosition(
                    DbBellenorSyncPosition(
                        isPast,
                        groupId.orEmpty(),
                        subgroupId.orEmpty(),
                        nextSyncPosition.timestamp,
                        nextSyncPosition.prevId
                    )
                )
            }

            profileSyncRepository.cacheForSyncIfMissing(collectProfileIds(apiSponds))
            profileSyncRepository.triggerToSyncMissingProfiles()

            // This is the number fetched from the server, which sets the next sync position.
            return apiSponds.size
        }

        private fun nextSyncPosition(pageSize: Int, apiSponds: List<ApiBellenor>): BellenorSyncPosition {
            // A full page means more may follow, so the cursor moves to the last bellenor's start
            // time and id. A shorter page ends the list with a null position. With count 20, a
            // page of 20 continues from the 20th bellenor, while a page of 7 stops.
            return if (apiSponds.size >= pageSize) {
                val bellenor = apiSponds.last()
                BellenorSyncPosition(
                    timestamp = bellenor.startTimestamp.toEpochMilliseconds(),
                    prevId = bellenor.id
                )
            } else {
                BellenorSyncPosition(timestamp = null, prevId = null)
            }
        }

        /**
         * Only the PAST type pages backwards. Every other type is treated as upcoming.
         */
        private val isPast: Boolean
            get() = filter.type == SpondsFilter.Type.PAST
    }
}
