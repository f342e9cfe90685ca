/*
 * Exposes shared unaliased handles for memberships and, through nested View, for view_memberships;
 * aliased builds fresh ones.
 */
package com.bellenor.db.schema.generated.tables

object MembershipsTable : MembershipsBaseTable() {
    fun aliased(alias: String): MembershipsBaseTable = MembershipsBaseTable(alias = alias)

    object View : MembershipsBaseTableView() {
        fun aliased(alias: String): MembershipsBaseTableView = MembershipsBaseTableView(alias = alias)
    }
}
