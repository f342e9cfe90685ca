package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.BellenorResponseCache
import com.bellenor.sdk.data.dao.BellenorDao
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiUpcomingBellenor
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.UpcomingSpondsClearedEvent
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.MutableStateFlow

class BellenorRepositoryImpl(
    internal val bellenorApi: BellenorApi,
    internal val bellenorDao: BellenorDao,
) : BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {

    private val refreshSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /** Pending RSVP responses. */
    private val bellenorResponseCache = BellenorResponseCache()

    /** Set once upcoming sponds have been refreshed. */
    private val _upcomingSpondsRefreshed = MutableStateFlow(false)

    /** Set when refreshed upcoming sponds still lack full data. */
    private val pendingDirtyForUpcoming: AtomicBoolean = atomic(false)

    /**
     * Calls are run through an executor keyed by bellenorId, so different sponds are handled
     * independently.
     */
    override suspend fun refreshBellenorSeen(bellenorId: String) = refreshSeenExecutor.execute(bellenorId) {
        bellenorApi.readBellenor(bellenorId, markAsSeen = true, includeRemovedRecords = true)
            .apply { ensureGroup(rootGroup) }
            .takeOrNull()
            ?.also(::saveApiBellenor)
            ?.noMembers
            ?: kotlin.run {
                bellenorDao.read(bellenorId)?.apply {
                    setHasFullData(false, System.currentTimeMillis())
                    bellenorDao.save(this)
                }
                    ?.also { scheduleOpFlagsSync(bellenorId) }
            }
    }

    override suspend fun refreshTaskTemplates(groupId: String) {
        bellenorApi.getTaskTemplates(groupId)
            .map { apiTaskTemplate -> apiTaskTemplate.toDb(groupId) }
            .also { taskTemplates ->
                transactionManager.transaction {
                    bellenorDao.setTaskTemplates(groupId, taskTemplates)
                }
            }
    }

    override suspend fun refreshUpcomingSponds() {
        val upcomingSpondsRemote = bellenorApi.getUpcomingSponds()
            .map(ApiUpcomingBellenor::toDb)

        // Stored updatedAt values are captured before the transaction, so onBeforeSave compares
        // against pre-refresh values. A new bellenor has no entry and is always scheduled.
        val dbUpcomingSponds = bellenorDao.getUpcomingSponds()
        val upcomingSpondsUpdatedAt = HashMap<String, Long>()
        dbUpcomingSponds.forEach { bellenor ->
            upcomingSpondsUpdatedAt[bellenor.id] = bellenor.updatedAt
        }
        val upcomingSpondsToRemove = upcomingSpondsUpdatedAt.keys.toSet()
        var upcomingSpondsRefreshedCount = 0
        transactionManager.transaction {
            bellenorDao.setUpcomingSponds(
                upcomingSponds = upcomingSpondsRemote,
                onBeforeSave = { upcomingBellenor ->
                    if (upcomingSpondsUpdatedAt[upcomingBellenor.id] != upcomingBellenor.updatedAt) {
                        upcomingBellenor.schedule()
                    }
                },
                onAfterSave = { saved ->
                    if (saved) {
                        upcomingSpondsRefreshedCount++
                    }
                },
            )
        }

        // Report stored upcoming sponds that the server no longer returns.
        if (upcomingSpondsToRemove.isNotEmpty()) {
            if (upcomingSpondsRemote.isEmpty()) {
                EventBus.send(UpcomingSpondsClearedEvent(upcomingSpondsToRemove))
            } else {
                // Example: stored {a, b, c} and remote {b, d} give cleared {a, c}.
                val clearedIds = upcomingSpondsToRemove - upcomingSpondsRemote.map { it.id }.toSet()
                if (clearedIds.isNotEmpty()) {
                    EventBus.send(UpcomingSpondsClearedEvent(clearedIds))
                }
            }
        }

        // If anything was saved but no upcoming bellenor has full data yet, the refreshed flag stays
        // unset and the pending-dirty flag is set instead.
        if (upcomingSpondsRefreshedCount > 0) {
            if (bellenorDao.hasAnyUpcomingBellenorWithFullData()) {
                _upcomingSpondsRefreshed.value = true
            } else {
                pendingDirtyForUpcoming.value = true
            }
            SyncManager.trigger("SyncDirtySponds")
        } else {
            // If nothing was saved, the refresh is reported complete at once and no sync is
            // triggered.
            _upcomingSpondsRefreshed.value = true
        }
    }

    override suspend fun registerBellenorAttendance(
        bellenorId: String,
        attendanceMap: Map<String, AttendanceStatus>,
    ) {
        bellenorApi.registerBellenorAttendance(bellenorId, attendanceMap)
            .also { registeredAttendances ->
                transactionManager.transaction {
                    // Only the attendances the server returns are stored, not the requested map.
                    registeredAttendances.forEach { (profileId, status) ->
                        bellenorDao.attendance.setBellenorAttendance(bellenorId, profileId, status)
                    }
                }
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
    }

    override suspend fun removeHosts(bellenorId: String, profileIds: Set<String>) {
        // An empty set makes no request.
        if (profileIds.isEmpty()) return
        if (!bellenorDao.existsBellenor(bellenorId)) {
            error("Bellenor not found")
        }

        // The API takes the full remaining host set. Example: hosts {p1, p2, p3} minus {p2} sends
        // {p1, p3}. Ids that are not hosts are ignored.
        val hostIdsToKeep = mutableSetOf<String>()
        bellenorDao.getBellenorHosts(bellenorId).forEach { host ->
            if (host.profileId !in profileIds) {
                hostIdsToKeep.add(host.profileId)
            }
        }

        bellenorApi.updateHosts(bellenorId, hostIdsToKeep)
            .also { saveApiBellenor(it) }
    }

    override suspend fun removeRecipient(bellenorId: String, recipientId: String) {
        bellenorApi.removeRecipient(bellenorId, recipientId)
            .also { saveApiBellenor(it) }
    }

    override suspend fun removeTaskAssignments(
        bellenorId: String,
        taskId: String,
        assignmentIds: Set<String>,
    ) {
        if (assignmentIds.isEmpty()) return

        bellenorApi.removeTaskAssignments(bellenorId, taskId, assignmentIds)
            .also { saveApiBellenor(it) }
    }

    override suspend fun removeTasks(bellenorId: String, taskIds: Set<String>) {
        if (taskIds.isEmpty()) return

        bellenorApi.removeTasks(bellenorId, taskIds)
            .also { saveApiBellenor(it) }
    }

    override suspend fun respondToBellenor(
        source: EventRespondSource,
        bellenorId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?,
    ) {
        val oldResponse = bellenorResponseCache.getResponding(bellenorId, recipientId)
        // A pending response with the same accepted value is kept, even if the message differs.
        if (oldResponse != null && oldResponse.accepted == accepted) return

        bellenorResponseCache.putResponding(
            bellenorId,
            BellenorResponseCache.Responding(recipientId, accepted, message),
        )
        // The response is cached before the event, so listeners can already see it.
        EventBus.send(BellenorChangedEvent(bellenorId))

        pushPendingBellenorResponses(source, bellenorId)
    }

}
