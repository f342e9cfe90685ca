/*
 * Room adapter that inserts one DbBellenorChildHostSelection row, which links a parent and child
 * bellenorId to a hostProfileId, with all three bound as text in column order.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection

internal class BellenorChildHostSelectionInsertAdapter : EntityInsertAdapter<DbBellenorChildHostSelection>() {
    /**
     * Plain INSERT: a row that breaks a table constraint fails the statement instead of being
     * skipped.
     */
    override fun createQuery(): String = "INSERT INTO `DbBellenorChildHostSelection` (`parentBellenorId`,`childBellenorId`,`hostProfileId`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorChildHostSelection) {
        statement.bindText(1, entity.parentBellenorId)
        statement.bindText(2, entity.childBellenorId)
        statement.bindText(3, entity.hostProfileId)
    }
}
