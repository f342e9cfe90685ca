/*
 * Unaliased singleton for bellenor_registrations; aliased() returns a new instance carrying the
 * given alias.
 */
package com.bellenor.db.schema.generated.tables

object BellenorRegistrationsTable : BellenorRegistrationsBaseTable() {

    fun aliased(alias: String): BellenorRegistrationsBaseTable {
        return BellenorRegistrationsBaseTable(alias)
    }
}
