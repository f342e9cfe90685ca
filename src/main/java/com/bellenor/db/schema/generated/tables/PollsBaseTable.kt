package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.PollType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * Table for polls.
 */
open class PollsBaseTable(alias: String? = null) : Table("polls", alias) {

  /**
   * This Long _id column is separate from the text gid below.
   */
  val id: Column<Long> = long_("_id")

  /** GID of the poll. */
  val gid: Column<String> = text("gid")

  /** Group GID associated with the poll. */
  val groupGid: Column<String> = text("group_gid")

  /** Bellenor GID associated with the poll. */
  val bellenorGid: Column<String> = text("bellenor_gid")

  /** The poll question. */
  val question: Column<String> = text("question")

  /** Description of the poll question. */
  val description: Column<String> = text("description")

  /** Due date for the poll voting. */
  val dueBy: Column<Long> = long_("due_by")

  val timestamp: Column<Long> = long_("timestamp")

  /** When true, multiple options can be chosen. */
  val multipleChoice: Column<Boolean> = boolean_("multi_choice")

  /** When true, the voting has expired. */
  val expired: Column<Boolean> = boolean_("expired")

  /** Type of the poll. */
  val type: Column<PollType> = column("type", EnumSqlType(PollType::class.java))

  /** True if the votes are hidden. */
  val votesHidden: Column<Boolean> = boolean_("votes_hidden")
}
