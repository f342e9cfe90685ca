package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPostSeenBy

// Marks a post as seen on the server, then records locally that the profile has seen it.
private class MarkPostAsSeenAction(
    private val postRepository: PostRepositoryImpl,
    private val postId: String,
    private val profileId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The server is told first. If this throws, no local seen-by record is written.
        postRepository.postApi.markPostsAsSeen(listOf(postId))
        postRepository.transactionManager.transaction {
            postRepository.upsertSeenBy(postId, profileId)
        }
    }

    private companion object {

        private fun PostRepositoryImpl.upsertSeenBy(postId: String, profileId: String) {
            postDao.upsertSeenBy(DbPostSeenBy(postId, profileId))
        }
    }
}
