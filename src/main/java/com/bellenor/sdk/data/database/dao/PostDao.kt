/*
 * Room data-access interface for cached posts and the data attached to them: plain content, polls,
 * payments, club payments, comments, seen-by records and sync bookkeeping. A post's base row, its
 * type-specific rows and its list entries are written by separate calls keyed by postId. Each
 * table also has its own delete here, and none of these methods chain to another. Paged lists join
 * overview rows with list-entry rows scoped by typeFilter, groupId, subgroupId and variant, so a
 * post appears in a list only when both its overview data and a matching entry exist.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbClubPayment
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbClubPaymentReceiptRelation
import com.bellenor.sdk.data.database.model.DbClubPaymentRespondent
import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.database.model.DbInitiatedPayment
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.database.model.DbPost
import com.bellenor.sdk.data.database.model.DbPostComment
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostPlainContent
import com.bellenor.sdk.data.database.model.DbPostSeenBy
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbPostTypeAndUnread
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import kotlinx.coroutines.flow.Flow

/**
 * Every method returning neither Flow nor PagingSource runs synchronously. Unless the database was
 * built to allow main-thread queries, Room rejects those calls on the main thread.
 */
@Dao
interface PostDao {
    // Post unread

    @Query("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = :postId AND unread)")
    fun isPostUnread(postId: String): Boolean

    /**
     * The extra unread condition makes the returned row count report a change. It is 1 only when
     * the post existed and was unread, and 0 when the post is missing or already read, so a caller
     * can tell whether anything flipped.
     */
    @Query("UPDATE DbPost SET unread = 0 WHERE id = :postId AND unread")
    fun markPostAsRead(postId: String): Int

    /**
     * Returns how many plain posts were flipped; polls and payments keep their unread flag. If the
     * affected ids are needed as well, getAllUnreadPlainPostIds must run first, since afterwards
     * it returns nothing.
     */
    @Query("UPDATE DbPost SET unread = 0 WHERE unread AND type = 'PLAIN'")
    fun markAllPlainPostsAsRead(): Int

    @Query("SELECT id FROM DbPost WHERE unread AND type = 'PLAIN'")
    fun getAllUnreadPlainPostIds(): List<String>

    /**
     * With IGNORE, a row whose key collides with an existing one is skipped rather than replaced
     * or thrown, so marking an already dirty post again has no effect.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    fun insertDirtyPostId(postId: DbDirtyPostId)

    @Query("DELETE FROM DbDirtyPostId WHERE postId = :postId")
    fun deleteDirtyPostId(postId: String): Int

    /**
     * Works as a membership test: 0 means the post is not marked dirty.
     */
    @Query("SELECT COUNT(*) FROM DbDirtyPostId WHERE postId = :postId")
    fun getDirtyPostCount(postId: String): Int

    @Query("SELECT postId FROM DbDirtyPostId")
    fun getDirtyPostIds(): List<String>

    /**
     * There is no ORDER BY, so SQLite decides which ids come back. A caller working in batches
     * reaches further ids only after the processed ones are removed with deleteDirtyPostId. In
     * SQLite a negative limit means no bound, and 0 yields an empty list.
     */
    @Query("SELECT postId FROM DbDirtyPostId LIMIT :limit")
    fun getDirtyPostIds(limit: Int): List<String>

    /**
     * Insert the [postId]s while ignoring any conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    fun insertDirtyPostIds(postIds: List<DbDirtyPostId>)

    /**
     * @return 1 if updated, 0 if the post doesn't exist.
     */
    @Query("UPDATE DbPost SET muted = :muted WHERE id = :postId")
    fun updatePostMuted(postId: String, muted: Boolean): Int

    /**
     * The SQL touches only DbPost. Content, poll, payment, comment, seen-by and list-entry rows
     * for the post each have their own delete by postId below.
     */
    @Query("DELETE FROM DbPost WHERE id = :postId")
    fun deletePost(postId: String): Int

    /**
     * Returns the number of posts removed for the group, or 0 when none are cached.
     */
    @Query("DELETE FROM DbPost WHERE groupId = :groupId")
    fun deletePostsInGroup(groupId: String): Int

    /**
     * Room's upsert inserts the row, or updates it in place when the primary key already exists,
     * rather than deleting and re-inserting it.
     */
    @Upsert
    fun upsertPost(post: DbPost)

    @Query("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = :postId)")
    fun existsPost(postId: String): Boolean

