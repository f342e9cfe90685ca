/*
 * Inserts a DbSubgroup row, binding id, groupId, name, imageUrl and color in the query's column
 * order.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbSubgroup

internal class DbSubgroupInsertAdapter : EntityInsertAdapter<DbSubgroup>() {
    override fun createQuery(): String = "INSERT INTO `DbSubgroup` (`id`,`groupId`,`name`,`imageUrl`,`color`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbSubgroup) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.name)
        // imageUrl is optional and binds as SQL NULL when absent.
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpImageUrl)
        }
        // color is stored as an integer column value through bindLong.
        statement.bindLong(5, entity.color.toLong())
    }
}
