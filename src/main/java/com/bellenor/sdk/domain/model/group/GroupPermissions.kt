/*
 * Holds a set of group rights as fifteen boolean flags. hasPermission maps each GroupPermission
 * constant to its matching flag, so callers can check a right by enum value instead of naming a
 * field.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupPermissions(
    val canViewAllContent: Boolean,
    val canManageMembers: Boolean,
    val canManageAdmins: Boolean,
    val canManageSettings: Boolean,
    val canManageFiles: Boolean,
    val canManageFundraisers: Boolean,
    val canManageEvents: Boolean,
    val canManagePosts: Boolean,
    val canManagePolls: Boolean,
    val canManagePayments: Boolean,
    val canPublishEvents: Boolean,
    val canPublishPosts: Boolean,
    val canPublishPolls: Boolean,
    val canPublishPayments: Boolean,
    val canBypassChatAgeLimit: Boolean,
) : Parcelable {
    /**
     * The when has no else branch and is used as a value, so adding a GroupPermission constant
     * fails to compile until it is mapped here. For example, PUBLISH_POLLS returns
     * canPublishPolls.
     */
    fun hasPermission(permission: GroupPermission): Boolean = when (permission) {
        GroupPermission.VIEW_ALL_CONTENT -> canViewAllContent
        GroupPermission.MANAGE_MEMBERS -> canManageMembers
        GroupPermission.MANAGE_ADMINS -> canManageAdmins
        GroupPermission.MANAGE_SETTINGS -> canManageSettings
        GroupPermission.MANAGE_FILES -> canManageFiles
        GroupPermission.MANAGE_FUNDRAISERS -> canManageFundraisers
        GroupPermission.MANAGE_EVENTS -> canManageEvents
        GroupPermission.MANAGE_POSTS -> canManagePosts
        GroupPermission.MANAGE_POLLS -> canManagePolls
        GroupPermission.MANAGE_PAYMENTS -> canManagePayments
        GroupPermission.PUBLISH_EVENTS -> canPublishEvents
        GroupPermission.PUBLISH_POSTS -> canPublishPosts
        GroupPermission.PUBLISH_POLLS -> canPublishPolls
        GroupPermission.PUBLISH_PAYMENTS -> canPublishPayments
        GroupPermission.BYPASS_CHAT_AGE_LIMIT -> canBypassChatAgeLimit
    }
}
