/*
 * Builds the retrieve command for one dirty post comment. Its gid holds a post gid and a comment
 * gid, split at the first slash.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.commands.post.RetrievePostCommentCommand
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.model.entities.PostComment

class RetrieveDirtyPostCommentsTask : OboRetrieveDirtyEntitiesTask<PostComment>(DirtyEntityType.POST_COMMENT) {
    override fun createRetrieveCommand(gid: String): CoroutineWork<PostComment>? {
        val index = gid.indexOf('/')
        // An index of -1 (no slash) or 0 (a leading slash) yields null.
        if (index <= 0) {
            return null
        }
        val postGid = gid.substring(0, index)
        val commentGid = gid.substring(index + 1)
        // The command takes the comment gid first and the post gid second.
        return RetrievePostCommentCommand(commentGid, postGid)
    }
}
