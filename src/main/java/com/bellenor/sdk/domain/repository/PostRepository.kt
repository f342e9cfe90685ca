/*
 * Declares the contract for post data: suspend calls that query, create, update or act on one post
 * by its id, and non-suspending functions that return Flows a caller collects to watch posts,
 * overviews, respondents, seen sets and comment threads over time. Posts come in plain, poll and
 * payment kinds, and each kind has its own create call, update call and paging flow of overviews.
 * Most members key on a postId string. Payment calls add respondent and payment ids, and the match
 * poll calls key on a bellenorId instead.
 */
package com.bellenor.sdk.domain.repository

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.InitiatedPayment
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.poll.PollRespondent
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
import com.bellenor.sdk.domain.model.post.PostsFilter
import io.ktor.client.content.ProgressListener
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * None of the members has a body here, so the default arguments are the only behavior this
 * interface fixes.
 */
interface PostRepository {

    // ----- Post Management -----

    suspend fun checkForExpiredPosts()

    suspend fun deletePost(postId: String)

    /**
     * The result is nullable, so callers must handle getting no post back for the id.
     */
    suspend fun queryPost(postId: String): Post?

    fun observePost(postId: String): Flow<Post?>

    /**
     * With the defaults the first load asks for 30 items and each later load asks for 10, so the
     * first load covers three pages. groupId and subgroupId default to null, so callers may omit
     * them.
     */
    fun getPlainPostPagingFlow(
        groupId: String? = null,
        subgroupId: String? = null,
        pageSize: Int = 10,
        initialLoadSize: Int = 30,
    ): Flow<PagingData<PlainPostOverview>>

    fun getPollPostPagingFlow(
        groupId: String? = null,
        subgroupId: String? = null,
        pageSize: Int = 10,
        initialLoadSize: Int = 30,
    ): Flow<PagingData<PollPostOverview>>

    /**
     * Unlike the plain and poll flows, this one also takes a PostsFilter that defaults to
     * PAYMENT_DEFAULT. Because it sits before the size parameters, a positional caller must pass
     * it before overriding pageSize.
     */
    fun getPaymentPostPagingFlow(
        groupId: String? = null,
        subgroupId: String? = null,
        filter: PostsFilter = PostsFilter.PAYMENT_DEFAULT,
        pageSize: Int = 10,
        initialLoadSize: Int = 30,
    ): Flow<PagingData<PaymentPostOverview>>

    /**
     * The unengaged flows take no group or subgroup ids, only the same sizing defaults of 10 and
     * 30.
     */
    fun getUnengagedPlainPostPagingFlow(
        pageSize: Int = 10,
        initialLoadSize: Int = 30,
    ): Flow<PagingData<PlainPostOverview>>

    fun getUnengagedPollPostPagingFlow(
        pageSize: Int = 10,
        initialLoadSize: Int = 30,
    ): Flow<PagingData<PollPostOverview>>

    fun getUnengagedPaymentPostPagingFlow(
        pageSize: Int = 10,
        initialLoadSize: Int = 30,
    ): Flow<PagingData<PaymentPostOverview>>

    suspend fun refreshDirtyPosts()

    suspend fun queryPostGroupId(postId: String): String?

    // ----- Plain Post Management -----

    suspend fun createPlainPost(request: EditedPlainPost): PlainPost

    /**
     * Only this update returns a non-null post; updatePollPost and updatePaymentPost return
     * nullable results that callers must check.
     */
    suspend fun updatePlainPost(
        postId: String,
        post: EditedPlainPost,
    ): PlainPost

    suspend fun markAllPlainPostsAsChecked()

    /**
     * This returns a Flow of whole lists rather than paging data, so each emission carries the
     * full set of overviews at once.
     */
    fun observeUnpublishedPosts(): Flow<List<PlainPostOverview>>

    /**
     * Unlike validatePayment, this takes no respondent id, only the post and payment ids.
     */
    suspend fun validateClubPayment(
        postId: String,
        paymentId: String,
    )

    // ----- Poll Post Management -----

    suspend fun createPollPost(request: EditedPollPost): PollPost

    suspend fun updatePollPost(
        postId: String,
        post: EditedPollPost,
    ): PollPost?

    // Match poll helpers
    suspend fun checkForWonMatchPoll()

    suspend fun markWonMatchPollAsSeen(postId: String)

    /**
     * The match poll calls key on bellenorId rather than a post id.
     */
    fun observeMatchPollPosts(bellenorId: String): Flow<List<PollPost>>

    suspend fun refreshMatchPollPosts(bellenorId: String)

    suspend fun clearMatchPolls(bellenorId: String)

    /**
     * Output goes to destFile, and progressListener is nullable, so callers may skip progress
     * reporting.
     */
    suspend fun exportPoll(
        postId: String,
        destFile: File,
        progressListener: ProgressListener?,
    )

    // ----- Payment Post Management -----

    suspend fun createPaymentPost(request: EditedPaymentPost): PaymentPost

    suspend fun updatePaymentPost(
        postId: String,
        post: EditedPaymentPost,
    ): PaymentPost?

    suspend fun refreshUnansweredPayments()

    suspend fun queryUnansweredPollRespondents(postId: String): List<PollRespondent>

    fun observeUnansweredPollRespondents(postId: String): Flow<List<PollRespondent>>

