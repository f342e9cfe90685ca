/*
 * Describes the posts table. It has identity and ownership gids, title and body text, a long
 * timestamp and boolean flags for read, mute, sync and deletion state. Enum columns use
 * EnumSqlType, and PostType comes from the sdk domain model package, not the schema type package.
 * Reactions are held in a single text column.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.EntityState
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.db.schema.type.PostVisibility
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.post.PostType

open class PostsBaseTable(
    alias: String? = null,
) : Table("posts", alias) {
    val id = long_("_id")
    val gid = text("gid")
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
     * The Kotlin name markingAsRead maps to the shorter SQL name marking_read.
     */
    val markingAsRead = boolean_("marking_read")
    /**
     * Columns with the act_ prefix describe the post's action: its response type, expired and
     * mandatory flags, and a long due time.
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
}
