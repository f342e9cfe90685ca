package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbClubPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPollPostWithRelations
import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.eventbus.PostDeletedEvent
import com.bellenor.sdk.domain.eventbus.PostsChangedEvent
import com.bellenor.sdk.domain.eventbus.PostsClearedEvent
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.atomicfu.AtomicRef
import kotlin.math.max

class PostRepositoryImpl(
    transactionManager: TransactionManager,
    groupDbStore: GroupDbStore,
    private val postDao: PostDao,
    private val badgeRepository: BadgeRepository,
    private val logger: Logger
) : BasicGroupRepositoryImpl(transactionManager, groupDbStore), PostRepository, PostEventHandler,
    MatchPollRepository {

    // Filter for group events affecting the group of the observed post
    private fun observePostGroupEventFilter(groupIdRef: AtomicRef<String?>, event: EventBusEvent): Boolean =
        when (event) {
            is GroupDeletedEvent -> event.groupId == groupIdRef.value
            is GroupChangedEvent -> event.groupId == groupIdRef.value
            is GroupsChangedEvent -> true
            else -> false
        }

    private fun observePostShouldEmit(): Boolean = true

    // Filter for post events affecting the observed post
    private fun observePostPostEventFilter(postId: String, event: EventBusEvent): Boolean =
        when (event) {
            is PostDeletedEvent -> event.postId == postId
            is PostChangedEvent -> event.postId == postId
            is PostsChangedEvent -> event.postIds.contains(postId)
            is PostsClearedEvent -> event.postIds.contains(postId)
            else -> false
        }

    /**
     * This stays false until a group id has been stored in the ref.
     */
    private fun observeUnansweredPollRespondentsHasGroup(groupIdRef: AtomicRef<String?>): Boolean =
        groupIdRef.value != null

    private fun observeUnansweredPollRespondentsGroupEventFilter(
        groupIdRef: AtomicRef<String?>,
        event: EventBusEvent
    ): Boolean =
        when (event) {
            is GroupDeletedEvent -> event.groupId == groupIdRef.value
            is GroupChangedEvent -> event.groupId == groupIdRef.value
            is GroupsChangedEvent -> true
            else -> false
        }

    private fun observeUnansweredPollRespondentsShouldEmit(): Boolean = true

    private fun observeUnansweredPollRespondentsPostEventFilter(postId: String, event: EventBusEvent): Boolean =
        when (event) {
            is PostDeletedEvent -> event.postId == postId
            is PostChangedEvent -> event.postId == postId
            is PostsChangedEvent -> event.postIds.contains(postId)
            is PostsClearedEvent -> event.postIds.contains(postId)
            else -> false
        }

    private fun clearedPostsInGroupMessage(count: Int, groupId: String): String =
        "cleared $count posts in group: $groupId"

    /**
     * If the comment is not stored locally, nothing is written.
     */
    private fun addCommentReaction(commentId: String, reaction: Reaction) {
        val postComment = postDao.getPostComment(commentId)
        if (postComment != null) {
            postDao.upsertPostComment(
                postComment.copy(reactions = Reactions.putReaction(postComment.reactions, reaction))
            )
        }
    }

    private fun removeCommentReaction(commentId: String, reactionId: String) {
        val postComment = postDao.getPostComment(commentId)
        if (postComment != null) {
            postDao.upsertPostComment(
                postComment.copy(reactions = Reactions.removeReaction(postComment.reactions, reactionId))
            )
        }
    }

    private suspend fun onPaymentResponded(oldPost: PostOverview?) {
        // Without the earlier overview there is nothing to compare, so no badge or list change is
        // made.
        if (oldPost == null) {
            return
        }
        val overview = queryPostOverview(oldPost.id) ?: return
        // The payments badge drops only when the post moves from unengaged to engaged. max keeps
        // it from going below zero, so a count of 0 stays 0.
        if (oldPost.isUnengaged && !overview.isUnengaged) {
            badgeRepository.updateBadgeCounts { counts ->
                counts.copy(payments = max(0, counts.payments - 1))
            }
        }
        val active = oldPost.isActive
        val newActive = overview.isActive
        // List entries are removed from the variant the post left. A post that becomes active
        // loses its completed entries, and the reverse. If either state is null, no entries are
        // removed.
        if (active != null && newActive != null && active != newActive) {
            postDao.deleteListEntriesByVariantPrefix(
                overview.id,
                if (newActive) COMPLETED_VARIANT_PREFIX else ACTIVE_VARIANT_PREFIX
            )
        }
        if (overview.type == PostType.CLUB_PAYMENT) {
            SyncManager.trigger("SyncPostBadgeCounts")
        }
    }

    private fun onPostDeleted(postId: String, isByMe: Boolean) {
        // The dirty marker is removed even when no post row exists.
        postDao.deleteDirtyPostId(postId)
        val postTypeAndUnread = postDao.getPostTypeAndUnread(postId)
        if (postTypeAndUnread != null) {
            // Both list entries and the post row go in one transaction. The result is true only if
            // a post row was actually deleted.
            val deleted = transactionManager.transaction {
                postDao.deleteListEntry(postId)
                postDao.deleteUnengagedListEntry(postId)
                postDao.deletePost(postId) > 0
            }
            // Badge counts resync for an unread post whether or not the row delete succeeded.
            if (postTypeAndUnread.unread) {
                SyncManager.trigger("SyncPostBadgeCounts")
            }
            // No event is sent when nothing was deleted.
            if (deleted) {
                EventBus.send(PostDeletedEvent(postTypeAndUnread.type, postId, isByMe))
            }
        }
    }

    private fun addPostReaction(postId: String, reaction: Reaction) {
        val postById = postDao.getPostById(postId)
        if (postById != null) {
            postDao.upsertPost(
                postById.copy(reactions = Reactions.putReaction(postById.reactions, reaction))
            )
        }
    }

    private fun removePostReaction(postId: String, reactionId: String) {
        val postById = postDao.getPostById(postId)
        if (postById != null) {
            postDao.upsertPost(
                postById.copy(reactions = Reactions.removeReaction(postById.reactions, reactionId))
            )
        }
    }

    private fun markPostsOutOfSync(groupId: String?) {
        // The first pass runs on every call. The group pass runs only for a non-null, non-empty
        // groupId.
        if (postDao.deleteSyncUpToDate("") > 0) {
            logger.info { "marked all posts as out of sync" }
        }
        if (!groupId.isNullOrEmpty() && postDao.deleteSyncUpToDate(groupId) > 0) {
            logger.info { "marked posts in group $groupId as out of sync" }
        }
    }

    private fun DbPostWithRelations.paymentDueTimestamp(): Long? =
        when (this) {
            is DbPaymentPostWithRelations -> paymentWithRelations.payment.dueBy
            is DbClubPaymentPostWithRelations -> clubPaymentWithRelations.payment.dueBy
            else -> null
        }

    private fun queryPollUnansweredCount(db: DbPollPostWithRelations): Int {
        // A poll with no group reports 0 unanswered.
        val groupId = db.post.groupId ?: return 0
        val subgroupIds = db.post.subgroupIds?.toSet() ?: emptySet()
        // Using a set means a member with several option votes, or with both option and blank
        // votes, counts once.
        val votedMembershipIds = buildSet {
            db.pollWithRelations.optionVotes?.let { votes ->
                for (vote in votes) {
                    add(vote.membershipId)
                }
            }
            db.pollWithRelations.blankVotes?.let { votes ->
                for (vote in votes) {
                    add(vote.membershipId)
                }
            }
        }
        return groupDbStore.countUnansweredMembers(groupId, subgroupIds, votedMembershipIds)
    }

    private fun queryPost(
        dbPostWithRelations: DbPostWithRelations,
        groupWithRelations: GroupWithMembershipRelations
    ): Post {
        val groupId = dbPostWithRelations.post.groupId
        // Stays null when the post has no comments.
        val commentProfileIds = dbPostWithRelations.comments?.map { it.fromProfileId }?.toSet()
        val groupProfiles: Map<String, ProfileContext> = getGroupProfiles(groupId, commentProfileIds)
        return dbPostWithRelations.toDomain(
            groupWithRelations,
            getGroupProfile(groupId, dbPostWithRelations.post.ownerId),
            groupProfiles,
            { postId -> getPollVotingMap(postId) },
            { relations -> queryPollUnansweredCount(relations) }
        )
    }

    private fun refreshDirtyPostMessage(postId: String): String = "refresh dirty post: $postId"

    private fun saveUnansweredPaymentPosts(posts: List<DbPostWithRelations>) {
        for (post in posts) {
            savePostWithRelations(post)
        }
    }

    private fun removePaymentRespondentInTransaction(
        stats: DbPaymentCollectionStats?,
        postId: String,
        respondentId: String
    ): Boolean {
        // With null stats, only the deletions run.
        if (stats != null) {
            postDao.upsertPaymentCollectionStats(stats)
        }
        val deletedRespondents = postDao.deletePaymentRespondent(postId, respondentId)
        // Both deletes always run. Their counts are summed, so removing only an on-behalf-of row
        // still triggers the response type update.
        val deletedCount = postDao.deletePaymentOnBehalfOf(postId, respondentId) + deletedRespondents
        if (deletedCount > 0) {
            updatePaymentResponseType(postId)
        }
        return deletedCount > 0
    }

    private suspend fun <T : Post> saveAndQueryPost(apiPost: ApiPost): T {
        saveApiPost(apiPost)
        // The cast is unchecked, so a wrong T fails at the caller's use site. !! throws if the
        // post cannot be read back after saving.
        @Suppress("UNCHECKED_CAST")
        return queryPost(apiPost.id)!! as T
    }

    private fun saveApiPost(apiPost: ApiPost, insertListEntries: Boolean = false) {
        // Mapping runs before the transaction opens, so the transaction holds only writes.
        val relations = apiPost.toDbPostWithRelations(Me.profileId)
        transactionManager.transaction {
            savePostWithRelations(relations)
            if (insertListEntries) {
                insertListEntries(relations)
            }
        }
        // The event is sent after the transaction returns, so observers read committed rows.
        EventBus.send(PostChangedEvent(apiPost.type, apiPost.id))
    }

    private fun saveApiPosts(apiPosts: List<ApiPost>) {
        // An empty list sends no event.
        if (apiPosts.isEmpty()) {
            return
        }
        // A single post goes through saveApiPost and emits PostChangedEvent, not
        // PostsChangedEvent.
        if (apiPosts.size == 1) {
            saveApiPost(apiPosts.first())
            return
        }
        val profileId = Me.profileId
        val relationsList = apiPosts.map { it.toDbPostWithRelations(profileId) }
        transactionManager.transaction {
            for (relations in relationsList) {
                savePostWithRelations(relations)
            }
        }
        val postIds = HashSet<String>()
        val types = HashSet<PostType>()
        for (post in apiPosts) {
            postIds.add(post.id)
            types.add(post.type)
        }
        // The type is set only when all posts share one. For example, two polls and one payment
        // give null.
        EventBus.send(PostsChangedEvent(if (types.size == 1) types.first() else null, postIds))
    }
}
