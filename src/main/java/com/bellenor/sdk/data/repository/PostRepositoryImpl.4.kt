package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.PollVotingCache
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.PaymentSubscriptionDao
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbClubPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentWithRelations
import com.bellenor.sdk.data.database.model.DbPaymentWithRelations
import com.bellenor.sdk.data.database.model.DbPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPlainPostWithRelations
import com.bellenor.sdk.data.database.model.DbPollPostWithRelations
import com.bellenor.sdk.data.database.model.DbPollWithRelations
import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.mapper.calcPaymentResponseType
import com.bellenor.sdk.data.mapper.toDbPaymentWithRelations
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.eventbus.PostCreatedEvent
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.repository.PostRepository

internal class PostRepositoryImpl(
    private val postApi: PostApi,
    private val postDao: PostDao,
    private val paymentReceiptDao: PaymentReceiptDao,
    private val subscriptionDao: PaymentSubscriptionDao,
    private val pollVotingCache: PollVotingCache,
    private val pollVotingExecutor: KeyedCoroutineSyncExecutor<String, Unit>,
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {

    // --- Post Creation (Save Raw Data) ---
    private suspend fun <T : Post> saveCreatedPost(post: ApiPost): T {
        // Mapping depends on the current profile id, so the stored post reflects the signed-in
        // user.
        val dbPostWithRelations = post.toDbPostWithRelations(myProfileId = Me.profileId)

        // Save the post raw data into DB
        transactionManager.transaction {
            // Post and list entries are written in one transaction so a failure leaves neither.
            savePostWithRelations(dbPostWithRelations)
            insertListEntries(dbPostWithRelations)
        }

        // Notify that the post was created
        EventBus.send(
            PostCreatedEvent(
                type = post.type,
                postId = post.id,
                groupId = post.groupId ?: "",
                subGroupIds = post.subGroupIds?.toSet().orEmpty()
            )
        )

        // Returns the post as read back from the database, not the API object; the cast is
        // unchecked, so T must match the created post's type.
        return queryPost(post.id) as T
    }

    private fun savePaymentData(
        postId: String,
        paymentWithRelations: DbPaymentWithRelations
    ) {
        // Cleanup children in order to handle removals
        if (paymentWithRelations.details != null && paymentWithRelations.respondents != null) {
            // Respondents are cleared only when the payload carries both details and a respondent
            // list, so a payload without details leaves stored respondents untouched.
            postDao.deletePaymentRespondents(postId)
        }
        // Each child list follows one rule: null means "not in payload, keep stored rows", while
        // an empty list clears them, because the upsert further down skips empty lists.
        if (paymentWithRelations.onBehalfOfs != null) {
            postDao.deletePaymentOnBehalfOfs(postId)
        }
        if (paymentWithRelations.products != null) {
            postDao.deletePaymentProducts(postId)
        }
        if (paymentWithRelations.productPrices != null) {
            postDao.deletePaymentProductPrices(postId)
        }

        // Upsert payment
        postDao.upsertPayment(paymentWithRelations.payment)

        paymentWithRelations.details?.let { postDao.upsertPaymentDetails(it) }

        val collectionStats = paymentWithRelations.collectionStats
        // Unlike the child lists, a missing collectionStats removes the stored row instead of
        // keeping it.
        if (collectionStats == null) {
            postDao.deletePaymentCollectionStats(postId)
        } else {
            postDao.upsertPaymentCollectionStats(collectionStats)
        }

        // Upsert children on API payload if present
        // Products
        if (!paymentWithRelations.products.isNullOrEmpty()) {
            postDao.upsertPaymentProducts(paymentWithRelations.products)
        }

        // Product Prices
        if (!paymentWithRelations.productPrices.isNullOrEmpty()) {
            postDao.upsertPaymentProductPrices(paymentWithRelations.productPrices)
        }

        // OnBehalfOfs
        if (!paymentWithRelations.onBehalfOfs.isNullOrEmpty()) {
            postDao.upsertPaymentOnBehalfOfs(paymentWithRelations.onBehalfOfs)
        }

        // Respondents
        if (!paymentWithRelations.respondents.isNullOrEmpty()) {
            postDao.upsertPaymentRespondents(paymentWithRelations.respondents)
        }
    }

    private fun saveClubPaymentData(
        postId: String,
        clubPaymentWithRelations: DbClubPaymentWithRelations
    ) {
        // Cleanup children in order to handle removals
        if (clubPaymentWithRelations.receipts != null) {
            postDao.deleteClubPaymentReceiptRelations(postId)
        }
        if (clubPaymentWithRelations.respondents != null) {
            postDao.deleteClubPaymentRespondents(postId)
        }

        // Upsert payment
        postDao.upsertClubPayment(clubPaymentWithRelations.payment)

        clubPaymentWithRelations.details?.let { postDao.upsertClubPaymentDetails(it) }

        // Respondents
        if (!clubPaymentWithRelations.respondents.isNullOrEmpty()) {
            postDao.upsertClubPaymentRespondents(clubPaymentWithRelations.respondents)
        }

        // Receipts and relations
        if (!clubPaymentWithRelations.receipts.isNullOrEmpty()) {
            paymentReceiptDao.upsertReceipts(clubPaymentWithRelations.receipts)
            // Receipts are stored independently and linked to this post by relation rows; only the
            // relation rows were cleared above.
            postDao.upsertClubPaymentReceiptRelations(clubPaymentWithRelations.receipts.map {
                DbClubPaymentReceiptRelation(
                    it.id,
                    postId
                )
            })
        }

        // Subscriptions and instalments and relations
        if (!clubPaymentWithRelations.subscriptionsWithRelations.isNullOrEmpty()) {
            val subscriptions = clubPaymentWithRelations.subscriptionsWithRelations
                .map { it.subscription }
            val instalments = clubPaymentWithRelations.subscriptionsWithRelations
                .flatMap { it.instalments.orEmpty() }
            // Instalments are replaced per subscription, so one absent from the new payload is
            // dropped; subscriptions and their post relations are only upserted, never cleared
            // here.
            subscriptions.forEach { subscription ->
                subscriptionDao.deleteInstalments(subscription.id)
            }
            subscriptionDao.upsertSubscriptions(subscriptions)
            if (instalments.isNotEmpty()) {
                subscriptionDao.upsertInstalments(instalments)
            }

            postDao.upsertClubPaymentSubscriptionRelations(subscriptions.map {
                DbClubPaymentSubscriptionRelation(
                    postId,
                    it.id
                )
            })
        }
    }

    /**
     * Children are cleared votes first, then options and onBehalfOfs, and re-inserted in reverse:
     * poll, onBehalfOfs, options, votes.
     */
    private fun savePollData(postId: String, pollWithRelations: DbPollWithRelations) {
        // Cleanup children to handle removals
        // Votes first
        if (pollWithRelations.optionVotes != null) postDao.deletePollOptionVotes(postId)
        if (pollWithRelations.blankVotes != null) postDao.deletePollBlankVotes(postId)

        // Then options
        if (pollWithRelations.options != null) postDao.deletePollOptions(postId)

        // Then onBehalfOfs
        if (pollWithRelations.onBehalfOfs != null) postDao.deletePollOnBehalfOfs(postId)

        // Upsert poll first
        postDao.upsertPoll(pollWithRelations.poll)

        // Upsert children present in payload
        // OnBehalfOfs
        if (!pollWithRelations.onBehalfOfs.isNullOrEmpty()) {
            postDao.upsertPollOnBehalfOfs(pollWithRelations.onBehalfOfs)
        }
        // Options
        if (!pollWithRelations.options.isNullOrEmpty()) {
            postDao.upsertPollOptions(pollWithRelations.options)
        }
        // Votes
        if (!pollWithRelations.optionVotes.isNullOrEmpty()) {
            postDao.upsertPollOptionVotes(pollWithRelations.optionVotes)
        }
        if (!pollWithRelations.blankVotes.isNullOrEmpty()) {
            postDao.upsertPollBlankVotes(pollWithRelations.blankVotes)
        }
    }

    private fun savePostWithRelations(dbPostWithRelations: DbPostWithRelations) {
        val postId = dbPostWithRelations.post.id

        // Saving a fresh copy of the post clears its dirty marker.
        postDao.deleteDirtyPostId(postId)

        // Comments are always fully replaced, so a payload with null comments leaves the post with
        // none.
        postDao.deletePostComments(postId)

        // Save the main post record and the comments
        postDao.upsertPost(dbPostWithRelations.post)
        if (!dbPostWithRelations.comments.isNullOrEmpty()) {
            postDao.upsertPostComments(dbPostWithRelations.comments)
        }

        // Save specific data based on post type
        when (dbPostWithRelations) {
            is DbPlainPostWithRelations -> {
                postDao.upsertPlainContent(dbPostWithRelations.content)
            }

            is DbPollPostWithRelations -> {
                savePollData(postId, dbPostWithRelations.pollWithRelations)
            }

            is DbPaymentPostWithRelations -> {
                savePaymentData(postId, dbPostWithRelations.paymentWithRelations)
            }

            is DbClubPaymentPostWithRelations -> {
                saveClubPaymentData(postId, dbPostWithRelations.clubPaymentWithRelations)
            }
        }
    }

    // Recomputes and stores the responseType of the payment
    private fun updatePaymentResponseType(postId: String): Boolean {
        val payment = postDao.getPayment(postId) ?: return false
        val onBehalfOfs = postDao.getPaymentOnBehalfOfs(postId)
        val onBehalfOfRespondents = postDao.getPaymentOnBehalfOfRespondents(postId)
        val newResponseType = payment.calcPaymentResponseType(onBehalfOfs, onBehalfOfRespondents)

        // Returns true only when the recomputed value differs and the update touched at least one
        // row; a missing payment or unchanged value yields false.
        return if (payment.responseType != newResponseType) {
            postDao.updatePaymentResponse(postId, newResponseType) > 0
        } else {
            false
        }
    }

    private suspend fun votePendingPoll(postId: String) {
        // Runs under the postId key of the executor, so sends for one poll share a key.
        pollVotingExecutor.execute(postId) {
            // Sends the votes still pending in the cache for this poll
            val pendingVotes = pollVotingCache.removePendingVotes(postId)
            // Pending votes are taken out of the cache before the request, so a later call sends
            // only votes cast after this one.
            postApi.votePoll(postId, pendingVotes)
        }
    }

    private suspend fun votePoll(
        postId: String,
        optionId: String,
        membershipId: String,
        isVoted: Boolean
    ) {
        val voting = pollVotingCache.findVoting(postId, optionId, membershipId)
        // Skips the cache update, event and request when the cached vote already has the requested
        // state.
        if (voting != null && voting.isVoted == isVoted) {
            return
        }
        // Throws before the cache is touched if the poll is not stored locally; multipleChoice is
        // needed to apply an option vote.
        val poll = postDao.getPoll(postId) ?: error("Poll not found: $postId")
        // An empty optionId means a blank vote; isVoted is not passed for blank votes.
        if (optionId.isEmpty()) {
            pollVotingCache.voteBlank(postId, membershipId)
        } else {
            pollVotingCache.voteOption(
                postId,
                optionId,
                membershipId,
                isVoted,
                poll.multipleChoice
            )
        }
        // The change event goes out before the request, so listeners see the cached vote while it
        // is still pending.
        EventBus.send(PostChangedEvent(PostType.POLL, postId))
        votePendingPoll(postId)
    }

    override suspend fun addPaymentRespondents(postId: String, memberIds: Set<String>) {
        val payment = postApi.addPaymentRespondents(postId, memberIds)
        val paymentWithRelations = payment.toDbPaymentWithRelations(postId)
        // The payment returned by the API is written in one transaction so its child lists are
        // replaced together.
        transactionManager.transaction {
            savePaymentData(
                postId,
                paymentWithRelations
            )
        }
    }
}
