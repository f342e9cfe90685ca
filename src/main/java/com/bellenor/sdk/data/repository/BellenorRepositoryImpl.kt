/*
 * Keeps a local database copy of bellenor records in step with the server API and serves it as
 * flows and paging data. Server data enters through saveApiBellenor and saveApiSponds, which
 * rewrite a bellenor's child rows in one transaction and then post an EventBus event that the
 * observe methods reload on. User actions such as responses, host answers and comment reactions
 * are first held in in-memory caches, overlaid on reads by applyChanges, and pushed to the API
 * through executors keyed by bellenor, task or comment id. Dirty-id rows mark bellenors for
 * refreshDirtySponds to fetch again, and PagingSyncAdapter pages lists from the API into
 * list-entry rows with a stored cursor.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.bellenor.sdk.data.repository

import android.net.Uri
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.config.LocalConfig
import com.bellenor.sdk.data.cache.BellenorHostAnswerCache
import com.bellenor.sdk.data.cache.BellenorResponseCache
import com.bellenor.sdk.data.cache.BellenorTaskResponseCache
import com.bellenor.sdk.data.cache.DbBellenorCommentReactionChangesCache
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.dao.LineupDao
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.TaskTemplateDao
import com.bellenor.sdk.data.database.model.DbBellenor
import com.bellenor.sdk.data.database.model.DbBellenorBehalfOf
import com.bellenor.sdk.data.database.model.DbBellenorChildrenEntities
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.data.database.model.DbBellenorListEntry
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition
import com.bellenor.sdk.data.database.model.DbBellenorTaskWithRelations
import com.bellenor.sdk.data.database.model.DbBellenorWithRelations
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.database.model.DbUpcomingBellenor
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.datastore.BellenorCommentsUnreadTimestampStore
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.calcResponseType
import com.bellenor.sdk.data.mapper.isBellenorAnswerRequired
import com.bellenor.sdk.data.mapper.isBellenorDeclined
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDbBellenorComment
import com.bellenor.sdk.data.mapper.toDbBellenorPaymentDetails
import com.bellenor.sdk.data.mapper.toDbBellenorWithRelations
import com.bellenor.sdk.data.mapper.toDbChildrenEntities
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.network.model.bellenor.ApiUpcomingBellenor
import com.bellenor.sdk.data.network.model.group.ApiSubgroup
import com.bellenor.sdk.data.paging.bellenor.BellenorSyncPosition
import com.bellenor.sdk.data.paging.bellenor.SpondsRemoteMediator
import com.bellenor.sdk.data.paging.bellenor.SpondsSyncAdapter
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorCreatedEvent
import com.bellenor.sdk.domain.eventbus.BellenorDeadlinePassedEvent
import com.bellenor.sdk.domain.eventbus.BellenorDeletedEvent
import com.bellenor.sdk.domain.eventbus.BellenorRespondErrorEvent
import com.bellenor.sdk.domain.eventbus.BellenorRespondedEvent
import com.bellenor.sdk.domain.eventbus.BellenorSeenClearedEvent
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupSpondsClearedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.eventbus.MatchConfirmationResetEvent
import com.bellenor.sdk.domain.eventbus.SpondsChangedEvent
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent
import com.bellenor.sdk.domain.eventbus.SpondsClearedEvent
import com.bellenor.sdk.domain.eventbus.UpcomingSpondsClearedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BulkInviteRequest
import com.bellenor.sdk.domain.model.bellenor.CreateBellenorResult
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.model.bellenor.copy
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchResultImage
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate
import com.bellenor.sdk.domain.model.calendar.CalendarSyncFilter
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.ReactionChange
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.coroutine.onEach
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.sdk.util.time.startOfToday
import io.ktor.client.content.ProgressListener
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import io.ktor.util.collections.ConcurrentSet
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * groupDbStore, profileDbStore and transactionManager are plain constructor parameters handed to
 * BasicGroupRepositoryImpl, yet groupDbStore and transactionManager are used in methods
 * throughout, so those members come from the base class. As a BellenorEventHandler it also
 * receives the on* callbacks, which change the database directly and then post events.
 */
