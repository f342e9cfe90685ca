/*
 * Plugs groups into the generic dirty-entity retrieval task. It supplies the GROUP dirty type and
 * a retrieve command for a given group gid.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.commands.group.RetrieveGroupCommand
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.model.entities.Group

class RetrieveDirtyGroupsTask :
    OboRetrieveDirtyEntitiesTask<Group>(DirtyEntityType.GROUP) {

    override fun createRetrieveCommand(gid: String): CoroutineWork<Group> {
        return RetrieveGroupCommand(gid)
    }
}
