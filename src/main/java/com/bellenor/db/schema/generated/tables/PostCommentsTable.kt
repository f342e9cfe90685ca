/*
 * Singleton post comments table; aliased() returns a new instance per call.
 */
package com.bellenor.db.schema.generated.tables

object PostCommentsTable : PostCommentsBaseTable() {
  fun aliased(alias: String): PostCommentsBaseTable =
      PostCommentsBaseTable(alias = alias)
}
