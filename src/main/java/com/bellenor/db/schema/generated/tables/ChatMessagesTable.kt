/*
 * Shared default chat_messages table, and aliased gives independently named instances.
 */
package com.bellenor.db.schema.generated.tables

object ChatMessagesTable : ChatMessagesBaseTable() {
    fun aliased(alias: String): ChatMessagesBaseTable {
        return ChatMessagesBaseTable(alias)
    }
}
