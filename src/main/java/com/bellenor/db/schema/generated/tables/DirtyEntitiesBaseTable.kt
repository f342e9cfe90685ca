/*
 * Maps the dirty_entities table, keyed by _id, where each row holds a gid, an entity type, a
 * failure timestamp and an integer error code.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class DirtyEntitiesBaseTable(
    alias: String? = null
) : Table(
    "dirty_entities",
    alias
) {

    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    /**
     * Built with column() and an EnumSqlType over DirtyEntityType's Java class, so this column is
     * typed as that enum instead of as a plain text or int column.
     */
    val type: Column<DirtyEntityType> = column("type", EnumSqlType(DirtyEntityType::class.java))
    val failedTimestamp: Column<Long> = long_("failed_timestamp")
    val errorCode: Column<Int> = int_("error_code")
}
