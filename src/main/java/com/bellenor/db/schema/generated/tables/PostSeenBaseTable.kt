/*
 * Describes the post_seen table: a key, a gid, a seen status typed as ReportStatus through
 * EnumSqlType, a seen count, a long fetch timestamp and seen_by text.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class PostSeenBaseTable(
    alias: String? = null,
) : Table("post_seen", alias) {
    val id = long_("_id")
    val gid = text("gid")
    val seenStatus = column("seen_status", EnumSqlType(ReportStatus::class.java))
    val seenCount = int_("seen_count")
    val fetchTimestamp = long_("fetch_timestamp")
    val seenBy = text("seen_by")
}
