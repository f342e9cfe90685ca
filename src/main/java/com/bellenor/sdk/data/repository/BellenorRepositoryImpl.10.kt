package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.dao.TaskTemplateDao
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbReaction
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupSpondsClearedEvent
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorDeadlinePassedEvent
import com.bellenor.sdk.domain.eventbus.BellenorDeletedEvent
import com.bellenor.sdk.domain.eventbus.BellenorSeenClearedEvent
import com.bellenor.sdk.domain.eventbus.SpondsChangedEvent
import com.bellenor.sdk.domain.eventbus.SpondsClearedEvent
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.onEach
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class BellenorRepositoryImpl(
    private val bellenorDao: BellenorDao,
    private val taskTemplateDao: TaskTemplateDao,
    private val logger: Logger,
) : BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {

    override fun observeBellenor(bellenorId: String): Flow<Bellenor?> {
        // Group id and membership ids of the last loaded bellenor; a change of either reloads the group
        val groupIdRef = atomic<String?>(null)
        val membershipIdsRef = atomic(emptySet<String>())

        // The group of the observed bellenor
        val groupFlow = EventBus.observe(
            observeEventTypes = arrayOf(EventCategories.Bellenor, EventCategories.Group),
            dispatcher = Dispatchers.IO,
            loadBlock = {
                groupIdRef.value?.let { groupId ->
                    getGroupAndRelations(groupId = groupId, membershipIds = membershipIdsRef.value)
                }
            },
            hasChangedAfter = { groupIdRef.value != null },
            shouldUpdate = { id -> id == groupIdRef.value },
        )

        // The observed bellenor; its group and memberships decide when the group flow is reloaded
        val bellenorFlow = EventBus.observe(
            observeEventTypes = EventCategories.Bellenor,
            dispatcher = Dispatchers.IO,
            loadBlock = { getBellenorWithRelations(bellenorId = bellenorId)?.applyChanges() },
            hasChangedAfter = { true },
            shouldUpdate = { id -> id == bellenorId },
        ).onEach { bellenorWithRelations ->
            val bellenorGroupId: String = bellenorWithRelations?.bellenor?.groupId ?: ""
            val groupRelationMembershipIds: Set<String> =
                bellenorWithRelations?.getGroupRelationMembershipIds() ?: emptySet()

            // Reload the group when the bellenor's group or its membership relations have changed
            if (groupIdRef.value == null || bellenorGroupId != groupIdRef.value || groupRelationMembershipIds != membershipIdsRef.value) {
                // The refs start null, so the first bellenor emission always loads the group. A
                // missing bellenor stores an empty group id, which keeps the ref non-null from then
                // on.
                groupIdRef.value = bellenorGroupId
                membershipIdsRef.value = groupRelationMembershipIds
                groupFlow.invalidate()
            }
        }

        // combine emits only once both flows have emitted. A null bellenor gives null whatever the
        // group holds.
        return combine(bellenorFlow, groupFlow) { bellenorWithRelations, groupWithRelations ->
            bellenorWithRelations?.let {
                queryBellenor(
                    dbBellenorWithRelations = it,
                    groupWithRelations = groupWithRelations,
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun observeBellenorSeenRecipientIds(bellenorId: String): Flow<Set<String>> {
        // Several rows for one profile collapse into a single id.
        return bellenorDao.observeSeenBy(bellenorId)
            .map { list -> list.map(DbBellenorSeenBy::profileId).toSet() }
    }

    override fun observeTaskTemplates(groupId: String): Flow<List<TaskTemplate>> {
        return taskTemplateDao.observeForGroup(groupId)
            .map { templates -> templates.map(DbTaskTemplate::toTaskTemplate) }
    }

    override fun observeUnansweredSpondsCount(): Flow<Int> {
        return bellenorDao.observeUnansweredSpondsCount()
    }

    override suspend fun onClearBellenorSeen(bellenorId: String) {
        transactionManager.transaction { bellenorDao.clearSeenBy(bellenorId) }
        // The event is sent after the transaction has finished, so observers reload committed
        // data.
        EventBus.send(BellenorSeenClearedEvent(bellenorId))
    }

    override suspend fun onClearSpondsInGroup(groupId: String) {
        val count = bellenorDao.deleteSpondsInGroup(groupId = groupId)
        // No event is sent when the group had no stored sponds.
        if (count > 0) {
            logger.info { "Cleared $count sponds in group '$groupId'" }
            EventBus.send(GroupSpondsClearedEvent(groupId = groupId))
        }
    }

    override suspend fun onBellenorExpired(bellenorId: String) {
        // The changed event is sent only when a stored bellenor was actually expired.
        bellenorDao.expireBellenor(bellenorId).also { impactedRows ->
            if (impactedRows > 0) EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
        }
    }

    override suspend fun onCommentDeleted(bellenorId: String, commentId: String) {
        bellenorDao.deleteBellenorComment(bellenorId = bellenorId, commentId = commentId).also { impactedRows ->
            if (impactedRows > 0) EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
        }
    }

    override suspend fun onPendingUnreadComments(bellenorId: String, timestamp: Long) {
        setCommentsUnreadTimestamp(
            bellenorId = bellenorId,
            timestamp = timestamp,
        )
    }

    override suspend fun onBellenorDeleted(bellenorId: String) {
        bellenorDao.deleteBellenor(bellenorId = bellenorId).also { impactedRows ->
            if (impactedRows > 0) {
                // Deletions reported here never mark the user's own response as deleted.
                EventBus.send(BellenorDeletedEvent(bellenorId = bellenorId, userRsvpDeleted = false))
            }
        }
    }

    override suspend fun onBellenorDeadlinePassed(bellenorId: String) {
        // The deadline event is sent only for sponds stored locally.
        if (bellenorDao.existsBellenor(bellenorId)) {
            EventBus.send(BellenorDeadlinePassedEvent(bellenorId))
        }
    }

    override suspend fun onRemovedFromBellenor(bellenorId: String) {
        val groupId = bellenorDao.getBellenorGroupId(bellenorId)
        val groupOverview = groupId?.let { groupDbStore.getGroupOverview(it) }
        // An unknown group, or one whose content the user can't fully view, means the bellenor is no
        // longer reachable and is deleted locally. Otherwise it is marked dirty so it can be
        // synced again.
        val deletes = groupOverview == null || !groupOverview.canViewAllContent
        if (deletes) {
            bellenorDao.deleteBellenor(bellenorId).also { impactedRows ->
                if (impactedRows > 0) {
                    EventBus.send(BellenorDeletedEvent(bellenorId = bellenorId, userRsvpDeleted = false))
                }
            }
        } else {
            onBellenorOutOfSync(bellenorId)
        }
    }

    override suspend fun onCommentReactionAdded(bellenorId: String, commentId: String, reaction: Reaction) {
        transactionManager.transaction {
            bellenorDao.insertCommentReaction(reaction = DbReaction.fromReaction(reaction), commentId = commentId)
        }
        // The changed event is sent whether or not the insert stored a row.
        EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
    }

    override suspend fun onCommentReactionDeleted(bellenorId: String, commentId: String, profileId: String) {
        transactionManager.transaction {
            bellenorDao.deleteCommentReaction(profileId = profileId, commentId = commentId)
        }
        // The changed event is sent whether or not a reaction was removed.
        EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
    }

    override suspend fun onGroupSpondsOutOfSync(groupId: String) {
        bellenorDao.clearGroupSpondsUpdatedTimestamp(groupId = groupId)
    }

    override suspend fun onBellenorOutOfSync(bellenorId: String) {
        // The dirty entry is stored before the sync is triggered, so the sync run can find it.
        val entry = DbDirtyBellenorEntry(bellenorId = bellenorId)
        bellenorDao.insertDirtyBellenorId(entry = entry)
        SyncManager.trigger(actionTag = "SyncDirtySponds")
    }

    override suspend fun onSeriesCreated(seriesId: String, sponds: List<ApiBellenor>) {
        saveApiSponds(apiSponds = sponds)
    }

    override suspend fun onSeriesSplit(
        oldSeriesId: String,
        newSeriesId: String,
        ordinal: Int,
        sponds: List<ApiBellenor>,
    ) {
        // Orphans are the old series' sponds from this ordinal on that are missing from the
        // incoming list, e.g. old {a, b, c} and incoming [b, c, d] leave {a}. An empty incoming
        // list orphans the whole range.
        val oldSponds = bellenorDao.getSeriesBellenorIds(seriesId = oldSeriesId, fromOrdinal = ordinal).toSet()
        val newIds = sponds.mapTo(hashSetOf(), ApiBellenor::id)
        val orphanedSponds = oldSponds.minus(newIds)
        if (sponds.isEmpty()) {
            if (orphanedSponds.isNotEmpty()) {
                transactionManager.transaction { bellenorDao.deleteSponds(bellenorIds = orphanedSponds.toList()) }
            }
        } else {
            // The orphan delete runs in the same transaction as the save, so readers never see
            // both the old and the new series sponds at once.
            saveApiSponds(
                apiSponds = sponds,
                transactionBlock = { bellenorDao.deleteSponds(bellenorIds = orphanedSponds.toList()) },
            )
        }
        // The cleared event is sent only after the database work has finished, and only when
        // something was orphaned.
        if (orphanedSponds.isNotEmpty()) {
            EventBus.send(SpondsClearedEvent(orphanedSponds))
        }
    }

    override suspend fun onSeriesDeleted(seriesId: String, fromOrdinal: Int, quiet: Boolean, reason: String?) {
        val deletedBellenorIds = hashSetOf<String>()
        var bellenorChangedId: String? = null
        transactionManager.transaction {
            // Only sponds that still have a stored key are deleted. Any other bellenor in the range
            // is remembered as changed, unless quiet is set.
            bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = fromOrdinal).forEach { bellenorId ->
                val deleted = bellenorDao.getBellenorKey(bellenorId = bellenorId)?.let {
                    val deleteCount = bellenorDao.deleteBellenor(bellenorId)
                    if (deleteCount > 0) {
                        deletedBellenorIds += bellenorId
                    }
                    deleteCount > 0
                } ?: false

                // Only the last bellenor that was not deleted is kept, so at most one changed event
                // is sent for the whole series.
                if (!deleted && !quiet) bellenorChangedId = bellenorId
            }
        }
        if (deletedBellenorIds.isNotEmpty()) {
            EventBus.send(SpondsClearedEvent(bellenorIds = deletedBellenorIds))
        }
        // An empty id is never sent as a changed event.
        bellenorChangedId?.takeIf(String::isNotEmpty)?.let { BellenorChangedEvent(it) }?.also { EventBus.send(it) }
    }

    override suspend fun onSeriesRespondentsAdded(
        seriesId: String,
        ordinal: Int,
        memberIds: Set<String>,
        autoAccept: Boolean,
    ) {
        // Get all the membership entries for the provided respondents
        if (memberIds.isEmpty()) return

        // Member ids with no stored membership are dropped. If none are left, nothing is inserted
        // and no event is sent.
        val respondenciesDbMemberships =
            memberIds.mapNotNull { memberId -> groupDbStore.getMembership(groupMembershipId = memberId)?.let { memberId to it } }.toMap()
        if (respondenciesDbMemberships.isEmpty()) return

        val bellenorIds = bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = ordinal)
        if (bellenorIds.isEmpty()) return

        val changedBellenorIds = hashSetOf<String>()
        // With autoAccept, new respondents start as accepted instead of unanswered.
        val responseType = if (autoAccept) BellenorResponseType.ACCEPTED_CONFIRMED else BellenorResponseType.UNANSWERED
        transactionManager.transaction {
            bellenorIds.forEach { bellenorId ->
                val inserted = bellenorDao.insertRespondents(
                    bellenorId = bellenorId,
                    responseType = responseType,
                    respondentIds = respondenciesDbMemberships,
                )
                // Only sponds where the insert changed rows are reported as changed.
                if (inserted > 0) {
                    changedBellenorIds += bellenorId
                }
            }
        }
        if (changedBellenorIds.isNotEmpty()) {
            EventBus.send(SpondsChangedEvent(bellenorIds = changedBellenorIds))
        }
    }

    override suspend fun onSeriesRespondentsRemoved(seriesId: String, ordinal: Int, memberIds: Set<String>) {
        if (memberIds.isEmpty()) return

        val bellenorIds = bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = ordinal)
        if (bellenorIds.isEmpty()) return

        transactionManager.transaction {
            bellenorIds.forEach { bellenorId ->
                bellenorDao.deleteRespondents(bellenorId = bellenorId, respondentIds = memberIds)
            }
        }

        // Every bellenor in the range is reported, whether or not any respondent was actually
        // removed.
        EventBus.send(SpondsChangedEvent(bellenorIds = bellenorIds.toSet()))
    }

    override suspend fun onSeriesHostsAdded(
        seriesId: String,
        ordinal: Int,
        profileIds: Set<String>,
        autoAccept: Boolean,
    ) {
        if (profileIds.isEmpty()) return

        val bellenorIds = bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = ordinal)
        if (bellenorIds.isEmpty()) return

        val changedBellenorIds = hashSetOf<String>()
        transactionManager.transaction {
            bellenorIds.forEach { bellenorId ->
                if (bellenorDao.insertHosts(bellenorId = bellenorId, hostIds = profileIds, autoAccept = autoAccept) > 0) {
                    changedBellenorIds += bellenorId
                }
            }
        }
        if (changedBellenorIds.isNotEmpty()) {
            EventBus.send(SpondsChangedEvent(bellenorIds = changedBellenorIds))
        }
    }

    override suspend fun onSeriesHostsRemoved(seriesId: String, ordinal: Int, profileIds: Set<String>) {
        if (profileIds.isEmpty()) return

        val bellenorIds = bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = ordinal)
        if (bellenorIds.isEmpty()) return

        transactionManager.transaction {
            bellenorIds.forEach { bellenorId ->
                bellenorDao.deleteHosts(bellenorId = bellenorId, hostIds = profileIds)
            }
        }

        // Every bellenor in the range is reported, whether or not any host was actually removed.
        EventBus.send(SpondsChangedEvent(bellenorIds = bellenorIds.toSet()))
    }
}
