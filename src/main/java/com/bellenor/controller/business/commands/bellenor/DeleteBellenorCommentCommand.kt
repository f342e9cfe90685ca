/*
 * Deletes a stored comment on the server while marking it as deleting in memory, then removes it,
 * and for a top-level comment its replies, from the local store. The deleting marker is cleared in
 * finally before the outcome is handled, and a change event is dispatched after marking and after
 * the final outcome.
 */
package com.bellenor.controller.business.commands.bellenor

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.comments.BellenorCommentsChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorComment
import com.bellenor.model.memory.CommentsMemoryChanges

@StabilityInferred(parameters = 0)
class DeleteBellenorCommentCommand(controller: SessionController, private val mCommentGid: String) : CoroutineCommand<Unit>(controller) {
    private val mCommentsMemoryChanges: CommentsMemoryChanges<Bellenor, BellenorComment> by lazy {
        DaoManager.bellenorDao.memoryChanges.commentsMemoryChanges
    }

    override suspend fun execute() {
        // A comment missing locally fails with a 404 exception before any memory change or
        // request.
        val comment = DaoManager.bellenorCommentDao[mCommentGid, 0] ?: throw BellenorException(404, "not found comment")
        mCommentsMemoryChanges.addDeletingComment(comment.bellenorGid, comment.gid)
        dispatchEvent(BellenorCommentsChangedEvent(comment.bellenorGid))
        val url = "core/v1/sponds/" + comment.bellenorGid + "/comments/" + comment.gid
        var ex: BellenorException? = null
        try {
            send(httpDelete("DeleteBellenorComment", url))
        } catch (e: BellenorException) {
            ex = e
        } finally {
            // Runs on every outcome; exceptions other than BellenorException propagate after this
            // without the final event.
            mCommentsMemoryChanges.removeDeletingComment(comment.bellenorGid, comment.gid)
        }
        // A comment already gone on the server (404) is still removed locally
        if (ex != null && ex.bellenorError.code != 404) {
            // Lets listeners show the comment again now that the marker is gone.
            dispatchEvent(BellenorCommentsChangedEvent(comment.bellenorGid))
            throw ex
        }
        // Replies of a top-level comment are found by parent_gid matching its gid and deleted with
        // it.
        if (comment.parentGid.isNullOrEmpty()) {
            DaoManager.bellenorCommentDao.delete("parent_gid=?", comment.gid)
        }
        DaoManager.bellenorCommentDao.delete(comment)
        dispatchEvent(BellenorCommentsChangedEvent(comment.bellenorGid))
    }
}
