package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus

internal suspend fun PostRepositoryImpl.votePendingPoll(postId: String) {
    try {
        // Each pass sends the first queued vote; the loop ends once the cache returns none for
        // this post.
        while (true) {
            val voting = pollVotingCache.getFirstVoting(postId) ?: break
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
            pollVotingCache.removeVoting(postId, voting)
            val relations = post.toDbPostWithRelations(myProfileId = Me.profileId)
            transactionManager.transaction { savePostWithRelations(relations) }
        }
    } finally {
        // Runs even if a request fails, so remaining queued votes for this post are dropped and
        // listeners still get the change event.
        pollVotingCache.clearVoting(postId)
        EventBus.send(PostChangedEvent(PostType.POLL, postId))
    }
}
