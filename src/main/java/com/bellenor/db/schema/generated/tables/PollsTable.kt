/*
 * Singleton polls table; aliased() returns a new instance per call.
 */
package com.bellenor.db.schema.generated.tables

object PollsTable : PollsBaseTable() {
  fun aliased(alias: String): PollsBaseTable =
      PollsBaseTable(alias = alias)
}
