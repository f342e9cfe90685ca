/*
 * Describes the columns of the activities table for the ktsql schema layer: each property binds a
 * SQL column name to a long, int, boolean, text or enum column type. Query code can refer to these
 * properties instead of raw column names, and the optional alias is passed to Table with the fixed
 * name activities.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ActivityType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class ActivitiesBaseTable(alias: String? = null) : Table("activities", alias) {
    /**
     * The property is named id while the stored column is _id.
     */
    val id = long_("_id")
    val gid = text("gid")
    /**
     * The only enum column in this table, typed by an EnumSqlType built over ActivityType.
     */
    val type = column("type", EnumSqlType(ActivityType::class.java))
    val userGid = text("user_gid")
    val userName = text("user_name")
    val userAlias = text("user_alias")
    val bellenorGid = text("bellenor_gid")
    val bellenorHeading = text("bellenor_heading")
    val postGid = text("post_gid")
    val seriesGid = text("series_gid")
    val ordinal = int_("ordinal")
    val groupGid = text("group_gid")
    val subgroupGid = text("subgroup_gid")
    val groupName = text("group_name")
    val membershipGid = text("membership_gid")
    val commentGid = text("comment_gid")
    val commentText = text("comment_text")
    val clearResponses = boolean_("clear_responses")
    val updateFrom = text("update_from")
    val updateTo = text("update_to")
    val argument = text("argument")
    val timestamp = long_("timestamp")
    val read = boolean_("read")
    val handled = boolean_("handled")
    val handleFailedTime = long_("handle_failed_time")
    val chatGid = text("chat_gid")
    val chatNum = int_("chat_num")
}
