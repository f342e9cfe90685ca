/*
 * Unaliased singletons for bellenor_responses and its view; each aliased() builds a new instance
 * carrying the given alias instead.
 */
package com.bellenor.db.schema.generated.tables

object BellenorResponsesTable : BellenorResponsesBaseTable() {

    fun aliased(alias: String): BellenorResponsesBaseTable {
        return BellenorResponsesBaseTable(alias)
    }

    object View : BellenorResponsesBaseTableView() {

        fun aliased(alias: String): BellenorResponsesBaseTableView {
            return BellenorResponsesBaseTableView(alias)
        }
    }
}
