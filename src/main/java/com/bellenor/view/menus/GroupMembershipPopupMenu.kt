/*
 * Context menu for one group membership, offering edit, delete and remove-from-subgroup. Which
 * items appear depends on the membership's role, the list the menu was opened from and the
 * permissions of the bound group. A Group.Facade bound to the group and the optional subgroup id
 * answers the permission checks. onPrepareContextMenu uses those checks to add items, and
 * onContextMenuItemSelected routes the chosen id to its handler. Edit opens an admin or member
 * editor, and delete goes through DeleteMembershipHelper. Removal from a subgroup asks for
 * confirmation first, then runs the use case under a progress indicator and toasts the outcome.
 */
package com.bellenor.view.menus

import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Membership
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.usecase.group.RemoveMembershipFromSubgroupUseCase
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.EditAdminActivity
import com.bellenor.view.activities.EditMemberActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.DeleteMembershipHelper
import com.bellenor.view.helper.ToastHelper

class GroupMembershipPopupMenu(
    activity: AbstractBellenorActivity,
    membership: Membership,
    group: Group?,
    subgroupGid: String?,
    private val fromMemberList: Boolean,
    private val fromAdminList: Boolean
) : PopupContextMenu(activity) {
    private val activity: AbstractBellenorActivity
    private val membership: Membership
    private val groupFacade: Group.Facade


    init {
        this.activity = activity
        this.membership = membership
        this.groupFacade = Group.Facade()
        groupFacade.bind(group, subgroupGid)
    }

    private fun canManageAsAdmin(): Boolean {
        // True only when the membership is an admin and the facade allows managing admins.
        // canManageAsMember is the same check for members.
        return membership.isAdmin() && groupFacade.canManageAdmins()
    }

    private fun canManageAsMember(): Boolean {
        return membership.isMember() && groupFacade.canManageMembers()
    }

    private fun onMenuDelete() {
            DeleteMembershipHelper(activity).deleteMembership(membership,
            fromMemberList, canManageAsAdmin(), groupFacade.isContactPerson(membership))
    }

    private fun onMenuEdit() {
        // The admin editor takes precedence, but only when the menu was opened from the admin
        // list. Otherwise a member membership that may be managed opens the member editor
        // whichever list it came from, and anything else does nothing.
        if (canManageAsAdmin() && fromAdminList) {
            context.startActivity(
                EditAdminActivity.createIntent(
                    context,
                    membership,
                    fromMemberList,
                    true
                )
            )
        } else if (canManageAsMember()) {
            context.startActivity(EditMemberActivity.createIntent(context, membership, groupFacade.type))
        }
    }

    private fun onMenuRemoveFromSubgroup() {
        // Nothing is removed unless the user confirms the dialog.
        Confirmations.removeMembershipFromSubgroup(context, membership) { runRemoveFromSubgroup(this) }
    }

    public override fun onContextMenuItemSelected(menuId: Int) {
        when (menuId) {
            MENU_EDIT -> onMenuEdit()
            MENU_DELETE -> onMenuDelete()
            MENU_REMOVE_FROM_SUBGROUP -> onMenuRemoveFromSubgroup()
        }
    }

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // Permission alone is not enough: each role counts only when the menu came from the
        // matching list. For example, an admin membership opened from the member list gets no
        // items unless it is also a member that may be managed.
        val canManageAsMember: Boolean = canManageAsMember() && fromMemberList
        val canManageAsAdmin: Boolean = canManageAsAdmin() && fromAdminList
        val canManage: Boolean = canManageAsMember || canManageAsAdmin

        if (canManage) {
            menuDialog.addItem(MENU_EDIT, R.string.general_edit)
        }

        if (canManage && groupFacade.isSubgroup) {
            menuDialog.addItem(MENU_REMOVE_FROM_SUBGROUP, R.string.member_action_remove_from_sub_group)
        }

        // Delete is hidden for one's own membership unless it was opened from the member list and
        // is a member. Your own admin entry in the admin list shows Edit but not Delete, while
        // your own member entry in the member list shows both.
        if (canManage && (!membership.isSelf || (fromMemberList && membership.isMember))) {
            menuDialog.addItem(MENU_DELETE, R.string.general_action_delete)
        }
    }

    companion object {
        /**
         * The three ids must stay distinct because onContextMenuItemSelected matches on them.
         */
        private const val MENU_EDIT = 10
        private const val MENU_REMOVE_FROM_SUBGROUP = 11

        private const val MENU_DELETE = 12

        private fun runRemoveFromSubgroup(menu: GroupMembershipPopupMenu) {
            menu.activity.withSimpleProgress {
                // Requires both the membership gid and the facade's subgroupGid to be non-null; if
                // either is null, a NullPointerException is thrown inside the progress block.
                RemoveMembershipFromSubgroupUseCase(
                    menu.membership.gid!!,
                    menu.groupFacade.subgroupGid!!
                  )()
            }.onSuccess(::onRemoveSubgroupSuccess).onFailure(::onRemoveSubgroupError)
        }

        private fun onRemoveSubgroupSuccess(membership: com.bellenor.sdk.domain.model.group.Membership) {
            ToastHelper.toastCheckmark()
        }

        private fun onRemoveSubgroupError(e: Throwable) {
            ToastHelper.toastError(e)
        }
    }
}
