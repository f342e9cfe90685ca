/*
 * Room adapter that inserts one DbSeenBellenor row holding only bellenorId. INSERT OR IGNORE makes
 * a conflicting insert a silent no-op rather than an error.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbSeenBellenor

internal class SeenBellenorInsertAdapter : EntityInsertAdapter<DbSeenBellenor>() {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `DbSeenBellenor` (`bellenorId`) VALUES (?)"

    override fun bind(statement: SQLiteStatement, entity: DbSeenBellenor) {
        statement.bindText(1, entity.bellenorId)
    }
}
