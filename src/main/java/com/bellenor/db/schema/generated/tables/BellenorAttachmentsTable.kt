/*
 * Shared unaliased attachments table, plus a factory that builds aliased copies.
 */
package com.bellenor.db.schema.generated.tables

object BellenorAttachmentsTable : BellenorAttachmentsBaseTable() {
    fun aliased(alias: String): BellenorAttachmentsBaseTable {
        return BellenorAttachmentsBaseTable(alias)
    }
}
