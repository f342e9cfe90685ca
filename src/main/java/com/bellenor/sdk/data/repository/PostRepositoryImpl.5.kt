package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.DbPostCommentReactionChangesCache
import com.bellenor.sdk.data.cache.DbPostReactionChangesCache
import com.bellenor.sdk.data.dao.PostDao
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.datetime.Clock

class PostRepositoryImpl(
    private val postApi: PostApi,
    private val postDao: PostDao,
    private val postReactionChanges: DbPostReactionChangesCache,
    private val commentReactionChanges: DbPostCommentReactionChangesCache,
    private val logger: Logger,
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {
    override suspend fun calculateClubPaymentFee(
        postId: String,
        memberProducts: Map<String, Set<String>>,
    ): ClubPaymentFee = postApi.calculateClubPaymentFee(postId, memberProducts).toDomain()

    override suspend fun cancelInitiatedClubPayment(
        postId: String,
        paymentId: String,
    ) {
        postApi.cancelInitiatedClubPayment(postId, paymentId)
        postDao.deleteInitiatedPayment(postId, respondentId = "")
    }

    override suspend fun cancelInitiatedPayment(
        postId: String,
        respondentId: String,
        paymentId: String,
    ) {
        // The local row is deleted only after this call returns; if it throws, the initiated
        // payment stays cached.
        postApi.cancelInitiatedPayment(postId, respondentId, paymentId)
        postDao.deleteInitiatedPayment(postId, respondentId)
    }

    override suspend fun changeCommentReaction(
        postId: String,
        commentId: String,
        emoji: String,
    ) {
        val currentChanging = commentReactionChanges.getChanging(commentId)
        // A repeat of the emoji already pending returns early, so no duplicate event or pending
        // request is sent.
        if (currentChanging?.emoji == emoji) return
        commentReactionChanges.setChanging(commentId, emoji)
        // The pending emoji is stored before the event, so listeners redraw with it before the
        // server call finishes.
        EventBus.send(PostChangedEvent(postId))
        changePendingCommentReaction(postId, commentId)
    }

    override suspend fun changePostReaction(
        postId: String,
        emoji: String,
    ) {
        val currentChanging = postReactionChanges.getChanging(postId)
        if (currentChanging?.emoji == emoji) return
        postReactionChanges.setChanging(postId, emoji)
        EventBus.send(PostChangedEvent(postId))
        changePendingPostReaction(postId)
    }

    override suspend fun checkForExpiredPosts() {
        // A set, so a post that is expired both as payment and as poll is marked once.
        val postIds = HashSet<String>()
        val now = Clock.System.now().toEpochMilliseconds()
        postDao.getActuallyExpiredPaymentPostIds(now).toCollection(postIds)
        postDao.getActuallyExpiredPollPostIds(now).toCollection(postIds)
        // Nothing expired means no transaction and no sync.
        if (postIds.isEmpty()) {
            return
        }
        logger.info { "Found ${postIds.size} local documents that need updates..." }
        getTransactionManager().transaction {
            // flag the expired posts so that the triggered sync refreshes them
            postDao.markDirty(postIds)
        }
        // Runs after the transaction commits, so the sync sees the dirty flags.
        SyncManager.trigger(
            "SyncDirtyPosts",
            "SyncPostBadgeCounts",
        )
    }
}
