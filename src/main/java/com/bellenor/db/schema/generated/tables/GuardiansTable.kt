/*
 * Guardians singleton plus a nested View singleton for view_guardians; aliased builds new
 * instances.
 */
package com.bellenor.db.schema.generated.tables

object GuardiansTable : GuardiansBaseTable() {
    fun aliased(alias: String) = GuardiansBaseTable(alias)

    object View : GuardiansBaseTableView() {
        fun aliased(alias: String) = GuardiansBaseTableView(alias)
    }
}
