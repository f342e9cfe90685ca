package com.bellenor.sdk.data.database.dao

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
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithRelations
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
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.data.network.model.MentionJson
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import kotlinx.coroutines.flow.Flow

@Dao
public interface PostDao {
  @Upsert
  public suspend fun upsertPostComment(comment: DbPostComment)

  @Query("DELETE FROM DbPost WHERE id = :id")
  public suspend fun deletePostById(id: String)

  @Upsert
  public suspend fun upsertListEntries(entries: List<DbPostListEntry>)

  @Upsert
  public suspend fun upsertUnengagedListEntry(entry: DbUnengagedPostListEntry)

  @Upsert
  public suspend fun upsertPollOptions(options: List<DbPollOption>)

  @Upsert
  public suspend fun upsertPollOnBehalfOfs(onBehalfOfs: List<DbPollOnBehalfOf>)

  @Upsert
  public suspend fun upsertPollOptionVotes(votes: List<DbPollOptionVote>)

  @Upsert
  public suspend fun upsertPaymentRespondents(respondents: List<DbPaymentRespondent>)

  @Upsert
  public suspend fun upsertClubPaymentRespondents(respondents: List<DbClubPaymentRespondent>)

  @Upsert
  public suspend fun upsertPaymentOnBehalfOfs(onBehalfOfs: List<DbPaymentOnBehalfOf>)

  /**
   * EXISTS yields false both for a read post and for an id with no row, so callers cannot tell the
   * two apart.
   */
  @Query("SELECT EXISTS(SELECT 1 FROM DbPost WHERE id = :id AND unread)")
  public suspend fun isPostUnread(id: String): Boolean

  /**
   * The result is true only when this exact post and profile pair has been recorded.
   */
  @Query("SELECT EXISTS(SELECT 1 FROM DbPostSeenBy WHERE postId = :postId AND profileId = :profileId)")
  public suspend fun isSeenBy(postId: String, profileId: String): Boolean

  /**
   * Only posts of type PLAIN are returned. Unread posts of other types are left out.
   */
  @Query("SELECT id FROM DbPost WHERE unread AND type = 'PLAIN'")
  public suspend fun getAllUnreadPlainPostIds(): List<String>

  /**
   * IGNORE makes marking an id twice a no-op, so callers may mark a post dirty repeatedly without
   * a constraint error.
   */
  @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
  public suspend fun insertDirtyPostId(id: DbDirtyPostId)

  @Upsert
  public suspend fun upsertPostComments(comments: List<DbPostComment>)

  /**
   * Each delete returns the number of rows removed, which is 0 when the post had none.
   */
  @Query("DELETE FROM DbPaymentRespondent WHERE postId = :postId")
  public suspend fun deletePaymentRespondents(postId: String): Int

  /**
   * SQL `=` is never true against NULL, so a null subgroupId or variant only matches rows whose
   * column is also NULL. A non-null argument matches by equality. AND binds tighter than OR, so
   * each parenthesised pair acts as one null-aware equality test.
   */
  @Query("DELETE FROM DbPost WHERE typeFilter = :typeFilter AND groupId = :groupId AND (:subgroupId IS NULL AND subgroupId IS NULL OR subgroupId = :subgroupId) AND (:variant IS NULL AND variant IS NULL OR variant = :variant)")
  public suspend fun deletePostsByContext(
    typeFilter: PostTypeFilter,
    groupId: String,
    subgroupId: String?,
    variant: String?,
  ): Int

  @Query("DELETE FROM DbPostListEntry WHERE typeFilter = :typeFilter AND groupId = :groupId AND subgroupId = :subgroupId AND variant = :variant")
  public suspend fun deleteListEntries(
    typeFilter: PostTypeFilter,
    groupId: String,
    subgroupId: String?,
    variant: String?,
  ): Int

  /**
   * Uses the same null-aware matching as deletePostsByContext, so a null subgroupId or variant
   * targets only rows stored with NULL there.
   */
  @Query("DELETE FROM DbUnengagedPostListEntry WHERE typeFilter = :typeFilter AND groupId = :groupId AND (:subgroupId IS NULL AND subgroupId IS NULL OR subgroupId = :subgroupId) AND (:variant IS NULL AND variant IS NULL OR variant = :variant)")
  public suspend fun deleteUnengagedListEntries(
    typeFilter: PostTypeFilter,
    groupId: String,
    subgroupId: String?,
    variant: String?,
  ): Int

