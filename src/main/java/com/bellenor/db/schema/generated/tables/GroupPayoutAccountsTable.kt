/*
 * Exposes the unaliased table as a singleton, and aliased() builds a new instance under the given
 * alias.
 */
package com.bellenor.db.schema.generated.tables

object GroupPayoutAccountsTable : GroupPayoutAccountsBaseTable() {
    fun aliased(alias: String): GroupPayoutAccountsBaseTable = GroupPayoutAccountsBaseTable(alias)
}
