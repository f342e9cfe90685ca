/*
 * Describes the server_settings table as typed columns, with the optional alias handed to Table.
 * ServerSettingsTable extends this class as the shared instance, and aliased() builds others.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Alias-aware base definition for [ServerSettingsTable]. */
public open class ServerSettingsBaseTable(alias: String? = null) : Table(tableName = "server_settings", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val serverId: Column<Long> = long_("server_id")

    public val name: Column<String> = text("name")

    public val value: Column<String> = text("value")
}
