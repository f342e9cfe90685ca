package com.bellenor.db.schema.generated.views

import com.bellenor.db.schema.type.EntityState
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.db.schema.type.PostVisibility
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.post.PostType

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
@Suppress("DuplicatedCode")
open class SubgroupPostSummariesBaseView(alias: String? = null) : Table("view_subgroup_post_summaries", alias) {
	/**
	 * Each string is the SQL column name in view_subgroup_post_summaries; the Kotlin property name
	 * may differ, and only the string has to match the view.
	 */
	val subgroupGid = text("subgroup_gid")
	/**
	 * The Kotlin name id maps to the "_id" column, so raw SQL written against this view must use
	 * the underscored name.
	 */
	val id = long_("_id")
	val gid = text("gid")
	/**
	 * Enum columns read and write through EnumSqlType for their class, so stored values must stay
	 * in step with the EntityState constants.
	 */
	val state = column("state", EnumSqlType(EntityState::class.java))
	val groupGid = text("group_gid")
	val bellenorGid = text("bellenor_gid")
	val postType = column("post_type", EnumSqlType(PostType::class.java))
	val creatorProfileGid = text("creator_profile_gid")
	val title = text("title")
	val body = text("body")
	val timestamp = long_("timestamp")
	val muted = boolean_("muted")
	val clientOutOfDate = boolean_("client_out_of_date")
	val unread = boolean_("unread")
	/**
	 * markingAsRead maps to "marking_read", which drops the "as".
	 */
	val markingAsRead = boolean_("marking_read")
	/**
	 * The action properties map to columns with the shorter "act_" prefix.
	 */
	val actionResponseType = column("act_response_type", EnumSqlType(PostResponseType::class.java))
	val actionExpired = boolean_("act_expired")
	val actionMandatory = boolean_("act_mandatory")
	val actionDueBy = long_("act_due_by")
	val visibility = column("visibility", EnumSqlType(PostVisibility::class.java))
	val commentsDisabled = boolean_("comments_disabled")
	val selectMemberPoll = boolean_("select_member_poll")
	val outOfSync = boolean_("out_of_sync")
	val deleted = boolean_("deleted")
	val reactions = text("reactions")
	val mediaCount = int_("media_count")
	val attachmentsCount = int_("attachments_count")
	val joinedSubgroupsCount = int_("joined_subgroups_count")
	val subgroupsCount = int_("subgroups_count")
	/**
	 * Each permission is its own boolean column with a "perm_" prefix.
	 */
	val permissionViewAllContent = boolean_("perm_view_all_content")
	val permissionManageMembers = boolean_("perm_manage_members")
	val permissionManageAdmins = boolean_("perm_manage_admins")
	val permissionManageSettings = boolean_("perm_manage_settings")
	val permissionManagePosts = boolean_("perm_manage_posts")
	val permissionManageEvents = boolean_("perm_manage_events")
	val permissionManagePolls = boolean_("perm_manage_polls")
	val permissionManagePayments = boolean_("perm_manage_payments")
	val permissionManageFiles = boolean_("perm_manage_files")
	val permissionManageFundraisers = boolean_("perm_manage_fundraisers")
	val permissionPublishEvents = boolean_("perm_publish_events")
	val permissionPublishPosts = boolean_("perm_publish_posts")
	val permissionPublishPolls = boolean_("perm_publish_polls")
	val permissionPublishPayments = boolean_("perm_publish_payments")
	val permissionBypassChatAgeLimit = boolean_("perm_bypass_chat_age_limit")
	val permissionAccessCoachesCorner = boolean_("perm_access_coaches_corner")
}
