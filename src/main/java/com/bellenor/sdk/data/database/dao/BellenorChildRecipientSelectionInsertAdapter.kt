/*
 * Room adapter that inserts one DbBellenorChildRecipientSelection row, binding parentBellenorId,
 * childBellenorId and memberOrProfileId as text to placeholders 1 to 3 in column order.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorChildRecipientSelection

internal class BellenorChildRecipientSelectionInsertAdapter : EntityInsertAdapter<DbBellenorChildRecipientSelection>() {
    /**
     * Plain INSERT, so a conflicting row makes the statement fail rather than being ignored.
     */
    override fun createQuery(): String = "INSERT INTO `DbBellenorChildRecipientSelection` (`parentBellenorId`,`childBellenorId`,`memberOrProfileId`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorChildRecipientSelection) {
        statement.bindText(1, entity.parentBellenorId)
        statement.bindText(2, entity.childBellenorId)
        statement.bindText(3, entity.memberOrProfileId)
    }
}
