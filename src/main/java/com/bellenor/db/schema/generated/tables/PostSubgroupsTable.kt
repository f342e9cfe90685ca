/*
 * Shared unaliased instances of post_subgroups and its view. Each aliased() builds a new instance
 * of the matching base class.
 */
package com.bellenor.db.schema.generated.tables

object PostSubgroupsTable : PostSubgroupsBaseTable() {
    fun aliased(alias: String): PostSubgroupsBaseTable = PostSubgroupsBaseTable(alias)

    /**
     * It is nested, so callers reach the view as PostSubgroupsTable.View.
     */
    object View : PostSubgroupsBaseTableView() {
        fun aliased(alias: String): PostSubgroupsBaseTableView = PostSubgroupsBaseTableView(alias)
    }
}