    /**
     * Null both when no post has this id and when its groupId column is null.
     */
    @Query("SELECT groupId FROM DbPost WHERE id = :postId")
    fun getPostGroupId(postId: String): String?

    @Query("SELECT * FROM DbPost WHERE id = :postId")
    fun getPostById(postId: String): DbPost?

    @Query("SELECT type FROM DbPost WHERE id = :postId")
    fun getPostType(postId: String): PostType?

    @Query("SELECT type, unread FROM DbPost WHERE id = :postId")
    fun getPostTypeAndUnread(postId: String): DbPostTypeAndUnread?

    @Query("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = :postId)")
    fun observePostExists(postId: String): Flow<Boolean>

    /**
     * Room re-runs the query whenever DbPost changes, so collectors see null after the post is
     * deleted and a fresh row after each upsert.
     */
    @Query("SELECT * FROM DbPost WHERE id = :postId")
    fun observePost(postId: String): Flow<DbPost?>

    /**
     * Only posts with a 'PLAIN' list entry for exactly this groupId and subgroupId are paged. The
     * empty-string defaults are compared literally, so they select entries stored with empty ids
     * rather than acting as wildcards.
     */
    @Query(
        """
        SELECT p.* FROM DbPlainPostOverview AS p
        JOIN DbPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'PLAIN' AND e.groupId = :groupId AND e.subgroupId = :subgroupId
        ORDER BY p.epochMillis DESC, p.id DESC
        """
    )
    /**
     * Ordering by id after epochMillis gives a total order, so posts sent in the same millisecond
     * keep a fixed position across page loads. For example, ids "b" and "a" both at 1000 always
     * page as b, then a. Room invalidates the source when the joined tables change.
     */
    fun getPlainPagingSource(groupId: String = "", subgroupId: String = ""): PagingSource<Int, DbPlainPostOverview>

    @Query("SELECT * FROM DbPlainPostOverview WHERE id = :postId")
    fun observePlainPostOverview(postId: String): Flow<DbPlainPostOverview?>

    /**
     * Synchronous form of observePlainPostOverview; null when the post has no overview row.
     */
    @Query("SELECT * FROM DbPlainPostOverview WHERE id = :postId")
    fun getPlainPostOverview(postId: String): DbPlainPostOverview?

    @Upsert
    fun upsertPlainContent(content: DbPostPlainContent)

    /**
     * Null when no plain content is stored for the post.
     */
    @Query("SELECT * FROM DbPostPlainContent WHERE postId = :postId")
    fun getPlainContent(postId: String): DbPostPlainContent?

    @Upsert
    fun upsertPoll(poll: DbPoll)

    /**
     * Sets edited to 1 on every call, even when newText equals the stored text. Returns 0 when no
     * comment has this id.
     */
    @Query("UPDATE DbPostComment SET text = :newText, mentions = :mentions, edited = 1 WHERE id = :commentId")
    fun updatePostCommentText(commentId: String, newText: String, mentions: List<Mention>?): Int

    /**
     * Same literal scoping as the plain list, with typeFilter 'POLL'.
     */
    @Query(
        """
        SELECT p.* FROM DbPollPostOverview AS p
        JOIN DbPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'POLL' AND e.groupId = :groupId AND e.subgroupId = :subgroupId
        ORDER BY p.epochMillis DESC, p.id DESC
        """
    )
    /**
     * Newest first, with id as the tie-breaker, matching getPlainPagingSource.
     */
    fun getPollPagingSource(groupId: String = "", subgroupId: String = ""): PagingSource<Int, DbPollPostOverview>

    @Query("SELECT * FROM DbPollPostOverview WHERE id = :postId")
    fun observePollPostOverview(postId: String): Flow<DbPollPostOverview?>

    /**
     * Null when the poll post has no overview row.
     */
    @Query("SELECT * FROM DbPollPostOverview WHERE id = :postId")
    fun getPollPostOverview(postId: String): DbPollPostOverview?

    @Upsert
    fun upsertPollOptions(options: List<DbPollOption>)

    /**
     * An upsert only adds or updates the rows passed in, so votes left out of the list stay
     * stored. To replace the set, clear it first with deletePollOptionVotes. The same holds for
     * every list upsert in this interface.
     */
    @Upsert
    fun upsertPollOptionVotes(votes: List<DbPollOptionVote>)

    /**
     * To replace a post's blank votes, clear them first with deletePollBlankVotes.
     */
    @Upsert
    fun upsertPollBlankVotes(blankVotes: List<DbPollBlankVote>)

