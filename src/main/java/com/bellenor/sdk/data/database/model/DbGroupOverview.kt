/*
 * Defines a read-only Room database view that puts one DbGroup row together with the current
 * user's membership flags, member counts and permission flags. The SQL in the annotation builds
 * each row. Room maps its columns by alias onto the constructor properties of DbGroupOverview, so
 * each alias must match a property name. Nullable membership and count columns become zero in SQL
 * before they reach the non-null Boolean and Int properties. isVisible then combines three of the
 * mapped flags in Kotlin.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType

/**
 * Starts from DbGroup and left-joins the stats, metrics and permission tables on the same id. A
 * group with no matching row in those tables still yields a row, with the joined columns NULL. The
 * membership, role and count columns are wrapped in CASE to turn such NULLs into 0. isGuardian
 * comes from myChildrenCount: NULL or 0 gives 0, while 2 gives 1, so the flag only says whether at
 * least one child is counted. subgroupsCount counts DbSubgroup rows whose groupId equals the group
 * id, giving 0 when there are none.
 */
@DatabaseView(
    """
        SELECT
            g.id AS id,
            g.type AS type,
            g.name AS name,
            g.description AS description,
            g.welcomeMessage AS welcomeMessage,
            g.imageUrl AS imageUrl,
            g.activity AS activity,
            g.signupUrl AS signupUrl,
            g.signupCode AS signupCode,
            g.countryCode AS countryCode,
            g.contactPersonId AS contactPersonId,
            g.clubId AS clubId,
            g.clubName AS clubName,
            g.clubLogo AS clubLogo,
            g.chatAgeLimit AS chatAgeLimit,
            g.createdEpochMillis AS createdEpochMillis,
            g.primaryContactType AS primaryContactType,
            g.eventVisibility AS eventVisibility,
            g.isClientOutOfDate AS isClientOutOfDate,
            g.isSmsNagAllowed AS isSmsNagAllowed,
            g.isBonusEnabled AS isBonusEnabled,
            g.isContactInfoHidden AS isContactInfoHidden,
            g.isMyContactInfoShared AS isMyContactInfoShared,
            g.isPrivatePayoutAccountsAllowed AS isPrivatePayoutAccountsAllowed,
            g.canAdminsAddMembers AS canAdminsAddMembers,
            CASE WHEN m.isMember IS NULL THEN 0 ELSE m.isMember END AS isMember,
            CASE WHEN m.isAdmin IS NULL THEN 0 ELSE m.isAdmin END AS isAdmin,
            CASE WHEN m.isChild IS NULL THEN 0 ELSE m.isChild END AS isChild,
            CASE WHEN s.myChildrenCount IS NULL OR s.myChildrenCount < 1 THEN 0 ELSE 1 END AS isGuardian,
            CASE WHEN s.allMembersCount IS NULL THEN 0 ELSE s.allMembersCount END AS allMembersCount,
            CASE WHEN s.allAdminsCount IS NULL THEN 0 ELSE s.allAdminsCount END AS allAdminsCount,
            CASE WHEN s.pendingMembersCount IS NULL THEN 0 ELSE s.pendingMembersCount END AS pendingMembersCount,
            CASE WHEN s.pendingAdminsCount IS NULL THEN 0 ELSE s.pendingAdminsCount END AS pendingAdminsCount,
            (SELECT COUNT(*) FROM DbSubgroup WHERE groupId = g.id) AS subgroupsCount,
            m.myDateOfBirth AS myDateOfBirth,
            p.canViewAllContent AS canViewAllContent,
            p.canManageMembers AS canManageMembers,
            p.canManageAdmins AS canManageAdmins,
            p.canManageSettings AS canManageSettings,
            p.canManageFiles AS canManageFiles,
            p.canManageFundraisers AS canManageFundraisers,
            p.canManageEvents AS canManageEvents,
            p.canManagePosts AS canManagePosts,
            p.canManagePolls AS canManagePolls,
            p.canManagePayments AS canManagePayments,
            p.canPublishEvents AS canPublishEvents,
            p.canPublishPosts AS canPublishPosts,
            p.canPublishPolls AS canPublishPolls,
            p.canPublishPayments AS canPublishPayments,
            p.canBypassChatAgeLimit AS canBypassChatAgeLimit,
            g.organizationType AS organizationType
        FROM DbGroup g LEFT JOIN DbGroupMemberStats s ON g.id = s.id
        LEFT JOIN DbGroupMyMetrics m ON g.id = m.id
        LEFT JOIN DbGroupPermissions p ON g.id = p.id
    """
)
/**
 * Holds one row of the view. The 0 and 1 integers produced by the CASE columns are read into the
 * Boolean properties. myDateOfBirth stays nullable because it is taken from the metrics join
 * without a default.
 */
data class DbGroupOverview(
    val id: String,
    val type: GroupType,
    val name: String,
    val description: String?,
    val welcomeMessage: String?,
    val imageUrl: String?,
    val activity: String,
    val signupUrl: String?,
    val signupCode: String?,
    val countryCode: String?,
    val contactPersonId: String,
    val clubId: String?,
    val clubName: String?,
    val clubLogo: String?,
    val chatAgeLimit: Int,
    val createdEpochMillis: Long,
    val primaryContactType: PrimaryContactType,
    val eventVisibility: EventVisibility,
    val isClientOutOfDate: Boolean,
    val isSmsNagAllowed: Boolean,
    val isBonusEnabled: Boolean,
    val isContactInfoHidden: Boolean,
    val isMyContactInfoShared: Boolean,
    val isPrivatePayoutAccountsAllowed: Boolean,
    val canAdminsAddMembers: Boolean,
    val isMember: Boolean,
    val isAdmin: Boolean,
    val isGuardian: Boolean,
    val isChild: Boolean,
    val allMembersCount: Int,
    val allAdminsCount: Int,
    val pendingMembersCount: Int,
    val pendingAdminsCount: Int,
    val subgroupsCount: Int,
    val myDateOfBirth: String?,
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
    val organizationType: OrganizationType,
) {
    // Has no backing field, so it is computed from the mapped flags on each access rather than
    // read as a column. A row with isChild true but isMember, isAdmin and isGuardian all false is
    // not visible.
    val isVisible: Boolean
        get() = isMember || isAdmin || isGuardian
}
