/*
 * Read-only Room view that folds role flags into one permission row per group. It joins roles to
 * memberships through DbMembershipRoleRelation, keeps only links where isBehalf and isSelf are set
 * and isPending is not, then groups the result by the membership's groupId.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView

/**
 * SQLite stores booleans as 0 or 1, so MAX works as a logical OR. For example, if one role has
 * canManagePosts 1 and another has 0, the group gets 1. A group with no qualifying role produces
 * no row at all.
 */
@DatabaseView(
    value = """
        SELECT
            m.groupId AS id,
            MAX(r.canViewAllContent) AS canViewAllContent,
            MAX(r.canManageMembers) AS canManageMembers,
            MAX(r.canManageAdmins) AS canManageAdmins,
            MAX(r.canManageSettings) AS canManageSettings,
            MAX(r.canManageFiles) AS canManageFiles,
            MAX(r.canManageFundraisers) AS canManageFundraisers,
            MAX(r.canManageEvents) AS canManageEvents,
            MAX(r.canManagePosts) AS canManagePosts,
            MAX(r.canManagePolls) AS canManagePolls,
            MAX(r.canManagePayments) AS canManagePayments,
            MAX(r.canPublishEvents) AS canPublishEvents,
            MAX(r.canPublishPosts) AS canPublishPosts,
            MAX(r.canPublishPolls) AS canPublishPolls,
            MAX(r.canPublishPayments) AS canPublishPayments,
            MAX(r.canBypassChatAgeLimit) AS canBypassChatAgeLimit
        FROM DbGroupRole r JOIN DbMembershipRoleRelation mr ON r.roleId = mr.roleId JOIN DbMembership m ON m.id = mr.membershipId
        WHERE m.isBehalf AND mr.isSelf AND NOT mr.isPending
        GROUP BY m.groupId
    """
)
/**
 * id is the group id taken from m.groupId, not a membership or role id.
 */
data class DbGroupPermissions(
    val id: String,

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
    val canBypassChatAgeLimit: Boolean
)