    /**
     * To replace a post's on-behalf-of rows, call deletePollOnBehalfOfs before this.
     */
    @Upsert
    fun upsertPollOnBehalfOfs(onBehalfOfs: List<DbPollOnBehalfOf>)

    /**
     * Null when no poll row is stored for the post.
     */
    @Query("SELECT * FROM DbPoll WHERE postId = :postId")
    fun getPoll(postId: String): DbPoll?

    /**
     * Retrieves the [DbPoll.postId]s for polls whose [DbPoll.bellenorId] matches the given [bellenorId].
     *
     * @return A list of poll [DbPoll.postId] values matching the criteria.
     */
    @Query("SELECT postId FROM DbPoll WHERE bellenorId = :bellenorId")
    fun getMatchPollPostIds(bellenorId: String): List<String>

    /**
     * Observes the [DbPoll.postId]s for polls whose [DbPoll.bellenorId] matches the given [bellenorId].
     *
     * @return A List of [DbPoll.postId] values matching the criteria.
     */
    @Query("SELECT postId FROM DbPoll WHERE bellenorId = :bellenorId")
    fun observeMatchPollPostIds(bellenorId: String): Flow<List<String>>

    /**
     * Finds polls still flagged as not expired whose due time has already passed. The bound is
     * inclusive: with dueBy = 1000, a poll due at 1000 is returned and one due at 1001 is not. A
     * NULL dueBy never satisfies the comparison, so such polls are skipped.
     */
    @Query(
        """
        SELECT id FROM DbPollPostOverview
        WHERE NOT expired AND dueBy <= :dueBy
        """
    )
    /**
     * The argument must use the same unit as the stored dueBy values.
     */
    fun getActuallyExpiredPollPostIds(dueBy: Long): List<String>

    /**
     * Same inclusive test for payments. Payments without a due date are never returned.
     */
    @Query(
        """
        SELECT id FROM DbPaymentPostOverview
        WHERE NOT expired AND (dueBy IS NOT NULL AND dueBy <= :dueBy)
        """
    )
    fun getActuallyExpiredPaymentPostIds(dueBy: Long): List<String>

    /**
     * Only SELECT_MEMBER polls tied to a bellenor that are already flagged expired. The test is
     * strictly later: with :dueAfter = 500, a poll due at 500 is excluded and one due at 501 is
     * included.
     */
    @Query(
        """
        SELECT id FROM DbPollPostOverview
        WHERE expired AND bellenorId IS NOT NULL AND pollType = 'SELECT_MEMBER' AND dueBy > :dueAfter
        """
    )
    fun getExpiredMatchPollPostIds(dueAfter: Long): List<String>

    /**
     * @return 1 if updated, 0 if the post doesn't exist.
     */
    @Query("UPDATE DbPayment SET responseType = :responseType WHERE postId = :postId")
    fun updatePaymentResponse(postId: String, responseType: PaymentResponseType?): Int

    /**
     * Deletes only the DbPayment row. Details, products, prices, respondents and on-behalf-of rows
     * are removed by their own calls.
     */
    @Query("DELETE FROM DbPayment WHERE postId = :postId")
    fun deletePayment(postId: String): Int

    /**
     * Same insert-or-update behavior as upsertPost.
     */
    @Upsert
    fun upsertPayment(payment: DbPayment)

    /**
     * Returns 0 when no details were stored for the post.
     */
    @Query("DELETE FROM DbPaymentDetails WHERE postId = :postId")
    fun deletePaymentDetails(postId: String): Int

    @Upsert
    fun upsertPaymentDetails(details: DbPaymentDetails)

    /**
     * Products left out of the list are kept; clear them with deletePaymentProducts to replace the
     * set.
     */
    @Upsert
    fun upsertPaymentProducts(products: List<DbPaymentProduct>)

    /**
     * To replace prices, clear them first with deletePaymentProductPrices.
     */
    @Upsert
    fun upsertPaymentProductPrices(prices: List<DbPaymentProductPrice>)

    /**
     * Products come back in orderIndex order. getPaymentProductPrices has no ORDER BY, so the
     * order of its results is not defined.
     */
    @Query("SELECT * FROM DbPaymentProduct WHERE postId = :postId ORDER BY orderIndex")
    fun getPaymentProducts(postId: String): List<DbPaymentProduct>

    @Query("SELECT * FROM DbPaymentProductPrice WHERE postId = :postId")
    fun getPaymentProductPrices(postId: String): List<DbPaymentProductPrice>

