/*
 * Default unaliased bellenor_tasks table; aliased returns a new, separately named instance.
 */
package com.bellenor.db.schema.generated.tables

object BellenorTasksTable : BellenorTasksBaseTable() {

    fun aliased(alias: String): BellenorTasksBaseTable {
        return BellenorTasksBaseTable(alias)
    }
}
