package com.bellenor.sdk.data.repository

/**
 * A member of PostRepositoryImpl from another version of PollVotingCache and PostApi (pending votes sent in one
 * request); PostRepositoryImpl sends them one by one. Kept out of the build (README).
 */
internal abstract class PostRepositoryImplOtherVersion {
    private suspend fun votePendingPoll(postId: String) {
        // Runs under the postId key of the executor, so sends for one poll share a key.
        pollVotingExecutor.execute(postId) {
            // Sends the votes still pending in the cache for this poll
            val pendingVotes = pollVotingCache.removePendingVotes(postId)
            // Pending votes are taken out of the cache before the request, so a later call sends
            // only votes cast after this one.
            postApi.votePoll(postId, pendingVotes)
        }
    }
}