    /**
     * Adds or updates respondents only. Stale ones need deletePaymentRespondents or
     * deletePaymentRespondent.
     */
    @Upsert
    fun upsertPaymentRespondents(respondents: List<DbPaymentRespondent>)

    @Query("SELECT * FROM DbPaymentRespondent WHERE postId = :postId")
    fun getPaymentRespondents(postId: String): List<DbPaymentRespondent>

    /**
     * The inner join on both membershipId and postId returns only respondents who also have an
     * on-behalf-of row for the same post. A respondent matched by more than one such row would
     * appear once per match.
     */
    @Query(
        """
        SELECT pr.* FROM DbPaymentRespondent AS pr
        JOIN DbPaymentOnBehalfOf AS pb ON pr.membershipId = pb.membershipId AND pr.postId = pb.postId
        WHERE pr.postId = :postId
    """
    )
    /**
     * No ORDER BY, so the order of the list is not defined.
     */
    fun getPaymentOnBehalfOfRespondents(postId: String): List<DbPaymentRespondent>

    @Query("SELECT * FROM DbPaymentOnBehalfOf WHERE postId = :postId")
    fun getPaymentOnBehalfOfs(postId: String): List<DbPaymentOnBehalfOf>

    @Upsert
    fun upsertPaymentOnBehalfOfs(onBehalfOfs: List<DbPaymentOnBehalfOf>)

    /**
     * This overload writes the per-respondent response in DbPaymentRespondent, whereas the
     * two-argument form writes DbPayment.responseType. respondentId is matched against
     * membershipId, and the call returns 0 when that pair is not stored.
     */
    @Query("UPDATE DbPaymentRespondent SET response = :response WHERE postId = :postId AND membershipId = :respondentId")
    fun updatePaymentResponse(postId: String, respondentId: String, response: PaymentResponseType): Int

    /**
     * Also matches respondentId against membershipId, removing only that member's row for this
     * post.
     */
    @Query("DELETE FROM DbPaymentRespondent WHERE postId = :postId AND membershipId = :respondentId")
    fun deletePaymentRespondent(postId: String, respondentId: String): Int

    /**
     * Null when no payment row is stored for the post.
     */
    @Query("SELECT * FROM DbPayment WHERE postId = :postId")
    fun getPayment(postId: String): DbPayment?

    @Query("SELECT * FROM DbPaymentDetails WHERE postId = :postId")
    fun getPaymentDetails(postId: String): DbPaymentDetails?

    @Query("SELECT * FROM DbPaymentCollectionStats WHERE postId = :postId")
    fun getPaymentCollectionStats(postId: String): DbPaymentCollectionStats?

    @Query("SELECT EXISTS(SELECT 1 FROM DbPaymentCollectionStats WHERE postId = :postId)")
    fun existsPaymentCollectionStats(postId: String): Boolean

    /**
     * existsPaymentCollectionStats checks for a row without loading it; this call writes the row
     * either way.
     */
    @Upsert
    fun upsertPaymentCollectionStats(collectionStats: DbPaymentCollectionStats)

    /**
     * Returns 0 if no stats were stored for the post.
     */
    @Query("DELETE FROM DbPaymentCollectionStats WHERE postId = :postId")
    fun deletePaymentCollectionStats(postId: String): Int

    /**
     * Club payment data spans five tables keyed by postId: this one, details, respondents, receipt
     * relations and subscription relations. Each is cleared by its own delete.
     */
    @Query("DELETE FROM DbClubPayment WHERE postId = :postId")
    fun deleteClubPayment(postId: String): Int

    @Query("DELETE FROM DbClubPaymentDetails WHERE postId = :postId")
    fun deleteClubPaymentDetails(postId: String): Int

    /**
     * Returns the number of respondents removed.
     */
    @Query("DELETE FROM DbClubPaymentRespondent WHERE postId = :postId")
    fun deleteClubPaymentRespondents(postId: String): Int

    /**
     * Removes only the links; this statement leaves the DbPaymentReceipt rows they point to in
     * place.
     */
    @Query("DELETE FROM DbClubPaymentReceiptRelation WHERE postId = :postId")
    fun deleteClubPaymentReceiptRelations(postId: String): Int

    /**
     * Likewise removes only the subscription links, not the subscriptions.
     */
    @Query("DELETE FROM DbClubPaymentSubscriptionRelation WHERE postId = :postId")
    fun deleteClubPaymentSubscriptionRelations(postId: String): Int

    /**
     * Same insert-or-update behavior as upsertPost.
     */
    @Upsert
    fun upsertClubPayment(clubPayment: DbClubPayment)