  @Query("DELETE FROM DbPollOption WHERE postId = :postId")
  public suspend fun deletePollOptions(postId: String): Int

  @Query("DELETE FROM DbPollOnBehalfOf WHERE postId = :postId")
  public suspend fun deletePollOnBehalfOfs(postId: String): Int

  @Query("DELETE FROM DbPollOptionVote WHERE postId = :postId")
  public suspend fun deletePollOptionVotes(postId: String): Int

  /**
   * Only the vote cast under this exact on-behalf membership is removed. A null
   * onBehalfMembershipId matches only votes cast without one, so votes made on behalf of others
   * stay.
   */
  @Query("DELETE FROM DbPollOptionVote WHERE postId = :postId AND optionId = :optionId AND memberId = :memberId AND (:onBehalfMembershipId IS NULL AND onBehalfMembershipId IS NULL OR onBehalfMembershipId = :onBehalfMembershipId)")
  public suspend fun deleteVotesForOption(
    postId: String,
    optionId: String,
    memberId: String,
    onBehalfMembershipId: String?,
  ): Int

  /**
   * Same null-aware membership match as deleteVotesForOption: a null argument clears only the
   * member's own blank vote.
   */
  @Query("DELETE FROM DbPollBlankVote WHERE postId = :postId AND memberId = :memberId AND (:onBehalfMembershipId IS NULL AND onBehalfMembershipId IS NULL OR onBehalfMembershipId = :onBehalfMembershipId)")
  public suspend fun deleteBlankVotes(
    postId: String,
    memberId: String,
    onBehalfMembershipId: String?,
  ): Int

  @Query("DELETE FROM DbPollBlankVote WHERE postId = :postId")
  public suspend fun deletePollBlankVotes(postId: String): Int

  @Query("DELETE FROM DbPaymentOnBehalfOf WHERE postId = :postId AND membershipId = :membershipId")
  public suspend fun deletePaymentOnBehalfOf(postId: String, membershipId: String): Int

  @Query("DELETE FROM DbPaymentDetails WHERE postId = :postId")
  public suspend fun deletePaymentDetails(postId: String): Int

  @Query("DELETE FROM DbPoll WHERE postId = :postId")
  public suspend fun deletePoll(postId: String): Int

  /**
   * Emits null while no post has this id, and emits again whenever DbPost changes.
   */
  @Query("SELECT * FROM DbPost WHERE id = :id")
  public fun observePost(id: String): Flow<DbPost?>

  /**
   * Emits null while the overview has no row for this id.
   */
  @Query("SELECT * FROM DbPollPostOverview WHERE id = :id")
  public fun observePollPostOverview(id: String): Flow<DbPollPostOverview?>

  @Query("SELECT * FROM DbPollOnBehalfOf WHERE postId = :postId")
  public suspend fun getPollOnBehalfOfs(postId: String): List<DbPollOnBehalfOf>

  @Query("SELECT * FROM DbPollOptionVote WHERE postId = :postId")
  public suspend fun getPollOptionVotes(postId: String): List<DbPollOptionVote>

  /**
   * All four conditions must hold: the expired flag is set, a bellenorId is present, the poll type is
   * SELECT_MEMBER, and dueBy is strictly later than the argument. A poll due exactly at :dueBy is
   * excluded.
   */
  @Query("""
        SELECT id FROM DbPollPostOverview
        WHERE expired AND bellenorId IS NOT NULL AND pollType = 'SELECT_MEMBER' AND dueBy > :dueBy
        """)
  public suspend fun getExpiredMatchPollPostIds(dueBy: Long): List<String>

  @Transaction
  @Query("""
        SELECT s.* FROM DbPaymentSubscription AS s
        JOIN DbClubPaymentSubscriptionRelation AS r ON s.id = r.subscriptionId
        WHERE r.postId = :postId
        ORDER BY s.createdAt
    """)
  public suspend fun getClubPaymentSubscriptionsWithRelations(postId: String): List<DbPaymentSubscriptionWithRelations>

  @Upsert
  public suspend fun upsertPost(post: DbPost)

  @Upsert
  public suspend fun upsertPlainContent(content: DbPostPlainContent)

  @Upsert
  public suspend fun upsertSyncPosition(position: DbPostSyncPosition)

  @Upsert
  public suspend fun upsertListEntry(entry: DbPostListEntry)

  @Upsert
  public suspend fun upsertUnengagedSyncPosition(position: DbUnengagedPostSyncPosition)

  @Upsert
  public suspend fun upsertUnengagedListEntries(entries: List<DbUnengagedPostListEntry>)

