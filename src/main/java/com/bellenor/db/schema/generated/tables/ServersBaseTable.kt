/*
 * Describes the servers table with two typed columns and passes the optional alias to Table.
 * ServersTable extends it as the shared instance.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Alias-aware base definition for [ServersTable]. */
public open class ServersBaseTable(alias: String? = null) : Table(tableName = "servers", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val name: Column<String> = text("name")
}
