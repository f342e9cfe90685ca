/*
 * Binds the generic dirty-entity retrieval task to the POST dirty type, and for a given gid
 * supplies a RetrievePostCommand built with a null second argument.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.commands.post.RetrievePostCommand
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.model.entities.Post

class RetrieveDirtyPostsTask : OboRetrieveDirtyEntitiesTask<Post>(DirtyEntityType.POST) {

    override fun createRetrieveCommand(gid: String): CoroutineWork<Post> {
        return RetrievePostCommand(gid, null)
    }

}
