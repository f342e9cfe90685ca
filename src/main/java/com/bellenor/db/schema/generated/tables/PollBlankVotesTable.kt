package com.bellenor.db.schema.generated.tables

/**
 * Table to hold each poll's blank votes.
 *
 * Consists of [PollBlankVotesBaseTable] base table and
 * a `view_poll_blank_votes` #SQL view.
 */
@Suppress("ClassName")
public object PollBlankVotesTable : PollBlankVotesBaseTable() {
    /**
     * Gives a separately aliased instance for queries that join blank votes more than once. The
     * singleton keeps the default alias.
     */
    public fun aliased(alias: String): PollBlankVotesBaseTable = PollBlankVotesBaseTable(alias = alias)

    /**
     * View for details of [the poll's blank votes][PollBlankVotesTable].
     */
    @Suppress("ClassName")
    public object View : PollBlankVotesBaseTableView() {
        public fun aliased(alias: String): PollBlankVotesBaseTableView = PollBlankVotesBaseTableView(alias = alias)
    }
}
