/*
 * Maps member_field_defs columns to typed properties created per instance, with an optional alias
 * handed to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.MemberFieldPermission
import com.bellenor.db.schema.type.MemberFieldType
import com.bellenor.db.schema.type.MemberFieldVisibility
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class MemberFieldDefsBaseTable(
  alias: String? = null,
) : Table(
  "member_field_defs",
  alias,
) {
  val id = long_("_id")

  val fieldGid = text("field_gid")

  val groupGid = text("group_gid")

  val name = text("name")

  /**
   * Only type, visibility and permission use EnumSqlType over their own enums; the other columns
   * use scalar helpers.
   */
  val type = column("type", EnumSqlType(MemberFieldType::class.java))

  /**
   * field_options is declared as plain text, and nothing here reads its contents.
   */
  val fieldOptions = text("field_options")

  val visibility = column("visibility", EnumSqlType(MemberFieldVisibility::class.java))

  val permission = column("permission", EnumSqlType(MemberFieldPermission::class.java))

  val orderIndex = int_("order_index")

  val source = text("source")

  val locked = boolean_("locked")

  val required = boolean_("required")
}
