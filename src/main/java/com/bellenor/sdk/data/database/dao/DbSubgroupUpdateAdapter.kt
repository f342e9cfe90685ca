/*
 * Updates the DbSubgroup row with the entity's id, rewriting every column from the entity.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbSubgroup

internal class DbSubgroupUpdateAdapter : EntityDeleteOrUpdateAdapter<DbSubgroup>() {
    override fun createQuery(): String = "UPDATE `DbSubgroup` SET `id` = ?,`groupId` = ?,`name` = ?,`imageUrl` = ?,`color` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbSubgroup) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.name)
        // A null imageUrl binds NULL, so updating with no image clears a stored URL.
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpImageUrl)
        }
        statement.bindLong(5, entity.color.toLong())
        // Index 6 is the WHERE id; since it equals the SET id at index 1, the id itself never
        // changes.
        statement.bindText(6, entity.id)
    }
}
