package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.dao.PostDao
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupPostsClearedEvent
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.coroutine.onEach
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.startOfTomorrow
import io.ktor.http.HttpStatusCode
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PostRepositoryImpl(
    private val postDao: PostDao,
    private val logger: Logger
) : BasicGroupRepositoryImpl(),
    PostRepository,
    PostEventHandler,
    MatchPollRepository {

    private val refreshClubPaymentExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    override fun observePostOverview(postId: String, postType: PostType): Flow<PostOverview> {
        return when (postType) {
            PostType.PLAIN -> postDao.observePlainPostOverview(postId).map { it.toDomain() }
            PostType.POLL -> postDao.observePollPostOverview(postId).map { it.toDomain() }
            PostType.PAYMENT,
            PostType.CLUB_PAYMENT ->
                postDao.observePaymentPostOverview(postId).map { it.toDomain() }
        }
    }

    override fun observePostSeenProfileIds(postId: String): Flow<Set<String>> =
        postDao.observeSeenBy(postId).map { seenBy -> seenBy.map { it.profileId }.toSet() }

    override fun observeUnansweredPollRespondents(postId: String): Flow<List<PollRespondent>> {
        // These refs carry the poll's group, subgroups and voters from the post flow to the group
        // flow's query. Until the post flow first emits, the group id is null, and events are
        // ignored by the filter.
        val groupIdRef = atomic<String?>(null)
        val subgroupIdsRef = atomic(emptySet<String>())
        val answeredIdsRef = atomic(emptySet<String>())
        // Respondents of the poll's group, re-queried whenever posts or groups change
        val groupFlow = EventBus.observe(
            categories = arrayOf(EventCategories.Post, EventCategories.Group),
            dispatcher = Dispatchers.IO,
            query = {
                val groupId = groupIdRef.value
                if (groupId == null) {
                    emptyList()
                } else {
                    queryUnansweredPollRespondents(groupId, subgroupIdsRef.value, answeredIdsRef.value)
                }
            },
            filter = { groupIdRef.value != null },
            name = { "unanswered poll respondents in group ${groupIdRef.value}" }
        )
        val postFlow = EventBus.observe(
            category = EventCategories.Post,
            dispatcher = Dispatchers.IO,
            query = { getPollPostWithAppliedChanges(postId) },
            filter = { it is PostChangedEvent },
            name = { "poll post $postId" }
        ).onEach { pollPostWithRelations ->
            // Feed the poll's group, subgroups and voters into the group flow
            groupIdRef.value = pollPostWithRelations?.post?.groupId
            subgroupIdsRef.value = pollPostWithRelations?.post?.subgroupIds?.toSet() ?: emptySet()
            // Option and blank votes are merged into one set, so a member who cast both counts
            // once as answered.
            answeredIdsRef.value = buildSet {
                pollPostWithRelations?.pollWithRelations?.optionVotes?.forEach { add(it.membershipId) }
                pollPostWithRelations?.pollWithRelations?.blankVotes?.forEach { add(it.membershipId) }
            }
            groupFlow.refresh()
        }
        // combine emits only after both flows have produced a value. The post value only drives
        // the refs and is dropped here.
        return postFlow
            .combine(groupFlow) { _, respondents -> respondents }
            .flowOn(Dispatchers.IO)
    }

    override fun observeUnpublishedPosts(): Flow<List<PlainPostOverview>> {
        return postDao.observeUnpublishedPosts().map { posts -> posts.map { it.toDomain() } }
    }

    override suspend fun onClearPostsInGroup(groupId: String) {
        // The event is sent only when rows were actually deleted, so observers are not woken for
        // an empty group.
        val rows = postDao.deletePostsInGroup(groupId)
        if (rows > 0) {
            logger.info { "Cleared $rows posts in group $groupId" }
            EventBus.send(GroupPostsClearedEvent(groupId))
        }
    }

    override suspend fun onCommentDeleted(postId: String, commentId: String) {
        val rows = postDao.deletePostComment(postId, commentId)
        if (rows > 0) {
            EventBus.send(PostChangedEvent(postId))
        }
    }

    override suspend fun onCommentReactionAdded(postId: String, commentId: String, reaction: Reaction) {
        transactionManager.transaction {
            postDao.addPostCommentReaction(commentId, reaction)
        }
        // The event follows the committed transaction, so observers re-query data that already
        // holds the reaction.
        EventBus.send(PostChangedEvent(postId))
    }

    override suspend fun onCommentReactionDeleted(postId: String, commentId: String, profileId: String) {
        transactionManager.transaction {
            postDao.deletePostCommentReaction(commentId, profileId)
        }
        EventBus.send(PostChangedEvent(postId))
    }

    override suspend fun onPendingUnreadComments(postId: String, timestamp: Long) {
        this.setCommentsUnreadTimestamp(postId, timestamp)
    }

    override suspend fun onPostOutOfSync(postId: String) {
        // The post is marked dirty before the sync is triggered, so the dirty-post sync finds it.
        markPostAsDirty(postId)
        SyncManager.trigger("SyncDirtyPosts")
    }

    override suspend fun onPostReactionAdded(postId: String, reaction: Reaction) {
        transactionManager.transaction {
            postDao.addPostReaction(postId, reaction)
        }
        EventBus.send(PostChangedEvent(postId))
    }

    override suspend fun onPostReactionDeleted(postId: String, profileId: String) {
        transactionManager.transaction {
            postDao.deletePostReaction(postId, profileId)
        }
        EventBus.send(PostChangedEvent(postId))
    }

    override suspend fun onPostsOutOfSync(groupId: String?) {
        transactionManager.transaction {
            val outOfSyncGroupIds = getOutOfSyncGroupIds(groupId)
            // Nothing is flagged when no group qualifies.
            if (outOfSyncGroupIds.isEmpty()) {
                return@transaction
            }

            outOfSyncGroupIds
                .forEach { groupDbStore.setIsPostsOutOfSync(it, true) }
        }
    }

    override suspend fun queryCanManagePost(postId: String): Boolean {
        val post = postDao.getPostById(postId) ?: return false
        // The owner can always manage their own post, whatever the group rights.
        if (Me.test(post.ownerId)) {
            return true
        }
        val groupId = post.groupId
        if (groupId.isNullOrEmpty()) {
            return false
        }
        val groupData = groupDbStore
            .getGroupOverview(groupId)
            ?: return false
        return when (post.type) {
            PostType.PLAIN -> groupData.canManagePosts
            PostType.POLL -> groupData.canManagePolls
            PostType.PAYMENT -> groupData.canManagePayments
            // Group rights never grant management of club payments.
            PostType.CLUB_PAYMENT -> false
        }
    }

    override suspend fun queryClubPaymentLogo(postId: String): String? {
        return postDao.getClubLogoByPaymentId(postId)
    }

    override suspend fun queryExpiringPendingPayments(): List<PaymentPostOverview> {
        val payments = postDao.getUnansweredMandatoryPaymentPosts()
        if (payments.isEmpty()) {
            return emptyList()
        }
        val results = mutableListOf<PaymentPostOverview>()
        // The cutoff is the start of tomorrow, so the test is against the end of today rather than
        // the current instant.
        val todayMillis = startOfTomorrow().toEpochMilliseconds()
        payments.forEach { payment ->
            if (payment.isExpiredBefore(todayMillis)) {
                results += payment.toDomain()
            }
        }
        return results
    }

    override suspend fun queryPostGroupId(postId: String): String? {
        return postDao.getPostGroupId(postId)
    }

    override suspend fun queryPostOverview(postId: String): PostOverview? {
        // The type is read first to pick the matching overview query. An unknown post yields null.
        val type = postDao.getPostType(postId) ?: return null
        return when (type) {
            PostType.PLAIN -> postDao.getPlainPostOverview(postId)?.toDomain()
            PostType.POLL -> postDao.getPollPostOverview(postId)?.toDomain()
            // Both payment kinds share one overview table.
            PostType.PAYMENT,
            PostType.CLUB_PAYMENT -> postDao.getPaymentPostOverview(postId)?.toDomain()
        }
    }

    override suspend fun queryPostType(postId: String): PostType? {
        return postDao.getPostType(postId)
    }

    override suspend fun queryUnansweredPollRespondents(postId: String): List<PollRespondent> {
        val pollPostWithRelations = this.getPollPostWithAppliedChanges(postId) ?: return emptyList()
        val groupId = pollPostWithRelations
            .post
            .groupId
            ?: return emptyList()
        // A null subgroup list is treated the same as no subgroups.
        val subgroupIds = if (pollPostWithRelations.post.subgroupIds == null) {
            emptySet()
        } else {
            pollPostWithRelations.post.subgroupIds.toSet()
        }
        val answerMembershipIds = mutableSetOf<String>()
        pollPostWithRelations.pollWithRelations.optionVotes?.forEach { vote ->
            answerMembershipIds += vote.membershipId
        }
        pollPostWithRelations.pollWithRelations.blankVotes?.forEach { vote ->
            answerMembershipIds += vote.membershipId
        }
        return this.queryUnansweredPollRespondents(
            groupId,
            subgroupIds,
            answerMembershipIds.toSet()
        )
    }

    /**
     * Refreshes payment data for a given post ID, ensuring that multiple concurrent requests
     * for the same post are synchronized.
     *
     * @param postId The unique identifier of the post to refresh payment data for.
     */
    override suspend fun refreshClubPayment(postId: String) {
        // Calls for the same post are serialized, while different posts refresh independently.
        refreshClubPaymentExecutor.execute(postId) {
            refreshSeenBy(postId)
            refreshPostOwner(postId)
        }
    }

    override suspend fun refreshDirtyPosts() {
        var lastDirtyPostIds = setOf<String>()
        // Dirty posts are handled in batches of at most 10 until none remain. If a batch comes
        // back identical to the previous one, refreshing did not clear those posts, so the loop
        // stops instead of spinning forever.
        while (true) {
            val dirtyPostIds = postDao.getDirtyPostIds(10).toSet()
            if (dirtyPostIds.isEmpty()) {
                return
            }
            synchronized(lastDirtyPostIds) {
                if (lastDirtyPostIds == dirtyPostIds) {
                    logger.error("refreshDirtyPosts: Infinite loop detected")
                    return
                }
                lastDirtyPostIds = dirtyPostIds
            }
            dirtyPostIds.forEach loop@ { postId ->
                if (postDao.getDirtyPostCount(postId) <= 0) {
                    return@loop
                }
                logger.info { "Refreshing dirty post $postId" }
                try {
                    refreshPost(postId)
                } catch (e: ApiFailureException) {
                    // A missing or inaccessible post is passed over so the rest of the batch still
                    // runs. Any other API failure aborts the whole refresh.
                    when (e.status) {
                        HttpStatusCode.NotFound,
                        HttpStatusCode.Forbidden -> Unit
                        else -> throw e
                    }
                }
            }
        }
    }
}
