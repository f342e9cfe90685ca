package com.bellenor.db.schema.generated.views

/**
 * View: view_subgroup_post_summaries
 * ---
 * Columns:
 * + subgroupGid: text
 * + id: long
 * + gid: text
 * + state: type [EntityState]
 * + groupGid: text
 * + bellenorGid: text
 * + postType: type [PostType]
 * + creatorProfileGid: text
 * + title: text
 * + body: text
 * + timestamp: long
 * + muted: boolean
 * + clientOutOfDate: boolean
 * + unread: boolean
 * + markingAsRead: boolean
 * + actionResponseType: type [PostResponseType]
 * + actionExpired: boolean
 * + actionMandatory: boolean
 * + actionDueBy: long
 * + visibility: type [PostVisibility]
 * + commentsDisabled: boolean
 * + selectMemberPoll: boolean
 * + outOfSync: boolean
 * + deleted: boolean
 * + reactions: text
 * + mediaCount: int
 * + attachmentsCount: int
 * + joinedSubgroupsCount: int
 * + subgroupsCount: int
 * + permissionViewAllContent: boolean
 * + permissionManageMembers: boolean
 * + permissionManageAdmins: boolean
 * + permissionManageSettings: boolean
 * + permissionManagePosts: boolean
 * + permissionManageEvents: boolean
 * + permissionManagePolls: boolean
 * + permissionManagePayments: boolean
 * + permissionManageFiles: boolean
 * + permissionManageFundraisers: boolean
 * + permissionPublishEvents: boolean
 * + permissionPublishPosts: boolean
 * + permissionPublishPolls: boolean
 * + permissionPublishPayments: boolean
 * + permissionBypassChatAgeLimit: boolean
 * + permissionAccessCoachesCorner: boolean
 */
object SubgroupPostSummariesView : SubgroupPostSummariesBaseView() {
    /**
     * Each call returns a new aliased instance for queries that use this view more than once. The
     * object itself has no alias, and the result is typed as SubgroupPostSummariesBaseView.
     */
    fun aliased(alias: String) = SubgroupPostSummariesBaseView(alias)
}
