/*
 * Singleton post attachments table; aliased() returns a new instance per call.
 */
package com.bellenor.db.schema.generated.tables

object PostAttachmentsTable : PostAttachmentsBaseTable() {
  fun aliased(alias: String): PostAttachmentsBaseTable =
      PostAttachmentsBaseTable(alias = alias)
}
