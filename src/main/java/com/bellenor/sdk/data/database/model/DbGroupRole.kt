/*
 * Stores each group role as a Room row keyed by role id plus group id, with every permission kept
 * in its own boolean column. The companion factory builds a row from a set of GroupPermission
 * values, so callers pass a permission set instead of setting each flag. Roles belong to a DbGroup
 * row.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRoleType

/**
 * The composite key lets one roleId exist separately in several groups; CASCADE deletes a group's
 * roles when its DbGroup row is deleted, and the groupId index serves lookups by group.
 */
@Entity(
    primaryKeys = ["roleId", "groupId"],
    foreignKeys = [
        ForeignKey(
            entity = DbGroup::class,
            parentColumns = ["id"],
            childColumns = ["groupId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("groupId")],
)
/**
 * Each can* flag mirrors one GroupPermission; a permission not granted is stored as false.
 */
data class DbGroupRole(
    val roleId: String,
    val groupId: String,
    val name: String,
    val type: GroupRoleType,
    val orderIndex: Int,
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
) {
    companion object {
        /**
         * A flag is true only if its permission is in the set: {MANAGE_POSTS, PUBLISH_POSTS} gives
         * canManagePosts and canPublishPosts true and all other flags false; an empty set gives
         * all false.
         */
        fun create(
            roleId: String,
            groupId: String,
            name: String,
            type: GroupRoleType,
            orderIndex: Int,
            permissions: Set<GroupPermission>,
        ): DbGroupRole = DbGroupRole(
            roleId = roleId,
            groupId = groupId,
            name = name,
            type = type,
            orderIndex = orderIndex,
            canViewAllContent = GroupPermission.VIEW_ALL_CONTENT in permissions,
            canManageMembers = GroupPermission.MANAGE_MEMBERS in permissions,
            canManageAdmins = GroupPermission.MANAGE_ADMINS in permissions,
            canManageSettings = GroupPermission.MANAGE_SETTINGS in permissions,
            canManageFiles = GroupPermission.MANAGE_FILES in permissions,
            canManageFundraisers = GroupPermission.MANAGE_FUNDRAISERS in permissions,
            canManageEvents = GroupPermission.MANAGE_EVENTS in permissions,
            canManagePosts = GroupPermission.MANAGE_POSTS in permissions,
            canManagePolls = GroupPermission.MANAGE_POLLS in permissions,
            canManagePayments = GroupPermission.MANAGE_PAYMENTS in permissions,
            canPublishEvents = GroupPermission.PUBLISH_EVENTS in permissions,
            canPublishPosts = GroupPermission.PUBLISH_POSTS in permissions,
            canPublishPolls = GroupPermission.PUBLISH_POLLS in permissions,
            canPublishPayments = GroupPermission.PUBLISH_PAYMENTS in permissions,
            canBypassChatAgeLimit = GroupPermission.BYPASS_CHAT_AGE_LIMIT in permissions,
        )
    }
}
