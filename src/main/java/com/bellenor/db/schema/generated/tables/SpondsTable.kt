/*
 * Default unaliased sponds table; aliased returns a new, separately named instance.
 */
package com.bellenor.db.schema.generated.tables

object SpondsTable : SpondsBaseTable() {

    fun aliased(alias: String): SpondsBaseTable {
        return SpondsBaseTable(alias)
    }
}
