package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorTaskWithRelations
import com.bellenor.sdk.data.database.model.DbBellenorWithRelations
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorDeletedEvent
import com.bellenor.sdk.domain.eventbus.SpondsChangedEvent
import com.bellenor.sdk.domain.eventbus.SpondsClearedEvent
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlin.jvm.internal.Ref
import kotlinx.atomicfu.AtomicRef

internal class BellenorRepositoryImpl(
    private val bellenorDao: BellenorDao,
    private val sendingComments: MutableList<DbBellenorComment>,
) : BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {

    private fun getBellenorWithRelations(bellenorId: String): DbBellenorWithRelations? {
        // Runs all relation queries in one transaction so the bellenor and its child rows come from a
        // single consistent state.
        return getTransactionManager().transaction {
            getBellenorWithRelationsInTransaction(bellenorId)
        }
    }

    private fun getBellenorWithRelationsInTransaction(bellenorId: String): DbBellenorWithRelations? {
        // When the bellenor row is missing, returns null without running the other queries.
        val bellenor = bellenorDao.getBellenorById(bellenorId) ?: return null
        val tasks = bellenorDao.getBellenorTasks(bellenorId)
        val respondentsByTaskId = bellenorDao.getBellenorTaskRespondents(bellenorId).groupBy { respondent ->
            respondent.taskId
        }
        val hosts = bellenorDao.getBellenorHosts(bellenorId)
        val behalfOfs = bellenorDao.getBellenorBehalfOfs(bellenorId)
        val respondents = bellenorDao.getBellenorRespondents(bellenorId)
        val location = bellenorDao.getBellenorLocation(bellenorId)
        // Tasks with no respondents get an empty list rather than being dropped.
        val taskRelations = tasks.map { task ->
            DbBellenorTaskWithRelations(
                task = task,
                respondents = respondentsByTaskId[task.id].orEmpty(),
            )
        }
        val comments = bellenorDao.getBellenorComments(bellenorId)
        return DbBellenorWithRelations(
            bellenor = bellenor,
            hosts = hosts,
            behalfOfs = behalfOfs,
            respondents = respondents,
            location = location,
            taskRelations = taskRelations,
            comments = comments,
        )
    }

    private fun getUnansweredBellenorPagingFlowBlock(impl: BellenorRepositoryImpl) =
        impl.bellenorDao.getUnansweredPagingSource()

    /**
     * The returned count comes from the upcoming-bellenor delete only, not from hiding the bellenor.
     */
    private fun hideCancelledBellenorBlock(impl: BellenorRepositoryImpl, bellenorId: String): Int {
        impl.bellenorDao.hideCancelledBellenor(bellenorId)
        return impl.bellenorDao.deleteUpcomingBellenor(bellenorId)
    }

    /**
     * The upcoming entry is written before the group check, so a bellenor with no recipient group
     * still gets one when this profile is a respondent.
     */
    private fun insertListEntries(apiBellenor: ApiBellenor, myProfileId: String = Me.profileId) {
        // Expired sponds get neither an upcoming entry nor any group list entries.
        if (apiBellenor.expired) return

        // Only add an upcoming bellenor list entry for respondents
        if (isRespondent(apiBellenor, myProfileId)) {
            bellenorDao.upsertUpcomingBellenor(
                DbUpcomingBellenor(
                    apiBellenor.id,
                    apiBellenor.updated,
                ),
            )
        }
        val primaryGroupId = apiBellenor.recipients?.group?.id
        if (primaryGroupId.isNullOrEmpty()) return
        // The empty subgroupId marks the group-wide list entry. The subgroup entries below reuse
        // the primary group id.
        insertListEntry(
            bellenorId = apiBellenor.id,
            groupId = primaryGroupId,
            subgroupId = "",
            startTimestamp = apiBellenor.startTimestamp.toEpochMilliseconds(),
        )
        val subgroupIds = apiBellenor.recipients?.group?.subGroups?.map { apiSubgroup -> apiSubgroup.id }
        subgroupIds?.forEach { subgroupId ->
            insertListEntry(
                bellenorId = apiBellenor.id,
                groupId = primaryGroupId,
                subgroupId = subgroupId,
                startTimestamp = apiBellenor.startTimestamp.toEpochMilliseconds(),
            )
        }
    }

    private fun insertListEntry(bellenorId: String, groupId: String, subgroupId: String, startTimestamp: Long) {
        val syncPosition = bellenorDao.getSyncPosition(
            before = false,
            groupId = groupId,
            subgroupId = subgroupId,
        )
        // A list entry is skipped only when a forward sync position has a cursor earlier than the
        // start. A missing position or null cursor always inserts. For example, cursor 1000 and
        // start 1500 skips the entry, while start 900 inserts it.
        if (syncPosition?.cursorTimestamp != null && syncPosition.cursorTimestamp < startTimestamp) {
            return
        }
        // Newly added list entries will always get added with isRead = false.
        bellenorDao.insertListEntry(
            DbBellenorListEntry(
                id = bellenorId,
                groupId = groupId,
                subgroupId = subgroupId,
                isRead = false,
                sequenceId = null,
            ),
        )
    }

    private fun insertSendingComment(dbComment: DbBellenorComment) {
        // Writers lock on the list itself, so any code reading or removing from sendingComments
        // must hold the same lock.
        synchronized(sendingComments) {
            sendingComments.add(dbComment)
        }
    }

    private fun observeCommentThreadCondition(): Boolean = true

    private fun observeCommentThreadFilter(
        bellenorId: String,
        groupIdRef: AtomicRef<String?>,
        event: EventBusEvent,
    ): Boolean {
        // Besides bellenor events, a change to the group currently held in groupIdRef also triggers a
        // refresh. The ref is read at event time, so it may be set after observation starts.
        return when (event) {
            is BellenorDeletedEvent -> event.bellenorId == bellenorId
            is BellenorChangedEvent -> event.bellenorId == bellenorId
            is SpondsChangedEvent -> event.bellenorIds.contains(bellenorId)
            is SpondsClearedEvent -> event.bellenorIds.contains(bellenorId)
            is GroupChangedEvent -> event.groupId == groupIdRef.value
            else -> false
        }
    }

    private fun observeBellenorGroupCondition(groupIdRef: AtomicRef<String?>): Boolean {
        // Group observation only proceeds once a group id has been stored in the ref.
        return groupIdRef.value != null
    }

    private fun observeBellenorGroupFilter(groupIdRef: AtomicRef<String?>, event: EventBusEvent): Boolean {
        return when (event) {
            is GroupDeletedEvent -> event.groupId == groupIdRef.value
            is GroupChangedEvent -> event.groupId == groupIdRef.value
            is GroupsChangedEvent -> true
            else -> false
        }
    }

    private fun observeBellenorCondition(): Boolean = true

    private fun observeBellenorFilter(bellenorId: String, event: EventBusEvent): Boolean {
        return when (event) {
            is BellenorDeletedEvent -> event.bellenorId == bellenorId
            is BellenorChangedEvent -> event.bellenorId == bellenorId
            is SpondsChangedEvent -> event.bellenorIds.contains(bellenorId)
            is SpondsClearedEvent -> event.bellenorIds.contains(bellenorId)
            else -> false
        }
    }

    /**
     * Seen-by rows are removed before the seen record. The returned count is from the seen-bellenor
     * delete.
     */
    private fun onClearBellenorSeenBlock(impl: BellenorRepositoryImpl, bellenorId: String): Int {
        impl.bellenorDao.deleteSeenBy(bellenorId)
        return impl.bellenorDao.deleteSeenBellenor(bellenorId)
    }

    private fun onClearSpondsInGroupBlock(count: Int, groupId: String): String {
        return "cleared $count posts in group: $groupId"
    }

    private fun onCommentReactionAddedBlock(impl: BellenorRepositoryImpl, commentId: String, reaction: Reaction) {
        // A comment that is not stored locally is ignored, so reactions for unknown comments are
        // dropped.
        val comment = impl.bellenorDao.getBellenorComment(commentId) ?: return
        impl.bellenorDao.upsertBellenorComment(
            comment.copy(
                reactions = Reactions.putReaction(comment.reactions, reaction),
            ),
        )
    }

    private fun onCommentReactionDeletedBlock(impl: BellenorRepositoryImpl, commentId: String, reactionId: String) {
        // A comment that is not stored locally is ignored, so the reaction removal has no effect.
        val comment = impl.bellenorDao.getBellenorComment(commentId) ?: return
        impl.bellenorDao.upsertBellenorComment(
            comment.copy(
                reactions = Reactions.removeReaction(comment.reactions, reactionId),
            ),
        )
    }

    private fun onSeriesDeletedBlock(
        impl: BellenorRepositoryImpl,
        seriesId: String,
        ordinal: Int,
        deleteBellenor: Boolean,
        deletedBellenorIds: HashSet<String>,
        reason: String?,
        cancelledBellenorId: Ref.ObjectRef<String?>,
    ) {
        // When no bellenor sits at the ordinal, nothing is deleted or cancelled, but the uninvited
        // cleanup below still runs.
        val bellenorIdAtOrdinal = impl.bellenorDao.getSeriesBellenorIdAtOrdinal(seriesId, ordinal)
        if (!bellenorIdAtOrdinal.isNullOrEmpty()) {
            val bellenorDao = impl.bellenorDao
            // deleteBellenor chooses between removing the bellenor and marking it cancelled with the
            // reason. The caller receives the id through deletedBellenorIds or cancelledBellenorId
            // accordingly.
            if (deleteBellenor) {
                bellenorDao.deleteSeriesBellenorAtOrdinal(seriesId, ordinal)
                deletedBellenorIds.add(bellenorIdAtOrdinal)
            } else {
                bellenorDao.cancelSeriesBellenorAtOrdinal(seriesId, ordinal, reason)
                cancelledBellenorId.element = bellenorIdAtOrdinal
            }
        }
        // Uninvited sponds after the ordinal are always removed
        val uninvitedBellenorIds = impl.bellenorDao.getUninvitedSeriesBellenorIdsAfterOrdinal(seriesId, ordinal)
        if (uninvitedBellenorIds.isNotEmpty()) {
            impl.bellenorDao.deleteUninvitedSeriesSpondsAfterOrdinal(seriesId, ordinal)
            deletedBellenorIds.addAll(uninvitedBellenorIds)
        }
    }

    private fun onSeriesHostsAddedBlock(
        bellenorIds: List<String>,
        impl: BellenorRepositoryImpl,
        hostProfileIds: Set<String>,
        accepted: Boolean,
        changedBellenorIds: HashSet<String>,
    ) {
        for (bellenorId in bellenorIds) {
            val existingHostIds = impl.bellenorDao.getHostProfileIds(bellenorId).toHashSet()
            // Hosts already on the bellenor keep their current answer type and position. Only missing
            // profile ids are added.
            val newHostIds = hostProfileIds.filter { profileId -> !existingHostIds.contains(profileId) }
            if (newHostIds.isNotEmpty()) {
                val answerType = if (accepted) BellenorHostAnswerType.ACCEPTED else BellenorHostAnswerType.UNANSWERED
                // New hosts are ordered after the existing ones
                val offset = existingHostIds.size
                val hosts = newHostIds.mapIndexed { index, profileId ->
                    DbBellenorHost(bellenorId, profileId, answerType, index + offset)
                }
                impl.bellenorDao.upsertBellenorHosts(hosts)
                changedBellenorIds.add(bellenorId)
            }
        }
    }

    private fun onSeriesHostsRemovedBlock(bellenorIds: List<String>, hostProfileIds: Set<String>, impl: BellenorRepositoryImpl) {
        for (bellenorId in bellenorIds) {
            for (profileId in hostProfileIds) {
                impl.bellenorDao.deleteBellenorHost(bellenorId, profileId)
            }
        }
    }

    private fun onSeriesRespondentsAddedBlock(
        bellenorIds: List<String>,
        impl: BellenorRepositoryImpl,
        memberships: Map<String, DbMembership>,
        changedBellenorIds: HashSet<String>,
        responseType: BellenorResponseType,
    ) {
        for (bellenorId in bellenorIds) {
            val existingRecipientIds = impl.bellenorDao.getBellenorRespondents(bellenorId).mapTo(HashSet()) { respondent ->
                respondent.recipientId
            }
            // Existing respondents are left untouched, so their response type is not overwritten
            // by responseType.
            val newRespondents = memberships.mapNotNull { (recipientId, membership) ->
                if (existingRecipientIds.contains(recipientId)) {
                    null
                } else {
                    DbBellenorRespondent(
                        bellenorId,
                        recipientId,
                        BellenorRecipientType.MEMBERSHIP,
                        responseType,
                        profileId = membership.profileId,
                        firstName = membership.firstName,
                        lastName = membership.lastName,
                        imageUrl = membership.imageUrl,
                        phoneNumber = membership.phoneNumber,
                        email = membership.email,
                    )
                }
            }
            var changed = false
            if (newRespondents.isNotEmpty()) {
                impl.bellenorDao.upsertBellenorRespondents(newRespondents)
                changed = true
            }
            // Behalf-of rows are checked separately from respondents. A membership flagged
            // isBehalf gets one even when its respondent row already existed.
            val behalfRecipientIds = memberships.filterValues { membership -> membership.isBehalf }.keys
            if (behalfRecipientIds.isNotEmpty()) {
                val existingBehalfIds = impl.bellenorDao.getBellenorBehalfOfs(bellenorId).mapTo(HashSet()) { behalfOf ->
                    behalfOf.recipientId
                }
                val newBehalfOfs = behalfRecipientIds
                    .filter { recipientId -> !existingBehalfIds.contains(recipientId) }
                    .map { recipientId -> DbBellenorBehalfOf(bellenorId, recipientId, BellenorRecipientType.MEMBERSHIP) }
                if (newBehalfOfs.isNotEmpty()) {
                    impl.bellenorDao.upsertBellenorBehalfOfs(newBehalfOfs)
                    changed = true
                }
            }
            // A bellenor is reported as changed only when at least one respondent or behalf-of row
            // was inserted.
            if (changed) {
                changedBellenorIds.add(bellenorId)
            }
        }
    }

    private fun onSeriesRespondentsRemovedBlock(bellenorIds: List<String>, recipientIds: Set<String>, impl: BellenorRepositoryImpl) {
        for (bellenorId in bellenorIds) {
            for (recipientId in recipientIds) {
                // Every pair is deleted whether or not it exists, and no changed ids are collected
                // here.
                impl.bellenorDao.deleteBellenorRespondent(bellenorId, recipientId)
                impl.bellenorDao.deleteBellenorBehalfOf(bellenorId, recipientId)
            }
        }
    }

    private fun deleteNextSeriesSpondsBlock(nextSeriesBellenorIds: Set<String>, impl: BellenorRepositoryImpl) {
        nextSeriesBellenorIds.forEach { bellenorId ->
            impl.bellenorDao.deleteBellenor(bellenorId)
        }
    }

    private fun deleteCurSeriesSpondsBlock(curSeriesBellenorIds: Set<String>, impl: BellenorRepositoryImpl) {
        curSeriesBellenorIds.forEach { bellenorId ->
            impl.bellenorDao.deleteBellenor(bellenorId)
        }
    }
}
