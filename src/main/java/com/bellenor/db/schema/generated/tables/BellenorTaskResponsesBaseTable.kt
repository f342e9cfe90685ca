/*
 * Maps bellenor_task_responses, tying each row to a task and a bellenor by gid. Two enum columns
 * go through EnumSqlType, and the nested responder is stored as a raw byte column.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.db.schema.type.BellenorTaskResponseType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * Maps bellenor_task_responses; the view repeats these columns in the same order, so edit both
 * together.
 */
open class BellenorTaskResponsesBaseTable constructor(
  alias: String? = null
) :
  Table("bellenor_task_responses", alias) {
    val id: Column<Long> = long_("_id")

    val taskGid: Column<String> = text("task_gid")

    val bellenorGid: Column<String> = text("bellenor_gid")

    /**
     * Enum columns are built with column() and an EnumSqlType over the enum class, unlike the
     * helper-built columns around them.
     */
    val responseType: Column<BellenorTaskResponseType> = column("response_type", EnumSqlType(BellenorTaskResponseType::class.java))

    val orderIndex: Column<Int> = int_("order_index")

    val message: Column<String> = text("message")

    val answererProfileGid: Column<String> = text("answerer_profile_gid")

    val nestedProfileGid: Column<String> = text("nested_profile_gid")

    /**
     * Declared with bytes, so it reads as a ByteArray; any structure inside it is left to callers.
     */
    val nestedResponder: Column<ByteArray> = bytes("nested_responder")

    val responderGid: Column<String> = text("responder_gid")

    val responderType: Column<ResponderType> = column("responder_type", EnumSqlType(ResponderType::class.java))
  }
