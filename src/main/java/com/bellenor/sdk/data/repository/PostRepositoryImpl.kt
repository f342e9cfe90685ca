/*
 * Keeps the local post database and the post API in step for plain, poll, payment and club payment
 * posts. API results are mapped to DbPostWithRelations graphs, written by savePostWithRelations
 * inside a transaction, and announced on the EventBus so that observers re-query the rows they
 * care about. Paged lists come from Pager instances: a PostsRemoteMediator drives
 * PagingSyncAdapter or UnengagedPagingSyncAdapter to fetch pages and store list entries and
 * cursors, and PostDao paging sources read those entries back under the same keys. Optimistic
 * state lives in memory: reaction caches, the poll voting cache and the sendingComments list.
 * applyChanges lays that state over stored rows before observers see them. When a post's active
 * state or scope changes, insertListEntries, deleteListEntries and onPaymentResponded keep list
 * membership matching.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPostSeenBy
import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.cache.DbPostCommentReactionChangesCache
import com.bellenor.sdk.data.cache.DbPostReactionChangesCache
import com.bellenor.sdk.data.cache.PollVotingCache
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.PaymentSubscriptionDao
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbClubPaymentPostWithRelations
import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentWithRelations
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.database.model.DbInitiatedPayment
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
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.datastore.MatchPollSeenStore
import com.bellenor.sdk.data.datastore.PostCommentsUnreadTimestampStore
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.mapper.calcPaymentResponseType
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDbClubPaymentWithRelations
import com.bellenor.sdk.data.mapper.toDbPaymentWithRelations
import com.bellenor.sdk.data.mapper.toDbPostComment
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.mapper.toPollRespondent
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.data.network.model.post.ApiPost
import com.bellenor.sdk.data.paging.post.PostSyncPosition
import com.bellenor.sdk.data.paging.post.PostsRemoteMediator
import com.bellenor.sdk.data.paging.post.PostsSyncAdapter
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupPostsClearedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.eventbus.MatchPostsClearedEvent
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.eventbus.PostCreatedEvent
import com.bellenor.sdk.domain.eventbus.PostDeletedEvent
import com.bellenor.sdk.domain.eventbus.PostsChangedEvent
import com.bellenor.sdk.domain.eventbus.PostsClearedEvent
import com.bellenor.sdk.domain.eventbus.WonMatchPollEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.BadgeCounts
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.SortOrder
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.InitiatedPayment
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.poll.WonMatchPoll
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.PollPostOverview
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.model.profile.DirectProfileContext
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.repository.SpotlightPlayersRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.coroutine.onEach
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.sdk.util.time.startOfTomorrow
import io.ktor.client.content.ProgressListener
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import io.ktor.util.collections.ConcurrentMap
import java.io.File
import kotlin.math.max
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.datetime.Clock

/**
 * Generic repository for managing posts operations locally and remotely.
 */
