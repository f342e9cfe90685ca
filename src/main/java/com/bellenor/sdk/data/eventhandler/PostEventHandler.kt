package com.bellenor.sdk.data.eventhandler

import com.bellenor.sdk.domain.model.reaction.Reaction

/**
 * Receives post-related events.
 */
interface PostEventHandler {

    /**
     * The specified post was deleted.
     */
    suspend fun onPostDeleted(postId: String)

    /**
     * The model of the specified post needs to be resynchronized.
     */
    suspend fun onPostOutOfSync(postId: String)

    /**
     * Post(s) need to be resynchronized. In case the group ID is specified only that group is targeted,
     * else it's all the posts that are targeted.
     */
    suspend fun onPostsOutOfSync(groupId: String? = null)

    /**
     * Unread comments with the specified timestamp are pending on the specified post.
     */
    suspend fun onPendingUnreadComments(postId: String, timestamp: Long)

    /**
     * The specified comment was deleted from the specified post.
     */
    suspend fun onCommentDeleted(postId: String, commentId: String)

    /**
     * The specified reaction was added to the specified post.
     */
    suspend fun onPostReactionAdded(postId: String, reaction: Reaction)

    /**
     * The specified reaction was deleted from the specified post.
     */
    suspend fun onPostReactionDeleted(postId: String, profileId: String)

    /**
     * The specified reaction was added to the specified comment.
     */
    suspend fun onCommentReactionAdded(postId: String, commentId: String, reaction: Reaction)

    /**
     * The specified reaction was deleted from the specified comment.
     */
    suspend fun onCommentReactionDeleted(postId: String, commentId: String, profileId: String)

    /**
     * The posts of the specified group need to be cleared.
     */
    suspend fun onClearPostsInGroup(groupId: String)

}
