package com.bellenor.db.schema.generated.tables

/**
 * Table to hold each poll's behalf of participants.
 *
 * Consists of [PollBehalfOfsBaseTable] base table and
 * a `view_poll_behalf_ofs` #SQL view.
 */
@Suppress("ClassName")
public object PollBehalfOfsTable : PollBehalfOfsBaseTable() {
    /**
     * Returns a new instance under the given alias, for joining the table more than once in a
     * query. The object itself keeps the default alias.
     */
    public fun aliased(alias: String): PollBehalfOfsBaseTable = PollBehalfOfsBaseTable(alias = alias)

    /**
     * View for details of [the poll's behalf of participants][PollBehalfOfsTable].
     */
    @Suppress("ClassName")
    public object View : PollBehalfOfsBaseTableView() {
        public fun aliased(alias: String): PollBehalfOfsBaseTableView = PollBehalfOfsBaseTableView(alias = alias)
    }
}
