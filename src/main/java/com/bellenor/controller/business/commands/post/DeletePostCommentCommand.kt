package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.comments.PostCommentsChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Post
import com.bellenor.model.entities.PostComment
import com.bellenor.model.memory.CommentsMemoryChanges

class DeletePostCommentCommand(
    controller: SessionController,
    private val mCommentGid: String
) : CoroutineCommand<Unit>(controller) {
    private val mCommentsMemoryChanges: CommentsMemoryChanges<Post, PostComment> by lazy {
        DaoManager.postDao.memoryChanges.commentsMemoryChanges
    }

    override suspend fun execute() {
        // A comment missing from the local database fails with 404 before anything is marked or
        // sent.
        val comment = DaoManager.postCommentDao.get(mCommentGid, 0)
            ?: throw BellenorException(404, "not found comment")
        // Marked as deleting before the first change event, so listeners see the pending deletion
        // while the request runs.
        mCommentsMemoryChanges.addDeletingComment(comment.postGid, comment.gid)

        dispatchEvent(PostCommentsChangedEvent(comment.postGid))

        val path = "core/v1/posts/" + comment.postGid + "/comments/" + comment.gid
        var error: BellenorException? = null
        try {
            send(httpDelete("DeletePostComment", path))
        } catch (e: BellenorException) {
            error = e
        }

        // The mark is cleared on every outcome; on a rethrown error the event below notifies
        // listeners again with the comment unmarked.
        mCommentsMemoryChanges.removeDeletingComment(comment.postGid, comment.gid)

        // A 404 means the comment is already gone on the server, so it is removed locally as well
        if (error != null && error.bellenorError.code != 404) {
            dispatchEvent(PostCommentsChangedEvent(comment.postGid))
            throw error
        }

        // Top-level comments take their replies with them
        if (comment.parentGid.isNullOrEmpty()) {
            // Replies are rows whose parent_gid equals this comment's gid.
            DaoManager.postCommentDao.delete("parent_gid=?", arrayOf(comment.gid))
        }
        DaoManager.postCommentDao.delete(comment)
        dispatchEvent(PostCommentsChangedEvent(comment.postGid))
    }
}
