/*
 * Describes the bellenor_tasks table for the ktsql layer: each property binds a column name to a
 * SQL type, and the optional alias passed to Table lets the same columns appear under another name
 * in one query.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.BellenorTaskResponseType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

open class BellenorTasksBaseTable(alias: String? = null) : Table("bellenor_tasks", alias) {
    val id = long_("_id")
    val gid = text("gid")
    val bellenorGid = text("bellenor_gid")
    val name = text("name")
    val description = text("description")
    val adultsOnly = boolean_("adults_only")
    val limitCount = int_("limit_count")
    val remainCount = int_("remain_count")
    /**
     * Enum columns wrap their enum class in EnumSqlType, which uses that class to convert stored
     * values.
     */
    val taskType = column("task_type", EnumSqlType(BellenorTaskType::class.java))
    val responseType = column("response_type", EnumSqlType(BellenorTaskResponseType::class.java))
}
