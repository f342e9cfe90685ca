package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.BellenorTaskResponseCache
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.datastore.BellenorCommentsUnreadTimestampStore
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.util.eventbus.EventBus

internal class BellenorRepositoryImpl : BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {

    private val bellenorApi: BellenorApi = BellenorSDK.bellenorApi()
    private val bellenorDao: BellenorDao = BellenorSDK.database().bellenorDao
    private val taskResponseCache: BellenorTaskResponseCache = BellenorSDK.bellenorTaskResponseCache()

    override suspend fun respondToBellenorTask(
        bellenorId: String,
        taskId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?,
    ) {
        // skip if the same response is already pending
        val pendingResponding = taskResponseCache.getResponding(taskId, recipientId)
        // Only an identical accepted value counts as a duplicate; a different message alone does
        // not resend, while a flipped answer replaces the pending one.
        if (pendingResponding != null && pendingResponding.accepted == accepted) {
            return
        }
        taskResponseCache.putResponding(
            taskId,
            BellenorTaskResponseCache.Responding(recipientId, accepted, message),
        )

        // Sent after caching and before the network push, so observers can read the pending
        // response while the request runs.
        EventBus.send(BellenorChangedEvent(bellenorId))

        pushPendingTaskResponses(bellenorId, taskId)
    }

    override suspend fun searchBellenorAttendances(
        groupId: String,
        filter: BellenorAttendanceFilter,
        onlyMatchEvent: Boolean,
    ): List<BellenorAttendance> {
        return bellenorApi.searchBellenorAttendances(groupId, filter, onlyMatchEvent).map { it.toDomain() }
    }

    override suspend fun sendInvitation(bellenorId: String) {
        val apiBellenor = bellenorApi.sendInvitation(bellenorId)
        saveApiBellenor(apiBellenor.copy())
    }

    override suspend fun sendBellenorNag(bellenorId: String, text: String, recipientIds: Set<String>, tasksOnly: Boolean) {
        bellenorApi.sendBellenorNag(bellenorId, text, recipientIds, tasksOnly)
        // user sent a nag manually -> no longer reminded automatically
        val count = bellenorDao.disableAutoReminderIfNeeded(bellenorId)
        // Notify only when a row actually changed.
        if (count > 0) {
            EventBus.send(BellenorChangedEvent(bellenorId))
        }
    }

    override suspend fun sendWebLinkToScheduleEvents(email: String, groupId: String?, subgroupId: String?) {
        bellenorApi.sendWebLinkToScheduleEvents(email, groupId, subgroupId)
    }

    override fun setCommentsUnreadTimestamp(bellenorId: String, timestamp: Long) {
        // can only set once for each bellenorId
        if (BellenorCommentsUnreadTimestampStore.getUnreadTimestamp(bellenorId) == null) {
            BellenorCommentsUnreadTimestampStore.setUnreadTimestamp(bellenorId, timestamp)
        }
    }

    override suspend fun takeTask(bellenorId: String, taskId: String) {
        // A task row for one of these recipients means the user answers for that person; only the
        // first match is used.
        val behalfOfRecipientIds = bellenorDao.getBellenorBehalfOfs(bellenorId).mapTo(HashSet()) { it.recipientId }
        val respondent = bellenorDao.getBellenorTaskRespondents(bellenorId)
            .find { it.taskId == taskId && it.recipientId in behalfOfRecipientIds }
            ?.recipientId

        // A missing or empty recipient falls back to taking the task as the current user.
        val apiBellenor = if (respondent.isNullOrEmpty()) {
            // no behalf-of respondent for this task
            bellenorApi.takeTask(bellenorId, taskId)
        } else {
            // task for behalf of
            bellenorApi.respondToBellenorTask(bellenorId, taskId, respondent, true)
        }
        saveApiBellenor(apiBellenor)
    }

    override suspend fun updateMatchScore(
        bellenorId: String,
        teamScore: Int,
        opponentScore: Int,
        scoresPublic: Boolean,
        scoresFinal: Boolean,
    ): MatchInfo {
        val bellenor = bellenorApi.updateMatchScore(bellenorId, teamScore, opponentScore, scoresPublic, scoresFinal)
        val dbBellenor = saveApiBellenor(bellenor)
        // Throws IllegalStateException if the saved bellenor has no match info.
        return checkNotNull(dbBellenor.matchInfo) { "Match info not found after updating match score for bellenor: $bellenorId" }
    }

    override suspend fun updatePaymentDetails(bellenorId: String, payment: EventPaymentDetails?) {
        // Details failing isValid are sent as null, the same as removing payment.
        val apiBellenor = bellenorApi.updatePaymentDetails(bellenorId, payment?.takeIf { it.isValid() }?.toApi())
        // The notification cache still gets the original payment object, even when it was invalid.
        saveApiBellenor(apiBellenor) {
            BellenorSDK.bellenorInvoiceNotificationCache().createBellenorPaymentNotifications(payment, apiBellenor, bellenorId)
        }
    }
}
