/*
 * Deletes a group role on the server and then locally. execute loads the role from the local DAO
 * and throws a 404 BellenorException if it is missing. It then sends a DELETE, and on a successful
 * reply removes the local row, sends the change event and queues a GroupChanged unsolved change.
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

class RemoveGroupRoleCommand(controller: SessionController, private val mGroupGid: String, private val mRoleGid: String) :
    CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val role = DaoManager.groupRoleDao.get(mGroupGid, mRoleGid, 0)
            ?: throw BellenorException(404, "not found role")
        val groupGid = role.groupGid
        // The URL path uses the group gid stored on the role, while the local lookup and delete
        // use the constructor's group gid; Locale.US keeps the formatting the same whatever the
        // device locale.
        val requestUrl = String.format(Locale.US, "core/v1/group/%s/roles/%s", groupGid, mRoleGid)
        val request = httpDelete("RemoveGroupRole", requestUrl).build()
        val response = send(request)
        if (response.isSuccessful) {
            val count = DaoManager.groupRoleDao.delete(mGroupGid, mRoleGid)
            if (count > 0) {
                dispatchEvent(GroupChangedEvent(groupGid!!))
            }
            // This is queued after any successful reply, even when no local row was deleted.
            SubmitUnsolvedChangesProcess.submit(UnsolvedChange.GroupChanged(groupGid))
        }
    }
}
