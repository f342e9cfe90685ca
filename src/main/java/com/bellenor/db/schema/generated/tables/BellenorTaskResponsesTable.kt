/*
 * Holds shared default instances of the task-responses table and its view; each aliased call
 * builds a new instance with the given alias.
 */
package com.bellenor.db.schema.generated.tables

object BellenorTaskResponsesTable : BellenorTaskResponsesBaseTable() {

    fun aliased(alias: String): BellenorTaskResponsesBaseTable {
        return BellenorTaskResponsesBaseTable(alias)
    }

    object View : BellenorTaskResponsesBaseTableView() {
        fun aliased(alias: String): BellenorTaskResponsesBaseTableView {
            return BellenorTaskResponsesBaseTableView(alias)
        }
    }
}
