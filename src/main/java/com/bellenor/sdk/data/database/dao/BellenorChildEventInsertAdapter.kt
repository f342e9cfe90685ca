/*
 * Room adapter that inserts one DbBellenorChildEvent row, binding parentBellenorId and
 * childBellenorId as text to the two placeholders in column order.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent

internal class BellenorChildEventInsertAdapter : EntityInsertAdapter<DbBellenorChildEvent>() {
    override fun createQuery(): String = "INSERT INTO `DbBellenorChildEvent` (`parentBellenorId`,`childBellenorId`) VALUES (?,?)"

    /**
     * Room passes each entity here after preparing the statement from createQuery; the 1-based
     * indices must follow the column list.
     */
    override fun bind(statement: SQLiteStatement, entity: DbBellenorChildEvent) {
        statement.bindText(1, entity.parentBellenorId)
        statement.bindText(2, entity.childBellenorId)
    }
}
