/*
 * Holds shared unaliased table and view singletons; each aliased() call builds a separate aliased
 * instance.
 */
package com.bellenor.db.schema.generated.tables

object ChatThreadsTable : ChatThreadsBaseTable() {
  fun aliased(alias: String) = ChatThreadsBaseTable(alias)

  object View : ChatThreadsBaseTableView() {
    fun aliased(alias: String) = ChatThreadsBaseTableView(alias)
  }
}
