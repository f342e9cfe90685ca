/*
 * Room adapter that updates a DbBellenorChildEvent row matched on both of its columns. bind
 * supplies the entity's two ids once for SET and again for WHERE.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorChildEvent

internal class BellenorChildEventUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorChildEvent>() {
    override fun createQuery(): String = "UPDATE `DbBellenorChildEvent` SET `parentBellenorId` = ?,`childBellenorId` = ? WHERE `parentBellenorId` = ? AND `childBellenorId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorChildEvent) {
        statement.bindText(1, entity.parentBellenorId)
        statement.bindText(2, entity.childBellenorId)
        // Parameters 3 and 4 repeat 1 and 2, so SET writes back the values it matched and no
        // column can change.
        statement.bindText(3, entity.parentBellenorId)
        statement.bindText(4, entity.childBellenorId)
    }
}
