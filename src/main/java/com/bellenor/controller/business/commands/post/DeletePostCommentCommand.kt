/*
 * Deletes a post comment on the server, using shared in-memory state to mark the comment as being
 * deleted while the request runs. The comment is first read from the local database, then marked,
 * and an event is sent before the DELETE call. The mark is cleared whatever the outcome. A failure
 * other than 404 sends another event and rethrows; otherwise the local row is removed and a final
 * event is sent.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.comments.PostCommentsChangedEvent
import com.bellenor.model.entities.Post
import com.bellenor.model.entities.PostComment
import com.bellenor.model.memory.CommentsMemoryChanges
import com.bellenor.model.memory.PostMemoryChanges
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PostDao

class DeletePostCommentCommand(
    controller: SessionController,
    private val mCommentGid: String
) : CoroutineCommand<Unit>(controller) {
    /**
     * Singleton change tracker shared with other code; lazy, so it is resolved on the first call
     * to execute.
     */
    private val mCommentsMemoryChanges: CommentsMemoryChanges<Post, PostComment> by lazy {
        PostMemoryChanges.getInstance().commentsMemoryChanges
    }

    private val postDao: PostDao by SpondroidSdk.diContainer.inject()

    override suspend fun execute() {
        // If the comment is not stored locally, nothing is marked or sent.
        val comment = postDao.getPostComment(mCommentGid)
            ?: throw BellenorException(404, "not found comment")
        mCommentsMemoryChanges.addDeletingComment(comment.postId, comment.id)

        dispatchEvent(PostCommentsChangedEvent(comment.postId))

        val path = "core/v1/posts/" + comment.postId + "/comments/" + comment.id
        var error: BellenorException? = null
        try {
            send(httpDelete("DeletePostComment", path))
        } catch (e: BellenorException) {
            error = e
        } finally {
            // The finally block also clears the mark when a non-Bellenor exception escapes send.
            mCommentsMemoryChanges.removeDeletingComment(comment.postId, comment.id)
        }

        // A 404 means the comment is already gone on the server, so it is removed locally as well
        if (error != null && error.bellenorError.code != 404) {
            // Sent after the mark is cleared, so listeners re-read a state without the deleting
            // flag.
            dispatchEvent(PostCommentsChangedEvent(comment.postId))
            throw error
        }

        // The comment goes with its replies (rows whose parentId is this comment's id)
        postDao.deletePostComment(comment.postId, comment.id)
        dispatchEvent(PostCommentsChangedEvent(comment.postId))
    }
}
