/*
 * Unaliased singleton for group_walls. aliased() returns a fresh GroupWallsBaseTable under the
 * given alias.
 */
package com.bellenor.db.schema.generated.tables

object GroupWallsTable : GroupWallsBaseTable() {
    fun aliased(alias: String) = GroupWallsBaseTable(alias)
}
