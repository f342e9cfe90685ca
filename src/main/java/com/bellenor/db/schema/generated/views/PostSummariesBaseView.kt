/*
 * Describes the view_post_summaries view as typed columns: post identity and state, content, read
 * and sync flags, action settings, media and subgroup counts, and a block of perm_ flags.
 * Instances differ only in the alias passed to Table. Enum columns convert through an EnumSqlType
 * built for their own enum class.
 */
package com.bellenor.db.schema.generated.views

import com.bellenor.db.schema.type.EntityState
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.db.schema.type.PostVisibility
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.post.PostType

open class PostSummariesBaseView(alias: String? = null) : Table("view_post_summaries", alias) {

    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    /**
     * The enum-typed columns are state, post_type, act_response_type and visibility. Each is
     * wrapped in EnumSqlType for its own enum.
     */
    val state: Column<EntityState> = column("state", EnumSqlType(EntityState::class.java))
    val groupGid: Column<String> = text("group_gid")
    val bellenorGid: Column<String> = text("bellenor_gid")
    val postType: Column<PostType> = column("post_type", EnumSqlType(PostType::class.java))
    val creatorProfileGid: Column<String> = text("creator_profile_gid")
    val title: Column<String> = text("title")
    val body: Column<String> = text("body")
    val timestamp: Column<Long> = long_("timestamp")
    val muted: Column<Boolean> = boolean_("muted")
    val clientOutOfDate: Column<Boolean> = boolean_("client_out_of_date")
    val unread: Column<Boolean> = boolean_("unread")
    /**
     * Property markingAsRead reads the column named marking_read, so here the property name and
     * the column name differ.
     */
    val markingAsRead: Column<Boolean> = boolean_("marking_read")
    /**
     * The action columns use the short act_ column prefix, while their properties spell out
     * action.
     */
    val actionResponseType: Column<PostResponseType> = column("act_response_type", EnumSqlType(PostResponseType::class.java))
    val actionExpired: Column<Boolean> = boolean_("act_expired")
    val actionMandatory: Column<Boolean> = boolean_("act_mandatory")
    val actionDueBy: Column<Long> = long_("act_due_by")
    val visibility: Column<PostVisibility> = column("visibility", EnumSqlType(PostVisibility::class.java))
    val commentsDisabled: Column<Boolean> = boolean_("comments_disabled")
    val selectMemberPoll: Column<Boolean> = boolean_("select_member_poll")
    val outOfSync: Column<Boolean> = boolean_("out_of_sync")
    val deleted: Column<Boolean> = boolean_("deleted")
    /**
     * reactions comes through as one String column; no structure is declared for it here.
     */
    val reactions: Column<String> = text("reactions")
    /**
     * Four Int counts follow. joined_subgroups_count and subgroups_count are adjacent, so callers
     * can read them together.
     */
    val mediaCount: Column<Int> = int_("media_count")
    val attachmentsCount: Column<Int> = int_("attachments_count")
    val joinedSubgroupsCount: Column<Int> = int_("joined_subgroups_count")
    val subgroupsCount: Column<Int> = int_("subgroups_count")
    /**
     * Each perm_ column is a Boolean flag. Its property expands perm_ to permission and keeps the
     * rest of the column name in camel case.
     */
    val permissionViewAllContent: Column<Boolean> = boolean_("perm_view_all_content")
    val permissionManageMembers: Column<Boolean> = boolean_("perm_manage_members")
    val permissionManageAdmins: Column<Boolean> = boolean_("perm_manage_admins")
    val permissionManageSettings: Column<Boolean> = boolean_("perm_manage_settings")
    val permissionManagePosts: Column<Boolean> = boolean_("perm_manage_posts")
    val permissionManageEvents: Column<Boolean> = boolean_("perm_manage_events")
    val permissionManagePolls: Column<Boolean> = boolean_("perm_manage_polls")
    val permissionManagePayments: Column<Boolean> = boolean_("perm_manage_payments")
    val permissionManageFiles: Column<Boolean> = boolean_("perm_manage_files")
    val permissionManageFundraisers: Column<Boolean> = boolean_("perm_manage_fundraisers")
    val permissionPublishEvents: Column<Boolean> = boolean_("perm_publish_events")
    val permissionPublishPosts: Column<Boolean> = boolean_("perm_publish_posts")
    val permissionPublishPolls: Column<Boolean> = boolean_("perm_publish_polls")
    val permissionPublishPayments: Column<Boolean> = boolean_("perm_publish_payments")
    val permissionBypassChatAgeLimit: Column<Boolean> = boolean_("perm_bypass_chat_age_limit")
    val permissionAccessCoachesCorner: Column<Boolean> = boolean_("perm_access_coaches_corner")
}
