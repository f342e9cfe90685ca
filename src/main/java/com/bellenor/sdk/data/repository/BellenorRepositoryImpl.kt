package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.DbBellenorCommentReactionChangesCache
import com.bellenor.sdk.data.cache.BellenorHostAnswerCache
import com.bellenor.sdk.data.cache.BellenorResponseCache
import com.bellenor.sdk.data.cache.BellenorTaskResponseCache
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.LineupDao
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.dao.TaskTemplateDao
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbBellenorWithRelations
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import kotlin.jvm.internal.Ref
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

internal class BellenorRepositoryImpl(
    private val bellenorApi: BellenorApi,
    private val bellenorDao: BellenorDao,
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

    private val refreshSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val markingSeenBellenorIds = HashSet<String>()
    private val markAsSeenMutex = Mutex()

    companion object {
        private fun isRespondent(apiBellenor: ApiBellenor, myProfileId: String?): Boolean {
            return if (apiBellenor.cancelled && apiBellenor.hidden) {
                false
            } else {
                val behalfOfs = apiBellenor.behalfOfIds
                // Any behalf-of id is enough; owners are checked only when there are none.
                if (!behalfOfs.isNullOrEmpty()) {
                    true
                } else {
                    val owners = apiBellenor.owners
                    if (owners.isNullOrEmpty()) {
                        false
                    } else {
                        val iterator = owners.iterator()
                        while (iterator.hasNext()) {
                            // A null profile id never matches, since owner ids are non-null
                            // strings.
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

    private val refreshBellenorExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val commentReactionChanges = DbBellenorCommentReactionChangesCache()
    private val commentReactionExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val bellenorResponseCache = BellenorResponseCache()
    private val bellenorResponseExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val hostAnswerCache = BellenorHostAnswerCache()
    private val hostAnswerExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val taskResponseCache = BellenorTaskResponseCache()
    private val taskResponseExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val _upcomingSpondsRefreshed = MutableStateFlow(false)
    private val upcomingSpondsRefreshed = _upcomingSpondsRefreshed.asStateFlow()
    private val pendingDirtyForUpcoming = atomic(false)

    private suspend fun changePendingCommentReaction(bellenorId: String, commentId: String) {
        // Changes of one comment's reactions are sent one after another
        commentReactionExecutor.execute(commentId) {
            pushPendingCommentReaction(bellenorId, commentId)
        }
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
        val comments = commentReactionChanges.apply(
            bellenorWithRelations.comments ?: emptyList(),
            myProfileId,
        ).let { comments ->
            val sendingComments = getSendingComments(bellenorId)
            if (sendingComments.isNotEmpty()) {
                // Comments still being sent are appended after the stored and reaction-adjusted
                // ones.
                comments + sendingComments
            } else {
                comments
            }
        }

        // Identity checks, not equality: any list returned as a new instance forces a copy. If
        // nothing differs, callers get the very same object back.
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

    private fun markBulkInviteChanges(
        memberIds: HashSet<String>,
        groupId: String,
        membersProcessed: Ref.BooleanRef,
        dirtyBellenorIds: HashSet<String>,
    ) {
        if (memberIds.isNotEmpty()) {
            // Only members that still need processing are marked. Other ids in memberIds are
            // ignored.
            val processedMemberIds = memberIds intersect groupDbStore.getProcessingNeededMemberIds(groupId)
            if (processedMemberIds.isNotEmpty()) {
                groupDbStore.markMembersProcessed(processedMemberIds)
                // Out-parameter for the caller. It is only ever set to true here, never reset.
                membersProcessed.element = true
            }
        }
        if (dirtyBellenorIds.isNotEmpty()) {
            // The dirty ids are written even when no member was marked.
            bellenorDao.insertDirtyBellenorIds(dirtyBellenorIds.map { DbDirtyBellenorEntry(bellenorId = it) })
        }
    }

    private fun collectProfileIds(sponds: List<ApiBellenor>): Set<String> = HashSet<String>().apply {
        sponds.forEach { apiBellenor -> collectProfileIdsTo(apiBellenor, this) }
    }

    private fun collectProfileIdsTo(
        apiBellenor: ApiBellenor,
        profileIds: MutableSet<String>,
    ) {
        // Empty creator and recipient ids are skipped. Owner and comment author ids are added as
        // they are. The set drops duplicates, so a profile seen in several sponds appears once.
        apiBellenor.creatorId?.takeIf { it.isNotEmpty() }?.let(profileIds::add)
        apiBellenor.owners?.forEach { profileIds.add(it.id) }
        apiBellenor.recipients?.profiles?.forEach { profileId ->
            profileId.profileId?.takeIf { it.isNotEmpty() }?.let(profileIds::add)
        }
        apiBellenor.comments?.forEach { comment -> profileIds.add(comment.fromProfileId) }
    }

    private fun saveComment(comment: DbBellenorComment) {
        bellenorDao.upsertBellenorComment(comment)
    }

    private fun insertCreatedBellenorListEntries(bellenor: ApiBellenor) {
        insertListEntries(bellenor)
    }

    private fun deleteSendingComment(dbComment: DbBellenorComment) {
        synchronized(sendingComments) {
            val iterator = sendingComments.iterator()
            while (iterator.hasNext()) {
                // Matches by identity, so only this exact instance is removed, never an equal
                // copy, and at most one entry goes.
                if (iterator.next() === dbComment) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    private fun deleteBellenorFromDb(bellenorId: String, dirtyBellenorId: String?): Boolean {
        // The dirty marker is written only when a row was really deleted and a non-empty dirty id
        // was given. The result tells the caller whether anything was removed.
        val deleted = bellenorDao.deleteBellenor(bellenorId) > 0
        if (deleted && !dirtyBellenorId.isNullOrEmpty()) {
            bellenorDao.insertDirtyBellenorId(DbDirtyBellenorEntry(bellenorId = dirtyBellenorId))
        }
        return deleted
    }

    private fun deleteTaskTemplates(templateIds: Set<String>, groupId: String) {
        // One delete per template id, scoped to the group. An empty set deletes nothing.
        for (templateId in templateIds) {
            taskTemplateDao.deleteById(groupId, templateId)
        }
    }

    private val sendingComments = mutableListOf<DbBellenorComment>()
    private fun getSendingComments(bellenorId: String, parentId: String?): List<DbBellenorComment> {
        val comments = ArrayList<DbBellenorComment>()
        // The matches are copied out under the lock, so callers can iterate the result while other
        // threads add or remove sending comments.
        synchronized(sendingComments) {
            for (sendingComment in sendingComments) {
                // A null parentId matches only comments with no parent.
                if (sendingComment.bellenorId == bellenorId && sendingComment.parentId == parentId) {
                    comments.add(sendingComment)
                }
            }
        }
        return comments
    }

    private fun createUpcomingPagingSource(filter: SpondsFilter) =
        bellenorDao.getUpcomingPagingSource(filter.excludeRepeating, filter.excludeAvailability, filter.excludeDeclined)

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

    private fun getGroupRelationMembershipIds(bellenorWithRelations: DbBellenorWithRelations): Set<String> {
        // Collects the recipient ids of MEMBERSHIP recipients from respondents, behalf-ofs and
        // every task's respondents. Duplicates collapse in the set.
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
}