    @Query("SELECT * FROM DbClubPayment WHERE postId = :postId")
    fun getClubPayment(postId: String): DbClubPayment?

    @Upsert
    fun upsertClubPaymentDetails(details: DbClubPaymentDetails)

    /**
     * Null when no club details are stored.
     */
    @Query("SELECT * FROM DbClubPaymentDetails WHERE postId = :postId")
    fun getClubPaymentDetails(postId: String): DbClubPaymentDetails?

    @Query("SELECT clubLogo FROM DbClubPaymentDetails WHERE postId = :paymentId")
    fun getClubLogoByPaymentId(paymentId: String): String?

    @Query("SELECT * FROM DbClubPaymentRespondent WHERE postId = :postId")
    fun getClubPaymentRespondents(postId: String): List<DbClubPaymentRespondent>

    /**
     * Respondents left out of the list are kept; clear them first with
     * deleteClubPaymentRespondents.
     */
    @Upsert
    fun upsertClubPaymentRespondents(respondents: List<DbClubPaymentRespondent>)

    /**
     * Receipts are reached through the relation table, so a receipt appears only if a link for
     * this post exists. No ORDER BY, so the order is not defined.
     */
    @Query(
        """
        SELECT pr.* FROM DbPaymentReceipt AS pr
        JOIN DbClubPaymentReceiptRelation AS r ON pr.id = r.receiptId
        WHERE r.postId = :postId
    """
    )
    fun getClubPaymentReceipts(postId: String): List<DbPaymentReceipt>

    /**
     * Writes links only. The inner join in getClubPaymentReceipts drops links whose receipt is not
     * stored.
     */
    @Upsert
    fun upsertClubPaymentReceiptRelations(receipts: List<DbClubPaymentReceiptRelation>)

    /**
     * Returns the subscriptions linked to the post, oldest createdAt first.
     */
    @Query(
        """
        SELECT s.* FROM DbPaymentSubscription AS s
        JOIN DbClubPaymentSubscriptionRelation AS r ON s.id = r.subscriptionId
        WHERE r.postId = :postId
        ORDER BY s.createdAt
    """
    )
    @Transaction
    fun getClubPaymentSubscriptionsWithRelations(postId: String): List<DbPaymentSubscriptionWithInstalments>

    /**
     * Writes links only; a link whose subscription is not stored is dropped by the join above.
     */
    @Upsert
    fun upsertClubPaymentSubscriptionRelations(subscriptions: List<DbClubPaymentSubscriptionRelation>)

    /**
     * Payment lists are scoped by variant as well as group and subgroup, so each variant is its
     * own list. All three are compared literally, and the empty defaults match only entries stored
     * with empty strings.
     */
    @Query(
        """
        SELECT p.* FROM DbPaymentPostOverview AS p
        JOIN DbPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = :groupId AND e.subgroupId = :subgroupId AND e.variant = :variant
        ORDER BY p.epochMillis ASC, p.id ASC
        """
    )
    /**
     * Oldest sent first, with id ascending as the tie-breaker.
     */
    fun getPaymentPagingSourceSentAsc(
        groupId: String = "",
        subgroupId: String = "",
        variant: String = "",
    ): PagingSource<Int, DbPaymentPostOverview>

    @Query(
        """
        SELECT p.* FROM DbPaymentPostOverview AS p
        JOIN DbPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = :groupId AND e.subgroupId = :subgroupId AND e.variant = :variant
        ORDER BY p.epochMillis DESC, p.id DESC
        """
    )
    /**
     * Newest first; the exact reverse of getPaymentPagingSourceSentAsc.
     */
    fun getPaymentPagingSourceSentDesc(
        groupId: String = "",
        subgroupId: String = "",
        variant: String = "",
    ): PagingSource<Int, DbPaymentPostOverview>

    /**
     * (p.dueBy IS NULL) evaluates to 0 for dated and 1 for undated payments, so undated ones sort
     * last. With due times 300, 100 and none, the order is 100, 300, then the undated one.
     */
    @Query(
        """
        SELECT p.* FROM DbPaymentPostOverview AS p
        JOIN DbPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = :groupId AND e.subgroupId = :subgroupId AND e.variant = :variant
        ORDER BY (p.dueBy IS NULL), p.dueBy ASC, p.id ASC
        """
    )
    fun getPaymentPagingSourceDueAsc(
        groupId: String = "",
        subgroupId: String = "",
        variant: String = "",
    ): PagingSource<Int, DbPaymentPostOverview>

