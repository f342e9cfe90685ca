/*
 * Room adapter that inserts one DbBellenorSyncPosition row. It converts past to 1 or 0 and binds
 * the nullable cursorTimestamp and prevId as SQL NULL when they are absent.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorSyncPosition

/**
 * Binds a DbBellenorSyncPosition with past first, because past leads the column list here, unlike
 * DbBellenorListEntry.
 */
internal class BellenorSyncPositionInsertAdapter : EntityInsertAdapter<DbBellenorSyncPosition>() {
    /**
     * Plain INSERT, so a row that conflicts with a table constraint fails the statement rather
     * than replacing the stored position.
     */
    override fun createQuery(): String = "INSERT INTO `DbBellenorSyncPosition` (`past`,`groupId`,`subgroupId`,`cursorTimestamp`,`prevId`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorSyncPosition) {
        // For example, past false binds 0L at parameter 1.
        val _tmp = if (entity.past) 1L else 0L
        statement.bindLong(1, _tmp)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.subgroupId)
        val _tmpCursorTimestamp = entity.cursorTimestamp
        // A null cursorTimestamp or prevId is stored as NULL rather than as a default value.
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
    }
}