  @Upsert
  public suspend fun upsertPoll(poll: DbPoll)

  @Upsert
  public suspend fun upsertPollBlankVotes(votes: List<DbPollBlankVote>)

  @Upsert
  public suspend fun upsertPayment(payment: DbPayment)

  @Upsert
  public suspend fun upsertPaymentDetails(details: DbPaymentDetails)

  @Upsert
  public suspend fun upsertPaymentCollectionStats(stats: DbPaymentCollectionStats)

  @Upsert
  public suspend fun upsertPaymentProducts(products: List<DbPaymentProduct>)

  @Upsert
  public suspend fun upsertPaymentProductPrices(prices: List<DbPaymentProductPrice>)

  @Upsert
  public suspend fun upsertClubPayment(payment: DbClubPayment)

  @Upsert
  public suspend fun upsertClubPaymentDetails(details: DbClubPaymentDetails)

  @Upsert
  public suspend fun upsertClubPaymentReceiptRelations(relations: List<DbClubPaymentReceiptRelation>)

  @Upsert
  public suspend fun upsertClubPaymentSubscriptionRelations(relations: List<DbClubPaymentSubscriptionRelation>)

  /**
   * List and single-row overloads share one name and differ only by argument type.
   */
  @Upsert
  public suspend fun upsertSeenBy(seenByList: List<DbPostSeenBy>)

  @Upsert
  public suspend fun upsertSeenBy(seenBy: DbPostSeenBy)

  @Upsert
  public suspend fun upsertInitiatedPayment(payment: DbInitiatedPayment)

  /**
   * Null when no plain content is stored for the post.
   */
  @Query("SELECT * FROM DbPostPlainContent WHERE postId = :postId")
  public suspend fun getPlainContent(postId: String): DbPostPlainContent?

  @Query("SELECT * FROM DbPaymentProductPrice WHERE postId = :postId")
  public suspend fun getPaymentProductPrices(postId: String): List<DbPaymentProductPrice>

  @Query("SELECT * FROM DbClubPaymentRespondent WHERE postId = :postId")
  public suspend fun getClubPaymentRespondents(postId: String): List<DbClubPaymentRespondent>

  /**
   * The returned count is 0 when no post has this id, so callers can detect a missing row.
   */
  @Query("UPDATE DbPost SET plain = :plain WHERE id = :postId")
  public suspend fun updatePostText(postId: String, plain: Boolean): Int

  @Query("UPDATE DbPost SET muted = :muted WHERE id = :postId")
  public suspend fun updatePostMuted(postId: String, muted: Boolean): Int

  @Query("UPDATE DbPaymentRespondent SET responseType = :responseType WHERE postId = :postId AND profileId = :profileId")
  public suspend fun updatePaymentResponse(
    postId: String,
    profileId: String,
    responseType: PaymentResponseType,
  ): Int

  @Query("UPDATE DbClubPaymentRespondent SET responseType = :responseType WHERE postId = :postId AND profileId = :profileId")
  public suspend fun updateClubPaymentResponse(
    postId: String,
    profileId: String,
    responseType: PaymentResponseType,
  ): Int

  /**
   * A null responseType clears the response for every respondent row of the post.
   */
  @Query("UPDATE DbClubPaymentRespondent SET responseType = :responseType WHERE postId = :postId")
  public suspend fun updatePaymentResponse(postId: String, responseType: PaymentResponseType?): Int

  /**
   * The excluded profile keeps its response while every other respondent of the post gets
   * responseType. A null responseType clears them.
   */
  @Query("UPDATE DbClubPaymentRespondent SET responseType = :responseType WHERE postId = :postId AND profileId != :excludedProfileId")
  public suspend fun updateAllClubPaymentResponsesExcept(
    postId: String,
    excludedProfileId: String,
    responseType: PaymentResponseType?,
  ): Int

  /**
   * Replacing the text always resets flags to 0. Mentions are overwritten as well, including with
   * null, so stale mentions never survive an edit.
   */
  @Query("UPDATE DbPostComment SET text = :text, flags = 0, mentions = :mentions WHERE id = :id")
  public suspend fun updatePostCommentText(
    id: String,
    text: String,
    mentions: List<MentionJson>?,
  ): Int

  @Query("UPDATE DbInitiatedPayment SET receiptImageId = :receiptImageId WHERE paymentId = :paymentId")
  public suspend fun updateInitiatedPaymentReceiptImageId(paymentId: String, receiptImageId: String): Int
}
