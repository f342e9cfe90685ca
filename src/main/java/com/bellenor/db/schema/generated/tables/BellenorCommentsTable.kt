/*
 * A singleton for bellenor_comments, with aliased() for building extra aliased instances.
 */
package com.bellenor.db.schema.generated.tables

object BellenorCommentsTable : BellenorCommentsBaseTable() {

    fun aliased(alias: String) = BellenorCommentsBaseTable(alias = alias)
}
