/*
 * A parcelable role tying a role id and role type to one group; its permission checks are passed
 * on to its GroupPermissions value.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupRole(
    val roleId: String,
    val groupId: String,
    val name: String,
    val type: GroupRoleType,
    val permissions: GroupPermissions,
) : Parcelable {
    fun hasPermission(permission: GroupPermission): Boolean = permissions.hasPermission(permission)
}
