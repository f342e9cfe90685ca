/*
 * Room adapter that updates a DbBellenorChildHostSelection row matched on all three of its
 * columns. bind uses each entity field twice, at parameters 1 to 3 for SET and at 4 to 6 for
 * WHERE.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorChildHostSelection

internal class BellenorChildHostSelectionUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorChildHostSelection>() {
    override fun createQuery(): String = "UPDATE `DbBellenorChildHostSelection` SET `parentBellenorId` = ?,`childBellenorId` = ?,`hostProfileId` = ? WHERE `parentBellenorId` = ? AND `childBellenorId` = ? AND `hostProfileId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorChildHostSelection) {
        statement.bindText(1, entity.parentBellenorId)
        statement.bindText(2, entity.childBellenorId)
        statement.bindText(3, entity.hostProfileId)
        // The WHERE values equal the SET values, so a matched row keeps the same content; with no
        // match nothing is written and no error is raised.
        statement.bindText(4, entity.parentBellenorId)
        statement.bindText(5, entity.childBellenorId)
        statement.bindText(6, entity.hostProfileId)
    }
}