internal class BellenorRepositoryImpl(
    private val bellenorApi: BellenorApi,
    internal val bellenorDao: BellenorDao,
    private val paymentReceiptDao: PaymentReceiptDao,
    private val taskTemplateDao: TaskTemplateDao,
    private val lineupDao: LineupDao,
    groupDbStore: GroupDbStore,
    profileDbStore: ProfileDbStore,
    transactionManager: TransactionManager,
    private val storageRepository: StorageRepository,
    private val profileSyncRepository: ProfileSyncRepository,
    private val matchPollRepository: MatchPollRepository,
) : BasicGroupRepositoryImpl(groupDbStore, profileDbStore, transactionManager), BellenorRepository, BellenorEventHandler {
    private val logger = Logger("BellenorRepository")

    /**
     * Executor for refreshBellenorSeen, keyed by bellenor id; each other kind of pending work
     * below has its own executor instance, so their keys never share a queue.
     */
    private val refreshSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Ids for which a mark-as-seen API call is in flight. markSpondsAsSeen reads and changes it
     * only while holding markAsSeenMutex, and a HashSet is not thread-safe on its own, so any new
     * access needs the same lock.
     */
    private val markingSeenBellenorIds = HashSet<String>()

    /**
     * Guards markingSeenBellenorIds. It is held only for the in-memory filtering and the cleanup,
     * not across the API call.
     */
    private val markAsSeenMutex = Mutex()

    /**
     * Keyed by bellenor id in refreshBellenor, so refreshes of different bellenors use separate
     * keys.
     */
    private val refreshBellenorExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Pending reaction changes keyed by comment id. changeCommentReaction sets an entry,
     * applyChanges overlays it on stored comments, and pushPendingCommentReaction removes it when
     * the push ends, whether it succeeded or failed.
     */
    internal val commentReactionChanges = DbBellenorCommentReactionChangesCache()

    /**
     * Keyed by comment id, not bellenor id, so reaction pushes for different comments of one
     * bellenor use separate keys.
     */
    private val commentReactionExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Pending responses per bellenor and recipient. respondToBellenor adds them, applyChanges
     * overlays them on the stored respondents together with the bellenor's maxJoin, and
     * pushPendingBellenorResponses drains them.
     */
    private val bellenorResponseCache = BellenorResponseCache()

    /**
     * Keyed by bellenor id in pushPendingBellenorResponses.
     */
    private val bellenorResponseExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Pending host answers per bellenor and profile; filled by answerBellenorAsHost, overlaid on
     * the hosts in applyChanges and drained by pushPendingHostAnswers.
     */
    private val hostAnswerCache = BellenorHostAnswerCache()

    private val hostAnswerExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Pending task responses keyed by task id and recipient; applyChanges overlays them on every
     * task of a bellenor, and pushPendingTaskResponses drains one task at a time.
     */
    private val taskResponseCache = BellenorTaskResponseCache()

    /**
     * Keyed by task id, so responses to two tasks of one bellenor use separate keys.
     */
    private val taskResponseExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Turns true when refreshUpcomingSponds finds usable data, or when a refreshDirtySponds run
     * consumes the pending flag; clearInMemoryState resets it to false. Consumers read it through
     * getUpcomingSpondsRefreshed as a read-only StateFlow.
     */
    private val _upcomingSpondsRefreshed = MutableStateFlow(false)

    override fun getUpcomingSpondsRefreshed() = _upcomingSpondsRefreshed.asStateFlow()

    /**
     * Set by refreshUpcomingSponds when it marked bellenors dirty but no upcoming bellenor has
     * full data yet. refreshDirtySponds clears it with compareAndSet at the start of a run and
     * sets the refreshed flag in its finally block, so the flag waits until a dirty fetch has run.
     */
    private val pendingDirtyForUpcoming = atomic(false)

    /**
     * Comments posted by createComment that the server has not confirmed yet. Every access
     * synchronizes on the list itself, since createComment, applyChanges and the getters can run
     * on different threads. Entries are removed by identity in deleteSendingComment.
     */
    private val sendingComments = mutableListOf<DbBellenorComment>()

    private suspend fun changePendingCommentReaction(bellenorId: String, commentId: String) {
        // Changes of one comment's reactions are sent one after another
        commentReactionExecutor.execute(commentId) {
            pushPendingCommentReaction(bellenorId, commentId)
        }
    }

    /**
     * The early return for a missing change still runs the finally block, so the pending entry is
     * cleared and a BellenorChangedEvent is sent either way. When the API call throws, the stored
     * comment stays unchanged, the pending change is still removed, and the exception reaches the
     * caller of changeCommentReaction.
     */
    private suspend fun pushPendingCommentReaction(bellenorId: String, commentId: String) {
        try {
            val change = commentReactionChanges.getChanging(commentId) ?: return
            bellenorApi.changeCommentReaction(bellenorId, commentId, change.emoji)
            // Written only after the API accepted the change, and attributed to the current
            // profile.
            transactionManager.transaction { applyCommentReaction(commentId, change, Me.profileId) }
        } finally {
            commentReactionChanges.removeChanging(commentId)
            EventBus.send(BellenorChangedEvent(bellenorId))
        }
    }

    /**
     * Does nothing when the comment is not stored. The new reaction set comes from
     * ReactionChange.applyTo for the given profile, so one method serves local pushes and server
     * reaction events. Callers wrap it in a transaction so the read and the upsert happen
     * together.
     */
    private fun applyCommentReaction(commentId: String, change: ReactionChange, profileId: String) {
        val comment = bellenorDao.getBellenorComment(commentId) ?: return
        bellenorDao.upsertBellenorComment(comment.copyWithReactions(change.applyTo(profileId, comment.reactions)))
    }

    // Overlays locally pending responses, answers, reactions and sending comments;
    // returns the same instance when nothing changed.
    private fun applyChanges(bellenorWithRelations: DbBellenorWithRelations): DbBellenorWithRelations {
        val bellenorId = bellenorWithRelations.bellenor.id
        val myProfileId = Me.profileId
        val respondents = bellenorResponseCache.apply(
            bellenorId,
            bellenorWithRelations.respondents,
            bellenorWithRelations.bellenor.maxJoin,
        )
        val hosts = hostAnswerCache.apply(
            bellenorId,
            bellenorWithRelations.hosts,
        )
        val tasks = taskResponseCache.applyToTasks(
            bellenorWithRelations.tasks,
        )
        // Null stored comments are replaced by an empty list here, so the identity check below
        // fails and a copy is returned whenever the stored comments are null, even with nothing
        // pending. Sending comments are appended after the stored ones.
        val comments = commentReactionChanges.apply(
            bellenorWithRelations.comments ?: emptyList(),
            myProfileId,
        ).let { comments ->
            val sendingComments = getSendingComments(bellenorId)
            if (sendingComments.isNotEmpty()) {
                comments + sendingComments
            } else {
                comments
            }
        }

        // The checks use reference identity, so a cache that returns a new but equal list still
        // causes a copy; copy keeps every other field of the data class.
        return if (respondents === bellenorWithRelations.respondents
            && hosts === bellenorWithRelations.hosts
            && tasks === bellenorWithRelations.tasks
            && comments === bellenorWithRelations.comments
        ) {
            bellenorWithRelations
        } else {
            bellenorWithRelations.copy(
                respondents = respondents,
                hosts = hosts,
                tasks = tasks,
                comments = comments,
            )
        }
    }

    /**
     * Must be called inside a transaction, as bulkInviteGroupSponds does. Only members the group
     * still lists as needing processing are marked, and membersProcessed tells the caller whether
     * any were, which decides the GroupChangedEvent. Example: memberIds {m1, m2} with only m2
     * still pending marks m2 and sets the flag. Dirty ids are inserted in one batch for the later
     * dirty sync.
     */
    private fun markBulkInviteChanges(
        memberIds: HashSet<String>,
        groupId: String,
        membersProcessed: Ref.BooleanRef,
        dirtyBellenorIds: HashSet<String>,
    ) {
        if (memberIds.isNotEmpty()) {
            val processedMemberIds = memberIds intersect groupDbStore.getProcessingNeededMemberIds(groupId)
            if (processedMemberIds.isNotEmpty()) {
                groupDbStore.markMembersProcessed(processedMemberIds)
                membersProcessed.element = true
            }
        }
        if (dirtyBellenorIds.isNotEmpty()) {
            bellenorDao.insertDirtyBellenorIds(dirtyBellenorIds.map { DbDirtyBellenorEntry(bellenorId = it) })
        }
    }

    /**
     * Returns the ids of creators, owners, recipient profiles and comment authors across all given
     * bellenors as one set, so duplicates across bellenors collapse; callers hand it to profile
     * sync.
     */
    private fun collectProfileIds(sponds: List<ApiBellenor>): Set<String> = HashSet<String>().apply {
        sponds.forEach { apiBellenor -> collectProfileIdsTo(apiBellenor, this) }
    }

    private fun collectProfileIdsTo(
        apiBellenor: ApiBellenor,
        profileIds: MutableSet<String>,
    ) {
        // Empty creator and recipient profile ids are skipped, while owner ids and comment author
        // ids are added as they come.
        apiBellenor.creatorId?.takeIf { it.isNotEmpty() }?.let(profileIds::add)
        apiBellenor.owners?.forEach { profileIds.add(it.id) }
        apiBellenor.recipients?.profiles?.forEach { profileId ->
            profileId.profileId?.takeIf { it.isNotEmpty() }?.let(profileIds::add)
        }
        apiBellenor.comments?.forEach { comment -> profileIds.add(comment.fromProfileId) }
    }

    /**
     * Upserts without a transaction or an event; callers handle both.
     */
    private fun saveComment(comment: DbBellenorComment) {
        bellenorDao.upsertBellenorComment(comment)
    }

    /**
     * Uses the default profile id, Me.profileId, read at call time.
     */
    private fun insertCreatedBellenorListEntries(bellenor: ApiBellenor) {
        insertListEntries(bellenor)
    }

    /**
     * Matches by reference, not equality, and removes only the first match, so another comment
     * with equal fields stays queued. createComment passes the exact instance it inserted.
     */
    private fun deleteSendingComment(dbComment: DbBellenorComment) {
        synchronized(sendingComments) {
            val iterator = sendingComments.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() === dbComment) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    /**
     * Returns whether a bellenor row was deleted. dirtyBellenorId is marked for sync only when
     * that delete hit a row, and it may name a different bellenor than the one deleted.
     */
    private fun deleteBellenorFromDb(bellenorId: String, dirtyBellenorId: String?): Boolean {
        val deleted = bellenorDao.deleteBellenor(bellenorId) > 0
        if (deleted && !dirtyBellenorId.isNullOrEmpty()) {
            bellenorDao.insertDirtyBellenorId(DbDirtyBellenorEntry(bellenorId = dirtyBellenorId))
        }
        return deleted
    }

    /**
     * Deletes one id at a time without a transaction of its own; a caller needing all-or-nothing
     * must wrap it.
     */
    private fun deleteTaskTemplates(templateIds: Set<String>, groupId: String) {
        for (templateId in templateIds) {
            taskTemplateDao.deleteById(groupId, templateId)
        }
    }

    /**
     * A null parentId matches only comments whose parentId is also null, that is, top-level ones.
     * Matches are copied while the lock is held, so the returned list does not change when
     * comments are added or removed later.
     */
    internal fun getSendingComments(bellenorId: String, parentId: String?): List<DbBellenorComment> {
        val comments = ArrayList<DbBellenorComment>()
        synchronized(sendingComments) {
            for (sendingComment in sendingComments) {
                if (sendingComment.bellenorId == bellenorId && sendingComment.parentId == parentId) {
                    comments.add(sendingComment)
                }
            }
        }
        return comments
    }

    /**
     * Covers the upcoming list across all groups; unlike createPagingSource it passes no group or
     * subgroup.
     */
    private fun createUpcomingPagingSource(filter: SpondsFilter) =
        bellenorDao.getUpcomingPagingSource(filter.excludeRepeating, filter.excludeAvailability, filter.excludeDeclined)

    /**
     * Null group and subgroup ids become empty strings, the same keys PagingSyncAdapter writes
     * with orEmpty(), so both sides address the same list rows.
     */
    private fun createPagingSource(upcoming: Boolean, groupId: String?, subGroupId: String?, filter: SpondsFilter) =
        if (upcoming) {
            bellenorDao.getUpcomingPagingSource(
                groupId ?: "",
                subGroupId ?: "",
                filter.excludeRepeating,
                filter.excludeAvailability,
                filter.excludeDeclined,
            )
        } else {
            bellenorDao.getPastPagingSource(
                groupId ?: "",
                subGroupId ?: "",
                filter.excludeRepeating,
                filter.excludeAvailability,
                filter.excludeDeclined,
            )
        }

    /**
     * Collects the recipient ids of MEMBERSHIP type from respondents, behalf-ofs and task
     * respondents. The set tells getGroupWithRelations which memberships to load, and
     * observeBellenor compares it between emissions to decide whether the group must be reloaded.
     */
    private fun getGroupRelationMembershipIds(bellenorWithRelations: DbBellenorWithRelations): Set<String> {
        val groupIds = mutableSetOf<String>()
        bellenorWithRelations.respondents.forEach { respondent ->
            if (respondent.recipientType == BellenorRecipientType.MEMBERSHIP) {
                groupIds.add(respondent.recipientId)
            }
        }
        bellenorWithRelations.behalfOfs.forEach { respondent ->
            if (respondent.recipientType == BellenorRecipientType.MEMBERSHIP) {
                groupIds.add(respondent.recipientId)
            }
        }
        bellenorWithRelations.tasks.forEach { task ->
            task.respondents.forEach { respondent ->
                if (respondent.recipientType == BellenorRecipientType.MEMBERSHIP) {
                    groupIds.add(respondent.recipientId)
                }
            }
        }
        return groupIds
    }

    private fun getBellenorWithRelations(bellenorId: String): DbBellenorWithRelations? {
        // Runs all relation queries in one transaction so the bellenor and its child rows come from a
        // single consistent state.
        return transactionManager.transaction {
            getBellenorWithRelationsInTransaction(bellenorId)
        }
    }

    private fun getBellenorWithRelationsInTransaction(bellenorId: String): DbBellenorWithRelations? {
        // When the bellenor row is missing, returns null without running the other queries.
        val bellenor = bellenorDao.getBellenorById(bellenorId) ?: return null
        val tasks = bellenorDao.getBellenorTasks(bellenorId)
        // Task respondents are fetched once for the whole bellenor and split by task id, instead
        // of one query per task. A task with no respondents gets an empty list through orEmpty.
        val respondentsByTaskId = bellenorDao.getBellenorTaskRespondents(bellenorId).groupBy { respondent ->
            respondent.taskId
        }
        val hosts = bellenorDao.getBellenorHosts(bellenorId)
        val behalfOfs = bellenorDao.getBellenorBehalfOfs(bellenorId)
        val respondents = bellenorDao.getBellenorRespondents(bellenorId)
        val location = bellenorDao.getBellenorLocation(bellenorId)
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
            tasks = taskRelations,
            comments = comments,
        )
    }

    /**
     * Builds the same unanswered paging source that getUnansweredBellenorPagingFlow creates, from
     * the DAO of the given instance.
     */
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
    internal fun insertListEntries(apiBellenor: ApiBellenor, myProfileId: String = Me.profileId) {
        // Expired bellenors get neither an upcoming entry nor list entries.
        if (apiBellenor.expired) return

        // Only add an upcoming bellenor list entry for respondents
        if (isRespondent(apiBellenor, myProfileId)) {
            // A null updated time is stored as 0; refreshUpcomingSponds later compares stored
            // values with the server's.
            bellenorDao.upsertUpcomingBellenor(
                DbUpcomingBellenor(
                    apiBellenor.id,
                    apiBellenor.updated ?: 0L,
                ),
            )
        }
        val primaryGroupId = apiBellenor.recipients?.group?.id
        if (primaryGroupId.isNullOrEmpty()) return
        // The group's own list is keyed with an empty subgroup id, the same key PagingSyncAdapter
        // uses when no subgroup is given; each subgroup gets its own entry below under the same
        // group id.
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

    /**
     * Skips a bellenor starting after the upcoming list's stored cursor, which is the start time
     * of the last item of the last full page fetched. Example: a cursor of 1000 with
     * startTimestamp 2000 is skipped, startTimestamp 500 is inserted, and a missing position or a
     * null cursor, which a short last page stores, always inserts.
     */
    private fun insertListEntry(bellenorId: String, groupId: String, subgroupId: String, startTimestamp: Long) {
        val syncPosition = bellenorDao.getSyncPosition(
            past = false,
            groupId = groupId,
            subgroupId = subgroupId,
        )
        if (syncPosition?.cursorTimestamp != null && syncPosition.cursorTimestamp < startTimestamp) {
            return
        }
        // Newly added entries are upcoming ones.
        bellenorDao.insertListEntry(
            DbBellenorListEntry(
                bellenorId = bellenorId,
                groupId = groupId,
                subgroupId = subgroupId,
                past = false,
                startTimestamp = startTimestamp,
            ),
        )
    }

    /**
     * Must be paired with deleteSendingComment on the same instance, or the placeholder stays in
     * every applyChanges result for that bellenor.
     */
    private fun insertSendingComment(dbComment: DbBellenorComment) {
        synchronized(sendingComments) {
            sendingComments.add(dbComment)
        }
    }

    /**
     * Always ready, unlike observeBellenorGroupCondition, which waits for a group id.
     */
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

    /**
     * The group observation waits until the bellenor flow has stored a group id.
     */
    private fun observeBellenorGroupCondition(groupIdRef: AtomicRef<String?>): Boolean {
        return groupIdRef.value != null
    }

    /**
     * Any GroupsChangedEvent invalidates, whatever groups it names; the single-group events count
     * only for the stored group id.
     */
    private fun observeBellenorGroupFilter(groupIdRef: AtomicRef<String?>, event: EventBusEvent): Boolean {
        return when (event) {
            is GroupDeletedEvent -> event.groupId == groupIdRef.value
            is GroupChangedEvent -> event.groupId == groupIdRef.value
            is GroupsChangedEvent -> true
            else -> false
        }
    }

    private fun observeBellenorCondition(): Boolean = true

    /**
     * Batch events count when their id set contains this bellenor; group events are not considered
     * here.
     */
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

    /**
     * Builds the log text for a group clear from the removed count and the group id.
     */
    private fun onClearSpondsInGroupBlock(count: Int, groupId: String): String {
        return "cleared $count posts in group: $groupId"
    }

    /**
     * Does nothing when the comment is not stored; otherwise the reaction is merged with
     * Reactions.putReaction and the comment upserted.
     */
    private fun onCommentReactionAddedBlock(impl: BellenorRepositoryImpl, commentId: String, reaction: Reaction) {
        val comment = impl.bellenorDao.getBellenorComment(commentId) ?: return
        impl.bellenorDao.upsertBellenorComment(
            comment.copy(
                reactions = Reactions.putReaction(comment.reactions, reaction),
            ),
        )
    }

    /**
     * Same as the added case, removing the reaction by id through Reactions.removeReaction.
     */
    private fun onCommentReactionDeletedBlock(impl: BellenorRepositoryImpl, commentId: String, reactionId: String) {
        val comment = impl.bellenorDao.getBellenorComment(commentId) ?: return
        impl.bellenorDao.upsertBellenorComment(
            comment.copy(
                reactions = Reactions.removeReaction(comment.reactions, reactionId),
            ),
        )
    }

    /**
     * Both outcomes come back through the out-parameters rather than a return value, so a caller
     * running this inside a transaction can read them afterwards to send events.
     */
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

    /**
     * Example: a bellenor with hosts {a, b} and hostProfileIds {b, c, d} inserts c and d with
     * order 2 and 3 and is reported as changed; a bellenor that already has all three is left out
     * of changedBellenorIds.
     */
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

    /**
     * Deletes every bellenor and profile pair without checking whether a row existed, so nothing
     * tells the caller which bellenors changed.
     */
    private fun onSeriesHostsRemovedBlock(bellenorIds: List<String>, hostProfileIds: Set<String>, impl: BellenorRepositoryImpl) {
        for (bellenorId in bellenorIds) {
            for (profileId in hostProfileIds) {
                impl.bellenorDao.deleteBellenorHost(bellenorId, profileId)
            }
        }
    }

    /**
     * memberships maps a membership id to its stored membership, and the key becomes the
     * respondent's recipient id. Recipients already on a bellenor keep their current response;
     * only new ones get responseType.
     */
    private fun onSeriesRespondentsAddedBlock(
        bellenorIds: List<String>,
        impl: BellenorRepositoryImpl,
        memberships: Map<String, DbMembership>,
        changedBellenorIds: HashSet<String>,
        responseType: BellenorResponseType,
    ) {
        for (bellenorId in bellenorIds) {
            // Existing recipients are read per bellenor, since a series member may already be a
            // respondent on some bellenors and not on others.
            val existingRecipientIds = impl.bellenorDao.getBellenorRespondents(bellenorId).mapTo(HashSet()) { respondent ->
                respondent.recipientId
            }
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
            // Members marked isBehalf also get a behalf-of row on each bellenor where they have
            // none yet.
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

    /**
     * Removes both the respondent and the behalf-of row for each pair, so no behalf-of entry is
     * left for a recipient who no longer receives the bellenor.
     */
    private fun onSeriesRespondentsRemovedBlock(bellenorIds: List<String>, recipientIds: Set<String>, impl: BellenorRepositoryImpl) {
        for (bellenorId in bellenorIds) {
            for (recipientId in recipientIds) {
                impl.bellenorDao.deleteBellenorRespondent(bellenorId, recipientId)
                impl.bellenorDao.deleteBellenorBehalfOf(bellenorId, recipientId)
            }
        }
    }

    /**
     * Deletes each id without an event; the caller reports the change.
     */
    private fun deleteNextSeriesSpondsBlock(nextSeriesBellenorIds: Set<String>, impl: BellenorRepositoryImpl) {
        nextSeriesBellenorIds.forEach { bellenorId ->
            impl.bellenorDao.deleteBellenor(bellenorId)
        }
    }

    /**
     * Same as deleteNextSeriesSpondsBlock, for the ids of the current series.
     */
    private fun deleteCurSeriesSpondsBlock(curSeriesBellenorIds: Set<String>, impl: BellenorRepositoryImpl) {
        curSeriesBellenorIds.forEach { bellenorId ->
            impl.bellenorDao.deleteBellenor(bellenorId)
        }
    }

    /**
     * Only an HTTP 402 reply can yield a payment. Any other status, an info field that is not a
     * JSON object, or a missing id, currency, countryCode or total gives null, and
     * joinPaymentBellenor then rethrows the original error. The total must parse as a whole
     * number, so a total of 12.5 gives null. The optional payment-sheet fields default to empty
     * strings.
     */
    private fun parseJoinPaymentRequiredResult(error: ApiFailureException): BellenorRequiredPayment? {
        return if (error.status == HttpStatusCode.PaymentRequired) {
            val info = runCatching {
                error.error.info?.jsonObject
            }.getOrNull() ?: return null
            val paymentId = info["id"]?.jsonPrimitive?.contentOrNull ?: return null
            val currency = info["currency"]?.jsonPrimitive?.contentOrNull ?: return null
            val countryCode = info["countryCode"]?.jsonPrimitive?.contentOrNull ?: return null
            val amount = info["total"]?.jsonPrimitive?.longOrNull ?: return null
            BellenorRequiredPayment(
                paymentId = paymentId,
                currency = currency,
                countryCode = countryCode,
                total = amount,
                ephemeralKey = info["ephemeralKey"]?.jsonPrimitive?.contentOrNull ?: "",
                paymentIntent = info["paymentIntent"]?.jsonPrimitive?.contentOrNull ?: "",
                stripePublishableKey = info["stripePublishableKey"]?.jsonPrimitive?.contentOrNull ?: "",
                stripeCustomerId = info["stripeCustomerId"]?.jsonPrimitive?.contentOrNull ?: "",
                statementDescription = info["statementDescription"]?.jsonPrimitive?.contentOrNull ?: "",
                payerName = info["payerName"]?.jsonPrimitive?.contentOrNull ?: "",
            )
        } else {
            null
        }
    }

    /**
     * Runs under the bellenor id as key, so pushes for one bellenor never overlap. Loops until the
     * cache holds no answer for the bellenor.
     */
    private suspend fun pushPendingHostAnswers(bellenorId: String) {
        hostAnswerExecutor.execute(bellenorId) {
            try {
                while (true) {
                    // Takes one pending answer at a time in the cache's order; the break ends the
                    // loop once none is left.
                    val (profileId, accepted) = hostAnswerCache.getFirstAnswering(bellenorId) ?: break
                    if (accepted) bellenorApi.acceptHost(bellenorId, profileId) else bellenorApi.declineHost(bellenorId, profileId)
                    // A newer answer given during the call is sent on the next round.
                    if (hostAnswerCache.isAnsweringAsAccepted(bellenorId, profileId) == accepted) {
                        // Dropped from the cache only after the server accepted it and no
                        // different answer arrived meanwhile, so applyChanges keeps showing it
                        // until the stored rows hold it.
                        hostAnswerCache.removeAnswering(bellenorId, profileId)
                        val answerType = if (accepted) BellenorHostAnswerType.ACCEPTED else BellenorHostAnswerType.DECLINED
                        // My own answer is also the bellenor's answerAsHost, which the page shows the host's actions by.
                        transactionManager.transaction {
                            bellenorDao.updateHostAnswerType(bellenorId, profileId, answerType)
                            if (profileId == Me.profileId) bellenorDao.updateAnswerAsHost(bellenorId, answerType)
                        }
                    }
                }
            } finally {
                // Also drops answers that were never sent when a call failed, so reads fall back
                // to the stored host rows; the event makes observers reload.
                hostAnswerCache.clearAnswering(bellenorId)
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
        }
    }

    /**
     * Runs one at a time per bellenor and loops until the cache has no request left, so requests
     * queued during a call are sent too.
     */
    private suspend fun pushPendingBellenorResponses(source: EventRespondSource, bellenorId: String) {
        bellenorResponseExecutor.execute(bellenorId) {
            try {
                // Recipients whose API call returned, used after the loop to build the responded
                // event.
                val succeededRecipientIds: MutableSet<String> = ConcurrentSet()
                while (true) {
                    val responseRequest = bellenorResponseCache.getFirstResponding(bellenorId) ?: break
                    val recipientId = responseRequest.recipientId
                    // saveResponseBundle treats the returned bundle as the full response state and
                    // resets every respondent row first, not only this recipient's.
                    val responseBundle = bellenorApi.respondToBellenor(
                        bellenorId = bellenorId,
                        recipientId = recipientId,
                        accepted = responseRequest.accepted,
                        message = responseRequest.message,
                    )
                    succeededRecipientIds.add(recipientId)
                    // An accept carries no decline message.
                    val declineMessage = responseRequest.message.takeUnless { responseRequest.accepted }
                    if (bellenorResponseCache.getResponding(bellenorId, recipientId) != responseRequest) {
                        // This request was replaced by a new one.
                        saveResponseBundle(bellenorId, responseBundle, declineMessage, recipientId)
                        continue
                    } else {
                        bellenorResponseCache.removeResponding(bellenorId, recipientId)
                        saveResponseBundle(bellenorId, responseBundle, declineMessage, recipientId)
                    }
                }
                // If the bellenor cannot be loaded, only the event is skipped; the error never
                // reaches the outer catch.
                if (succeededRecipientIds.isNotEmpty()) {
                    // This is to notify listener that user had responded "on behalf" of [succeededRecipientIds].
                    // Only respondents that actually responded are included.
                    try {
                        val bellenor = queryBellenorOrThrow(bellenorId)
                        val respondents = bellenor.respondents.filter { it.recipientId in succeededRecipientIds }
                            .map {
                                BellenorRespondedEvent.Behalf(
                                    displayName = it.displayName,
                                    recipientId = it.recipientId,
                                    recipientType = it.recipientType,
                                    responseType = it.responseType,
                                    orderIndex = it.orderIndex,
                                    isSelf = it.isSelf,
                                )
                            }
                        EventBus.send(BellenorRespondedEvent(source, bellenorId, respondents))
                    } catch (e: Exception) {
                        // Ignored: the responded event is skipped.
                    }
                }
            } catch (e: Throwable) {
                // Sends an error event and rethrows; the finally below still clears every pending
                // response for the bellenor, including ones not yet sent.
                EventBus.send(BellenorRespondErrorEvent(source, bellenorId, e))
                throw e
            } finally {
                bellenorResponseCache.clearResponding(bellenorId)
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
        }
    }

    /**
     * Uses the same loop as bellenor responses, keyed by task id. Failures propagate without an error
     * event.
     */
    private suspend fun pushPendingTaskResponses(bellenorId: String, taskId: String) {
        taskResponseExecutor.execute(taskId) {
            try {
                while (true) {
                    // Reads the next pending request for this task; a request replaced during its
                    // call stays in the cache, so the loop sends the newer one next.
                    val responseRequest = taskResponseCache.getFirstResponding(taskId) ?: break
                    val recipientId = responseRequest.recipientId
                    val updatedApiBellenor = bellenorApi.respondToBellenorTask(
                        bellenorId = bellenorId,
                        taskId = taskId,
                        recipientId = recipientId,
                        accepted = responseRequest.accepted,
                        message = responseRequest.message,
                    )
                    if (taskResponseCache.getResponding(taskId, recipientId) != responseRequest) {
                        // This request was replaced by a new one.
                        saveApiBellenor(updatedApiBellenor)
                        continue
                    } else {
                        taskResponseCache.removeResponding(taskId, responseRequest.recipientId)
                        saveApiBellenor(updatedApiBellenor)
                    }
                }
            } finally {
                // Drops any unsent task requests and always publishes a change for the bellenor.
                taskResponseCache.clearResponding(taskId)
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
        }
    }

    /**
     * Collects every profile, phone and email the bellenor refers to, then loads them with one
     * batch query each instead of one per row. Membership respondents add no profile ids. Guardian
     * respondents with neither a first nor a last name are looked up among the group's guardians
     * by phone or email, which needs a group id. For bellenor respondents both phone and email are
     * collected; for task respondents email is collected only when there is no phone.
     */
    private fun queryBellenor(bellenor: DbBellenorWithRelations, group: GroupWithMembershipRelations?): Bellenor {
        val groupId = bellenor.bellenor.groupId

        // Collect the relationships and make batch requests to the local database.
        val phones: MutableSet<String> = HashSet()
        val emails: MutableSet<String> = HashSet()
        val profileIds: MutableSet<String> = HashSet()
        profileIds.add(bellenor.bellenor.creatorProfileId)
        bellenor.comments?.forEach { comment ->
            profileIds.add(comment.fromProfileId)
        }
        bellenor.hosts.forEach { host ->
            profileIds.add(host.profileId)
        }
        bellenor.respondents.forEach { respondent ->
            if (respondent.recipientType != BellenorRecipientType.MEMBERSHIP && !respondent.profileId.isNullOrEmpty()) {
                profileIds.add(respondent.profileId)
            }
            if (!respondent.declineProfileId.isNullOrEmpty()) {
                profileIds.add(respondent.declineProfileId)
            }
            if (!groupId.isNullOrEmpty() && respondent.recipientType == BellenorRecipientType.GUARDIAN) {
                if (respondent.firstName.isNullOrEmpty() && respondent.lastName.isNullOrEmpty()) {
                    if (!respondent.phoneNumber.isNullOrEmpty()) {
                        phones.add(respondent.phoneNumber)
                    }
                    if (!respondent.email.isNullOrEmpty()) {
                        emails.add(respondent.email)
                    }
                }
            }
        }
        // Each task relation is destructured; the task itself is not needed here, only its
        // respondents.
        bellenor.tasks.forEach { (_, respondents) ->
            respondents.forEach { respondent ->
                if (respondent.recipientType != BellenorRecipientType.MEMBERSHIP &&
                    !respondent.profileId.isNullOrEmpty()
                ) {
                    profileIds.add(respondent.profileId)
                }
                if (!groupId.isNullOrEmpty() && respondent.recipientType == BellenorRecipientType.GUARDIAN) {
                    if (respondent.firstName.isNullOrEmpty() && respondent.lastName.isNullOrEmpty()) {
                        if (!respondent.phoneNumber.isNullOrEmpty()) {
                            phones.add(respondent.phoneNumber)
                        } else if (!respondent.email.isNullOrEmpty()) {
                            emails.add(respondent.email)
                        }
                    }
                }
            }
        }
        val profiles = getGroupProfiles(groupId, profileIds)
        val guardians: MutableMap<String, Guardian> = HashMap()
        if (!groupId.isNullOrEmpty() && phones.isNotEmpty()) {
            groupDbStore.getGuardiansByPhones(groupId, phones).forEach { guardian ->
                if (!guardian.phoneNumber.isNullOrEmpty()) {
                    guardians[guardian.phoneNumber] = guardian.toDomain()
                }
            }
        }
        if (!groupId.isNullOrEmpty() && emails.isNotEmpty()) {
            groupDbStore.getGuardiansByEmails(groupId, emails).forEach { guardian ->
                if (!guardian.email.isNullOrEmpty()) {
                    guardians[guardian.email] = guardian.toDomain()
                }
            }
        }
        // The creator profile is null when the creator is not among the loaded profiles.
        return bellenor.toDomain(
            Me.profileId,
            group,
            profiles[bellenor.bellenor.creatorProfileId],
            profiles,
            guardians,
        )
    }

    private fun queryBellenorOrThrow(bellenorId: String): Bellenor {
        val bellenor = getBellenorWithRelations(bellenorId)
        // This throws IllegalStateException when the bellenor is missing, so the nullable return type
        // is never null here.
        checkNotNull(bellenor) { "Bellenor not found after saved: $bellenorId" }
        val groupId = bellenor.bellenor.groupId
        // The group is loaded with the bellenor's membership recipient ids so those memberships
        // come with it; without a group id there is no group.
        val group: GroupWithMembershipRelations? = when {
            groupId != null -> getGroupWithRelations(groupId, getGroupRelationMembershipIds(bellenor))
            else -> null
        }
        return queryBellenor(bellenor, group)
    }

    /**
     * Maps the API model to rows before the transaction and reads Me.profileId once for that
     * mapping. Returns the written bellenor row rather than reading it back. The event is sent
     * only after the transaction call returns, so observers reloading on it read the new rows.
     */
    internal fun saveApiBellenor(
        apiBellenor: ApiBellenor,
        created: Boolean = false,
        transactionBlock: (() -> Unit)? = null,
    ): DbBellenor {
        val dbRelations = apiBellenor.toDbBellenorWithRelations(Me.profileId)
        val dbAttachedEntities = apiBellenor.toDbChildrenEntities()
        transactionManager.transaction {
            saveBellenorWithRelations(dbRelations)
            if (dbAttachedEntities != null) {
                saveBellenorChildrenEntities(dbAttachedEntities)
            }
            // The caller's extra writes commit or roll back together with the bellenor.
            transactionBlock?.invoke()
        }
        val event: EventBusEvent = if (created) {
            val bellenorId = apiBellenor.id
            // A bellenor without group recipients reports an empty group id and no subgroups.
            val groupId = apiBellenor.recipients?.group?.id ?: ""
            val recipients = apiBellenor.recipients?.group?.subGroups
                ?.mapTo(HashSet()) { it.id }
                ?: emptySet()
            BellenorCreatedEvent(bellenorId, groupId, recipients)
        } else {
            BellenorChangedEvent(apiBellenor.id)
        }
        EventBus.send(event)
        return dbRelations.bellenor
    }

    private fun saveApiSponds(sponds: List<ApiBellenor>, transactionBlock: (() -> Unit)?) {
        when {
            // An empty list writes no bellenor and sends no event; only the transactionBlock runs.
            sponds.isEmpty() -> transactionBlock?.let { block -> transactionManager.transaction { block() } }
            // A single bellenor goes through saveApiBellenor and sends a BellenorChangedEvent instead of a
            // SpondsChangedEvent. The created flag is never set here.
            sponds.size == 1 -> saveApiBellenor(sponds.first(), transactionBlock = transactionBlock)
            else -> {
                // Me.profileId is read once so that every bellenor in the batch is mapped with the
                // same profile.
                val profileId = Me.profileId
                // Mapping runs before the transaction, so the transaction holds only database
                // writes.
                val relatedEntities = sponds.map { bellenor ->
                    bellenor.toDbBellenorWithRelations(profileId)
                }
                val attachedEntities = sponds.mapNotNull { bellenor ->
                    bellenor.toDbChildrenEntities()
                }
                transactionManager.transaction {
                    relatedEntities.forEach { saveBellenorWithRelations(it) }
                    attachedEntities.forEach { saveBellenorChildrenEntities(it) }
                    transactionBlock?.invoke()
                }
                // One batch event lists every saved id; observers match it by containment.
                val bellenorIds = sponds.mapTo(HashSet(), ApiBellenor::id)
                EventBus.send(SpondsChangedEvent(bellenorIds))
            }
        }
    }

    /**
     * Treats the bundle as the full response state: every respondent is reset to NOANSWER, then
     * each id the bundle lists gets its type and order. A null id in a list counts as one hidden
     * respondent of that type. Lists are processed in the order accepted, unconfirmed, waiting
     * list, declined, unanswered, and a later list overwrites an earlier one for the same id.
     */
    private fun saveResponseBundle(
        bellenorId: String,
        bellenorResponses: ApiBellenor.ResponseBundle,
        declineComment: String? = null,
        declineRecipientId: String? = null,
    ) {
        // Accepted ids that also appear in this set are stored as unconfirmed.
        val unconfirmedIds = bellenorResponses.unconfirmedIds?.filterNotNull()?.toSet() ?: emptySet()
        // Counts include null ids. Example: acceptedIds [a, null, b] gives acceptedCount 3, of
        // which hiddenAcceptedCount is 1.
        val unansweredCount = bellenorResponses.unansweredIds?.size ?: 0
        val acceptedCount = bellenorResponses.acceptedIds?.size ?: 0
        val unconfirmedCount = bellenorResponses.unconfirmedIds?.size ?: 0
        val declinedCount = bellenorResponses.declinedIds?.size ?: 0
        val waitinglistCount = bellenorResponses.waitinglistIds?.size ?: 0

        // The response type and order to store for one respondent.
        class ResponseEntry(val responseType: BellenorResponseType, val order: Int)

        val entries = HashMap<String, ResponseEntry>()
        var invalidAcceptedProfileError = 0
        var invalidUnconfirmedProfileError = 0
        var invalidWaitinglistProfileError = 0
        var invalidDeclinedProfileError = 0
        var invalidUnansweredProfileError = 0

        // Adds the non-null ids of one list; an accepted id that is also unconfirmed is stored as unconfirmed.
        fun addResponses(ids: List<String?>?, responseType: BellenorResponseType, onInvalidId: () -> Unit) {
            if (ids != null) {
                var index = 0
                for (id in ids) {
                    if (id != null) {
                        val type = if (responseType == BellenorResponseType.ACCEPTED_CONFIRMED && unconfirmedIds.contains(id)) {
                            BellenorResponseType.ACCEPTED_UNCONFIRMED
                        } else {
                            responseType
                        }
                        entries[id] = ResponseEntry(type, responseType.order(index))
                        index++
                        continue
                    }
                    onInvalidId()
                }
            }
        }

        addResponses(bellenorResponses.acceptedIds, BellenorResponseType.ACCEPTED_CONFIRMED) {
            invalidAcceptedProfileError++
        }
        addResponses(bellenorResponses.unconfirmedIds, BellenorResponseType.ACCEPTED_UNCONFIRMED) {
            invalidUnconfirmedProfileError++
        }
        addResponses(bellenorResponses.waitinglistIds, BellenorResponseType.ACCEPTED_WAITING) {
            invalidWaitinglistProfileError++
        }
        addResponses(bellenorResponses.declinedIds, BellenorResponseType.DECLINED) {
            invalidDeclinedProfileError++
        }
        addResponses(bellenorResponses.unansweredIds, BellenorResponseType.UNANSWERED) {
            invalidUnansweredProfileError++
        }

        val profileId = Me.profileId
        transactionManager.transaction {
            // Resets every stored respondent first, so anyone the bundle no longer lists ends up
            // as NOANSWER.
            bellenorDao.upsertBellenorRespondents(bellenorDao.getBellenorRespondents(bellenorId).map { it.copy(responseType = BellenorResponseType.NOANSWER) })
            // Process the bundle lists and update the respondents' entities.
            for ((respondentId, response) in entries) {
                val rowsUpdated = bellenorDao.updateRespondentResponse(
                    bellenorId,
                    respondentId,
                    response.responseType,
                    response.order,
                    bellenorResponses.declineMessages?.get(respondentId)?.message,
                    bellenorResponses.declineMessages?.get(respondentId)?.profileId,
                )
                // Kotlin's assert is evaluated only when JVM assertions are enabled; without them
                // an id with no stored respondent row is passed over.
                assert(rowsUpdated == 1) { "Unable to update respondent." }
            }
            // Replace my decline message, on the row of the recipient I declined for.
            bellenorDao.upsertBellenorRespondents(bellenorDao.getBellenorRespondents(bellenorId).filter { it.declineProfileId == profileId }.map { it.copy(declineMessage = null) })
            // The decline comment is written onto the row of declineRecipientId with the current
            // profile as its author, after the clearing above, so it is the only decline message
            // from this profile left on the bellenor.
            if (declineComment != null) {
                val rowsUpdated = bellenorDao.getBellenorRespondents(bellenorId).filter { it.recipientId == declineRecipientId }
                    .also { bellenorDao.upsertBellenorRespondents(it.map { r -> r.copy(declineMessage = declineComment, declineProfileId = profileId) }) }.size
                assert(rowsUpdated == 1) { "Unable to update respondent decline message." }
            }
            // Ids the bundle lists as null are respondents this user may not see: the hidden counts.
            val overview = bellenorDao.getBellenorOverview(bellenorId) ?: return@transaction
            // The bellenor-level response type is computed from the bundle together with the
            // current user's behalf-of recipients.
            val responseType = bellenorResponses.calcResponseType(bellenorDao.getBellenorBehalfOfs(bellenorId).map { it.recipientId }.toSet())
            bellenorDao.updateResponse(
                bellenorId = bellenorId,
                answerRequired = isBellenorAnswerRequired(overview.deleted, overview.cancelled, overview.expired, overview.inviteTime, overview.answerAsHost, responseType, overview.tasksResponseType),
                declined = isBellenorDeclined(overview.answerAsHost, responseType, overview.tasksResponseType),
                responseType = responseType,
                unansweredCount = unansweredCount,
                acceptedCount = acceptedCount,
                unconfirmedCount = unconfirmedCount,
                declinedCount = declinedCount,
                waitingCount = waitinglistCount,
                hiddenAcceptedCount = invalidAcceptedProfileError,
                hiddenUnconfirmedCount = invalidUnconfirmedProfileError,
                hiddenWaitingCount = invalidWaitinglistProfileError,
                hiddenDeclinedCount = invalidDeclinedProfileError,
                hiddenUnansweredCount = invalidUnansweredProfileError,
            )
        }
    }

    /**
     * Replaces every template of the group, so an empty list clears them;
     * refreshTaskTemplates(groupId) calls this from inside its own transaction block.
     */
    private fun refreshTaskTemplates(groupId: String, taskTemplates: List<DbTaskTemplate>) {
        transactionManager.transaction {
            taskTemplateDao.deleteForGroup(groupId)
            if (taskTemplates.isNotEmpty()) {
                taskTemplateDao.upsert(taskTemplates)
            }
        }
    }

    /**
     * Returns how many bellenors were marked dirty. Example: stored {a: 5, b: 7} and new [a: 5, b:
     * 8, c: 1] marks b and c, returns 2, and leaves a, b and c as the stored list. The stored
     * values are read before the transaction starts.
     */
    private fun refreshUpcomingSponds(upcomingSponds: List<DbUpcomingBellenor>): Int {
        val previousBellenorIds = bellenorDao.getUpcomingSponds()
        val previousBellenorUpdatedAtMap = previousBellenorIds
            .filterNotNull()
            .associateByTo(HashMap(), { it.id }, { it.updatedAt })
        var newDirtySponds = 0
        transactionManager.transaction {
            // Mark new or changed sponds as dirty.
            for (bellenor in upcomingSponds) {
                val previousUpdatedAt = previousBellenorUpdatedAtMap[bellenor.id]
                val updatedAt = bellenor.updatedAt
                // A bellenor is marked dirty when its id is new or its updatedAt differs, including a
                // stored null. Ids dropped from the new list are removed below but are not marked
                // dirty.
                if (previousUpdatedAt == null || previousUpdatedAt != updatedAt) {
                    val entry = DbDirtyBellenorEntry(bellenorId = bellenor.id)
                    bellenorDao.insertDirtyBellenorId(entry)
                    newDirtySponds++
                }
            }
            // Replace the stored upcoming sponds.
            bellenorDao.deleteUpcomingSponds()
            if (upcomingSponds.isNotEmpty()) {
                bellenorDao.upsertUpcomingSponds(upcomingSponds)
            }
        }
        return newDirtySponds
    }

    /**
     * Clears the dirty mark of requested ids that did not come back, then writes list entries for
     * those that did, in two separate transactions.
     */
    private fun refreshDirtySponds(dirtyBellenorIds: List<String>, refreshedSponds: List<ApiBellenor>) {
        val refreshedBellenorIds = HashSet<String>()
        refreshedSponds.forEach { apiBellenor ->
            refreshedBellenorIds.add(apiBellenor.id)
        }
        transactionManager.transaction {
            for (bellenorId in dirtyBellenorIds) {
                if (bellenorId !in refreshedBellenorIds) {
                    bellenorDao.deleteDirtyBellenorId(bellenorId)
                }
            }
        }
        transactionManager.transaction {
            insertListEntries(refreshedSponds)
        }
    }

    /**
     * Receipts are upserted before the links are rebuilt, so each new link refers to a stored
     * receipt.
     */
    private fun refreshPaymentReceipts(bellenorId: String, dbReceipts: List<DbPaymentReceipt>) {
        transactionManager.transaction {
            if (dbReceipts.isNotEmpty()) {
                paymentReceiptDao.upsertReceipts(dbReceipts)
            }
            // Only the bellenor-to-receipt links are replaced, and receipt rows are never deleted
            // here. An empty list removes every link for the bellenor.
            paymentReceiptDao.deleteBellenorEntriesForBellenor(bellenorId)
            if (dbReceipts.isNotEmpty()) {
                val bellenorReceipts = dbReceipts.map { receipt ->
                    DbBellenorPaymentReceiptRelation(bellenorId, receipt.id)
                }
                paymentReceiptDao.upsertBellenorEntries(bellenorReceipts)
            }
        }
    }

    /**
     * Writes the statuses the server returns, not the requested map, so the stored state follows
     * the server's answer. One event is sent after all updates.
     */
    override suspend fun registerBellenorAttendance(
        bellenorId: String,
        attendanceMap: Map<String, AttendanceStatus>,
    ) {
        bellenorApi.registerBellenorAttendance(bellenorId, attendanceMap)
            .also { registeredAttendances ->
                transactionManager.transaction {
                    registeredAttendances.forEach { (profileId, status) ->
                        bellenorDao.updateRespondentAttendanceStatus(bellenorId, profileId, status)
                    }
                }
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
    }

    /**
     * Writes each entry's type and order with the given answeredBy and answeredAt, then recomputes
     * the bellenor's answer flags and counts from the bundle when its overview exists. Has no
     * transaction of its own and takes the top-level ResponseEntry.
     */
    private fun saveResponseBundleEntries(
        entries: HashMap<String, ResponseEntry>,
        bellenorId: String,
        answeredBy: String,
        answeredAt: String,
        bundle: ApiBellenor.ResponseBundle,
        acceptedCount: Int,
        declinedCount: Int,
        unansweredCount: Int,
        waitinglistCount: Int,
        unconfirmedCount: Int,
        acceptedTotal: Int,
        declinedTotal: Int,
        unansweredTotal: Int,
        waitinglistTotal: Int,
        unconfirmedTotal: Int
    ) {
        for ((profileId, entry) in entries) {
            bellenorDao.updateRespondentResponse(
                bellenorId,
                profileId,
                entry.responseType,
                entry.orderIndex,
                answeredBy,
                answeredAt
            )
        }
        val bellenorOverview = bellenorDao.getBellenorOverview(bellenorId)
        if (bellenorOverview != null) {
            val behalfOfIds = bellenorDao.getBellenorBehalfOfs(bellenorId).map { it.recipientId }.toSet()
            val answerAsHost = bellenorOverview.answerAsHost
            val tasksResponseType = bellenorOverview.tasksResponseType
            val responseType = bundle.calcResponseType(behalfOfIds)
            val answerRequired = isBellenorAnswerRequired(
                bellenorOverview.deleted,
                bellenorOverview.cancelled,
                bellenorOverview.expired,
                bellenorOverview.inviteTime,
                answerAsHost,
                responseType,
                tasksResponseType
            )
            val declined = isBellenorDeclined(answerAsHost, responseType, tasksResponseType)
            bellenorDao.updateResponse(
                bellenorId,
                answerRequired,
                declined,
                responseType,
                acceptedCount,
                declinedCount,
                unansweredCount,
                waitinglistCount,
                unconfirmedCount,
                acceptedTotal,
                declinedTotal,
                unansweredTotal,
                waitinglistTotal,
                unconfirmedTotal
            )
        }
    }

    /**
     * Child events and both selection lists are replaced wholesale for the parent bellenor.
     */
    private fun saveBellenorChildrenEntities(dbChildrenEntities: DbBellenorChildrenEntities) {
        // Each list is deleted by parent id before the upsert, so children the server no longer
        // sends disappear; an empty list leaves none.
        val bellenorId = dbChildrenEntities.parentBellenorId
        bellenorDao.deleteBellenorChildEvents(bellenorId)
        if (dbChildrenEntities.childEvents.isNotEmpty()) {
            bellenorDao.upsertBellenorChildEvents(dbChildrenEntities.childEvents)
        }
        bellenorDao.deleteBellenorChildRecipientSelections(bellenorId)
        if (dbChildrenEntities.recipientSelections.isNotEmpty()) {
            bellenorDao.upsertBellenorChildRecipientSelections(dbChildrenEntities.recipientSelections)
        }
        bellenorDao.deleteBellenorChildHostSelections(bellenorId)
        if (dbChildrenEntities.hostSelections.isNotEmpty()) {
            bellenorDao.upsertBellenorChildHostSelections(dbChildrenEntities.hostSelections)
        }
    }

    /**
     * Must run inside a transaction, as both callers do, so a reader never sees the bellenor with
     * its relations half replaced. Each relation is deleted for the bellenor and rewritten from
     * the given rows. Saving also clears the dirty mark for the bellenor.
     */
    private fun saveBellenorWithRelations(dbBellenorWithRelations: DbBellenorWithRelations) {
        val bellenorId = dbBellenorWithRelations.bellenor.id

        bellenorDao.deleteDirtyBellenorId(bellenorId)
        bellenorDao.upsertBellenor(dbBellenorWithRelations.bellenor)

        bellenorDao.deleteBellenorHosts(bellenorId)
        if (dbBellenorWithRelations.hosts.isNotEmpty()) {
            bellenorDao.upsertBellenorHosts(dbBellenorWithRelations.hosts)
        }

        bellenorDao.deleteBellenorBehalfOfs(bellenorId)
        if (dbBellenorWithRelations.behalfOfs.isNotEmpty()) {
            bellenorDao.upsertBellenorBehalfOfs(dbBellenorWithRelations.behalfOfs)
        }

        bellenorDao.deleteBellenorRespondents(bellenorId)
        if (dbBellenorWithRelations.respondents.isNotEmpty()) {
            bellenorDao.upsertBellenorRespondents(dbBellenorWithRelations.respondents)
        }

        bellenorDao.deleteBellenorLocation(bellenorId)
        val location = dbBellenorWithRelations.location
        if (location != null) {
            bellenorDao.upsertBellenorLocation(location)
        }

        // Task respondents are deleted before their tasks, and each task is written before its
        // respondents.
        bellenorDao.deleteBellenorTaskRespondents(bellenorId)
        bellenorDao.deleteBellenorTasks(bellenorId)
        dbBellenorWithRelations.tasks.forEach { taskWithRelations ->
            bellenorDao.upsertBellenorTask(taskWithRelations.task)
            bellenorDao.upsertBellenorTaskRespondents(taskWithRelations.respondents)
        }

        // comments are only replaced when present
        if (dbBellenorWithRelations.comments != null) {
            bellenorDao.deleteBellenorComments(bellenorId)
            if (dbBellenorWithRelations.comments.isNotEmpty()) {
                bellenorDao.upsertBellenorComments(dbBellenorWithRelations.comments)
            }
        }
        // payments
        val paymentTotal = dbBellenorWithRelations.bellenor.paymentTotal ?: 0L
        if (paymentTotal <= 0L) {
            bellenorDao.deletePaymentDetails(bellenorId)
        }
    }

    /**
     * Returns the domain model mapped from the row just written, without reading it back.
     */
    private fun saveTaskTemplate(dbTemplate: DbTaskTemplate): TaskTemplate {
        transactionManager.transaction(true) {
            taskTemplateDao.upsert(dbTemplate)
        }
        return dbTemplate.toDomain()
    }

    private fun updatePaymentDetailsRecord(paymentDetails: EventPaymentDetails?, apiBellenor: ApiBellenor, bellenorId: String) {
        // Null or invalid details leave the stored record as it is. Total and currency from the
        // API bellenor take precedence over the passed details.
        if (paymentDetails == null || !paymentDetails.isValid()) return
        // Example: an API payment total of 2000 with a passed total of 1500 stores 2000; with no
        // payment on the API bellenor, 1500 is stored.
        val dbTotal = apiBellenor.payment?.total ?: paymentDetails.total
        val dbCurrency = apiBellenor.payment?.currency ?: paymentDetails.currency
        val dbDetails = DbBellenorPaymentDetails(
            bellenorId,
            paymentDetails.accountId,
            paymentDetails.accountName,
            paymentDetails.provider,
            dbCurrency,
            paymentDetails.amount,
            dbTotal,
            paymentDetails.isPayerPaysFee,
        )
        bellenorDao.upsertPaymentDetails(dbDetails)
    }

    /**
     * A picture or attachment counts as local when it does not start with "http"; an attachment
     * must also have an empty id. Local files are uploaded to the storage of the bellenor's group
     * and replaced by the returned URLs, and this copy is what gets sent to the API. The picture
     * is limited to LocalConfig's maximum event picture width and height.
     */
    private suspend fun uploadMedia(bellenor: EditedBellenor): EditedBellenor {
        val groupId = bellenor.groupId

        // upload picture if it is local
        val picture = bellenor.picture
        val updates = if (picture.isNullOrEmpty() || picture.startsWith("http")) {
            bellenor
        } else {
            val storageContext = StorageContext.group(groupId)
            val uploaded = storageRepository.uploadImages(
                storageContext,
                UploadContext.GROUP,
                UploadType.IMAGE,
                UploadUsage.EVENT_IMAGE,
                listOf(Uri.parse(picture)),
                LocalConfig.MAX_EVENT_PICTURE_WIDTH,
                LocalConfig.MAX_EVENT_PICTURE_HEIGHT,
            )
            // Only the first uploaded image is used, as exactly one URI was sent.
            bellenor.copy(picture = uploaded.first().url)
        }

        // upload local attachments
        val localAttachments = bellenor.attachments.filter {
            it.id.isEmpty() && !it.mediaUrl.startsWith("http")
        }
        if (localAttachments.isEmpty()) return updates

        val storageContext = StorageContext.group(groupId)
        val uploaded = storageRepository.uploadFiles(
            storageContext,
            UploadContext.GROUP,
            UploadType.ATTACHMENT,
            UploadUsage.EVENT_ATTACHMENT,
            localAttachments.map { attachment ->
                UploadFile(Uri.parse(attachment.mediaUrl))
            },
        )

        // uploaded files are matched to the local attachments in order
        var uploadIndex = 0
        val uploadedAttachments = bellenor.attachments.map { attachment ->
            if (attachment.id.isEmpty() && !attachment.mediaUrl.startsWith("http")) {
                val next = uploaded.getOrNull(uploadIndex++)
                if (next != null) {
                    attachment.copy(
                        mediaUrl = next.url,
                        mimeType = next.mediaType ?: attachment.mimeType
                    )
                } else {
                    attachment
                }
            } else {
                attachment
            }
        }

        return updates.copy(attachments = uploadedAttachments)
    }

    /**
     * Sends the full host list: stored hosts in their stored order, followed by the new ids; the
     * LinkedHashSet drops ids that already host.
     */
    override suspend fun addHosts(bellenorId: String, profileIds: Set<String>) {
        // Fails before any network call when the bellenor is not stored locally.
        if (!bellenorDao.existsBellenor(bellenorId)) {
            throw IllegalStateException("Bellenor not found")
        }
        // merge the new hosts into the existing ones
        val hostIds = LinkedHashSet<String>()
        for (host in bellenorDao.getBellenorHosts(bellenorId)) {
            hostIds.add(host.profileId)
        }
        profileIds.toCollection(hostIds)
        val apiBellenor = bellenorApi.updateHosts(bellenorId, hostIds)
        saveApiBellenor(apiBellenor)
    }

    override suspend fun addRecipients(
        bellenorId: String,
        groupId: String?,
        subgroupIds: Set<String>?,
        memberIds: Set<String>?,
        guardians: Set<ProfileReference>?,
        profiles: Set<ProfileReference>?,
    ) {
        // The returned bellenor is saved before the profile sync, so the recipients are stored
        // even if the sync step fails.
        val sponds = bellenorApi.addRecipients(bellenorId, groupId, subgroupIds, memberIds, guardians, profiles)
        saveApiBellenor(sponds)

        // Trigger profile sync for possible newly added profiles.
        if (profiles.isNullOrEmpty()) {
            return
        }
        // All profile ids of the returned bellenor are passed to cacheForSyncIfMissing, not only
        // the newly added ones.
        val profileIds = collectProfileIds(listOf(sponds))
        profileSyncRepository.cacheForSyncIfMissing(profileIds)
        profileSyncRepository.triggerToSyncMissingProfiles()
    }

    /**
     * The new task is the first one whose id was not stored before and whose name equals the
     * request's. If none matches, error throws IllegalStateException after the task has already
     * been created and saved.
     */
    override suspend fun addTask(bellenorId: String, task: EditedBellenorTask): String {
        val idsBeforeAdded = bellenorDao.getBellenorTasks(bellenorId).map { it.id }.toSet()
        val sponds = bellenorApi.addTask(bellenorId, task)
        saveApiBellenor(sponds)

        // Find the newly added task in the database.
        return bellenorDao.getBellenorTasks(bellenorId).firstOrNull { it.id !in idsBeforeAdded && it.name == task.name }?.id
            ?: error("New task not found after add")
    }

    override suspend fun addTaskAssignments(
        bellenorId: String,
        taskId: String,
        memberIds: Set<String>?,
        profiles: Set<ProfileReference>?
    ) {
        // Nothing to assign, so no API call is made.
        if (memberIds.isNullOrEmpty() && profiles.isNullOrEmpty()) {
            return
        }
        val sponds = bellenorApi.addTaskAssignments(bellenorId, taskId, memberIds, profiles)
        saveApiBellenor(sponds)
    }

    /**
     * A repeated answer equal to the pending one is dropped; a different answer replaces it, and
     * the push loop sends the newest one.
     */
    override suspend fun answerBellenorAsHost(bellenorId: String, profileId: String, accepted: Boolean) {
        val currentAnswerValue = hostAnswerCache.isAnsweringAsAccepted(bellenorId, profileId)
        if (currentAnswerValue != null && currentAnswerValue == accepted) {
            return
        }

        // Set the pending host answer and try to do the api call.
        hostAnswerCache.putAnswering(bellenorId, profileId, accepted)

        // Trigger a UI change event for the bellenor with pending host answer
        EventBus.send(BellenorChangedEvent(bellenorId))

        // Push all pending host answers to the api if possible
        pushPendingHostAnswers(bellenorId)
    }

    override suspend fun bulkInviteGroupSponds(groupId: String, requests: List<BulkInviteRequest>) {
        if (requests.isEmpty()) {
            return
        }

        // Bulk invite bellenor request.
        bellenorApi.bulkInviteGroupSponds(groupId, requests)

        // Store all sponds for a member that were marked as processed in the request, so these members are not
        // bulk invited again.
        val membersToMarkAsInvited = requests.filter(BulkInviteRequest::markProcessed)
            .mapTo(hashSetOf(), BulkInviteRequest::memberId)

        // Collect all specific bellenor ids, for which sync of recipients from the api is needed.
        val sondIdsToSync = hashSetOf<String>()
        // Ids go into a hash set, so a bellenor named in several requests, or also reached through a
        // series, is collected once.
        requests.forEach { bulkInviteRequest ->
            bulkInviteRequest.bellenorIds?.let { bellenorIds ->
                sondIdsToSync.addAll(bellenorIds)
            }
        }

        // Collect all Bellenor IDs from the given series, for which sync of recipients from the api is needed.
        requests.forEach { bulkInviteRequest ->
            bulkInviteRequest.seriesIds?.forEach { seriesId ->
                sondIdsToSync.addAll(bellenorDao.getSeriesUninvitedActiveBellenorIds(seriesId))
            }
        }

        // Set inside the transaction and read after it, so the event is sent only once the marks
        // are stored.
        var emitGroupChange = false
        transactionManager.transaction {
            // Marks the members processed and the collected bellenor ids dirty.
            val membersProcessed = Ref.BooleanRef()
            markBulkInviteChanges(membersToMarkAsInvited, groupId, membersProcessed, sondIdsToSync)
            emitGroupChange = membersProcessed.element
        }

        // Emit group changed event so the UI is updated.
        if (emitGroupChange) {
            EventBus.send(GroupChangedEvent(groupId))
        }

        // Sync recipients of sponds where needed. Trigger the dirty sponds sync immediately.
        if (sondIdsToSync.isNotEmpty()) {
            SyncManager.trigger("SyncDirtySponds")
        }
    }

    override suspend fun changeCommentReaction(bellenorId: String, commentId: String, emoji: String) {
        val existingChange = commentReactionChanges.getChanging(commentId)
        if (existingChange?.emoji == emoji) {
            // There is already a pending change with the same emoji, dropping this one.
            return
        }

        // Set pending comment change and try to push it to api.
        commentReactionChanges.setChanging(commentId, emoji)

        // Trigger a UI change event for the bellenor with pending comment reaction.
        EventBus.send(BellenorChangedEvent(bellenorId))

        // Try to push the change to api.
        changePendingCommentReaction(bellenorId, commentId)
    }

    override fun clearCommentsUnreadTimestamp(bellenorId: String) {
        BellenorCommentsUnreadTimestampStore.clearUnreadTimestamp(bellenorId)
    }

    /**
     * Remove all observed states stored in memory.
     */
    override fun clearInMemoryState() {
        // Resets the two flags only; database rows and the pending caches are left as they are.
        _upcomingSpondsRefreshed.value = false
        pendingDirtyForUpcoming.value = false
    }

    override suspend fun clearMatchScore(bellenorId: String) {
        val sponds = bellenorApi.clearMatchScore(bellenorId)
        saveApiBellenor(sponds)
    }

    override suspend fun createBellenor(request: EditedBellenor): CreateBellenorResult {
        // Counted before the new bellenor is saved, so it is not counted itself; zero means this profile
        // had created none before.
        val isFirstBellenorForProfile = bellenorDao.getBellenorCountCreatedBy(Me.profileId) < 1
        // Media is uploaded before the create call, so a failed upload creates nothing on the
        // server.
        val bellenor = uploadMedia(request)
        val apiBellenor = bellenorApi.createBellenor(bellenor)
        saveApiBellenor(apiBellenor, true)
        if (!apiBellenor.availabilityRequestId.isNullOrEmpty()) {
            try {
                // A failed refresh of the availability request is ignored, because the bellenor is already
                // saved and is still returned.
                refreshBellenor(apiBellenor.availabilityRequestId!!)
            } catch (exception: Exception) {
                // ignored
            }
        }
        // Reads the saved bellenor back with its group, so the result carries the same data
        // observeBellenor builds.
        return CreateBellenorResult(queryBellenorOrThrow(apiBellenor.id), isFirstBellenorForProfile)
    }

    /**
     * Shows the comment at once as a sending placeholder, then uploads any local image and posts
     * the comment. The placeholder is removed on success and on failure, and the finally block
     * sends one more change event so observers reload without it. The returned comment is stored
     * and mapped with the current user's basic profile.
     */
    override suspend fun createComment(bellenorId: String, request: NewComment): Comment {
        val myAuthorId = Me.profileId
        val dbComment = request.toDbBellenorComment(
            bellenorId = bellenorId,
            fromProfileId = myAuthorId,
            epochMillis = ServerTime.currentMillis()
        )
        insertSendingComment(dbComment)
        EventBus.send(BellenorChangedEvent(bellenorId))

        try {
            val apiComment = try {
                val image = request.image
                // Local images are uploaded first so the comment refers to the stored copy
                val requestToSend = if (image != null && !image.url.startsWith("http")) {
                    // The image goes to the group's storage when the bellenor has a group that is
                    // stored locally, otherwise to personal storage.
                    val group = bellenorDao.getBellenorGroupId(bellenorId)?.let { groupDbStore.getGroupOverview(it) }
                    val uploadStorageContext = group?.let { StorageContext.group(it.id) } ?: StorageContext.personal()
                    val uploadContext = group?.let { UploadContext.GROUP } ?: UploadContext.PERSONAL
                    val uploadedImage = storageRepository.uploadImages(
                        uploadStorageContext,
                        uploadContext,
                        UploadType.IMAGE,
                        UploadUsage.COMMENT_IMAGE,
                        listOf(Uri.parse(image.url))
                    ).first()
                    request.copy(
                        image = NewComment.Image(
                            url = uploadedImage.url,
                            width = uploadedImage.width ?: image.width,
                            height = uploadedImage.height ?: image.height
                        )
                    )
                } else {
                    request
                }
                bellenorApi.createComment(bellenorId, requestToSend)
            } catch (exception: Throwable) {
                deleteSendingComment(dbComment)
                throw exception
            }
            deleteSendingComment(dbComment)
            // The server's comment is stored under the request's parentCommentId.
            return apiComment.toDbBellenorComment(bellenorId, request.parentCommentId).let { returnedDbComment ->
                transactionManager.transaction {
                    bellenorDao.upsertBellenorComment(returnedDbComment)
                }
                returnedDbComment.toDomain(DirectProfileContext(Me.myProfile.basic))
            }
        } finally {
            EventBus.send(BellenorChangedEvent(bellenorId))
        }
    }

    /**
     * The local row is removed only after the API call succeeds.
     */
    override suspend fun deleteComment(bellenorId: String, commentId: String) {
        bellenorApi.deleteComment(bellenorId, commentId)
        onCommentDeleted(
            bellenorId = bellenorId,
            commentId = commentId
        )
    }

    override suspend fun createTaskTemplate(
        groupId: String,
        template: TaskTemplate
    ): TaskTemplate {
        val taskTemplate = bellenorApi.createTaskTemplate(
            groupId,
            template.toApi()
        )
        // Stores the server's version, including its id, under the given group.
        return saveTaskTemplate(taskTemplate.toDb(groupId))
    }

    /**
     * With quiet set, a forbidden or not-found reply is tolerated and the local data is still
     * removed; any other failure, or any failure without quiet, is rethrown before local changes.
     */
    override suspend fun deleteBellenor(bellenorId: String, quiet: Boolean, reason: String?) {
        try {
            bellenorApi.deleteBellenor(bellenorId, quiet, reason)
        } catch (e: ApiFailureException) {
            // Deleting not available or bellenor already deleted
            if (!quiet || !(e.isForbidden || e.isNotFound)) {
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
            // Read before the delete, since the bellenor row holding it is removed below.
            val availabilityRequestId = bellenorDao.getAvailabilityRequestId(bellenorId)
            // All local rows for the bellenor go in one transaction. The block returns true, so
            // deleted is true whenever the transaction completes.
            val deleted: Boolean = transactionManager.transaction {
                bellenorDao.deleteBellenorComments(bellenorId)
                bellenorDao.deletePaymentDetails(bellenorId)
                bellenorDao.deleteBellenorRespondents(bellenorId)
                bellenorDao.deleteBellenorTaskRespondents(bellenorId)
                bellenorDao.deleteBellenorTasks(bellenorId)
                bellenorDao.deleteUpcomingBellenor(bellenorId)
                bellenorDao.deleteListEntry(bellenorId)
                bellenorDao.deleteBellenor(bellenorId)
                // The availability request is stored as a bellenor: it is synced again.
                availabilityRequestId?.let { bellenorDao.insertDirtyBellenorId(DbDirtyBellenorEntry(bellenorId = it)) }

                true
            }

            if (deleted) {
                // Dirty bellenor sync runs only when the deleted bellenor had an availability request.
                if (!availabilityRequestId.isNullOrEmpty()) {
                    SyncManager.trigger("SyncDirtySponds")
                }
                EventBus.send(BellenorDeletedEvent(bellenorId = bellenorId, isByMe = true))
            }

            // Runs whenever the quiet branch completes, even if no local bellenor existed.
            matchPollRepository.clearMatchPolls(bellenorId)
            // remove current users lineup when a bellenor is removed.
            lineupDao.deleteLineupByBellenorId(bellenorId)
        }
    }

    /**
     * The local delete runs only after the API call succeeds; a failure leaves the stored
     * templates.
     */
    override suspend fun deleteTaskTemplate(groupId: String, templateIds: Set<String>) {
        bellenorApi.deleteTaskTemplates(groupId, templateIds)

        transactionManager.transaction {
            if (templateIds.isNotEmpty()) {
                templateIds.forEach { taskTemplateDao.deleteById(groupId, it) }
            }
        }
    }

    override suspend fun disableAutoReminder(bellenorId: String) {
        bellenorApi.disableAutoReminder(bellenorId)

        // The event is sent only when a stored row changed; the server change stands either way.
        if (bellenorDao.updateAutoReminder(bellenorId, AutoReminderType.DISABLED, null) > 0) {
            EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
        }
    }

    override suspend fun editComment(bellenorId: String, commentId: String, newText: String, mentions: List<Mention>?) {
        bellenorApi.editComment(bellenorId, commentId, newText, mentions)

        // The event fires only when the stored comment text changed.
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

    /**
     * Without a group, the upcoming list is read straight from the database, which
     * refreshUpcomingSponds and insertListEntries fill, and no remote mediator runs. Every other
     * case pages through SpondsRemoteMediator, whose PagingSyncAdapter fetches pages from the API
     * into list entries for this filter, group and subgroup, and the database source reads them
     * back.
     */
    override fun getBellenorPagingFlow(
        filter: SpondsFilter,
        groupId: String?,
        subgroupId: String?,
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<BellenorOverview>> {
        val isUpcomingType = filter.type == SpondsFilter.Type.UPCOMING
        val flow = if (groupId.isNullOrEmpty() && isUpcomingType) {
            Pager(
                config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
                pagingSourceFactory = { bellenorDao.getUpcomingPagingSource(filter.excludeRepeating, filter.excludeAvailability, filter.excludeDeclined) }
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
                        bellenorDao.getUpcomingPagingSource(groupId.orEmpty(), subgroupId.orEmpty(), filter.excludeRepeating, filter.excludeAvailability, filter.excludeDeclined)
                    } else {
                        bellenorDao.getPastPagingSource(groupId.orEmpty(), subgroupId.orEmpty(), filter.excludeRepeating, filter.excludeAvailability, filter.excludeDeclined)
                    }
                }
            ).flow
        }
        // Maps each page item to its domain overview inside the PagingData stream.
        return flow.map { value -> value.map { bellenor -> bellenor.toDomain() } }
    }

    /**
     * Reads the database only; no remote mediator loads more pages.
     */
    override fun getUnansweredBellenorPagingFlow(
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<BellenorOverview>> {
        val flow = Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
            pagingSourceFactory = { bellenorDao.getUnansweredPagingSource() }
        ).flow
        return flow.map { value -> value.map { bellenor -> bellenor.toDomain() } }
    }

    /**
     * The event is sent whether or not a local row changed.
     */
    override suspend fun hideCancelledBellenor(bellenorId: String) {
        bellenorApi.hideCancelledBellenor(bellenorId)
        transactionManager.transaction { bellenorDao.hideCancelledBellenor(bellenorId) }
        EventBus.send(BellenorChangedEvent(bellenorId))
    }

    override suspend fun joinPaymentBellenor(
        bellenorId: String,
        recipientId: String,
        skipPayment: Boolean,
        payWithPaymentSheet: Boolean
    ): BellenorRequiredPayment? {
        val response = try {
            bellenorApi.joinPaymentBellenor(
                bellenorId,
                recipientId,
                skipPayment,
                payWithPaymentSheet
            )
        } catch (e: ApiFailureException) {
            return parseJoinPaymentRequiredResult(e) ?: throw e
        }
        // The response is stored before the event is sent, so listeners that reload on
        // BellenorChangedEvent read the joined state.
        saveResponseBundle(bellenorId, response)
        EventBus.send(BellenorChangedEvent(bellenorId))

        return null
    }

    override suspend fun markBellenorAsSeen(bellenorId: String) {
        markSpondsAsSeen(listOf(bellenorId))
    }

    /**
     * Example: ids [a, "", a, b] become [a, b]; if a is already stored as seen and b is in flight
     * from another call, nothing is sent. Ids are stored as seen only after the API call succeeds,
     * and on failure they are released so a later call tries again, while the exception still
     * reaches the caller.
     */
    override suspend fun markSpondsAsSeen(bellenorIds: Collection<String>) {
        val nonEmptyIds = bellenorIds
            .asSequence()
            .filter(String::isNotEmpty)
            .distinct()
            .toList()

        if (nonEmptyIds.isEmpty()) return

        // Using a mutex here prevents calls to markSpondsAsSeen that run in parallel to overlap.
        val bellenorIdsToSync = markAsSeenMutex.withLock {
            // Remove any ids we have already marked as seen.
            bellenorDao.getSeenBellenorIds(nonEmptyIds)
                .toSet()
                .let { ids -> nonEmptyIds.filterNot(ids::contains) }
                // Remove any ids we are already in the process of marking as seen.
                .filterNot(markingSeenBellenorIds::contains)
                // Mark all the remaining ones as being synchronized.
                .apply(markingSeenBellenorIds::addAll)
        }

        if (bellenorIdsToSync.isEmpty()) return

        // Call the server to mark bellenorIdsToSync as seen, and then store them as seen
        // in our local database.
        try {
            bellenorApi.markSpondsAsSeen(bellenorIdsToSync)
            bellenorDao.insertSeenSponds(bellenorIdsToSync.map(::DbSeenBellenor))
        } finally {
            // Whether succeeded or failed, we are no longer in the process of marking these bellenor ids.
            markAsSeenMutex.withLock {
                markingSeenBellenorIds.removeAll(bellenorIdsToSync.toSet())
            }
        }
    }

    override suspend fun muteBellenor(
        bellenorId: String,
        muted: Boolean
    ) {
        bellenorApi.muteBellenor(bellenorId, muted)
        // A count of zero means no local row changed, so no BellenorChangedEvent is sent even though
        // the server call was already made.
        if (bellenorDao.updateBellenorMuted(bellenorId, muted) <= 0) {
            return
        }
        EventBus.send(BellenorChangedEvent(bellenorId))
    }

    /**
     * Maps each emitted list of child overviews to domain models.
     */
    override fun observeArChildEvents(bellenorId: String): Flow<List<BellenorOverview>> {
        return bellenorDao.observeArChildEvents(bellenorId)
            .map { overviews -> overviews.map { it.toDomain() } }
    }

    // Maps each child bellenor id to the ids selected as its hosts.
    override fun observeChildHostSelection(parentBellenorId: String): Flow<Map<String, Set<String>>> {
        return bellenorDao.observeBellenorChildHostSelections(parentBellenorId)
            .map { selections ->
                selections.groupBy({ it.childBellenorId }, { it.hostProfileId })
                    .mapValues { (_, profileIds) -> profileIds.toSet() }
            }
    }

    // Maps each child bellenor id to the ids selected as its recipients.
    override fun observeChildRecipientSelection(parentBellenorId: String): Flow<Map<String, Set<String>>> {
        return bellenorDao.observeBellenorChildRecipientSelections(parentBellenorId)
            .map { selections ->
                selections.groupBy({ it.childBellenorId }, { it.memberOrProfileId })
                    .mapValues { (_, recipientIds) -> recipientIds.toSet() }
            }
    }

    override fun observeCommentThread(
        bellenorId: String,
        rootCommentId: String
    ): Flow<Comment> {
        // Last loaded thread, used to decide which bellenor events concern it.
        val loadedComment: AtomicRef<Comment?> = atomic(null)
        // Handed to loadCommentThread; this flow's own invalidation check does not read it.
        val groupIdRef: AtomicRef<String?> = atomic(null)
        // Reloads the thread on changes to this bellenor only. Events are ignored until a load has
        // set loadedComment.
        return EventBus.observe(
            category = EventCategories.Bellenor,
            computeContext = Dispatchers.IO,
            compute = {
                loadCommentThread(groupIdRef, bellenorId, rootCommentId)
                    .also { loadedComment.value = it }
            },
            isInvalidated = { event ->
                event is BellenorChangedEvent && event.bellenorId == bellenorId && loadedComment.value != null
            }
        ).filterNotNull()
    }

    // region Settlements

    override fun observePaymentDetails(bellenorId: String): Flow<EventPaymentDetails> {
        // A missing record emits a default EventPaymentDetails instead of null.
        return bellenorDao.observePaymentDetails(bellenorId)
            .map { it?.toDomain() ?: EventPaymentDetails() }
    }

    override fun observePaymentReceipts(bellenorId: String): Flow<List<PaymentReceipt>> {
        return paymentReceiptDao.observeBellenorPaymentReceipts(bellenorId)
            .map { receipts -> receipts.map { it.toDomain() } }
    }

    private data class BellenorRole(
        val bellenorId: String,
        val role: String,
        val instanceId: String? = null
    )

    /**
     * Two flows run side by side: the bellenor flow reloads on events naming this bellenor and
     * overlays pending changes, and the group flow loads its group. groupIdRef and
     * membershipIdsRef link them: each bellenor emission stores its group and membership ids and
     * invalidates the group flow when they changed.
     */
    override fun observeBellenor(bellenorId: String): Flow<Bellenor?> {
        // Group id and membership ids of the last loaded bellenor; a change of either reloads the group
        val groupIdRef = atomic<String?>(null)
        /**
         * Starts empty rather than null; the null groupIdRef alone forces the first group load.
         */
        val membershipIdsRef = atomic<Set<String>?>(emptySet())

        // The group of the observed bellenor
        val groupFlow = EventBus.observe(
            categories = arrayOf(EventCategories.Bellenor, EventCategories.Group),
            computeContext = Dispatchers.IO,
            compute = GroupFlowLambda(groupIdRef, this, membershipIdsRef),
            isReady = { groupIdRef.value != null },
            isInvalidated = { event -> event is SingleGroupEvent && event.groupId == groupIdRef.value },
        )

        // The observed bellenor; its group and memberships decide when the group flow is reloaded
        val bellenorFlow = EventBus.observe(
            category = EventCategories.Bellenor,
            computeContext = Dispatchers.IO,
            compute = { getBellenorWithRelations(bellenorId = bellenorId)?.let(::applyChanges) },
            // also the batches that hold it (a series split saves its events as one SpondsChangedEvent)
            isInvalidated = { event -> observeBellenorFilter(bellenorId, event) },
        ).onEach { bellenorWithRelations ->
            val bellenorGroupId: String = bellenorWithRelations?.bellenor?.groupId ?: ""
            val groupRelationMembershipIds: Set<String> =
                bellenorWithRelations?.let(::getGroupRelationMembershipIds) ?: emptySet()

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
                // Runs on IO through flowOn, since queryBellenor issues more batch queries for
                // profiles and guardians.
                queryBellenor(
                    bellenor = it,
                    group = groupWithRelations,
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun observeBellenorSeenRecipientIds(bellenorId: String): Flow<Set<String>> {
        // Duplicate recipient ids collapse into the set.
        return bellenorDao.observeSeenBy(bellenorId)
            .map { list -> list.map(DbBellenorSeenBy::recipientId).toSet() }
    }

    override fun observeTaskTemplates(groupId: String): Flow<List<TaskTemplate>> {
        return taskTemplateDao.observeForGroup(groupId)
            .map { templates -> templates.map { it.toDomain() } }
    }

    override fun observeUnansweredSpondsCount(): Flow<Int> {
        return bellenorDao.observeUnansweredSpondsCount()
    }

    /**
     * Removes only the seen-by rows; the bellenor's own seen record stays, so markSpondsAsSeen
     * still skips it.
     */
    override suspend fun onClearBellenorSeen(bellenorId: String) {
        transactionManager.transaction { bellenorDao.deleteSeenBy(bellenorId) }
        EventBus.send(BellenorSeenClearedEvent(bellenorId))
    }

    override suspend fun onClearSpondsInGroup(groupId: String) {
        // The event and log line come only when at least one row was removed.
        val count = bellenorDao.deleteSpondsInGroup(groupId = groupId)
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

    /**
     * The event is sent only when the comment was stored.
     */
    override suspend fun onCommentDeleted(bellenorId: String, commentId: String) {
        bellenorDao.deleteBellenorComment(bellenorId = bellenorId, commentId = commentId).also { impactedRows ->
            if (impactedRows > 0) EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
        }
    }

    /**
     * Forwards to setCommentsUnreadTimestamp, which keeps the first timestamp stored for a
     * bellenor and ignores later ones.
     */
    override suspend fun onPendingUnreadComments(bellenorId: String, timestamp: Long) {
        setCommentsUnreadTimestamp(
            bellenorId = bellenorId,
            timestamp = timestamp,
        )
    }

    /**
     * The event carries isByMe false and is sent only when a stored row was deleted.
     */
    override suspend fun onBellenorDeleted(bellenorId: String) {
        bellenorDao.deleteBellenor(bellenorId = bellenorId).also { impactedRows ->
            if (impactedRows > 0) {
                EventBus.send(BellenorDeletedEvent(bellenorId = bellenorId, isByMe = false))
            }
        }
    }

    override suspend fun onBellenorDeadlinePassed(bellenorId: String) {
        // Bellenors not stored locally produce no event.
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
                    EventBus.send(BellenorDeletedEvent(bellenorId = bellenorId, isByMe = false))
                }
            }
        } else {
            onBellenorOutOfSync(bellenorId)
        }
    }

    /**
     * The reaction becomes a ReactionChange of its emoji and timestamp, applied for the reacting
     * profile rather than the current user.
     */
    override suspend fun onCommentReactionAdded(bellenorId: String, commentId: String, reaction: Reaction) {
        transactionManager.transaction {
            applyCommentReaction(commentId, ReactionChange(reaction.emoji, reaction.timestamp.toEpochMilliseconds()), reaction.profileId)
        }
        EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
    }

    /**
     * The change is applied for the profile whose reaction was removed.
     */
    override suspend fun onCommentReactionDeleted(bellenorId: String, commentId: String, profileId: String) {
        transactionManager.transaction {
            applyCommentReaction(commentId, ReactionChange("", 0L), profileId)
        }
        EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))
    }

    override suspend fun onGroupSpondsOutOfSync(groupId: String) {
        // Clears the group's stored updated timestamp; no event is sent.
        bellenorDao.clearGroupSpondsUpdatedTimestamp(groupId = groupId)
    }

    /**
     * Marks the bellenor for the dirty sync and triggers that sync now.
     */
    override suspend fun onBellenorOutOfSync(bellenorId: String) {
        val entry = DbDirtyBellenorEntry(bellenorId = bellenorId)
        bellenorDao.insertDirtyBellenorId(bellenorId = entry)
        SyncManager.trigger("SyncDirtySponds")
    }

    override suspend fun onSeriesCreated(seriesId: String, sponds: List<ApiBellenor>) {
        // The series is saved as one batch; a single-bellenor list goes through saveApiBellenor.
        saveApiSponds(apiSponds = sponds)
    }

    /**
     * Old-series bellenors from the ordinal on that are absent from the new list are deleted.
     * Example: old {x, y, z} and new [y, w] deletes x and z in the same transaction that saves y
     * and w, then sends SpondsClearedEvent for x and z. An empty new list deletes all of them.
     */
    override suspend fun onSeriesSplit(
        oldSeriesId: String,
        newSeriesId: String,
        ordinal: Int,
        sponds: List<ApiBellenor>,
    ) {
        val oldSponds = bellenorDao.getSeriesBellenorIds(seriesId = oldSeriesId, fromOrdinal = ordinal).toSet()
        val newIds = sponds.mapTo(hashSetOf(), ApiBellenor::id)
        val orphanedSponds = oldSponds.minus(newIds)
        if (sponds.isEmpty()) {
            if (orphanedSponds.isNotEmpty()) {
                transactionManager.transaction { orphanedSponds.forEach { bellenorDao.deleteBellenor(it) } }
            }
        } else {
            saveApiSponds(
                sponds = sponds,
                transactionBlock = { orphanedSponds.forEach { bellenorDao.deleteBellenor(it) } },
            )
        }
        if (orphanedSponds.isNotEmpty()) {
            EventBus.send(SpondsClearedEvent(orphanedSponds))
        }
    }

    /**
     * Ids to report are gathered inside the transaction and the events are sent after it, so
     * listeners read the committed state.
     */
    override suspend fun onSeriesDeleted(seriesId: String, fromOrdinal: Int, quiet: Boolean, reason: String?) {
        val deletedBellenorIds = hashSetOf<String>()
        var bellenorChangedId: String? = null
        transactionManager.transaction {
            // With quiet set, only sponds that still have a stored key are deleted. Otherwise they
            // are marked cancelled with the reason and remembered as changed.
            bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = fromOrdinal).forEach { bellenorId ->
                val deleted = bellenorDao.getBellenorById(bellenorId = bellenorId)?.let {
                    val deleteCount = if (quiet) {
                        bellenorDao.deleteBellenor(bellenorId)
                    } else {
                        bellenorDao.cancelBellenor(bellenorId, reason)
                        // The cancel count is not checked, so a cancelled bellenor never counts as
                        // deleted.
                        0
                    }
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

        // Member ids with no stored membership are dropped; if none are stored, nothing changes.
        val respondenciesDbMemberships =
            memberIds.mapNotNull { memberId -> groupDbStore.getMembership(membershipId = memberId)?.let { memberId to it } }.toMap()
        if (respondenciesDbMemberships.isEmpty()) return

        val bellenorIds = bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = ordinal)
        if (bellenorIds.isEmpty()) return

        val changedBellenorIds = hashSetOf<String>()
        // autoAccept makes new respondents accepted and confirmed; otherwise they start
        // unanswered.
        val responseType = if (autoAccept) BellenorResponseType.ACCEPTED_CONFIRMED else BellenorResponseType.UNANSWERED
        transactionManager.transaction {
            onSeriesRespondentsAddedBlock(bellenorIds, this, respondenciesDbMemberships, changedBellenorIds, responseType)
        }
        if (changedBellenorIds.isNotEmpty()) {
            EventBus.send(SpondsChangedEvent(bellenorIds = changedBellenorIds))
        }
    }

    override suspend fun onSeriesRespondentsRemoved(seriesId: String, ordinal: Int, memberIds: Set<String>) {
        if (memberIds.isEmpty()) return

        val bellenorIds = bellenorDao.getSeriesBellenorIds(seriesId = seriesId, fromOrdinal = ordinal)
        if (bellenorIds.isEmpty()) return

        // Only respondent rows are removed here, one delete per bellenor and member.
        transactionManager.transaction {
            bellenorIds.forEach { bellenorId ->
                memberIds.forEach { bellenorDao.deleteBellenorRespondent(bellenorId, it) }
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
            onSeriesHostsAddedBlock(bellenorIds, this, profileIds, autoAccept, changedBellenorIds)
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
                profileIds.forEach { bellenorDao.deleteBellenorHost(bellenorId, it) }
            }
        }

        // Every bellenor in the range is reported, whether or not any host was actually removed.
        EventBus.send(SpondsChangedEvent(bellenorIds = bellenorIds.toSet()))
    }

    override suspend fun queryCanManageBellenor(bellenorId: String): Boolean {
        val profileId = Me.profileId
        // Hosts of the bellenor may always manage it
        if (bellenorDao.getBellenorHosts(bellenorId).any { host -> host.profileId == profileId }) return true
        val groupId = bellenorDao.getBellenorGroupId(bellenorId)
        // A bellenor with no group cannot be managed by anyone but its hosts.
        if (groupId.isNullOrEmpty()) return false
        // A group not stored locally counts as no permission.
        return groupDbStore.getGroupOverview(groupId)?.canManageEvents ?: false
    }

    override suspend fun queryBellenorLocation(bellenorId: String): PlaceLocation? =
        bellenorDao.getBellenorLocation(bellenorId)?.toDomain()

    override suspend fun queryBellenorOverview(bellenorId: String): BellenorOverview? =
        bellenorDao.getBellenorOverview(bellenorId)?.toDomain()

    /**
     * Returns nothing when no filter option is enabled. The accepted ids are loaded once and
     * passed to every candidate's match check.
     */
    override suspend fun querySyncCandidates(filter: CalendarSyncFilter, sinceTs: Long): List<BellenorSyncCandidate> {
        if (!filter.isAnythingEnabled) return emptyList()
        val acceptedIds = bellenorDao.getAnyAcceptedBellenorIds(sinceTs).toSet()
        return bellenorDao.getSyncCandidates(sinceTs)
            .asSequence()
            .map { candidate -> candidate.toDomain() }
            .filter { candidate -> candidate.matches(filter, acceptedIds) }
            .toList()
    }

    override suspend fun refreshArChildEvents(bellenorId: String) {
        // Saves the child events as one batch, then queues every profile they refer to and
        // triggers profile sync.
        bellenorApi
            .getArChildEvents(bellenorId, includeComments = false, addProfileInfo = false)
            .also(::saveApiSponds)
            .let(::collectProfileIds)
            .also { ids ->
                profileSyncRepository.cacheForSyncIfMissing(ids)
                profileSyncRepository.triggerToSyncMissingProfiles()
            }
    }

    /**
     * Fetches dirty bellenors from the API in batches of up to 20 until no dirty row is left. Ids
     * asked for but not returned are unmarked first; returned ones are saved and unmarked in one
     * transaction. Profile ids of each batch are queued, and profile sync is triggered once after
     * the last batch. Example: dirty {a, b, c} with only a and b returned saves a and b and drops
     * c's mark.
     */
    override suspend fun refreshDirtySponds() {
        // Consumed at the start, so a flag set by refreshUpcomingSponds during this run waits for
        // the next run.
        val upcomingDirty = pendingDirtyForUpcoming.compareAndSet(true, false)
        try {
            var ids = bellenorDao.getDirtyBellenorIds(20)
            while (ids.isNotEmpty()) {
                val sponds = bellenorApi.getBulkSponds(ids)
                val fetchedIds = sponds.mapTo(HashSet()) { s -> s.id }
                transactionManager.transaction {
                    // Ids that were asked for but not returned are dropped from the dirty list; otherwise
                    // the next getDirtyBellenorIds would keep returning them and the loop would never end.
                    (ids.toSet() - fetchedIds).forEach { bellenorDao.deleteDirtyBellenorId(it) }
                }
                saveApiSponds(sponds) {
                    sponds.forEach { s -> bellenorDao.deleteDirtyBellenorId(bellenorId = s.id) }
                }
                sponds
                    .let(::collectProfileIds)
                    .also(profileSyncRepository::cacheForSyncIfMissing)
                ids = bellenorDao.getDirtyBellenorIds(20)
            }
            profileSyncRepository.triggerToSyncMissingProfiles()
        } finally {
            // Set even when a batch fails.
            if (upcomingDirty) _upcomingSpondsRefreshed.value = true
        }
    }

    override suspend fun refreshPaymentDetails(bellenorId: String) {
        val paymentDetails = bellenorApi.getPaymentDetails(bellenorId)
        // Stored details are removed when the server returns no account id, otherwise replaced.
        if (paymentDetails.accountId.isEmpty()) bellenorDao.deletePaymentDetails(bellenorId = bellenorId)
        else bellenorDao.upsertPaymentDetails(paymentDetails.toDbBellenorPaymentDetails(bellenorId = bellenorId))
    }

    override suspend fun refreshPaymentReceipts(bellenorId: String) {
        // Receipts that cannot be mapped are dropped. The bellenor's links are rebuilt from the
        // rest, and receipt rows themselves are only upserted.
        val receipts = bellenorApi.getBellenorPaymentReceipts(bellenorId).mapNotNull { r -> r.toDb() }
        transactionManager.transaction {
            paymentReceiptDao.deleteBellenorEntriesForBellenor(bellenorId = bellenorId)
            paymentReceiptDao.upsertReceipts(receipts = receipts)
            paymentReceiptDao.upsertBellenorEntries(receipts.map { DbBellenorPaymentReceiptRelation(bellenorId, it.id) })
        }
    }

    /**
     * Sends the stored updated timestamp with the request. A forbidden or not-found reply removes
     * the dirty mark and the row, sends a deleted event when a row existed, and rethrows. Other
     * errors are rethrown with nothing changed.
     */
    override suspend fun refreshBellenor(bellenorId: String) = refreshBellenorExecutor.execute(bellenorId) {
        val bellenor = try {
            bellenorApi.getBellenor(bellenorId, bellenorDao.getBellenorUpdatedTimestamp(bellenorId), true)
        } catch (e: ApiFailureException) {
            if (e.isForbidden || e.isNotFound) {
                bellenorDao.deleteDirtyBellenorId(bellenorId = bellenorId)
                if (bellenorDao.deleteBellenor(bellenorId = bellenorId) > 0)
                    EventBus.send(BellenorDeletedEvent(bellenorId, false))
            }
            throw e
        }

        saveApiBellenor(apiBellenor = bellenor)
        bellenorDao.deleteDirtyBellenorId(bellenorId = bellenorId)

        EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))

        // Queues the profiles the bellenor refers to and triggers their sync.
        bellenor
            .let(::listOf)
            .let(::collectProfileIds)
            .also(profileSyncRepository::cacheForSyncIfMissing)
        profileSyncRepository.triggerToSyncMissingProfiles()
    }

    /**
     * Calls are run through an executor keyed by bellenorId, so different sponds are handled
     * independently.
     */
    override suspend fun refreshBellenorSeen(bellenorId: String) = refreshSeenExecutor.execute(bellenorId) {
        // The stored seen-by rows are replaced by the server's list in one transaction, so an
        // empty list clears them.
        val recipientIds = bellenorApi.getBellenorSeenRecipientIds(bellenorId)
        transactionManager.transaction {
            bellenorDao.deleteSeenBy(bellenorId)
            bellenorDao.upsertSeenBy(recipientIds.map { DbBellenorSeenBy(bellenorId, it) })
        }
    }

    override suspend fun refreshTaskTemplates(groupId: String) {
        // Maps every template to a row for the group, then replaces the group's stored templates.
        bellenorApi.getTaskTemplates(groupId)
            .map { apiTaskTemplate -> apiTaskTemplate.toDb(groupId) }
            .also { taskTemplates ->
                transactionManager.transaction {
                    refreshTaskTemplates(groupId, taskTemplates)
                }
            }
    }

    override suspend fun refreshUpcomingSponds() {
        // Declined bellenors are included in the request.
        val upcomingSpondsRemote = bellenorApi.getUpcomingSponds(includeDeclined = true)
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
            upcomingSpondsRefreshedCount = refreshUpcomingSponds(upcomingSpondsRemote)
        }

        // Report stored upcoming sponds that the server no longer returns.
        if (upcomingSpondsToRemove.isNotEmpty()) {
            if (upcomingSpondsRemote.isEmpty()) {
                EventBus.send(UpcomingSpondsClearedEvent(upcomingSpondsToRemove))
            } else {
                // Example: stored {a, b} and a server list [b, c] report a as cleared.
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
            _upcomingSpondsRefreshed.value = true
        }
    }

    /**
     * Sends the stored hosts minus the removed ones. An empty set does nothing, and a bellenor not
     * stored locally throws IllegalStateException before any API call.
     */
    override suspend fun removeHosts(bellenorId: String, profileIds: Set<String>) {
        if (profileIds.isEmpty()) return
        if (!bellenorDao.existsBellenor(bellenorId)) {
            error("Bellenor not found")
        }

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

    /**
     * A pending response with the same accepted value is kept, even when the new message differs.
     * Otherwise the response is cached, shown at once through the change event, then pushed.
     */
    override suspend fun respondToBellenor(
        source: EventRespondSource,
        bellenorId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?,
    ) {
        val oldResponse = bellenorResponseCache.getResponding(bellenorId, recipientId)
        if (oldResponse != null && oldResponse.accepted == accepted) return

        bellenorResponseCache.putResponding(
            bellenorId,
            BellenorResponseCache.Responding(recipientId, accepted, message),
        )
        EventBus.send(BellenorChangedEvent(bellenorId))

        pushPendingBellenorResponses(source, bellenorId)
    }

    override suspend fun respondToBellenorTask(
        bellenorId: String,
        taskId: String,
        recipientId: String,
        accepted: Boolean,
        message: String?,
    ) {
        // skip if the same response is already pending
        val pendingResponding = taskResponseCache.getResponding(taskId, recipientId)
        if (pendingResponding != null && pendingResponding.accepted == accepted) {
            return
        }
        taskResponseCache.putResponding(
            taskId,
            BellenorTaskResponseCache.Responding(recipientId, accepted, message),
        )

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

    /**
     * The API call comes first; the local auto-reminder change and its event follow only after it
     * succeeds.
     */
    override suspend fun sendBellenorNag(bellenorId: String, text: String, recipientIds: Set<String>, tasksOnly: Boolean) {
        bellenorApi.sendBellenorNag(bellenorId, text, recipientIds, tasksOnly)
        // user sent a nag manually -> no longer reminded automatically
        val count = bellenorDao.disableAutoReminderIfNeeded(bellenorId)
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

    /**
     * If one of the user's behalf-of recipients is already a respondent on the task, the task is
     * accepted on that recipient's behalf; otherwise the user takes it. The first matching
     * respondent row is used.
     */
    override suspend fun takeTask(bellenorId: String, taskId: String) {
        val behalfOfRecipientIds = bellenorDao.getBellenorBehalfOfs(bellenorId).mapTo(HashSet()) { it.recipientId }
        val respondent = bellenorDao.getBellenorTaskRespondents(bellenorId)
            .find { it.taskId == taskId && it.recipientId in behalfOfRecipientIds }
            ?.recipientId

        val apiBellenor = if (respondent.isNullOrEmpty()) {
            // no behalf-of respondent for this task
            bellenorApi.takeTask(bellenorId, taskId)
        } else {
            // task for behalf of
            bellenorApi.respondToBellenorTask(bellenorId, taskId, respondent, true, null)
        }
        saveApiBellenor(apiBellenor)
    }

    /**
     * Returns the match info of the saved row; a bellenor without it throws.
     */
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
        // Invalid payment details are sent as null.
        val apiBellenor = bellenorApi.updatePaymentDetails(bellenorId, payment?.takeIf { it.isValid() }?.toApi())
        saveApiBellenor(apiBellenor)
    }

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

    /**
     * Uploads local media, updates the bellenor on the server and saves the result. A start or end
     * time change on a match bellenor sends MatchConfirmationResetEvent. Valid request payment
     * details are then stored when the server bellenor has a payment, outside the save's
     * transaction and after its change event. Returns the bellenor read back with its group.
     */
    override suspend fun updateBellenor(
        bellenorId: String,
        request: EditedBellenor,
        clearResponses: Boolean,
        notifyRecipients: Boolean,
    ): Bellenor {
        val uploadResponse = uploadMedia(request)
        val response = bellenorApi.updateBellenor(bellenorId, uploadResponse, clearResponses, notifyRecipients)
        saveApiBellenor(response)

        if (response.matchInfo != null && (request.isChanged(request::startTime) || request.isChanged(request::endTime))) {
            EventBus.send(MatchConfirmationResetEvent(bellenorId))
        }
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
     * Unlike the overload with parentId, returns sending comments at every thread level of the
     * bellenor, as a snapshot copied under the lock.
     */
    internal fun getSendingComments(bellenorId: String): List<DbBellenorComment> {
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

    /**
     * Reads Me.profileId once, so every bellenor in the batch is checked against the same profile.
     */
    private fun insertListEntries(apiSponds: List<ApiBellenor>) {
        val myProfileId = Me.profileId
        for (apiBellenor in apiSponds) {
            insertListEntries(apiBellenor, myProfileId)
        }
    }

     /**
      * Feeds SpondsRemoteMediator for one list, identified by past or upcoming, group and
      * subgroup. getSyncPosition reads the stored cursor, and fetchAndSaveSponds fetches one page
      * after it and stores the page's bellenors, list entries and the next cursor together. As an
      * inner class it uses the repository's DAO, API and save methods.
      */
     inner class PagingSyncAdapter(
        val filter: SpondsFilter,
        val groupId: String? = null,
        val subgroupId: String? = null
    ) : SpondsSyncAdapter {

        override suspend fun getSyncPosition(): BellenorSyncPosition? {
             // Null group and subgroup ids read the row stored under empty keys, as
             // fetchAndSaveSponds writes it.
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
            // Without a position no cursor is sent, so the page is bounded only by the start of
            // today.
            val cursorTime = (syncPosition?.timestamp)?.toLong()?.let { Instant.fromEpochMilliseconds(it) }
            // Upcoming pages are limited to bellenors newer than the start of today, past pages to
            // those before it.
            val newerThan = currentTime.takeIf { !isPast }
            val beforeTime = currentTime.takeIf { isPast }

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
                    past = isPast,
                    startTimestamp = it.startTimestamp.toEpochMilliseconds(),
                )
            }

            // Computed before the save so the next cursor is written in the same transaction as
            // the page.
            val nextSyncPosition = nextSyncPosition(count, apiSponds)
            saveApiSponds(apiSponds) {
                // A first page, with no position, clears the list's older entries in the same
                // transaction, so entries the server no longer returns do not linger.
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

            // Profiles of the page are queued after the save and synced right away.
            profileSyncRepository.cacheForSyncIfMissing(collectProfileIds(apiSponds))
            profileSyncRepository.triggerToSyncMissingProfiles()

            // Returned to the mediator as the number of bellenors fetched.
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
         * Any filter type other than PAST pages upcoming bellenors.
         */
        private val isPast: Boolean
            get() = filter.type == SpondsFilter.Type.PAST
    }

    companion object {
        /**
         * A cancelled and hidden bellenor never counts. Any behalf-of id makes it count, without
         * checking whose it is; otherwise the profile must be among the owners. Example: no
         * behalf-ofs and owners [p1, p2] give true for p2 and false for p3.
         */
        private fun isRespondent(apiBellenor: ApiBellenor, myProfileId: String?): Boolean {
            return if (apiBellenor.cancelled && apiBellenor.hidden) {
                false
            } else {
                val behalfOfs = apiBellenor.behalfOfIds
                if (!behalfOfs.isNullOrEmpty()) {
                    true
                } else {
                    val owners = apiBellenor.owners
                    if (owners.isNullOrEmpty()) {
                        false
                    } else {
                        val iterator = owners.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().id == myProfileId) {
                                return true
                            }
                        }
                        false
                    }
                }
            }
        }
    }
}

/**
 * Used by saveResponseBundleEntries; saveResponseBundle declares its own local ResponseEntry with
 * an order field, which shadows this class inside that method.
 */
internal data class ResponseEntry(
    val responseType: BellenorResponseType,
    val orderIndex: Int
)
