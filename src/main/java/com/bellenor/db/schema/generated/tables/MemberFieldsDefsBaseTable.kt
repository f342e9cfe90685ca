/*
 * Maps member_fields_defs: a long _id, a text group_gid, and three text columns for address
 * format, default fields and custom fields.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class MemberFieldsDefsBaseTable(alias: String? = null) :
    Table("member_fields_defs", alias) {
    val id = long_("_id")

    val groupGid = text("group_gid")

    val addressFormat = text("address_format")

    val defaultFields = text("default_fields")

    val customFields = text("custom_fields")
}
