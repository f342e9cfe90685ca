/*
 * Maps the poll_option_votes table, where each row ties an option, by option_gid, to a member, by
 * member_gid, and carries a long _id. It points at an option rather than at a poll.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

@Suppress("UNCHECKED_CAST", "ClassName", "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
public open class PollOptionVotesBaseTable(
        alias: String? = null
) : Table(
        tableName = "poll_option_votes",
        alias = alias
) {
    public val optionGid: Column<String> = text(name = "option_gid")

    public val id: Column<Long> = long_(name = "_id")

    /**
     * As in the other poll tables, the property is membershipGid but the SQL column is member_gid.
     */
    public val membershipGid: Column<String> = text(name = "member_gid")
}
