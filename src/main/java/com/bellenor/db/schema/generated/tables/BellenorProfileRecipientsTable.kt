/*
 * Exposes the unaliased bellenor profile recipients table and its view as singletons, with each
 * aliased() building a new instance that carries the given alias.
 */
package com.bellenor.db.schema.generated.tables

object BellenorProfileRecipientsTable : BellenorProfileRecipientsBaseTable() {

    fun aliased(alias: String): BellenorProfileRecipientsBaseTable {
        return BellenorProfileRecipientsBaseTable(alias)
    }

    object View : BellenorProfileRecipientsBaseTableView() {

        fun aliased(alias: String): BellenorProfileRecipientsBaseTableView {
            return BellenorProfileRecipientsBaseTableView(alias)
        }
    }
}
