/*
 * Declares the bellenor_hosts table: a row links a bellenor gid to a profile gid, with an order
 * and an answer type.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.HostAnswerType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorHostsBaseTable(
    alias: String? = null,
) : Table("bellenor_hosts", alias) {

    val id = long_("_id")
    val bellenorGid = text("bellenor_gid")
    val profileGid = text("profile_gid")
    /**
     * An int column next to the long _id key.
     */
    val orderIndex = int_("order_index")
    /**
     * Stored through an EnumSqlType over HostAnswerType.
     */
    val answerType = column("answer_type", EnumSqlType(HostAnswerType::class.java))
}
