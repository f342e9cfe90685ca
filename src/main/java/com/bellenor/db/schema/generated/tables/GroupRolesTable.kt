/*
 * Unaliased group_roles singleton; aliased returns a new aliased instance each call.
 */
package com.bellenor.db.schema.generated.tables

object GroupRolesTable : GroupRolesBaseTable() {
    fun aliased(alias: String) = GroupRolesBaseTable(alias)
}
