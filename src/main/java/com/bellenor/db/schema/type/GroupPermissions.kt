/*
 * Declares one boolean query per permission; `GroupPermission.exists` calls exactly one of these
 * for each of its fifteen constants.
 */
package com.bellenor.db.schema.type

interface GroupPermissions {
    fun canBypassChatAgeLimit(): Boolean
    fun canManageAdmins(): Boolean
    fun canManageEvents(): Boolean
    fun canManageFiles(): Boolean
    fun canManageFundraisers(): Boolean
    fun canManageMembers(): Boolean
    fun canManagePayments(): Boolean
    fun canManagePolls(): Boolean
    fun canManagePosts(): Boolean
    fun canManageSettings(): Boolean
    fun canPublishEvents(): Boolean
    fun canPublishPayments(): Boolean
    fun canPublishPolls(): Boolean
    fun canPublishPosts(): Boolean
    fun canViewAllContent(): Boolean
}
