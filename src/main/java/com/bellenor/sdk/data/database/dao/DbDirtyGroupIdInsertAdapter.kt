/*
 * Writes a DbDirtyGroupId row holding only its groupId through Room's insert adapter.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbDirtyGroupId

internal class DbDirtyGroupIdInsertAdapter : EntityInsertAdapter<DbDirtyGroupId>() {
    /**
     * OR IGNORE drops a row that would break a table constraint instead of failing the insert.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `DbDirtyGroupId` (`groupId`) VALUES (?)"

    override fun bind(statement: SQLiteStatement, entity: DbDirtyGroupId) {
        statement.bindText(1, entity.groupId)
    }
}
