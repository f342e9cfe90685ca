/*
 * Mirrors the server's activity summaries into the local database and turns the server's activity
 * stream into queued pending actions. Summaries travel from the API through mappers into the DAO,
 * and the observer flow reads them back as domain objects. Marking summaries as read writes local
 * states and triggers a sync named "SyncActivityACKs", while sendActivitySummaryReadAcks drains
 * the DAO's unsent acknowledgements one id at a time. The activity stream is paged by a cursor of
 * activity id and epoch milliseconds, stored through the session property DAO:
 * syncInitialActivities sets it once and syncNewerActivities advances it. Badge counts carried by
 * each response are written to the badge repository as they arrive.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.ActivityDao
import com.bellenor.sdk.data.database.dao.PendingActionDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.model.DbActivitySummaryLocalState
import com.bellenor.sdk.data.database.model.DbPendingAction
import com.bellenor.sdk.data.mapper.toDbActivitySummary
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toPendingActions
import com.bellenor.sdk.data.model.ActivitySyncCursor
import com.bellenor.sdk.data.model.PendingActionPayload
import com.bellenor.sdk.data.network.api.ActivityApi
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.time.currentEpochMilliseconds
import io.ktor.http.HttpStatusCode
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant

internal class ActivityRepositoryImpl(
    private val activityApi: ActivityApi,
    private val activityDao: ActivityDao,
    private val pendingActionDao: PendingActionDao,
    private val sessionPropertyDao: SessionPropertyDao,
    private val badgeRepository: BadgeRepository,
    private val profileSyncRepository: ProfileSyncRepository,
    private val transactionManager: TransactionManager,
) : ActivityRepository {
    private val logger = Logger("activity-stream")

    /**
     * Emits again whenever the DAO flow emits, mapping every stored row to its domain model.
     */
    override fun observeActivitySummaries(): Flow<List<ActivitySummary>> =
        activityDao
            .observeActivitySummaries()
            .map { summaries -> summaries.map { it.toDomain() } }

    /**
     * The network call runs before the transaction, so a failed request throws before any stored
     * summary is deleted.
     */
    override suspend fun refreshActivitySummaries() {
        // Sends the bare language code of the default locale, such as "en".
        val activeLanguageCode = Locale.getDefault().language
        val response = activityApi.getActivitySummaries(activeLanguageCode)
        val dbActivitySummaries = response.summaries.map { it.toDbActivitySummary() }

        // Delete, upsert and orphan cleanup share one transaction, so the table is replaced as a
        // unit and local states whose summary is gone are removed with it.
        transactionManager.transaction {
            activityDao.deleteAllActivitySummaries()
            activityDao.upsertActivitySummaries(dbActivitySummaries)
            activityDao.deleteOrphanedActivitySummaryLocalStates()
        }

        // Collecting into a set removes duplicates and skips null ids, so summaries from users a,
        // a and null request only {a}.
        val userIds = dbActivitySummaries.mapNotNullTo(mutableSetOf()) { it.userId }
        if (userIds.isNotEmpty()) {
            profileSyncRepository.triggerToSyncMissingProfiles(userIds)
        }

        // A missing badge count leaves the stored count unchanged.
        response.badgeCount?.toInt()?.let { count ->
            badgeRepository.updateBadgeCounts { it.copy(activities = count) }
        }
    }

    override suspend fun markActivitySummariesAsRead(target: ActivitySummary.ReadTarget) {
        // An empty id fails with IllegalArgumentException before any query runs.
        require(target.id.isNotEmpty()) { "id cannot be empty" }

        val unreadIds =
            when (target) {
                is ActivitySummary.ReadTarget.Activity -> activityDao.getUnreadActivitySummaryIds(target.id)
                is ActivitySummary.ReadTarget.Bellenor -> activityDao.getUnreadBellenorActivitySummaryIds(target.id)
                is ActivitySummary.ReadTarget.Post -> activityDao.getUnreadPostActivitySummaryIds(target.id)
                is ActivitySummary.ReadTarget.Group -> activityDao.getUnreadGroupActivitySummaryIds(target.id)
                is ActivitySummary.ReadTarget.Subgroup -> activityDao.getUnreadSubgroupActivitySummaryIds(target.id)
            }
        // Only summaries that are still unread get a local state, and the sync is triggered only
        // when at least one was found.
        if (unreadIds.isNotEmpty()) {
            activityDao.insertActivitySummaryLocalStates(unreadIds.map { DbActivitySummaryLocalState(it, false) })
            SyncManager.trigger("SyncActivityACKs")
        }
    }

    /**
     * Each pass asks the DAO for the next id still needing an acknowledgement. Once an ack is
     * marked sent, that id should stop being returned, so the same id coming back twice in a row
     * means no progress was made and the loop stops. An API failure other than 404 or 403
     * propagates and ends the pass.
     */
    override suspend fun sendActivitySummaryReadAcks() {
        var previousId: String? = null

        while (true) {
            val activityId = activityDao.getNextActivitySummaryIdForAck() ?: break
            if (activityId == previousId) {
                logger.error("Infinite activity ack loop detected, stopping.")
                break
            }
            ackActivitySummaryRead(activityId)
            previousId = activityId
        }
    }

    override suspend fun syncInitialActivities() {
        // The session flag makes this a one-time step, and it is set only after the cursor is
        // stored, so a failure earlier leaves the flag false and the step runs again.
        if (sessionPropertyDao.isInitialActivitiesSynced) return

        val result = activityApi.getActivities(since = null, asc = false)
        // The newest activity is chosen by timestamp rather than by position. When the list is
        // empty, the cursor gets an empty id and the current time, so later syncs start from now.
        result.activities.maxByOrNull { it.timestamp }?.let { newest ->
            sessionPropertyDao.setActivitySyncCursor(
                activityId = newest.id,
                timestamp = newest.timestamp.toEpochMilliseconds(),
            )
        } ?: sessionPropertyDao.setActivitySyncCursor(
            activityId = "",
            timestamp = currentEpochMilliseconds(),
        )
        sessionPropertyDao.isInitialActivitiesSynced = true
        result.badgeCount?.toInt()?.let { count ->
            badgeRepository.updateBadgeCounts { current ->
                current.copy(activities = count)
            }
        }
    }

    override suspend fun syncNewerActivities() {
        val limit = 100
        // A missing cursor is created with an empty id and the current time, then stored right
        // away.
        var cursor: ActivitySyncCursor =
            sessionPropertyDao.getActivitySyncCursor()
                ?: ActivitySyncCursor(
                    activityId = "",
                    timestamp = currentEpochMilliseconds(),
                ).also { sessionPropertyDao.setActivitySyncCursor(it) }

        var result =
            activityApi.getActivities(
                since = Instant.fromEpochMilliseconds(cursor.timestamp).toString(),
                asc = true,
                max = limit,
            )
        result.badgeCount?.toInt()?.let { count ->
            badgeRepository.updateBadgeCounts { current ->
                current.copy(activities = count)
            }
        }

        // The since bound can return the cursor's own activity again, so it is filtered out. An
        // empty cursor id means there is nothing to exclude.
        while (true) {
            val cursorActivityId = cursor.activityId
            val activities =
                if (cursorActivityId.isEmpty()) {
                    result.activities
                } else {
                    result.activities.filterNot { it.id == cursorActivityId }
                }

            // A page holding only the cursor's activity ends the sync.
            if (activities.isEmpty()) break

            activities
                .flatMap { it.toPendingActions() }
                .takeIf { it.isNotEmpty() }
                ?.let { pendingActions -> upsertPendingActions(pendingActions) }

            val last = activities.last()
            // Taking the larger value keeps the cursor strictly increasing: with a cursor at 1000
            // and a last activity at 1000 the new timestamp is 1001, while a last activity at 1500
            // gives 1500.
            cursor =
                ActivitySyncCursor(
                    activityId = last.id,
                    timestamp = maxOf(cursor.timestamp + 1, last.timestamp.toEpochMilliseconds()),
                )
            // Saving after every page lets an interrupted sync resume after the last page it
            // processed.
            sessionPropertyDao.setActivitySyncCursor(cursor)

            // Uses the unfiltered page size: 37 results stop here, while 100 results, even if one
            // is the cursor's own activity, fetch another page.
            if (result.activities.size < limit) break

            result =
                activityApi.getActivities(
                    since = Instant.fromEpochMilliseconds(cursor.timestamp).toString(),
                    asc = true,
                    max = limit,
                )
            result.badgeCount?.toInt()?.let { count ->
                badgeRepository.updateBadgeCounts { current ->
                    current.copy(activities = count)
                }
            }
        }
    }

    private suspend fun ackActivitySummaryRead(activityId: String) {
        try {
            activityApi.markActivitySummaryAsRead(activityId)
            markActivitySummaryAckSent(activityId)
        } catch (e: ApiFailureException) {
            // A 404 or 403 is treated as final and marked sent so it is never retried; any other
            // API status is rethrown and leaves the ack pending.
            if (e.status == HttpStatusCode.NotFound || e.status == HttpStatusCode.Forbidden) {
                markActivitySummaryAckSent(activityId)
            } else {
                throw e
            }
        }
    }

    private fun markActivitySummaryAckSent(activityId: String) {
        activityDao.markActivitySummaryAckSent(activityId)
    }

    private fun upsertPendingActions(actions: List<DbPendingAction>) {
        // Each action is looked up by type and target key, and a match is replaced by the merged
        // action inside one transaction. Per-action logging happens only when
        // BuildConfig.isLoggable is set.
        if (actions.isEmpty()) return
        if (BuildConfig.isLoggable) {
            actions.forEach { action ->
                logger.info { "Enqueue: ${action.type}(${action.activity}), ${action.targetKey}, ${action.payload}" }
            }
        }
        transactionManager.transaction {
            actions.forEach { action ->
                val existing = pendingActionDao.findByKey(action.type, action.targetKey)
                if (existing == null) {
                    pendingActionDao.insert(action)
                } else {
                    val updated = mergePayload(existing, action)
                    pendingActionDao.delete(existing)
                    pendingActionDao.insert(updated)
                }
            }
        }
    }

    /**
     * Flags are combined with OR, so an existing RefreshPost with isNew true merged with an
     * incoming one with isNew false stays new. Ids come from the incoming payload, and payloads of
     * different types keep only the incoming one.
     */
    private fun mergePayload(existing: DbPendingAction, incoming: DbPendingAction): DbPendingAction {
        val payload =
            when {
                existing.payload is PendingActionPayload.RefreshBellenor &&
                    incoming.payload is PendingActionPayload.RefreshBellenor ->
                    PendingActionPayload.RefreshBellenor(
                        bellenorId = incoming.payload.bellenorId,
                        clearSeen = existing.payload.clearSeen || incoming.payload.clearSeen,
                    )
                existing.payload is PendingActionPayload.RefreshPost &&
                    incoming.payload is PendingActionPayload.RefreshPost ->
                    PendingActionPayload.RefreshPost(
                        postId = incoming.payload.postId,
                        isNew = existing.payload.isNew || incoming.payload.isNew,
                    )
                else -> incoming.payload
            }
        // The merged action is inserted after the old row is deleted. Its rowId is reset to 0 rather
        // than reusing the existing one.
        return incoming.copy(rowId = 0L, timestamp = incoming.timestamp, payload = payload)
    }
}
