/*
 * Declares the bonus_sources table as typed Column properties, each created from its SQL column
 * name, with the alias passed to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class BonusSourcesBaseTable(
    alias: String? = null,
) : Table(tableName = "bonus_sources", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val gid: Column<String> = text("gid")

    public val name: Column<String> = text("name")

    /**
     * type is plain text here, not an enum column.
     */
    public val type: Column<String> = text("type")

    public val verified: Column<Boolean> = boolean_("verified")
}
