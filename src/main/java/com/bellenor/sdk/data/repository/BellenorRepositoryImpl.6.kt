package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.DbBellenorCommentReactionChangesCache
import com.bellenor.sdk.data.cache.BellenorHostAnswerCache
import com.bellenor.sdk.data.dao.BellenorDao
import com.bellenor.sdk.data.datastore.BellenorCommentsUnreadTimestampStore
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.BulkInviteRequest
import com.bellenor.sdk.domain.model.bellenor.EditedBellenorTask
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

class BellenorRepositoryImpl : BasicGroupRepositoryImpl(),
    BellenorRepository,
    BellenorEventHandler {

    private lateinit var bellenorApi: BellenorApi
    private lateinit var bellenorDao: BellenorDao
    private lateinit var profileSyncRepository: ProfileSyncRepository

    private lateinit var _upcomingSpondsRefreshed: MutableStateFlow<Boolean>
    private lateinit var pendingDirtyForUpcoming: AtomicBoolean

    private lateinit var commentReactionChanges: DbBellenorCommentReactionChangesCache
    private lateinit var hostAnswerCache: BellenorHostAnswerCache

    override suspend fun addRecipients(
        bellenorId: String,
        groupId: String?,
        subgroupIds: Set<String>?,
        memberIds: Set<String>?,
        guardians: Set<ProfileReference>?,
        profiles: Set<ProfileReference>?,
    ) {
        val sponds = bellenorApi.addRecipients(bellenorId, groupId, subgroupIds, memberIds, guardians, profiles)
        saveApiBellenor(sponds)

        // Trigger profile sync for possible newly added profiles.
        if (profiles.isNullOrEmpty()) {
            // Adding only the group, subgroups, members or guardians skips the profile sync.
            // Profile sync runs only when explicit profiles were passed.
            return
        }
        val profileIds = collectProfileIds(listOf(sponds))
        profileSyncRepository.cacheForSyncIfMissing(profileIds)
        profileSyncRepository.triggerToSyncMissingProfiles()
    }

    override suspend fun addTask(bellenorId: String, task: EditedBellenorTask): String {
        // Snapshot the existing task ids first, because the api returns sponds rather than the new
        // task id. The new task is then the one whose id is absent here and whose name matches.
        val idsBeforeAdded = bellenorDao.getBellenorTasks(bellenorId).map { it.id }.toSet()
        val sponds = bellenorApi.addTask(bellenorId, task)
        // The result must be saved before the lookup below, which reads the database and not the
        // api response.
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
        // If both sets are null or empty, nothing is sent to the api.
        if (memberIds.isNullOrEmpty() && profiles.isNullOrEmpty()) {
            return
        }
        val sponds = bellenorApi.addTaskAssignments(bellenorId, taskId, memberIds, profiles)
        saveApiBellenor(sponds)
    }

    override suspend fun answerBellenorAsHost(bellenorId: String, profileId: String, accepted: Boolean) {
        val currentAnswerValue = hostAnswerCache.isAnsweringAsAccepted(bellenorId, profileId)
        // A null cached value means no answer is pending, so the request goes ahead. An identical
        // pending answer is skipped, which avoids a duplicate event and push.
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

        var emitGroupChange = false
        // All member updates run in one transaction. The group event fires only if at least one
        // row actually changed.
        transactionManager.transaction {
            membersToMarkAsInvited.forEach { memberId ->
                if (bellenorDao.updateMemberNextBulkInvitationTime(groupId, memberId) > 0) {
                    emitGroupChange = true
                }
            }
        }

        // Emit group changed event so the UI is updated.
        if (emitGroupChange) {
            EventBus.send(GroupChangedEvent(groupId))
        }

        // Sync recipients of sponds where needed. Trigger the dirty sponds sync immediately.
        if (sondIdsToSync.isNotEmpty()) {
            // The dirty sponds sync is triggered only when there are ids to sync. Requests that
            // only mark members skip it.
            SyncManager.trigger("SyncDirtySponds")
        }
    }

    override suspend fun changeCommentReaction(bellenorId: String, commentId: String, emoji: String) {
        val existingChange = commentReactionChanges.getChanging(commentId)
        // With no pending change, existingChange is null and the comparison is false, so the new
        // emoji is always stored.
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
        // Both flags return to false, so the next observer sees the upcoming sponds as not yet
        // refreshed.
        _upcomingSpondsRefreshed.value = false
        pendingDirtyForUpcoming.value = false
    }

    override suspend fun clearMatchScore(bellenorId: String) {
        val sponds = bellenorApi.clearMatchScore(bellenorId)
        saveApiBellenor(sponds)
    }
}
