/*
 * Sends a comment's pending reaction change to the server and then writes it into the locally
 * stored comment. It repeats the request whenever the pending change for that comment is replaced
 * while work is in flight. Whatever the outcome, including an early return or a thrown error, the
 * pending entry is cleared and a PostChangedEvent for the post is sent.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.reaction.ReactionChange
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus

internal class ChangePendingCommentReaction(
    private val repository: PostRepositoryImpl,
    private val commentId: String,
    private val postId: String,
) {
    suspend operator fun invoke() {
        val profileId = Me.profileId
        try {
            // With no pending change there is nothing to send; the finally block still clears the
            // entry and emits the event.
            var reactionChange = repository.commentReactionChanges.getChanging(commentId) ?: return
            repository.postApi.changeCommentReaction(postId, commentId, reactionChange.emoji)

            // Resend until the pending change stays the same across the request and the local update.
            while (true) {
                if (repository.commentReactionChanges.getChanging(commentId) == reactionChange) {
                    repository.transactionManager.transaction {
                        applyCommentReaction(repository, commentId, reactionChange, profileId)
                    }
                    // This is checked again after the transaction, so that if a new change arrived
                    // during the local write, the loop sends that one instead of returning.
                    if (repository.commentReactionChanges.getChanging(commentId) == reactionChange) {
                        return
                    }
                }
                reactionChange = repository.commentReactionChanges.getChanging(commentId) ?: return
                repository.postApi.changeCommentReaction(postId, commentId, reactionChange.emoji)
            }
        } finally {
            repository.commentReactionChanges.removeChanging(commentId)
            EventBus.send(PostChangedEvent(postId))
        }
    }

    companion object {
        private fun applyCommentReaction(
            repository: PostRepositoryImpl,
            commentId: String,
            reactionChange: ReactionChange,
            profileId: String,
        ) {
            // A comment that is not in the local database is skipped, even though the server
            // request has already been made.
            val comment = repository.postDao.getPostComment(commentId) ?: return
            val updatedReactions = reactionChange.applyTo(profileId, comment.reactions)
            repository.postDao.upsertPostComment(comment.copy(reactions = updatedReactions))
        }
    }
}
