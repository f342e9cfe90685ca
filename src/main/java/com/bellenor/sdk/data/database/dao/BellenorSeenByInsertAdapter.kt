package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy

internal class BellenorSeenByInsertAdapter : EntityInsertAdapter<DbBellenorSeenBy>() {
    /**
     * Unlike SeenBellenorInsertAdapter, this is a plain INSERT, so a bellenorId and recipientId pair
     * that breaks a constraint raises an error.
     */
    override fun createQuery(): String = "INSERT INTO `DbBellenorSeenBy` (`bellenorId`,`recipientId`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorSeenBy) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.recipientId)
    }
}
