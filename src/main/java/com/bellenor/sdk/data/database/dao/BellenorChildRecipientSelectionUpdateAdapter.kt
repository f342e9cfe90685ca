/*
 * Room adapter that updates a DbBellenorChildRecipientSelection row matched on all three of its
 * columns. The same three entity values fill parameters 1 to 3 for SET and 4 to 6 for WHERE.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection

internal class BellenorChildRecipientSelectionUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorChildRecipientSelection>() {
    override fun createQuery(): String = "UPDATE `DbBellenorChildRecipientSelection` SET `parentBellenorId` = ?,`childBellenorId` = ?,`memberOrProfileId` = ? WHERE `parentBellenorId` = ? AND `childBellenorId` = ? AND `memberOrProfileId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorChildRecipientSelection) {
        statement.bindText(1, entity.parentBellenorId)
        statement.bindText(2, entity.childBellenorId)
        statement.bindText(3, entity.memberOrProfileId)
        // Repeating the SET values here means a matched row is rewritten with identical content;
        // if no row matches, nothing changes and no error is raised.
        statement.bindText(4, entity.parentBellenorId)
        statement.bindText(5, entity.childBellenorId)
        statement.bindText(6, entity.memberOrProfileId)
    }
}
