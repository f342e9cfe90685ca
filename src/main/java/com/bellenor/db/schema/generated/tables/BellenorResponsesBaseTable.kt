/*
 * Declares the columns of bellenor_responses as an open class, so the BellenorResponsesTable
 * singleton and its aliased instances share these definitions. Each property binds a column name
 * to a ktsql helper that fixes its SQL type.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorResponsesBaseTable(
    alias: String? = null,
) : Table(
    tableName = "bellenor_responses",
    alias = alias
) {

    val id = long_("_id")

    val bellenorGid = text("bellenor_gid")

    /**
     * Read and written through EnumSqlType, so stored values must correspond to BellenorResponseType
     * constants.
     */
    val responseType = column(
        name = "response_type",
        sqlType = EnumSqlType(BellenorResponseType::class.java)
    )

    val orderIndex = int_("order_index")

    val message = text("message")

    val messageProfileGid = text("message_profile_gid")

    val nestedProfileGid = text("nested_profile_gid")

    /**
     * nested_responder is held as raw bytes, not text.
     */
    val nestedResponder = bytes("nested_responder")

    val responderGid = text("responder_gid")

    /**
     * As with responseType, stored values in this column must match ResponderType constants.
     */
    val responderType = column(
        name = "responder_type",
        sqlType = EnumSqlType(ResponderType::class.java)
    )
}