    /**
     * The null key is not reversed, so undated payments stay last here too: 300, 100, then none.
     */
    @Query(
        """
        SELECT p.* FROM DbPaymentPostOverview AS p
        JOIN DbPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'PAYMENT' AND e.groupId = :groupId AND e.subgroupId = :subgroupId AND e.variant = :variant
        ORDER BY (p.dueBy IS NULL), p.dueBy DESC, p.id DESC
        """
    )
    fun getPaymentPagingSourceDueDesc(
        groupId: String = "",
        subgroupId: String = "",
        variant: String = "",
    ): PagingSource<Int, DbPaymentPostOverview>

    /**
     * Holds one position per typeFilter, kept apart from the scoped DbPostSyncPosition rows.
     */
    @Query("SELECT * FROM DbUnengagedPostSyncPosition WHERE typeFilter = :typeFilter")
    fun getUnengagedSyncPosition(typeFilter: PostTypeFilter): DbUnengagedPostSyncPosition?

    @Upsert
    fun upsertUnengagedSyncPosition(position: DbUnengagedPostSyncPosition)

    /**
     * The unread test runs at query time, so marking a post read drops it from this list while its
     * unengaged entry stays stored.
     */
    @Query(
        """
        SELECT p.* FROM DbPlainPostOverview AS p
        JOIN DbUnengagedPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'PLAIN' AND p.unread
        ORDER BY p.epochMillis DESC, p.id DESC
        """
    )
    fun getUnengagedPlainPagingSource(): PagingSource<Int, DbPlainPostOverview>

    /**
     * Polls drop out once answered or expired, again without their entry being removed.
     */
    @Query(
        """
        SELECT p.* FROM DbPollPostOverview AS p
        JOIN DbUnengagedPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'POLL' AND p.responseType = 'UNANSWERED' AND NOT p.expired
        ORDER BY p.epochMillis DESC, p.id DESC
        """
    )
    fun getUnengagedPollPagingSource(): PagingSource<Int, DbPollPostOverview>

    /**
     * A mandatory payment stays listed after it expires, while an optional one shows only until it
     * expires. Order is nearest due first with undated payments last, as in
     * getPaymentPagingSourceDueAsc.
     */
    @Query(
        """
        SELECT p.* FROM DbPaymentPostOverview AS p
        JOIN DbUnengagedPostListEntry AS e ON p.id = e.postId
        WHERE e.typeFilter = 'PAYMENT' AND p.unanswered AND (p.mandatory OR NOT p.expired)
        ORDER BY (p.dueBy IS NULL), p.dueBy ASC, p.id ASC
        """
    )
    fun getUnengagedPaymentPagingSource(): PagingSource<Int, DbPaymentPostOverview>

    /**
     * Not joined with any list entry, so it covers every cached payment post. Club payments are
     * included whether or not they are flagged mandatory. Posts with equal epochMillis have no
     * defined relative order.
     */
    @Query(
        """
        SELECT * FROM DbPaymentPostOverview
        WHERE unanswered AND (mandatory OR type = 'CLUB_PAYMENT')
        ORDER BY epochMillis DESC
        """
    )
    fun getUnansweredMandatoryPaymentPosts(): List<DbPaymentPostOverview>

    /**
     * Clears the whole unengaged list for one type and returns the count removed.
     */
    @Query("DELETE FROM DbUnengagedPostListEntry WHERE typeFilter = :typeFilter")
    fun deleteUnengagedListEntries(typeFilter: PostTypeFilter): Int

    /**
     * Removes the post from the unengaged lists of every type.
     */
    @Query("DELETE FROM DbUnengagedPostListEntry WHERE postId = :postId")
    fun deleteUnengagedListEntry(postId: String): Int

    @Upsert
    fun upsertUnengagedListEntries(entries: List<DbUnengagedPostListEntry>)

    @Upsert
    fun upsertUnengagedListEntry(entry: DbUnengagedPostListEntry)

    @Upsert
    fun upsertSyncPosition(position: DbPostSyncPosition)

    /**
     * Null until a position has been stored for this exact combination of all four values.
     */
    @Query("SELECT * FROM DbPostSyncPosition WHERE typeFilter = :typeFilter AND groupId = :groupId AND subgroupId = :subgroupId AND variant = :variant")
    fun getSyncPosition(
        typeFilter: PostTypeFilter,
        groupId: String,
        subgroupId: String,
        variant: String,
    ): DbPostSyncPosition?

