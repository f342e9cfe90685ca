/*
 * Unaliased groups singleton; aliased returns a new aliased instance each call.
 */
package com.bellenor.db.schema.generated.tables

object GroupsTable : GroupsBaseTable() {
    fun aliased(alias: String) = GroupsBaseTable(alias)
}
