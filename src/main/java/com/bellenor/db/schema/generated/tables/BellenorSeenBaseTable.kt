/*
 * Declares the columns of bellenor_seen as an open ktsql Table, so aliased instances can reuse
 * them.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorSeenBaseTable(
    alias: String? = null,
) : Table(
    tableName = "bellenor_seen",
    alias = alias
) {

    val id = long_("_id")

    val gid = text("gid")

    /**
     * Seen status is mapped through an enum column type built from ReportStatus, so stored values
     * must match its constants.
     */
    val seenStatus = column(
        name = "seen_status",
        sqlType = EnumSqlType(ReportStatus::class.java)
    )

    val seenCount = int_("seen_count")

    val fetchTimestamp = long_("fetch_timestamp")

    val seenBy = text("seen_by")
}
