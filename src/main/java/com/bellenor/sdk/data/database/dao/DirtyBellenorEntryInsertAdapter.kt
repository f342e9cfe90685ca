/*
 * Room adapter that inserts a DbDirtyBellenorEntry row, using INSERT OR IGNORE so that a row
 * conflicting with a constraint is skipped silently.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry

internal class DirtyBellenorEntryInsertAdapter : EntityInsertAdapter<DbDirtyBellenorEntry>() {
    /**
     * nullif turns an _id of 0 into NULL. For example, _id 0 inserts NULL while _id 7 inserts 7.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `DbDirtyBellenorEntry` (`_id`,`bellenorId`) VALUES (nullif(?, 0),?)"

    override fun bind(statement: SQLiteStatement, entity: DbDirtyBellenorEntry) {
        statement.bindLong(1, entity._id)
        statement.bindText(2, entity.bellenorId)
    }
}
