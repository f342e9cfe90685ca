/*
 * Shared default paging-bounds table, and aliased gives independently named instances.
 */
package com.bellenor.db.schema.generated.tables

object ChatPagingBoundsTable : ChatPagingBoundsBaseTable() {
    fun aliased(alias: String): ChatPagingBoundsBaseTable {
        return ChatPagingBoundsBaseTable(alias)
    }
}
