package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.PollVotingCache
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbClubPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbClubPaymentWithRelations
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbPaymentWithRelations
import com.bellenor.sdk.data.database.model.DbPlainPostWithRelations
import com.bellenor.sdk.data.database.model.DbPollPostWithRelations
import com.bellenor.sdk.data.database.model.DbPollWithRelations
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.eventbus.PostDeletedEvent
import com.bellenor.sdk.domain.eventbus.PostsChangedEvent
import com.bellenor.sdk.domain.eventbus.PostsClearedEvent
import com.bellenor.sdk.domain.model.BadgeCounts
import com.bellenor.sdk.domain.model.SortOrder
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.atomicfu.AtomicRef

class PostRepositoryImpl(
    private val postApi: PostApi,
    private val postDao: PostDao,
    private val pollVotingCache: PollVotingCache,
    transactionManager: TransactionManager,
    private val logger: Logger,
) : PostRepository, PostEventHandler, MatchPollRepository,
    BasicGroupRepositoryImpl(
        transactionManager = transactionManager,
        logger = logger,
    ) {

    private val sendingComments = mutableListOf<DbPostComment>()

    private fun deleteListEntriesMessage(post: DbPost, variantPrefix: String): String =
        "Deleted list entry for post ${post.id} with variant prefix: $variantPrefix"

    private fun deleteSendingComment(dbComment: DbPostComment) {
        synchronized(sendingComments) {
            // Removes only the first entry that is this very instance
            val iterator = sendingComments.iterator()
            while (iterator.hasNext()) {
                // Identity rather than equals, so another pending entry that compares equal to
                // this one stays in the list.
                if (iterator.next() === dbComment) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    /**
     * Any failure yields null instead of aborting the call, and the caller then skips the stats
     * write.
     */
    private suspend fun fetchCollectionStats(postId: String): DbPaymentCollectionStats? = try {
        postApi.getPaymentCollectionStats(postId).toDb(postId)
    } catch (e: Throwable) {
        null
    }

    /**
     * Plain and club-payment posts give an empty set. Payment and poll posts collect every
     * membership they reference, skipping null lists. The set collapses duplicates, such as a
     * member who both voted and was voted on behalf of.
     */
    private fun DbPostWithRelations.getGroupRelationMembershipIdsOrNull(): Set<String>? = when (this) {
        is DbPlainPostWithRelations, is DbClubPaymentPostWithRelations -> emptySet()
        is DbPaymentPostWithRelations -> buildSet {
            paymentWithRelations.respondents?.forEach { respondent -> add(respondent.membershipId) }
            paymentWithRelations.onBehalfOfs?.forEach { onBehalfOf -> add(onBehalfOf.membershipId) }
        }
        is DbPollPostWithRelations -> buildSet {
            pollWithRelations.optionVotes?.forEach { vote -> add(vote.membershipId) }
            pollWithRelations.blankVotes?.forEach { vote -> add(vote.membershipId) }
            pollWithRelations.onBehalfOfs?.forEach { onBehalfOf -> add(onBehalfOf.membershipId) }
            // In member polls the options themselves refer to memberships
            if (pollWithRelations.poll.type == PollType.SELECT_MEMBER) {
                pollWithRelations.options?.forEach { option ->
                    option.entityId?.let { entityId -> add(entityId) }
                }
            }
        }
    }

    private fun paymentPostPagingSource(
        groupId: String?,
        subgroupId: String?,
        filter: PostsFilter,
        variant: String,
    ) = when {
        // Only DUE_AT ascending, DUE_AT descending and SENT_AT ascending have their own query.
        // Every other combination falls through to sent-descending.
        filter.sortBy == PostsFilter.SortBy.DUE_AT && filter.sortOrder == SortOrder.ASC ->
            postDao.getPaymentPagingSourceDueAsc(groupId ?: "", subgroupId ?: "", variant)
        filter.sortBy == PostsFilter.SortBy.DUE_AT && filter.sortOrder == SortOrder.DESC ->
            postDao.getPaymentPagingSourceDueDesc(groupId ?: "", subgroupId ?: "", variant)
        filter.sortBy == PostsFilter.SortBy.SENT_AT && filter.sortOrder == SortOrder.ASC ->
            postDao.getPaymentPagingSourceSentAsc(groupId ?: "", subgroupId ?: "", variant)
        else ->
            postDao.getPaymentPagingSourceSentDesc(groupId ?: "", subgroupId ?: "", variant)
    }

    private fun plainPostPagingSource(groupId: String?, subgroupId: String?) =
        postDao.getPlainPagingSource(groupId ?: "", subgroupId ?: "")

    private fun pollPostPagingSource(groupId: String?, subgroupId: String?) =
        postDao.getPollPagingSource(groupId ?: "", subgroupId ?: "")

    /**
     * Null when the post or its type-specific row is missing, or when the post with changes
     * applied is not a poll.
     */
    private fun getPollPostWithAppliedChanges(postId: String): DbPollPostWithRelations? =
        getPostWithRelations(postId)?.applyChanges() as? DbPollPostWithRelations

    /**
     * Returns null when the cache holds nothing for the post. For example, votings (m1,o1),
     * (m1,o2), (m2,o1) become {m1: {o1, o2}, m2: {o1}}. The LinkedHashMap keeps memberships in
     * order of first appearance.
     */
    private fun getPollVotingMap(postId: String): Map<String, Set<String>>? {
        val all = pollVotingCache.getAll(postId) ?: return null
        // Option ids voted for, per membership
        val map = LinkedHashMap<String, MutableSet<String>>()
        for (voting in all) {
            map.getOrPut(voting.membershipId) { HashSet() }.add(voting.optionId)
        }
        return map
    }

    /**
     * All reads share one transaction, so the post, its comments and its relations reflect a
     * single database state.
     */
    private fun getPostWithRelations(postId: String): DbPostWithRelations? =
        transactionManager.transaction { getPostWithRelationsInTransaction(postId) }

    private fun getPostWithRelationsInTransaction(postId: String): DbPostWithRelations? {
        val postById = postDao.getPostById(postId) ?: return null
        val postComments = postDao.getPostComments(postId)
        return when (postById.type) {
            PostType.PLAIN -> {
                // A stored post without its type-specific row is treated as absent, not returned
                // half-built.
                val plainContent = postDao.getPlainContent(postId) ?: return null
                DbPlainPostWithRelations(postById, postComments, plainContent)
            }
            PostType.POLL -> {
                val poll = postDao.getPoll(postId) ?: return null
                val relations = DbPollWithRelations(
                    poll,
                    postDao.getPollOptions(postId),
                    postDao.getPollOnBehalfOfs(postId),
                    postDao.getPollOptionVotes(postId),
                    postDao.getPollBlankVotes(postId),
                )
                DbPollPostWithRelations(postById, postComments, relations)
            }
            PostType.PAYMENT -> {
                val payment = postDao.getPayment(postId) ?: return null
                val relations = DbPaymentWithRelations(
                    payment,
                    postDao.getPaymentDetails(postId),
                    postDao.getPaymentCollectionStats(postId),
                    postDao.getPaymentProducts(postId),
                    postDao.getPaymentProductPrices(postId),
                    postDao.getPaymentOnBehalfOfs(postId),
                    postDao.getPaymentRespondents(postId),
                )
                DbPaymentPostWithRelations(postById, postComments, relations)
            }
            PostType.CLUB_PAYMENT -> {
                val clubPayment = postDao.getClubPayment(postId) ?: return null
                val relations = DbClubPaymentWithRelations(
                    clubPayment,
                    postDao.getClubPaymentDetails(postId),
                    postDao.getClubPaymentRespondents(postId),
                    postDao.getClubPaymentReceipts(postId),
                    postDao.getClubPaymentSubscriptionsWithRelations(postId),
                )
                DbClubPaymentPostWithRelations(postById, postComments, relations)
            }
        }
    }

    private fun getSendingComments(postId: String, parentId: String?): List<DbPostComment> =
        synchronized(sendingComments) {
            // filter builds a new list under the lock, so callers can iterate it while other
            // threads add or remove entries. A null parentId matches only comments whose parentId
            // is also null.
            sendingComments.filter { comment -> comment.postId == postId && comment.parentId == parentId }
        }

    private fun unengagedPaymentPostPagingSource() = postDao.getUnengagedPaymentPagingSource()

    private fun unengagedPlainPostPagingSource() = postDao.getUnengagedPlainPagingSource()

    private fun unengagedPollPostPagingSource() = postDao.getUnengagedPollPagingSource()

    private fun insertListEntries(dbPostWithRelations: DbPostWithRelations) {
        val post = dbPostWithRelations.post
        val filter = toFilter(post.type)
        // An unengaged entry is added only when a sync position is already stored and
        // isEarlierThan the post's epochMillis. With no stored position, nothing is inserted.
        if (dbPostWithRelations.isUnengaged) {
            val position = postDao.getUnengagedSyncPosition(filter)?.toDomain()
            if (position != null && position.isEarlierThan(post.epochMillis)) {
                logger.info { "Inserting unengaged list entry for post ${post.id}" }
                postDao.upsertUnengagedListEntry(DbUnengagedPostListEntry(post.id, filter))
            }
        }
        // Computed once outside the loop, because every position is checked against the same post.
        val dueTimestamp = paymentDueTimestamp(dbPostWithRelations)
        // Each sync position is checked on its own, so one post can get entries under several
        // groups, subgroups or variants.
        for (position in postDao.getSyncPositions(filter)) {
            if (position.matchesScope(post) &&
                position.acceptsNewPost(post, checkPostActive(dbPostWithRelations), dueTimestamp)
            ) {
                logger.info { "Inserting list entry for post ${post.id} (variant='${position.variant}')" }
                postDao.upsertListEntry(
                    DbPostListEntry(post.id, filter, position.groupId, position.subgroupId, position.variant),
                )
            }
        }
    }

    private fun insertSendingComment(dbComment: DbPostComment) {
        synchronized(sendingComments) {
            sendingComments.add(dbComment)
        }
    }

    private fun clearPlainPostBadge(counts: BadgeCounts): BadgeCounts =
        counts.copy(uncheckedPlainPosts = 0)

    private fun markPaymentAsPaidInTransaction(
        stats: DbPaymentCollectionStats?,
        postId: String,
        membershipId: String,
    ): Boolean {
        // Null stats leave the stored stats untouched, but the response type is still set to PAID.
        if (stats != null) {
            postDao.upsertPaymentCollectionStats(stats)
        }
        return updatePaymentResponseType(postId, membershipId, PaymentResponseType.PAID)
    }

    private fun refreshBeforeSeenMessage(postId: String): String =
        "refresh post seen before marking as seen: $postId"

    private fun refreshSeenFailedMessage(postId: String): String =
        "failed to refresh post seen for post: $postId"

    private fun alreadySeenMessage(postId: String): String =
        "post already marked as seen after refresh: $postId"

    // A position without group covers every post, one with only a group covers that
    // group's posts without subgroups, otherwise the post must be in its subgroup.
    private fun DbPostSyncPosition.matchesScope(post: DbPost): Boolean {
        // Empty strings mean "no group" or "no subgroup". The paging sources pass null ids in this
        // same form.
        if (groupId.isEmpty() && subgroupId.isEmpty()) {
            return true
        }
        if (subgroupId.isEmpty()) {
            // A group-only position leaves out posts aimed at any subgroup. Null and empty
            // subgroupIds both count as none.
            return post.groupId == groupId && post.subgroupIds.isNullOrEmpty()
        }
        // Null subgroupIds never match here, because the comparison with true fails.
        return post.groupId == groupId && post.subgroupIds?.any { it == subgroupId } == true
    }

    /**
     * The group id is read from the ref each time an event arrives, so a group id set after this
     * starts is still honoured.
     */
    private fun commentThreadEventMatches(postId: String, groupIdRef: AtomicRef<*>, event: EventBusEvent): Boolean =
        when (event) {
            is PostDeletedEvent -> event.postId == postId
            is PostChangedEvent -> event.postId == postId
            is PostsChangedEvent -> event.postIds.contains(postId)
            is PostsClearedEvent -> event.postIds.contains(postId)
            is GroupChangedEvent -> event.groupId == groupIdRef.value
            else -> false
        }

    private fun commentThreadAlwaysReady(): Boolean = true

    /**
     * Ready as soon as the ref holds any non-null value.
     */
    private fun observePostRefReady(ref: AtomicRef<*>): Boolean = ref.value != null
}