    @Query("SELECT * FROM DbPostSyncPosition WHERE typeFilter = :typeFilter")
    fun getSyncPositions(typeFilter: PostTypeFilter): List<DbPostSyncPosition>

    /**
     * Clears one scoped list. This and upsertListEntries are separate calls, so a caller replacing
     * a list atomically has to wrap both in one transaction; otherwise a paging source may observe
     * the emptied list in between.
     */
    @Query("DELETE FROM DbPostListEntry WHERE typeFilter = :typeFilter AND groupId = :groupId AND subgroupId = :subgroupId AND variant = :variant")
    fun deleteListEntries(typeFilter: PostTypeFilter, groupId: String, subgroupId: String, variant: String): Int

    @Upsert
    fun upsertListEntries(entries: List<DbPostListEntry>)

    @Upsert
    fun upsertListEntry(entry: DbPostListEntry)

    /**
     * Removes the post from every scoped list, across all typeFilters, groups and variants.
     */
    @Query("DELETE FROM DbPostListEntry WHERE postId = :postId")
    fun deleteListEntry(postId: String): Int

    /**
     * Deletes all list entries for the given [postId] and [variantPrefix].
     *
     * Removes entries where the post ID matches and the variant starts with [variantPrefix].
     *
     * @param postId The ID of the post whose list entries should be deleted.
     * @param variantPrefix The prefix of the [DbPostListEntry.variant] to match. Entries with variants starting with this prefix will be deleted.
     * @return The number of list entries deleted.
     */
    @Query("DELETE FROM DbPostListEntry WHERE postId = :postId AND variant LIKE :variantPrefix || '%'")
    fun deleteListEntriesByVariantPrefix(postId: String, variantPrefix: String): Int

    /**
     * Reads non-published plain posts from the unscoped list ('' group and subgroup). A NULL state
     * also fails the != test in SQL, so such rows are excluded.
     */
    @Query(
        """
        SELECT p.* FROM DbPlainPostOverview AS p
        JOIN DbPostListEntry AS e ON p.id = e.postId
        WHERE p.state != 'PUBLISHED' AND e.typeFilter = 'PLAIN' AND e.groupId = '' AND e.subgroupId = ''
        ORDER BY p.epochMillis DESC, p.id DESC
        """
    )
    fun observeUnpublishedPosts(): Flow<List<DbPlainPostOverview>>

    @Query("SELECT * FROM DbPaymentPostOverview WHERE id = :postId")
    fun observePaymentPostOverview(postId: String): Flow<DbPaymentPostOverview?>

    @Query("SELECT * FROM DbPaymentPostOverview WHERE id = :postId")
    fun getPaymentPostOverview(postId: String): DbPaymentPostOverview?

    @Upsert
    fun upsertInitiatedPayment(initiatedPayment: DbInitiatedPayment)

    /**
     * Returns 0 when nothing was stored for that post and respondent.
     */
    @Query("DELETE FROM DbInitiatedPayment WHERE postId = :postId AND respondentId = :respondentId")
    fun deleteInitiatedPayment(postId: String, respondentId: String): Int

    @Query("SELECT * FROM DbPollBlankVote WHERE postId = :postId")
    fun getPollBlankVotes(postId: String): List<DbPollBlankVote>

    @Query("SELECT * FROM DbPollOnBehalfOf WHERE postId = :postId")
    fun getPollOnBehalfOfs(postId: String): List<DbPollOnBehalfOf>

    @Query("SELECT * FROM DbPollOptionVote WHERE postId = :postId")
    fun getPollOptionVotes(postId: String): List<DbPollOptionVote>

    /**
     * Options come back in orderIndex order; the vote getters above have no ORDER BY.
     */
    @Query("SELECT * FROM DbPollOption WHERE postId = :postId ORDER BY orderIndex")
    fun getPollOptions(postId: String): List<DbPollOption>

    @Upsert
    fun upsertSeenBy(seenBy: DbPostSeenBy)

    /**
     * List overload of upsertSeenBy; Room picks between the two by parameter type.
     */
    @Upsert
    fun upsertSeenBy(seenBy: List<DbPostSeenBy>)

    /**
     * True once any seen-by row exists for this post and profile.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DbPostSeenBy WHERE postId = :postId AND profileId = :profileId)")
    fun isSeenBy(postId: String, profileId: String): Boolean

    /**
     * Removes one viewer; the single-argument overload below clears every viewer of the post.
     */
    @Query("DELETE FROM DbPostSeenBy WHERE postId = :postId AND profileId = :profileId")
    fun deleteSeenBy(postId: String, profileId: String): Int

