/*
 * Room adapter that updates the DbBellenorSyncPosition row matched on past, groupId and
 * subgroupId. Parameters 1 to 5 are for SET, and 6 to 8 repeat the match fields for WHERE.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition

internal class BellenorSyncPositionUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorSyncPosition>() {
    /**
     * Only cursorTimestamp and prevId can change, since the other SET values equal the match
     * values. With no matching row, nothing is written and no error is raised.
     */
    override fun createQuery(): String = "UPDATE `DbBellenorSyncPosition` SET `past` = ?,`groupId` = ?,`subgroupId` = ?,`cursorTimestamp` = ?,`prevId` = ? WHERE `past` = ? AND `groupId` = ? AND `subgroupId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorSyncPosition) {
        val _tmp = if (entity.past) 1L else 0L
        statement.bindLong(1, _tmp)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.subgroupId)
        val _tmpCursorTimestamp = entity.cursorTimestamp
        // Null fields overwrite the stored cursor values with NULL rather than keeping them.
        if (_tmpCursorTimestamp == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpCursorTimestamp)
        }
        val _tmpPrevId = entity.prevId
        if (_tmpPrevId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpPrevId)
        }
        // Same 1/0 mapping as parameter 1, so past true matches only rows stored with past 1.
        val _tmp_1 = if (entity.past) 1L else 0L
        statement.bindLong(6, _tmp_1)
        statement.bindText(7, entity.groupId)
        statement.bindText(8, entity.subgroupId)
    }
}
