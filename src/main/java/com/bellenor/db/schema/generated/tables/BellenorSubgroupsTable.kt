/*
 * Singletons for the subgroups table and its nested View, each with no alias; aliased returns a
 * new instance under the given alias.
 */
package com.bellenor.db.schema.generated.tables

object BellenorSubgroupsTable : BellenorSubgroupsBaseTable() {
  fun aliased(alias: String) : BellenorSubgroupsBaseTable = BellenorSubgroupsBaseTable(alias)

  object View : BellenorSubgroupsBaseTableView() {
    fun aliased(alias: String) : BellenorSubgroupsBaseTableView = BellenorSubgroupsBaseTableView(alias)
  }
}
