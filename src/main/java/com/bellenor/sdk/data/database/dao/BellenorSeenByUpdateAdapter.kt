/*
 * Room adapter that updates a DbBellenorSeenBy row matched on bellenorId and recipientId. bind
 * supplies both ids for SET and again for WHERE, so the row's content stays the same.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorSeenBy

internal class BellenorSeenByUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorSeenBy>() {
    override fun createQuery(): String = "UPDATE `DbBellenorSeenBy` SET `bellenorId` = ?,`recipientId` = ? WHERE `bellenorId` = ? AND `recipientId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorSeenBy) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.recipientId)
        // With no match, nothing is written and no error is raised.
        statement.bindText(3, entity.bellenorId)
        statement.bindText(4, entity.recipientId)
    }
}
