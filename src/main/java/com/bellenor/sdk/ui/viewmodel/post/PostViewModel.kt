/*
 * Exposes one post's overview, full content, seen-by profile ids and unanswered poll respondents
 * as state flows for a UI, and runs the post's comment, reaction, payment and poll actions through
 * use cases. The overview and post flows each begin by resolving the post type through setupPost.
 * That step reads the local overview and falls back to a network fetch only until some flow has
 * resolved a type; a failed fetch lands in error. A resolved type goes to setupPostType, which,
 * the first time only, starts a payment refresh for payment posts and listens for out-of-sync
 * events. Refresh failures that are not forbidden go to caution, while errorFlow, postTypeRef,
 * refreshingPayment and everSetup are shared by all these paths.
 */
package com.bellenor.sdk.ui.viewmodel.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.PostPaymentOutOfSyncEvent
import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.poll.Poll
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PollPostOverview
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.usecase.post.ChangePostCommentReactionUseCase
import com.bellenor.sdk.domain.usecase.post.ChangePostReactionUseCase
import com.bellenor.sdk.domain.usecase.post.CreatePostCommentUseCase
import com.bellenor.sdk.domain.usecase.post.DeclinePaymentUseCase
import com.bellenor.sdk.domain.usecase.post.DeletePostCommentUseCase
import com.bellenor.sdk.domain.usecase.post.MarkPaymentAsPaidUseCase
import com.bellenor.sdk.domain.usecase.post.MarkPostAsSeenUseCase
import com.bellenor.sdk.domain.usecase.post.ObservePostOverviewUseCase
import com.bellenor.sdk.domain.usecase.post.ObservePostSeenProfileIdsUseCase
import com.bellenor.sdk.domain.usecase.post.ObservePostUseCase
import com.bellenor.sdk.domain.usecase.post.ObserveUnansweredPollRespondentsUseCase
import com.bellenor.sdk.domain.usecase.post.QueryCanManagePostUseCase
import com.bellenor.sdk.domain.usecase.post.QueryPostOverviewUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshClubPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshPostPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshPostSeenUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshPostUseCase
import com.bellenor.sdk.domain.usecase.post.RemovePaymentRespondentUseCase
import com.bellenor.sdk.domain.usecase.post.TogglePollVoteUseCase
import com.bellenor.sdk.domain.usecase.post.VotePollBlankUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.ServerTime
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class PostViewModel(public val postId: String) : ViewModel() {
    /**
     * Lazy, so nothing is queried or fetched until a UI first reads overview or post; because of
     * WhileSubscribed, each new collection after all subscribers left runs setupPost again.
     */
    private val overviewState by lazy { createPostStateFlow(::buildOverviewFlow) }
    private val postState by lazy { createPostStateFlow(::buildPostFlow) }
    /**
     * Unlike overview and post, these two observe directly with no setup step, starting from an
     * empty value.
     */
    private val seenByProfileIdsState by lazy { buildSeenByProfileIdsState() }
    private val unansweredPollRespondentsState by lazy { buildUnansweredPollRespondentsState() }

    /**
     * Getters rather than stored values, so the lazy flows are built on first read and errorFlow
     * and cautionFlow, declared below, are already initialised by then.
     */
    public val overview: StateFlow<DataState<PostOverview?>> get() = overviewState
    public val post: StateFlow<DataState<Post?>> get() = postState
    public val seenByProfileIds: StateFlow<Set<String>> get() = seenByProfileIdsState
    public val unansweredPollRespondents: StateFlow<List<PollRespondent>> get() = unansweredPollRespondentsState
    public val caution: StateFlow<Throwable?> get() = cautionFlow
    public val error: StateFlow<Throwable?> get() = errorFlow

    /**
     * Holds the failure of the fallback fetch in setupPost; createPostStateFlow reads it through
     * error when it emits an error state.
     */
    private val errorFlow = MutableStateFlow<Throwable?>(null)
    /**
     * Written by refreshPaymentIfNeeded; nothing in this class resets it.
     */
    private val cautionFlow = MutableStateFlow<Throwable?>(null)
    /**
     * Holds the first type passed to setupPostType; the compareAndSet from null makes payment
     * setup happen at most once per view model.
     */
    private val postTypeRef = atomic<PostType?>(null)
    /**
     * True while a payment refresh coroutine runs, so overlapping refresh requests are dropped
     * instead of run twice.
     */
    private val refreshingPayment = atomic(false)
    /**
     * Becomes true once either state flow has resolved a non-null type; from then on a missing
     * local overview yields update(null) with no refetch.
     */
    private var everSetup = false

    private fun buildSeenByProfileIdsState(): StateFlow<Set<String>> =
        ObservePostSeenProfileIdsUseCase(postId)().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptySet(),
        )

    private fun buildUnansweredPollRespondentsState(): StateFlow<List<PollRespondent>> =
        ObserveUnansweredPollRespondentsUseCase(postId)().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList(),
        )

    private fun buildOverviewFlow(postType: PostType): Flow<PostOverview?> =
        ObservePostOverviewUseCase(postId, postType)()

    /**
     * The type is ignored but accepted to fit createPostStateFlow, so the post flow still waits
     * for setupPost and any fetch before observing.
     */
    private fun buildPostFlow(@Suppress("unused") postType: PostType): Flow<Post?> =
        ObservePostUseCase(postId)()

    /**
     * Wraps a type-dependent observer in a flow that first resolves the type and then emits
     * DataState values, shared as a StateFlow that starts at DataState.initial(null).
     */
    private fun <T> createPostStateFlow(observeBlock: (PostType) -> Flow<T>): StateFlow<DataState<T>> =
        flow<DataState<T>> {
            // Read before setupPost, so the choice below reflects whether setup had succeeded
            // before this collection started.
            val couldBeNull = everSetup
            val postType = setupPost()
            if (postType == null) {
                // Example: first collection, no local overview, fetch throws, so couldBeNull is
                // false and error(null, exception) is emitted; if the fetch returned null without
                // throwing, error.value can still be null here.
                emit(if (couldBeNull) DataState.update(null as T) else DataState.error(null as T, error.value))
            } else {
                // Set before emitAll, because emitAll only returns when the observed flow
                // completes.
                everSetup = true
                emitAll(observeBlock(postType).map { DataState.update(it) })
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            DataState.initial(null),
        )

    /**
     * Its PostType? result is what setupPost uses when no local overview exists.
     */
    private suspend fun fetchPost(): PostType? =
        RefreshPostUseCase(postId)()

    private suspend fun setupPost(): PostType? {
        val latestPostOverview = QueryPostOverviewUseCase(postId)()
        val postType = latestPostOverview?.type
        // A poll or payment that is past its due date but not yet expired gets refreshed in the background
        val makeSureActive = postType != null && when (latestPostOverview) {
            is PollPostOverview -> !latestPostOverview.isExpired && latestPostOverview.dueBy.toEpochMilliseconds() <= ServerTime.currentMillis()
            is PaymentPostOverview -> !latestPostOverview.isExpired && (latestPostOverview.dueBy?.toEpochMilliseconds() ?: Long.MAX_VALUE) <= ServerTime.currentMillis()
            else -> false
        }
        // Example: a poll with dueBy at 1000 ms and server time 1500 ms, not yet expired, triggers
        // a refresh; a payment with no dueBy compares Long.MAX_VALUE and never does.
        if (makeSureActive) {
            // Launched apart so the state flow does not wait for it; any failure is discarded and
            // the local overview is still used.
            viewModelScope.launch { runCatching { fetchPost() } }
        }
        if (postType != null) {
            setupPostType(postType)
            return postType
        } else if (everSetup) {
            return null
        } else {
            val fetchedPostType = runCatching { fetchPost() }.getOrElse {
                // Rethrown so that cancelling the collector ends the flow instead of being stored
                // as an error.
                if (it is CancellationException) throw it
                errorFlow.value = it
                return null
            }
            // A null fetch result returns null without touching errorFlow.
            fetchedPostType?.let { setupPostType(it) }
            return fetchedPostType
        }
    }

    /**
     * Runs payment setup only on the first call; later calls, even with another type, do nothing.
     */
    private fun setupPostType(postType: PostType) {
        if (postTypeRef.compareAndSet(null, postType)) {
            if (postType == PostType.PAYMENT || postType == PostType.CLUB_PAYMENT) {
                val isClubPayment = postType == PostType.CLUB_PAYMENT
                refreshPaymentIfNeeded(isClubPayment)

                // One collector per view model, living in viewModelScope until it is cleared.
                viewModelScope.launch {
                    EventBus.observe(category = EventCategories.Post).collect { event ->
                        if (event is PostPaymentOutOfSyncEvent && event.postId == postId) {
                            refreshPaymentIfNeeded(isClubPayment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a refresh only when none is running; a request made during a refresh is dropped, not
     * queued.
     */
    private fun refreshPaymentIfNeeded(isClubPayment: Boolean) {
        if (refreshingPayment.compareAndSet(expect = false, update = true)) {
            viewModelScope.launch {
                try {
                    runCatching {
                        if (isClubPayment) {
                            RefreshClubPaymentUseCase(postId)()
                        } else if (QueryCanManagePostUseCase(postId)()) {
                            RefreshPostPaymentUseCase(postId)()
                        }
                    }.onFailure {
                        // Forbidden failures are dropped silently; any other failure replaces the
                        // current caution.
                        if (!it.isForbidden()) {
                            cautionFlow.value = it
                        }
                    }
                } finally {
                    // In finally so the flag clears after failure or cancellation too; otherwise
                    // no later event could ever start a refresh.
                    refreshingPayment.value = false
                }
            }
        }
    }

    /**
     * Each action below runs one use case through launchCatching, passing the optional callback
     * and returning the use case's result as a CoroutineResult.
     */
    public fun changeCommentReaction(
        commentId: String,
        emoji: String?,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // A null emoji is passed on as an empty string.
        ChangePostCommentReactionUseCase(postId, commentId, emoji.orEmpty())()
    }

    public fun changeReaction(
        emoji: String?,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Same null-to-empty handling as changeCommentReaction, applied to the post itself.
        ChangePostReactionUseCase(postId, emoji.orEmpty())()
    }

    public fun createComment(
        request: NewComment,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Comment> = launchCatching(startStopCallback) {
        // Yields the created Comment as the result.
        CreatePostCommentUseCase(postId, request)()
    }

    public fun declinePayment(
        respondentId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The respondent is named by respondentId within this post.
        DeclinePaymentUseCase(postId, respondentId)()
    }

    public fun deleteComment(
        commentId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        DeletePostCommentUseCase(postId, commentId)()
    }

    public fun markPaymentAsPaid(
        respondentId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Takes the same post and respondent ids as declinePayment.
        MarkPaymentAsPaidUseCase(postId, respondentId)()
    }

    public fun markPostAsSeen(
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The seen-by ids in seenByProfileIds come from a separate observer, not from this call's
        // result.
        MarkPostAsSeenUseCase(postId)()
    }

    public fun refreshPostSeen(
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Only refreshes seen data; seenByProfileIds reflects it through its own observer.
        RefreshPostSeenUseCase(postId)()
    }

    public fun removePaymentRespondent(
        respondentId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        RemovePaymentRespondentUseCase(postId, respondentId)()
    }

    public fun togglePollVote(
        poll: Poll,
        optionId: String,
        membershipId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // The post is identified through poll, not through this view model's postId.
        TogglePollVoteUseCase(poll, optionId, membershipId)()
    }

    public fun votePollBlank(
        postId: String,
        membershipId: String,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Uses the postId argument, which shadows the view model's own postId property.
        VotePollBlankUseCase(postId, membershipId)()
    }
}
