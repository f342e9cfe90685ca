/*
 * Room adapter that updates a DbBellenorListEntry row. bind fills parameters 1 to 5 for SET from
 * the entity, then 6 to 9 for WHERE from the same entity.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorListEntry

internal class BellenorListEntryUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorListEntry>() {
    /**
     * The row is matched on bellenorId, groupId, subgroupId and past. The other SET values equal the
     * match values, so only startTimestamp can actually change.
     */
    override fun createQuery(): String = "UPDATE `DbBellenorListEntry` SET `bellenorId` = ?,`groupId` = ?,`subgroupId` = ?,`past` = ?,`startTimestamp` = ? WHERE `bellenorId` = ? AND `groupId` = ? AND `subgroupId` = ? AND `past` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorListEntry) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.subgroupId)
        val _tmp = if (entity.past) 1L else 0L
        statement.bindLong(4, _tmp)
        val _tmpStartTimestamp = entity.startTimestamp
        // A null startTimestamp overwrites the stored value with NULL; the old timestamp is not
        // kept.
        if (_tmpStartTimestamp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpStartTimestamp)
        }
        statement.bindText(6, entity.bellenorId)
        statement.bindText(7, entity.groupId)
        statement.bindText(8, entity.subgroupId)
        // past is converted again for the WHERE clause using the same 1/0 mapping as parameter 4,
        // so that past true matches rows stored with past 1.
        val _tmp_1 = if (entity.past) 1L else 0L
        statement.bindLong(9, _tmp_1)
    }
}
