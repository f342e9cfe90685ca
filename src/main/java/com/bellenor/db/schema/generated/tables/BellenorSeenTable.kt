/*
 * Singleton for the seen table's columns; aliased builds a separately named copy.
 */
package com.bellenor.db.schema.generated.tables

object BellenorSeenTable : BellenorSeenBaseTable() {
  fun aliased(alias: String) : BellenorSeenBaseTable = BellenorSeenBaseTable(alias)
}
