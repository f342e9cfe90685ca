/*
 * Deletes a membership on the server and, only on a successful response, removes it locally
 * through RemoveLocalMembershipCommand.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.dao.DaoManager
import java.util.Locale

class DeleteMembershipCommand(
    controller: SessionController,
    private val mMemberGid: String,
) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest? {
        // The group id and the membership gid for the path come from the stored membership; if
        // none is found, no request is built.
        val membership = DaoManager.membershipDao.get(mMemberGid, 0) ?: return null
        val path = "core/v1/group/%s/members/%s".format(Locale.US, membership.groupGid, membership.gid)
        return httpDelete("DeleteMembership", path).build()
    }

    override suspend fun execute() {
        // A null request makes the elvis return skip both the send and the local removal.
        val response = buildHttpRequest()?.let { send(it) } ?: return
        if (!response.isSuccessful) return
        RemoveLocalMembershipCommand(controller, mMemberGid).execute()
    }
}
