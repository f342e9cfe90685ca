/*
 * Declares the bellenor_behalf_ofs table as typed column properties, and passes the optional alias
 * to the Table base constructor.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorBehalfOfsBaseTable(
    alias: String? = null,
) : Table("bellenor_behalf_ofs", alias) {

    val id = long_("_id")
    val bellenorGid = text("bellenor_gid")
    val responderGid = text("responder_gid")
    /**
     * The enum column is built with EnumSqlType from the ResponderType Java class.
     */
    val responderType = column("responder_type", EnumSqlType(ResponderType::class.java))
}
