/*
 * Pushes a post's pending reaction change to the server, then applies it to the stored post inside
 * a transaction. It resends whenever a newer pending change replaces the one just sent. The
 * finally block clears the pending entry and sends a PostChangedEvent on every exit path, so a
 * failed request also drops the pending change.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.reaction.ReactionChange
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus

internal class ChangePendingPostReaction(
    private val repository: PostRepositoryImpl,
    private val postId: String,
) {
    suspend operator fun invoke() {
        val profileId = Me.profileId
        try {
            var reactionChange = repository.postReactionChanges.getChanging(postId) ?: return
            repository.postApi.changePostReaction(postId, reactionChange.emoji)

            // Resend until the pending change stays the same across the request and the local update.
            while (true) {
                // The local write happens only while the change just sent is still the pending
                // one; otherwise control falls through to fetch and send the newer change.
                if (repository.postReactionChanges.getChanging(postId) == reactionChange) {
                    repository.transactionManager.transaction {
                        applyPostReaction(repository, postId, reactionChange, profileId)
                    }
                    if (repository.postReactionChanges.getChanging(postId) == reactionChange) {
                        return
                    }
                }
                reactionChange = repository.postReactionChanges.getChanging(postId) ?: return
                repository.postApi.changePostReaction(postId, reactionChange.emoji)
            }
        } finally {
            repository.postReactionChanges.removeChanging(postId)
            EventBus.send(PostChangedEvent(postId))
        }
    }

    companion object {
        private fun applyPostReaction(
            repository: PostRepositoryImpl,
            postId: String,
            reactionChange: ReactionChange,
            profileId: String,
        ) {
            // A post that is missing is left alone; applyTo receives the current reactions and the
            // profile id read once at the start of invoke.
            val post = repository.postDao.getPostById(postId) ?: return
            val updatedReactions = reactionChange.applyTo(profileId, post.reactions)
            repository.postDao.upsertPost(post.copy(reactions = updatedReactions))
        }
    }
}
