package com.bellenor.sdk.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbInitiatedPayment
import com.bellenor.sdk.data.datastore.PostCommentsUnreadTimestampStore
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.data.paging.post.PostsRemoteMediator
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.InitiatedPayment
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PollPostOverview
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.util.eventbus.EventBus

import io.ktor.client.content.ProgressListener

import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Every mutating method calls the server first and touches the local database only after that call
 * returns, so a thrown API error leaves cached posts unchanged.
 */
internal class PostRepositoryImpl(
    private val postApi: PostApi,
    private val postDao: PostDao
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {

    override suspend fun deleteComment(postId: String, commentId: String) {
        postApi.deleteComment(postId, commentId)
        // The row is matched on both post and comment id. Zero affected rows means the comment was
        // not cached, and then no change event is sent.
        val affectedRows = postDao.deletePostComment(postId, commentId)
        if (affectedRows > 0) {
            EventBus.send(PostChangedEvent(postId))
        }
    }

    override suspend fun deletePost(postId: String) {
        postApi.deletePost(postId)
        // This reuses the local cleanup for a deletion event and marks the deletion as the current
        // user's own.
        onPostDeleted(postId = postId, isByMe = true)
    }

    override suspend fun editComment(postId: String, commentId: String, newText: String, mentions: List<Mention>?) {
        postApi.editComment(postId = postId, commentId = commentId, newText = newText, mentions = mentions)
        // The local update matches on commentId alone. The event still names postId, so observers
        // of that post are notified.
        val affectedRows = postDao.updatePostCommentText(commentId = commentId, text = newText, mentions = mentions)
        if (affectedRows > 0) {
            EventBus.send(PostChangedEvent(postId))
        }
    }

    /**
     * The server export is written to destFile. progressListener may be null when no progress
     * reporting is wanted.
     */
    override suspend fun exportPayment(postId: String, destFile: File, progressListener: ProgressListener?) {
        postApi.exportPayment(postId, destFile, progressListener)
    }

    override suspend fun exportPoll(postId: String, destFile: File, progressListener: ProgressListener?) {
        postApi.exportPoll(postId, destFile, progressListener)
    }

    override suspend fun fetchPost(postId: String): Post? {
        // The local cache is read first, and the network is hit only when the post is missing
        // locally.
        return queryPost(postId) ?: run {
            refreshPost(postId)

            // If the post is still absent after a refresh, this throws rather than returning null.
            queryPost(postId) ?: error("Post not found after fetching: $postId")
        }
    }

    override suspend fun generatePostNagLink(postId: String): String {
        return postApi.generatePostNagLink(postId)
    }

    override fun getCommentsUnreadTimestamp(postId: String): Long? {
        return PostCommentsUnreadTimestampStore.getUnreadTimestamp(postId)
    }

    override fun getPaymentPostPagingFlow(
        groupId: String?,
        subgroupId: String?,
        filter: PostsFilter,
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<PaymentPostOverview>> {
        // The DAO query takes a variant derived from the filter, while the sync adapter below
        // receives the filter itself.
        val variant = filter.toVariant()
        // initialLoadSize is passed explicitly, replacing the Paging default of three times
        // pageSize.
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = PagingSyncAdapter(
                    postTypeFilter = PostTypeFilter.PAYMENT,
                    groupId = groupId,
                    subGroupId = subgroupId,
                    filter = filter
                )
            ),
            pagingSourceFactory = {
                postDao.getAllPaymentsPagingSource(
                    groupIds = emptySet(),
                    date = null,
                    filterId = groupId,
                    subFilterId = subgroupId,
                    selectedPostId = null,
                    sentPostUuids = emptySet(),
                    roleUuids = null,
                    headingId = null,
                    itemId = null,
                    isEventSeries = false,
                    filterExcludeInbox = filter == PostsFilter.AS_LEADER,
                    variant = variant
                )
            }
        ).flow

        return pagingFlow.paymentPostPagingFlowMap()
    }

    override fun getPlainPostPagingFlow(
        groupId: String?,
        subgroupId: String?,
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<PlainPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = PagingSyncAdapter(
                    postTypeFilter = PostTypeFilter.PLAIN,
                    groupId = groupId,
                    subGroupId = subgroupId
                )
            ),
            pagingSourceFactory = {
                postDao.getAllPlainPostsPagingSource(
                    groupIds = emptySet(),
                    date = null,
                    filterId = groupId,
                    subFilterId = subgroupId,
                    selectedPostId = null,
                    roleUuids = null,
                    headingId = null,
                    itemId = null,
                    isEventSeries = false
                )
            }
        ).flow

        return pagingFlow.plainPostPagingFlowMap()
    }

    override fun getPollPostPagingFlow(
        groupId: String?,
        subgroupId: String?,
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<PollPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = PagingSyncAdapter(
                    postTypeFilter = PostTypeFilter.POLL,
                    groupId = groupId,
                    subGroupId = subgroupId
                )
            ),
            pagingSourceFactory = {
                postDao.getAllPollsPagingSource(
                    groupIds = emptySet(),
                    date = null,
                    filterId = groupId,
                    subFilterId = subgroupId,
                    selectedPostId = null,
                    roleUuids = null,
                    headingId = null,
                    itemId = null,
                    isEventSeries = false
                )
            }
        ).flow

        return pagingFlow.pollPostPagingFlowMap()
    }

    override fun getUnengagedPaymentPostPagingFlow(pageSize: Int, initialLoadSize: Int): Flow<PagingData<PaymentPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = UnengagedPagingSyncAdapter(PostTypeFilter.PAYMENT)
            ),
            pagingSourceFactory = { postDao.getAllUnengagedPaymentPostsPagingSource() }
        ).flow

        return pagingFlow.unengagedPaymentPostPagingFlowMap()
    }

    override fun getUnengagedPlainPostPagingFlow(pageSize: Int, initialLoadSize: Int): Flow<PagingData<PlainPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = UnengagedPagingSyncAdapter(PostTypeFilter.PLAIN)
            ),
            pagingSourceFactory = { postDao.getAllUnengagedPlainPostsPagingSource() }
        ).flow

        return pagingFlow.unengagedPlainPostPagingFlowMap()
    }

    override fun getUnengagedPollPostPagingFlow(pageSize: Int, initialLoadSize: Int): Flow<PagingData<PollPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = UnengagedPagingSyncAdapter(PostTypeFilter.POLL)
            ),
            pagingSourceFactory = { postDao.getAllUnengagedPollsPagingSource() }
        ).flow

        return pagingFlow.unengagedPollPostPagingFlowMap()
    }

    override suspend fun initiateClubPayment(
        postId: String,
        schedule: PaymentSchedule,
        memberProducts: Map<String, Set<String>>,
        paymentSheetEnabled: Boolean
    ): InitiatedClubPayment {
        val result =
            postApi.initiateClubPayment(
                postId = postId,
                schedule = schedule,
                memberProducts = memberProducts,
                paymentSheetEnabled = paymentSheetEnabled
            )

        val initiatedClubPayment = result.toDomain()
        // paymentId comes from the server result, so this row is written only after the initiation
        // succeeds.
        postDao.upsertInitiatedPayment(
            DbInitiatedPayment(
                postUuid = postId,
                payersUuid = "",
                paymentUuid = initiatedClubPayment.paymentId
            )
        )
        return initiatedClubPayment
    }

    override suspend fun initiatePayment(
        postId: String,
        respondentId: String,
        productMap: Map<String, Int>,
        paymentSheetEnabled: Boolean
    ): InitiatedPayment {
        val initiatedPayment =
            postApi.initiatePayment(postId, respondentId, productMap, paymentSheetEnabled).toDomain()

        // The respondent is stored as payer next to the payment id the server returned.
        postDao.upsertInitiatedPayment(
            DbInitiatedPayment(
                postUuid = postId,
                payersUuid = respondentId,
                paymentUuid = initiatedPayment.paymentId
            )
        )
        return initiatedPayment
    }
}
