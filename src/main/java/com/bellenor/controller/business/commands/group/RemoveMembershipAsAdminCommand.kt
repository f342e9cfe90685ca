/*
 * Takes admin status away from a membership. It loads the membership, requires it to be both admin
 * and member, clears isAdmin on the loaded object and passes it to UpdateMembershipCommand with
 * only the admin-roles field selected.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.dao.DaoManager

class RemoveMembershipAsAdminCommand(controller: SessionController, private val mMembershipGid: String) :
    CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val adminMem = DaoManager.membershipDao.get(mMembershipGid, 0)
            ?: throw BellenorException(404, "admin not found")
        if (!adminMem.isAdmin) {
            // Each failed check throws BellenorException with code 11 before anything is modified.
            throw BellenorException(11, "membership is not a admin")
        }
        if (!adminMem.isMember) {
            throw BellenorException(11, "membership is not a member")
        }

        // This command writes nothing itself; the change takes effect only through the delegated
        // UpdateMembershipCommand.
        adminMem.isAdmin = false
        val delegation = UpdateMembershipCommand(controller, adminMem, null, null, UpdateMembershipCommand.UPDATE_FIELD_ADMIN_ROLES, null)
        delegate(delegation)
    }
}
