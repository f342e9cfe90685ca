/*
 * Builds the retrieve command for one dirty comment. The comment's gid holds a message gid and a
 * comment gid, joined at the first slash.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.commands.bellenor.RetrieveBellenorCommentCommand
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.model.entities.BellenorComment

class RetrieveDirtyBellenorCommentsTask : OboRetrieveDirtyEntitiesTask<BellenorComment>(DirtyEntityType.BELLENOR_COMMENT) {
    override fun createRetrieveCommand(gid: String): CoroutineWork<BellenorComment>? {
        val index = gid.indexOf('/')
        // An index of -1 (no slash) or 0 (a leading slash) yields null. For "m1/c2" the index is
        // 2, which gives "m1" and "c2".
        if (index <= 0) {
            return null
        }
        val messageGid = gid.substring(0, index)
        val commentGid = gid.substring(index + 1)
        return RetrieveBellenorCommentCommand(messageGid, commentGid)
    }
}
