package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.PostCommentsUnreadTimestampStore
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.eventbus.PostsChangedEvent
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.data.db.dao.PostDao

internal class PostRepositoryImpl(
    private val postApi: PostApi,
    private val postDao: PostDao,
    private val refreshPostExecutor: KeyedCoroutineSyncExecutor<String, PostType?>,
    private val refreshPaymentExecutor: KeyedCoroutineSyncExecutor<String, Unit>,
    private val refreshSeenExecutor: KeyedCoroutineSyncExecutor<String, Unit>
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {
    override suspend fun refreshMatchPollPosts(bellenorId: String) = saveApiPosts(postApi.getMatchPollPosts(bellenorId))

    override suspend fun refreshPayment(postId: String) = refreshPaymentExecutor.execute(postId) {
        // The post is saved before its stats, and the event is sent only after both are stored.
        saveAndQueryPost<PaymentPost>(postApi.getPayment(postId))
        val collectionStats = fetchCollectionStats(postId)
        transactionManager.transaction { postDao.updateOrInsertCollectionStats(collectionStats) }
        EventBus.send(PostChangedEvent(postType = PostType.PAYMENT, postId = postId))
    }

    override suspend fun refreshPost(postId: String) = refreshPostExecutor.execute(postId) {
        saveApiPosts(listOf(postApi.getPost(postId)))
        // The returned type is read back from the database and can be null.
        postDao.getPostType(postId)
            .also { EventBus.send(PostChangedEvent(postType = it, postId = postId)) }
    }

    override suspend fun refreshPostSeen(postId: String) = refreshSeenExecutor.execute(postId) {
        postApi.getPostSeen(postId)
    }

    override suspend fun refreshUnansweredPayments() {
        // Both cursor values start as null, so the first request has no upper bound.
        var maxTimestamp: Long? = null
        var maxPostId: String? = null
        val pageSize = 20
        while (true) {
            // A failed request yields null and ends the loop the same way an empty page does.
            // Pages saved before the failure stay in the database.
            val posts = runCatching {
                postApi.getPosts(
                    filter = PostTypeFilter.PAYMENT,
                    maxTimestamp = maxTimestamp,
                    maxId = maxPostId,
                    count = pageSize,
                    unanswered = true
                ).posts
            }.getOrNull()
            if (!posts.isNullOrEmpty()) {
                val profileId = Me.profileId
                val dbPosts = posts.map { it.toDbPostWithRelations(profileId) }
                transactionManager.transaction { postDao.insertPostsWithRelations(dbPosts) }
                EventBus.send(PostsChangedEvent(PostType.PAYMENT, posts.map { it.id }.toSet()))
            }
            // A short page means there are no older payments left to fetch
            if (posts.isNullOrEmpty() || posts.size < pageSize) return
            val lastPost = posts.last()
            // The last post's timestamp and id together form the cursor for the next page.
            maxTimestamp = lastPost.timestamp.toEpochMilliseconds()
            maxPostId = lastPost.id
        }
    }

    override suspend fun reportPost(postId: String, reason: String, recipientIds: Set<String>?) {
        postApi.reportPost(postId, reason, recipientIds)
    }

    override suspend fun updatePaymentPost(postId: String, post: EditedPaymentPost): PaymentPost {
        val apiPost = postApi.updatePaymentPost(postId, post)
        return saveAndQueryPost(apiPost)
    }

    override suspend fun updatePlainPost(postId: String, post: EditedPlainPost): PlainPost {
        val apiPost = postApi.updatePlainPost(postId, post)
        return saveAndQueryPost(apiPost)
    }

    override suspend fun sendPostNag(postId: String, text: String, membershipIds: Set<String>) {
        postApi.sendPostNag(postId, text, membershipIds)
    }

    override suspend fun unmutePost(postId: String) {
        postApi.unmutePost(postId)
        val rowsUpdated = postDao.updatePostMuted(postId, false)
        // No event is sent when the post is not stored locally.
        if (rowsUpdated > 0)
            EventBus.send(PostChangedEvent(postType = postDao.getPostType(postId), postId = postId))
    }

    override suspend fun removePaymentRespondent(postId: String, memberId: String) {
        postApi.removePaymentRespondent(postId, memberId)
        // Stats are fetched after the server call so they reflect the removal.
        val collectionStats = fetchCollectionStats(postId)
        transactionManager.transaction {
            val rowsUpdated = postDao.removePaymentRespondent(postId, memberId)
            if (rowsUpdated > 0) {
                postDao.updatePaymentCollectionStatsPerMember(postId = postId)
            }
            // The result is true if a respondent row was removed or the fetched stats changed a
            // row. When a row was removed, the stats are recomputed per member and the fetched
            // stats are not written.
            rowsUpdated > 0 || postDao.updateOrInsertCollectionStats(collectionStats) > 0
        }.takeIf { it }?.also { EventBus.send(PostChangedEvent(postType = PostType.PAYMENT, postId = postId)) }
    }

    override fun setCommentsUnreadTimestamp(postId: String, timestamp: Long) {
        // Only the first timestamp stored for a post is kept. Later calls leave it unchanged.
        val previousValue = PostCommentsUnreadTimestampStore.getUnreadTimestamp(postId)
        if (previousValue == null) {
            PostCommentsUnreadTimestampStore.setUnreadTimestamp(postId, timestamp)
        }
    }
}
