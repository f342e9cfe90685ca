/*
 * Maps each GroupPermission value to the matching Boolean flag on Group, so callers can check a
 * permission by value rather than by property name.
 */
package com.bellenor.sdk

import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission

/**
 * Returns true if this group grants the given [permission], read from the matching flag.
 */
fun Group.hasPermission(permission: GroupPermission): Boolean =
    when (permission) {
        // Each branch reads one flag only, so no permission implies another: canManagePosts true
        // with canPublishPosts false still gives false for PUBLISH_POSTS.
        GroupPermission.MANAGE_FILES -> canManageFiles
        GroupPermission.MANAGE_FUNDRAISERS -> canManageFundraisers
        GroupPermission.MANAGE_POSTS -> canManagePosts
        GroupPermission.MANAGE_EVENTS -> canManageEvents
        GroupPermission.MANAGE_POLLS -> canManagePolls
        GroupPermission.MANAGE_MEMBERS -> canManageMembers

        GroupPermission.BYPASS_CHAT_AGE_LIMIT -> canBypassChatAgeLimit
        GroupPermission.MANAGE_ADMINS -> canManageAdmins
        GroupPermission.MANAGE_PAYMENTS -> canManagePayments
        GroupPermission.MANAGE_SETTINGS -> canManageSettings
        GroupPermission.PUBLISH_EVENTS -> canPublishEvents
        GroupPermission.PUBLISH_POSTS -> canPublishPosts
        GroupPermission.PUBLISH_POLLS -> canPublishPolls
        GroupPermission.PUBLISH_PAYMENTS -> canPublishPayments
        // Without an else branch this when must cover every GroupPermission value, so a new value
        // fails to compile until it is mapped here.
        GroupPermission.VIEW_ALL_CONTENT -> canViewAllContent
    }
