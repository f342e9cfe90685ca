/*
 * Removes a group membership through a chain of confirmation dialogs and use-case calls. The
 * isMember and isAdmin flags, canManageAdmins and isContactPerson decide whether the member role,
 * the admin role or the whole membership goes. deleteMembership is the entry point, and each
 * positive button runs a use case inside withSimpleProgress. A successful partial removal can open
 * a follow-up dialog that offers to remove the remaining role. The optional callback runs after a
 * full success or when the user keeps the remaining role. Failures only toast the error, and
 * cancelling the first dialog runs nothing.
 */
package com.bellenor.view.helper

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.usecase.group.DeleteMembershipUseCase
import com.bellenor.sdk.domain.usecase.group.RemoveMembershipAsAdminUseCase
import com.bellenor.sdk.domain.usecase.group.RemoveMembershipAsMemberUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity
import java.util.Objects
import kotlin.jvm.JvmOverloads
import android.content.DialogInterface

class DeleteMembershipHelper @JvmOverloads constructor(
    private val context: AbstractBellenorActivity,
    private val callback: Runnable? = null
) {

    /**
     * This follow-up comes after the member role has already been removed. For a contact person,
     * the positive button shows the contact-person error instead of deleting, and that error
     * dialog runs the callback on OK.
     */
    private fun confirmToRemoveAlsoAsAdmin(membership: Membership, isContactPerson: Boolean) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.group_remove_also_as_admin_alert_title, membership.displayName))
            .setMessage(R.string.group_remove_also_as_admin_alert_description)
            .setPositiveButton(R.string.general_action_delete) { _, _ ->
                if (isContactPerson) {
                    showContactPersonError(callback)
                    // 成员同时是联系人，判定错误
                } else {
                    // Deleting the whole membership also removes the remaining admin role.
                    deleteMembershipDirectly(membership.groupGid, membership.gid)
                }
            }
            .setNegativeButton(R.string.group_keep_as_administrator_action) { _, _ -> callback?.run() }
            .show()
    }

    /**
     * This follow-up comes after the admin role has already been removed. Delete removes the rest
     * of the membership, and keep only runs the callback.
     */
    private fun confirmToRemoveAlsoAsMember(membership: Membership) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.group_remove_also_as_member_alert_title, membership.displayName))
            .setMessage(R.string.group_remove_also_as_member_alert_description)
            .setPositiveButton(R.string.general_action_delete) { _, _ -> deleteMembershipDirectly(membership.groupGid, membership.gid) }
            .setNegativeButton(R.string.group_keep_as_member_action) { _, _ -> callback?.run() }
            .show()
    }

    private fun deleteMembershipDirectly(groupGid: String, membershipGid: String) {
        // On success the helper shows a checkmark toast and runs the callback. On failure it
        // toasts the error and does not run the callback.
        context.withSimpleProgress {
            DeleteMembershipUseCase(groupGid, membershipGid).invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            callback?.run()
        }.onFailure { ToastHelper.toastError(it) }
    }

    private fun removeAsAdminDirectly(membership: Membership) {
        context.withSimpleProgress {
            // requireNonNull throws before the use case is built if gid is null.
            RemoveMembershipAsAdminUseCase(Objects.requireNonNull(membership.gid)).invoke()
        }.onSuccess {
            confirmToRemoveAlsoAsMember(membership)
        }.onFailure { ToastHelper.toastError(it) }
    }

    private fun removeAsMemberDirectly(membership: Membership, canManageAdmins: Boolean, isContactPerson: Boolean) {
        context.withSimpleProgress {
            RemoveMembershipAsMemberUseCase(Objects.requireNonNull(membership.gid)).invoke()
        }.onSuccess {
            // 可管理管理员且不是自己时，询问是否一并删除管理员权限
            if (canManageAdmins && !membership.isSelf) {
                confirmToRemoveAlsoAsAdmin(membership, isContactPerson)
            } else {
                // When there is no admin follow-up to ask about, the removal is complete here.
                ToastHelper.toastCheckmark()
                callback?.run()
            }
        }.onFailure { ToastHelper.toastError(it) }
    }

    /**
     * 删除“联系人”，为错误操作
     */
    private fun showContactPersonError(onOk: Runnable?) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.error_delete_contact_person_title)
            .setMessage(R.string.error_delete_contact_person_description)
            .setPositiveButton(R.string.general_ok, onOk?.let { r -> DialogInterface.OnClickListener { _, _ -> r.run() } })
            .show()
    }

    /**
     * @param memberPrior 当成员以Member+Admin同时成立时， 能否优先删除Member
     */
    fun deleteMembership(membership: Membership, memberPrior: Boolean, canManageAdmins: Boolean, isContactPerson: Boolean) {
        // Example: isMember and isAdmin are both true and canManageAdmins is true, so this is
        // true. With memberPrior false the member branch is skipped and the admin dialog shows.
        // With memberPrior true the member dialog shows.
        val isManagingAdmin = canManageAdmins && membership.isAdmin
        // 1. Member删除(优先)
        if (membership.isMember && (memberPrior || !isManagingAdmin)) {
            val alert = MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.group_remove_member_alert_title, membership.displayName))
                .setMessage(R.string.group_remove_member_alert_description)
                .setPositiveButton(R.string.general_action_delete) { _, _ ->
                    if (membership.isAdmin) {
                        removeAsMemberDirectly(membership, canManageAdmins, isContactPerson) // 成员同时是管理员，只删除Member权限
                    } else {
                        deleteMembershipDirectly(membership.groupGid, membership.gid) // 1.3 成员不是管理员，直接删除
                    }
                }
                .setNegativeButton(R.string.general_action_cancel, null)
                .create()
            alert.show()
            // The colour is set after show() because getButton gives the button only once the
            // dialog has been shown.
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.text_destructive))
            // Returning here keeps the admin dialog from opening as well.
            return
        }
        // This is reached only when the member branch was skipped. If the member is neither a
        // member nor an admin this user manages, nothing is shown.
        if (isManagingAdmin) {
            // 2. Admin 删除
            if (isContactPerson) {
                // The error is shown with a null action, so OK only dismisses it and the callback
                // is not run.
                showContactPersonError(null)
                // 2.1 成员同时拥有 管理员权限 & 联系人，判定错误
                return
            }
            val alert = MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.group_remove_member_alert_title, membership.displayName))
                .setMessage(R.string.group_remove_administrator_alert_description)
                .setPositiveButton(R.string.general_action_delete) { _, _ ->
                    if (membership.isMember) {
                        removeAsAdminDirectly(membership)
                    } else {
                        deleteMembershipDirectly(membership.groupGid, membership.gid)
                    }
                }
                .setNegativeButton(R.string.general_action_cancel, null)
                .create()
            alert.show()
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.text_destructive))
        }
    }
}