internal class PostRepositoryImpl(
    internal val postApi: PostApi,
    internal val postDao: PostDao,
    private val paymentReceiptDao: PaymentReceiptDao,
    private val subscriptionDao: PaymentSubscriptionDao,
    groupDbStore: GroupDbStore,
    profileDbStore: ProfileDbStore,
    transactionManager: TransactionManager,
    internal val badgeRepository: BadgeRepository,
    private val storageRepository: StorageRepository,
    private val spotlightPlayersRepository: SpotlightPlayersRepository,
) : BasicGroupRepositoryImpl(groupDbStore, profileDbStore, transactionManager),
    PostRepository,
    PostEventHandler,
    MatchPollRepository {
    internal val logger = Logger("PostRepository")

    /**
     * Placeholders for comments created on this device whose API request has not finished.
     * applyChanges appends them to a post's comments so the new comment shows at once. Every read
     * and write here is wrapped in synchronized on this list. Entries are removed by identity, so
     * two placeholders with equal fields stay separate until each one's own request ends.
     */
    private val sendingComments = mutableListOf<DbPostComment>()

    /**
     * Pending comment reaction changes, keyed by comment id. changeCommentReaction records the
     * wanted emoji here before any request is sent, and applyChanges lays these changes over the
     * stored comments of every post it builds.
     */
    internal val commentReactionChanges = DbPostCommentReactionChangesCache()

    /**
     * Runs ChangePendingCommentReaction with the comment id as key. This keeps each comment's
     * reaction work under its own key, separate from other comments.
     */
    private val commentReactionExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Pending post reaction changes, keyed by post id. changePostReaction fills it, and
     * applyChanges applies it to the post row together with the current profile id.
     */
    internal val postReactionChanges = DbPostReactionChangesCache()

    private val postReactionExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Pending poll votes per post. votePoll adds to it, votePendingPoll drains it entry by entry,
     * and applyChanges and getPollVotingMap read it to show votes that have not been confirmed
     * yet.
     */
    internal val pollVotingCache = PollVotingCache()

    private val pollVotingExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Unlike the other executors here, the block result of this one is a PostType. refreshPost
     * therefore yields whatever RefreshPostAction produces for that post id.
     */
    private val refreshPostExecutor = KeyedCoroutineSyncExecutor<String, PostType>()

    private val refreshPaymentExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    private val refreshClubPaymentExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    private val refreshSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    private val markAsSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    private val markAsReadExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Reentrancy guard for checkForWonMatchPoll. compareAndSet claims it on entry and the finally
     * block releases it, so a call that arrives while a check is running returns at once without
     * doing anything.
     */
    private val isQueryWonMatchPoll = atomic(false)

    /**
     * Determines whether a new post should be stored in the paging list of this sync position.
     */
    private fun DbPostSyncPosition.acceptsNewPost(
        post: DbPost,
        active: Boolean?,
        dueTimestamp: Long?,
    ): Boolean {
        // A variant that yields no filter is treated as status ALL, sorted by sent time in
        // descending order, because both sort checks below compare against a null filter and come
        // out false.
        val filter = PostsFilter.fromVariant(variant)
        val status = filter?.status ?: PostsFilter.Status.ALL
        if (active != null) {
            // Posts whose active state contradicts the status filter don't belong in the list.
            if (status == PostsFilter.Status.COMPLETED && active) return false
            if (status == PostsFilter.Status.ACTIVE && !active) return false
        }
        val dueSort = filter?.sortBy == PostsFilter.SortBy.DUE_AT
        val sortAsc = filter?.sortOrder == SortOrder.ASC
        // Due-sorted lists compare the payment due time, and all others compare the post time.
        // Example: with sortBy DUE_AT, sortOrder ASC and dueTimestamp 5000, the result is
        // sp.isLaterThan(5000). With no filter, the result is sp.isEarlierThan(post.epochMillis).
        val vm = if (dueSort) dueTimestamp else post.epochMillis
        val sp = toDomain()
        // In a due-sorted list, plain and poll posts arrive here with a null dueTimestamp, because
        // paymentDueTimestamp only knows payment types.
        if (vm == null) {
            // If the post has no timestamp, assume it can be added at the end of the list.
            return sp.isEnd
        }
        return if (sortAsc) sp.isLaterThan(vm) else sp.isEarlierThan(vm)
    }

    /**
     * Lays in-memory optimistic state over a stored post graph: pending post reactions, pending
     * comment reactions and the comments still being sent. For polls it also applies the pending
     * votes. The post and its comments must come from getPostWithRelations, and the result is what
     * observePost and getPollPostWithAppliedChanges hand on.
     */
    private fun DbPostWithRelations.applyChanges(): DbPostWithRelations {
        val postId = post.id
        val profileId = Me.profileId
        val changedPost = postReactionChanges.apply(post, profileId)

        // Update comments
        var comments = commentReactionChanges.apply(this.comments.orEmpty(), profileId)
        // Uses the one-argument overload, so sending replies of every thread are appended along
        // with top-level comments.
        val sendingComments = getSendingComments(postId)
        if (sendingComments.isNotEmpty()) {
            // Using += on the List variable builds a new list object. This guarantees the identity
            // check below sees a change whenever placeholders exist.
            comments += sendingComments
        }
        // Identity, not equality: when neither cache returned a new object, the receiver is
        // reused. On this path the poll voting cache is not consulted.
        if (changedPost === post && comments === this.comments) {
            return this
        }
        // Each subtype copies itself, so the concrete type survives. Only the poll branch also
        // runs its poll relations through pollVotingCache.apply.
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

    /**
     * Hands the comment's pending reaction to ChangePendingCommentReaction under
     * commentReactionExecutor. The comment id is the key, and the post id is passed along as well.
     */
    private suspend fun changePendingCommentReaction(
        postId: String,
        commentId: String,
    ) {
        commentReactionExecutor.execute(commentId) { ChangePendingCommentReaction(this, commentId, postId)() }
    }

    /**
     * Same pattern for post reactions, keyed by post id and run through ChangePendingPostReaction.
     */
    private suspend fun changePendingPostReaction(postId: String) {
        postReactionExecutor.execute(postId) { ChangePendingPostReaction(this, postId)() }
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
                // Once expiry has not settled the question, stored collection stats decide.
                // unpaidCount 3 gives true and unpaidCount 0 gives false.
                val collectionStats = paymentWithRelations.collectionStats
                if (collectionStats != null) {
                    return collectionStats.unpaidCount > 0
                }
                // Without stats, the post counts as active only if some respondent whose
                // membership is listed in onBehalfOfs is still UNANSWERED. For example,
                // onBehalfOfs {m1} with m1 UNANSWERED gives true, and m1 PAID gives false.
                val onBehalfOfs = paymentWithRelations.onBehalfOfs.orEmpty()
                val onBehalfOfMemberIds = buildSet(onBehalfOfs.size) {
                    for (member in onBehalfOfs) {
                        add(member.membershipId)
                    }
                }
                // A null respondent list resolves to false through the elvis return, not to null.
                return paymentWithRelations.respondents?.any {
                    onBehalfOfMemberIds.contains(it.membershipId) &&
                        it.response == PaymentResponseType.UNANSWERED
                } ?: return false
            }

            is DbClubPaymentPostWithRelations -> {
                // Club payments carry their own unanswered flag, and it is used as the active
                // state as it is.
                val clubPayment = dbPostWithRelations.clubPaymentWithRelations.payment
                return clubPayment.unanswered
            }

            else -> return null
        }
    }

    /**
     * Drops list entries a post no longer fits after it changed. An engaged post leaves the
     * unengaged list. When checkPostActive can decide, entries under the opposite status prefix
     * are removed: an active post leaves completed lists and a completed one leaves active lists.
     * Plain and poll posts get null from checkPostActive, so their status-list entries stay.
     */
    internal fun deleteListEntries(dbPostWithRelations: DbPostWithRelations) {
        val post = dbPostWithRelations.post

        // Delete any unengaged list entries for the post...
        if (!dbPostWithRelations.isUnengaged) {
            // Runs only for posts whose isUnengaged is false. The count is used just to decide
            // whether to log.
            val count = postDao.deleteUnengagedListEntry(post.id)
            if (count > 0) {
                logger.info { "Deleted unengaged list entry for post ${post.id}" }
            }
        }

        // Delete any active or completed list entries based on whether the post appears active to us...
        val active = checkPostActive(dbPostWithRelations)
        // A null result means no judgement could be made, and every entry under a status prefix is
        // kept.
        if (active != null) {
            val filterPrefix = if (active) COMPLETED_VARIANT_PREFIX else ACTIVE_VARIANT_PREFIX
            val count = postDao.deleteListEntriesByVariantPrefix(post.id, filterPrefix)
            if (count > 0) {
                logger.info { "Deleted unengaged list entry for post ${post.id} variant $filterPrefix" }
            }
        }
    }

    private fun deleteListEntriesMessage(post: DbPost, variantPrefix: String): String =
        "Deleted list entry for post ${post.id} with variant prefix: $variantPrefix"

    /**
     * Takes the same lock as every other access to sendingComments. createComment calls this on
     * both success and failure so its placeholder never outlives the request.
     */
    private fun deleteSendingComment(dbComment: DbPostComment) {
        synchronized(sendingComments) {
            // Removes only the first entry that is this very instance
            val iterator = sendingComments.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() === dbComment) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    /**
     * Any failure turns into null. Every caller then skips the stats upsert instead of failing an
     * action that has already succeeded on the server.
     */
    private suspend fun fetchCollectionStats(postId: String): DbPaymentCollectionStats? = try {
        postApi.getPaymentCollectionStats(postId).toDb(postId)
    } catch (e: Throwable) {
        null
    }

    /**
     * Collects the membership ids a post refers to. observePost and queryPost pass the result to
     * getGroupWithRelations together with the group id. Plain and club payment posts refer to none
     * and give an empty set. Example for a poll: option vote by m1, blank vote by m2, onBehalfOf
     * m3, and a SELECT_MEMBER option with entityId m4 gives {m1, m2, m3, m4}.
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

    /**
     * Chooses the DAO query for the filter's sort field and direction. Any combination other than
     * the three tested, SENT_AT descending included, uses the sent-descending query. Null group
     * and subgroup ids are passed as empty strings, the same keys PagingSyncAdapter stores list
     * entries under, so the source reads back exactly what the adapter wrote.
     */
    private fun paymentPostPagingSource(
        groupId: String?,
        subgroupId: String?,
        filter: PostsFilter,
        variant: String,
    ) = when {
        filter.sortBy == PostsFilter.SortBy.DUE_AT && filter.sortOrder == SortOrder.ASC ->
            postDao.getPaymentPagingSourceDueAsc(groupId ?: "", subgroupId ?: "", variant)
        filter.sortBy == PostsFilter.SortBy.DUE_AT && filter.sortOrder == SortOrder.DESC ->
            postDao.getPaymentPagingSourceDueDesc(groupId ?: "", subgroupId ?: "", variant)
        filter.sortBy == PostsFilter.SortBy.SENT_AT && filter.sortOrder == SortOrder.ASC ->
            postDao.getPaymentPagingSourceSentAsc(groupId ?: "", subgroupId ?: "", variant)
        else ->
            postDao.getPaymentPagingSourceSentDesc(groupId ?: "", subgroupId ?: "", variant)
    }

    /**
     * Plain and poll sources take no variant, matching their PagingSyncAdapter, which is built
     * without a filter.
     */
    private fun plainPostPagingSource(groupId: String?, subgroupId: String?) =
        postDao.getPlainPagingSource(groupId ?: "", subgroupId ?: "")

    private fun pollPostPagingSource(groupId: String?, subgroupId: String?) =
        postDao.getPollPagingSource(groupId ?: "", subgroupId ?: "")

    /**
     * Returns null when the post is missing or is not a poll. This lets the unanswered-respondent
     * code ask for any post id.
     */
    private fun getPollPostWithAppliedChanges(postId: String): DbPollPostWithRelations? =
        getPostWithRelations(postId)?.applyChanges() as? DbPollPostWithRelations

    /**
     * Turns pending votes into membershipId → set of option ids. Votes (m1,o1), (m1,o2), (m2,o3)
     * give {m1: {o1, o2}, m2: {o3}}. A post with nothing cached returns null, and queryPost then
     * uses an empty map. LinkedHashMap keeps memberships in the order they first appear.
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
     * Wraps the multi-query read in one transaction, so the post, its comments and the child rows
     * are read together.
     */
    private fun getPostWithRelations(postId: String): DbPostWithRelations? =
        transactionManager.transaction { getPostWithRelationsInTransaction(postId) }

    /**
     * Assembles the type-specific graph. It returns null if the post row is missing or if the main
     * row of its type (plain content, poll, payment or club payment) is missing. Child lists are
     * passed exactly as the DAO returns them.
     */
    private fun getPostWithRelationsInTransaction(postId: String): DbPostWithRelations? {
        val postById = postDao.getPostById(postId) ?: return null
        val postComments = postDao.getPostComments(postId)
        // The when is exhaustive over PostType, so a new type breaks compilation here until it
        // gets a branch.
        return when (postById.type) {
            PostType.PLAIN -> {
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

    /**
     * Returns a filtered copy taken under the lock, so callers can iterate it while other
     * coroutines add or remove placeholders. A null parentId selects only top-level placeholders.
     */
    internal fun getSendingComments(postId: String, parentId: String?): List<DbPostComment> =
        synchronized(sendingComments) {
            sendingComments.filter { comment -> comment.postId == postId && comment.parentId == parentId }
        }

    private fun unengagedPaymentPostPagingSource() = postDao.getUnengagedPaymentPagingSource()

    private fun unengagedPlainPostPagingSource() = postDao.getUnengagedPlainPagingSource()

    private fun unengagedPollPostPagingSource() = postDao.getUnengagedPollPagingSource()

    /**
     * Puts a newly stored post into already-synced lists it belongs to, so it shows without a
     * refetch. Callers run it in the same transaction as savePostWithRelations. Club payments use
     * the PAYMENT type filter through toFilter.
     */
    internal fun insertListEntries(dbPostWithRelations: DbPostWithRelations) {
        val post = dbPostWithRelations.post
        val filter = post.type.toFilter()
        if (dbPostWithRelations.isUnengaged) {
            // The unengaged list gets an entry only when it has a stored sync position that
            // isEarlierThan the post time. With no stored position, nothing is inserted here.
            val position = postDao.getUnengagedSyncPosition(filter)?.toDomain()
            if (position != null && position.isEarlierThan(post.epochMillis)) {
                logger.info { "Inserting unengaged list entry for post ${post.id}" }
                postDao.upsertUnengagedListEntry(DbUnengagedPostListEntry(post.id, filter))
            }
        }
        // Computed once, outside the loop: the due time only matters for positions whose variant
        // sorts by DUE_AT.
        val dueTimestamp = dbPostWithRelations.paymentDueTimestamp()
        // Each stored position of this type filter is one list (group, subgroup, variant). The
        // post is added to every list whose scope and filter both accept it.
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

    /**
     * Adds under the same lock used by the readers. The instance added here is the one
     * deleteSendingComment later removes by identity.
     */
    private fun insertSendingComment(dbComment: DbPostComment) {
        synchronized(sendingComments) {
            sendingComments.add(dbComment)
        }
    }

    /**
     * Updater for markAllPlainPostsAsChecked. Only the posts count is set to 0; the poll, payment,
     * subscription and instalment counts keep their values.
     */
    private fun clearPlainPostBadge(counts: BadgeCounts): BadgeCounts =
        counts.copy(posts = 0)

    /**
     * Callers wrap this in a transaction, as markPaymentAsPaid does, so the refreshed stats and
     * the PAID response are written together. Stats are stored even when no respondent row
     * changes. The result is true only when a row changed.
     */
    private fun markPaymentAsPaidInTransaction(
        stats: DbPaymentCollectionStats?,
        postId: String,
        membershipId: String,
    ): Boolean {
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
        // Example: a position with group g1 and subgroup s2 accepts a g1 post with subgroupIds
        // [s1, s2] but not one with null subgroupIds. A position with group g1 and no subgroup
        // accepts only g1 posts whose subgroupIds are null or empty.
        if (groupId.isEmpty() && subgroupId.isEmpty()) {
            return true
        }
        if (subgroupId.isEmpty()) {
            return post.groupId == groupId && post.subgroupIds.isNullOrEmpty()
        }
        return post.groupId == groupId && post.subgroupIds?.any { it == subgroupId } == true
    }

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

    private fun observePostRefReady(ref: AtomicRef<*>): Boolean = ref.value != null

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

    private fun observeUnansweredPollRespondentsHasGroup(groupIdRef: AtomicRef<String?>): Boolean =
        groupIdRef.value != null

    /**
     * isInvalidated for the respondent flow in observeUnansweredPollRespondents. Deletion or
     * change of the poll's own group invalidates it, and any GroupsChangedEvent invalidates it
     * regardless of which groups changed.
     */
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

    /**
     * The same post-id test as observePostPostEventFilter, used by the poll post flow of
     * observeUnansweredPollRespondents.
     */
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
     * Read-modify-write on the comment's reaction list. onCommentReactionAdded runs it inside a
     * transaction so the read and the upsert happen together. A comment that is not stored locally
     * is skipped without error.
     */
    private fun addCommentReaction(commentId: String, reaction: Reaction) {
        val postComment = postDao.getPostComment(commentId)
        if (postComment != null) {
            postDao.upsertPostComment(
                postComment.copy(reactions = Reactions.putReaction(postComment.reactions, reaction))
            )
        }
    }

    /**
     * reactionId is the profile id that onCommentReactionDeleted passes in.
     * Reactions.removeReaction receives it as given.
     */
    private fun removeCommentReaction(commentId: String, reactionId: String) {
        val postComment = postDao.getPostComment(commentId)
        if (postComment != null) {
            postDao.upsertPostComment(
                postComment.copy(reactions = Reactions.removeReaction(postComment.reactions, reactionId))
            )
        }
    }

    /**
     * Compares the overview captured before a payment action with the one stored after it. Nothing
     * happens when the post was not stored beforehand, or when it can no longer be read.
     */
    internal suspend fun onPaymentResponded(oldPost: PostOverview?) {
        if (oldPost == null) {
            return
        }
        val overview = queryPostOverview(oldPost.id) ?: return
        // Leaving the unengaged state lowers the payments badge by one, floored at 0: a count of 2
        // becomes 1 and a count of 0 stays 0.
        if (oldPost.isUnengaged && !overview.isUnengaged) {
            badgeRepository.updateBadgeCounts { counts ->
                counts.copy(payments = max(0, counts.payments - 1))
            }
        }
        val active = oldPost.isActive
        val newActive = overview.isActive
        // Both states must be known and must differ. If the post became active, its completed-list
        // entries are removed; if it became inactive, its active-list entries are removed.
        if (active != null && newActive != null && active != newActive) {
            postDao.deleteListEntriesByVariantPrefix(
                overview.id,
                if (newActive) COMPLETED_VARIANT_PREFIX else ACTIVE_VARIANT_PREFIX
            )
        }
        // Club payment badge numbers are not adjusted locally here, so a badge sync is triggered
        // instead.
        if (overview.type == PostType.CLUB_PAYMENT) {
            SyncManager.trigger("SyncPostBadgeCounts")
        }
    }

    /**
     * Local cleanup for a deleted post, used both for deletions made here and for deletions
     * reported from elsewhere. A post unknown locally produces no deletion and no event, though
     * its dirty marker is still cleared.
     */
    internal fun onPostDeleted(postId: String, isByMe: Boolean) {
        // Cleared first and unconditionally, so refreshDirtyPosts does not try to refresh a post
        // that has been removed.
        postDao.deleteDirtyPostId(postId)
        val postTypeAndUnread = postDao.getPostTypeAndUnread(postId)
        if (postTypeAndUnread != null) {
            val deleted = transactionManager.transaction {
                postDao.deleteListEntry(postId)
                postDao.deleteUnengagedListEntry(postId)
                postDao.deletePost(postId) > 0
            }
            // The badge sync runs whenever the stored post was unread, even if the delete itself
            // removed no row. The PostDeletedEvent is sent only when a post row was actually
            // deleted.
            if (postTypeAndUnread.unread) {
                SyncManager.trigger("SyncPostBadgeCounts")
            }
            if (deleted) {
                EventBus.send(PostDeletedEvent(postTypeAndUnread.type, postId, isByMe))
            }
        }
    }

    /**
     * Same read-modify-write as addCommentReaction, applied to the post row. onPostReactionAdded
     * runs it inside a transaction.
     */
    private fun addPostReaction(postId: String, reaction: Reaction) {
        val postById = postDao.getPostById(postId)
        if (postById != null) {
            postDao.upsertPost(
                postById.copy(reactions = Reactions.putReaction(postById.reactions, reaction))
            )
        }
    }

    /**
     * reactionId is the profile id that onPostReactionDeleted passes in.
     */
    private fun removePostReaction(postId: String, reactionId: String) {
        val postById = postDao.getPostById(postId)
        if (postById != null) {
            postDao.upsertPost(
                postById.copy(reactions = Reactions.removeReaction(postById.reactions, reactionId))
            )
        }
    }

    /**
     * Deletes the up-to-date markers stored under the empty group key, which the sync adapters use
     * for lists without a group, and, when a group is given, the markers for that group. Markers
     * of other groups stay. Each deletion is logged only if it removed rows.
     */
    private fun markPostsOutOfSync(groupId: String?) {
        if (postDao.deleteSyncUpToDate("") > 0) {
            logger.info { "marked all posts as out of sync" }
        }
        if (!groupId.isNullOrEmpty() && postDao.deleteSyncUpToDate(groupId) > 0) {
            logger.info { "marked posts in group $groupId as out of sync" }
        }
    }

    /**
     * The payment due time in epoch milliseconds, or null for plain and poll posts. In a
     * due-sorted list that null makes acceptsNewPost fall back to the isEnd rule.
     */
    private fun DbPostWithRelations.paymentDueTimestamp(): Long? =
        when (this) {
            is DbPaymentPostWithRelations -> paymentWithRelations.payment.dueBy
            is DbClubPaymentPostWithRelations -> clubPaymentWithRelations.payment.dueBy
            else -> null
        }

    /**
     * Counts group members who have cast neither an option vote nor a blank vote. The member set
     * comes from getAllMemberIds with the post's subgroups, and the voters are subtracted from it.
     * Example: 10 members, 3 distinct option voters and 1 other blank voter give 6. A post without
     * a group gives 0.
     */
    private fun queryPollUnansweredCount(db: DbPollPostWithRelations): Int {
        val groupId = db.post.groupId ?: return 0
        val subgroupIds = db.post.subgroupIds?.toSet() ?: emptySet()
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
        // Set difference: voters who are not in the member set do not reduce the count.
        return (groupDbStore.getAllMemberIds(groupId, subgroupIds) - votedMembershipIds).size
    }

    private fun queryPost(
        dbPostWithRelations: DbPostWithRelations,
        groupWithRelations: GroupWithMembershipRelations?
    ): Post {
        val groupId = dbPostWithRelations.post.groupId
        // A set, so an author with many comments is looked up once. A null comment list passes
        // null through to getGroupProfiles.
        val commentProfileIds = dbPostWithRelations.comments?.map { it.fromProfileId }?.toSet()
        val groupProfiles: Map<String, ProfileContext> = getGroupProfiles(groupId, commentProfileIds)
        return dbPostWithRelations.toDomain(
            groupWithRelations,
            getGroupProfile(groupId, dbPostWithRelations.post.ownerId),
            groupProfiles,
            { postId -> getPollVotingMap(postId) ?: emptyMap() },
            { relations -> queryPollUnansweredCount(relations) }
        )
    }

    private fun refreshDirtyPostMessage(postId: String): String = "refresh dirty post: $postId"

    /**
     * Stores posts without touching list entries. refreshUnansweredPayments calls it inside its
     * transaction.
     */
    private fun saveUnansweredPaymentPosts(posts: List<DbPostWithRelations>) {
        for (post in posts) {
            savePostWithRelations(post)
        }
    }

    /**
     * Removes the member both as a respondent and as an on-behalf-of entry. If anything was
     * removed, the payment's overall response type is recomputed. Stats are stored either way.
     * Example: 1 respondent row and 0 on-behalf-of rows give a count of 1, so the type is
     * recomputed and the result is true.
     */
    private fun removePaymentRespondentInTransaction(
        stats: DbPaymentCollectionStats?,
        postId: String,
        respondentId: String
    ): Boolean {
        if (stats != null) {
            postDao.upsertPaymentCollectionStats(stats)
        }
        // Both deletes always run; their counts are added together before the check.
        val deletedRespondents = postDao.deletePaymentRespondent(postId, respondentId)
        val deletedCount = postDao.deletePaymentOnBehalfOf(postId, respondentId) + deletedRespondents
        if (deletedCount > 0) {
            updatePaymentResponseType(postId)
        }
        return deletedCount > 0
    }

    /**
     * Stores the API post, then reads it back through queryPost, so the caller gets the same group
     * and profile data as other queried posts. A post that cannot be read back throws
     * NullPointerException at the !!. The unchecked cast depends on the caller's T matching the
     * post's type.
     */
    private suspend fun <T : Post> saveAndQueryPost(apiPost: ApiPost): T {
        saveApiPost(apiPost)
        @Suppress("UNCHECKED_CAST")
        return queryPost(apiPost.id)!! as T
    }

    /**
     * The mapping runs before the transaction, and the event is sent after it commits, so
     * observers re-read stored data. updatePostSubgroups passes insertListEntries = true because
     * new subgroups can place the post in more synced lists.
     */
    internal fun saveApiPost(apiPost: ApiPost, insertListEntries: Boolean = false) {
        val relations = apiPost.toDbPostWithRelations(Me.profileId)
        transactionManager.transaction {
            savePostWithRelations(relations)
            if (insertListEntries) {
                insertListEntries(relations)
            }
        }
        EventBus.send(PostChangedEvent(apiPost.type, apiPost.id))
    }

    /**
     * Batch form: one transaction and one PostsChangedEvent for all the posts. Two polls a and b
     * give PostsChangedEvent(POLL, {a, b}); a poll plus a payment give (null, {a, b}).
     */
    private fun saveApiPosts(apiPosts: List<ApiPost>) {
        if (apiPosts.isEmpty()) {
            return
        }
        // A single post goes through saveApiPost, so listeners get a PostChangedEvent rather than
        // a batch event.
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
        // The type is set only when all posts share one type; otherwise it is null.
        EventBus.send(PostsChangedEvent(if (types.size == 1) types.first() else null, postIds))
    }

    // --- Post Creation (Save Raw Data) ---
    private suspend fun <T : Post> saveCreatedPost(post: ApiPost): T {
        // Inserts list entries in the same transaction as the save, so the new post appears in
        // matching synced lists at once. The PostCreatedEvent carries its scope, with a null group
        // sent as an empty string and null subgroups sent as an empty set.
        val dbPostWithRelations = post.toDbPostWithRelations(myProfileId = Me.profileId)

        // Save the post raw data into DB
        transactionManager.transaction {
            savePostWithRelations(dbPostWithRelations)
            insertListEntries(dbPostWithRelations)
        }

        // Notify that the post was created
        EventBus.send(
            PostCreatedEvent(
                postType = post.type,
                postId = post.id,
                groupId = post.groupId ?: "",
                subgroupIds = post.subGroupIds?.toSet().orEmpty()
            )
        )

        return queryPost(post.id) as T
    }

    /**
     * Applies a payment payload to the stored children. A null child list means "not included" and
     * keeps the stored rows; a non-null list, even an empty one, clears them first. An empty
     * products list therefore removes every stored product. Respondents are cleared only when
     * details are present too. Call sites in this class run it inside a transaction.
     */
    internal fun savePaymentData(
        postId: String,
        paymentWithRelations: DbPaymentWithRelations
    ) {
        // Cleanup children in order to handle removals
        if (paymentWithRelations.details != null && paymentWithRelations.respondents != null) {
            // A payload with respondents but no details keeps the stored respondents; the new ones
            // are then upserted over them.
            postDao.deletePaymentRespondents(postId)
        }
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

        // Collection stats differ from the other children: a null here deletes the stored stats.
        // refreshPayment and declinePayment upsert freshly fetched stats after this, in the same
        // transaction.
        val collectionStats = paymentWithRelations.collectionStats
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

    /**
     * Uses the same rule as savePaymentData for receipts and respondents: null keeps the stored
     * rows, non-null replaces them. Receipts are stored through paymentReceiptDao, and relation
     * rows link them to the post. Subscriptions are linked the same way.
     */
    internal fun saveClubPaymentData(
        postId: String,
        clubPaymentWithRelations: DbClubPaymentWithRelations
    ) {
        // Cleanup children in order to handle removals
        if (clubPaymentWithRelations.receipts != null) {
            // Only the receipt-to-post relation rows are cleared. Receipt rows themselves stay in
            // paymentReceiptDao, and payload receipts are upserted over them.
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
            // Old instalments are deleted for each subscription in the payload before the upsert,
            // so the payload's list replaces them. An instalment missing from the payload
            // disappears; subscriptions absent from the payload keep theirs.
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
     * Uses the same rule as savePaymentData: a null child list keeps the stored rows, a non-null
     * list replaces them. Deletion runs votes, options, then on-behalf-ofs. Insertion runs the
     * poll row first, then on-behalf-ofs, options and votes.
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

    /**
     * Writes a whole post graph. Every call in this class runs it inside a transaction. Comments
     * are always replaced as a whole, so a null or empty comment list leaves the post with no
     * stored comments.
     */
    internal fun savePostWithRelations(dbPostWithRelations: DbPostWithRelations) {
        val postId = dbPostWithRelations.post.id

        // Storing the post clears its dirty marker, so a post saved by any path is no longer
        // queued for refreshDirtyPosts.
        postDao.deleteDirtyPostId(postId)

        postDao.deletePostComments(postId)

        // Save the main post record and the comments
        postDao.upsertPost(dbPostWithRelations.post)
        if (!dbPostWithRelations.comments.isNullOrEmpty()) {
            postDao.upsertPostComments(dbPostWithRelations.comments!!)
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
        // Recomputes the payment-level response with calcPaymentResponseType from the payment, its
        // on-behalf-ofs and their respondents. It writes only on change and returns whether a row
        // was updated. A missing payment returns false.
        val payment = postDao.getPayment(postId) ?: return false
        val onBehalfOfs = postDao.getPaymentOnBehalfOfs(postId)
        val onBehalfOfRespondents = postDao.getPaymentOnBehalfOfRespondents(postId)
        val newResponseType = calcPaymentResponseType(payment, onBehalfOfs, onBehalfOfRespondents)

        return if (payment.responseType != newResponseType) {
            postDao.updatePaymentResponse(postId, newResponseType) > 0
        } else {
            false
        }
    }

    /**
     * Sends the post's pending votes one at a time. Each vote is removed from the cache only after
     * its request succeeds, and the post the API returns is stored. A failure ends the loop and
     * propagates to the caller. The finally block then calls clearVoting for the post and sends an
     * event, so observers re-read the stored state.
     */
    private suspend fun votePendingPoll(postId: String) {
        try {
            while (true) {
                val voting = pollVotingCache.getFirstVoting(postId) ?: break
                // An empty optionId marks a blank vote, the form voteBlank records and
                // votePollBlank starts.
                val post = if (voting.optionId.isEmpty()) {
                    postApi.votePollBlank(
                        postId = postId,
                        membershipId = voting.membershipId,
                        isVoted = voting.isVoted,
                    )
                } else {
                    postApi.votePollOption(
                        postId = postId,
                        optionId = voting.optionId,
                        membershipId = voting.membershipId,
                        isVoted = voting.isVoted,
                    )
                }
                // The vote is removed before the save, so the next iteration picks up the
                // following pending vote.
                pollVotingCache.removeVoting(postId, voting)
                val relations = post.toDbPostWithRelations(myProfileId = Me.profileId)
                transactionManager.transaction { savePostWithRelations(relations) }
            }
        } finally {
            pollVotingCache.clearVoting(postId)
            EventBus.send(PostChangedEvent(PostType.POLL, postId))
        }
    }

    /**
     * Records the vote in the cache, announces it, then drains the post's pending votes.
     * votePollBlank and votePollOption check their arguments before calling this.
     */
    private suspend fun votePoll(
        postId: String,
        optionId: String,
        membershipId: String,
        isVoted: Boolean
    ) {
        val voting = pollVotingCache.findVoting(postId, optionId, membershipId)
        // The same state already pending means the request would change nothing, so no second
        // request is sent.
        if (voting != null && voting.isVoted == isVoted) {
            return
        }
        val poll = postDao.getPoll(postId) ?: error("Poll not found: $postId")
        // For blank votes, isVoted is not passed on: voteBlank receives only the post and
        // membership. Option votes also carry the poll's multipleChoice flag.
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
        // Sent before the network work, so observers show the pending vote through applyChanges
        // right away.
        EventBus.send(PostChangedEvent(PostType.POLL, postId))
        votePendingPoll(postId)
    }

    /**
     * Stores only the payment part the API returns. No post row is rewritten and no event is sent
     * here.
     */
    override suspend fun addPaymentRespondents(postId: String, memberIds: Set<String>) {
        val payment = postApi.addPaymentRespondents(postId, memberIds)
        val paymentWithRelations = payment.toDbPaymentWithRelations(postId)
        transactionManager.transaction {
            savePaymentData(
                postId,
                paymentWithRelations
            )
        }
    }

    override suspend fun calculateClubPaymentFee(
        postId: String,
        memberProducts: Map<String, Set<String>>,
    ): ClubPaymentFee = postApi.calculateClubPaymentFee(postId, memberProducts).toDomain()

    /**
     * Club payments are recorded by initiateClubPayment with an empty respondentId, so the same
     * key is used here to delete the record.
     */
    override suspend fun cancelInitiatedClubPayment(
        postId: String,
        paymentId: String,
    ) {
        postApi.cancelInitiatedClubPayment(postId, paymentId)
        postDao.deleteInitiatedPayment(postId, respondentId = "")
    }

    /**
     * The local record is deleted only after the API call returns without throwing.
     */
    override suspend fun cancelInitiatedPayment(
        postId: String,
        respondentId: String,
        paymentId: String,
    ) {
        postApi.cancelInitiatedPayment(postId, respondentId, paymentId)
        postDao.deleteInitiatedPayment(postId, respondentId)
    }

    /**
     * Optimistic flow: the wanted emoji is recorded, observers are notified (applyChanges shows
     * it), then the executor pushes it to the server.
     */
    override suspend fun changeCommentReaction(
        postId: String,
        commentId: String,
        emoji: String,
    ) {
        val currentChanging = commentReactionChanges.getChanging(commentId)
        // Repeating the emoji that is already pending returns at once, without an event or a
        // second request.
        if (currentChanging?.emoji == emoji) return
        commentReactionChanges.setChanging(commentId, emoji)
        EventBus.send(PostChangedEvent(postId))
        changePendingCommentReaction(postId, commentId)
    }

    /**
     * Same optimistic flow as changeCommentReaction, for the post's own reaction and keyed by post
     * id.
     */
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

    /**
     * Collects ids from the payment and poll queries named "actually expired" at the current time,
     * marks them dirty, and triggers the dirty-post and badge syncs. Nothing is triggered when
     * both queries return nothing.
     */
    override suspend fun checkForExpiredPosts() {
        val postIds = HashSet<String>()
        // Uses the device clock (Clock.System), whereas checkForWonMatchPoll uses ServerTime. A
        // HashSet, so a post returned by both queries is flagged once.
        val now = Clock.System.now().toEpochMilliseconds()
        postDao.getActuallyExpiredPaymentPostIds(now).toCollection(postIds)
        postDao.getActuallyExpiredPollPostIds(now).toCollection(postIds)
        if (postIds.isEmpty()) {
            return
        }
        logger.info { "Found ${postIds.size} local documents that need updates..." }
        transactionManager.transaction {
            // flag the expired posts so that the triggered sync refreshes them
            postIds.forEach { postDao.insertDirtyPostId(DbDirtyPostId(it)) }
        }
        // The dirty ids are committed before the sync is triggered, so the sync can see them.
        SyncManager.trigger(
            "SyncDirtyPosts",
            "SyncPostBadgeCounts",
        )
    }

    /**
     * Looks at match polls that expired within the last 30 days and have not been seen, and loads
     * spotlight data for each poll's event. For the first post where a winner is one of the
     * isBehalf memberships, it sends a WonMatchPollEvent and stops. Posts checked without such a
     * win are marked seen and are not checked again.
     */
    override suspend fun checkForWonMatchPoll() {
        if (isQueryWonMatchPoll.compareAndSet(expect = false, update = true).not()) return

        logger.info { "checkForWonMatchPoll: started" }

        // 30 days in milliseconds
        val cutoffDate = ServerTime.currentMillis() - 2592000000L

        // The finally block runs on every return path, including the early ones. It releases the
        // guard and prunes seen entries older than the 30-day cutoff (2,592,000,000 ms = 30 ×
        // 86,400,000).
        try {
            val expiredPostIds = postDao.getExpiredMatchPollPostIds(cutoffDate)

            if (expiredPostIds.isEmpty()) return

            // Posts already marked seen, whether by this check or by markWonMatchPollAsSeen, are
            // filtered out before any network call.
            val seenPostIds = MatchPollSeenStore.getSeenPostIds()
            val postIdsToCheck = expiredPostIds.filter { it !in seenPostIds }

            if (postIdsToCheck.isEmpty()) return

            // Several posts can share one event, so each event's spotlight list is fetched at most
            // once per run. A refresh failure propagates to the caller, and the finally block
            // still runs.
            val eventSpotlightCache = ConcurrentMap<String, List<SpotlightPlayers>>()

            for (postIdToCheck in postIdsToCheck) {
                val poll = postDao.getPoll(postIdToCheck)
                val eventBellenorId = poll?.bellenorId
                // A post whose poll or bellenor id is missing gets no lookup and falls through to be
                // marked seen.
                if (!eventBellenorId.isNullOrEmpty()) {
                    // Load spotlight data for this event (with session cache)
                    val spotlights = eventSpotlightCache[eventBellenorId]
                        ?: spotlightPlayersRepository.refreshSpotlightPlayers(eventBellenorId)
                            .also {
                                eventSpotlightCache[eventBellenorId] = it
                            }

                    // Check if we got Spotlight data
                    val spotlightPlayers = spotlights.firstOrNull { it.postId == postIdToCheck }
                    // Only the spotlight entry for this exact post counts. An entry with no
                    // winners lets the post be marked seen.
                    if (spotlightPlayers != null && spotlightPlayers.winners.isNotEmpty()) {
                        // Build SpotlightWinner and add associated behalf memberships
                        val nameByMembershipId = spotlightPlayers.winners.associate { it.membershipId to it.name }
                        val associatedBehalfMemberships = spotlightPlayers.winners
                            .mapNotNull { groupDbStore.getMembership(it.membershipId) }
                            .filter { it.isBehalf }
                        // A winner counts only when getMembership finds it locally and the
                        // membership has isBehalf set.
                        if (associatedBehalfMemberships.isNotEmpty()) {
                            logger.info { "checkForWonMatchPoll: WoM found! post: $postIdToCheck" }

                            val description = spotlightPlayers.title
                            // hasSelf is true when one of those memberships has isSelf set. The
                            // others become ChildWinners carrying their spotlight name, and any
                            // whose name lookup fails is dropped.
                            val hasSelf = associatedBehalfMemberships.any { it.isSelf }
                            val childWinners = associatedBehalfMemberships
                                .filterNot { it.isSelf }
                                .mapNotNull { membership ->
                                    nameByMembershipId[membership.id]?.let { name ->
                                        WonMatchPoll.ChildWinner(name, membership.id)
                                    }
                                }

                            EventBus.send(
                                WonMatchPollEvent(
                                    WonMatchPoll(
                                        postIdToCheck,
                                        eventBellenorId,
                                        description,
                                        hasSelf,
                                        childWinners,
                                    ),
                                ),
                            )

                            // Returning here leaves this post unmarked and leaves later posts for
                            // a later call. markWonMatchPollAsSeen records the post once it has
                            // been handled.
                            return
                        }
                    }
                }

                // No win found for this post, so it is not checked again
                MatchPollSeenStore.markPostAsSeen(postIdToCheck)
                logger.info { "checkForWonMatchPoll: post marked as seen: $postIdToCheck" }
            }
        } finally {
            isQueryWonMatchPoll.value = false
            MatchPollSeenStore.clearOldEntries(cutoffDate)

            logger.info { "checkForWonMatchPoll: ended" }
        }
    }

    override suspend fun checkPostExists(postId: String): Boolean {
        return postDao.existsPost(postId)
    }

    override fun clearCommentsUnreadTimestamp(postId: String) {
        PostCommentsUnreadTimestampStore.clearUnreadTimestamp(postId)
    }

    /**
     * Deletes the event's match polls inside one transaction and keeps only ids whose row was
     * actually deleted, so the event lists exactly the cleared posts. Nothing is sent when none
     * were cleared.
     */
    override suspend fun clearMatchPolls(bellenorId: String) {
        val clearedPostIds = transactionManager.transaction {
            postDao.getMatchPollPostIds(bellenorId).filter { postDao.deletePost(it) > 0 }
        }
        if (clearedPostIds.isNotEmpty()) {
            logger.info { "clearMatchPolls: bellenorId: $bellenorId, postIds: $clearedPostIds" }
            EventBus.send(MatchPostsClearedEvent(bellenorId = bellenorId, postIds = clearedPostIds.toSet()))
        }
    }

    /**
     * Shows the comment at once as a sending placeholder, then uploads a local image if there is
     * one, creates the comment through the API, and swaps the placeholder for the stored server
     * comment. On failure the placeholder is removed and the exception is rethrown. The finally
     * block sends the closing PostChangedEvent on both paths.
     */
    override suspend fun createComment(postId: String, request: NewComment): Comment {
        val dbComment = request.toDbPostComment(postId, Me.profileId, ServerTime.currentMillis())
        // Inserted before the first event, so observers re-reading the post through applyChanges
        // already include the placeholder.
        insertSendingComment(dbComment)
        EventBus.send(PostChangedEvent(postId))
        try {
            // The sending placeholder is removed again if the comment could not be created.
            val apiComment = try {
                // Images that are not remote URLs yet are uploaded first.
                val commentImage = request.image?.takeIf { !it.url.startsWith("http") }
                // Only images whose url does not start with "http" are uploaded. The upload needs
                // the post's group for its storage context, so a post with no stored group fails
                // with IllegalStateException before any upload.
                val uploadedImage = commentImage?.let {
                    val groupId = queryPostGroupId(postId)
                        ?: throw IllegalStateException("Post groupId not found")
                    val image = storageRepository.uploadImages(
                        StorageContext.group(groupId),
                        UploadContext.GROUP,
                        UploadType.IMAGE,
                        UploadUsage.COMMENT_IMAGE,
                        listOf(Uri.parse(it.url)),
                    )[0]
                    // The first uploaded image is used. Missing width or height fall back to the
                    // values of the local image.
                    NewComment.Image(image.url, image.width ?: it.width, image.height ?: it.height)
                }

                val comment = if (uploadedImage != null) {
                    request.copy(image = uploadedImage)
                } else {
                    request
                }

                postApi.createComment(postId, comment)
            } catch (e: Throwable) {
                // Removing the placeholder on every failure, upload errors included, means a
                // failed comment does not stay in the thread.
                deleteSendingComment(dbComment)
                throw e
            }

            // The placeholder is removed before the server copy is stored. The finally event then
            // lets observers pick up both changes.
            deleteSendingComment(dbComment)
            // Shadows the placeholder variable. The request's parentCommentId is passed on so a
            // stored reply keeps its thread.
            val dbComment = apiComment.toDbPostComment(postId, request.parentCommentId)

            transactionManager.transaction {
                postDao.upsertPostComment(dbComment)
            }

            // The result uses the current user's basic profile, since the comment was just written
            // by them.
            val profileContext = DirectProfileContext(Me.myProfile.basic)
            val result = dbComment.toDomain(profileContext)

            return result
        } finally {
            EventBus.send(PostChangedEvent(postId))
        }
    }

    override suspend fun createPaymentPost(request: EditedPaymentPost): PaymentPost {
        val post = postApi.createPaymentPost(request)
        return saveCreatedPost(post)
    }

    override suspend fun createPlainPost(request: EditedPlainPost): PlainPost {
        val post = postApi.createPlainPost(request)
        return saveCreatedPost(post)
    }

    override suspend fun createPollPost(request: EditedPollPost): PollPost {
        val post = postApi.createPollPost(request)
        return saveCreatedPost(post)
    }

    /**
     * Captures the overview before the API call, so onPaymentResponded can compare the old state
     * with the new one.
     */
    override suspend fun declinePayment(postId: String, respondentId: String) {
        // Stats are fetched only for payment posts that already had collection stats stored.
        val oldPost = queryPostOverview(postId)

        postApi.declinePayment(postId, respondentId)

        // If collection stats exist then fetch current stats and update them.
        val collectionStats = if (oldPost is PaymentPostOverview
            && oldPost.collectionStats != null
        ) {
            fetchCollectionStats(postId)
        } else {
            null
        }

        // Stats are stored only when the respondent's row actually changed to DECLINED, and in the
        // same transaction as that change.
        val validResponse = transactionManager.transaction {
            if (updatePaymentResponseType(postId, respondentId, PaymentResponseType.DECLINED)) {
                collectionStats?.let { postDao.upsertPaymentCollectionStats(it) }
                true
            } else {
                false
            }
        }

        // The event and the follow-up list and badge work happen only when the local response
        // changed.
        if (validResponse) {
            EventBus.send(PostChangedEvent(PostType.PAYMENT, postId))
            onPaymentResponded(oldPost)
        }
    }

    /**
     * The server deletion comes first. The local row is deleted only after the API call succeeds,
     * and an event is sent only if a row was removed.
     */
    override suspend fun deleteComment(postId: String, commentId: String) {
        postApi.deleteComment(postId, commentId)
        val affectedRows = postDao.deletePostComment(postId, commentId)
        if (affectedRows > 0) {
            EventBus.send(PostChangedEvent(postId))
        }
    }

    /**
     * isByMe = true lets PostDeletedEvent listeners tell this deletion from ones reported by
     * onPostDeleted(postId), which passes false.
     */
    override suspend fun deletePost(postId: String) {
        postApi.deletePost(postId)
        onPostDeleted(postId = postId, isByMe = true)
    }

    override suspend fun editComment(postId: String, commentId: String, newText: String, mentions: List<Mention>?) {
        postApi.editComment(postId = postId, commentId = commentId, newText = newText, mentions = mentions)
        val affectedRows = postDao.updatePostCommentText(commentId = commentId, newText = newText, mentions = mentions)
        if (affectedRows > 0) {
            EventBus.send(PostChangedEvent(postId))
        }
    }

    override suspend fun exportPayment(postId: String, destFile: File, progressListener: ProgressListener?) {
        postApi.exportPayment(postId, destFile, progressListener)
    }

    override suspend fun exportPoll(postId: String, destFile: File, progressListener: ProgressListener?) {
        postApi.exportPoll(postId, destFile, progressListener)
    }

    /**
     * Local data comes first: only a post missing locally triggers refreshPost. If it is still
     * missing afterwards, error throws IllegalStateException, so this method returns a post or
     * throws and never returns null.
     */
    override suspend fun fetchPost(postId: String): Post? {
        return queryPost(postId) ?: run {
            refreshPost(postId)

            queryPost(postId) ?: error("Post not found after fetching: $postId")
        }
    }

    override suspend fun generatePostNagLink(postId: String): String {
        return postApi.generatePostNagLink(postId)
    }

    override fun getCommentsUnreadTimestamp(postId: String): Long? {
        return PostCommentsUnreadTimestampStore.getUnreadTimestamp(postId)
    }

    /**
     * Builds a paged flow of payment overviews. The remote mediator drives PagingSyncAdapter to
     * store pages and list entries. The source factory reads those entries back with the same
     * group, subgroup and variant keys, and each page item is mapped to its domain overview.
     */
    override fun getPaymentPostPagingFlow(
        groupId: String?,
        subgroupId: String?,
        filter: PostsFilter,
        pageSize: Int,
        initialLoadSize: Int
    ): Flow<PagingData<PaymentPostOverview>> {
        // The variant derives from the filter both here and inside PagingSyncAdapter, so the
        // paging source and the adapter use equal keys. Lists with different filters get separate
        // entries and cursors.
        val variant = filter.toVariant()
        // initialLoadSize is passed explicitly; the prefetch distance and other settings keep
        // PagingConfig's defaults.
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = PagingSyncAdapter(
                    typeFilter = PostTypeFilter.PAYMENT,
                    groupId = groupId,
                    subgroupId = subgroupId,
                    filter = filter
                )
            ),
            pagingSourceFactory = {
                paymentPostPagingSource(groupId, subgroupId, filter, variant)
            }
        ).flow

        // The outer map is on the Flow and the inner map on each PagingData, so items are
        // converted lazily, page by page.
        return pagingFlow.map { value -> value.map { it.toDomain() } }
    }

    /**
     * No filter is given, so PagingSyncAdapter stores these entries under an empty variant and
     * pages with maxTimestamp cursors, the descending direction.
     */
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
                    typeFilter = PostTypeFilter.PLAIN,
                    groupId = groupId,
                    subgroupId = subgroupId
                )
            ),
            pagingSourceFactory = {
                plainPostPagingSource(groupId, subgroupId)
            }
        ).flow

        return pagingFlow.map { value -> value.map { it.toDomain() } }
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
                    typeFilter = PostTypeFilter.POLL,
                    groupId = groupId,
                    subgroupId = subgroupId
                )
            ),
            pagingSourceFactory = {
                pollPostPagingSource(groupId, subgroupId)
            }
        ).flow

        return pagingFlow.map { value -> value.map { it.toDomain() } }
    }

    /**
     * Unengaged lists have no group scope and use one DAO source per type, filled by
     * UnengagedPagingSyncAdapter.
     */
    override fun getUnengagedPaymentPostPagingFlow(pageSize: Int, initialLoadSize: Int): Flow<PagingData<PaymentPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = UnengagedPagingSyncAdapter(PostTypeFilter.PAYMENT)
            ),
            pagingSourceFactory = { unengagedPaymentPostPagingSource() }
        ).flow

        return pagingFlow.map { value -> value.map { it.toDomain() } }
    }

    override fun getUnengagedPlainPostPagingFlow(pageSize: Int, initialLoadSize: Int): Flow<PagingData<PlainPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = UnengagedPagingSyncAdapter(PostTypeFilter.PLAIN)
            ),
            pagingSourceFactory = { unengagedPlainPostPagingSource() }
        ).flow

        return pagingFlow.map { value -> value.map { it.toDomain() } }
    }

    override fun getUnengagedPollPostPagingFlow(pageSize: Int, initialLoadSize: Int): Flow<PagingData<PollPostOverview>> {
        val config = PagingConfig(pageSize, initialLoadSize = initialLoadSize)
        val pagingFlow = Pager(
            config = config,
            remoteMediator = PostsRemoteMediator(
                syncAdapter = UnengagedPagingSyncAdapter(PostTypeFilter.POLL)
            ),
            pagingSourceFactory = { unengagedPollPostPagingSource() }
        ).flow

        return pagingFlow.map { value -> value.map { it.toDomain() } }
    }

    /**
     * The API result comes first. The initiated payment is then recorded with an empty
     * respondentId, the key cancelInitiatedClubPayment deletes by.
     */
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
                paymentSheet = paymentSheetEnabled
            )

        val initiatedClubPayment = result.toDomain()
        postDao.upsertInitiatedPayment(
            DbInitiatedPayment(
                postId = postId,
                respondentId = "",
                paymentId = initiatedClubPayment.paymentId
            )
        )
        return initiatedClubPayment
    }

    /**
     * Records the payment id per post and respondent after the API succeeds.
     * cancelInitiatedPayment deletes the same post and respondent key.
     */
    override suspend fun initiatePayment(
        postId: String,
        respondentId: String,
        productMap: Map<String, Int>,
        paymentSheetEnabled: Boolean
    ): InitiatedPayment {
        val initiatedPayment =
            postApi.initiatePayment(postId, respondentId, productMap, paymentSheetEnabled).toDomain()

        postDao.upsertInitiatedPayment(
            DbInitiatedPayment(
                postId = postId,
                respondentId = respondentId,
                paymentId = initiatedPayment.paymentId
            )
        )
        return initiatedPayment
    }

    /**
     * The badge is cleared locally only after the server call returns.
     */
    override suspend fun markAllPlainPostsAsChecked() {
        postApi.markAllPostsAsChecked()
        badgeRepository.updateBadgeCounts(::clearPlainPostBadge)
    }

    /**
     * The server marks the respondent paid first. Stats are fetched before the transaction, and a
     * failed fetch leaves the stored stats unchanged.
     */
    override suspend fun markPaymentAsPaid(postId: String, respondentId: String) {
        postApi.markPaymentAsPaid(postId, respondentId)
        val stats = fetchCollectionStats(postId)
        // Store the refreshed stats and the paid respondent together.
        val isUpdated = transactionManager.transaction {
            markPaymentAsPaidInTransaction(stats, postId, respondentId)
        }
        // An event is sent only if a respondent row changed to PAID.
        if (isUpdated) {
            EventBus.send(PostChangedEvent(postType = PostType.PAYMENT, postId = postId))
        }
    }

    override suspend fun markPostAsDirty(postId: String) {
        postDao.insertDirtyPostId(DbDirtyPostId(postId))
    }

    /**
     * The unread check happens before the executor, so already-read posts cause no request. The
     * local update and the event follow a successful API call, and the event is sent only when a
     * row changed.
     */
    override suspend fun markPostAsRead(postId: String) {
        if (postDao.isPostUnread(postId)) {
            markAsReadExecutor.execute(postId) {
                postApi.markPostAsRead(postId)
                if (postDao.markPostAsRead(postId) > 0) {
                    EventBus.send(PostChangedEvent(postDao.getPostType(postId), postId))
                }
            }
        }
    }

    override suspend fun markPostAsSeen(postId: String) {
        val myProfileId = Me.profileId
        if (postDao.isSeenBy(postId, myProfileId)) {
            // If this post is already seen then early out.
            return
        } else if (postDao.getSeenByCount(postId) < 1) {
            // Runs only when no seen-by rows exist for the post. refreshPostSeen always stores at
            // least one row, a placeholder when the list is empty, so after one successful refresh
            // this branch is skipped until those rows are deleted.
            try {
                // No seen by data is stored locally yet, so refresh it before marking the post as seen.
                logger.info { "$postId has not been marked as seen, refreshing $postId to check." }
                refreshPostSeen(postId)
            } catch (throwable: Throwable) {
                // If the refresh fails, log it and send the mark as seen request directly.
                logger.error(throwable) { "$postId post changes refresh failed, sending mark as seen request directly." }
            }
            // Check if the refresh updated the post as seen.
            if (postDao.isSeenBy(postId, myProfileId)) {
                // The refreshed data already lists this profile, so the mark request is not sent.
                logger.info { "$postId has already been marked as seen." }
                return
            }
        }
        // A failed refresh falls through to here, so the API call is still made.
        markAsSeenExecutor.execute(postId) {
            postApi.markPostAsSeen(postId)
            // Checked again after the request, so a row stored in the meantime is not written
            // twice and no extra event is sent.
            if (!postDao.isSeenBy(postId, myProfileId)) {
                postDao.upsertSeenBy(DbPostSeenBy(postId, myProfileId))
                EventBus.send(PostChangedEvent(postDao.getPostType(postId), postId))
            }
        }
    }

    override suspend fun markWonMatchPollAsSeen(postId: String) {
        MatchPollSeenStore.markPostAsSeen(postId)
    }

    override suspend fun mutePost(postId: String) {
        postApi.mutePost(postId)
        if (postDao.updatePostMuted(postId, true) > 0) {
            EventBus.send(PostChangedEvent(postType = postDao.getPostType(postId), postId = postId))
        }
    }

    /**
     * Re-runs CommentThreadLoader when an event names this post. Invalidation waits for the first
     * non-null result: while rootCommentRef is null, events are ignored.
     */
    override fun observeCommentThread(postId: String, rootCommentId: String): Flow<Comment?> {
        // Written after each compute and read by isInvalidated, which runs outside compute, hence
        // an atomic.
        val rootCommentRef = atomic<Comment?>(null)
        val queryComment = CommentThreadLoader(atomic(null), this, postId, rootCommentId)
        return EventBus.observe(
            category = EventCategories.Post,
            computeContext = Dispatchers.IO,
            compute = { queryComment().also { rootCommentRef.value = it } },
            isReady = { true },
            isInvalidated = { event -> observePostPostEventFilter(postId, event) && rootCommentRef.value != null }
        )
    }

    /**
     * Maps the whole id list to full posts on each emission of the DAO flow, on the IO dispatcher.
     * Ids that no longer load or are not polls are dropped.
     */
    override fun observeMatchPollPosts(bellenorId: String): Flow<List<PollPost>> {
        return postDao.observeMatchPollPostIds(bellenorId)
            .map { postIds -> postIds.mapNotNull { matchPollPostId -> queryPost(matchPollPostId) as? PollPost } }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Combines two EventBus flows. One re-reads the post graph with overlays applied; the other
     * loads the post's group together with the memberships the post references. The post flow's
     * onEach writes the group id and membership ids into shared atomics and invalidates the group
     * flow when they differ, so the group reloads only when needed.
     */
    override fun observePost(postId: String): Flow<Post?> {
        val groupIdState = atomic<String?>(null)
        val membershipIdsState = atomic<Set<String>?>(null)
        // isReady holds the group flow back until a non-empty group id is known. After that,
        // isInvalidated accepts every Post and Group event.
        val groupWithRelationsFlow = EventBus.observe(
            categories = arrayOf<EventBusEvent.Category>(EventCategories.Post, EventCategories.Group),
            computeContext = Dispatchers.IO,
            compute = {
                groupIdState.value?.let { groupId -> getGroupWithRelations(groupId, membershipIdsState.value) }
            },
            isReady = { !groupIdState.value.isNullOrEmpty() },
            isInvalidated = { _ -> groupIdState.value != null }
        )
        // Post-side overlays come from applyChanges, so the emitted post includes pending
        // reactions, placeholders and, when applied, pending votes.
        val dbPostFlow = EventBus.observe(
            category = EventCategories.Post,
            computeContext = Dispatchers.IO,
            compute = { getPostWithRelations(postId = postId)?.applyChanges() },
            isReady = { true },
            isInvalidated = { event -> observePostPostEventFilter(postId, event) }
        ).onEach { dbPostWithRelations ->
            // Reload the group flow when the post's group or required memberships change.
            val newGroupId = dbPostWithRelations?.post?.groupId.orEmpty()
            // A deleted post yields an empty group id and an empty set. That still counts as a
            // change and resets the group state.
            val newMembershipIds =
                if (dbPostWithRelations == null) emptySet() else dbPostWithRelations.getGroupRelationMembershipIdsOrNull()
            // The null check guarantees that the first emission always primes the group flow.
            if (groupIdState.value == null ||
                newGroupId != groupIdState.value ||
                newMembershipIds != membershipIdsState.value
            ) {
                groupIdState.value = newGroupId
                membershipIdsState.value = newMembershipIds
                groupWithRelationsFlow.invalidate()
            }
        }
        // A missing post emits null, whatever the group flow holds.
        return dbPostFlow.combine(groupWithRelationsFlow) { dbPostWithRelations, groupWithRelations ->
            if (dbPostWithRelations == null) null else queryPost(dbPostWithRelations, groupWithRelations)
        }.flowOn(Dispatchers.IO)
    }

    override fun observePostExists(postId: String): Flow<Boolean> {
        return postDao.observePostExists(postId)
    }

    /**
     * Club payments share the payment overview query. mapNotNull skips emissions while the row is
     * missing instead of emitting null.
     */
    override fun observePostOverview(postId: String, postType: PostType): Flow<PostOverview> {
        return when (postType) {
            PostType.PLAIN -> postDao.observePlainPostOverview(postId).mapNotNull { it?.toDomain() }
            PostType.POLL -> postDao.observePollPostOverview(postId).mapNotNull { it?.toDomain() }
            PostType.PAYMENT,
            PostType.CLUB_PAYMENT ->
                postDao.observePaymentPostOverview(postId).mapNotNull { it?.toDomain() }
        }
    }

    /**
     * Collapses seen-by rows into a set, so duplicates of one profile count once.
     */
    override fun observePostSeenProfileIds(postId: String): Flow<Set<String>> =
        postDao.observeSeenBy(postId).map { seenBy -> seenBy.map { it.profileId }.toSet() }

    /**
     * Same two-flow pattern as observePost. The post flow reads the poll and writes its group,
     * subgroups and voter ids into atomics, then invalidates the group flow, which recomputes the
     * non-voters. combine emits only the respondent list.
     */
    override fun observeUnansweredPollRespondents(postId: String): Flow<List<PollRespondent>> {
        val groupIdRef = atomic<String?>(null)
        val subgroupIdsRef = atomic(emptySet<String>())
        val answeredIdsRef = atomic(emptySet<String>())
        // Respondents of the poll's group, re-queried whenever posts or groups change
        val groupFlow = EventBus.observe(
            categories = arrayOf(EventCategories.Post, EventCategories.Group),
            computeContext = Dispatchers.IO,
            compute = {
                val groupId = groupIdRef.value
                if (groupId == null) {
                    emptyList()
                } else {
                    queryUnansweredPollRespondents(groupId, subgroupIdsRef.value, answeredIdsRef.value)
                }
            },
            isReady = { groupIdRef.value != null },
            isInvalidated = { observeUnansweredPollRespondentsGroupEventFilter(groupIdRef, it) }
        )
        // Here a null poll clears the group id, which makes the group flow's isReady false.
        val postFlow = EventBus.observe(
            category = EventCategories.Post,
            computeContext = Dispatchers.IO,
            compute = { getPollPostWithAppliedChanges(postId) },
            isInvalidated = { observeUnansweredPollRespondentsPostEventFilter(postId, it) }
        ).onEach { pollPostWithRelations ->
            // Feed the poll's group, subgroups and voters into the group flow
            groupIdRef.value = pollPostWithRelations?.post?.groupId
            subgroupIdsRef.value = pollPostWithRelations?.post?.subgroupIds?.toSet() ?: emptySet()
            answeredIdsRef.value = buildSet {
                pollPostWithRelations?.pollWithRelations?.optionVotes?.forEach { add(it.membershipId) }
                pollPostWithRelations?.pollWithRelations?.blankVotes?.forEach { add(it.membershipId) }
            }
            // Invalidated on every post emission, even when group and voters are unchanged.
            groupFlow.invalidate()
        }
        return postFlow
            .combine(groupFlow) { _, respondents -> respondents }
            .flowOn(Dispatchers.IO)
    }

    override fun observeUnpublishedPosts(): Flow<List<PlainPostOverview>> {
        return postDao.observeUnpublishedPosts().map { posts -> posts.map { it.toDomain() } }
    }

    /**
     * The event is sent only when rows were deleted.
     */
    override suspend fun onClearPostsInGroup(groupId: String) {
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

    /**
     * Events from elsewhere update the stored comment inside a transaction. The event is sent even
     * when the comment is not stored locally.
     */
    override suspend fun onCommentReactionAdded(postId: String, commentId: String, reaction: Reaction) {
        transactionManager.transaction {
            addCommentReaction(commentId, reaction)
        }
        EventBus.send(PostChangedEvent(postId))
    }

    override suspend fun onCommentReactionDeleted(postId: String, commentId: String, profileId: String) {
        transactionManager.transaction {
            removeCommentReaction(commentId, profileId)
        }
        EventBus.send(PostChangedEvent(postId))
    }

    /**
     * setCommentsUnreadTimestamp keeps the first stored value, so repeated notifications do not
     * move the unread marker.
     */
    override suspend fun onPendingUnreadComments(postId: String, timestamp: Long) {
        this.setCommentsUnreadTimestamp(postId, timestamp)
    }

    /**
     * The post is queued and the sync triggered at once. savePostWithRelations clears the dirty
     * marker when the post is stored again.
     */
    override suspend fun onPostOutOfSync(postId: String) {
        markPostAsDirty(postId)
        SyncManager.trigger("SyncDirtyPosts")
    }

    override suspend fun onPostReactionAdded(postId: String, reaction: Reaction) {
        transactionManager.transaction {
            addPostReaction(postId, reaction)
        }
        EventBus.send(PostChangedEvent(postId))
    }

    override suspend fun onPostReactionDeleted(postId: String, profileId: String) {
        transactionManager.transaction {
            removePostReaction(postId, profileId)
        }
        EventBus.send(PostChangedEvent(postId))
    }

    /**
     * Only the up-to-date markers are removed; stored posts, list entries and cursors stay.
     */
    override suspend fun onPostsOutOfSync(groupId: String?) {
        transactionManager.transaction {
            markPostsOutOfSync(groupId)
        }
    }

    /**
     * The owner can always manage the post. For anyone else the group overview's permission for
     * the post's type decides. Posts without a group, or whose group overview is not stored,
     * cannot be managed by others.
     */
    override suspend fun queryCanManagePost(postId: String): Boolean {
        val post = postDao.getPostById(postId) ?: return false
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
        // Club payments are never manageable through this check, whatever the group's permissions.
        return when (post.type) {
            PostType.PLAIN -> groupData.canManagePosts
            PostType.POLL -> groupData.canManagePolls
            PostType.PAYMENT -> groupData.canManagePayments
            PostType.CLUB_PAYMENT -> false
        }
    }

    override suspend fun queryClubPaymentLogo(postId: String): String? {
        return postDao.getClubLogoByPaymentId(postId)
    }

    /**
     * Filters unanswered mandatory payment posts locally, keeping those whose isExpiredBefore
     * returns true for the start of tomorrow.
     */
    override suspend fun queryExpiringPendingPayments(): List<PaymentPostOverview> {
        val payments = postDao.getUnansweredMandatoryPaymentPosts()
        if (payments.isEmpty()) {
            return emptyList()
        }
        val results = mutableListOf<PaymentPostOverview>()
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

    /**
     * The stored type picks the overview query, and club payments use the payment overview. Either
     * a missing type or a missing overview row gives null.
     */
    override suspend fun queryPostOverview(postId: String): PostOverview? {
        val type = postDao.getPostType(postId) ?: return null
        return when (type) {
            PostType.PLAIN -> postDao.getPlainPostOverview(postId)?.toDomain()
            PostType.POLL -> postDao.getPollPostOverview(postId)?.toDomain()
            PostType.PAYMENT,
            PostType.CLUB_PAYMENT -> postDao.getPaymentPostOverview(postId)?.toDomain()
        }
    }

    override suspend fun queryPostType(postId: String): PostType? {
        return postDao.getPostType(postId)
    }

    /**
     * One-shot form of observeUnansweredPollRespondents. It gathers option and blank voters from
     * the stored poll and delegates to the group-based overload. Non-poll posts and posts without
     * a group give an empty list.
     */
    override suspend fun queryUnansweredPollRespondents(postId: String): List<PollRespondent> {
        val pollPostWithRelations = this.getPollPostWithAppliedChanges(postId) ?: return emptyList()
        val groupId = pollPostWithRelations
            .post
            .groupId
            ?: return emptyList()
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
        refreshClubPaymentExecutor.execute(postId) {
            RefreshClubPaymentAction(this, postId)()
        }
    }

    /**
     * Refreshes dirty posts in batches of up to 10 until none are left. NotFound and Forbidden
     * answers are ignored for that post; any other failure ends the whole run with the exception.
     */
    override suspend fun refreshDirtyPosts() {
        var lastDirtyPostIds = setOf<String>()
        while (true) {
            // Read from the database again on every pass, so ids cleared during the previous batch
            // do not come back.
            val dirtyPostIds = postDao.getDirtyPostIds(10).toSet()
            if (dirtyPostIds.isEmpty()) {
                return
            }
            synchronized(lastDirtyPostIds) {
                // Loop guard: if the same set of ids comes back twice in a row, nothing was
                // cleared, so the method logs an error and stops instead of repeating requests.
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
                    // Only these two statuses are tolerated. Other statuses rethrow and stop the
                    // run.
                    when (e.status) {
                        HttpStatusCode.NotFound,
                        HttpStatusCode.Forbidden -> Unit
                        else -> throw e
                    }
                }
            }
        }
    }

    /**
     * Saves the event's match polls as one batch, without list entries.
     */
    override suspend fun refreshMatchPollPosts(bellenorId: String) = saveApiPosts(postApi.getMatchPollPosts(bellenorId))

    /**
     * Fetches the payment and its stats, then stores both in one transaction, keyed by post id.
     * The separately fetched stats win over any stats in the payment payload because they are
     * upserted after savePaymentData.
     */
    override suspend fun refreshPayment(postId: String) = refreshPaymentExecutor.execute(postId) {
        val dbPaymentWithRelations = postApi.getPayment(postId).toDbPaymentWithRelations(postId)
        val collectionStats = fetchCollectionStats(postId)
        transactionManager.transaction {
            savePaymentData(postId, dbPaymentWithRelations)
            collectionStats?.let { postDao.upsertPaymentCollectionStats(it) }
        }
        EventBus.send(PostChangedEvent(postType = PostType.PAYMENT, postId = postId))
    }

    /**
     * The body runs under refreshPostExecutor keyed by post id; RefreshPostAction does the work.
     */
    override suspend fun refreshPost(postId: String) = refreshPostExecutor.execute(postId) {
        RefreshPostAction(this, postId)()
    }

    /**
     * Replaces the stored seen-by set as a whole, in one transaction.
     */
    override suspend fun refreshPostSeen(postId: String) {
        refreshSeenExecutor.execute(postId) {
            val seenByIds = postApi.getPostSeen(postId)
                .seenBy
                .map { DbPostSeenBy(postId, it) }
            // Deletion and insertion share the transaction, so readers do not see the post without
            // seen-by rows. The placeholder keeps getSeenByCount above zero, which markPostAsSeen
            // relies on.
            transactionManager.transaction {
                postDao.deleteSeenBy(postId)
                if (seenByIds.isEmpty()) {
                    // Placeholder row with an empty viewer when nobody has seen the post
                    postDao.upsertSeenBy(DbPostSeenBy(postId, ""))
                } else {
                    postDao.upsertSeenBy(seenByIds)
                }
            }
        }
    }

    /**
     * Pages backwards through unengaged payment posts, 20 at a time, using the last post's
     * timestamp and id as the cursor. Each page is saved in its own transaction and announced with
     * a PostsChangedEvent. Example: 45 posts arrive as pages of 20, 20 and 5, and the loop stops
     * after the third.
     */
    override suspend fun refreshUnansweredPayments() {
        var maxTimestamp: Long? = null
        var maxPostId: String? = null
        val pageSize = 20
        while (true) {
            // runCatching turns a failed request into null, which ends the loop without an error.
            // Pages stored before it remain.
            val posts = runCatching {
                postApi.getPosts(
                    typeFilter = PostTypeFilter.PAYMENT,
                    maxTimestamp = maxTimestamp,
                    prevId = maxPostId,
                    max = pageSize,
                    includeComments = true,
                    unengagedOnly = true
                ).posts
            }.getOrNull()
            if (!posts.isNullOrEmpty()) {
                val profileId = Me.profileId
                val dbPosts = posts.map { it.toDbPostWithRelations(profileId) }
                transactionManager.transaction { saveUnansweredPaymentPosts(dbPosts) }
                EventBus.send(PostsChangedEvent(PostType.PAYMENT, posts.map { it.id }.toSet()))
            }
            // A short page means there are no older payments left to fetch
            if (posts.isNullOrEmpty() || posts.size < pageSize) return
            // The cursor is the last post of the page, matching the descending order these
            // requests page in.
            val lastPost = posts.last()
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
        if (rowsUpdated > 0)
            EventBus.send(PostChangedEvent(postType = postDao.getPostType(postId), postId = postId))
    }

    /**
     * The server call goes first. Stats are fetched next, and a failed fetch leaves the stored
     * stats as they were.
     */
    override suspend fun removePaymentRespondent(postId: String, memberId: String) {
        postApi.removePaymentRespondent(postId, memberId)
        val collectionStats = fetchCollectionStats(postId)
        transactionManager.transaction {
            removePaymentRespondentInTransaction(collectionStats, postId, memberId)
        }.takeIf { it }?.also { EventBus.send(PostChangedEvent(postType = PostType.PAYMENT, postId = postId)) }
    }

    /**
     * Only the first value is stored: a call with 2000 after 1000 keeps 1000.
     * clearCommentsUnreadTimestamp clears it.
     */
    override fun setCommentsUnreadTimestamp(postId: String, timestamp: Long) {
        val previousValue = PostCommentsUnreadTimestampStore.getUnreadTimestamp(postId)
        if (previousValue == null) {
            PostCommentsUnreadTimestampStore.setUnreadTimestamp(postId, timestamp)
        }
    }

    override suspend fun updatePollPost(postId: String, post: EditedPollPost): PollPost {
        return saveAndQueryPost(postApi.updatePollPost(postId, post = post))
    }

    /**
     * List entries are inserted as well, so the post appears in synced lists of its new subgroups.
     */
    override suspend fun updatePostSubgroups(postId: String, subgroupIds: Set<String>) {
        saveApiPost(postApi.updatePostSubgroups(postId, subgroupIds = subgroupIds), insertListEntries = true)
    }

    /**
     * Stores the club payment part returned by validation with isDetailsHidden false, sends an
     * event, then lets onPaymentResponded compare against the overview captured before the call.
     */
    override suspend fun validateClubPayment(postId: String, paymentId: String) {
        val oldPost = queryPostOverview(postId)
        val dbClubPaymentWithRelations = postApi.validateClubPayment(postId, paymentId)
            .toDbClubPaymentWithRelations(
                postId = postId, isDetailsHidden = false
            )
        transactionManager.transaction {
            saveClubPaymentData(postId, dbClubPaymentWithRelations)
        }
        EventBus.send(
            PostChangedEvent(
                PostType.CLUB_PAYMENT, postId
            )
        )
        onPaymentResponded(oldPost)
    }

    /**
     * Validation returns a whole post, which is stored through savePostWithRelations. The event
     * uses the stored post's type.
     */
    override suspend fun validatePayment(postId: String, respondentId: String, paymentId: String) {
        val oldPost = queryPostOverview(postId)
        val dbPostWithRelations = postApi.validatePayment(postId, respondentId, paymentId)
            .toDbPostWithRelations(myProfileId = Me.profileId)
        transactionManager.transaction {
            savePostWithRelations(dbPostWithRelations)
        }
        EventBus.send(
            PostChangedEvent(
                dbPostWithRelations.post.type, postId
            )
        )
        onPaymentResponded(oldPost)
    }

    /**
     * An empty membershipId fails the require and throws IllegalArgumentException. Otherwise a
     * blank vote is cast with isVoted true.
     */
    override suspend fun votePollBlank(postId: String, membershipId: String) {

        if (membershipId.isEmpty()) {
            require(membershipId.isNotEmpty()) { "membershipId cannot be empty" }
        } else {
            votePoll(postId = postId, optionId = "", membershipId = membershipId, isVoted = true)
        }
    }

    /**
     * An empty optionId or membershipId throws IllegalArgumentException through require. The
     * option id is checked first.
     */
    override suspend fun votePollOption(postId: String, optionId: String, membershipId: String, isVoted: Boolean) {

        if (optionId.isEmpty()) {
            require(optionId.isNotEmpty()) { "optionId cannot be empty" }
        } else if (membershipId.isEmpty()) {
            require(membershipId.isNotEmpty()) { "membershipId cannot be empty" }
        } else {
            votePoll(postId, optionId, membershipId, isVoted)
        }
    }

    /**
     * Deletions reported through the event handler are not by this user, so isByMe is false.
     */
    override suspend fun onPostDeleted(postId: String) {
        onPostDeleted(postId, isByMe = false)
    }

    /**
     * Sets one respondent's response. If that row existed, the payment-level response type is then
     * recomputed. The result is true when the respondent row changed, even if the overall type
     * stayed the same.
     */
    private fun updatePaymentResponseType(
        postId: String, respondentId: String, responseType: PaymentResponseType
    ): Boolean {
        return postDao.updatePaymentResponse(postId, respondentId, responseType).let { rowCount ->
            if (rowCount > 0) {
                updatePaymentResponseType(postId)
                true
            } else {
                false
            }
        }
    }

    /**
     * The group is loaded only for posts with a group id, together with the memberships the post
     * references. Unlike observePost, no optimistic overlays are applied here.
     */
    override suspend fun queryPost(postId: String): Post? {

        return getPostWithRelations(postId)?.let { dbPostWithRelations ->
            queryPost(dbPostWithRelations, dbPostWithRelations.post.groupId?.let { groupId ->
                getGroupWithRelations(groupId, dbPostWithRelations.getGroupRelationMembershipIdsOrNull())
            })
        }
    }

    /**
     * Returns every placeholder of the post, replies included; applyChanges appends these.
     */
    internal fun getSendingComments(postId: String) =
        synchronized(sendingComments) { sendingComments.filter { postId == it.postId } }

    /**
     * Connects PostsRemoteMediator with the database for one list, identified by type, group,
     * subgroup and filter. Each call fetches a page after the stored cursor and saves posts, list
     * entries and the next cursor in one transaction. A first-page load also writes the up-to-date
     * marker that isSyncUpToDate reads.
     */
    inner class PagingSyncAdapter(
        val typeFilter: PostTypeFilter,
        val groupId: String? = null,
        val subgroupId: String? = null,
        val filter: PostsFilter? = null,
    ) : PostsSyncAdapter {
        // Keeps list entries and sync state of differently filtered lists apart
        private val variant: String = filter?.toVariant() ?: ""

        /**
         * Ascending lists send the cursor as minTimestamp and descending lists send it as
         * maxTimestamp, with prevId from the same position. A null syncPosition means loading from
         * the start. The result is the number of posts received, which can be compared with count.
         */
        @Throws(ApiFailureException::class, JsonConvertException::class)
        override suspend fun fetchAndSavePosts(count: Int, syncPosition: PostSyncPosition?): Int {
            // Only an explicit ASC order counts as ascending; a null filter pages in descending
            // order.
            val sortOrderedAsc = filter?.sortOrder == SortOrder.ASC
            val cursorTimestamp = syncPosition?.cursorTimestamp
            val apiResponse = postApi.getPosts(
                typeFilter = typeFilter,
                groupId = groupId,
                subgroupId = subgroupId,
                filter = filter,
                maxTimestamp = if (sortOrderedAsc) null else cursorTimestamp,
                minTimestamp = if (sortOrderedAsc) cursorTimestamp else null,
                prevId = syncPosition?.prevId,
                max = count,
                includeComments = true,
            )
            // Any badge count present in the response replaces just that field, and absent ones
            // keep their current values. A response carrying only pollBadgeCount 4 sets polls to 4
            // and changes nothing else.
            if (apiResponse.plainBadgeCount != null || apiResponse.pollBadgeCount != null ||
                apiResponse.paymentBadgeCount != null || apiResponse.subscriptionBadgeCount != null ||
                apiResponse.instalmentsBadgeCount != null
            ) {
                badgeRepository.updateBadgeCounts { counts ->
                    counts.copy(
                        subscriptions = apiResponse.subscriptionBadgeCount ?: counts.subscriptions,
                        instalments = apiResponse.instalmentsBadgeCount ?: counts.instalments,
                        posts = apiResponse.plainBadgeCount ?: counts.posts,
                        polls = apiResponse.pollBadgeCount ?: counts.polls,
                        payments = apiResponse.paymentBadgeCount ?: counts.payments,
                    )
                }
            }
            // The profile id is read once, so every post in the page is mapped for the same user.
            val profileId = Me.profileId
            val dbPosts = apiResponse.posts.map { it.toDbPostWithRelations(profileId) }
            val listEntries = dbPosts.map { dbPost ->
                DbPostListEntry(
                    postId = dbPost.post.id,
                    typeFilter = typeFilter,
                    groupId = groupId ?: "",
                    subgroupId = subgroupId ?: "",
                    variant = variant,
                )
            }
            // Computed before the transaction, from the raw API page and the requested count.
            val nextSyncPosition = nextSyncPosition(filter, count, apiResponse.posts)
            transactionManager.transaction {
                dbPosts.forEach { savePostWithRelations(it) }
                // On a first-page load the list's old entries are deleted and the up-to-date
                // marker is written in the same transaction as the new page. Observers then see
                // the old list replaced by the new one, with no empty state in between.
                if (syncPosition == null) {
                    postDao.deleteListEntries(typeFilter, groupId ?: "", subgroupId ?: "", variant)
                    postDao.insertSyncUpToDate(
                        DbPostSyncUpToDate(
                            typeFilter = typeFilter,
                            groupId = groupId ?: "",
                            subgroupId = subgroupId ?: "",
                            variant = variant,
                        )
                    )
                }
                if (listEntries.isNotEmpty()) {
                    postDao.upsertListEntries(listEntries)
                }
                // The cursor is always rewritten. After a short page both of its fields become
                // null; see nextSyncPosition.
                postDao.upsertSyncPosition(
                    DbPostSyncPosition(
                        typeFilter = typeFilter,
                        groupId = groupId ?: "",
                        subgroupId = subgroupId ?: "",
                        variant = variant,
                        cursorTimestamp = nextSyncPosition.cursorTimestamp,
                        prevId = nextSyncPosition.prevId,
                    )
                )
            }
            return apiResponse.posts.size
        }

        /**
         * Reads the cursor under the same empty-string defaults the writes use.
         */
        override suspend fun getSyncPosition(): PostSyncPosition? {
            val dbSyncPosition = postDao.getSyncPosition(typeFilter, groupId ?: "", subgroupId ?: "", variant)
            return dbSyncPosition?.let {
                PostSyncPosition(
                    cursorTimestamp = it.cursorTimestamp,
                    prevId = it.prevId
                )
            }
        }

        /**
         * markPostsOutOfSync deletes these markers, which turns this back to false for the
         * affected lists.
         */
        override suspend fun isSyncUpToDate(): Boolean {
            return postDao.isSyncUpToDate(typeFilter, groupId ?: "", subgroupId ?: "", variant)
        }
    }

    /**
     * Returns members of the group, scoped by subgroups, who are not in answeredIds, resolved as
     * respondents in the group loaded with just those memberships and sorted by name. Ids whose
     * respondent lookup fails are dropped. No unanswered members, or no stored group, gives an
     * empty list.
     */
    internal fun queryUnansweredPollRespondents(
        groupId: String, subgroupIds: Set<String>, answeredIds: Set<String>
    ): List<PollRespondent> {

        // The group is loaded only when someone is unanswered, which avoids a group query for
        // fully answered polls.
        return (groupDbStore.getAllMemberIds(groupId, subgroupIds) - answeredIds).let {
            if (it.isEmpty()) emptyList() else getGroupWithRelations(groupId, it)?.let { dbGroupWithRelations ->
                it.mapNotNull { dbGroupWithRelations.getRespondent(it)?.toPollRespondent() }.sortedWith(Person.NameComparator())
            } ?: emptyList()
        }
    }

    /**
     * Pages the unengaged list for one type. It has no group scope and keeps a single cursor per
     * type filter, stored as the maxTimestamp field of the unengaged position.
     */
    inner class UnengagedPagingSyncAdapter(
        val typeFilter: PostTypeFilter,
    ) : PostsSyncAdapter {
        /**
         * Payment lists send PostsFilter.PAYMENT_ALL and other types send no filter.
         * nextSyncPosition reads the due time only when this filter sorts by DUE_AT.
         */
        private val filter = if (typeFilter == PostTypeFilter.PAYMENT) PostsFilter.PAYMENT_ALL else null

        /**
         * Same request and cursor logic as PagingSyncAdapter, with unengagedOnly set. Badge counts
         * in the response are not used here.
         */
        @Throws(ApiFailureException::class, JsonConvertException::class)
        override suspend fun fetchAndSavePosts(count: Int, syncPosition: PostSyncPosition?): Int {
            val sortOrderedAsc = filter?.sortOrder == SortOrder.ASC
            val cursorTimestamp = syncPosition?.cursorTimestamp
            val apiResponse = postApi.getPosts(
                typeFilter = typeFilter,
                filter = filter,
                maxTimestamp = if (sortOrderedAsc) null else cursorTimestamp,
                minTimestamp = if (sortOrderedAsc) cursorTimestamp else null,
                prevId = syncPosition?.prevId,
                max = count,
                includeComments = true,
                unengagedOnly = true,
            )
            val dbPosts = apiResponse.posts.map { it.toDbPostWithRelations(Me.profileId) }
            val listEntries = dbPosts.map { dbPost ->
                DbUnengagedPostListEntry(
                    postId = dbPost.post.id,
                    typeFilter = typeFilter,
                )
            }
            val nextSyncPosition = nextSyncPosition(filter, count, apiResponse.posts)
            transactionManager.transaction {
                dbPosts.forEach { savePostWithRelations(it) }
                // A first-page load deletes the old unengaged entries in the same transaction as
                // the new page. No up-to-date marker is written for these lists.
                if (syncPosition == null) {
                    postDao.deleteUnengagedListEntries(typeFilter)
                }
                if (listEntries.isNotEmpty()) {
                    postDao.upsertUnengagedListEntries(listEntries)
                }
                postDao.upsertUnengagedSyncPosition(
                    DbUnengagedPostSyncPosition(
                        typeFilter = typeFilter,
                        maxTimestamp = nextSyncPosition.cursorTimestamp,
                        prevId = nextSyncPosition.prevId,
                    )
                )
            }
            return apiResponse.posts.size
        }

        /**
         * Reads the unengaged position that fetchAndSavePosts writes; insertListEntries also
         * compares new posts against it.
         */
        override suspend fun getSyncPosition(): PostSyncPosition? {
            val dbSyncPosition = postDao.getUnengagedSyncPosition(typeFilter)
            return dbSyncPosition?.let {
                PostSyncPosition(
                    cursorTimestamp = it.maxTimestamp,
                    prevId = it.prevId
                )
            }
        }

        /**
         * No up-to-date marker exists for unengaged lists, so this always reports false.
         */
        override suspend fun isSyncUpToDate(): Boolean = false
    }

    companion object {
        /**
         * Variant prefixes of status-filtered lists. deleteListEntriesByVariantPrefix matches
         * these when a post moves between active and completed.
         */
        private val ACTIVE_VARIANT_PREFIX = PostsFilter.statusVariantPrefix(PostsFilter.Status.ACTIVE)

        private val COMPLETED_VARIANT_PREFIX = PostsFilter.statusVariantPrefix(PostsFilter.Status.COMPLETED)

        /**
         * A page shorter than pageSize ends the list, and both cursor fields become null.
         * Otherwise the last post becomes the cursor: its due time for DUE_AT sorts (its post time
         * when it has none), and its post time for all other sorts, with its id as prevId.
         * Example: pageSize 20, 20 posts, the last due at 5000 gives (5000, lastId); 12 posts give
         * (null, null).
         */
        private fun nextSyncPosition(filter: PostsFilter?, pageSize: Int, posts: List<ApiPost>): PostSyncPosition {

            if (posts.size < pageSize) {
                return PostSyncPosition(null, null)
            } else {
                val last = posts.last()
                // For enum constants, === is the same test as ==.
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

        /**
         * Club payments share the PAYMENT filter with regular payments, so they appear in the same
         * lists and sync positions.
         */
        private fun PostType.toFilter(): PostTypeFilter {
            return when (this) {
                PostType.PLAIN -> PostTypeFilter.PLAIN
                PostType.POLL -> PostTypeFilter.POLL
                PostType.PAYMENT -> PostTypeFilter.PAYMENT
                PostType.CLUB_PAYMENT -> PostTypeFilter.PAYMENT
            }
        }
    }
}
