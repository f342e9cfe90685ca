package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorListEntry

/**
 * Uses the same columns and bindings as BellenorListEntryInsertAdapter, but as a plain INSERT, so a
 * conflicting row raises an error instead of being ignored.
 */
internal class BellenorListEntryUpsertInsertAdapter : EntityInsertAdapter<DbBellenorListEntry>() {
    override fun createQuery(): String = "INSERT INTO `DbBellenorListEntry` (`bellenorId`,`groupId`,`subgroupId`,`past`,`startTimestamp`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorListEntry) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.subgroupId)
        // past is stored as 1 for true and 0 for false.
        val _tmp = if (entity.past) 1L else 0L
        statement.bindLong(4, _tmp)
        val _tmpStartTimestamp = entity.startTimestamp
        if (_tmpStartTimestamp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpStartTimestamp)
        }
    }
}
