/*
 * Marks one post as read remotely, then locally; a positive local count triggers a badge decrement
 * for plain posts and a change event.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.BadgeCounts
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.util.eventbus.EventBus

import kotlin.math.max

// Marks a post as read.
private class MarkPostAsReadAction(
    private val postRepository: PostRepositoryImpl,
    private val postId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // If this server call throws, no local change, badge update or event happens.
        postRepository.postApi.markPostsAsRead(listOf(postId))
        val removed = postRepository.postDao.markPostAsRead(postId)
        // Update the post count badge and notify all subscribers.
        if (removed > 0) {
            val type = postRepository.postDao.getPostType(postId)
            if (type == PostType.PLAIN) {
                postRepository.badgeRepository.updateBadgeCounts(BadgeCountsDecrement)
            }
            EventBus.send(PostChangedEvent(type, postId))
        }
    }

    private companion object {

        /**
         * Lowers posts by one, clamped at zero: 3 becomes 2, and 0 stays 0 since max(0, -1) is 0.
         */
        private val BadgeCountsDecrement: (BadgeCounts) -> BadgeCounts =
            { counts -> counts.copy(posts = max(0, counts.posts - 1)) }
    }
}
