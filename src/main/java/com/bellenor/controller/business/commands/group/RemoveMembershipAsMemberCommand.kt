/*
 * Ends a membership's member status. It loads the membership, throws a 404 if it is absent,
 * applies the flag checks, clears isMember on the loaded object and hands it to
 * UpdateMembershipCommand with the as-member update field.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.dao.DaoManager

class RemoveMembershipAsMemberCommand(controller: SessionController, private val mMemberGid: String) :
    CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val memMember = DaoManager.membershipDao.get(mMemberGid, 0)
            ?: throw BellenorException(404, "member not found")
        if (!memMember.isMember) {
            // Both checks throw code 11 and run before the object is modified, so a rejected call
            // leaves it unchanged.
            throw BellenorException(11, "membership is not a member")
        }
        if (!memMember.isAdmin) {
            throw BellenorException(11, "membership is not a admin")
        }

        memMember.isMember = false
        val delegation = UpdateMembershipCommand(controller, memMember, null, null, UpdateMembershipCommand.UPDATE_FIELD_AS_MEMBER, null)
        delegate(delegation)
    }
}
