/*
 * Removes a member from one subgroup by rewriting the member's whole set of subgroups. The member,
 * its group, the subgroup and the existing subgroup membership are checked in that order. The
 * first one missing raises BellenorException with code 8. The member's remaining subgroup gids are
 * then handed to UpdateMembershipCommand, limited to the subgroups field, and delegate runs that
 * command.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership

class RemoveSubgroupMembershipCommand(
    controller: SessionController,
    private val mMemberGid: String,
    private val mSubgroupGid: String
) : CoroutineCommand<Unit>(controller) {

    @Throws(Throwable::class)
    override suspend fun execute() {
        val member: Membership? = DaoManager.membershipDao[mMemberGid, 0]
        if (member == null) {
            throw BellenorException(8, "invalid member")
        }
        val group: Group? =
            DaoManager.groupDao[member.groupGid, 12]
        if (group == null) {
            throw BellenorException(8, "invalid group")
        }
        val memberSubgroup = group.asSubgroupsContainer().getSubgroup(mSubgroupGid)
        if (memberSubgroup == null) {
            throw BellenorException(8, "invalid subgroup")
        }

        // The subgroup existing is not enough: the member must also belong to it, or nothing is
        // removed.
        val membership =
            group.getSubgroupMembershipRelation(mSubgroupGid, member.gid)
        if (membership == null) {
            throw BellenorException(8, "invalid subgroup member")
        }

        // The returned set is changed in place. For example, {a, b} minus a leaves {b}. A null set
        // skips the removal and is passed on as null.
        val siblingSubgroupGids: HashSet<String>? =
            group.getMembershipSubgroupGids(member.gid)
        if (siblingSubgroupGids != null) {
            siblingSubgroupGids.remove(mSubgroupGid)
        }

        // Despite its name, addCmd sends the reduced set, so the removal happens through this
        // membership update.
        val addCmd = UpdateMembershipCommand(controller, member, siblingSubgroupGids, null, UpdateMembershipCommand.UPDATE_FIELD_SUBGROUPS, null)
        delegate(addCmd)
    }
}
