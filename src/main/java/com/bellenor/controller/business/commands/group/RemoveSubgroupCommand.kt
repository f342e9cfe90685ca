/*
 * Deletes one subgroup on the server and then from the local store. The subgroup is read first so
 * the DELETE path can be built from its parent group gid and its own gid. After the request, the
 * row is read again and deleted. Only when that delete succeeds does the code dispatch
 * GroupChangedEvent and queue an unsolved GroupChanged for the parent group.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.processes.SubmitUnsolvedChangesProcess
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.UnsolvedChange
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import java.util.Locale

class RemoveSubgroupCommand(
    controller: SessionController,
    private val subgroupGid: String
) : CoroutineCommand<Unit>(controller) {

    @Throws(Throwable::class)
    override suspend fun execute() {
        // An unknown gid fails with code 404 before any request is sent.
        val current = DaoManager.subgroupDao[subgroupGid, 0]
            ?: throw BellenorException(404, "not found subgroup")
        val requestBuilder = httpDelete(
            "RemoveSubgroup",
            String.format(
                Locale.US,
                "core/v1/group/%s/subgroups/%s",
                current.groupGid,
                current.gid
            )
        )
        send(requestBuilder)

        // Reload after the request, the local copy may have changed meanwhile
        val subgroup = DaoManager.subgroupDao[subgroupGid, 0]
        // If send throws, this line is never reached and the local row stays. A row that is
        // already gone or not deleted produces no event and no unsolved change.
        if (subgroup != null && DaoManager.subgroupDao.delete(subgroup)) {
            val groupGid: String = subgroup.groupGid
            dispatchEvent(GroupChangedEvent(groupGid))
            SubmitUnsolvedChangesProcess.submit(UnsolvedChange.GroupChanged(groupGid))
        }
    }
}
