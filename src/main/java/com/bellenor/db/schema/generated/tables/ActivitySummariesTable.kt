/*
 * Provides one shared unaliased activity_summaries table and builds a new aliased table on each
 * aliased call.
 */
package com.bellenor.db.schema.generated.tables

object ActivitySummariesTable : ActivitySummariesBaseTable() {
    fun aliased(alias: String): ActivitySummariesBaseTable = ActivitySummariesBaseTable(alias)
}
