/*
 * Default participants table with a nested View object for the joined view. Each of them has its
 * own aliased factory.
 */
package com.bellenor.db.schema.generated.tables

object ChatParticipantsTable : ChatParticipantsBaseTable() {
    fun aliased(alias: String): ChatParticipantsBaseTable {
        return ChatParticipantsBaseTable(alias)
    }

    object View : ChatParticipantsBaseTableView() {
        fun aliased(alias: String): ChatParticipantsBaseTableView {
            return ChatParticipantsBaseTableView(alias)
        }
    }
}
