/*
 * Declares typed columns for the poll_options table, one property per SQL column.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * Table for poll options.
 */
open class PollOptionsBaseTable(alias: String? = null) : Table("poll_options", alias) {

  val id: Column<Long> = long_("_id")
  val gid: Column<String> = text("gid")
  val pollGid: Column<String> = text("poll_gid")
  /**
   * The property text maps to the SQL column txt, not text.
   */
  val text: Column<String> = text("txt")
  val entityId: Column<String> = text("entity_id")
  /**
   * Stored as an int, unlike the long id.
   */
  val orderIndex: Column<Int> = int_("order_index")
}
