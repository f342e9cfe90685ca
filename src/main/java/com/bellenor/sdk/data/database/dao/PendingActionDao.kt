/*
 * Declares Room queries for a queue of pending actions: inserting, reading the oldest entry,
 * lookup, deletion, counting and the latest timestamp.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.bellenor.sdk.data.database.model.DbPendingAction
import com.bellenor.sdk.data.model.PendingActionType

/**
 * Data Access Object for the pending action queue.
 */
@Dao
interface PendingActionDao {

    /**
     * ABORT makes a conflicting insert throw instead of replacing the row, and the returned Long
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(action: DbPendingAction): Long

    /**
     * Returns the oldest entry by timestamp, and rowId breaks ties between equal timestamps.
     */
    @Query("SELECT * FROM DbPendingAction ORDER BY timestamp ASC, rowId ASC LIMIT 1")
    fun nextPending(): DbPendingAction?

    @Query("SELECT * FROM DbPendingAction WHERE type = :type AND targetKey = :targetKey LIMIT 1")
    fun findByKey(type: PendingActionType, targetKey: String): DbPendingAction?

    @Delete
    fun delete(action: DbPendingAction): Int

    @Query("DELETE FROM DbPendingAction WHERE rowId = :rowId")
    fun delete(rowId: Long): Int

    @Query("SELECT COUNT(*) FROM DbPendingAction")
    fun count(): Int

    /**
     * Returns null on an empty table, since MAX over no rows is NULL.
     */
    @Query("SELECT MAX(timestamp) FROM DbPendingAction")
    fun maxTimestamp(): Long?
}
