/*
 * Inner-joins poll_options onto the main table where the option's gid equals the main table's
 * option_gid, and offers helpers that build alias-qualified column names.
 */
package com.bellenor.db.schema.join

import com.bellenor.db.schema.SQLJoin

@Deprecated("It's too complicated to use, change to use generated table or view classes instead")
class PollVoteOptionJoin : SQLJoin.AliasSpace {
	override val builder: SQLJoin.Builder
		get() = SQLJoin.Builder {
			val mainTable = it.mainTable
			val view = it.table("poll_options", this@PollVoteOptionJoin.o)
			it.innerJoin(view, "${view.column("gid")}=${mainTable.column("option_gid")}")
		}

	override val mainTableAlias: String
		get() = v

	val o: String
		get() = "m"

	val v: String
		get() = "v"

	fun o() = o

	fun v() = v

	/**
	 * Prefixes the poll_options alias, so o("gid") yields "m.gid"; v(column) does the same with
	 * the main table's alias "v".
	 */
	fun o(column: String) = o() + "." + column

	fun v(column: String) = v() + "." + column
}
