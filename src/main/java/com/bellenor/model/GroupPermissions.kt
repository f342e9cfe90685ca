/*
 * Declares one boolean check per group capability, grouped into viewing, managing, publishing and
 * a chat age-limit bypass, for implementers to answer per member or role. The companion's
 * hasPermission extension maps each GroupPermission value onto the matching check, so code holding
 * a permission value can test it without branching itself.
 */
package com.bellenor.model

import com.bellenor.sdk.domain.model.group.GroupPermission
import kotlin.jvm.JvmStatic

interface GroupPermissions {
    fun canViewAllContent(): Boolean
    fun canManageMembers(): Boolean
    fun canManageAdmins(): Boolean
    fun canManageSettings(): Boolean

    fun canManageFiles(): Boolean
    fun canManageFundraisers(): Boolean
    fun canManageEvents(): Boolean
    fun canManagePosts(): Boolean
    fun canManagePolls(): Boolean
    fun canManagePayments(): Boolean

    fun canPublishEvents(): Boolean
    fun canPublishPosts(): Boolean
    fun canPublishPolls(): Boolean
    fun canPublishPayments(): Boolean

    fun canBypassChatAgeLimit(): Boolean

    companion object {
        @JvmStatic
        fun GroupPermissions.hasPermission(permission: GroupPermission): Boolean {
            // The when has no else branch, so the compiler requires every GroupPermission value to
            // be covered, and a new value will not compile until it is mapped to a check here.
            return when (permission) {
                GroupPermission.VIEW_ALL_CONTENT -> canViewAllContent()
                GroupPermission.MANAGE_MEMBERS -> canManageMembers()
                GroupPermission.MANAGE_ADMINS -> canManageAdmins()
                GroupPermission.MANAGE_SETTINGS -> canManageSettings()
                GroupPermission.MANAGE_FILES -> canManageFiles()
                GroupPermission.MANAGE_FUNDRAISERS -> canManageFundraisers()
                GroupPermission.MANAGE_EVENTS -> canManageEvents()
                GroupPermission.MANAGE_POSTS -> canManagePosts()
                GroupPermission.MANAGE_POLLS -> canManagePolls()
                GroupPermission.MANAGE_PAYMENTS -> canManagePayments()
                GroupPermission.PUBLISH_EVENTS -> canPublishEvents()
                GroupPermission.PUBLISH_POSTS -> canPublishPosts()
                GroupPermission.PUBLISH_POLLS -> canPublishPolls()
                GroupPermission.PUBLISH_PAYMENTS -> canPublishPayments()
                GroupPermission.BYPASS_CHAT_AGE_LIMIT -> canBypassChatAgeLimit()
            }
        }
    }
}
