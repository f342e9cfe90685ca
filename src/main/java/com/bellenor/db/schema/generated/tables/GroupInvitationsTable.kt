/*
 * Shared unaliased group_invitations table, with its view nested as View.
 */
package com.bellenor.db.schema.generated.tables

public object GroupInvitationsTable : GroupInvitationsBaseTable() {
    public fun aliased(alias: String): GroupInvitationsBaseTable =
            GroupInvitationsBaseTable(alias = alias)

    /**
     * View has its own aliased(), returning a view instance rather than a table one.
     */
    public object View : GroupInvitationsBaseTableView() {
        public fun aliased(alias: String): GroupInvitationsBaseTableView =
                GroupInvitationsBaseTableView(alias = alias)
    }
}