    @Query("DELETE FROM DbPostSeenBy WHERE postId = :postId")
    fun deleteSeenBy(postId: String): Int

    @Query("SELECT * FROM DbPostSeenBy WHERE postId = :postId")
    fun observeSeenBy(postId: String): Flow<List<DbPostSeenBy>>

    /**
     * Counts stored seen-by rows without loading them.
     */
    @Query("SELECT COUNT(*) FROM DbPostSeenBy WHERE postId = :postId")
    fun getSeenByCount(postId: String): Int

    @Upsert
    fun upsertPostComments(comments: List<DbPostComment>)

    @Upsert
    fun upsertPostComment(comment: DbPostComment)

    /**
     * Matches the comment and its direct replies only; a reply whose parentId points at another
     * reply is not matched. Returns the number of rows removed, or 0 when none match.
     */
    @Query("DELETE FROM DbPostComment WHERE postId = :postId AND (id = :commentId OR parentId = :commentId)")
    fun deletePostComment(postId: String, commentId: String): Int

    @Query("DELETE FROM DbPostComment WHERE postId = :postId")
    fun deletePostComments(postId: String): Int

    /**
     * Looked up by id alone, not scoped to a post.
     */
    @Query("SELECT * FROM DbPostComment WHERE id = :commentId")
    fun getPostComment(commentId: String): DbPostComment?

    @Query("SELECT * FROM DbPostComment WHERE postId = :postId ORDER BY epochMillis ASC")
    fun getPostComments(postId: String): List<DbPostComment>

    /**
     * Returns the root comment plus its direct replies, oldest first; this query does not reach
     * replies to replies.
     */
    @Query("SELECT * FROM DbPostComment WHERE postId = :postId AND (id = :rootCommentId OR parentId = :rootCommentId) ORDER BY epochMillis ASC")
    fun getPostCommentThread(postId: String, rootCommentId: String): List<DbPostComment>

    /**
     * IGNORE skips an insert whose key already exists, so repeating the marker for the same scope
     * has no effect.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    fun insertSyncUpToDate(position: DbPostSyncUpToDate)

    /**
     * True only for an exact match on all four values; there is no fallback to a broader scope.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DbPostSyncUpToDate WHERE typeFilter = :typeFilter AND groupId = :groupId AND subgroupId = :subgroupId AND variant = :variant)")
    fun isSyncUpToDate(typeFilter: PostTypeFilter, groupId: String, subgroupId: String, variant: String): Boolean

    /**
     * Clears the markers for every typeFilter, subgroup and variant of the group at once.
     */
    @Query("DELETE FROM DbPostSyncUpToDate WHERE groupId = :groupId")
    fun deleteSyncUpToDate(groupId: String): Int

    /**
     * Removes only the poll row. Options, votes, blank votes and on-behalf-of rows each need their
     * own delete below.
     */
    @Query("DELETE FROM DbPoll WHERE postId = :postId")
    fun deletePoll(postId: String): Int

    @Query("DELETE FROM DbPollOption WHERE postId = :postId")
    fun deletePollOptions(postId: String): Int

    @Query("DELETE FROM DbPollOptionVote WHERE postId = :postId")
    fun deletePollOptionVotes(postId: String): Int

    @Query("DELETE FROM DbPollBlankVote WHERE postId = :postId")
    fun deletePollBlankVotes(postId: String): Int

    @Query("DELETE FROM DbPollOnBehalfOf WHERE postId = :postId")
    fun deletePollOnBehalfOfs(postId: String): Int

    /**
     * Clears every respondent of the post; deletePaymentRespondent removes a single one.
     */
    @Query("DELETE FROM DbPaymentRespondent WHERE postId = :postId")
    fun deletePaymentRespondents(postId: String): Int

    @Query("DELETE FROM DbPaymentProduct WHERE postId = :postId")
    fun deletePaymentProducts(postId: String): Int

    @Query("DELETE FROM DbPaymentProductPrice WHERE postId = :postId")
    fun deletePaymentProductPrices(postId: String): Int

    /**
     * Clears all on-behalf-of rows for the post; the next method removes one member's row.
     */
    @Query("DELETE FROM DbPaymentOnBehalfOf WHERE postId = :postId")
    fun deletePaymentOnBehalfOfs(postId: String): Int

    @Query("DELETE FROM DbPaymentOnBehalfOf WHERE postId = :postId AND membershipId = :membershipId")
    fun deletePaymentOnBehalfOf(postId: String, membershipId: String): Int
}
