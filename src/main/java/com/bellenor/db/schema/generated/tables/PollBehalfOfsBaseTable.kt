/*
 * Declares the poll_behalf_ofs table for ktsql: a Long _id and two text gids, one for a poll and
 * one for a membership, whose column is member_gid.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
open class PollBehalfOfsBaseTable(
  alias: String? = null,
) : Table("poll_behalf_ofs", alias) {

  val id = long_("_id")

  val pollGid = text("poll_gid")

  val membershipGid = text("member_gid")
}
