/*
 * Groups the shared unaliased subgroups table with a nested View object for view_subgroups; each
 * aliased call returns a new instance of its own class.
 */
package com.bellenor.db.schema.generated.tables

public object SubgroupsTable : SubgroupsBaseTable() {
  public fun aliased(alias: String): SubgroupsBaseTable = SubgroupsBaseTable(alias = alias)

  public object View : SubgroupsBaseTableView() {
    public fun aliased(alias: String): SubgroupsBaseTableView = SubgroupsBaseTableView(alias =
        alias)
  }
}
