/*
 * Describes the columns of the activity_summaries table for the ktsql schema layer, binding each
 * property to a column name and type; two columns, type and ack_status, hold enums through
 * EnumSqlType.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.AckStatus
import com.bellenor.db.schema.type.ActivityType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class ActivitySummariesBaseTable(alias: String? = null) : Table("activity_summaries", alias) {
    /**
     * The property id maps to the column _id.
     */
    val id = long_("_id")
    val gid = text("gid")
    val type = column("type", EnumSqlType(ActivityType::class.java))
    val userGid = text("user_gid")
    val bellenorGid = text("bellenor_gid")
    val postGid = text("post_gid")
    val campaignGid = text("campaign_gid")
    val groupGid = text("group_gid")
    val subgroupGid = text("subgroup_gid")
    val membershipGid = text("membership_gid")
    val rootCommentGid = text("root_comment_gid")
    /**
     * The property is named text but the column name is txt.
     */
    val text = text("txt")
    val imageUrl = text("image_url")
    val timestamp = long_("timestamp")
    val read = boolean_("read")
    val ackStatus = column("ack_status", EnumSqlType(AckStatus::class.java))
    val ackTimestamp = long_("ack_timestamp")
}
