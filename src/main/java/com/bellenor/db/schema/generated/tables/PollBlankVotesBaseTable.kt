/*
 * Maps the poll_blank_votes table, where each row ties a poll, by poll_gid, to a member, by
 * member_gid, and carries a long _id. The blank-votes view repeats these three columns and adds
 * joined member data.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

@Suppress("UNCHECKED_CAST", "ClassName", "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
public open class PollBlankVotesBaseTable(
        alias: String? = null
) : Table(
        tableName = "poll_blank_votes",
        alias = alias
) {
    public val pollGid: Column<String> = text(name = "poll_gid")

    public val id: Column<Long> = long_(name = "_id")

    public val membershipGid: Column<String> = text(name = "member_gid")
}
