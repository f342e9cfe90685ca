/*
 * Exposes post operations (posts, comments, reactions, polls, payments, nags and reports) as thin
 * wrappers that build a command object with the session controller and pass it to the inherited
 * schedule. There are two call styles. Suspend functions wait for the command and return its
 * result. Callback functions return a CancelHandle and deliver the result to a
 * UiCompletionCallback. Some methods pass nullable ids straight to the command, while others
 * replace null with an empty string first. togglePollVote is the one method with branching logic:
 * it edits the in-memory Poll and then sends the change through votePoll.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.nag.GenerateNagLinkCommand
import com.bellenor.controller.business.commands.nag.SendPostNagCommand
import com.bellenor.controller.business.commands.post.CalculateClubPaymentFeeCommand
import com.bellenor.controller.business.commands.post.CancelClubPaymentCommand
import com.bellenor.controller.business.commands.post.CancelPostPaymentCommand
import com.bellenor.controller.business.commands.post.ChangePostCommentReactionCommand
import com.bellenor.controller.business.commands.post.ChangePostReactionCommand
import com.bellenor.controller.business.commands.post.CreatePostCommand
import com.bellenor.controller.business.commands.post.CreatePostCommentCommand
import com.bellenor.controller.business.commands.post.DeclinePostPaymentCommand
import com.bellenor.controller.business.commands.post.DeletePostCommand
import com.bellenor.controller.business.commands.post.DeletePostCommentCommand
import com.bellenor.controller.business.commands.post.EditPostCommentCommand
import com.bellenor.controller.business.commands.post.InitiateClubPaymentCommand
import com.bellenor.controller.business.commands.post.InitiatePostPaymentCommand
import com.bellenor.controller.business.commands.post.InvitePostPaymentRecipientsCommand
import com.bellenor.controller.business.commands.post.LikePostCommand
import com.bellenor.controller.business.commands.post.MarkPostDirtyCommand
import com.bellenor.controller.business.commands.post.MarkPostPaymentAsPaidCommand
import com.bellenor.controller.business.commands.post.MarkPostsAsCheckedCommand
import com.bellenor.controller.business.commands.post.MarkPostsAsReadCommand
import com.bellenor.controller.business.commands.post.MutePostCommand
import com.bellenor.controller.business.commands.post.PerformPaymentCommand
import com.bellenor.controller.business.commands.post.RemovePostPaymentRecipientCommand
import com.bellenor.controller.business.commands.post.ReportPostCommand
import com.bellenor.controller.business.commands.post.RetrieveClubPaymentCommand
import com.bellenor.controller.business.commands.post.RetrieveMatchPollWinnersCommand
import com.bellenor.controller.business.commands.post.RetrieveMatchPollsCommand
import com.bellenor.controller.business.commands.post.RetrievePostCommand
import com.bellenor.controller.business.commands.post.RetrievePostPaymentCommand
import com.bellenor.controller.business.commands.post.RetrievePostSeenDetailCommand
import com.bellenor.controller.business.commands.post.ShareSubgroupsToPostCommand
import com.bellenor.controller.business.commands.post.SubmitPollVoteCommand
import com.bellenor.controller.business.commands.post.UpdatePostCommand
import com.bellenor.controller.business.commands.post.ValidateClubPaymentCommand
import com.bellenor.controller.business.commands.post.ValidatePostPaymentCommand
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.controller.results.CreatePostResult
import com.bellenor.controller.results.InitiateClubPaymentResult
import com.bellenor.controller.results.InitiatePostPaymentResult
import com.bellenor.controller.results.PerformPaymentResult
import com.bellenor.db.schema.type.ClubPaymentSchedule
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.model.entities.ClubPayment
import com.bellenor.model.entities.Payment
import com.bellenor.model.entities.Poll
import com.bellenor.model.entities.Post
import com.bellenor.model.entities.PostComment
import com.bellenor.model.pojo.ClubPaymentFee
import com.bellenor.model.pojo.MatchPollWinners
import com.bellenor.model.pojo.SeenDetail
import com.bellenor.sdk.domain.model.mention.Mention

/**
 * Holds no state of its own: both constructor arguments go to CoreApi. Every command here except
 * RetrievePostCommand is built with the inherited controller.
 */
class PostApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) :
    CoreApi(controller, defaultErrorListener) {
    /**
     * Suspends until the command completes and returns its result, which may be null;
     * memberProducts is handed over unchanged.
     */
    suspend fun calculateClubPaymentFee(
        postGid: String,
        memberProducts: Map<String, Set<String>>
    ): ClubPaymentFee? =
        schedule(CalculateClubPaymentFeeCommand(controller, postGid, memberProducts))

    /**
     * Both ids are nullable here, but the command gets non-null strings because null becomes an
     * empty string.
     */
    suspend fun cancelClubPayment(postGid: String?, paymentId: String?) {
        schedule(
            CancelClubPaymentCommand(
                controller,
                postGid ?: "",
                paymentId ?: ""
            )
        )
    }

    /**
     * Like cancelClubPayment, each null id is replaced by an empty string before the command is
     * built.
     */
    suspend fun cancelPostPayment(
        postGid: String?,
        respondentGid: String?,
        paymentId: String?
    ) {
        schedule(
            CancelPostPaymentCommand(
                controller,
                postGid ?: "",
                respondentGid ?: "",
                paymentId ?: ""
            )
        )
    }

    /**
     * Callback style: the returned CancelHandle lets the caller cancel, and completion or failure
     * arrives through callback, which may be null.
     */
    fun changePostCommentReaction(
        postGid: String?,
        commentGid: String?,
        emoji: String?,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle =
        schedule(ChangePostCommentReactionCommand(controller, postGid, commentGid, emoji), callback)

    fun changePostReaction(
        postGid: String?,
        emoji: String?,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle =
        schedule(ChangePostReactionCommand(controller, postGid, emoji), callback)

    /**
     * Uses the confirm factory of PerformPaymentCommand, where performPayment uses create and
     * performPaymentWithSavedCard uses reuse, so all three share one result type.
     */
    fun confirmPayment(
        paymentGid: String?,
        intentId: String?,
        save: Boolean,
        callback: UiCompletionCallback<PerformPaymentResult?>?
    ): CancelHandle =
        schedule(
            PerformPaymentCommand.confirm(controller, paymentGid, intentId, save),
            callback
        )

    fun createPost(
        post: Post,
        callback: UiCompletionCallback<CreatePostResult?>?
    ): CancelHandle =
        schedule(CreatePostCommand(controller, post), callback)

    /**
     * Same as the later overload that takes parentGid, with parentGid fixed to null.
     */
    fun createPostComment(
        postGid: String?,
        groupId: String?,
        text: String?,
        mentions: List<Mention?>?,
        notifyHostsOnly: Boolean?,
        mediaInfo: MediaInfo?,
        callback: UiCompletionCallback<PostComment?>?
    ): CancelHandle =
        schedule(
            CreatePostCommentCommand(
                controller,
                postGid,
                null,
                groupId,
                text,
                mentions,
                notifyHostsOnly,
                mediaInfo
            ), callback
        )

    /**
     * Suspend style: returns only after the command has run, and any failure surfaces to the
     * caller of this function.
     */
    suspend fun declinePostPayment(postGid: String, respondentGid: String) {
        schedule(DeclinePostPaymentCommand(controller, postGid, respondentGid))
    }

    /**
     * Callback twin of the suspend deletePost(String) further down; this one accepts a null id and
     * sends an empty string instead.
     */
    fun deletePost(postGid: String?, callback: UiCompletionCallback<Unit?>?): CancelHandle {
        return schedule(DeletePostCommand(controller, postGid ?: ""), callback)
    }

    suspend fun deletePostComment(commentGid: String) {
        schedule(DeletePostCommentCommand(controller, commentGid))
    }

    /**
     * Only postGid is nullable and is defaulted to an empty string; mentions may stay null.
     */
    suspend fun editPostComment(
        postGid: String?,
        commentGid: String,
        text: String,
        mentions: List<Mention>?
    ) {
        schedule(
            EditPostCommentCommand(
                controller,
                postGid ?: "",
                commentGid,
                text,
                mentions
            )
        )
    }

    /**
     * Builds the command through the createForPost factory; the callback receives the generated
     * link as a String.
     */
    fun generatePostNagLink(
        postGid: String,
        callback: UiCompletionCallback<String?>?
    ): CancelHandle {
        return schedule(
            GenerateNagLinkCommand.createForPost(controller, postGid), callback
        )
    }

    /**
     * Callback form; the suspend overload near the end builds the same command but requires a
     * non-null postGid.
     */
    fun initiateClubPayment(
        postGid: String?,
        memberProducts: Map<String, Set<String>>?,
        schedule: ClubPaymentSchedule?,
        callback: UiCompletionCallback<InitiateClubPaymentResult?>?
    ): CancelHandle =
        schedule(
            InitiateClubPaymentCommand(controller, postGid, memberProducts, schedule),
            callback
        )

    /**
     * Unlike the other callback methods, the declared return type is a nullable CancelHandle.
     */
    fun initiatePostPayment(
        postGid: String?,
        respondentGid: String?,
        products: Map<String, Int>?,
        callback: UiCompletionCallback<InitiatePostPaymentResult?>?
    ): CancelHandle? =
        schedule(
            InitiatePostPaymentCommand(controller, postGid, respondentGid, products),
            callback
        )

    suspend fun invitePostPaymentRecipients(
        postGid: String?,
        memberGids: Collection<String?>?
    ) {
        schedule(
            InvitePostPaymentRecipientsCommand(
                controller,
                postGid,
                memberGids
            )
        )
    }

    fun likePost(
        postGid: String?,
        like: Boolean,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle =
        schedule(LikePostCommand(controller, postGid, like), callback)

    /**
     * Wraps the single id in a one-element set and reuses the batch call, so it inherits that
     * call's fire-and-forget behaviour.
     */
    fun markPostAsRead(postGid: String) = markPostsAsRead(setOf(postGid))

    /**
     * The CancelHandle that schedule returns is discarded, so callers can neither cancel nor
     * observe this work.
     */
    fun markPostDirty(postGid: String?) {
        // Fire and forget: no completion callback
        schedule(MarkPostDirtyCommand(controller, postGid) as CoroutineWork<*>, null)
    }

    suspend fun markPostPaymentAsPaid(
        postGid: String,
        respondentGid: String
    ) {
        schedule(MarkPostPaymentAsPaidCommand(controller, postGid, respondentGid))
    }

    suspend fun markPostsAsChecked() {
        schedule(MarkPostsAsCheckedCommand(controller))
    }

    /**
     * As with markPostDirty, the handle is dropped; postGids may be null and is passed on as is.
     */
    fun markPostsAsRead(postGids: Collection<String?>?) {
        // Fire and forget: no completion callback
        schedule(MarkPostsAsReadCommand(controller, postGids) as CoroutineWork<*>, null)
    }

    fun mutePost(
        postGid: String?,
        muted: Boolean,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle =
        schedule(MutePostCommand(controller, postGid, muted), callback)

    /**
     * Pays with a new payment method id, and save is forwarded to the command; compare
     * confirmPayment and performPaymentWithSavedCard.
     */
    fun performPayment(
        paymentGid: String?,
        paymentMethodId: String?,
        save: Boolean,
        callback: UiCompletionCallback<PerformPaymentResult?>?
    ): CancelHandle =
        schedule(
            PerformPaymentCommand.create(
                controller,
                paymentGid,
                paymentMethodId,
                save
            ), callback
        )

    /**
     * Takes a saved card id and no save flag, through PerformPaymentCommand.reuse.
     */
    fun performPaymentWithSavedCard(
        paymentGid: String?,
        cardId: String?,
        callback: UiCompletionCallback<PerformPaymentResult?>?
    ): CancelHandle =
        schedule(PerformPaymentCommand.reuse(controller, paymentGid, cardId), callback)

    suspend fun removePostPaymentRecipient(
        postGid: String,
        memberGid: String
    ) {
        schedule(
            RemovePostPaymentRecipientCommand(
                controller,
                postGid,
                memberGid
            )
        )
    }

    /**
     * callBeforeSave is optional and handed to the command as is; by its name it runs before the
     * result is stored.
     */
    suspend fun retrieveClubPayment(
        postGid: String,
        callBeforeSave: (() -> Unit)? = null
    ): ClubPayment? = schedule(RetrieveClubPaymentCommand(controller, postGid, callBeforeSave))

    suspend fun retrieveMatchPollWinners(bellenorGid: String): List<MatchPollWinners?>? {
        return schedule(RetrieveMatchPollWinnersCommand(controller, bellenorGid))
    }

    suspend fun retrieveMatchPolls(bellenorGid: String): List<Post?>? {
        return schedule(RetrieveMatchPollsCommand(controller, bellenorGid))
    }

    /**
     * Unlike the other retrieve calls, the command is built without the controller. A null
     * callBeforeSave is wrapped in a lambda that does nothing, so the command always gets a
     * non-null function.
     */
    suspend fun retrievePost(
        postGid: String,
        caller: Any? = null,
        callBeforeSave: (() -> Unit)? = null
    ): Post? =
        schedule(RetrievePostCommand(postGid) { callBeforeSave?.invoke() }.apply {
            // Set through apply before scheduling, so the command carries the caller as its event
            // source for its whole run.
            eventSource = caller
        })

    suspend fun retrievePostPayment(
        postGid: String,
        callBeforeSave: (() -> Unit)? = null
    ): Payment? = schedule(RetrievePostPaymentCommand(controller, postGid, callBeforeSave))

    suspend fun retrievePostSeenDetail(
        postGid: String,
        callBeforeSave: (() -> Unit)? = null
    ): SeenDetail? = schedule(RetrievePostSeenDetailCommand(controller, postGid, callBeforeSave))

    suspend fun sendPostNag(
        postGid: String?,
        text: String?,
        recipientGids: List<String>?
    ) {
        schedule(SendPostNagCommand(controller, postGid, text, recipientGids))
    }

    suspend fun sendPostReport(
        postGid: String,
        reason: String,
        recipients: List<String>?
    ) {
        schedule(ReportPostCommand(controller, postGid, reason, recipients))
    }

    suspend fun shareSubgroupsToPost(
        postGid: String?,
        subgroupGids: Collection<String?>?
    ) {
        schedule(ShareSubgroupsToPostCommand(controller, postGid, subgroupGids))
    }

    /**
     * Returns false, with no change and no request, when poll is null, behalfGid resolves to no
     * voter, a blank vote is already recorded, or the option is missing. Otherwise it edits the
     * local poll first and then schedules votePoll, whose handle is dropped; callback reaches only
     * that request. This method does not undo the local edits.
     */
    fun togglePollVote(
        poll: Poll?,
        optionGid: String?,
        behalfGid: String?,
        callback: UiCompletionCallback<Void?>?
    ): Boolean {
        if (poll == null) {
            return false
        }
        // The object from getBehalfOf is what the add calls store, while the remove and check
        // calls take the raw behalfGid.
        val pollBehalfOf = poll.getBehalfOf(behalfGid) ?: return false
        // A null or empty optionGid means a blank vote: any option votes are cleared and the
        // server is told optionGid null with voted true.
        if (optionGid.isNullOrEmpty()) {
            if (poll.isBlankVotedBy(behalfGid)) {
                return false
            }
            poll.clearOptionVotes(behalfGid)
            poll.addBlankVote(pollBehalfOf)
            votePoll(poll.gid, behalfGid, null, true, callback)
        } else {
            val option = poll.getOption(optionGid) ?: return false
            poll.removeBlankVote(behalfGid)
            val voted: Boolean
            // Multiple choice toggles only the tapped option and leaves the member's votes on
            // other options alone.
            if (poll.isMultipleChoice) {
                voted = option.isVotedBy(behalfGid)
                if (voted) {
                    option.removeVote(behalfGid)
                } else {
                    option.addVote(pollBehalfOf)
                }
            } else {
                // Single choice reads the old state before clearing the member from every option.
                // Example: the member voted A and taps B, so voted is false, A is cleared and B is
                // added. Tapping B again gives voted true, everything is cleared and nothing is
                // added.
                voted = option.isVotedBy(behalfGid)
                for (currentOption in poll.options) {
                    currentOption.removeVote(behalfGid)
                }
                if (!voted) {
                    option.addVote(pollBehalfOf)
                }
            }
            // When the tap removed a vote and the member has no option left, a blank vote is
            // recorded. In the example above, the second tap on B ends with a blank vote.
            if (voted && !poll.isOptionVotedBy(behalfGid)) {
                poll.addBlankVote(pollBehalfOf)
            }
            // The server gets the tapped option and !voted, which is true when a vote was added
            // and false when one was removed.
            votePoll(poll.gid, behalfGid, optionGid, !voted, callback)
        }
        return true
    }

    fun updatePost(post: Post, callback: UiCompletionCallback<Void?>?): CancelHandle =
        schedule(UpdatePostCommand(controller, post), callback)

    suspend fun validateClubPayment(paymentId: String, postGid: String) {
        schedule(ValidateClubPaymentCommand(controller, paymentId, postGid))
    }

    fun validatePostPayment(
        paymentId: String?,
        postGid: String?,
        respondentGid: String?,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle =
        schedule(
            ValidatePostPaymentCommand(controller, paymentId, postGid, respondentGid),
            callback
        )

    /**
     * Sends a single vote change; togglePollVote calls this after updating its local Poll, but
     * callers may also use it directly.
     */
    fun votePoll(
        pollGid: String?,
        memberGid: String?,
        optionGid: String?,
        voted: Boolean,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle =
        schedule(
            SubmitPollVoteCommand(
                controller,
                pollGid,
                memberGid,
                optionGid,
                voted
            ), callback
        )

    /**
     * The full form; a non-null parentGid is forwarded so the command can attach the comment under
     * that parent.
     */
    fun createPostComment(
        postGid: String?,
        parentGid: String?,
        groupId: String?,
        text: String?,
        mentions: List<Mention?>?,
        notifyHostsOnly: Boolean?,
        mediaInfo: MediaInfo?,
        callback: UiCompletionCallback<PostComment?>?
    ): CancelHandle {
        return schedule(
            CreatePostCommentCommand(
                controller,
                postGid,
                parentGid,
                groupId,
                text,
                mentions,
                notifyHostsOnly,
                mediaInfo
            ), callback
        )
    }

    /**
     * Requires a non-null id, so no empty-string substitution happens here, unlike the callback
     * overload.
     */
    suspend fun deletePost(postGid: String) {
        schedule(DeletePostCommand(controller, postGid))
    }

    /**
     * Suspend form of initiateClubPayment. asCoroutine runs the block, the block passes its it as
     * the callback to the callback-style schedule, and the function returns what asCoroutine
     * produces.
     */
    suspend fun initiateClubPayment(
        postGid: String,
        memberProducts: Map<String, Set<String>>?,
        schedule: ClubPaymentSchedule?
    ): InitiateClubPaymentResult? = asCoroutine {
        // The name schedule here calls the scheduling function, while the schedule argument inside
        // the command is the ClubPaymentSchedule parameter.
        schedule(InitiateClubPaymentCommand(controller, postGid, memberProducts, schedule), it)
    }
}

/** The app's one PostApi, on ServiceCore's controller; made on first use. */
val postApi: PostApi by lazy { PostApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
