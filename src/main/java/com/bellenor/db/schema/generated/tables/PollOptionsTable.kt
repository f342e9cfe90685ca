/*
 * Singleton poll options table; aliased() returns a new instance per call.
 */
package com.bellenor.db.schema.generated.tables

object PollOptionsTable : PollOptionsBaseTable() {
  fun aliased(alias: String): PollOptionsBaseTable =
      PollOptionsBaseTable(alias = alias)
}
