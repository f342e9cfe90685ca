/*
 * Provides singleton entry points for the poll option votes table and its view, plus factories for
 * aliased instances.
 */
package com.bellenor.db.schema.generated.tables

object PollOptionVotesTable : PollOptionVotesBaseTable() {
  fun aliased(alias: String): PollOptionVotesBaseTable =
      PollOptionVotesBaseTable(alias = alias)

  object View : PollOptionVotesBaseTableView() {
    fun aliased(alias: String): PollOptionVotesBaseTableView =
        PollOptionVotesBaseTableView(alias = alias)
  }
}
