/*
 * Declares the subgroups table with a long _id, text gid, group_gid, name and image_url columns,
 * and an integer color column; the optional alias is passed to Table as is.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class SubgroupsBaseTable(
    alias: String? = null,
) : Table("subgroups", alias) {
  public val id: Column<Long> = long_("_id")

  public val gid: Column<String> = text("gid")

  public val groupGid: Column<String> = text("group_gid")

  public val name: Column<String> = text("name")

  public val color: Column<Int> = int_("color")

  public val imageUrl: Column<String> = text("image_url")
}
