/*
 * Shared default read-status table, and aliased gives independently named instances.
 */
package com.bellenor.db.schema.generated.tables

object ChatReadStatusTable : ChatReadStatusBaseTable() {
    fun aliased(alias: String): ChatReadStatusBaseTable {
        return ChatReadStatusBaseTable(alias)
    }
}
