/*
 * Describes view_subgroups with the same six columns and property names as SubgroupsBaseTable,
 * though the two classes share no common type beyond Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class SubgroupsBaseTableView(
    alias: String? = null,
) : Table("view_subgroups", alias) {
  public val id: Column<Long> = long_("_id")

  public val gid: Column<String> = text("gid")

  public val groupGid: Column<String> = text("group_gid")

  public val name: Column<String> = text("name")

  public val color: Column<Int> = int_("color")

  public val imageUrl: Column<String> = text("image_url")

  /**
   * The one column absent from the subgroups table, read as a Boolean.
   */
  public val joined: Column<Boolean> = boolean_("joined")

}
