package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDbClubPaymentWithRelations
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.data.mapper.toPollRespondent
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.data.paging.post.PostSyncPosition
import com.bellenor.sdk.data.paging.post.PostsSyncAdapter
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus

internal class PostRepositoryImpl internal constructor(
    private val postApi: PostApi,
    private val postDao: PostDao,
    private val sendingComments: MutableList<DbPostComment>
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {
    override suspend fun updatePollPost(postId: String, post: EditedPollPost): PollPost {
        return saveAndQueryPost(postApi.updatePollPost(postId, post = post))
    }

    override suspend fun updatePostSubgroups(postId: String, subgroupIds: Set<String>) {
        saveApiPost(postApi.updatePostSubgroups(postId, subgroupIds = subgroupIds), insertListEntries = true)
    }

    override suspend fun validateClubPayment(postId: String, paymentId: String) {
        // Read before the network call, so onPaymentResponded receives the post as it was before
        // this payment was validated.
        val oldPost = queryPostOverview(postId)
        val dbClubPaymentWithRelations = postApi.validateClubPayment(postId, paymentId)
            .toDbClubPaymentWithRelations(
                postId = postId, hasFullRelations = false
            )
        transactionManager.transaction {
            postDao.saveClubPayment(postId, dbClubPaymentWithRelations)
        }
        // Sent only after the transaction block returns, so listeners reading the post find the
        // saved payment.
        EventBus.send(
            PostChangedEvent(
                PostType.CLUB_PAYMENT, postId
            )
        )
        onPaymentResponded(oldPost)
    }

    override suspend fun validatePayment(postId: String, respondentId: String, paymentId: String) {
        // Captured before the call and save, so onPaymentResponded compares against the
        // pre-validation state.
        val oldPost = queryPostOverview(postId)
        val dbPostWithRelations = postApi.validatePayment(postId, respondentId, paymentId)
            .toDbPostWithRelations(ownProfileId = Me.profileId)
        transactionManager.transaction {
            postDao.savePaymentResponse(postId, respondentId, dbPostWithRelations)
        }
        EventBus.send(
            PostChangedEvent(
                dbPostWithRelations.post.type, postId
            )
        )
        onPaymentResponded(oldPost)
    }


    override suspend fun votePollBlank(postId: String, membershipId: String) {

        // An empty membershipId throws IllegalArgumentException; a blank vote is sent as an empty
        // optionId.
        if (membershipId.isEmpty()) {
            require(membershipId.isNotEmpty()) { "membershipId cannot be empty" }
        } else {
            votePoll(postId = postId, optionId = "", membershipId = membershipId, isVoted = true)
        }
    }

    override suspend fun votePollOption(postId: String, optionId: String, membershipId: String, isVoted: Boolean) {

        // Empty optionId or membershipId throws IllegalArgumentException before any vote is sent.
        if (optionId.isEmpty()) {
            require(optionId.isNotEmpty()) { "optionId cannot be empty" }
        } else if (membershipId.isEmpty()) {
            require(membershipId.isNotEmpty()) { "membershipId cannot be empty" }
        } else {
            votePoll(postId, optionId, membershipId, isVoted)
        }
    }

    override suspend fun onPostDeleted(postId: String) {
        onPostDeleted(postId, isByMe = false)
    }

    private fun updatePaymentResponseType(
        postId: String, respondentId: String, responseType: PaymentResponseType
    ): Boolean {
        // Dependent state is recomputed only when a row actually changed; the result tells the
        // caller whether any row matched.
        return postDao.updatePaymentResponse(postId, respondentId, responseType).let { rowCount ->
            if (rowCount > 0) {
                updatePaymentResponseType(postId)
                true
            } else {
                false
            }
        }
    }

    override suspend fun queryPost(postId: String): Post? {

        // Null when the post is not stored locally; the group is loaded only when the post has a
        // groupId.
        return getPostWithRelations(postId)?.let { dbPostWithRelations ->
            queryPost(dbPostWithRelations, dbPostWithRelations.post.groupId?.let { groupId ->
                getGroupWithRelations(groupId, getGroupRelationMembershipIdsOrNull(dbPostWithRelations))
            })
        }
    }

    private fun getSendingComments(postId: String) =
        synchronized(sendingComments) { sendingComments.filter { postId == it.postId } }

    inner class PagingSyncAdapter internal constructor(
        private val typeFilter: PostTypeFilter,
        private val groupId: String?,
        private val subgroupId: String?,
        private val filter: PostsFilter?
    ) : PostsSyncAdapter {
        private val variant: String

        init {
            // Without a filter the variant is the empty string.
            variant = filter?.toVariant() ?: ""
        }
    }

    companion object {
        private fun nextSyncPosition(filter: PostsFilter?, pageSize: Int, posts: List<ApiPost>): PostSyncPosition {

            // A page shorter than pageSize ends paging with a null position. For example, with
            // pageSize 20, 19 posts give (null, null) and 20 posts continue from the last post's
            // timestamp and id.
            if (posts.size < pageSize) {
                return PostSyncPosition(null, null)
            } else {
                val last = posts.last()
                // When sorting by due date, posts without a due timestamp fall back to their
                // creation timestamp, so the cursor always has a value.
                val timestamp = if (filter?.sortBy === PostsFilter.SortBy.DUE_AT) {
                    last.dueTimestamp ?: last.timestamp
                } else {
                    last.timestamp
                }.toEpochMilliseconds()

                return PostSyncPosition(
                    timestamp, last.id
                )
            }
        }

        private fun PostType.toFilter(): PostTypeFilter {
            return when (this) {
                PostType.PLAIN -> PostTypeFilter.PLAIN
                PostType.POLL -> PostTypeFilter.POLL
                PostType.PAYMENT -> PostTypeFilter.PAYMENT
                // Club payments share the PAYMENT filter with ordinary payments.
                PostType.CLUB_PAYMENT -> PostTypeFilter.PAYMENT
            }
        }
    }

    internal fun queryUnansweredPollRespondents(
        groupId: String, subgroupIds: Set<String>, answeredIds: Set<String>
    ): List<PollRespondent> {

        return groupDbStore.getUnansweredMembershipIds(groupId, subgroupIds, answeredIds).let {
            // No unanswered ids, or no stored group, gives an empty list; ids without a respondent
            // are dropped and the rest are sorted by name.
            if (it.isEmpty()) emptyList() else getGroupWithRelations(groupId, it)?.let { dbGroupWithRelations ->
                it.mapNotNull { dbGroupWithRelations.getRespondent(it)?.toPollRespondent() }.sortedWith(Person.NameComparator())
            } ?: emptyList()
        }
    }
}
