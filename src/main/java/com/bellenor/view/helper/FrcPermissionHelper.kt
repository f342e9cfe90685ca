/*
 * Decides what the current user may do with a group's fundraisers. Each public check maps the
 * group to an FrcPermission through a private overload, then tests that level. The rules apply in
 * order: no campaign support gives NONE, MANAGE_FUNDRAISERS gives ADMIN, a non-guardian under 18
 * gives NONE, and anyone else gets REQUEST_TO_CREATE. Separately, it collects the membership ids
 * whose role carries MANAGE_FUNDRAISERS.
 */
package com.bellenor.view.helper

import com.bellenor.model.entities.BaseGroup
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.session.Me

object FrcPermissionHelper {
    @JvmStatic
    fun canCreate(group: BaseGroup): Boolean {
        return when (getFrcPermission(group)) {
            // The exhaustive when makes any new enum level fail to compile until it is handled
            // here.
            FrcPermission.REQUEST_TO_CREATE, FrcPermission.ADMIN -> true
            FrcPermission.NONE -> false
        }
    }

    fun canCreate(group: Group): Boolean {
        return when (getFrcPermission(group)) {
            FrcPermission.REQUEST_TO_CREATE, FrcPermission.ADMIN -> true
            FrcPermission.NONE -> false
        }
    }

    @JvmStatic
    fun canApprove(group: Group): Boolean {
        // Only ADMIN may approve. Users who merely request creation cannot approve.
        return getFrcPermission(group) == FrcPermission.ADMIN
    }

    @JvmStatic
    fun isApprovalRequired(group: Group?): Boolean {
        // A null group never requires approval. Example: a non-admin, non-guardian user aged 18
        // gets REQUEST_TO_CREATE, so this returns true.
        return group != null && getFrcPermission(group) == FrcPermission.REQUEST_TO_CREATE
    }

    fun getHasManageFrcMemberIds(group: com.bellenor.model.entities.Group): Set<String> {
        val manageFrcRoleIdSet = getManageFrcRoleIdSet(group)
        // Null relations give an empty set. A membership holding several qualifying roles appears
        // once.
        return group.membershipRoleRelations?.asSequence()
            ?.filter { manageFrcRoleIdSet.contains(it.roleGid) }
            ?.map { it.membershipGid }
            ?.toSet()
            .orEmpty()
    }

    private fun getFrcPermission(group: Group): FrcPermission {
        return if (!Me.supportCampaign()) {
            FrcPermission.NONE
        } else if (group.hasPermission(GroupPermission.MANAGE_FUNDRAISERS)) {
            FrcPermission.ADMIN
        } else if (!group.isGuardian && group.calcMyAge(Me.dateOfBirth) < 18) {
            FrcPermission.NONE
        } else {
            FrcPermission.REQUEST_TO_CREATE
        }
    }

    private fun getFrcPermission(group: BaseGroup): FrcPermission {
        return if (!Me.supportCampaign()) {
            FrcPermission.NONE
        } else if (group.hasPermission(GroupPermission.MANAGE_FUNDRAISERS)) {
            FrcPermission.ADMIN
        } else if (!group.isGuardian && group.calcMyAge() < 18) {
            FrcPermission.NONE
        } else {
            FrcPermission.REQUEST_TO_CREATE
        }
    }

    private fun getManageFrcRoleIdSet(group: com.bellenor.model.entities.Group): Set<String> {
        // The ids are roleGid values, matched against each relation's roleGid in
        // getHasManageFrcMemberIds.
        return group.roles.asSequence()
            .filter { it.hasPermission(GroupPermission.MANAGE_FUNDRAISERS) }
            .map { it.roleGid }
            .toSet()
    }
}
