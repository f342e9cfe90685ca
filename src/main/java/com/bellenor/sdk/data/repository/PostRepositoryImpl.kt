package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.DbPostCommentReactionChangesCache
import com.bellenor.sdk.data.cache.DbPostReactionChangesCache
import com.bellenor.sdk.data.cache.PollVotingCache
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.PaymentSubscriptionDao
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbClubPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPlainPostWithRelations
import com.bellenor.sdk.data.database.model.DbPollPostWithRelations
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.domain.model.SortOrder
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.repository.SpotlightPlayersRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import kotlinx.atomicfu.atomic

/**
 * Generic repository for managing posts operations locally and remotely.
 */
class PostRepositoryImpl(
    private val postApi: PostApi,
    private val postDao: PostDao,
    private val paymentReceiptDao: PaymentReceiptDao,
    private val subscriptionDao: PaymentSubscriptionDao,
    groupDbStore: GroupDbStore,
    profileDbStore: ProfileDbStore,
    transactionManager: TransactionManager,
    private val badgeRepository: BadgeRepository,
    private val storageRepository: StorageRepository,
    private val spotlightPlayersRepository: SpotlightPlayersRepository,
) : BasicGroupRepositoryImpl(groupDbStore, profileDbStore, transactionManager),
    PostRepository,
    PostEventHandler,
    MatchPollRepository {
    private val logger = Logger("PostRepository")
    private val sendingComments = mutableListOf<DbPostComment>()
    private val commentReactionChanges = DbPostCommentReactionChangesCache()
    private val commentReactionExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val postReactionChanges = DbPostReactionChangesCache()
    private val postReactionExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val pollVotingCache = PollVotingCache()
    private val pollVotingExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val refreshPostExecutor = KeyedCoroutineSyncExecutor<String, PostType>()
    private val refreshPaymentExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val refreshClubPaymentExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val refreshSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val markAsSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val markAsReadExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
    private val isQueryWonMatchPoll = atomic(false)

    /**
     * Determines whether a new post should be stored in the paging list of this sync position.
     */
    private fun DbPostSyncPosition.acceptsNewPost(
        post: DbPost,
        active: Boolean?,
        dueTimestamp: Long?,
    ): Boolean {
        val filter = PostsFilter.fromVariant(variant)
        // A variant that yields no filter is treated as ALL, so the status checks below never
        // reject the post.
        val status = filter?.status ?: PostsFilter.Status.ALL
        // Null means activity is unknown, so the status filter is not applied.
        if (active != null) {
            // Posts whose active state contradicts the status filter don't belong in the list.
            if (status == PostsFilter.Status.COMPLETED && active) return false
            if (status == PostsFilter.Status.ACTIVE && !active) return false
        }
        val dueSort = filter?.sortBy == PostsFilter.SortBy.DUE_AT
        val sortAsc = filter?.sortOrder == SortOrder.ASC
        // With due-date sorting and no due timestamp, vm is null even when the post has
        // epochMillis.
        val vm = if (dueSort) dueTimestamp else post.epochMillis
        val sp = toDomain()
        if (vm == null) {
            // If the post has no timestamp, assume it can be added at the end of the list.
            return sp.isEnd
        }
        // Ascending lists use isLaterThan and descending lists use isEarlierThan against the same
        // sort value.
        return if (sortAsc) sp.isLaterThan(vm) else sp.isEarlierThan(vm)
    }

    private fun DbPostWithRelations.applyChanges(): DbPostWithRelations {
        val postId = post.id
        val profileId = Me.profileId
        val changedPost = postReactionChanges.apply(post, profileId)

        // Update comments
        var comments = commentReactionChanges.apply(this.comments.orEmpty(), profileId)
        val sendingComments = getSendingComments(postId)
        if (sendingComments.isNotEmpty()) {
            // `+=` on a read-only List builds a new list, so any sending comment makes the
            // identity check below see a change.
            comments += sendingComments
        }
        // Reference equality works here because the caches and the append below produce a new list
        // or post only when something changed, so an untouched post is returned without copying.
        if (changedPost === post && comments === this.comments) {
            return this
        }
        return when (this) {
            is DbPlainPostWithRelations ->
                copy(post = changedPost, comments = comments)

            is DbPollPostWithRelations ->
                copy(
                    post = changedPost,
                    comments = comments,
                    pollWithRelations = pollVotingCache.apply(pollWithRelations),
                )

            is DbPaymentPostWithRelations ->
                copy(post = changedPost, comments = comments)

            is DbClubPaymentPostWithRelations ->
                copy(post = changedPost, comments = comments)
        }
    }

    private suspend fun changePendingCommentReaction(
        postId: String,
        commentId: String,
    ) {
        // Calls are keyed by comment id, so changes to one comment share an executor key
        // regardless of post.
        commentReactionExecutor.execute(commentId, ChangePendingCommentReactionCall(this, commentId, postId))
    }

    private suspend fun changePendingPostReaction(postId: String) {
        // Calls are keyed by post id, so pending reaction changes for the same post share an
        // executor key.
        postReactionExecutor.execute(postId, ChangePendingPostReactionCall(this, postId))
    }

    /**
     * Determines whether the supplied post appears to be active.
     *
     * May return `null` if unable to make a determination.
     */
    private fun checkPostActive(dbPostWithRelations: DbPostWithRelations): Boolean? {
        when (dbPostWithRelations) {
            is DbPaymentPostWithRelations -> {
                val paymentWithRelations = dbPostWithRelations.paymentWithRelations
                val paymentPayload = paymentWithRelations.payment
                // If payment is expired, it must be completed unless it's a mandatory payment.
                if (paymentPayload.expired && !paymentPayload.mandatory) {
                    return false
                }
                val collectionStats = paymentWithRelations.collectionStats
                if (collectionStats != null) {
                    // Collection stats take precedence over per-respondent answers when present:
                    // the post is active while at least one member is unpaid.
                    return collectionStats.unpaidCount > 0
                }
                val onBehalfOfs = paymentWithRelations.onBehalfOfs.orEmpty()
                // Membership ids are collected into a set so that each respondent check below is a
                // single lookup.
                val onBehalfOfMemberIds = buildSet(onBehalfOfs.size) {
                    for (member in onBehalfOfs) {
                        add(member.membershipId)
                    }
                }
                // The post stays active while any respondent answering on behalf of one of these
                // memberships is still UNANSWERED; with no respondents it counts as completed.
                return paymentWithRelations.respondents?.any {
                    onBehalfOfMemberIds.contains(it.membershipId) &&
                        it.response == PaymentResponseType.UNANSWERED
                } ?: return false
            }

            is DbClubPaymentPostWithRelations -> {
                val clubPayment = dbPostWithRelations.clubPaymentWithRelations.payment
                return clubPayment.unanswered
            }

            else -> return null
        }
    }

    internal fun deleteListEntries(dbPostWithRelations: DbPostWithRelations) {
        val post = dbPostWithRelations.post

        // Delete any unengaged list entries for the post...
        if (!dbPostWithRelations.isUnengaged()) {
            val count = postDao.deleteUnengagedListEntry(post.id)
            if (count > 0) {
                logger.info { "Deleted unengaged list entry for post ${post.id}" }
            }
        }

        // Delete any active or completed list entries based on whether the post appears active to us...
        val active = checkPostActive(dbPostWithRelations)
        // When activity can't be determined, list entries of both statuses are kept.
        if (active != null) {
            // An active post is removed from completed-status lists and an inactive one from
            // active-status lists. For example, a payment with unpaidCount 0 is dropped from
            // entries whose variant starts with ACTIVE_VARIANT_PREFIX.
            val filterPrefix = if (active) COMPLETED_VARIANT_PREFIX else ACTIVE_VARIANT_PREFIX
            val count = postDao.deleteListEntriesByVariantPrefix(post.id, filterPrefix)
            if (count > 0) {
                logger.info { "Deleted unengaged list entry for post ${post.id} variant $filterPrefix" }
            }
        }
    }

    companion object {
        private val ACTIVE_VARIANT_PREFIX = PostsFilter.statusVariantPrefix(PostsFilter.Status.ACTIVE)
        private val COMPLETED_VARIANT_PREFIX = PostsFilter.statusVariantPrefix(PostsFilter.Status.COMPLETED)
    }
}