    /**
     * A payment here targets one respondent, with productMap mapping String keys to Int values.
     * The club variant instead takes a schedule and a map from member to a set of products, and it
     * may return null.
     */
    suspend fun initiatePayment(
        postId: String,
        respondentId: String,
        productMap: Map<String, Int>,
        paymentSheetEnabled: Boolean,
    ): InitiatedPayment

    suspend fun cancelInitiatedPayment(
        postId: String,
        respondentId: String,
        paymentId: String,
    )

    suspend fun validatePayment(
        postId: String,
        respondentId: String,
        paymentId: String,
    )

    suspend fun refreshPayment(postId: String)

    suspend fun addPaymentRespondents(
        postId: String,
        memberIds: Set<String>,
    )

    suspend fun removePaymentRespondent(
        postId: String,
        memberId: String,
    )

    suspend fun markPaymentAsPaid(
        postId: String,
        respondentId: String,
    )

    suspend fun declinePayment(
        postId: String,
        respondentId: String,
    )

    suspend fun refreshClubPayment(postId: String)

    suspend fun initiateClubPayment(
        postId: String,
        schedule: PaymentSchedule,
        memberProducts: Map<String, Set<String>>,
        paymentSheetEnabled: Boolean,
    ): InitiatedClubPayment?

    suspend fun cancelInitiatedClubPayment(
        postId: String,
        paymentId: String,
    )

    /**
     * The result is a non-null list, so having no expiring payments comes back as an empty list.
     */
    suspend fun queryExpiringPendingPayments(): List<PaymentPostOverview>

    /**
     * This takes the same memberProducts shape as initiateClubPayment, so a caller can price a
     * selection before initiating it. The result is nullable.
     */
    suspend fun calculateClubPaymentFee(
        postId: String,
        memberProducts: Map<String, Set<String>>,
    ): ClubPaymentFee?

    suspend fun exportPayment(
        postId: String,
        destFile: File,
        progressListener: ProgressListener?,
    )

    // ----- Post Status Management -----

    suspend fun refreshPostSeen(postId: String)

    /**
     * The result is a Set, so a profile id appears at most once in each emission.
     */
    fun observePostSeenProfileIds(postId: String): Flow<Set<String>>

    suspend fun markPostAsSeen(postId: String)

    suspend fun markPostAsRead(postId: String)

    suspend fun changePostReaction(
        postId: String,
        emoji: String,
    )

    suspend fun mutePost(postId: String)

    suspend fun unmutePost(postId: String)

    suspend fun queryPostOverview(postId: String): PostOverview?

    fun observePostOverview(
        postId: String,
        postType: PostType,
    ): Flow<PostOverview?>

    /**
     * This is the Flow counterpart of checkPostExists below, which answers once.
     */
    fun observePostExists(postId: String): Flow<Boolean>

    suspend fun checkPostExists(postId: String): Boolean

    /**
     * Both this and refreshPost return a nullable PostType, so callers must handle null from
     * either one.
     */
    suspend fun queryPostType(postId: String): PostType?

    suspend fun refreshPost(postId: String): PostType?

    suspend fun fetchPost(postId: String): Post?

    suspend fun markPostAsDirty(postId: String)

    // ----- Comments -----

    suspend fun changeCommentReaction(
        postId: String,
        commentId: String,
        emoji: String,
    )

    /**
     * Creation returns the resulting Comment, while edit and delete return nothing.
     */
    suspend fun createComment(
        postId: String,
        request: NewComment,
    ): Comment

    /**
     * A thread is addressed by its root comment id and emits a nullable Comment, so an emission
     * can be null.
     */
    fun observeCommentThread(
        postId: String,
        rootCommentId: String,
    ): Flow<Comment?>

    suspend fun deleteComment(
        postId: String,
        commentId: String,
    )

    /**
     * mentions defaults to null, which at the type level is distinct from passing an empty list.
     */
    suspend fun editComment(
        postId: String,
        commentId: String,
        newText: String,
        mentions: List<Mention>? = null,
    )

    /**
     * This and its set and clear partners are plain functions, not suspend, and a missing
     * timestamp reads as null.
     */
    fun getCommentsUnreadTimestamp(postId: String): Long?

    fun setCommentsUnreadTimestamp(
        postId: String,
        timestamp: Long,
    )

    fun clearCommentsUnreadTimestamp(postId: String)

    // ----- Post Details -----

    suspend fun sendPostNag(
        postId: String,
        text: String,
        membershipIds: Set<String>,
    )

    suspend fun updatePostSubgroups(
        postId: String,
        subgroupIds: Set<String>,
    )

    /**
     * recipientIds is nullable, while sendPostNag takes a non-null membershipIds set.
     */
    suspend fun reportPost(
        postId: String,
        reason: String,
        recipientIds: Set<String>?,
    )

    /**
     * The link comes back as a non-null String.
     */
    suspend fun generatePostNagLink(postId: String): String

    suspend fun queryCanManagePost(postId: String): Boolean

    suspend fun queryClubPaymentLogo(postId: String): String?

    // ----- Voting -----------------------------------------------------------------

    suspend fun votePollOption(
        postId: String,
        optionId: String,
        membershipId: String,
        isVoted: Boolean,
    )

    /**
     * This takes no option id, while votePollOption also takes an optionId and a Boolean isVoted.
     */
    suspend fun votePollBlank(
        postId: String,
        membershipId: String,
    )
}
