/*
 * Declares the singletons table with the same three-column shape as session_properties: a long _id
 * plus text name and value columns.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class SingletonsBaseTable(
    alias: String? = null,
) : Table("singletons", alias) {
  public val id: Column<Long> = long_("_id")

  public val name: Column<String> = text("name")

  public val `value`: Column<String> = text("value")
}
