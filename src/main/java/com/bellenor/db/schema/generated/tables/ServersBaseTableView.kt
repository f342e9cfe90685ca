/*
 * Describes view_servers, which repeats the _id and name columns of servers and adds a Boolean
 * is_active. ServersTable.View extends it as the shared instance, with aliased() for others.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Alias-aware base definition for [ServersTable.View]. */
public open class ServersBaseTableView(alias: String? = null) : Table(tableName = "view_servers", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val name: Column<String> = text("name")

    public val isActive: Column<Boolean> = boolean_("is_active")
}
